/*
 * Shared function object that takes the title visibility flag and does nothing; it is the default
 * visibleCallback for setSubjectCollectionTitle.
 */
package com.gh.gamecenter.home.custom.viewholder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// 默认的标题可见性回调，不做任何处理
public final class NoOpVisibilityCallback extends Lambda implements Function1 {
    public static final NoOpVisibilityCallback INSTANCE;

    public NoOpVisibilityCallback() {
        super(1);
    }

    static {
        final NoOpVisibilityCallback callback = new NoOpVisibilityCallback();
        INSTANCE = callback;
    }

    public final void invoke(boolean visible) {
    }

    @Override
    public Object invoke(Object obj) {
        this.invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

}
