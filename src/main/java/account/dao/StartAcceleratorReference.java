/*
 * Function reference that forwards a call with no arguments to onStartAccelerator on its
 * SpeedGuideListenerImpl receiver. AcceleratorSection passes it to the guide view as its start
 * action.
 */
package account.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class StartAcceleratorReference extends FunctionReferenceImpl implements Function0 {
    public StartAcceleratorReference(Object receiver) {
        super(0, receiver, SpeedGuideListenerImpl.class, "onStartAccelerator", "onStartAccelerator()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((SpeedGuideListenerImpl) this.receiver).onStartAccelerator();
        return Unit.INSTANCE;
    }
}
