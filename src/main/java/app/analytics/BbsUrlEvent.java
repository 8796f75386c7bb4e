/*
 * Writes "bbs_url" with the bbs id, entrance and url captured at construction into a JSON builder,
 * then passes it to EventLogUtils' event builder; unlike the GameBbsTracker events, no timestamp
 * is put here.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "bbs_url" record that EventLogUtils.logBbsUrlEvent sends: "bbs_id", "entrance", "url", then the shared fields.
 */
public final class BbsUrlEvent extends Lambda implements Function1 {
    public final String $bbsId;
    public final String $entrance;
    public final String $url;

    public BbsUrlEvent(String bbsId, String entrance, String url) {
        super(1);
        $bbsId = bbsId;
        $entrance = entrance;
        $url = url;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    /**
     * The three strings go in exactly as captured, with no null or format check, and the url is
     * not encoded here.
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "bbs_url");
        json.put("bbs_id", $bbsId);
        json.put("entrance", $entrance);
        json.put("url", $url);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
