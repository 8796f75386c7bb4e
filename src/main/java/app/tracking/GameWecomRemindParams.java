/*
 * Kotlin function object of arity one that writes a game's identity and five reminder settings
 * into a JSON object builder. WeChat and WeCom reminders are primitive booleans, and message,
 * download and calendar reminders are boxed Booleans. The constructor captures everything once.
 * The untyped invoke casts its argument, forwards it and returns Unit.
 */
package app.tracking;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameWecomRemindParams extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $gameType;
    /**
     * Primitive, so wechat_remind and wecom_remind are always written as true or false.
     */
    public final boolean $wechatRemind;
    public final boolean $wecomRemind;
    /**
     * Boxed, so these three may be null, and null is passed straight to put.
     */
    public final Boolean $messageRemind;
    public final Boolean $automaticDownload;
    public final Boolean $calendarRemind;

    /**
     * A null builder throws before anything is written. Each call then puts all eight keys.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("game_id", $gameId);
        jsonObjectBuilder.put("game_name", $gameName);
        jsonObjectBuilder.put("game_type", $gameType);
        jsonObjectBuilder.put("wechat_remind", $wechatRemind);
        jsonObjectBuilder.put("wecom_remind", $wecomRemind);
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
     * Adjacent boolean and Boolean parameters of matching meaning are easy to swap unnoticed, and
     * the compiler catches none of those swaps.
     */
    public GameWecomRemindParams(String gameId, String gameName, String gameType, boolean wechatRemind, boolean wecomRemind, Boolean messageRemind, Boolean automaticDownload, Boolean calendarRemind) {
        super(1);
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$gameType = gameType;
        this.$wechatRemind = wechatRemind;
        this.$wecomRemind = wecomRemind;
        this.$messageRemind = messageRemind;
        this.$automaticDownload = automaticDownload;
        this.$calendarRemind = calendarRemind;
    }
}
