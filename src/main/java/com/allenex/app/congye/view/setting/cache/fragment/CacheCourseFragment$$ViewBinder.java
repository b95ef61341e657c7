/*
 * Fills the six view fields of a CacheCourseFragment from its inflated layout and clears them
 * again. bind looks up each id through the ButterKnife Finder as a required view and casts it to
 * the field's declared type. unbind nulls the same six fields so the fragment holds no views once
 * its view is gone.
 */
package com.allenex.app.congye.view.setting.cache.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.allenex.app.congye.R;

public class CacheCourseFragment$$ViewBinder<T extends CacheCourseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted text is not used for lookup; it only names the target field in the error if the
    // view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.cached_ls, "field 'cachedLs'");
    target.cachedLs = (ListView) finder.castView(view, R.id.cached_ls, "field 'cachedLs'");
    view = finder.findRequiredView(source, R.id.local_notask, "field 'localNotask'");
    target.localNotask = (LinearLayout) finder.castView(view, R.id.local_notask, "field 'localNotask'");
    view = finder.findRequiredView(source, R.id.cached_ls_down, "field 'cachedLsDown'");
    target.cachedLsDown = (ListView) finder.castView(view, R.id.cached_ls_down, "field 'cachedLsDown'");
    view = finder.findRequiredView(source, R.id.scollView, "field 'scollView'");
    target.scollView = (ScrollView) finder.castView(view, R.id.scollView, "field 'scollView'");
    view = finder.findRequiredView(source, R.id.ll_taocan, "field 'llTaocan'");
    target.llTaocan = (LinearLayout) finder.castView(view, R.id.ll_taocan, "field 'llTaocan'");
    view = finder.findRequiredView(source, R.id.ll_knowledge, "field 'llKnowledge'");
    target.llKnowledge = (LinearLayout) finder.castView(view, R.id.ll_knowledge, "field 'llKnowledge'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView; the order of nulling
   * doesn't matter.
   */
  @Override
  public void unbind(T target) {
    target.cachedLs = null;
    target.localNotask = null;
    target.cachedLsDown = null;
    target.scollView = null;
    target.llTaocan = null;
    target.llKnowledge = null;
  }
}
