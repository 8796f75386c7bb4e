/*
 * Captures thirteen values describing an ad request: page, game, module, search text, two
 * positions and an ad group id. It writes them under fixed snake_case keys, next to event
 * "ad_request", into the builder, which then goes to the function from
 * EventLogUtils.INSTANCE.getEventBuilder(). No field is skipped when empty, so every key is
 * present on every invoke.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class AdRequestEvent extends Lambda implements Function1 {
    public final String $adGroupId;
    public final String $currentPageCode;
    public final String $currentPageId;
    public final String $gameId;
    public final String $gameName;
    public final String $moduleId;
    public final String $moduleName;
    public final String $moduleStyle;
    public final String $moduleType;
    public final String $pageLevel;
    /**
     * outerSequence and sequence are the only numeric fields. Both are primitive ints, written
     * exactly as passed.
     */
    public final int $outerSequence;
    public final String $searchContent;
    public final int $sequence;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * Strings are not checked here, and each field's value goes to put unchanged.
     */
    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "ad_request");
        json.put("page_level", $pageLevel);
        json.put("current_page_code", $currentPageCode);
        json.put("current_page_id", $currentPageId);
        json.put("game_name", $gameName);
        json.put("game_id", $gameId);
        json.put("module_type", $moduleType);
        json.put("module_style", $moduleStyle);
        json.put("module_name", $moduleName);
        json.put("module_id", $moduleId);
        json.put("search_content", $searchContent);
        json.put("sequence", $sequence);
        json.put("outer_sequence", $outerSequence);
        json.put("ad_group_id", $adGroupId);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    /**
     * The thirteen parameters mostly share types, so positional callers must keep this order. In
     * particular, sequence comes before outerSequence, and adGroupId comes last.
     */
    public AdRequestEvent(String pageLevel, String currentPageCode, String currentPageId, String gameName, String gameId, String moduleType, String moduleStyle, String moduleName, String moduleId, String searchContent, int sequence, int outerSequence, String adGroupId) {
        super(1);
        $pageLevel = pageLevel;
        $currentPageCode = currentPageCode;
        $currentPageId = currentPageId;
        $gameName = gameName;
        $gameId = gameId;
        $moduleType = moduleType;
        $moduleStyle = moduleStyle;
        $moduleName = moduleName;
        $moduleId = moduleId;
        $searchContent = searchContent;
        $sequence = sequence;
        $outerSequence = outerSequence;
        $adGroupId = adGroupId;
    }
}
