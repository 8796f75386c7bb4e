/*
 * Writes "tab_game_test" with tab_name, game_category, game_test_start_type and an
 * is_download_start flag into a JsonObjectBuilder, then lets EventLogUtils' event builder add the
 * shared fields to the same builder; no timestamp is set here.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "tab_game_test" record that EventLogUtils.logTabGameTestEvent sends: "tab_name", "game_category", "game_test_start_type", "is_download_start", then the shared fields.
 */
public final class TabGameTestEvent extends Lambda implements Function1 {
    public final String $tabName;
    public final String $gameCategory;
    public final String $gameTestStartType;
    /**
     * A primitive boolean, so the key always holds true or false.
     */
    public final boolean $isDownloadStart;

    /**
     * Three Strings come before the flag, and swapping the strings still compiles but mislabels
     * them.
     */
    public TabGameTestEvent(String tabName, String gameCategory, String gameTestStartType, boolean isDownloadStart) {
        super(1);
        $tabName = tabName;
        $gameCategory = gameCategory;
        $gameTestStartType = gameTestStartType;
        $isDownloadStart = isDownloadStart;
    }

    @Override
    public Object invoke(Object o) {
        // Arguments that are not builders throw ClassCastException.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "tab_game_test");
        json.put("tab_name", $tabName);
        json.put("game_category", $gameCategory);
        json.put("game_test_start_type", $gameTestStartType);
        json.put("is_download_start", $isDownloadStart);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
