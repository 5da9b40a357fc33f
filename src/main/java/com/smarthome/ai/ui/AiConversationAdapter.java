/*
 * Binds each AiConversation to a history row, showing its summary or a dash and its last-active
 * time as relative text. The adapter keeps the list passed in by the history activity, so that
 * activity's in-place updates appear here once notifyDataSetChanged is called.
 */
package com.smarthome.ai.ui;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import app.chat.support.ChatHistoryHolder;

import com.google.android.material.datepicker.d_2;
import com.smarthome.R;
import com.smarthome.ai.model.AiConversation;
import com.smarthome.view.SlideRecyclerView.adapter.BaseRecyclerViewAdapter;
import com.smarthome.view.SlideRecyclerView.adapter.RecyclerViewHolder;

import java.util.ArrayList;

public class AiConversationAdapter
        extends BaseRecyclerViewAdapter<AiConversation> {

    public ChatHistoryHolder itemListener;

    public final ArrayList<AiConversation> conversations;

    public AiConversationAdapter(
            AiChatHistoryActivity context,
            ArrayList<AiConversation> items) {

        super(context, items, R.layout.item_ai_conversation);

        this.conversations = items;
    }

    @Override
    public final void bindViewHolder(
            RecyclerViewHolder holder,
            AiConversation item,
            int position) {

        TextView name = (TextView) holder.getView(R.id.tv_title);
        TextView time = (TextView) holder.getView(R.id.tv_time);

        name.setText(
                TextUtils.isEmpty(item.summary)
                        ? "—"
                        : item.summary
        );

        // A zero or negative timestamp shows nothing; any other is shown relative to now at minute
        // resolution with abbreviated units.
        long ts = item.lastActiveAt;

        time.setText(
                ts <= 0
                        ? ""
                        : DateUtils.getRelativeTimeSpanString(
                        ts,
                        System.currentTimeMillis(),
                        DateUtils.MINUTE_IN_MILLIS,
                        DateUtils.FORMAT_ABBREV_RELATIVE
                )
        );

        View root = holder.getView(R.id.ll_root);

        // The position tag is set on every bind because recycled views move between rows, while
        // the click listener is attached only the first time a view is bound.
        root.setTag(position);

        if (!root.hasOnClickListeners()) {
            root.setOnClickListener(new d_2(this, 10));
        }
    }
}
