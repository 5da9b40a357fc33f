/*
 * Plays one video full screen, from a raw resource or a URI string given in the intent, and hides
 * the system bars whenever the window gets focus. The play, tap and back controls, the seek bar
 * and the video callbacks are wired to helper listeners that receive this activity and work on its
 * public fields. One main-thread handler runs two tasks: progressUpdater, which is re-posted on
 * resume, and hideControlsTask, which scheduleHide delays by 3 seconds while playing.
 * savedPosition carries the playback point across pause/resume and across recreation through the
 * saved state bundle.
 */
package com.smarthome.common.video;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.preference.d0_2;

import app.compat.AppUtils;

import app.tasks.TaskRunnable;


import app.video.ControlClickListener;
import app.video.LoopCompletionListener;
import app.video.VideoErrorListener;
import app.video.VideoPreparedListener;

import com.smarthome.base.ImmersiveBaseActivity;

import java.util.Locale;

/**
 * 全屏视频播放 Activity
 * <p>
 * 播放中控件显示 3 秒后自动淡出隐藏。
 * 支持参数：
 * <ul>
 *     <li>{@code extra_video_uri} (String) — 视频 URI 字符串</li>
 *     <li>{@code extra_raw_res_id} (int) — res/raw 资源 ID</li>
 *     <li>{@code extra_landscape} (boolean) — 是否横屏，默认 true</li>
 *     <li>{@code extra_loop} (boolean) — 是否循环播放，默认 false</li>
 * </ul>
 */
public class FullscreenVideoPlayerActivity extends ImmersiveBaseActivity {

    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public View tapArea;

    public VideoView videoView;
    public View rewindButton;
    public View forwardButton;
    public ImageView backButton;
    public ImageView playPauseButton;
    public SeekBar seekBar;
    public TextView currentTimeText;
    public TextView durationText;

    /**
     * Zero means there is nothing to restore. It is set from the saved bundle or by onPause, and
     * onResume seeks to it and clears it.
     */
    public int savedPosition = 0;
    public boolean loopEnabled = false;
    public boolean wasPlaying = false;
    /**
     * Tracks the control state; the shown code only sets its initial value.
     */
    public boolean controlsVisible = true;

    /**
     * Bound to the main looper so posted tasks may touch views directly.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final app.dispatch.TaskRunnable progressUpdater = new app.dispatch.TaskRunnable(this, 16);

    public final TaskRunnable hideControlsTask = new TaskRunnable(this, 7);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Landscape is the default when the extra is absent.
        boolean landscape = getIntent().getBooleanExtra("extra_landscape", true);
        setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_fullscreen_video_player);
        // Called right after the layout is set so the bars are hidden from the first frame.
        hideSystemUi();

        if (savedInstanceState != null) {
            savedPosition = savedInstanceState.getInt("key_position", 0);
        }

        Uri videoUri = null;
        int rawResId = getIntent().getIntExtra("extra_raw_res_id", 0);
        // A raw resource id wins over the URI string; 0 means no resource was given.
        if (rawResId != 0) {
            videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + rawResId);
        } else {
            String uriStr = getIntent().getStringExtra("extra_video_uri");
            if (uriStr != null) {
                videoUri = Uri.parse(uriStr);
            }
        }

        if (videoUri == null) {
            // Returns before any view is bound, so videoView stays null. The lifecycle methods
            // below all check it for null for this reason.
            finish();
            return;
        }

        loopEnabled = getIntent().getBooleanExtra("extra_loop", false);

        videoView = findViewById(R.id.video_view);
        tapArea = findViewById(R.id.tap_area);
        rewindButton = findViewById(R.id.rewind_button);
        forwardButton = findViewById(R.id.forward_button);
        backButton = findViewById(R.id.back_button);
        playPauseButton = findViewById(R.id.play_pause_button);
        seekBar = findViewById(R.id.seek_bar);
        currentTimeText = findViewById(R.id.current_time_text);
        durationText = findViewById(R.id.duration_text);

        backButton.setOnClickListener(new ControlClickListener(this, 0));
        playPauseButton.setOnClickListener(new ControlClickListener(this, 1));
        tapArea.setOnClickListener(new ControlClickListener(this, 2));

        seekBar.setOnSeekBarChangeListener(new d0_2(this, 8));

        // Playback starts only in response to the prepared callback and the controls, never
        // directly here.
        videoView.setVideoURI(videoUri);
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnCompletionListener(new LoopCompletionListener(this, 0));
        videoView.setOnErrorListener(new VideoErrorListener(this));
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Swiped-in bars are transient, and hiding them again on regained focus keeps the video
        // immersive after dialogs or the shade close.
        if (hasFocus) {
            hideSystemUi();
        }
    }

    /**
     * Cancelling first makes a new fade start from the current alpha instead of queueing behind a
     * running one.
     */
    public static void fadeView(float alpha, View v) {
        v.animate().cancel();
        v.animate().alpha(alpha).setDuration(200).start();
        // Disabled at alpha 0 so invisible buttons no longer take clicks.
        v.setEnabled(alpha > 0f);
    }

