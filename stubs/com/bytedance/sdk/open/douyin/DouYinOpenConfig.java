// Stand-in for the Douyin open SDK (not served by any registry): the SDK set-up the app's
// DouYinOpenApiFactory keeps: the client key.
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {

    public String clientKey;
}
