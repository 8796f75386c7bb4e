/*
 * Records "home_page_pull_refresh" with an integer count_num, then forwards the builder to the
 * shared event builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class HomePagePullRefreshEvent extends Lambda implements Function1 {
    /**
     * A primitive int, so it is always written as a number, including 0.
     */
    public final int $countNum;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * The count is written after the event name and before the builder is handed on.
     */
    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "home_page_pull_refresh");
        json.put("count_num", $countNum);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    public HomePagePullRefreshEvent(int countNum) {
        super(1);
        $countNum = countNum;
    }
}
