/*
 * Reports the end of an install batch to VHelper's result callback: the first argument is true
 * only when pendingInstallCount is zero, and the second is always false. With no callback
 * registered, it does nothing.
 */
package com.gh.vspace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ObserverNotifyTask extends Lambda implements Function0 {
    public static final ObserverNotifyTask INSTANCE = new ObserverNotifyTask();

    public ObserverNotifyTask() {
        super(0);
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        Function2<Boolean, Boolean, Unit> resultCallback = VHelper.getResultCallback();
        if (resultCallback == null) {
            return;
        }
        resultCallback.invoke(VHelper.getPendingInstallCount() == 0, Boolean.FALSE);
    }
}
