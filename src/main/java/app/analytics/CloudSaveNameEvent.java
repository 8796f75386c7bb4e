/*
 * Writes "cloud_save_name" with a game id and name, a cloud save id and name and a VIP flag into a
 * JSON builder, then applies EventLogUtils' event builder. The values are fixed at construction
 * and written in constructor order; no timestamp is added in this class.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "cloud_save_name" record that EventLogUtils.logCloudSaveNameEvent sends: "game_id", "game_name", "cloud_save_id", "cloud_save_name", "is_vip", then the shared fields.
 */
public final class CloudSaveNameEvent extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $cloudSaveId;
    public final String $cloudSaveName;
    /**
     * Primitive flag, so unlike the four strings it can never be null when written.
     */
    public final boolean $isVip;

    public CloudSaveNameEvent(String gameId, String gameName, String cloudSaveId, String cloudSaveName, boolean isVip) {
        super(1);
        $gameId = gameId;
        $gameName = gameName;
        $cloudSaveId = cloudSaveId;
        $cloudSaveName = cloudSaveName;
        $isVip = isVip;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "cloud_save_name");
        json.put("game_id", $gameId);
        json.put("game_name", $gameName);
        json.put("cloud_save_id", $cloudSaveId);
        json.put("cloud_save_name", $cloudSaveName);
        json.put("is_vip", $isVip);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
