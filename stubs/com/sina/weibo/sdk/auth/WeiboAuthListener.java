// Stand-in for the old Weibo SDK API (not served; the pom's Weibo core 11.x has only the new API):
// listener of an old-API share request's authorisation.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {

    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
