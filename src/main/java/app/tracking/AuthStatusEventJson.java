package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuthStatusEventJson extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $gameType;
    public final boolean $result;

    /**
     * The flag comes first, before the three game Strings.
     */
    public AuthStatusEventJson(boolean z, String str, String str2, String str3) {
        super(1);
        this.$result = z;
        this.$gameId = str;
        this.$gameName = str2;
        this.$gameType = str3;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        // The boolean becomes one of two fixed text labels, not true/false, so consumers receive a
        // string under "result".
        json.put("result", this.$result ? "授权" : "未授权");
        json.put("game_id", this.$gameId);
        json.put("game_name", this.$gameName);
        json.put("game_type", this.$gameType);
    }
}
