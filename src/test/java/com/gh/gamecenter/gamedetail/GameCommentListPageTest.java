package com.gh.gamecenter.gamedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.GameRouter;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.gamedetail.rating.RatingReplyActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;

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
 * A game's detail page opened as the app opens it (GameRouter.openGameDetail): the players'
 * comment section of the detail tab the server returns lists its comments, each row drawn with
 * the comment's text and author; a tap on a row opens the comment's reply page, which shows the
 * whole comment and its replies as the server returns them; a reply the signed-in user writes
 * there is sent for that comment and listed, and a like is sent as the comment's vote.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "GameCommentListPageTest"})
public class GameCommentListPageTest {

    private final MockWebServer server = new MockWebServer();
    private final List<RecordedRequest> replies = new CopyOnWriteArrayList<>();
    private final List<RecordedRequest> votes = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void commentsTabDrawsTheCommentsTheServerReturns() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/games/g1".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"g1\",\"name\":\"星海远航\",\"apk\":[]}");
                }
                if ("/game_detail/g1/tab".equals(path)) {
                    return new MockResponse().setBody("[{\"_id\":\"t1\",\"name\":\"详情\",\"type\":\"game_detail\",\"default_data\":["
                            + "{\"_id\":\"d1\",\"type\":\"basic_info\",\"order\":{\"before_download\":1,\"installed\":1,\"updatable\":1},"
                            + "\"link_basic_info\":{\"_id\":\"g1\",\"name\":\"星海远航\",\"apk\":[]}},"
                            + "{\"_id\":\"d2\",\"type\":\"comment\",\"order\":{\"before_download\":2,\"installed\":2,\"updatable\":2},"
                            + "\"link_comment\":{\"name\":\"玩家评论\",\"comment_data\":["
                            + "{\"_id\":\"c1\",\"content\":\"画面很美，剧情动人\",\"star\":5,\"user\":{\"_id\":\"u1\",\"name\":\"玩家甲\"}},"
                            + "{\"_id\":\"c2\",\"content\":\"后期有点肝\",\"star\":4,\"user\":{\"_id\":\"u2\",\"name\":\"玩家乙\"}}]}}]}]");
                }
                if ("/games/g1/comments/c1".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"c1\",\"content\":\"画面很美，剧情动人，配乐也好\",\"star\":5,\"vote\":3,\"me\":{},\"user\":{\"_id\":\"u1\",\"name\":\"玩家甲\"}}");
                }
                if ("/games/g1/comments/c1:vote".equals(path)) {
                    votes.add(request);
                    return new MockResponse().setBody("{}");
                }
                if ("/games/g1/comments/c1/replies".equals(path) && "POST".equals(request.getMethod())) {
                    replies.add(request);
                    return new MockResponse().setBody("{\"_id\":\"r2\"}");
                }
                if ("/games/g1/comments/c1/replies".equals(path)) {
                    return new MockResponse().setBody("[{\"_id\":\"r1\",\"content\":\"同感，配乐满分\",\"user\":{\"_id\":\"u3\",\"name\":\"玩家丙\"}}"
                            + (replies.isEmpty() ? "" : ",{\"_id\":\"r2\",\"content\":\"我也爱这配乐\",\"user\":{\"_id\":\"u1\",\"name\":\"玩家\"}}") + "]");
                }
                if ("/tokens:validate".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // A signed-in user: the session the app restores at start from its stored token.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userTokenKey",
                "{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}").commit();
        MainActivity main = AppRun.start(server);

        GameRouter.openGameDetail(main, "g1", "test");
        Intent intent = shadowOf(main).getNextStartedActivity();
        ToolbarWrapperActivity activity = Robolectric.buildActivity(ToolbarWrapperActivity.class, intent).setup().get();

        Fragment wrapper = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppRun.waitUntil(15000, () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shows(wrapper.requireView(), "画面很美，剧情动人");
        }));
        // The section's list holds both comments (the row drawn first is the first comment's, with its author).
        RecyclerView list = listShowing(wrapper.requireView(), "画面很美，剧情动人");
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(shows(list, "玩家甲"));

        // A tap on the row opens the comment's reply page: the whole comment and its replies.
        list.getChildAt(0).performClick();
        Intent reply = shadowOf(activity).getNextStartedActivityForResult().intent;
        RatingReplyActivity page = Robolectric.buildActivity(RatingReplyActivity.class, reply).setup().get();
        View content = page.findViewById(android.R.id.content);
        assertTrue(AppRun.waitUntil(15000, () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shows(content, "画面很美，剧情动人，配乐也好") && shows(content, "同感，配乐满分");
        }));

        // A reply written there is sent for that comment, and the replies list shows it.
        ((EditText) page.findViewById(R.id.answer_comment_et)).setText("我也爱这配乐");
        page.findViewById(R.id.answer_comment_send_btn).performClick();
        assertTrue(AppRun.waitUntil(10000, () -> !replies.isEmpty()));
        assertTrue(replies.get(0).getBody().readUtf8().contains("我也爱这配乐"));
        assertTrue(AppRun.waitUntil(10000, () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shows(content, "我也爱这配乐");
        }));

        // A like on the comment is sent as its vote, and its count goes up.
        TextView likes = page.findViewById(R.id.likeCountTv);
        likes.performClick();
        assertTrue(AppRun.waitUntil(10000, () -> "4".contentEquals(likes.getText())));
        assertEquals(1, votes.size());
    }

    /** The innermost list that draws a row showing {@code text}. */
    private static RecyclerView listShowing(View view, String text) {
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView inner = listShowing(((ViewGroup) view).getChildAt(i), text);
            if (inner != null) return inner;
        }
        return view instanceof RecyclerView && shows(view, text) ? (RecyclerView) view : null;
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView) return ((TextView) view).getText().toString().contains(text);
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
