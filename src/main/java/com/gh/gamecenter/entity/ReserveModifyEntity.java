/*
 * Wraps an optional sms_config object from JSON and never hands out null for it.
 */
package com.gh.gamecenter.entity;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReserveModifyEntity {
    @SerializedName("sms_config")
    @Nullable
    private final ReserveReminderEntity.SmsConfig _smsConfig;

    public ReserveModifyEntity() {
        // Mask 1 replaces the argument with null, so the getter falls back to its default.
        this(null, 1, null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ReserveModifyEntity(ReserveReminderEntity.SmsConfig smsConfig, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : smsConfig);
    }

    @NonNull
    public final ReserveReminderEntity.SmsConfig getSmsConfig() {
        ReserveReminderEntity.SmsConfig smsConfig = this._smsConfig;
        // When the stored config is null, a new default SmsConfig is built on every call, so
        // changes made to the returned object are not kept between calls.
        return smsConfig == null ? new ReserveReminderEntity.SmsConfig(null, null, null, null, 15, null) : smsConfig;
    }

    public ReserveModifyEntity(@Nullable ReserveReminderEntity.SmsConfig smsConfig) {
        this._smsConfig = smsConfig;
    }
}
