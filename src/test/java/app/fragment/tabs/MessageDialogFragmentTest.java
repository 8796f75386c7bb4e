/*
 * Two checks on MessageDialogFragment. Without a host, handleBackPressed calls the back listener
 * and returns true, and after dismiss it returns false and calls nothing. With a host that has
 * been paused and stopped, so its state is saved, dismissAllowingStateLoss still removes the
 * dialog.
 */
package app.fragment.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Back on the message dialog: a listener consumes it, and dismissing drops the listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MessageDialogFragmentTest {

    @Test
    public void backGoesToTheListenerUntilTheDialogIsDismissed() {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance("loading");
        // A one-element array lets the lambda count calls.
        int[] backPresses = {0};
        dialog.backPressListener = () -> backPresses[0]++;

        assertTrue(dialog.handleBackPressed());
        assertEquals(1, backPresses[0]);

        // The dialog was never shown here; this dismiss is what must clear the listener.
        dialog.dismiss();

        assertFalse(dialog.handleBackPressed());
        assertEquals(1, backPresses[0]);
    }

    @Test
    public void dismissAllowingStateLossClosesTheDialogAfterTheHostSavedItsState() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        MessageDialogFragment dialog = MessageDialogFragment.newInstance("loading");
        dialog.show(host.get().getSupportFragmentManager(), "loading");
        host.get().getSupportFragmentManager().executePendingTransactions();
        // Pausing and stopping the host saves its state, after which a plain dismiss would throw,
        // so dismissAllowingStateLoss is the call to use.
        host.pause().stop();

        dialog.dismissAllowingStateLoss();
        // Executes the removal so isAdded reflects it.
        host.get().getSupportFragmentManager().executePendingTransactions();

        assertFalse(dialog.isAdded());
    }
}
