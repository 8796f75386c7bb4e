/*
 * Builds a ForumSectionAdapter directly, with the view model for forum f1 and a click callback
 * that does nothing. An AdapterDataObserver keeps a running row count, starting from the adapter's
 * count at creation. The test then submits a two-section list and expects the count to reach 2.
 */
package com.gh.gamecenter.forum.detail;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.entity.ForumDetailEntity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.Arrays;

import kotlin.Unit;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A forum's section strip takes a section list longer than the one it shows. */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "ForumSectionAdapterTest"})
public class ForumSectionAdapterTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aLongerSectionListReachesTheList() throws Exception {
        // The app is started as in the other tests before the view model and adapter are built.
        AppRun.start(server);
        Application app = RuntimeEnvironment.getApplication();
        ForumSectionAdapter adapter = new ForumSectionAdapter(app, new ForumDetailViewModel(app, "f1"), position -> Unit.INSTANCE);
        // A one-element array lets the anonymous observer update the count, which starts at the
        // adapter's initial item count.
        int[] rows = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // A full change resets the count to the adapter's real item count, while inserts and
            // removals adjust it by their size. So the count is right whichever kind of
            // notification the adapter sends.
            @Override public void onChanged() { rows[0] = adapter.getItemCount(); }
            @Override public void onItemRangeInserted(int start, int count) { rows[0] += count; }
            @Override public void onItemRangeRemoved(int start, int count) { rows[0] -= count; }
        });

        adapter.submitList(Arrays.asList(new ForumDetailEntity.Section("", "全部", "", "", ""), new ForumDetailEntity.Section("s1", "综合", "", "", "")));

        // Two sections were submitted, so two rows are expected after the notifications.
        assertEquals(2, rows[0]);
    }
}
