package androidx.coordinatorlayout.widget;

import java.util.Comparator;

import adapters.Alarm;

/**
 * The app's comparators, chosen by kind: new i_2(kind). Kind 7 orders the alarm list by time of
 * day, earliest first.
 */
public final class i_2 implements Comparator<Object> {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            default: {
                Alarm a = (Alarm) first;
                Alarm b = (Alarm) second;
                return Integer.compare(a.getHour() * 60 + a.getMinute(), b.getHour() * 60 + b.getMinute());
            }
        }
    }
}
