/*
 * Follows the my tab's 实名认证 entry to the real-name form, submits an id card, and checks that the
 * request is sent and the verified state is drawn. The dispatcher serves a bottom tab set whose
 * default tab is my_halo and a content card with one 实名认证 function. It answers a POST to
 * /certification with minor false and gives 404 to everything else. The test clicks the drawn
 * entry's parent, opens the Intent the application recorded, fills in the name and id number,
 * commits and confirms. It then drains recorded requests up to the certification request and waits
 * for the verified view.
 */
package com.gh.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The my page's 实名认证 entry opens the real-name page (ShellActivity, REAL_NAME_INFO): the id
 * card form, whose commit sends the certification and draws the verified state the server's
 * answer gives.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "RealNamePageTest"})
public class RealNamePageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void realNameEntrySendsTheIdCardAndShowsItVerified() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/app/data_union".equals(path)) {
                    return new MockResponse().setBody("{\"bottom_tab\":[{\"_id\":\"tab-my\",\"name\":\"我的\",\"is_default_page\":true,"
                            + "\"link\":{\"type\":\"my_halo\",\"link\":\"\",\"text\":\"我的\"}}]}");
                }
                if ("/my_halo/content_card".equals(path)) {
                    return new MockResponse().setBody("{\"function\":{\"data\":[{\"_id\":\"f1\",\"name\":\"实名认证\",\"icon\":\"\",\"category\":\"\","
                            + "\"link\":{\"type\":\"实名认证\",\"link\":\"\",\"text\":\"实名认证\"}}]}}");
                }
                // Only a POST is answered; a GET to the same path gets 404.
                if ("/certification".equals(path) && "POST".equals(request.getMethod())) {
                    return new MockResponse().setBody("{\"minor\":false}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // Polls up to 15 s for a drawn list row with this text; null means none was drawn.
        TextView entry = DrawnRows.row(main.getWindow().getDecorView(), "实名认证");
        assertNotNull("the real-name entry is drawn", entry);
        ((View) entry.getParent()).performClick();
        // The started Intent is looked for on the application, not on MainActivity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = AppRun.open(intent);
        assertEquals(ShellActivity.class, page.getClass());

        ((TextView) page.findViewById(R.id.userinfo_id_card_name_et)).setText("张三丰");
        ((TextView) page.findViewById(R.id.userinfo_id_card_et)).setText("110101199001011234");
        page.findViewById(R.id.userinfo_commit).performClick();
        // The commit is expected to open the confirm dialog, so the latest dialog is that one.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_confirm).performClick();

        RecordedRequest sent;
        // Requests come back in arrival order, so earlier ones such as data_union are skipped; the
        // loop ends at the certification request, or at null once 15 s pass with no request.
        while ((sent = server.takeRequest(15, TimeUnit.SECONDS)) != null && !"/certification".equals(sent.getRequestUrl().encodedPath())) {
        }
        assertNotNull("the certification is sent", sent);
        // Reading the body as UTF-8 consumes it; the check is only that an id_card key appears.
        assertTrue(sent.getBody().readUtf8().contains("id_card"));
        View verified = page.findViewById(R.id.userinfo_verified_success);
        // Polls up to 15 s, since the answer arrives on another thread.
        assertTrue("the verified state is drawn", AppRun.waitUntil(15000, () -> verified.getVisibility() == View.VISIBLE));
    }
}
