/*
 * Plays one ambient sound either on the phone, through the shared SoundPlayer instance, or on a
 * speaker, by sending actions and property queries through ActionSender; deviceType chooses the
 * branch throughout. playState selects which of the playing, paused and idle panels is shown.
 * timerMinutes together with endTimeMillis drives the countdown text. The phone timer lives in
 * SoundPlayer's own fields and stopRunnable, while the speaker timer lives in this activity's
 * fields and timerTask on timerHandler. State changes are reported to SleepPlaybackService through
 * intents, and speaker state is polled only between onResume and onPause.
 */
package com.smarthome.sleep;

import app.ActivityHelper;

import app.callbacks.ActionSender;

import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.g0_2;
import androidx.preference.d0_2;

import com.bumptech.glide.e;
import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.R;
import com.smarthome.spec.bean.ActionRequest;
import com.smarthome.spec.bean.GetPropertiesRequest;

import app.sleep.callbacks.AmbientSoundCallback;
import app.sleep.callbacks.AmbientSoundPlayClickListener;
import app.sleep.callbacks.AmbientSoundTicker;
import app.sleep.callbacks.CallbackHolder;
import app.sleep.callbacks.SoundPlayer;

import app.tasks.TaskRunnable;

import widget.run.EmojiInputHelper;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 播放白噪音。
 */
public class AmbientSoundPlayActivity extends AppCompatActivity {

    public static final int NO_FLAG = 0;
    /**
     * onCreate maps an unselected device (-1) to DEVICE_PHONE. Methods that test for DEVICE_PHONE
     * send every other value down the speaker branch.
     */
    private static final int DEVICE_PHONE = 0;
    private static final int DEVICE_SPEAKER = 1;

    public int deviceType = DEVICE_PHONE;

    public String soundType;
    /**
     * -1 means no timer; 0 means automatic control on the speaker and is treated as no timer on
     * the phone; a positive value is minutes. onCreate turns the initial -1 into 0 for a speaker.
     */
    public int timerMinutes = -1;
    /**
     * 1 shows the playing panel, 2 the paused panel, and any other value the idle panel.
     */
    public int playState = 0;
    /**
     * Wall-clock deadline that refreshTimerView counts down to for both device types, with 0
     * meaning none. remainingMillis holds the speaker's time left across a pause.
     */
    public long endTimeMillis = 0;
    public long remainingMillis = 0;

    public SoundPlayer playerController;
    public AmbientSoundTicker uiUpdater;
    public AmbientSoundTicker timerTask;
    public AmbientSoundTicker pollTask;
    public final TaskRunnable clearTask = new TaskRunnable(this, 12);
    public Handler uiHandler;
    public Handler timerHandler;
    public Handler pollHandler;
    public boolean polling = false;
    /**
     * Set before a speaker play request is sent, so repeated play calls cannot stack requests. In
     * this class, only the JSON failure path clears it.
     */
    public boolean requesting = false;
    public int unusedIndex = -1;

    /**
     * Registered for ACTION_UPDATE_UI in onCreate, then unregistered and set to null in onDestroy.
     */
    public g0_2 receiver;
    public ImageView timerIcon;
    public ImageView soundButtonFive;
    public ImageView soundIcon;
    public TextView titleText;

    public TextView durationText;

    public ImageView soundButtonFour;

    public SeekBar volumeSeekBar;

    public LinearLayout playingPanel;

    public LinearLayout pausedPanel;

    public LinearLayout idlePanel;

    public ImageView soundButtonOne;

    public ImageView soundButtonTwo;

    public ImageView soundButtonThree;

    public ImageView timerToggleIcon;

    public TextView timerText;

    public LinearLayout extraPanel;

    public TextView hintText;



    /**
     * play calls this when building the speaker request JSON throws.
     */
    public static void showSendFailed() {
        t0_2.k(2131952408);
    }

    /**
     * Needs a non-null soundType, because switching on a null String throws. onCreate defaults it
     * to "rain", and onNewIntent only assigns non-null values. "rain" has no case here, so it
     * takes the default icon.
     */
    public final int getIconRes() {
        switch (this.soundType) {
            case "brown_noise":
                return 2131230864;
            case "campfire":
                return 2131230865;
            case "pink_noise":
                return 2131230866;
            case "thunderstorm":
                return 2131230868;
            case "water":
                return 2131230869;
            case "white_noise":
                return 2131230870;
            case "birdsongs2":
                return 2131230863;
            default:
                return 2131230867;
        }
    }

