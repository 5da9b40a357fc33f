/*
 * RecyclerView view holder that only wraps the item view; CommonAdapter casts every holder it
 * binds to this type.
 */
package com.welvetra.recall.android.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * viewHolder of recyclerView
 *
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    protected CommonViewHolder(View itemView) {
        super(itemView);

    }
}
