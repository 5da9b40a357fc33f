/*
 * Holds a HomeFragment as the receiver for the refresh, data-error click and share-report listener
 * interfaces; the class body declares only that field.
 */
package app.dispatch2;

import com.smarthome.main.HomeFragment;

public final class HomeFragmentCallbacks implements refresh.RefreshCallback, app.listener.DataErrorClickListener, app.listener.ShareReportListener {
    public final HomeFragment fragment;
    public HomeFragmentCallbacks(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
