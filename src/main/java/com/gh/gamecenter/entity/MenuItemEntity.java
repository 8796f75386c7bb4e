/*
 * Describes one menu entry: its text, two int icon values for the normal and disabled states, and
 * whether it is enabled. It has no setters, so it is fixed after construction. It is Parcelable so
 * it can be passed between Android components, writing and reading its fields in one matching
 * order. The shorter constructors fill in defaults of disabled icon 0 and enabled true.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;

@Parcelize
public final class MenuItemEntity implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<MenuItemEntity> CREATOR = new Creator();
    @NotNull
    private final String text;
    private final int normalIcon;
    private final int disableIcon;
    private final boolean isEnable;

    public MenuItemEntity(@NotNull String text, int normalIcon, int disableIcon, boolean isEnable) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.normalIcon = normalIcon;
        this.disableIcon = disableIcon;
        this.isEnable = isEnable;
    }

    /**
     * Builds an enabled entry whose disableIcon is 0.
     */
    public MenuItemEntity(@NotNull String text, int normalIcon) {
        this(text, normalIcon, 0, true);
    }

    // Bits of mask select which arguments fall back to their defaults
    public MenuItemEntity(String text, int normalIcon, int disableIcon, boolean isEnable, int mask, DefaultConstructorMarker marker) {
        // Example: the no-arg constructor passes mask 15, so text becomes "", both icons become 0,
        // and isEnable becomes true even though false was passed.
        this((mask & 1) != 0 ? "" : text, (mask & 2) != 0 ? 0 : normalIcon, (mask & 4) != 0 ? 0 : disableIcon, (mask & 8) != 0 ? true : isEnable);
    }

    public final int getDisableIcon() {
        return this.disableIcon;
    }

    public final int getNormalIcon() {
        return this.normalIcon;
    }

    @NotNull
    public final String getText() {
        return this.text;
    }

    public final boolean isEnable() {
        return this.isEnable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.text);
        out.writeInt(this.normalIcon);
        out.writeInt(this.disableIcon);
        // The flag travels as the int 1 or 0, and createFromParcel maps any nonzero int back to
        // true.
        out.writeInt(this.isEnable ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<MenuItemEntity> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final MenuItemEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the text, the normal icon, the disabled icon and then the flag, matching the
            // order writeToParcel uses.
            return new MenuItemEntity(parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final MenuItemEntity[] newArray(int size) {
            return new MenuItemEntity[size];
        }
    }

    public MenuItemEntity() {
        this(null, 0, 0, false, 15, null);
    }
}
