// Stand-in for the Douyin open SDK (not served by any registry). a(intent, handler) hands a
// Douyin result intent to the handler (obfuscated name of the SDK's call).
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

public interface DouYinOpenApi {

    boolean a(Intent intent, IApiEventHandler handler);
}
