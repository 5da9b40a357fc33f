/*
 * Feedback form screen: it reads a feedback context from the launching intent and closes at once
 * if the context or its scope is missing. Otherwise it builds the title, subtitle, image grid, two
 * text inputs and submit button. The imageHolder object receives the scope in its a field and
 * supplies the list handed to the image adapter from b; updateSubmitState casts its c and d values
 * to String and checks them. Text watchers, click listeners and the document-picker callback all
 * receive this activity. setLoading shows the progress view and toggles the back-press interceptor
 * together.
 */
package com.smarthome.feedback;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.l_2;

import androidx.activity.result.ActivityResultLauncher;

import com.smarthome.base.BaseActivity;
import com.smarthome.feedback.model.FeedbackContext;
import com.welvetra.recall.android.R;
import com.welvetra.view.CustomTextView;

import java.util.ArrayList;

import app.tasks.BackPressHandler;

import app.feedback.FeedbackActivityRef;
import app.feedback.FeedbackFormClickListener;
import app.feedback.FeedbackSubmitter;
import app.feedback.FeedbackTextWatcher;
import app.feedback.GridSpacingDecoration;

import feedbacktype.FeedbackSource;

public class FeedbackFormActivity extends BaseActivity {
    public static final int DEFAULT_REQUEST = 0;


    /**
     * Stays null if the intent lacks the extra, in which case onCreate finishes before any other
     * setup.
     */
    public FeedbackContext feedbackContext;

    public CustomTextView titleView;

    public l_2 imageHolder;

    public RecyclerView imageRecycler;
    /**
     * Holds the same list object as imageHolder's b, so both see the same images.
     */
    public FeedbackImageAdapter imageAdapter;
    /**
     * Enabled only when both text values are non-blank; see updateSubmitState.
     */
    public View submitButton;

    public View progressView;
    /**
     * Enabled only while loading, so back presses are intercepted only while the progress view
     * shows.
     */
    public BackPressHandler backCallback;

    /**
     * Launches the multi-document picker; it is registered at the end of onCreate.
     */
    public ActivityResultLauncher imagePicker;

    /**
     * 更新提交按钮状态。
     */
    public final void updateSubmitState() {
        // A null c counts as empty text, and trim makes whitespace-only input count as empty too,
        // e.g. "  " gives titleEmpty true.
        String title = imageHolder.c != null ? (String) imageHolder.c : "";
        boolean titleEmpty = title.trim().isEmpty();

        String text = imageHolder.d != null ? (String) imageHolder.d : "";
        boolean textEmpty = text.trim().isEmpty();

        // Either blank value disables submit; for example, a title "Bug" with an empty description
        // keeps it disabled.
        submitButton.setEnabled(!titleEmpty && !textEmpty);
    }

    /**
     * 设置加载状态
     */
    public final void setLoading(boolean isLoading) {
        // Both views are assigned late in onCreate and stay null if it returns early, so calls
        // made before then skip them.
        if (progressView != null) {
            progressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
        if (backCallback != null) {
            backCallback.setEnabled(isLoading);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_form);

        // 从意图获取反馈上下文
        feedbackContext = getIntent().getParcelableExtra("extra_feedback_context");
        // 如果缺失或范围无效，则不继续显示表单
        if (feedbackContext == null || feedbackContext.scope == null) {
            // Returning right after finish keeps the rest of setup from dereferencing the missing
            // context or scope.
            finish();
            return;
        }
        // A fresh holder is created for each onCreate, and its a field gets the scope before any
        // view is built.
        imageHolder = new l_2(6);
        imageHolder.a = feedbackContext.scope;

        findViewById(R.id.iv_back).setOnClickListener(new FeedbackFormClickListener(this,0));

        titleView = findViewById(R.id.tv_title);
        // The scope supplies the string resource id used as the page title.
        titleView.setText(getString(feedbackContext.scope.getNameRes()));
        // A selected TextView can marquee-scroll long text when its layout enables marquee.
        titleView.setSelected(true);

        CustomTextView tvSubTitle = findViewById(R.id.tv_sub_title);

        // Pairing-failure feedback gets its own subtitle; every other source uses the general
        // hint.
        if (feedbackContext.source == FeedbackSource.PAIRING_FAILURE) {
            tvSubTitle.setText(R.string.txt_subtitle_feedback_hint_cannot_pair);
        } else {
            tvSubTitle.setText(R.string.txt_subtitle_feedback_hint);
        }

        imageRecycler = findViewById(R.id.rv_images);
        // Images are laid out three per row.
        imageRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        imageRecycler.addItemDecoration(new GridSpacingDecoration(this));
        // The holder's b list is cast and passed directly, not copied, so the adapter and holder
        // share one list.
        imageAdapter = new FeedbackImageAdapter(
                (ArrayList<Uri>) imageHolder.b,
                new FeedbackActivityRef(this));
        imageRecycler.setAdapter(imageAdapter);

        EditText etTitle = findViewById(R.id.et_title);
        // One watcher class serves both fields, told apart by index 0 for the title and 1 for the
        // description.
        etTitle.addTextChangedListener(new FeedbackTextWatcher(FeedbackFormActivity.this,0));
        EditText etDesc = findViewById(R.id.et_description);
        etDesc.addTextChangedListener(new FeedbackTextWatcher(FeedbackFormActivity.this,1));

        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new FeedbackFormClickListener(FeedbackFormActivity.this, 1));

        // Sets the initial enabled state from the holder's current values; it is disabled if
        // either is null or blank.
        updateSubmitState();

        // Assigned only after the first updateSubmitState; setLoading tolerates the null until
        // this point.
        progressView = findViewById(R.id.loading_view);

        // 返回事件拦截器
        backCallback = new BackPressHandler(false,1);
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, backCallback);

        // registerForActivityResult must be called before the activity is started, which is why it
        // runs here; the chosen document URIs go to the FeedbackSubmitter callback.
        imagePicker = registerForActivityResult(
          new ActivityResultContracts.OpenMultipleDocuments(),
          new FeedbackSubmitter(this));
    }
}
