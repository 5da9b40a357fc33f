/*
 * Wraps a list row view and keeps a DataErrorClickListener set through
 * setOnDataErrorClickListener, which replaces any earlier one.
 */
package com.smarthome.home.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.DataErrorClickListener;

public class DataErrorViewHolder extends RecyclerView.ViewHolder {
    public DataErrorClickListener clickListener;

    public void setOnDataErrorClickListener(DataErrorClickListener cb) {
        this.clickListener = cb;
    }

    public DataErrorViewHolder(View itemView) {
        super(itemView);
    }
}
