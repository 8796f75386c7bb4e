/*
 * Holds one followed-content item, which Gson fills from keys such as _id, _seq and game_name, and
 * which Android components pass to each other as a Parcelable. A caller either builds an empty
 * instance and fills it through the setters, or rebuilds one from a parcel through CREATOR, and
 * then reads it through the getters. The parcel constructor reads values in exactly the order
 * writeToParcel writes them, so the two must always change together. getGameName takes its text
 * from the attached SimpleGame, not from the gameName field.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConcernEntity implements Parcelable {
    @NotNull
    public static final String TAG = "ConcernEntity";
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    @JvmField
    public static final Creator<ConcernEntity> CREATOR = new Creator<ConcernEntity>() {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public ConcernEntity createFromParcel(@NotNull Parcel parcel) {
            return new ConcernEntity(parcel);
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public ConcernEntity[] newArray(int size) {
            return new ConcernEntity[size];
        }
    };
    @Nullable
    private SimpleGame game;
    /**
     * Starts as the empty string, not null. The parcel constructor keeps this default because it
     * calls this() first, which runs the field initializers.
     */
    @SerializedName("name_suffix")
    @Nullable
    private String nameSuffix = "";
    /**
     * The Java names here differ from the JSON keys, so Gson relies on these annotations. Renaming
     * a field without its annotation would stop it being filled.
     */
    @SerializedName("_seq")
    @Nullable
    private String shortId;
    @SerializedName("_id")
    @Nullable
    private String id;
    @SerializedName("game_name")
    @Nullable
    private String gameName;
    @SerializedName("game_icon")
    @Nullable
    private String gameIcon;
    @Nullable
    private String title;
    @Nullable
    private String content;
    private long time;
    @Nullable
    private List<String> img;
    @Nullable
    private String link;
    @Nullable
    private String brief;
    private int views;
    private int commentnum;
    @Nullable
    private String type;
    @SerializedName("game_id")
    @Nullable
    private String gameId;
    @Nullable
    private String platform;
    @Nullable
    private String name;
    @SerializedName("me")
    @Nullable
    private MeEntity me;

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setImg(@Nullable List<String> img) {
        this.img = img;
    }

    public final void setLink(@Nullable String link) {
        this.link = link;
    }

    public final void setMe(@Nullable MeEntity me) {
        this.me = me;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setNameSuffix(@Nullable String nameSuffix) {
        this.nameSuffix = nameSuffix;
    }

    public final void setPlatform(@Nullable String platform) {
        this.platform = platform;
    }

    public final void setShortId(@Nullable String shortId) {
        this.shortId = shortId;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    public final void setViews(int views) {
        this.views = views;
    }

    @Nullable
    public final String getBrief() {
        return this.brief;
    }

    public final int getCommentNum() {
        return this.commentnum;
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    @Nullable
    public final SimpleGame getGame() {
        return this.game;
    }

    @Nullable
    public final String getGameIcon() {
        return this.gameIcon;
    }

    @Nullable
    public final String getGameId() {
        return this.gameId;
    }

    /**
     * Ignores the gameName field. It returns the SimpleGame's name when both the game and its name
     * are non-null, and the empty string otherwise, so callers never receive null.
     */
    @NotNull
    public final String getGameName() {
        SimpleGame game = this.game;
        if (game != null) {
            String name = game.getName();
            if (name != null) {
                return name;
            }
        }
        return "";
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final List<String> getImg() {
        return this.img;
    }

    @Nullable
    public final String getLink() {
        return this.link;
    }

    @Nullable
    public final MeEntity getMe() {
        return this.me;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final String getNameSuffix() {
        return this.nameSuffix;
    }

    @Nullable
    public final String getPlatform() {
        return this.platform;
    }

    @Nullable
    public final String getShortId() {
        return this.shortId;
    }

    public final long getTime() {
        return this.time;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    public final int getViews() {
        return this.views;
    }

    public final void setBrief(@Nullable String brief) {
        this.brief = brief;
    }

    public final void setCommentNum(int commentnum) {
        this.commentnum = commentnum;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Writes sixteen values in a fixed order. game, nameSuffix and shortId are not written, so
     * after a parcel round trip game and shortId are null and nameSuffix is the empty string.
     * getGameName therefore returns the empty string on such a copy.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.gameName);
        parcel.writeString(this.gameIcon);
        parcel.writeString(this.title);
        parcel.writeString(this.content);
        parcel.writeLong(this.time);
        // writeStringList marks a null list specially, so createStringArrayList on the reading
        // side returns null again rather than an empty list.
        parcel.writeStringList(this.img);
        parcel.writeString(this.link);
        parcel.writeString(this.brief);
        parcel.writeInt(this.views);
        parcel.writeInt(this.commentnum);
        parcel.writeString(this.type);
        parcel.writeString(this.gameId);
        parcel.writeString(this.platform);
        parcel.writeString(this.name);
        // writeParcelable stores the class name before the contents, which is why the reader must
        // supply a class loader that can load MeEntity.
        parcel.writeParcelable(this.me, flags);
    }

    /**
     * Leaves every field null or zero except nameSuffix, which starts as the empty string. Gson or
     * the setters fill in the rest.
     */
    public ConcernEntity() {
    }

    public final void setGame(@Nullable SimpleGame game) {
        this.game = game;
    }

    public final void setGameIcon(@Nullable String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public final void setGameId(@Nullable String gameId) {
        this.gameId = gameId;
    }

    /**
     * Must read the same types in the same order as writeToParcel. Swapping two strings, or
     * reading a long where an int was written, shifts every field that follows.
     */
    public ConcernEntity(@NotNull Parcel parcel) {
        this();
        this.id = parcel.readString();
        this.gameName = parcel.readString();
        this.gameIcon = parcel.readString();
        this.title = parcel.readString();
        this.content = parcel.readString();
        this.time = parcel.readLong();
        this.img = parcel.createStringArrayList();
        this.link = parcel.readString();
        this.brief = parcel.readString();
        this.views = parcel.readInt();
        this.commentnum = parcel.readInt();
        this.type = parcel.readString();
        this.gameId = parcel.readString();
        this.platform = parcel.readString();
        this.name = parcel.readString();
        // readParcelable returns null when a null MeEntity was written, and the cast keeps that
        // null.
        this.me = (MeEntity) parcel.readParcelable(MeEntity.class.getClassLoader());
    }

    /**
     * Declares only two constructors. The one taking a DefaultConstructorMarker just delegates to
     * the no-arg one, and the static Companion field is built through it with null.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
