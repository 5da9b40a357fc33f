// Stand-in for the EngageLab push SDK's long-running service (not served by any registry): there
// is no push connection to keep, so it only exists to be declared and started.
package com.engagelab.privates.common.component;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MTCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
