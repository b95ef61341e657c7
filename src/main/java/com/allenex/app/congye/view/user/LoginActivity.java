/*
 * Runs the login screen: it binds views through ButterKnife, recolours the username and password
 * underlines as the user types, toggles password masking and routes taps to other screens. The
 * login button hands work to a LoginPersenter that is attached in onCreate. The LoginView
 * callbacks let that presenter read the typed credentials, lock and unlock the inputs, and leave
 * for the order screen through intent().
 */
package com.allenex.app.congye.view.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.BasesActivity;
import com.allenex.app.congye.persenter.LoginPersenter;
import com.allenex.app.congye.view.main.MainActivity;
import com.allenex.app.congye.view.myorder.MyOrderActivity;

public class LoginActivity extends BasesActivity implements LoginView {

    @Bind(R.id.top_title_left)
    ImageView imageView_back;

    @Bind(R.id.top_title_text)
    TextView topTitleTv;

    @Bind(R.id.top_title_right)
    ImageView imageView_right;

    @Bind(R.id.login_username_et)
    EditText usernameEdit;

    @Bind(R.id.login_psw_et)
    EditText passwordEdit;

    @Bind(R.id.login_bt)
    Button login_bt;

    @Bind(R.id.login_username_line)
    View line_username;

    @Bind(R.id.login_psw_line)
    View line_psw;

    @Bind(R.id.login_username_clear_img)
    ImageView username_clear;

    @Bind(R.id.login_pws_clear_img)
    ImageView psw_clear;

    @Bind(R.id.test_action)
    TextView test_action;

    /**
     * Created and attached in onCreate; submit calls it, so it must exist before any login tap is
     * handled.
     */
    private LoginPersenter loginPersenter;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must come before initView,
        // which dereferences the bound fields.
        setContentView(R.layout.login);
        ButterKnife.bind(this);
        initView();
        loginPersenter = new LoginPersenter();
        loginPersenter.attachView(this);
    }

    public void initView() {
        // Sets the title to the Chinese word for login.
        topTitleTv.setText("登录");
        // The right title slot shows the back drawable, but its click runs test, which opens
        // MyOrderActivity.
        imageView_right.setVisibility(View.VISIBLE);
        imageView_right.setImageResource(R.drawable.back);
        imageView_back.setVisibility(View.VISIBLE);
        imageView_back.setImageResource(R.drawable.back);
        usernameEdit.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // Non-empty username gives a black underline and shows the clear icon.
                        // Empty text, including after clearUsername sets "", restores the grey
                        // line and hides the icon with INVISIBLE so the row keeps its space.
                        if (usernameEdit.getText().toString() != null && !usernameEdit.getText().toString().equals("")) {
                            line_username.setBackgroundColor(Color.parseColor("#000000"));
                            username_clear.setVisibility(View.VISIBLE);
                        } else {
                            line_username.setBackgroundColor(Color.parseColor("#DBDBDB"));
                            username_clear.setVisibility(View.INVISIBLE);
                        }

                    }
                }
        );
        passwordEdit.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // Same rule for the password: typing "a" shows the toggle icon and black
                        // line, and deleting back to empty hides them again.
                        if (passwordEdit.getText().toString() != null && !passwordEdit.getText().toString().equals("")) {
                            line_psw.setBackgroundColor(Color.parseColor("#000000"));
                            psw_clear.setVisibility(View.VISIBLE);
                        } else {
                            line_psw.setBackgroundColor(Color.parseColor("#DBDBDB"));
                            psw_clear.setVisibility(View.INVISIBLE);
                        }

                    }
                }
        );

    }

    @OnClick(R.id.test_action)
    void test_action() {
        // Opens MainActivity without finish, so login stays on the back stack.
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.top_title_right)
    void test() {
        Intent intent = new Intent(LoginActivity.this, MyOrderActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.login_bt)
    void submit() {
        // Login is delegated to the presenter without arguments; the typed values are available to
        // it through username() and password().
        loginPersenter.getData();
    }
    /**
     * True while the password is shown as plain text; starts false, so the field begins masked.
     */
    private boolean isPswVisiable=false;
    @OnClick(R.id.login_pws_clear_img)
    void showPsw() {

        // Each tap flips the flag and applies the matching transformation: masked becomes plain,
        // plain becomes masked.
        if (isPswVisiable) {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isPswVisiable = false;
        } else {
            isPswVisiable = true;
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        // Puts the cursor at the end after the transformation changes, e.g. index 6 for a
        // six-character password.
        CharSequence text = passwordEdit.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    @OnClick(R.id.top_title_left)
    void back() {
        finish();
    }

    @OnClick(R.id.login_username_clear_img)
    void clearUsername() {
        usernameEdit.setText("");
    }

    /**
     * 注册
     */
    @OnClick(R.id.login_regist_tv)
    void regite() {
        Intent intentRegister = new Intent(this, RegisteActivity.class);
        // Starts registration for a result with request code 0.
        startActivityForResult(intentRegister, 0);
    }

    @Override
    public void showLoading() {
        // Disabling both fields keeps the credentials fixed while the presenter works; hideLoading
        // re-enables them.
        usernameEdit.setEnabled(false);
        passwordEdit.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        usernameEdit.setEnabled(true);
        passwordEdit.setEnabled(true);
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String msg) {
        // The message text is not displayed; the only effect is unlocking the inputs.
        hideLoading();
    }

    @Override
    public Context context() {
        return LoginActivity.this;
    }

    @Override
    public String username() {
        return usernameEdit.getText().toString();
    }

    @Override
    public String password() {
        return passwordEdit.getText().toString();
    }

    @Override
    public void intent() {
        // finish after starting the order screen removes login from the back stack, so Back from
        // there does not return here.
        Intent intent = new Intent(LoginActivity.this, MyOrderActivity.class);
        startActivity(intent);
        finish();
    }
}
