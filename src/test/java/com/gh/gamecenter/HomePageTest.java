package com.gh.gamecenter;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.discover.CustomPageFragment;

import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The home tab is the custom page the server gives with the bottom tabs, and lists that page's game. */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "HomePageTest"})
public class HomePageTest {
    private static final String GAME_NAME = "Harbor of Lanterns";

    // The bottom tabs with the custom page of the default tab, as app/data_union answers them.
    private static final String DATA_UNION = "{"
            + "\"bottom_tab\":[{\"_id\":\"tab-home\",\"name\":\"Home\",\"is_default_page\":true,"
            + "\"link\":{\"type\":\"custom_page\",\"link\":\"page-home\",\"text\":\"Home\"}}],"
            + "\"custom_page\":{\"_id\":\"page-home\",\"title\":\"Home\",\"page_switch\":{},"
            + "\"link_custom_page\":[{\"link\":{\"type\":\"game\",\"link\":\"game-1\"},"
            + "\"link_game\":{\"_id\":\"game-1\",\"name\":\"" + GAME_NAME + "\",\"brief\":\"A quiet harbour town\",\"apk\":[]}}]}}";

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void homeTabListsTheGameTheServerGives() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getRequestUrl().encodedPath().equals("/app/data_union")) {
                    return new MockResponse().setHeader("Content-Type", "application/json").setBody(DATA_UNION);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        TextView[] shown = new TextView[1];
        AppRun.waitUntil(15000, () -> {
            CustomPageFragment home = find(main.getSupportFragmentManager(), CustomPageFragment.class);
            if (home != null && home.getView() != null) {
                shown[0] = findText(home.requireView().findViewById(R.id.game_list), GAME_NAME);
            }
            return shown[0] != null;
        });
        assertTrue("the home page lists " + GAME_NAME, shown[0] != null && shown[0].isShown());
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
