/*
 * Records one game straight through HistoryHelper and polls until the games table holds exactly
 * that row. It then opens the history page and waits for the games tab (index 0) to draw a row.
 * Next it works the management flow as a user: the edit action, a click on the row to select it,
 * the popup's delete item, and the 删除 button of the confirm dialog. Finally it polls until the
 * table is empty. historySize reads the first page of the games table, and click finds a view by
 * its exact text and clicks it.
 */
package com.gh.gamecenter.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gh.common.history.HistoryDatabase;
import com.gh.common.history.HistoryHelper;
import com.gh.gamecenter.AppRun;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.shadow.ShadowARouterClassUtils;
import com.gh.gamecenter.shadow.ShadowFrescoMemory;
import com.gh.gamecenter.shadow.ShadowMMKV;
import com.google.gson.Gson;

import history.HistoryWrapperFragment;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Managing the games tab of the browsing history: the page's edit action puts its rows in select
 * mode (each shows its select box); a selected game deleted from the option bar, once confirmed,
 * leaves the history.
 */
@Category(AppRun.class)
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, ShadowARouterClassUtils.class, ShadowFrescoMemory.class}, instrumentedPackages = {"com.gh.gamecenter.oaid", "com.weibo.ssosdk", AppRun.OWN_SANDBOX + "GameHistoryManageTest"})
public class GameHistoryManageTest {

    @Test
    public void selectedGameIsDeletedFromTheHistory() throws Exception {
        HistoryHelper.insertGameEntity(new Gson().fromJson("{\"_id\":\"g1\",\"name\":\"看过的游戏\"}", GameEntity.class));
        // The insert is written in the background, so the count is polled rather than read once.
        assertTrue(AppRun.waitUntil(5000, () -> historySize() == 1));

        HistoryActivity page = Robolectric.buildActivity(HistoryActivity.class, HistoryActivity.createHistoryIntent(RuntimeEnvironment.getApplication(), "test")).setup().get();
        HistoryWrapperFragment wrapper = (HistoryWrapperFragment) page.getSupportFragmentManager().getFragments().get(0);
        // A null text accepts any drawn row; the list must have laid out a row before
        // getChildAt(0) can return one.
        assertTrue(BrowsingHistoryTabsTest.drawnInTab(wrapper, 0, null));
        // Captured before edit mode so the select-box check and the click below act on this same
        // row view.
        View row = ((HistoryGameListFragment) wrapper.fragments.get(0)).recyclerView.getChildAt(0);

        wrapper.manageMenuItem.getActionView().performClick();
        assertTrue(AppRun.waitUntil(3000, () -> row.findViewById(R.id.selectIv).isShown()));
        row.performClick();
        // The option bar is read as the application's latest popup window, so it must already be
        // open, which the row click above does.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The result of click is ignored; the empty history checked below is what proves the
        // confirm was pressed.
        click(confirm.getWindow().getDecorView(), "删除");

        assertTrue(AppRun.waitUntil(5000, () -> historySize() == 0));
    }

    private static int historySize() {
        return HistoryDatabase.Companion.getInstance().getHistoryGameDao().getHistoryPage(0, 20, 0L).subscribeOn(Schedulers.io()).blockingGet().size();
    }

    // Clicks the first TextView in depth-first order whose text equals the given text exactly, and
    // returns performClick's result. If that returns false, the search goes on to later siblings.
    // It returns false when no view matches.
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
