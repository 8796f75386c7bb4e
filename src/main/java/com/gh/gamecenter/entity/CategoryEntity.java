/*
 * Models a category node that can hold child categories in data, which forms a tree. Each node has
 * an id, an icon, a name and an optional recommend flag; nodes are read from JSON and sent between
 * Android components as a Parcelable. writeToParcel writes a node's fields and then each child in
 * turn, and the Creator reads them back in the same order, rebuilding each child through CREATOR,
 * so the whole tree survives a round trip. selected is set only through setSelected and is left
 * out of the constructors, equals, hashCode, toString, copy and the parcel, so it is false again
 * on any instance built by copy or unparceling.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class CategoryEntity implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<CategoryEntity> CREATOR = new CategoryEntity.Creator();
    /**
     * Filled from the JSON key "_id" and may be null. getId maps null to "", while component1
     * returns the raw value.
     */
    @SerializedName("_id")
    @Nullable
    private String _id;
    @Nullable
    private String icon;
    @Nullable
    private String name;
    @Nullable
    private Boolean recommend;
    /**
     * The child categories, each a full CategoryEntity that may have children of its own.
     */
    @Nullable
    private List<CategoryEntity> data;
    private boolean selected;

    public CategoryEntity(@Nullable String _id, @Nullable String icon, @Nullable String name, @Nullable Boolean recommend, @Nullable List<CategoryEntity> data) {
        this._id = _id;
        this.icon = icon;
        this.name = name;
        this.recommend = recommend;
        this.data = data;
    }

    @Nullable
    public final List<CategoryEntity> getData() {
        return this.data;
    }

    @Nullable
    public final String getIcon() {
        return this.icon;
    }

    @NotNull
    public final String getId() {
        String _id = this._id;
        // Example: a null id from JSON or from a parcel comes back as "", so callers can compare
        // ids without a null check.
        return _id == null ? "" : _id;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final Boolean getRecommend() {
        return this.recommend;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public static void empty() {
    }

    public final void setData(@Nullable List<CategoryEntity> data) {
        this.data = data;
    }

    public final void setIcon(@Nullable String icon) {
        this.icon = icon;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setRecommend(@Nullable Boolean recommend) {
        this.recommend = recommend;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    // Bits of mask mark the arguments that take their default values
    public CategoryEntity(String _id, String icon, String name, Boolean recommend, List data, int mask, DefaultConstructorMarker marker) {
        // icon and name default to "" rather than null, _id and data default to null, and
        // recommend defaults to FALSE. With mask 31 from the no-argument constructor, the result
        // has a null _id, icon "", name "", recommend false and null data.
        this((mask & 1) != 0 ? null : _id, (mask & 2) != 0 ? "" : icon, (mask & 4) == 0 ? name : "", (mask & 8) != 0 ? Boolean.FALSE : recommend, (mask & 16) != 0 ? null : data);
    }

    public CategoryEntity() {
        this(null, null, null, null, null, 31, null);
    }

    public static /* synthetic */ CategoryEntity copy$default(CategoryEntity categoryEntity, String _id, String icon, String name, Boolean recommend, List data, int mask, Object marker) {
        if ((mask & 1) != 0) {
            _id = categoryEntity._id;
        }
        if ((mask & 2) != 0) {
            icon = categoryEntity.icon;
        }
        if ((mask & 4) != 0) {
            name = categoryEntity.name;
        }
        if ((mask & 8) != 0) {
            recommend = categoryEntity.recommend;
        }
        if ((mask & 16) != 0) {
            data = categoryEntity.data;
        }
        return categoryEntity.copy(_id, icon, name, recommend, data);
    }

    @Nullable
    public final String component1() {
        return this._id;
    }

    @Nullable
    public final String component2() {
        return this.icon;
    }

    @Nullable
    public final String component3() {
        return this.name;
    }

    @Nullable
    public final Boolean component4() {
        return this.recommend;
    }

    @Nullable
    public final List<CategoryEntity> component5() {
        return this.data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryEntity)) {
            return false;
        }
        CategoryEntity categoryEntity = (CategoryEntity) obj;
        return Intrinsics.areEqual(this._id, categoryEntity._id) && Intrinsics.areEqual(this.icon, categoryEntity.icon) && Intrinsics.areEqual(this.name, categoryEntity.name) && Intrinsics.areEqual(this.recommend, categoryEntity.recommend) && Intrinsics.areEqual(this.data, categoryEntity.data);
    }

    @NotNull
    public final CategoryEntity copy(@Nullable String _id, @Nullable String icon, @Nullable String name, @Nullable Boolean recommend, @Nullable List<CategoryEntity> data) {
        // Unlike the other entities, copy does no null checks, because every field may be null.
        return new CategoryEntity(_id, icon, name, recommend, data);
    }

    @Override
    public int hashCode() {
        String _id = this._id;
        int hashCode = ((_id == null ? 0 : _id.hashCode()) * 31);
        String icon = this.icon;
        int hashCode2 = (hashCode + (icon == null ? 0 : icon.hashCode())) * 31;
        String name = this.name;
        int hashCode3 = (hashCode2 + (name == null ? 0 : name.hashCode())) * 31;
        Boolean recommend = this.recommend;
        int hashCode4 = (hashCode3 + (recommend == null ? 0 : recommend.hashCode())) * 31;
        List<CategoryEntity> data = this.data;
        // Each null field adds 0. The data list's hash is built from each child's hashCode, so the
        // whole subtree is hashed.
        return hashCode4 + (data != null ? data.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "CategoryEntity(_id=" + this._id + ", icon=" + this.icon + ", name=" + this.name + ", recommend=" + this.recommend + ", data=" + this.data + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this._id);
        parcel.writeString(this.icon);
        parcel.writeString(this.name);
        // A nullable Boolean needs a presence marker: 0 means null, and 1 is followed by 1 or 0
        // for the value, so null, true and false each come back as they were.
        if (this.recommend == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.recommend.booleanValue() ? 1 : 0);
        }
        List<CategoryEntity> data = this.data;
        // The list uses the same marker: 0 for null, or 1 followed by the size and then each
        // child. An empty list writes 1 and then 0, so it comes back as an empty list rather than
        // as null.
        if (data == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(data.size());
        for (CategoryEntity entity : data) {
            // Each child writes its own fields and children before the next sibling, so the
            // nesting of the parcel data follows the tree; a null element in data would throw
            // here.
            entity.writeToParcel(parcel, flags);
        }
    }

    public static final class Creator implements Parcelable.Creator<CategoryEntity> {
        @Override
        @NotNull
        public final CategoryEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            int readInt = parcel.readInt();
            Boolean recommend = null;
            // This mirrors the marker written for recommend: a second int is read only when the
            // first one is non-zero.
            if (readInt != 0) {
                recommend = Boolean.valueOf(parcel.readInt() != 0);
            }
            ArrayList data = null;
            if (parcel.readInt() != 0) {
                // The child count is read before the children, matching the size that
                // writeToParcel wrote.
                int readInt2 = parcel.readInt();

                data = new ArrayList<CategoryEntity>(readInt2);
                for (int i = 0; i != readInt2; i++) {
                    // Each child is read through the same CREATOR, which reads its own marker and
                    // children in turn, so the nesting rebuilds in the order it was written.
                    data.add(CategoryEntity.CREATOR.createFromParcel(parcel));
                }
            }
            return new CategoryEntity(readString, readString2, readString3, recommend, data);
        }

        @Override
        @NotNull
        public final CategoryEntity[] newArray(int size) {
            return new CategoryEntity[size];
        }
    }
}
