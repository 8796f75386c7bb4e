/*
 * Writes an id and title record with a position. The constructor fixes a long sequence, an id and
 * a title, and invoke puts them after the event name before the EventLogUtils shared builder adds
 * its fields to the same JSON builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "id_title" record that EventLogUtils.logIdTitleEvent sends: "sequence", "id", "title", then the shared fields.
 */
public final class IdTitleEvent extends Lambda implements Function1 {
    /**
     * A long, unlike the int sequence in GameTitleEvent, so values above 2,147,483,647 fit.
     */
    public final long $sequence;
    public final String $id;
    public final String $title;

    public IdTitleEvent(long sequence, String id, String title) {
        super(1);
        $sequence = sequence;
        $id = id;
        $title = title;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "id_title");
        json.put("sequence", $sequence);
        json.put("id", $id);
        json.put("title", $title);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
