/*
 * Holds the row, icon and title views for one option row in a RecyclerView list.
 */
package app.sleep.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 列表项的 ViewHolder
 */
public final class OptionViewHolder extends RecyclerView.ViewHolder {

    /**
     * 选项行布局根视图
     */
    public View rowView;

    /**
     * 选项图标
     */
    public ImageView iconView;

    /**
     * 选项标题文本
     */
    public TextView titleView;

    /**
     * 构造方法。
     *
     * @param itemView 列表项视图
     */
    public OptionViewHolder(View itemView) {
        // The three view fields are not assigned in the constructor, so they stay null until set
        // from outside.
        super(itemView);
    }
}
