/*
 * Represents an article draft: id, title and content, nested Count and Time values, its community,
 * an optional activity tag, a type and a game. Gson fills it using SerializedName keys for id,
 * articleId and the tag fields and plain field names for the rest; id, content, the tag fields,
 * type and game can be reassigned later through setters. Equality, hashing, copy and toString
 * cover all eleven fields in constructor order. writeToParcel and Creator.createFromParcel share
 * one fixed field sequence, and the no-argument constructor builds an all-default draft through
 * the mask constructor.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.CommunityEntity;

import com.google.gson.annotations.SerializedName;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class ArticleDraftEntity implements Parcelable {

    @NotNull
    public static final Parcelable.Creator<ArticleDraftEntity> CREATOR = new Creator();

    /**
     * Receives the _id key; since it can be reassigned through setId and feeds hashCode, changing
     * it alters the hash of an instance already held in a hash-based collection.
     */
    @NotNull
    @SerializedName("_id")
    private String id;

    @NotNull
    private final String title;

    /**
     * Mutable so the draft body can be replaced in place; like id it takes part in equals and
     * hashCode.
     */
    @NotNull
    private String content;

    @NotNull
    private final Count count;

    @NotNull
    private final Time time;

    @NotNull
    @SerializedName("article_id")
    private final String articleId;

    @NotNull
    private final CommunityEntity community;

    @Nullable
    @SerializedName("tag_activity_id")
    private String tagActivityId;

    @Nullable
    @SerializedName("tag_activity_name")
    private String tagActivityName;

    @Nullable
    private String type;

    /**
     * Has no SerializedName, so Gson matches it only by the name gameEntity; it can also be
     * attached after parsing through setGameEntity.
     */
    @Nullable
    private GameEntity gameEntity;

    public final void setGameEntity(@Nullable GameEntity gameEntity) {
        this.gameEntity = gameEntity;
    }

    public final void setId(@NotNull String id) {
        this.id = id;
    }

    public final void setTagActivityId(@Nullable String tagActivityId) {
        this.tagActivityId = tagActivityId;
    }

    public final void setTagActivityName(@Nullable String tagActivityName) {
        this.tagActivityName = tagActivityName;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    @NotNull
    public final String getArticleId() {
        return this.articleId;
    }

    @NotNull
    public final CommunityEntity getCommunity() {
        return this.community;
    }

    @NotNull
    public final String getContent() {
        return this.content;
    }

    @NotNull
    public final Count getCount() {
        return this.count;
    }

    @Nullable
    public final GameEntity getGameEntity() {
        return this.gameEntity;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getTagActivityId() {
        return this.tagActivityId;
    }

    @Nullable
    public final String getTagActivityName() {
        return this.tagActivityName;
    }

    @NotNull
    public final Time getTime() {
        return this.time;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    public final void setContent(@NotNull String content) {
        this.content = content;
    }

    public ArticleDraftEntity(@NotNull String id, @NotNull String title, @NotNull String content, @NotNull Count count, @NotNull Time time, @NotNull String articleId, @NotNull CommunityEntity community, @Nullable String tagActivityId, @Nullable String tagActivityName, @Nullable String type, @Nullable GameEntity gameEntity) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.count = count;
        this.time = time;
        this.articleId = articleId;
        this.community = community;
        this.tagActivityId = tagActivityId;
        this.tagActivityName = tagActivityName;
        this.type = type;
        this.gameEntity = gameEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        // The order of these writes is the Parcel layout; createFromParcel reads the same
        // sequence, and adding a field on one side only would shift every later read.
        out.writeString(this.id);
        out.writeString(this.title);
        out.writeString(this.content);
        // Count and Time write themselves inline with no class header, so the reader calls their
        // CREATORs directly at the matching positions.
        this.count.writeToParcel(out, flags);
        this.time.writeToParcel(out, flags);
        out.writeString(this.articleId);
        out.writeParcelable(this.community, flags);
        // writeString records null itself, so these three nullable strings need no separate
        // presence flag.
        out.writeString(this.tagActivityId);
        out.writeString(this.tagActivityName);
        out.writeString(this.type);
        GameEntity gameEntity = this.gameEntity;
        // GameEntity is written inline, so it needs an explicit 0/1 flag: a null game costs one
        // int, a present one costs the flag plus its fields.
        if (gameEntity == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            gameEntity.writeToParcel(out, flags);
        }
    }

    /**
     * componentN accessors follow constructor position, so component10 and component11 are type
     * and gameEntity even though they appear here before component2.
     */
    @NotNull
    public final String component1() {
        return this.id;
    }

    @Nullable
    public final String component10() {
        return this.type;
    }

    @Nullable
    public final GameEntity component11() {
        return this.gameEntity;
    }

    @NotNull
    public final String component2() {
        return this.title;
    }

    @NotNull
    public final String component3() {
        return this.content;
    }

    @NotNull
    public final Count component4() {
        return this.count;
    }

    @NotNull
    public final Time component5() {
        return this.time;
    }

    @NotNull
    public final String component6() {
        return this.articleId;
    }

    @NotNull
    public final CommunityEntity component7() {
        return this.community;
    }

    @Nullable
    public final String component8() {
        return this.tagActivityId;
    }

    @Nullable
    public final String component9() {
        return this.tagActivityName;
    }

    @NotNull
    public final ArticleDraftEntity copy(@NotNull String id, @NotNull String title, @NotNull String content, @NotNull Count count, @NotNull Time time, @NotNull String articleId, @NotNull CommunityEntity community, @Nullable String tagActivityId, @Nullable String tagActivityName, @Nullable String type, @Nullable GameEntity gameEntity) {
        return new ArticleDraftEntity(id, title, content, count, time, articleId, community, tagActivityId, tagActivityName, type, gameEntity);
    }

    /**
     * Each set bit keeps the current field at that position, from bit 1 for id up to bit 1024 for
     * gameEntity; for example mask 5 (1|4) keeps id and content and takes the passed values for
     * everything else. The final object argument is not read.
     */
    public static ArticleDraftEntity copy$default(ArticleDraftEntity this$0, String id, String title, String content, Count count, Time time, String articleId, CommunityEntity community, String tagActivityId, String tagActivityName, String type, GameEntity gameEntity, int mask, Object object) {
        if ((mask & 1) != 0) {
            id = this$0.id;
        }
        if ((mask & 2) != 0) {
            title = this$0.title;
        }
        if ((mask & 4) != 0) {
            content = this$0.content;
        }
        if ((mask & 8) != 0) {
            count = this$0.count;
        }
        if ((mask & 16) != 0) {
            time = this$0.time;
        }
        if ((mask & 32) != 0) {
            articleId = this$0.articleId;
        }
        if ((mask & 64) != 0) {
            community = this$0.community;
        }
        if ((mask & 128) != 0) {
            tagActivityId = this$0.tagActivityId;
        }
        if ((mask & 256) != 0) {
            tagActivityName = this$0.tagActivityName;
        }
        if ((mask & 512) != 0) {
            type = this$0.type;
        }
        if ((mask & 1024) != 0) {
            gameEntity = this$0.gameEntity;
        }
        return this$0.copy(id, title, content, count, time, articleId, community, tagActivityId, tagActivityName, type, gameEntity);
    }

    @Override
    public int hashCode() {
        // Fold of field hashes with multiplier 31 in constructor order; the four nullable fields
        // add 0 when null, consistent with equals, where Intrinsics.areEqual treats two nulls as
        // equal.
        int result = id.hashCode();
        result = result * 31 + title.hashCode();
        result = result * 31 + content.hashCode();
        result = result * 31 + count.hashCode();
        result = result * 31 + time.hashCode();
        result = result * 31 + articleId.hashCode();
        result = result * 31 + community.hashCode();
        result = result * 31 + (tagActivityId == null ? 0 : tagActivityId.hashCode());
        result = result * 31 + (tagActivityName == null ? 0 : tagActivityName.hashCode());
        result = result * 31 + (type == null ? 0 : type.hashCode());
        result = result * 31 + (gameEntity == null ? 0 : gameEntity.hashCode());
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof ArticleDraftEntity)) return false;
        ArticleDraftEntity otherArticleDraftEntity = (ArticleDraftEntity) other;
        if (!Intrinsics.areEqual(id, otherArticleDraftEntity.id)) return false;
        if (!Intrinsics.areEqual(title, otherArticleDraftEntity.title)) return false;
        if (!Intrinsics.areEqual(content, otherArticleDraftEntity.content)) return false;
        if (!Intrinsics.areEqual(count, otherArticleDraftEntity.count)) return false;
        if (!Intrinsics.areEqual(time, otherArticleDraftEntity.time)) return false;
        if (!Intrinsics.areEqual(articleId, otherArticleDraftEntity.articleId)) return false;
        if (!Intrinsics.areEqual(community, otherArticleDraftEntity.community)) return false;
        if (!Intrinsics.areEqual(tagActivityId, otherArticleDraftEntity.tagActivityId)) return false;
        if (!Intrinsics.areEqual(tagActivityName, otherArticleDraftEntity.tagActivityName)) return false;
        if (!Intrinsics.areEqual(type, otherArticleDraftEntity.type)) return false;
        if (!Intrinsics.areEqual(gameEntity, otherArticleDraftEntity.gameEntity)) return false;

        return true;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints every field including the full content, so the text grows with the draft body.
        return "ArticleDraftEntity(id=" + id + ", title=" + title + ", content=" + content + ", count=" + count
                + ", time=" + time + ", articleId=" + articleId + ", community=" + community + ", tagActivityId="
                + tagActivityId + ", tagActivityName=" + tagActivityName + ", type=" + type + ", gameEntity="
                + gameEntity + ")";
    }

    public static final class Creator implements Parcelable.Creator<ArticleDraftEntity> {
        @Override
        @NotNull
        public final ArticleDraftEntity createFromParcel(@NotNull Parcel parcel) {
            // Reads mirror writeToParcel position by position: three strings, inline Count and
            // Time, articleId, the class-tagged community, three nullable strings, then the flag
            // that decides whether a GameEntity follows.
            return new ArticleDraftEntity(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    Count.CREATOR.createFromParcel(parcel),
                    Time.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    (CommunityEntity) parcel.readParcelable(ArticleDraftEntity.class.getClassLoader()),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : GameEntity.CREATOR.createFromParcel(parcel)
            );
        }

        @Override
        @NotNull
        public final ArticleDraftEntity[] newArray(int size) {
            return new ArticleDraftEntity[size];
        }
    }

    // Arguments whose bit is set in mask take their default value
    public ArticleDraftEntity(String id, String title, String content, Count count, Time time, String articleId, CommunityEntity communityEntity, String tagActivityId, String tagActivityName, String type, GameEntity gameEntity, int mask, DefaultConstructorMarker marker) {
        // These defaults differ from the Parcel path: the three nullable strings default to empty
        // strings rather than null, gameEntity to null, and count, time and community to fresh
        // objects from their own constructors.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : content, (mask & 8) != 0 ? new Count(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 65535, null) : count, (mask & 16) != 0 ? new Time(0L, 0L, 3, null) : time, (mask & 32) != 0 ? "" : articleId, (mask & 64) != 0 ? new CommunityEntity(null, null, 3, null) : communityEntity, (mask & 128) != 0 ? "" : tagActivityId, (mask & 256) != 0 ? "" : tagActivityName, (mask & 512) != 0 ? "" : type, (mask & 1024) != 0 ? null : gameEntity);
    }

    public ArticleDraftEntity() {
        // Mask 2047 sets all eleven bits, so every null passed here is replaced; for example
        // getTitle and getTagActivityId both return an empty string while getGameEntity stays
        // null.
        this(null, null, null, null, null, null, null, null, null, null, null, 2047, null);
    }
}
