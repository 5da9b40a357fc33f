/*
 * Runnable that writes one failure line into a HealthConnectDebugActivity's log, keeping the
 * activity, the exception and a mode until run() is called. The mode picks the message: 0 names
 * getGrantedPermissions and shows only the exception message, 1 a latest real report sync, 2
 * insertRecords, and any other value a mock report sync.
 */
package com.smarthome.health;

import android.util.Log;

public final class HealthDebugErrorLogger implements Runnable {

    public final int mode;
    public final HealthConnectDebugActivity activity;
    public final Exception error;

    public HealthDebugErrorLogger(HealthConnectDebugActivity activity, Exception error, int i) {
        this.mode = i;
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Throwable th = this.error;
        HealthConnectDebugActivity healthConnectDebugActivity = this.activity;
        switch (i) {
            case 0: {
                healthConnectDebugActivity.getClass();
                healthConnectDebugActivity.appendLog("getGrantedPermissions 失败: " + th.getMessage());
                return;
            }
            case 1: {
                healthConnectDebugActivity.getClass();
                // Mode 1 and the default case append the full stack trace after the exception's
                // string form, while mode 2 gives only the string form.
                healthConnectDebugActivity.appendLog("sync latest real Report 失败: " + th + "\n" + Log.getStackTraceString(th));
                return;
            }
            case 2: {
                healthConnectDebugActivity.getClass();
                healthConnectDebugActivity.appendLog("insertRecords 失败: " + th);
                return;
            }
            default: {
                healthConnectDebugActivity.getClass();
                healthConnectDebugActivity.appendLog("sync mock Report 失败: " + th + "\n" + Log.getStackTraceString(th));
                return;
            }
        }
    }
}
