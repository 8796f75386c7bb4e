/*
 * Builds a JSON body pairing a game's id and name with a package name, all three captured by the
 * constructor; invoke(Object) casts to JsonObjectBuilder, writes through the typed invoke and
 * returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class GamePackageEvent extends Lambda implements Function1 {
  public final String $gameId;
  public final String $gameName;
  public final String $packageName;

  public final void invoke(@NotNull JsonObjectBuilder json) {
    // Throws on a null builder before writing any key.
    Intrinsics.checkNotNullParameter(json, "$this$json");
    json.put("game_id", this.$gameId);
    json.put("game_name", this.$gameName);
    json.put("package_name", this.$packageName);
  }

  @Override
  public Object invoke(Object arg) {
    this.invoke((JsonObjectBuilder)arg);
    return Unit.INSTANCE;
  }

  public GamePackageEvent(String gameId, String gameName, String packageName) {
    super(1);
    this.$gameId = gameId;
    this.$gameName = gameName;
    this.$packageName = packageName;
  }
}
