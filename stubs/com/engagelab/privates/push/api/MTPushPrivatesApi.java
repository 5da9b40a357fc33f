// Stand-in for the EngageLab push SDK's push API (not served by any registry). init connects at
// once: every receiver of the app that extends MTCommonReceiver is told the connection is up.
package com.engagelab.privates.push.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.engagelab.privates.common.component.MTCommonReceiver;

public class MTPushPrivatesApi {
    public static void init(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
            if (info.receivers == null) {
                return;
            }
            for (ActivityInfo receiver : info.receivers) {
                if (MTCommonReceiver.class.isAssignableFrom(Class.forName(receiver.name))) {
                    Intent intent = new Intent(MTCommonReceiver.ACTION_CONNECT_STATUS)
                            .setClassName(context, receiver.name)
                            .putExtra(MTCommonReceiver.EXTRA_ENABLED, true);
                    context.sendBroadcast(intent);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
