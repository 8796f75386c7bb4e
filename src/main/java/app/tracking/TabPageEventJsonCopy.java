package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Same keys and order as TabPageEventJson; edit both together or the two events' data diverge.
 */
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
     * Order is text, bottom tab, multi-tab id, multi-tab name, position, tab content, custom page
     * id, custom page name, game id, game name; nine Strings, so swaps compile.
     */
    public TabPageEventJsonCopy(String str, String str2, String str3, String str4, int i, String str5, String str6, String str7, String str8, String str9) {
        super(1);
        this.$text = str;
        this.$bottomTab = str2;
        this.$multiTabId = str3;
        this.$multiTabName = str4;
        this.$position = i;
        this.$tabContent = str5;
        this.$customPageId = str6;
        this.$customPageName = str7;
        this.$gameId = str8;
        this.$gameName = str9;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("text", this.$text);
        json.put("bottom_tab", this.$bottomTab);
        json.put("several_tab_page_id", this.$multiTabId);
        json.put("several_tab_page_name", this.$multiTabName);
        // Sent unconditionally, even -1, unlike ModuleClickEventJson.
        json.put("position", this.$position);
        json.put("tab_content", this.$tabContent);
        json.put("custom_page_id", this.$customPageId);
        json.put("custom_page_name", this.$customPageName);
        json.put("game_id", this.$gameId);
        json.put("game_name", this.$gameName);
    }
}
