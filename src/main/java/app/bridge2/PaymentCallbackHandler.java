package app.bridge2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.feature.entity.OrderEntity;

/**
 * Told through TheRouter when the WeChat pay SDK reports a paid order: the order number the pay
 * request carried (PayProcessor.getPayTag) and the order it was for.
 */
public interface PaymentCallbackHandler {
    void onPaySuccess(@NonNull String payTag, @Nullable OrderEntity order);
}
