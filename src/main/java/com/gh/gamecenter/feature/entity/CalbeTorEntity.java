/*
 * Holds one record of fourteen fields: an id, a community id, an optional community, a title, a
 * description, image and video lists, tags, question, game and tag-activity ids, a tag-activity
 * name, a type and an optional game. Gson fills the fields from JSON, with annotated names where
 * the key differs. writeToParcel and the nested Creator move the record across a Parcel in one
 * fixed field order, which both sides must keep. The mask constructor and copy$default fill absent
 * arguments with empty defaults or with a source entity's values. equals and hashCode compare all
 * fourteen fields.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.CommunityEntity;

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
public final class CalbeTorEntity implements Parcelable {
    /**
     * Gson reads and writes this field under the JSON key "_id". Fields with no SerializedName use
     * their own names as keys.
     */
    private @SerializedName("_id")
    @NotNull String id;
    private @SerializedName("community_id")
    @NotNull String communityId;
    /**
     * May be null. writeToParcel stores it with writeParcelable, which also records null, so no
     * presence flag is needed here.
     */
    private @Nullable CommunityEntity bbs;
    private @NotNull String title;
    private @NotNull String description;
    /**
     * Crosses a Parcel as a string list, and Creator rebuilds it with createStringArrayList.
     */
    private @NotNull ArrayList<String> images;
    /**
     * Crosses a Parcel as a count followed by each element's own fields. Elements must not be
     * null, because writeToParcel calls writeToParcel on every one.
     */
    private @NotNull ArrayList<CommunityVideoEntity> videos;
    private @NotNull List<String> tags;
    private @SerializedName("question_id")
    @NotNull String questionId;
    private @SerializedName("game_id")
    @NotNull String gameId;
    private @SerializedName("tag_activity_id")
    @NotNull String tagActivityId;
    private @SerializedName("tag_activity_name")
    @NotNull String tagActivityName;
    private @NotNull String type;
    /**
     * May be null. writeToParcel puts a 0/1 flag before it so the reader knows whether a
     * GameEntity follows.
     */
    private @Nullable GameEntity gameEntity;
    /**
     * The Parcelable contract needs a public static CREATOR. The framework finds it by this name
     * to rebuild instances.
     */
    @NotNull
    public static final Parcelable.Creator<CalbeTorEntity> CREATOR = new CalbeTorEntity.Creator();

    @NotNull
    public final String getId() {
        return this.id;
    }

    public final void setId(@NotNull String id) {
        // Throws at once on null. "<set-?>" is the parameter name the error reports.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    @NotNull
    public final String getCommunityId() {
        return this.communityId;
    }

    public final void setCommunityId(@NotNull String communityId) {
        Intrinsics.checkNotNullParameter(communityId, "<set-?>");
        this.communityId = communityId;
    }

    @Nullable
    public final CommunityEntity getBbs() {
        return this.bbs;
    }

    public final void setBbs(@Nullable CommunityEntity bbs) {
        this.bbs = bbs;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@NotNull String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(@NotNull String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    @NotNull
    public final ArrayList<String> getImages() {
        // Returns the stored list itself, not a copy. A caller who changes it also changes this
        // entity's equals, hashCode and parcelled form.
        return this.images;
    }

    public final void setImages(@NotNull ArrayList<String> images) {
        Intrinsics.checkNotNullParameter(images, "<set-?>");
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // up in this entity.
        this.images = images;
    }

    @NotNull
    public final ArrayList<CommunityVideoEntity> getVideos() {
        return this.videos;
    }

    public final void setVideos(@NotNull ArrayList<CommunityVideoEntity> videos) {
        Intrinsics.checkNotNullParameter(videos, "<set-?>");
        this.videos = videos;
    }

    @NotNull
    public final List<String> getTags() {
        return this.tags;
    }

    public final void setTags(@NotNull List<String> tags) {
        Intrinsics.checkNotNullParameter(tags, "<set-?>");
        this.tags = tags;
    }

    @NotNull
    public final String getQuestionId() {
        return this.questionId;
    }

    public final void setQuestionId(@NotNull String questionId) {
        Intrinsics.checkNotNullParameter(questionId, "<set-?>");
        this.questionId = questionId;
    }

    @NotNull
    public final String getGameId() {
        return this.gameId;
    }

    public final void setGameId(@NotNull String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "<set-?>");
        this.gameId = gameId;
    }

    @NotNull
    public final String getTagActivityId() {
        return this.tagActivityId;
    }

    public final void setTagActivityId(@NotNull String tagActivityId) {
        Intrinsics.checkNotNullParameter(tagActivityId, "<set-?>");
        this.tagActivityId = tagActivityId;
    }

    @NotNull
    public final String getTagActivityName() {
        return this.tagActivityName;
    }

    public final void setTagActivityName(@NotNull String tagActivityName) {
        Intrinsics.checkNotNullParameter(tagActivityName, "<set-?>");
        this.tagActivityName = tagActivityName;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final void setType(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    @Nullable
    public final GameEntity getGameEntity() {
        return this.gameEntity;
    }

    public final void setGameEntity(@Nullable GameEntity gameEntity) {
        this.gameEntity = gameEntity;
    }

    /**
     * Each *Value getter returns the same field as the matching plain getter.
     */
    @NotNull
    public final String getIdValue() {
        return this.id;
    }

    @NotNull
    public final String getCommunityIdValue() {
        return this.communityId;
    }

    @Nullable
    public final CommunityEntity getBbsValue() {
        return this.bbs;
    }

    @NotNull
    public final String getTitleValue() {
        return this.title;
    }

    @NotNull
    public final String getDescriptionValue() {
        return this.description;
    }

    @NotNull
    public final ArrayList<String> getImagesValue() {
        return this.images;
    }

    @NotNull
    public final ArrayList<CommunityVideoEntity> getVideosValue() {
        return this.videos;
    }

    @NotNull
    public final List<String> getTagsValue() {
        return this.tags;
    }

    @NotNull
    public final String getQuestionIdValue() {
        return this.questionId;
    }

    @NotNull
    public final String getGameIdValue() {
        return this.gameId;
    }

    @NotNull
    public final String getTagActivityIdValue() {
        return this.tagActivityId;
    }

    @NotNull
    public final String getTagActivityNameValue() {
        return this.tagActivityName;
    }

    @NotNull
    public final String getTypeValue() {
        return this.type;
    }

    @Nullable
    public final GameEntity getGameEntityValue() {
        return this.gameEntity;
    }

    /**
     * Checks the twelve non-null parameters before any field is set, so a null one throws and no
     * half-filled object escapes. bbs and gameEntity are not checked because both may be null.
     */
    public CalbeTorEntity(@NotNull String id, @NotNull String communityId, @Nullable CommunityEntity bbs, @NotNull String title, @NotNull String description, @NotNull ArrayList<String> images, @NotNull ArrayList<CommunityVideoEntity> videos, @NotNull List<String> tags, @NotNull String questionId, @NotNull String gameId, @NotNull String tagActivityId, @NotNull String tagActivityName, @NotNull String type, @Nullable GameEntity gameEntity) {
        super();
        // Checks run in parameter order, so the first null parameter is the one named in the
        // error.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(communityId, "communityId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(images, "images");
        Intrinsics.checkNotNullParameter(videos, "videos");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(tagActivityId, "tagActivityId");
        Intrinsics.checkNotNullParameter(tagActivityName, "tagActivityName");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.communityId = communityId;
        this.bbs = bbs;
        this.title = title;
        this.description = description;
        this.images = images;
        this.videos = videos;
        this.tags = tags;
        this.questionId = questionId;
        this.gameId = gameId;
        this.tagActivityId = tagActivityId;
        this.tagActivityName = tagActivityName;
        this.type = type;
        this.gameEntity = gameEntity;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public CalbeTorEntity(String id, String communityId, CommunityEntity bbs, String title, String description, ArrayList images, ArrayList videos, List tags, String questionId, String gameId, String tagActivityId, String tagActivityName, String type, GameEntity gameEntity, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask stands for parameter n+1. For example, mask 24 (8 | 16) makes title and
        // description empty strings and passes the other twelve arguments through. Each list
        // default is a new, separate ArrayList, so two default-built entities never share a list.
        this((mask & 1) != 0 ? "" : id,
                (mask & 2) != 0 ? "" : communityId,
                (mask & 4) != 0 ? null : bbs,
                (mask & 8) != 0 ? "" : title,
                (mask & 16) != 0 ? "" : description,
                (mask & 32) != 0 ? new ArrayList() : images,
                (mask & 64) != 0 ? new ArrayList() : videos,
                (mask & 128) != 0 ? new ArrayList() : tags,
                (mask & 256) != 0 ? "" : questionId,
                (mask & 512) != 0 ? "" : gameId,
                (mask & 1024) != 0 ? "" : tagActivityId,
                (mask & 2048) != 0 ? "" : tagActivityName,
                (mask & 4096) != 0 ? "" : type,
                (mask & 8192) != 0 ? null : gameEntity);
    }

    // Each bit set in mask keeps the source entity's value for the matching argument.
    public static CalbeTorEntity copy$default(CalbeTorEntity source, String id, String communityId, CommunityEntity bbs, String title, String description, ArrayList images, ArrayList videos, List tags, String questionId, String gameId, String tagActivityId, String tagActivityName, String type, GameEntity gameEntity, int mask, Object marker) {
        // Same bit layout as the mask constructor. Example: mask 16383 with bit 8 cleared is
        // 16375, so every field except title comes from source and title comes from the argument.
        // marker is not read.
        if ((mask & 1) != 0) {
            id = source.id;
        }

        if ((mask & 2) != 0) {
            communityId = source.communityId;
        }

        if ((mask & 4) != 0) {
            bbs = source.bbs;
        }

        if ((mask & 8) != 0) {
            title = source.title;
        }

        if ((mask & 16) != 0) {
            description = source.description;
        }

        if ((mask & 32) != 0) {
            images = source.images;
        }

        if ((mask & 64) != 0) {
            videos = source.videos;
        }

        if ((mask & 128) != 0) {
            tags = source.tags;
        }

        if ((mask & 256) != 0) {
            questionId = source.questionId;
        }

        if ((mask & 512) != 0) {
            gameId = source.gameId;
        }

        if ((mask & 1024) != 0) {
            tagActivityId = source.tagActivityId;
        }

        if ((mask & 2048) != 0) {
            tagActivityName = source.tagActivityName;
        }

        if ((mask & 4096) != 0) {
            type = source.type;
        }

        if ((mask & 8192) != 0) {
            gameEntity = source.gameEntity;
        }

        // copy checks the non-null fields again and builds a new entity. Lists and nested entities
        // taken from source are shared by reference, not duplicated.
        return source.copy(id, communityId, bbs, title, description, images, videos, tags, questionId, gameId, tagActivityId, tagActivityName, type, gameEntity);
    }

    public CalbeTorEntity() {
        // 16383 is 2^14 − 1, so all fourteen bits are set. Every null passed here is replaced by
        // its default: empty strings, new empty lists, and null for bbs and gameEntity.
        this((String)null, (String)null, (CommunityEntity)null, (String)null, (String)null, (ArrayList)null, (ArrayList)null, (List)null, (String)null, (String)null, (String)null, (String)null, (String)null, (GameEntity)null, 16383, (DefaultConstructorMarker)null);
    }

    /**
     * Builds a new entity from exactly the given values. Nothing is taken from this instance, so
     * callers who want to keep fields must pass them, or use copy$default with a mask.
     */
    @NotNull
    public final CalbeTorEntity copy(@NotNull String id, @NotNull String communityId, @Nullable CommunityEntity bbs, @NotNull String title, @NotNull String description, @NotNull ArrayList<String> images, @NotNull ArrayList<CommunityVideoEntity> videos, @NotNull List<String> tags, @NotNull String questionId, @NotNull String gameId, @NotNull String tagActivityId, @NotNull String tagActivityName, @NotNull String type, @Nullable GameEntity gameEntity) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(communityId, "communityId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(images, "images");
        Intrinsics.checkNotNullParameter(videos, "videos");
        Intrinsics.checkNotNullParameter(tags, "tags");
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(tagActivityId, "tagActivityId");
        Intrinsics.checkNotNullParameter(tagActivityName, "tagActivityName");
        Intrinsics.checkNotNullParameter(type, "type");
        return new CalbeTorEntity(id, communityId, bbs, title, description, images, videos, tags, questionId, gameId, tagActivityId, tagActivityName, type, gameEntity);
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled form contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.communityId);
        // writeParcelable also writes the class name, so the reader can rebuild the right class,
        // and it writes a marker for null.
        out.writeParcelable(this.bbs, flags);
        out.writeString(this.title);
        out.writeString(this.description);
        out.writeStringList(this.images);
        ArrayList<CommunityVideoEntity> videoList = this.videos;
        int videoCount = videoList.size();
        // The count goes first so the reader knows how many video records follow, since each
        // record carries no type header.
        out.writeInt(videoCount);

        for (Iterator<CommunityVideoEntity> iterator = videoList.iterator(); iterator.hasNext(); ) {
            CommunityVideoEntity video = iterator.next();
            // Each video writes its fields inline, with no class name. Creator must therefore
            // rebuild them with CommunityVideoEntity.CREATOR.
            video.writeToParcel(out, flags);
        }

        // tags is declared as List but goes out as a string list. Creator reads it back as an
        // ArrayList.
        out.writeStringList(this.tags);
        out.writeString(this.questionId);
        out.writeString(this.gameId);
        out.writeString(this.tagActivityId);
        out.writeString(this.tagActivityName);
        out.writeString(this.type);
        GameEntity game = this.gameEntity;
        if (game == null) {
            // 0 marks an absent game. Creator tests for 0 before reading any GameEntity fields.
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The game's fields follow its flag of 1 directly, again with no class name, matched
            // by GameEntity.CREATOR on read.
            game.writeToParcel(out, flags);
        }

    }

    @Override
    @NotNull
    public String toString() {
        // Lists and nested entities print through their own toString, so the output can grow with
        // the number of images, videos and tags.
        return "CalbeTorEntity(id=" + this.id + ", communityId=" + this.communityId + ", bbs=" + this.bbs + ", title=" + this.title + ", description=" + this.description + ", images=" + this.images + ", videos=" + this.videos + ", tags=" + this.tags + ", questionId=" + this.questionId + ", gameId=" + this.gameId + ", tagActivityId=" + this.tagActivityId + ", tagActivityName=" + this.tagActivityName + ", type=" + this.type + ", gameEntity=" + this.gameEntity + ")";
    }

    @Override
    public boolean equals(@Nullable Object objj) {
        // Same-reference shortcut. The instanceof test then also returns false for null.
        if (this == objj) {
            return true;
        } else if (!(objj instanceof CalbeTorEntity)) {
            return false;
        } else {
            CalbeTorEntity other = (CalbeTorEntity)objj;
            // Intrinsics.areEqual is null-safe and calls equals, so the lists compare element by
            // element and the nullable bbs and gameEntity compare correctly when null.
            if (!Intrinsics.areEqual(this.id, other.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.communityId, other.communityId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bbs, other.bbs)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, other.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.images, other.images)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.videos, other.videos)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tags, other.tags)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.questionId, other.questionId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.gameId, other.gameId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tagActivityId, other.tagActivityId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tagActivityName, other.tagActivityName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.type, other.type)) {
                return false;
            }
            // The last field's result is returned directly. Two entities are equal only when all
            // fourteen fields match.
            return Intrinsics.areEqual(this.gameEntity, other.gameEntity);
        }
    }

    @Override
    public int hashCode() {
        // Folds the field hashes in declaration order as h = h * 31 + next, starting from
        // id.hashCode(). A null bbs or gameEntity adds 0. Overflow simply wraps. Every field
        // equals compares is included, so equal entities always give equal hashes.
        return ((((((((((((this.id.hashCode() * 31 + this.communityId.hashCode()) * 31 + (this.bbs == null ? 0 : this.bbs.hashCode())) * 31 + this.title.hashCode()) * 31 + this.description.hashCode()) * 31 + this.images.hashCode()) * 31 + this.videos.hashCode()) * 31 + this.tags.hashCode()) * 31 + this.questionId.hashCode()) * 31 + this.gameId.hashCode()) * 31 + this.tagActivityId.hashCode()) * 31 + this.tagActivityName.hashCode()) * 31 + this.type.hashCode()) * 31 + (this.gameEntity == null ? 0 : this.gameEntity.hashCode());
    }

    public static final class Creator implements Parcelable.Creator<CalbeTorEntity> {
        @Override
        @NotNull
        public final CalbeTorEntity createFromParcel(@NotNull Parcel in) {
            // "parcel" is the name the null-check error reports.
            Intrinsics.checkNotNullParameter(in, "parcel");
            String id = in.readString();
            String communityId = in.readString();
            // Uses this class's loader so the CommunityEntity class named in the Parcel can be
            // found. A null written by writeParcelable reads back as null.
            CommunityEntity bbs = (CommunityEntity) in.readParcelable(CalbeTorEntity.class.getClassLoader());
            String title = in.readString();
            String description = in.readString();
            // Returns a new list read from the string-list format written by writeStringList.
            ArrayList<String> images = in.createStringArrayList();
            int videoCount = in.readInt();
            // Presized to the written count, so adding the videos needs no regrowth.
            ArrayList videos = new ArrayList(videoCount);

            for (int i = 0; i != videoCount; i++) {
                // Reads exactly videoCount records, in the order writeToParcel wrote them.
                videos.add(CommunityVideoEntity.CREATOR.createFromParcel(in));
            }

            List<String> tags = in.createStringArrayList();
            String questionId = in.readString();
            String gameId = in.readString();
            String tagActivityId = in.readString();
            String tagActivityName = in.readString();
            String type = in.readString();
            GameEntity gameEntity;
            // Reads the 0/1 flag that writeToParcel placed before the optional game.
            if (in.readInt() == 0) {
                gameEntity = null;
            } else {
                // Consumes the game's inline fields that follow the flag of 1.
                gameEntity = (GameEntity) GameEntity.CREATOR.createFromParcel(in);
            }

            // The constructor runs its null checks again. A parcel not written by writeToParcel,
            // which yields a null string or list here, makes construction throw.
            return new CalbeTorEntity(id, communityId, bbs, title, description, images, videos, tags, questionId, gameId, tagActivityId, tagActivityName, type, gameEntity);
        }

        @Override
        @NotNull
        public final CalbeTorEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as the
            // Parcelable.Creator contract expects.
            return new CalbeTorEntity[size];
        }
    }
}
