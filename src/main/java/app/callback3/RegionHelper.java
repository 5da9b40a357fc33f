/*
 * Chooses the server region and a country code, and persists both in the "app_settings"
 * preferences under selected_region and selected_country_code. getCurrentRegion returns a valid
 * saved region; otherwise it infers one from the default locale's country and saves it through
 * saveRegion. saveRegion stores an EU country for EUROPE, using DE when the given one is not in
 * the set, and the region's own code for every other region. Until appContext is set, directly or
 * by the first saveRegion, nothing is read or saved, and inference runs on every call.
 */
package app.callback3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

/**
 * 区域助手类
 *
 * 根据用户所在国家/地区确定使用的服务器区域
 * 支持中国、美国、欧洲三个区域
 */
public abstract class RegionHelper {
    public static Context appContext;

    public static final String[] EU_COUNTRY_CODES = {
            "IS", "NO", "SE", "FI", "DK", "EE", "LV", "LT", "GB", "IE",
            "FR", "DE", "NL", "BE", "LU", "CH", "AT", "LI", "MC", "PT",
            "ES", "IT", "GR", "MT", "AD", "SM", "VA", "SI", "HR", "BA",
            "RS", "ME", "MK", "AL", "RU", "UA", "BY", "PL", "CZ", "SK",
            "HU", "RO", "BG", "MD"
    };

    /**
     * Lookups go through isEuCountry, which normalizes first, so " de" matches "DE".
     */
    public static final HashSet<String> EU_COUNTRY_SET = new HashSet<>(Arrays.asList(EU_COUNTRY_CODES));

    /**
     * 获取当前服务器区域（优先读取已保存的选择，否则按系统国家推断并保存）
     *
     * @return 服务器区域
     */
    public static ServerRegion getCurrentRegion() {
        if (appContext != null) {
            SharedPreferences prefs = appContext.getApplicationContext()
                    .getSharedPreferences("app_settings", Context.MODE_PRIVATE);
            String savedRegion = prefs.getString("selected_region", null);
            ServerRegion selectedRegion = null;
            if (savedRegion != null) {
                try {
                    // An unknown stored name throws here; the catch leaves the region null, so the
                    // inference below runs and overwrites the saved value.
                    selectedRegion = ServerRegion.valueOf(savedRegion);
                } catch (IllegalArgumentException ignored) {
                }
            }
            if (selectedRegion != null) {
                if (selectedRegion == ServerRegion.EUROPE) {
                    String selectedCountryCode = prefs.getString("selected_country_code", null);
                    if (!isEuCountry(selectedCountryCode)) {
                        // Repairs a EUROPE entry whose stored country is missing or outside the
                        // set, without changing the region that is returned.
                        saveRegion(appContext, ServerRegion.EUROPE, "DE");
                    }
                }
                return selectedRegion;
            }
        }
        // Examples: locale fr_FR gives EUROPE with FR, zh_CN gives CHINA with CN, and en_US or an
        // empty country gives UNITED_STATES with US.
        String countryCode = normalizeCountry(Locale.getDefault().getCountry());
        ServerRegion region;
        if ("CN".equals(countryCode)) {
            region = ServerRegion.CHINA;
            countryCode = region.getCountryCode();
        } else if (isEuCountry(countryCode)) {
            region = ServerRegion.EUROPE;
        } else {
            region = ServerRegion.UNITED_STATES;
            countryCode = region.getCountryCode();
        }
        if (appContext != null) {
            saveRegion(appContext, region, countryCode);
        }
        return region;
    }

    /**
     * For EUROPE the order is the saved EU country, then the system country if it is in the set,
     * then DE; other regions return their fixed code. Example: a saved EUROPE region with saved
     * code "IT" returns "IT".
     */
    public static String getCurrentCountryCode() {
        ServerRegion region = getCurrentRegion();
        if (region == ServerRegion.EUROPE) {
            if (appContext != null) {
                SharedPreferences prefs = appContext.getApplicationContext()
                        .getSharedPreferences("app_settings", Context.MODE_PRIVATE);
                String selectedCountryCode = prefs.getString("selected_country_code", null);
                if (isEuCountry(selectedCountryCode)) {
                    return normalizeCountry(selectedCountryCode);
                }
            }
            String systemCountryCode = normalizeCountry(Locale.getDefault().getCountry());
            if (isEuCountry(systemCountryCode)) {
                return systemCountryCode;
            }
            return "DE";
        }
        return region.getCountryCode();
    }

    /**
     * 根据国家代码获取国家名称
     *
     * @return 国家名称
     */
    public static String getCountryDisplayName(String countryCode) {
        String normalized = normalizeCountry(countryCode);
        // Null or blank input returns an empty string without building a Locale.
        if (normalized.length() == 0) {
            return "";
        }
        String displayName = new Locale("", normalized).getDisplayCountry();
        if (displayName.length() == 0) {
            return normalized;
        }
        return displayName;
    }

    public static void saveRegion(Context context, ServerRegion region, String countryCode) {
        // A null context or region saves nothing.
        if (context == null || region == null) {
            return;
        }
        if (appContext == null) {
            // The first save also provides appContext, so later getCurrentRegion calls read and
            // persist preferences.
            appContext = context.getApplicationContext();
        }
        String normalizedCountryCode;
        if (region == ServerRegion.EUROPE) {
            normalizedCountryCode = normalizeCountry(countryCode);
            if (!isEuCountry(normalizedCountryCode)) {
                normalizedCountryCode = "DE";
            }
        } else {
            normalizedCountryCode = region.getCountryCode();
        }
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
        // read right after this sees the new values.
        prefs.edit()
                .putString("selected_region", region.name())
                .putString("selected_country_code", normalizedCountryCode)
                .apply();
    }

    public static boolean isEuCountry(String countryCode) {
        return EU_COUNTRY_SET.contains(normalizeCountry(countryCode));
    }

    public static String normalizeCountry(String countryCode) {
        if (countryCode == null) {
            return "";
        }
        // Locale.US keeps the case mapping independent of the device locale, so "it" becomes "IT"
        // even under a Turkish locale.
        return countryCode.trim().toUpperCase(Locale.US);
    }
}
