/*
 * Bound function reference to ReserveListener.cancelReserve: invoke calls cancelReserve on the
 * stored receiver and returns Unit, so ReservePop can use it as a zero-argument menu action.
 */
package popup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CancelReserveFunction extends FunctionReferenceImpl implements Function0 {
    @Override
    public Unit invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke()  {
        ((ReservePop.ReserveListener) receiver).cancelReserve();
    }

    public CancelReserveFunction(Object receiver) {
        super(0, receiver, ReservePop.ReserveListener.class, "cancelReserve", "cancelReserve()V", 0);
    }
}
