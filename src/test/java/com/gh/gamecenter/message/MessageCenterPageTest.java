package com.gh.gamecenter.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.GameRouter;
import app.bridge.AppInfoProvider;
import app.bridge2.AppConfig;
import app.bridge2.ChannelInfo;
import app.dialog.PrivacyPolicyDialog2;

import com.fenrovio.assistant.HaloApp;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SplashScreenActivity;
import com.gh.gamecenter.message.view.MessageActivity;
import com.gh.gamecenter.message.view.message.SortedMessageListFragment;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowAssetTypeface;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.shadow.ShadowSimpleDraweeView;
import com.therouter.TheRouter;
import com.therouter.flow.Digraph;
import com.therouter.inject.Interceptor;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The message centre's first page, the sorted session list, shows each session the server returns
 * with its name, latest text and unread count (over 99 as "99+").
 */
@RunWith(RobolectricTestRunner.class)
// Under the manifest's HaloApp, as AppStartTest runs the app (same shadows and instrumented packages;
// the drawee views load no image on the JVM: ShadowSimpleDraweeView; the number font's asset is not in
// the tree yet: ShadowAssetTypeface).
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowSimpleDraweeView.class, ShadowAssetTypeface.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk"})
public class MessageCenterPageTest {

    /** The API hosts answer this server only while the test runs. */
    private static volatile String apiHost;
    private final MockWebServer server = new MockWebServer();
    private final CountDownLatch messagesServed = new CountDownLatch(1);

    /**
     * An app started by an earlier test in this JVM (AppStartTest) leaves MainWrapperRepository's 3 s
     * tab fallback running; when it ends it reaches the JVM-wide crash handler, which by then would be
     * this test's HaloApp's (its restart touches utilcode off the main thread and breaks it for the
     * test). Waiting here, before this test's app starts, lets it end under its own app.
     */
    @BeforeClass
    public static void letEarlierAppsSettle() throws InterruptedException {
        Thread.sleep(3500);
    }

    @After
    public void tearDown() throws Exception {
        apiHost = null;
        System.clearProperty("http.agent");
        server.shutdown();
    }

    @Test
    public void firstPageListsTheSessionsTheServerReturns() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/messages".equals(request.getRequestUrl().encodedPath())) {
                    messagesServed.countDown();
                    return new MockResponse().setBody("[{\"_id\":\"s1\",\"type\":\"system\",\"name\":\"官方通知\",\"icon\":\"\","
                            + "\"latest_content\":{\"text\":\"版本更新\",\"time\":0},\"unread\":3,\"setting\":{\"top\":false,\"do_not_disturb\":false}},"
                            + "{\"_id\":\"s2\",\"type\":\"service\",\"name\":\"客服\",\"icon\":\"\","
                            + "\"latest_content\":{\"text\":\"已回复\",\"time\":0},\"unread\":120,\"setting\":{\"top\":true,\"do_not_disturb\":false}}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The Android runtime sets the HTTP user agent property; the JVM does not.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
        apiHost = server.url("/").toString();
        TheRouter.getRouterInject().addInterceptor(new Services());

        // The app as a user starts it: the launcher's splash, the privacy consent, the main screen.
        HaloApp app = (HaloApp) RuntimeEnvironment.getApplication();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        ShadowLooper.idleMainLooper();
        ((DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(PrivacyPolicyDialog2.class.getName()))
                .requireDialog().findViewById(R.id.agreeTv).performClick();
        ShadowLooper.idleMainLooper();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        // The message centre as the app opens it (the "my" page's message button): MessageActivity
        // by name, at page 0; it hosts MessageCenterFragment, whose page 0 is the sorted session list.
        GameRouter.openMessageCenter(main, 0, "test");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        MessageCenterFragment centre = (MessageCenterFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MessageCenterFragment.class.getName());
        assertNotNull(centre);

        SortedMessageListFragment page = null;
        for (Fragment f : centre.getChildFragmentManager().getFragments()) {
            if (f instanceof SortedMessageListFragment) page = (SortedMessageListFragment) f;
        }
        assertNotNull(page);
        RecyclerView list = page.recyclerView;
        // The app's start keeps its IO threads busy for a while; the page's request follows.
        long end = System.currentTimeMillis() + 15000;
        while (messagesServed.getCount() > 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            messagesServed.await(20, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, messagesServed.getCount());
        end = System.currentTimeMillis() + 5000;
        while ((list.getAdapter() == null || list.getAdapter().getItemCount() < 2) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View first = list.getChildAt(0);
        assertEquals("官方通知", ((TextView) first.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("版本更新", ((TextView) first.findViewById(R.id.contentTv)).getText().toString());
        assertEquals("3", ((TextView) first.findViewById(R.id.hintTv)).getText().toString());
        assertEquals("99+", ((TextView) list.getChildAt(1).findViewById(R.id.hintTv)).getText().toString());
    }

    /**
     * The app's services as a run gives them: every API host is the local server, and the install
     * channel service is the app's own (ChannelInfo -> AppInfoProvider, the entry of the app's
     * TheRouter table a/ServiceProvider__TheRouter__229614618, which is not in the build yet).
     */
    private static class Services implements Interceptor {
        @SuppressWarnings("unchecked")
        @Override
        public <T> T interception(Class<T> clazz, Object... params) {
            String url = apiHost;
            if (url == null) return null;
            if (clazz == ChannelInfo.class) return (T) new AppInfoProvider();
            if (clazz != AppConfig.class) return null;
            return (T) new AppConfig() {
                public String getZxBaseUrl() { return url; }
                public String getAndApiBaseUrl() { return url; }
                public String getAppApiBaseUrl() { return url; }
                public String getBackupApiUrl() { return url; }
                public String getSecondaryHost() { return url; }
                public String getMrjBaseUrl() { return url; }
                public String getAppKey() { return null; }
                public boolean isTestFlag() { return false; }
                public String getPackageName() { return null; }
                public String getVersionName() { return null; }
                public String getFileProviderAuthority() { return null; }
                public void onMissingUrlPath() { }
                public void update() { }
            };
        }

        @Override
        public void initFlowTask(Context context, Digraph digraph) {
        }
    }
}
