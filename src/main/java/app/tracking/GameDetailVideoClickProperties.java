/*
 * Records a game detail video click as eleven properties in a JsonObjectBuilder, working as a
 * one-argument Kotlin function. The generic invoke casts its argument and delegates to the typed
 * invoke. The typed invoke puts each value under its key in declaration order, and Unit is
 * returned. Source page, playback mode and tab are all fixed at construction.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Properties of the GameDetailVideoClick event, one key per value.
 */
public final class GameDetailVideoClickProperties extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $gameType;
    public final String $lastPageId;
    public final String $lastPageName;
    public final String $action;
    public final String $playType;
    /**
     * Primitive, so auto_play is always true or false.
     */
    public final boolean $autoPlay;
    /**
     * Primitive int, so position has no null case; a caller without a position still has to pass a
     * number.
     */
    public final int $position;
    public final String $tabName;
    /**
     * A String, so play_length goes in as the given text, not as a number.
     */
    public final String $playLength;

    public GameDetailVideoClickProperties(String gameId, String gameName, String gameType, String lastPageId, String lastPageName, String action, String playType, boolean autoPlay, int position, String tabName, String playLength) {
        super(1);
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$gameType = gameType;
        this.$lastPageId = lastPageId;
        this.$lastPageName = lastPageName;
        this.$action = action;
        this.$playType = playType;
        this.$autoPlay = autoPlay;
        this.$position = position;
        this.$tabName = tabName;
        this.$playLength = playLength;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        // Throws on a null builder before any put.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("game_id", $gameId);
        json.put("game_name", $gameName);
        json.put("game_type", $gameType);
        json.put("last_page_id", $lastPageId);
        json.put("last_page_name", $lastPageName);
        json.put("action", $action);
        json.put("play_type", $playType);
        json.put("auto_play", $autoPlay);
        json.put("position", $position);
        json.put("tab_name", $tabName);
        json.put("play_length", $playLength);
    }
}
