package com.smarthome.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.smarthome.light.DeviceControlActivity;
import com.smarthome.main.MainActivity;
import com.smarthome.my.DeviceSettingActivity;
import com.welvetra.sleepal.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import standin.backend.OnBackendStandIn;

/**
 * The factory test screens, reached through the device settings' hidden test rows (kept hidden,
 * clicked through their listeners as a test fixture would), running against the device stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FactoryTestJobsTest extends OnBackendStandIn {
    @Test
    public void theOqcTestRunsTheMicTestAndTheScreenColourSequence() throws Exception {
        Activity oqc = testScreen("oqc@example.org", "oqc-device", R.id.txt_test_hidden_1, OqcTestActivity.class);
        oqc.findViewById(R.id.btn_setVoice_1).performClick();
        TextView mic = oqc.findViewById(R.id.item_info_1);
        // The mic result is awaited for at most 100 idles, and the assertion prints the label's
        // text if the check mark never appears.
        for (int i = 0; i < 100 && !mic.getText().toString().startsWith("✓"); i++) {
            idle();
        }
        assertTrue(mic.getText().toString(), mic.getText().toString().startsWith("✓"));

        oqc.findViewById(R.id.btn_run).performClick();
        // At most 300 idles are allowed here, since the colour steps run one after another and the
        // loop stops once seven screen_test actions are logged.
        for (int i = 0; i < 300 && screenSteps("oqc-device") < 7; i++) {
            idle();
        }
        List<String> actions = backend.deviceActions("oqc-device");
        assertTrue(actions.toString(), actions.toString().contains("mic_test"));
        assertEquals("one colour a step, then the screen back", 7, screenSteps("oqc-device"));
        // The action's parameters are JSON held inside a JSON string, which is why the quotes
        // around 7 appear escaped in the last logged action.
        assertTrue(actions.get(actions.size() - 1).contains("\\\"value\\\":\\\"7\\\""));

        SeekBar volume = oqc.findViewById(R.id.seekbar);
        View screen = oqc.getWindow().getDecorView();
        // A fixed 1080 by 1920 layout gives the bar a real width, which the fraction-based drag
        // below multiplies.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        drag(volume, 0.1f, 0.5f);
        // The loop waits until property 3.2 reads something other than "0", so the final check
        // compares the written value with the bar's progress.
        for (int i = 0; i < 100 && "0".equals(backend.deviceProperty("oqc-device", 3, 2)); i++) {
            idle();
        }
        assertTrue(volume.getProgress() > 0);
        assertEquals(String.valueOf(volume.getProgress()), backend.deviceProperty("oqc-device", 3, 2));
    }

    @Test
    public void theSpeakerTestPlaysAVoicePromptAndStops() throws Exception {
        Activity speaker = testScreen("speaker@example.org", "speaker-device", R.id.txt_test_hidden_2, SpeakerTestActivity.class);
        speaker.findViewById(R.id.btn_play_3).performClick();
        for (int i = 0; i < 100 && speakerActions("speaker-device").isEmpty(); i++) {
            idle();
        }
        speaker.findViewById(R.id.btn_stop).performClick();
        for (int i = 0; i < 100 && speakerActions("speaker-device").size() < 2; i++) {
            idle();
        }
        // The expected form is siid.aiid followed by the parameters: first play with voice3, then
        // stop with no parameters.
        assertEquals("[4.2 {7=\"voice3\"}, 4.4 {}]", speakerActions("speaker-device").toString());
    }

    @Test
    public void theAmbientSoundTestPlaysWithTheLightAndStops() throws Exception {
        Activity ambient = testScreen("ambient@example.org", "ambient-device", R.id.txt_test_hidden_3, AmbientSoundTestActivity.class);
        ambient.findViewById(R.id.btn_play_2).performClick();
        for (int i = 0; i < 100 && !"1".equals(backend.deviceProperty("ambient-device", 12, 1)); i++) {
            idle();
        }
        assertEquals("\"Campfire Sounds\"", backend.deviceProperty("ambient-device", 12, 3));
        // Playback is expected to carry light_control true in one of the logged actions'
        // parameters.
        assertTrue(backend.deviceActions("ambient-device").toString().contains("\\\"light_control\\\":true"));

        ambient.findViewById(R.id.btn_stop).performClick();
        for (int i = 0; i < 100 && !"0".equals(backend.deviceProperty("ambient-device", 12, 1)); i++) {
            idle();
        }
        assertEquals("0", backend.deviceProperty("ambient-device", 12, 1));
    }

    // ---- the path ----

    /** Home's device picture, the device screen's settings, then the hidden test row. */
    private static Activity testScreen(String email, String device, int hiddenRow, Class<? extends Activity> type)
            throws Exception {
        signIn(email, device);
        Activity main = follow(launch());
        assertEquals(MainActivity.class, main.getClass());
        // Twenty idles, about a second of main looper time, give the home screen time to load the
        // bound device before its picture is clicked.
        for (int i = 0; i < 20; i++) {
            idle();
        }
        main.findViewById(R.id.avatar_image).performClick();
        Activity control = follow(main);
        assertEquals(DeviceControlActivity.class, control.getClass());
        // iv_back on the device screen is what leads on to the settings screen.
        control.findViewById(R.id.iv_back).performClick();
        Activity settings = follow(control);
        assertEquals(DeviceSettingActivity.class, settings.getClass());
        View row = settings.findViewById(hiddenRow);
        // The row stays GONE, yet performClick still runs its listener, which is how the test row
        // is reached.
        assertEquals("the test row stays hidden", View.GONE, row.getVisibility());
        row.performClick();
        Activity screen = follow(settings);
        assertEquals(type, screen.getClass());
        return screen;
    }

    /** A finger put on the bar at one fraction of its width, moved to another and lifted. */
    private static void drag(SeekBar bar, float from, float to) {
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // With a 1000 px wide bar, from 0.1 and to 0.5 put the finger down at x 100 and lift it at
        // x 500, at mid height, over 100 ms.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() * from, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() * to, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, bar.getWidth() * to, y, 0));
    }

    private static List<String> speakerActions(String device) {
        List<String> speaker = new java.util.ArrayList<>();
        for (String action : backend.deviceActions(device)) {
            // Speaker actions are those whose logged form starts with service 4, for example "4.2
            // {...}".
            if (action.startsWith("4.")) {
                speaker.add(action);
            }
        }
        return speaker;
    }

    private static int screenSteps(String device) {
        int steps = 0;
        for (String action : backend.deviceActions(device)) {
            if (action.contains("screen_test")) {
                steps++;
            }
        }
        return steps;
    }
}
