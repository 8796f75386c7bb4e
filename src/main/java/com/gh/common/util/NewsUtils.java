/*
 * Helpers for the news and message screens: they map a news type label to a colored badge
 * drawable, open the detail activities from any Context, report a view to the stats endpoint, drop
 * already-shown items from a new page, and show a publish time relative to the local day. The
 * methods are static and keep no state, apart from the entity handed through AppController before
 * the message screen starts.
 */
package com.gh.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import com.gh.base.AppController;
import com.gh.gamecenter.MessageDetailActivity;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.ConcernEntity;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.volley.extended.JsonObjectExtendedRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewsUtils {
    /**
     * Any label not matched below falls through to the blue drawable. This includes null, since
     * equals is called on the constant.
     */
    public static int getDrawableIdByType(String arg) {
        int id;
        if ("活动".equals(arg) || "高阶".equals(arg)) {
            id = R.drawable.textview_red_up;
        } else if ("公告".equals(arg) || "中期".equals(arg)) {
            id = R.drawable.textview_orange_up;
        } else if ("新游".equals(arg)) {
            id = R.drawable.textview_green_up;
        } else {
            id = R.drawable.textview_blue_up;
        }
        return id;
    }

    public static void startNewsActivity(Context from, NewsEntity entity, String entrance) {
        Intent it = new Intent(from, NewsDetailActivity.class);
        it.putExtra("id", entity.getId());
        it.putExtra("title", entity.getTitle());
        it.putExtra("type", entity.getType());
        it.putExtra("entrance", entrance);
        // NEW_TASK lets this start from a non-Activity Context such as the application.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(it);
    }

    public static void startMessageActivity(Context from, ConcernEntity entity, String entrance) {
        // The entity travels through AppController under this key, not as an extra. Only the
        // entrance string goes in the Intent.
        AppController.put("ConcernEntity", entity);
        Intent it = new Intent(from, MessageDetailActivity.class);
        it.putExtra("entrance", entrance);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(it);
    }

    public static void statNewsViews(String news_id) {
        String url = "http://data.newsapp.example/news/stat?news_id=" + news_id;
        // 1: POST
        JsonObjectExtendedRequest req = new JsonObjectExtendedRequest(1, url, null, null);
        // Caching is off so every view reaches the server. With null listeners and no body, the
        // reply is ignored.
        req.setShouldCache(false);
        AppController.addToRequestQueue(req);
    }

    /**
     * 移除相同的数据
     */
    public static List<NewsEntity> removeDuplicateData(List<NewsEntity> source, List<NewsEntity> raw) {
        if (source == null || source.isEmpty()) {
            return raw;
        }
        if (raw == null || raw.isEmpty()) {
            return raw;
        }
        // Removes, in place, each item of raw whose id matches any id in source, and returns that
        // same list. If source is empty or null, raw is returned unchanged. The i-- after a
        // removal rechecks the item that shifted into slot i. For example, source ids {a,b} and
        // raw {b,c,a} leave raw as {c}.
        for (int i = 0; i < raw.size(); i++) {
            String key = raw.get(i).getId();
            for (NewsEntity entity : source) {
                if (key.equals(entity.getId())) {
                    raw.remove(i);
                    i--;
                    break;
                }
            }
        }
        return raw;
    }

    public static void setNewsType(TextView tagsView, String type) {
        tagsView.setText(type);
        tagsView.setTextColor(Color.WHITE);
        // Unknown or null types get the blue background, the same as the last listed label.
        if ("活动".equals(type)) {
            tagsView.setBackgroundResource(R.drawable.textview_orange_style);
        } else if ("公告".equals(type)) {
            tagsView.setBackgroundResource(R.drawable.textview_red_style);
        } else if ("评测".equals(type)) {
            tagsView.setBackgroundResource(R.drawable.textview_red_style);
        } else if ("杂谈".equals(type)) {
            tagsView.setBackgroundResource(R.drawable.textview_orange_style);
        } else if ("专题".equals(type)) {
            tagsView.setBackgroundResource(R.drawable.textview_blue_style);
        } else {
            tagsView.setBackgroundResource(R.drawable.textview_blue_style);
        }
    }

    public static void setNewsPublishOn(TextView dateView, long timestamp) {
        // The timestamp arrives in seconds and is scaled to milliseconds.
        timestamp = timestamp * 1000L;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        try {
            // Formatting now with a day-only pattern and parsing it back gives local midnight of
            // today in milliseconds.
            long today = sdf.parse(sdf.format(new Date())).getTime();
            // Today is [midnight, midnight + 24 h), and yesterday is the 24 h before midnight. For
            // example, with midnight M, a timestamp of M − 3 h takes the yesterday branch and
            // shows 21:00 after the prefix.
            if (timestamp >= today && timestamp < today + 24 * 60 * 60 * 1000L) {
                sdf.applyPattern("HH:mm");
                dateView.setText(String.format("今天 %s", sdf.format(Long.valueOf(timestamp))));
            } else if (timestamp >= today - 24 * 60 * 60 * 1000L && timestamp < today) {
                sdf.applyPattern("HH:mm");
                dateView.setText(String.format("昨天 %s", sdf.format(Long.valueOf(timestamp))));
            } else {
                sdf.applyPattern("yyyy年MM月dd日 HH:mm");
                dateView.setText(sdf.format(Long.valueOf(timestamp)));
            }
        } catch (ParseException e) {
            // If the midnight parse fails, the full date-and-time format is used.
            e.printStackTrace();
            sdf.applyPattern("yyyy年MM月dd日 HH:mm");
            dateView.setText(sdf.format(Long.valueOf(timestamp)));
        }
    }
}
