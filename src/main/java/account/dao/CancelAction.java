/*
 * Records the cancel choice of the real-name verification dialog in both analytics trackers and
 * returns Unit. RealNameDialogs passes the shared INSTANCE as the dialog's cancel action.
 */
package account.dao;

import app.analytics.GameBbsTracker;
import app.tracking.SensorsBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 处理取消按钮行为。
 */
public final class CancelAction extends Lambda implements Function0 {
    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final CancelAction INSTANCE = new CancelAction();

    public CancelAction() {
        super(0);
    }

    /**
     * 点击取消时记录埋点。
     */
    @Override
    public final Unit invoke() {
        GameBbsTracker.INSTANCE.trackTextEvent("取消");
        SensorsBridge.INSTANCE.reportVerificationPopupClick("取消");
        return Unit.INSTANCE;
    }
}
