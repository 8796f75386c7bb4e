package app.analytics;

import json.JsonObjectBuilder;

import functions.l_2;

import za0.m2_2;

import zb0.l0_2;

import zb0.n0_2;

public final class GameSelfPlayedTimeClickEvent extends n0_2 implements l_2 {
    /**
     * Carries no state, so one shared instance serves every log call.
     */
    public static final GameSelfPlayedTimeClickEvent INSTANCE = new GameSelfPlayedTimeClickEvent();

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder json) {
        l0_2.p(json, "$this$json");
        // Only the event name is sent; there are no other keys.
        json.put("event", "game_self_played_time_statistics_button_click");
        EventLogUtils.getEventBuilder(EventLogUtils.instance).invoke(json);
    }

    public GameSelfPlayedTimeClickEvent() {
        super(1);
    }
}
