/*
 * Writes a fixed "location_category" event name and five captured strings into a
 * JsonObjectBuilder, then runs EventLogUtils' event-builder function on the same builder to add
 * the shared fields. Unlike the GameBbsTracker records, this record puts no timestamp; whatever
 * the shared builder adds is all the builder gets beyond these keys.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "location_category" record that EventLogUtils.logLocationCategoryEvent sends: "game_id", "game_name", "location", "game_category", "download_status", then the shared fields.
 */
public final class LocationCategoryEvent extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $location;
    public final String $gameCategory;
    public final String $downloadStatus;

    /**
     * Values are fixed here, and each invoke writes the same five strings, so one instance can
     * fill several builders alike.
     */
    public LocationCategoryEvent(String gameId, String gameName, String location, String gameCategory, String downloadStatus) {
        super(1);
        $gameId = gameId;
        $gameName = gameName;
        $location = location;
        $gameCategory = gameCategory;
        $downloadStatus = downloadStatus;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "location_category");
        json.put("game_id", $gameId);
        json.put("game_name", $gameName);
        json.put("location", $location);
        json.put("game_category", $gameCategory);
        json.put("download_status", $downloadStatus);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
