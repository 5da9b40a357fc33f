package com.smarthome.home;

import androidx.recyclerview.widget.RecyclerView;

import com.smarthome.home.viewholder.SleepReportViewHolder;
import com.smarthome.main.HomeFragment;

/** The Home report cards as the list shows them now. */
public final class HomeCards {
    private HomeCards() {
    }

    /** The card of that holder class the list shows now, or null. */
    public static <T extends RecyclerView.ViewHolder> T card(HomeFragment home, Class<T> type) {
        RecyclerView list = home.binding.listView;
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (type.isInstance(holder)) {
                return type.cast(holder);
            }
        }
        return null;
    }

    /** The report card's score: the night's, "--" without one, "" before the list is bound. */
    public static String score(HomeFragment home) {
        SleepReportViewHolder report = card(home, SleepReportViewHolder.class);
        return report == null ? "" : report.binding.score.getText().toString();
    }
}
