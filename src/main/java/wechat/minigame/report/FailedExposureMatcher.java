/*
 * Predicate that ExposureErrorHandler uses to remove, from the helper's pending set, the pending
 * clicks of one exposure after its recommend-id lookup fails.
 */
package wechat.minigame.report;

import com.gh.gamecenter.feature.exposure.ExposureEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FailedExposureMatcher extends Lambda<Boolean> implements Function1<WGameSubjectCPMListReportHelper.PendingExposure, Boolean> {

    public final ExposureEvent exposure;

    public FailedExposureMatcher(ExposureEvent exposure) {
        super(1);
        this.exposure = exposure;
    }

    @Override
    @NotNull
    public final Boolean invoke(@NotNull WGameSubjectCPMListReportHelper.PendingExposure click) {
        // Reference equality on the event object, so only clicks recorded against this exact
        // ExposureEvent are removed.
        return click.getExposure() == exposure;
    }
}
