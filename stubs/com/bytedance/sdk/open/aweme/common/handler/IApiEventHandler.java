// Stand-in for the Douyin open SDK (not served by any registry): receiver of Douyin requests
// and responses. The names are the SDK's obfuscated ones the app implements: a(BaseReq),
// a(BaseResp), and a(Intent) for an intent that holds no readable response.
package com.bytedance.sdk.open.aweme.common.handler;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public interface IApiEventHandler {

    void a(BaseReq req);

    void a(BaseResp resp);

    void a(Intent intent);
}
