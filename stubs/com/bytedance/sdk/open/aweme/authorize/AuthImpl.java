// Stand-in for the Douyin open SDK (not served by any registry): Douyin sign-in is not
// available; the object only completes DouYinOpenApiImpl.
package com.bytedance.sdk.open.aweme.authorize;

import android.app.Activity;

public class AuthImpl {

    public AuthImpl(Activity activity, String clientKey) {
    }
}
