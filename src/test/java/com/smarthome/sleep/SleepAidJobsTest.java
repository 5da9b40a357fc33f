/*
 * Tests the Sleep tab in Robolectric against the inherited backend. The tests cover the tab's
 * first-time intro and bedtime, tab switching, choosing an output for an ambient sound, phone and
 * device playback, and the foreground playback service. Sounds are opened through openPlayer,
 * which clicks a card, picks an output in SelectDefaultDeviceActivity and confirms. On the phone
 * the checks read ShadowMediaPlayer states and started intents. On the device they poll backend
 * properties under 12, where 12/1 is expected at 1, 2, 1 and 0 after play, pause, resume and stop.
 * The player buttons act as follows: btn_1 pauses, btn_2 resumes, btn_stop opens the timer dialog
 * and btn_4 stops.
 */
package com.smarthome.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.smarthome.R;
import com.smarthome.alarm.AlarmListActivity;
import com.smarthome.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import standin.backend.OnBackendStandIn;

/**
 * The Sleep tab and its sleep aids: the tab itself, the ambient sounds played
 * on the phone or on the device, the playback service and the stories tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SleepAidJobsTest extends OnBackendStandIn {

    @Test
    public void sleepTabShowsItsIntroBedtimeAndEntries() throws Exception {
        String device = "device-sleep-tab";
        signIn("sleep.tab@example.org", device);
        // Bedtime is set on the device in minutes: 22 * 60 + 45 = 1365, which the tab must show as
        // 22:45 (1365 / 60 = 22, 1365 % 60 = 45).
        backend.setDeviceProperty(device, 10, 11, true);
        backend.setDeviceProperty(device, 10, 4, 22 * 60 + 45);
        MainActivity main = openSleepTab();
        // The intro dialog is shown asynchronously the first time, so the test waits for it to
        // appear.
        until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog intro = ShadowDialog.getLatestDialog();
        assertTrue("the sleep routine is introduced the first time", intro.isShowing());
        intro.findViewById(R.id.close_button).performClick();
        idle();
        assertFalse(intro.isShowing());
        TextView bedtime = main.findViewById(R.id.sleep_title_text);
        // The bedtime text comes from the backend, so the test waits until it shows "22:45".
        until(() -> "22:45".equals(bedtime.getText().toString()));

        // The noise card is shown only while the sounds tab is selected; this line relies on that
        // being the default.
        assertTrue("the sounds tab is the first", main.findViewById(R.id.noise_button).isShown());
        main.findViewById(R.id.mode_select_breathing).performClick();
        idle();
        assertTrue(main.findViewById(R.id.mode_select_breathing).isSelected());
        assertTrue(main.findViewById(R.id.start_button).isShown());
        // Switching to breathing hides the sound cards and shows the start button instead.
        assertFalse(main.findViewById(R.id.noise_button).isShown());

        main.findViewById(R.id.btn_mode_story).performClick();
        // Each of these buttons opens its own screen, and the test reads the intent each one
        // starts.
        assertEquals(SleepSettingsActivity.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.btn_mode_story_alt).performClick();
        assertEquals(AlarmListActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void storyTabShowsTheStoryPage() throws Exception {
        signIn("sleep.story@example.org", "device-sleep-story");
        MainActivity main = openSleepTab();
        main.findViewById(R.id.mode_select_story).performClick();
        idle();
        assertTrue(main.findViewById(R.id.mode_select_story).isSelected());
        // The story page is a child fragment of the Sleep tab, found by the tag "story_fragment".
        Fragment story = sleepTab(main).getChildFragmentManager().findFragmentByTag("story_fragment");
        assertTrue(story.isVisible());
        assertFalse(main.findViewById(R.id.noise_button).isShown());
    }

    @Test
    public void aSoundWaitsForAnOutputChoiceThenPlaysOnThePhone() throws Exception {
        signIn("sleep.choose@example.org", "device-sleep-choose");
        List<ShadowMediaPlayer> players = phonePlayers();
        MainActivity main = openSleepTab();
        // The card's label is read before the click, so it can be compared with the player's title
        // later.
        String card = label(main.findViewById(R.id.rain_button));
        main.findViewById(R.id.rain_button).performClick();
        SelectDefaultDeviceActivity choose = (SelectDefaultDeviceActivity) follow(main);
        View done = choose.findViewById(R.id.confirm_button);
        // Done stays disabled until an output is picked.
        assertFalse(done.isEnabled());
        done.performClick();
        idle();
        // A click on the disabled Done button starts nothing and keeps the chooser open.
        assertNull("done with no output chosen does nothing", shadowOf(choose).getNextStartedActivity());
        assertFalse(choose.isFinishing());

        choose.findViewById(R.id.option1_layout).performClick();
        assertTrue(done.isEnabled());
        done.performClick();
        AmbientSoundPlayActivity player = (AmbientSoundPlayActivity) follow(choose);
        assertTrue(choose.isFinishing());
        assertEquals("the player names the card's sound", card, text(player, R.id.tv_title));
        // The rain card's label is sound_name_7, and its audio is R.raw.water (line below).
        assertEquals(player.getString(R.string.sound_name_7), card);
        assertEquals(R.raw.water, players.get(players.size() - 1).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());

        // The phone is kept as the output: the next sound opens its player at once.
        main.findViewById(R.id.wind_button).performClick();
        AmbientSoundPlayActivity next = (AmbientSoundPlayActivity) follow(main);
        assertEquals(next.getString(R.string.sound_name_5), text(next, R.id.tv_title));
    }

    @Test
    public void phonePlaybackPausesResumesTimesAndStops() throws Exception {
        signIn("sleep.phone@example.org", "device-sleep-phone");
        List<ShadowMediaPlayer> players = phonePlayers();
        // The campfire card plays R.raw.pink_noise and names itself sound_name_4.
        AmbientSoundPlayActivity player = openPlayer(openSleepTab(), R.id.campfire_button, R.id.option1_layout);
        ShadowMediaPlayer sound = players.get(players.size() - 1);
        assertEquals(R.raw.pink_noise, sound.getSourceResId());
        // The player asks the playback service to start, passing the sound's name and is_playing =
        // true.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SleepPlaybackService.class.getName(), service.getComponent().getClassName());
        assertEquals(player.getString(R.string.sound_name_4), service.getStringExtra("name"));
        assertTrue(service.getBooleanExtra("is_playing", false));

        player.findViewById(R.id.btn_1).performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, sound.getState());
        // The paused and playing panels swap with each click, so each state is checked on screen
        // as well.
        assertTrue(player.findViewById(R.id.panel_paused).isShown());
        player.findViewById(R.id.btn_2).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
        assertTrue(player.findViewById(R.id.panel_playing).isShown());

        player.findViewById(R.id.btn_stop).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_ten_layout).performClick();
        idle();
        // The regex fills the timer format, letting a ten-minute countdown show 10:00 or any 09:5x
        // after a few seconds have ticked.
        assertTrue("ten minutes left", text(player, R.id.tv_timer).matches(player.getString(R.string.timer_remaining, "(10:00|09:5\\d)")));
        // Setting a timer restarts playback, so the newest player is read again rather than the
        // earlier one.
        ShadowMediaPlayer restarted = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, restarted.getState());

        player.findViewById(R.id.btn_4).performClick();
        assertTrue(player.isFinishing());
        // btn_4 finishes the screen and releases the restarted player.
        assertEquals("stopped and released", ShadowMediaPlayer.State.END, restarted.getState());
    }

    @Test
    public void devicePlaybackIsDrivenThroughTheDevice() throws Exception {
        String device = "device-sleep-speaker";
        signIn("sleep.speaker@example.org", device);
        AmbientSoundPlayActivity player = openPlayer(openSleepTab(), R.id.bird_button, R.id.option2_layout);
        until(() -> "1".equals(backend.deviceProperty(device, 12, 1)));
        // The device reports no remaining time here, so the timer shows timer_unknown.
        assertEquals(player.getString(R.string.timer_unknown), text(player, R.id.tv_timer));

        // Each command is taken once the device has answered the one before (two seconds later).
        seconds(2);
        player.findViewById(R.id.btn_1).performClick();
        until(() -> "2".equals(backend.deviceProperty(device, 12, 1)));
        seconds(2);
        player.findViewById(R.id.btn_2).performClick();
        until(() -> "1".equals(backend.deviceProperty(device, 12, 1)));
        seconds(2);
        player.findViewById(R.id.btn_stop).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.option_thirty_layout).performClick();
        // The thirty-minute option reaches the device as 1800 in property 12/5 (30 * 60 seconds).
        until(() -> "1800".equals(backend.deviceProperty(device, 12, 5)));
        seconds(2);
        player.findViewById(R.id.btn_4).performClick();
        // Stopping sets the device's state property back to "0".
        until(() -> "0".equals(backend.deviceProperty(device, 12, 1)));
    }

    @Test
    public void playbackServicePostsItsNotificationAndItsActionsControlThePlayer() throws Exception {
        signIn("sleep.service@example.org", "device-sleep-service");
        List<ShadowMediaPlayer> players = phonePlayers();
        AmbientSoundPlayActivity player = openPlayer(openSleepTab(), R.id.noise_button, R.id.option1_layout);
        ShadowMediaPlayer sound = players.get(players.size() - 1);
        // The noise card is played through R.raw.white_noise on the phone.
        assertEquals("the placeholder tone of white noise plays", R.raw.white_noise, sound.getSourceResId());

        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The service is started by hand with the intent the player asked for; startId 1, 2 and 3
        // follow the three commands below.
        ServiceController<SleepPlaybackService> service = Robolectric.buildService(SleepPlaybackService.class, asked).create().startCommand(0, 1);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull("the service runs in the foreground with its notification", shown);
        assertEquals(player.getString(R.string.sound_name_8), shown.extras.getString(Notification.EXTRA_TITLE));
        // Two actions are shown: the first one toggles play and pause, and the second stops
        // playback.
        assertEquals(2, shown.actions.length);

        // The notification's pause action, as the system delivers it to the service.
        Intent pause = shadowOf(shown.actions[0].actionIntent).getSavedIntent();
        service.withIntent(pause).startCommand(0, 2);
        idle();
        assertEquals(ShadowMediaPlayer.State.PAUSED, sound.getState());
        // The pause from the notification also reaches the open player screen.
        assertTrue("the player screen hears it", player.findViewById(R.id.panel_paused).isShown());
        Notification paused = shadowOf(service.get()).getLastForegroundNotification();
        // While paused, the first action is relabelled with media_session_play.
        assertEquals(player.getString(R.string.media_session_play), paused.actions[0].title.toString());

        service.withIntent(shadowOf(paused.actions[1].actionIntent).getSavedIntent()).startCommand(0, 3);
        idle();
        // The stop action ends the service itself and releases the player.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals("stopped and released", ShadowMediaPlayer.State.END, sound.getState());
    }

    // ---- path helpers ----

    /** A sound card, the output for it (the first time) and Done: its player screen. */
    private static AmbientSoundPlayActivity openPlayer(MainActivity main, int sound, int output) throws Exception {
        // The card click must open the chooser, so this helper suits only an account with no
        // output kept.
        main.findViewById(sound).performClick();
        SelectDefaultDeviceActivity choose = (SelectDefaultDeviceActivity) follow(main);
        choose.findViewById(output).performClick();
        choose.findViewById(R.id.confirm_button).performClick();
        return (AmbientSoundPlayActivity) follow(choose);
    }

    /** The word on a sound card (the text over its picture). */
    private static String label(View card) {
        // The card's label is a sibling TextView in the same parent; the first one found wins, and
        // null means none.
        ViewGroup frame = (ViewGroup) card.getParent();
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof TextView) {
                return ((TextView) frame.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    private static com.smarthome.main.SleepFragment sleepTab(FragmentActivity main) {
        // Searches only the activity's top-level fragments for the Sleep tab.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.smarthome.main.SleepFragment) {
                return (com.smarthome.main.SleepFragment) fragment;
            }
        }
        // Failing here gives a clear message, instead of a NullPointerException in the caller.
        throw new AssertionError("the Sleep tab is shown");
    }
}