    /**
     * "rain" and any unrecognised type return the same string id, so an unknown type is labelled
     * like rain.
     */
    public final String getSoundName() {
        switch (this.soundType) {
            case "brown_noise":
                return getString(2131951710);
            case "campfire":
                return getString(2131951711);
            case "pink_noise":
                return getString(2131951712);
            case "rain":
                return getString(2131951713);
            case "thunderstorm":
                return getString(2131951714);
            case "water":
                return getString(2131951715);
            case "white_noise":
                return getString(2131951716);
            case "birdsongs2":
                return getString(2131951709);
            default:
                return getString(2131951713);
        }
    }

    /**
     * Saves the time left and removes the pending stop; for example, a deadline 90 s away stores
     * 90000. An already expired deadline leaves the saved value unchanged. On the speaker path,
     * endTimeMillis is zeroed so that refreshTimerView shows the icon instead of a frozen count.
     */
    public final void pauseTimer() {
        if (deviceType == DEVICE_PHONE) {
            SoundPlayer player = playerController;
            if (player.timerEndMillis > System.currentTimeMillis()) {
                player.remainingMillis = player.timerEndMillis - System.currentTimeMillis();
            }
            player.handler.removeCallbacks(player.stopRunnable);
        } else {
            if (endTimeMillis > System.currentTimeMillis()) {
                remainingMillis = endTimeMillis - System.currentTimeMillis();
            }
            endTimeMillis = 0;
            timerHandler.removeCallbacks(timerTask);
        }
    }

    /**
     * Speaker: a saved remainder becomes a new deadline (90000 ms saved gives a deadline 90 s from
     * now) and is then cleared, so a second resume cannot extend it again. With nothing saved but
     * a deadline still ahead, the ticker is simply posted again.
     */
    public final void resumeTimer() {
        if (deviceType == DEVICE_PHONE) {
            playerController.resumeTimer();
        } else {
            if (remainingMillis > 0) {
                endTimeMillis = System.currentTimeMillis() + remainingMillis;
                timerHandler.post(timerTask);
                remainingMillis = 0;
            } else if (endTimeMillis > System.currentTimeMillis()) {
                timerHandler.post(timerTask);
            }
        }
    }

    public final void startPlaybackService() {
        Intent serviceIntent = new Intent(this, SleepPlaybackService.class);
        serviceIntent.setAction("com.smarthome.sleep.ACTION_UPDATE_SERVICE");
        serviceIntent.putExtra("type", "ambient_sound");
        serviceIntent.putExtra("name", getSoundName());
        serviceIntent.putExtra("is_playing", playState == 1);
        serviceIntent.putExtra("target_class", getClass().getName());
        serviceIntent.putExtra("sound_type", soundType);
        serviceIntent.putExtra("device", deviceType);
        startForegroundService(serviceIntent);
    }

