/*
 * Connects a RegisteActivity to its layout. bind stores each required view in the activity's
 * fields and attaches click listeners for back, the password toggle, the code request, the rules
 * link and the register button. unbind clears the same fields. Every id must exist in the inflated
 * layout, or findRequiredView fails with the quoted description.
 */
package com.allenex.app.congye.view.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allenex.app.congye.R;

public class RegisteActivity$$ViewBinder<T extends RegisteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused, so each listener is set immediately after its lookup, before the
   * variable is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_left, "field 'imageView_back' and method 'back'");
    target.imageView_back = finder.castView(view, R.id.top_title_left, "field 'imageView_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.top_title_text, "field 'textView_title'");
    target.textView_title = finder.castView(view, R.id.top_title_text, "field 'textView_title'");
    view = finder.findRequiredView(source, R.id.registe_phone_et, "field 'editText_phone'");
    target.editText_phone = finder.castView(view, R.id.registe_phone_et, "field 'editText_phone'");
    // Underline views are kept as plain View fields, so no cast is needed.
    view = finder.findRequiredView(source, R.id.registe_phone_line, "field 'line_phone'");
    target.line_phone = view;
    view = finder.findRequiredView(source, R.id.registe_phone_checknumber_et, "field 'editText_checknumber'");
    target.editText_checknumber = finder.castView(view, R.id.registe_phone_checknumber_et, "field 'editText_checknumber'");
    view = finder.findRequiredView(source, R.id.registe_phone_checknumber_line, "field 'line_checknumber'");
    target.line_checknumber = view;
    view = finder.findRequiredView(source, R.id.registe_psw_et, "field 'editText_psw'");
    target.editText_psw = finder.castView(view, R.id.registe_psw_et, "field 'editText_psw'");
    view = finder.findRequiredView(source, R.id.registe_psw_line, "field 'line_psw'");
    target.line_psw = view;
    // This icon's click calls showPsw, which toggles password masking rather than clearing the
    // field.
    view = finder.findRequiredView(source, R.id.registe_psw_clear_img, "field 'imageView_psw_clear' and method 'showPsw'");
    target.imageView_psw_clear = finder.castView(view, R.id.registe_psw_clear_img, "field 'imageView_psw_clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPsw();
      }
    });
    // Taps reach getCheckNumber, which decides whether a code request is allowed; the debouncing
    // listener only collapses rapid repeat taps.
    view = finder.findRequiredView(source, R.id.registe_get_checcknumber_bt, "field 'bt_checkNumber' and method 'getCheckNumber'");
    target.bt_checkNumber = finder.castView(view, R.id.registe_get_checcknumber_bt, "field 'bt_checkNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCheckNumber();
      }
    });
    // The checkbox gets no listener; its state is read when needed through isReadRuleAndAccess.
    view = finder.findRequiredView(source, R.id.registe_cb, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.registe_cb, "field 'checkBox'");
    // The rules text and register button are bound only for their clicks, so they have no fields
    // and unbind skips them.
    view = finder.findRequiredView(source, R.id.registe_ruel_tv, "method 'openRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openRule();
      }
    });
    view = finder.findRequiredView(source, R.id.registe_bt, "method 'registe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registe();
      }
    });
  }

  /**
   * Nulls the eleven field references; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.imageView_back = null;
    target.textView_title = null;
    target.editText_phone = null;
    target.line_phone = null;
    target.editText_checknumber = null;
    target.line_checknumber = null;
    target.editText_psw = null;
    target.line_psw = null;
    target.imageView_psw_clear = null;
    target.bt_checkNumber = null;
    target.checkBox = null;
  }
}
