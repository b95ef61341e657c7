/*
 * Connects the home page fragment to its inflated layout: bind looks up each of seventeen view ids
 * in the source and stores the view in the matching field of the target, and unbind sets those
 * same fields back to null. The fragment calls bind right after inflating its layout and unbind
 * from onDestroyView, so the fields can only be used between those two calls.
 */
package com.allenex.app.congye.view.home;

import android.view.View;

import butterknife.ButterKnife;

import com.allenex.app.congye.R;

public class HomePageFragment$$ViewBinder<T extends com.allenex.app.congye.view.home.HomePageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView fails with the quoted field
    // description when the id is missing from the layout, so a renamed or deleted id shows up at
    // bind time rather than as a later null field.
    View view;
    view = finder.findRequiredView(source, R.id.status_bar_fix, "field 'statusBarFix'");
    target.statusBarFix = view;
    view = finder.findRequiredView(source, R.id.top_title_bar_view, "field 'topView'");
    target.topView = view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    // Fields declared with a concrete widget type go through castView, which checks the found view
    // against that type and reports the same field description on a mismatch. statusBarFix and
    // topView are plain View fields and skip the cast.
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.course_fragment_exam_rl, "field 'courseFragmentExamRl'");
    target.courseFragmentExamRl = finder.castView(view, R.id.course_fragment_exam_rl, "field 'courseFragmentExamRl'");
    view = finder.findRequiredView(source, R.id.top_title_text, "field 'topTitleText'");
    target.topTitleText = finder.castView(view, R.id.top_title_text, "field 'topTitleText'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.top_middle_img, "field 'topMiddleImg'");
    target.topMiddleImg = finder.castView(view, R.id.top_middle_img, "field 'topMiddleImg'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.img_continuepaper, "field 'imgContinuepaper'");
    target.imgContinuepaper = finder.castView(view, R.id.img_continuepaper, "field 'imgContinuepaper'");
    view = finder.findRequiredView(source, R.id.tv_continu_title, "field 'tvContinuTitle'");
    target.tvContinuTitle = finder.castView(view, R.id.tv_continu_title, "field 'tvContinuTitle'");
    view = finder.findRequiredView(source, R.id.probar, "field 'probar'");
    target.probar = finder.castView(view, R.id.probar, "field 'probar'");
    view = finder.findRequiredView(source, R.id.empty_layout_loading_img, "field 'emptyLayoutLoadingImg'");
    target.emptyLayoutLoadingImg = finder.castView(view, R.id.empty_layout_loading_img, "field 'emptyLayoutLoadingImg'");
    view = finder.findRequiredView(source, R.id.app_loading_tv, "field 'appLoadingTv'");
    target.appLoadingTv = finder.castView(view, R.id.app_loading_tv, "field 'appLoadingTv'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.app_no_tv, "field 'appNoTv'");
    target.appNoTv = finder.castView(view, R.id.app_no_tv, "field 'appNoTv'");
    view = finder.findRequiredView(source, R.id.ll_nodate, "field 'llNodate'");
    target.llNodate = finder.castView(view, R.id.ll_nodate, "field 'llNodate'");
    view = finder.findRequiredView(source, R.id.top_title_right, "field 'topTitleRight'");
    target.topTitleRight = finder.castView(view, R.id.top_title_right, "field 'topTitleRight'");
  }

  @Override
  public void unbind(T target) {
    // After this, any code that touches these fields sees null. That is why the fragment checks
    // recyclerView or topView before using views in callbacks that can arrive late.
    target.statusBarFix = null;
    target.topView = null;
    target.recyclerView = null;
    target.courseFragmentExamRl = null;
    target.topTitleText = null;
    target.rlContent = null;
    target.topMiddleImg = null;
    target.rlTitle = null;
    target.imgContinuepaper = null;
    target.tvContinuTitle = null;
    target.probar = null;
    target.emptyLayoutLoadingImg = null;
    target.appLoadingTv = null;
    target.llEmpty = null;
    target.appNoTv = null;
    target.llNodate = null;
    target.topTitleRight = null;
  }
}
