/*
 * Shows the user's AI conversation history in a SlideRecyclerView, with an empty view when there
 * is none. When a server region is known, creation starts a background callable. If a login token
 * exists, it also fetches conversations through AiChatApi. Both results go to the same
 * TargetModeConsumer on the main thread. updateConversations replaces the adapter's list contents
 * and toggles the empty view, and onDestroy disposes of pending work.
 */
package com.smarthome.ai.ui;

import app.callbacks.MultiModeConsumer;
import app.callbacks.ResultConsumer;
import app.callbacks.TargetModeConsumer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.callback3.RegionHelper;
import app.callback3.ServerRegion;
import app.chat.support.ChatHistoryHolder;
import app.chat.support.HistoryClickListener;
import app.compat.AmbientPrefsHolder;
import app.compat.PrefsStore;

import com.smarthome.R;
import com.smarthome.ai.model.AiConversation;
import com.smarthome.ai.net.AiChatApi;
import com.smarthome.base.BaseActivity;
import com.smarthome.view.SlideRecyclerView.SlideRecyclerView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * AI 对话历史列表 Activity
 */
public class AiChatHistoryActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * The adapter is handed this same list object, so changes made through adapter.conversations
     * also change this field.
     */
    public final ArrayList<AiConversation> conversations = new ArrayList<>();

    public AiConversationAdapter adapter;

    public TextView emptyView;

    public SlideRecyclerView historyList;

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ai_history);

        ((ImageView) findViewById(R.id.btn_back))
                .setOnClickListener(new HistoryClickListener(this, 0));

        ((ImageView) findViewById(R.id.btn_add))
                .setOnClickListener(new HistoryClickListener(this, 1));

        historyList = findViewById(R.id.rv_history);
        emptyView   = findViewById(R.id.tv_empty);

        historyList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AiConversationAdapter(this, conversations);

        // Two separate ChatHistoryHolder instances serve the item clicks and the adapter's
        // itemListener.
        adapter.setOnItemClickListener(new ChatHistoryHolder(this));
        adapter.itemListener = new ChatHistoryHolder(this);

        historyList.setAdapter(adapter);

        PrefsStore prefs = AmbientPrefsHolder.ambientPrefs;
        long uid = prefs.getUid();
        ServerRegion region = RegionHelper.getCurrentRegion();

        // Without a region the callable is skipped and the empty view shows at once.
        if (region != null) {
            disposables.add(
                    Single.fromCallable(new androidx.camera.core.impl.utils.futures.f_2(this, uid, region, 2))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new TargetModeConsumer(this, 2),
                                    new ResultConsumer(7)
                            )
            );
        } else {
            updateConversations(Collections.emptyList());
        }

        // The remote fetch below needs a login token; without one, only the region-based load
        // runs, if there is one.
        if (TextUtils.isEmpty(prefs.getLoginToken())) {
            return;
        }

        long remoteUid = prefs.getUid();
        ServerRegion remoteRegion = RegionHelper.getCurrentRegion();

        disposables.add(
                AiChatApi.listConversations(remoteUid)
                        .subscribeOn(Schedulers.io())
                        .doOnNext(new MultiModeConsumer(this, remoteUid, remoteRegion))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new TargetModeConsumer(this, 2),
                                new ResultConsumer(7)
                        )
        );
    }

    @Override
    public final void onDestroy() {
        // clear disposes of both loads, so their consumers never reach the destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    public final void updateConversations(List<AiConversation> list) {
        if (list == null || list.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            historyList.setVisibility(View.VISIBLE);
        }

        // The list is cleared and refilled in place so the adapter keeps the same list object; a
        // null input leaves it empty, and notifyDataSetChanged then rebinds every row.
        adapter.conversations.clear();

        if (list != null) {
            adapter.conversations.addAll(list);
        }

        adapter.notifyDataSetChanged();
    }
}
