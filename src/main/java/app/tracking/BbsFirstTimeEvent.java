/*
 * Stores four forum strings and a first-time flag, then writes all five into a JsonObjectBuilder
 * when called as a one-argument function. The untyped invoke casts and forwards to the typed
 * invoke, which puts each value under its key.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BbsFirstTimeEvent extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String $bbsId;
    public final String $bbsType;
    public final String $forumName;
    public final String $gameForumType;
    public final boolean $isFirstTime;

    public BbsFirstTimeEvent(String bbsId, String bbsType, String forumName, String gameForumType, boolean isFirstTime) {
        super(1);
        this.$bbsId = bbsId;
        this.$bbsType = bbsType;
        this.$forumName = forumName;
        this.$gameForumType = gameForumType;
        this.$isFirstTime = isFirstTime;
    }

    @Override
    public Object invoke(Object builder) {
        // Throws ClassCastException for any argument that is not a JsonObjectBuilder.
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        // A null builder fails before anything is written.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("bbs_id", this.$bbsId);
        json.put("bbs_type", this.$bbsType);
        json.put("forum_name", this.$forumName);
        json.put("game_forum_type", this.$gameForumType);
        // The key is the literal "$is_first_time", dollar sign included. The flag is put as a
        // boolean.
        json.put("$is_first_time", this.$isFirstTime);
    }
}
