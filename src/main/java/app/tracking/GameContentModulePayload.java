/*
 * Builds the properties for an interaction with a content module on a game page. The thirteen
 * values cover the game, the module and its sub-module, two sequence numbers, a link and the
 * game's status. The constructor stores each argument in a same-named field, and invoke copies
 * every field into the JSON object builder under a snake_case key. Apart from the builder's own
 * null check, nothing is derived or checked.
 */
package app.tracking;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GameContentModulePayload extends Lambda implements Function1 {
    public final String $contentType;
    public final String $gameId;
    public final String $gameName;
    public final String $gameStatus;
    public final String $gameType;
    public final String $linkId;
    public final String $linkText;
    public final String $linkType;
    public final String $moduleName;
    public final String $moduleType;
    /**
     * This is a boxed Integer, unlike the primitive int position fields in other payloads, so a
     * caller may pass null here.
     */
    public final Integer $sequence;
    public final String $subModuleName;
    public final Integer $supSequence;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("game_id", $gameId);
        jsonObjectBuilder.put("game_name", $gameName);
        jsonObjectBuilder.put("game_type", $gameType);
        jsonObjectBuilder.put("content_type", $contentType);
        jsonObjectBuilder.put("module_type", $moduleType);
        jsonObjectBuilder.put("module_name", $moduleName);
        jsonObjectBuilder.put("sequence", $sequence);
        jsonObjectBuilder.put("sub_module_name", $subModuleName);
        // sup_sequence comes from supSequence, which is also a nullable Integer; it is written
        // right after sub_module_name.
        jsonObjectBuilder.put("sup_sequence", $supSequence);
        jsonObjectBuilder.put("link_type", $linkType);
        jsonObjectBuilder.put("link_id", $linkId);
        jsonObjectBuilder.put("link_text", $linkText);
        jsonObjectBuilder.put("game_status", $gameStatus);
    }

    /**
     * Thirteen parameters share only two types, so a pair of swapped arguments still compiles;
     * callers must follow this exact order.
     */
    public GameContentModulePayload(String gameId, String gameName, String gameType, String contentType, String moduleType, String moduleName, Integer sequence, String subModuleName, Integer supSequence, String linkType, String linkId, String linkText, String gameStatus) {
        super(1);
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$gameType = gameType;
        this.$contentType = contentType;
        this.$moduleType = moduleType;
        this.$moduleName = moduleName;
        this.$sequence = sequence;
        this.$subModuleName = subModuleName;
        this.$supSequence = supSequence;
        this.$linkType = linkType;
        this.$linkId = linkId;
        this.$linkText = linkText;
        this.$gameStatus = gameStatus;
    }
}
