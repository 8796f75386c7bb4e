package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Same three keys and argument order as GameTypeEventJson; a key renamed in only one splits the
 * two events' data.
 */
public final class GameTypeTrackEventJson extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $gameType;

    public GameTypeTrackEventJson(String str, String str2, String str3) {
        super(1);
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
        json.put("game_id", this.$gameId);
        json.put("game_name", this.$gameName);
        json.put("game_type", this.$gameType);
    }
}
