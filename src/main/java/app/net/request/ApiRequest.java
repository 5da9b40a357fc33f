package app.net.request;

/**
 * Receives the outcome of one API call made through UserNetApiImpl and the other *NetApiImpl
 * classes: the result on success, the failure otherwise. Both are delivered on the main thread.
 */
public interface ApiRequest<T> {

    void onResponse(T response);

    void onError(Throwable throwable);
}
