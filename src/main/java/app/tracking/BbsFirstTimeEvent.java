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

    /**
     * The boolean comes last here, whereas ArticleButtonEvent takes it first.
     */
    public BbsFirstTimeEvent(String str, String str2, String str3, String str4, boolean z) {
        super(1);
        this.$bbsId = str;
        this.$bbsType = str2;
        this.$forumName = str3;
        this.$gameForumType = str4;
        this.$isFirstTime = z;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((JsonObjectBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("bbs_id", this.$bbsId);
        json.put("bbs_type", this.$bbsType);
        json.put("forum_name", this.$forumName);
        json.put("game_forum_type", this.$gameForumType);
        // This key is spelled with a leading "$", unlike the other keys. ArticleButtonEvent uses
        // the same spelling.
        json.put("$is_first_time", this.$isFirstTime);
    }
}
