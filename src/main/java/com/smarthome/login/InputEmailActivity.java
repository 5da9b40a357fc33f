/*
 * Collects an email address and forwards it to the verification-code screen. onCreate binds the
 * input and the next button and gives the text watcher, editor-action listener and click handler
 * both this activity and that button. navigateToVerifyCode is static and reads the public
 * emailField, so onCreate must have set that field before it runs. The keyboard is shown on resume
 * and hidden on pause.
 */
package com.smarthome.login;

import app.ActivityHelper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.callback3.AppContextHolder;
import app.compat.AppUtil;
import app.dispatch.TaskRunnable;
import app.sleep.ClickHandler;
import app.ui.listeners.EmailEditorActionListener;
import app.ui.listeners.EmailTextWatcher;

import com.segment.analytics.kotlin.core.t0_2;
import com.welvetra.recall.android.R;
import com.welvetra.recall.android.base.BaseActivity;

import org.slf4j.helpers.j_2;

/**
 * 输入邮箱界面
 */
public class InputEmailActivity extends BaseActivity {
    /**
     * 邮箱输入框
     */
    public EditText emailField;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_email);
        TextView nextButton = findViewById(R.id.btn_next);
        emailField = findViewById(R.id.et_email);
        ActivityHelper.applyWindowStyle(this);

        j_2.a(getWindow().getDecorView(), nextButton);

        // Runs 200 ms after creation on the base class's handler; the argument 2 selects which
        // task TaskRunnable performs for this screen.
        handler.postDelayed(new TaskRunnable(this, 2), 200);

        // 添加邮箱输入监听器
        emailField.addTextChangedListener(new EmailTextWatcher(this, nextButton));

        // 添加键盘完成监听器
        emailField.setOnEditorActionListener(new EmailEditorActionListener(this, nextButton));

        // 点击下一步按钮
        nextButton.setOnClickListener(new ClickHandler(this, 15));
    }

    /**
     * Checks connectivity first: with no active network, or one that reports itself unavailable,
     * it only shows the no-network message and the user stays on this screen.
     */
    public static void navigateToVerifyCode(InputEmailActivity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isAvailable()) {
            t0_2.j(1, AppContextHolder.appContext.getResources().getString(R.string.http_no_net_toast));

        } else {
            // Takes the intent returned by AppUtil.copyIntent for the incoming one, retargets it
            // and adds the typed text under "email", the key InputVerifyCodeActivity reads; the
            // text is passed untrimmed and is validated on the next screen.
            Intent intent = AppUtil.copyIntent(activity.getIntent());
            // 跳转至 “验证码” 界面
            intent.setComponent(new ComponentName(activity, InputVerifyCodeActivity.class));
            intent.putExtra("email", activity.emailField.getText().toString());
            activity.startActivity(intent);
        }
    }

    @Override
    public final void onPause() {
        // 隐藏键盘
        IBinder token = emailField.getWindowToken();
        // Uses the email field's window token, so the keyboard opened for this field is closed
        // before the base class pauses.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(token, 0);
        super.onPause();
    }

    @Override
    public final void onResume() {
        // 弹出键盘
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Show flag 2 is InputMethodManager.SHOW_FORCED; because this toggles, a keyboard that is
        // already open would be closed rather than shown.
        inputManager.toggleSoftInput(2, 0);
        super.onResume();
    }
}
