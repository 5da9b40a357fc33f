/*
 * RecyclerView adapter skeleton whose create and bind steps are final and hand off to subclasses.
 * onCreateViewHolder gets its holders from newViewHolder, and onBindViewHolder casts each holder
 * to CommonViewHolder and then calls bindItem. Both steps check for the view type TYPE_EMPTY_VIEW
 * before they reach these subclass hooks.
 */
package com.welvetra.recall.android.view.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用的RecyclerView的adapter
 *
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter {

    private static final int TYPE_EMPTY_VIEW = -255;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY_VIEW) {
            parent.getContext();
            throw null;
        } else {
            return newViewHolder();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (super.getItemViewType(position) == TYPE_EMPTY_VIEW) {
            CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
            throw null;
        }
        CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
        bindItem();
    }

    /**
     * 定制新的ViewHolder
     */
    public abstract CommonViewHolder newViewHolder();

    /**
     * 绑定item的数据
     */
    public abstract void bindItem();

    @Override
    public final int getItemCount() {
        return  0;
    }

}
