/*
 * Binds the chapter screen's expandable list, swipe-refresh container and back icon from the
 * activity's layout into its fields. castView types each found view to its field, and a missing id
 * fails with the field name. unbind clears all three so the views are no longer referenced through
 * the activity.
 */
package com.allenex.app.congye.view.list_of_test;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.allenex.app.congye.R;
import com.allenex.app.congye.widget.MyExpandableListView;

public class ListOfChapterActivity$$ViewBinder<T extends ListOfChapterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expandableListView, "field 'listView'");
    target.listView = finder.castView(view, R.id.expandableListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.top_title_left, "field 'backIcon'");
    target.backIcon = finder.castView(view, R.id.top_title_left, "field 'backIcon'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.swipeRefreshLayout = null;
    target.backIcon = null;
  }
}
