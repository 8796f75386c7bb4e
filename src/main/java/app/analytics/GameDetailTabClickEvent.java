/*
 * Records a click on a game detail tab. On invoke it writes the game id, game type and bbs id
 * under "game_detail_tab_click" and stamps the current time in seconds, then applies
 * GameBbsTracker's shared fields to the same builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "game_detail_tab_click" record that GameBbsTracker.trackGameBbsEvent sends: "game_id", "game_type", "bbs_id", then the shared fields.
 */
public final class GameDetailTabClickEvent extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameType;
    public final String $bbsId;

    public GameDetailTabClickEvent(String gameId, String gameType, String bbsId) {
        super(1);
        $gameId = gameId;
        $gameType = gameType;
        $bbsId = bbsId;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "game_detail_tab_click");
        json.put("game_id", $gameId);
        json.put("game_type", $gameType);
        json.put("bbs_id", $bbsId);
        // Seconds, truncated, e.g. 5,000,750 ms gives 5,000; read at invoke time, not at
        // construction.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
