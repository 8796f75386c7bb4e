/*
 * Writes "block_entrance" with the entrance and block name captured at construction into a JSON
 * builder, then hands it to EventLogUtils' event builder; no timestamp is added here.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "block_entrance" record that EventLogUtils.logBlockEntranceEvent sends: "entrance", "block_name", then the shared fields.
 */
public final class BlockEntranceEvent extends Lambda implements Function1 {
    public final String $entrance;
    public final String $blockName;

    public BlockEntranceEvent(String entrance, String blockName) {
        super(1);
        $entrance = entrance;
        $blockName = blockName;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    /**
     * The event's own keys are put before EventLogUtils' builder runs on the same object.
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "block_entrance");
        json.put("entrance", $entrance);
        json.put("block_name", $blockName);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
