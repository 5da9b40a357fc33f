/*
 * Holds the binding of a snore detection card in a public field assigned after construction; the
 * class contains no binding logic.
 */
package com.smarthome.home.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvetra.sleepal.android.databinding.ItemSnoreDetectionBinding;

public class SleepSnoreDetectionViewHolder extends RecyclerView.ViewHolder {
    public static final int unset = 0;
    public ItemSnoreDetectionBinding binding;

    public SleepSnoreDetectionViewHolder(View itemView) {
        super(itemView);
    }
}
