package download.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.fenrovio.assistant.HaloApp;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The download dialog's rows for a game with several APKs: what is installed for this game comes
 * first under its header; the rest follows under the other header, recommended ones first (their
 * count padded to an even number), then the plain ones in the server's order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadViewModelTest {

    @Before
    public void setUp() {
        // PackageUtils reads installed packages' gh_id through the HaloApp that HaloApp.onCreate
        // stores; one over the test's Application is enough here.
        HaloApp app = new HaloApp();
        ReflectionHelpers.setField(ContextWrapper.class, app, "mBase", RuntimeEnvironment.getApplication());
        HaloApp.instance = app;
        // The stored settings and download records read the Application the app hands over at start.
        core.ApplicationDelegate.application = RuntimeEnvironment.getApplication();
        install("com.example.mine", "g1");
        install("com.example.theirs", "g2");
    }

    private static void install(String packageName, String ghId) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("gh_id", ghId);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void installedApkLeadsAndRecommendedOnesHeadTheRest() {
        GameEntity game = new Gson().fromJson("{\"_id\":\"g1\",\"name\":\"Game\",\"collection\":[],\"plugin_link\":[],\"apk\":["
                + "{\"package\":\"com.example.theirs\",\"platform\":\"a\"},"
                + "{\"package\":\"com.example.plain\",\"platform\":\"b\"},"
                + "{\"package\":\"com.example.new\",\"platform\":\"c\",\"recommend\":{\"description\":\"推荐\",\"subscript\":\"荐\"}},"
                + "{\"package\":\"com.example.mine\",\"platform\":\"d\"}]}", GameEntity.class);

        DownloadViewModel model = new DownloadViewModel(RuntimeEnvironment.getApplication(), game);
        ShadowLooper.idleMainLooper();
        List<DownloadDialogItemData> items = model.getItemsLiveData().getValue();
        assertNotNull(items);

        List<String> rows = new ArrayList<>();
        for (DownloadDialogItemData item : items) {
            if (item.getSection() != null) rows.add(item.getSection().name());
            else if (item.getInstalled() != null) rows.add("installed " + item.getInstalled().getPackageNameText());
            else if (item.getNormal() != null) rows.add(item.getNormal().getOrder() + " " + item.getNormal().getPackageNameText());
            else rows.add("end");
        }
        // The other game's package is installed but not this game's: it is listed with the rest.
        assertEquals(List.of("INSTALLED", "installed com.example.mine", "OTHER",
                "12 com.example.new", "11 ", "1 com.example.theirs", "1 com.example.plain", "end"), rows);
        assertEquals(2, model.getOtherIndex());
    }

    @Test
    public void aGameWithoutInstalledApksHasNoInstalledSection() {
        GameEntity game = new Gson().fromJson("{\"_id\":\"g3\",\"name\":\"Game\",\"collection\":[],\"plugin_link\":[],"
                + "\"apk\":[{\"package\":\"com.example.plain\",\"platform\":\"b\"}]}", GameEntity.class);

        DownloadViewModel model = new DownloadViewModel(RuntimeEnvironment.getApplication(), game);
        ShadowLooper.idleMainLooper();
        List<DownloadDialogItemData> items = model.getItemsLiveData().getValue();

        assertEquals(3, items.size());
        assertEquals(DownloadSection.OTHER, items.get(0).getSection());
        assertEquals(0, model.getOtherIndex());
        assertNull(items.get(1).getInstalled());
        assertEquals("com.example.plain", items.get(1).getNormal().getPackageNameText());
    }

    @Test
    public void theOtherHeaderGoesOnceItsLastApkIsInstalled() {
        GameEntity game = new Gson().fromJson("{\"_id\":\"g4\",\"name\":\"Game\",\"collection\":[],\"plugin_link\":[],"
                + "\"apk\":[{\"package\":\"com.example.late\",\"platform\":\"b\"}]}", GameEntity.class);
        DownloadViewModel model = new DownloadViewModel(RuntimeEnvironment.getApplication(), game);
        ShadowLooper.idleMainLooper();
        assertEquals(0, model.getOtherIndex());

        // The only APK gets installed, and the rows are built again as on the package event.
        install("com.example.late", "g4");
        model.loadInstalledPackages();
        model.buildItems();
        ShadowLooper.idleMainLooper();

        assertEquals(DownloadSection.INSTALLED, model.getItemsLiveData().getValue().get(0).getSection());
        assertEquals(-1, model.getOtherIndex());
    }
}
