/*
 * Captures twenty module-click values and writes them into a JSON object builder when invoked. The
 * values cover the scene, the location, the tabs, the position, the custom page, the module
 * pattern, the linked content, the search text, the button, the link, the ad and the game. Every
 * string is written unconditionally, and only the position key can be omitted. The Object overload
 * casts its argument and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModuleClickEventJson extends Lambda implements Function1 {
    public final String $adId;
    public final String $bottomTab;
    public final String $buttonType;
    public final String $customPageId;
    public final String $customPageName;
    public final String $gameName;
    public final String $linkContentId;
    public final String $linkContentName;
    public final String $linkId;
    public final String $linkText;
    public final String $linkType;
    public final String $location;
    public final String $modulePattern;
    public final int $position;
    public final String $searchContent;
    public final String $sceneId;
    public final String $tabContent;
    public final String $text;
    public final String $multiTabName;
    public final String $multiTabId;

    /**
     * The argument order is long and positional. The int position is sixth, and adId and gameName
     * come last, so swapping two adjacent Strings compiles but mislabels the data.
     */
    public ModuleClickEventJson(String sceneId, String location, String bottomTab, String multiTabName, String multiTabId, int position, String tabContent, String customPageName, String customPageId, String modulePattern, String linkContentName, String linkContentId, String searchContent, String text, String buttonType, String linkType, String linkId, String linkText, String adId, String gameName) {
        super(1);
        this.$sceneId = sceneId;
        this.$location = location;
        this.$bottomTab = bottomTab;
        this.$multiTabName = multiTabName;
        this.$multiTabId = multiTabId;
        this.$position = position;
        this.$tabContent = tabContent;
        this.$customPageName = customPageName;
        this.$customPageId = customPageId;
        this.$modulePattern = modulePattern;
        this.$linkContentName = linkContentName;
        this.$linkContentId = linkContentId;
        this.$searchContent = searchContent;
        this.$text = text;
        this.$buttonType = buttonType;
        this.$linkType = linkType;
        this.$linkId = linkId;
        this.$linkText = linkText;
        this.$adId = adId;
        this.$gameName = gameName;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("scene_id", this.$sceneId);
        json.put("location", this.$location);
        json.put("bottom_tab", this.$bottomTab);
        // Several names change on the way out: multiTabName and multiTabId become
        // "several_tab_page_name" and "several_tab_page_id".
        json.put("several_tab_page_name", this.$multiTabName);
        json.put("several_tab_page_id", this.$multiTabId);
        // For example, a position of 0 is written as 0, while -1 leaves "position" out of the
        // object entirely.
        int position = this.$position;
        // -1 means no position, so the key is left out
        if (position != -1) {
            json.put("position", position);
        }
        json.put("tab_content", this.$tabContent);
        json.put("custom_page_name", this.$customPageName);
        json.put("custom_page_id", this.$customPageId);
        // modulePattern is sent under the key "column_pattern", not under a key derived from its
        // field name.
        json.put("column_pattern", this.$modulePattern);
        json.put("link_content_name", this.$linkContentName);
        json.put("link_content_id", this.$linkContentId);
        json.put("search_content", this.$searchContent);
        json.put("text", this.$text);
        json.put("button_type", this.$buttonType);
        json.put("link_type", this.$linkType);
        json.put("link_id", this.$linkId);
        json.put("link_text", this.$linkText);
        json.put("ad_id", this.$adId);
        json.put("game_name", this.$gameName);
    }
}
