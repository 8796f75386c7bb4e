/*
 * Sends a comment as a signed-in user, against a MockWebServer. A token is written to the default
 * preferences before the app starts, and the token-check route returns a user. The post is then
 * opened with GameRouter.openArticleDetail, and the wrapper activity is built from the recorded
 * intent. Once the post has loaded, the reply tap starts CommentActivity for a result. That
 * activity is built from the recorded intent, and the text is typed into its input fragment and
 * sent. The dispatcher keeps each comment POST in a list that the test polls.
 */
package com.gh.gamecenter.qa.comment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;

import app.analytics.GameRouter;
import app.article.detail.ArticleDetailFragment;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A signed-in user opens a forum post as the app opens it, taps the bottom bar's input to open the
 * post's comments, writes a comment and sends it: the server gets it as a comment on that post
 * (communities/articles/{id}/comments, the path the post's comments are listed from).
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "ArticleCommentSendTest"})
public class ArticleCommentSendTest {

    private final MockWebServer server = new MockWebServer();
    // The dispatcher adds on the server's thread while the test reads, so the list is a
    // CopyOnWriteArrayList.
    private final List<RecordedRequest> posts = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aCommentSentOnAPostReachesTheServerForThatPost() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/communities/articles/a1".equals(path)) {
                    // count is an empty object, so the post arrives without a comment total.
                    return new MockResponse().setBody("{\"_id\":\"a1\",\"title\":\"三天通关心得\",\"content\":\"<p>分享</p>\","
                            + "\"user\":{\"_id\":\"u2\",\"name\":\"作者甲\"},\"community\":{\"_id\":\"f1\",\"name\":\"星海论坛\"},\"count\":{}}");
                }
                // This must come before the branch below, which has the same path but no method
                // check. In the reverse order the POST would get the list body and never be
                // recorded.
                if ("/communities/articles/a1/comments".equals(path) && "POST".equals(request.getMethod())) {
                    posts.add(request);
                    return new MockResponse().setBody("{\"_id\":\"c1\"}");
                }
                if ("/communities/articles/a1/comments".equals(path)) {
                    return new MockResponse().setBody("[]");
                }
                // Returns a user for the token check made with the stored token.
                if ("/tokens:validate".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // commit() writes synchronously, so the token is stored before AppRun.start runs.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userTokenKey",
                "{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}").commit();
        MainActivity main = AppRun.start(server);

        // a1 and f1 are the post and forum ids; a1 is the id the dispatcher routes on.
        GameRouter.openArticleDetail(main, "a1", "f1", "test", "");
        Intent intent = shadowOf(main).getNextStartedActivity();
        // setup() takes the activity through create, start and resume, so its fragments exist when
        // they are looked up.
        ToolbarWrapperActivity activity = Robolectric.buildActivity(ToolbarWrapperActivity.class, intent).setup().get();
        ArticleDetailFragment page = (ArticleDetailFragment) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        // The input bar is used only after the post has reached the adapter, within 15000 ms.
        assertTrue(AppRun.waitUntil(15000, () -> !page.getAdapter().getItems().isEmpty()));

        page.requireView().findViewById(R.id.input_container).findViewById(R.id.replyTv).performClick();
        // The reply tap starts the comment page for a result; Robolectric records it rather than
        // launching it.
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, open).setup().get();
        // The input fragment is added under a tag equal to its class name.
        CommentInputFragment input = (CommentInputFragment) comments.getSupportFragmentManager().findFragmentByTag(CommentInputFragment.class.getName());
        ((EditText) input.requireView().findViewById(R.id.answer_comment_et)).setText("学到了");
        input.requireView().findViewById(R.id.answer_comment_send_btn).performClick();

        // Waits up to 10000 ms for the dispatcher to record the POST.
        assertTrue(AppRun.waitUntil(10000, () -> !posts.isEmpty()));
        // Reads the recorded body as UTF-8 and looks for the typed text as the content field.
        assertTrue(posts.get(0).getBody().readUtf8().contains("\"content\":\"学到了\""));
    }
}
