/*
 * Carries one help article (id, title, type, content, helpId and recommendType), which Gson reads
 * from JSON and which Android components pass to each other as a Parcelable. writeToParcel and
 * Creator.createFromParcel must agree on field order, because the parcel holds six strings with no
 * names. type and recommendType can change after creation through their setters; the other four
 * fields are fixed. equals, hashCode, toString and copy cover all six fields.
 */
package com.gh.gamecenter.feedback.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Parcelize
public final class HelpEntity implements Parcelable {
    /**
     * Android's parceling looks up this public static field by the name CREATOR to rebuild
     * instances, so its name and type must stay as they are.
     */
    @NotNull
    public static final Parcelable.Creator<HelpEntity> CREATOR = new Creator();
    @SerializedName("_id")
    @NotNull
    private final String id;
    @NotNull
    private final String content;
    /**
     * Gson accepts either "title" or "index_title" for this field and writes it as "title".
     */
    @SerializedName(alternate = {"index_title"}, value = "title")
    @NotNull
    private final String title;
    @NotNull
    private String type;
    @SerializedName("help_id")
    @NotNull
    private final String helpId;
    @SerializedName("recommend_type")
    @NotNull
    private String recommendType;

    public static final class Creator implements Parcelable.Creator<HelpEntity> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final HelpEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the six strings in the order id, title, type, content, helpId, recommendType.
            // This matches both the constructor parameters and the write order in writeToParcel;
            // reordering either side would put values into the wrong fields. A null string here
            // would make the constructor's checks throw.
            return new HelpEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final HelpEntity[] newArray(int size) {
            // Returns an array of nulls of the given size for the parcel framework to fill.
            return new HelpEntity[size];
        }
    }

    public HelpEntity() {
        // 63 sets all six bits (1+2+4+8+16+32), so each field starts as "".
        this(null, null, null, null, null, null, 63, null);
    }

    // Each set bit in mask keeps the entity's current value for that argument
    public static HelpEntity copy$default(HelpEntity helpEntity, String id, String title, String type, String content, String helpId, String recommendType, int mask, Object marker) {
        if ((mask & 1) != 0) {
            id = helpEntity.id;
        }
        if ((mask & 2) != 0) {
            title = helpEntity.title;
        }
        if ((mask & 4) != 0) {
            type = helpEntity.type;
        }
        if ((mask & 8) != 0) {
            content = helpEntity.content;
        }
        if ((mask & 16) != 0) {
            helpId = helpEntity.helpId;
        }
        if ((mask & 32) != 0) {
            recommendType = helpEntity.recommendType;
        }
        // The argument order follows the constructor, not the field declaration order, in which
        // content comes before title.
        return helpEntity.copy(id, title, type, content, helpId, recommendType);
    }

    @NotNull
    public final String component1() {
        return this.id;
    }

    @NotNull
    public final String component2() {
        return this.title;
    }

    @NotNull
    public final String component3() {
        return this.type;
    }

    @NotNull
    public final String component4() {
        return this.content;
    }

    @NotNull
    public final String component5() {
        return this.helpId;
    }

    @NotNull
    public final String component6() {
        return this.recommendType;
    }

    @NotNull
    public final HelpEntity copy(@NotNull String id, @NotNull String title, @NotNull String type, @NotNull String content, @NotNull String helpId, @NotNull String recommendType) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(helpId, "helpId");
        Intrinsics.checkNotNullParameter(recommendType, "recommendType");
        return new HelpEntity(id, title, type, content, helpId, recommendType);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // 0 tells the parcel framework that this object holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HelpEntity)) {
            return false;
        }
        HelpEntity helpEntity = (HelpEntity) obj;
        if (!Intrinsics.areEqual(this.id, helpEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, helpEntity.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, helpEntity.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, helpEntity.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.helpId, helpEntity.helpId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recommendType, helpEntity.recommendType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // type and recommendType are mutable, so setType or setRecommendType changes this hash. An
        // instance used as a hash key must not be changed while it is stored. With all six fields
        // set to "", the result is 0.
        return (((((((((this.id.hashCode() * 31) + this.title.hashCode()) * 31) + this.type.hashCode()) * 31) + this.content.hashCode()) * 31) + this.helpId.hashCode()) * 31) + this.recommendType.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        String id = this.id;
        String title = this.title;
        String type = this.type;
        String content = this.content;
        String helpId = this.helpId;
        String recommendType = this.recommendType;
        return "HelpEntity(id=" + id + ", title=" + title + ", type=" + type + ", content=" + content + ", helpId=" + helpId + ", recommendType=" + recommendType + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Writes in the same order that createFromParcel reads. Any new field must be added at the
        // same position on both sides.
        parcel.writeString(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.type);
        parcel.writeString(this.content);
        parcel.writeString(this.helpId);
        parcel.writeString(this.recommendType);
    }

    public HelpEntity(@NotNull String id, @NotNull String title, @NotNull String type, @NotNull String content, @NotNull String helpId, @NotNull String recommendType) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(helpId, "helpId");
        Intrinsics.checkNotNullParameter(recommendType, "recommendType");
        this.id = id;
        this.title = title;
        this.type = type;
        this.content = content;
        this.helpId = helpId;
        this.recommendType = recommendType;
    }

    // Each set bit in mask replaces that argument with its default value
    public HelpEntity(String id, String title, String type, String content, String helpId, String recommendType, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) sets id and type to "" and keeps title, content,
        // helpId and recommendType as passed.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : type, (mask & 8) != 0 ? "" : content, (mask & 16) != 0 ? "" : helpId, (mask & 32) != 0 ? "" : recommendType);
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    @NotNull
    public final String getHelpId() {
        return this.helpId;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getRecommendType() {
        return this.recommendType;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final void setRecommendType(@NotNull String recommendType) {
        // The check rejects null, keeping the non-null rule that the constructor establishes.
        Intrinsics.checkNotNullParameter(recommendType, "<set-?>");
        this.recommendType = recommendType;
    }

    public final void setType(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }
}
