/*
 * Starts the app on a MockWebServer, opens EnergyCenterActivity through its own intent and waits
 * for page 0 of the center fragment's ViewPager, found by the android:switcher tag that
 * FragmentPagerAdapter gives its pages. The dispatcher counts daily-task requests: the first
 * answer carries energy 5 and later ones 10, while novice tasks and commodity categories get empty
 * lists and every other path gets 404. After 5 shows, the test calls refreshTasks and waits for
 * 10, so the refresh must ask the server again and rebind the row.
 */
package com.gh.gamecenter.energy;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The energy center (opened as the task-complete banner opens it) sizes its sheet from the
 * activity's display and lists the daily tasks the server returns in its task tab; a refresh shows
 * a daily task's changed values.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "EnergyCenterPageTest"})
public class EnergyCenterPageTest {

    // One server per test instance, handed to AppRun.start and AppRun.stop.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void energyCenterListsTheDailyTasks() throws Exception {
        // Atomic because dispatch runs on the server's threads, not the test thread.
        AtomicInteger dailyCalls = new AtomicInteger();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("/energy/tasks/daily".equals(path)) {
                    // A refresh gives the same task with more energy.
                    int energy = dailyCalls.incrementAndGet() == 1 ? 5 : 10;
                    return new MockResponse().setBody("[{\"_id\":\"t1\",\"name\":\"每日签到\",\"energy\":" + energy + ",\"status\":\"normal\"}]");
                }
                if ("/energy/tasks/novice".equals(path) || "/energy/commodities/categories".equals(path)) {
                    // Empty lists let these requests succeed with nothing to show.
                    return new MockResponse().setBody("[]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // setup takes the activity through create, start and resume, and visible attaches its
        // window so views can lay out.
        EnergyCenterActivity page = Robolectric.buildActivity(EnergyCenterActivity.class, EnergyCenterActivity.createIntent(main)).setup().visible().get();

        // The activity's first fragment is the center, whose pager pages are child fragments.
        Fragment center = page.getSupportFragmentManager().getFragments().get(0);
        // android:switcher:<pager id>:0 is the tag of page 0; waits up to 15 seconds for it.
        assertTrue(AppRun.waitUntil(15000, () -> center.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0") != null));
        Fragment tasks = center.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
        // Waits until the page has a view and a row shows the task name.
        assertTrue(AppRun.waitUntil(15000, () -> tasks.getView() != null && shows(tasks.requireView().findViewById(R.id.list_rv), R.id.taskName, "每日签到")));

        // The first daily answer carried energy 5.
        assertTrue(shows(tasks.requireView().findViewById(R.id.list_rv), R.id.taskEnergy, "5"));
        ((TaskFragment) tasks).refreshTasks();
        // Only a second daily request answers 10, so seeing it proves the refresh reached the
        // server.
        assertTrue(AppRun.waitUntil(15000, () -> shows(tasks.requireView().findViewById(R.id.list_rv), R.id.taskEnergy, "10")));
    }

    // Measures and lays out at 1080 by 1920 on each call, so rows bound since the last check
    // become children before they are searched.
    private static boolean shows(RecyclerView list, int field, String value) {
        if (list == null) return false;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows that are currently children are searched; the field view is looked up
            // inside each row.
            TextView text = list.getChildAt(i).findViewById(field);
            if (text != null && value.contentEquals(text.getText())) return true;
        }
        return false;
    }
}
