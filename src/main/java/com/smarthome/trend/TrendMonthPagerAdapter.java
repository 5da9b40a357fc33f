/*
 * Serves one page per calendar month, from startDate's month through endDate's, to the monthly
 * trend pager. Binding a page first gives its six charts the page month. It then binds from the
 * adapter's position cache if filled, or shows the loading footer if a load for that position is
 * already marked. Otherwise it marks the position and converts the page to the repository's month
 * index. From there it either passes stored data or a string resource to a c1_2 callback, or flags
 * the index and submits a ReportLoadTask to the repository's executor.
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
import app.calendar.state.TrendStatistics;
import app.calendar.state.TrendViewHolder;
import app.update.CalendarUtils;

public class TrendMonthPagerAdapter extends RecyclerView.Adapter<TrendViewHolder> {
    public TrendMonthFragment fragment;
    public TrendStatistics repository;
    public SparseArray<MonthComponents> dataCache;
    /**
     * Positions whose load has already been started; a rebind of such a position shows the footer
     * instead of requesting again.
     */
    public SparseArray<Boolean> loadingFlags;

    public Calendar startDate;
    public Calendar endDate;

    /**
     * Copies startDate, adds position months and snaps to midnight on the 1st; Calendar.add
     * carries into the year, so position 13 gives February of the year after startDate's.
     */
    public final Date getPageDate(int position) {
        Calendar date = CalendarUtils.newCalendar();
        date.setTime(startDate.getTime());
        date.add(Calendar.MONTH, position);
        date.set(Calendar.DAY_OF_MONTH, 1);
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        return date.getTime();
    }

    /**
     * Puts the summary and all six charts in month mode and hands each its own field of data, then
     * shows the content view and hides the loading and empty views.
     */
    public static void bindMonthData(TrendViewHolder holder, MonthComponents data) {
        holder.summaryView.setMode(SummaryMode.MONTH);
        holder.summaryView.setData(data.cache);

        holder.sleepScoreChart.setChartMode(ScoreChartMode.MONTH);
        holder.sleepScoreChart.setData(data.loader);

        holder.sleepEfficiencyChart.setChartMode(SleepScorePeriod.MONTH);
        holder.sleepEfficiencyChart.setData(data.binder);

        holder.sleepDurationChart.setChartMode(SleepDurationPeriod.MONTH);
        holder.sleepDurationChart.setData(data.presenter);

        holder.sleepPostureChart.setChartMode(SleepPosturePeriod.MONTH);
        holder.sleepPostureChart.setData(data.adapter);

        holder.sleepRegularityChart.setChartMode(ChartMode.MONTH);
        holder.sleepRegularityChart.setData(data.data);

        holder.respiratoryDisturbanceChart.setChartMode(RespiratoryPeriod.MONTH);
        holder.respiratoryDisturbanceChart.setData(data.state);

        holder.headerView.setVisibility(View.VISIBLE);
        holder.footerView.setVisibility(View.GONE);
        holder.emptyView.setVisibility(View.GONE);
    }

    @Override
    public final TrendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558614, parent, false);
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

        fixedHeader.setOnClickListener(new ClickHandler(holder, 3));
        return holder;
    }

    @Override
    public final void onBindViewHolder(TrendViewHolder holder, int position) {
        // Charts get the page month before any data, on the cached and loading paths alike.
        Calendar pageCal = CalendarUtils.newCalendar();
        pageCal.setTime(getPageDate(position));

        holder.sleepScoreChart.setCurrentMonth(pageCal);
        holder.sleepEfficiencyChart.setCurrentMonth(pageCal);
        holder.sleepDurationChart.setCurrentMonth(pageCal);
        holder.sleepPostureChart.setCurrentMonth(pageCal);
        holder.sleepRegularityChart.setCurrentMonth(pageCal);
        holder.respiratoryDisturbanceChart.setCurrentMonth(pageCal);

        MonthComponents cachedData = dataCache.get(position);
        if (cachedData != null) {
            bindMonthData(holder, cachedData);
            return;
        }

        if (loadingFlags.get(position, false)) {
            holder.footerView.setVisibility(View.VISIBLE);
            holder.headerView.setVisibility(View.GONE);
            holder.emptyView.setVisibility(View.GONE);
            return;
        }

        // The flag is set before any lookup, so a rebind while the request is outstanding, such as
        // one caused by the offscreen limit, returns early above.
        loadingFlags.put(position, true);
        holder.footerView.setVisibility(View.VISIBLE);
        holder.headerView.setVisibility(View.GONE);
        holder.emptyView.setVisibility(View.GONE);

        Date targetDate = getPageDate(position);
        c1_2 callback = new c1_2(this, position, holder, 2);

        // The repository keys its cache by months since its own base date
        Calendar baseDate = CalendarUtils.newCalendar();
        baseDate.set(2023, Calendar.JANUARY, 2, 0, 0, 0);
        baseDate.set(Calendar.MILLISECOND, 0);
        Calendar targetCal = CalendarUtils.newCalendar();
        targetCal.setTime(targetDate);
        int index = (targetCal.get(Calendar.YEAR) - baseDate.get(Calendar.YEAR)) * 12;
        index += targetCal.get(Calendar.MONTH) - baseDate.get(Calendar.MONTH);

        MonthComponents storedData = (MonthComponents) repository.reportCache.get(index);
        // The repository already holds this month, so no task is started.
        if (storedData != null) {
            callback.d(storedData);
            return;
        }

        // The repository has this index flagged, so the callback receives a string resource and
        // nothing new is submitted.
        if ((Boolean) repository.chartCache.get(index, Boolean.FALSE)) {
            callback.c(com.bumptech.glide.d_2.a.getString(2131951979));
            return;
        }

        // Flag the index before submitting so any later bind for the same month takes the branch
        // above.
        repository.chartCache.put(index, Boolean.TRUE);
        ReportLoadTask task = new ReportLoadTask(repository, targetDate, index, callback, 1);
        repository.executor.execute(task);
    }

    @Override
    public final int getItemCount() {
        // Counts calendar months and ignores days: if endDate falls in March of the year after
        // startDate, 1 * 12 + 2 = 14, plus 1 for the first month, gives 15 pages.
        int months = (endDate.get(Calendar.YEAR) - startDate.get(Calendar.YEAR)) * 12;
        months += endDate.get(Calendar.MONTH) - startDate.get(Calendar.MONTH);
        return months + 1;
    }
}
