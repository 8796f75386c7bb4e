/*
 * Starts the app as signed-in user u1 against a mock server whose bottom tab list holds only a 我的
 * tab marked as default. Its content card returns a single function entry named 收货信息. The test
 * clicks the parent of that entry's text and opens the started DeliveryInfoActivity. It checks the
 * title and that three rows are drawn with their texts and a nonzero height, then checks that
 * tapping the address row starts DeliveryInfoActivity again.
 */
package com.gh.gamecenter.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import account.UserSession;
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

/**
 * The my page's 收货信息 entry opens the delivery info page, which draws its address, prize and
 * withdraw rows; a row opens the delivery info page again (the sources hold no page of its own).
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "DeliveryInfoPageTest"})
public class DeliveryInfoPageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void deliveryInfoDrawsItsRows() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/tokens:validate".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                }
                // A single default tab of type my_halo is the only page the main screen can show
                // first, and the entry searched for below sits on it.
                if ("/app/data_union".equals(path)) {
                    return new MockResponse().setBody("{\"bottom_tab\":[{\"_id\":\"tab-my\",\"name\":\"我的\",\"is_default_page\":true,"
                            + "\"link\":{\"type\":\"my_halo\",\"link\":\"\",\"text\":\"我的\"}}]}");
                }
                // The one function card's link type is the same text as its name, and the test
                // relies on that link leading to DeliveryInfoActivity.
                if ("/my_halo/content_card".equals(path)) {
                    return new MockResponse().setBody("{\"function\":{\"data\":[{\"_id\":\"f1\",\"name\":\"收货信息\",\"icon\":\"\",\"category\":\"\","
                            + "\"link\":{\"type\":\"收货信息\",\"link\":\"\",\"text\":\"收货信息\"}}]}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userTokenKey",
                "{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}").commit();
        MainActivity main = AppRun.start(server);
        // Waits for the restored session to give a non-empty user id before searching for the
        // entry.
        assertTrue(AppRun.waitUntil(15000, () -> !TextUtils.isEmpty(UserSession.getInstance().getUserId())));

        TextView entry = DrawnRows.row(main.getWindow().getDecorView(), "收货信息");
        assertNotNull("the delivery info entry is drawn", entry);
        ((View) entry.getParent()).performClick();
        // The application's shadow holds the intent the click started, and AppRun.open builds the
        // activity from it.
        DeliveryInfoActivity page = AppRun.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        assertEquals("收货信息", page.titleView.getText().toString());
        int[] rows = {R.id.addressTv, R.id.prizeTv, R.id.withdrawTv};
        String[] texts = {"收货地址", "领奖信息", "提现信息"};
        for (int i = 0; i < rows.length; i++) {
            TextView row = page.findViewById(rows[i]);
            assertEquals(texts[i], row.getText().toString());
            // A row that was laid out with no size would still pass isShown, so both the text and
            // its parent must have a positive height.
            assertTrue(texts[i] + " is drawn", row.isShown() && row.getHeight() > 0 && ((View) row.getParent()).getHeight() > 0);
        }
        page.findViewById(R.id.addressContainer).performClick();
        // The started intent is read from the page's own shadow, which shows that the address row
        // on this page started it.
        assertEquals(DeliveryInfoActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
