/*
 * Drives a factory check screen that sends commands through ActionSender and logs them with
 * timestamps. onCreate binds the views and fills the color spinner from colorNames. It wires six
 * sound buttons and the run button to OqcTestClickListener modes 1 to 7, fills the sound spinner
 * from cached ringtones or else requests them with doAction (6, 8), and reads property (3, 2).
 * sendCommand and runScreenTest both send a JSON string as input 1 of action (13, 1) with a
 * timeout, while setVolume writes property (3, 2). runScreenTest walks three parallel color arrays
 * one step per second, and onDestroy drops pending steps.
 */
package com.smarthome.test;

import app.ActivityHelper;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.o_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.w0_2;
import androidx.camera.video.internal.audio.f_2;
import androidx.constraintlayout.widget.w_2;
import androidx.preference.d0_2;

import com.bumptech.glide.e;
import com.smarthome.spec.bean.ActionRequest;
import com.smarthome.spec.bean.ActionResult;
import com.smarthome.spec.bean.GetPropertiesRequest;
import com.smarthome.spec.bean.SetPropertiesRequest;

import app.callbacks.ActionSender;

import app.test.oqc.OqcTestClickListener;
import app.test.oqc.TouchHandler;
import app.test.oqc.ResultTextUpdater;
import app.test.oqc.ProgressUpdateTask;
import app.test.oqc.FinishTestTask;
import app.test.oqc.PropertyReadCallback;
import app.test.oqc.ActionLogCallback;

import app.callback2.ActionCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import adapters.RingtoneInfo;
import adapters.RingtoneCatalog;

import ringtone.RingtoneItem;

import org.json.JSONException;
import org.json.JSONObject;

public class OqcTestActivity extends AppCompatActivity {

    /**
     * Both handlers post to the main looper. onDestroy clears each one, so delayed screen test
     * steps and finish tasks do not run after the screen is destroyed.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean running = false;
    public boolean stopped = false;

    public TextView statusText, infoText1, infoText2, infoText3;
    public TextView infoText4, infoText5, infoText6, infoText7, volumeText;
    public ScrollView logScroll;
    public Spinner colorSpinner, soundSpinner;
    public EditText inputText;
    public SeekBar brightnessSeekBar;
    public Button runButton;

    public final StringBuilder logBuilder = new StringBuilder();
    /**
     * SimpleDateFormat is not thread-safe, so calls to format must not overlap across threads.
     */
    public final SimpleDateFormat timeFormat =
            new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    public final Handler backgroundHandler = new Handler(Looper.getMainLooper());

    /**
     * colorNames, screenTestCodes and colorValues are parallel: index i gives step i's label, the
     * code sent and the dot color. All three must stay the same length, currently 7.
     */
    public static final String[] colorNames = {
            "红色", "绿色", "蓝色", "黄色", "青色", "紫色", "屏幕恢复"
    };
    public static final int[] screenTestCodes = {
            0, 1, 2, 3, 4, 5, 7
    };
    /**
     * The last value is 0, which applyColorDot treats as no dot. That matches the final
     * screen-restore step.
     */
    public static final int[] colorValues = {
            0xFFFF1744, 0xFF00E676, 0xFF2979FF,
            0xFFFFEA00, 0xFF00E5FF, 0xFFD500F9, 0x00000000
    };

