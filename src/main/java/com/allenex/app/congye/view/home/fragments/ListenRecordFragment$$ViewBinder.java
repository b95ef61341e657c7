/*
 * Looks up the record list, the empty-state panel and the empty-message text of the listen-record
 * layout by id, and assigns them to the fragment's package-private fields. A missing id makes
 * findRequiredView fail with the field name in its message. unbind nulls the same three fields so
 * the fragment stops holding them.
 */
package com.allenex.app.congye.view.home.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allenex.app.congye.R;

public class ListenRecordFragment$$ViewBinder<T extends ListenRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.record_listview, "field 'recordListview'");
    target.recordListview = finder.castView(view, R.id.record_listview, "field 'recordListview'");
    view = finder.findRequiredView(source, R.id.local_notask, "field 'localNotask'");
    target.localNotask = finder.castView(view, R.id.local_notask, "field 'localNotask'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.recordListview = null;
    target.localNotask = null;
    target.tvEmpty = null;
  }
}
