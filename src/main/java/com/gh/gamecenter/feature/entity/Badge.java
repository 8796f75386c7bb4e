/*
 * Holds a badge record of name, full icon, small icon and an optional list of BadgeAction items,
 * which Gson fills from JSON (icon and small_icon keys) and Android carries as a Parcelable.
 * writeToParcel writes the three strings, then the list as a presence flag, a size and each action
 * in turn. Creator.createFromParcel reads the same layout back. getDisplayIcon picks the small
 * icon when it is set. Badge defines no equals or hashCode, so two instances compare by identity.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.entity.BadgeAction;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
@SourceDebugExtension({"SMAP\nPersonalEntity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 PersonalEntity.kt\ncom/gh/gamecenter/feature/entity/Badge\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,112:1\n1#2:113\n*E\n"})
public final class Badge implements Parcelable {

    @NotNull
    public static final Parcelable.Creator<Badge> CREATOR = new Creator();

    // Null and empty differ here, and the parcel keeps that difference through its presence flag.
    @Nullable
    private List<BadgeAction> actions;

    @NotNull
    private String name;

    @SerializedName("icon")
    @NotNull
    private String mIcon;

    @SerializedName("small_icon")
    @NotNull
    private String smallIcon;

    public static final class Creator implements Parcelable.Creator<Badge> {
        @Override
        @NotNull
        public final Badge createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String name = parcel.readString();
            String icon = parcel.readString();
            String smallIcon = parcel.readString();
            // actions stays null when the flag is 0. With flag 1 and size 0 the result is an empty
            // list, and BadgeAction.CREATOR rebuilds each element in write order.
            ArrayList actions = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                ArrayList readActions = new ArrayList(size);
                for (int i = 0; i != size; i++) {
                    readActions.add(BadgeAction.CREATOR.createFromParcel(parcel));
                }
                actions = readActions;
            }
            return new Badge(name, icon, smallIcon, actions);
        }

        @Override
        @NotNull
        public final Badge[] newArray(int size) {
            return new Badge[size];
        }
    }

    // The three strings must be non-null; actions may be null and is stored as the same reference
    // that was passed in.
    public Badge(@NotNull String name, @NotNull String mIcon, @NotNull String smallIcon, @Nullable List<BadgeAction> actions) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(mIcon, "mIcon");
        Intrinsics.checkNotNullParameter(smallIcon, "smallIcon");
        this.name = name;
        this.mIcon = mIcon;
        this.smallIcon = smallIcon;
        this.actions = actions;
    }

    public static void placeholder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public final List<BadgeAction> getActions() {
        return this.actions;
    }

    // Falls back to the full icon when no small icon is set.
    @NotNull
    public final String getDisplayIcon() {
        String icon = this.smallIcon;
        // For example, smallIcon "" and mIcon "a.png" returns "a.png"; any non-empty smallIcon,
        // even one of only spaces, is returned as is.
        return icon.length() == 0 ? this.mIcon : icon;
    }

    @NotNull
    public final String getMIcon() {
        return this.mIcon;
    }

    // The badge rows read mIcon as icon.
    @NotNull
    public final String getIcon() {
        return this.mIcon;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getSmallIcon() {
        return this.smallIcon;
    }

    public final void setActions(@Nullable List<BadgeAction> actions) {
        this.actions = actions;
    }

    public final void setMIcon(@NotNull String mIcon) {
        Intrinsics.checkNotNullParameter(mIcon, "<set-?>");
        this.mIcon = mIcon;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setSmallIcon(@NotNull String smallIcon) {
        Intrinsics.checkNotNullParameter(smallIcon, "<set-?>");
        this.smallIcon = smallIcon;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Badge(String name, String mIcon, String smallIcon, List actions, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 cover name, mIcon, smallIcon and actions. For example, mask 8 leaves
        // actions null and keeps the three strings.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? "" : mIcon, (mask & 4) != 0 ? "" : smallIcon, (mask & 8) != 0 ? null : actions);
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.name);
        out.writeString(this.mIcon);
        out.writeString(this.smallIcon);
        List<BadgeAction> actions = this.actions;
        // A null list writes only the 0 flag and returns early, so no size follows.
        if (actions == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        out.writeInt(actions.size());
        for (BadgeAction action : actions) {
            // Each action writes itself with the same flags, and createFromParcel relies on the
            // size to know how many to read back.
            action.writeToParcel(out, flags);
        }
    }

    public Badge() {
        // Mask 15 sets all four bits, giving three empty strings and null actions.
        this(null, null, null, null, 15, null);
    }
}