    /**
     * Picks the raw resource for soundType, keeping the initial id for "rain" and any unknown
     * type, and asks the shared player to play it. Only when play returns true does it set the
     * seek bar's max to the track duration in milliseconds and start the UI ticker. The max is 0
     * if there is no MediaPlayer or getDuration throws. All exceptions are swallowed, so a failure
     * leaves the views unchanged.
     */
    public final void startPlayback() {
        try {
            SoundPlayer soundPlayer = this.playerController;
            String str = this.soundType;
            int rawResId = 2131886084;
            switch (str) {
                case "brown_noise":
                    rawResId = 2131886081;
                    break;
                case "campfire":
                    rawResId = 2131886082;
                    break;
                case "pink_noise":
                    rawResId = 2131886083;
                    break;
                case "rain":
                    break;
                case "thunderstorm":
                    rawResId = 2131886085;
                    break;
                case "water":
                    rawResId = 2131886086;
                    break;
                case "white_noise":
                    rawResId = 2131886087;
                    break;
                case "birdsongs2":
                    rawResId = 2131886080;
                    break;
            }
            if (soundPlayer.play(this, this.soundType, rawResId)) {
                int max = 0;
                MediaPlayer mp = this.playerController.player;
                if (mp != null) {
                    try {
                        max = mp.getDuration();
                    } catch (Exception ex) {
                    }
                }
                this.volumeSeekBar.setMax(max);
                this.durationText.setText(formatTime(max));
                this.uiHandler.post(this.uiUpdater);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * The phone plays locally; the speaker sends one play action unless a request is already in
     * flight. Either way, playState becomes 1, the panels and service are updated and the timer is
     * armed, even when the speaker request was skipped.
     */
    public final void play() {
        if (this.deviceType == DEVICE_PHONE) {
            startPlayback();
        } else if (!this.requesting) {
            try {
                JSONObject params = new JSONObject();
                params.put("type", "voice.white_noise");
                params.put("name", ActivityHelper.toDisplayName(this.soundType));
                // play_time is the timer minutes only when positive, otherwise 0, and
                // is_auto_control is true only for 0. So 30 gives 30/false, 0 gives 0/true, and -1
                // gives 0/false.
                params.put("play_time", this.timerMinutes != 0 && this.timerMinutes > 0 ? this.timerMinutes : 0);
                params.put("is_auto_control", this.timerMinutes == 0);

                String paramsJson = params.toString();
                ActivityHelper.toDisplayName(this.soundType);
                Objects.toString(params.get("play_time"));

                ArrayList args = new ArrayList<>();
                args.add(new ActionRequest.StringIn(2, paramsJson));
                this.requesting = true;

                ActionSender.send(e.d, 12, 2, args, new AmbientSoundCallback(this, 3));
            } catch (JSONException ex) {
                showSendFailed();
                this.requesting = false;
            }
        }
        this.playState = 1;
        refreshPanels();
        startPlaybackService();
        if (this.timerMinutes > 0) {
            // For example, 15 minutes gives 900000 ms. The phone path stores the minutes and
            // deadline on the shared player and posts its stopRunnable; the speaker path posts
            // timerTask instead.
            long durationMillis = this.timerMinutes * 60000;
            this.endTimeMillis = System.currentTimeMillis() + durationMillis;
            if (this.deviceType == DEVICE_PHONE) {
                SoundPlayer player = this.playerController;
                player.timerState = this.timerMinutes;
                player.timerEndMillis = System.currentTimeMillis() + durationMillis;
                player.handler.post(player.stopRunnable);
            } else {
                this.timerHandler.post(this.timerTask);
            }
            refreshTimerView();
        } else if (this.timerMinutes == 0 && this.deviceType == DEVICE_SPEAKER) {
            refreshTimerView();
        } else if (this.timerMinutes == -1 && this.deviceType == DEVICE_PHONE) {
            SoundPlayer player = this.playerController;
            player.handler.removeCallbacks(player.stopRunnable);
            player.remainingMillis = 0;
            refreshTimerView();
        } else {
            refreshTimerView();
        }
    }

    /**
     * Truncates to whole seconds and does not wrap minutes into hours: 125999 ms gives "02:05",
     * and 3725000 ms gives "62:05".
     */
    public static String formatTime(int milliseconds) {
        int totalSeconds = milliseconds / 1000;
        Object[] objArr = new Object[2];
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        objArr[0] = Integer.valueOf(minutes);
        objArr[1] = Integer.valueOf(seconds);
        return String.format(Locale.getDefault(), "%02d:%02d", objArr);
    }

    /**
     * Applies a timer reported by the speaker. A value of 0 selects automatic control with no
     * deadline. A positive value sets the minutes and a deadline: from remainingSeconds when that
     * is positive, otherwise from the full value. So 30 with 600 s left ends 600000 ms from now,
     * and 30 with 0 ends 1800000 ms from now. A negative value changes nothing, but the view is
     * still refreshed.
     */
    public static void setTimer(AmbientSoundPlayActivity activity, byte timerValue, short remainingSeconds) {
        if (timerValue == 0) {
            activity.timerMinutes = 0;
        } else if (timerValue > 0) {
            activity.timerMinutes = timerValue;
            if (remainingSeconds > 0) {
                activity.endTimeMillis = System.currentTimeMillis() + (remainingSeconds * 1000L);
            } else {
                activity.endTimeMillis = System.currentTimeMillis() + (timerValue * 60 * 1000L);
            }
            activity.timerHandler.post(activity.timerTask);
        }
        activity.refreshTimerView();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ambient_sound_play);
        ActivityHelper.setupWindow(this);
        String stringExtra = getIntent().getStringExtra("sound_type");
        this.soundType = stringExtra;
        if (stringExtra == null) {
            this.soundType = "rain";
        }
        // A result of -1 from getSelectedDevice is treated as the phone.
        this.deviceType = CallbackHolder.callbackFactory.getSelectedDevice();
        if (this.deviceType == -1) {
            this.deviceType = 0;
        }
        // Always true on a fresh instance, so the speaker starts in automatic-control mode (0) and
        // the phone starts with no timer.
        if (this.timerMinutes == -1) {
            this.timerMinutes = this.deviceType != 1 ? -1 : 0;
        }
        this.playerController = SoundPlayer.getInstance();
        this.playerController.listener = new AmbientSoundCallback(this, 2);

        this.soundIcon = (ImageView) findViewById(R.id.iv_sound_icon);
        this.titleText = (TextView) findViewById(R.id.tv_title);
        this.playingPanel = (LinearLayout) findViewById(R.id.panel_playing);
        this.pausedPanel = (LinearLayout) findViewById(R.id.panel_paused);
        this.idlePanel = (LinearLayout) findViewById(R.id.panel_idle);
        this.soundButtonOne = (ImageView) findViewById(R.id.btn_1);
        this.soundButtonTwo = (ImageView) findViewById(R.id.btn_2);
        this.soundButtonThree = (ImageView) findViewById(R.id.btn_3);
        this.soundButtonFour = (ImageView) findViewById(R.id.btn_4);
        this.soundButtonFive = (ImageView) findViewById(R.id.btn_5);
        this.timerToggleIcon = (ImageView) findViewById(R.id.btn_timer);
        this.timerIcon = (ImageView) findViewById(R.id.ic_timer);
        this.timerText = (TextView) findViewById(R.id.tv_timer);
        this.extraPanel = (LinearLayout) findViewById(R.id.panel_extra);
        this.hintText = (TextView) findViewById(R.id.tv_hint);
        this.durationText = (TextView) findViewById(R.id.tv_duration);
        this.volumeSeekBar = (SeekBar) findViewById(R.id.seekbar);
        this.soundIcon.setImageResource(getIconRes());
        this.titleText.setText(getSoundName());
        updateTimerIcon();
        refreshTimerView();
        // All three handlers post to the main looper. Each ticker index (0 UI, 1 timer, 2 poll) is
        // paired with its own handler, so each can be removed separately.
        this.uiHandler = new Handler(Looper.getMainLooper());
        this.uiUpdater = new AmbientSoundTicker(this, 0);
        this.timerHandler = new Handler(Looper.getMainLooper());
        this.timerTask = new AmbientSoundTicker(this, 1);
        this.pollHandler = new Handler(Looper.getMainLooper());
        this.pollTask = new AmbientSoundTicker(this, 2);
        findViewById(R.id.btn_pause).setOnClickListener(new AmbientSoundPlayClickListener(this, 0));
        this.soundButtonOne.setOnClickListener(new AmbientSoundPlayClickListener(this, 1));
        this.soundButtonTwo.setOnClickListener(new AmbientSoundPlayClickListener(this, 2));
        this.soundButtonThree.setOnClickListener(new AmbientSoundPlayClickListener(this, 3));
        this.soundButtonFour.setOnClickListener(new AmbientSoundPlayClickListener(this, 4));
        this.soundButtonFive.setOnClickListener(new AmbientSoundPlayClickListener(this, 5));
        this.timerToggleIcon.setOnClickListener(new AmbientSoundPlayClickListener(this, 6));
        findViewById(R.id.btn_stop).setOnClickListener(new AmbientSoundPlayClickListener(this, 7));
        this.volumeSeekBar.setOnSeekBarChangeListener(new d0_2(this, 9));
        this.receiver = new g0_2(this, 1);
        IntentFilter filter = new IntentFilter("com.smarthome.sleep.ACTION_UPDATE_UI");
        // Flag 4 is ContextCompat.RECEIVER_NOT_EXPORTED, so other apps cannot deliver
        // ACTION_UPDATE_UI to this receiver.
        ContextCompat.registerReceiver(this, this.receiver, filter, 4);
        refreshPanels();
        // The speaker reads its state through a query of five properties. On the phone, an already
        // playing sound of the same type is adopted; if another type is playing, it is stopped and
        // this type started; otherwise playback starts fresh.
        if (this.deviceType == DEVICE_SPEAKER) {
            if (!isFinishing() && !isDestroyed()) {
                ArrayList params = new ArrayList<>();
                params.add(new GetPropertiesRequest.Param(e.d, 12, 1));
                params.add(new GetPropertiesRequest.Param(e.d, 12, 3));
                params.add(new GetPropertiesRequest.Param(e.d, 12, 4));
                params.add(new GetPropertiesRequest.Param(e.d, 12, 5));
                params.add(new GetPropertiesRequest.Param(e.d, 12, 6));
                ActionSender.query(params, new AmbientSoundCallback(this, 1));
            }
        } else if (this.playerController.isPlaying()) {
            String playingSound = this.playerController.currentSound;
            // Same sound: takes over the player's timer minutes and deadline instead of resetting
            // them. It then calls startPlayback, whose seek bar and ticker setup only happens if
            // play returns true.
            if (this.soundType.equals(playingSound)) {
                this.playState = 1;
                SoundPlayer player = this.playerController;
                this.timerMinutes = player.timerState;
                this.endTimeMillis = player.timerEndMillis;
                refreshTimerView();
                startPlayback();
                refreshPanels();
                startPlaybackService();
            } else {
                stopPlayback();
                play();
            }
        } else {
            play();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.receiver != null) {
            unregisterReceiver(this.receiver);
            this.receiver = null;
        }
        this.uiHandler.removeCallbacks(this.uiUpdater);
        // Only the speaker's timerTask is removed here; the phone's stop timer belongs to the
        // shared player and is left in place.
        if (this.deviceType == DEVICE_SPEAKER) {
            this.timerHandler.removeCallbacks(this.timerTask);
        }
        stopPolling();
        Handler handler2 = this.pollHandler;
        if (handler2 != null) {
            handler2.removeCallbacks(this.clearTask);
        }
        // Drops the shared player's reference to this activity.
        this.playerController.listener = null;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent. A changed sound type only
        // updates the icon, title and panels; playback, playState and the service are left as they
        // were.
        setIntent(intent);
        String newSoundType = intent != null ? intent.getStringExtra("sound_type") : null;
        if (newSoundType != null && !newSoundType.equals(this.soundType)) {
            this.soundType = newSoundType;
            this.soundIcon.setImageResource(getIconRes());
            this.titleText.setText(getSoundName());
            refreshPanels();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Polling runs only for the speaker and only while the activity is resumed; onResume
        // starts it again.
        if (this.deviceType == DEVICE_SPEAKER && this.polling) {
            stopPolling();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.deviceType == DEVICE_SPEAKER) {
            startPolling();
        }
    }

    public final void startPolling() {
        // The flag keeps a second call from posting pollTask twice.
        if (!this.polling) {
            this.polling = true;
            this.pollHandler.post(this.pollTask);
        }
    }

    public final void stopPlayback() {
        try {
            this.playerController.stop();
            this.uiHandler.removeCallbacks(this.uiUpdater);
        } catch (Exception ex) {
        }
    }

    /**
     * Ends the session: the phone stops locally, while the speaker stops polling and sends the
     * stop action with no inputs. State is reset before the views refresh so the timer text hides.
     * Then the service gets ACTION_STOP, the timer is cancelled and the activity finishes.
     */
    public final void stop() {
        if (this.deviceType == DEVICE_PHONE) {
            stopPlayback();
        } else {
            stopPolling();
            ArrayList inputs = new ArrayList<>();
            ActionSender.send(e.d, 12, 4, inputs, new EmojiInputHelper(5));
        }
        this.playState = 0;
        this.endTimeMillis = 0;
        refreshTimerView();
        refreshPanels();
        Intent intent = new Intent(this, SleepPlaybackService.class);
        intent.setAction("com.smarthome.sleep.ACTION_STOP");
        startService(intent);
        cancelTimer();
        finish();
    }

    public final void stopPolling() {
        this.polling = false;
        this.pollHandler.removeCallbacks(this.pollTask);
    }

    /**
     * Leaves endTimeMillis alone; stop zeroes it before calling this method.
     */
    public final void cancelTimer() {
        if (this.deviceType == DEVICE_PHONE) {
            SoundPlayer player = this.playerController;
            player.handler.removeCallbacks(player.stopRunnable);
            player.remainingMillis = 0;
        } else {
            this.timerHandler.removeCallbacks(this.timerTask);
            this.remainingMillis = 0;
        }
    }

    public final void updateTimerIcon() {
        if (this.deviceType == DEVICE_PHONE) {
            this.timerToggleIcon.setImageResource(2131231221);
        } else {
            this.timerToggleIcon.setImageResource(2131231220);
        }
    }

    /**
     * Sends the same extras as startPlaybackService, but with no action, a caller-supplied
     * is_playing value, and plain startService.
     */
    public final void sendServiceUpdate(boolean isPlaying) {
        Intent serviceIntent = new Intent(this, SleepPlaybackService.class);
        serviceIntent.putExtra("type", "ambient_sound");
        serviceIntent.putExtra("name", getSoundName());
        serviceIntent.putExtra("is_playing", isPlaying);
        serviceIntent.putExtra("target_class", getClass().getName());
        serviceIntent.putExtra("device", this.deviceType);
        serviceIntent.putExtra("sound_type", this.soundType);
        startService(serviceIntent);
    }

    /**
     * Only sets the text for a positive value; refreshTimerView has already made the text visible.
     * For example, 754321 ms truncates to 754 s and shows "12:34" inside timer_remaining.
     */
    public final void showRemaining(long milliseconds) {
        if (milliseconds <= 0) {
            this.timerIcon.setVisibility(View.VISIBLE);
            this.timerText.setVisibility(View.GONE);
            return;
        }
        Object[] objArr = new Object[1];
        Object[] objArr2 = new Object[2];
        int totalSeconds = (int) (milliseconds / 1000);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        objArr2[0] = Integer.valueOf(minutes);
        objArr2[1] = Integer.valueOf(seconds);
        objArr[0] = String.format(Locale.getDefault(), "%02d:%02d", objArr2);
        this.timerText.setText(getString(R.string.timer_remaining, objArr));
    }

    public final void refreshTimerView() {
        // On the phone, 0 counts as no timer, while on the speaker 0 shows timer_unknown. A
        // positive timer shows the countdown only while endTimeMillis is set, so a paused speaker
        // timer, whose deadline is zeroed, falls through to the icon branch.
        if (this.timerMinutes == -1 || (this.timerMinutes == 0 && this.deviceType != DEVICE_SPEAKER)) {
            this.timerIcon.setVisibility(View.VISIBLE);
            this.timerText.setVisibility(View.GONE);
        } else if (this.deviceType == DEVICE_SPEAKER && this.timerMinutes == 0) {
            this.timerIcon.setVisibility(View.GONE);
            this.timerText.setVisibility(View.VISIBLE);
            this.timerText.setText(R.string.timer_unknown);
        } else if (this.timerMinutes > 0 && this.endTimeMillis > 0) {
            this.timerIcon.setVisibility(View.GONE);
            this.timerText.setVisibility(View.VISIBLE);
            showRemaining(this.endTimeMillis - System.currentTimeMillis());
        } else {
            this.timerIcon.setVisibility(View.VISIBLE);
            this.timerText.setVisibility(View.GONE);
        }
    }

    /**
     * extraPanel is hidden in every state.
     */
    public final void refreshPanels() {
        if (this.playState == 1) {
            this.playingPanel.setVisibility(View.VISIBLE);
            this.pausedPanel.setVisibility(View.GONE);
            this.idlePanel.setVisibility(View.GONE);
        } else if (this.playState == 2) {
            this.playingPanel.setVisibility(View.GONE);
            this.pausedPanel.setVisibility(View.VISIBLE);
            this.idlePanel.setVisibility(View.GONE);
        } else {
            this.playingPanel.setVisibility(View.GONE);
            this.pausedPanel.setVisibility(View.GONE);
            this.idlePanel.setVisibility(View.VISIBLE);
        }
        this.extraPanel.setVisibility(View.GONE);
    }
}
