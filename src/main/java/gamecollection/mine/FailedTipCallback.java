/*
 * Holds one shared no-argument callback, used as the single button's action of the dialog that
 * explains a failed review; calling it only returns Unit.
 */
package gamecollection.mine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FailedTipCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final FailedTipCallback INSTANCE = new FailedTipCallback();

    public FailedTipCallback() {
        super(0);
    }

    // Confirming the tip dialog needs no further action.
    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
