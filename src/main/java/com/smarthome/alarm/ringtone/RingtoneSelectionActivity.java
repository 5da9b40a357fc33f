/*
 * Lets the user pick an alarm ringtone and volume, then hands both back to the caller. onCreate
 * reads the starting volume and points a RingtoneAdapter at the ringtones list. It then loads
 * RingtoneCatalog.cachedRingtones at once, or, when that cache is null, starts
 * ActionSender.requestFileList with a RingtoneLoadCallback holding this activity. loadRingtones
 * fills the list and checks the row matching the "current_code" extra. A back press goes through
 * finishWithSelection, which puts the checked row's name and code and the volume into the result.
 */
package com.smarthome.alarm.ringtone;

import adapters.RingtoneCatalog;
import adapters.RingtoneInfo;
import com.smarthome.spec.bean.ActionRequest;

import app.callbacks.ActionSender;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.preference.d0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e;
import com.google.android.material.datepicker.d_2;
import com.smarthome.R;
import com.smarthome.base.BaseActivity;

import java.util.ArrayList;

import ringtone.RingtoneItem;
import ringtone.RingtoneLoadCallback;

public class RingtoneSelectionActivity extends BaseActivity {

  public RecyclerView recyclerView;
  public ImageView backButton;
  public SeekBar volumeSeekBar;
  /**
   * 60 is kept when the caller passes no "current_volume" extra. Whatever this holds is what
   * finishWithSelection returns.
   */
  public int volume = 60;
  public RingtoneAdapter adapter;
  public ArrayList<RingtoneItem> ringtones;
  public MediaPlayer mediaPlayer;
  public static final int DEFAULT_POSITION = 0;

  public void finishWithSelection() {
    // Only the first checked row is returned. If no row is checked, setResult is never called and
    // the activity still finishes, so the caller gets the default RESULT_CANCELED with no data.
    for (int i = 0; i < ringtones.size(); i++) {
      if (!ringtones.get(i).isSelected()) {
        continue;
      }
      Intent resultIntent = new Intent();
      resultIntent.putExtra("selected_name", ringtones.get(i).getName());
      resultIntent.putExtra("selected_code", ringtones.get(i).getCode());
      resultIntent.putExtra("selected_volume", volume);
      setResult(Activity.RESULT_OK, resultIntent);
      break;
    }
    finish();
  }

  /** 加载铃声列表并设置选中项 */
  public void loadRingtones(ArrayList<RingtoneItem> list) {
    // 加载数据
    ringtones.addAll(list);
    // The row at adapter.selectedPosition (0 after onCreate) is checked first, so some row stays
    // checked even when the code lookup below fails. An empty list marks nothing.
    if (!ringtones.isEmpty()) {
      ringtones.get(adapter.selectedPosition).setSelected(true);
    }
    adapter.notifyDataSetChanged();

    // 根据 Intent 传入的码查找选中项
    String currentCode = getIntent().getStringExtra("current_code");
    RingtoneInfo info = RingtoneCatalog.ringtonesByCode.get(currentCode);
    if (info == null) {
      return;
    }
    // The loop finds the first row whose code equals the caller's. If none matches, index stays -1
    // and the index >= 0 test below skips the change.
    int index = -1;
    for (int i = 0; i < ringtones.size(); i++) {
      if (ringtones.get(i).getCode().equals(currentCode)) {
        index = i;
        break;
      }
    }
    if (index < ringtones.size()) {
      if (index >= 0 && index < adapter.items.size()) {
        // adapter.items is the same list as ringtones, so these steps move the single check mark.
        // For example, if current_code matches row 2, row 0 is unchecked, selectedPosition becomes
        // 2, row 2 is checked, and both rows are redrawn.
        adapter.items.get(adapter.selectedPosition).setSelected(false);
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.selectedPosition = index;
        adapter.items.get(index).setSelected(true);
        adapter.notifyItemChanged(index);
      }
    }
  }

  @Override
  public void onBackPressed() {
    finishWithSelection();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ringtone_selection);

    recyclerView = this.findViewById(R.id.recycler_view);
    backButton = this.findViewById(R.id.back_button);
    volumeSeekBar = this.findViewById(R.id.volume_seek_bar);

    // 获取传入的音量
    volume = getIntent().getIntExtra("current_volume", volume);

    // The seek bar starts at the incoming volume, so an untouched bar returns the same value.
    volumeSeekBar.setProgress(volume);
    volumeSeekBar.setOnSeekBarChangeListener(new d0_2(this, 5));

    ringtones = new ArrayList<>();
    adapter = new RingtoneAdapter();
    adapter.selectedPosition = DEFAULT_POSITION;
    adapter.items = ringtones;
    adapter.activity = this;

    if (!ringtones.isEmpty()) {
      ringtones.get(DEFAULT_POSITION).setSelected(true);
    }

    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    backButton.setOnClickListener(new d_2(this, 11));

    // With no cached list, onCreate returns right after starting the request, so for now the list
    // is empty and no row is selected.
    if (RingtoneCatalog.cachedRingtones == null) {
      ArrayList<ActionRequest.In> infos = new ArrayList<>();
      ActionSender.requestFileList(e.d, 6, 8, infos, new RingtoneLoadCallback(this));
      return;
    }

    // 清除缓存列表中的选中状态
    for (int i = 0; i < RingtoneCatalog.cachedRingtones.size(); i++) {
      // loadRingtones marks rows by calling setSelected on these same item objects. A flag left on
      // a cached item would otherwise show as a second checked row.
      if (RingtoneCatalog.cachedRingtones.get(i).isSelected()) {
        RingtoneCatalog.cachedRingtones.get(i).setSelected(false);
      }
    }
    loadRingtones(RingtoneCatalog.cachedRingtones);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Setting the field to null after release stops a second release on the same instance.
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }
}
