package callback;

/**
 * The outcome of a runtime permission request: granted, refused once (the reason should be
 * shown), or refused for good.
 */
public interface PermissionCallback {
    void onSuccess();

    void onShouldShow();

    void onFailed();
}
