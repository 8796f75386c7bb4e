package com.gh.gamecenter.login.entity;

import iu.c_2;

import o3.u_2;

import annotations3.m_2;

import zb0.w_2;

/**
 * Mutable holder for an identity-card record. revise and minor are nullable Booleans, so null,
 * FALSE and TRUE are three distinct states.
 */
@u_2
public final class IdCardEntity {
    @m_2
    private String id;
    @m_2
    private String name;
    @m_2
    private Boolean revise;
    @m_2
    private Boolean minor;
    @c_2(value = "id_photo")
    @m_2
    private String idPhoto;
    /**
     * Primitive, so it is never null; it is 0 when unset.
     */
    private int status;

    public IdCardEntity(@m_2 String id, @m_2 String name, @m_2 Boolean revise, @m_2 Boolean minor, @m_2 String idPhoto, int status) {
        this.id = id;
        this.name = name;
        this.revise = revise;
        this.minor = minor;
        this.idPhoto = idPhoto;
        this.status = status;
    }

    @m_2
    public final String getId() {
        return this.id;
    }

    @m_2
    public final String getIdPhoto() {
        return this.idPhoto;
    }

    @m_2
    public final Boolean getMinor() {
        return this.minor;
    }

    @m_2
    public final String getName() {
        return this.name;
    }

    @m_2
    public final Boolean getRevise() {
        return this.revise;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setId(@m_2 String id) {
        this.id = id;
    }

    public final void setIdPhoto(@m_2 String idPhoto) {
        this.idPhoto = idPhoto;
    }

    public final void setMinor(@m_2 Boolean minor) {
        this.minor = minor;
    }

    public final void setName(@m_2 String name) {
        this.name = name;
    }

    public final void setRevise(@m_2 Boolean revise) {
        this.revise = revise;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    // Each set bit of mask replaces the matching parameter, lowest bit first, with its default value.
    public IdCardEntity(String id, String name, Boolean revise, Boolean minor, String idPhoto, int status, int mask, w_2 marker) {
        // revise and minor default to Boolean.FALSE, not null. For example, mask 6 yields name
        // null and revise FALSE.
        this((mask & 1) != 0 ? null : id,
                (mask & 2) != 0 ? null : name,
                (mask & 4) != 0 ? Boolean.FALSE : revise,
                (mask & 8) != 0 ? Boolean.FALSE : minor,
                (mask & 16) != 0 ? null : idPhoto,
                (mask & 32) != 0 ? 0 : status);
    }

    /**
     * Mask 63 sets all six bits, so every passed value is replaced: three nulls, two FALSE, status
     * 0.
     */
    public IdCardEntity() {
        this((String)null, (String)null, (Boolean)null, (Boolean)null, (String)null, 0, 63, (w_2)null);
    }
}
