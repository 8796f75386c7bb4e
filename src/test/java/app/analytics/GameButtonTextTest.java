/*
 * Covers two GameEntity decisions. The first test starts the app and puts a pending update with id
 * g1 and package com.a into GameInstallCache. It then expects getButtonText, for game g1 with an
 * apk of that package, to give the update string. The second test needs no running app: it gives a
 * game two download dialogs parsed from JSON and expects the helper to skip the one for another
 * channel and return the unrestricted one.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import app.data.GameInstallCache;

import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.MainActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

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

/**
 * A game's download button reads "update" when the update list holds a pending update of its
 * package, keyed by the game's id as the update list's writers key it. Before a download, the
 * first configured dialog whose rules match this device is shown.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "GameButtonTextTest"})
public class GameButtonTextTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        AppRun.stop(server);
    }

    @Test
    public void aPendingUpdateOfTheGameShowsUpdate() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(404);
            }
        });
        // main supplies the expected string below and is the context passed to getButtonText.
        MainActivity main = AppRun.start(server);
        GameUpdateEntity update = new GameUpdateEntity();
        // The update's id matches the game's id g1, and its package matches the apk's, so both
        // keys line up.
        update.setId("g1");
        update.setPackageName("com.a");
        GameInstallCache.INSTANCE.setUpdateList(new ArrayList<>(Arrays.asList(update)));
        GameEntity game = new GameEntity("g1", "Game");
        ApkEntity apk = new ApkEntity();
        apk.setPackageName("com.a");
        game.setApk(new ArrayList<>(Arrays.asList(apk)));

        assertEquals(main.getString(R.string.update), GameUtils.getButtonText(main, game, false, false, null));
    }

    @Test
    public void aDownloadDialogForOtherChannelsLeavesTheNextDialogToMatch() {
        Gson gson = new Gson();
        GameEntity game = new GameEntity("g1", "Game");
        // Order matters: the channel-restricted dialog comes first, so getting the second proves
        // the first was skipped and not simply never reached.
        game.setDownloadDialog(new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"title\":\"For another channel\",\"rule\":{\"channels\":[\"another-channel\"]}}", GameEntity.Dialog.class),
                gson.fromJson("{\"title\":\"For every device\"}", GameEntity.Dialog.class))));

        GameEntity.Dialog dialog = GameDownloadDialogHelper.INSTANCE.findMatchingDialog(game, new ApkEntity());

        // A null dialog becomes a null title, so a miss fails the assertion instead of throwing.
        assertEquals("For every device", dialog == null ? null : dialog.getTitle());
    }
}
