package app.bridge;

import app.analytics.WechatConfigHelper;
import app.bridge2.WechatConfigProvider;
import kotlin.Unit;

@com.therouter.inject.ServiceProvider
public final class WechatConfigProviderImpl implements WechatConfigProvider {
    @Override
    public void getWechatConfig(@org.jetbrains.annotations.NotNull kotlin.jvm.functions.Function1<Object, Unit> callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        // getWechatConfig requires a callback, while requestWechatConfig accepts null.
        WechatConfigHelper.INSTANCE.fetchWechatWorkConfig(callback);
    }

    @Override
    public void requestWechatConfig(@org.jetbrains.annotations.Nullable kotlin.jvm.functions.Function1<Object, Unit> callback) {
        WechatConfigHelper.fetchWechatConfig(new WechatConfigCallback(callback));
    }
}
