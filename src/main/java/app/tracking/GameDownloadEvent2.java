/*
 * Builds the JSON body of a game-download event. The constructor captures six strings describing
 * the game and the download, and invoke(JsonObjectBuilder) writes each under its own key in
 * declaration order. invoke(Object) lets the object serve as a Function1 by casting, delegating
 * and returning Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class GameDownloadEvent2 extends Lambda implements Function1 {
  public final String $gameId;
  public final String $gameName;
  public final String $gameSchemaType;
  public final String $downloadStatus;
  public final String $gameType;
  public final String $downloadType;

  public final void invoke(@NotNull JsonObjectBuilder json) {
    // Fails fast on a null builder before any field is written.
    Intrinsics.checkNotNullParameter(json, "$this$json");
    json.put("game_id", this.$gameId);
    json.put("game_name", this.$gameName);
    json.put("game_schema_type", this.$gameSchemaType);
    json.put("download_status", this.$downloadStatus);
    json.put("game_type", this.$gameType);
    json.put("download_type", this.$downloadType);
  }

  @Override
  public Object invoke(Object arg) {
    this.invoke((JsonObjectBuilder)arg);
    return Unit.INSTANCE;
  }

  public GameDownloadEvent2(String gameId, String gameName, String gameSchemaType, String downloadStatus, String gameType, String downloadType) {
    // Arity 1 for the Lambda base.
    super(1);
    this.$gameId = gameId;
    this.$gameName = gameName;
    this.$gameSchemaType = gameSchemaType;
    this.$downloadStatus = downloadStatus;
    this.$gameType = gameType;
    this.$downloadType = downloadType;
  }
}
