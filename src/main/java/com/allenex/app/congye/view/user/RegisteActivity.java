/*
 * getCheckNumber gates code requests on network availability, phone format and the button's state,
 * then asks RegisteCongyePersenter for a code. switchBtStatus starts a background thread that
 * posts one message per second to a main-thread Handler. That Handler rewrites the button label
 * each second and re-arms the button at zero. isGetValidNow, the button text and the countdown
 * thread form the state shared by these steps. onDestroy interrupts the thread and drops queued
 * messages.
 */
package com.allenex.app.congye.view.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenex.app.congye.R;
import com.allenex.app.congye.app.BaseActivity;
import com.allenex.app.congye.persenter.RegisteCongyePersenter;
import com.allenex.app.congye.view.setting.WebViewActivity;
import com.allenex.mainclient.core.util.NetUtils;

/**
 * Registration screen: phone number, SMS check code with a resend countdown, password and terms
 * checkbox. Values are exposed to RegisteCongyePersenter through RegisteCongyeView.
 */
public class RegisteActivity extends BaseActivity implements RegisteCongyeView {

    @Bind(R.id.top_title_left)
    ImageView imageView_back;

    @Bind(R.id.top_title_text)
    TextView textView_title;

    @Bind(R.id.registe_phone_et)
    EditText editText_phone;

    @Bind(R.id.registe_phone_line)
    View line_phone;

    @Bind(R.id.registe_phone_checknumber_et)
    EditText editText_checknumber;

    @Bind(R.id.registe_phone_checknumber_line)
    View line_checknumber;

    @Bind(R.id.registe_psw_et)
    EditText editText_psw;

    @Bind(R.id.registe_psw_line)
    View line_psw;

    @Bind(R.id.registe_psw_clear_img)
    ImageView imageView_psw_clear;

    @Bind(R.id.registe_get_checcknumber_bt)
    TextView bt_checkNumber;

    @Bind(R.id.registe_cb)
    CheckBox checkBox;

    /**
     * Accepts exactly eleven characters: a leading 1, one character from the bracketed class, then
     * nine digits. "13812345678" matches, "12812345678" fails at the second character, and a
     * ten-digit number fails on length.
     */
    private static final String PHONE = "^1[3|4|5|8|7][0-9]\\d{8}$";

    private RegisteCongyePersenter registerPersenter;
    private boolean isPswVisiable = false;
    /**
     * Label prefix (Chinese for countdown); the handler appends the seconds left and "s", e.g.
     * 倒计时45s.
     */
    private String resend = "倒计时";

    /**
     * Set when a code request is issued and cleared when the countdown ends. Together with the
     * button text, it gates further requests.
     */
    private boolean isGetValidNow = false;

    /**
     * The running countdown, interrupted when another starts or the screen is destroyed.
     */
    private Thread countdown;

