/*
 * Starts the app with every request answered 404, builds the settings activity from the intent
 * SettingActivity.launcher creates, and takes the first fragment its manager holds as the settings
 * page. It reads the "personalrecommend" flag through PreferenceHelper, taps the switch row and
 * lets the main looper run. It then reads the same key through both PreferenceHelper and SPUtils.
 */
package settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gh.common.util.SPUtils;
import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.setting.view.SettingActivity;
import com.gh.gamecenter.setting.view.SettingsFragment;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import utils.PreferenceHelper;

/**
 * The personal recommendation switch of the settings page (opened as the account settings service
 * opens it): turned off, it stays off for the pages that read it, the game library
 * (GameViewModel, through PreferenceHelper) and the home page (HomeViewModel, through SPUtils).
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "PersonalRecommendSwitchTest"})
public class PersonalRecommendSwitchTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void theSwitchTurnedOffIsOffWhereItIsRead() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class, SettingActivity.launcher.createIntent(main, false, "我的光环")).setup().get();
        // Runs whatever setup left queued on the main looper, so the fragment list is filled
        // before it is read.
        ShadowLooper.idleMainLooper();
        // Assumes the settings fragment is the first one held. If another fragment came first, the
        // cast fails here.
        SettingsFragment settings = (SettingsFragment) page.getSupportFragmentManager().getFragments().get(0);
        // The default is true, so this passes whether the key is unset or stored as true.
        assertTrue(PreferenceHelper.getBoolean("personalrecommend", true));

        // The click on the row's root is the user's tap on the switch.
        settings.binding.itemTwelve.getRoot().performClick();
        // Runs the main-thread work the click posted before the flag is read again.
        ShadowLooper.idleMainLooper();

        // Both reads keep true as their default, so false can only come from a value the tap
        // stored where each reader looks.
        assertFalse("the game library reads it off", PreferenceHelper.getBoolean("personalrecommend", true));
        assertFalse("the home page reads it off", SPUtils.getBoolean("personalrecommend", true));
    }
}
