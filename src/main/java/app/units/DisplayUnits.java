package app.units;

import app.compat.AmbientPrefsHolder;

/**
 * The unit system the user picked on the My tab ("unit_system": "imperial" or "metric", metric
 * when unset), and temperatures shown in it. Temperatures are kept in °C.
 */
public abstract class DisplayUnits {

    public static boolean isImperial() {
        return "imperial".equals(AmbientPrefsHolder.ambientPrefs.prefs.getString("unit_system"));
    }

    /** A temperature in °C, converted to °F when the imperial system is chosen. */
    public static float convertTemperature(float celsius) {
        return isImperial() ? celsius * 9f / 5f + 32f : celsius;
    }

    public static String getTemperatureUnit() {
        return isImperial() ? "°F" : "°C";
    }
}
