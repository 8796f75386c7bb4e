/*
 * Builds a VIDEO NewCommentViewModel and a StairsCommentAdapter for comment c1, whose attached
 * list holds one reply, r0, and seeds the adapter with it. A counter starts at the item count and
 * grows with every onItemRangeInserted. Page 1 of replies brings two more rows. If the count ends
 * at 3 and equals the counter, every row added was announced as inserted.
 */
package com.gh.gamecenter.qa.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.comment2.CommentType;
import app.comment2.StairsCommentAdapter;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.google.gson.Gson;

import java.util.concurrent.atomic.AtomicInteger;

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
import org.robolectric.annotation.Config;

/**
 * A video comment's stairs reply list: a page of replies (videos/{id}/comments/{id}/replies) is
 * added under the reply that came with the comment, and the list hears of every row added.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "StairsReplyExpandTest"})
public class StairsReplyExpandTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aPageOfRepliesIsAnnouncedRowByRow() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/videos/v1/comments/c1/replies".equals(request.getRequestUrl().encodedPath())) {
                    return new MockResponse().setBody("[{\"_id\":\"r1\",\"content\":\"学到了\",\"user\":{\"_id\":\"u4\",\"name\":\"丙\"}},"
                            + "{\"_id\":\"r2\",\"content\":\"再来一遍\",\"user\":{\"_id\":\"u5\",\"name\":\"丁\"}}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        // f1 and v1 are the forum and video ids; v1 is the video the replies route below is keyed
        // on.
        NewCommentViewModel viewModel = new NewCommentViewModel(main.getApplication(), "", "", "", "f1", "v1", "", "", "", CommentType.VIDEO, false);
        // reply 3 is the 1 attached reply plus the 2 the server returns.
        CommentEntity comment = new Gson().fromJson("{\"_id\":\"c1\",\"reply\":3,\"attached\":[{\"_id\":\"r0\",\"content\":\"确实\"}]}", CommentEntity.class);
        StairsCommentAdapter adapter = new StairsCommentAdapter(main, viewModel, comment, "", false, null, reply -> { });
        // Seeds the rows before the observer is registered, so they count only through the
        // counter's starting value.
        adapter.getComments().addAll(comment.getSubCommentList());
        // Starting from the current count means that only insertions announced from here on are
        // added to it.
        AtomicInteger announced = new AtomicInteger(adapter.getItemCount());
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                announced.addAndGet(itemCount);
            }
        });

        // Starting at -1 means a callback count of 0 would still mark the load as finished.
        AtomicInteger loaded = new AtomicInteger(-1);
        // Page 1 is the page the replies route answers.
        adapter.setPage(1);
        adapter.loadComments(count -> {
            loaded.set(count);
            return Unit.INSTANCE;
        });
        // The callback's count is stored, so any value of 0 or more means the load has finished.
        assertTrue(AppRun.waitUntil(10000, () -> loaded.get() >= 0));
        // 1 seeded row plus 2 loaded rows gives 3.
        assertEquals(3, adapter.getItemCount());
        // A change announced without range inserts would leave the counter below the item count.
        assertEquals(adapter.getItemCount(), announced.get());
    }
}
