/*
 * Builds VoteActivity for game g1 as a visible activity against a MockWebServer that serves two
 * version requests on page 1 of /games/elasticsearch/g1/platform_requests and an empty array for
 * any other page. The test waits up to 15 s until the list's rows show both names, laying out the
 * RecyclerView by hand on each check so rows are bound.
 */
package com.gh.gamecenter.vote;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.VoteActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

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
 * The version-vote page of a game (opened as the download dialog opens it) lists the version
 * requests the server returns for that game, each with its vote count.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "VotePageTest"})
public class VotePageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void votePageListsTheGamesVersionRequests() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/games/elasticsearch/g1/platform_requests".equals(request.getRequestUrl().encodedPath())) {
                    // Page 1 gives two requests with vote counts 12 and 3; any other page gets an
                    // empty array, so the list holds just these two.
                    return new MockResponse().setBody("1".equals(request.getRequestUrl().queryParameter("page"))
                            ? "[{\"_id\":\"p1\",\"name\":\"国际服\",\"count\":12,\"is_vote_open\":true,\"link\":{}},{\"_id\":\"p2\",\"name\":\"台服\",\"count\":3,\"is_vote_open\":true,\"link\":{}}]" : "[]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // visible() attaches the activity's window, which the row checks below rely on.
        VoteActivity page = Robolectric.buildActivity(VoteActivity.class, VoteActivity.createIntent(main, "星海", "g1")).setup().visible().get();

        RecyclerView list = page.findViewById(R.id.list_rv);
        assertTrue(AppRun.waitUntil(15000, () -> shows(list, "国际服") && shows(list, "台服")));
    }

    private static boolean shows(RecyclerView list, String name) {
        // Measuring and laying out at 1080 by 1920 on every check makes the RecyclerView create
        // and bind rows for the data it has at that moment; without a layout it has no children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without a vote_item_name view are skipped.
            TextView text = list.getChildAt(i).findViewById(R.id.vote_item_name);
            // contentEquals compares against the CharSequence directly, without first converting
            // it to a String.
            if (text != null && name.contentEquals(text.getText())) return true;
        }
        return false;
    }
}
