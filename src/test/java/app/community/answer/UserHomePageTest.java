package app.community.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.analytics.GameRouter;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.personalhome.UserHomeActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowAssetTypeface;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.shadow.ShadowSimpleDraweeView;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Another user's home page, opened as a name or avatar opens it: the profile the server answers
 * for that user shows the user's name, counts, and the default signature when the user wrote none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowSimpleDraweeView.class, ShadowAssetTypeface.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk"})
public class UserHomePageTest {

    private final MockWebServer server = new MockWebServer();

    /** An app started by an earlier test in this JVM ends its start-up work first (see MessageCenterPageTest). */
    @BeforeClass
    public static void letEarlierAppsSettle() throws InterruptedException {
        Thread.sleep(3500);
    }

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void theUsersProfileIsShown() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/users/u9".equals(request.getRequestUrl().encodedPath())) {
                    return new MockResponse().setBody("{\"_id\":\"u9\",\"name\":\"光环玩家\",\"introduce\":\"\","
                            + "\"count\":{\"fans\":12,\"follower\":3,\"vote\":5}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        GameRouter.openUserHome(main, "u9", "test");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UserHomeActivity.class.getName(), intent.getComponent().getClassName());
        UserHomeActivity activity = Robolectric.buildActivity(UserHomeActivity.class, intent).setup().get();
        UserHomeFragment page = (UserHomeFragment) activity.getSupportFragmentManager().findFragmentByTag(UserHomeFragment.class.getName());
        assertNotNull(page);

        View root = page.requireView();
        TextView name = root.findViewById(R.id.user_name);
        assertTrue(AppRun.waitUntil(15000, () -> "光环玩家".equals(name.getText().toString())));
        assertEquals("这是一个很神秘的崽", ((TextView) root.findViewById(R.id.user_introduce)).getText().toString());
        assertEquals("12", ((TextView) root.findViewById(R.id.user_fans_count)).getText().toString());
    }
}
