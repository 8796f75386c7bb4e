/*
 * Checks that showing a second EventDialogFragment under a tag already in use leaves the new one
 * as the fragment found by that tag. A minimal subclass supplies fixed event id and key values.
 */
package app.fragment.tabs;

import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Showing an event dialog under a tag that is already in use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventDialogFragmentTest {

    /**
     * A public static nested class with an implicit no-argument constructor, as fragments need; it
     * only supplies the two values the base class asks for.
     */
    public static class Dialog extends EventDialogFragment {
        @NonNull
        @Override
        public String getEventId() {
            return "event";
        }

        @NonNull
        @Override
        public String getEventKey() {
            return "key";
        }
    }

    @Test
    public void aNewDialogReplacesTheOneShownUnderItsTag() {
        FragmentManager manager = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        new Dialog().show(manager, "event");
        // Runs the pending show now so the first dialog is added before the second show.
        manager.executePendingTransactions();

        Dialog second = new Dialog();
        second.show(manager, "event");
        // Without this the second show would still be pending and the lookup could return the
        // first dialog.
        manager.executePendingTransactions();

        assertSame(second, manager.findFragmentByTag("event"));
    }
}
