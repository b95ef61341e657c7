/*
 * Abstract base for fragments that are both a BaseFragment and a
 * HeaderScrollHelper.ScrollableContainer, adding no members of its own.
 */
package com.allenex.app.congye.view.classroom.course;

import com.allenex.app.congye.app.BaseFragment;
import com.allenex.app.congye.widget.parallaxviewpager.HeaderScrollHelper;

public abstract class HeaderViewPagerFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer {
}
