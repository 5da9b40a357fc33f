/*
 * Checks RegionHelper's region choice under Robolectric, with the default locale and the
 * app_settings preferences as its only inputs. Each test starts from cleared preferences and a
 * context set on RegionHelper's static field, and the locale and context are put back afterwards,
 * so one test's saved choice can't reach another.
 */
package app.callback3;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server region that every API host is chosen from: inferred from the locale, then kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegionHelperTest {
    /**
     * Captured when the test instance is built, before any test changes the JVM-wide default
     * locale.
     */
    private final Locale saved = Locale.getDefault();
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        RegionHelper.appContext = context;
        prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        // commit rather than apply, so the preferences are empty before the helper first reads
        // them.
        prefs.edit().clear().commit();
    }

    @After
    public void tearDown() {
        Locale.setDefault(saved);
        RegionHelper.appContext = null;
    }

    @Test
    public void localeDecidesFirstChoiceAndItIsKept() {
        Locale.setDefault(Locale.FRANCE);
        assertEquals(ServerRegion.EUROPE, RegionHelper.getCurrentRegion());
        assertEquals("FR", RegionHelper.getCurrentCountryCode());

        Locale.setDefault(Locale.JAPAN);
        assertEquals("the saved choice wins over a new locale", ServerRegion.EUROPE, RegionHelper.getCurrentRegion());

        prefs.edit().clear().commit();
        // The locale is still Japan here, so with nothing saved the choice falls to the United
        // States region and US is saved as the country.
        assertEquals(ServerRegion.UNITED_STATES, RegionHelper.getCurrentRegion());
        assertEquals("US", prefs.getString("selected_country_code", null));

        prefs.edit().clear().commit();
        Locale.setDefault(Locale.CHINA);
        assertEquals(ServerRegion.CHINA, RegionHelper.getCurrentRegion());
    }

    @Test
    public void savedEuropeWithUnlistedCountryIsRepairedToGermany() {
        // A saved EUROPE with a country outside Europe's list keeps the region, but the saved
        // country is rewritten to DE.
        prefs.edit().putString("selected_region", "EUROPE").putString("selected_country_code", "JP").commit();
        assertEquals(ServerRegion.EUROPE, RegionHelper.getCurrentRegion());
        assertEquals("DE", prefs.getString("selected_country_code", null));
    }

    @Test
    public void unknownSavedRegionFallsBackToLocale() {
        Locale.setDefault(Locale.GERMANY);
        // A saved region name that matches no region is ignored; the German locale decides, and
        // the result overwrites the saved value.
        prefs.edit().putString("selected_region", "MARS").commit();
        assertEquals(ServerRegion.EUROPE, RegionHelper.getCurrentRegion());
        assertEquals("EUROPE", prefs.getString("selected_region", null));
    }
}
