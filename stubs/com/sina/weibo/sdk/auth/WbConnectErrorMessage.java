// Stand-in for the old Weibo SDK API (not served; the pom's Weibo core 11.x has only the new API):
// the error type of an old-API Weibo sign-in failure.
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
}
