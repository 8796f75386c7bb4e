/*
 * Holds an id, three string attributes, a flat list of tag strings and a list of TypeTag groups,
 * each of which owns a list of Tag entries. Gson fills it from JSON, and Android Parcelable
 * support lets it be written to and rebuilt from a Parcel. Each of the three levels writes its
 * fields in a fixed order, and its Creator reads them back in exactly that order, with nested
 * lists stored as a count followed by each element inline. Every field is mutable through a setter
 * that rejects null.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class InterestedGameEntity implements Parcelable {
    /**
     * Android looks up this public static CREATOR field by name to rebuild instances from a
     * Parcel.
     */
    @NotNull
    public static final Parcelable.Creator<InterestedGameEntity> CREATOR = new InterestedGameEntity.Creator();
    @SerializedName(value = "_id")
    @NotNull
    private String id;
    @SerializedName(value = "play_frequency")
    @NotNull
    private String playFrequency;
    /**
     * The JSON key game_new_old maps to gameCondition, so renaming either side breaks parsing of
     * this value.
     */
    @SerializedName(value = "game_new_old")
    @NotNull
    private String gameCondition;
    @SerializedName(value = "play_type")
    @NotNull
    private String playType;
    /**
     * Unannotated, so Gson reads the key tags.
     */
    @NotNull
    private List<String> tags;
    @SerializedName(value = "type_tag")
    @NotNull
    private List<TypeTag> typeTag;

    /**
     * Mask 63 sets bits 0 to 5, so all six fields take defaults: empty strings and Kotlin empty
     * lists. Those lists are read-only, so callers must pass a new list to setTags or setTypeTag
     * instead of adding to the defaults.
     */
    public InterestedGameEntity() {
        this(null, null, null, null, null, null, 63, null);
    }

    public InterestedGameEntity(@NotNull String id, @NotNull String playFrequency, @NotNull String gameCondition, @NotNull String playType, @NotNull List<String> tags, @NotNull List<TypeTag> typeTag) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(playFrequency, "playFrequency");
        Intrinsics.checkNotNullParameter(gameCondition, "gameCondition");
        Intrinsics.checkNotNullParameter(playType, "playType");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(typeTag, "typeTag");
        this.id = id;
        this.playFrequency = playFrequency;
        this.gameCondition = gameCondition;
        this.playType = playType;
        this.tags = tags;
        this.typeTag = typeTag;
    }

    @NotNull
    public final String getGameCondition() {
        return this.gameCondition;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getPlayFrequency() {
        return this.playFrequency;
    }

    @NotNull
    public final String getPlayType() {
        return this.playType;
    }

    @NotNull
    public final List<String> getTags() {
        return this.tags;
    }

    @NotNull
    public final List<TypeTag> getTypeTag() {
        return this.typeTag;
    }

    /**
     * Each setter runs Kotlin's null check and throws on null before assigning.
     */
    public final void setGameCondition(@NotNull String gameCondition) {
        Intrinsics.checkNotNullParameter(gameCondition, "<set-?>");
        this.gameCondition = gameCondition;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setPlayFrequency(@NotNull String playFrequency) {
        Intrinsics.checkNotNullParameter(playFrequency, "<set-?>");
        this.playFrequency = playFrequency;
    }

    public final void setPlayType(@NotNull String playType) {
        Intrinsics.checkNotNullParameter(playType, "<set-?>");
        this.playType = playType;
    }

    public final void setTags(@NotNull List<String> tags) {
        Intrinsics.checkNotNullParameter(tags, "<set-?>");
        this.tags = tags;
    }

    public final void setTypeTag(@NotNull List<TypeTag> typeTag) {
        Intrinsics.checkNotNullParameter(typeTag, "<set-?>");
        this.typeTag = typeTag;
    }

    /**
     * Bits 0 to 3 give empty strings for the four string parameters; bits 4 and 5 give empty lists
     * for tags and typeTag.
     */
    public InterestedGameEntity(String id, String playFrequency, String gameCondition, String playType, List<String> tags, List<TypeTag> typeTag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "" : id,
                (mask & 2) != 0 ? "" : playFrequency,
                (mask & 4) != 0 ? "" : gameCondition,
                (mask & 8) != 0 ? "" : playType,
                (mask & 0x10) != 0 ? CollectionsKt.emptyList() : tags,
                (mask & 0x20) != 0 ? CollectionsKt.emptyList() : typeTag);
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is id, playFrequency, gameCondition, playType, tags, then the TypeTag count and
     * each TypeTag; Creator.createFromParcel reads in this same order, so any field that is added
     * or moved must be changed in both methods together.
     */
    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.playFrequency);
        parcel.writeString(this.gameCondition);
        parcel.writeString(this.playType);
        // writeStringList stores the size first and then each string, and createStringArrayList on
        // the reading side always returns an ArrayList whatever list type was written.
        parcel.writeStringList(this.tags);
        // The count is written before the elements and read first by the Creator; elements are
        // written inline through their own writeToParcel rather than writeTypedList, so there is
        // no per-element null marker and a null entry fails with an exception here.
        int count = this.typeTag.size();
        parcel.writeInt(count);
        int index = 0;
        while (index != count) {
            this.typeTag.get(index).writeToParcel(parcel, flags);
            ++index;
        }
    }

    /**
     * A named group of Tag entries, parceled as id, name, then a count and each Tag inline.
     */
    @Parcelize
    public static final class TypeTag
    implements Parcelable {
        @NotNull
        public static final Parcelable.Creator<TypeTag> CREATOR = new TypeTag.Creator();
        @SerializedName(value = "_id")
        @NotNull
        private String id;
        @NotNull
        private String name;
        @NotNull
        private ArrayList<Tag> tags;

        /**
         * Mask 7 defaults id and name to "" and tags to a new mutable ArrayList, so unlike the
         * outer defaults this list can be added to directly.
         */
        public TypeTag() {
            this(null, null, null, 7, null);
        }

        public final void setId(@NotNull String id) {
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            this.id = id;
        }

        public final void setName(@NotNull String name) {
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            this.name = name;
        }

        public final void setTags(@NotNull ArrayList<Tag> tags) {
            Intrinsics.checkNotNullParameter(tags, "<set-?>");
            this.tags = tags;
        }

        public TypeTag(@NotNull String id, @NotNull String name, @NotNull ArrayList<Tag> tags) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(tags, "tags");
            this.id = id;
            this.name = name;
            this.tags = tags;
        }

        @NotNull
        public final String getId() {
            return this.id;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        @NotNull
        public final ArrayList<Tag> getTags() {
            return this.tags;
        }

        public TypeTag(String id, String name, ArrayList<Tag> tags, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this((mask & 1) != 0 ? "" : id,
                    (mask & 2) != 0 ? "" : name,
                    (mask & 4) != 0 ? new ArrayList<Tag>() : tags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.id);
            parcel.writeString(this.name);
            // Same count-then-elements layout as the outer writeToParcel, read back by
            // TypeTag.Creator.
            int count = this.tags.size();
            parcel.writeInt(count);
            int index = 0;
            while (index != count) {
                this.tags.get(index).writeToParcel(parcel, flags);
                ++index;
            }
        }

        /**
         * Leaf entry with an id and a name, parceled as two strings in that order.
         */
        @Parcelize
        public static final class Tag
        implements Parcelable {
            @NotNull
            public static final Parcelable.Creator<Tag> CREATOR = new Tag.Creator();
            @SerializedName(value = "_id")
            @NotNull
            private String id;
            @NotNull
            private String name;

            public Tag() {
                // Mask 3 defaults both id and name to "".
                this(null, null, 3, null);
            }

            public final void setId(@NotNull String id) {
                Intrinsics.checkNotNullParameter(id, "<set-?>");
                this.id = id;
            }

            public final void setName(@NotNull String name) {
                Intrinsics.checkNotNullParameter(name, "<set-?>");
                this.name = name;
            }

            public Tag(@NotNull String id, @NotNull String name) {
                Intrinsics.checkNotNullParameter(id, "id");
                Intrinsics.checkNotNullParameter(name, "name");
                this.id = id;
                this.name = name;
            }

            @NotNull
            public final String getId() {
                return this.id;
            }

            @NotNull
            public final String getName() {
                return this.name;
            }

            public Tag(String id, String name, int mask, DefaultConstructorMarker defaultConstructorMarker) {
                this((mask & 1) != 0 ? "" : id,
                        (mask & 2) != 0 ? "" : name);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(@NotNull Parcel parcel, int flags) {
                Intrinsics.checkNotNullParameter(parcel, "out");
                parcel.writeString(this.id);
                parcel.writeString(this.name);
            }

            public static final class Creator
            implements Parcelable.Creator<Tag> {
                @Override
                @NotNull
                public final Tag createFromParcel(@NotNull Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // Java evaluates arguments left to right, so the first readString becomes id
                    // and the second becomes name, matching writeToParcel; a null string read here
                    // makes the constructor's null check throw.
                    return new Tag(parcel.readString(), parcel.readString());
                }

                @Override
                @NotNull
                public final Tag[] newArray(int size) {
                    // Returns an array of the requested size filled with nulls, as
                    // Parcelable.Creator requires for typed arrays.
                    return new Tag[size];
                }
            }
        }

        public static final class Creator
        implements Parcelable.Creator<TypeTag> {
            @Override
            @NotNull
            public final TypeTag createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String id = parcel.readString();
                String name = parcel.readString();
                // Reads exactly count Tag records of two strings each, which leaves the parcel
                // position just after this TypeTag, ready for the next one.
                int count = parcel.readInt();
                ArrayList<Tag> tags = new ArrayList<>(count);
                for (int i = 0; i != count; ++i) {
                    tags.add(Tag.CREATOR.createFromParcel(parcel));
                }
                return new TypeTag(id, name, tags);
            }

            @Override
            @NotNull
            public final TypeTag[] newArray(int size) {
                return new TypeTag[size];
            }
        }
    }

    public static final class Creator
    implements Parcelable.Creator<InterestedGameEntity> {
        @Override
        @NotNull
        public final InterestedGameEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads in the order writeToParcel wrote; a null from readString or
            // createStringArrayList is rejected by the constructor's null checks.
            String id = parcel.readString();
            String playFrequency = parcel.readString();
            String gameCondition = parcel.readString();
            String playType = parcel.readString();
            ArrayList<String> tags = parcel.createStringArrayList();
            // The count comes before the TypeTag records, and each TypeTag.createFromParcel call
            // moves past its own nested Tag list, so reading them one after another stays aligned.
            int count = parcel.readInt();
            ArrayList<TypeTag> typeTags = new ArrayList<>(count);
            for (int i = 0; i != count; ++i) {
                typeTags.add(TypeTag.CREATOR.createFromParcel(parcel));
            }
            return new InterestedGameEntity(id, playFrequency, gameCondition, playType, tags, typeTags);
        }

        @Override
        @NotNull
        public final InterestedGameEntity[] newArray(int size) {
            return new InterestedGameEntity[size];
        }
    }
}
