/*
 * Checks VideoCommentViewModel directly, with no page. The dispatcher answers video v1's comments
 * with a Total header of 7 and a single comment. After the app is started against the server, one
 * page fetch runs to completion, and then the view model's total and page index are read.
 */
package com.gh.gamecenter.qa.comment;

import static org.junit.Assert.assertEquals;

import app.comment.VideoCommentViewModel;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import io.reactivex.schedulers.Schedulers;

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
 * A page of a video's comments (videos/{id}/comments) gives the list's view model the total that
 * the server sends with it, and leaves its page where it was.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "VideoCommentTotalTest"})
public class VideoCommentTotalTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aCommentPageKeepsTheTotalTheServerSends() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/videos/v1/comments".equals(request.getRequestUrl().encodedPath())) {
                    // The expected total comes from the Total header, not from the body's length.
                    // The body holds one comment but 7 is expected, so counting the list would
                    // fail the first assertion.
                    return new MockResponse().setHeader("Total", "7").setBody("[{\"_id\":\"c1\",\"content\":\"好\"}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);

        VideoCommentViewModel viewModel = new VideoCommentViewModel(RuntimeEnvironment.getApplication(), "v1", "f1", "");
        // The page index is read before the fetch so the last assertion can show that
        // fetchObservable(1) leaves it unchanged.
        int page = viewModel.getPageIndex();
        // subscribeOn(Schedulers.io()) keeps the network call off the test thread. blockingFirst
        // waits for the first emission, so the fields are read only after the page has arrived.
        viewModel.fetchObservable(1).subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(7, viewModel.getTotalCount());
        assertEquals(page, viewModel.getPageIndex());
    }
}
