/*
 * Holds one shared no-argument callback, used as the single button's action of the "pending
 * review" tip dialog; calling it only returns Unit.
 */
package gamecollection.mine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PendingTipCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final PendingTipCallback INSTANCE = new PendingTipCallback();

    public PendingTipCallback() {
        super(0);
    }

    // Confirming the tip dialog needs no further action.
    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
