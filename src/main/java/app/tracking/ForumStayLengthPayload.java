/*
 * Captures a forum's id, name, type and game forum type plus a stay length, and writes the five
 * values into a JsonObjectBuilder when invoked. The untyped invoke casts its argument to the
 * builder, calls the typed invoke and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ForumStayLengthPayload extends Lambda implements Function1 {
    public final String $bbsId;
    public final String $forumName;
    public final String $bbsType;
    public final String $gameForumType;
    /**
     * A double that is passed to put unchanged; no rounding or conversion happens here.
     */
    public final double $stayLength;

    public ForumStayLengthPayload(String bbsId, String forumName, String bbsType, String gameForumType, double stayLength) {
        super(1);
        this.$bbsId = bbsId;
        this.$forumName = forumName;
        this.$bbsType = bbsType;
        this.$gameForumType = gameForumType;
        this.$stayLength = stayLength;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("bbs_id", this.$bbsId);
        json.put("forum_name", this.$forumName);
        json.put("bbs_type", this.$bbsType);
        json.put("game_forum_type", this.$gameForumType);
        json.put("stay_length", this.$stayLength);
    }
}
