package com.gh.gamecenter.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gh.common.history.HistoryDatabase;
import com.gh.common.history.HistoryHelper;
import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.entity.HistoryGameEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The games tab lists the games the user came to most recently first (the history table's order
 * column), one row a game however often it was recorded.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "GameHistoryOrderTest"})
public class GameHistoryOrderTest {

    @Test
    public void latestGameComesFirstOnce() throws Exception {
        // Games as the server gives them carry its own order_tag, which says nothing of the visit.
        for (String[] game : new String[][]{{"g2", "5"}, {"g1", "900"}, {"g2", "5"}}) {
            HistoryHelper.insertGameEntity(new Gson().fromJson("{\"_id\":\"" + game[0] + "\",\"name\":\"" + game[0] + "\",\"order_tag\":" + game[1] + "}", GameEntity.class));
            // The row is written in the background; the game just recorded heads the list.
            assertTrue(AppRun.waitUntil(5000, () -> listed().indexOf(game[0]) == 0));
        }
        assertEquals(List.of("g2", "g1"), listed());
    }

    /** The ids of the games tab's first page (HistoryGameListViewModel's query), in order. */
    private static List<String> listed() {
        List<String> ids = new ArrayList<>();
        for (HistoryGameEntity row : HistoryDatabase.Companion.getInstance().getHistoryGameDao().getHistoryPage(0, 20, 0L).subscribeOn(Schedulers.io()).blockingGet()) {
            ids.add(row.getId());
        }
        return ids;
    }
}
