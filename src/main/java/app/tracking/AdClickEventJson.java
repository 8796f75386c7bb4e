package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Writes fifteen string keys, in the same order the constructor takes them.
 */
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

    /**
     * Fifteen Strings in a row, so a misplaced argument compiles and lands under the wrong key.
     * Order is ad id, game name, module type, text, scene id, collect title, collect id, column
     * name, column id, button type, link type, link id, link text, click game id, click game name.
     */
    public AdClickEventJson(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13, String str14, String str15) {
        super(1);
        this.$adId = str;
        this.$gameName = str2;
        this.$moduleType = str3;
        this.$text = str4;
        this.$sceneId = str5;
        this.$gameCollectTitle = str6;
        this.$gameCollectId = str7;
        this.$gameColumnName = str8;
        this.$gameColumnId = str9;
        this.$buttonType = str10;
        this.$linkType = str11;
        this.$linkId = str12;
        this.$linkText = str13;
        this.$clickGameId = str14;
        this.$clickGameName = str15;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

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
