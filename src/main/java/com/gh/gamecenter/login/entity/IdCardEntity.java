/*
 * Holds a user's identity-card record, with Gson names mapping its JSON keys and plain getters and
 * setters over six fields. It is nested in UserInfoEntity under the id_card key. Instances come
 * either from the full six-argument constructor or from the no-argument one, which passes every
 * field through the mask constructor to take its default.
 */
package com.gh.gamecenter.login.entity;

import com.google.gson.annotations.SerializedName;

import androidx.room.Entity;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Entity
public final class IdCardEntity {
    @Nullable
    private String id;
    @Nullable
    private String name;
    @Nullable
    private Boolean revise;
    @Nullable
    private Boolean minor;
    /**
     * Gson reads and writes this field under the JSON key id_photo, while the other fields use
     * their own names.
     */
    @SerializedName(value = "id_photo")
    @Nullable
    private String idPhoto;
    private int status;

    public IdCardEntity(@Nullable String id, @Nullable String name, @Nullable Boolean revise, @Nullable Boolean minor, @Nullable String idPhoto, int status) {
        this.id = id;
        this.name = name;
        this.revise = revise;
        this.minor = minor;
        this.idPhoto = idPhoto;
        this.status = status;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getIdPhoto() {
        return this.idPhoto;
    }

    @Nullable
    public final Boolean getMinor() {
        return this.minor;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final Boolean getRevise() {
        return this.revise;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setIdPhoto(@Nullable String idPhoto) {
        this.idPhoto = idPhoto;
    }

    public final void setMinor(@Nullable Boolean minor) {
        this.minor = minor;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setRevise(@Nullable Boolean revise) {
        this.revise = revise;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    // Each set bit of mask replaces the matching parameter, lowest bit first, with its default value.
    public IdCardEntity(String id, String name, Boolean revise, Boolean minor, String idPhoto, int status, int mask, DefaultConstructorMarker marker) {
        // Only the two Boolean flags default to FALSE; the strings default to null and status to
        // 0, so a defaulted record reads as not revised and not minor rather than unknown.
        this((mask & 1) != 0 ? null : id,
                (mask & 2) != 0 ? null : name,
                (mask & 4) != 0 ? Boolean.FALSE : revise,
                (mask & 8) != 0 ? Boolean.FALSE : minor,
                (mask & 16) != 0 ? null : idPhoto,
                (mask & 32) != 0 ? 0 : status);
    }

    public IdCardEntity() {
        // Mask 63 is binary 111111, which sets all six bits, so every argument passed here is
        // ignored: id, name and idPhoto become null, revise and minor become FALSE, and status
        // becomes 0.
        this((String)null, (String)null, (Boolean)null, (Boolean)null, (String)null, 0, 63, (DefaultConstructorMarker)null);
    }
}
