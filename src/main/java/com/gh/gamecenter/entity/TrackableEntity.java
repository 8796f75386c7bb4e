/*
 * Immutable record of an event name, a key, up to three optional string values and a flag for
 * whether a show event is logged. Every field is final, set once by a constructor and exposed only
 * through getters. event and key are checked for null, while the other three strings may be null.
 */
package com.gh.gamecenter.entity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TrackableEntity {
    @NotNull
    private final String event;
    @NotNull
    private final String key;
    @Nullable
    private final String value;
    @Nullable
    private final String cancelValue;
    @Nullable
    private final String keyBackValue;
    private final boolean logShowEvent;

    public TrackableEntity(@NotNull String event, @NotNull String key, @Nullable String value, @Nullable String cancelValue, @Nullable String keyBackValue, boolean logShowEvent) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(key, "key");
        this.event = event;
        this.key = key;
        this.value = value;
        this.cancelValue = cancelValue;
        this.keyBackValue = keyBackValue;
        this.logShowEvent = logShowEvent;
    }

    @Nullable
    public final String getCancelValue() {
        return cancelValue;
    }

    @NotNull
    public final String getEvent() {
        return event;
    }

    @NotNull
    public final String getKey() {
        return key;
    }

    @Nullable
    public final String getKeyBackValue() {
        return keyBackValue;
    }

    public final boolean isLogShowEvent() {
        return logShowEvent;
    }

    @Nullable
    public final String getValue() {
        return value;
    }

    /**
     * Default-argument constructor: each set bit of mask (1 to 32) replaces the matching parameter
     * with its default. The no-arg constructor passes 63, all six bits, which gives "" for event
     * and key, null for the three values and false for the flag.
     */
    public /* synthetic */ TrackableEntity(String event, String key, String value, String cancelValue, String keyBackValue, boolean logShowEvent, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : event, (mask & 2) != 0 ? "" : key, (mask & 4) != 0 ? null : value, (mask & 8) != 0 ? null : cancelValue, (mask & 16) != 0 ? null : keyBackValue,
                (mask & 32) != 0 ? false : logShowEvent);
    }

    public TrackableEntity() {
        this(null, null, null, null, null, false, 63, null);
    }
}
