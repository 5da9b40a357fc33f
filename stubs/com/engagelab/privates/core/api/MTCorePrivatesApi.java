// Stand-in for the EngageLab push SDK's core API (not served by any registry). There is no push
// server here: the registration id is made on this device and kept in its preferences.
package com.engagelab.privates.core.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class MTCorePrivatesApi {
    public static boolean debugMode;

    public static void configDebugMode(Context context, boolean debug) {
        debugMode = debug;
    }

    public static String getRegistrationId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("mt_push_stub", Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }
}
