/*
 * Holds a record of strings, two long counters, a tag id list and linked user, time, game and
 * community objects, with JSON keys mapped through SerializedName and Android Parcel support for
 * passing it between components. Instances come from the full constructor, from the masked
 * constructor that fills defaults, from copy or copy$default, or from Creator, which reads a
 * Parcel in the exact order writeToParcel wrote it. Every field has two getters, getX and
 * getXValue, that return the same value. Seven fields can be changed through setters after
 * construction.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.UserEntity;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class PrivoRioEntity
implements Parcelable {
    /**
     * Android finds this static field by the name CREATOR when it rebuilds an entity from a
     * Parcel. It hands the work to the nested Creator class.
     */
    @NotNull
    public static final Parcelable.Creator<PrivoRioEntity> CREATOR = new Creator();
    @NotNull
    private final String des;
    @NotNull
    @SerializedName("_id")
    private final String id;
    @NotNull
    private final String original;
    @NotNull
    private final String source;
    @NotNull
    private final String title;
    /**
     * This field is not final, and neither are bbsId, poster, tagActivityId, bbs, localPath and
     * game; each has a setter. Because equals and hashCode read all of them, changing one after
     * the entity is stored in a hash-based collection leaves it filed under its old hash.
     */
    @NotNull
    private String type;
    @NotNull
    @SerializedName("bbs_id")
    private String bbsId;
    @NotNull
    private String poster;
    @NotNull
    @SerializedName("tag_activity_id")
    private String tagActivityId;
    @NotNull
    private final String url;
    private final long length;
    private final long size;
    @NotNull
    private final UserEntity user;
    /**
     * This field accepts null, but its masked default is "" rather than null. So an entity built
     * with the default and one built with null differ under equals; localPath behaves the same
     * way.
     */
    @Nullable
    @SerializedName("category_id")
    private final String categoryId;
    @Nullable
    private CommunityEntity bbs;
    @NotNull
    @SerializedName("game_id")
    private final String gameId;
    @NotNull
    @SerializedName("game_name")
    private final String gameName;
    @Nullable
    @SerializedName("local_path")
    private String localPath;
    /**
     * Null is accepted here and survives parceling. When bit 0x400 is set, the masked constructor
     * puts a new empty ArrayList here instead.
     */
    @Nullable
    @SerializedName("tag_id")
    private final List<String> tagsId;
    @Nullable
    private GameEntity game;
    @NotNull
    private final VideoTimeEntity time;
    @NotNull
    @SerializedName("tag_activity_name")
    private final String tagActivityName;

    public PrivoRioEntity(@NotNull final String id, @NotNull final String title, @NotNull final String des, @NotNull final String poster, @NotNull final String url, @NotNull final String gameId, @NotNull final String gameName, @Nullable final String categoryId, final long size, final long length, @Nullable final List<String> tagsId, @NotNull final UserEntity user, @NotNull final VideoTimeEntity time, @Nullable final String localPath, @NotNull final String original, @NotNull final String source, @NotNull final String tagActivityName, @NotNull final String tagActivityId, @NotNull final String type, @Nullable final GameEntity game, @NotNull final String bbsId, @Nullable final CommunityEntity bbs) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(des, "des");
        Intrinsics.checkNotNullParameter(poster, "poster");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(original, "original");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(tagActivityName, "tagActivityName");
        Intrinsics.checkNotNullParameter(tagActivityId, "tagActivityId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        this.id = id;
        this.title = title;
        this.des = des;
        this.poster = poster;
        this.url = url;
        this.gameId = gameId;
        this.gameName = gameName;
        this.categoryId = categoryId;
        this.size = size;
        this.length = length;
        this.tagsId = tagsId;
        this.user = user;
        this.time = time;
        this.localPath = localPath;
        this.original = original;
        this.source = source;
        this.tagActivityName = tagActivityName;
        this.tagActivityId = tagActivityId;
        this.type = type;
        this.game = game;
        this.bbsId = bbsId;
        this.bbs = bbs;
    }

    /**
     * This returns the same field as getBbsId. Each field has both getter names, and they can be
     * used interchangeably.
     */
    @NotNull
    public final String getBbsIdValue() {
        return this.bbsId;
    }

    /**
     * Like the other non-null setters, this rejects null through the same check the constructor
     * uses. The new value takes part in equals, hashCode and parceling from then on.
     */
    public final void setTagActivityId(@NotNull final String tagActivityId) {
        Intrinsics.checkNotNullParameter(tagActivityId, "<set-?>");
        this.tagActivityId = tagActivityId;
    }

    @Nullable
    public final String getCategoryIdValue() {
        return this.categoryId;
    }

    public final void setType(@NotNull final String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    @NotNull
    public final String getDes() {
        return this.des;
    }

    @Nullable
    public final GameEntity getGameValue() {
        return this.game;
    }

    @NotNull
    public final String getGameIdValue() {
        return this.gameId;
    }

    @NotNull
    public final String getGameNameValue() {
        return this.gameName;
    }

    @NotNull
    public final String getIdValue() {
        return this.id;
    }

    public final long getLengthValue() {
        return this.length;
    }

    @Nullable
    public final String getLocalPathValue() {
        return this.localPath;
    }

    @NotNull
    public final String getOriginalValue() {
        return this.original;
    }

    @NotNull
    public final String getPoster() {
        return this.poster;
    }

    public final long getSizeValue() {
        return this.size;
    }

    @NotNull
    public final String getSourceValue() {
        return this.source;
    }

    @NotNull
    public final String getTagActivityIdValue() {
        return this.tagActivityId;
    }

    @NotNull
    public final String getTagActivityNameValue() {
        return this.tagActivityName;
    }

    @Nullable
    public final List<String> getTagsIdValue() {
        return this.tagsId;
    }

    @NotNull
    public final VideoTimeEntity getTimeValue() {
        return this.time;
    }

    @NotNull
    public final String getTitleValue() {
        return this.title;
    }

    @NotNull
    public final String getTypeValue() {
        return this.type;
    }

    @NotNull
    public final String getUrlValue() {
        return this.url;
    }

    @NotNull
    public final UserEntity getUserValue() {
        return this.user;
    }

    /**
     * Null is allowed here. writeToParcel passes bbs to writeParcelable, which accepts null, and
     * Creator reads it back as null.
     */
    public final void setBbs(@Nullable final CommunityEntity bbs) {
        this.bbs = bbs;
    }

    public final void setBbsId(@NotNull final String bbsId) {
        Intrinsics.checkNotNullParameter(bbsId, "<set-?>");
        this.bbsId = bbsId;
    }

    public final void setGame(@Nullable final GameEntity game) {
        this.game = game;
    }

    public final void setLocalPath(@Nullable final String localPath) {
        this.localPath = localPath;
    }

    @Nullable
    public final CommunityEntity getBbsValue() {
        return this.bbs;
    }

    public final void setPoster(@NotNull final String poster) {
        Intrinsics.checkNotNullParameter(poster, "<set-?>");
        this.poster = poster;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public PrivoRioEntity(String id, String title, String des, String poster, String url, String gameId, String gameName, String categoryId, long size, long length, List tagsId, UserEntity user, VideoTimeEntity time, String localPath, String original, String source, String tagActivityName, String tagActivityId, String type, GameEntity game, String bbsId, CommunityEntity bbs, int mask, DefaultConstructorMarker marker) {
        // Bit n matches argument n counted from zero, so 0x1 is id and 0x200000 is bbs. For
        // example, mask 0x402 sets title to "" and tagsId to a new empty ArrayList, and every
        // other argument passes through unchanged. The defaults are "" for all strings, including
        // categoryId and localPath; 0 for size and length; null only for game and bbs; and fresh
        // UserEntity and VideoTimeEntity objects. With these defaults, every replaced argument
        // passes the null checks of the delegated constructor.
        this((mask & 0x1) != 0 ? "" : id,
                (mask & 0x2) != 0 ? "" : title,
                (mask & 0x4) != 0 ? "" : des,
                (mask & 0x8) != 0 ? "" : poster,
                (mask & 0x10) != 0 ? "" : url,
                (mask & 0x20) != 0 ? "" : gameId,
                (mask & 0x40) != 0 ? "" : gameName,
                (mask & 0x80) != 0 ? "" : categoryId,
                (mask & 0x100) != 0 ? 0L : size,
                (mask & 0x200) != 0 ? 0L : length,
                (mask & 0x400) != 0 ? new ArrayList() : tagsId,
                (mask & 0x800) != 0 ? new UserEntity(null, null, null, null, null, null, null, null, null, 511, null) : user,
                (mask & 0x1000) != 0 ? new VideoTimeEntity(0L, 0L, 3, null) : time,
                (mask & 0x2000) != 0 ? "" : localPath,
                (mask & 0x4000) != 0 ? "" : original,
                (mask & 0x8000) != 0 ? "" : source,
                (mask & 0x10000) != 0 ? "" : tagActivityName,
                (mask & 0x20000) != 0 ? "" : tagActivityId,
                (mask & 0x40000) != 0 ? "" : type,
                (mask & 0x80000) != 0 ? null : game,
                (mask & 0x100000) != 0 ? "" : bbsId,
                (mask & 0x200000) != 0 ? null : bbs);
    }

    /**
     * 0x3FFFFF sets all 22 low bits, so every argument is replaced and the nulls and zeros written
     * here are never used. The result has empty strings, zero size and length, an empty tag list,
     * new user and time objects, and null game and bbs.
     */
    public PrivoRioEntity() {
        this(null, null, null, null, null, null, null, null, 0, 0, null, null, null, null, null, null, null, null, null, null, null, null, 0x3FFFFF, null);
    }

    // Each set bit in mask keeps the current value of the matching field.
    public static PrivoRioEntity copy$default(PrivoRioEntity entity, String id, String title, String des, String poster, String url, String gameId, String gameName, String categoryId, long size, long length, List tagsId, UserEntity user, VideoTimeEntity time, String localPath, String original, String source, String tagActivityName, String tagActivityId, String type, GameEntity game, String bbsId, CommunityEntity bbs, int mask, Object marker) {
        // The bit positions are the same as in the masked constructor, but a set bit takes the
        // existing field of entity instead of a fixed default. For example, mask 0x3FFFFE leaves
        // only bit 0x1 clear, so only the id argument is used and the other 21 values come from
        // entity.
        String newId = (mask & 0x1) != 0 ? entity.id : id;
        String newTitle = (mask & 0x2) != 0 ? entity.title : title;
        String newDes = (mask & 0x4) != 0 ? entity.des : des;
        String newPoster = (mask & 0x8) != 0 ? entity.poster : poster;
        String newUrl = (mask & 0x10) != 0 ? entity.url : url;
        String newGameId = (mask & 0x20) != 0 ? entity.gameId : gameId;
        String newGameName = (mask & 0x40) != 0 ? entity.gameName : gameName;
        String newCategoryId = (mask & 0x80) != 0 ? entity.categoryId : categoryId;
        long newSize = (mask & 0x100) != 0 ? entity.size : size;
        long newLength = (mask & 0x200) != 0 ? entity.length : length;
        List newTagsId = (mask & 0x400) != 0 ? entity.tagsId : tagsId;
        UserEntity newUser = (mask & 0x800) != 0 ? entity.user : user;
        VideoTimeEntity newTime = (mask & 0x1000) != 0 ? entity.time : time;
        String newLocalPath = (mask & 0x2000) != 0 ? entity.localPath : localPath;
        String newOriginal = (mask & 0x4000) != 0 ? entity.original : original;
        String newSource = (mask & 0x8000) != 0 ? entity.source : source;
        String newTagActivityName = (mask & 0x10000) != 0 ? entity.tagActivityName : tagActivityName;
        String newTagActivityId = (mask & 0x20000) != 0 ? entity.tagActivityId : tagActivityId;
        String newType = (mask & 0x40000) != 0 ? entity.type : type;
        GameEntity newGame = (mask & 0x80000) != 0 ? entity.game : game;
        String newBbsId = (mask & 0x100000) != 0 ? entity.bbsId : bbsId;
        CommunityEntity newBbs = (mask & 0x200000) != 0 ? entity.bbs : bbs;
        // The merged values go through copy. So a null passed for a @NotNull slot whose bit is
        // clear still fails copy's null check.
        return entity.copy(newId, newTitle, newDes, newPoster, newUrl, newGameId, newGameName, newCategoryId, newSize, newLength, newTagsId, newUser, newTime, newLocalPath, newOriginal, newSource, newTagActivityName, newTagActivityId, newType, newGame, newBbsId, newBbs);
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    public final long getLength() {
        return this.length;
    }

    @Nullable
    public final List<String> getTagsId() {
        return this.tagsId;
    }

    @NotNull
    public final UserEntity getUser() {
        return this.user;
    }

    /**
     * This returns 0 because no special contents, such as file descriptors, are flagged for this
     * parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @NotNull
    public final VideoTimeEntity getTime() {
        return this.time;
    }

    /**
     * Compares all 22 fields in constructor order. Intrinsics.areEqual treats two nulls as equal
     * and otherwise uses the field's own equals. size and length are compared as raw longs. Any
     * field added to the class needs a matching step here and in hashCode, so that equal objects
     * keep equal hashes.
     */
    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PrivoRioEntity)) {
            return false;
        }
        object = (PrivoRioEntity)object;
        if (!Intrinsics.areEqual(this.id, ((PrivoRioEntity)object).id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, ((PrivoRioEntity)object).title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.des, ((PrivoRioEntity)object).des)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.poster, ((PrivoRioEntity)object).poster)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, ((PrivoRioEntity)object).url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameId, ((PrivoRioEntity)object).gameId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameName, ((PrivoRioEntity)object).gameName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryId, ((PrivoRioEntity)object).categoryId)) {
            return false;
        }
        long ownValue = this.size;
        long otherValue = ((PrivoRioEntity)object).size;
        if (ownValue != otherValue) {
            return false;
        }
        ownValue = this.length;
        otherValue = ((PrivoRioEntity)object).length;
        if (ownValue != otherValue) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagsId, ((PrivoRioEntity)object).tagsId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, ((PrivoRioEntity)object).user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, ((PrivoRioEntity)object).time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localPath, ((PrivoRioEntity)object).localPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.original, ((PrivoRioEntity)object).original)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, ((PrivoRioEntity)object).source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagActivityName, ((PrivoRioEntity)object).tagActivityName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagActivityId, ((PrivoRioEntity)object).tagActivityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, ((PrivoRioEntity)object).type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.game, ((PrivoRioEntity)object).game)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bbsId, ((PrivoRioEntity)object).bbsId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bbs, ((PrivoRioEntity)object).bbs)) {
            return false;
        }

        return true;
    }

    @Nullable
    public final String getLocalPath() {
        return this.localPath;
    }

    @NotNull
    public final String getOriginal() {
        return this.original;
    }

    @NotNull
    public final String getSource() {
        return this.source;
    }

    @Override
    public int hashCode() {
        String idValue = this.id;
        int result = idValue.hashCode();
        int prime = 31;
        // "result *= prime" followed by the addition is the same step as "result * prime + hash".
        // For example, if id hashes to 1 and title to 2, result becomes 1 * 31 + 2 = 33. int
        // overflow wraps around, as Java int arithmetic does.
        result = (result *= prime) + this.title.hashCode();
        result = result * prime + this.des.hashCode();
        result = (result *= prime) + this.poster.hashCode();
        result = result * prime + this.url.hashCode();
        result = (result *= prime) + this.gameId.hashCode();
        result = result * prime + this.gameName.hashCode();
        // A nullable field adds 0 when it is null. The same rule applies to tagsId, localPath,
        // game and bbs.
        String categoryIdValue = this.categoryId;
        int nullHash = 0;
        int fieldHash;
        if (categoryIdValue == null) {
            fieldHash = nullHash;
        } else {
            fieldHash = categoryIdValue.hashCode();
        }
        result = result * prime + fieldHash;
        // Long.hashCode XORs the high and low 32 bits of the value, so a size or length of 0 adds
        // 0.
        fieldHash = Long.hashCode(this.size);
        result = result * prime + fieldHash;
        fieldHash = Long.hashCode(this.length);
        result = result * prime + fieldHash;
        Object value = this.tagsId;
        if (value == null) {
            fieldHash = nullHash;
        } else {
            fieldHash = value.hashCode();
        }
        result = result * prime + fieldHash;
        // user, time, original, source, tagActivityName, tagActivityId, type and bbsId are hashed
        // without a null check. The constructor and setters reject null for all of them.
        value = this.user;
        fieldHash = value.hashCode();
        result = result * prime + fieldHash;
        value = this.time;
        fieldHash = value.hashCode();
        result = result * prime + fieldHash;
        value = this.localPath;
        if (value == null) {
            fieldHash = nullHash;
        } else {
            fieldHash = value.hashCode();
        }
        result = result * prime + fieldHash;
        value = this.original;
        fieldHash = value.hashCode();
        result = result * prime + fieldHash;
        value = this.source;
        fieldHash = value.hashCode();
        result = result * prime + fieldHash;
        value = this.tagActivityName;
        fieldHash = value.hashCode();
        result = result * prime + fieldHash;
        value = this.tagActivityId;
        fieldHash = value.hashCode();
        result = result * prime + fieldHash;
        value = this.type;
        fieldHash = value.hashCode();
        result = result * prime + fieldHash;
        value = this.game;
        if (value == null) {
            fieldHash = nullHash;
        } else {
            fieldHash = value.hashCode();
        }
        result = result * prime + fieldHash;
        value = this.bbsId;
        fieldHash = value.hashCode();
        result = result * prime + fieldHash;
        // nullHash is reused as the hash of the last field. It stays 0 when bbs is null and
        // otherwise holds bbs.hashCode(). This works only because nothing reads nullHash after
        // this point.
        value = this.bbs;
        if (value != null) {
            nullHash = value.hashCode();
        }
        return result * prime + nullHash;
    }

    @NotNull
    public final String getTagActivityName() {
        return this.tagActivityName;
    }

    @NotNull
    public final String getTagActivityId() {
        return this.tagActivityId;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final GameEntity getGame() {
        return this.game;
    }

    @NotNull
    public final String getBbsId() {
        return this.bbsId;
    }

    @Nullable
    public final CommunityEntity getBbs() {
        return this.bbs;
    }

    @NotNull
    public final String getDesValue() {
        return this.des;
    }

    @NotNull
    public final String getPosterValue() {
        return this.poster;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    @NotNull
    public final String getGameId() {
        return this.gameId;
    }

    @Override
    @NotNull
    public String toString() {
        // The output looks like "PrivoRioEntity(id=..., title=..., ..., bbs=...)" in constructor
        // order. StringBuilder prints "null" for empty nullable fields, and user, time, game and
        // bbs appear through their own toString.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PrivoRioEntity(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", des=");
        stringBuilder.append(this.des);
        stringBuilder.append(", poster=");
        stringBuilder.append(this.poster);
        stringBuilder.append(", url=");
        stringBuilder.append(this.url);
        stringBuilder.append(", gameId=");
        stringBuilder.append(this.gameId);
        stringBuilder.append(", gameName=");
        stringBuilder.append(this.gameName);
        stringBuilder.append(", categoryId=");
        stringBuilder.append(this.categoryId);
        stringBuilder.append(", size=");
        stringBuilder.append(this.size);
        stringBuilder.append(", length=");
        stringBuilder.append(this.length);
        stringBuilder.append(", tagsId=");
        stringBuilder.append(this.tagsId);
        stringBuilder.append(", user=");
        stringBuilder.append(this.user);
        stringBuilder.append(", time=");
        stringBuilder.append(this.time);
        stringBuilder.append(", localPath=");
        stringBuilder.append(this.localPath);
        stringBuilder.append(", original=");
        stringBuilder.append(this.original);
        stringBuilder.append(", source=");
        stringBuilder.append(this.source);
        stringBuilder.append(", tagActivityName=");
        stringBuilder.append(this.tagActivityName);
        stringBuilder.append(", tagActivityId=");
        stringBuilder.append(this.tagActivityId);
        stringBuilder.append(", type=");
        stringBuilder.append(this.type);
        stringBuilder.append(", game=");
        stringBuilder.append(this.game);
        stringBuilder.append(", bbsId=");
        stringBuilder.append(this.bbsId);
        stringBuilder.append(", bbs=");
        stringBuilder.append(this.bbs);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @NotNull
    public final String getGameName() {
        return this.gameName;
    }

    @Nullable
    public final String getCategoryId() {
        return this.categoryId;
    }

    public final long getSize() {
        return this.size;
    }

    /**
     * Writes the fields in the exact order that Creator.createFromParcel reads them. A Parcel
     * carries no field names, so reordering, adding or removing a write without the matching read
     * shifts every later value.
     */
    @Override
    public void writeToParcel(@NotNull final Parcel parcel, final int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.des);
        parcel.writeString(this.poster);
        parcel.writeString(this.url);
        parcel.writeString(this.gameId);
        parcel.writeString(this.gameName);
        parcel.writeString(this.categoryId);
        // size is written before length, and Creator reads them in the same order. Both are longs,
        // so swapping only one side would silently exchange the two values without any error.
        parcel.writeLong(this.size);
        parcel.writeLong(this.length);
        // writeStringList records a null list as a marker, and createStringArrayList turns that
        // marker back into null. So a null tagsId stays null after the round trip.
        parcel.writeStringList(this.tagsId);
        // writeParcelable stores the class name ahead of the contents and accepts null. That is
        // why user, game and bbs are read back with readParcelable and a class loader.
        parcel.writeParcelable(this.user, flags);
        // time does not use writeParcelable; it is written by its own writeToParcel. So the read
        // side calls VideoTimeEntity.CREATOR directly at the matching position rather than
        // readParcelable.
        this.time.writeToParcel(parcel, flags);
        parcel.writeString(this.localPath);
        parcel.writeString(this.original);
        parcel.writeString(this.source);
        parcel.writeString(this.tagActivityName);
        parcel.writeString(this.tagActivityId);
        parcel.writeString(this.type);
        parcel.writeParcelable(this.game, flags);
        parcel.writeString(this.bbsId);
        parcel.writeParcelable(this.bbs, flags);
    }

    /**
     * Runs the same null checks as the constructor, then builds a new instance. tagsId, user,
     * time, game and bbs are passed by reference, so the copy shares those objects with the
     * caller.
     */
    @NotNull
    public final PrivoRioEntity copy(@NotNull final String id, @NotNull final String title, @NotNull final String des, @NotNull final String poster, @NotNull final String url, @NotNull final String gameId, @NotNull final String gameName, @Nullable final String categoryId, final long size, final long length, @Nullable final List<String> tagsId, @NotNull final UserEntity user, @NotNull final VideoTimeEntity time, @Nullable final String localPath, @NotNull final String original, @NotNull final String source, @NotNull final String tagActivityName, @NotNull final String tagActivityId, @NotNull final String type, @Nullable final GameEntity game, @NotNull final String bbsId, @Nullable final CommunityEntity bbs) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(des, "des");
        Intrinsics.checkNotNullParameter(poster, "poster");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(original, "original");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(tagActivityName, "tagActivityName");
        Intrinsics.checkNotNullParameter(tagActivityId, "tagActivityId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        return new PrivoRioEntity(id, title, des, poster, url, gameId, gameName, categoryId, size, length, tagsId, user, time, localPath, original, source, tagActivityName, tagActivityId, type, game, bbsId, bbs);
    }

    /**
     * Rebuilds an entity from a Parcel filled by writeToParcel. It also creates typed arrays for
     * Parcel's array reads.
     */
    public static final class Creator
    implements Parcelable.Creator<PrivoRioEntity> {
        @Override
        @NotNull
        public final PrivoRioEntity createFromParcel(@NotNull final Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates constructor arguments left to right, so the reads happen in argument
            // order. That order matches the writes: eight strings, two longs, the tag list, user,
            // time, six strings, game, one string and bbs. The class loader of PrivoRioEntity
            // resolves the class names stored for user, game and bbs. A null read into a @NotNull
            // slot makes the constructor's check throw.
            PrivoRioEntity entity = new PrivoRioEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.createStringArrayList(), (UserEntity)parcel.readParcelable(PrivoRioEntity.class.getClassLoader()), VideoTimeEntity.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), (GameEntity)parcel.readParcelable(PrivoRioEntity.class.getClassLoader()), parcel.readString(), (CommunityEntity)parcel.readParcelable(PrivoRioEntity.class.getClassLoader()));

            return entity;
        }

        @Override
        @NotNull
        public final PrivoRioEntity[] newArray(final int size) {
            return new PrivoRioEntity[size];
        }
    }
}
