/*
 * Screen for choosing one feedback issue type from seven tag views spread over three flow layouts.
 * It reads the feedback context from the intent, falling back to a settings-source context so it
 * still opens without the extra. It maps each issue type to its view in insertion order and
 * attaches a click listener carrying that view's type. selectType marks only the matching view
 * selected and enables the next button once a type is set, and a scope in the context preselects
 * that type. When request 61453 returns RESULT_OK, this screen finishes too.
 */
package com.smarthome.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.e;
import com.smarthome.base.BaseActivity;
import com.smarthome.feedback.model.FeedbackContext;
import com.smarthome.view.FlowLayout;
import com.welvetra.recall.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.feedback.PickTypeClickListener;

import feedbacktype.FeedbackIssueType;
import feedbacktype.FeedbackSource;

public class FeedbackPickTypeActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;


    public FeedbackContext feedbackContext;
    /**
     * Null until a type is chosen or preselected.
     */
    public FeedbackIssueType selectedType;

    /**
     * LinkedHashMap keeps insertion order, so views are visited in question order one to seven.
     */
    public final LinkedHashMap<FeedbackIssueType, View> typeViews = new LinkedHashMap<>();
    public View submitButton;

    /**
     * 根据选定的问题类型更新 UI 状态。
     */
    public final void selectType(@Nullable FeedbackIssueType type) {
        // Passing null clears the selection, deselects every view and disables the next button.
        this.selectedType = type;

        for (Map.Entry<FeedbackIssueType, View> entry : typeViews.entrySet()) {
            // Exactly the matching view is marked selected and all others are deselected; with
            // null, none are selected.
            entry.getValue().setSelected(entry.getKey() == type);
        }

        // For example, selectType(ALARM) leaves only the sixth question selected and enables the
        // button.
        submitButton.setEnabled(selectedType != null);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves this screen open.
        if (requestCode == 61453 && resultCode == RESULT_OK) {
            // 结果成功时关闭页面
            finish();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_pick_type);

        // 从 intent 获取反馈上下文，如果缺失则回退
        feedbackContext = getIntent().getParcelableExtra("extra_feedback_context");
        // Without the extra, the fallback context lets the screen open rather than close.
        if (feedbackContext == null) {
            feedbackContext = new FeedbackContext(FeedbackSource.SETTINGS,null,null);
        }

        findViewById(R.id.iv_back).setOnClickListener(new PickTypeClickListener(this,0));

        // The same spacing value is applied to all three layouts in both directions.
        final int spacingPx = e.c(8);
        FlowLayout issueTypes1 = findViewById(R.id.ll_issue_types1);
        issueTypes1.setHorizontalSpacing(spacingPx);
        issueTypes1.setVerticalSpacing(spacingPx);

        FlowLayout issueTypes2 = findViewById(R.id.ll_issue_types2);
        issueTypes2.setHorizontalSpacing(spacingPx);
        issueTypes2.setVerticalSpacing(spacingPx);

        FlowLayout issueTypes3 = findViewById(R.id.ll_issue_types3);
        issueTypes3.setHorizontalSpacing(spacingPx);
        issueTypes3.setVerticalSpacing(spacingPx);

        // 注册类型与视图的映射
        typeViews.put(FeedbackIssueType.SLEEP_REPORT, findViewById(R.id.tv_question1));
        typeViews.put(FeedbackIssueType.ENV_DATA, findViewById(R.id.tv_question2));
        typeViews.put(FeedbackIssueType.DEVICE_BINDING, findViewById(R.id.tv_question3));
        typeViews.put(FeedbackIssueType.SMART_SENSING, findViewById(R.id.tv_question4));
        typeViews.put(FeedbackIssueType.AUTO_SLEEP_AID, findViewById(R.id.tv_question5));
        typeViews.put(FeedbackIssueType.ALARM, findViewById(R.id.tv_question6));
        typeViews.put(FeedbackIssueType.SUGGESTION, findViewById(R.id.tv_question7));

        // 通过映射中的类型设置每个问题视图的 OnClick 监听器
        for (Map.Entry<FeedbackIssueType, View> entry : typeViews.entrySet()) {
            // Each listener is built with this activity and its own entry's type, so a click on a
            // view is tied to that type.
            final FeedbackIssueType currentType = entry.getKey();
            View questionView = entry.getValue();
            questionView.setOnClickListener(new com.google.android.material.snackbar.a_2(14, FeedbackPickTypeActivity.this, currentType));
        }

        // 设置下一步按钮监听器
        submitButton = findViewById(R.id.fab_next);
        // The shared listener class is told apart by index: 0 on the back button, 1 on the next
        // button.
        submitButton.setOnClickListener(new PickTypeClickListener(this,1));

        // 使用传入的上下文预选范围
        if (feedbackContext.scope != null) {
            // Even a scope with no registered view still sets selectedType and enables the button;
            // only the highlighting depends on the map.
            selectType(feedbackContext.scope);
        }

        // 根据所选类型更新提交按钮启用状态
        submitButton.setEnabled(selectedType != null);
    }
}
