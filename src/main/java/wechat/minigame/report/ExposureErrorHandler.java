/*
 * Error callback for the recommend-id lookup in requestRecommendIdAndReportExposure. On any
 * failure it drops every pending click tied to this exposure, so those clicks never become click
 * records.
 */
package wechat.minigame.report;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.feature.exposure.ExposureEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExposureErrorHandler extends Lambda implements Function1 {

    public final ExposureEvent exposure;

    public ExposureErrorHandler(ExposureEvent exposure) {
        super(1);
        this.exposure = exposure;
    }

    @Override
    public Object invoke(Object throwable) {
        // Bridge for the raw Function1 call: it casts the argument, delegates to the typed
        // overload and returns Unit as Kotlin's void.
        invoke((Throwable) throwable);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        // A match is by object identity with the captured ExposureEvent, as FailedExposureMatcher
        // shows.
        CollectionsKt.removeAll(
                WGameSubjectCPMListReportHelper.pendingExposuresOf(
                        WGameSubjectCPMListReportHelper.INSTANCE),
                new FailedExposureMatcher(exposure));
    }
}
