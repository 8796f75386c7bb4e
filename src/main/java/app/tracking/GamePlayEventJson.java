/*
 * Gathers eleven game-play values, covering the game, the previous page, the action, the play
 * type, the screen mode, the sequence, the tab and the play length. It writes them into a JSON
 * object builder when invoked. The Object overload casts its argument and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GamePlayEventJson extends Lambda implements Function1 {
    public final String $action;
    public final boolean $isFullScreen;
    public final String $lastPageId;
    public final String $lastPageName;
    public final String $playLength;
    public final String $playType;
    public final int $sequence;
    public final String $tabName;
    public final String $gameId;
    public final String $gameName;
    public final String $gameType;

    /**
     * The parameter order matters: the boolean is eighth and the int is ninth, and the two are not
     * interchangeable with the neighbouring String parameters.
     */
    public GamePlayEventJson(String gameId, String gameName, String gameType, String lastPageId, String lastPageName, String action, String playType, boolean isFullScreen, int sequence, String tabName, String playLength) {
        super(1);
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$gameType = gameType;
        this.$lastPageId = lastPageId;
        this.$lastPageName = lastPageName;
        this.$action = action;
        this.$playType = playType;
        this.$isFullScreen = isFullScreen;
        this.$sequence = sequence;
        this.$tabName = tabName;
        this.$playLength = playLength;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("game_id", this.$gameId);
        json.put("game_name", this.$gameName);
        json.put("game_type", this.$gameType);
        json.put("last_page_id", this.$lastPageId);
        json.put("last_page_name", this.$lastPageName);
        json.put("action", this.$action);
        json.put("play_type", this.$playType);
        // The boolean and int fields keep their own types, so "is_full_screen" and "sequence" are
        // not sent as strings.
        json.put("is_full_screen", this.$isFullScreen);
        json.put("sequence", this.$sequence);
        json.put("tab_name", this.$tabName);
        // playLength is already a String, so it is written as text exactly as the caller formatted
        // it.
        json.put("play_length", this.$playLength);
    }
}
