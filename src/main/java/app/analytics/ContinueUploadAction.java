/*
 * Wraps a media-selection interceptor callback as a no-argument Kotlin function, so a dialog
 * button can resume the paused selection by calling proceed on it when clicked.
 */
package app.analytics;

import com.zhihu.matisse.filter.SelectionInterceptor;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ContinueUploadAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final SelectionInterceptor.Callback $callBack;

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public ContinueUploadAction(SelectionInterceptor.Callback callBack) {
        super(0);
        this.$callBack = callBack;
    }

    public final void invoke_2() {
        this.$callBack.proceed();
    }
}
