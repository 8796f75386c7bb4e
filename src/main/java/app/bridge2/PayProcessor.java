package app.bridge2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The WeChat payment the host registers with TheRouter (com.gh.gamecenter.WechatPayHandler): it
 * sends a pay request for an order and keeps that order and its order number until the result
 * comes back.
 */
public interface PayProcessor {
    @NonNull String getPayTag();

    void pay(@NonNull Object order, @NonNull Object payRequest);

    void clear();

    @Nullable Object getOrder();
}
