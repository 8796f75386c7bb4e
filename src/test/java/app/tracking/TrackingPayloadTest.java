/*
 * Turns two PageTabLinkParams that differ only in position and ad group id into JSON with
 * JsonBuilder and reads the fields back; it also looks up ActionType keys by string. Position -1
 * must leave out the position key, and an empty ad group id must give is_ad false; position 3 with
 * ad7 gives both. Key lookup is exact: a capitalized key or an empty string gives null.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import json.JsonBuilder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Event properties as the trackers build them, and the task action keys the activity task API
 * sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrackingPayloadTest {

    @Test
    public void columnClickLeavesOutMissingPositionAndFlagsAds() throws Exception {
        // The fifth argument, -1, means no position; the nineteenth, empty here and "ad7" below,
        // is the ad group id.
        JSONObject noPosition = JsonBuilder.build(new PageTabLinkParams("tab", "id", "name", "content", -1, "", "",
                "", "", "", "c1", "column", "g1", "game", "home", "list", "text", "button", "", Arrays.asList("rpg"), "hot", "10"));
        JSONObject ad = JsonBuilder.build(new PageTabLinkParams("tab", "id", "name", "content", 3, "", "",
                "", "", "", "c1", "column", "g1", "game", "home", "list", "text", "button", "ad7", Arrays.asList("rpg"), "hot", "10"));

        assertFalse(noPosition.has("position"));
        assertFalse(noPosition.getBoolean("is_ad"));
        assertEquals(3, ad.getInt("position"));
        assertTrue(ad.getBoolean("is_ad"));
        assertEquals("ad7", ad.getString("ad_group_id"));
    }

    @Test
    public void actionKeysMatchExactly() {
        assertEquals(ActionType.Browse.INSTANCE, ActionType.fromKey("browse"));
        assertEquals("download", ActionType.fromKey("download").getKey());
        assertNull(ActionType.fromKey("Browse"));
        assertNull(ActionType.fromKey(""));
    }
}
