/*
 * Captures fifteen ad-click values at construction and later copies them into a JSON object
 * builder under fixed snake_case keys. The caller decides when the event body is filled by
 * choosing when to invoke it. The untyped invoke(Object) is the Function1 entry point: it casts
 * its argument, forwards to the typed invoke and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdClickEventJson extends Lambda implements Function1 {
    public final String $adId;
    public final String $buttonType;
    public final String $clickGameId;
    public final String $clickGameName;
    public final String $gameColumnId;
    public final String $gameColumnName;
    public final String $gameCollectId;
    public final String $gameCollectTitle;
    public final String $gameName;
    public final String $linkId;
    public final String $linkText;
    public final String $linkType;
    public final String $moduleType;
    public final String $sceneId;
    public final String $text;

    public AdClickEventJson(String adId, String gameName, String moduleType, String text, String sceneId, String gameCollectTitle, String gameCollectId, String gameColumnName, String gameColumnId, String buttonType, String linkType, String linkId, String linkText, String clickGameId, String clickGameName) {
        // Arity 1 tells Lambda that this function takes exactly one argument, the builder.
        super(1);
        this.$adId = adId;
        this.$gameName = gameName;
        this.$moduleType = moduleType;
        this.$text = text;
        this.$sceneId = sceneId;
        this.$gameCollectTitle = gameCollectTitle;
        this.$gameCollectId = gameCollectId;
        this.$gameColumnName = gameColumnName;
        this.$gameColumnId = gameColumnId;
        this.$buttonType = buttonType;
        this.$linkType = linkType;
        this.$linkId = linkId;
        this.$linkText = linkText;
        this.$clickGameId = clickGameId;
        this.$clickGameName = clickGameName;
    }

    /**
     * An argument that is not a JsonObjectBuilder fails here with ClassCastException, before any
     * key is written.
     */
    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * Keys are written in the same order as the constructor parameters. Each value is passed as
     * given, with no null check or default here, so an absent value is handled entirely by
     * JsonObjectBuilder.put.
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("ad_id", this.$adId);
        json.put("game_name", this.$gameName);
        json.put("module_type", this.$moduleType);
        json.put("text", this.$text);
        json.put("scene_id", this.$sceneId);
        json.put("game_collect_title", this.$gameCollectTitle);
        json.put("game_collect_id", this.$gameCollectId);
        json.put("game_column_name", this.$gameColumnName);
        json.put("game_column_id", this.$gameColumnId);
        json.put("button_type", this.$buttonType);
        json.put("link_type", this.$linkType);
        json.put("link_id", this.$linkId);
        json.put("link_text", this.$linkText);
        json.put("click_game_id", this.$clickGameId);
        json.put("click_game_name", this.$clickGameName);
    }
}
