/*
 * Collects game details, a button name, link details and a boolean flag, then writes all eight
 * into a JSON object builder when invoked. The Object overload casts its argument and returns
 * Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ButtonNotPromptEventJson extends Lambda implements Function1 {
    public final boolean $isIgnored;
    public final String $linkId;
    public final String $linkText;
    public final String $linkType;
    public final String $buttonName;
    public final String $gameId;
    public final String $gameName;
    public final String $gameType;

    /**
     * The parameter order differs from the field declaration order; callers must pass the boolean
     * fifth, between buttonName and linkText.
     */
    public ButtonNotPromptEventJson(String gameId, String gameName, String gameType, String buttonName, boolean isIgnored, String linkText, String linkType, String linkId) {
        super(1);
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$gameType = gameType;
        this.$buttonName = buttonName;
        this.$isIgnored = isIgnored;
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
        json.put("game_id", this.$gameId);
        json.put("game_name", this.$gameName);
        json.put("game_type", this.$gameType);
        json.put("button_name", this.$buttonName);
        // The field named isIgnored is written under the key "is_not_prompt" as a boolean, not as
        // text.
        json.put("is_not_prompt", this.$isIgnored);
        json.put("link_text", this.$linkText);
        json.put("link_type", this.$linkType);
        json.put("link_id", this.$linkId);
    }
}
