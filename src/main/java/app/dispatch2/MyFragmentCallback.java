/*
 * Takes the set returned by an activity-result launch for MyFragment. If the fragment is still
 * added and has a binding, it runs a HealthSyncTask with argument 2 on AppExecutors.executor,
 * using the application context.
 */
package app.dispatch2;

import android.content.Context;

import app.compat.AppExecutors;
import androidx.activity.result.ActivityResultCallback;
import com.smarthome.main.MyFragment;

import java.util.Set;

public final class MyFragmentCallback implements ActivityResultCallback<Set<String>> {

    public final MyFragment fragment;

    public MyFragmentCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Set<String> data) {
        Set<?> had = (Set<?>) data;
        MyFragment _outer = fragment;
        if (!_outer.isAdded() || _outer.binding == null) return;
        Context _appCtx = _outer.requireContext().getApplicationContext();
        AppExecutors.executor.execute(new HealthSyncTask(_outer, _appCtx, 2));
    }
}
