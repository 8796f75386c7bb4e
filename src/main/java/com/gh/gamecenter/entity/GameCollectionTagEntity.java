/*
 * Holds one tag category (an id and name read from the JSON keys "_id" and "name", plus a list of
 * TagInfoEntity) and lets it be written into an Android Parcel. writeToParcel lays out the id, the
 * name, the tag count and then each tag, and Creator.createFromParcel reads the same values back
 * in exactly that order, handing each tag to TagInfoEntity.CREATOR. copy, copy$default and the
 * componentN accessors build or take apart instances, while equals and hashCode compare all three
 * fields so that instances with equal values count as the same.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class GameCollectionTagEntity implements Parcelable {

    /**
     * Android finds this static field by the name CREATOR when it rebuilds instances from a
     * Parcel.
     */
    @NotNull
    public static final Parcelable.Creator<GameCollectionTagEntity> CREATOR = new Creator();

    @SerializedName("_id")
    @NotNull
    private final String categoryId;

    @SerializedName("name")
    @NotNull
    private final String categoryName;

    /**
     * With no SerializedName here, Gson matches the JSON key "tags" by the field name.
     */
    @NotNull
    private final List<TagInfoEntity> tags;

    public GameCollectionTagEntity() {
        // Mask 7 sets bits 1, 2 and 4, so all three arguments are replaced: id and name become
        // empty strings and tags a new empty ArrayList, and the nulls passed here never reach the
        // fields.
        this(null, null, null, 7, null);
    }

    public GameCollectionTagEntity(@NotNull String categoryId, @NotNull String categoryName, @NotNull List<TagInfoEntity> tags) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.tags = tags;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public GameCollectionTagEntity(String categoryId, String categoryName, List tags, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : categoryId, (mask & 2) != 0 ? "" : categoryName, (mask & 4) != 0 ? new ArrayList() : tags);
    }

    /**
     * A set bit keeps the instance's current value instead of the argument. With mask 4, for
     * example, the result takes the given id and name but reuses the very same tags list object,
     * so changes to that list show in both instances.
     */
    public static GameCollectionTagEntity copy$default(GameCollectionTagEntity entity, String categoryId, String categoryName, List tags, int mask, Object marker) {
        if ((mask & 1) != 0) {
            categoryId = entity.categoryId;
        }
        if ((mask & 2) != 0) {
            categoryName = entity.categoryName;
        }
        if ((mask & 4) != 0) {
            tags = entity.tags;
        }
        return entity.copy(categoryId, categoryName, tags);
    }

    @NotNull
    public final String component1() {
        return this.categoryId;
    }

    @NotNull
    public final String component2() {
        return this.categoryName;
    }

    @NotNull
    public final List<TagInfoEntity> component3() {
        return this.tags;
    }

    @NotNull
    public final GameCollectionTagEntity copy(@NotNull String categoryId, @NotNull String categoryName, @NotNull List<TagInfoEntity> tags) {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(tags, "tags");
        return new GameCollectionTagEntity(categoryId, categoryName, tags);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameCollectionTagEntity)) {
            return false;
        }
        GameCollectionTagEntity entity = (GameCollectionTagEntity) other;
        // Intrinsics.areEqual compares with equals and tolerates null; tags are compared with
        // List.equals, so both the order and each element must match.
        return Intrinsics.areEqual(this.categoryId, entity.categoryId) && Intrinsics.areEqual(this.categoryName, entity.categoryName) && Intrinsics.areEqual(this.tags, entity.tags);
    }

    @NotNull
    public final String getCategoryId() {
        return this.categoryId;
    }

    @NotNull
    public final String getCategoryName() {
        return this.categoryName;
    }

    @NotNull
    public final List<TagInfoEntity> getTags() {
        return this.tags;
    }

    @Override
    public int hashCode() {
        // Mixes the three field hashes with factor 31 over the same fields as equals. For empty id
        // and name and an empty list this gives ((0*31)+0)*31+1 = 1, since an empty string hashes
        // to 0 and an empty list to 1.
        return (((this.categoryId.hashCode() * 31) + this.categoryName.hashCode()) * 31) + this.tags.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "GameCollectionTagEntity(categoryId=" + this.categoryId + ", categoryName=" + this.categoryName + ", tags=" + this.tags + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.categoryId);
        out.writeString(this.categoryName);
        List<TagInfoEntity> tagList = this.tags;
        // The size goes first so the reader knows how many tag records follow; a list of 2 tags
        // writes 2 and then two tag records.
        out.writeInt(tagList.size());
        Iterator<TagInfoEntity> iterator = tagList.iterator();
        while (iterator.hasNext()) {
            // Each tag writes its fields straight into the same parcel, so TagInfoEntity's write
            // and read must stay in step, or everything after the first tag is misread.
            iterator.next().writeToParcel(out, flags);
        }
    }

    public static final class Creator implements Parcelable.Creator<GameCollectionTagEntity> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final GameCollectionTagEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String categoryId = parcel.readString();
            String categoryName = parcel.readString();
            int readInt = parcel.readInt();
            // The list is sized to the count just read, and the loop consumes exactly that many
            // tag records; a count of 0 yields an empty list and reads nothing more.
            ArrayList tagList = new ArrayList(readInt);
            int index = 0;
            while (index != readInt) {
                tagList.add(TagInfoEntity.CREATOR.createFromParcel(parcel));
                index++;
            }
            return new GameCollectionTagEntity(categoryId, categoryName, tagList);
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final GameCollectionTagEntity[] newArray(int size) {
            return new GameCollectionTagEntity[size];
        }
    }
}
