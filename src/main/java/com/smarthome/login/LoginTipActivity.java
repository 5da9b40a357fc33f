/*
 * Shows the pre-login guide: the region label, the terms checkbox and its agreement links, and a
 * next button, each routed through LoginTipClickListener by case number. The checkbox starts from
 * the agreement flag in AmbientPrefsHolder.ambientPrefs. When no agreement is stored,
 * TaskDispatcher case 25 is posted on the content layout. showPrivacyDialog builds a dialog with
 * tappable links for both agreements and keeps it in privacyDialog, so a showing dialog is not
 * duplicated and onDestroy can dismiss it. updateRegionText runs at creation and again when region
 * selection returns OK for request 1001.
 */
package com.smarthome.login;

import app.ActivityHelper;

import app.callback.TaskDispatcher;
import app.callback3.RegionHelper;
import app.compat.AmbientPrefsHolder;
import app.compat.AppUtil;
import app.compat.PrefsStore;
import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.ForwardingClickListener;
import app.ui.listeners.LoginTipClickListener;
import app.ui.listeners.PrivacyDialog;
import app.ui.listeners.TermsLinkSpan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvetra.recall.android.R;
import com.welvetra.recall.android.base.BaseActivity;

import org.slf4j.helpers.j_2;

/**
 * 登录向导界面
 */
public class LoginTipActivity extends BaseActivity {
    public static final int NONE = 0;

