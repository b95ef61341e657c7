/*
 * Wires a MyCourseFragment's view fields to the views of its inflated layout. bind looks up
 * fifteen resource IDs in the given source, casts each view to the type of the field it fills and
 * assigns it on the target; unbind sets those same fifteen fields back to null. bind has to run
 * before the fragment touches any of these fields, and after unbind each of them stays null until
 * the next bind.
 */
package com.allenex.app.congye.view.classroom.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.allenex.app.congye.R;

/**
 * The type bound lets this binder serve MyCourseFragment or any subclass of it, because every
 * assignment goes through fields declared on MyCourseFragment.
 */
public class MyCourseFragment$$ViewBinder<T extends MyCourseFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_ketang_mycourse_mytaocan_body, "field 'linearLayout_taocan_body'");
    target.linearLayout_taocan_body = finder.castView(view, R.id.tab_ketang_mycourse_mytaocan_body, "field 'linearLayout_taocan_body'");
    view = finder.findRequiredView(source, R.id.tab_ketang_mycourse_zhishidian_bt, "field 'linearLayout_zhishidian_bt'");
    target.linearLayout_zhishidian_bt = finder.castView(view, R.id.tab_ketang_mycourse_zhishidian_bt, "field 'linearLayout_zhishidian_bt'");
    view = finder.findRequiredView(source, R.id.tab_ketang_mycourse_zhishidian_img, "field 'imageView_zhishidian_jiantou'");
    target.imageView_zhishidian_jiantou = finder.castView(view, R.id.tab_ketang_mycourse_zhishidian_img, "field 'imageView_zhishidian_jiantou'");
    view = finder.findRequiredView(source, R.id.tab_ketang_mycourse_chapter_body, "field 'linearLayout_chapter_body'");
    target.linearLayout_chapter_body = finder.castView(view, R.id.tab_ketang_mycourse_chapter_body, "field 'linearLayout_chapter_body'");
    view = finder.findRequiredView(source, R.id.tab_ketang_mycourse_chapter_gv, "field 'gridView_chapter'");
    target.gridView_chapter = finder.castView(view, R.id.tab_ketang_mycourse_chapter_gv, "field 'gridView_chapter'");
    view = finder.findRequiredView(source, R.id.tab_ketang_mycourse_zhishidian_lv, "field 'listView_konwpoint'");
    target.listView_konwpoint = finder.castView(view, R.id.tab_ketang_mycourse_zhishidian_lv, "field 'listView_konwpoint'");
    view = finder.findRequiredView(source, R.id.tab_ketang_mycourse_mytaocan_opened_tv, "field 'textView_opened'");
    target.textView_opened = finder.castView(view, R.id.tab_ketang_mycourse_mytaocan_opened_tv, "field 'textView_opened'");
    view = finder.findRequiredView(source, R.id.tab_ketang_mycourse_mytaocan_opened_lv, "field 'noScrollListView_opend'");
    target.noScrollListView_opend = finder.castView(view, R.id.tab_ketang_mycourse_mytaocan_opened_lv, "field 'noScrollListView_opend'");
    view = finder.findRequiredView(source, R.id.tab_ketang_mycourse_mytaocan_unopened_tv, "field 'textView_unopened'");
    target.textView_unopened = finder.castView(view, R.id.tab_ketang_mycourse_mytaocan_unopened_tv, "field 'textView_unopened'");
    view = finder.findRequiredView(source, R.id.tab_ketang_mycourse_mytaocan_unopened_lv, "field 'noScrollListView_unopend'");
    target.noScrollListView_unopend = finder.castView(view, R.id.tab_ketang_mycourse_mytaocan_unopened_lv, "field 'noScrollListView_unopend'");
    view = finder.findRequiredView(source, R.id.tab_ketang_mycourse_mytaocan_more, "field 'linearLayout_mytaocan_more'");
    target.linearLayout_mytaocan_more = finder.castView(view, R.id.tab_ketang_mycourse_mytaocan_more, "field 'linearLayout_mytaocan_more'");
    view = finder.findRequiredView(source, R.id.tab_ketang_mycourse_mytaocan_more_img, "field 'imageView_mytaocan_more'");
    target.imageView_mytaocan_more = finder.castView(view, R.id.tab_ketang_mycourse_mytaocan_more_img, "field 'imageView_mytaocan_more'");
    view = finder.findRequiredView(source, R.id.tab_ketang_mycourse_mytaocan_more_tv, "field 'textView_mytaocan_more'");
    target.textView_mytaocan_more = finder.castView(view, R.id.tab_ketang_mycourse_mytaocan_more_tv, "field 'textView_mytaocan_more'");
    // The scroll view and the refresh layout are bound last, but the order of these pairs has no
    // effect, since each pair writes a separate field.
    view = finder.findRequiredView(source, R.id.tab_ketang_mycourse_baseview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.tab_ketang_mycourse_baseview, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tab_ketang_mycourse_freshlayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.tab_ketang_mycourse_freshlayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.linearLayout_taocan_body = null;
    target.linearLayout_zhishidian_bt = null;
    target.imageView_zhishidian_jiantou = null;
    target.linearLayout_chapter_body = null;
    target.gridView_chapter = null;
    target.listView_konwpoint = null;
    target.textView_opened = null;
    target.noScrollListView_opend = null;
    target.textView_unopened = null;
    target.noScrollListView_unopend = null;
    target.linearLayout_mytaocan_more = null;
    target.imageView_mytaocan_more = null;
    target.textView_mytaocan_more = null;
    target.scrollView = null;
    target.swipeRefreshLayout = null;
  }
}
