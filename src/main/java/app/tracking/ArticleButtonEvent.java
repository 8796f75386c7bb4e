package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleButtonEvent extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String $activityTag;
    public final String $articleId;
    public final String $articleType;
    public final String $bbsId;
    public final String $bbsType;
    public final String $buttonName;
    public final String $customerType;
    public final String $gameForumType;
    public final boolean $isFirstTime;

    /**
     * The boolean first-time flag is the first argument. The eight Strings that follow keep
     * ArticleResultEvent's order, with button name in place of result.
     */
    public ArticleButtonEvent(boolean z, String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8) {
        super(1);
        this.$isFirstTime = z;
        this.$articleId = str;
        this.$customerType = str2;
        this.$bbsId = str3;
        this.$bbsType = str4;
        this.$activityTag = str5;
        this.$gameForumType = str6;
        this.$articleType = str7;
        this.$buttonName = str8;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((JsonObjectBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        // The "$is_first_time" key, dollar sign included, matches BbsFirstTimeEvent. The flag is
        // passed as a boolean.
        json.put("$is_first_time", this.$isFirstTime);
        json.put("article_id", this.$articleId);
        json.put("customer_type", this.$customerType);
        json.put("bbs_id", this.$bbsId);
        json.put("bbs_type", this.$bbsType);
        json.put("activity_tag", this.$activityTag);
        json.put("game_forum_type", this.$gameForumType);
        json.put("article_type", this.$articleType);
        json.put("button_name", this.$buttonName);
    }
}
