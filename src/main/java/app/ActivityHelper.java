package app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import errors.FailReasonFormatter;

/**
 * Window set-up shared by the screens (transparent status bar over the content, dark icons) and
 * the failure properties that pairing reports.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /** Transparent status bar with dark icons; the content stays below the bar. */
    public static void setTranslucentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(true);
    }

    /** Content drawn behind the status and navigation bars. */
    public static void enableEdgeToEdge(Activity activity) {
        setTranslucentStatusBar(activity);
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }

    public static void applyWindowStyle(Activity activity) {
        setTranslucentStatusBar(activity);
    }

    public static void applyMainWindowStyle(Activity activity) {
        enableEdgeToEdge(activity);
    }

    public static void applyDefaults(Activity activity) {
        setTranslucentStatusBar(activity);
    }

    public static void configureWindow(Activity activity) {
        enableEdgeToEdge(activity);
    }

    public static void initActivity(Activity activity) {
        setTranslucentStatusBar(activity);
    }

    public static void initWindow(Activity activity) {
        setTranslucentStatusBar(activity);
    }

    public static void setUp(Activity activity) {
        setTranslucentStatusBar(activity);
    }

    public static void setup(Activity activity) {
        setTranslucentStatusBar(activity);
    }

    public static void setupStatusBar(Activity activity) {
        setTranslucentStatusBar(activity);
    }

    public static void setupWindow(Activity activity) {
        setTranslucentStatusBar(activity);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Adds the status bar height to the view's top padding, once. */
    public static void applyStatusBarPadding(View view) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(view.getContext()),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /** Keeps the view's top padding equal to the status bar inset as insets change. */
    public static void applyTopInset(View view) {
        if (view == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            v.setPadding(v.getPaddingLeft(), top, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
    }

    /** Pads the view by the system bars so its content is not covered. */
    public static void applyInsets(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            androidx.core.graphics.Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), bars.top, v.getPaddingRight(), v.getPaddingBottom());
            return insets;
        });
    }

    /** Before API 21 there are no window insets to apply. */
    public static boolean shouldSkipInsets() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /** The name under which the speaker plays and reports an ambient sound type. */
    public static String toDisplayName(String soundType) {
        return soundType == null ? "" : soundType;
    }

    /** The id that the speaker reports for an ambient sound type. */
    public static String resolveSoundCode(String soundType) {
        return toDisplayName(soundType);
    }

    public static Map<String, Object> createFailure(String stage, String code, String reason) {
        Map<String, Object> properties = new LinkedHashMap<>();
        properties.put("fail_stage", stage);
        properties.put("fail_code", code);
        properties.put("fail_reason", FailReasonFormatter.format(reason));
        return properties;
    }

    public static Map<String, Object> pairingReason(String stage, String code, String reason) {
        return createFailure(stage, code, reason);
    }

    /** A cloud binding failure: the server's result code, else an invalid response. */
    public static Map<String, Object> bindingFailureProperties(String resultCode, String message) {
        String code = resultCode == null || resultCode.trim().isEmpty() ? "CLIENT_CLOUD_RESPONSE_INVALID" : resultCode;
        return createFailure("cloud_binding", code, message == null ? "cloud_binding_failed" : message);
    }

    /** A commissioning failure reported by the Matter stack with its error code. */
    public static Map<String, Object> errorCodeProperties(long errorCode) {
        return createFailure("matter_commissioning", Long.toString(errorCode), "commissioning_failed");
    }
}
