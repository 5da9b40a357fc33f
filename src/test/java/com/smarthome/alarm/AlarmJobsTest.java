/*
 * Drives the alarm screens against a backend that the base class holds, seeds through and reads
 * back. Each test signs in with its own device, opens the Sleep tab, follows into the alarm list,
 * and from there into the create, light-sleep, ringtone and settings screens. Assertions check
 * both what the screens draw and the JSON the backend then holds for the device, found with
 * alarm(id) or by parsing deviceAlarms. Screens are reached through follow, which takes the
 * activity started from the one before, and results travel back through returnResult, so each test
 * calls these in the order of the screens it walks. Waits use until and idle so that asynchronous
 * loads and saves settle before any check.
 */
package com.smarthome.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.smarthome.R;
import com.smarthome.alarm.ringtone.RingtoneSelectionActivity;
import com.smarthome.main.MainActivity;

import app.ui.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import standin.backend.OnBackendStandIn;

/**
 * The alarms of the device, from the Sleep tab: the list, create and edit,
 * the light-sleep alarm, ringtones, alarm light and sound settings, and the Sleep tab's next alarm.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlarmJobsTest extends OnBackendStandIn {
    /** Each test's own device, so that alarms left by one test are not in another's list. */
    private String device;

    /**
     * Seeds two alarms with extra masks 31 = 0b0011111 (bits 0-4, Monday to Friday) and 96 =
     * 0b1100000 (bits 5 and 6, Saturday and Sunday). The day label always lists all seven days, so
     * which days repeat is read from the primary-coloured spans, not from the plain text.
     */
    @Test
    public void listShowsTogglesAndSwipeDeletesTheDevicesAlarms() throws Exception {
        device = "device-alarm-list";
        signIn("alarm.list@example.org", device);
        long weekdays = backend.addDeviceAlarm(device, "{\"hour\":6,\"minute\":30,\"status\":1,\"extra\":31,\"type\":\"alarm\"}");
        long weekend = backend.addDeviceAlarm(device, "{\"hour\":9,\"minute\":15,\"status\":0,\"extra\":96,\"type\":\"force_wake_alarm\"}");
        AlarmListActivity list = openAlarmList(openSleepTab());
        RecyclerView rows = list.findViewById(R.id.rv_content);
        // The list fills from the backend asynchronously, so rows are read only once both are
        // bound; row 0 holds the 06:30 alarm and row 1 the 09:15 one.
        until(() -> rows.getChildCount() == 2);

        View first = rows.getChildAt(0);
        View second = rows.getChildAt(1);
        assertEquals("06:30", text(first, R.id.alarm_item_time_tv));
        assertEquals(list.getString(R.string.alarm_regular_title), text(first, R.id.alarm_item_title_tv));
        assertEquals("Mon Tue Wed Thu Fri Sat Sun", text(first, R.id.repeat_day_tv));
        assertEquals("bits 0-4 repeat: Monday to Friday drawn as repeating", "Mon Tue Wed Thu Fri",
                repeatingDays(list, (TextView) first.findViewById(R.id.repeat_day_tv)));
        assertEquals("Sat Sun", repeatingDays(list, (TextView) second.findViewById(R.id.repeat_day_tv)));
        assertEquals(list.getString(R.string.alarm_force_activate_title), text(second, R.id.alarm_item_title_tv));
        assertTrue(((SwitchCompat) first.findViewById(R.id.alarm_item_enable_cb)).isChecked());
        SwitchCompat weekendSwitch = second.findViewById(R.id.alarm_item_enable_cb);
        assertFalse(weekendSwitch.isChecked());

        // Each press flips the switch and writes status to the backend, going from off to on
        // (status 1) and back (status 0); waiting after each press keeps the two writes apart.
        press(weekendSwitch);
        until(() -> alarm(weekend).get("status").getAsInt() == 1);
        press(weekendSwitch);
        until(() -> alarm(weekend).get("status").getAsInt() == 0);

        // A finger slides the first row to the left, the delete button under it shows, and a tap
        // deletes the alarm on the device.
        swipeLeft(rows, first);
        // While a row is swiped open its switch is hidden, which shows the swipe took hold before
        // the delete button is tapped.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.alarm_item_enable_cb).getVisibility());
        first.findViewById(R.id.delete_alarm_item).performClick();
        // The backend record goes first, and the list then shrinks to the one remaining row, the
        // 09:15 alarm.
        until(() -> alarm(weekdays) == null);
        until(() -> rows.getChildCount() == 1);
        assertEquals("09:15", text(rows.getChildAt(0), R.id.alarm_item_time_tv));
    }

    /**
     * Option five of the add menu opens the regular alarm screen. On it, the sound_row tap opens
     * the time popup, and the label_text tap saves and finishes the screen. Monday is bit 0 and
     * Wednesday bit 2, so the saved extra is 0b101 = 5.
     */
    @Test
    public void createsAndEditsAnAlarmWithItsTimeDaysAndSwitches() throws Exception {
        device = "device-alarm-create";
        signIn("alarm.create@example.org", device);
        AlarmListActivity list = openAlarmList(openSleepTab());
        CreateAlarmActivity create = addFromMenu(list, R.id.option_five);
        assertEquals(create.getString(R.string.alarm_type_alarm), text(create, R.id.alarm_type_text));

        create.findViewById(R.id.sound_row).performClick();
        setTime(popup(), 6, 45);
        assertEquals("06:45", text(create, R.id.time_text));
        create.findViewById(R.id.btn_mon).performClick();
        create.findViewById(R.id.btn_wed).performClick();
        // Snooze starts on, so one tap stores is_snooze_enabled 0, while outbed_clrclk and
        // ringtone_code keep their defaults of 1 and "0001".
        create.findViewById(R.id.switch_snooze).performClick();
        create.findViewById(R.id.label_text).performClick();
        until(create::isFinishing);

        // The device started with no alarms, so element 0 is the one just saved; its id lets the
        // later edit be found again.
        JsonObject saved = JsonParser.parseString(backend.deviceAlarms(device)).getAsJsonArray().get(0).getAsJsonObject();
        long id = saved.get("id").getAsLong();
        assertEquals(6, saved.get("hour").getAsInt());
        assertEquals(45, saved.get("minute").getAsInt());
        assertEquals("Monday and Wednesday", 0b101, saved.get("extra").getAsInt());
        assertEquals("alarm", saved.get("type").getAsString());
        assertEquals(0, saved.get("is_snooze_enabled").getAsInt());
        assertEquals(1, saved.get("outbed_clrclk").getAsInt());
        assertEquals("0001", saved.get("ringtone_code").getAsString());
        // Handing the finished screen's result back makes the list show the new row.
        returnResult(create, list);
        RecyclerView rows = list.findViewById(R.id.rv_content);
        until(() -> rows.getChildCount() == 1);
        assertEquals("06:45", text(rows.getChildAt(0), R.id.alarm_item_time_tv));
        assertEquals("Mon Wed", repeatingDays(list, (TextView) rows.getChildAt(0).findViewById(R.id.repeat_day_tv)));

        // Edit: the screen opens with the alarm's days; Wednesday off, Saturday on.
        rows.getChildAt(0).findViewById(R.id.alarm_item_layout).performClick();
        CreateAlarmActivity edit = (CreateAlarmActivity) follow(list);
        // The edit screen marks chosen day buttons with a Boolean TRUE tag, so the tags show the
        // days loaded from the saved alarm.
        assertEquals(Boolean.TRUE, edit.findViewById(R.id.btn_mon).getTag());
        assertEquals(Boolean.TRUE, edit.findViewById(R.id.btn_wed).getTag());
        assertFalse(((SwitchCompat) edit.findViewById(R.id.switch_snooze)).isChecked());
        // Turning Wednesday off and Saturday on gives 1 + 32 = 0b100001; the minute stays 45
        // because only the days changed.
        edit.findViewById(R.id.btn_wed).performClick();
        edit.findViewById(R.id.btn_sat).performClick();
        edit.findViewById(R.id.label_text).performClick();
        until(edit::isFinishing);
        JsonObject edited = alarm(id);
        assertEquals("Monday and Saturday", 0b100001, edited.get("extra").getAsInt());
        assertEquals(45, edited.get("minute").getAsInt());
        returnResult(edit, list);
        assertEquals("Mon Sat", repeatingDays(list, (TextView) rows.getChildAt(0).findViewById(R.id.repeat_day_tv)));
    }

    /**
     * Option four opens the same screen in force-wake type, where out-of-bed is checked and
     * disabled so that it cannot be turned off. Sunday is bit 6, so the saved extra is 0b1000000 =
     * 64.
     */
    @Test
    public void forceWakeAlarmKeepsOutOfBedOnAndDiscardAsksFirst() throws Exception {
        device = "device-alarm-force";
        signIn("alarm.force@example.org", device);
        AlarmListActivity list = openAlarmList(openSleepTab());
        CreateAlarmActivity create = addFromMenu(list, R.id.option_four);
        assertEquals(create.getString(R.string.alarm_type_force_wake), text(create, R.id.alarm_type_text));
        SwitchCompat outOfBed = create.findViewById(R.id.switch_outbed);
        assertTrue(outOfBed.isChecked());
        assertFalse("locked on", outOfBed.isEnabled());
        create.findViewById(R.id.btn_sun).performClick();
        create.findViewById(R.id.label_text).performClick();
        until(create::isFinishing);
        JsonObject saved = JsonParser.parseString(backend.deviceAlarms(device)).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("force_wake_alarm", saved.get("type").getAsString());
        assertEquals(1, saved.get("outbed_clrclk").getAsInt());
        assertEquals("Sunday", 0b1000000, saved.get("extra").getAsInt());
        returnResult(create, list);
        RecyclerView rows = list.findViewById(R.id.rv_content);
        until(() -> rows.getChildCount() == 1);
        assertEquals(list.getString(R.string.alarm_force_activate_title), text(rows.getChildAt(0), R.id.alarm_item_title_tv));

        // Leaving a new alarm asks first: keep editing stays, discard leaves and saves nothing.
        CreateAlarmActivity discarded = addFromMenu(list, R.id.option_five);
        discarded.findViewById(R.id.btn_tue).performClick();
        discarded.findViewById(R.id.arrow_back).performClick();
        ConfirmDialog ask = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(discarded.getString(R.string.discard_edit_alarm), ask.titleView.getText().toString());
        ask.negativeButton.performClick();
        assertFalse(ask.isShowing());
        assertFalse(discarded.isFinishing());
        discarded.findViewById(R.id.arrow_back).performClick();
        ask = (ConfirmDialog) ShadowDialog.getLatestDialog();
        ask.positiveButton.performClick();
        assertTrue(discarded.isFinishing());
        idle();
        assertEquals(1, JsonParser.parseString(backend.deviceAlarms(device)).getAsJsonArray().size());
    }

    /**
     * Option three opens the light-sleep screen, whose save button stays disabled until a wake
     * type is picked. The window text reads start-end, with the end at the chosen time and the
     * start one window length before it. An end of 0:10 with 30 minutes gives 23:40-0:10 across
     * midnight, an end of 7:30 gives 07:00-7:30, and picking the 20-minute option moves it to
     * 07:10-7:30.
     */
    @Test
    public void lightSleepAlarmIsSavedWithItsWindowAndWakeTypeAndEdited() throws Exception {
        device = "device-alarm-light-sleep";
        signIn("alarm.light@example.org", device);
        AlarmListActivity list = openAlarmList(openSleepTab());
        list.findViewById(R.id.bt_add).performClick();
        idle();
        list.findViewById(R.id.option_three).performClick();
        CreateLightSleepAlarmActivity create = (CreateLightSleepAlarmActivity) follow(list);
        TextView save = create.findViewById(R.id.label_text);
        assertFalse("no wake type chosen yet", save.isEnabled());

        // wake_type_option_2 is saved as wake_type 1; option 1, picked in the edit below, is saved
        // as 0.
        create.findViewById(R.id.wake_type_option_2).performClick();
        assertTrue(save.isEnabled());
        create.findViewById(R.id.start_row).performClick();
        setTime(popup(), 0, 10);
        assertEquals("the window starts the evening before", "23:40-0:10", text(create, R.id.window_text));
        create.findViewById(R.id.start_row).performClick();
        setTime(popup(), 7, 30);
        assertEquals("07:00-7:30", text(create, R.id.window_text));
        create.findViewById(R.id.sleep_duration_row).performClick();
        popup().findViewById(R.id.option_20).performClick();
        idle();
        assertEquals("07:10-7:30", text(create, R.id.window_text));
        create.findViewById(R.id.btn_thu).performClick();
        save.performClick();
        until(create::isFinishing);

        JsonObject saved = JsonParser.parseString(backend.deviceAlarms(device)).getAsJsonArray().get(0).getAsJsonObject();
        long id = saved.get("id").getAsLong();
        // light_sleep_window stores the 20 minutes picked, while hour and minute hold the window's
        // end, 7:30. Thursday is bit 3, so the saved extra is 0b1000 = 8.
        assertEquals("light_sleep_alarm", saved.get("type").getAsString());
        assertEquals(1, saved.get("wake_type").getAsInt());
        assertEquals(20, saved.get("light_sleep_window").getAsInt());
        assertEquals(7, saved.get("hour").getAsInt());
        assertEquals(30, saved.get("minute").getAsInt());
        assertEquals("Thursday", 0b1000, saved.get("extra").getAsInt());
        returnResult(create, list);
        RecyclerView rows = list.findViewById(R.id.rv_content);
        until(() -> rows.getChildCount() == 1);
        assertEquals(list.getString(R.string.alarm_light_sleep_title), text(rows.getChildAt(0), R.id.alarm_item_title_tv));

        // The edit screen reopens with the saved window. Switching to wake type 0 and picking 15
        // in its parameter row stores advance_light_time 15 and leaves the window at 20.
        rows.getChildAt(0).findViewById(R.id.alarm_item_layout).performClick();
        CreateLightSleepAlarmActivity edit = (CreateLightSleepAlarmActivity) follow(list);
        assertEquals("07:10-7:30", text(edit, R.id.window_text));
        edit.findViewById(R.id.wake_type_option_1).performClick();
        edit.findViewById(R.id.wake_param_row_1).performClick();
        popup().findViewById(R.id.option_15).performClick();
        edit.findViewById(R.id.label_text).performClick();
        until(edit::isFinishing);
        JsonObject edited = alarm(id);
        assertEquals(0, edited.get("wake_type").getAsInt());
        assertEquals(15, edited.get("advance_light_time").getAsInt());
        assertEquals(20, edited.get("light_sleep_window").getAsInt());
    }

    /**
     * The ringtone screen loads six rows, with the alarm's default ringtone ticked in row 0.
     * Tapping the row at index 2 moves the tick there and takes it off row 0, and it starts a
     * preview of ringtone_0004.
     */
    @Test
    public void ringtoneListComesFromTheDeviceAndThePickGoesBackToTheAlarm() throws Exception {
        device = "device-alarm-ringtone";
        signIn("alarm.ringtone@example.org", device);
        List<ShadowMediaPlayer> players = phonePlayers();
        AlarmListActivity list = openAlarmList(openSleepTab());
        CreateAlarmActivity create = addFromMenu(list, R.id.option_five);
        create.findViewById(R.id.ringtone_row).performClick();
        RingtoneSelectionActivity ringtones = (RingtoneSelectionActivity) follow(create);
        RecyclerView rows = ringtones.findViewById(R.id.recycler_view);
        until(() -> rows.getChildCount() == 6);
        assertEquals("the alarm's ringtone is ticked", View.VISIBLE, rows.getChildAt(0).findViewById(R.id.image_select).getVisibility());
        View fourth = rows.getChildAt(2);
        assertEquals(ringtones.getString(R.string.ringtone_catalog_text_2), text(fourth, R.id.text_name));

        fourth.performClick();
        idle();
        assertEquals(View.VISIBLE, fourth.findViewById(R.id.image_select).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.image_select).getVisibility());
        // The last player in the list is taken as the one the tap created, and it is checked for
        // the picked sound and the started state.
        ShadowMediaPlayer preview = players.get(players.size() - 1);
        assertEquals("the preview plays the picked ringtone", R.raw.ringtone_0004, preview.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, preview.getState());
        // The 80 dragged on the volume bar comes back through the result and shows on the create
        // screen as the percentage joined to the ringtone name. It is then saved as volume 80 with
        // ringtone_code "0004".
        drag(ringtones.findViewById(R.id.volume_seek_bar), 80);
        ringtones.findViewById(R.id.back_button).performClick();
        returnResult(ringtones, create);
        assertEquals("80%丨" + create.getString(R.string.ringtone_catalog_text_2),
                text(create, R.id.volume_text));

        create.findViewById(R.id.label_text).performClick();
        until(create::isFinishing);
        JsonObject saved = JsonParser.parseString(backend.deviceAlarms(device)).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("0004", saved.get("ringtone_code").getAsString());
        assertEquals(80, saved.get("volume").getAsInt());
    }

    /**
     * The device's alarm settings are seeded as properties 6/8 to 6/11: 8 holds the snooze value
     * 5, 9 and 10 the two switches (true and false), and 11 the brightness 40. Spinner index 2
     * shows the 5, and each control writes its property back: index 3 stores 10, the secondary
     * switch sets 10 to true, and the bar stores 70.
     */
    @Test
    public void snoozeRowOpensTheDevicesAlarmSettingsWhichWriteBack() throws Exception {
        device = "device-alarm-settings";
        signIn("alarm.settings@example.org", device);
        backend.setDeviceProperty(device, 6, 8, 5);
        backend.setDeviceProperty(device, 6, 9, true);
        backend.setDeviceProperty(device, 6, 10, false);
        backend.setDeviceProperty(device, 6, 11, 40);
        AlarmListActivity list = openAlarmList(openSleepTab());
        CreateAlarmActivity create = addFromMenu(list, R.id.option_five);
        create.findViewById(R.id.snooze_interval_row).performClick();
        AlarmSettingActivity settings = (AlarmSettingActivity) follow(create);
        // The controls are read only once this view shows, after the properties have loaded.
        until(() -> settings.findViewById(R.id.ll_empty_view).getVisibility() == View.VISIBLE);
        Spinner snooze = settings.findViewById(R.id.spinner);
        assertEquals("5 minutes", 2, snooze.getSelectedItemPosition());
        assertTrue(((SwitchCompat) settings.findViewById(R.id.switch_primary)).isChecked());
        SwitchCompat secondary = settings.findViewById(R.id.switch_secondary);
        assertFalse(secondary.isChecked());
        SeekBar brightness = settings.findViewById(R.id.seek_bar);
        assertEquals(40, brightness.getProgress());

        snooze.setSelection(3);
        until(() -> "10".equals(backend.deviceProperty(device, 6, 8)));
        press(secondary);
        until(() -> "true".equals(backend.deviceProperty(device, 6, 10)));
        drag(brightness, 70);
        until(() -> "70".equals(backend.deviceProperty(device, 6, 11)));
    }

    /**
     * Of the two seeded alarms only the 06:30 one has status 1, and the Sleep tab's chip shows
     * 06:30. The new alarm keeps the time the create screen opened with, read into now, and once
     * back on the Sleep tab the chip shows that time.
     */
    @Test
    public void sleepTabShowsTheNextAlarmAndTheOneJustSaved() throws Exception {
        device = "device-alarm-next";
        signIn("alarm.next@example.org", device);
        backend.addDeviceAlarm(device, "{\"hour\":6,\"minute\":30,\"status\":1,\"extra\":0,\"type\":\"alarm\"}");
        backend.addDeviceAlarm(device, "{\"hour\":5,\"minute\":0,\"status\":0,\"extra\":0,\"type\":\"alarm\"}");
        MainActivity main = openSleepTab();
        TextView chip = main.findViewById(R.id.alarm_time_text);
        until(() -> "06:30".equals(chip.getText().toString()));

        AlarmListActivity list = openAlarmList(main);
        CreateAlarmActivity create = addFromMenu(list, R.id.option_five);
        String now = text(create, R.id.time_text);
        create.findViewById(R.id.label_text).performClick();
        until(create::isFinishing);
        returnResult(create, list);
        // Leaving the list by its back button returns to the Sleep tab, whose chip is read again
        // after the idle.
        list.findViewById(R.id.bt_back).performClick();
        assertTrue(list.isFinishing());
        idle();
        assertEquals("the alarm set for now rings next", now, chip.getText().toString());
    }

    // ---- path helpers ----

    /** The add button's menu, then one of its entries: the create screen it opens. */
    private static CreateAlarmActivity addFromMenu(AlarmListActivity list, int entry) throws Exception {
        // The idle lets the add menu show before its entry is tapped. follow then returns the
        // activity that entry started, cast to the create screen, so only entries that open that
        // screen fit here; option three opens the light-sleep screen and is followed directly
        // instead.
        list.findViewById(R.id.bt_add).performClick();
        idle();
        list.findViewById(entry).performClick();
        return (CreateAlarmActivity) follow(list);
    }

    /** The time popup: the wheels turned to the time, then a tap outside, which keeps it. */
    private static void setTime(View popup, int hour, int minute) throws InterruptedException {
        assertNotNull("the time popup opens", popup);
        ((NumberPicker) popup.findViewById(R.id.text_config_number_picker1)).setValue(hour);
        ((NumberPicker) popup.findViewById(R.id.text_config_number_picker12)).setValue(minute);
        tapOutside(popup);
    }

    private static AlarmListActivity openAlarmList(MainActivity main) throws Exception {
        // On the Sleep tab this button starts the alarm list.
        main.findViewById(R.id.btn_mode_ambient_sound).performClick();
        return (AlarmListActivity) follow(main);
    }

    /**
     * Parses the device's whole alarm list on each call and scans it for the id. A null result
     * means the alarm is gone, which the delete test waits for. It reads the device field, so each
     * test sets that field before calling it.
     */
    private JsonObject alarm(long id) {
        JsonArray alarms = JsonParser.parseString(backend.deviceAlarms(device)).getAsJsonArray();
        for (int i = 0; i < alarms.size(); i++) {
            if (alarms.get(i).getAsJsonObject().get("id").getAsLong() == id) {
                return alarms.get(i).getAsJsonObject();
            }
        }
        return null;
    }

    /** The day labels drawn in the primary colour (the days that repeat). */
    private static String repeatingDays(Activity activity, TextView days) {
        // Compares each span's colour with textColorPrimary resolved for the activity, and the
        // text must be a Spanned or the cast fails. Matching labels are joined with single spaces
        // in the order getSpans returns them, so a mask of 96 yields "Sat Sun".
        int primary = ContextCompat.getColor(activity, R.color.textColorPrimary);
        Spanned text = (Spanned) days.getText();
        StringBuilder out = new StringBuilder();
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            if (span.getForegroundColor() == primary) {
                out.append(out.length() > 0 ? " " : "").append(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)));
            }
        }
        return out.toString();
    }

    private static void swipeLeft(RecyclerView list, View row) throws InterruptedException {
        // The gesture runs along the row's vertical middle, starting 10 px inside its right edge.
        // It sends a down, ten moves 40 px and 20 ms apart, and an up 400 px to the left at 220
        // ms, all sharing one down time so they form one gesture. The idle then lets the row
        // settle open.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getWidth() - 10;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x - step * 40, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x - 400, y, 0));
        idle();
    }
}
