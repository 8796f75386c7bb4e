package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Writes four keys in constructor order; PackageEntranceEventJson writes the same keys from the
 * same argument order.
 */
public final class GameEntranceEventJson extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $packageName;
    public final String $sourceEntrance;

    /**
     * All four are Strings, so a swapped call still compiles and mislabels keys; order is game id,
     * name, package, entrance.
     */
    public GameEntranceEventJson(String str, String str2, String str3, String str4) {
        super(1);
        this.$gameId = str;
        this.$gameName = str2;
        this.$packageName = str3;
        this.$sourceEntrance = str4;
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
    }
}
