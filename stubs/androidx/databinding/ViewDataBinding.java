// Stand-in for the data-binding runtime's ViewDataBinding (the runtime is not served by any
// registry). It maps a layout's views into the binding's slots and runs the generated bindings on
// the main thread, under the member names that the app's generated *BindingImpl classes call:
// e(root, count, viewsWithIds) maps views, i(root) tags the root, g() requests a rebind, a()/b()
// are the generated executeBindings/hasPendingBindings. The rebind itself is the app's
// app.sleep.DispatchRunnable kind 7.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.sleep.DispatchRunnable;

import java.lang.ref.ReferenceQueue;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    /** References of bindings that were collected; drained before each rebind. */
    public static final ReferenceQueue<ViewDataBinding> m = new ReferenceQueue<>();
    /** Re-runs the pending rebind when a detached root is attached again. */
    public static final n n = new n();
    private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** A rebind is posted and has not run yet. */
    public boolean c;
    /** The root view of the bound layout. */
    public final View e;
    /** The generated bindings are running now. */
    public boolean f;
    public final Runnable rebindRunnable = new DispatchRunnable(this, 7);
    public LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.e = root;
    }

    /** executeBindings of the generated class. */
    public abstract void a();

    /** hasPendingBindings of the generated class. */
    public abstract boolean b();

    public View getRoot() {
        return e;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        this.lifecycleOwner = owner;
    }

    /** Requests a rebind: the generated bindings run on the main thread, once per request burst. */
    public void g() {
        synchronized (this) {
            if (c) {
                return;
            }
            c = true;
        }
        MAIN.post(rebindRunnable);
    }

    public void executePendingBindings() {
        if (f) {
            g();
        } else if (b()) {
            f = true;
            a();
            f = false;
        }
    }

    /** Marks the root as bound by this binding. */
    public void i(View root) {
        BINDINGS.put(root, this);
    }

    public static ViewDataBinding getBinding(View root) {
        return BINDINGS.get(root);
    }

    /**
     * Maps the views of a bound layout into slots: the root (tag "layout/name_0") goes to slot 0, a
     * view tagged "binding_N" to slot N, and a view whose id is in viewsWithIds to that slot.
     */
    public static Object[] e(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            String s = (String) tag;
            index = Integer.parseInt(s.substring(s.lastIndexOf('_') + 1));
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            index = Integer.parseInt(((String) tag).substring("binding_".length()));
        } else if (view.getId() != View.NO_ID && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
