package app.bridge;

import app.analytics.WechatConfigHelper;
import app.bridge2.WechatConfigProvider;
import za0.m2_2;

@s60.j_2
public final class WechatConfigProviderImpl implements WechatConfigProvider {
    @Override
    public void getWechatConfig(@sj0.l_2 yb0.l_2<Object, m2_2> callback) {
        zb0.l0_2.p(callback, "callback");
        // getWechatConfig requires a callback, while requestWechatConfig accepts null.
        WechatConfigHelper.INSTANCE.fetchWechatWorkConfig(callback);
    }

    @Override
    public void requestWechatConfig(@sj0.m_2 yb0.l_2<Object, m2_2> callback) {
        WechatConfigHelper.fetchWechatConfig(new WechatConfigCallback(callback));
    }
}
