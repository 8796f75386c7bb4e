// Stand-in for the Douyin open SDK (not served by any registry): without the SDK no Douyin
// response can be read from an intent, so every intent is reported to the handler as unreadable
// (IApiEventHandler.onErrorIntent) and false is returned.
package com.bytedance.sdk.open.douyin.impl;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.AuthImpl;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.share.ShareImpl;
import com.bytedance.sdk.open.douyin.ShareToContactImpl;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiImpl implements DouYinOpenApi {

    public DouYinOpenApiImpl(Activity activity, AuthImpl authImpl, ShareImpl shareImpl,
            ShareToContactImpl shareToContactImpl) {
    }

    @Override
    public boolean handleIntent(Intent intent, IApiEventHandler handler) {
        if (handler != null) {
            handler.onErrorIntent(intent);
        }
        return false;
    }
}
