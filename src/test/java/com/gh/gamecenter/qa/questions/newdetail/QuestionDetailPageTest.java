/*
 * Opens question q1 through GameRouter.openQuestionDetail, checks that the intent this starts
 * names NewQuestionDetailActivity, and builds that activity from it. The server answers with the
 * question and an empty comment list. The test waits until the detail fragment's adapter has items
 * and reads the question entity from the first one. It then waits for the adapter to hold a
 * question view holder.
 */
package com.gh.gamecenter.qa.questions.newdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.analytics.GameRouter;
import app.qa.detail.QuestionDetailFragment;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A question opened as the app opens it (GameRouter.openQuestionDetail) asks the server for that
 * question and puts it at the head of the page's list, under the title the server gave.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "QuestionDetailPageTest"})
public class QuestionDetailPageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void questionShowsTheTitleTheServerReturns() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/bbses/questions/q1".equals(request.getRequestUrl().encodedPath())) {
                    // count is an empty object here, so no counts are given, and only the title is
                    // checked.
                    return new MockResponse().setBody("{\"_id\":\"q1\",\"title\":\"开局选哪个职业\",\"description\":\"新手求助\","
                            + "\"user\":{\"_id\":\"u1\",\"name\":\"提问者\"},\"bbs\":{\"_id\":\"f1\",\"name\":\"星海论坛\"},\"count\":{}}");
                }
                if ("/bbses/questions/q1/comments".equals(request.getRequestUrl().encodedPath())) {
                    // The comments request gets an empty list rather than a 404.
                    return new MockResponse().setBody("[]");
                }
                // Every other path gets 404, so the page must reach its header row from these two
                // replies alone.
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // The two string arguments are passed as they stand. q1 must match the dispatcher's paths.
        GameRouter.openQuestionDetail(main, "q1", "test", "");
        // The shadow keeps the started intent instead of launching it, so its target can be
        // checked before the activity is built.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NewQuestionDetailActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its fragment exists by
        // the next line.
        NewQuestionDetailActivity activity = Robolectric.buildActivity(NewQuestionDetailActivity.class, intent).setup().get();

        // Assumes the detail fragment is the activity's first; the cast fails otherwise.
        QuestionDetailFragment page = (QuestionDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The page's list leads with the question (its header row).
        assertTrue(AppRun.waitUntil(15000, () -> !page.getDetailAdapter().getItems().isEmpty()));
        // Item 0 is the header row. Its questionDetail field holds the entity read from the
        // server's reply.
        QuestionsDetailEntity question = page.getDetailAdapter().getItems().get(0).questionDetail;
        // The title appears only in the server's reply, so a match shows the entity was parsed
        // from it.
        assertEquals("开局选哪个职业", question.getTitle());
        // A phone has a WebView, so the header row is the question itself, not the update hint.
        assertTrue(AppRun.waitUntil(5000, () -> page.getDetailAdapter().getQuestionHolder() != null));
    }
}
