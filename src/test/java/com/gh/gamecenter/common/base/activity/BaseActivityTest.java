/*
 * Drives a minimal BaseActivity subclass through Robolectric to check three things. Pages opened
 * one after another get increasing page indexes under one shared parent, with the latest one held
 * by PageLevelManager. combineTitles brackets the second title. A hijack dialog request posted on
 * the default EventBus is marked used and shown once, even with two resumed pages. The page chain
 * is static state, so the chain test clears it first.
 */
package com.gh.gamecenter.common.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.eventbus.EBShowDialog;
import com.gh.gamecenter.common.pagelevel.PageLevel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import pagelevel.PageLevelManager;

/**
 * Each page opened from another takes the next place in the page chain, and a page opened without
 * an entrance gets the default one. A dialog request posted on the event bus is shown by a resumed
 * page, once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseActivityTest {

    /**
     * The smallest BaseActivity that can be built: it sets a theme and gives no layout id.
     */
    public static class PageActivity extends BaseActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that it applies when the base class builds
            // its window.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public int getLayoutResId() {
            // Returns 0 in place of a layout id, since only BaseActivity's own behaviour is under
            // test.
            return 0;
        }
    }

    private PageActivity open(Intent intent) {
        ActivityController<PageActivity> controller = Robolectric.buildActivity(PageActivity.class, intent);
        // Stops at resumed. These pages are never made visible.
        return controller.create().start().resume().get();
    }

    @Test
    public void pagesOpenedInTurnExtendThePageChain() {
        // Clears the static chain so the indexes below start from a fresh chain rather than one
        // left by another test.
        PageLevelManager.pageLevel = null;
        PageActivity first = open(new Intent());
        assertEquals("其他", first.entrance);
        // With no entrance extra the page reports 其他, and the first page in the fresh chain has
        // index 2.
        assertEquals(2, first.getPageLevel().getPageIndex());

        PageActivity second = open(new Intent().putExtra("entrance", "游戏详情"));
        assertEquals("游戏详情", second.entrance);
        // The second page follows the first in the chain, so 2 becomes 3.
        assertEquals(3, second.getPageLevel().getPageIndex());
        // Both pages share the same parent level, and the manager holds the newest one as current.
        assertSame(first.getPageLevel().getParent(), second.getPageLevel().getParent());
        assertSame(second.getPageLevel(), PageLevelManager.INSTANCE.getPageLevel());
    }

    @Test
    public void combinedTitlesBracketTheSecondTitle() {
        // Worked cases: both titles give A+(B). An empty first title leaves only (B), an empty
        // second leaves A, and two empty titles give an empty string.
        assertEquals("A+(B)", BaseActivity.combineTitles("A", "B"));
        assertEquals("(B)", BaseActivity.combineTitles("", "B"));
        assertEquals("A", BaseActivity.combineTitles("A", ""));
        assertEquals("", BaseActivity.combineTitles("", ""));
    }

    @Test
    public void aResumedPageShowsTheHijackWarningOnce() {
        open(new Intent());
        // Two resumed pages are open, yet only one dialog is expected.
        open(new Intent());
        EBShowDialog event = new EBShowDialog(BaseActivity.TYPE_HIJACK);
        EventBus.getDefault().post(event);
        // The event is marked used once a page handles it, and exactly one dialog is shown.
        assertTrue(event.isUsed());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }
}
