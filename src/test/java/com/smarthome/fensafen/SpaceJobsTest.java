package com.smarthome.fensafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.smarthome.R;
import com.smarthome.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

import app.compat.TimestampUtils;
import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;
import elvovio.sleepal_app.sleep_stage.v2.SleepStageOuterClass;
import standin.backend.OnBackendStandIn;

/**
 * The sleep space experience, from the My tab: its guide, then the live
 * experience that the device's bed state leads and its vitals fill.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpaceJobsTest extends OnBackendStandIn {

    @Test
    public void guideOpensFromMyAndTheExperienceFollowsItsClips() throws Exception {
        String device = "device-space-guide";
        signIn("space.guide@example.org", device);
        List<ShadowMediaPlayer> players = phonePlayers();
        FensaFenExperienceActivity experience = openExperience();
        String[] titles = experience.getResources().getStringArray(R.array.fensafen_guide_titles);
        // The welcome command puts the device in its welcome state, which the screen then shows.
        until(() -> "1".equals(backend.deviceProperty(device, 11, 1)));
        until(() -> titles[0].equals(text(experience, R.id.title_text)) && players.size() == 1);

        // The welcome clip's end leads to the walk to bed; the time-to-wake clip's to the snooze question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        until(() -> titles[1].equals(text(experience, R.id.title_text)));
        backend.setDeviceProperty(device, 11, 1, 5);
        until(() -> titles[10].equals(text(experience, R.id.title_text)) && players.size() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        until(() -> titles[11].equals(text(experience, R.id.title_text)));
    }

    @Test
    public void liveVitalsAreShownAsTheDeviceReadsThemThenTheSummary() throws Exception {
        String device = "device-space-vitals";
        signIn("space.vitals@example.org", device);
        List<ShadowMediaPlayer> players = phonePlayers();
        backend.setDeviceProperty(device, 10, 6, 62);
        backend.setDeviceProperty(device, 10, 7, 14);
        FensaFenExperienceActivity experience = openExperience();
        until(() -> "1".equals(backend.deviceProperty(device, 11, 1)));

        // The person lies still in bed: the device starts its vital detection.
        backend.setDeviceProperty(device, 11, 1, 4);
        until(() -> experience.findViewById(R.id.respiration_wtv) != null && experience.findViewById(R.id.respiration_wtv).isShown());
        until(() -> "14".equals(text(experience, R.id.respiration_wtv)));
        seconds(11);
        assertTrue("then the heart rate", experience.findViewById(R.id.heart_rate_wtv).isShown());
        assertEquals("62", text(experience, R.id.heart_rate_wtv));

        // Both read: the combined check speaks its clip and shows the two numbers side by side.
        seconds(11);
        assertEquals("the clip plays", 1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        View heart = experience.findViewById(R.id.heart_rate_wtv);
        View breaths = experience.findViewById(R.id.respiration_wtv);
        assertTrue("each number has its own place", breaths.isShown()
                && ((View) heart.getParent()).getLeft() + heart.getRight() <= ((View) breaths.getParent()).getLeft() + breaths.getLeft());

        // The person gets up: once the out-of-bed clip has played, the summary shows the night.
        backend.setDeviceProperty(device, 11, 1, 8);
        String left = experience.getResources().getStringArray(R.array.fensafen_guide_titles)[14];
        until(() -> left.equals(text(experience, R.id.title_text)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        until(() -> experience.findViewById(R.id.scoreText).isShown());
        assertEquals("90", text(experience, R.id.scoreText));
        assertEquals("62", text(experience.resultFragment.requireView(), R.id.heart_rate_value));
        assertEquals("14", text(experience.resultFragment.requireView(), R.id.heart_rate_wtv));
        ReportOuterClass.ReportData night = experience.resultFragment.stageView.sleepReport;
        for (SleepStageOuterClass.SleepStage stage : night.getSleepStagesList()) {
            assertTrue("each stage ends after it starts", TimestampUtils.toMillis(stage.getTimeRange().getEndTime())
                    > TimestampUtils.toMillis(stage.getTimeRange().getStartTime()));
        }
        assertEquals("the last stage ends at sleep-off", night.getSoff(),
                night.getSleepStages(night.getSleepStagesCount() - 1).getTimeRange().getEndTime());
    }

    /** My tab, its space row, the guide's start: the live experience. */
    private static FensaFenExperienceActivity openExperience() throws Exception {
        MainActivity main = openTab(R.id.btn_my);
        main.findViewById(R.id.eighth_layout).performClick();
        FensaFenGuideActivity guide = (FensaFenGuideActivity) follow(main);
        guide.findViewById(R.id.tv_start_experience).performClick();
        FensaFenExperienceActivity experience = (FensaFenExperienceActivity) follow(guide);
        assertTrue(guide.isFinishing());
        return experience;
    }
}
