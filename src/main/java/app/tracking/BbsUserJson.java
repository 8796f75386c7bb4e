/*
 * Fills a JsonObjectBuilder with the user id, forum id, forum name and forum type captured at
 * construction, under user_id, bbs_id, bbs_name and bbs_type. The Function1 invoke casts its
 * argument to the builder, delegates to the typed invoke and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * The followed user and forum of a followed-page data click.
 */
public final class BbsUserJson extends Lambda implements Function1 {
    public final String $userId;
    public final String $bbsId;
    public final String $bbsName;
    public final String $bbsType;

    public BbsUserJson(String userId, String bbsId, String bbsName, String bbsType) {
        super(1);
        this.$userId = userId;
        this.$bbsId = bbsId;
        this.$bbsName = bbsName;
        this.$bbsType = bbsType;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        // A null builder throws here, so no key is written.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("user_id", $userId);
        json.put("bbs_id", $bbsId);
        json.put("bbs_name", $bbsName);
        json.put("bbs_type", $bbsType);
    }
}
