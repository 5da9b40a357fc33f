/*
 * A single-layout list adapter: it inflates one layout per row, keeps a per-holder view cache, and
 * leaves filling each row to subclasses. Each row's bound position is stored in its view tag. A
 * click reads that tag back, looks the conversation up in the history activity's own adapter list,
 * and, if the conversation has a non-empty id, returns that id as the activity's result and closes
 * the activity.
 */
package com.smarthome.view.SlideRecyclerView.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.support.ChatHistoryHolder;

import com.smarthome.ai.model.AiConversation;
import com.smarthome.ai.ui.AiChatHistoryActivity;
import com.smarthome.ai.ui.AiConversationAdapter;

import java.util.ArrayList;

import app.history.ChatHistoryHost;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public final int layoutId;
    public final AppCompatActivity activity;
    public final ArrayList<T> items;
    /**
     * onClick casts this to ChatHistoryHolder to reach the history activity, so it has to be of
     * that type.
     */
    public ChatHistoryHost onItemClickListener;

    public BaseRecyclerViewAdapter(AppCompatActivity activity, ArrayList<T> items, int layoutId) {
        this.activity = activity;
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(activity).inflate(layoutId, viewGroup, false);
        // Every row shares the adapter as its click handler; the row is told apart by its tag.
        view.setOnClickListener(this);
        RecyclerViewHolder holder = new RecyclerViewHolder(view);
        // getView depends on this cache being set, so each holder gets it here, before any bind.
        holder.views = new SparseArray<>();
        return holder;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Stores the position as it was at bind time; onClick reads it back with an Integer cast.
        holder.itemView.setTag(position);
        bindViewHolder((RecyclerViewHolder) holder, items.get(position), position);
    }

    public abstract void bindViewHolder(RecyclerViewHolder viewHolder, T model, int position);

    public void setOnItemClickListener(ChatHistoryHost listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public final void onClick(View v) {
        if (onItemClickListener != null) {
            int position = (Integer) v.getTag();
            AiChatHistoryActivity historyActivity = ((ChatHistoryHolder) onItemClickListener).activity;
            AiConversationAdapter conversationAdapter = historyActivity.adapter;
            AiConversation conversation = null;
            // Reads the history activity's adapter conversations, not this adapter's items, and a
            // position outside that list's range leaves conversation null, so nothing happens.
            if (position >= 0 && position < conversationAdapter.conversations.size()) {
                conversation = (AiConversation) conversationAdapter.conversations.get(position);
            }
            // 把所选会话的id返回给调用方并关闭页面
            if (conversation != null && !TextUtils.isEmpty(conversation.id)) {
                Intent intent = new Intent();
                intent.putExtra("extra_conversation_id", conversation.id);
                historyActivity.setResult(AppCompatActivity.RESULT_OK, intent);
                historyActivity.finish();
            }
        }
    }
}
