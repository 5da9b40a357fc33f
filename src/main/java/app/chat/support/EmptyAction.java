/*
 * Rx Action used where a completion needs no handling: run does nothing for any kind, and the
 * private noop is not called within the class.
 */
package app.chat.support;

import io.reactivex.rxjava3.functions.Action;

/** Completion callback that intentionally does nothing. */
public final class EmptyAction implements Action {
    public final int kind;

    public EmptyAction(final int kind) {
        this.kind = kind;
    }

    private final void noop() {
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }
}
