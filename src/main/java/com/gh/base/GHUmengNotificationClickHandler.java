/*
 * Converts a tapped push notification into a routing request. launchApp parses the message's
 * "data" extra as JSON and reads its "type" and "target". It maps the type to a destination name
 * and the id key that destination reads, then passes the bundle to RouteHelper.routeOpen. A JSON
 * error is printed and nothing is opened.
 */
package com.gh.base;

import android.content.Context;
import android.os.Bundle;

import app.analytics.RouteHelper;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;
import com.gh.gamecenter.subject.SubjectActivity;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a tapped push notification into a bundle for RouteHelper.routeOpen, using the JSON in
 * the "data" extra.
 */
public class GHUmengNotificationClickHandler extends UmengNotificationClickHandler {

    @Override
    public void launchApp(Context context, UMessage msg) {
        try {
            Bundle bundle = new Bundle();
            String data = msg.extra.get("data");
            JSONObject jsonObject = new JSONObject(data);
            bundle.putString("entrance", "(友盟推送)");
            // getString throws JSONException when "type" or "target" is missing, which skips
            // routing entirely.
            String type = jsonObject.getString("type");
            String target = jsonObject.getString("target");
            // An unrecognised type leaves "to" unset, yet the bundle, holding only "entrance",
            // still goes to routeOpen.
            switch (type) {
                case "game":
                    // Game and web destinations are named by simple class name, while article and
                    // column use the fully qualified name.
                    bundle.putString("to", GameDetailActivity.class.getSimpleName());
                    bundle.putString("gameId", target);
                    break;
                case "article":
                    bundle.putString("to", NewsDetailActivity.class.getName());
                    bundle.putString("newsId", target);
                    break;
                case "column":
                    bundle.putString("to", SubjectActivity.class.getName());
                    bundle.putString("id", target);
                    break;
                case "web":
                    bundle.putString("to", WebActivity.class.getSimpleName());
                    bundle.putString("url", target);
                    break;
            }
            RouteHelper.routeOpen(context, bundle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
