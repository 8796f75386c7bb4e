/*
 * Describes a dialog tied to a package: its id, title, content, a list of detection objects, a
 * link hint text, a list of links and a level. Gson fills it from JSON, and Android passes it
 * between components as a Parcelable. Getters turn null strings into empty strings, null lists
 * into fresh empty lists and a null level into "HINT_SKIP". writeToParcel and
 * Creator.createFromParcel share one field order, with each list preceded by a presence flag and a
 * size, so a change on one side must be mirrored on the other. The fields are final, but the lists
 * they hold can still be changed.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.LinkEntity;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class PackageDialogEntity implements Parcelable {

    @SerializedName("_id")
    @Nullable
    private final String _id;

    @SerializedName("title")
    @Nullable
    private final String _title;

    @SerializedName("content")
    @Nullable
    private final String _content;

    /**
     * May be null. Null is distinct from an empty list both in equals and on the parcel, where
     * null is written as a single 0 flag.
     */
    @SerializedName("detection_objects")
    @Nullable
    private final ArrayList<DetectionObjectEntity> _detectionObjects;

    @SerializedName("link_hint_text")
    @Nullable
    private final String _linkHintText;

    @SerializedName("links")
    @Nullable
    private final ArrayList<LinkEntity> _links;

    @SerializedName("level")
    @Nullable
    private final String _level;


    @NotNull
    public final String getContentOrEmpty() {
        return this._content == null ? "" : this._content;
    }

    @NotNull
    public final ArrayList<DetectionObjectEntity> getDetectionObjectsOrEmpty() {
        // A null field yields a new list on every call, so items added to that list are lost. A
        // non-null field is returned as is, so changes to it show up in this entity.
        return this._detectionObjects == null ? new ArrayList<>() : this._detectionObjects;
    }

    @NotNull
    public final String getIdOrEmpty() {
        return this._id == null ? "" : this._id;
    }

    @NotNull
    public final String getLevelOrDefault() {
        // Only a null level gets "HINT_SKIP". Every other value, including an empty string, passes
        // through unchanged.
        return this._level == null ? "HINT_SKIP" : this._level;
    }

    @NotNull
    public final String getLinkHintTextOrEmpty() {
        return this._linkHintText == null ? "" : this._linkHintText;
    }

    @NotNull
    public final ArrayList<LinkEntity> getLinksOrEmpty() {
        // Follows the same rule as getDetectionObjectsOrEmpty: a fresh list for null, the held
        // list otherwise.
        return this._links == null ? new ArrayList<>() : this._links;
    }

    @NotNull
    public final String getTitleOrEmpty() {
        return this._title == null ? "" : this._title;
    }

    public PackageDialogEntity(@Nullable String id, @Nullable String title, @Nullable String content, @Nullable ArrayList<DetectionObjectEntity> detectionObjects, @Nullable String linkHintText, @Nullable ArrayList<LinkEntity> links, @Nullable String level) {
        this._id = id;
        this._title = title;
        this._content = content;
        this._detectionObjects = detectionObjects;
        this._linkHintText = linkHintText;
        this._links = links;
        this._level = level;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public PackageDialogEntity(String id, String title, String content, ArrayList detectionObjects, String linkHintText, ArrayList links, String level, int mask, DefaultConstructorMarker marker) {
        // The no-arg constructor passes mask 127, which is 1+2+4+8+16+32+64 and sets all seven
        // bits, so every field starts null.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : content, (mask & 8) != 0 ? null : detectionObjects, (mask & 16) != 0 ? null : linkHintText, (mask & 32) != 0 ? null : links, (mask & 64) != 0 ? null : level);
    }

    public PackageDialogEntity() {
        this(null, null, null, null, null, null, null, 127, null);
    }

    // Each set bit of mask keeps the current value of the matching field.
    public static PackageDialogEntity copy$default(PackageDialogEntity packageDialogEntity, String id, String title, String content, ArrayList detectionObjects, String linkHintText, ArrayList links, String level, int mask, Object ignored) {
        // Example: mask 65 (bits 1 and 64) keeps the source's id and level and takes the other
        // five fields from the arguments.
        if ((mask & 1) != 0) {
            id = packageDialogEntity._id;
        }
        if ((mask & 2) != 0) {
            title = packageDialogEntity._title;
        }
        if ((mask & 4) != 0) {
            content = packageDialogEntity._content;
        }
        if ((mask & 8) != 0) {
            detectionObjects = packageDialogEntity._detectionObjects;
        }
        if ((mask & 16) != 0) {
            linkHintText = packageDialogEntity._linkHintText;
        }
        if ((mask & 32) != 0) {
            links = packageDialogEntity._links;
        }
        if ((mask & 64) != 0) {
            level = packageDialogEntity._level;
        }
        return packageDialogEntity.copy(id, title, content, detectionObjects, linkHintText, links, level);
    }

    /**
     * component1 to component7 return the raw fields in declaration order for destructuring, with
     * no fallbacks applied.
     */
    public final String component1() {
        return this._id;
    }

    public final String component2() {
        return this._title;
    }

    public final String component3() {
        return this._content;
    }

    public final ArrayList<DetectionObjectEntity> component4() {
        return this._detectionObjects;
    }

    public final String component5() {
        return this._linkHintText;
    }

    public final ArrayList<LinkEntity> component6() {
        return this._links;
    }

    public final String component7() {
        return this._level;
    }

    @NotNull
    public final PackageDialogEntity copy(@Nullable String id, @Nullable String title, @Nullable String content, @Nullable ArrayList<DetectionObjectEntity> detectionObjects, @Nullable String linkHintText, @Nullable ArrayList<LinkEntity> links, @Nullable String level) {
        // The lists are passed by reference, so a copy and its source share the same ArrayList
        // objects.
        return new PackageDialogEntity(id, title, content, detectionObjects, linkHintText, links, level);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackageDialogEntity)) {
            return false;
        }
        PackageDialogEntity packageDialogEntity = (PackageDialogEntity) other;
        // List fields compare through ArrayList.equals, which matches elements pairwise in order.
        // The result therefore depends on how DetectionObjectEntity and LinkEntity define equals.
        return Intrinsics.areEqual(this._id, packageDialogEntity._id) && Intrinsics.areEqual(this._title, packageDialogEntity._title) && Intrinsics.areEqual(this._content, packageDialogEntity._content) && Intrinsics.areEqual(this._detectionObjects, packageDialogEntity._detectionObjects) && Intrinsics.areEqual(this._linkHintText, packageDialogEntity._linkHintText) && Intrinsics.areEqual(this._links, packageDialogEntity._links) && Intrinsics.areEqual(this._level, packageDialogEntity._level);
    }

    @Override
    public int hashCode() {
        String id = this._id;
        // A fully null instance hashes to 0. The list hashes follow their elements, so an entity
        // used as a HashMap key or HashSet member can no longer be found after one of its lists
        // changes.
        int idPart = (id == null ? 0 : id.hashCode()) * 31;
        String title = this._title;
        int titlePart = (idPart + (title == null ? 0 : title.hashCode())) * 31;
        String content = this._content;
        int contentPart = (titlePart + (content == null ? 0 : content.hashCode())) * 31;
        ArrayList<DetectionObjectEntity> detectionObjects = this._detectionObjects;
        int detectionObjectsPart = (contentPart + (detectionObjects == null ? 0 : detectionObjects.hashCode())) * 31;
        String linkHintText = this._linkHintText;
        int linkHintTextPart = (detectionObjectsPart + (linkHintText == null ? 0 : linkHintText.hashCode())) * 31;
        ArrayList<LinkEntity> links = this._links;
        int linksPart = (linkHintTextPart + (links == null ? 0 : links.hashCode())) * 31;
        String level = this._level;
        return linksPart + (level != null ? level.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "PackageDialogEntity(_id=" + this._id + ", _title=" + this._title + ", _content=" + this._content + ", _detectionObjects=" + this._detectionObjects + ", _linkHintText=" + this._linkHintText + ", _links=" + this._links + ", _level=" + this._level + ")";
    }


    @NotNull
    public static final Parcelable.Creator<PackageDialogEntity> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<PackageDialogEntity> {
        @Override
        @NotNull
        public final PackageDialogEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // These reads must follow writeToParcel's order exactly: id, title, content, the
            // detection flag and list, the link hint text, the links flag and list, then the
            // level.
            String id = parcel.readString();
            String title = parcel.readString();
            String content = parcel.readString();
            ArrayList detectionObjects = null;
            // A 0 flag means the list was null. Otherwise the next int is the element count, which
            // also serves as the initial capacity.
            if (parcel.readInt() != 0) {
                int detectionCount = parcel.readInt();
                detectionObjects = new ArrayList(detectionCount);
                for (int index = 0; index != detectionCount; index++) {
                    // Each element was written by its own writeToParcel without a class tag, so it
                    // is rebuilt directly through DetectionObjectEntity.CREATOR.
                    detectionObjects.add(DetectionObjectEntity.CREATOR.createFromParcel(parcel));
                }
            }
            String linkHintText = parcel.readString();
            ArrayList links = null;
            if (parcel.readInt() != 0) {
                int linkCount = parcel.readInt();
                links = new ArrayList(linkCount);
                for (int index = 0; index != linkCount; index++) {
                    // Links were written with writeParcelable, which records their class, so
                    // readParcelable needs a class loader to resolve it. This class's loader is
                    // used.
                    links.add(parcel.readParcelable(PackageDialogEntity.class.getClassLoader()));
                }
            }
            // The level is read inside the constructor call, after both lists, which keeps it last
            // as in writeToParcel.
            return new PackageDialogEntity(id, title, content, detectionObjects, linkHintText, links, parcel.readString());
        }

        @Override
        @NotNull
        public final PackageDialogEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new PackageDialogEntity[size];
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this._id);
        out.writeString(this._title);
        out.writeString(this._content);
        ArrayList<DetectionObjectEntity> detectionObjects = this._detectionObjects;
        // A null list writes only 0. A non-null list writes 1, its size, then each element. An
        // empty list writes 1 and then 0, so it comes back as an empty list rather than null.
        if (detectionObjects == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(detectionObjects.size());
            Iterator<DetectionObjectEntity> detectionIterator = detectionObjects.iterator();
            while (detectionIterator.hasNext()) {
                // The caller's flags are passed through to each element.
                detectionIterator.next().writeToParcel(out, flags);
            }
        }
        out.writeString(this._linkHintText);
        ArrayList<LinkEntity> links = this._links;
        if (links == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(links.size());
            Iterator<LinkEntity> linkIterator = links.iterator();
            while (linkIterator.hasNext()) {
                // writeParcelable prefixes each link with its class name, unlike the detection
                // objects above.
                out.writeParcelable(linkIterator.next(), flags);
            }
        }
        out.writeString(this._level);
    }
}
