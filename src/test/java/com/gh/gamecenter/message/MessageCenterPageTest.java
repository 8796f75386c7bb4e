/*
 * Serves two sessions on /messages and a 404 to everything else, starts the app and opens the
 * message centre through the router. It builds the activity from the recorded intent and finds the
 * sorted list among the centre's child fragments. It then waits for the request and for the
 * adapter to hold both sessions, lays the list out by hand and reads the row views. Last, it calls
 * the navigation service directly and checks the started intent. The latch is the only state the
 * dispatcher thread shares with the test thread.
 */
package com.gh.gamecenter.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.GameRouter;
import app.analytics.LinkFragmentFactory;
import app.navigation.NavigationHelper;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.message.view.MessageActivity;
import com.gh.gamecenter.message.view.message.SortedMessageListFragment;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.therouter.TheRouter;

import java.util.concurrent.CountDownLatch;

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
import org.robolectric.shadows.ShadowLooper;

import qa.asksubject.AskSubjectFragment;

/**
 * The message centre's first page, the sorted session list, shows each session the server returns
 * with its name, latest text and unread count (over 99 as "99+"); a 社区专题 message of customer
 * service opens its community column.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
// Under the manifest's HaloApp, as AppStartTest runs the app (same shadows and instrumented packages).
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "MessageCenterPageTest"})
public class MessageCenterPageTest {

    private final MockWebServer server = new MockWebServer();
    // Counted down by the first /messages request; later count downs on a zero latch do nothing.
    private final CountDownLatch messagesServed = new CountDownLatch(1);

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void firstPageListsTheSessionsTheServerReturns() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/messages".equals(request.getRequestUrl().encodedPath())) {
                    messagesServed.countDown();
                    // s1 has 3 unread and s2 has 120; 120 is over 99, which is why the second
                    // row's hint below is "99+". The assertions expect s1 in the first row.
                    return new MockResponse().setBody("[{\"_id\":\"s1\",\"type\":\"system\",\"name\":\"官方通知\",\"icon\":\"\","
                            + "\"latest_content\":{\"text\":\"版本更新\",\"time\":0},\"unread\":3,\"setting\":{\"top\":false,\"do_not_disturb\":false}},"
                            + "{\"_id\":\"s2\",\"type\":\"service\",\"name\":\"客服\",\"icon\":\"\","
                            + "\"latest_content\":{\"text\":\"已回复\",\"time\":0},\"unread\":120,\"setting\":{\"top\":true,\"do_not_disturb\":false}}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // The message centre as the app opens it (the "my" page's message button): MessageActivity
        // by name, at page 0; it hosts MessageCenterFragment, whose page 0 is the sorted session list.
        GameRouter.openMessageCenter(main, 0, "test");
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Checks that the router's intent names MessageActivity before building it, so a different
        // target fails here and not on a cast.
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        // Runs the posted fragment work so the centre fragment can be found by its tag.
        ShadowLooper.idleMainLooper();
        MessageCenterFragment centre = (MessageCenterFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MessageCenterFragment.class.getName());
        assertNotNull(centre);

        SortedMessageListFragment page = null;
        // Keeps the last SortedMessageListFragment found, or null if there is none, which the next
        // assertion rejects.
        for (Fragment f : centre.getChildFragmentManager().getFragments()) {
            if (f instanceof SortedMessageListFragment) page = (SortedMessageListFragment) f;
        }
        assertNotNull(page);
        RecyclerView list = page.recyclerView;
        // The app's start keeps its IO threads busy for a while; the page's request follows.
        assertTrue(AppRun.waitUntil(15000, () -> messagesServed.getCount() == 0));
        // Both sessions must be in the adapter before layout, or the row checks would read missing
        // children.
        assertTrue(AppRun.waitUntil(5000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2));
        // RecyclerView adds its row views during layout, so getChildAt has nothing to return until
        // this measure and layout pass at an exact 1080 by 1920.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View first = list.getChildAt(0);
        assertEquals("官方通知", ((TextView) first.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("版本更新", ((TextView) first.findViewById(R.id.contentTv)).getText().toString());
        // hintTv shows the unread count as text: 3 as "3", and 120 as "99+".
        assertEquals("3", ((TextView) first.findViewById(R.id.hintTv)).getText().toString());
        assertEquals("99+", ((TextView) list.getChildAt(1).findViewById(R.id.hintTv)).getText().toString());

        // As the message list opens a 社区专题 link (MessageListAdapter: its navigator, with the column id).
        TheRouter.get(NavigationHelper.class).openCommunityPage(activity, new CommunityEntity("bbs-1", "星海论坛"), "col-1", "test", "(消息-客服)");
        // The navigator starts the column page from activity, so the intent is read from that
        // activity's shadow.
        Intent column = shadowOf(activity).getNextStartedActivity();
        // The wrapper activity learns which fragment to host from this extra, so
        // AskSubjectFragment here means the column page.
        assertEquals(AskSubjectFragment.class.getName(), column.getStringExtra(LinkFragmentFactory.wrapperFragmentNameKey));
        assertEquals("col-1", column.getStringExtra("column_id"));
    }
}
