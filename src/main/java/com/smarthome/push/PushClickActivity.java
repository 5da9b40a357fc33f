/*
 * Trampoline activity for a tapped push notification. It reads the JSON payload from the
 * "message_json" extra and passes it to AppUtils.handlePushClick. When the intent or payload is
 * missing, or anything throws, it launches the main activity instead. onCreate and onNewIntent
 * both route into handleIntent, and every path through it ends by finishing this activity.
 */
package com.smarthome.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.compat.AppUtils;

import java.util.Objects;

public class PushClickActivity extends Activity {

    public final void handleIntent(Intent intent) {
        try {
            if (intent == null) {
                AppUtils.launchMainActivity(this);
                finish();
                return;
            }
            intent.getAction();
            Objects.toString(intent.getExtras());
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : intent.getExtras().keySet()) {
                    Objects.toString(intent.getExtras().get(key));
                }
            }
            // The whole payload arrives as one string extra, and a missing one is handled like a
            // null intent.
            String message = intent.getStringExtra("message_json");
            if (message == null) {
                AppUtils.launchMainActivity(this);
                finish();
                return;
            }
            AppUtils.handlePushClick(this, message);
        } catch (Throwable t) {
            AppUtils.launchMainActivity(this);
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }
}
