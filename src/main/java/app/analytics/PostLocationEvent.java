/*
 * Records an event with caller-chosen name and location plus bbs id and type into a JSON builder,
 * followed by meta and the app tracker's launch id, session id and timestamp. Unlike the
 * fixed-page events here, nothing about the page is hard-coded, so the same class can serve any
 * location string.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.tracker.AppTracker;

public final class PostLocationEvent extends Lambda implements Function1 {
    public final String $event;
    public final String $location;
    public final String $bbsId;
    public final String $bbsType;
    
    public PostLocationEvent(String event, String location, String bbsId, String bbsType) {
        super(1);
        this.$event = event;
        this.$location = location;
        this.$bbsId = bbsId;
        this.$bbsType = bbsType;
    }
    
    // Function1 的通用入口
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(@NotNull JsonObjectBuilder json) {
        // 基础字段
        json.put("event", $event);
        // Location is written as passed in; no default is substituted.
        json.put("location", $location);
        json.put("bbs_id", $bbsId);
        json.put("bbs_type", $bbsType);
        json.put("meta", CommonMeta.build());
        
        // 公共字段
        AppTracker appTracker = AppTracker.INSTANCE;
        json.put("launch_id", appTracker.getLaunchId());
        json.put("session_id", appTracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
