/*
 * Destination for analytics events: events with a page and JSON parameters, simple page events,
 * action and label pairs, screen views and target type and id pairs.
 */
package app.lifecycle2;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.NotNull;

public interface AnalyticsSink {
    void trackWithParams(@NotNull String event, @NotNull String page, @NotNull JsonObject parameters);

    void trackSimple(@NotNull String event, @NotNull String page);

    void trackWithAction(@NotNull String action, @NotNull String label);

    void trackScreen(@NotNull String screenName);

    void trackTarget(@NotNull String targetType, @NotNull String targetId);
}
