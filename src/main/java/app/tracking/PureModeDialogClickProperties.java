/*
 * Records a click in a game's pure mode dialog as eight properties in a JsonObjectBuilder, working
 * as a one-argument Kotlin function. The generic invoke casts its argument and delegates to the
 * typed invoke. The typed invoke puts the game, button, checked and link fields in declaration
 * order, and Unit is returned.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Properties of the PureModeDialogClick event, one key per value.
 */
public final class PureModeDialogClickProperties extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $gameType;
    public final String $buttonName;
    /**
     * Primitive, so checked is always true or false, whatever the link fields hold.
     */
    public final boolean $checked;
    public final String $linkText;
    public final String $linkType;
    public final String $linkId;

    public PureModeDialogClickProperties(String gameId, String gameName, String gameType, String buttonName, boolean checked, String linkText, String linkType, String linkId) {
        // Arity 1 tells Kotlin callers this is a one-parameter function.
        super(1);
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$gameType = gameType;
        this.$buttonName = buttonName;
        this.$checked = checked;
        this.$linkText = linkText;
        this.$linkType = linkType;
        this.$linkId = linkId;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        // Throws on a null builder, before any property is put.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("game_id", $gameId);
        json.put("game_name", $gameName);
        json.put("game_type", $gameType);
        json.put("button_name", $buttonName);
        json.put("checked", $checked);
        json.put("link_text", $linkText);
        json.put("link_type", $linkType);
        json.put("link_id", $linkId);
    }
}
