package app.callback;

import app.callback2.ListCallback;
import com.smarthome.spec.bean.PropertyResult;
import java.util.List;

import com.smarthome.automation.LightAutomationActivity;
import com.smarthome.spec.bean.ActionResult;

import app.callback2.ActionCallback;

/**
 * The app's callbacks with an owner and two captured values, chosen by kind:
 * new KeyEventHelper(owner, kind, a, b). Kind 23 answers a light automation update (action 9.1):
 * a is the failure action and b the success action, either may be null; a refused or failed update
 * shows the error toast and runs the failure action.
 */
public final class KeyEventHelper implements ActionCallback, ListCallback {
    public final Object owner;
    public final int kind;
    public final Object a;
    public final Object b;

    public KeyEventHelper(Object owner, int kind, Object a, Object b) {
        this.owner = owner;
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onActionResult(ActionResult actionResult) {
        switch (this.kind) {
            default:
                if (actionResult.code != 0) {
                    LightAutomationActivity.showErrorToast();
                    runIfSet(this.a);
                } else {
                    runIfSet(this.b);
                }
                return;
        }
    }

    /**
     * Kind 19: the knob screen's property set, with a the failure action and b the success action
     * as in kind 23; only the first result's code is checked.
     */
    @Override
    public final void onResponse(List list) {
        switch (this.kind) {
            case 19:
                if (list != null && !list.isEmpty() && ((PropertyResult) list.get(0)).code == 0) {
                    runIfSet(this.b);
                } else {
                    runIfSet(this.a);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        switch (this.kind) {
            case 19:
                runIfSet(this.a);
                return;
            default:
                LightAutomationActivity.showErrorToast();
                runIfSet(this.a);
                return;
        }
    }

    private static void runIfSet(Object action) {
        if (action != null) {
            ((Runnable) action).run();
        }
    }
}
