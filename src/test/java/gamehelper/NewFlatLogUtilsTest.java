/*
 * Checks that NewFlatLogUtils.logQqGameClick puts one event in DalrerexUploader's queue under the
 * "event" log store. The event's content is JSON that holds the event name, the game fields and
 * the device model.
 */
package gamehelper;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import app.dalrerex.DalrerexUploader;

import com.gh.gamecenter.common.dalrerex.DalrerexEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A flat log event is queued for upload under the default store, with the device meta beside its
 * own fields.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NewFlatLogUtilsTest {

    @Test
    public void qqGameClickIsQueuedFlatWithDeviceMeta() throws Exception {
        // The utilcode library is given the Application before the log helper runs.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // The uploader is a Kotlin object whose queue lives across tests, so it is emptied first
        // to make the size check exact.
        DalrerexUploader.INSTANCE.getEventQueue().clear();

        NewFlatLogUtils.logQqGameClick("qq-1", null);
        // Idling the main looper runs the posted work, so the event is in the queue before it is
        // read.
        ShadowLooper.idleMainLooper();

        assertEquals(1, DalrerexUploader.INSTANCE.getEventQueue().size());
        DalrerexEvent event = DalrerexUploader.INSTANCE.getEventQueue().iterator().next();
        assertEquals("event", event.getLogStore());
        JSONObject content = new JSONObject(event.getContent());
        assertEquals("qq_game_click", content.getString("event"));
        assertEquals("qq-1", content.getString("qq_game_id"));
        // The null game name passed above is written as an empty string, not left out.
        assertEquals("", content.getString("qq_game_name"));
        // The device meta sits beside the event's own fields; the model is the one Build.MODEL
        // reports in this runtime.
        assertEquals(Build.MODEL, content.getString("model"));
    }
}
