package com.welvetra.recall.android.view.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * viewHolder of recyclerView
 *
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    protected CommonViewHolder() {
        super(null);

    }
}
