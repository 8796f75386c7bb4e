/*
 * Writes the event name for a jump from the discover page to the games library into a
 * JsonObjectBuilder, then runs EventLogUtils' shared event builder on the same object.
 */
package app.analytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

/**
 * 发现页跳转游戏库统计
 */
public final class DiscoverJumpLibraryEvent extends Lambda implements Function1 {
    public static final DiscoverJumpLibraryEvent INSTANCE = new DiscoverJumpLibraryEvent();

    public DiscoverJumpLibraryEvent() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        jsonObjectBuilder.put("event", "discover_page_jump_games_libraries");
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
