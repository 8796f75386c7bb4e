package app.bridge;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import accelerator2.AccelerationRepository;
import accelerator2.AcceleratorDataHolder;
import accelerator2.PayResult;

import app.bridge2.PaymentCallbackHandler;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import com.gh.gamecenter.feature.entity.OrderEntity;
import com.gh.gamecenter.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * A paid WeChat order, as WXPayEntryActivity hands it on: the server is asked whether the order
 * (its number, the pay tag) is paid; a paid order refreshes the membership, and the page that asked
 * is told the result (PayResult on the EventBus), as an Alipay result is.
 */
public final class OrderRechargeHandler implements PaymentCallbackHandler {

    @SuppressLint("CheckResult")
    @Override
    public void onPaySuccess(@NonNull String payTag, @Nullable OrderEntity order) {
        new AccelerationRepository.Factory().create().checkVipOrderPaid(payTag)
                .compose(ExtensionsKt.singleToMain())
                .subscribe(paid -> {
                    if (paid) {
                        AcceleratorDataHolder.getInstance().onOrderPurchased(order);
                    }
                    SensorsBridge.reportMemberRechargeResult(WXPayEntryActivity.PAY_METHOD,
                            order != null ? order.getSetMenuNameOrEmpty() : "",
                            order != null ? order.getPaymentAmountOrEmpty() : "",
                            paid ? AccelerationRepository.PAY_SUCCESS_MESSAGE : AccelerationRepository.PAY_FAIL_MESSAGE);
                    EventBus.getDefault().post(paid ? PayResult.Success.INSTANCE : PayResult.Failure.INSTANCE);
                }, error -> EventBus.getDefault().post(PayResult.Failure.INSTANCE));
    }
}
