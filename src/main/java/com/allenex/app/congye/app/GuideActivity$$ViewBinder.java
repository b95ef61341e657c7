/*
 * Binds GuideActivity's six view fields to the views with matching resource ids for ButterKnife,
 * and clears them again. bind looks up each id with findRequiredView, which fails with the quoted
 * field description when the view is absent. unbind nulls all six fields so the activity no longer
 * references its views.
 */
package com.allenex.app.congye.app;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allenex.app.congye.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.location_confirm_city_btn, "field 'confirmLocCityBtn'");
    target.confirmLocCityBtn = view;
    view = finder.findRequiredView(source, R.id.choose_city_bt, "field 'chooseCityBtn'");
    target.chooseCityBtn = view;
    view = finder.findRequiredView(source, R.id.location_btn_arrow_icon, "field 'locArrowIcon'");
    target.locArrowIcon = view;
    view = finder.findRequiredView(source, R.id.location_ing_text_tv, "field 'locingTextTv'");
    // castView narrows the looked-up View to the field's TextView type; the three View-typed
    // fields above take the found view directly.
    target.locingTextTv = finder.castView(view, R.id.location_ing_text_tv, "field 'locingTextTv'");
    view = finder.findRequiredView(source, R.id.location_failed_text_tv, "field 'locFailedTextTv'");
    target.locFailedTextTv = finder.castView(view, R.id.location_failed_text_tv, "field 'locFailedTextTv'");
    view = finder.findRequiredView(source, R.id.location_success_text_tv, "field 'locSuccessTextTv'");
    target.locSuccessTextTv = finder.castView(view, R.id.location_success_text_tv, "field 'locSuccessTextTv'");
  }

  @Override public void unbind(final T target) {
    target.confirmLocCityBtn = null;
    target.chooseCityBtn = null;
    target.locArrowIcon = null;
    target.locingTextTv = null;
    target.locFailedTextTv = null;
    target.locSuccessTextTv = null;
  }
}
