/*
 * Confirm action of the real-name dialog. When run, it builds a ShellActivity intent for the
 * real-name info page with the source and forced-certification extras, starts it from the stored
 * context, and then logs the click in both trackers.
 */
package account.dao;

import android.content.Context;
import android.content.Intent;

import com.gh.gamecenter.ShellActivity;

import app.analytics.GameBbsTracker;
import app.tracking.SensorsBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RealNameAuthAction extends Lambda implements Function0 {
    /**
     * Used both to build the intent and to start the activity.
     */
    public final Context context;

    public RealNameAuthAction(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Unit invoke() {
        Context context = this.context;
        Intent intent = ShellActivity.Companion.getIntent(context, ShellActivity.Type.REAL_NAME_INFO, null);
        intent.putExtra("source_entrance", "游戏实名");
        intent.putExtra("is_forced_to_certificate", true);
        // The activity is started before the click events are logged.
        context.startActivity(intent);
        GameBbsTracker.INSTANCE.trackTextEvent("前往实名认证");
        SensorsBridge.INSTANCE.reportVerificationPopupClick("前往实名认证");
        return Unit.INSTANCE;
    }
}
