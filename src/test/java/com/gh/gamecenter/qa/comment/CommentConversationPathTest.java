/*
 * Builds the conversation view model from each of two packages with the same arguments: game list
 * id g1 and comment id c1. Each asks for page 1, and the test checks that each sends a GET to the
 * same reply path. Every request lands in a shared list. A match is removed from the list, so the
 * second check needs a request of its own.
 */
package com.gh.gamecenter.qa.comment;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import io.reactivex.schedulers.Schedulers;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A comment conversation in a game list reads the replies of the opened comment under that game
 * list's id.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "CommentConversationPathTest"})
public class CommentConversationPathTest {

    private final MockWebServer server = new MockWebServer();
    // Filled on the server's thread and scanned and pruned on the test thread;
    // CopyOnWriteArrayList allows both at once.
    private final List<RecordedRequest> seen = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aGameListConversationReadsTheRepliesOfItsList() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                seen.add(request);
                // getPath includes the query; any path containing "comment" gets an empty array
                // and the rest get 404.
                return request.getPath().contains("comment") ? new MockResponse().setBody("[]") : new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);

        // subscribeOn(io) sends the request off the main thread; items and errors are dropped
        // because only the request path is checked.
        new com.gh.gamecenter.qa.comment.conversation.CommentConversationViewModel(RuntimeEnvironment.getApplication(), "", "", "", "", "g1", "c1", "")
                .fetchFlowable(1).subscribeOn(Schedulers.io()).subscribe(list -> { }, error -> { });
        requested("/api_go/game_list/g1/comment/c1/reply");
        // The same class name from the comment.conversation package, given identical arguments.
        new comment.conversation.CommentConversationViewModel(RuntimeEnvironment.getApplication(), "", "", "", "", "g1", "c1", "")
                .fetchFlowable(1).subscribeOn(Schedulers.io()).subscribe(list -> { }, error -> { });
        requested("/api_go/game_list/g1/comment/c1/reply");
    }

    /** Waits for the request without running the main looper (where the app's start goes on asking). */
    private void requested(String path) throws Exception {
        // Polls every 20 ms for up to 10000 ms, never idling the main looper.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (RecordedRequest request : seen) {
                if ("GET".equals(request.getMethod()) && path.equals(request.getRequestUrl().encodedPath())) {
                    // Removing from a CopyOnWriteArrayList while iterating over it is allowed,
                    // because the loop walks a snapshot.
                    seen.remove(request);
                    return;
                }
            }
        }
        // Thrown only after the time has run out with no match.
        throw new AssertionError("GET " + path + " not asked");
    }
}
