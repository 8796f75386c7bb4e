package app.lifecycle2;

import com.google.gson.m_2;

import annotations3.l_2;

/**
 * All methods return void, so callers get no result about delivery.
 */
public interface AnalyticsSink {
    void trackWithParams(@l_2 String event, @l_2 String page, @l_2 m_2 parameters);

    void trackSimple(@l_2 String event, @l_2 String page);

    void trackWithAction(@l_2 String action, @l_2 String label);

    void trackScreen(@l_2 String screenName);

    void trackTarget(@l_2 String targetType, @l_2 String targetId);
}
