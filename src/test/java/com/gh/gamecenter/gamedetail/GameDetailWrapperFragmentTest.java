/*
 * Opens the game detail page against a mock server with no responses configured, builds the
 * toolbar activity from the started intent, and checks that the download-count badge in the page's
 * toolbar is hidden.
 */
package com.gh.gamecenter.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.analytics.GameRouter;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game page's download badge takes the download state as soon as the toolbar is set up. */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "GameDetailWrapperFragmentTest"})
public class GameDetailWrapperFragmentTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void badgeIsHiddenWithNothingToDownload() throws Exception {
        MainActivity main = AppRun.start(server);
        // The three-argument overload, with no target tab.
        GameRouter.openGameDetail(main, "g1", "test");
        ToolbarWrapperActivity activity = Robolectric.buildActivity(ToolbarWrapperActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        // The activity's first fragment is the wrapper, and its first child is the game page whose
        // view holds the badge.
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        // The page view and its badge may not exist right after setup, so this polls for up to
        // five seconds before reading visibility.
        assertTrue(AppRun.waitUntil(5000, () -> page.getView() != null && page.requireView().findViewById(R.id.menu_download_count_hint) != null));
        // With nothing to download the badge must be GONE, not merely INVISIBLE.
        assertEquals(View.GONE, page.requireView().findViewById(R.id.menu_download_count_hint).getVisibility());
    }
}
