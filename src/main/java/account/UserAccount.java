package account;

/**
 * Holds the environment chart marker's reading kind, read by MarkerImage: while TEMPERATURE is unset the
 * marker formats its value as a temperature, otherwise as a noise level in dB. Nothing in the app sets it.
 */
public final class UserAccount {
    public static Object TEMPERATURE;

    private UserAccount() {
    }
}
