/*
 * Kotlin function object of arity one that writes a recommendation link's context into a JSON
 * object builder. The context covers location, recommend type, text, tab placement, custom page,
 * link, game and button type. Position is a boxed Integer with three outcomes: null is written as
 * null, -1 is omitted, and anything else is written. The untyped invoke casts, forwards and
 * returns Unit.
 */
package app.tracking;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecommendLinkParams extends Lambda implements Function1 {
    public final String $location;
    public final String $recommendType;
    public final String $text;
    public final String $bottomTab;
    public final String $multiTabName;
    public final String $multiTabId;
    /**
     * A boxed Integer, unlike the primitive int used for position elsewhere, so callers can pass
     * null.
     */
    public final Integer $position;
    public final String $tabContent;
    public final String $customPageName;
    public final String $customPageId;
    public final String $linkText;
    public final String $linkType;
    public final String $linkId;
    public final String $gameId;
    public final String $gameName;
    public final String $buttonType;

    /**
     * A null builder throws before the first put.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("location", $location);
        jsonObjectBuilder.put("recommend_type", $recommendType);
        jsonObjectBuilder.put("text", $text);
        jsonObjectBuilder.put("bottom_tab", $bottomTab);
        jsonObjectBuilder.put("several_tab_page_name", $multiTabName);
        jsonObjectBuilder.put("several_tab_page_id", $multiTabId);
        // The null test must come first. Comparing a null Integer with -1 would unbox it and throw
        // NullPointerException, and the short-circuit prevents that. Example: null puts a null
        // position, 5 puts 5, and -1 puts nothing.
        if (this.$position == null || $position != -1) {
            jsonObjectBuilder.put("position", $position);
        }
        jsonObjectBuilder.put("tab_content", $tabContent);
        jsonObjectBuilder.put("custom_page_name", $customPageName);
        jsonObjectBuilder.put("custom_page_id", $customPageId);
        jsonObjectBuilder.put("link_text", $linkText);
        jsonObjectBuilder.put("link_type", $linkType);
        jsonObjectBuilder.put("link_id", $linkId);
        jsonObjectBuilder.put("game_id", $gameId);
        jsonObjectBuilder.put("game_name", $gameName);
        jsonObjectBuilder.put("button_type", $buttonType);
    }

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return Unit.INSTANCE;
    }

    /**
     * Sixteen parameters, all Strings except position, so their order alone maps values to keys.
     * This order differs from the order used in PageTabLinkParams.
     */
    public RecommendLinkParams(String location, String recommendType, String text, String bottomTab, String multiTabName, String multiTabId, Integer position, String tabContent, String customPageName, String customPageId, String linkText, String linkType, String linkId, String gameId, String gameName, String buttonType) {
        super(1);
        this.$location = location;
        this.$recommendType = recommendType;
        this.$text = text;
        this.$bottomTab = bottomTab;
        this.$multiTabName = multiTabName;
        this.$multiTabId = multiTabId;
        this.$position = position;
        this.$tabContent = tabContent;
        this.$customPageName = customPageName;
        this.$customPageId = customPageId;
        this.$linkText = linkText;
        this.$linkType = linkType;
        this.$linkId = linkId;
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$buttonType = buttonType;
    }
}
