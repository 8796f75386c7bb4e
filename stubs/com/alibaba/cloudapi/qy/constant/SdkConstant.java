// Stand-in for the app's fork of the Alibaba Cloud API gateway SDK (com.alibaba.cloudapi.qy; not
// served by any registry): a small working replacement written from its callers. The charset of
// gateway requests and responses.
package com.alibaba.cloudapi.qy.constant;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class SdkConstant {

    public static final Charset CLOUDAPI_ENCODING = StandardCharsets.UTF_8;

    private SdkConstant() {
    }
}
