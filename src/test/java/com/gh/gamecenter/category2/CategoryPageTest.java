/*
 * Opens a category_v2 link through GameRouter and checks that it starts a wrapper page hosting
 * CategoryV2Fragment. It also checks that the page's sidebar lists the entries the server returns.
 * The dispatcher serves a sidebar of two entries and an empty directory list, and answers 404 to
 * anything else. The test reads the fragment name from the started intent, builds
 * ToolbarWrapperActivity from that same intent, and waits for the sidebar's adapter.
 */
package com.gh.gamecenter.category2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.GameRouter;
import app.analytics.LinkFragmentFactory;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;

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
import org.robolectric.annotation.Config;

/**
 * A category page opened as the app opens a category link (GameRouter.openLink, type
 * category_v2) asks the server for that page's sidebar and lists its entries after the page's own
 * "all" entry.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "CategoryPageTest"})
public class CategoryPageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void categoryPageListsTheSidebarTheServerReturns() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/categories_v2/p1/sidebars".equals(path)) {
                    return new MockResponse().setBody("{\"_id\":\"p1\",\"name\":\"分类\",\"has_choiceness\":false,"
                            + "\"sidebars\":[{\"name\":\"角色扮演\",\"link_type\":\"category\"},{\"name\":\"策略\",\"link_type\":\"category\"}]}");
                }
                // The directories request gets an empty array rather than 404.
                if ("/categories_v2/p1/directories".equals(path)) {
                    return new MockResponse().setBody("[]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        GameRouter.openLink(main, LinkFragmentFactory.CATEGORY_V2, "p1", "分类", "test");
        // openLink starts the page from main, so main's shadow holds the intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryV2Fragment.class.getName(), intent.getStringExtra(LinkFragmentFactory.wrapperFragmentNameKey));
        // setup() takes the activity through create, start, resume and visible, so its views can
        // be looked up at once.
        ToolbarWrapperActivity activity = Robolectric.buildActivity(ToolbarWrapperActivity.class, intent).setup().get();

        RecyclerView sidebar = activity.findViewById(R.id.categoryRv);
        // Polls for up to 15000 ms for the adapter to be set. The item count is read only once the
        // adapter exists.
        assertTrue(AppRun.waitUntil(15000, () -> sidebar.getAdapter() != null));
        // 2 sidebar entries from the server (角色扮演, 策略) plus the page's own leading entry gives 3
        // items.
        assertEquals(3, sidebar.getAdapter().getItemCount());
    }
}
