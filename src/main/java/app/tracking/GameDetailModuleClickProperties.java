/*
 * Writes the thirteen module-click values of a game detail page into a JsonObjectBuilder as a
 * one-argument Kotlin function. The generic invoke casts its argument to JsonObjectBuilder, and
 * the typed invoke puts each value under its snake_case key in declaration order before Unit is
 * returned. Game, module, sub-module and link data travel together, so the constructor takes all
 * thirteen arguments in that order.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Properties of the GameDetailModuleClick event, one key per value.
 */
public final class GameDetailModuleClickProperties extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $gameType;
    public final String $moduleType;
    public final String $moduleName;
    public final String $moduleStyle;
    /**
     * Boxed Integer, so a module without a sequence can pass null; the typed invoke hands it to
     * put as the boxed value rather than unboxing it.
     */
    public final Integer $moduleSequence;
    public final String $subModuleName;
    /**
     * Like $moduleSequence, this is nullable and reaches put as the boxed value.
     */
    public final Integer $subModuleSequence;
    public final String $linkType;
    public final String $linkId;
    public final String $linkText;
    public final String $text;

    public GameDetailModuleClickProperties(String gameId, String gameName, String gameType, String moduleType, String moduleName, String moduleStyle, Integer moduleSequence, String subModuleName, Integer subModuleSequence, String linkType, String linkId, String linkText, String text) {
        super(1);
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$gameType = gameType;
        this.$moduleType = moduleType;
        this.$moduleName = moduleName;
        this.$moduleStyle = moduleStyle;
        this.$moduleSequence = moduleSequence;
        this.$subModuleName = subModuleName;
        this.$subModuleSequence = subModuleSequence;
        this.$linkType = linkType;
        this.$linkId = linkId;
        this.$linkText = linkText;
        this.$text = text;
    }

    /**
     * Kotlin callers reach this through Function1; an argument that is not a JsonObjectBuilder
     * fails the cast.
     */
    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * $text goes under the plain key text, separate from link_text.
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("game_id", $gameId);
        json.put("game_name", $gameName);
        json.put("game_type", $gameType);
        json.put("module_type", $moduleType);
        json.put("module_name", $moduleName);
        json.put("module_style", $moduleStyle);
        json.put("module_sequence", $moduleSequence);
        json.put("sub_module_name", $subModuleName);
        json.put("sub_module_sequence", $subModuleSequence);
        json.put("link_type", $linkType);
        json.put("link_id", $linkId);
        json.put("link_text", $linkText);
        json.put("text", $text);
    }
}
