/*
 * Connects a LoginActivity to its inflated layout. bind looks up each required view by resource
 * id, casts it into the activity's package-private field and attaches click listeners that call
 * the matching activity methods. unbind clears the same fields afterwards. bind has to run after
 * the layout is set, because any missing id makes the finder fail, and the quoted description
 * names the field or method in that failure.
 */
package com.allenex.app.congye.view.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.allenex.app.congye.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A single local view is reused for every lookup, so each listener must be attached right after
   * its own lookup and before the next findRequiredView overwrites the variable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_title_text, "field 'topTitleTv'");
    target.topTitleTv = finder.castView(view, R.id.top_title_text, "field 'topTitleTv'");
    view = finder.findRequiredView(source, R.id.top_title_right, "field 'imageView_right' and method 'test'");
    target.imageView_right = finder.castView(view, R.id.top_title_right, "field 'imageView_right'");
    // DebouncingOnClickListener collapses rapid repeated taps, so one tap on the right title image
    // calls test once, which opens the order screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.test();
      }
    });
    view = finder.findRequiredView(source, R.id.top_title_left, "field 'imageView_back' and method 'back'");
    target.imageView_back = finder.castView(view, R.id.top_title_left, "field 'imageView_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The two input fields get no listeners here; LoginActivity.initView attaches their text
    // watchers.
    view = finder.findRequiredView(source, R.id.login_username_et, "field 'usernameEdit'");
    target.usernameEdit = finder.castView(view, R.id.login_username_et, "field 'usernameEdit'");
    view = finder.findRequiredView(source, R.id.login_psw_et, "field 'passwordEdit'");
    target.passwordEdit = finder.castView(view, R.id.login_psw_et, "field 'passwordEdit'");
    view = finder.findRequiredView(source, R.id.login_bt, "field 'login_bt' and method 'submit'");
    target.login_bt = finder.castView(view, R.id.login_bt, "field 'login_bt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // The underline views are plain View fields, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.login_username_line, "field 'line_username'");
    target.line_username = view;
    view = finder.findRequiredView(source, R.id.login_psw_line, "field 'line_psw'");
    target.line_psw = view;
    view = finder.findRequiredView(source, R.id.login_username_clear_img, "field 'username_clear' and method 'clearUsername'");
    target.username_clear = finder.castView(view, R.id.login_username_clear_img, "field 'username_clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearUsername();
      }
    });
    // A click on this icon calls showPsw, which toggles password masking; it does not clear the
    // field.
    view = finder.findRequiredView(source, R.id.login_pws_clear_img, "field 'psw_clear' and method 'showPsw'");
    target.psw_clear = finder.castView(view, R.id.login_pws_clear_img, "field 'psw_clear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPsw();
      }
    });
    view = finder.findRequiredView(source, R.id.test_action, "field 'test_action' and method 'test_action'");
    target.test_action = finder.castView(view, R.id.test_action, "field 'test_action'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.test_action();
      }
    });
    // The register link is bound only for its click, so it has no field and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.login_regist_tv, "method 'regite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regite();
      }
    });
  }

  /**
   * Nulls the eleven field references so the activity no longer holds the views; the listeners set
   * in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.topTitleTv = null;
    target.imageView_right = null;
    target.imageView_back = null;
    target.usernameEdit = null;
    target.passwordEdit = null;
    target.login_bt = null;
    target.line_username = null;
    target.line_psw = null;
    target.username_clear = null;
    target.psw_clear = null;
    target.test_action = null;
  }
}
