/*
 * Builds one JSON object for each share-panel step and hands it to
 * DalrerexUploader.submitJsonObject with the arguments "event" and false. The three public
 * reporters differ only in the event name and in which of channel and result they fill. They pass
 * null for the ones they leave out.
 */
package app.tracking;

import org.json.JSONException;
import org.json.JSONObject;

import app.dalrerex.DalrerexUploader;

/**
 * Reports the share panel's steps to the event log: where the panel was opened from, which
 * channel was picked and how the share ended.
 */
public final class ShareReporter {

    private ShareReporter() {
    }

    public static void reportEntranceSource(String contentType, String url, String title, String summary, String contentId) {
        send("share_entrance", null, contentType, null, url, title, summary, contentId);
    }

    public static void reportShareType(String channel, String contentType, String url, String title, String summary, String contentId) {
        send("share_type", channel, contentType, null, url, title, summary, contentId);
    }

    public static void reportShareResult(String channel, String contentType, String result, String url, String title, String summary, String contentId) {
        send("share_result", channel, contentType, result, url, title, summary, contentId);
    }

    private static void send(String event, String channel, String contentType, String result, String url, String title, String summary, String contentId) {
        JSONObject json = new JSONObject();
        try {
            // With Android's org.json, putting a null value removes the key, so unfilled fields
            // (channel, result, or any null argument) are absent from the object rather than
            // present as null.
            json.put("event", event);
            json.put("share_channel", channel);
            json.put("content_type", contentType);
            json.put("result", result);
            json.put("url", url);
            json.put("title", title);
            json.put("summary", summary);
            json.put("content_id", contentId);
        } catch (JSONException e) {
            // A failed put is only printed, and the object is still submitted with the keys put
            // before it.
            e.printStackTrace();
        }
        DalrerexUploader.submitJsonObject(json, "event", false);
    }
}
