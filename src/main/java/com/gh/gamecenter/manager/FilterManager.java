/*
 * Manages the set of package names to filter, stored through FilterDao. The local methods pass
 * straight to the DAO. getFilterFromServer pulls further names from the server, page by page, and
 * records the last fetch day in SharedPreferences.
 */
package com.gh.gamecenter.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.Response;
import com.gh.base.AppController;
import com.gh.gamecenter.db.FilterDao;
import com.gh.gamecenter.db.info.FilterInfo;
import com.gh.gamecenter.volley.extended.JsonArrayExtendedRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 负责对过滤的游戏的数据进行管理
 */
public class FilterManager {

    private FilterDao dao;

    private SharedPreferences sp;

    public FilterManager(Context context) {

        dao = new FilterDao(context);

        // A private preferences file, used here only for the filter_time key written after each
        // page.
        sp = context.getSharedPreferences("ghzhushou", Context.MODE_PRIVATE);

    }

    public void addFilter(String packageName) {
        dao.add(new FilterInfo(packageName));
    }

    public void addAllFilter(List<FilterInfo> list) {
        dao.addAll(list);
    }

    public void deleteGame(String packageName) {
        dao.delete(packageName);
    }

    public List<FilterInfo> getAllGame() {
        return dao.getAll();
    }

    public boolean isFilter(String packageName) {
        return dao.isFilter(packageName);
    }

    /**
     * 从服务器分页拉取需过滤的包名，跳过本地已有的条数
     */
    public void getFilterFromServer(final String today) {
        // The number of stored rows is used as the skip offset, so each request asks only for
        // names past those already saved.
        long num = dao.getCount();

        String url = "http://api.example/v2d2/support/package/unused?skip=" + num;

        JsonArrayExtendedRequest jsonArrayExtendedRequest = new JsonArrayExtendedRequest(Request.Method.GET, url,
                new JSONArray(), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                try {
                    List<FilterInfo> list = new ArrayList<>();

                    int size = response.length();
                    for (int i = 0; i < size; i++) {
                        // Each element is read as a plain string package name. A non-string
                        // element throws and aborts the page before anything is stored.
                        list.add(new FilterInfo(response.getString(i)));
                    }

                    dao.addAll(list);

                    // Written after every page that was parsed, so it holds the day of the last
                    // successful fetch.
                    sp.edit().putString("filter_time", today).apply();
                    // 当新拉取的列表长度达到返回最大条数时，需要再次拉取，直到长度不足时再中断
                    if (list.size() == 500) {
                        // A full page of 500 means more may follow. For example, with 1000 rows
                        // stored, the next request is sent with the count read at that time, which
                        // becomes 1500 if all 500 names were added. A shorter page ends the chain.
                        getFilterFromServer(today);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, null);

        // No error listener is given, so a failed request just ends the fetch without retrying.
        AppController.addToRequestQueue(jsonArrayExtendedRequest);
    }

}
