package bridge;

import android.app.Activity;

import androidx.annotation.Nullable;

import io.reactivex.Single;

/**
 * The Alipay payment the host registers with TheRouter: pays an order string from the activity and
 * gives the SDK's result code (0 paid, 1 cancelled, anything else failed). AccelerationRepository
 * looks it up and does nothing without one.
 */
public interface AlipayBridge {
    @Nullable
    Single<Integer> pay(Activity activity, String orderStr);
}
