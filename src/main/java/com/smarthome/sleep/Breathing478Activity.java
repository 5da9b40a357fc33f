/*
 * Runs a 4-7-8 breathing session. A circle grows over 4 s, holds for 7 s and shrinks over 8 s,
 * while sound plays either on the phone through SoundPlayer or on a wireless speaker through
 * ActionSender requests. growCircle, holdCircle and shrinkCircle each start a pair of scale
 * animators and attach a BreathingAnimationListener only to the X animator, tagged 0, 1 or 2 by
 * phase. isRunning and isPaused together pick which of three layouts is shown. startSession,
 * resumeSession, stopSession and endSession keep these flags, the timestamps, the keep-screen-on
 * flag and the SleepPlaybackService notification in step. For the wireless speaker, a second
 * Handler posts resumeRunnable, guarded by cycleScheduled and cancelled through pauseCycle.
 */
package com.smarthome.sleep;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.g0_2;
import androidx.appcompat.widget.d_2;
import androidx.transition.w_2;

import app.callbacks.ActionSender;

import app.ActivityHelper;

import androidx.core.content.ContextCompat;

import widget.run.EmojiInputHelper;

import app.sleep.callbacks.BreathingAnimationListener;
import app.sleep.callbacks.BreathingResponseHandler;
import app.sleep.callbacks.Breathing478ClickListener;
import app.sleep.callbacks.Breathing478ResetTask;
import app.sleep.callbacks.BreathingTickRunnable;
import app.sleep.callbacks.CallbackHolder;
import app.sleep.callbacks.SoundPlayer;

