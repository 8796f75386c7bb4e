/*
 * Builds a minimal game JSON body with game_id, game_name and game_type captured at construction;
 * invoke(Object) casts its argument to a JsonObjectBuilder, delegates to the typed invoke and
 * returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class GameInfoEvent extends Lambda implements Function1 {
  public final String $gameId;
  public final String $gameName;
  public final String $gameType;

  public final void invoke(@NotNull JsonObjectBuilder json) {
    Intrinsics.checkNotNullParameter(json, "$this$json");
    json.put("game_id", this.$gameId);
    json.put("game_name", this.$gameName);
    json.put("game_type", this.$gameType);
  }

  @Override
  public Object invoke(Object arg) {
    // A non-builder argument fails with ClassCastException.
    this.invoke((JsonObjectBuilder)arg);
    return Unit.INSTANCE;
  }

  public GameInfoEvent(String gameId, String gameName, String gameType) {
    super(1);
    this.$gameId = gameId;
    this.$gameName = gameName;
    this.$gameType = gameType;
  }
}
