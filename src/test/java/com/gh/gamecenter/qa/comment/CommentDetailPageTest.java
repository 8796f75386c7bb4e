/*
 * Gets the comment-detail provider from TheRouter by its interface and builds a video comment
 * intent with comment id c1 and video id v1. AppRun.open launches that intent. The dispatcher
 * serves the comment at /videos/comments/c1 and its replies at /videos/v1/comments/c1/replies, so
 * the page needs both ids to show the replies. The assertion looks for the reply text among the
 * drawn rows.
 */
package com.gh.gamecenter.qa.comment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.feature.provider.INewCommentDetailProvider;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.therouter.TheRouter;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The comment detail service (/services/newCommentDetail) opens a video comment's detail page,
 * which shows the comment and its replies as the server gives them.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "CommentDetailPageTest"})
public class CommentDetailPageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void videoCommentDetailShowsItsReplies() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // The comment's own route carries only the comment id.
                if ("/videos/comments/c1".equals(path)) {
                    // reply 1 agrees with the single reply the replies route returns.
                    return new MockResponse().setBody("{\"_id\":\"c1\",\"content\":\"这关怎么过\",\"reply\":1,\"user\":{\"_id\":\"u2\",\"name\":\"玩家甲\"}}");
                }
                // The replies route combines the video id with the comment id.
                if ("/videos/v1/comments/c1/replies".equals(path)) {
                    return new MockResponse().setBody("[{\"_id\":\"r1\",\"content\":\"先跳再冲刺\",\"user\":{\"_id\":\"u3\",\"name\":\"玩家乙\"}}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        // The dispatcher is set before the start, so requests made during the start are answered
        // by it.
        MainActivity main = AppRun.start(server);

        INewCommentDetailProvider provider = TheRouter.get(INewCommentDetailProvider.class);
        // c1 and v1 fill the two routes above; the dispatcher does not route on the other strings.
        Activity page = AppRun.open(provider.createVideoCommentIntent(main, "c1", "v1", "", "视频详情", "评论"));
        // Only the replies response carries this text, so the check passes only after the page has
        // fetched and drawn the replies.
        assertTrue(DrawnRows.shows(page.getWindow().getDecorView(), "先跳再冲刺"));
    }
}
