/*
 * Checks that fitTextToWidth gives each character its own line when the text view's content area
 * is too narrow for even one character.
 */
package game.horizontal;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A game name re-wrapped to the width of its text view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GameHorizontalSimpleItemViewHolderTest {

    /**
     * The timeout fails the test if fitting the text runs longer than 10 seconds.
     */
    @Test(timeout = 10000)
    public void viewNarrowerThanOneCharacterPutsEachCharacterOnItsOwnLine() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setPadding(10, 0, 10, 0);
        // The layout width of 20 minus padding of 10 on each side leaves 0 px for content, so no
        // character fits on a line.
        view.layout(0, 0, 20, 100);
        view.setText("ab");

        assertEquals("a\nb", GameHorizontalSimpleItemViewHolder.Companion.fitTextToWidth(view));
    }
}
