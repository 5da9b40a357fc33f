/*
 * Row holder that caches findViewById results by id in a SparseArray, which has to be assigned
 * before getView is called.
 */
package com.smarthome.view.SlideRecyclerView.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {


    public SparseArray views;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * A lookup that finds no view stores null, so it repeats on each call.
     */
    public final View getView(int id) {
        SparseArray viewArray = this.views;
        View view = (View) viewArray.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            viewArray.put(id, view);
        }
        return view;
    }


}
