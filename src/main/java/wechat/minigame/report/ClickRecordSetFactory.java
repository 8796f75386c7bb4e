/*
 * Supplies the empty HashSet behind the helper's click-record set. The helper's static initializer
 * passes INSTANCE to LazyKt.lazy, so invoke runs only when that set is first read.
 */
package wechat.minigame.report;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ClickRecordSetFactory extends Lambda<HashSet<WGameSubjectCPMListReportHelper.ClickRecord>>
        implements Function0<HashSet<WGameSubjectCPMListReportHelper.ClickRecord>> {

    /**
     * The lambda holds no state, so one shared instance is enough.
     */
    public static final ClickRecordSetFactory INSTANCE = new ClickRecordSetFactory();

    public ClickRecordSetFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final HashSet<WGameSubjectCPMListReportHelper.ClickRecord> invoke() {
        return new HashSet<>();
    }
}
