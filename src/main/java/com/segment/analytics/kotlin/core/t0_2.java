package com.segment.analytics.kotlin.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.Toast;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bumptech.glide.e;
import com.smarthome.membership.model.MembershipInfo;

import app.callback3.AppContextHolder;

/**
 * App-wide helpers: toasts, the membership cache, tinted icons and database builders.
 */
public final class t0_2 {
    private t0_2() {
    }

    /** Builds the Room database of the given class under the given file name. */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> c(Context context, Class<T> klass, String name) {
        return Room.databaseBuilder(context, klass, name);
    }

    /** The membership_state key of one field of one user's cached membership. */
    public static String g(long uid, String field) {
        return uid + "_" + field;
    }

    /** Caches the user's membership, read back by g's keys when a refresh fails. */
    public static void i(long uid, MembershipInfo info) {
        SharedPreferences.Editor editor = AppContextHolder.appContext
                .getSharedPreferences("membership_state", Context.MODE_PRIVATE).edit()
                .putString(g(uid, "status"), info.status.toServerValue())
                .putLong(g(uid, "valid_from"), info.validFromMillis == null ? -1L : info.validFromMillis)
                .putLong(g(uid, "expires_at"), info.expiresAtMillis == null ? -1L : info.expiresAtMillis)
                .putString(g(uid, "transaction"), info.lastTransactionId);
        editor.apply();
    }

    /** Shows text for the given Toast length (0 short, 1 long). */
    public static void j(int duration, String text) {
        Toast.makeText(AppContextHolder.appContext, text, duration).show();
    }

    /** Shows a string resource briefly. */
    public static void k(int resId) {
        j(Toast.LENGTH_SHORT, AppContextHolder.appContext.getString(resId));
    }

    /** A small round icon in the given colour. */
    public static Drawable l(Context context, int color) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        dot.setSize(e.c(8), e.c(8));
        return dot;
    }
}
