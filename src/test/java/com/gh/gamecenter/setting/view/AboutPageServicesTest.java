package com.gh.gamecenter.setting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.about.AboutFragment;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * The about page as the settings page opens it: the version comes from the app's AppVersionInfo,
 * the user agreement row opens the agreement's web page through the ShareIntentProvider, the
 * official Douyin row opens the official account's home through the Navigator, and the page and its
 * version row ask the server for an upgrade.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "AboutPageServicesTest"})
public class AboutPageServicesTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void rowsOpenTheAgreementAndTheOfficialAccount() throws Exception {
        List<String> paths = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        AboutActivity page = Robolectric.buildActivity(AboutActivity.class, AboutActivity.newIntent(main, false)).setup().get();
        ShadowLooper.idleMainLooper();
        AboutFragment about = (AboutFragment) page.getSupportFragmentManager().getFragments().get(0);
        assertEquals("V5.47.1", about.mBinding.versionTv.getText().toString());

        about.mBinding.userAgreementItem.getRoot().performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(page.getString(R.string.user_agreement_url), web.getBundleExtra(ToolBarActivity.NORMAL_FRAGMENT_BUNDLE_KEY).getString("url"));

        about.mBinding.douyinItem.getRoot().performClick();
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals("com.gh.gamecenter.personalhome.UserHomeActivity", home.getComponent().getClassName());
        assertEquals("1000000000000001", home.getStringExtra("user_id"));

        // The main screen's start checks for a new version, the page (its LoadingController) as it
        // opens, and again when the version row is tapped.
        String upgrade = "/upgrade?version=5.47.1&version_code=1291&channel=GH_LOST&android_sdk_version=35";
        assertTrue(paths.toString(), AppRun.waitUntil(5000, () -> paths.stream().filter(upgrade::equals).count() == 2));
        about.mBinding.versionUpdateItem.getRoot().performClick();
        assertTrue(paths.toString(), AppRun.waitUntil(5000, () -> paths.stream().filter(upgrade::equals).count() == 3));
    }
}
