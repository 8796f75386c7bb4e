// Stand-in for the Douyin open SDK (not served by any registry): a Douyin response, its type and
// whether it succeeded.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {

    public abstract int getType();

    public abstract boolean isSuccess();
}
