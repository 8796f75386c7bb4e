/*
 * Writes the fixed "ref_tab" name and four captured strings under content_type, content_id,
 * ref_user_id and tab_name into a JsonObjectBuilder, then lets EventLogUtils' event builder add
 * the shared fields; this record sets no timestamp of its own.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "ref_tab" record that EventLogUtils.logRefTabEvent sends: "content_type", "content_id", "ref_user_id", "tab_name", then the shared fields.
 */
public final class RefTabEvent extends Lambda implements Function1 {
    public final String $contentType;
    public final String $contentId;
    public final String $refUserId;
    public final String $tabName;

    /**
     * Argument order matters: all four are Strings, so swapped arguments still compile and land
     * under the wrong keys.
     */
    public RefTabEvent(String contentType, String contentId, String refUserId, String tabName) {
        super(1);
        $contentType = contentType;
        $contentId = contentId;
        $refUserId = refUserId;
        $tabName = tabName;
    }

    @Override
    public Object invoke(Object o) {
        // A bridge that casts, delegates and returns Unit.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "ref_tab");
        json.put("content_type", $contentType);
        json.put("content_id", $contentId);
        json.put("ref_user_id", $refUserId);
        json.put("tab_name", $tabName);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
