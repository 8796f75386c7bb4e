/*
 * Answers only /columns/col-9/games with page=2 and filter=tag:RPG, and gives a 404 to every other
 * request. The one-game list therefore comes back only if the repository builds exactly that path
 * and query from its three arguments. The repository is called after AppRun.start, and its first
 * emission is read blocking on an IO thread.
 */
package com.gh.gamecenter.home.custom.model;

import static org.junit.Assert.assertEquals;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A paged subject of the custom page asks its data-source column for the next page of games,
 * filtered by its source_param, and shows each entry's linked game.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "PagedSubjectGamesTest"})
public class PagedSubjectGamesTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void nextPageComesFromTheColumnsGamesWithTheSourceFilter() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // All three must match; a wrong page number or filter gets a 404, so the test
                // fails instead of passing on a default body.
                if ("/columns/col-9/games".equals(request.getRequestUrl().encodedPath())
                        && "2".equals(request.getRequestUrl().queryParameter("page"))
                        && "tag:RPG".equals(request.getRequestUrl().queryParameter("filter"))) {
                    // Each entry wraps its game under link_game; the name assertion below checks
                    // that the repository unwraps it.
                    return new MockResponse().setBody("[{\"link_game\":{\"_id\":\"g9\",\"name\":\"Harbor of Lanterns\"}}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);

        // blockingFirst takes only the first emission, and subscribeOn(Schedulers.io()) keeps the
        // request off the test thread.
        List<GameEntity> games = CustomPageRepository.getInstance().getPagedSubjectGames(2, "col-9", "tag:RPG")
                .subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(1, games.size());
        assertEquals("Harbor of Lanterns", games.get(0).getName());
    }
}
