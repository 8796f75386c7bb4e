// Stand-in for the Douyin open SDK (not served by any registry): a Douyin request.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
}
