/*
 * Records a timeline click on the game test home page: the action, type, time value and position
 * captured at construction are written into a JsonObjectBuilder, which then passes through
 * EventLogUtils' shared event builder.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

/**
 * 开测首页时间轴点击统计
 */
public final class GameTestTimelineClickEvent extends Lambda implements Function1 {
    public final String $action;
    public final int $sequence;
    public final long $time;
    public final String $type;

    public GameTestTimelineClickEvent(String action, String type, long time, int sequence) {
        super(1);
        this.$action = action;
        this.$type = type;
        this.$time = time;
        this.$sequence = sequence;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        jsonObjectBuilder.put("event", "game_test_home_timeline_click");
        jsonObjectBuilder.put("action", this.$action);
        jsonObjectBuilder.put("type", this.$type);
        // The field named time is sent under the key game_test_start, so anything reading the
        // payload looks for that key, not time.
        jsonObjectBuilder.put("game_test_start", this.$time);
        jsonObjectBuilder.put("sequence", this.$sequence);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
