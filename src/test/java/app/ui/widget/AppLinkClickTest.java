/*
 * Starts the full app and sets up a TextView whose whole text is one URLSpan, using
 * ClickableLinkMovementMethod, laid out at 600 by 200. A single ACTION_UP is sent at 5,5, which
 * falls inside the link. The activity started in response must be GameServersActivity, the page
 * the server link names.
 */
package app.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.servers.GameServersActivity;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Tapping an app link in a text goes to the app's UrlInterceptor, which opens the page the link
 * names.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "AppLinkClickTest"})
public class AppLinkClickTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void tappedAppLinkOpensItsPage() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        // Every request gets a 404 and the main activity is returned for use as the view's
        // context.
        MainActivity main = AppRun.start(server);
        SpannableString text = new SpannableString("开服表");
        // The span covers the whole text, so any touch on the drawn characters hits the link.
        text.setSpan(new URLSpan("ghzhushou://server?from=exampleapp"), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView view = new TextView(main);
        view.setText(text);
        view.setMovementMethod(new ClickableLinkMovementMethod());
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // Measure and layout give the TextView a text Layout, which the movement method needs to
        // map the touch point to a character offset.
        view.layout(0, 0, 600, 200);
        // Drains one earlier started activity, so the one read after the tap comes from the link.
        shadowOf(main).getNextStartedActivity();

        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP is sent; the test expects the link to fire on it alone, with no
        // preceding ACTION_DOWN.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));

        Intent opened = shadowOf(main).getNextStartedActivity();
        // The started intent's component names the target class, so the link was resolved to the
        // server list page.
        assertEquals(GameServersActivity.class.getName(), opened.getComponent().getClassName());
    }
}
