package app.tracking;

import json.JsonObjectBuilder;

import za0.m2_2;

import zb0.l0_2;
import zb0.n0_2;

public final class BbsFirstTimeEvent extends n0_2 implements yb0.l_2 {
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
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder json) {
        l0_2.p(json, "$this$json");
        json.put("bbs_id", this.$bbsId);
        json.put("bbs_type", this.$bbsType);
        json.put("forum_name", this.$forumName);
        json.put("game_forum_type", this.$gameForumType);
        // This key is spelled with a leading "$", unlike the other keys. ArticleButtonEvent uses
        // the same spelling.
        json.put("$is_first_time", this.$isFirstTime);
    }
}
