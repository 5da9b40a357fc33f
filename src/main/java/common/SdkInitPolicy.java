package common;

import app.compat.AmbientPrefsHolder;

/**
 * Third-party SDKs start only after the user has accepted the user agreement; before that the
 * login tip screen starts them once the user accepts.
 */
public final class SdkInitPolicy {
    public static final SdkInitPolicy instance = new SdkInitPolicy();

    private SdkInitPolicy() {
    }

    public boolean canInit() {
        return AmbientPrefsHolder.ambientPrefs.hasUserAgreement();
    }
}
