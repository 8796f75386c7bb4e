// Stand-in for the old Weibo SDK API (not served; the pom's Weibo core 11.x has only the new API):
// a share request holding the message to send.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest {

    public String transaction;
    public WeiboMultiMessage multiMessage;
}
