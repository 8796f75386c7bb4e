// Stand-in for the QQ mini game SDK (qqmini; not served by any registry): the QQ/WeChat app ids and
// OAuth switch of mini game sign-in. QQ and WeChat OAuth are on only when OAuth is used and that
// app id is set.
package com.tencent.qqmini.minigame.opensdk.config;

import android.content.Context;
import android.text.TextUtils;

public class OpenSdkConfig {

    private String qqOpenAppId;
    private String wxOpenAppId;
    private boolean useOauth;
    private boolean debugEnv;

    public String getQqOpenAppId() {
        return qqOpenAppId;
    }

    public void setQqOpenAppId(String qqOpenAppId) {
        this.qqOpenAppId = qqOpenAppId;
    }

    public String getWxOpenAppId() {
        return wxOpenAppId;
    }

    public void setWxOpenAppId(String wxOpenAppId) {
        this.wxOpenAppId = wxOpenAppId;
    }

    public boolean isUseOauth() {
        return useOauth;
    }

    public boolean isQqOauth() {
        return useOauth && !TextUtils.isEmpty(qqOpenAppId);
    }

    public boolean isWxOauth() {
        return useOauth && !TextUtils.isEmpty(wxOpenAppId);
    }

    @Override
    public String toString() {
        return "OpenSdkConfig{qqOpenAppId=" + qqOpenAppId + ", wxOpenAppId=" + wxOpenAppId
                + ", useOauth=" + useOauth + ", debugEnv=" + debugEnv + "}";
    }

    public static class Builder {

        private final OpenSdkConfig config = new OpenSdkConfig();

        public Builder setUseOauth(boolean useOauth) {
            config.useOauth = useOauth;
            return this;
        }

        public Builder setQqOpenAppId(String qqOpenAppId) {
            config.qqOpenAppId = qqOpenAppId;
            return this;
        }

        public Builder setWxOpenAppId(String wxOpenAppId) {
            config.wxOpenAppId = wxOpenAppId;
            return this;
        }

        public Builder setIsDebugEnv(boolean debugEnv) {
            config.debugEnv = debugEnv;
            return this;
        }

        public OpenSdkConfig build() {
            return config;
        }

        public OpenSdkConfig build(Context context) {
            return config;
        }
    }
}
