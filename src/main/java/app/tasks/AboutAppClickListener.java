/*
 * Dispatches a click on the about screen by the kind fixed at construction. Kind 1 starts an
 * asynchronous version lookup whose callback compares the server's version with the installed
 * versionName from currentVersion. Kinds 2 and 3 share openWeb, which passes resolved title and
 * URL strings to WebViewActivity as the "title" and "url" extras. Any kind other than 0, 1 or 2
 * opens the licences page.
 */
package app.tasks;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.net.request.ApiRequest;

import com.segment.analytics.kotlin.core.t0_2;
import com.smarthome.R;
import com.smarthome.my.AboutAppActivity;
import com.smarthome.net.api.UserNetApiImpl;
import com.smarthome.net.bean.GetAppNewestVersionResult;
import com.welvetra.recall.android.web.WebViewActivity;

/**
 * Kind 0 is the back button, kind 1 the update row (asks for the newest app version and shows the
 * update dialog when there is one), kinds 2 and 3 open the privacy policy and the open-source
 * licences in the web view.
 */
public final class AboutAppClickListener implements View.OnClickListener {
    public final AboutAppActivity activity;
    public final int kind;

    public AboutAppClickListener(AboutAppActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AboutAppActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                UserNetApiImpl.getAppNewestVersion(true, new ApiRequest<GetAppNewestVersionResult>() {
                    @Override
                    public void onResponse(GetAppNewestVersionResult result) {
                        // The answer can arrive after the screen has closed, so no UI work is done
                        // then.
                        if (activity.isFinishing() || activity.isDestroyed()) return;
                        String current = currentVersion();
                        // Only a different version with a download link is offered.
                        if (result != null && !TextUtils.isEmpty(result.download_url)
                                && !TextUtils.equals(result.version, current)) {
                            com.bumptech.glide.c_2.D(activity, result.description, result.force_upgrade,
                                    result.download_url, result.version);
                        } else {
                            // The installed version, possibly "--", is formatted into
                            // R.string.latest_version.
                            t0_2.j(Toast.LENGTH_SHORT, activity.getString(R.string.latest_version, current));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        t0_2.k(R.string.error_toast);
                    }
                });
                return;
            case 2:
                openWeb(R.string.privacy_agreement_name, R.string.privacy_agreement_url);
                return;
            default:
                openWeb(R.string.open_source_license_name, R.string.open_source_license_url);
                return;
        }
    }

    private String currentVersion() {
        try {
            // The app's own versionName is compared verbatim with the server's string. A failed
            // lookup yields "--", which differs from any real server version.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "--";
        }
    }

    private void openWeb(int titleRes, int urlRes) {
        // Strings are resolved at click time, so they follow the activity's current configuration.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", activity.getString(titleRes));
        intent.putExtra("url", activity.getString(urlRes));
        activity.startActivity(intent);
    }
}
