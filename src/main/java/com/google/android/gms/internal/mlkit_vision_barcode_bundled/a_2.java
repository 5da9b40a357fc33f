package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import app.net.request.ApiRequest;

/**
 * App statics that share this name: the failure hand-off of the *NetApiImpl error handlers, label
 * colouring of the home and calendar weekday rows, and the trend charts' x axis set-up.
 */
public final class a_2 {

    private a_2() {
    }

    /** Colours a label with a colour resource, read through the activity (the calendar's weekdays). */
    public static void A(android.content.Context context, int colorRes, android.widget.TextView label) {
        label.setTextColor(androidx.core.content.ContextCompat.getColor(context, colorRes));
    }

    /** Colours a label with a colour resource, read through the fragment's context (home weekdays). */
    public static void B(androidx.fragment.app.Fragment fragment, int colorRes, android.widget.TextView label) {
        label.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), colorRes));
    }

    /** A trend chart's x axis: its position, grid lines on or off, and the step between labels. */
    public static void z(com.github.mikephil.charting.components.XAxis axis,
            com.github.mikephil.charting.components.XAxis.XAxisPosition position, boolean drawGridLines,
            float granularity, boolean granularityEnabled) {
        axis.setPosition(position);
        axis.setDrawGridLines(drawGridLines);
        axis.setGranularity(granularity);
        axis.setGranularityEnabled(granularityEnabled);
    }

    /** Hands a failed call's error to the request that waits for it. */
    public static void D(ApiRequest request, Throwable throwable) {
        request.onError(throwable);
    }
}
