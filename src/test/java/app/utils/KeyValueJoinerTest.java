package app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A filter whose last pair has an empty value leaves that pair out without a trailing comma.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KeyValueJoinerTest {

    @Test
    public void emptyLastValueLeavesNoTrailingComma() {
        assertEquals("scene:comment", KeyValueJoiner.join("scene", "comment", "type", ""));
    }
}
