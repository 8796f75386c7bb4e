/*
 * Receives WeChat Pay results through IWXAPI.handleIntent and turns them into app-side
 * notifications. onResp acts only on COMMAND_PAY_BY_WX responses, reading the pending order from
 * the PayProcessor registered with TheRouter. It reports success to PaymentCallbackHandler, or
 * reports failure and cancel to SensorsBridge and EventBus, then clears the processor and
 * finishes. Responses of other types leave the activity open, and incoming requests are ignored.
 */
package com.gh.gamecenter.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.feature.entity.OrderEntity;
import com.gh.gamecenter.WechatPayHandler;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import accelerator2.PayResult;

import app.tracking.SensorsBridge;

import com.therouter.TheRouter;

import org.greenrobot.eventbus.EventBus;

import app.bridge2.PayProcessor;
import app.bridge2.PaymentCallbackHandler;
import app.bridge2.WeChatConfig;

/**
 * 支付回调 Activity
 */

public final class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * The switch in onResp matches these three values as literals: 0, -1 and -2.
     */
    public static final int PAY_SUCCESS = 0;
    public static final int PAY_FAIL = -1;
    public static final int PAY_CANCEL = -2;
    public static final String PAY_METHOD = "微信";
    public static final String RECHARGE_CANCEL = "充值取消";
    public static final String RECHARGE_FAIL = "充值失败";
    public static final Companion Companion = new Companion();

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeChatConfig weChatConfig = TheRouter.get(WeChatConfig.class);
        // onCreate and onNewIntent both hand their intent to handleIntent, which calls onResp with
        // this activity as the handler.
        IWXAPI api = WXAPIFactory.createWXAPI(this, weChatConfig.getAppId(), false);
        this.api = api;
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp response) {
        if (response.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayProcessor processor = TheRouter.get(PayProcessor.class);
            // order stays null when no processor is registered or when its order is not an
            // OrderEntity, and the branches below must cope with that.
            Object obj = processor != null ? processor.getOrder() : null;
            OrderEntity order = obj instanceof OrderEntity ? (OrderEntity) obj : null;
            switch (response.errCode) {
                case 0:
                    // Success is passed on only when the processor is a WechatPayHandler, whose
                    // pay tag is sent along with the order. For any other processor nothing is
                    // reported, though the processor is still cleared below.
                    if (processor instanceof WechatPayHandler) {
                        String tag = ((WechatPayHandler) processor).getPayTag();
                        PaymentCallbackHandler callbackHandler = TheRouter.get(PaymentCallbackHandler.class);
                        if (callbackHandler != null) {
                            callbackHandler.onPaySuccess(tag, order);
                        }
                    }
                    break;
                case -1: {
                    // A missing order or a null field becomes an empty string, so the Sensors
                    // report always gets a non-null package name and amount.
                    String setMenuName = order != null ? order.getSetMenuNameOrEmpty() : null;
                    String paymentAmount = order != null ? order.getPaymentAmountOrEmpty() : null;
                    SensorsBridge.INSTANCE.reportMemberRechargeResult(PAY_METHOD, setMenuName != null ? setMenuName : "", paymentAmount != null ? paymentAmount : "", RECHARGE_FAIL);
                    // EventBus subscribers learn of the failure through the shared
                    // PayResult.Failure instance; the cancel case below posts PayResult.Cancel
                    // instead.
                    EventBus.getDefault().post(PayResult.Failure.INSTANCE);
                    break;
                }
                case -2: {
                    String setMenuName = order != null ? order.getSetMenuNameOrEmpty() : null;
                    String paymentAmount = order != null ? order.getPaymentAmountOrEmpty() : null;
                    SensorsBridge.INSTANCE.reportMemberRechargeResult(PAY_METHOD, setMenuName != null ? setMenuName : "", paymentAmount != null ? paymentAmount : "", RECHARGE_CANCEL);
                    EventBus.getDefault().post(PayResult.Cancel.INSTANCE);
                    break;
                }
                default:
                    // Any other error code posts and reports nothing, but the processor is still
                    // cleared and the activity finishes.
                    break;
            }
            // 清除订单信息等数据
            if (processor != null) {
                // Clearing runs after the switch so that every branch has read the order first.
                processor.clear();
            }
            // finish() sits inside the pay-type check, so only pay responses close the activity.
            finish();
        }
    }

    public static final class Companion {
        public Companion() {}
    }
}
