/*
 * Opens an answer through the question page's Intent builder, with the server reporting that the
 * user opposed it. The dispatcher serves only that answer and returns 404 for everything else.
 * Once the answer loads and the main looper has run, the like icon must be dimmed to 0.4 alpha.
 * Triggering the toolbar's more item must then add the answer's menu dialog fragment.
 */
package com.gh.gamecenter.qa.answer.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.forum2.MoreFunctionPanelDialog;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * An answer opened as its question page opens it (SimpleAnswerDetailActivity.createIntent) loads
 * that answer; one the user opposed (as the server reports it) draws its like control in the
 * opposed state, dimmed; the toolbar's 更多 opens the answer's menu.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "AnswerOpposedStateTest"})
public class AnswerOpposedStateTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void anAnswerFromItsQuestionDrawsAnOpposedLikeDimmedAndOpensItsMenu() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/answers/a1".equals(request.getRequestUrl().encodedPath())) {
                    // me.is_answer_opposed set to true is the state under test.
                    return new MockResponse().setBody("{\"_id\":\"a1\",\"content\":\"<p>先练剑士</p>\",\"commentable\":true,\"vote\":3,"
                            + "\"me\":{\"is_answer_opposed\":true},\"question\":{\"_id\":\"q1\",\"title\":\"开局选哪个职业\"},\"user\":{\"_id\":\"u2\",\"name\":\"答主\"}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // AppRun.open yields the activity built from the Intent, which comes from createIntent,
        // the question page's entry to the answer.
        SimpleAnswerDetailActivity activity = AppRun.open(SimpleAnswerDetailActivity.createIntent(main, "a1", "test", "问题详情"));
        AnswerDetailFragment page = (AnswerDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The answer is ready once the view model holds its entity.
        assertTrue(AppRun.waitUntil(15000, () -> page.mViewModel.getAnswerDetailEntity() != null));
        // Runs the view updates queued on the main looper after loading, so the like icon's state
        // is applied before its alpha is read.
        ShadowLooper.idleMainLooper();
        // An alpha of 0.4 is the dimmed opposed state; the 0.001 tolerance absorbs float rounding.
        assertEquals(0.4f, page.requireView().findViewById(R.id.bottomLikeIv).getAlpha(), 0.001f);

        // Invokes the more item as a tap would, through the activity's menu rather than a drawn
        // toolbar.
        activity.getMenu().performIdentifierAction(R.id.menu_more, 0);
        ShadowLooper.idleMainLooper();
        // The menu is a dialog fragment added under a tag made from its class name, so finding it
        // shows that the item opened it.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(MoreFunctionPanelDialog.class.getName()));
    }
}
