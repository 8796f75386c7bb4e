package com.gh.vspace;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * PendingLaunchNotifier class - Notifies the install result listener
 * once all pending installs are done
 */
public final class PendingLaunchNotifier extends Lambda<Unit> implements Function0<Unit> {

    public static final PendingLaunchNotifier INSTANCE = new PendingLaunchNotifier();

    public PendingLaunchNotifier() {
        super(0);
    }

    @Override
    public Unit invoke() {
        execute();
        return Unit.INSTANCE;
    }

    /**
     * Executes the notification
     */
    public final void execute() {
        Function2<? super Boolean, ? super Boolean, Unit> listener = VHelper.resultCallback;
        // Without a listener the result is dropped. Example: three queued installs with one
        // failure pass false. The second argument is always false here.
        if (listener != null) {
            // true when no install has failed
            listener.invoke(VHelper.access$getPendingInstallCount$p() == 0, false);
        }
    }
}
