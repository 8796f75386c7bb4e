package app.bridge;

import com.gh.gamecenter.common.entity.WechatConfigEntity;
import za0.m2_2;

/**
 * Wraps a nullable callback as the one-argument function the helper takes.
 */
public final class WechatConfigCallback extends zb0.n0_2 implements yb0.l_2 {
    public final yb0.l_2<Object, m2_2> $callback;

    public WechatConfigCallback(yb0.l_2<Object, m2_2> callback) {
        super(1);
        this.$callback = callback;
    }

    @Override
    public Object invoke(Object value) {
        // A value that is not a WechatConfigEntity fails this cast.
        invoke((WechatConfigEntity) value);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 WechatConfigEntity it) {
        zb0.l0_2.p(it, "it");
        yb0.l_2<Object, m2_2> callback;
        // Null callback: the value is dropped.
        if ((callback = this.$callback) != null) {
            callback.invoke(it);
        }
    }
}