    /**
     * LinkedHashMap keeps insertion order, so the fallback spinner entries appear from code 0001
     * to 0007. Keys are ringtone codes, and values are the names stored in soundValues.
     */
    public static final LinkedHashMap<String, String> soundCodes = new LinkedHashMap<>() {{
        put("0001", "Birdsongs");
        put("0002", "Marimba");
        put("0004", "Ocean Waves");
        put("0005", "Piano Music");
        put("0006", "Sky Farm");
        put("0007", "Timer Clock");
    }};
    /**
     * Kept parallel to the sound spinner: the display text at position i has its sound name at
     * index i here. populateSoundSpinner rebuilds both together.
     */
    public final ArrayList<String> soundValues = new ArrayList<>();
    public int selectedIndex = -1;
    public f_2 audioSource;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oqc_test);

        ActivityHelper.setupWindow(this);
        findViewById(R.id.back).setOnClickListener(new OqcTestClickListener(this, 0));

        statusText = findViewById(R.id.status_text);
        logScroll = findViewById(R.id.log_scroll);
        colorSpinner = findViewById(R.id.spinner_color);
        soundSpinner = findViewById(R.id.spinner_sound);
        inputText = findViewById(R.id.input_text);
        brightnessSeekBar = findViewById(R.id.seekbar);
        volumeText = findViewById(R.id.volume_text);
        infoText1 = findViewById(R.id.item_info_1);
        infoText2 = findViewById(R.id.item_info_2);
        infoText3 = findViewById(R.id.item_info_3);
        infoText4 = findViewById(R.id.item_info_4);
        infoText5 = findViewById(R.id.item_info_5);
        infoText6 = findViewById(R.id.item_info_6);
        infoText7 = findViewById(R.id.item_info_7);
        runButton = findViewById(R.id.btn_run);

        brightnessSeekBar.setOnTouchListener(new TouchHandler(this, 0));
        brightnessSeekBar.setOnSeekBarChangeListener(new d0_2(this, 2));

        ArrayAdapter<String> colorAdapter = new ArrayAdapter<>(
                this,
                R.layout.item_spinner_selected,
                colorNames
        );
        colorAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        colorSpinner.setAdapter(colorAdapter);

        View btnBirdsongs = findViewById(R.id.btn_setVoice_1);
        View btnMarimba = findViewById(R.id.btn_setVoice_2);
        View btnOcean = findViewById(R.id.btn_setVoice_4);
        View btnPiano = findViewById(R.id.btn_setVoice_5);
        View btnSky = findViewById(R.id.btn_setVoice_6);
        View btnTimer = findViewById(R.id.btn_setVoice_7);

        // The six sound buttons map to OqcTestClickListener modes 1 to 6, in the same order as the
        // soundCodes keys 0001, 0002 and 0004 to 0007.
        btnBirdsongs.setOnClickListener(new OqcTestClickListener(this, 1));
        btnMarimba.setOnClickListener(new OqcTestClickListener(this, 2));
        btnOcean.setOnClickListener(new OqcTestClickListener(this, 3));
        btnPiano.setOnClickListener(new OqcTestClickListener(this, 4));
        btnSky.setOnClickListener(new OqcTestClickListener(this, 5));
        btnTimer.setOnClickListener(new OqcTestClickListener(this, 6));

        runButton.setOnClickListener(new OqcTestClickListener(this, 7));

        // Only a non-empty cache fills the spinner here. Otherwise the list is requested with
        // doAction (6, 8), and PropertyReadCallback gets the reply.
        ArrayList<RingtoneItem> cached = RingtoneCatalog.cachedRingtones;
        if (cached != null && !cached.isEmpty()) {
            populateSoundSpinner(cached);
        } else {
            ArrayList params = new ArrayList<>();
            ActionSender.doAction(
                    e.d,
                    6,
                    8,
                    params,
                    new PropertyReadCallback(this)
            );
        }

        // Reads the same property pair, (3, 2), that setVolume writes.
        ArrayList<GetPropertiesRequest.Param> listeners = new ArrayList<>();
        listeners.add(new GetPropertiesRequest.Param(e.d, 3, 2));

        ActionSender.getProperties(listeners, new w0_2(this, 16));
    }

    public final void appendLog(String message) {
        // Posting through runOnUiThread lets callbacks on any thread log. The posted o_2 receives
        // this activity and the message.
        runOnUiThread(new o_2(20, this, message));
    }

    public final void sendCommand(String label, TextView item, String json, long timeoutMs) {
        String timestamp = timeFormat.format(new Date());

        appendLog("[" + timestamp + "] >>> " + label
                + " sending... (timeout " + (timeoutMs / 1000) + "s)");
        // ResultTextUpdater gets the row and mode 2 on the UI thread before the request is sent.
        runOnUiThread(new ResultTextUpdater(this, item, 2));

        ArrayList actionIn = new ArrayList<>();
        // The whole command travels as one string input with id 1. ActionLogCallback receives the
        // label and the row for the reply.
        actionIn.add(new ActionRequest.StringIn(1, json));

        ActionSender.doActionWithTimeout(
                e.d,
                13,
                1,
                actionIn,
                new ActionLogCallback(this, label, item),
                timeoutMs
        );
    }

    public static int parseResultCode(OqcTestActivity activity, ActionResult result) {
        // Only the first output value is read, and it must be a JSON string. Every other case
        // returns -999: no outputs, a non-string value, text that fails to parse, or a missing
        // "code". For example, {"code":0} gives 0, while {"msg":"x"} and plain text both give
        // -999.
        if (result.out != null && !result.out.isEmpty()) {
            Object value = result.out.get(0).value;
            if (value instanceof String) {
                try {
                    JSONObject json = new JSONObject((String) value);
                    return json.optInt("code", -999);
                } catch (JSONException e) {
                    Objects.toString(value);
                    return -999;
                }
            }
        }
        return -999;
    }

    // Falls back to the built-in alarm sounds when the device reported none.
    public final void populateSoundSpinner(ArrayList<RingtoneItem> ringtones) {
        ArrayList<String> displayList = new ArrayList<>();
        // soundValues is cleared first so that repeated calls do not stack old entries, while the
        // display list is created new on each call.
        soundValues.clear();

        if (ringtones != null && !ringtones.isEmpty()) {
            // Reported ringtones whose code is not a key of soundCodes are dropped. A kept one
            // shows the device's name but stores the mapped name: code 0002 named "X" shows "[闹钟]
            // X" and stores "Marimba".
            for (RingtoneItem ringtone : ringtones) {
                String code = ringtone.getCode();
                String mapped = soundCodes.get(code);
                if (mapped != null) {
                    displayList.add("[闹钟] " + ringtone.getName());
                    soundValues.add(mapped);
                }
            }
        } else {
            for (Map.Entry<String, String> entry : soundCodes.entrySet()) {
                String id = entry.getKey();
                // The label comes from the catalog's string resource when the code is known there,
                // and otherwise from the map value.
                RingtoneInfo ringtoneInfo = (RingtoneInfo) RingtoneCatalog.ringtonesByCode.get(id);
                String name = ringtoneInfo != null ? getString(ringtoneInfo.nameResId) : entry.getValue();
                displayList.add("[闹钟] " + name);
                soundValues.add(entry.getValue());
            }
        }

        // These eight ambient entries are appended in every case, after the alarm sounds.
        displayList.add("[环境音] " + getString(R.string.sound_white_noise));
        soundValues.add("White Noise");

        displayList.add("[环境音] " + getString(R.string.sound_water));
        soundValues.add("Water Flowing");

        displayList.add("[环境音] " + getString(R.string.sound_fire));
        soundValues.add("Campfire Sounds");

        displayList.add("[环境音] " + getString(R.string.sound_pink_noise));
        soundValues.add("Pink Noise");

        displayList.add("[环境音] " + getString(R.string.sound_brown_noise));
        soundValues.add("Brown Noise");

        displayList.add("[环境音] " + getString(R.string.sound_thunderstorm));
        soundValues.add("Thunderstorm");

        displayList.add("[环境音] " + getString(R.string.sound_rain));
        soundValues.add("Rain");

        displayList.add("[环境音] " + getString(R.string.item_birdsongs2));
        soundValues.add("Birdsongs2");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                R.layout.item_spinner_selected,
                displayList
        );
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        soundSpinner.setAdapter(adapter);

        // Marimba is preselected when present. A reported list without code 0002 makes indexOf
        // return -1, so the first entry is selected instead.
        int defaultIndex = soundValues.indexOf("Marimba");
        if (defaultIndex < 0) {
            defaultIndex = 0;
        }
        soundSpinner.setSelection(defaultIndex);
    }

    public final void setVolume(byte volume) {
        // volume & 0xFF turns the signed byte into 0..255 before clamping to 0..100. So byte -56
        // becomes 200 and then 100, while 50 stays 50.
        int clampedValue = Math.max(0, Math.min(100, volume & 0xFF));

        ArrayList properties = new ArrayList<>();
        properties.add(new SetPropertiesRequest.Uint8Param(
                e.d,
                3,
                2,
                (short) (byte) clampedValue
        ));

        ActionSender.setProperties(properties, new w_2(clampedValue, 3, this));
    }

    public final void applyColorDot(TextView target, int color) {
        // Zero, the transparent value in colorValues, removes any drawable instead of drawing one.
        if (color == 0) {
            target.setCompoundDrawables(null, null, null, null);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // Sizes scale with display density: at 2.0 the swatch is 28 px square, with 4 px corners
        // and 12 px padding.
        int size = (int) (14 * density);

        GradientDrawable circle = new GradientDrawable();
        // Despite the variable name, this is a rounded rectangle, not an oval.
        circle.setShape(GradientDrawable.RECTANGLE);
        circle.setColor(color);
        circle.setCornerRadius(2 * density);
        // setCompoundDrawables uses the drawable's own bounds, so they must be set here. Without a
        // size, the GradientDrawable would have empty bounds and draw nothing.
        circle.setBounds(0, 0, size, size);

        target.setCompoundDrawables(circle, null, null, null);
        target.setCompoundDrawablePadding((int) (6 * density));
    }

    // Sends one screen test step and schedules the next one a second later.
    public final void runScreenTest(int index) {
        // Past the last step (index 7 or more), no command is sent. A FinishTestTask in mode 1 is
        // posted one second later.
        if (index >= screenTestCodes.length) {
            mainHandler.postDelayed(new FinishTestTask(this, 1), 1000);
            return;
        }

        int code = screenTestCodes[index];
        String name = colorNames[index];
        int color = colorValues[index];

        // The step number passed on is 1-based, so index 0 is reported as step 1.
        runOnUiThread(new ProgressUpdateTask(this, color, index + 1, name));

        // The code is quoted even though its type is uint8. Index 6 gives
        // {"method":"screen_test","params":[{"type":"uint8","value":"7"}]}.
        String json = "{\"method\":\"screen_test\","
                + "\"params\":[{\"type\":\"uint8\",\"value\":\""
                + code + "\"}]}";

        String timestamp = timeFormat.format(new Date());

        appendLog("[" + timestamp + "] >>> 屏幕自动测试[" + name + "=" + code + "] sending...");

        ArrayList actionIns = new ArrayList<>();
        actionIns.add(new ActionRequest.StringIn(1, json));

        // Waits up to 10000 ms for a reply and passes the step's label to the callback in mode 4.
        ActionSender.doActionWithTimeout(
                e.d,
                13,
                1,
                actionIns,
                new app.test.oqc.ActionCallback(4, this, name),
                10000
        );

        // The follow-up is posted 1000 ms later without waiting for the reply, so with a 10 s
        // timeout several steps can await replies at once. It goes on mainHandler so that
        // onDestroy can cancel it.
        mainHandler.postDelayed(new f_2(index, 2, this), 1000);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message from each handler.
        mainHandler.removeCallbacksAndMessages(null);
        backgroundHandler.removeCallbacksAndMessages(null);
    }
}
