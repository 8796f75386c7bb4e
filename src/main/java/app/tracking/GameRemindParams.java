/*
 * Kotlin function object of arity one that writes a game's identity, the pressed button and four
 * reminder settings into a JSON object builder. The strings and flags are captured once in the
 * constructor. Each typed invoke writes all eight entries. The untyped invoke casts, forwards and
 * returns Unit for Function1 callers.
 */
package app.tracking;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameRemindParams extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $gameType;
    public final String $buttonName;
    /**
     * The four reminder flags are boxed Booleans, so a caller may pass null. The value is handed
     * to put as it is, with no default substituted.
     */
    public final Boolean $wechatRemind;
    public final Boolean $messageRemind;
    public final Boolean $automaticDownload;
    public final Boolean $calendarRemind;

    /**
     * Writes the four string entries first, then the four flags. A null builder throws before any
     * of them.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("game_id", $gameId);
        jsonObjectBuilder.put("game_name", $gameName);
        jsonObjectBuilder.put("game_type", $gameType);
        jsonObjectBuilder.put("button_name", $buttonName);
        jsonObjectBuilder.put("wechat_remind", $wechatRemind);
        jsonObjectBuilder.put("message_remind", $messageRemind);
        jsonObjectBuilder.put("automatic_download", $automaticDownload);
        jsonObjectBuilder.put("calendar_remind", $calendarRemind);
    }

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return Unit.INSTANCE;
    }

    /**
     * The four Boolean parameters are interchangeable by type, so their order alone decides which
     * key each value lands under.
     */
    public GameRemindParams(String gameId, String gameName, String gameType, String buttonName, Boolean wechatRemind, Boolean messageRemind, Boolean automaticDownload, Boolean calendarRemind) {
        super(1);
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$gameType = gameType;
        this.$buttonName = buttonName;
        this.$wechatRemind = wechatRemind;
        this.$messageRemind = messageRemind;
        this.$automaticDownload = automaticDownload;
        this.$calendarRemind = calendarRemind;
    }
}
