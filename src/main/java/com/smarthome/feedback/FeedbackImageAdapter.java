/*
 * Grid adapter for feedback images that shows each chosen image, followed by one add-image
 * placeholder while there are fewer than nine. View type 0 selects the image layout and holder,
 * and type 1 selects the placeholder. Binding gives each image's icon a click listener carrying
 * that image's position and this adapter, and gives the placeholder a listener holding this
 * adapter. The image list is kept by reference, so it is the same list object the caller passed
 * in.
 */
package com.smarthome.feedback;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.d_2;
import com.welvetra.recall.android.R;

import java.util.ArrayList;

import app.provisioning.ui.MultiActionClickListener;

import app.feedback.FeedbackActivityRef;
import app.feedback.ImageViewHolder;
import app.feedback.PlaceholderViewHolder;

public class FeedbackImageAdapter extends RecyclerView.Adapter {

    /**
     * 图片列表。
     */
    public final ArrayList<Uri> images;

    /**
     * 回调。
     */
    public final FeedbackActivityRef listener;

    /**
     * Stores the list as given; the form activity passes its holder's list, so both work on the
     * same images.
     */
    public FeedbackImageAdapter(ArrayList<Uri> images, FeedbackActivityRef listener) {
        this.images = images;
        this.listener = listener;
    }

    /**
     * 图片少于 9 张时添加一个占位项
     */
    @Override
    public final int getItemCount() {
        // For example, 3 images give 4 items with the last one the placeholder; 9 images give 9
        // items, so there is no add slot once full.
        return images.size() < 9 ? images.size() + 1 : images.size();
    }

    /**
     * 确定在指定位置显示的视图类型。
     * 照片使用类型 0，占位符按钮使用类型 1。
     * @param position The position of the item.
     */
    @Override
    public final int getItemViewType(int position) {
        // Any position at or past the list size is the placeholder; it only exists at index
        // images.size() when there are fewer than nine images.
        return (position < images.size()) ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder ivh = (ImageViewHolder) holder;
            // Image holders are only bound at positions below images.size(), so this get stays in
            // range.
            Uri uri = images.get(position);

            ivh.thumbnail.setImageURI(uri);

            // The listener captures this bind's position, the index 1 and this adapter.
            MultiActionClickListener action = new MultiActionClickListener(position,1, FeedbackImageAdapter.this);
            ivh.icon.setOnClickListener(action);
        } else if (holder instanceof PlaceholderViewHolder) {
            // 设置占位符按钮的监听器
            holder.itemView.setOnClickListener(new d_2(FeedbackImageAdapter.this,23));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // 根据 viewType 返回对应的 ViewHolder
        if (viewType == 0) {
            // 图片项 (Image item)
            View view = inflater.inflate(R.layout.item_feedback_image, parent, false);
            return new ImageViewHolder(view);
        } else {
            // 占位符项 (Placeholder item)
            View view = inflater.inflate(R.layout.item_feedback_add_image, parent, false);
            return new PlaceholderViewHolder(view);
        }
    }

}
