/*
 * Draws one week row as seven fixed-width cells, each with a day-of-month label and a double ring
 * whose inner part shows the day's sleep score and whose outer part shows its efficiency. Cell and
 * ring sizes are computed from the screen width at construction. WeekPagerAdapter fills items and
 * selectedDate, and each bind rebuilds a cell from them. Missing items get a blank placeholder,
 * the selected day gets a circle background, and the cell matching today gets plain full rings
 * with no click action.
 */
package com.smarthome.home.report;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.compat.AmbientPrefsHolder;

import com.bumptech.glide.d_2;
import com.bumptech.glide.e;
import com.google.android.material.snackbar.a_2;
import com.smarthome.view.DoubleRingView;
import com.welvetra.recall.android.R;

import app.breathing.BreathingViewHolder;
import app.breathing.DayClickListener;
import app.breathing.DayReport;
import app.breathing.LevelStyles;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * WeekPagerAdapter clears and refills this list on each row bind; it may hold fewer than seven
     * entries or none.
     */
    public final ArrayList<DayReport> items = new ArrayList<DayReport>();
    public final Date today;
    public final int cellWidth;
    public final int innerWidth;
    public DayClickListener onDayClickListener;
    /**
     * Copied from the pager's selection; the cell that matches it under d_2.l gets the selected
     * circle.
     */
    public Date selectedDate;

    public DayAdapter(Date today) {
        this.today = today;

        // Sizes are taken once from the screen width and kept in final fields, so they do not
        // follow later width changes. Integer division drops the remainder: an available width of
        // 1000 gives cells of 142, leaving 6 pixels unused.
        int screenW = d_2.a.getResources()
                .getDisplayMetrics().widthPixels;
        int horizontalPadding = e.c(26);
        int availableWidth = screenW - horizontalPadding;

        this.cellWidth = availableWidth / 7;
        this.innerWidth = (this.cellWidth - e.c(7) * 2);
    }
    @Override
    public final int getItemCount() {
        // Always seven cells, even before data arrives; positions without an item go to the
        // placeholder branch below.
        return 7;
    }

    @SuppressLint({"DefaultLocale", "SimpleDateFormat"})
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BreathingViewHolder viewHolder = (BreathingViewHolder) holder;
        
        // Holders are reused, so this branch explicitly clears the text, background, colour and
        // click listener to keep nothing from an earlier bind.
        if (this.items.isEmpty() || position < 0 || position >= this.items.size()) {
            viewHolder.ringView.setInnerRingRatio(1.0f);
            viewHolder.ringView.setInnerRingColor(d_2.a.getColor(R.color.ring_view_unsinged));
            viewHolder.ringView.setOuterRingRatio(1.0f);
            viewHolder.ringView.setOuterRingColor(d_2.a.getColor(R.color.ring_view_unsinged));
            
            viewHolder.textView.setText("");
            viewHolder.textView.setBackground(null);
            viewHolder.textView.setTextColor(d_2.a.getColor(R.color.editButtonTextColor));
            
            viewHolder.itemView.setOnClickListener(null);
            return;
        }
        Date displayDate;
        DayReport item = this.items.get(position);
        displayDate = item.date;
        DateFormat inputFormat = new SimpleDateFormat("d", Locale.getDefault());
        // Both formatters use the timezone stored in the shared prefs rather than the JVM default,
        // so the label and the width choice below agree on which calendar day a date falls on.
        inputFormat.setTimeZone(TimeZone.getTimeZone(AmbientPrefsHolder.ambientPrefs.getDeviceTimezone()));
        String day = inputFormat.format(displayDate);
        viewHolder.textView.setText(day);

        TextView dayTextView = viewHolder.textView;
        ViewGroup.LayoutParams textlp = dayTextView.getLayoutParams();

        SimpleDateFormat dayFormat = new SimpleDateFormat("d", Locale.getDefault());
        dayFormat.setTimeZone(TimeZone.getTimeZone(AmbientPrefsHolder.ambientPrefs.getDeviceTimezone()));

        Date date = item.date;
        String dayDate = dayFormat.format(date);
        int value = Integer.parseInt(dayDate);

        // Days 1 to 9 get an 18 by 18 label and the small selected circle, and days 10 to 31 get
        // 23 by 18 and the larger one; the 5th is narrow and the 15th is wide.
        if (value < 10) {
            textlp.width  = e.c(18);
            textlp.height = e.c(18);
        } else {
            textlp.width  = e.c(23);
            textlp.height = e.c(18);
        }
        dayTextView.setLayoutParams(textlp);

        if (this.selectedDate != null && d_2.l(displayDate, this.selectedDate)) {
            if (value < 10) {
                dayTextView.setBackgroundResource(R.drawable.bg_circle_selected_small);
            } else {
                dayTextView.setBackgroundResource(R.drawable.bg_circle_selected);
            }
            int textColor = d_2.a.getColor(R.color.calendarSelectedTextColor);
            dayTextView.setTextColor(textColor);
        } else {
            // Unselected cells clear the background explicitly, because a recycled holder may
            // still carry the selected circle.
            dayTextView.setBackground(null);
            int textColor = d_2.a.getColor(R.color.editButtonTextColor);
            dayTextView.setTextColor(textColor);
        }

        // The cell that matches today under d_2.k shows full rings in the unsigned colour and has
        // no click action, whatever its report holds.
        if (d_2.k(displayDate, this.today)) {
            viewHolder.ringView.setInnerRingRatio(1.0f);
            viewHolder.ringView.setInnerRingColor(d_2.a.getColor(R.color.ring_view_unsinged));
            viewHolder.ringView.setOuterRingRatio(1.0f);
            viewHolder.ringView.setOuterRingColor(d_2.a.getColor(R.color.ring_view_unsinged));
            viewHolder.itemView.setOnClickListener(null);
        } else {
            int sleepScore = item.sleepScore;
            int markerColor = LevelStyles.getPercentColor(sleepScore);
            int efficiency = item.efficiency;
            int efficiencyColor = LevelStyles.getScoreColor(efficiency);
            // Invalid days, which include missing reports and short manual sessions flagged by
            // WeekPagerAdapter.buildWeekReports, are drawn like empty days but still get the click
            // listener below.
            if (!item.valid) {
                viewHolder.ringView.setInnerRingRatio(1.0f);
                viewHolder.ringView.setInnerRingColor(d_2.a.getColor(R.color.ring_view_unsinged));
                viewHolder.ringView.setOuterRingRatio(1.0f);
                viewHolder.ringView.setOuterRingColor(d_2.a.getColor(R.color.ring_view_unsinged));
            } else {
                // LevelStyles turns the sleep score into the inner ring's ratio and colour, and
                // the efficiency into the outer ring's.
                viewHolder.ringView.setInnerRingRatio(LevelStyles.toFraction(sleepScore));
                viewHolder.ringView.setInnerRingColor(markerColor);
                viewHolder.ringView.setOuterRingRatio(LevelStyles.toProgress(efficiency));
                viewHolder.ringView.setOuterRingColor(efficiencyColor);
            }
            // Every non-today cell with an item gets a listener built from this adapter and its
            // item, whether the item is valid or not.
            viewHolder.itemView.setOnClickListener(new a_2(3, this, item));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_day, parent, false);
        ViewGroup.LayoutParams itemLp = view.getLayoutParams();
        // If the inflated view has no layout params, WRAP_CONTENT params are created so that the
        // fixed cell width can still be applied.
        if (itemLp == null) {
            itemLp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
        itemLp.width = cellWidth;
        view.setLayoutParams(itemLp);

        DoubleRingView ringView = view.findViewById(R.id.ringView);
        ViewGroup.LayoutParams ringLp = ringView.getLayoutParams();
        if (ringLp == null) {
            ringLp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
        // The ring is square at innerWidth, which is the cell width minus e.c(7) on each side.
        ringLp.width  = innerWidth;
        ringLp.height = innerWidth;
        ringView.setLayoutParams(ringLp);

        BreathingViewHolder holder = new BreathingViewHolder(view);
        holder.ringView = view.findViewById(R.id.ringView);
        holder.textView = view.findViewById(R.id.day_of_month);
        return holder;
    }

    /**
     * 供外层 WeekPagerAdapter 调用，用于设置点击事件
     */
    public void setOnDayClickListener(DayClickListener listener) {
        this.onDayClickListener = listener;
    }
}
