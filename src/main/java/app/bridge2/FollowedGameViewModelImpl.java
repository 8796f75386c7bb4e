package app.bridge2;

import androidx.annotation.Nullable;

import app.tracking.ImageCompressor;

import com.gh.gamecenter.core.provider.IConfigProvider;
import com.therouter.TheRouter;
import com.therouter.inject.ServiceProvider;

/**
 * The host's app settings. The QQ and WeChat app ids are the channel config's (the ones
 * ThirdPartyLogin registers the SDKs with), null when no channel config is registered; the
 * image-compression limits are ImageCompressor's.
 */
@ServiceProvider
public final class FollowedGameViewModelImpl implements FollowedGameViewModel {
    @Nullable
    @Override
    public String getQqAppId() {
        IConfigProvider channelConfig = TheRouter.get(IConfigProvider.class);
        return channelConfig != null ? channelConfig.getQQAppId() : null;
    }

    @Nullable
    @Override
    public String getWechatAppId() {
        IConfigProvider channelConfig = TheRouter.get(IConfigProvider.class);
        return channelConfig != null ? channelConfig.getWechatAppId() : null;
    }

    @Override
    public long getSizeThreshold() {
        return ImageCompressor.sizeThreshold;
    }

    @Override
    public int getJpegQuality() {
        return ImageCompressor.jpegQuality;
    }

    @Override
    public int getSize() {
        return ImageCompressor.maxSize;
    }

    @Override
    public int getRatioThreshold() {
        return ImageCompressor.ratioThreshold;
    }
}
