/*
 * Keeps a foreground notification and a MediaSession in step with sleep playback, which is driven
 * either through the SoundPlayer singleton or through ActionSender requests. onStartCommand
 * handles the play, pause and stop actions that the notification's own buttons send. It treats any
 * other intent as a description of the current item, which updates the fields and redraws. play,
 * pause and stop use playerController when device is 0 and otherwise send a request through
 * ActionSender.doAction. Every change then redraws the notification, updates the session state and
 * broadcasts ACTION_UPDATE_UI inside this app.
 */
package com.smarthome.sleep;

import androidx.core.app.NotificationCompat;

import app.callbacks.ActionSender;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.bumptech.glide.e;

import java.util.ArrayList;

import widget.run.EmojiInputHelper;

import app.sleep.callbacks.SoundPlayer;
import app.sleep.callbacks.MediaSessionCallback;
import app.sleep.callbacks.PlaybackResultCallback;

public class SleepPlaybackService extends Service {
    public NotificationManager notificationManager;
    public SoundPlayer playerController;
    public MediaSessionCompat mediaSession;
    public String mediaType = "";
    public String itemName = "";
    public boolean playing = false;
    /**
     * Empty until an intent supplies "target_class". Class.forName fails on the empty name, and
     * showNotification then falls back to the app's launch intent.
     */
    public String targetClass = "";
    public String soundType = "";
    /**
     * 0 selects playback through playerController. The value is read from the "device" extra,
     * which defaults to 0 when absent.
     */
    public int device = 0;
    /**
     * Set just before a remote play or pause request is sent. While it is true, further remote
     * play and pause calls return at once; stop does not check it.
     */
    public boolean requestPending = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final IBinder onBind(Intent intent) {
        // The service is started only, never bound.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        this.playerController = SoundPlayer.getInstance();
        // The channel must exist before showNotification posts to it. Creating it again with the
        // same id on a later onCreate does not duplicate it.
        NotificationChannel channel = new NotificationChannel("sleep_playback_channel", "\u7761\u7720\u64ad\u653e", NotificationManager.IMPORTANCE_LOW);
        channel.setDescription("\u7761\u7720\u52a9\u624b\u64ad\u653e\u63a7\u5236");
        channel.setShowBadge(false);
        this.notificationManager.createNotificationChannel(channel);
        this.mediaSession = new MediaSessionCompat(this, "SleepPlaybackService");
        this.mediaSession.setFlags(2);
        this.mediaSession.setCallback(new MediaSessionCallback(this));
        // Gives the session a state built from playing = false before any command arrives.
        updatePlaybackState();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return Service.START_NOT_STICKY;
        }
        String action = intent.getAction();
        // Media button intents return without changing any field.
        if ("android.intent.action.MEDIA_BUTTON".equals(action)) {
            return Service.START_NOT_STICKY;
        }
        if ("com.smarthome.sleep.ACTION_PLAY".equals(action)) {
            play();
        } else if ("com.smarthome.sleep.ACTION_PAUSE".equals(action)) {
            pause();
        } else if ("com.smarthome.sleep.ACTION_STOP".equals(action)) {
            stop();
        } else {
            // String extras overwrite only when present, so an intent carrying just "is_playing"
            // keeps the previous name. device and playing are always replaced: a missing "device"
            // gives 0 and a missing "is_playing" gives false.
            String type = intent.getStringExtra("type");
            String name = intent.getStringExtra("name");
            String targetClassName = intent.getStringExtra("target_class");
            String sound = intent.getStringExtra("sound_type");
            int deviceValue = intent.getIntExtra("device", 0);
            if (type != null) {
                this.mediaType = type;
            }
            if (name != null) {
                this.itemName = name;
            }
            if (targetClassName != null) {
                this.targetClass = targetClassName;
            }
            if (sound != null) {
                this.soundType = sound;
            }
            this.device = deviceValue;
            this.playing = intent.getBooleanExtra("is_playing", false);
            showNotification();
            updatePlaybackState();
        }
        return Service.START_NOT_STICKY;
    }

    public final void play() {
        if (this.device == 0) {
            this.playing = true;
            showNotification();
            updatePlaybackState();
            broadcastState("com.smarthome.sleep.ACTION_PLAY");
            this.playerController.resume();
            return;
        }
        if (this.requestPending) {
            return;
        }
        ArrayList list = new ArrayList<>();
        // The flag goes up before the send, and state is updated at once without waiting for the
        // reply, so a second tap during the request is dropped.
        this.requestPending = true;
        ActionSender.doAction(e.d, 12, 5, list, new PlaybackResultCallback(this, 0));
        this.playing = true;
        showNotification();
        updatePlaybackState();
        broadcastState("com.smarthome.sleep.ACTION_PLAY");
    }

    public final void pause() {
        if (this.device == 0) {
            this.playing = false;
            showNotification();
            updatePlaybackState();
            broadcastState("com.smarthome.sleep.ACTION_PAUSE");
            this.playerController.pause();
            return;
        }
        if (this.requestPending) {
            return;
        }
        ArrayList list = new ArrayList<>();
        this.requestPending = true;
        ActionSender.doAction(e.d, 12, 3, list, new PlaybackResultCallback(this, 1));
        this.playing = false;
        showNotification();
        updatePlaybackState();
        broadcastState("com.smarthome.sleep.ACTION_PAUSE");
    }

    public final void stop() {
        if (this.device == 0) {
            this.playerController.stop();
            this.playing = false;
            resetPlaybackState();
            stopForeground(true);
            stopSelf();
            broadcastState("com.smarthome.sleep.ACTION_STOP");
            return;
        }
        ArrayList list = new ArrayList<>();
        // Remote stop sends its request without waiting for it and tears the service down at once.
        ActionSender.doAction(e.d, 12, 4, list, new EmojiInputHelper(6));
        this.playing = false;
        resetPlaybackState();
        stopForeground(true);
        stopSelf();
        broadcastState("com.smarthome.sleep.ACTION_STOP");
    }

    public final void broadcastState(String action) {
        Intent intent = new Intent("com.smarthome.sleep.ACTION_UPDATE_UI");
        // setPackage keeps the broadcast inside this app, and "sound_type" is added only for
        // ambient sound.
        intent.setPackage(getPackageName());
        intent.putExtra("type", this.mediaType);
        intent.putExtra("device", this.device);
        if ("ambient_sound".equals(this.mediaType)) {
            intent.putExtra("sound_type", this.soundType);
        }
        intent.putExtra("action", action);
        sendBroadcast(intent);
    }

    public final void updatePlaybackState() {
        if (this.mediaSession == null) {
            return;
        }
        long actions = 519;
        // playing picks one of two states. Position -1 and speed 1.0 are passed because this class
        // tracks no position.
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder().setActions(actions).setState(this.playing ? 3 : 2, -1L, 1.0f);
        this.mediaSession.setPlaybackState(stateBuilder.build());
        this.mediaSession.setActive(true);
    }

    /**
     * Used by stop: it publishes a third state and deactivates the session, where
     * updatePlaybackState activates it.
     */
    public final void resetPlaybackState() {
        if (this.mediaSession == null) {
            return;
        }
        long actions = 516;
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder().setActions(actions).setState(1, -1L, 1.0f);
        this.mediaSession.setPlaybackState(stateBuilder.build());
        this.mediaSession.setActive(false);
    }

    public final void showNotification() {
        int icon = "breathing".equals(this.mediaType) ? 2131231233 : 2131231232;
        Intent intentView = null;
        try {
            // An empty or unknown class name throws ClassNotFoundException, and the app's launch
            // intent is used instead.
            Class<?> targetClz = Class.forName(this.targetClass);
            intentView = new Intent(this, targetClz);
            intentView.setFlags(805306368);
            if ("ambient_sound".equals(this.mediaType)) {
                intentView.putExtra("sound_type", this.soundType);
            }
        } catch (ClassNotFoundException e) {
            intentView = getPackageManager().getLaunchIntentForPackage(getPackageName());
        }
        // Request codes 0, 1 and 2 keep the open, toggle and stop PendingIntents apart, and
        // FLAG_UPDATE_CURRENT refreshes their extras on each redraw.
        PendingIntent viewIntent = PendingIntent.getActivity(this, 0, intentView, PendingIntent.FLAG_UPDATE_CURRENT | 67108864);
        Intent intentToggle = new Intent(this, (Class<?>) SleepPlaybackService.class);
        // The toggle sends the opposite action: while playing it sends ACTION_PAUSE, which
        // onStartCommand routes to pause.
        intentToggle.setAction(this.playing ? "com.smarthome.sleep.ACTION_PAUSE" : "com.smarthome.sleep.ACTION_PLAY");
        intentToggle.putExtra("type", this.mediaType);
        intentToggle.putExtra("name", this.itemName);
        intentToggle.putExtra("is_playing", !this.playing);
        intentToggle.putExtra("target_class", this.targetClass);
        PendingIntent togglePending = PendingIntent.getService(this, 1, intentToggle, PendingIntent.FLAG_UPDATE_CURRENT | 67108864);
        Intent intentStop = new Intent(this, (Class<?>) SleepPlaybackService.class);
        intentStop.setAction("com.smarthome.sleep.ACTION_STOP");
        PendingIntent stopPending = PendingIntent.getService(this, 2, intentStop, PendingIntent.FLAG_UPDATE_CURRENT | 67108864);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "sleep_playback_channel");
        builder.setSmallIcon(icon);
        builder.setContentTitle(this.itemName);
        builder.setContentText(this.playing ? getString(R.string.media_session_stat_paying) : getString(R.string.media_session_stat_suspended));
        builder.setContentIntent(viewIntent);
        builder.setOngoing(true);
        builder.setShowWhen(false);
        builder.setPriority(-1);
        builder.setVisibility(1);
        builder.setForegroundServiceBehavior(1);
        int iconTogglePlay = this.playing ? R.drawable.pause : R.drawable.ic_play;
        builder.addAction(iconTogglePlay, getString(this.playing ? R.string.media_session_suspend : R.string.media_session_play), togglePending);
        builder.addAction(R.drawable.stop, getString(R.string.media_session_stat), stopPending);
        // A fixed id means each redraw replaces the one notification instead of adding another.
        startForeground(10001, builder.build());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Exceptions are dropped so teardown completes, and the field is cleared after release.
        if (this.mediaSession != null) {
            try {
                this.mediaSession.setActive(false);
                this.mediaSession.release();
            } catch (Exception e) {
            }
            this.mediaSession = null;
        }
    }
}
