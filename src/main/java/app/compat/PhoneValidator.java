package app.compat;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * The account address check of the login screens.
 */
public final class PhoneValidator {
    public static final Pattern EMAIL_PATTERN = Patterns.EMAIL_ADDRESS;
    public static final Pattern pattern = EMAIL_PATTERN;

    private PhoneValidator() {
    }
}
