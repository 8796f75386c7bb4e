package com.gh.gamecenter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;

import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The ways in from the start, by touch, on a phone of 360 x 740 dp (robolectric.properties), against
 * the API server stand-in on the README's example folder: the consent, the bottom tabs and the pages
 * their first touches open: a community post and its comment box, the game page and its download
 * button, the sign-in page. Each touch fails on a control that is 0 px, off the screen or covered.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "ScreenWalkTest"})
public class ScreenWalkTest {

    @Test
    public void eachWayInIsReachedByTouch() throws Exception {
        ApiServer server = new ApiServer(Paths.get("examples/api").toAbsolutePath());
        MainActivity main = AppRun.start(server.start());
        try {
            AppRun.touch(shown(main, "Community"));
            // the community tab's first visit lays its video guide over the window; a touch takes it away
            AppRun.touch((View) shown(main, R.id.guideIv).getParent());
            AppRun.touch(shown(main, "Lantern festival tips"));
            Activity post = AppRun.open(next());
            shown(post, "Lantern festival tips");
            AppRun.touch(shown(post, "说点什么吧"));
            next();
            post.finish();

            AppRun.touch(shown(main, "Videos"));
            AppRun.touch(shown(main, "Home"));
            AppRun.touch(shown(main, "Harbor of Lanterns"));
            Activity game = AppRun.open(next());
            shown(game, "Harbor of Lanterns");
            AppRun.touch(game.findViewById(R.id.detail_progressbar));
            AppRun.touch(game.findViewById(R.id.btn_back));
            assertTrue("the back button leaves the game page", game.isFinishing());

            AppRun.touch(shown(main, "Me"));
            AppRun.touch(shown(main, "Login immediately"));
            Activity login = AppRun.open(next());
            AppRun.touch(login.findViewById(R.id.account_input));
            AppRun.touch(login.findViewById(R.id.checkable_icon));
            AppRun.touch(shown(login, "获取验证码"));
            login.finish();
        } finally {
            server.stop();
        }
    }

    /** The page the last touch started, as the manifest resolves it. */
    private static Intent next() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("the touch opened no page", next[0]);
        return next[0];
    }

    /** The shown view on {@code page} whose text is {@code text}, once the page has it. */
    private static View shown(Activity page, String text) throws InterruptedException {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = find(page.getWindow().getDecorView(), text)) != null);
        assertNotNull(page.getClass().getSimpleName() + " shows no " + text, found[0]);
        return found[0];
    }

    /** Runs the app, its clock moving with the wall clock as on a phone, until {@code done} holds (15 s at most). */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long start = System.currentTimeMillis();
        while (!done.getAsBoolean() && System.currentTimeMillis() - start < 15000) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /** The shown view on {@code page} with the id {@code id}, once the page has it. */
    private static View shown(Activity page, int id) throws InterruptedException {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = page.getWindow().getDecorView().findViewById(id)) != null && found[0].isShown());
        assertNotNull(page.getClass().getSimpleName() + " shows no " + page.getResources().getResourceEntryName(id), found[0]);
        return found[0];
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
