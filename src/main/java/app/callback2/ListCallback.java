/*
 * Callback pair that delivers a raw, untyped list response or an error.
 */
package app.callback2;

import java.util.List;

public interface ListCallback {
    void onError(Throwable th);

    void onResponse(List list);
}
