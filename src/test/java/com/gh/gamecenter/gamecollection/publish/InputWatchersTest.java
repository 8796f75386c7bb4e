/*
 * Attaches each publish-field watcher to a plain EditText and checks the text after setText, which
 * fires the watcher. NewlineStripWatcher removes newlines and collapses runs of spaces.
 * InputCharFilterWatcher reduces a run of newlines to one and leaves a single newline as it is.
 */
package com.gh.gamecenter.gamecollection.publish;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The game-collection publish fields: the title drops newlines, the intro collapses blank runs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InputWatchersTest {

    /**
     * Each test builds its own field, so only one watcher is ever attached to an EditText.
     */
    private static EditText field() {
        return new EditText(RuntimeEnvironment.getApplication());
    }

    @Test
    public void titleDropsNewlinesAndCollapsesSpaces() {
        EditText title = field();
        title.addTextChangedListener(new NewlineStripWatcher(title));
        // The newline is removed rather than turned into a space: "my\ngames" becomes "mygames",
        // not "my games".
        title.setText("my\ngames");
        assertEquals("mygames", title.getText().toString());
        title.setText("my   games");
        assertEquals("my games", title.getText().toString());
    }

    @Test
    public void introKeepsOneNewlineOfARun() {
        EditText intro = field();
        intro.addTextChangedListener(new InputCharFilterWatcher(intro));
        // The run of three newlines between the lines becomes one, giving "line one\nline two".
        intro.setText("line one\n\n\nline two");
        assertEquals("line one\nline two", intro.getText().toString());
        intro.setText("line\none");
        assertEquals("line\none", intro.getText().toString());
    }
}
