/*
 * A vertical card that inflates a fixed layout into itself and shows a title, comparison labels, a
 * footer and a TrendSummaryChartView. setData switches between a no-data state that hides the
 * comparison rows and footer, and a data state that shows them, and it always forwards the Range
 * to the chart. setMode stores the period and rewrites the comparison labels to month or week
 * wording, so it can be called before or after setData.
 */
package com.smarthome.trend.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import trend.chart.axis.SummaryMode;

import app.model.Range;

public class TrendSummaryView extends LinearLayout {
    public TextView titleView, rangeLabel, rangeValueLabel;
    public View separatorView, footerView;
    public TrendSummaryChartView chartView;
    /**
     * Defaults to weekly wording until setMode is called.
     */
    public SummaryMode period = SummaryMode.WEEK;

    public TrendSummaryView(Context context) {
        super(context);
        inflateViews(context);
    }

    public TrendSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews(context);
    }

    public TrendSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews(context);
    }

    public final void inflateViews(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true adds the layout's views to this LinearLayout, so the
        // lookups below find children of this view.
        View view = inflater.inflate(R.layout.view_trend_summary, this, true);

        titleView = view.findViewById(R.id.study_data_title);
        rangeLabel = view.findViewById(R.id.txt_label_range);
        rangeValueLabel = view.findViewById(R.id.txt_value_range);
        separatorView = view.findViewById(R.id.view_separator);
        footerView = view.findViewById(R.id.layout_bottom);
        chartView = view.findViewById(R.id.row_chart_view);
    }

    public final void updatePeriodLabels() {
        if (rangeLabel == null || rangeValueLabel == null) return;
        // Only MONTH selects month wording; every other mode falls through to the week strings.
        if (period == SummaryMode.MONTH) {
            rangeLabel.setText(getResources().getString(R.string.compare_with_last_month));
            rangeValueLabel.setText(getResources().getString(R.string.txt_this_month));
        } else {
            rangeLabel.setText(getResources().getString(R.string.compare_with_last_week));
            rangeValueLabel.setText(getResources().getString(R.string.txt_this_week));
        }
    }

    public void setData(Range item) {
        // 无数据时
        if (item == null) {
            // 只显示标题
            titleView.setText(getContext().getString(R.string.study_data));
            if (separatorView != null) separatorView.setVisibility(GONE);
            if (rangeLabel != null) rangeLabel.setVisibility(GONE);
            if (footerView != null) footerView.setVisibility(GONE);
            if (rangeValueLabel != null) rangeValueLabel.setVisibility(GONE);
            // Passing null on makes the chart draw its placeholder bars and no-data message.
            chartView.setData(item);
            return;
        }
        // 有数据时

        titleView.setText(getContext().getString(R.string.study_data));
        if (separatorView != null) separatorView.setVisibility(VISIBLE);
        if (rangeLabel != null) rangeLabel.setVisibility(VISIBLE);
        if (footerView != null) footerView.setVisibility(VISIBLE);
        if (rangeValueLabel != null) rangeValueLabel.setVisibility(VISIBLE);
        // Labels are refreshed here because they may have been hidden while the period changed.
        updatePeriodLabels();
        chartView.setData(item);
    }

    public void setMode(SummaryMode period) {
        this.period = period;
        updatePeriodLabels();
    }
}
