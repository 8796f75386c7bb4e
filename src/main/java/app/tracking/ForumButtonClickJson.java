/*
 * Fills a JsonObjectBuilder with five forum button fields, acting as a one-argument Kotlin
 * function. The generic invoke casts its argument to JsonObjectBuilder and hands it to the typed
 * invoke. The typed invoke puts bbs_id, forum_name, bbs_type, game_forum_type and button_name in
 * that order, and the generic invoke then returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Forum follow-button fields: the forum and the tapped button.
 */
public final class ForumButtonClickJson extends Lambda implements Function1 {
    public final String $bbsId;
    public final String $forumName;
    public final String $bbsType;
    public final String $gameForumType;
    public final String $buttonName;

    public ForumButtonClickJson(String bbsId, String forumName, String bbsType, String gameForumType, String buttonName) {
        // Arity 1 marks this as a single-parameter function for Kotlin callers.
        super(1);
        this.$bbsId = bbsId;
        this.$forumName = forumName;
        this.$bbsType = bbsType;
        this.$gameForumType = gameForumType;
        this.$buttonName = buttonName;
    }

    /**
     * A builder of another type fails the cast with ClassCastException before any field is put.
     */
    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("bbs_id", $bbsId);
        json.put("forum_name", $forumName);
        json.put("bbs_type", $bbsType);
        json.put("game_forum_type", $gameForumType);
        json.put("button_name", $buttonName);
    }
}
