// Stand-in for the Douyin open SDK (not served by any registry): sharing to Douyin contacts
// is not available; the object only completes DouYinOpenApiImpl.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;

public class ShareToContactImpl {

    public ShareToContactImpl(Activity activity, String clientKey) {
    }
}
