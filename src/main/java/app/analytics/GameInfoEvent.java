package app.analytics;

import json.JsonObjectBuilder;

import functions.l_2;

import za0.m2_2;

import zb0.l0_2;

import zb0.n0_2;

/**
 * The "event" name comes from the caller, so this one class can log any event that carries a game
 * id and name.
 */
public final class GameInfoEvent extends n0_2 implements l_2 {
    public final String $event;
    public final String $gameId;
    public final String $gameName;

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder json) {
        l0_2.p(json, "$this$json");
        // Whatever string is passed becomes the event name; nothing checks it.
        json.put("event", $event);
        json.put("game_id", $gameId);
        json.put("game_name", $gameName);
        EventLogUtils.getEventBuilder(EventLogUtils.instance).invoke(json);
    }

    public GameInfoEvent(String event, String gameId, String gameName) {
        super(1);
        $event = event;
        $gameId = gameId;
        $gameName = gameName;
    }
}
