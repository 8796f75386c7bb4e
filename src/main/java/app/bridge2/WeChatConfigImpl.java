package app.bridge2;

import androidx.annotation.Nullable;

import com.gh.gamecenter.core.provider.IConfigProvider;
import com.therouter.TheRouter;
import com.therouter.inject.ServiceProvider;

/**
 * The host's WeChat settings. The app id is the channel config's WeChat app id (the one
 * ThirdPartyLogin registers the SDK with); no file holds the app secret or the video snapshot
 * parameters, so both are null (VideoEntity then uses its fixed snapshot suffix).
 */
@ServiceProvider
public final class WeChatConfigImpl implements WeChatConfig {
    @Nullable
    @Override
    public String getAppId() {
        IConfigProvider channelConfig = TheRouter.get(IConfigProvider.class);
        return channelConfig != null ? channelConfig.getWechatAppId() : null;
    }

    @Nullable
    @Override
    public String getAppSecret() {
        return null;
    }

    @Nullable
    @Override
    public String getVideoSnapshotParams() {
        return null;
    }
}
