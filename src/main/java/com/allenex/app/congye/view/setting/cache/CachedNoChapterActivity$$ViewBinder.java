/*
 * Fills the five annotated view fields of a CachedNoChapterActivity from its inflated layout and
 * nulls them on unbind. Every lookup is required, so a layout missing one of these ids fails at
 * bind time.
 */
package com.allenex.app.congye.view.setting.cache;

import android.view.View;

import butterknife.ButterKnife;

import com.allenex.app.congye.R;

public class  CachedNoChapterActivity$$ViewBinder<T extends CachedNoChapterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair finds the view by id and casts it to the field's type. The text in quotes is only
   * used to name the field in the binding error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cachedcourse_ls, "field 'cachedcourseLs'");
    target.cachedcourseLs = finder.castView(view, R.id.cachedcourse_ls, "field 'cachedcourseLs'");
    view = finder.findRequiredView(source, R.id.top_title_left, "field 'topTitleLeft'");
    target.topTitleLeft = finder.castView(view, R.id.top_title_left, "field 'topTitleLeft'");
    view = finder.findRequiredView(source, R.id.top_title_right, "field 'topTitleRight'");
    target.topTitleRight = finder.castView(view, R.id.top_title_right, "field 'topTitleRight'");
    view = finder.findRequiredView(source, R.id.top_title_text, "field 'topTitleText'");
    target.topTitleText = finder.castView(view, R.id.top_title_text, "field 'topTitleText'");
    view = finder.findRequiredView(source, R.id.top_title_bar_layout, "field 'topTitleBarLayout'");
    target.topTitleBarLayout = finder.castView(view, R.id.top_title_bar_layout, "field 'topTitleBarLayout'");
  }

  /**
   * Clears the same five fields in the same order, releasing the activity's hold on the views.
   */
  @Override public void unbind(T target) {
    target.cachedcourseLs = null;
    target.topTitleLeft = null;
    target.topTitleRight = null;
    target.topTitleText = null;
    target.topTitleBarLayout = null;
  }
}
