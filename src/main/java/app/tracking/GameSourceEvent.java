/*
 * Builds the JSON body of a game source event from a game id and name, an action string and a
 * backup-APK flag, all captured by the constructor; invoke(Object) casts, delegates and returns
 * Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class GameSourceEvent extends Lambda implements Function1 {
  public final String $gameId;
  public final String $gameName;
  public final String $action;
  public final boolean $isBackupApk;

  public final void invoke(@NotNull JsonObjectBuilder json) {
    Intrinsics.checkNotNullParameter(json, "$this$json");
    json.put("game_id", this.$gameId);
    json.put("game_name", this.$gameName);
    json.put("action", this.$action);
    // The boolean itself is not written. source_link gets one of two fixed labels: the first when
    // isBackupApk is true, the second when it is false.
    json.put("source_link", this.$isBackupApk ? "非合作方" : "APK包");
  }

  @Override
  public Object invoke(Object arg) {
    this.invoke((JsonObjectBuilder)arg);
    return Unit.INSTANCE;
  }

  public GameSourceEvent(String gameId, String gameName, String action, boolean isBackupApk) {
    super(1);
    this.$gameId = gameId;
    this.$gameName = gameName;
    this.$action = action;
    this.$isBackupApk = isBackupApk;
  }
}
