package settings;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.utils.SharedPrefsHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The simulator list the server sent last (kept in the preferences): simulator games use its
 * first active simulator, and games of every type the one whose type is "universal".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppSettingsStoredTest {

    /** The list is held process-wide once read: later tests read their own. */
    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(AppSettings.class, "simulators", null);
    }

    @Test
    public void theStoredListNamesTheActiveAndTheUniversalSimulator() {
        core.ApplicationDelegate.application = RuntimeEnvironment.getApplication();
        SharedPrefsHelper.putString("app_simulators", "[{\"_id\":\"s1\",\"active\":false,\"type\":\"fc\"},"
                + "{\"_id\":\"s2\",\"active\":true,\"type\":\"gba\"},{\"_id\":\"s3\",\"active\":true,\"type\":\"universal\"}]");
        ReflectionHelpers.setStaticField(AppSettings.class, "simulators", null);

        assertEquals("s2", AppSettings.getSimulator().getId());
        assertEquals("s3", AppSettings.getUniversalSimulator().getId());
    }
}
