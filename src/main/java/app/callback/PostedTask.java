package app.callback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The app's posted tasks, chosen by kind. Built as new PostedTask(owner, kind, arg, flag) or
 * new PostedTask(kind, owner, arg).
 */
public final class PostedTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;
    public final boolean flag;

    public PostedTask(Object owner, int kind, Object arg, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
        this.flag = flag;
    }

    public PostedTask(int kind, Object owner, Object arg) {
        this(owner, kind, arg, false);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 7:
                // CallbackDispatcher's font result: the typeface was loaded, on the caller's
                // handler.
                ((androidx.core.graphics.TypefaceCompat.ResourcesCallbackAdapter) this.owner).onTypefaceRetrieved((android.graphics.Typeface) this.arg);
                return;
            case 9:
                // BaseBottomSheetDialog: the sheet was set hidden in onStart; shortly after, it
                // slides up to its full height.
                ((BottomSheetBehavior) this.arg).setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            default:
                return;
        }
    }
}
