/*
 * Holds one permission entry: a name, a list of detail strings and an optional list of title/intro
 * pairs, and sends it between Android components as a Parcel. writeToParcel writes the name, then
 * the string list, then a 0/1 presence flag and, when the flag is 1, the item count followed by
 * each PermissionDetail's title and intro. Creator.createFromParcel reads that same sequence in
 * the same order, so any change to one side must be made to the other. The no-argument constructor
 * goes through the mask constructor and yields an empty name and two empty lists.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class Permission implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild Permission objects from a
     * Parcel.
     */
    @NotNull
    public static final Parcelable.Creator<Permission> CREATOR = new Permission.Creator();

    @NotNull
    private String name;

    @NotNull
    private List<String> details;

    /**
     * Null and empty are kept apart when parceling: null writes only the flag 0, while an empty
     * list writes flag 1 and size 0.
     */
    @Nullable
    private List<PermissionDetail> detail;

    /**
     * A null name or details fails the Kotlin check and throws before any field is set; detail is
     * stored as given, null included.
     */
    public Permission(@NotNull String name, @NotNull List<String> details, @Nullable List<PermissionDetail> detail) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(details, "details");
        this.name = name;
        this.details = details;
        this.detail = detail;
    }

    @Parcelize
    public static final class PermissionDetail implements Parcelable {
        /**
         * Fixed after construction, while intro can still be replaced through setIntro.
         */
        @Nullable
        private final String title;

        @Nullable
        private String intro;

        @NotNull
        public static final Parcelable.Creator<PermissionDetail> CREATOR = new PermissionDetail.Creator();

        public PermissionDetail(@Nullable String title, @Nullable String intro) {
            this.title = title;
            this.intro = intro;
        }

        @Nullable
        public final String getTitle() {
            return title;
        }

        @Nullable
        public final String getIntro() {
            return intro;
        }

        public final void setIntro(@Nullable String intro) {
            this.intro = intro;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.title);
            out.writeString(this.intro);
        }

        public static final class Creator implements Parcelable.Creator<PermissionDetail> {
            @Override
            @NotNull
            public final PermissionDetail createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new PermissionDetail(
                        parcel.readString(),
                        parcel.readString()
                );
            }

            @Override
            @NotNull
            public final PermissionDetail[] newArray(int size) {
                return new PermissionDetail[size];
            }
        }
    }

    @Nullable
    public final List<PermissionDetail> getDetail() {
        return this.detail;
    }

    @NotNull
    public final List<String> getDetails() {
        return this.details;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final void setDetail(@Nullable List<PermissionDetail> detail) {
        this.detail = detail;
    }

    public final void setDetails(@NotNull List<String> details) {
        Intrinsics.checkNotNullParameter(details, "<set-?>");
        this.details = details;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public Permission(String name, List details, List detail, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 (bits 1 and 4) gives name "" and a new empty detail list, and keeps the
        // given details; the marker is not read.
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? new ArrayList() : details, (mask & 4) != 0 ? new ArrayList() : detail);
    }

    public Permission() {
        // Mask 7 sets all three bits, so the null arguments are all replaced; detail starts as an
        // empty list, not null.
        this(null, null, null, 7, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.name);
        out.writeStringList(this.details);
        List<PermissionDetail> detail = this.detail;
        // A leading flag tells whether the detail list is present.
        if (detail == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The count lets the reader size its list and know how many two-string items to
            // consume.
            out.writeInt(detail.size());
            for (PermissionDetail item : detail) {
                // Items go inline with no type tag or null marker, so every element must be
                // non-null and the reader must use PermissionDetail.CREATOR.
                item.writeToParcel(out, flags);
            }
        }
    }

    public static final class Creator implements Parcelable.Creator<Permission> {
        @Override
        @NotNull
        public final Permission createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The name must have been written non-null; a null read here fails the constructor's
            // check.
            String name = parcel.readString();
            ArrayList<String> details = parcel.createStringArrayList();
            ArrayList detail;
            // Example: flag 1, size 2 and then four strings give a two-item list; flag 0 gives
            // null and nothing more is read.
            if (parcel.readInt() == 0) {
                detail = null;
            } else {
                int size = parcel.readInt();
                detail = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    detail.add(PermissionDetail.CREATOR.createFromParcel(parcel));
                }
            }
            return new Permission(name, details, detail);
        }

        @Override
        @NotNull
        public final Permission[] newArray(int size) {
            return new Permission[size];
        }
    }
}
