package com.gh.gamecenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;

import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README, "Starting the app"), run by name only: starts the app as a user does
 * (AppRun) on a phone screen, every API host at the API server stand-in that answers from the
 * folder {@code -Dstart.data}; with {@code -Dstart.link} it then opens that link as a browser
 * hands it to the app, and follows the pages the app opens. It saves the page it stays on as
 * target/start-page.png and that page's visible texts, one a line, as target/start-page.txt.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "StartApp"})
public class StartApp {

    @Test
    public void start() throws Exception {
        String data = System.getProperty("start.data");
        if (data == null) throw new IllegalArgumentException("name the API answers' folder: -Dstart.data=<folder>");
        ApiServer server = new ApiServer(Paths.get(data).toAbsolutePath());
        Activity page = AppRun.start(server.start());
        String link = System.getProperty("start.link", "");
        if (!link.isEmpty()) {
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
                // the pages the start itself opened: the link is opened over the main screen
            }
            Intent next = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
            while (next != null) {
                page = AppRun.open(next);
                waitForQuiet(server);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        waitForQuiet(server);
        server.stop();

        View root = page.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        Path target = Paths.get("target");
        Files.createDirectories(target);
        try (OutputStream out = Files.newOutputStream(target.resolve("start-page.png"))) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        visibleTexts(root, texts);
        Files.write(target.resolve("start-page.txt"), texts);
        System.out.println("start: " + page.getClass().getName() + " saved as target/start-page.png and target/start-page.txt");
    }

    /**
     * Runs the app, its clock moving with the wall clock as on a phone (what it posts with a delay
     * runs when due), until the page has had 3 s and its server no request for 2 s (at most 30 s).
     */
    private static void waitForQuiet(ApiServer server) throws InterruptedException {
        long start = System.currentTimeMillis();
        long last = start;
        while (System.currentTimeMillis() - start < 30000
                && (last - start < 3000 || last - server.lastRequestMillis() <= 2000)) {
            Thread.sleep(20);
            long now = System.currentTimeMillis();
            ShadowLooper.idleMainLooper(now - last, TimeUnit.MILLISECONDS);
            last = now;
        }
    }

    private static void visibleTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
