/*
 * Keeps a shared list of view-count request urls so that a cached response can later be edited in
 * place. recordPending builds the url for an article and stores it once. On an IO thread,
 * increaseViews looks that url up through findKey and reads the cached JSON array under its
 * timestamped form. It adds one to the "views" of the entry whose "id" matches, then writes the
 * array back. recordPending must run for an article before increaseViews; otherwise findKey
 * returns null and nothing changes. All callers share the one instance held by Holder.
 */
package app.data;

import android.content.Context;

import com.gh.gamecenter.common.retrofit.ObservableUtil;
import com.gh.gamecenter.common.retrofit.OkHttpCache;

import app.tracking.UrlTimestamper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.gh.common.util.StringUtils;
import app.utils.KeyValueJoiner;
import settings.AppSettings;

/**
 * 浏览量缓存
 */
public class ArticleViewCache {

    /**
     * Each url appears at most once, because recordPending checks before adding. The two lookup
     * methods lock on the instance, but the list is public and can be reached without that lock.
     */
    public List<String> pendingKeys = new ArrayList<>();

    public synchronized void recordPending(String articleId) {
        String key = "articles/visits?filter=" + KeyValueJoiner.join(
                "article_ids", articleId);
        String url = StringUtils.buildString(AppSettings.CHANNEL_NAME, key);
        if (!pendingKeys.contains(url)) {
            pendingKeys.add(url);
        }
    }

    public synchronized String findKey(String articleId) {
        int length = pendingKeys.size();
        for (int i = 0; i < length; i++) {
            String key = pendingKeys.get(i);
            // Matching is by substring, so the first stored url, in insertion order, whose text
            // contains the id is returned.
            if (key.contains(articleId)) {
                return key;
            }
        }
        return null;
    }

    public static void increaseViews(final Context context, final String id) {
        ObservableUtil.io(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                String key = getInstance().findKey(id);
                if (key == null) return;
                String url = UrlTimestamper.addTimestamp(key);
                byte[] bytes = OkHttpCache.getCache(context, url);
                // A null result means no response was cached under that url, so the cache is left
                // untouched.
                if (bytes != null) {
                    try {
                        JSONArray array = new JSONArray(new String(bytes));
                        int length = array.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject object = array.getJSONObject(i);
                            if (object.getString("id").equals(id)) {
                                int views = object.getInt("views");
                                object.put("views", (views + 1));
                                break;
                            }
                        }
                        // The array is written back even when no entry matched, and then its
                        // content is unchanged. A missing "id" or "views" field throws
                        // JSONException, which skips the write.
                        OkHttpCache.updateCache(context, url, array.toString().getBytes());
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }, null);
    }

    public ArticleViewCache() {
    }

    public static ArticleViewCache getInstance() {
        return Holder.getInstance();
    }

    public static class Holder {
        /**
         * Created once, when Holder is first loaded through getInstance.
         */
        public final static ArticleViewCache INSTANCE = new ArticleViewCache();

        public static ArticleViewCache getInstance() {
            return INSTANCE;
        }
    }
}
