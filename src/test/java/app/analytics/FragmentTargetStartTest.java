/*
 * Starts the app against a server that answers every request with 404. It then follows three ways
 * of opening a page by fragment class name: a redirect handed to the running main screen,
 * RouteHelper.routeStart with a "to" bundle, and the download-path row in the download settings.
 * Each started intent is opened with AppRun.open, and shown must find an added fragment of the
 * expected class in the resulting page.
 */
package app.analytics;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.about.DownloadPathSettingFragment;
import app.about.GameDownloadSettingFragment;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.setting.view.GameDownloadSettingActivity;
import com.gh.gamecenter.setting.view.SettingsFragment;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The starts that host a toolbar page by its fragment class open a declared page showing it: a
 * redirect of the main screen whose "to" names a fragment, a route to such a "to", and the
 * download settings' download-path row.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "FragmentTargetStartTest"})
public class FragmentTargetStartTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void fragmentTargetsOpenInADeclaredToolbarHost() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // No server data is needed, so every request gets a 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        // Drops the activities started during app start, so the next started activity is the one
        // the redirect opens.
        shadowOf(main).clearNextStartedActivities();

        // The main screen (singleTask) is handed a redirect to a fragment page.
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("require_redirect", true)
                .putExtra("to", SettingsFragment.class.getName()));
        // Runs main-thread work queued within the next 500 ms, letting the redirect start its
        // page.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNotNull(shown(AppRun.open(shadowOf(main).getNextStartedActivity()), SettingsFragment.class));

        Bundle route = new Bundle();
        route.putString("to", SettingsFragment.class.getName());
        // The same target as the redirect, reached through the route bundle's "to" key instead.
        RouteHelper.routeStart(main, route);
        assertNotNull(shown(AppRun.open(shadowOf(main).getNextStartedActivity()), SettingsFragment.class));

        FragmentActivity settings = AppRun.open(GameDownloadSettingActivity.newIntent(main, "设置"));
        assertNotNull(shown(settings, GameDownloadSettingFragment.class));
        // A click on the row with id game_download_item_four must start a page that hosts
        // DownloadPathSettingFragment.
        settings.findViewById(R.id.game_download_item_four).performClick();
        assertNotNull(shown(AppRun.open(shadowOf(settings).getNextStartedActivity()), DownloadPathSettingFragment.class));
    }

    /** The fragment of that class that the page shows, at any depth. */
    private static Fragment shown(FragmentActivity page, Class<? extends Fragment> type) {
        return find(page.getSupportFragmentManager().getFragments(), type);
    }

    // Searches depth-first. A fragment that is not added is skipped along with its children, a
    // match at one level wins over its children, and null means no added fragment of that type
    // exists anywhere.
    private static Fragment find(List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment fragment : fragments) {
            if (!fragment.isAdded()) continue;
            if (type.isInstance(fragment)) return fragment;
            Fragment child = find(fragment.getChildFragmentManager().getFragments(), type);
            if (child != null) return child;
        }
        return null;
    }
}
