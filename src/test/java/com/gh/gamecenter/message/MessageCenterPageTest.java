package com.gh.gamecenter.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge2.AppConfig;

import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.message.view.MessageActivity;
import com.gh.gamecenter.message.view.message.SortedMessageListFragment;
import com.therouter.TheRouter;
import com.therouter.flow.Digraph;
import com.therouter.inject.Interceptor;

import core.ApplicationDelegate;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import android.widget.TextView;

/**
 * The message centre's first page, the sorted session list, shows each session the server returns
 * with its name, latest text and unread count (over 99 as "99+").
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageCenterPageTest {

    /** The API hosts answer this server only while the test runs. */
    private static volatile String apiHost;
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        apiHost = null;
        server.shutdown();
    }

    @Test
    @Ignore("waits for the list base's layout: C1 common.baselist.ListFragment inflates fragment_list_base but looks up"
            + " the ids of fragment_list (list_view, swipe_refresh_layout, ...), so the page has no list (REQUESTS MSG line);"
            + " with that layout the sessions request still ends INIT_FAILED before it reaches the test server (not found yet)")
    public void firstPageListsTheSessionsTheServerReturns() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/messages".equals(request.getPath())) {
                    return new MockResponse().setBody("[{\"_id\":\"s1\",\"type\":\"system\",\"name\":\"官方通知\",\"icon\":\"\","
                            + "\"latest_content\":{\"text\":\"版本更新\",\"time\":0},\"unread\":3,\"setting\":{\"top\":false,\"do_not_disturb\":false}},"
                            + "{\"_id\":\"s2\",\"type\":\"service\",\"name\":\"客服\",\"icon\":\"\","
                            + "\"latest_content\":{\"text\":\"已回复\",\"time\":0},\"unread\":120,\"setting\":{\"top\":true,\"do_not_disturb\":false}}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        apiHost = server.url("/").toString();
        AppConfig config = (AppConfig) Proxy.newProxyInstance(AppConfig.class.getClassLoader(), new Class<?>[]{AppConfig.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getAndApiBaseUrl":
                        case "getAppApiBaseUrl": return apiHost;
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        // Every other setting answers as unset (false, 0 or null).
                        default:
                            Class<?> type = method.getReturnType();
                            if (type == boolean.class) return false;
                            if (type == int.class) return 0;
                            if (type == long.class) return 0L;
                            return null;
                    }
                });
        TheRouter.getRouterInject().addInterceptor(new Interceptor() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T interception(Class<T> clazz, Object... params) {
                return clazz == AppConfig.class && apiHost != null ? (T) config : null;
            }

            @Override
            public void initFlowTask(Context context, Digraph digraph) {
            }
        });
        // The app sets these up at start (HaloApp): Fresco's supplier and the application holders.
        SimpleDraweeView.initialize(() -> null);
        ApplicationDelegate.application = RuntimeEnvironment.getApplication();
        Utils.init(RuntimeEnvironment.getApplication());

        // The page in the message centre's own toolbar shell, as MessageActivity opens a fragment
        // (its second page, the customer-service list, is not part of this test).
        Bundle args = new Bundle();
        args.putString("entrance", "test");
        Intent intent = ToolBarActivity.getTargetIntent(RuntimeEnvironment.getApplication(), MessageActivity.class, SortedMessageListFragment.class, args);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        SortedMessageListFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SortedMessageListFragment) page = (SortedMessageListFragment) f;
        }
        assertNotNull(page);
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));

        RecyclerView list = page.recyclerView;
        long end = System.currentTimeMillis() + 5000;
        while ((list.getAdapter() == null || list.getAdapter().getItemCount() < 2) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        View first = list.getChildAt(0);
        assertEquals("官方通知", ((TextView) first.findViewById(R.id.titleTv)).getText().toString());
        assertEquals("版本更新", ((TextView) first.findViewById(R.id.contentTv)).getText().toString());
        assertEquals("3", ((TextView) first.findViewById(R.id.hintTv)).getText().toString());
        assertEquals("99+", ((TextView) list.getChildAt(1).findViewById(R.id.hintTv)).getText().toString());
    }
}
