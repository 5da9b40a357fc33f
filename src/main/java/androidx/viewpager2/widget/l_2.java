package androidx.viewpager2.widget;

import java.util.ArrayList;

/**
 * Four loosely typed slots, a to d, whose meaning depends on the kind it was built with.
 * Kind 2: the markdown parser spec (a block factories, b inline factories, c inline support,
 * d post processors). Kind 6: a feedback form (a issue type, b picked image URIs, c content,
 * d contact).
 */
public final class l_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;

    public l_2(int kind) {
        switch (kind) {
            case 2:
                a = new ArrayList<>();
                b = new ArrayList<>();
                d = new ArrayList<>();
                break;
            case 6:
                b = new ArrayList<>();
                break;
            default:
                break;
        }
    }

    /** A copy of another holder's four slots; the slot values themselves are shared. */
    public l_2(l_2 other) {
        a = other.a;
        b = other.b;
        c = other.c;
        d = other.d;
    }
}