    /**
     * Created while the activity is constructed, so it binds to the main thread's looper and the
     * label updates run there, not on the countdown thread. msg.what carries the seconds left.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Zero ends the countdown: clears the flag, restores the orange style, enables the
            // button and sets the resend label that getCheckNumber's gate looks for.
            if (msg.what == 0) {
                isGetValidNow = false;
                bt_checkNumber.setText("重新发送");
                bt_checkNumber.setBackgroundDrawable(getResources().getDrawable(R.drawable.registe_check_bt));
                bt_checkNumber.setTextColor(Color.parseColor("#feaf32"));
                bt_checkNumber.setEnabled(true);
            } else {
                // Any other value, e.g. 57, shows 倒计时57s.
                bt_checkNumber.setText(resend + msg.what + "s");
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.registe);
        ButterKnife.bind(this);
        // The presenter is attached before initView here, the reverse of LoginActivity.
        registerPersenter = new RegisteCongyePersenter();
        registerPersenter.attachView(this);
        initView();
    }

    @OnClick(R.id.registe_ruel_tv)
    void openRule() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("app_webview_title", "服务条款和细则");
        // Passes a title and a page address as extras under the app_webview_* keys.
        intent.putExtra("app_webview_url", "http://member.example/api/showIosTerms.html");
        startActivity(intent);
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.registe_get_checcknumber_bt)
    void getCheckNumber() {
        // With no network available, nothing happens and no message is produced.
        if (NetUtils.checkNet().available) {
            // The phone number must match PHONE; otherwise the Chinese prompt asking for a valid
            // number is passed to showError.
            if (editText_phone.getText().toString() != null && editText_phone.getText().toString().matches(PHONE)) {
                // && binds tighter than ||, so a request goes out when no request is pending and
                // the label reads 重新发送, or whenever the label reads 获取验证码 regardless of the flag.
                // During a countdown the label is 倒计时Ns, so neither case matches.
                if (!isGetValidNow&&bt_checkNumber.getText().equals("重新发送")||bt_checkNumber.getText().equals("获取验证码")) {
                    // Set before the request so further resend taps are refused until the
                    // handler's zero message clears it.
                    isGetValidNow = true;
                    registerPersenter.getValidCode();
                }
            } else {
                showError("请输入正确的手机号");
            }
        }
    }

    @OnClick(R.id.registe_bt)
    void registe() {
        // Submitting is delegated; the form values are exposed to the presenter through the
        // getters below.
        registerPersenter.getData();
    }

    @OnClick(R.id.top_title_left)
    void back() {
        finish();
    }

    @OnClick(R.id.registe_psw_clear_img)
    void showPsw() {

        if (isPswVisiable) {
            editText_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isPswVisiable = false;
        } else {
            isPswVisiable = true;
            editText_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        // Moves the cursor to the end after re-masking, e.g. index 8 for an eight-character
        // password.
        CharSequence text = editText_psw.getText();
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    @Override
    public void initView() {
        textView_title.setText("注册");
        imageView_back.setVisibility(View.VISIBLE);
        imageView_back.setImageResource(R.drawable.back);
        editText_phone.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // Only the underline changes for the phone field: black when non-empty,
                        // grey when empty.
                        if (editText_phone.getText().toString() != null && !editText_phone.getText().toString().equals("")) {
                            line_phone.setBackgroundColor(Color.parseColor("#000000"));
                        } else {
                            line_phone.setBackgroundColor(Color.parseColor("#DBDBDB"));
                        }

                    }
                }
        );

        editText_checknumber.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // The check-code field follows the same underline rule, with no icon.
                        if (editText_checknumber.getText().toString() != null && !editText_checknumber.getText().toString().equals("")) {
                            line_checknumber.setBackgroundColor(Color.parseColor("#000000"));
                        } else {
                            line_checknumber.setBackgroundColor(Color.parseColor("#DBDBDB"));
                        }

                    }
                }
        );

        editText_psw.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // The password field also shows or hides the masking toggle icon, using
                        // INVISIBLE so the row keeps its width.
                        if (editText_psw.getText().toString() != null && !editText_psw.getText().toString().equals("")) {
                            line_psw.setBackgroundColor(Color.parseColor("#000000"));
                            imageView_psw_clear.setVisibility(View.VISIBLE);
                        } else {
                            line_psw.setBackgroundColor(Color.parseColor("#DBDBDB"));
                            imageView_psw_clear.setVisibility(View.INVISIBLE);
                        }

                    }
                }
        );


    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public String phoneNum() {
        return editText_phone.getText().toString();
    }

    @Override
    public String validNum() {
        return editText_checknumber.getText().toString();
    }

    /**
     * Current button label, e.g. 倒计时57s during a countdown or 重新发送 after it ends.
     */
    public String validBtText() {
        return bt_checkNumber.getText().toString();
    }

    @Override
    public String psw() {
        return editText_psw.getText().toString();
    }

    /**
     * True only while the terms box is ticked.
     */
    public boolean isReadRuleAndAccess() {
        return checkBox.isChecked();
    }

    @Override
    public void registeSuccess() {
        // Closes the screen, returning to the activity that started it.
        finish();
    }

    @Override
    public void switchBtStatus() {
        // Shows the full 120-second label, greys the text and swaps the background before the
        // first tick arrives.
        isGetValidNow = true;
        bt_checkNumber.setText(resend + "120s");
        bt_checkNumber.setTextColor(Color.parseColor("#999999"));
        bt_checkNumber.setBackgroundDrawable(getResources().getDrawable(R.drawable.registe_check_enable_bt));
        // Stops an earlier countdown so two threads do not post interleaved seconds to the same
        // button.
        if (countdown != null) {
            countdown.interrupt();
        }
        countdown = new Thread() {
            @Override
            public void run() {
                // 119 is posted at once, then one value per second, so 0 arrives after 119 seconds
                // of sleeping. The label reads 倒计时120s, then 119s down to 1s, and then re-arms.
                for (int i = 119; i >= 0; i--) {
                    try {
                        RegisteActivity.this.handler.sendEmptyMessage(i);
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
        };
        countdown.start();
    }

    @Override
    protected void onDestroy() {
        if (countdown != null) {
            countdown.interrupt();
        }
        // A null token removes every pending message, so a queued tick cannot update
        // bt_checkNumber after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
