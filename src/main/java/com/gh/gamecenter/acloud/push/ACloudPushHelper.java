package com.gh.gamecenter.acloud.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The Aliyun push's side in the app: an opened notification's extras (the JSON of its link entity,
 * as the app's push links carry it) open as a push link, ghzhushou://link, through SkipActivity.
 */
public final class ACloudPushHelper {

    public static final ACloudPushHelper INSTANCE = new ACloudPushHelper();

    private ACloudPushHelper() {
    }

    public void handleNotificationOpened(Context context, String title, String summary, String extraMap) {
        if (TextUtils.isEmpty(extraMap)) return;
        String data = Base64.encodeToString(extraMap.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("ghzhushou://link?data=" + Uri.encode(data) + "&is_from_push=true"));
        context.startActivity(intent.setPackage(context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
