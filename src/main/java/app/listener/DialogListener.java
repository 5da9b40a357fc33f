package app.listener;

import app.net.request.ApiRequest;

/**
 * Answers of account calls whose outcome the caller does not wait for. Kind 2: the push endpoint
 * unbinding sent on logout; logout goes on whether or not the server confirms it.
 */
public final class DialogListener implements ApiRequest<Boolean> {
    public final int kind;

    public DialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Boolean response) {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
