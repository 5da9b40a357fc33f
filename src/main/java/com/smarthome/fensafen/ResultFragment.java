/*
 * Builds a sleep result summary from fixed sample values: a score of 90, a duration of 8 h 32 min
 * and a quality of 96% rated Good. These are written into a double ring, text views and icons, and
 * a stage chart is filled from a report generated for the current calendar time. The back button
 * gets its click listener when the view is created. Heart rate and respiration values held in the
 * pending fields are shown only at the end of onViewCreated, once the views are bound, and only
 * when they are greater than zero.
 */
package com.smarthome.fensafen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.d_2;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.home.SleepStageView;
import com.smarthome.view.DoubleRingView;

import app.breathing.LevelStyles;
import app.breathing.SleepReportGenerator;
import app.update.CalendarUtils;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import fensafen.flow.OnFinishListener;

public class ResultFragment extends Fragment {

    public DoubleRingView ringView;
    public TextView scoreText;
    public TextView scoreLabel;
    public ImageView   leftIcon;

    public TextView hoursText;
    public TextView minutesText;

    public ImageView percentIcon;
    public TextView percentText;       // e.g. 96%
    public TextView qualityText;       // e.g. Good
    public SleepStageView stageView;   // 睡眠阶段图

    public TextView heartRateText;
    public TextView respirationText;
    /**
     * Zero means no value. onViewCreated writes these into the text views only when they are
     * positive, so a zero leaves the layout's own text in place.
     */
    public int pendingHeartRate = 0;
    public int pendingRespiration = 0;
    /**
     * Set to true at the end of onViewCreated, after the views are bound and just before the
     * pending values are applied.
     */
    public boolean viewsReady = false;
    
    /**
     * Assigned through setOnFinishListener, and null until that is called.
     */
    public OnFinishListener finishListener;

    public void setOnFinishListener(OnFinishListener listener) {
        this.finishListener = listener;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_result_summary, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // --------- view binding ----------
        view.findViewById(R.id.backBtn).setOnClickListener(new d_2(this, 24));

        ringView = view.findViewById(R.id.sleepRing);
        scoreText = view.findViewById(R.id.scoreText);
        scoreLabel = view.findViewById(R.id.scoreLabel);

        leftIcon = view.findViewById(R.id.leftIcon);

        hoursText = view.findViewById(R.id.hoursText);
        TextView hoursLabel = view.findViewById(R.id.hoursLabel);
        minutesText = view.findViewById(R.id.minutesText);
        TextView minutesLabel = view.findViewById(R.id.minutesLabel);

        percentText = view.findViewById(R.id.percentText);
        percentIcon = view.findViewById(R.id.percentIcon);
        qualityText = view.findViewById(R.id.qualityText);

        stageView = view.findViewById(R.id.stageChart);

        heartRateText = view.findViewById(R.id.heart_rate_value);
        TextView heartRateUnit = view.findViewById(R.id.heart_rate_label);
        respirationText = view.findViewById(R.id.heart_rate_wtv);
        TextView respirationUnit = view.findViewById(R.id.respiration_label);
        // --------- 固定示例数据 ----------
        int SCORE_VALUE = 90;         // Score
        int HOURS_VALUE = 8;          // Duration hours
        int MINUTES_VALUE = 32;       // Duration minutes
        String PERCENT_VALUE = "96%"; // Quality 数值
        String QUALITY_VALUE = "Good"; // Quality 等级

        ringView.setSceneType(2);

        // 内圈：睡眠分数
        ringView.setInnerRingRatio(LevelStyles.toFraction(SCORE_VALUE));
        ringView.setInnerRingColor(0xFFFFFFFF); // 白色

        // 外圈
        ringView.setOuterRingRatio(LevelStyles.toProgress(96));
        ringView.setOuterRingColor(0xFFCCCCCC); // 浅灰色
        ringView.setRingBackgroundColor(0x33FFFFFF);

        scoreText.setText(String.valueOf(SCORE_VALUE));          // "90"
        scoreLabel.setText(String.valueOf(SCORE_VALUE));         // 中心文字 "90"
        scoreLabel.setTextColor(0xffffffff);

        leftIcon.setVisibility(View.VISIBLE);
        leftIcon.setImageDrawable(
                t0_2.l(
                        requireContext(),
                        0xffffffff
                )
        );

        //睡眠持续时间
        hoursText.setText(String.valueOf(HOURS_VALUE));
        minutesText.setText(String.valueOf(MINUTES_VALUE));

        //睡眠质量
        percentText.setText(PERCENT_VALUE);
        percentText.setTextColor(0xffffffff);

        percentIcon.setVisibility(View.VISIBLE);
        percentIcon.setImageDrawable(
                t0_2.l(
                        requireContext(),
                    0xffffffff
                )
        );
        qualityText.setText(QUALITY_VALUE);      // "Good"

        // ---- 睡眠阶段图 ----

        stageView.setBarHeightDp(15f);
        // Stage colors are written straight into the view's stageColors array at indices 0 to 3,
        // with the alpha byte increasing from Awake to REM. invalidate follows because writing
        // into an array does not redraw the view on its own.
        stageView.stageColors[0] = 0x4DFFFFFF;      // Awake - semi-transparent white
        stageView.stageColors[1] = 0x80FFFFFF; // Light - semi-transparent white
        stageView.stageColors[2] =  0xB2FFFFFF ;      // Deep - semi-transparent white
        stageView.stageColors[3] = 0xE5FFFFFF;         // REM - semi-transparent white
        stageView.invalidate();
        // The report is generated for the current calendar time and its data is handed to the
        // stage chart. Any exception from either step is caught, so the chart keeps whatever data
        // it had and the rest of the setup still runs, including applying the pending values
        // below.
        try {
            ReportOuterClass.Report report = SleepReportGenerator.generateReport(CalendarUtils.getCalendar().getTime());
            stageView.setSleepData(report.getData());
        } catch (Exception e) {
        }

        // 标记 views 已准备好，并应用待设置的数据
        viewsReady = true;
        // Only positive pending values are applied, and each write also checks that its text view
        // was found.
        if (pendingHeartRate > 0 && heartRateText != null) {
            heartRateText.setText(String.valueOf(pendingHeartRate));
        }
        if (pendingRespiration > 0 && respirationText != null) {
            respirationText.setText(String.valueOf(pendingRespiration));
        }
    }

}
