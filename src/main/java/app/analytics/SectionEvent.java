/*
 * Writes "section", a section_id, a bbs_id and an int sequence into a JsonObjectBuilder, then runs
 * EventLogUtils' event builder on it for the shared fields; no timestamp is put here.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "section" record that EventLogUtils.logSectionEvent sends: "section_id", "bbs_id", "sequence", then the shared fields.
 */
public final class SectionEvent extends Lambda implements Function1 {
    public final String $sectionId;
    public final String $bbsId;
    /**
     * An int, unlike the long sequence that SourceEvent carries; values past Integer.MAX_VALUE
     * must be narrowed before construction.
     */
    public final int $sequence;

    public SectionEvent(String sectionId, String bbsId, int sequence) {
        super(1);
        $sectionId = sectionId;
        $bbsId = bbsId;
        $sequence = sequence;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "section");
        json.put("section_id", $sectionId);
        json.put("bbs_id", $bbsId);
        json.put("sequence", $sequence);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
