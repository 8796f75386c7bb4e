/*
 * Function object that WechatConfigProviderImpl.update passes to fetchWechatConfig. The generic
 * invoke casts its argument to WechatConfigEntity and returns Unit; any other type throws
 * ClassCastException. The typed invoke forwards the entity to the wrapped callback, and skips the
 * call if that callback is null.
 */
package app.bridge;

import com.gh.gamecenter.common.entity.WechatConfigEntity;
import kotlin.Unit;

public final class WechatConfigCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1<Object, Unit> $callback;

    public WechatConfigCallback(kotlin.jvm.functions.Function1<Object, Unit> callback) {
        super(1);
        this.$callback = callback;
    }

    @Override
    public Object invoke(Object value) {
        invoke((WechatConfigEntity) value);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull WechatConfigEntity it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        kotlin.jvm.functions.Function1<Object, Unit> callback;
        if ((callback = this.$callback) != null) {
            callback.invoke(it);
        }
    }
}
