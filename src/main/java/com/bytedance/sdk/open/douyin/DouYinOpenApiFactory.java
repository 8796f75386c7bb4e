package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.open.aweme.authorize.AuthImpl;
import com.bytedance.sdk.open.aweme.share.ShareImpl;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.impl.DouYinOpenApiImpl;

public class DouYinOpenApiFactory {
    
    private static DouYinOpenConfig a;

    public static boolean a(DouYinOpenConfig cnf) {
        if (cnf != null && !TextUtils.isEmpty(cnf.a)) {
            a = cnf;
            return true;
        }
        return false;
    }

    public static DouYinOpenApi a(Activity activity) {
        AuthImpl authApi = new AuthImpl(activity, a.a);
        ShareImpl shareApi = new ShareImpl(activity, a.a);
        ShareToContactImpl shareToContactApi = new ShareToContactImpl(activity, a.a);
        return new DouYinOpenApiImpl(activity, authApi, shareApi, shareToContactApi);
    }

}
