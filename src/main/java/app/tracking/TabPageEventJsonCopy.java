/*
 * Captures the same ten tab-page values as TabPageEventJson and writes them into a JSON object
 * builder when invoked. The Object overload casts its argument, forwards it to the typed invoke
 * and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TabPageEventJsonCopy extends Lambda implements Function1 {
    public final String $bottomTab;
    public final String $customPageId;
    public final String $customPageName;
    public final String $gameId;
    public final String $gameName;
    public final String $multiTabId;
    public final String $multiTabName;
    public final int $position;
    public final String $tabContent;
    public final String $text;

    /**
     * The parameters have the same positional order as TabPageEventJson: multiTabId comes before
     * multiTabName, and the int position is fifth.
     */
    public TabPageEventJsonCopy(String text, String bottomTab, String multiTabId, String multiTabName, int position, String tabContent, String customPageId, String customPageName, String gameId, String gameName) {
        super(1);
        this.$text = text;
        this.$bottomTab = bottomTab;
        this.$multiTabId = multiTabId;
        this.$multiTabName = multiTabName;
        this.$position = position;
        this.$tabContent = tabContent;
        this.$customPageId = customPageId;
        this.$customPageName = customPageName;
        this.$gameId = gameId;
        this.$gameName = gameName;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * Produces the same keys, in the same order, as TabPageEventJson.
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("text", this.$text);
        json.put("bottom_tab", this.$bottomTab);
        json.put("several_tab_page_id", this.$multiTabId);
        json.put("several_tab_page_name", this.$multiTabName);
        // position is written even when it is -1; no value is filtered out.
        json.put("position", this.$position);
        json.put("tab_content", this.$tabContent);
        json.put("custom_page_id", this.$customPageId);
        json.put("custom_page_name", this.$customPageName);
        json.put("game_id", this.$gameId);
        json.put("game_name", this.$gameName);
    }
}
