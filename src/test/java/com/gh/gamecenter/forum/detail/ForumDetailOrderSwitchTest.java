/*
 * Opens a forum's detail page through its deep link. The server answers with the forum and one
 * post. The test polls until the order switch is shown with its first radio button checked. It
 * then climbs from the switch to the RecyclerView row that holds it, calls notifyDataSetChanged on
 * that list's adapter as a refresh would, and checks that the first button is still labelled 回复
 * and still checked. findView, a depth-first search for the first shown view of a type, serves
 * both the polling and the check after the rebind.
 */
package com.gh.gamecenter.forum.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.common.view.SegmentedFilterView;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;

import java.util.concurrent.TimeUnit;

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
 * The order switch over a forum's posts (回复/发布) keeps showing the chosen order when its list
 * row is bound again, as a refresh of the list does.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "ForumDetailOrderSwitchTest"})
public class ForumDetailOrderSwitchTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void orderSwitchKeepsItsChoiceWhenThePostsAreBoundAgain() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The forum itself, which the page loads first.
                if ("/bbses/f1".equals(request.getRequestUrl().encodedPath())) {
                    return new MockResponse().setBody("{\"_id\":\"f1\",\"name\":\"星海论坛\",\"type\":\"official_bbs\"}");
                }
                // One post, so the forum's post list has content to bind.
                if ("/bbses/f1/contents".equals(request.getRequestUrl().encodedPath())) {
                    return new MockResponse().setBody("[{\"_id\":\"p1\",\"title\":\"新版本攻略\",\"type\":\"community_article\","
                            + "\"brief\":\"正文\",\"time\":1700000000,\"user\":{\"_id\":\"u1\",\"name\":\"作者\"}}]");
                }
                // Any other request gets a 404 answer.
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);
        AppRun.open(new Intent(Intent.ACTION_VIEW, Uri.parse("ghzhushou://forum_detail?id=f1")).addCategory(Intent.CATEGORY_BROWSABLE));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // visible() attaches the window. findView only accepts shown views, and isShown is false
        // until the window is visible.
        ToolbarWrapperActivity activity = Robolectric.buildActivity(ToolbarWrapperActivity.class, intent).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        // Each round advances the main looper by 100 ms so delayed posts run. The round succeeds
        // once a shown switch holds a shown RadioButton that is checked.
        assertTrue(AppRun.waitUntil(15000, () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            SegmentedFilterView order = findView(root, SegmentedFilterView.class);
            // findView returns the first shown RadioButton in depth-first order, which is the
            // switch's first choice.
            return order != null && findView(order, RadioButton.class) != null && findView(order, RadioButton.class).isChecked();
        }));

        // Climbs parents until the view's parent is the RecyclerView, which makes `row` the item
        // view of the switch's row.
        View row = findView(root, SegmentedFilterView.class);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ((RecyclerView) row.getParent()).getAdapter().notifyDataSetChanged();
        // Runs the looper for 500 ms so the layout and rebinding after the notification finish.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);

        // The switch is looked up again, because the rebound row may hold different view objects
        // than before.
        RadioButton reply = findView(findView(root, SegmentedFilterView.class), RadioButton.class);
        assertEquals("回复", reply.getText().toString());
        assertTrue(reply.isChecked());
    }

    // Checks the view itself before its children, depth-first, and returns the first match that is
    // shown, or null if none is found. A matching view that is not shown is still searched into
    // when it is a group.
    private static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