    /**
     * 区域文本
     */
    public TextView regionText;
    /**
     * 用户协议和隐私协议复选框
     */
    public CheckBox agreeCheckBox;
    /**
     * 容器布局
     */
    public LinearLayout contentLayout;
    /**
     * 隐私协议弹窗
     */
    public PrivacyDialog privacyDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_tip);

        // 下一步按钮
        TextView nextButton = findViewById(R.id.btn_next);
        // 用户协议
        TextView userAgreement = findViewById(R.id.tv_user_agreement);
        // 隐私协议
        TextView privacyAgreement = findViewById(R.id.tv_privacy_agreement);

        // The checkbox id comes from the Material library's R class, not the app's, so the layout
        // must use that id.
        agreeCheckBox = findViewById(com.google.android.material.R.id.checkbox);
        contentLayout = findViewById(R.id.content_layout);
        regionText = findViewById(R.id.tv_region);
        ActivityHelper.applyWindowStyle(this);

        // 区域显示
        updateRegionText();
        // 设置区域选择点击事件
        regionText.setOnClickListener(new LoginTipClickListener(this, 1));


        // 显示容器布局
        contentLayout.setVisibility(View.VISIBLE);
        PrefsStore prefs = AmbientPrefsHolder.ambientPrefs;
        // The checkbox reflects the stored flag; clicks go to case 2, which handles any change.
        agreeCheckBox.setChecked(prefs.hasUserAgreement()); // 设置复选框状态

        // 用户协议和隐私协议复选框的点击事件
        agreeCheckBox.setOnClickListener(new LoginTipClickListener(this, 2));

        // 用户协议点击事件
        userAgreement.setOnClickListener(new LoginTipClickListener(this, 3));
        // 隐私协议点击事件
        privacyAgreement.setOnClickListener(new LoginTipClickListener(this, 4));

        // Sets the next button's bottom margin before its click listener is attached.
        AppUtil.adjustBottomMargin(this, nextButton);
        j_2.a(getWindow().getDecorView(), nextButton);

        // 下一步按钮点击事件
        nextButton.setOnClickListener(new LoginTipClickListener(this, 0));

        // 用户尚未同意协议
        if (!prefs.hasUserAgreement()) {
            // Posting on contentLayout queues the task on the UI thread to run after onCreate
            // returns, once the view is attached; it is posted only while the stored agreement
            // flag is false.
            contentLayout.post(new TaskDispatcher(this, 25));
        }
    }

    public final void showPrivacyDialog() {
        // A finishing or destroyed activity cannot host a new dialog window, so the call does
        // nothing then. A dialog that is already showing is kept, so repeated calls open at most
        // one dialog.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (this.privacyDialog != null && this.privacyDialog.isShowing()) {
            return;
        }

        String userAgreementUrl = getString(R.string.user_agreement_url);
        String privacyUrl = getString(R.string.privacy_agreement_url);

        PrivacyDialog privacyDialog = new PrivacyDialog(this, R.style.privacy_dialog);
        privacyDialog.setContentView(R.layout.dialog_privacy);
        // Neither back nor an outside touch closes it, so the user has to press one of the two
        // buttons.
        privacyDialog.setCancelable(false);
        privacyDialog.setCanceledOnTouchOutside(false);
        // 获取对话框中的内容文本控件
        TextView contentView = privacyDialog.findViewById(com.google.android.material.R.id.content);
        String text = privacyDialog.getContext().getString(R.string.hello_privacy);
        SpannableString spannableString = new SpannableString(text);

        // 设置用户协议链接
        String userAgreementText = privacyDialog.getContext().getString(R.string.user_agreement_name);
        // indexOf finds only the first occurrence. For example, a name of length 4 found at index
        // 10 gives a span from 10 to 14 (end exclusive). A name missing from the text gives -1,
        // and that link is skipped.
        int start = text.indexOf(userAgreementText);
        if (start >= 0) {
            int end = start + userAgreementText.length();
            spannableString.setSpan(new TermsLinkSpan(privacyDialog, userAgreementText, userAgreementUrl), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 设置隐私政策链接
        String privacyText = privacyDialog.getContext().getString(R.string.privacy_agreement_name);
        start = text.indexOf(privacyText);
        if (start >= 0) {
            int end = start + privacyText.length();
            spannableString.setSpan(new TermsLinkSpan(privacyDialog, privacyText, privacyUrl), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 设置文本
        contentView.setText(spannableString);

        // Highlight colour 0 is transparent, so a tapped link shows no highlight background.
        // LinkMovementMethod passes taps in the text on to the link spans.
        contentView.setHighlightColor(0);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        TextView viewUserAgreementText = privacyDialog.findViewById(R.id.view_user_agreement);
        TextView viewPrivacyText = privacyDialog.findViewById(R.id.view_privacy);

        // Cases 0 and 1 are bound to the dialog itself rather than the activity.
        viewUserAgreementText.setOnClickListener(new ForwardingClickListener(privacyDialog, 0));
        viewPrivacyText.setOnClickListener(new ForwardingClickListener(privacyDialog, 1));

        // Stored before the buttons and show, so the duplicate guard above and onDestroy both see
        // this dialog.
        this.privacyDialog = privacyDialog;

        // Positive and negative buttons map to LoginTipClickListener cases 5 and 6 on the
        // activity.
        privacyDialog.setPositiveButtonOnClickListener(new LoginTipClickListener(this, 5));
        privacyDialog.setNegativeButtonOnClickListener(new LoginTipClickListener(this, 6));

        // The dismiss listener is case 0 of DialogDismissListener, bound to this activity.
        privacyDialog.setOnDismissListener(new DialogDismissListener(this, 0));
        // 显示对话框
        privacyDialog.show();
    }

    /**
     * 更新区域文本
     */
    public final void updateRegionText() {
        // CHINA shows a fixed label, EUROPE shows the display name for the stored country code,
        // and every other region shows the generic label.
        switch (RegionHelper.getCurrentRegion()) {
            case CHINA:
                // 中国区域
                regionText.setText(R.string.region_china);
                break;
            case EUROPE:
                // 欧洲区域显示具体国家
                String countryCode = RegionHelper.getCurrentCountryCode();
                regionText.setText(RegionHelper.getCountryDisplayName(countryCode));
                break;
            default:
                // 其他区域
                regionText.setText(R.string.region_other);
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the region request 1001 returning RESULT_OK refreshes the label; a cancelled
        // selection leaves it unchanged.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // 从区域选择返回并确认，更新区域文本
            updateRegionText();
        }
    }

    @Override
    public final void onDestroy() {
        // Dismisses a showing dialog before the activity window goes away, which avoids leaking
        // the dialog's window.
        if (privacyDialog != null && privacyDialog.isShowing()) {
            privacyDialog.dismiss();
        }
        super.onDestroy();
    }
}
