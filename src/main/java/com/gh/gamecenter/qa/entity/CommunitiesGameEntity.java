/*
 * Holds one game entry read from JSON by Gson, with `_id` and `ori_icon` keys mapped onto
 * differently named fields. Accessors pass values straight through, except `getRawIconIfExisted`,
 * which chooses which icon to show, and `setRelation`, which rejects null.
 */
package com.gh.gamecenter.qa.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CommunitiesGameEntity {
    @SerializedName("_id")
    private String id;
    private String icon;
    @SerializedName("ori_icon")
    private String rawIcon;
    @SerializedName("icon_subscript")
    private String iconSubscript;
    private String name;
    private ArrayList<String> relation;

    public CommunitiesGameEntity() {
        // Starting with an empty list means an instance built without relation data returns an
        // empty list rather than null.
        this.relation = new ArrayList<>();
    }

    public final String getIcon() {
        return icon;
    }

    public final String getIconSubscript() {
        return iconSubscript;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getRawIcon() {
        return rawIcon;
    }

    // Falls back to the regular icon, then to an empty string
    public final String getRawIconIfExisted() {
        String iconIfExisted = this.rawIcon;
        // Only null triggers the fallback, so an empty `rawIcon` is returned as is; with `rawIcon`
        // null and `icon` "a.png" the result is "a.png".
        if (iconIfExisted == null) {
            iconIfExisted = this.icon;
            if (iconIfExisted == null) {
                return "";
            }
        }
        return iconIfExisted;
    }

    public final ArrayList<String> getRelation() {
        return relation;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setIconSubscript(String iconSubscript) {
        this.iconSubscript = iconSubscript;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setRawIcon(String rawIcon) {
        this.rawIcon = rawIcon;
    }

    public final void setRelation(ArrayList<String> relation) {
        // Throws if given null, so this setter cannot make the list null.
        Intrinsics.checkNotNullParameter(relation, "<set-?>");
        this.relation = relation;
    }
}
