/*
 * Tests the 4-7-8 breathing exercise reached from the Sleep tab. Each test signs in, opens the
 * breathing tab and passes through the output chooser via openExercise, whose option id picks the
 * phone (option1_layout) or the device (option2_layout). On the phone the tests check the player's
 * tone, the phase text on the timer and the started service. On the device they wait for the
 * backend's property 12/1 to move through 1, 2, 1 and 0 after start, pause, resume and end. The
 * buttons act as follows: help_button starts, settings_button pauses, info_button resumes and
 * share_button ends.
 */
package com.smarthome.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;

import com.smarthome.R;
import com.smarthome.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import standin.backend.OnBackendStandIn;

/**
 * The 4-7-8 breathing exercise, from the Sleep tab's breathing tab: the output
 * is chosen first, then the session runs its timed phases on the phone or on the device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BreathingJobsTest extends OnBackendStandIn {

    /**
     * The first start asks for an output; once one is chosen, later starts skip the chooser.
     */
    @Test
    public void startFromTheSleepTabChoosesTheOutputFirst() throws Exception {
        signIn("breathing.start@example.org", "device-breathing-start");
        List<ShadowMediaPlayer> players = phonePlayers();
        MainActivity main = openSleepTab();
        Breathing478Activity breathing = openExercise(main, R.id.option1_layout);
        breathing.findViewById(R.id.help_button).performClick();
        idle();
        // The newest player in the list is the one the session just created; an empty list would
        // make get throw.
        assertEquals(R.raw.breathing_exercise_478, players.get(players.size() - 1).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
        // Before any time has passed, the timer shows the breathe-in text.
        assertEquals(breathing.getString(R.string.breathing_tick_runnable_text_5), text(breathing, R.id.timer_text));
        // The session also starts a service whose "name" extra is the exercise's title.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(breathing.getString(R.string.breathing), service.getStringExtra("name"));

        // The output is kept: the next start opens the exercise at once.
        main.findViewById(R.id.start_button).performClick();
        // The second start opens Breathing478Activity directly, with no
        // SelectDefaultDeviceActivity between.
        assertEquals(Breathing478Activity.class, follow(main).getClass());
    }

    @Test
    public void phoneSessionRunsItsPhasesPausesResumesAndEnds() throws Exception {
        signIn("breathing.phone@example.org", "device-breathing-phone");
        List<ShadowMediaPlayer> players = phonePlayers();
        Breathing478Activity breathing = openExercise(openSleepTab(), R.id.option1_layout);
        breathing.findViewById(R.id.help_button).performClick();
        // The player is kept so that its PAUSED state can be checked after the pause click.
        ShadowMediaPlayer tone = players.get(players.size() - 1);
        assertTrue("the screen stays on", (breathing.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(breathing.getString(R.string.breathing_tick_runnable_text_5), text(breathing, R.id.timer_text));
        // The breathe-in phase is 4 s, and 5 s of clock moves past that boundary into hold.
        seconds(5);
        assertTrue("after 4 s of breathing in, hold", text(breathing, R.id.timer_text).startsWith(breathing.getString(R.string.breathing_tick_runnable_text_3)));
        // The total is now 12 s, past 4 s in plus 7 s hold, so the text has turned to breathe out.
        seconds(7);
        // The exhale text is saved so the pause check below can show the count did not move.
        String exhale = text(breathing, R.id.timer_text);
        assertTrue("after 7 s of holding, breathe out", exhale.startsWith(breathing.getString(R.string.breathing_tick_runnable_text)));

        breathing.findViewById(R.id.settings_button).performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, tone.getState());
        assertTrue(breathing.findViewById(R.id.layout_running).isShown());
        seconds(1);
        // A second of clock while paused must leave the timer text exactly as it was.
        assertEquals("the count waits while paused", exhale, text(breathing, R.id.timer_text));
        breathing.findViewById(R.id.info_button).performClick();
        idle();
        // Resuming is checked on the newest player, since resume may create a new one.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());

        breathing.findViewById(R.id.share_button).performClick();
        assertTrue(breathing.isFinishing());
        // Ending releases the player, so the newest one reaches END as well as the activity
        // finishing.
        assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 1).getState());
    }

    @Test
    public void deviceSessionIsStartedPausedResumedAndEndedOnTheDevice() throws Exception {
        String device = "device-breathing-speaker";
        signIn("breathing.speaker@example.org", device);
        Breathing478Activity breathing = openExercise(openSleepTab(), R.id.option2_layout);
        breathing.findViewById(R.id.help_button).performClick();
        // Property 12/1 reads "1" once the device has begun the session.
        until(() -> "1".equals(backend.deviceProperty(device, 12, 1)));
        // The stored value keeps its JSON quotes, so the comparison includes them.
        assertEquals("\"voice.breathing_technique\"", backend.deviceProperty(device, 12, 6));
        // Each two-second gap gives the device time to answer before the next button is pressed.
        seconds(2);
        breathing.findViewById(R.id.settings_button).performClick();
        until(() -> "2".equals(backend.deviceProperty(device, 12, 1)));
        seconds(2);
        breathing.findViewById(R.id.info_button).performClick();
        until(() -> "1".equals(backend.deviceProperty(device, 12, 1)));
        seconds(2);
        breathing.findViewById(R.id.share_button).performClick();
        assertTrue(breathing.isFinishing());
        // After the end button the device's state property returns to "0".
        until(() -> "0".equals(backend.deviceProperty(device, 12, 1)));
    }

    // ---- path helpers ----

    /** The breathing tab's start, the output for it (the first time) and Done: the exercise screen. */
    private static Breathing478Activity openExercise(MainActivity main, int output) throws Exception {
        // The breathing tab must be selected, and its queued work run, before its start button is
        // shown.
        main.findViewById(R.id.mode_select_breathing).performClick();
        idle();
        main.findViewById(R.id.start_button).performClick();
        // The cast fails unless the chooser opens, so this helper only suits a first start with no
        // output kept.
        SelectDefaultDeviceActivity choose = (SelectDefaultDeviceActivity) follow(main);
        choose.findViewById(output).performClick();
        choose.findViewById(R.id.confirm_button).performClick();
        return (Breathing478Activity) follow(choose);
    }
}
