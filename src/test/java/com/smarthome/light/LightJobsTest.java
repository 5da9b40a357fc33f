/*
 * Drives the light features end to end under Robolectric against the backend the base class
 * provides, from Home's avatar through the device screen, the light screen, the automation cards
 * and a home-screen widget. Every test signs in with its own device id built from the test's name,
 * because the backend keeps device state for the whole class. light() seeds that device's
 * properties before a screen opens. The navigation helpers return each screen only once it has
 * loaded. Checks read the device's properties or automation rules back from the backend, and
 * idleUntil waits for results that arrive asynchronously.
 */
package com.smarthome.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.smarthome.automation.EffectiveTimePeriodActivity;
import com.smarthome.automation.LightAutomationActivity;
import com.smarthome.widget.LightWidget2x2Provider;
import com.welvetra.sleepal.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import standin.backend.OnBackendStandIn;

/**
 * The light jobs from the launcher: Home's avatar opens the device screen, whose
 * panel, light screen and automation cards act on the light that the device stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LightJobsTest extends OnBackendStandIn {
    /** Each test has its own device, since the stand-in keeps a device's state for the class. */
    @Rule
    public final TestName test = new TestName();

    /** The dashboard shows the light, the room sensors and privacy; its toggle switches the light off. */
    @Test
    public void dashboardShowsLightSensorsAndPrivacyAndSwitchesPower() throws Exception {
        // The device id passed here is the one every later backend call in the test uses.
        signIn("light.dashboard@example.org", device());
        // Light on, 40 % brightness, 4000 K, colour 0x336699 and mode 1, written as properties 1,
        // 2, 3, 4 and 6 of service 2.
        light(true, 40, 4000, 0x336699, 1);
        // Sensors 1, 2 and 3 carry temperature, humidity and illuminance, as the labels checked
        // below show.
        backend.putSensorData(device(), 1, "21.5");
        backend.putSensorData(device(), 2, "45");
        backend.putSensorData(device(), 3, "120");
        backend.setPrivacyMode(device(), true);

        Activity screen = deviceControl();
        // Illuminance is waited for and shows in tv_timer. The temperature and humidity labels are
        // then read without a wait, in tv_mode and tv_schedule.
        idleUntil("the room sensors are shown", () -> "120lux".equals(text(screen, R.id.tv_timer)));
        assertEquals("21.5°C", text(screen, R.id.tv_mode));
        assertEquals("45%", text(screen, R.id.tv_schedule));
        idleUntil("privacy mode is shown", () -> screen.getString(R.string.bulb_status_on).equals(text(screen, R.id.tv_status)));

        View panel = screen.findViewById(R.id.control_panel);
        // The control panel stays hidden until the power image is tapped, so the brightness and
        // temperature labels can only be checked after that tap.
        assertEquals(View.GONE, panel.getVisibility());
        screen.findViewById(R.id.iv_power_image).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("40%", text(screen, R.id.tv_brightness_value));
        assertEquals("4000k", text(screen, R.id.tv_temperature_value));

        screen.findViewById(R.id.iv_toggle_image).performClick();
        // Property 2/1 is the on/off flag, read back as the string "false" once the toggle's write
        // lands.
        idleUntil("the light is switched off", () -> "false".equals(backend.deviceProperty(device(), 2, 1)));
        idleUntil("the toggle shows off", () -> imageOf(screen, R.id.iv_toggle_image) == R.drawable.switch_off);
    }

    /** The dashboard's polling: a change made elsewhere (another controller, the widget) shows on the open dashboard. */
    @Test
    public void dashboardPollShowsAChangeMadeElsewhere() throws Exception {
        signIn("light.poll@example.org", device());
        light(true, 40, 4000, 0xFFFFFF, 0);
        Activity control = deviceControl();
        control.findViewById(R.id.iv_power_image).performClick();
        assertEquals("40%", text(control, R.id.tv_brightness_value));

        // Writing brightness straight into the backend stands for another controller. Only the
        // open screen's polling can bring 75 % onto the label.
        backend.setDeviceProperty(device(), 2, 2, 75);
        idleUntil("the poll shows brightness 75", () -> "75%".equals(text(control, R.id.tv_brightness_value)));
    }

    /** The light screen's power switch: once the light is off its controls are locked and a touch writes nothing. */
    @Test
    public void lightSwitchedOffOnItsScreenLocksItsControls() throws Exception {
        signIn("light.off@example.org", device());
        light(true, 40, 3000, 0xFF0000, 0);
        Activity light = lightScreen(deviceControl());

        // Tapping the toggle row switches the light off, and the brightness bar being disabled is
        // the sign that the screen has locked its controls.
        light.findViewById(R.id.toggle_layout).performClick();
        idleUntil("the light is switched off", () -> "false".equals(backend.deviceProperty(device(), 2, 1)));
        idleUntil("the brightness bar is locked", () -> !light.findViewById(R.id.brightness_seek_bar).isEnabled());
        View temperatureBar = light.findViewById(R.id.temperature_bar);
        // Touch-down and release at the same middle point. On an unlocked screen this writes 4600
        // K, as the adjust test shows.
        drag(temperatureBar, temperatureBar.getWidth() / 2f, temperatureBar.getWidth() / 2f, temperatureBar.getHeight() / 2f);
        // The test checks that nothing was written, which no condition can signal, so it gives the
        // screen a fixed twenty idle passes before reading the property.
        for (int i = 0; i < 20; i++) {
            idle();
        }
        // 3000 is the seeded temperature, so an unchanged value means the locked bar wrote
        // nothing.
        assertEquals("3000", backend.deviceProperty(device(), 2, 3));
    }

    /** Brightness, colour temperature and colour set on the light screen reach the light and show. */
    @Test
    public void brightnessTemperatureAndColourAreWrittenAndShown() throws Exception {
        signIn("light.adjust@example.org", device());
        light(true, 40, 3000, 0xFF0000, 0);
        Activity control = deviceControl();
        Activity light = lightScreen(control);
        assertEquals("40%", text(light, R.id.brightness_text));

        SeekBar bar = light.findViewById(R.id.brightness_seek_bar);
        // The bar's positions are looked up for brightness minus one, so 40 % maps to progress 39
        // and 20 % to progress 19. The drag runs along the bar's middle row.
        drag(bar, xForProgress(bar, 40 - 1), xForProgress(bar, 20 - 1), bar.getHeight() / 2f);
        idleUntil("brightness 20 reaches the light", () -> "20".equals(backend.deviceProperty(device(), 2, 2)));
        idleUntil("the label follows", () -> "20%".equals(text(light, R.id.brightness_text)));

        View temperatureBar = light.findViewById(R.id.temperature_bar);
        float middle = temperatureBar.getWidth() / 2f;
        // A tap at the bar's centre, which must write 4600 K and label it "4600k".
        drag(temperatureBar, middle, middle, temperatureBar.getHeight() / 2f);
        idleUntil("4600 K reaches the light", () -> "4600".equals(backend.deviceProperty(device(), 2, 3)));
        assertEquals("4600k", text(light, R.id.temperature_text));

        light.findViewById(R.id.temperature_tab).performClick();
        // The wheel is read only once its drawable exists, since wheelColour needs its bitmap.
        ImageView wheel = light.findViewById(R.id.color_wheel_2);
        idleUntil("the colour wheel is drawn", () -> wheel.getDrawable() != null);
        Set<Integer> picked = new HashSet<>();
        // Two points a quarter and three quarters across the middle row. Each pixel is read before
        // the tap, so the colour the light receives, property 2/4 as a decimal string, can be
        // compared to it.
        for (int x : new int[]{wheel.getWidth() / 4, wheel.getWidth() * 3 / 4}) {
            int pixel = wheelColour(wheel, x);
            drag(wheel, x, x, wheel.getHeight() / 2);
            idleUntil("the picked colour reaches the light",
                    () -> String.valueOf(pixel).equals(backend.deviceProperty(device(), 2, 4)));
            picked.add(pixel);
        }
        // A set holds the two picked colours, so a size of 2 proves the two points gave different
        // colours. Black and white are also ruled out.
        assertEquals("two points of the wheel give two colours", 2, picked.size());
        assertFalse(picked.contains(Color.BLACK) || picked.contains(Color.WHITE));

        // Leaving the light screen returns to the device screen, whose labels must show the 20 %
        // and 4600 K set above.
        light.findViewById(R.id.light_control_image_view).performClick();
        idleUntil("the device screen shows the new brightness", () -> "20%".equals(text(control, R.id.tv_brightness_value)));
        assertEquals("4600k", text(control, R.id.tv_temperature_value));
    }

    /** An automation switched on is saved on the light and listed as set on the device screen. */
    @Test
    public void automationSwitchedOnIsSavedAndListed() throws Exception {
        signIn("light.automation@example.org", device());
        Activity control = deviceControl();
        // Before any automation is saved, the first card shows the not-set tip.
        assertEquals(control.getString(R.string.tips_not_set), text(control, R.id.tv_stage_one));
        control.findViewById(R.id.card_stage_one).performClick();
        LightAutomationActivity automation = (LightAutomationActivity) follow(control);
        idleUntil("the automation is loaded", () -> automation.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);

        press(automation.findViewById(R.id.enable_switch));
        // Card one's rule is looked up as type 4, and its stored JSON must contain an enabled flag
        // set to true.
        idleUntil("the light keeps the automation on", () -> rule(4).contains("\"enabled\":true"));
        // Full opacity of the enable row is taken as the screen having applied the light's answer.
        idleUntil("the screen takes the light's answer", () -> automation.findViewById(R.id.enable_row).getAlpha() == 1f);
        automation.findViewById(R.id.btn_close).performClick();
        // Robolectric does not carry a finished activity's result back to the one that started it,
        // so the result is handed to the device screen here by hand.
        shadowOf(control).receiveResult(automation.getIntent(), shadowOf(automation).getResultCode(), shadowOf(automation).getResultIntent());
        idleUntil("the device screen lists it as set",
                () -> control.getString(R.string.prompt_item_setting).equals(text(control, R.id.tv_stage_one)));
    }

    /** The off-bed light's effective time picked on its own screen is saved on the light and shown. */
    @Test
    public void effectiveTimePeriodIsSavedAndShown() throws Exception {
        signIn("light.period@example.org", device());
        Activity control = deviceControl();
        LightAutomationActivity automation = offBedAutomation(control);

        // On the off-bed card, the enable row opens the effective-time screen.
        automation.findViewById(R.id.enable_row).performClick();
        Activity period = follow(automation);
        assertEquals(EffectiveTimePeriodActivity.class, period.getClass());
        period.findViewById(R.id.layout_repeat).performClick();
        // Start 22:30 and end 06:45. The end time crosses midnight and is saved zero-padded as
        // "06:45".
        pickTime(period, R.id.layout_start_time, 22, 30);
        pickTime(period, R.id.layout_end_time, 6, 45);
        assertEquals("22:30", text(period, R.id.text_start_time));
        period.findViewById(R.id.btn_save_right).performClick();
        // Type 3 is the off-bed rule. Its JSON must hold both times and a time_range entry.
        idleUntil("the schedule is saved on the light", () -> rule(3).contains("\"start_time\":\"22:30\"")
                && rule(3).contains("\"end_time\":\"06:45\"") && rule(3).contains("time_range"));
        // The time screen must finish before its result is read and passed back by hand.
        idleUntil("the time screen closes", period::isFinishing);
        shadowOf(automation).receiveResult(period.getIntent(), shadowOf(period).getResultCode(), shadowOf(period).getResultIntent());
        idle();
        // The automation screen joins start and end as "start - end".
        assertEquals("22:30 - 06:45", text(automation, R.id.time_range_text));
    }

    /** The off-bed light's effect sheet sends the brightness and the cool white it is set to. */
    @Test
    public void lightEffectIsSavedOnTheLight() throws Exception {
        signIn("light.effect@example.org", device());
        Activity control = deviceControl();
        LightAutomationActivity automation = offBedAutomation(control);

        // The duration row opens a bottom sheet, and shownSheet fetches its content view.
        automation.findViewById(R.id.duration_row).performClick();
        idle();
        View sheet = shownSheet(automation);
        SeekBar brightness = sheet.findViewById(R.id.brightness_seekbar);
        idleUntil("the sheet is laid out", () -> brightness.getWidth() > 0);
        // Drags from the 50 % position to the 70 % position, both looked up as progress minus one
        // like the light screen's bar.
        drag(brightness, xForProgress(brightness, 50 - 1), xForProgress(brightness, 70 - 1), brightness.getHeight() / 2f);
        idleUntil("brightness 70 is saved", () -> rule(3).contains("\"brightness\":70"));
        assertEquals("70%", ((TextView) sheet.findViewById(R.id.brightness_value)).getText().toString());

        // Warm mode hides the temperature track, shows the colour wheel and gives the warm button
        // the selected background.
        sheet.findViewById(R.id.warm_button).performClick();
        ImageView wheel = sheet.findViewById(R.id.color_wheel);
        View track = sheet.findViewById(R.id.temperature_track);
        assertEquals(View.GONE, track.getVisibility());
        assertEquals(R.drawable.bg_mode_selected, shadowOf(sheet.findViewById(R.id.warm_button).getBackground()).getCreatedFromResId());
        idleUntil("the colour wheel is drawn", () -> wheel.getVisibility() == View.VISIBLE && wheel.getDrawable() != null);
        // The wheel point three quarters across must be a real colour, neither black nor white,
        // before it is tapped and its value is expected in the saved rule.
        int x = wheel.getWidth() * 3 / 4;
        int colour = wheelColour(wheel, x);
        assertTrue(colour != Color.BLACK && colour != Color.WHITE);
        drag(wheel, x, x, wheel.getHeight() / 2);
        idleUntil("the picked colour is saved", () -> rule(3).contains("\"color\":" + colour));

        // Cool mode swaps them: the wheel is hidden, and the track, once laid out, is tapped at
        // its centre for 4600 K.
        sheet.findViewById(R.id.cool_button).performClick();
        assertEquals(View.GONE, wheel.getVisibility());
        assertEquals(R.drawable.bg_mode_selected, shadowOf(sheet.findViewById(R.id.cool_button).getBackground()).getCreatedFromResId());
        idleUntil("the track is laid out", () -> track.getWidth() > 0);
        float middle = track.getWidth() / 2f;
        drag(track, middle, middle, track.getHeight() / 2f);
        idleUntil("4600 K is saved", () -> rule(3).contains("\"color_temperature\":4600"));
    }

    /** A 2x2 widget placed on the home screen switches the light and shows it on. */
    @Test
    public void widgetTogglesTheLight() throws Exception {
        signIn("light.widget@example.org", device());
        // The light starts off, so the widget's first tap must switch it on.
        light(false, 40, 4000, 0xFFFFFF, 0);
        openMain();
        // Robolectric's widget manager shadow plays the launcher. It creates a 2x2 widget from the
        // provider and hands back its view.
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int widget = launcher.createWidget(LightWidget2x2Provider.class, R.layout.widget_light_2x2);
        assertEquals(R.drawable.ic_widget_light_off, imageOf(launcher.getViewFor(widget), R.id.iv_widget_light));

        // Tapping the widget's root view toggles the light and writes property 2/1 as "true".
        launcher.getViewFor(widget).performClick();
        idleUntil("the light is switched on", () -> "true".equals(backend.deviceProperty(device(), 2, 1)));
        idleUntil("the widget shows the light on",
                () -> imageOf(launcher.getViewFor(widget), R.id.iv_widget_light) == R.drawable.ic_widget_light_on);

        // Once the device stops answering, a tap must only raise the failure toast. The property
        // stays true and the icon stays on.
        backend.setDeviceAnswering(device(), false);
        launcher.getViewFor(widget).performClick();
        String failed = RuntimeEnvironment.getApplication().getString(R.string.code);
        idleUntil("the unanswered tap is told", () -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("true", backend.deviceProperty(device(), 2, 1));
        assertEquals(R.drawable.ic_widget_light_on, imageOf(launcher.getViewFor(widget), R.id.iv_widget_light));
    }

    // ---- path helpers ----

    private String device() {
        // For example, "device-widgetTogglesTheLight". Test names are unique within the class, so
        // no two tests share device state.
        return "device-" + test.getMethodName();
    }

    /**
     * Writes the five light properties of service 2: 1 on, 2 brightness, 3 temperature, 4 colour
     * and 6 mode. Call it before opening a screen so the screen loads these values.
     */
    private void light(boolean on, int brightness, int temperature, int colour, int mode) {
        backend.setDeviceProperty(device(), 2, 1, on);
        backend.setDeviceProperty(device(), 2, 2, brightness);
        backend.setDeviceProperty(device(), 2, 3, temperature);
        backend.setDeviceProperty(device(), 2, 4, colour);
        backend.setDeviceProperty(device(), 2, 6, mode);
    }

    /** Launcher, splash, main screen, then Home's avatar: the device screen once it has loaded. */
    private static Activity deviceControl() throws Exception {
        // The extra idle lets Home settle before the avatar tap. The visible content scroll is
        // taken as the sign that the device screen has loaded.
        Activity main = openMain();
        idle();
        main.findViewById(R.id.avatar_image).performClick();
        Activity control = follow(main);
        assertEquals(DeviceControlActivity.class, control.getClass());
        idleUntil("the device screen loads", () -> control.findViewById(R.id.content_scroll).getVisibility() == View.VISIBLE);
        return control;
    }

    /** The device screen's panel opened and its light row tapped: the light screen once it has loaded. */
    private static Activity lightScreen(Activity control) throws Exception {
        // The panel has to be opened first, because the brightness row that leads to the light
        // screen is on it.
        control.findViewById(R.id.iv_power_image).performClick();
        control.findViewById(R.id.rl_brightness_row).performClick();
        Activity light = follow(control);
        assertEquals(LightControlActivity.class, light.getClass());
        // Also waits for the bar to have a width, since xForProgress needs real positions for its
        // drags.
        idleUntil("the light screen loads and is laid out", () -> light.findViewById(R.id.footer_layout).getVisibility() == View.VISIBLE
                && light.findViewById(R.id.brightness_seek_bar).getWidth() > 0);
        return light;
    }

    /** The fourth card, the off-bed light (automation type 3), loaded. */
    private static LightAutomationActivity offBedAutomation(Activity control) throws Exception {
        // The fourth card opens the off-bed automation, which rule(3) later reads as type 3.
        control.findViewById(R.id.card_stage_four).performClick();
        LightAutomationActivity automation = (LightAutomationActivity) follow(control);
        idleUntil("the automation is loaded", () -> automation.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        return automation;
    }

    /** The automation rule of the given type as the light holds it (action 9.3's answer). */
    private String rule(int type) {
        // Returns the rule as a JSON string, which the tests check by substring.
        return backend.automation(device(), type);
    }

    /**
     * Opens the time popup from the row, sets the hour and minute pickers directly, then dismisses
     * it and idles. The row's text is expected to show the time afterwards, as the start-time
     * check shows.
     */
    private static void pickTime(Activity period, int row, int hour, int minute) throws Exception {
        period.findViewById(row).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((NumberPicker) popup.getContentView().findViewById(R.id.hour_picker)).setValue(hour);
        ((NumberPicker) popup.getContentView().findViewById(R.id.minute_picker)).setValue(minute);
        popup.dismiss();
        idle();
    }

    /** The opaque colour of the wheel's bitmap at x on its middle row. */
    private static int wheelColour(ImageView wheel, int x) {
        // Reads the bitmap pixel at x on the vertical middle and forces the alpha to full. For
        // example, 0x80FF0000 becomes 0xFFFF0000, the value the tests expect the light or rule to
        // receive.
        return ((BitmapDrawable) wheel.getDrawable()).getBitmap().getPixel(x, wheel.getHeight() / 2) | 0xFF000000;
    }

    private static int imageOf(Activity screen, int id) {
        return imageOf(screen.getWindow().getDecorView(), id);
    }

    /**
     * Returns the resource id the image's current drawable was created from, so icons compare as
     * ids such as R.drawable.switch_off.
     */
    private static int imageOf(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
