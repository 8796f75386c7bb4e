package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Writes eleven keys with their types unchanged, so "is_full_screen" is a boolean, "sequence" an
 * int and "play_length" a string.
 */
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
     * Order is game id, name, type, last page id, last page name, action, play type, full-screen
     * flag, sequence, tab name, play length; the Strings around the flag and int are easy to swap.
     */
    public GamePlayEventJson(String str, String str2, String str3, String str4, String str5, String str6, String str7, boolean z, int i, String str8, String str9) {
        super(1);
        this.$gameId = str;
        this.$gameName = str2;
        this.$gameType = str3;
        this.$lastPageId = str4;
        this.$lastPageName = str5;
        this.$action = str6;
        this.$playType = str7;
        this.$isFullScreen = z;
        this.$sequence = i;
        this.$tabName = str8;
        this.$playLength = str9;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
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
        json.put("is_full_screen", this.$isFullScreen);
        json.put("sequence", this.$sequence);
        json.put("tab_name", this.$tabName);
        json.put("play_length", this.$playLength);
    }
}
