/*
 * Checks the full path of a comment sent on an answer, for a signed-in user. The dispatcher serves
 * the answer and records each comment POST in posts. It answers list requests with an empty list
 * until a POST has arrived, then with the new comment. The test opens the answer and taps its
 * comment icon, builds the comment page from the Intent started for result, and types and sends a
 * comment. It then waits for the POST and for the reloaded list row. Last, it returns the comment
 * page's result to the answer activity and reads the bottom bar count.
 */
package com.gh.gamecenter.qa.answer.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.analytics.GameRouter;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.qa.comment.CommentActivity;
import com.gh.gamecenter.qa.comment.CommentInputFragment;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * A signed-in user (the session the app restores at start from its stored token) opens an answer
 * as the app opens it (GameRouter.openAnswerDetail), opens its comments from the bottom bar,
 * writes a comment and sends it: the server gets it for that answer, the list shows it, and back
 * on the answer the bottom bar counts it.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "AnswerCommentSendTest"})
public class AnswerCommentSendTest {

    private final MockWebServer server = new MockWebServer();
    // Holds every comment POST, filled on the dispatcher thread and read on the test thread, hence
    // copy-on-write; its emptiness also decides which list the GET branch returns.
    private final List<RecordedRequest> posts = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aCommentSentOnAnAnswerReachesTheServerAndIsListed() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/answers/a1".equals(path)) {
                    // The comment_count of 0 is the starting value that the bottom bar later shows
                    // as 1.
                    return new MockResponse().setBody("{\"_id\":\"a1\",\"content\":\"<p>先练剑士</p>\",\"commentable\":true,\"comment_count\":0,"
                            + "\"question\":{\"_id\":\"q1\",\"title\":\"开局选哪个职业\"},\"user\":{\"_id\":\"u2\",\"name\":\"答主\"}}");
                }
                // This POST branch must come before the plain path check below, which would
                // otherwise answer the send as a list request and never record it.
                if ("/answers/a1/comments".equals(path) && "POST".equals(request.getMethod())) {
                    posts.add(request);
                    return new MockResponse().setBody("{\"_id\":\"c1\"}");
                }
                if ("/answers/a1/comments".equals(path)) {
                    // Before any POST the list is empty; afterwards it holds comment c1, so the
                    // row can appear only if the send reached the server.
                    return new MockResponse().setBody(posts.isEmpty() ? "[]"
                            : "[{\"_id\":\"c1\",\"content\":\"说得对\",\"user\":{\"_id\":\"u1\",\"name\":\"玩家\"}}]");
                }
                // Validation of the stored token names u1, the user shown as the new comment's
                // author.
                if ("/tokens:validate".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // Written before the app starts so that start-up restores a signed-in session from it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userTokenKey",
                "{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}").commit();
        MainActivity main = AppRun.start(server);

        GameRouter.openAnswerDetail(main, "a1", "test", "");
        Intent intent = shadowOf(main).getNextStartedActivity();
        AnswerDetailActivity activity = Robolectric.buildActivity(AnswerDetailActivity.class, intent).setup().get();
        // The answer page is taken as the activity's first fragment, and the cast fails if
        // something else comes first.
        AnswerDetailFragment page = (AnswerDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The view model's entity is read directly, and the bottom bar is used only after the
        // answer has loaded into it.
        assertTrue(AppRun.waitUntil(15000, () -> page.mViewModel.getAnswerDetailEntity() != null));

        page.requireView().findViewById(R.id.bottomCommentIv).performClick();
        // The comment page is started for result, and its Intent is kept so that the result can be
        // routed back to it later.
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, open).setup().get();
        // The input fragment is found by the tag made from its class name.
        CommentInputFragment input = (CommentInputFragment) comments.getSupportFragmentManager().findFragmentByTag(CommentInputFragment.class.getName());
        EditText box = input.requireView().findViewById(R.id.answer_comment_et);
        View send = input.requireView().findViewById(R.id.answer_comment_send_btn);
        // Blanks and line breaks alone are no comment: the send button stays off.
        box.setText(" \n ");
        assertFalse(send.isEnabled());
        box.setText("说得对");
        // Any text with a non-blank character enables sending.
        assertTrue(send.isEnabled());
        send.performClick();

        // The send reaches the dispatcher on another thread, so the test waits until the POST is
        // recorded.
        assertTrue(AppRun.waitUntil(10000, () -> !posts.isEmpty()));
        // readUtf8 consumes the body buffer, so the body is read only once; the JSON content field
        // must hold the typed text.
        assertTrue(posts.get(0).getBody().readUtf8().contains("\"content\":\"说得对\""));
        // The list reloads after the send (half a second later) and draws the new comment's row.
        assertTrue(AppRun.waitUntil(10000, () -> {
            // Each check advances the main looper's clock by 100 ms, so the delayed reload comes
            // due while the wait is running.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The search covers the input fragment's view tree, and shows skips EditText, so the
            // text still in the box cannot pass the check.
            return shows(input.requireView(), "说得对");
        }));

        // Back on the answer, its bottom bar counts the new comment.
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, shadowOf(comments).getResultIntent());
        // Runs the result handling queued on the main looper before the count is read.
        ShadowLooper.idleMainLooper();
        // The answer started at comment_count 0, and one sent comment makes the bar read 1.
        assertEquals("1", ((TextView) page.requireView().findViewById(R.id.bottomCommentTv)).getText().toString());
    }

    private static void dump(View v, String ind) {
        System.out.println("DUMP " + ind + Integer.toHexString(v.getId()) + " " + Integer.toHexString(R.id.answer_comment_et) + " " + v.getClass().getName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " h=" + v.getHeight());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    // Depth-first search for a TextView that is not an EditText and whose whole text equals the
    // given text. Because contentEquals compares exactly, a row with more text does not match. A
    // leaf that is not a TextView gives false, and so does a group with no matching child.
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && !(view instanceof EditText)) return text.contentEquals(((TextView) view).getText());
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
