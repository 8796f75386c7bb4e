// Stand-in for the Douyin open SDK (not served by any registry): a Douyin response. The
// obfuscated names are the ones the app calls: a() is the response type, b() whether it succeeded.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {

    public abstract int a();

    public abstract boolean b();
}
