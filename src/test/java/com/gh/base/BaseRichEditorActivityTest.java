/*
 * Starts the app against a server that answers every request with 404, and opens the question
 * editor. The test fakes focus on the rich editor and shows the soft keyboard through
 * Robolectric's InputMethodManager shadow. It clicks the font button, advances the main looper 200
 * ms, and checks that the keyboard is hidden and insertDetailContainer is visible.
 */
package com.gh.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.qa.questions.edit.QuestionEditActivity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.util.concurrent.TimeUnit;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * Writing in the editor with the keyboard up, the user taps the font button: the keyboard goes
 * away and the formatting panel opens in its place.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "BaseRichEditorActivityTest"})
public class BaseRichEditorActivityTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void theFontButtonSwapsTheKeyboardForTheFormattingPanel() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The editor needs no server data here; any request it makes just gets 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);
        // AppRun.open returns the started activity, typed here as the editor.
        QuestionEditActivity editor = AppRun.open(QuestionEditActivity.Companion.createSearchIntent(RuntimeEnvironment.getApplication(), "开局选哪个职业"));
        InputMethodManager keyboard = (InputMethodManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Writing in the editor: the web view holds the focus, which Robolectric's web view cannot take.
        shadowOf(editor).setCurrentFocus(editor.richEditor);
        keyboard.showSoftInput(editor.richEditor, 0);
        // Confirms the starting state; without a visible keyboard first, the later hidden check
        // would prove nothing.
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        editor.fontButton.performClick();
        // Advances the main looper's clock by 200 ms and runs tasks due in that time, so delayed
        // posts from the click take effect.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);

        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        // The panel must be VISIBLE, not merely no longer GONE.
        assertEquals(View.VISIBLE, editor.insertDetailContainer.getVisibility());
    }
}
