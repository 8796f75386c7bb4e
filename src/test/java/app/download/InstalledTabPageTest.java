/*
 * Checks that the download manager opened with its installed-tab constant lands on the installed
 * page. The test starts the app against a server that refuses every request, builds
 * DownloadManagerActivity from newPageIntent with TAB_INSTALLED, and compares the title at the
 * pager's current position with the installed-tab string. It then takes the installed page's view
 * model, indexes one game's package and sets an empty list. Finally it delivers a delete event for
 * that package to the page and checks that the list is still empty.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DownloadManagerActivity;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.download.InstalledGameViewModel;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The download manager opened on its installed tab constant shows the installed-games page; a
 * download deleted after that page's list has shrunk leaves the page as it is.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "InstalledTabPageTest"})
public class InstalledTabPageTest {

    // Each test instance gets its own server, which AppRun.start connects the app to.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Runs after the test even when it fails, passing the server to AppRun.stop.
        AppRun.stop(server);
    }

    @Test
    public void theInstalledTabConstantOpensTheInstalledPage() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request is refused, so no list data comes from the network.
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // setup() runs the activity through create, start and resume, so its fragments are added
        // before the lookups below.
        DownloadManagerActivity page = Robolectric.buildActivity(DownloadManagerActivity.class,
                DownloadManagerActivity.newPageIntent(main, "", DownloadManagerActivity.TAB_INSTALLED, "test")).setup().get();

        // If no DownloadFragment is found, this stays null and the next assertion fails with a
        // NullPointerException.
        DownloadFragment downloads = null;
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DownloadFragment) downloads = (DownloadFragment) fragment;
        }
        // The titles and viewPager fields are read directly; the title at the pager's current
        // position must equal the installed-tab string.
        assertEquals(page.getString(R.string.download_tab_installed), downloads.titles.get(downloads.viewPager.getCurrentItem()));

        InstalledGameFragment installed = null;
        for (Fragment fragment : downloads.getChildFragmentManager().getFragments()) {
            if (fragment instanceof InstalledGameFragment) installed = (InstalledGameFragment) fragment;
        }
        // A provider keyed on the fragment returns the view model stored for that owner and
        // creates one only if none exists.
        InstalledGameViewModel model = new ViewModelProvider(installed).get(InstalledGameViewModel.class);
        // The list showed one game of the package at row 0, then the game was uninstalled and the
        // list became empty.
        GameEntity game = new Gson().fromJson("{\"_id\":\"g1\",\"name\":\"Harbor\",\"apk\":[{\"package\":\"com.example.harbor\"}]}", GameEntity.class);
        // The index is built from a single game, so its package maps to the first row.
        model.buildPackageIndex(Collections.singletonList(game));
        // The list is emptied without rebuilding the index, so the index still names a row the
        // list no longer has.
        model.getLiveGames().setValue(new ArrayList<>());
        // A delete event for the indexed package arrives while that index no longer matches the
        // list.
        installed.onEventMainThread(new EBDownloadStatus("delete", "Harbor", "official", "https://example.com/harbor.apk", "com.example.harbor"));
        // The event must leave the list empty, with no row added back.
        assertTrue(model.getLiveGames().getValue().isEmpty());
    }
}
