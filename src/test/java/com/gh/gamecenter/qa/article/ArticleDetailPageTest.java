/*
 * Drives the post page end to end against a MockWebServer whose dispatcher answers by path: the
 * post, its comments, its related content and the highlight POST each get a fixed reply, and
 * everything else gets 404. The link goes first to an activity that only starts another one. Its
 * recorded intent must name ArticleDetailFragment as the wrapped fragment, and the test then opens
 * that intent itself. The highlight check crosses threads: the dispatcher sets a flag and the test
 * polls it.
 */
package com.gh.gamecenter.qa.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import app.analytics.LinkFragmentFactory;
import app.article.detail.ArticleDetailFragment;
import app.article.detail.DetailPayload;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.MenuItemEntity;
import com.gh.gamecenter.qa.entity.ArticleDetailEntity;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;


import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A forum post opened from its link (ghzhushou://community.article, through SkipActivity and
 * GameRouter.openArticleDetail: the post link page in ToolbarWrapperActivity) asks the server for
 * that post and puts it at the head of the page's list, under the title the server gave; its
 * comment pager titles the comment tab with the comments' total and opens on the comments; the
 * "apply for highlight" choice of its more menu asks for the post's highlight
 * (communities/articles/{id}:choiceness).
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "ArticleDetailPageTest"})
public class ArticleDetailPageTest {

    // JUnit builds a new instance for each test method, so each test gets a fresh server.
    private final MockWebServer server = new MockWebServer();
    // Set on a MockWebServer thread and read on the test thread, so it has to be atomic.
    private final AtomicBoolean highlightAsked = new AtomicBoolean();

    @After
    public void tearDown() throws Exception {
        // Runs in @After, so the server is stopped even when an assertion has failed.
        AppRun.stop(server);
    }

    @Test
    public void postHeadsThePageWithTheTitleTheServerReturns() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // encodedPath leaves out the query, so query parameters added by the app don't
                // affect the match.
                if ("/communities/articles/a1".equals(request.getRequestUrl().encodedPath())) {
                    return new MockResponse().setBody("{\"_id\":\"a1\",\"title\":\"三天通关心得\",\"content\":\"<p>分享</p>\","
                            + "\"user\":{\"_id\":\"u1\",\"name\":\"作者甲\"},\"community\":{\"_id\":\"f1\",\"name\":\"星海论坛\"},\"count\":{\"comment\":2}}");
                }
                if ("/communities/articles/a1/comments".equals(request.getRequestUrl().encodedPath())) {
                    // The Total header and the two list items agree on 2, the count the comment
                    // tab title is expected to show.
                    return new MockResponse().setHeader("Total", "2").setBody("[{\"_id\":\"c1\",\"content\":\"写得好\",\"user\":{\"_id\":\"u2\",\"name\":\"乙\"}},"
                            + "{\"_id\":\"c2\",\"content\":\"学到了\",\"user\":{\"_id\":\"u3\",\"name\":\"丙\"}}]");
                }
                if ("/bbses/contents/a1/related_contents".equals(request.getRequestUrl().encodedPath())) {
                    return new MockResponse().setBody("[{\"_id\":\"a2\",\"title\":\"相关的帖子\"}]");
                }
                // Only a POST counts; a GET to the same path falls through to 404 and leaves the
                // flag unset.
                if ("POST".equals(request.getMethod()) && "/communities/articles/a1:choiceness".equals(request.getRequestUrl().encodedPath())) {
                    highlightAsked.set(true);
                    return new MockResponse().setBody("{}");
                }
                // Every other request is answered with 404 instead of being left unanswered.
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);

        // articleId a1 is the id all routes above are keyed on.
        Activity skip = AppRun.open(new Intent(Intent.ACTION_VIEW, Uri.parse("ghzhushou://community.article?articleId=a1&communityId=f1")));
        // Robolectric records started activities without launching them, so the test takes the
        // next intent and opens it itself.
        Intent intent = shadowOf(skip).getNextStartedActivity();
        assertEquals(ArticleDetailFragment.class.getName(), intent.getStringExtra(LinkFragmentFactory.wrapperFragmentNameKey));
        ToolbarWrapperActivity activity = AppRun.open(intent);

        // The wrapper's first fragment hosts the detail page as its own first child; both get(0)
        // calls depend on that nesting.
        ArticleDetailFragment page = (ArticleDetailFragment) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        // Loading is asynchronous; the list must fill within 15000 ms.
        assertTrue(AppRun.waitUntil(15000, () -> !page.getAdapter().getItems().isEmpty()));
        // The head item has to be a DetailPayload, otherwise the cast throws.
        ArticleDetailEntity post = ((DetailPayload) page.getAdapter().getItems().get(0)).article;
        assertEquals("三天通关心得", post.getTitle());
        page.requireView().findViewById(R.id.input_container).findViewById(R.id.bottomCommentIv).performClick();
        // Checks the drawn rows for the tab title carrying the server's total of 2.
        assertTrue(DrawnRows.shows(activity.getWindow().getDecorView(), "评论 2"));
        // Page 0 is the comments page, so the pager opened on the comments.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.fragment_view_pager)).getCurrentItem());

        // Delivers the more menu's answer directly under request code 1101, with an item titled by
        // the apply-for-highlight string.
        page.onActivityResult(1101, Activity.RESULT_OK, new Intent().putExtra("data",
                new MenuItemEntity(page.getString(R.string.article_detail_more_apply_select_title), 0, 0, true)));
        // Passes once the dispatcher's POST branch has set the flag, within 5000 ms.
        assertTrue(AppRun.waitUntil(5000, highlightAsked::get));
    }
}
