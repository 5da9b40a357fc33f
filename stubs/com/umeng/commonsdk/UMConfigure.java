// Stand-in for the Umeng analytics SDK (not served by any registry): it keeps what the app hands it
// and sends nothing anywhere.
package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.debug.UMLog;

public class UMConfigure {
    public static final UMLog umDebugLog = new UMLog();
    public static String appKey;
    public static String channel;
    public static boolean preInited;
    public static boolean inited;
    public static boolean encryptEnabled;
    public static boolean logEnabled;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        preInited = true;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        inited = true;
    }

    public static void setEncryptEnabled(boolean enabled) {
        encryptEnabled = enabled;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
