/*
 * Holds a package name, game id and game name, and writes them into a JsonObjectBuilder. It is the
 * package entrance payload without source_entrance. The untyped invoke casts, delegates and
 * returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PackageGameNamePayload extends Lambda implements Function1 {
    public final String $packageName;
    public final String $gameId;
    public final String $gameName;

    /**
     * The parameter order matches the key order, so arguments map positionally onto package_name,
     * game_id and game_name.
     */
    public PackageGameNamePayload(String packageName, String gameId, String gameName) {
        super(1);
        this.$packageName = packageName;
        this.$gameId = gameId;
        this.$gameName = gameName;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("package_name", this.$packageName);
        json.put("game_id", this.$gameId);
        json.put("game_name", this.$gameName);
    }
}
