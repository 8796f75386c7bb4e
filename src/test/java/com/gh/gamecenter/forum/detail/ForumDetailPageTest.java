/*
 * Follows a forum link from the browser intent to the page it opens, and checks what the page asks
 * the server for and shows. The dispatcher sets three flags as the detail, the enter log and the
 * posts requests arrive. The test polls these flags, and polls the views, while advancing the main
 * looper. At the end it taps the page's search icon, checks the hint on the search page that
 * opens, and runs a query there to see the in-forum content results fragment added.
 */
package com.gh.gamecenter.forum.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.analytics.LinkFragmentFactory;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.R;
import com.gh.gamecenter.forum.search.ForumContentSearchListFragment;
import com.gh.gamecenter.forum.search.ForumOrUserSearchActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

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
 * A forum opened by its link without a section (ghzhushou://forum_detail?id=, as a browser hands
 * it to SkipActivity: the community link page in ToolbarWrapperActivity) shows the forum the
 * server returns (one with a pinned link): its name in the header; the visit is logged with the
 * forum (bbses/{id}/enter_logs); the current tab (all posts) asks for the forum's posts
 * (bbses/{id}/contents) and shows them; its search opens the search page's in-forum branch (its
 * hint, and a query searches this forum's content).
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "ForumDetailPageTest"})
public class ForumDetailPageTest {

    private final MockWebServer server = new MockWebServer();
    // Set true on MockWebServer's thread when the forum detail is requested, and read by the test
    // thread while polling.
    private final AtomicBoolean detailServed = new AtomicBoolean();
    // Set true when the POST to the forum's enter_logs arrives.
    private final AtomicBoolean entryLogged = new AtomicBoolean();
    // Set true when the forum's post list is requested.
    private final AtomicBoolean postsServed = new AtomicBoolean();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void forumShowsTheNameTheServerReturns() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/bbses/f1".equals(request.getRequestUrl().encodedPath())) {
                    detailServed.set(true);
                    // The detail carries one pinned link and one section along with the name.
                    return new MockResponse().setBody("{\"_id\":\"f1\",\"name\":\"星海论坛\",\"type\":\"official_bbs\","
                            + "\"topLink\":[{\"_id\":\"t1\",\"title\":\"置顶公告\",\"type\":\"article\",\"link\":\"a1\"}],"
                            + "\"sections\":[{\"_id\":\"s1\",\"name\":\"综合\"}]}");
                }
                if ("POST".equals(request.getMethod()) && "/bbses/f1/enter_logs".equals(request.getRequestUrl().encodedPath())) {
                    entryLogged.set(true);
                }
                if ("/bbses/f1/contents".equals(request.getRequestUrl().encodedPath())) {
                    postsServed.set(true);
                    return new MockResponse().setBody("[{\"_id\":\"p1\",\"title\":\"新版本攻略\",\"type\":\"community_article\","
                            + "\"brief\":\"正文\",\"time\":1700000000,\"user\":{\"_id\":\"u1\",\"name\":\"作者\"}}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);

        AppRun.open(new Intent(Intent.ACTION_VIEW, Uri.parse("ghzhushou://forum_detail?id=f1")).addCategory(Intent.CATEGORY_BROWSABLE));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The link has to route to ForumDetailFragment, named in the extra that the wrapper
        // activity reads to pick its fragment.
        assertEquals(ForumDetailFragment.class.getName(), intent.getStringExtra(LinkFragmentFactory.wrapperFragmentNameKey));
        ToolbarWrapperActivity activity = Robolectric.buildActivity(ToolbarWrapperActivity.class, intent).setup().visible().get();

        // The request reaching the server comes before the page shows anything, so the name is
        // waited for separately below.
        assertTrue(AppRun.waitUntil(15000, detailServed::get));
        // The wrapper activity's first fragment hosts the forum detail as its first child
        // fragment, where the name and search views live.
        Fragment wrapper = activity.getSupportFragmentManager().getFragments().get(0);
        TextView name = wrapper.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.forumNameTv);
        // Waits for any text first, so the equality check after it does not race the binding.
        assertTrue(AppRun.waitUntil(5000, () -> name.getText().length() > 0));
        assertEquals("星海论坛", name.getText().toString());
        assertTrue(AppRun.waitUntil(5000, entryLogged::get));

        // The tab loads 500 ms after it is first shown.
        assertTrue(AppRun.waitUntil(10000, () -> {
            // Advancing the looper in 100 ms steps lets the tab's delayed load run, so the wait is
            // not spent on a frozen clock.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return postsServed.get();
        }));
        View root = activity.getWindow().getDecorView();
        // After the posts arrive, the post's title must appear as shown text in the window.
        assertTrue(AppRun.waitUntil(5000, () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return findText(root, "新版本攻略");
        }));

        // The search icon starts an activity. shadowOf(activity) records it, and AppRun.open turns
        // it into a running ForumOrUserSearchActivity.
        wrapper.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.searchIv).performClick();
        ForumOrUserSearchActivity search = AppRun.open(shadowOf(activity).getNextStartedActivity());
        assertEquals("搜索此论坛中的内容", search.getSearchEt().getHint().toString());
        search.getSearchEt().setText("攻略");
        search.getSearchBtn().performClick();
        // Running the looper lets the fragment change triggered by the search button take effect
        // before the fragments are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(search.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ForumContentSearchListFragment));
    }

    // Searches depth-first for a shown TextView whose text equals `text`. contentEquals compares
    // characters, so styled text still matches, and the search stops at the first hit.
    private static boolean findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
