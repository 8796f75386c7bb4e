package app.bridge2;

import androidx.annotation.Nullable;

/**
 * The WeChat settings the host registers with TheRouter: the app id and secret of the WeChat SDK
 * (login, share, pay) and the OSS parameters of a video's snapshot image.
 */
public interface WeChatConfig {
    @Nullable String getAppId();

    @Nullable String getAppSecret();

    @Nullable String getVideoSnapshotParams();
}
