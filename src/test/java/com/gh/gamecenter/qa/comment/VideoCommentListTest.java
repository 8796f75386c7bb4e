/*
 * Drives the video comment page end to end against a MockWebServer. The dispatcher answers video
 * v1's comment list and the video itself. The app is started against that server, and
 * CommentActivity is built from the intent createVideoIntent makes. The page's view tree is then
 * searched until the one comment's text appears or 15 seconds pass.
 */
package com.gh.gamecenter.qa.comment;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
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
 * A video's comment page, opened as the video page opens it, lists the comments the server holds
 * for that video (videos/{id}/comments).
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "VideoCommentListTest"})
public class VideoCommentListTest {

    // Each test gets its own server, and tearDown hands it to AppRun.stop after every test,
    // whether it passed or failed.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void theVideosCommentsAreListed() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // Matching is on the encoded path only, so query parameters such as paging never
                // change which answer is sent. The list holds a single comment, c1, whose content
                // is what the page must show.
                if ("/videos/v1/comments".equals(path)) {
                    return new MockResponse().setBody("[{\"_id\":\"c1\",\"content\":\"这段操作太秀了\",\"user\":{\"_id\":\"u2\",\"name\":\"观众\"}}]");
                }
                if ("/bbses/videos/v1".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"v1\",\"title\":\"极限通关\",\"user\":{\"_id\":\"u1\",\"name\":\"作者\"}}");
                }
                // Every other request gets 404, so the test passes only if the comment shows
                // despite those failures.
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // The intent carries video id v1, which must match the paths the dispatcher answers.
        // setup() takes the activity through create, start and resume.
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class,
                CommentActivity.createVideoIntent(main, "v1", 1, false, false, false, false)).setup().get();
        View page = comments.findViewById(android.R.id.content);
        // The condition is polled rather than checked once because the list arrives
        // asynchronously. A false result after 15000 ms fails the test.
        assertTrue(AppRun.waitUntil(15000, () -> shows(page, "这段操作太秀了")));
    }

    // Searches the view tree depth-first for a TextView whose text contains the given string, and
    // returns at the first match.
    private static boolean shows(View view, String text) {
        // EditText is a TextView, so it is excluded to keep an input field's own text from
        // counting as a listed comment.
        if (view instanceof TextView && !(view instanceof EditText)) return ((TextView) view).getText().toString().contains(text);
        // A leaf view that holds no text ends its branch with no match.
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
