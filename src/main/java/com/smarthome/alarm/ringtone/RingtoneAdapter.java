/*
 * Shows ringtone rows in a RecyclerView, each with a name, a check mark and a bottom divider. The
 * check mark follows each item's isSelected flag, which RingtoneSelectionActivity sets on the list
 * it shares with this adapter.
 */
package com.smarthome.alarm.ringtone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adapters.SelectionClickListener;

import androidx.recyclerview.widget.RecyclerView;

import com.smarthome.R;

import java.util.ArrayList;
import java.util.List;

import ringtone.RingtoneItem;
import ringtone.RingtoneViewHolder;

public class RingtoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * This is the same list object the activity keeps as ringtones, so flags it changes appear on
   * the next bind.
   */
  public ArrayList<RingtoneItem> items;
  public int selectedPosition = 0;
  public RingtoneSelectionActivity activity;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
    RingtoneViewHolder viewHolder = (RingtoneViewHolder) holder;
    // An empty payload list means a full rebind. A "selection_changed" payload refreshes only the
    // check mark and leaves the name and divider as they are.
    if (payloads.isEmpty()) {
      bindItem(viewHolder, position);
      return;
    }
    for (Object payload : payloads) {
      if ("selection_changed".equals(payload)) {
        RingtoneItem item = items.get(position);
        if (item.isSelected()) {
          viewHolder.imageView.setVisibility(View.VISIBLE);
        } else {
          viewHolder.imageView.setVisibility(View.GONE);
        }
      }
    }
  }

  /** 统一处理 item 绑定逻辑 */
  public void bindItem(RingtoneViewHolder viewHolder, int position) {
    // The click listener is rebuilt on every bind because it captures the position, and a recycled
    // holder may now sit at a different one.
    RingtoneItem item = items.get(position);

    // 名称
    viewHolder.textView.setText(item.getName());

    // 选中状态
    if (item.isSelected()) {
      viewHolder.imageView.setVisibility(View.VISIBLE);
    } else {
      viewHolder.imageView.setVisibility(View.GONE);
    }

    // 最后一项隐藏分隔线
    if (position == getItemCount() - 1) {
      // Only the final row hides its divider. With 5 items, position 4 hides it and positions 0 to
      // 3 show it.
      viewHolder.rootView.setVisibility(View.GONE);
    } else {
      viewHolder.rootView.setVisibility(View.VISIBLE);
    }

    // 点击切换选中项并刷新
    viewHolder.itemView.setOnClickListener(new SelectionClickListener(this, position, 1, item));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindItem((RingtoneViewHolder) holder, position);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row itself. The three child views are
    // looked up once so that bindItem needs no findViewById.
    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_ringtone_item, parent, false);
    RingtoneViewHolder ringtoneViewHolder = new RingtoneViewHolder(itemView);
    ringtoneViewHolder.textView = itemView.findViewById(R.id.text_name);
    ringtoneViewHolder.imageView = itemView.findViewById(R.id.image_select);
    ringtoneViewHolder.rootView = itemView.findViewById(R.id.bottomDivider);

    return ringtoneViewHolder;
  }
}
