package com.gh.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.bridge2.AppConfig;
import app.dialog.PrivacyPolicyDialog2;

import com.fenrovio.assistant.HaloApp;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowMMKV;
import app.wrapper.MainWrapperFragment;
import com.therouter.TheRouter;
import com.therouter.flow.Digraph;
import com.therouter.inject.Interceptor;

import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The app starts as a user starts it: the launcher's splash, the privacy consent, the main screen. */
@RunWith(RobolectricTestRunner.class)
// The OAID provider and the Weibo SDK load native libraries: instrumented, so those loads are Robolectric's no-op.
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk"})
public class AppStartTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointApiAtServer() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        TheRouter.getRouterInject().addInterceptor(new ServerConfig(server.url("/").toString()));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void launcherShowsMainScreenAfterConsent() {
        HaloApp app = (HaloApp) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment consent = (DialogFragment) splash.getSupportFragmentManager()
                .findFragmentByTag(PrivacyPolicyDialog2.class.getName());
        assertNotNull(consent);
        consent.requireDialog().findViewById(R.id.agreeTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.layout_activity_content);
        assertTrue(home instanceof MainWrapperFragment);
        assertTrue(home.isResumed() && home.getView() != null);
    }

    /** The app's settings as a run gives them: every API host is the local server. */
    private static class ServerConfig implements Interceptor {
        private final String url;

        ServerConfig(String url) {
            this.url = url;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T> T interception(Class<T> clazz, Object... params) {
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
