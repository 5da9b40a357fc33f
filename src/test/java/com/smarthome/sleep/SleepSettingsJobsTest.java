package com.smarthome.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smarthome.R;
import com.smarthome.main.MainActivity;
import com.smarthome.view.CustomSwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import standin.backend.OnBackendStandIn;

/**
 * The device's sleep routine settings and its sleep-aid sound, from the
 * Sleep tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SleepSettingsJobsTest extends OnBackendStandIn {

    @Test
    public void routineSettingsShowWhatTheDeviceHoldsAndWriteEachChange() throws Exception {
        // Each test binds its own device name, so what one test writes is never read by the other.
        String device = "device-sleep-settings";
        signIn("sleep.settings@example.org", device);
        // Seeding has to come before the screen opens, because the first assertions read what the
        // screen loaded when it started.
        holdRoutine(device);
        SleepSettingsActivity settings = openSettings(openSleepTab());
        assertEquals("23:00", text(settings, R.id.time_text));
        assertEquals(settings.getString(R.string.minute, (byte) 10), text(settings, R.id.sleep_time));
        assertTrue(((CustomSwitchCompat) settings.findViewById(R.id.dnd_switch)).isChecked());
        CustomSwitchCompat schedule = settings.findViewById(R.id.schedule_switch);
        assertFalse(schedule.isChecked());
        // Property 14 was seeded false, and the volume bar is expected to stay disabled while that
        // switch is off.
        assertFalse("the volume bar follows the schedule switch", settings.findViewById(R.id.volume_seekbar).isEnabled());
        assertEquals(20, ((SeekBar) settings.findViewById(R.id.sound_fade_seekbar)).getProgress());

        settings.findViewById(R.id.dnd_row).performClick();
        // The time picker opens as a popup window, and popup returns the topmost one that the
        // window manager holds.
        View time = popup();
        ((NumberPicker) time.findViewById(R.id.text_config_number_picker1)).setValue(22);
        ((NumberPicker) time.findViewById(R.id.text_config_number_picker12)).setValue(30);
        tapOutside(time);
        // The time is stored as minutes past midnight, so 22 hours and 30 minutes give 22 * 60 +
        // 30 = 1350, just as the seeded 23:00 was 23 * 60.
        until(() -> "1350".equals(backend.deviceProperty(device, 10, 4)));
        until(() -> "22:30".equals(text(settings, R.id.time_text)));

        settings.findViewById(R.id.sound_row).performClick();
        popup().findViewById(R.id.option_3).performClick();
        until(() -> "30".equals(backend.deviceProperty(device, 10, 13)));
        until(() -> settings.getString(R.string.minute, (byte) 30).equals(text(settings, R.id.sleep_time)));

        // press wraps the click in a pressed state, as a finger on the switch would leave it.
        press(schedule);
        until(() -> "true".equals(backend.deviceProperty(device, 10, 14)));
        assertTrue(settings.findViewById(R.id.volume_seekbar).isEnabled());
        // The bar was enabled just above, and drag also needs it laid out, since it moves the
        // thumb to the value's share of getMax.
        drag(settings.findViewById(R.id.volume_seekbar), 60);
        until(() -> "60".equals(backend.deviceProperty(device, 10, 15)));
        drag(settings.findViewById(R.id.sound_fade_seekbar), 45);
        until(() -> "45".equals(backend.deviceProperty(device, 10, 16)));
        press(settings.findViewById(R.id.sound_fade_switch));
        until(() -> "false".equals(backend.deviceProperty(device, 10, 17)));

        press(settings.findViewById(R.id.dnd_switch));
        until(() -> "false".equals(backend.deviceProperty(device, 10, 11)));
        assertFalse("the routine's rows rest while it is off", settings.findViewById(R.id.dnd_row).isEnabled());
    }

    @Test
    public void soundListComesFromTheDeviceAndTheChoiceIsWrittenAndShown() throws Exception {
        String device = "device-sleep-sound";
        signIn("sleep.sound@example.org", device);
        holdRoutine(device);
        // Listening has to start before any screen makes a player, or the preview's player would
        // be missing from the list.
        List<ShadowMediaPlayer> players = phonePlayers();
        SleepSettingsActivity settings = openSettings(openSleepTab());
        assertEquals("the device's sound 0002 is water", settings.getString(R.string.sound_name_7), text(settings, R.id.ambient_sound_text));

        settings.findViewById(R.id.volume_row).performClick();
        SleepAidSoundListActivity sounds = (SleepAidSoundListActivity) follow(settings);
        RecyclerView rows = sounds.findViewById(R.id.sound_list);
        // The list fills from the device's answer, so the test waits until all six rows are bound.
        until(() -> rows.getChildCount() == 6);
        assertEquals("random comes first", sounds.getString(R.string.sound_name_9), text(rows.getChildAt(0), R.id.tx_sound_name));
        assertEquals(sounds.getString(R.string.sound_name_7), text(rows.getChildAt(2), R.id.tx_sound_name));
        assertEquals("the device's sound is ticked", View.VISIBLE, rows.getChildAt(2).findViewById(R.id.iv_timeSelect).getVisibility());

        View brown = rows.getChildAt(5);
        assertEquals(sounds.getString(R.string.sound_name_2), text(brown, R.id.tx_sound_name));
        brown.performClick();
        idle();
        // The newest player the app made is the preview of the tapped row.
        ShadowMediaPlayer preview = players.get(players.size() - 1);
        assertEquals(R.raw.brown_noise, preview.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, preview.getState());

        // The choice is written on leaving the list, not on the tap, so property 12 is read only
        // after back.
        sounds.onBackPressed();
        until(sounds::isFinishing);
        assertEquals("\"0005\"", backend.deviceProperty(device, 10, 12));
        // Robolectric does not pass a finished screen's result to the screen that started it, so
        // returnResult hands it over before the label is read.
        returnResult(sounds, settings);
        assertEquals(settings.getString(R.string.sound_name_2), text(settings, R.id.ambient_sound_text));
    }

    // ---- path helpers ----

    /** The routine the device holds: on at 23:00, water for 10 minutes, fixed volume, fading out. */
    private static void holdRoutine(String device) {
        backend.setDeviceProperty(device, 10, 11, true);
        backend.setDeviceProperty(device, 10, 4, 23 * 60);
        backend.setDeviceProperty(device, 10, 12, "0002");
        backend.setDeviceProperty(device, 10, 13, 10);
        backend.setDeviceProperty(device, 10, 14, false);
        backend.setDeviceProperty(device, 10, 15, 40);
        backend.setDeviceProperty(device, 10, 16, 20);
        backend.setDeviceProperty(device, 10, 17, true);
    }

    private static SleepSettingsActivity openSettings(MainActivity main) throws Exception {
        main.findViewById(R.id.btn_mode_breathing).performClick();
        SleepSettingsActivity settings = (SleepSettingsActivity) follow(main);
        // No view is read until the content scroll turns visible, because the first test's
        // assertions depend on the values loaded from the device.
        until(() -> settings.findViewById(R.id.content_scroll).getVisibility() == View.VISIBLE);
        return settings;
    }
}
