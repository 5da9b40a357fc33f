/*
 * Shows a list of OptionItem entries in a RecyclerView, each row holding a name and a selection
 * icon. onCreateViewHolder caches the name, icon and row views in an OptionViewHolder. bindItem
 * fills them and attaches a SelectionClickListener that carries the adapter, the position and the
 * item. A payload bind with "selection_changed" refreshes only the icon, so a selection change can
 * go through notifyItemChanged with that payload without rebinding the text.
 */
package com.smarthome.sleep;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SelectionClickListener;

import app.sleep.callbacks.OptionItem;
import app.sleep.callbacks.OptionViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SleepAidSoundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list whose elements are cast to OptionItem on every read; it must be set before the
     * adapter is attached, since getItemCount dereferences it.
     */
    public ArrayList soundItems;
    public SleepAidSoundListActivity listActivity;
    public int selectedPosition;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sleep_aid_sound_item, parent, false);
        OptionViewHolder holder = new OptionViewHolder(view);
        holder.titleView = (TextView) view.findViewById(R.id.tx_sound_name);
        holder.iconView = (ImageView) view.findViewById(R.id.iv_timeSelect);
        holder.rowView = view.findViewById(R.id.view10);
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((OptionViewHolder) holder,position);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind; any payload other than selection_changed is
        // ignored and leaves the row untouched.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);  // full bind
        } else {
            OptionViewHolder optionHolder=(OptionViewHolder) holder;
            for (Object payload : payloads) {
                if ("selection_changed".equals(payload))
                {
                    // Reads the item's current selected flag, so the list must be updated before
                    // the payload notification is sent.
                    if(((OptionItem)soundItems.get(position)).selected)
                        // Just update the selected state — don't touch anything else
                        optionHolder.iconView.setVisibility(View.VISIBLE);
                    else
                        optionHolder.iconView.setVisibility(View.GONE);
                }

            }
        }
    }

    public final void bindItem(@NonNull OptionViewHolder holder, int position)
    {
        // The switch below needs a non-null item.key, because switching on a null String throws
        // NullPointerException.
        OptionItem item = (OptionItem) soundItems.get(position);
        Context context = holder.itemView.getContext();
        // Built-in sound keys map to localized names; others use the item's own name
        String soundName;
        switch (item.key) {
            case "0000":
                soundName = context.getString(2131952577);
                break;
            case "0001":
                soundName = context.getString(2131951711);
                break;
            case "0002":
                soundName = context.getString(2131951715);
                break;
            case "0003":
                soundName = context.getString(2131951716);
                break;
            case "0004":
                soundName = context.getString(2131951712);
                break;
            case "0005":
                soundName = context.getString(2131951710);
                break;
            case "0006":
                soundName = context.getString(2131951714);
                break;
            case "0007":
            // Keys 0007 and 0010 share one string, as do 0008 and 0011.
            case "0010":
                soundName = context.getString(2131951713);
                break;
            case "0008":
            case "0011":
                soundName = context.getString(2131951709);
                break;
            default:
                // Any key not listed uses item.label as given.
                soundName = item.label;
                break;
        }
        holder.titleView.setText(soundName);
        if(item.selected) holder.iconView.setVisibility(View.VISIBLE);
        else holder.iconView.setVisibility(View.GONE);

        int rowViewVisibility = View.VISIBLE;
        // rowView is hidden only at the last position; with five items, position 4 gets GONE and
        // positions 0 to 3 get VISIBLE.
        if(position == soundItems.size() - 1) rowViewVisibility = View.GONE;
        holder.rowView.setVisibility(rowViewVisibility);

        // A new listener is made on each bind and captures that bind's position and item; a row
        // that moves without being rebound keeps its old values.
        holder.itemView.setOnClickListener(new SelectionClickListener(this,position,3, item));
    }

    @Override
    public final int getItemCount() {
        return soundItems.size();
    }
}
