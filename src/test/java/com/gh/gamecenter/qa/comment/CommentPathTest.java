/*
 * Checks, for each comment type, the paths used to send, read, like and delete. Each step builds a
 * NewCommentViewModel through viewModel(), whose fixed ids make every path predictable. The post,
 * read and like helpers each make one call and then wait through requested(), which removes what
 * it matches. A path expected twice therefore has to be requested twice. The dispatcher answers
 * any POST with {} and comment paths with []. /bbses/videos/ gets 200 and everything else gets
 * 404.
 */
package com.gh.gamecenter.qa.comment;

import static org.junit.Assert.assertTrue;

import app.comment2.CommentType;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The comment page reads and sends each content kind's comments at that content's own paths: a
 * comment, or a reply to one comment, on a video, a question, a game list, a reply on a post; the
 * video's comments with the video, a conversation as the replied comment's trace, a comment's
 * replies. A reply in a game list also names the thread's first comment (root). A like and a
 * delete go to the comment endpoints of the content kind, from the comment
 * page and from the comment list view models (a video moderator's delete through the community).
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "CommentPathTest"})
public class CommentPathTest {

    private final MockWebServer server = new MockWebServer();
    private final List<RecordedRequest> seen = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void eachContentKindReadsAndSendsItsCommentPaths() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request is recorded before it is answered, so even requests that get a 404
                // can be matched.
                seen.add(request);
                // Any POST gets {}, so sends, likes and POST-based deletes all succeed whatever
                // their path.
                if ("POST".equals(request.getMethod())) {
                    return new MockResponse().setBody("{}");
                }
                // Non-POST requests, DELETE included, fall here. /bbses/videos/ is the video
                // fetched with its comments in the VIDEO read below.
                return request.getPath().contains("comment") ? new MockResponse().setBody("[]")
                        : new MockResponse().setResponseCode(request.getPath().startsWith("/bbses/videos/") ? 200 : 404).setBody("{}");
            }
        });
        AppRun.start(server);
        // c2 is the comment replied to, liked or deleted; c1 in the view model is the thread's
        // comment.
        CommentEntity replied = new Gson().fromJson("{\"_id\":\"c2\"}", CommentEntity.class);

        post(CommentType.VIDEO, null, "/videos/v1/comments");
        post(CommentType.VIDEO, replied, "/videos/v1/comments/c2:reply");
        post(CommentType.COMMUNITY_QUESTION, null, "/bbses/questions/q1/comments");
        post(CommentType.COMMUNITY_QUESTION, replied, "/bbses/questions/q1/comments/c2:reply");
        // The article reply path holds only the replied comment's id, with no article id.
        post(CommentType.COMMUNITY_ARTICLE, replied, "/communities/articles/comments/c2:reply");
        post(CommentType.GAME_COLLECTION, null, "/api_go/game_list/g1/comment");
        // Only the game-list conversation has to carry the root, which is c1 from the view model's
        // ids.
        String body = post(CommentType.GAME_COLLECTION_CONVERSATION, replied, "/api_go/game_list/g1/comment/c2");
        assertTrue(body, body.contains("\"root\":\"c1\""));

        // A VIDEO read asks for both the comments and the video itself.
        read(CommentType.VIDEO, "/videos/v1/comments", "/bbses/videos/v1");
        // The conversation types read the trace of comment c1.
        read(CommentType.VIDEO_CONVERSATION, "/videos/v1/comments/c1/trace");
        read(CommentType.ANSWER_CONVERSATION, "/answers/n1/comments/c1/trace");
        read(CommentType.COMMUNITY_ARTICLE_CONVERSATION, "/communities/articles/comments/c1/trace");
        // The callback returns null to satisfy the Kotlin function type; only the request is
        // checked.
        viewModel(CommentType.VIDEO).loadVideoComments("v1", "c1", 2, list -> null);
        requested("GET", "/videos/v1/comments/c1/replies");

        like(CommentType.ANSWER_CONVERSATION, replied, "/answers/n1/comments/c2:vote");
        like(CommentType.COMMUNITY_ARTICLE, replied, "/communities/articles/comments/c2:vote");
        like(CommentType.VIDEO, replied, "/videos/v1/comments/c2:vote");
        like(CommentType.COMMUNITY_QUESTION, replied, "/bbses/questions/q1/comments/c2:vote");
        // The game list likes at /like; the other types use :vote.
        like(CommentType.GAME_COLLECTION, replied, "/api_go/game_list/g1/comment/c2/like");
        viewModel(CommentType.COMMUNITY_ARTICLE).deleteComment(replied);
        // Article and question deletes POST :hide, the video conversation POSTs :inactivate, and
        // the game list sends a DELETE.
        requested("POST", "/communities/articles/comments/c2:hide");
        viewModel(CommentType.VIDEO_CONVERSATION).deleteComment(replied);
        requested("POST", "/videos/comments/c2:inactivate");
        viewModel(CommentType.COMMUNITY_QUESTION).deleteComment(replied);
        requested("POST", "/bbses/questions/q1/comments/c2:hide");
        viewModel(CommentType.GAME_COLLECTION).deleteComment(replied);
        requested("DELETE", "/api_go/game_list/g1/comment/c2");
        // me.is_moderator set to true sends the video delete through the community path, with f1
        // and v1 from the arguments.
        CommentEntity moderated = new Gson().fromJson("{\"_id\":\"c2\",\"me\":{\"is_moderator\":true}}", CommentEntity.class);
        new com.gh.gamecenter.qa.comment.conversation.CommentConversationViewModel(RuntimeEnvironment.getApplication(), "", "v1", "", "f1", "", "c1", "")
                .deleteComment(moderated, () -> Unit.INSTANCE);
        requested("POST", "/communities/f1/videos/v1/comments/c2:hide");
        // The second package's conversation model gets question id q1 in its third position, so
        // its delete uses the question path.
        new comment.conversation.CommentConversationViewModel(RuntimeEnvironment.getApplication(), "", "", "q1", "f1", "", "c1", "")
                .deleteComment(replied, () -> Unit.INSTANCE);
        requested("POST", "/bbses/questions/q1/comments/c2:hide");
    }

    private void like(CommentType type, CommentEntity comment, String path) throws Exception {
        viewModel(type).likeComment(comment);
        requested("POST", path);
    }

    private NewCommentViewModel viewModel(CommentType type) {
        // Both GAME_COLLECTION and GAME_COLLECTION_CONVERSATION start with that prefix and get g1;
        // every other type gets an empty game list id.
        return new NewCommentViewModel(RuntimeEnvironment.getApplication(), "n1", "c1", "a1", "f1", "v1", "q1",
                type.name().startsWith("GAME_COLLECTION") ? "g1" : "", "c1", type, false);
    }

    private String post(CommentType type, CommentEntity replied, String path) throws Exception {
        // A null replied comment means a top-level comment; c2 turns the call into a reply.
        viewModel(type).postComment("好", null, replied);
        // readUtf8 uses up the body buffer, so the string is returned for the caller's root check.
        String body = requested("POST", path).getBody().readUtf8();
        assertTrue(body, body.contains("\"content\":\"好\""));
        return body;
    }

    private void read(CommentType type, String... paths) throws Exception {
        // Items and errors are ignored; every path in paths must then be requested, in any order,
        // within the wait.
        viewModel(type).fetchObservable(1).subscribeOn(Schedulers.io()).subscribe(list -> { }, error -> { });
        for (String path : paths) {
            requested("GET", path);
        }
    }

    /** Waits for the request without running the main looper (where the app's start goes on asking). */
    private RecordedRequest requested(String method, String path) throws Exception {
        // Polls every 20 ms for up to 10000 ms, leaving the main looper untouched.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (RecordedRequest request : seen) {
                if (method.equals(request.getMethod()) && path.equals(request.getRequestUrl().encodedPath())) {
                    // Taking the match out stops a later step from being satisfied by an earlier
                    // request.
                    seen.remove(request);
                    return request;
                }
            }
        }
        throw new AssertionError(method + " " + path + " not asked");
    }
}
