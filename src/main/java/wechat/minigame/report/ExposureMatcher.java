/*
 * Predicate that RecommendIdRequestHandler uses to remove, from the helper's pending set, the
 * pending clicks of one exposure once its recommend-id lookup has returned.
 */
package wechat.minigame.report;

import com.gh.gamecenter.feature.exposure.ExposureEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ExposureMatcher extends Lambda<Boolean> implements Function1<WGameSubjectCPMListReportHelper.PendingExposure, Boolean> {

    public final ExposureEvent exposure;

    public ExposureMatcher(ExposureEvent exposure) {
        super(1);
        this.exposure = exposure;
    }

    @Override
    @NotNull
    public final Boolean invoke(@NotNull WGameSubjectCPMListReportHelper.PendingExposure click) {
        // Reference equality: only the same ExposureEvent object matches, not a different event
        // with equal contents.
        return click.getExposure() == exposure;
    }
}
