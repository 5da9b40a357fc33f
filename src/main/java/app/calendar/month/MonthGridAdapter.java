/*
 * Binds a month's CalendarDay list to day cells. onCreateViewHolder inflates item_day and stores
 * its ring and text views on the holder. onBindViewHolder hides cells outside the month, writes
 * the day number, fills the two rings from score and efficiency or paints both full in the empty
 * colour, and enables clicks only for days not after todayDate.
 */
package app.calendar.month;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.breathing.LevelStyles;
import app.test.oqc.ActionClickListener;

import com.smarthome.home.report.month.CalendarActivity;
import com.welvetra.sleepal.android.R;

import java.util.Calendar;
import java.util.List;

/**
 * The day grid of a month page: each cell shows the day of month over its score and efficiency
 * rings (empty rings without a report). Cells outside the month are left blank; a day of the month
 * up to today is picked with a click (ActionClickListener kind 2).
 */
public final class MonthGridAdapter extends RecyclerView.Adapter<MonthDayHolder> {
    public final CalendarActivity activity;
    public List<CalendarDay> days;

    public MonthGridAdapter(CalendarActivity activity, List<CalendarDay> days) {
        this.activity = activity;
        this.days = days;
    }

    @Override
    public MonthDayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day, parent, false);
        MonthDayHolder holder = new MonthDayHolder(this, view);
        holder.ringView = view.findViewById(R.id.ringView);
        holder.textView = view.findViewById(R.id.day_of_month);
        return holder;
    }

    @Override
    public void onBindViewHolder(MonthDayHolder holder, int position) {
        CalendarDay day = days.get(position);
        // Holders are recycled, so the listener is cleared here; a cell reused from an in-month
        // day would otherwise stay clickable while hidden.
        if (!day.inMonth) {
            holder.itemView.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        // Cloned from todayDate so the day number is read with that calendar's time zone and
        // settings without changing todayDate itself.
        Calendar calendar = (Calendar) activity.todayDate.clone();
        calendar.setTime(day.date);
        holder.textView.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        int empty = activity.getColor(R.color.ring_view_unsinged);
        if (day.hasReport) {
            holder.ringView.setInnerRingRatio(LevelStyles.toFraction(day.sleepScore));
            holder.ringView.setInnerRingColor(LevelStyles.getPercentColor(day.sleepScore));
            holder.ringView.setOuterRingRatio(LevelStyles.toProgress(day.efficiency));
            holder.ringView.setOuterRingColor(LevelStyles.getScoreColor(day.efficiency));
        } else {
            // Without a report, both rings are drawn full (ratio 1.0) in the empty colour,
            // replacing any values a recycled holder still shows.
            holder.ringView.setInnerRingRatio(1.0f);
            holder.ringView.setInnerRingColor(empty);
            holder.ringView.setOuterRingRatio(1.0f);
            holder.ringView.setOuterRingColor(empty);
        }
        // A cell is clickable when its midnight is at or before todayDate's instant; later days
        // get a null listener so recycled holders lose old clicks.
        if (day.date.getTime() <= activity.todayDate.getTimeInMillis()) {
            holder.itemView.setOnClickListener(new ActionClickListener(2, holder, day));
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return days == null ? 0 : days.size();
    }
}
