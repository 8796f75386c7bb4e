/*
 * Checks HandlerChain built from ActionHandler instances. The chain helper adds the given
 * handlers, attaches a game callback for id g1 that records the two arguments of each report, and
 * builds the result. The tests cover a game no handler stops, a chain holding only the privacy
 * check, a game with an h5 link that opens WebActivity and reports nothing, and a game without an
 * APK that reports nothing through the confirmation or install handlers.
 */
package app.gamecenter.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.Unit;

/**
 * The chain a game row's download button runs (DownloadItemUtils): each check either passes the
 * game on or ends the chain; the one that ends it last reports to the game's callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HandlerChainTest {

    /**
     * Each entry holds the callback's two arguments in order.
     */
    private final List<Object[]> results = new ArrayList<>();
    /**
     * Shared by all tests; started activities are read from its shadow.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private ActionHandler chain(ActionHandler... handlers) {
        HandlerChain chain = new HandlerChain();
        for (ActionHandler h : handlers) chain.add(h);
        // The callback is tied to id g1, the id every test game uses.
        return chain.withGameCallback("g1", (asVGame, data) -> {
            results.add(new Object[]{asVGame, data});
            return Unit.INSTANCE;
        }).build();
    }

    private static GameEntity game(String json) {
        return new Gson().fromJson(json, GameEntity.class);
    }

    @Test
    public void aGameThatNeedsNoCheckPassesEveryHandlerAndReportsOnce() {
        // An empty chain builds to null, so there is no handler to call.
        assertNull(new HandlerChain().build());

        chain(new FallbackHandler(), new PrivacyHandler(), new ScriptCheckHandler(), new VersionCheckHandler(),
                new H5ActionHandler()).handle(activity, game("{\"_id\":\"g1\",\"name\":\"Plain\"}"), false);

        // One report with false as its first argument and null data, and no activity started on
        // the way.
        assertEquals(1, results.size());
        assertEquals(Boolean.FALSE, results.get(0)[0]);
        assertNull(results.get(0)[1]);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPrivacyCheckThatEndsTheChainReportsOnce() {
        // The same plain game through the privacy handler alone still reports exactly once.
        chain(new PrivacyHandler()).handle(activity, game("{\"_id\":\"g1\",\"name\":\"Plain\"}"), false);

        assertEquals(1, results.size());
    }

    @Test
    public void anH5GameOpensItsPageInsteadOfGoingOn() {
        // The H5 handler sits before the script check; the link must reach WebActivity inside
        // normalFragmentBundle under url.
        chain(new FallbackHandler(), new H5ActionHandler(), new ScriptCheckHandler())
                .handle(activity, game("{\"_id\":\"g1\",\"name\":\"Web game\",\"h5_link\":{\"type\":\"web\",\"link\":\"http://localhost/h5\"}}"), false);

        assertTrue(results.isEmpty());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://localhost/h5", started.getBundleExtra("normalFragmentBundle").getString("url"));
    }

    @Test
    public void aGameWithoutApkStopsAtTheDownloadConfirmation() {
        // Neither chain reports for a game without an APK list, whether it passes through the
        // confirmation handler first or starts at the install handler.
        chain(new FallbackHandler(), new ConfirmHandler(), new ApkInstallHandler())
                .handle(activity, game("{\"_id\":\"g1\",\"name\":\"No apk\"}"), false);
        chain(new ApkInstallHandler()).handle(activity, game("{\"_id\":\"g1\",\"name\":\"No apk\"}"), false);

        assertTrue(results.isEmpty());
    }
}
