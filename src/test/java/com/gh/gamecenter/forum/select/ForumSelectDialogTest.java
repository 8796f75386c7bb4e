/*
 * Signs a user in from stored tokens, opens the forum picker dialog with a callback that keeps the
 * chosen community, and waits for the dialog's view. The dispatcher serves the user's followed
 * forums, one category and that category's one forum. The test checks that the followed entry and
 * forum show first, taps the category, taps its forum's row, and checks the id and name handed to
 * the callback.
 */
package com.gh.gamecenter.forum.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import account.UserSession;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.DrawnRows;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.entity.CommunityEntity;
import com.gh.gamecenter.qa.dialog.ChooseForumDialogFragment;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The forum picker dialog lists the forum categories after 我的关注 (the signed-in user's followed
 * forums, shown first), shows a chosen category's forums and hands the tapped forum back as the
 * chosen community.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "ForumSelectDialogTest"})
public class ForumSelectDialogTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void pickerListsACategorysForumsAndReturnsTheTappedOne() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                // Token validation answers with user id u1, which the followed-forums path below
                // uses.
                if ("/tokens:validate".equals(path)) return new MockResponse().setBody("{\"_id\":\"u1\",\"name\":\"玩家\"}");
                // The followed forums are served only at u1's path, so they show only once the
                // session knows that id.
                if ("/users/u1/follows/bbses".equals(path)) return new MockResponse().setBody("[{\"_id\":\"b0\",\"name\":\"关注的论坛\"}]");
                if ("/bbses/categories".equals(path)) {
                    // One category, c1, whose forums are served at the next path.
                    return new MockResponse().setBody("[{\"_id\":\"c1\",\"name\":\"角色扮演\"}]");
                }
                if ("/bbses/categories/c1/bbses".equals(path)) {
                    // The forum b1 expected back in the callback.
                    return new MockResponse().setBody("[{\"_id\":\"b1\",\"name\":\"星海论坛\",\"follower_count\":12}]");
                }
                // Any other request gets a 404 answer.
                return new MockResponse().setResponseCode(404);
            }
        });
        // A user who signed in earlier: the app keeps the session's tokens in its preferences.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("userTokenKey",
                "{\"access_token\":{\"value\":\"tk-1\",\"expire\":4102444800},\"refresh_token\":{\"value\":\"rt-1\",\"expire\":4102444800}}").commit();
        MainActivity main = AppRun.start(server);
        // Waits for the exact user id, not just a login, because the followed-forums request is
        // made for u1.
        assertTrue(AppRun.waitUntil(10000, () -> "u1".equals(UserSession.getInstance().getUserId())));
        CommunityEntity[] chosen = new CommunityEntity[1];
        // The Kotlin callback returns Unit. It stores the community it receives so the test can
        // read it after the tap.
        ChooseForumDialogFragment.Companion.show(main, community -> {
            chosen[0] = community;
            return kotlin.Unit.INSTANCE;
        });

        Fragment[] dialog = new Fragment[1];
        // The dialog is looked up by the tag equal to its class name, and it must have created its
        // view before its rows are read.
        assertTrue(AppRun.waitUntil(15000, () -> (dialog[0] = main.getSupportFragmentManager().findFragmentByTag(ChooseForumDialogFragment.class.getName())) != null && dialog[0].getView() != null));
        View root = dialog[0].requireView();
        // 我的关注 comes first and is chosen at the start: the followed forums show.
        assertTrue(DrawnRows.shows(root, "我的关注"));
        assertTrue(DrawnRows.shows(root, "关注的论坛"));
        // Tapping the category switches the list to that category's forums, served by the c1 path.
        DrawnRows.row(root, "角色扮演").performClick();
        TextView forum = DrawnRows.row(root, "星海论坛");
        assertNotNull(forum);
        ((View) forum.getParent()).performClick();
        // The callback received the tapped forum's id and name from the server's answer.
        assertEquals("b1", chosen[0].getId());
        assertEquals("星海论坛", chosen[0].getName());
    }
}
