/*
 * Starts the app against a MockWebServer whose config opens on the personal tab and whose content
 * card offers two function entries. It then clicks the toolbox entry and checks that the next
 * started activity is ToolBoxActivity. Endpoints other than the two the flow needs get a 404.
 */
package alvoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.gh.gamecenter.toolbox.ToolBoxActivity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The personal bottom tab (my_halo) shows the functions of the content card the server gives; its
 * toolbox entry opens the toolbox page.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "PersonalPageTest"})
public class PersonalPageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void functionEntryOpensTheToolbox() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the path is matched here; the query and the method are ignored.
                String path = request.getRequestUrl().encodedPath();
                if ("/app/data_union".equals(path)) {
                    return new MockResponse().setBody("{\"bottom_tab\":[{\"_id\":\"tab-my\",\"name\":\"我的\",\"is_default_page\":true,"
                            + "\"link\":{\"type\":\"my_halo\",\"link\":\"\",\"text\":\"我的\"}}]}");
                }
                // Two entries are given, so the row lookup must pick the toolbox by its label and
                // not by its position.
                if ("/my_halo/content_card".equals(path)) {
                    return new MockResponse().setBody("{\"function\":{\"data\":[{\"_id\":\"f1\",\"name\":\"工具箱\",\"icon\":\"\",\"category\":\"\","
                            + "\"link\":{\"type\":\"工具箱\",\"link\":\"\",\"text\":\"工具箱\"}},{\"_id\":\"f2\",\"name\":\"资讯中心\",\"icon\":\"\",\"category\":\"\","
                            + "\"link\":{\"type\":\"资讯中心\",\"link\":\"\",\"text\":\"资讯中心\"}}]}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        // The label view is found by its text, and the click below goes to its parent row.
        TextView entry = DrawnRows.row(main.getWindow().getDecorView(), "工具箱");
        assertNotNull("the toolbox entry is drawn", entry);
        ((View) entry.getParent()).performClick();
        // Compares the class name of the started intent's component. It fails if the click started
        // a different page, and throws a NullPointerException if it started none.
        assertEquals(ToolBoxActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
