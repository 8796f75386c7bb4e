package com.gh.gamecenter.qa.answer.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.analytics.GameRouter;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * An answer the user opposed (as the server reports it) draws its like control in the opposed
 * state, dimmed.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "AnswerOpposedStateTest"})
public class AnswerOpposedStateTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void anOpposedAnswerDrawsItsLikeControlDimmed() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/answers/a1".equals(request.getRequestUrl().encodedPath())) {
                    return new MockResponse().setBody("{\"_id\":\"a1\",\"content\":\"<p>先练剑士</p>\",\"commentable\":true,\"vote\":3,"
                            + "\"me\":{\"is_answer_opposed\":true},\"question\":{\"_id\":\"q1\",\"title\":\"开局选哪个职业\"},\"user\":{\"_id\":\"u2\",\"name\":\"答主\"}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        MainActivity main = AppRun.start(server);

        GameRouter.openAnswerDetail(main, "a1", "test", "");
        Intent intent = shadowOf(main).getNextStartedActivity();
        AnswerDetailActivity activity = AppRun.open(intent);
        AnswerDetailFragment page = (AnswerDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppRun.waitUntil(15000, () -> page.mViewModel.getAnswerDetailEntity() != null));
        // The page draws the loaded answer a second later when it is not the visible tab.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0.4f, page.requireView().findViewById(R.id.bottomLikeIv).getAlpha(), 0.001f);
    }
}
