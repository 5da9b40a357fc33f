/*
 * Holds the views of one trend list item for RecyclerView reuse: a header, a summary view, six
 * chart views, a footer and an empty view. The constructor stores only the root view, so every
 * field stays null until code outside this class assigns it.
 */
package app.calendar.state;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smarthome.trend.chart.RespiratoryDisturbanceChartView;
import com.smarthome.trend.chart.SleepDurationChartView;
import com.smarthome.trend.chart.SleepEfficiencyChartView;
import com.smarthome.trend.chart.SleepPostureChartView;
import com.smarthome.trend.chart.SleepRegularityChartView;
import com.smarthome.trend.chart.SleepScoreChartView;
import com.smarthome.trend.chart.TrendSummaryView;

public final class TrendViewHolder extends RecyclerView.ViewHolder {

    /**
     * RecyclerView.ViewHolder rejects a null root view. No child views are looked up here.
     */
    public TrendViewHolder(View view) {
        super(view);
    }

    public View headerView;

    public TrendSummaryView summaryView;

    public SleepScoreChartView sleepScoreChart;
    public SleepEfficiencyChartView sleepEfficiencyChart;
    public SleepDurationChartView sleepDurationChart;
    public SleepPostureChartView sleepPostureChart;

    public SleepRegularityChartView sleepRegularityChart;
    public RespiratoryDisturbanceChartView respiratoryDisturbanceChart;

    public View footerView;

    public View emptyView;
}
