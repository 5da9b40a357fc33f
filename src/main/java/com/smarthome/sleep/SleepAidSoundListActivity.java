/*
 * Lists the sleep-aid sounds, marks the one now in use and, on back, writes a changed choice as a
 * string property. onCreate makes one empty list that the activity holds as sounds and the adapter
 * as soundItems, attaches the RecyclerView and asks for the data through ActionSender.doAction
 * with a SleepAidSoundListCallback. parseSounds turns a JSON reply into OptionItems with a random
 * entry first. applySounds fills the shared list and moves the mark to the "current_code" intent
 * extra. saveSelection compares selectedCode with initialCode and sends a write only when they
 * differ.
 */
package com.smarthome.sleep;

import app.ActivityHelper;

import app.callbacks.ActionSender;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e;
import com.google.android.material.datepicker.d_2;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.spec.bean.SetPropertiesRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sleep.callbacks.SleepAidSoundListCallback;
import app.sleep.callbacks.ActivityResponseHandler;
import app.sleep.callbacks.OptionItem;

public class SleepAidSoundListActivity extends AppCompatActivity {
    public RecyclerView soundList;
    public SleepAidSoundAdapter soundAdapter;
    /**
     * Same object as the adapter's soundItems, so filling it in applySounds changes what the list
     * shows without handing the adapter a new list.
     */
    public ArrayList sounds;
    public MediaPlayer mediaPlayer;
    public ImageView helpIcon;
    /**
     * Set together with initialCode by applySounds when the current code is found in the list;
     * while it is null, saveSelection only finishes.
     */
    public String selectedCode;
    public String initialCode;

    public static void showHint(SleepAidSoundListActivity activity) {
        t0_2.k(2131952408);
    }

    /**
     * Each element needs string fields "sound_code" and "sound_name", or JSONException is thrown.
     * Example: one element with code "0001" gives two items, the random "0000" entry at 0 and
     * "0001" at 1. An empty array gives the random entry alone.
     */
    public static ArrayList parseSounds(SleepAidSoundListActivity activity, String json) throws JSONException {
        ArrayList list = new ArrayList<>();
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            JSONObject jsonObject = array.getJSONObject(i);
            String code = jsonObject.getString("sound_code");
            String name = jsonObject.getString("sound_name");
            list.add(new OptionItem(code, name));
        }
        // The random entry always comes first
        list.add(0, new OptionItem("0000", "random sound"));
        return list;
    }

    public static void applySounds(SleepAidSoundListActivity activity, ArrayList list) {
        activity.sounds.clear();
        activity.sounds.addAll(list);
        // Guards an index past the end. With the default position 0, the first item, the random
        // entry, is marked.
        if (activity.soundAdapter.selectedPosition < activity.sounds.size()) {
            ((OptionItem) activity.sounds.get(activity.soundAdapter.selectedPosition)).selected = true;
        }
        activity.soundAdapter.notifyDataSetChanged();
        String currentCode = activity.getIntent().getStringExtra("current_code");
        // With no extra, or with no key matching it in the loop below (the first match wins), the
        // mark stays where it was and selectedCode is not set here.
        if (currentCode == null) {
            return;
        }
        int index = -1;
        for (int i = 0; i < activity.sounds.size(); i++) {
            if (((OptionItem) activity.sounds.get(i)).key.equals(currentCode)) {
                activity.selectedCode = currentCode;
                activity.initialCode = currentCode;
                index = i;
                break;
            }
        }
        if (index >= 0 && index < activity.sounds.size()) {
            SleepAidSoundAdapter adapter = activity.soundAdapter;
            ArrayList items = adapter.soundItems;
            if (index < items.size()) {
                // Move the selection mark to the current sound
                ((OptionItem) items.get(adapter.selectedPosition)).selected = false;
                // The payload lets the adapter rebind only the two changed rows. For example, a
                // current code at index 3 unmarks row 0 and marks row 3.
                adapter.notifyItemChanged(adapter.selectedPosition, "selection_changed");
                adapter.selectedPosition = index;
                ((OptionItem) items.get(index)).selected = true;
                adapter.notifyItemChanged(index, "selection_changed");
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_aid_sound_list);
        ActivityHelper.setupStatusBar(this);
        this.soundList = (RecyclerView) findViewById(R.id.sound_list);
        this.helpIcon = (ImageView) findViewById(R.id.help_icon);
        ArrayList list = new ArrayList<>();
        this.sounds = list;
        SleepAidSoundAdapter adapter = new SleepAidSoundAdapter();
        adapter.selectedPosition = 0;
        adapter.soundItems = list;
        adapter.listActivity = this;
        if (!list.isEmpty()) {
            ((OptionItem) list.get(0)).selected = true;
        }
        this.soundAdapter = adapter;
        this.soundList.setLayoutManager(new LinearLayoutManager(this));
        this.soundList.setAdapter(this.soundAdapter);
        this.helpIcon.setOnClickListener(new d_2(this, 21));
        ActionSender.doAction(e.d, 12, 1, new ArrayList(), new SleepAidSoundListCallback(this));
    }

    /**
     * This branch does not call finish when a write is sent; what follows is left to
     * ActivityResponseHandler.
     */
    public final void saveSelection() {
        if (this.selectedCode == null) {
            finish();
            return;
        }
        if (this.selectedCode.equals(this.initialCode)) {
            finish();
            return;
        }
        ArrayList list = new ArrayList<>();
        list.add(new SetPropertiesRequest.StringParam(e.d, 10, 12, this.selectedCode));
        ActionSender.setProperties(list, new ActivityResponseHandler(this, 1));
    }

    @Override
    public final void onBackPressed() {
        saveSelection();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the player only if it is playing, then releases it. Exceptions are dropped so
        // destroy completes, and the field is cleared so the released player is not reused.
        if (this.mediaPlayer != null) {
            try {
                if (this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.stop();
                }
                this.mediaPlayer.release();
            } catch (Exception e) {
            }
            this.mediaPlayer = null;
        }
    }
}
