/*
 * Receives the yes/no answer from the play dialog opened by showPlayDialog. Both answers log the
 * tip through reportHealthTip. True clears both healthy-time flags and sets playEnabled, which
 * makes later play-mode dialogs be skipped. False runs the host's exit closure.
 */
package app.realname;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class DialogResultHandler extends Lambda implements Function1 {
    public final Context $activity;
    public final boolean $isPlay;

    public DialogResultHandler(Context context, boolean isPlay) {
        super(1);
        this.$activity = context;
        this.$isPlay = isPlay;
    }

    @Override
    public Object invoke(Object o) {
        invoke(((Boolean) o).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z) {
        if (z) {
            // Logged before the flags change, so the reported source still reflects the state in
            // which the dialog was shown.
            RealNameHelper.reportHealthTipStatic(RealNameHelper.INSTANCE, this.$activity, this.$isPlay, "");
            RealNameHelper.setHealthyTimeEnded(false);
            RealNameHelper.setHealthyTime(false);
            RealNameHelper.setPlayEnabled(true);
            return;
        }
        RealNameHelper.reportHealthTipStatic(RealNameHelper.INSTANCE, this.$activity, this.$isPlay, "");
        Function0 exitCallback = RealNameHelper.getExitCallback();
        // Null until initialize has stored the host's exit closure.
        if (exitCallback != null) {
            exitCallback.invoke();
        }
    }
}
