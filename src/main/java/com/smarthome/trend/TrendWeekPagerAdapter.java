/*
 * Serves one page per week, from startDate's week through the week holding endDate, to the weekly
 * trend pager. A bind uses the adapter's position cache if filled, or shows the loading footer if
 * that position is already marked. Otherwise it marks the position and turns the page's Monday
 * into the repository's week index. It then either passes stored data or a string resource to a
 * c1_2 callback, or flags the index and submits a ReportLoadTask to the repository's executor.
 */
package com.smarthome.trend;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.c1_2;

import trend.chart.axis.ChartMode;
import trend.chart.axis.RespiratoryPeriod;
import trend.chart.axis.ScoreChartMode;
import trend.chart.axis.SleepDurationPeriod;
import trend.chart.axis.SleepPosturePeriod;
import trend.chart.axis.SleepScorePeriod;
import trend.chart.axis.SummaryMode;

import com.engagelab.privates.R;

import java.util.Calendar;
import java.util.Date;

import app.sleep.ClickHandler;
import app.breathing.ReportLoadTask;
import app.calendar.state.MonthComponents;
import app.calendar.state.ScoreSeries;
import app.calendar.state.TrendViewHolder;
import app.update.CalendarUtils;

public class TrendWeekPagerAdapter extends RecyclerView.Adapter<TrendViewHolder> {
    public TrendWeekFragment fragment;
    public ScoreSeries repository;
    public SparseArray<MonthComponents> dataCache;
    public SparseArray<Boolean> loadingFlags;

    public Calendar startDate;
    public Calendar endDate;

    /**
     * Adds position weeks to startDate, then sets Monday within that Calendar week and clears the
     * time; from a Monday-midnight start, position 3 gives the Monday three weeks later.
     */
    public final Date getPageDate(int position) {
        Calendar date = CalendarUtils.newCalendar();
        date.setTime(startDate.getTime());
        date.add(Calendar.WEEK_OF_YEAR, position);
        date.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        return date.getTime();
    }

    /**
     * Puts the summary and all six charts in week mode with their own field of data, then shows
     * the content view and hides the loading and empty views.
     */
    public static void bindWeekData(TrendViewHolder holder, MonthComponents data) {
        holder.summaryView.setMode(SummaryMode.WEEK);
        holder.summaryView.setData(data.cache);

        holder.sleepScoreChart.setChartMode(ScoreChartMode.WEEK);
        holder.sleepScoreChart.setData(data.loader);

        holder.sleepEfficiencyChart.setChartMode(SleepScorePeriod.WEEK);
        holder.sleepEfficiencyChart.setData(data.binder);

        holder.sleepDurationChart.setChartMode(SleepDurationPeriod.WEEK);
        holder.sleepDurationChart.setData(data.presenter);

        holder.sleepPostureChart.setChartMode(SleepPosturePeriod.WEEK);
        holder.sleepPostureChart.setData(data.adapter);

        holder.sleepRegularityChart.setChartMode(ChartMode.WEEK);
        holder.sleepRegularityChart.setData(data.data);

        holder.respiratoryDisturbanceChart.setChartMode(RespiratoryPeriod.WEEK);
        holder.respiratoryDisturbanceChart.setData(data.state);

        holder.headerView.setVisibility(View.VISIBLE);
        holder.footerView.setVisibility(View.GONE);
        holder.emptyView.setVisibility(View.GONE);
    }

    @Override
    public final TrendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558616, parent, false);
        TrendViewHolder holder = new TrendViewHolder(view);

        holder.headerView = view.findViewById(R.id.content_view);
        holder.footerView = view.findViewById(R.id.footer_view);
        holder.emptyView = view.findViewById(R.id.empty_view);
        View fixedHeader = view.findViewById(R.id.fixed_header_card);

        holder.summaryView = view.findViewById(R.id.summary_view);
        holder.sleepScoreChart = view.findViewById(R.id.sleep_score_chart);
        holder.sleepEfficiencyChart = view.findViewById(R.id.sleep_efficiency_chart);
        holder.sleepDurationChart = view.findViewById(R.id.sleep_duration_chart);
        holder.sleepPostureChart = view.findViewById(R.id.sleep_posture_chart);
        holder.sleepRegularityChart = view.findViewById(R.id.sleep_regularity_chart);
        holder.respiratoryDisturbanceChart = view.findViewById(R.id.respiratory_disturbance_chart);

        fixedHeader.setOnClickListener(new ClickHandler(holder, 4));
        return holder;
    }

    @Override
    public final void onBindViewHolder(TrendViewHolder holder, int position) {
        MonthComponents cachedData = dataCache.get(position);
        if (cachedData != null) {
            bindWeekData(holder, cachedData);
            return;
        }

        // A load for this position was already started, so only the loading footer is shown.
        if (loadingFlags.get(position, false)) {
            holder.footerView.setVisibility(View.VISIBLE);
            holder.headerView.setVisibility(View.GONE);
            holder.emptyView.setVisibility(View.GONE);
            return;
        }

        // Marking before any lookup keeps a rebind during the request, such as one from the
        // offscreen limit, from reaching the repository again.
        loadingFlags.put(position, true);
        holder.footerView.setVisibility(View.VISIBLE);
        holder.headerView.setVisibility(View.GONE);
        holder.emptyView.setVisibility(View.GONE);

        Date targetDate = getPageDate(position);
        c1_2 callback = new c1_2(this, position, holder, 3);

        // The repository keys its cache by whole weeks since its own base date
        Calendar baseDate = CalendarUtils.newCalendar();
        baseDate.set(2023, Calendar.JANUARY, 2, 0, 0, 0);
        baseDate.set(Calendar.MILLISECOND, 0);
        Calendar targetCal = CalendarUtils.newCalendar();
        targetCal.setTime(targetDate);
        int index = (int) ((targetCal.getTimeInMillis() + targetCal.get(Calendar.ZONE_OFFSET) + targetCal.get(Calendar.DST_OFFSET)
                - baseDate.getTimeInMillis() - baseDate.get(Calendar.ZONE_OFFSET) - baseDate.get(Calendar.DST_OFFSET)) / (7 * 24 * 60 * 60 * 1000L));

        MonthComponents storedData = (MonthComponents) repository.cache.get(index);
        if (storedData != null) {
            callback.d(storedData);
            return;
        }

        // The repository has this week index flagged, so the callback receives a string resource
        // and no task is submitted.
        if ((Boolean) repository.loadingFlags.get(index, Boolean.FALSE)) {
            callback.c(com.bumptech.glide.d_2.a.getString(2131951979));
            return;
        }

        // The index is flagged before execute so a later bind for the same week takes the branch
        // above.
        repository.loadingFlags.put(index, Boolean.TRUE);
        ReportLoadTask task = new ReportLoadTask(repository, targetDate, index, callback, 2);
        repository.executor.execute(task);
    }

    @Override
    public final int getItemCount() {
        // Uses the same offset-adjusted difference as the week index; integer division drops a
        // partial week and the + 1 adds the week holding endDate, e.g. 10 days after startDate
        // gives 10 / 7 = 1, plus 1, so 2 pages.
        long diffMs = endDate.getTimeInMillis() + endDate.get(Calendar.ZONE_OFFSET) + endDate.get(Calendar.DST_OFFSET)
                - startDate.getTimeInMillis() - startDate.get(Calendar.ZONE_OFFSET) - startDate.get(Calendar.DST_OFFSET);
        return (int) (diffMs / (7 * 24 * 60 * 60 * 1000L)) + 1;
    }
}
