package com.gh.gamecenter.history;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import app.download4.DownloadManager;
import app.fragment.tabs.TabPagerFragment;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.List;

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
 * A game whose download is started is kept in the browsing history (the history database), and the
 * history page the personal centre opens lists it in its games tab, drawn as a row.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "BrowsingHistoryPageTest"})
public class BrowsingHistoryPageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aDownloadedGameIsListedInTheHistory() throws Exception {
        String key = Base64.getEncoder().encodeToString(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic().getEncoded());
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The app fetches its RSA key as it starts; a refused fetch retries on the io thread.
                if ("/v5d5d0/rsa/cert".equals(request.getRequestUrl().encodedPath())) {
                    return new MockResponse().setBody("{\"public_key\":\"" + key + "\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);
        String url = server.url("/files/game.apk").toString();
        GameEntity game = new Gson().fromJson("{\"_id\":\"g1\",\"name\":\"历史测试游戏\",\"apk\":[{\"package\":\"com.example.game\","
                + "\"url\":\"" + url + "\",\"format\":\"apk\",\"platform\":\"gf\",\"size\":\"1M\"}]}", GameEntity.class);
        DownloadManager.startDownload(main, game.getApkList().get(0), game, false, false, "test", "test", false, null);
        // The history row is written in the background.
        Thread.sleep(1000);

        HistoryActivity page = Robolectric.buildActivity(HistoryActivity.class, HistoryActivity.createHistoryIntent(main, "test")).setup().get();

        Fragment games = page.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        Field field = ListFragment.class.getDeclaredField("viewModel");
        field.setAccessible(true);
        HistoryGameListViewModel list = (HistoryGameListViewModel) field.get(games);
        assertTrue(AppRun.waitUntil(15000, () -> {
            List<GameEntity> shown = list.getIdList().getValue();
            return shown != null && !shown.isEmpty() && "历史测试游戏".equals(shown.get(0).getName());
        }));
        // and drawn: its row in the tab's list (the name on it is set by a TheRouter service the run has not).
        assertTrue(BrowsingHistoryTabsTest.drawnInTab((TabPagerFragment) games.getParentFragment(), 0, null));
    }
}
