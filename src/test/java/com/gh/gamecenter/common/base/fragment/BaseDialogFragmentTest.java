/*
 * Checks two rules for showing a BaseDialogFragment through a fragment manager. First, a second
 * dialog shown under a tag that is already in use is not added. Second, a show called after the
 * host has saved its state still adds the dialog instead of failing. After each show the test
 * executes pending transactions, so the manager is inspected only once they have been applied.
 */
package com.gh.gamecenter.common.base.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

/**
 * Showing a dialog: one dialog a tag, and a show that still works after the host saved its state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseDialogFragmentTest {

    @Test
    public void aSecondShowUnderTheSameTagKeepsTheFirstDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        BaseDialogFragment first = new BaseDialogFragment();
        first.show(manager, "dialog");
        // Applying the first transaction before the second show makes the first dialog findable by
        // its tag when the second one is shown.
        manager.executePendingTransactions();
        new BaseDialogFragment().show(manager, "dialog");
        manager.executePendingTransactions();

        // The manager holds a single fragment, which shows the second dialog was dropped and did
        // not replace the first.
        assertEquals(1, manager.getFragments().size());
        assertSame(first, manager.findFragmentByTag("dialog"));
    }

    @Test
    public void showAfterTheHostSavedItsStateStillAddsTheDialog() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Pausing, stopping and saving state puts the manager into the saved state, where a plain
        // commit throws IllegalStateException.
        controller.pause().stop().saveInstanceState(new android.os.Bundle());
        FragmentManager manager = controller.get().getSupportFragmentManager();
        assertTrue(manager.isStateSaved());

        BaseDialogFragment dialog = new BaseDialogFragment();
        // The test passes only if show does not throw here and the dialog ends up under the "late"
        // tag.
        dialog.show(manager, "late");
        manager.executePendingTransactions();

        assertSame(dialog, manager.findFragmentByTag("late"));
    }
}
