/*
 * Writes the "custom_column_jump" record for an entry and the link it opens: the entry id, type
 * and name, and the link id, text and type. It stamps the current time in seconds and then applies
 * GameBbsTracker's common fields to the same builder, not EventLogUtils' builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "custom_column_jump" record that GameBbsTracker.trackEntryEvent sends: "entry_id", "entry_type", "entry_name", "link_id", "link_text", "link_type", then the shared fields.
 */
public final class CustomColumnJumpEvent extends Lambda implements Function1 {
    public final String $entryId;
    public final String $entryType;
    public final String $entryName;
    public final String $linkId;
    public final String $linkText;
    public final String $linkType;

    public CustomColumnJumpEvent(String entryId, String entryType, String entryName, String linkId, String linkText, String linkType) {
        super(1);
        $entryId = entryId;
        $entryType = entryType;
        $entryName = entryName;
        $linkId = linkId;
        $linkText = linkText;
        $linkType = linkType;
    }

    /**
     * Function1 bridge: casts the argument, delegates to the typed invoke, and returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "custom_column_jump");
        json.put("entry_id", $entryId);
        json.put("entry_type", $entryType);
        json.put("entry_name", $entryName);
        json.put("link_id", $linkId);
        json.put("link_text", $linkText);
        json.put("link_type", $linkType);
        // The time is taken when the record is built, not at construction; milliseconds divided by
        // 1000 drop the remainder, e.g. 5,999 ms gives 5.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        // Runs last, so the common fields follow the timestamp.
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
