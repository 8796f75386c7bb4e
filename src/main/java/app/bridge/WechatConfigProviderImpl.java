/*
 * Loads Wechat configuration through WechatConfigHelper. loadWechatShareConfig hands its callback
 * directly to fetchWechatWorkConfig. update and loadWechatConfig go through fetchWechatConfig with
 * a WechatConfigCallback wrapper that tolerates a null callback.
 */
package app.bridge;

import app.analytics.WechatConfigHelper;
import app.bridge2.WechatConfigProvider;
import kotlin.Unit;

@com.therouter.inject.ServiceProvider
public final class WechatConfigProviderImpl implements WechatConfigProvider {
    @Override
    public void loadWechatShareConfig(@org.jetbrains.annotations.NotNull kotlin.jvm.functions.Function1<Object, Unit> callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        // loadWechatShareConfig requires a callback, while update accepts null.
        WechatConfigHelper.INSTANCE.fetchWechatWorkConfig(callback);
    }

    @Override
    public void update(@org.jetbrains.annotations.Nullable kotlin.jvm.functions.Function1<Object, Unit> callback) {
        WechatConfigHelper.fetchWechatConfig(new WechatConfigCallback(callback));
    }

    @Override
    public void loadWechatConfig(@org.jetbrains.annotations.NotNull kotlin.jvm.functions.Function1<Object, Unit> callback) {
        // This shares update's path, so it uses fetchWechatConfig rather than
        // fetchWechatWorkConfig.
        update(callback);
    }
}
