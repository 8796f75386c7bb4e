package app.config3;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The module hands out the Application only once the app has given it one; before that the
 * lookup fails instead of returning null.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppHolderTest {

    @Test
    public void requireApplicationFailsUntilTheModuleIsGivenTheApplication() {
        AppHolder.application = null;
        try {
            AppHolder.requireApplication();
            fail("requireApplication must fail before setApplication");
        } catch (RuntimeException expected) {
            // kotlin.UninitializedPropertyAccessException
        }

        Application app = RuntimeEnvironment.getApplication();
        new AppHolder().setApplication(app);

        assertSame(app, AppHolder.requireApplication());
    }
}
