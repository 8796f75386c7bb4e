/*
 * Runs one suggestion submission from start to finish against a MockWebServer. The dispatcher
 * answers token validation, the problem-type list and the sub-problem list, and it records each
 * POST to /suggestions in `sent`. The test stores tokens so the app starts signed in, then opens
 * the suggestion page from the intent the router starts. It then picks a type, a sub-problem, the
 * contact kind and the contact id, and presses submit, in that order, waiting each time for the
 * views the server's answers fill. Last, it parses the one recorded request body and checks its
 * fields and the toast.
 */
package com.gh.gamecenter.feedback.view.suggest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import account.UserSession;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.SuggestType;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import suggest.SuggestRouter;

/**
 * A signed-in user reports an answer through the app's suggestion router (as the answer page's
 * report item does), picks a problem type and a sub-problem the server offers, types the complaint,
 * picks WeChat as the contact and sends it: the server receives the text, the type, the
 * sub-problem and the contact kind, and the page thanks the user and closes.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "SuggestionSendTest"})
public class SuggestionSendTest {

    // Started by AppRun.start and shut down by AppRun.stop in tearDown.
    private final MockWebServer server = new MockWebServer();
    // MockWebServer calls the dispatcher on its own threads while the test reads this list on the
    // test thread, so the list has to be safe across threads.
    private final List<RecordedRequest> sent = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        // JUnit runs @After methods after a failed assertion too, so the server is stopped either
        // way.
        AppRun.stop(server);
    }

    @Test
    public void aTypedSuggestionReachesTheServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/tokens:validate".equals(path)) return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                if ("/suggestions/problem/type".equals(path)) {
                    return new MockResponse().setBody("[{\"_id\":\"t1\",\"name\":\"内容投诉\"},{\"_id\":\"t2\",\"name\":\"闪退\"}]");
                }
                if ("/suggestions/problem/subtype".equals(path)) {
                    return new MockResponse().setBody("[{\"_id\":\"p1\",\"name\":\"抄袭\",\"remark\":\"\"}]");
                }
                // Only POSTs are recorded. A GET to the same path falls through to the 404, so it
                // never counts toward the single-request assertion.
                if ("/suggestions".equals(path) && "POST".equals(request.getMethod())) {
                    sent.add(request);
                    return new MockResponse().setBody("{}");
                }
                // Paths the test does not model get a 404 answer rather than a body the app might
                // parse.
                return new MockResponse().setResponseCode(404);
            }
        });
        // A user who signed in earlier: the app keeps the session's tokens in its preferences.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userTokenKey",
                "{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}").commit();
        // The tokens are written before the app starts, so the started app can find the stored
        // session.
        MainActivity main = AppRun.start(server);
        // The report is sent as a signed-in user, so routing waits until the session says it is
        // logged in.
        assertTrue(AppRun.waitUntil(10000, () -> UserSession.getInstance().isLoggedIn()));

        SuggestRouter.reportSuggest(main, SuggestType.APP, "report", "回答投诉（a1）：");
        // Robolectric records started activities instead of launching them. The intent is taken
        // from the shadow and built into SuggestionActivity by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        SuggestionActivity page = Robolectric.buildActivity(SuggestionActivity.class, intent).setup().get();
        // Keeps the last SuggestAppFragment among the page's fragments.
        SuggestAppFragment form = null;
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SuggestAppFragment) form = (SuggestAppFragment) fragment;
        }
        View root = form.requireView();

        // The type group and the option group each hold a view with the id flexboxLayout, so each
        // lookup is first narrowed to its parent layout.
        ViewGroup types = root.findViewById(R.id.problemLayout).findViewById(R.id.flexboxLayout);
        assertTrue(AppRun.waitUntil(10000, () -> types.getChildCount() == 2));
        // The sub-problem list is waited for only after this click on t1.
        types.getChildAt(0).performClick();
        ViewGroup problems = root.findViewById(R.id.optionLayout).findViewById(R.id.flexboxLayout);
        assertTrue(AppRun.waitUntil(10000, () -> problems.getChildCount() == 1));
        problems.getChildAt(0).performClick();
        EditText input = root.findViewById(R.id.inputLayout).findViewById(R.id.editText);
        assertEquals("回答投诉（a1）：", input.getText().toString());
        input.append("作者抄袭");
        // The contact: WeChat picked from the contact-type popup, then the id typed.
        root.findViewById(R.id.contactTypeContainer).performClick();
        // The contact-type choices live in a popup window, not in the activity's view tree, so
        // they are reached through the application shadow's latest popup.
        RecyclerView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        // A RecyclerView creates its item views only when it is measured and laid out. Without
        // this 600 by 800 pass, getChildAt(1) would find no row.
        options.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 600, 800);
        options.getChildAt(1).findViewById(R.id.suggestOption).performClick();
        ((EditText) root.findViewById(R.id.contactEt)).setText("wx-id");
        assertFalse(page.isFinishing());
        root.findViewById(R.id.submitBtn).performClick();
        assertTrue(AppRun.waitUntil(10000, () -> page.isFinishing()));
        // Exactly one POST must reach /suggestions.
        assertEquals(1, sent.size());
        // The recorded body is read as UTF-8 and parsed as a JSON object.
        JSONObject body = new JSONObject(sent.get(0).getBody().readUtf8());
        assertEquals("回答投诉（a1）：作者抄袭", body.getString("message"));
        assertEquals(SuggestType.APP.getType(), body.getString("suggestion_type"));
        assertEquals("微信", body.getString("contact_func"));
        assertEquals("t1", body.getJSONObject("problem").getString("type"));
        // The sub-problems are sent as a JSON array, so its JSON text is compared.
        assertEquals("[\"p1\"]", body.getJSONObject("problem").getJSONArray("subtype").toString());
        // ShadowToast keeps the text of the most recent toast shown.
        assertEquals("感谢您的反馈！", ShadowToast.getTextOfLatestToast());
    }
}