    public final void updatePlayIcon(boolean playing) {
        playPauseButton.setImageResource(playing 
                ? R.drawable.mp_style_pause
                : R.drawable.mp_style_play);
        playPauseButton.setContentDescription(getString(playing
                ? R.string.video_pause
                : R.string.video_play));
    }

    /**
     * Only the four buttons fade; the seek bar, time texts and tap area stay as they are.
     */
    public final void setControlsVisible(boolean visible) {
        float alpha = visible ? 1f : 0f;
        fadeView(alpha, rewindButton);
        fadeView(alpha, forwardButton);
        fadeView(alpha, backButton);
        fadeView(alpha, playPauseButton);
    }

    public final void scheduleHide() {
        // Any pending hide is removed first, so each call restarts the 3-second count. When
        // paused, nothing is reposted and the controls stay.
        handler.removeCallbacks(hideControlsTask);
        if (videoView != null && videoView.isPlaying()) {
            handler.postDelayed(hideControlsTask, 3000);
        }
    }

    public final void hideSystemUi() {
        AppUtils.setStatusBarLightMode(getWindow(), false);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(
                getWindow(), getWindow().getDecorView());
        // 系统栏类型掩码（状态栏 | 导航栏 | 标题栏）
        controller.hide(WindowInsetsCompat.Type.systemBars());
        // With this behavior a swipe shows the bars briefly, and they hide again by themselves.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * Sub-second remainders are truncated, and minutes are not wrapped at 60. For example, 125000
     * ms gives "02:05" and 3725000 ms gives "62:05".
     */
    public static String formatTime(int ms) {
        int totalSeconds = ms / 1000;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (videoView != null) {
            // Restored into savedPosition on recreation, and onResume then seeks to it.
            outState.putInt("key_position", videoView.getCurrentPosition());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes only when a position above 0 was saved, meaning a pause during playback or a
        // restored state; a fresh start is left to the prepared callback.
        if (videoView != null && savedPosition > 0) {
            videoView.seekTo(savedPosition);
            // Cleared so a later resume does not seek back again.
            savedPosition = 0;
            videoView.start();
            updatePlayIcon(true);
            // Removed before posting, so only one progress loop runs.
            handler.removeCallbacks(progressUpdater);
            handler.post(progressUpdater);
            scheduleHide();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        handler.removeCallbacks(progressUpdater);
        handler.removeCallbacks(hideControlsTask);
        // The position is saved only while playing, so a video the user paused stays paused after
        // resume.
        if (videoView != null && videoView.isPlaying()) {
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    public final void onDestroy() {
        // A null token removes every callback and message on this handler, both the progress and
        // the hide tasks.
        handler.removeCallbacksAndMessages(null);
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
