/*
 * Opens question q1 the way the app does, through GameRouter.openQuestionDetail, and builds
 * NewQuestionDetailActivity from the intent that call started. It waits for the
 * QuestionDetailFragment to list the question. It then finds the reply text inside the bottom bar,
 * checks its placeholder, clicks it, and checks that the activity started for a result is
 * CommentActivity.
 */
package com.gh.gamecenter.qa.questions.newdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.analytics.GameRouter;
import app.qa.detail.QuestionDetailFragment;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.qa.comment.CommentActivity;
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
 * On a question's bottom bar the input ("说点什么吧") opens the question's comment page, while the
 * answer count beside the comment icon stays a count of its own.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "QuestionCommentInputTest"})
public class QuestionCommentInputTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void theInputOpensTheQuestionsCommentPage() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/bbses/questions/q1".equals(request.getRequestUrl().encodedPath())) {
                    // Only the fields the page reads are supplied. The answer count of 3 is sent
                    // but never asserted on.
                    return new MockResponse().setBody("{\"_id\":\"q1\",\"title\":\"开局选哪个职业\",\"description\":\"新手求助\","
                            + "\"user\":{\"_id\":\"u1\",\"name\":\"提问者\"},\"bbs\":{\"_id\":\"f1\",\"name\":\"星海论坛\"},\"count\":{\"answer\":3}}");
                }
                if ("/bbses/questions/q1/comments".equals(request.getRequestUrl().encodedPath())) {
                    // The comments request gets an empty list rather than a 404.
                    return new MockResponse().setBody("[]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        GameRouter.openQuestionDetail(main, "q1", "test", "");
        // The shadow records the intent that openQuestionDetail started instead of launching it,
        // so the test builds the activity from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        NewQuestionDetailActivity activity = Robolectric.buildActivity(NewQuestionDetailActivity.class, intent).setup().get();
        // Assumes the detail page is the activity's first fragment; the cast fails if another
        // fragment comes first.
        QuestionDetailFragment page = (QuestionDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The adapter has items only after the question's reply has been parsed, so the bottom bar
        // is looked up after this wait.
        assertTrue(AppRun.waitUntil(15000, () -> !page.getDetailAdapter().getItems().isEmpty()));

        // replyTv is looked up inside input_container, so a view with the same id elsewhere on the
        // page is not picked.
        View bar = page.requireView().findViewById(R.id.input_container);
        TextView input = bar.findViewById(R.id.replyTv);
        assertEquals("说点什么吧", input.getText().toString());
        input.performClick();
        // Takes the intent of the page the click started for a result. The line throws if the
        // click started nothing for a result.
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CommentActivity.class.getName(), open.getComponent().getClassName());
    }
}
