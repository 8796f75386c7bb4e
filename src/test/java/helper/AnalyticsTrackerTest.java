/*
 * Each test makes one AnalyticsTracker call and reads back what it leaves on DalrerexUploader's
 * event queue. That queue is a singleton shared by every test in the run, so setUp empties it
 * first. onlyQueuedEvent then runs pending main-looper work, requires exactly one event, and
 * parses its content as JSON for the field checks.
 */
package helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Build;

import app.dalrerex.DalrerexUploader;

import com.gh.gamecenter.common.dalrerex.DalrerexEvent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * An analytics event is queued for upload in the "event" store as one flat JSON object: its name,
 * its own fields and the device meta.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnalyticsTrackerTest {

    @Before
    public void setUp() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // Without this clear, events queued by an earlier test would break the size-of-one check
        // in onlyQueuedEvent.
        DalrerexUploader.INSTANCE.getEventQueue().clear();
    }

    private JSONObject onlyQueuedEvent() throws Exception {
        // Pending main-looper tasks run before the queue is counted, so work the tracker posts
        // there has reached the queue.
        ShadowLooper.idleMainLooper();
        assertEquals(1, DalrerexUploader.INSTANCE.getEventQueue().size());
        DalrerexEvent event = DalrerexUploader.INSTANCE.getEventQueue().iterator().next();
        assertEquals("event", event.getLogStore());
        return new JSONObject(event.getContent());
    }

    @Test
    public void keyValueEventIsQueuedFlatWithDeviceMeta() throws Exception {
        AnalyticsTracker.trackEvent("GameCollectSaveDraftDialogClick", "button_name", "继续保存");

        JSONObject content = onlyQueuedEvent();
        assertEquals("GameCollectSaveDraftDialogClick", content.getString("event"));
        assertEquals("继续保存", content.getString("button_name"));
        assertEquals(Build.MODEL, content.getString("model"));
    }

    @Test
    public void missingFieldValuesAreSentEmptyAndAnOddTrailingKeyIsDropped() throws Exception {
        // A null game name still produces a game_name key, sent as an empty string rather than
        // left out.
        AnalyticsTracker.trackGameEvent("click_allcomment_copy", "g1", null);
        JSONObject game = onlyQueuedEvent();
        assertEquals("g1", game.getString("game_id"));
        assertEquals("", game.getString("game_name"));

        // The queue is emptied again within the test so that the second onlyQueuedEvent call can
        // once more demand exactly one event.
        DalrerexUploader.INSTANCE.getEventQueue().clear();
        // The arguments after the event name are read in key/value pairs: "label_name" pairs with
        // "rpg", and the lone trailing "label_id" has no value, so no key is written for it.
        AnalyticsTracker.trackEvent("SearchLabelClick", "label_name", "rpg", "label_id");
        JSONObject label = onlyQueuedEvent();
        assertEquals("rpg", label.getString("label_name"));
        assertFalse(label.has("label_id"));
    }
}
