/*
 * Supplies the empty HashSet that holds clicks waiting for their exposure's recommend id; the
 * helper creates it lazily on first read.
 */
package wechat.minigame.report;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PendingExposureSetFactory extends Lambda<HashSet<WGameSubjectCPMListReportHelper.PendingExposure>>
        implements Function0<HashSet<WGameSubjectCPMListReportHelper.PendingExposure>> {

    /**
     * Stateless, so a single shared instance serves every lazy delegate that needs it.
     */
    public static final PendingExposureSetFactory INSTANCE = new PendingExposureSetFactory();

    public PendingExposureSetFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final HashSet<WGameSubjectCPMListReportHelper.PendingExposure> invoke() {
        return new HashSet<>();
    }
}
