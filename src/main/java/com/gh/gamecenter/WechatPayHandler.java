/*
 * Payment processor, registered as a TheRouter service, that starts a WeChat payment through the
 * open SDK. The constructor creates the IWXAPI client from the application context and the app ID
 * of the routed WeChatConfig. pay records the order and, for a WechatPayEntity request, fills a
 * PayReq and sends it, keeping the order number as payTag. getOrder and getPayTag expose that
 * state until clear resets both.
 */
package com.gh.gamecenter;

import com.gh.gamecenter.feature.entity.OrderEntity;
import com.gh.gamecenter.feature.entity.WechatPayEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.therouter.inject.ServiceProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import core.ApplicationDelegate;

import app.bridge2.WeChatConfig;
import app.bridge2.PayProcessor;

@ServiceProvider
public final class WechatPayHandler implements PayProcessor {
    @Nullable
    public OrderEntity order;

    @NotNull
    public IWXAPI wxApi;

    /**
     * Empty until pay receives a WechatPayEntity, then holds that entity's order number.
     */
    @NotNull
    public String payTag = "";

    public WechatPayHandler() {
        WeChatConfig payConfig = com.therouter.TheRouter.get(WeChatConfig.class);
        // A missing WeChatConfig passes a null app ID to the SDK factory.
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI(ApplicationDelegate.Companion.getApplication().getApplicationContext(), payConfig != null ? payConfig.getAppId() : null, false);
        this.wxApi = createWXAPI;
    }

    @Override
    @NotNull
    public String getPayTag() {
        return this.payTag;
    }

    @Override
    public void pay(@NotNull Object order, @NotNull Object payRequest) {
        // An order that is not an OrderEntity keeps any previously stored order, and a request of
        // another type sends nothing and leaves payTag unchanged.
        if (order instanceof OrderEntity) {
            this.order = (OrderEntity)order;
        }
        if (payRequest instanceof WechatPayEntity) {
            WechatPayEntity entity = (WechatPayEntity)payRequest;

            this.payTag = entity.getOrderNoOrEmpty();
            PayReq payReq = new PayReq();

            payReq.appId = entity.getAppIdOrEmpty();
            payReq.partnerId = entity.getPartnerIdOrEmpty();
            payReq.prepayId = entity.getPrepayIdOrEmpty();
            payReq.packageValue = entity.getPackageOrEmpty();
            payReq.nonceStr = entity.getNonceStrOrEmpty();
            payReq.timeStamp = entity.getTimestampOrEmpty();
            payReq.sign = entity.getSignOrEmpty();
            // The order and payTag are set before sending, so they are already in place whatever
            // the SDK call returns.
            this.wxApi.sendReq(payReq);
        }
    }

    @Override
    public void clear() {
        this.payTag = "";
        this.order = null;
    }

    @Override
    @Nullable
    public Object getOrder() {
        return this.order;
    }
}
