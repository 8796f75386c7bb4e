// Stand-in for the Douyin open SDK (not served by any registry): sharing to Douyin is not
// available; the object only completes DouYinOpenApiImpl.
package com.bytedance.sdk.open.aweme.share;

import android.app.Activity;

public class ShareImpl {

    public ShareImpl(Activity activity, String clientKey) {
    }
}
