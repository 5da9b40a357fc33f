/*
 * Serves as a single click listener for four kinds of selectable rows, with the branch chosen by
 * type. Type 0 sets the light-sleep window or advance time on the alarm activity, and type 2 sets
 * the duration on the guide fragment; both then dismiss a popup. Type 1 moves the ringtone
 * selection and plays a preview. Any other type moves the sleep-aid sound selection and plays the
 * sound on a loop. target and payload are plain Objects cast per branch. Each preview stops and
 * releases the owning activity's previous MediaPlayer before it starts another.
 */
package adapters;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import app.player.LoopCompletionListener;
import app.sleep.callbacks.OptionItem;
import com.smarthome.alarm.CreateLightSleepAlarmActivity;
import com.smarthome.alarm.ringtone.RingtoneAdapter;
import com.smarthome.alarm.ringtone.RingtoneSelectionActivity;
import com.smarthome.provisioning.LightSleepAlarmGuideFragment;
import com.smarthome.sleep.SleepAidSoundAdapter;
import com.smarthome.sleep.SleepAidSoundListActivity;
import ringtone.PlaybackCompletionListener;
import ringtone.RingtoneItem;

public final class SelectionClickListener implements View.OnClickListener {
    /**
     * Picks the branch and therefore the runtime types expected for target and payload; a
     * mismatched pair throws ClassCastException on click.
     */
    public final int type;
    public final Object target;
    /**
     * The clicked row index. It serves as the adapter position and, for types 0 and 2, is stored
     * as the chosen value: picking the third row sets the value to 2.
     */
    public final int position;
    public final Object payload;

