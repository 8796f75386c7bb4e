package com.game.gamecenter.alipay;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.alipay.sdk.app.PayTask;

import bridge.AlipayBridge;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Pays an order string through the Alipay SDK. payV2 waits until the payment ends, so it runs off
 * the main thread; its resultStatus gives the code: 9000 paid (0), 6001 cancelled (1), else failed (2).
 */
public final class AlipayBridgeImpl implements AlipayBridge {

    @Nullable
    @Override
    public Single<Integer> pay(Activity activity, String orderStr) {
        return Single.fromCallable(() -> new PayTask(activity).payV2(orderStr, true))
                .subscribeOn(Schedulers.io())
                .map(result -> {
                    String status = result.get("resultStatus");
                    return "9000".equals(status) ? 0 : "6001".equals(status) ? 1 : 2;
                });
    }
}
