package app.analytics;

import json.JsonObjectBuilder;

import functions.l_2;

import za0.m2_2;

import zb0.l0_2;

import zb0.n0_2;

/**
 * Logs "activity_page_view" with an interval and activity id.
 */
public final class ActivityPageViewEvent extends n0_2 implements l_2 {
    public final String $activityId;
    public final int $interval;

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder json) {
        l0_2.p(json, "$this$json");
        json.put("event", "activity_page_view");
        // Interval is an int here, unlike the long in GameCommentDetailViewEvent; no conversion is
        // made.
        json.put("interval", $interval);
        json.put("activity_id", $activityId);
        EventLogUtils.getEventBuilder(EventLogUtils.instance).invoke(json);
    }

    public ActivityPageViewEvent(int interval, String activityId) {
        super(1);
        $interval = interval;
        $activityId = activityId;
    }
}