    public SelectionClickListener(Object target, int position, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Stays -1 for sound keys not in the switch below, so the later soundResId > 0 check skips
        // playback for them.
        int soundResId = -1;
        int position = this.position;
        Object payload = this.payload;
        Object target = this.target;
        switch (this.type) {
            case 0:
                ClickTarget clickTarget = (ClickTarget) target;
                // Mode 0 sets the light-sleep window and refreshes both the cycle and window
                // texts; any other mode sets the advance time and refreshes only its text.
                switch (clickTarget.mode) {
                    case 0:
                        CreateLightSleepAlarmActivity windowActivity = clickTarget.target;
                        windowActivity.lightSleepWindow = position;
                        windowActivity.updateCycleText();
                        windowActivity.updateWindowText();
                        break;
                    default:
                        CreateLightSleepAlarmActivity advanceActivity = clickTarget.target;
                        advanceActivity.advanceLightTime = position;
                        advanceActivity.updateAdvanceText();
                        break;
                }
                ((PopupWindow) payload).dismiss();
                return;
            case 1:
                RingtoneAdapter ringtoneAdapter = (RingtoneAdapter) target;
                int previousPosition = ringtoneAdapter.selectedPosition;
                RingtoneItem ringtoneItem = (RingtoneItem) payload;
                // Reselecting the current row skips the selection refresh but still replays the
                // preview below.
                if (previousPosition != position) {
                    ((RingtoneItem) ringtoneAdapter.items.get(previousPosition)).setSelected(false);
                    // Notified before selectedPosition changes, so this refresh targets the old
                    // row; the shared payload lets the adapter rebind only the selection state.
                    ringtoneAdapter.notifyItemChanged(ringtoneAdapter.selectedPosition, "selection_changed");
                    ringtoneAdapter.selectedPosition = position;
                    ringtoneItem.setSelected(true);
                    ringtoneAdapter.notifyItemChanged(position, "selection_changed");
                }
                RingtoneSelectionActivity ringtoneSelectionActivity = ringtoneAdapter.activity;
                // Without an owning activity, the selection still moves but nothing plays.
                if (ringtoneSelectionActivity != null) {
                    // A nonzero resource id means a bundled sound, played through
                    // MediaPlayer.create, which prepares the player itself and returns null on
                    // failure; otherwise the item's file path is tried.
                    if (ringtoneItem.getResourceId() != 0) {
                        ringtoneItem.getCode();
                        int resourceId = ringtoneItem.getResourceId();
                        try {
                            MediaPlayer currentPlayer = ringtoneSelectionActivity.mediaPlayer;
                            if (currentPlayer != null) {
                                // The old player is stopped and released before the field is
                                // overwritten; otherwise it would keep playing with no reference
                                // to stop it.
                                currentPlayer.stop();
                                ringtoneSelectionActivity.mediaPlayer.release();
                            }
                            MediaPlayer player = MediaPlayer.create(ringtoneSelectionActivity, resourceId);
                            ringtoneSelectionActivity.mediaPlayer = player;
                            if (player != null) {
                                player.start();
                                ringtoneSelectionActivity.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(ringtoneSelectionActivity, 0));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (ringtoneItem.getFilePath() != null) {
                        String filePath = ringtoneItem.getFilePath();
                        try {
                            MediaPlayer currentPlayer = ringtoneSelectionActivity.mediaPlayer;
                            if (currentPlayer != null) {
                                currentPlayer.stop();
                                ringtoneSelectionActivity.mediaPlayer.release();
                            }
                            // A file source needs setDataSource and a synchronous prepare before
                            // start. If either throws, the new player is released and the field cleared.
                            ringtoneSelectionActivity.mediaPlayer = new MediaPlayer();
                            ringtoneSelectionActivity.mediaPlayer.setDataSource(ringtoneSelectionActivity, Uri.parse(filePath));
                            ringtoneSelectionActivity.mediaPlayer.prepare();
                            ringtoneSelectionActivity.mediaPlayer.start();
                            ringtoneSelectionActivity.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(ringtoneSelectionActivity, 1));
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (ringtoneSelectionActivity.mediaPlayer != null) {
                                ringtoneSelectionActivity.mediaPlayer.release();
                                ringtoneSelectionActivity.mediaPlayer = null;
                            }
                        }
                    }
                }
                return;
            case 2:
                LightSleepAlarmGuideFragment lightSleepAlarmGuideFragment = (LightSleepAlarmGuideFragment) target;
                // The row index is stored directly as durationMinutes, then the duration text and
                // the displayed time range are recomputed from it.
                lightSleepAlarmGuideFragment.durationMinutes = position;
                lightSleepAlarmGuideFragment.updateDurationText();
                lightSleepAlarmGuideFragment.updateTimeRange();
                ((PopupWindow) payload).dismiss();
                return;
            default:
                SleepAidSoundAdapter sleepAidSoundAdapter = (SleepAidSoundAdapter) target;
                int previousSoundPosition = sleepAidSoundAdapter.selectedPosition;
                OptionItem optionItem = (OptionItem) payload;
                // Same selection swap as the ringtone branch: unmark the old row, notify it, store
                // the new index, mark and notify the new row.
                if (previousSoundPosition != position) {
                    ((OptionItem) sleepAidSoundAdapter.soundItems.get(previousSoundPosition)).selected = false;
                    sleepAidSoundAdapter.notifyItemChanged(sleepAidSoundAdapter.selectedPosition, "selection_changed");
                    sleepAidSoundAdapter.selectedPosition = position;
                    optionItem.selected = true;
                    sleepAidSoundAdapter.notifyItemChanged(position, "selection_changed");
                }
                SleepAidSoundListActivity sleepAidSoundListActivity = sleepAidSoundAdapter.listActivity;
                if (sleepAidSoundListActivity != null) {
                    // The chosen code is recorded before any playback, so the choice holds even if
                    // playback then fails.
                    sleepAidSoundListActivity.selectedCode = optionItem.key;
                    // Key "0000" means no sound: a running player is stopped, released and
                    // cleared, and nothing new starts.
                    if ("0000".equals(optionItem.key)) {
                        try {
                            MediaPlayer currentPlayer = sleepAidSoundListActivity.mediaPlayer;
                            if (currentPlayer != null) {
                                if (currentPlayer.isPlaying()) {
                                    sleepAidSoundListActivity.mediaPlayer.stop();
                                }
                                sleepAidSoundListActivity.mediaPlayer.release();
                                sleepAidSoundListActivity.mediaPlayer = null;
                            }
                        } catch (Exception ignored) {
                            // Playback errors are ignored
                        }
                    } else {
                        String str = optionItem.key;
                        // Maps sound keys to raw resources; "0007" and "0010" share one sound, and
                        // "0008" and "0011" share another. For example, "0003" gives 2131886087,
                        // which is positive, so that sound loops.
                        switch (str) {
                            case "0000":
                                soundResId = 0;
                                break;
                            case "0001":
                                soundResId = 2131886082;
                                break;
                            case "0002":
                                soundResId = 2131886086;
                                break;
                            case "0003":
                                soundResId = 2131886087;
                                break;
                            case "0004":
                                soundResId = 2131886083;
                                break;
                            case "0005":
                                soundResId = 2131886081;
                                break;
                            case "0006":
                                soundResId = 2131886085;
                                break;
                            case "0007":
                            case "0010":
                                soundResId = 2131886084;
                                break;
                            case "0008":
                            case "0011":
                                soundResId = 2131886080;
                                break;
                        }
                        try {
                            MediaPlayer currentPlayer = sleepAidSoundListActivity.mediaPlayer;
                            if (currentPlayer != null) {
                                // Unlike the silence branch, stop is called without an isPlaying
                                // check; any exception from it lands in the catch and skips the
                                // new playback.
                                currentPlayer.stop();
                                sleepAidSoundListActivity.mediaPlayer.release();
                                // Nulling the field after release means a later failed create or
                                // unknown key does not leave a released player in the activity.
                                sleepAidSoundListActivity.mediaPlayer = null;
                            }
                            // For a key outside the switch, such as "0009", the value stays -1:
                            // the old sound has already been stopped and nothing new plays.
                            if (soundResId > 0) {
                                MediaPlayer player = MediaPlayer.create(sleepAidSoundListActivity, soundResId);
                                sleepAidSoundListActivity.mediaPlayer = player;
                                if (player != null) {
                                    player.setLooping(true);
                                    sleepAidSoundListActivity.mediaPlayer.start();
                                    sleepAidSoundListActivity.mediaPlayer.setOnCompletionListener(new LoopCompletionListener(sleepAidSoundListActivity, 1));
                                }
                            }
                        } catch (Exception ignored) {
                            // Playback errors are ignored
                        }
                    }
                }
                return;
        }
    }
}
