/*
 * Receives a Subscription, untyped Object items, an error, or completion.
 */
package reactive.flow;

import org.reactivestreams.Subscription;

public interface Subscriber {
    void onSubscribe(Subscription subscription);
    void onNext(Object item);
    void onError(Throwable throwable);
    void onComplete();
}
