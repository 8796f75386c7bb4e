/*
 * Holds a text, a list of package names and a list of integers that Gson fills from JSON by the
 * serialized names, and moves them between Android components as a Parcel. writeToParcel and
 * Creator.createFromParcel must stay in step. The order is the text, then the string list, then a
 * presence flag for the integer list followed by its size and values. The ...OrEmpty getters turn
 * null fields into empty values. Only the integer list can be replaced after construction, through
 * its setter.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DetectionObjectEntity implements Parcelable {

    @NotNull
    public static final Parcelable.Creator<DetectionObjectEntity> CREATOR = new Creator();

    /**
     * Rebuilds an entity by reading fields in exactly the order writeToParcel wrote them, so a
     * change to one side must be mirrored on the other.
     */
    public static final class Creator implements Parcelable.Creator<DetectionObjectEntity> {
        @NotNull
        @Override
        public final DetectionObjectEntity createFromParcel(@NotNull final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            final String text = parcel.readString();
            final ArrayList<String> packages = parcel.createStringArrayList();
            ArrayList<Integer> assignDownload;
            // A zero flag means the list was written as null
            if (parcel.readInt() == 0) {
                assignDownload = null;
            } else {
                // The size comes before the values, so a list [3, 7] arrives as flag 1, size 2,
                // then 3 and 7, and the loop stops after two reads.
                final int size = parcel.readInt();
                assignDownload = new ArrayList<Integer>(size);
                for (int i = 0; i != size; i++) {
                    assignDownload.add(parcel.readInt());
                }
            }
            return new DetectionObjectEntity(text, packages, assignDownload);
        }


        @NotNull
        @Override
        public final DetectionObjectEntity[] newArray(final int size) {
            return new DetectionObjectEntity[size];
        }
    }

    @SerializedName("text")
    @Nullable
    private final String _text;

    @SerializedName("packages")
    @Nullable
    private final ArrayList<String> _packages;

    @SerializedName("assign_download")
    @Nullable
    private ArrayList<Integer> _assignDownload;

    public DetectionObjectEntity(@Nullable final String _text,
                                 @Nullable final ArrayList<String> _packages,
                                 @Nullable final ArrayList<Integer> _assignDownload) {
        this._text = _text;
        this._packages = _packages;
        this._assignDownload = _assignDownload;
    }

    // Each set bit of n2 replaces the matching argument with its default
    public DetectionObjectEntity(final String _text, final ArrayList _packages,
                                 final ArrayList _assignDownload, final int mask, final DefaultConstructorMarker marker) {
        // Bit 0x1 is the text, 0x2 the packages and 0x4 the integer list, so mask 0x5 makes the
        // text and the integer list null while the packages argument is kept.
        this(((mask & 0x1) != 0x0) ? null : _text, ((mask & 0x2) != 0x0) ? null : _packages, ((mask & 0x4) != 0x0) ? null : _assignDownload);

    }

    public DetectionObjectEntity() {
        // Mask 0x7 sets all three bits, so every field of the no-argument instance starts as null.
        this(null, null, null, 0x7, null);
    }

    @NotNull
    public final DetectionObjectEntity copy(@Nullable final String _text,
                                            @Nullable final ArrayList<String> _packages,
                                            @Nullable final ArrayList<Integer> _assignDownload) {
        return new DetectionObjectEntity(_text, _packages, _assignDownload);

    }

    // Each set bit of n2 keeps the current value instead of the matching argument
    public static DetectionObjectEntity copy$default(final DetectionObjectEntity detectionObjectEntity, final String _text, final ArrayList _packages, final ArrayList _assignDownload, final int mask, final Object marker) {
        // With mask 0x2 this keeps the current packages list and takes the text and the integer
        // list from the arguments. The list objects are passed on by reference, so the copy and
        // this entity share them.
        return detectionObjectEntity.copy(((mask & 0x1) != 0x0) ? detectionObjectEntity._text : _text, ((mask & 0x2) != 0x0) ? detectionObjectEntity._packages : _packages, ((mask & 0x4) != 0x0) ? detectionObjectEntity._assignDownload : _assignDownload);

    }

    @Override
    public int describeContents() {
        return 0x0;
    }

    @Override
    @NotNull
    public String toString() {
        return "DetectionObjectEntity(_text=" + this._text + ", _packages=" + this._packages + ", _assignDownload=" + this._assignDownload + ')';
    }

    public final String getText() {
        return this._text;
    }

    @NotNull
    public final String getTextOrEmpty() {
        final String text = this._text;
        return (text == null) ? "" : text;

    }

    public final ArrayList<String> getPackages() {
        return this._packages;
    }

    @NotNull
    public final ArrayList<String> getPackagesOrEmpty() {
        final ArrayList<String> packages = this._packages;
        // While the field is null, each call returns a new empty list, so items added to it are
        // not stored in the entity. A non-null field is returned as the same list object the
        // entity holds.
        return (packages == null) ? new ArrayList<String>() : packages;

    }

    public final ArrayList<Integer> getAssignDownload() {
        return this._assignDownload;
    }

    @NotNull
    public final ArrayList<Integer> getAssignDownloadOrEmpty() {
        final ArrayList<Integer> assignDownload = this._assignDownload;
        return (assignDownload == null) ? new ArrayList<Integer>() : assignDownload;

    }

    public final void setAssignDownload(@NotNull final ArrayList<Integer> assignDownload) {
        // A null value fails here with an exception, so once the list has been set it cannot go
        // back to null through this setter.
        Intrinsics.checkNotNullParameter(assignDownload, "value");
        this._assignDownload = assignDownload;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DetectionObjectEntity)) {
            return false;
        }
        final DetectionObjectEntity detectionObjectEntity = (DetectionObjectEntity) o;
        // Intrinsics.areEqual treats two nulls as equal, and the lists are compared by their
        // equals, element by element.
        return Intrinsics.areEqual(this._text, detectionObjectEntity._text)
                && Intrinsics.areEqual(this._packages, detectionObjectEntity._packages)
                && Intrinsics.areEqual(this._assignDownload, detectionObjectEntity._assignDownload);

    }

    @Override
    public int hashCode() {
        // A null field adds 0, so an entity with all three fields null hashes to 0. Each partial
        // sum is multiplied by 31 before the next field is added, so which field holds a value
        // changes the result.
        return (((this._text == null) ? 0 : this._text.hashCode()) * 31 + ((this._packages == null) ? 0 : this._packages.hashCode())) * 31 + ((this._assignDownload == null) ? 0 : this._assignDownload.hashCode());

    }

    @Override
    public void writeToParcel(@NotNull final Parcel parcel, final int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this._text);
        // writeStringList records a null list itself, so no flag goes before it, unlike the
        // integer list below.
        parcel.writeStringList(this._packages);
        final ArrayList<Integer> assignDownload = this._assignDownload;
        if (assignDownload == null) {
            parcel.writeInt(0x0);
        } else {
            parcel.writeInt(0x1);
            parcel.writeInt(assignDownload.size());
            for (final int intValue : assignDownload) {
                parcel.writeInt(intValue);
            }
        }
    }
}