import com.bumptech.glide.e;
import com.smarthome.spec.bean.ActionRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Breathing478Activity extends AppCompatActivity {
    public static final int DEFAULT = 0;
    /**
     * Static copy of sessionBaseMillis that is set on start and resume and zeroed on stop and end,
     * so it can be read without a reference to an activity instance.
     */
    public static long sessionStartMillis;
    /**
     * Fallback for deviceType when the stored selection comes back as -1.
     */
    public static final int defaultMode = 0; // 0 = local phone, 1 = wireless speaker

    // Breathing timing (ms)
    private static final int INHALE_MS = 4000;
    private static final int HOLD_MS = 7000;
    private static final int EXHALE_MS = 8000;
    /**
     * resumeSession splits elapsed time by this length: the quotient is the count of completed
     * cycles and the remainder is the position inside the current cycle.
     */
    private static final int FULL_CYCLE_MS = INHALE_MS + HOLD_MS + EXHALE_MS; // 19000ms

    // Circle scale limits
    private static final float MAX_CIRCLE_SCALE = 1.0f;
    /**
     * Two thirds of full size, about 0.667; inhale starts here, exhale ends here, and endSession
     * resets the circle to it.
     */
    private static final float MIN_CIRCLE_SCALE = MAX_CIRCLE_SCALE * 2f / 3f;
    /**
     * How long the controls stay up during an unpaused session before autoHideRunnable is run on
     * mainHandler.
     */
    private static final long AUTO_HIDE_DELAY_MS = 3000L;

    // Views
    public ImageView backButton;
    public ImageView settingsButton, infoButton, shareButton;

    public ImageView helpButton, historyButton, soundToggle;
    public ImageView breathCircle;
    public TextView timerText;
    public LinearLayout idleLayout;
    public LinearLayout runningLayout;
    public LinearLayout pausedLayout;

    /**
     * Loaded in onCreate from CallbackHolder; phone mode plays through playbackManager, while
     * speaker mode sends ActionSender requests and uses the cycleHandler loop.
     */
    public int deviceType = 0; // 0 = Local Phone, 1 = Smart Speaker
    // Animators
    public ObjectAnimator scaleXAnimator;
    /**
     * Replaced by each growCircle, holdCircle or shrinkCircle call; onDestroy and endSession
     * cancel them and set them to null.
     */
    public ObjectAnimator scaleYAnimator;
    // Services
    public SoundPlayer playbackManager;
    /**
     * Main-looper handler for cycleRunnable and autoHideRunnable; onDestroy and stopSession remove
     * both from it.
     */
    public Handler mainHandler;
    // State
    public BreathingTickRunnable cycleRunnable;
    public Breathing478ResetTask autoHideRunnable;
    /**
     * Separate main-looper handler used only for resumeRunnable and stopCycleRunnable, so
     * pauseCycle can clear the wireless loop without touching mainHandler's posts.
     */
    public Handler cycleHandler;
    public BreathingTickRunnable resumeRunnable;
    public g0_2 screenOffReceiver;
    public int cyclesCompleted = 0;
    public boolean isRunning = false;
    public boolean isPaused = false;
    /**
     * Wall-clock time the session counts from; resumeSession backdates it, e.g. resuming with
     * 45000 ms elapsed at time T stores T minus 45000.
     */
    public long sessionBaseMillis = 0;
    public long pauseStartMillis = 0;
    public int selectedIndex = -1;
    public final Breathing478ResetTask stopCycleRunnable = new Breathing478ResetTask(this, 1);
    /**
     * True while resumeRunnable is queued on cycleHandler; checked before every post so onResume
     * and resumeSession never queue it twice, and cleared by pauseCycle.
     */
    public boolean cycleScheduled = false;
    /**
     * Raised before the wireless start request is sent, so later startSession calls skip sending
     * until it is lowered; it is lowered in startSession itself only when building the JSON fails.
     */
    public boolean requestPending = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(this);
        setContentView(R.layout.activity_breathing_478);
        findViewById(R.id.imageView11);

        // --- Init Views ---
        backButton = findViewById(R.id.back_button);
        TextView breath478Text = findViewById(R.id.breath_478_text);

        breathCircle = findViewById(R.id.breath_circle);
        timerText = findViewById(R.id.timer_text);
        soundToggle = findViewById(R.id.sound_toggle);
        idleLayout = findViewById(R.id.layout_idle);
        runningLayout = findViewById(R.id.layout_running);
        pausedLayout = findViewById(R.id.layout_paused);
        settingsButton = findViewById(R.id.settings_button);
        historyButton = findViewById(R.id.history_button);
        infoButton = findViewById(R.id.info_button);
        shareButton = findViewById(R.id.share_button);
        helpButton = findViewById(R.id.help_button);

        // --- Back Button ---
        backButton.setOnClickListener(new Breathing478ClickListener(this, 0));

        //Settings Button
        settingsButton.setOnClickListener(new Breathing478ClickListener(this, 1));

        //History Button
        historyButton.setOnClickListener(new Breathing478ClickListener(this, 2));

        //Info Button
        infoButton.setOnClickListener(new Breathing478ClickListener(this, 3));

        // --- Share Button ---
        shareButton.setOnClickListener(new Breathing478ClickListener(this, 4));

        // --- Help Button ---
        helpButton.setOnClickListener(new Breathing478ClickListener(this, 5));

        soundToggle.setOnClickListener(new Breathing478ClickListener(this, 6));

        findViewById(R.id.hero_container).setOnClickListener(new Breathing478ClickListener(this, 7));

        updateSoundIcon();
        // isRunning is still false here, so pausedLayout is the layout made visible.
        updateLayoutVisibility();

        // --- Init Services ---
        playbackManager = SoundPlayer.getInstance();
        mainHandler = new Handler(Looper.getMainLooper());
        // The two BreathingTickRunnable instances differ only by tag: tag 0 goes to mainHandler
        // for each session, and tag 1 goes to cycleHandler for the wireless loop.
        cycleRunnable = new BreathingTickRunnable(this, 0);
        autoHideRunnable = new Breathing478ResetTask(this, 0);
        cycleHandler = new Handler(Looper.getMainLooper());
        resumeRunnable = new BreathingTickRunnable(this, 1);

        deviceType = CallbackHolder.callbackFactory.getSelectedDevice();
        if (deviceType == -1) deviceType = defaultMode;

        // Repeated now that deviceType holds the stored selection; the earlier call ran while the
        // field still had its initial 0.
        updateSoundIcon();

        // g0_2 is registered for the ACTION_UPDATE_UI broadcast and is unregistered and cleared in
        // onDestroy.
        screenOffReceiver = new g0_2(this, 2);
        IntentFilter filter = new IntentFilter("com.smarthome.sleep.ACTION_UPDATE_UI");
        ContextCompat.registerReceiver(this, screenOffReceiver, filter, 4);

        // Runs once the breathing circle is about to be drawn
        breathCircle.getViewTreeObserver().addOnPreDrawListener(new w_2(this, 1) );
    }

    // --- Screen Lifecycle ---

    @Override
    public final void onResume() {
        super.onResume();
        // Restarts the wireless loop that onPause stopped; the cycleScheduled check keeps a second
        // post from stacking if resumeSession already queued one.
        if (deviceType == 1) {
            // Only start the loop if it's not already scheduled
            if (!cycleScheduled) {
                cycleScheduled = true;
                cycleHandler.post(resumeRunnable);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only the cycleHandler loop stops here; mainHandler posts, the animators and phone
        // playback are left as they are.
        if (deviceType == 1 && cycleScheduled) {
            pauseCycle();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Setting the field to null after unregistering keeps a second pass from unregistering the
        // same receiver again.
        if (screenOffReceiver != null) {
            unregisterReceiver(screenOffReceiver);
            screenOffReceiver = null;
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Pending tick and auto-hide posts are dropped so they cannot run against a destroyed
        // activity.
        mainHandler.removeCallbacks(cycleRunnable);
        mainHandler.removeCallbacks(autoHideRunnable);

        // Stop the cycle handler
        pauseCycle();
        if (cycleHandler != null) cycleHandler.removeCallbacks(stopCycleRunnable);

        isRunning = false;
        isPaused = false;

        // Listeners are removed before cancel because cancelling an Android animator notifies its
        // listeners of cancel and end, which would otherwise reach BreathingAnimationListener
        // after destroy.
        if (scaleXAnimator != null) {
            scaleXAnimator.removeAllListeners();
            scaleXAnimator.cancel();
            scaleXAnimator = null;
        }
        if (scaleYAnimator != null) {
            scaleYAnimator.removeAllListeners();
            scaleYAnimator.cancel();
            scaleYAnimator = null;
        }
    }

    // --- UI Visibility ---
    public final void showActiveLayout() {
        View active = getActiveLayout();

        // Fades only when the target layout is not already visible, so repeated calls do not
        // restart the fade.
        if (active != null && active.getVisibility() != View.VISIBLE) {
            // Update which layout is VISIBLE vs GONE first
            updateLayoutVisibility();
            // Now animate the one that should be visible
            View toFade = getActiveLayout();
            // State has not changed, so this is the same view, which updateLayoutVisibility has
            // just made VISIBLE; it is reset to alpha 0 and faded in over 300 ms.
            if (toFade != null) {
                toFade.setAlpha(0f);
                toFade.setVisibility(View.VISIBLE);
                toFade.animate().alpha(1f).setDuration(300).setListener(null);
            }
        }

        // Reset auto-hide timer (only for running state)
        if (isRunning && !isPaused) {
            // Removing before postDelayed restarts the 3000 ms countdown instead of stacking
            // posts; scheduleAutoHide does the same thing without the fade.
            mainHandler.removeCallbacks(autoHideRunnable);
            mainHandler.postDelayed(autoHideRunnable, AUTO_HIDE_DELAY_MS);
        }
    }

    public final void scheduleAutoHide() {
        if (isRunning && !isPaused) {
            mainHandler.removeCallbacks(autoHideRunnable);
            mainHandler.postDelayed(autoHideRunnable, AUTO_HIDE_DELAY_MS);
        }
    }

    /**
     * Follows the mapping in updateLayoutVisibility: not running gives pausedLayout, paused gives
     * runningLayout, and running gives idleLayout.
     */
    public final LinearLayout getActiveLayout() {
        if (!isRunning) return pausedLayout;
        if (isPaused) return runningLayout;
        return idleLayout;
    }

    public final void fadeOutActiveLayout() {
        View active = getActiveLayout();
        // Nothing happens when the layout is already hidden; otherwise it fades to alpha 0 over
        // 300 ms with a d_2 listener.
        if (active != null && active.getVisibility() == View.VISIBLE) {
            active.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .setListener(new d_2(active, 4));
        }
    }

    // --- Session Start/Resume ---
    public final void startSession() {
        isRunning = true;
        isPaused = false;
        cyclesCompleted = 0;
        sessionBaseMillis = System.currentTimeMillis();
        sessionStartMillis = sessionBaseMillis;
        pauseStartMillis = 0;

        if (deviceType == 0) {
            // Local phone
            if (playbackManager.isPlaying() && !"breathing_478".equals(playbackManager.currentSound)) {
                playbackManager.stop();
            }
            playbackManager.play(this, "breathing_478", R.raw.breathing_exercise_478);
        } else {
            // Wireless speaker
            if(!requestPending)
            {
                try{
                    // Request body that describes the exercise, built only when no earlier start
                    // request is pending.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "voice.breathing_technique");
                    jsonObject.put("name", "4-7-8 Breathing");
                    jsonObject.put("play_time", 76);
                    jsonObject.put("is_auto_control",false);
                    String value=jsonObject.toString(); // Serializes to JSON string

                    ArrayList params = new ArrayList<>();
                    params.add(new ActionRequest.StringIn(2, value));

                    requestPending = true;
                    // BreathingResponseHandler receives the reply to this request.
                    ActionSender.sendAction(e.d, 12, 2, params, new BreathingResponseHandler(this, 0));
                }
                catch (JSONException e)
                {
                    requestPending = false;
                }
            }
        }
        timerText.setVisibility(View.VISIBLE);

        // First phase: the circle grows from its current scale to full size over the whole 4000 ms
        // inhale, while cycleRunnable starts on mainHandler.
        growCircle(INHALE_MS);
        mainHandler.post(cycleRunnable);

        // Keep-screen-on stays set until stopSession, endSession or onDestroy clears it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The notification goes out with is_playing true, because isRunning was set and isPaused
        // cleared above.
        updateService();
        updateLayoutVisibility();
        scheduleAutoHide();
    }

    public final void resumeSession(long totalElapsed) {
        // Negative elapsed time is clamped so the modulo and division below stay non-negative.
        if (totalElapsed < 0 ) totalElapsed = 0;
        sessionBaseMillis = System.currentTimeMillis() - totalElapsed;
        sessionStartMillis = sessionBaseMillis;
        pauseStartMillis = 0;
        isRunning = true;
        isPaused = false;

        timerText.setVisibility(View.VISIBLE);

        // For totalElapsed 45000: 45000 % 19000 = 7000 and 45000 / 19000 = 2, so two cycles count
        // and the hold branch runs with 3000 ms held and 4000 ms left.
        int positionInCycle = (int) (totalElapsed % FULL_CYCLE_MS);
        cyclesCompleted = (int) (totalElapsed / FULL_CYCLE_MS);

        if (positionInCycle < INHALE_MS) {
            // Position 2000 gives progress 0.5 and a scale of 2/3 + 1/3 × 0.5, about 0.833;
            // growCircle then covers the remaining 2000 ms to full size.
            float progress = (float) positionInCycle / INHALE_MS;
            float scale = MIN_CIRCLE_SCALE + (MAX_CIRCLE_SCALE - MIN_CIRCLE_SCALE) * progress;
            breathCircle.setScaleX(scale);
            breathCircle.setScaleY(scale);
            growCircle(INHALE_MS - positionInCycle);
        } else if (positionInCycle < INHALE_MS + HOLD_MS) {
            // Hold stays at full size, and holdCircle runs only the unspent part of the 7000 ms.
            int holdElapsed = positionInCycle - INHALE_MS;
            breathCircle.setScaleX(MAX_CIRCLE_SCALE);
            breathCircle.setScaleY(MAX_CIRCLE_SCALE);
            holdCircle(HOLD_MS - holdElapsed);
        } else {
            // Position 15000 gives exhaleElapsed 4000, progress 0.5, a scale of 1 − 1/3 × 0.5,
            // about 0.833, and 4000 ms of shrinking left.
            int exhaleElapsed = positionInCycle - INHALE_MS - HOLD_MS;
            float progress = (float) exhaleElapsed / EXHALE_MS;
            float scale = MAX_CIRCLE_SCALE - (MAX_CIRCLE_SCALE - MIN_CIRCLE_SCALE) * progress;
            breathCircle.setScaleX(scale);
            breathCircle.setScaleY(scale);
            shrinkCircle(EXHALE_MS - exhaleElapsed);
        }

        mainHandler.post(cycleRunnable);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        updateService();

        // Starts the wireless loop here too, in case onResume has not already done so.
        if (deviceType == 1 && !cycleScheduled) {
            cycleScheduled = true;
            cycleHandler.post(resumeRunnable);
        }
        updateLayoutVisibility();
        scheduleAutoHide();
    }

    // --- Session Stop/End ---
    public final void stopSession() {
        // Returns to the stopped state but keeps the activity open; the circle's scale and
        // animators are left as they are, unlike in endSession.
        isRunning = false;
        isPaused = false;
        cyclesCompleted = 0;
        pauseStartMillis = 0;
        sessionStartMillis = 0;

        // Stop breath cycle
        mainHandler.removeCallbacks(cycleRunnable);
        mainHandler.removeCallbacks(autoHideRunnable);
        // Stop sound

        if(deviceType == 0)
            playbackManager.stop();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // ACTION_STOP goes through plain startService; updateService is the path that uses
        // startForegroundService.
        Intent stopIntent = new Intent(this, SleepPlaybackService.class);
        stopIntent.setAction("com.smarthome.sleep.ACTION_STOP");
        startService(stopIntent);

        timerText.setText("");
        updateLayoutVisibility();
        showActiveLayout();;
    }

    /**
     * Tears the session down and closes the screen: stops sound on the chosen device, cancels the
     * animators, resets the circle to MIN_CIRCLE_SCALE and finishes.
     */
    public final void endSession() {
        isRunning = false;
        isPaused = false;
        cyclesCompleted = 0;
        pauseStartMillis = 0;
        sessionStartMillis = 0;


        // Stop breath cycle
        mainHandler.removeCallbacks(cycleRunnable);
        mainHandler.removeCallbacks(autoHideRunnable);

        if(deviceType == 0)
            playbackManager.stop();
        else
        {
            // Wireless mode stops the cycleHandler loop first and then sends a stop action with an
            // empty parameter list.
            pauseCycle();
            ArrayList params = new ArrayList<>();
            ActionSender.sendAction(e.d, 12, 4, params, new EmojiInputHelper(6));
        }
        // Stop circle animations
        if (scaleXAnimator != null) {
            scaleXAnimator.cancel();
            scaleXAnimator = null;
        }
        if (scaleYAnimator != null) {
            scaleYAnimator.cancel();
            scaleYAnimator = null;
        }

        // Reset circle to start position
        breathCircle.setScaleX(MIN_CIRCLE_SCALE);
        breathCircle.setScaleY(MIN_CIRCLE_SCALE);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent stopIntent = new Intent(this, SleepPlaybackService.class);
        stopIntent.setAction("com.smarthome.sleep.ACTION_STOP");
        startService(stopIntent);

        timerText.setText("");
        updateLayoutVisibility();

        finish();
    }

    /**
     * Clearing the flag together with the removal lets the next onResume or resumeSession post
     * resumeRunnable again; calling this when nothing is queued changes nothing.
     */
    public final void pauseCycle() {
        cycleScheduled = false;
        cycleHandler.removeCallbacks(resumeRunnable);
    }

    // --- Layout Visibility ---
    public final void updateLayoutVisibility() {
        // Exactly one of the three layouts is VISIBLE for each state; getActiveLayout must return
        // that same one, or showActiveLayout would fade the wrong view.
        if (!isRunning) {
            idleLayout.setVisibility(View.GONE);
            runningLayout.setVisibility(View.GONE);
            pausedLayout.setVisibility(View.VISIBLE);
        } else if (isPaused) {
            idleLayout.setVisibility(View.GONE);
            runningLayout.setVisibility(View.VISIBLE);
            pausedLayout.setVisibility(View.GONE);
        } else {
            idleLayout.setVisibility(View.VISIBLE);
            runningLayout.setVisibility(View.GONE);
            pausedLayout.setVisibility(View.GONE);
        }
    }

    public final void updateSoundIcon() {
        // Phone mode shows ic_pause_24dp and speaker mode shows ic_play_circle_24px; the icon does
        // not follow isRunning.
        boolean isLocal = (deviceType == 0);
        soundToggle.setImageResource(isLocal ? R.drawable.ic_pause_24dp : R.drawable.ic_play_circle_24px);
    }

    // --- Notification ---
    public final void updateService() {
        Intent serviceIntent = new Intent(this, SleepPlaybackService.class);
        serviceIntent.setAction("com.smarthome.sleep.ACTION_UPDATE_SERVICE");
        serviceIntent.putExtra("type", "breathing");
        serviceIntent.putExtra("name", getString(R.string.breathing));
        // is_playing is true only while the session is running and not paused.
        serviceIntent.putExtra("is_playing", isRunning && !isPaused);
        serviceIntent.putExtra("target_class", getClass().getName());
        serviceIntent.putExtra("device", deviceType);
        // Starts or updates the foreground service with the session type, display name, this
        // activity's class name and the device.
        startForegroundService(serviceIntent);
    }

    /**
     * Same extras as updateService, but it carries the caller's isPlaying, sets no action string
     * and uses plain startService.
     */
    public final void notifyPlaybackState(boolean isPlaying) {
        Intent intent = new Intent(this, SleepPlaybackService.class);
        intent.putExtra("type", "breathing");
        intent.putExtra("name", getString(R.string.breathing));
        intent.putExtra("is_playing", isPlaying);
        intent.putExtra("target_class", getClass().getName());
        intent.putExtra("device", deviceType);
        startService(intent);
    }

    // --- Circle Animations ---
    public final void growCircle(int duration) {
        // Starts from the circle's current scale rather than MIN_CIRCLE_SCALE, so a resumed inhale
        // continues from the scale resumeSession set.
        float fromX = breathCircle.getScaleX();
        float fromY = breathCircle.getScaleY();

        scaleXAnimator = ObjectAnimator.ofFloat(breathCircle, "scaleX", fromX, MAX_CIRCLE_SCALE);
        scaleXAnimator.setDuration(duration);
        scaleXAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        scaleYAnimator = ObjectAnimator.ofFloat(breathCircle, "scaleY", fromY, MAX_CIRCLE_SCALE);
        scaleYAnimator.setDuration(duration);
        scaleYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Y starts before X, and only X gets the listener, so each phase end is reported once.
        scaleYAnimator.start();

        scaleXAnimator.addListener(new BreathingAnimationListener(this, 0));
        scaleXAnimator.start();
    }

    public final void holdCircle(int remainingDuration) {
        float fromX = breathCircle.getScaleX();
        float fromY = breathCircle.getScaleY();

        // From and to are equal, so this pair changes nothing on screen and only times the hold;
        // no interpolator is set because the value is constant.
        scaleXAnimator = ObjectAnimator.ofFloat(breathCircle, "scaleX", fromX, fromX);
        scaleXAnimator.setDuration(remainingDuration);

        scaleYAnimator = ObjectAnimator.ofFloat(breathCircle, "scaleY", fromY, fromY);
        scaleYAnimator.setDuration(remainingDuration);
        scaleYAnimator.start();

        scaleXAnimator.addListener(new BreathingAnimationListener(this, 1));
        scaleXAnimator.start();
    }

    public final void shrinkCircle(int remainingDuration) {
        float fromX = breathCircle.getScaleX();
        float fromY = breathCircle.getScaleY();

        // Ends at MIN_CIRCLE_SCALE, the scale the next inhale starts from.
        scaleXAnimator = ObjectAnimator.ofFloat(breathCircle, "scaleX", fromX, MIN_CIRCLE_SCALE);
        scaleXAnimator.setDuration(remainingDuration);
        scaleXAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        scaleYAnimator = ObjectAnimator.ofFloat(breathCircle, "scaleY", fromY, MIN_CIRCLE_SCALE);
        scaleYAnimator.setDuration(remainingDuration);
        scaleYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleYAnimator.start();

        scaleXAnimator.addListener(new BreathingAnimationListener(this, 2));
        scaleXAnimator.start();
    }
}
