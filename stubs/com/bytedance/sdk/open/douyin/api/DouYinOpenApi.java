// Stand-in for the Douyin open SDK (not served by any registry). handleIntent(intent, handler)
// hands a Douyin result intent to the handler.
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

public interface DouYinOpenApi {

    boolean handleIntent(Intent intent, IApiEventHandler handler);
}
