// Stand-in for the old Weibo SDK API (not served; the pom's Weibo core 11.x has only the new API):
// the result of a share request.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {

    public int errCode;
}
