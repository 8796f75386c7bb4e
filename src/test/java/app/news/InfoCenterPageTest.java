/*
 * Starts the app against a mock server that answers only the first digest page of articles
 * filtered to type group 资讯. It then builds InfoActivity from its own intent and checks that the
 * returned title is drawn. Every other request gets 404, so the title can only come from that one
 * response. DrawnRows.shows is asked whether the activity's decor view displays the title.
 */
package app.news;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.InfoActivity;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import okhttp3.HttpUrl;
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
 * The personal page's info centre entry (资讯中心) opens InfoActivity, whose first tab lists the
 * news articles the server returns for the articles of type group 资讯.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "InfoCenterPageTest"})
public class InfoCenterPageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void infoCentreListsTheNews() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                // All four conditions must hold; a request for another page, view or filter gets
                // 404, so the list can hold only this one article.
                if ("/articles".equals(url.encodedPath()) && "digest".equals(url.queryParameter("view"))
                        && "type_group:资讯".equals(url.queryParameter("filter")) && "1".equals(url.queryParameter("page"))) {
                    return new MockResponse().setBody("[{\"_id\":\"n1\",\"title\":\"新版本今日上线\",\"type\":\"资讯\",\"views\":12,"
                            + "\"thumbnail\":{\"type\":\"1x1\",\"url\":[\"\"]}}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window, so its rows are laid out under the decor view.
        Activity page = Robolectric.buildActivity(InfoActivity.class, InfoActivity.newIntent(main)).setup().visible().get();
        assertTrue(DrawnRows.shows(page.getWindow().getDecorView(), "新版本今日上线"));
    }
}
