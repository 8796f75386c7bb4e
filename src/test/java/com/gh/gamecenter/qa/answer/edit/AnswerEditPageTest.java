/*
 * Checks the answer editor's draft and post flow for a signed-in user. The dispatcher serves the
 * answer for question q1 and records draft POSTs in drafts and answer POSTs in answers. It returns
 * 404 for the question's draft until a draft has been posted, and the saved draft after that. The
 * test opens the editor from the answer page and leaves it with text, then checks the draft
 * request. It reopens the editor with the same Intent and waits for the draft to appear, then
 * posts it and checks the body and that the editor finishes.
 */
package com.gh.gamecenter.qa.answer.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import app.analytics.GameRouter;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.qa.answer.detail.AnswerDetailActivity;
import com.gh.gamecenter.qa.answer.detail.AnswerDetailFragment;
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
 * A signed-in user taps "我来回答" under an answer: the answer editor opens for its question.
 * Leaving it with text saves the text as the question's draft; the editor opened again shows that
 * draft, and posting it sends the answer to the server for the question.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "AnswerEditPageTest"})
public class AnswerEditPageTest {

    private final MockWebServer server = new MockWebServer();
    // Bodies of draft POSTs, written on the dispatcher thread; their presence also switches the
    // draft GET from 404 to the saved draft.
    private final List<String> drafts = new CopyOnWriteArrayList<>();
    // Bodies of answer POSTs, checked at the end against the exact JSON expected.
    private final List<String> answers = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aDraftIsSavedAndAnAnswerPosted() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/answers/a1".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"a1\",\"content\":\"<p>先练剑士</p>\",\"commentable\":true,"
                            + "\"question\":{\"_id\":\"q1\",\"title\":\"开局选哪个职业\"},\"user\":{\"_id\":\"u2\",\"name\":\"答主\"}}");
                }
                // The draft is saved under the signed-in user u1, the user named by token
                // validation below.
                if ("/users/u1/answer_drafts".equals(path) && "POST".equals(request.getMethod())) {
                    drafts.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"_id\":\"d1\"}");
                }
                // The first editor opening finds no draft (404); the second, after the save, gets
                // the draft text back.
                if ("/questions/q1/answer_draft".equals(path)) {
                    return drafts.isEmpty() ? new MockResponse().setResponseCode(404)
                            : new MockResponse().setBody("{\"_id\":\"d1\",\"content\":\"<p>法师后期更强一些</p>\"}");
                }
                // Only a POST on the question's answers path counts as posting the answer.
                if ("/questions/q1/answers".equals(path) && "POST".equals(request.getMethod())) {
                    answers.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"_id\":\"a2\"}");
                }
                if ("/tokens:validate".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // Written before the app starts, so start-up restores the signed-in session needed to save
        // drafts and post.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userTokenKey",
                "{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}").commit();
        MainActivity main = AppRun.start(server);

        GameRouter.openAnswerDetail(main, "a1", "test", "");
        Intent intent = shadowOf(main).getNextStartedActivity();
        AnswerDetailActivity detail = Robolectric.buildActivity(AnswerDetailActivity.class, intent).setup().get();
        AnswerDetailFragment page = (AnswerDetailFragment) detail.getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppRun.waitUntil(15000, () -> page.mViewModel.getAnswerDetailEntity() != null));

        // The answer button opens the editor for the question.
        page.requireView().findViewById(R.id.status_tv).performClick();
        // The editor is started for result, and this one Intent is reused for both openings of the
        // editor.
        Intent open = shadowOf(detail).getNextStartedActivityForResult().intent;
        AnswerEditActivity editor = AppRun.open(open);
        // Sets the editor's HTML directly in place of typing.
        editor.richEditor.setHtml("<p>法师后期更强一些</p>", false);
        // Leaving the editor while it holds text saves that text as a draft, which arrives as the
        // POST recorded above.
        editor.onBackPressed();
        assertTrue(AppRun.waitUntil(10000, () -> !drafts.isEmpty()));
        // The draft body must carry the text and question_id q1, which ties the draft to this
        // question.
        assertTrue(drafts.get(0).contains("法师后期更强一些") && drafts.get(0).contains("\"question_id\":\"q1\""));

        // Opened again (a second later: the draft request carries the time in seconds, and the
        // app's HTTP cache answers a repeated one), the editor shows the saved draft; posting
        // sends it as the answer.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A second editor is built from the same Intent, so it loads the draft for the same
        // question.
        AnswerEditActivity again = AppRun.open(open);
        // The draft arrives after the editor opens, so the test waits for the editor's HTML to
        // contain it.
        assertTrue(AppRun.waitUntil(10000, () -> again.richEditor.getHtml().contains("法师后期更强一些")));
        // Posting goes through the menu click handler with the post item, as a tap would.
        again.onMenuItemClick(again.getMenu().findItem(R.id.menu_answer_post));
        // Advances the main looper 100 ms so that posting work queued on it runs.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(AppRun.waitUntil(10000, () -> !answers.isEmpty()));
        // The body is exactly the content field, and the slash in the closing tag arrives escaped
        // as \/, which the expected string reproduces.
        assertEquals("{\"content\":\"<p>法师后期更强一些<\\/p>\"}", answers.get(0));
        // After a successful post the editor finishes itself.
        assertTrue(AppRun.waitUntil(10000, again::isFinishing));
    }
}
