package com.gh.gamecenter.entity;

import annotations3.l_2;
import annotations3.m_2;

import zb0.l0_2;
import zb0.w_2;

/**
 * Immutable tracking descriptor. event and key are always passed; value, cancelValue and
 * keyBackValue may be null.
 */
public final class TrackableEntity {
    @l_2
    private final String event;
    @l_2
    private final String key;
    @m_2
    private final String value;
    @m_2
    private final String cancelValue;
    @m_2
    private final String keyBackValue;
    private final boolean logShowEvent;

    public TrackableEntity(@l_2 String event, @l_2 String key, @m_2 String value, @m_2 String cancelValue, @m_2 String keyBackValue, boolean logShowEvent) {
        l0_2.p(event, "event");
        l0_2.p(key, "key");
        this.event = event;
        this.key = key;
        this.value = value;
        this.cancelValue = cancelValue;
        this.keyBackValue = keyBackValue;
        this.logShowEvent = logShowEvent;
    }

    @m_2
    public final String getCancelValue() {
        return cancelValue;
    }

    @l_2
    public final String getEvent() {
        return event;
    }

    @l_2
    public final String getKey() {
        return key;
    }

    @m_2
    public final String getKeyBackValue() {
        return keyBackValue;
    }

    public final boolean isLogShowEvent() {
        return logShowEvent;
    }

    @m_2
    public final String getValue() {
        return value;
    }

    /**
     * Bits 1 and 2 set event and key to "". Bits 4, 8 and 16 set the three values to null. Bit 32
     * makes logShowEvent false. Mask 63 sets all six.
     */
    public /* synthetic */ TrackableEntity(String event, String key, String value, String cancelValue, String keyBackValue, boolean logShowEvent, int mask, w_2 marker) {
        this((mask & 1) != 0 ? "" : event, (mask & 2) != 0 ? "" : key, (mask & 4) != 0 ? null : value, (mask & 8) != 0 ? null : cancelValue, (mask & 16) != 0 ? null : keyBackValue,
                (mask & 32) != 0 ? false : logShowEvent);
    }

    public TrackableEntity() {
        this(null, null, null, null, null, false, 63, null);
    }
}
