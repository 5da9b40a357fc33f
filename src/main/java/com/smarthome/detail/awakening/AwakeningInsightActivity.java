/*
 * Shows why the user woke during one sleep report, identified by the report_uuid extra, as colored
 * reason chips, along with an editable note. With no uuid it goes straight to the empty state.
 * Otherwise it shows a spinner and sends an awakening-reasons request for the current user's uid
 * and that uuid. TaskDispatcher receives the response and works through the public views and the
 * static helpers here. Clicks on back, edit and close go to one listener class, told apart by 0, 1
 * and 2.
 */
package com.smarthome.detail.awakening;

import app.ActivityHelper;

import app.awakening.AwakeningClickListener;
import app.awakening.AwakeningReason;

import app.compat.AmbientPrefsHolder;

import app.dispatch2.TaskDispatcher;

import app.network.ServiceLocator;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.e;
import com.smarthome.net.api.SleepService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.slf4j.helpers.j_2;

public class AwakeningInsightActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public String reportUuid;
    public String noteText;
    public ProgressBar loadingBar;
    public TextView emptyText;
    public ScrollView scrollView;
    public LinearLayout reasonContainer;
    public View bottomBar;
    public TextView editButton;
    public LinearLayout rootLayout;
    public EditText noteInput;
    public ImageView closeButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awakening_insight);
        ActivityHelper.setTranslucentStatusBar(this);

        reportUuid = getIntent().getStringExtra("report_uuid");
        getIntent().getLongExtra("son", 0L);
        getIntent().getLongExtra("soff", 0L);

        ImageView backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new AwakeningClickListener(this, 0));

        // Bind views
        loadingBar = findViewById(R.id.loadingBar);
        emptyText = findViewById(R.id.emptyText);
        scrollView = findViewById(R.id.scrollView);
        reasonContainer = findViewById(R.id.reasonContainer);
        bottomBar = findViewById(R.id.bottom_bar);
        editButton = findViewById(R.id.editButton);
        rootLayout = findViewById(R.id.rootLayout);
        noteInput = findViewById(R.id.noteInput);
        closeButton = findViewById(R.id.closeButton);

        editButton.setOnClickListener(new AwakeningClickListener(this, 1));
        closeButton.setOnClickListener(new AwakeningClickListener(this, 2));

        j_2.a(getWindow().getDecorView().findViewById(android.R.id.content), rootLayout);

        // Both null and "" count as missing, and in that case no request is sent.
        if (reportUuid == null || reportUuid.isEmpty()) {
            showEmptyState();
            return;
        }

        loadingBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);

        SleepService service = (SleepService) ServiceLocator.getInstance().create(SleepService.class);
        // The uid is read from the shared AmbientPrefsHolder prefs at request time.
        service.getAwakeningReasons(AmbientPrefsHolder.ambientPrefs.getUid(), reportUuid)
                .enqueue((retrofit2.Callback) new TaskDispatcher(this, 27));
    }

    public final void showEmptyState() {
        loadingBar.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    /**
     * Clears the container first, so a repeated call replaces the chips instead of adding to them.
     * A null list leaves it empty, and codes that fromCode maps to null are skipped.
     */
    public final void renderReasonChips(ViewGroup container, List reasons) {
        container.removeAllViews();
        if (reasons == null) return;
        for (Integer code : (List<Integer>) reasons) {
            AwakeningReason r = AwakeningReason.fromCode(code);
            if (r == null) continue;
            TextView chip = new TextView(this);
            chip.setText(r.emoji + " " + getString(r.textResId));
            chip.setTextSize(12f);
            // parseColor throws IllegalArgumentException if a reason's color string is malformed.
            chip.setTextColor(Color.parseColor(r.textColor));
            GradientDrawable bgDrawable = new GradientDrawable();
            bgDrawable.setShape(GradientDrawable.RECTANGLE);
            bgDrawable.setCornerRadius(e.c(52));
            bgDrawable.setColor(Color.parseColor(r.bgColor));
            chip.setBackground(bgDrawable);
            int py = e.c(11);
            int px = e.c(7);
            // setPadding takes left, top, right, bottom, so e.c(11) is used for left and right and
            // e.c(7) for top and bottom.
            chip.setPadding(py, px, py, px);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            chip.setLayoutParams(lp);
            container.addView(chip);
        }
    }

    /**
     * Does nothing until editButton is bound. A null or empty note clears the text, so the hint
     * shows instead.
     */
    public static void showNote(AwakeningInsightActivity activity) {
        if (activity.editButton == null) return;
        if (activity.noteText != null && !activity.noteText.isEmpty()) {
            activity.editButton.setText(activity.noteText);
            activity.editButton.setTextColor(Color.WHITE);
        } else {
            activity.editButton.setText(null);
            activity.editButton.setHint(R.string.stage_hint_enter_note);
        }
    }

    public static String formatSeconds(long seconds) {
        // Uses a 24-hour pattern in the device's default zone. For example, in UTC, 3600 gives
        // "01:00:00" and 90000 gives "01:00:00" too, because whole days are dropped.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        // Multiplied as a long, so the seconds become epoch milliseconds.
        Date date = new Date(seconds * 1000);
        return sdf.format(date);
    }
}
