/*
 * Sends a verification code to the email handed over by the previous screen, then lets the user
 * enter the code and submit it. onCreate prefills codeInput from the "email" extra, wires the
 * watchers and listeners, and calls requestVerifyCode at once. requestVerifyCode validates the
 * address, issues the request and starts the countdown timer. The static updateCountdown and
 * updateSubmitButton take the activity as an argument so other classes can drive its views.
 * navigateToMain moves on to MainActivity.
 */
package com.smarthome.login;

import app.ActivityHelper;

import app.callback.CallbackDispatcher;
import app.callback3.AppContextHolder;
import app.compat.AppUtil;
import app.compat.PhoneValidator;
import app.dispatch.TaskRunnable;
import app.ui.listeners.VerifyCodeClickListener;
import app.ui.listeners.VerifyCodeCountDownTimer;
import app.ui.listeners.VerifyCodeEditorActionListener;
import app.ui.listeners.VerifyCodeTextWatcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.main.MainActivity;
import com.smarthome.net.api.UserNetApiImpl;
import com.welvetra.recall.android.R;
import com.welvetra.recall.android.base.BaseActivity;

import org.slf4j.helpers.j_2;

/**
 * 输入验证码界面
 */
public class InputVerifyCodeActivity extends BaseActivity {
    public static final int NONE = 0;

    /**
     * 邮箱输入框
     */
    public EditText codeInput;
    /**
     * 验证码输入框
     */
    public EditText secondInput;
    /**
     * 倒计时文本
     */
    public TextView countdownText;
    /**
     * 提交按钮
     */
    public TextView submitButton;
    /**
     * 上一个界面输入的邮箱
     */
    public String email;
    /**
     * 倒计时定时器
     */
    public final VerifyCodeCountDownTimer countDownTimer = new VerifyCodeCountDownTimer(this);
    public boolean canResend = true;
    public long lastSentTime;
    public String savedInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_verify_code);
        submitButton = findViewById(R.id.btn_next);
        View changeButton = findViewById(R.id.tv_change_account);
        codeInput = findViewById(R.id.et_code);
        secondInput = findViewById(R.id.et_second_code);
        countdownText = findViewById(R.id.tv_countdown);
        ActivityHelper.applyWindowStyle(this);
        // When the intent or its extra is absent, email stays null; the isEmpty check below treats
        // null and "" alike and leaves the field blank.
        if (getIntent() != null) {
            email = getIntent().getStringExtra("email");
        }
        if (!TextUtils.isEmpty(email)) {
            codeInput.setText(email);
        }
        j_2.a(getWindow().getDecorView(), submitButton);

        // Runs 200 ms after creation on the base class's handler; the argument 3 selects this
        // screen's task in TaskRunnable.
        handler.postDelayed(new TaskRunnable(this, 3), 200);

        // 监听邮箱输入框文本变化
        codeInput.addTextChangedListener(new VerifyCodeTextWatcher(this, 0));

        // 监听验证码输入框文本变化
        secondInput.addTextChangedListener(new VerifyCodeTextWatcher(this, 1));

        // 处理键盘“完成”
        secondInput.setOnEditorActionListener(new VerifyCodeEditorActionListener(this));

        // 发送验证码
        requestVerifyCode();

        // Case 1 of VerifyCodeClickListener is used for the change-account view and case 2 for
        // submit; case 0 is reserved for the resend text set in updateCountdown.
        changeButton.setOnClickListener(new VerifyCodeClickListener(this, 1));

        // 点击提交按钮
        submitButton.setOnClickListener(new VerifyCodeClickListener(this, 2));
    }

    /**
     * 更新倒计时文本，倒计时结束时可点击重新发送
     */
    public static void updateCountdown(InputVerifyCodeActivity activity, long timeLeft) {
        // -1 marks the end of the countdown: the text becomes the resend label and gains a click
        // listener. Any other value, for example 42, is formatted into resend_countdown, and the
        // listener is removed so the user cannot resend while counting.
        if (timeLeft == -1) {
            activity.countdownText.setText(R.string.scratch_again);
            activity.countdownText.setOnClickListener(new VerifyCodeClickListener(activity, 0));
        } else {
            activity.countdownText.setText(activity.getString(R.string.resend_countdown, timeLeft));
            activity.countdownText.setOnClickListener(null);
        }
    }

    public static void updateSubmitButton(InputVerifyCodeActivity activity, boolean enabled) {
        activity.submitButton.setEnabled(enabled);
        // Enabled shows white text and disabled shows enable_black, so the colour always follows
        // the enabled state set on the line above.
        int colorRes = enabled ? R.color.common_white : R.color.enable_black;
        activity.submitButton.setTextColor(activity.getColor(colorRes));
    }

    /**
     * 请求验证码
     */
    public final void requestVerifyCode() {
        String email = codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            t0_2.k(R.string.login_tip_email_is_empty);
            return;
        }
        // Empty and malformed addresses show the same message and return before the request, so
        // the countdown does not start for them.
        if (!PhoneValidator.EMAIL_PATTERN.matcher(email).matches()) {
            t0_2.k(R.string.login_tip_email_is_empty);
            return;
        }
        // CallbackDispatcher case 14 receives this activity and the email for the reply. The timer
        // starts as soon as the request is issued, not when it succeeds.
        UserNetApiImpl.getVerifyCode(email,
                new CallbackDispatcher(14, this, email));
        countDownTimer.start();
    }

    /**
     * 跳转到主页
     */
    public final void navigateToMain() {
        // Builds on the intent from AppUtil.copyIntent, retargets it at MainActivity and then
        // notifies the registered activity listeners; this screen does not call finish itself.
        Intent intent = AppUtil.copyIntent(getIntent());
        // 跳转到主界面
        intent.setComponent(new ComponentName(this, MainActivity.class));
        startActivity(intent);
        AppContextHolder.notifyActivityListeners();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the timer created with this activity so it stops after the screen is destroyed.
        countDownTimer.cancel();
    }

    @Override
    public final void onPause() {
        // 隐藏键盘
        IBinder token = secondInput.getWindowToken();
        // Hides the keyboard through the code field's window token before the base class pauses.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(token, 0);
        super.onPause();
    }

    @Override
    public final void onResume() {
        // 弹出键盘
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Show flag 2 is InputMethodManager.SHOW_FORCED; toggling closes the keyboard instead if
        // it is already open.
        inputManager.toggleSoftInput(2, 0);
        super.onResume();
    }
}
