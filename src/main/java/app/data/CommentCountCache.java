/*
 * Adjusts comment counts held in the HTTP response cache without making a new request.
 * recordPending stores the comment-count url of an article once. increaseCommentNum later finds a
 * stored url containing the article id, while increaseArticleCommentNum rebuilds the same url
 * shape directly from the id, so it needs no prior recording. Both run on an IO thread and read
 * the cached JSON array under the timestamped url. They add one to "num" on the entry whose "_id"
 * equals the id, then write the array back. The instance and its pending list are shared through
 * Holder.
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
import settings.AppSettings;

/**
 * 评论数缓存
 */
public class CommentCountCache {

    /**
     * Holds each recorded url at most once. recordPending and findKey lock on the instance, but
     * the list is public and can be reached without that lock.
     */
    public List<String> pendingKeys = new ArrayList<>();

    public synchronized void recordPending(String articleId) {
        // The url is built from the same pieces that increaseArticleCommentNum uses, so both
        // increment paths address the same cache entry for an article.
        String url = StringUtils.buildString(AppSettings.CHANNEL_NAME, "article/", articleId, "/comment/num");
        if (!pendingKeys.contains(url)) {
            pendingKeys.add(url);
        }
    }

    public synchronized String findKey(String articleId) {
        int size = pendingKeys.size();
        for (int i = 0; i < size; i++) {
            // The first recorded url that contains the id as a substring wins. A null result means
            // the article was never recorded.
            if (pendingKeys.get(i).contains(articleId)) {
                return pendingKeys.get(i);
            }
        }

        return null;
    }

    /**
     * 将已记录地址对应的缓存中该文章的评论数加一
     *
     * @param context
     * @param id      文章id
     */
    public static void increaseCommentNum(final Context context, final String id) {
        ObservableUtil.io(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                String key = getInstance().findKey(id);
                // Without a recorded url there is nothing to edit, so the task ends without
                // emitting anything.
                if (key == null) return;
                String url = UrlTimestamper.addTimestamp(key);
                byte[] bytes = OkHttpCache.getCache(
                        context, url);
                // A null result means the response was never cached, and the cache then stays
                // untouched.
                if (bytes != null) {
                    try {
                        JSONArray array = new JSONArray(new String(bytes));
                        int length = array.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject object = array.getJSONObject(i);
                            // Only the first matching entry is incremented. getString and getInt
                            // throw JSONException when "_id" or "num" is absent; that exception is
                            // caught below and skips the write.
                            if (object.getString("_id").equals(id)) {
                                int num = object.getInt("num");
                                object.put("num", (num + 1));
                                break;
                            }
                        }
                        // The array is stored back even if no entry matched, and in that case its
                        // content is unchanged.
                        OkHttpCache.updateCache(context,
                                url, array.toString().getBytes());
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }, null);
    }

    /**
     * 将文章评论数地址对应的缓存中该文章的评论数加一
     *
     * @param context
     * @param id      文章id
     */
    public static void increaseArticleCommentNum(final Context context, final String id) {
        ObservableUtil.io(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Unlike increaseCommentNum, no recorded key is needed. The url is rebuilt from
                // the id and timestamped the same way before the cache lookup.
                String url = UrlTimestamper.addTimestamp(StringUtils.buildString(
                        AppSettings.CHANNEL_NAME, "article/", id, "/comment/num"));
                byte[] bytes = OkHttpCache.getCache(
                        context, url);
                if (bytes != null) {
                    try {
                        JSONArray array = new JSONArray(new String(bytes));
                        int length = array.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject object = array.getJSONObject(i);
                            if (object.getString("_id").equals(id)) {
                                int num = object.getInt("num");
                                object.put("num", (num + 1));
                                break;
                            }
                        }
                        OkHttpCache.updateCache(context,
                                url, array.toString().getBytes());
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }, null);
    }

    public CommentCountCache() {
    }

    public static CommentCountCache getInstance() {
        return CommentCountCache.Holder.getInstance();
    }

    public static class Holder {
        /**
         * Created once, when Holder is first loaded through getInstance.
         */
        public final static CommentCountCache INSTANCE = new CommentCountCache();

        public static CommentCountCache getInstance() {
            return Holder.INSTANCE;
        }
    }
}
