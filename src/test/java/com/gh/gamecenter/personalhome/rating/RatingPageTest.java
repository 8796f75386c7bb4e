/*
 * Opens the ratings page directly by its Intent, with a user_id extra, while the app runs against
 * a mock server. The dispatcher serves one rating for user u2, but only for the first page and the
 * default view filter. That narrow match also checks which query the page sends. The test passes
 * if the rated game's name is drawn in the list.
 */
package com.gh.gamecenter.personalhome.rating;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.MainActivity;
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
 * A user's ratings page (RatingActivity, opened by its Intent with the user's id) lists the
 * ratings the server returns for that user: the rated game and the comment.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "RatingPageTest"})
public class RatingPageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void listsTheUsersRatings() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // Any other page number or filter value gets 404, so the list fills only if the
                // page asks for page 1 with filter view:default.
                if ("/users/u2/games/comments".equals(path) && "view:default".equals(request.getRequestUrl().queryParameter("filter"))
                        && "1".equals(request.getRequestUrl().queryParameter("page"))) {
                    return new MockResponse().setBody("[{\"_id\":\"r1\",\"content\":\"关卡设计很用心\",\"star\":5,\"vote\":2,\"reply\":1,"
                            + "\"time\":1700000000,\"me\":{},\"game\":{\"_id\":\"g1\",\"name\":\"星海远航\"}}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // The extra u2 must match the user in the served path; another id would get 404 and an
        // empty list.
        Intent intent = new Intent(main, RatingActivity.class).putExtra("user_id", "u2");
        RatingActivity page = Robolectric.buildActivity(RatingActivity.class, intent).setup().get();

        // DrawnRows.shows judges whether the game name appears in the drawn list, which can only
        // come from the served rating.
        assertTrue(DrawnRows.shows(page.getWindow().getDecorView(), "星海远航"));
    }
}
