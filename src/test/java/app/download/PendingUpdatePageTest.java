/*
 * Checks that an update recorded by the package repository appears in the download manager's
 * update tab. The test starts the app against a server that refuses every request, then builds a
 * GameUpdateEntity and hands it to PackageRepository with addGameUpdate followed by
 * postGameUpdates. It then opens DownloadManagerActivity on tab 1, waits for the game's name to be
 * drawn, climbs from that text to the row that holds an update button and compares the button's
 * text with the update string. find searches the view tree for a visible TextView with the given
 * text.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.packagefilter.PackageRepository;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DownloadManagerActivity;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.feature.view.DownloadButton;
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
 * An update the package repository has found for a game is pending in the installed-games cache
 * (by game id, package and V-space kind), and the download manager's update tab shows that game's
 * row with the update button.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "PendingUpdatePageTest"})
public class PendingUpdatePageTest {

    // A fresh server for each test instance, which AppRun.start connects the app to.
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Runs after the test even when it fails, passing the server to AppRun.stop.
        AppRun.stop(server);
    }

    @Test
    public void aFoundUpdateShowsTheUpdateButtonInTheUpdateTab() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request gets a 404, so the listed game comes only from the update recorded
                // below.
                return new MockResponse().setResponseCode(404);
            }
        });
        // The app is started before the update is recorded, and the page is opened only after the
        // update has been posted.
        MainActivity main = AppRun.start(server);
        // The update as the repository records one from the server's answer for an installed game.
        GameUpdateEntity update = new GameUpdateEntity();
        update.setId("g1");
        update.setName("星海远航");
        update.setPackageName("com.example.starsea");
        update.setVersion("2.0");
        // The download URL points at the stub server, so any request the row makes for it is
        // answered with the 404 above.
        update.setUrl(server.url("/files/starsea.apk").toString());
        PackageRepository.INSTANCE.addGameUpdate(update);
        // The update is added first and posted after, and the page is opened only once both calls
        // have run.
        PackageRepository.INSTANCE.postGameUpdates();

        // Tab 1 is the update tab.
        DownloadManagerActivity page = Robolectric.buildActivity(DownloadManagerActivity.class,
                DownloadManagerActivity.newPageIntent(main, "", 1, "test")).setup().get();

        View window = page.getWindow().getDecorView();
        // The wait ends once a visible TextView shows the game's name.
        assertTrue("the game is listed", AppRun.waitUntil(10000, () -> find(window, "星海远航") != null));
        View row = rowOf(find(window, "星海远航"));
        // The expected label is read from resources rather than written out.
        assertEquals(page.getString(R.string.update), ((DownloadButton) row.findViewById(R.id.updateBtn)).getText());
    }

    /** The list row that holds the view. */
    private static View rowOf(View view) {
        // Starts at the name view and climbs parent by parent; findViewById also searches a view's
        // own descendants, so the first ancestor that contains an update button is taken as the
        // row.
        View row = view;
        while (row.findViewById(R.id.updateBtn) == null) row = (View) row.getParent();
        // If no ancestor held an update button, the climb would go past the top of the view tree
        // and fail with an exception.
        return row;
    }

    private static TextView find(View view, String text) {
        // contentEquals compares text content of any CharSequence type, and isShown skips views
        // hidden directly or through an ancestor.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null when this view and all its descendants fail to match.
        return null;
    }
}
