package app.rx;

import com.bumptech.glide.c_2;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The error end of a request subscription: the failure goes to the app log, tagged with the
 * request it belongs to.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        c_2.x("request " + kind + " failed: " + error);
        c_2.y(error);
    }
}
