/*
 * Carries one feed item that Gson fills from JSON, with @SerializedName mapping the "_id" and
 * snake_case keys, and that moves between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor walk the same sixteen fields in the same order, and CREATOR connects that
 * constructor to the Parcelable protocol. After creation only views, commentnum and me can be
 * changed, through their setters. getGameName takes its value from the nested game object, not
 * from the gameName field.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.SimpleGame;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConcernEntity implements Parcelable {
    @SerializedName("_id")
    private String id;
    @SerializedName("game_name")
    private String gameName;
    @SerializedName("game_icon")
    private String gameIcon;
    private String title;
    private String content;
    private long time;
    private List<String> img;
    private String link;
    private String brief;
    private int views;
    private int commentnum;
    private String type;
    @SerializedName("game_id")
    private String gameId;
    private String platform;
    private String name;
    @SerializedName("name_suffix")
    private String nameSuffix = "";
    private SimpleGame game;
    @SerializedName("me")
    private MeEntity me;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ConcernEntity() {
    }

    public final MeEntity getMe() {
        return this.me;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final long getTime() {
        return this.time;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final int getViews() {
        return this.views;
    }

    public final void setCommentnum(int commentnum) {
        this.commentnum = commentnum;
    }

    public final void setMe(MeEntity me) {
        this.me = me;
    }

    public final void setViews(int views) {
        this.views = views;
    }

    public final String getBrief() {
        return this.brief;
    }

    public final int getCommentnum() {
        return this.commentnum;
    }

    public final String getContent() {
        return this.content;
    }

    public final SimpleGame getGame() {
        return this.game;
    }

    public final String getGameIcon() {
        return this.gameIcon;
    }

    /**
     * Reads the name of the nested game, not the gameName field. It returns "" when game is null
     * or its name is null, so callers never get null here.
     */
    public final String getGameName() {
        String name;
        SimpleGame simpleGame = this.game;
        return (simpleGame == null || (name = simpleGame.getName()) == null) ? "" : name;
    }

    public final String getId() {
        return this.id;
    }

    public final List<String> getImg() {
        return this.img;
    }

    public final String getLink() {
        return this.link;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.id);
        parcel.writeString(this.gameName);
        parcel.writeString(this.gameIcon);
        parcel.writeString(this.title);
        parcel.writeString(this.content);
        parcel.writeLong(this.time);
        // writeStringList also handles a null list, and createStringArrayList then gives null
        // back, so img keeps its null state across the parcel.
        parcel.writeStringList(this.img);
        parcel.writeString(this.link);
        parcel.writeString(this.brief);
        parcel.writeInt(this.views);
        parcel.writeInt(this.commentnum);
        parcel.writeString(this.type);
        parcel.writeString(this.gameId);
        parcel.writeString(this.platform);
        parcel.writeString(this.name);
        // writeParcelable records the concrete class name and accepts null, so me may be absent.
        parcel.writeParcelable(this.me, flags);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Fields that writeToParcel
     * skips keep their initial values, so nameSuffix is "" again.
     */
    public ConcernEntity(Parcel parcel) {
        this();
        Intrinsics.checkNotNullParameter(parcel, "parcel");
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
        // MeEntity's class loader is passed so that the class name stored by writeParcelable can
        // be resolved when the object is rebuilt.
        this.me = (MeEntity) parcel.readParcelable(MeEntity.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances; newArray only
     * allocates a typed array of the requested size.
     */
    public static final Parcelable.Creator<ConcernEntity> CREATOR = new Parcelable.Creator<ConcernEntity>() {
        @Override
        public ConcernEntity createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new ConcernEntity(source);
        }

        @Override
        public ConcernEntity[] newArray(int size) {
            return new ConcernEntity[size];
        }
    };
}
