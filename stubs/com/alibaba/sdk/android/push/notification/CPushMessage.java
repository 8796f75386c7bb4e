// Stand-in for the Aliyun mobile push SDK (not served by any registry): a pushed message; none ever
// arrives here.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
}
