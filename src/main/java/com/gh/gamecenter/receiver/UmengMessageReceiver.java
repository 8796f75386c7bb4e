package com.gh.gamecenter.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.analytics.GameRouter;
import com.gh.gamecenter.common.entity.LinkEntity;

/**
 * Receives what GHUmengNotificationService hands on for a push: a tap on its notification
 * ("click") or a push the system has already shown ("direct_only") opens the push's link; a
 * swiped-away notification ("remove") opens nothing.
 */
public class UmengMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("type");
        if ("click".equals(type) || "direct_only".equals(type)) {
            LinkEntity link = intent.getParcelableExtra("data");
            GameRouter.openLink(context, link, "(友盟推送)");
        }
    }
}
