/*
 * Builds the tracking properties of a game list collection inside a tab page as a one-argument
 * Kotlin function over a JsonObjectBuilder. The generic invoke casts its argument and delegates to
 * the typed invoke. The typed invoke puts twelve fixed fields, then every entry of $otherParams,
 * and Unit is returned. Several output keys differ from the field names, so anyone reading the
 * output should go by the put calls, not the fields.
 */
package app.tracking;

import java.util.HashMap;
import java.util.Map;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Game list collection and tab page fields; each otherParams entry is put under its own key after them.
 */
public final class GameListCollectionJson extends Lambda implements Function1 {
    public final String $location;
    public final String $gameListCollectionId;
    public final String $gameListCollectionName;
    public final String $text;
    public final String $bottomTab;
    public final String $multiTabId;
    public final String $multiTabName;
    /**
     * Written under the generic key position, not under a several_tab name like the tab id and tab
     * name.
     */
    public final int $multiTabPosition;
    public final String $tabContent;
    public final String $customPageId;
    public final String $customPageName;
    public final String $gameCollectPattern;
    /**
     * Must not be null: the typed invoke calls entrySet() on it without a check. A null map
     * therefore throws only after the twelve fixed keys are already put.
     */
    public final HashMap<String, Object> $otherParams;

    public GameListCollectionJson(String location, String gameListCollectionId, String gameListCollectionName, String text, String bottomTab, String multiTabId, String multiTabName, int multiTabPosition, String tabContent, String customPageId, String customPageName, String gameCollectPattern, HashMap<String, Object> otherParams) {
        super(1);
        this.$location = location;
        this.$gameListCollectionId = gameListCollectionId;
        this.$gameListCollectionName = gameListCollectionName;
        this.$text = text;
        this.$bottomTab = bottomTab;
        this.$multiTabId = multiTabId;
        this.$multiTabName = multiTabName;
        this.$multiTabPosition = multiTabPosition;
        this.$tabContent = tabContent;
        this.$customPageId = customPageId;
        this.$customPageName = customPageName;
        this.$gameCollectPattern = gameCollectPattern;
        this.$otherParams = otherParams;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("location", $location);
        json.put("game_list_collection_id", $gameListCollectionId);
        json.put("game_list_collection_name", $gameListCollectionName);
        json.put("text", $text);
        json.put("bottom_tab", $bottomTab);
        json.put("several_tab_page_id", $multiTabId);
        json.put("several_tab_page_name", $multiTabName);
        json.put("position", $multiTabPosition);
        json.put("tab_content", $tabContent);
        json.put("custom_page_id", $customPageId);
        json.put("custom_page_name", $customPageName);
        json.put("game_collect_pattern", $gameCollectPattern);
        // Extra entries follow the fixed keys in HashMap iteration order, which is unspecified; an
        // empty map adds nothing.
        for (Map.Entry<String, Object> entry : $otherParams.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
    }
}
