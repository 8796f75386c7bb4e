/*
 * Opens QuestionEditActivity through the intent its companion's createSearchIntent builds from a
 * search phrase. The server answers every request with 404. The test checks that the phrase
 * reaches both the title field in the page's binding and the view model's title.
 */
package com.gh.gamecenter.qa.questions.edit;

import static org.junit.Assert.assertEquals;

import com.gh.gamecenter.AppRun;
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
 * Asking a question from a search: the question editor opens with the searched words as the
 * question's title.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "QuestionEditPageTest"})
public class QuestionEditPageTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void theSearchedWordsBecomeTheTitle() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // No request succeeds, so the title can only come from the intent.
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);

        QuestionEditActivity editor = AppRun.open(QuestionEditActivity.Companion.createSearchIntent(RuntimeEnvironment.getApplication(), "开局选哪个职业"));

        // The view and the view model are both checked, since either could be set without the
        // other. The phrase must match exactly, with no closing question mark added at this stage.
        assertEquals("开局选哪个职业", editor.binding.questionseditTitle.getText().toString());
        assertEquals("开局选哪个职业", editor.getViewModel().getTitle());
    }
}
