/*
 * Writes a "block_location" record into a JSON builder: a location, the block's id and name, a
 * start time, a type, a total ad load time and an ad block count, then applies EventLogUtils'
 * event builder. Every value comes from the constructor, so invoke does no arithmetic of its own.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "block_location" record that EventLogUtils.logBlockLocationEvent sends: "location", "block_id", "block_name", "start_time", "type", "total_ad_load_time", "ad_block_count", then the shared fields.
 */
public final class BlockLocationEvent extends Lambda implements Function1 {
    public final String $location;
    public final String $blockId;
    public final String $blockName;
    /**
     * Long values such as this and the total ad load time are passed to put as is; their units are
     * whatever the caller supplied.
     */
    public final long $startTime;
    public final String $type;
    public final long $totalAdLoadTime;
    public final int $adBlockCount;

    public BlockLocationEvent(String location, String blockId, String blockName, long startTime, String type, long totalAdLoadTime, int adBlockCount) {
        super(1);
        $location = location;
        $blockId = blockId;
        $blockName = blockName;
        $startTime = startTime;
        $type = type;
        $totalAdLoadTime = totalAdLoadTime;
        $adBlockCount = adBlockCount;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "block_location");
        json.put("location", $location);
        json.put("block_id", $blockId);
        json.put("block_name", $blockName);
        json.put("start_time", $startTime);
        json.put("type", $type);
        json.put("total_ad_load_time", $totalAdLoadTime);
        json.put("ad_block_count", $adBlockCount);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
