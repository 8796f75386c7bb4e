/*
 * Keeps a process-wide list of comment-count request URLs and patches cached comment-count
 * responses, so that a newly posted comment is counted without a refetch. addUrl records the URL
 * built from an id string, and getUrl finds the recorded URL that holds a given id.
 * updateOkhttpCache uses that URL as the cache key it reads and writes through RetrofitManager,
 * while updateOkhttpCacheForId builds the key itself. A URL must be added before updateOkhttpCache
 * can find its cache entry.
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

/**
 * 控制回复数量
 */
public class CommentManager {

    private static CommentManager mInstance;

    /**
     * Recorded URLs in insertion order, without duplicates, shared by every caller through the
     * singleton.
     */
    private List<String> urlList = new ArrayList<>();

    public static CommentManager getInstance() {

        // Double-checked lazy creation: the outer check skips locking once the instance exists,
        // and the inner one keeps two racing threads from both constructing it.
        if (mInstance == null) {
            synchronized (CommentManager.class) {
                if (mInstance == null) {
                    mInstance = new CommentManager();
                }
            }
        }

        return mInstance;
    }

    private CommentManager() {
    }

    /**
     * 添加urlList，ids表示评论数量请求的链接参数（如：5456eae5e11adf080091747f,5457f87bd070ff0800eb527c）
     */
    public void addUrl(String ids) {

        String url = "http://comment.example/v1d0/article/" + ids + "/comment/num";

        // The same ids string always yields the same URL, so this check keeps repeated calls from
        // adding duplicates.
        if (!urlList.contains(url)) {
            urlList.add(url);
        }

    }

    /**
     * 获取url
     */
    public String getUrl(String id) {

        String url = null;
        int size = urlList.size();

        for (int i = 0; i < size; i++) {

            // Substring match against the whole URL, so an id inside a comma-joined id list
            // matches. The first recorded URL wins, and null means no recorded URL holds the id.
            if (urlList.get(i).contains(id)) {

                url = urlList.get(i);
                break;

            }

        }

        return url;

    }

    /**
     * 根据已记录的url查找OkhttpCache，若存在，评论数自增1，并更新缓存
     */
    public static void updateOkhttpCache(final String comment_id) {

        ObservableUtil.io(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String key = CommentManager.getInstance().getUrl(comment_id);

                if (null != key) {
                    byte[] data = RetrofitManager.getInstance().getCache(key);

                    if (null != data) {
                        try {
                            // The cached body is read as a JSON array of objects carrying _id and
                            // num. For example, [{"_id":"a","num":3}] becomes num 4 when
                            // comment_id is "a".
                            JSONArray array = new JSONArray(new String(data));

                            int size = array.length();

                            for (int i = 0; i < size; i++) {
                                JSONObject object = array.getJSONObject(i);
                                if (object.getString("_id").equals(comment_id)) {
                                    object.put("num", object.getInt("num") + 1);
                                    break;
                                }
                            }

                            // The array is written back even when no entry matched, in which case
                            // the body is unchanged.
                            RetrofitManager.getInstance().updateCache(key, array.toString().getBytes());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }, null);

    }

    /**
     * 更新item评论数缓存
     * <p>
     * 根据itemid检查OkhttpCache是否存在，若存在，修改评论数自增1，并更新缓存
     */
    public static void updateOkhttpCacheForId(final String comment_id) {

        ObservableUtil.io(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Builds the key the same way addUrl does for a single id, so it only finds the
                // cache entry of a request made for this id alone.
                String key = "http://comment.example/v1d0/article/" + comment_id + "/comment/num";

                byte[] data = RetrofitManager.getInstance().getCache(key);

                if (null != data) {
                    try {
                        JSONArray array = new JSONArray(new String(data));

                        int size = array.length();

                        for (int i = 0; i < size; i++) {
                            JSONObject object = array.getJSONObject(i);
                            if (object.getString("_id").equals(comment_id)) {
                                object.put("num", object.getInt("num") + 1);
                                break;
                            }
                        }

                        RetrofitManager.getInstance().updateCache(key, array.toString().getBytes());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, null);
    }

}
