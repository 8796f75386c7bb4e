/*
 * Writes the "comment_entrance" record into a JsonObjectBuilder: the fixed event name, then the
 * entrance, comment id and type captured at construction. It then passes the same builder to
 * EventLogUtils' event builder for its shared keys.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "comment_entrance" record that EventLogUtils.logCommentEntranceEvent sends: "entrance", "comment_id", "type", then the shared fields.
 */
public final class CommentEntranceEvent extends Lambda implements Function1 {
    public final String $entrance;
    public final String $commentId;
    public final String $type;

    public CommentEntranceEvent(String entrance, String commentId, String type) {
        super(1);
        $entrance = entrance;
        $commentId = commentId;
        $type = type;
    }

    /**
     * Casts the untyped argument (ClassCastException for anything else), forwards it, and returns
     * Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "comment_entrance");
        json.put("entrance", $entrance);
        json.put("comment_id", $commentId);
        json.put("type", $type);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
