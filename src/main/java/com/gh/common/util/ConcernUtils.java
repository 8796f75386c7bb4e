package com.gh.common.util;

import com.android.volley.Request;
import com.gh.base.AppController;
import com.gh.gamecenter.volley.extended.StringExtendedRequest;

import org.json.JSONArray;

/**
 * The older detail page's follow button on the server: following posts the game id (as a JSON
 * array, the form the device's followed-games list takes) to the device's concern URL, and
 * unfollowing deletes the game's URL under it. The answer goes to a DownJsonListener.
 */
public class ConcernUtils {

    public interface DownJsonListener {
        void downSucced(String response);

        void downFailed();
    }

    public static void postConcernGameId(String gameId, String url, DownJsonListener listener) {
        String body = new JSONArray().put(gameId).toString();
        AppController.addToRequestQueue(new StringExtendedRequest(Request.Method.POST, url, body,
                listener::downSucced, error -> listener.downFailed()));
    }

    public static void deleteConcernData(String url, DownJsonListener listener) {
        AppController.addToRequestQueue(new StringExtendedRequest(Request.Method.DELETE, url, null,
                listener::downSucced, error -> listener.downFailed()));
    }
}
