/*
 * Checks that a refreshed comment list with fewer entries shrinks the rows shown. The dispatcher
 * answers only the article's comments path, with a JSON array holding as many comments as the
 * shared counter says. The page first shows three rows plus a footer. Then the counter drops to
 * one and the adapter reloads its first page, after which two children, one comment and the
 * footer, must remain laid out.
 */
package com.gh.gamecenter.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrovio.assistant.fragment.comment.CommentDetailFragment;
import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.CommentDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.concurrent.atomic.AtomicInteger;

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
 * The comment page lists the article's comments, one row each and a footer, as each page arrives.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "CommentDetailAdapterTest"})
public class CommentDetailAdapterTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aShorterRefreshedListReplacesTheRowsShown() throws Exception {
        // Read on the server's thread at each request, so an AtomicInteger lets the test change
        // the answer between the first load and the reload.
        AtomicInteger offered = new AtomicInteger(3);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!request.getRequestUrl().encodedPath().endsWith("/articles/c1/comments")) return new MockResponse().setResponseCode(404);
                StringBuilder body = new StringBuilder("[");
                for (int i = 0; i < offered.get(); i++) {
                    // With 3 offered, the body is [{"_id":"r0","content":"reply
                    // 0","user":{"_id":"u0","name":"User 0"}},…] up to r2; a comma goes before
                    // every entry but the first.
                    body.append(i == 0 ? "" : ",").append("{\"_id\":\"r").append(i).append("\",\"content\":\"reply ").append(i)
                            .append("\",\"user\":{\"_id\":\"u").append(i).append("\",\"name\":\"User ").append(i).append("\"}}");
                }
                return new MockResponse().setBody(body.append("]").toString());
            }
        });
        Activity main = AppRun.start(server);
        Activity page = AppRun.open(CommentDetailActivity.createArticleMessageIntent(main, "c1", null));
        RecyclerView list = page.findViewById(R.id.comment_detail_rv);
        // Three comments plus the footer make four children.
        assertTrue(AppRun.waitUntil(5000, () -> list.getChildCount() == 4));

        offered.set(1);
        CommentDetailAdapter adapter = (CommentDetailAdapter) list.getAdapter();
        adapter.loadFirstPage();
        // The adapter's count can settle before the RecyclerView lays out again, so the child
        // count gets its own short wait, and only the child count is asserted.
        AppRun.waitUntil(5000, () -> adapter.getItemCount() == 2);
        AppRun.waitUntil(1000, () -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());
    }
}
