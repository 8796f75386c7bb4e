// Stand-in for the old Weibo SDK API (not served; the pom's Weibo core 11.x has only the new API).
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    interface Response {
        void onResponse(BaseResponse response);
    }
}
