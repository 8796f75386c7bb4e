// Stand-in for the Douyin open SDK (not served by any registry): the sign-in response type;
// Response.authCode is the authorisation code the app exchanges for a token.
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public final class Authorization {

    private Authorization() {
    }

    public abstract static class Response extends BaseResp {

        public String authCode;
    }
}
