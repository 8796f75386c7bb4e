/*
 * Drives the push-open path with every request answered 404. The app starts, and the test builds a
 * notification-opened broadcast whose extraMap JSON carries a web type and link. It instantiates
 * the one receiver the package manager resolves for that broadcast by reflection and calls it
 * directly. The test then follows the intents that are started: first one in the app's own scheme,
 * which opening must turn into the toolbar wrapper page carrying the web fragment's class name and
 * the pushed URL.
 */
package com.gh.gamecenter.acloud.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import app.analytics.LinkFragmentFactory;

import com.fenrovio.assistant.fragment.WebFragment;
import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;

import java.util.List;
import java.util.function.Predicate;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An opened Aliyun push notification, handed to the receiver the manifest declares, opens the push's link. */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "ACloudPushReceiverTest"})
public class ACloudPushReceiverTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void openedNotificationOpensItsLink() throws Exception {
        // Every request gets 404, so no server answer shapes the result and only the link inside
        // the broadcast does.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);
        Application app = RuntimeEnvironment.getApplication();
        String page = "https://static.example/news/2.html";
        Intent opened = new Intent("com.alibaba.push2.action.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("title", "新游上线").putExtra("summary", "点击查看")
                .putExtra("extraMap", "{\"type\":\"web\",\"link\":\"" + page + "\"}");

        // Resolving through the package manager checks the manifest's filter for this action and
        // package, and exactly one match is required. That match's class is then built with its
        // no-argument constructor and given the intent, in place of a delivery by the system.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(opened, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, opened);

        // The receiver's own start is an intent in the app's scheme; AppRun.open hands it to the
        // app, which is then expected to start the wrapper activity.
        AppRun.open(started(intent -> "ghzhushou".equals(intent.getScheme())));
        Intent shown = started(intent -> intent.getComponent() != null && ToolbarWrapperActivity.class.getName().equals(intent.getComponent().getClassName()));
        assertEquals(WebFragment.class.getName(), shown.getStringExtra(LinkFragmentFactory.wrapperFragmentNameKey));
        assertEquals(page, shown.getStringExtra("url"));
    }

    // Each check drains every recorded started intent and stops at the first that matches. Intents
    // that don't match are consumed, so a later call can't find them. It fails with an assertion
    // when nothing matched within 5 s.
    private static Intent started(Predicate<Intent> wanted) throws InterruptedException {
        Intent[] found = new Intent[1];
        AppRun.waitUntil(5000, () -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (wanted.test(next)) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        assertNotNull(found[0]);
        return found[0];
    }
}
