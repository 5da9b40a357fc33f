package app.dispatch;

/**
 * Runs once the device accepted a property set started by a light control click. Kind 0 follows
 * the power toggle: TaskRunnable kind 0 flips the shown power state.
 */
public final class PropertyCallbackHandler implements Runnable {
    public final int kind;
    public final LightControlClickListener owner;

    public PropertyCallbackHandler(LightControlClickListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                new TaskRunnable(this.owner, 0).run();
                return;
        }
    }
}
