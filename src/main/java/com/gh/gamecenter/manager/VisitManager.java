/*
 * Counts a news visit by editing the locally cached response rather than refetching it. addUrl
 * records a de-duplicated visit URL built from an id, and getUrl finds one again by id.
 * updateOkhttpCache ties them together: it looks up the URL for a news id, loads the cached bytes
 * from RetrofitManager, and parses them as a JSON array. It then adds one to the "views" count of
 * the matching entry and stores the array back under the same URL.
 */
package com.gh.gamecenter.manager;

import com.gh.gamecenter.retrofit.ObservableUtil;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class VisitManager {
    private static VisitManager mInstance;
    private List<String> urlList;

    /**
     * The instance is created lazily, at most once, under the class lock.
     */
    public static VisitManager getInstance() {
        if (mInstance == null) {
            synchronized (VisitManager.class) {
                if (mInstance == null) {
                    mInstance = new VisitManager();
                }
            }
        }
        return mInstance;
    }

    private VisitManager() {
        urlList = new ArrayList<String>();
    }

    public void addUrl(String ids) {
        String url = "http://data.appcenter.example/v1d46/news/" + ids + "/visit";
        // Adding the same id twice leaves one entry.
        if (!urlList.contains(url)) {
            urlList.add(url);
        }
    }

    public String getUrl(String id) {
        for (int i = 0, size = urlList.size(); i < size; i++) {
            // This is a substring match that returns the first hit, so id "12" also matches a
            // stored URL for "123" if that URL was added first.
            if (urlList.get(i).contains(id)) {
                return urlList.get(i);
            }
        }

        return null;
    }

    public static void updateOkhttpCache(final String news_id) {
        ObservableUtil.io(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String url = VisitManager.getInstance().getUrl(news_id);
                // Without a recorded URL or cached bytes, the method returns and nothing is
                // changed.
                if (url == null) {
                    return;
                }

                byte[] bytes = RetrofitManager.getInstance().getCache(url);
                if (bytes == null) {
                    return;
                }

                try {
                    JSONArray oldArray = new JSONArray(new String(bytes));

                    int size = oldArray.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject object = oldArray.getJSONObject(i);
                        // Only the first matching entry is incremented. An entry without "id" or
                        // "views" throws JSONException, and the cache is then left unwritten.
                        if (object.getString("id").equals(news_id)) {
                            object.put("views", object.getInt("views") + 1);
                            break;
                        }
                    }

                    // The array is written back even when no entry matched, which leaves the
                    // content unchanged.
                    RetrofitManager.getInstance().updateCache(url, oldArray.toString().getBytes());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null);
    }
}
