/*
 * Binds the date selector, the days-left text, the confirm button and the continue view of a
 * ChooseTestDateActivity to its fields. Each view is looked up by id with findRequiredView, which
 * fails if the id is absent; unbind nulls all four fields.
 */
package com.allenex.app.congye.app;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allenex.app.congye.R;
import com.allenex.app.congye.widget.wheelview.DateSelectorView;

public class ChooseTestDateActivity$$ViewBinder<T extends com.allenex.app.congye.app.ChooseTestDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.choose_test_date_view, "field 'mDateSelectorView'");
    target.mDateSelectorView = finder.castView(view, R.id.choose_test_date_view, "field 'mDateSelectorView'");
    view = finder.findRequiredView(source, R.id.from_test_time_tv, "field 'testTimeTv'");
    target.testTimeTv = finder.castView(view, R.id.from_test_time_tv, "field 'testTimeTv'");
    view = finder.findRequiredView(source, R.id.choose_test_time_confrim_bt, "field 'testTimeConfrimBt'");
    target.testTimeConfrimBt = finder.castView(view, R.id.choose_test_time_confrim_bt, "field 'testTimeConfrimBt'");
    view = finder.findRequiredView(source, R.id.continue_tv, "field 'continueTv'");
    // No castView here: the field is declared as a plain View, so the found view is assigned as it
    // is.
    target.continueTv = view;
  }

  @Override public void unbind(T target) {
    target.mDateSelectorView = null;
    target.testTimeTv = null;
    target.testTimeConfrimBt = null;
    target.continueTv = null;
  }
}
