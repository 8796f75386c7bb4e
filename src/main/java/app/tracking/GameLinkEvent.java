/*
 * Builds the JSON body of a game link event: three game fields, then profile and text, then the
 * link's id, text and type, all captured as strings by the constructor. invoke(JsonObjectBuilder)
 * writes them under fixed keys, and invoke(Object) casts, delegates and returns Unit for Function1
 * callers.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class GameLinkEvent extends Lambda implements Function1 {
  public final String $gameId;
  public final String $gameName;
  public final String $gameType;
  public final String $profile;
  public final String $text;
  public final String $linkId;
  public final String $linkText;
  public final String $linkType;

  public final void invoke(@NotNull JsonObjectBuilder json) {
    Intrinsics.checkNotNullParameter(json, "$this$json");
    json.put("game_id", this.$gameId);
    json.put("game_name", this.$gameName);
    json.put("game_type", this.$gameType);
    // Unlike the profile-link variant, this event has no position field.
    json.put("profile", this.$profile);
    json.put("text", this.$text);
    json.put("link_id", this.$linkId);
    json.put("link_text", this.$linkText);
    json.put("link_type", this.$linkType);
  }

  @Override
  public Object invoke(Object arg) {
    // Fails with ClassCastException for anything but a JsonObjectBuilder.
    this.invoke((JsonObjectBuilder)arg);
    return Unit.INSTANCE;
  }

  public GameLinkEvent(String gameId, String gameName, String gameType, String profile, String text, String linkId, String linkText, String linkType) {
    super(1);
    this.$gameId = gameId;
    this.$gameName = gameName;
    this.$gameType = gameType;
    this.$profile = profile;
    this.$text = text;
    this.$linkId = linkId;
    this.$linkText = linkText;
    this.$linkType = linkType;
  }
}
