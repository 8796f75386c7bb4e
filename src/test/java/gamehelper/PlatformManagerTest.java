package gamehelper;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The platform (channel) names and colours a game's download versions are shown with: the
 * official build has a fixed name and colour; other platforms take the name and colour the
 * server last sent (stored as "code=name=icon=colour"), else the built-in colour of the platform.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlatformManagerTest {

    @Test
    public void storedPlatformsGiveNamesAndColours() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("gh_platform", Context.MODE_PRIVATE).edit()
                .putStringSet("platform", new HashSet<>(Arrays.asList("huawei=华为版=icon.png=#000000", "mi=小米版==")))
                .commit();

        PlatformManager platforms = new PlatformManager(app);

        assertEquals("官方版", platforms.getPlatformName(""));
        assertEquals("#BB3D42", platforms.getPlatformColor("官方版"));
        assertEquals("华为版", platforms.getPlatformName("huawei"));
        assertEquals("#000000", platforms.getPlatformColor("huawei"));
        assertEquals("小米版", platforms.getPlatformName("mi"));
        assertEquals("#DC552B", platforms.getPlatformColor("mi"));
    }

    @Test
    public void aStoredIconWithoutColourIsKept() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("gh_platform", Context.MODE_PRIVATE).edit()
                .putStringSet("platform", new HashSet<>(Arrays.asList("mi=小米版=mi.png=")))
                .commit();

        PlatformManager platforms = new PlatformManager(app);

        assertEquals("mi.png", platforms.getPlatformLabel("mi"));
        assertEquals("#DC552B", platforms.getPlatformColor("mi"));
    }
}
