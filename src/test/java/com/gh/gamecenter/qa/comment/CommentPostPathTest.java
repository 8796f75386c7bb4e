package com.gh.gamecenter.qa.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.comment2.CommentType;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.google.gson.Gson;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The comment page sends a comment, or a reply to one comment, to the content's own comment path:
 * a video's, a question's, a game list's, and a reply on a post to the replied comment. A reply
 * in a game list also names the thread's first comment (root).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "CommentPostPathTest"})
public class CommentPostPathTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void eachContentKindPostsToItsCommentPath() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode("POST".equals(request.getMethod()) ? 200 : 404).setBody("{}");
            }
        });
        AppRun.start(server);
        CommentEntity replied = new Gson().fromJson("{\"_id\":\"c2\"}", CommentEntity.class);

        assertPosted("/videos/v1/comments", CommentType.VIDEO, null);
        assertPosted("/videos/v1/comments/c2:reply", CommentType.VIDEO, replied);
        assertPosted("/bbses/questions/q1/comments", CommentType.COMMUNITY_QUESTION, null);
        assertPosted("/bbses/questions/q1/comments/c2:reply", CommentType.COMMUNITY_QUESTION, replied);
        assertPosted("/communities/articles/comments/c2:reply", CommentType.COMMUNITY_ARTICLE, replied);
        assertPosted("/api_go/game_list/g1/comment", CommentType.GAME_COLLECTION, null);
        String body = assertPosted("/api_go/game_list/g1/comment/c2", CommentType.GAME_COLLECTION_CONVERSATION, replied);
        assertTrue(body, body.contains("\"root\":\"c1\""));
    }

    private String assertPosted(String path, CommentType type, CommentEntity replied) throws Exception {
        new NewCommentViewModel(RuntimeEnvironment.getApplication(), "", "c1", "a1", "f1", "v1", "q1",
                type.name().startsWith("GAME_COLLECTION") ? "g1" : "", "c1", type, false).postComment("好", null, replied);
        RecordedRequest request;
        do {
            request = server.takeRequest(10, TimeUnit.SECONDS);
        } while (request != null && !("POST".equals(request.getMethod()) && request.getPath().contains("comment")));
        assertNotNull(path, request);
        assertEquals(path, request.getRequestUrl().encodedPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("\"content\":\"好\""));
        return body;
    }
}
