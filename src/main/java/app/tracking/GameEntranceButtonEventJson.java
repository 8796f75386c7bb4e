package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Same four keys as GameEntranceEventJson, with "button_name" appended last.
 */
public final class GameEntranceButtonEventJson extends Lambda implements Function1 {
    public final String $buttonName;
    public final String $gameId;
    public final String $gameName;
    public final String $packageName;
    public final String $sourceEntrance;

    /**
     * Button name is the fifth argument, unlike ButtonGameEventJson where it is first; all five
     * are Strings, so order is unchecked.
     */
    public GameEntranceButtonEventJson(String str, String str2, String str3, String str4, String str5) {
        super(1);
        this.$gameId = str;
        this.$gameName = str2;
        this.$packageName = str3;
        this.$sourceEntrance = str4;
        this.$buttonName = str5;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("game_id", this.$gameId);
        json.put("game_name", this.$gameName);
        json.put("package_name", this.$packageName);
        json.put("source_entrance", this.$sourceEntrance);
        json.put("button_name", this.$buttonName);
    }
}
