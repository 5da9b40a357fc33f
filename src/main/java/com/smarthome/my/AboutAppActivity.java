/*
 * Shows the about screen: the installed version name, rows for update check, privacy policy and
 * open-source licence, and a red dot for a newer version. Clicks go to AboutAppClickListener
 * instances told apart by an index. The dot's first state comes from a version stored in
 * preferences. NewVersionRedDotEvent can also show it, and the activity is registered on EventBus
 * from the end of onCreate until onDestroy.
 */
package com.smarthome.my;

import app.ActivityHelper;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.compat.AmbientPrefsHolder;
import app.compat.PrefsStore;
import app.callback3.PrefStore;
import app.tasks.AboutAppClickListener;

import com.smarthome.event.NewVersionRedDotEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutAppActivity extends AppCompatActivity {

    public View updateRow;
    public View privacyRow;
    public View licenseRow;
    public TextView versionText;
    public TextView redDotView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);

        ActivityHelper.applyWindowStyle(this);

        updateRow = findViewById(R.id.item_check_update);
        privacyRow = findViewById(R.id.item_privacy_policy);
        licenseRow = findViewById(R.id.item_open_source_license);
        versionText = findViewById(R.id.txt_app_version);
        redDotView = findViewById(R.id.txt_red_dot);

        ImageView helpBtn = findViewById(R.id.btn_question_mark);
        ImageView backBtn = findViewById(R.id.btn_back);

        // The index tells the shared listener class which view was tapped: 0 for back, 1 to 3 for
        // the rows.
        backBtn.setOnClickListener(new AboutAppClickListener(this, 0));

        updateRow.setOnClickListener(new AboutAppClickListener(this, 1));
        privacyRow.setOnClickListener(new AboutAppClickListener(this, 2));
        licenseRow.setOnClickListener(new AboutAppClickListener(this, 3));

        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            versionText.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to "--" if this package's own info cannot be found.
            versionText.setText("--");
        }

        // The red dot is shown only when the stored version is newer than 1.0.0.
        int redDotVisibility = View.GONE;
        PrefsStore prefsStore = AmbientPrefsHolder.ambientPrefs;
        PrefStore store = prefsStore.prefs;
        // Null when no store is held, which leaves the dot hidden.
        String redDotVersion = store == null ? null : store.getString("red_dot_version");
        if (!TextUtils.isEmpty(redDotVersion)) {
            PrefStore currentStore = prefsStore.prefs;
            String currentVersion = null;
            if (currentStore != null) {
                // Reads the same key again; if the store is null here, currentVersion stays null
                // and the equals call throws into the catch below.
                currentVersion = currentStore.getString("red_dot_version");
            }
            try {
                // A value of exactly 1.0.0 skips the comparison and keeps the dot hidden.
                if (!currentVersion.equals("1.0.0")) {
                    // Splits on dots or underscores, so "1.2_3" gives the segments 1, 2 and 3.
                    String[] versions1Array = currentVersion.split("[._]");
                    String[] versions2Array = "1.0.0".split("[._]");
                    int length = Math.min(versions1Array.length, versions2Array.length);

                    long result = 0;

                    // Compares numbers segment by segment and stops at the first difference:
                    // "1.0.10" against 1.0.0 gives 10 - 0 = 10, so the dot shows.
                    for (int i = 0; i < length; i++) {
                        long int1 = Long.parseLong(versions1Array[i]);
                        long int2 = Long.parseLong(versions2Array[i]);

                        result = int1 - int2;
                        if (result != 0) {
                            break;
                        }
                    }

                    if (result == 0) {
                        boolean isV1Longer = false;
                        for (int i = length; i < versions1Array.length; i++) {
                            if (Long.parseLong(versions1Array[i]) > 0) {
                                isV1Longer = true;
                                break;
                            }
                        }
                        if (isV1Longer) {
                            result = 1;
                        } else {
                            boolean isV2Longer = false;
                            for (int i = length; i < versions2Array.length; i++) {
                                if (Long.parseLong(versions2Array[i]) > 0) {
                                    isV2Longer = true;
                                    break;
                                }
                            }
                            result = isV2Longer ? -1 : 0;
                        }
                    }

                    if (result > 0) {
                        redDotVisibility = View.VISIBLE;
                    }
                }
            } catch (Exception e) {
                // A non-numeric segment makes parseLong throw; the exception is passed to this
                // call and the dot stays hidden.
                com.bumptech.glide.c_2.y(e);
            }
        }

        redDotView.setVisibility(redDotVisibility);
        // Registered after redDotView is assigned, because the subscriber writes to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewVersionRedDotEvent(NewVersionRedDotEvent event) {
        // Delivered on the main thread, so the view can be touched directly; this handler only
        // shows the dot and never hides it.
        redDotView.setVisibility(View.VISIBLE);
    }
}
