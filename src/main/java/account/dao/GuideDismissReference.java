/*
 * Function reference that forwards a call with no arguments to onGuideLayerDismiss on its
 * SpeedGuideListenerImpl receiver. AcceleratorSection sets it as the guide view's dismiss
 * listener.
 */
package account.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class GuideDismissReference extends FunctionReferenceImpl implements Function0 {
    public GuideDismissReference(Object receiver) {
        super(0, receiver, SpeedGuideListenerImpl.class, "onGuideLayerDismiss", "onGuideLayerDismiss()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((SpeedGuideListenerImpl) this.receiver).onGuideLayerDismiss();
        return Unit.INSTANCE;
    }
}
