/*
 * ButterKnife view binder for PayEntryActivity: bind finds pay_result_ll in the source and assigns
 * it to the activity field, and unbind clears it.
 */
package com.allenex.app.congye.view.payment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.allenex.app.congye.R;

public class PayEntryActivity$$ViewBinder<T extends com.allenex.app.congye.view.payment.PayEntryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id; the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.pay_result_ll, "field 'pay_result_ll'");
    // castView casts the found view to the field's LinearLayout type.
    target.pay_result_ll = finder.castView(view, R.id.pay_result_ll, "field 'pay_result_ll'");
  }

  @Override
  public void unbind(T target) {
    target.pay_result_ll = null;
  }
}
