// Stand-in for the old Weibo SDK API (not served; the pom's Weibo core 11.x has only the new API).
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

    public WeiboException(String message) {
        super(message);
    }
}
