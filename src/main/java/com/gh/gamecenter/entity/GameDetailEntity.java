/*
 * Holds a game's detail data. Most fields are filled from JSON by Gson and read through getters,
 * while id, me, news and serverInfo can also be replaced later through setters. As a Parcelable it
 * carries only id and me: writeToParcel writes the id string and then the MeEntity, and
 * Creator.createFromParcel reads them back in that order. Every other field, including gallery,
 * tag, the download texts, skinTest, news and serverInfo, is not written, so an instance rebuilt
 * from a Parcel has them null or false.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.NewsEntity;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class GameDetailEntity implements Parcelable {

    @NotNull
    public static final Parcelable.Creator<GameDetailEntity> CREATOR = new Creator();

    @Nullable
    private String id;

    /**
     * Declared non-null: the constructor and setMe both reject null, and the defaulting
     * constructor supplies a fresh MeEntity.
     */
    @SerializedName("me")
    @NotNull
    private MeEntity me;

    @Nullable
    private ArrayList<String> gallery;

    @Nullable
    private String des;

    @Nullable
    private ArrayList<TagEntity> tag;

    @Nullable
    private String remind;

    @SerializedName("article_types")
    @Nullable
    private ArrayList<String> articleTypes;

    @SerializedName("share_code")
    @Nullable
    private String shareCode;

    @SerializedName("download_add_word")
    @Nullable
    private String downloadAddWord;

    @SerializedName("download_off_text")
    @Nullable
    private String downloadOffText;

    /**
     * As a primitive field it reads false when built through the no-argument constructor and the
     * JSON lacks skin_test.
     */
    @SerializedName("skin_test")
    private boolean skinTest;

    // news and serverInfo are not in the detail answer: the adapter sets them from its news and
    // server requests.
    @Nullable
    private ArrayList<NewsEntity> news;

    @Nullable
    private ArrayList<ServerEntity> serverInfo;

    public GameDetailEntity() {
        // Mask 3 sets both bits, so id stays null and me becomes a new MeEntity.
        this(null, null, 3, null);
    }

    /**
     * Only id and me are constructor arguments; every other field starts null or false until Gson
     * or a setter fills it.
     */
    public GameDetailEntity(@Nullable String id, @NotNull MeEntity me) {
        Intrinsics.checkNotNullParameter(me, "me");
        this.id = id;
        this.me = me;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public GameDetailEntity(String id, MeEntity me, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? new MeEntity() : me);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final MeEntity getMe() {
        return this.me;
    }

    @Nullable
    public final ArrayList<String> getGallery() {
        return this.gallery;
    }

    @Nullable
    public final String getDes() {
        return this.des;
    }

    @Nullable
    public final ArrayList<TagEntity> getTag() {
        return this.tag;
    }

    @Nullable
    public final String getRemind() {
        return this.remind;
    }

    @Nullable
    public final ArrayList<String> getArticleTypes() {
        return this.articleTypes;
    }

    @Nullable
    public final String getShareCode() {
        return this.shareCode;
    }

    @Nullable
    public final String getDownloadAddWord() {
        return this.downloadAddWord;
    }

    @Nullable
    public final String getDownloadOffText() {
        return this.downloadOffText;
    }

    public final boolean isSkinTest() {
        return this.skinTest;
    }

    @Nullable
    public final ArrayList<NewsEntity> getNews() {
        return this.news;
    }

    public final void setNews(@Nullable ArrayList<NewsEntity> news) {
        this.news = news;
    }

    @Nullable
    public final ArrayList<ServerEntity> getServerInfo() {
        return this.serverInfo;
    }

    public final void setServerInfo(@Nullable ArrayList<ServerEntity> serverInfo) {
        this.serverInfo = serverInfo;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setMe(@NotNull MeEntity me) {
        Intrinsics.checkNotNullParameter(me, "<set-?>");
        this.me = me;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        // me is written as a nested Parcelable, so the reading side has to supply a class loader
        // that can load MeEntity.
        out.writeParcelable(this.me, flags);
    }

    public static final class Creator implements Parcelable.Creator<GameDetailEntity> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final GameDetailEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The class loader of GameDetailEntity is used to locate MeEntity, and the cast
            // assumes a MeEntity sits right after the id string, as writeToParcel put it.
            return new GameDetailEntity(parcel.readString(), (MeEntity) parcel.readParcelable(GameDetailEntity.class.getClassLoader()));
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final GameDetailEntity[] newArray(int size) {
            return new GameDetailEntity[size];
        }
    }
}
