/*
 * Holds one process-wide config set by init and builds a Douyin open-API facade for each activity
 * from it. init must succeed before create is called, because create reads config.clientKey and
 * throws a NullPointerException while config is still null.
 */
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.open.aweme.authorize.AuthImpl;
import com.bytedance.sdk.open.aweme.share.ShareImpl;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.impl.DouYinOpenApiImpl;

public class DouYinOpenApiFactory {
    
    private static DouYinOpenConfig config;

    /**
     * Rejects a null config or one with an empty client key by returning false, and in that case
     * leaves any earlier config in place.
     */
    public static boolean init(DouYinOpenConfig cnf) {
        if (cnf != null && !TextUtils.isEmpty(cnf.clientKey)) {
            config = cnf;
            return true;
        }
        return false;
    }

    public static DouYinOpenApi create(Activity activity) {
        AuthImpl authApi = new AuthImpl(activity, config.clientKey);
        ShareImpl shareApi = new ShareImpl(activity, config.clientKey);
        ShareToContactImpl shareToContactApi = new ShareToContactImpl(activity, config.clientKey);
        return new DouYinOpenApiImpl(activity, authApi, shareApi, shareToContactApi);
    }

}
