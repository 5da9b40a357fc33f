/*
 * Process-wide holder of the current membership state, reached through the static instance. The
 * state starts as unknown with a network-unavailable error and is replaced through updateState,
 * which also posts a MembershipChangedEvent on the default EventBus. When no user is signed in,
 * refresh returns a free local state at once. Otherwise it queries the repository on the io
 * scheduler, and MembershipMapper turns either the result or the error into a state, updating the
 * manager as a side effect. refreshIfNeeded subscribes to refresh only when no earlier refresh
 * subscription is still active.
 */
package app.membership;

import android.text.TextUtils;

import app.callbacks.ResultConsumer;
import app.compat.AmbientPrefsHolder;
import app.compat.PrefsStore;

import com.smarthome.event.MembershipChangedEvent;
import com.smarthome.membership.model.MembershipError;
import com.smarthome.membership.model.MembershipState;
import com.smarthome.membership.net.MembershipRepository;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public final class MembershipManager {
    public static final MembershipManager instance = new MembershipManager();

    public final MembershipRepository repository = new MembershipRepository();

    /**
     * Volatile so that a state written by the mapper on the io thread is visible to readers on
     * other threads.
     */
    public volatile MembershipState state;

    /**
     * Holds the last refresh subscription; while it is not disposed, refreshIfNeeded starts no new
     * one.
     */
    public Disposable refreshDisposable;

    public MembershipManager() {
        state = MembershipState.unknown(MembershipError.NETWORK_UNAVAILABLE, null);
    }

    /** True when a login token and a positive user id are stored. */
    public static boolean isSignedIn() {
        final PrefsStore p = AmbientPrefsHolder.ambientPrefs;
        return !TextUtils.isEmpty(p.getLoginToken()) && p.getUid() > 0;
    }

    public final MembershipState currentState() {
        // Signed-out callers get a fresh free local state without reading or changing the stored
        // field.
        return !isSignedIn() ? MembershipState.freeLocal() : state;
    }

    public final Observable refresh() {
        if (!isSignedIn()) {
            final MembershipState s = MembershipState.freeLocal();
            // When signed out, the stored state is replaced and the event is posted before the
            // Observable is returned.
            updateState(s);
            return Observable.just(s);
        }

        final long userId = AmbientPrefsHolder.ambientPrefs.getUid();

        // Nothing runs until subscribed. map handles success (kind 0) and onErrorReturn turns any
        // repository error into a state (kind 1), so the returned Observable emits a state rather
        // than that error.
        return repository.refresh(userId)
            .subscribeOn(Schedulers.io())
            .map(new MembershipMapper(this, userId, 0))
            .onErrorReturn(new MembershipMapper(this, userId, 1));
    }

    public final void refreshIfNeeded() {
        final Disposable current = refreshDisposable;

        // In RxJava a subscription that has completed reports itself disposed, so a finished
        // refresh allows a new one, while a refresh still running is not started twice.
        if (current == null || current.isDisposed()) {
            refreshDisposable = refresh().subscribe(new ResultConsumer(8), new ResultConsumer(9));
        }
    }

    public final void updateState(final MembershipState state) {
        this.state = state;
        // The event is posted on whatever thread calls this; when the mapper calls it, that is the
        // io thread.
        EventBus.getDefault().post(new MembershipChangedEvent(state));
    }
}
