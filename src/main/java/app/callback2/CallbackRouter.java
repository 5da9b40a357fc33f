/*
 * Holds an optional list callback and action callback, and sends an error to at most one of them.
 * If neither is set, the error is dropped. Both fields are public and may be replaced at any time.
 */
package app.callback2;

public final class CallbackRouter {
    public ActionCallback actionCallback;
    public ListCallback listCallback;

    public CallbackRouter(ListCallback listCallback) {
        this.listCallback = listCallback;
    }

    // the list callback takes precedence over the action callback
    public final void dispatchError(Throwable e) {
        ListCallback list = this.listCallback;
        if (list != null) {
            list.onError(e);
            return;
        }
        ActionCallback action = this.actionCallback;
        if (action != null) {
            action.onError(e);
        }
    }

    public CallbackRouter() {}
}
