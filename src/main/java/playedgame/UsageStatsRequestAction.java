package playedgame;

import helper.UsageStatsUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A single shared no-argument action, posted by PlayedGameFragment.onFirstVisible, that calls
 * UsageStatsUtils.refreshUsageStats with its default arguments.
 */
public final class UsageStatsRequestAction extends Lambda<Unit> implements Function0<Unit> {
    public static final UsageStatsRequestAction INSTANCE = new UsageStatsRequestAction();

    public UsageStatsRequestAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        UsageStatsUtils.refreshUsageStats$default(null, 1, null);
    }
}
