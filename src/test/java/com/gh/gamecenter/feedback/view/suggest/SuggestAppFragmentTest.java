/*
 * Starts the suggestion activity for an app report, attaches a temporary picture file to the
 * form's upload adapter and taps submit. It then checks that a MessageDialogFragment is among the
 * form's child fragments. The dispatcher answers the problem type request with an empty list and
 * everything else with 404. The test looks only at the dialog, not at whether sending succeeds.
 */
package com.gh.gamecenter.feedback.view.suggest;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.fragment.tabs.MessageDialogFragment;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.R;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.io.File;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Sending feedback with a picture attached shows the progress dialog over the form while it goes. */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "SuggestAppFragmentTest"})
public class SuggestAppFragmentTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void sendingWithAPictureShowsTheProgressDialog() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // No problem types: the form then asks for none.
                if ("/suggestions/problem/type".equals(request.getRequestUrl().encodedPath())) return new MockResponse().setBody("[]");
                return new MockResponse().setResponseCode(404);
            }
        });
        AppRun.start(server);
        // Of the text arguments, only the third carries text; the rest are empty strings or false.
        Intent intent = SuggestionActivity.Companion.createAppIntent(RuntimeEnvironment.getApplication(), false, "打开就闪退", "", "", false, "");
        // setup drives the activity through create, start and resume, so its fragments exist
        // before they are searched.
        SuggestionActivity page = Robolectric.buildActivity(SuggestionActivity.class, intent).setup().get();
        SuggestAppFragment form = null;
        // The form is found by type among the activity's fragments. If none matches, form stays
        // null and the next lines fail.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SuggestAppFragment) form = (SuggestAppFragment) fragment;
        }
        // An empty temp file is enough, since the adapter is given only its path.
        File picture = File.createTempFile("shot", ".jpg");
        form.getUploadPicAdapter().addPath(picture.getPath());

        form.requireView().findViewById(R.id.submitBtn).performClick();
        // Pending child transactions are run at once, so the dialog, if shown, is in the manager
        // before the check.
        form.getChildFragmentManager().executePendingTransactions();

        assertTrue(form.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MessageDialogFragment));
    }
}
