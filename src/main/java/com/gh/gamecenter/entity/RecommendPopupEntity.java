/*
 * Groups the parts of one recommend popup read from JSON: its id, a notice, the package criteria
 * and the popup details. The JSON keys "_id", "package" and "popup" are mapped onto fields, and
 * every field is final and non-null once built.
 */
package com.gh.gamecenter.entity;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecommendPopupEntity {
    @SerializedName("_id")
    @NonNull
    private final String id;
    @NonNull
    private final RecommendNotice notice;
    /**
     * "package" is a Java keyword and cannot be a field name, so the key is mapped to
     * recommendPackage.
     */
    @SerializedName("package")
    @NonNull
    private final RecommendPackage recommendPackage;
    @SerializedName("popup")
    @NonNull
    private final PopupDetail popupDetail;

    // Each set bit in mask replaces the matching argument with its default value.
    public RecommendPopupEntity(String id, RecommendNotice notice, RecommendPackage recommendPackage, PopupDetail popupDetail, int mask, DefaultConstructorMarker marker) {
        // No bit is tested for recommendPackage, so it always passes through as given and must be
        // non-null. Bit 4 of the mask has no effect.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? new RecommendNotice(null, 0, 3, null) : notice, recommendPackage, (mask & 8) != 0 ? new PopupDetail(0, null, null, null, 15, null) : popupDetail);
    }

    @NonNull
    public final String getId() {
        return this.id;
    }

    @NonNull
    public final RecommendNotice getNotice() {
        return this.notice;
    }

    @NonNull
    public final PopupDetail getPopupDetail() {
        return this.popupDetail;
    }

    @NonNull
    public final RecommendPackage getRecommendPackage() {
        return this.recommendPackage;
    }

    /**
     * All four references are checked before any field is assigned, so a null for any of them
     * throws.
     */
    public RecommendPopupEntity(@NonNull String id, @NonNull RecommendNotice notice, @NonNull RecommendPackage recommendPackage, @NonNull PopupDetail popupDetail) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(notice, "notice");
        Intrinsics.checkNotNullParameter(recommendPackage, "recommendPackage");
        Intrinsics.checkNotNullParameter(popupDetail, "popupDetail");
        this.id = id;
        this.notice = notice;
        this.recommendPackage = recommendPackage;
        this.popupDetail = popupDetail;
    }
}
