/*
 * Holds a compact game record that Gson reads from JSON and Android passes between components as a
 * Parcelable, and converts it into the richer GameEntity or a CommunityGameEntity. Up to two
 * mirror variants are nested as SimpleGame instances, so toGameEntity and writeToParcel both
 * recurse into them. Several getters return fallbacks instead of null, and getIconSubscript asks
 * ContentBlockedHelper on every call, so a conversion captures the blocked state at the moment it
 * runs. writeToParcel and Creator.createFromParcel must keep the same field order, because the
 * parcel stores values by position, not by name.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.IconFloat;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import kotlin.text.StringsKt;

import gamehelper.ContentBlockedHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Every field except CREATOR can be changed through setters after parsing, so one instance may be
 * edited in place before it is converted or parceled.
 */
@Parcelize
public final class SimpleGame implements Parcelable {
    /**
     * Android reads this static field to rebuild instances from a parcel; the work is done by the
     * nested Creator.
     */
    @NotNull
    public static final Parcelable.Creator<SimpleGame> CREATOR = new SimpleGame.Creator();

    @SerializedName("_id")
    @Nullable
    private String id;

    @SerializedName("name")
    @Nullable
    private String mName;

    @SerializedName("icon")
    @Nullable
    private String mIcon;

    @SerializedName("ori_icon")
    @Nullable
    private String mRawIcon;

    @SerializedName("icon_subscript")
    @Nullable
    private String mIconSubscript;

    /**
     * Built through the no-argument constructor this starts at 5, not 0; Gson can use that
     * constructor and then overwrite only the keys present in the JSON.
     */
    @SerializedName("recommend_star")
    private int recommendStar;

    @SerializedName("mirror_status")
    @Nullable
    private String mirrorStatus;

    /**
     * A nested game of the same type: toGameEntity converts it into mirror slot 1, and the parcel
     * stores it behind a presence flag.
     */
    @SerializedName("mirror_data")
    @Nullable
    private SimpleGame mirrorData;

    @SerializedName("mirror_status2")
    @Nullable
    private String mirrorStatus2;

    @SerializedName("mirror_data2")
    @Nullable
    private SimpleGame mirrorData2;

    /**
     * Declared non-null: the main constructor and setRecommendText throw on null, and the
     * no-argument path starts it as the empty string.
     */
    @SerializedName("recommend_text")
    @NotNull
    private String recommendText;

    @SerializedName("download_status")
    @NotNull
    private String downloadStatus;

    @Nullable
    private String subtitle;

    @Nullable
    @SerializedName(value = "subtitle_style")
    private TagStyleEntity subtitleStyle;

    @SerializedName(value = "advance_download")
    private boolean advanceDownload;

    @SerializedName("icon_float")
    @Nullable
    private IconFloat iconFloat;

    @Nullable
    private String category;

    @SerializedName("home_setting_image")
    @NotNull
    private String homeSettingImage;

    /**
     * Every constructor sets this to the empty string, and writeToParcel does not write it, so a
     * copy rebuilt from a parcel has the empty string whatever setTestTime stored.
     */
    @Nullable
    private String testTime;

    /**
     * Read by isReplaceDspOn and carried through the parcel, but not copied into either converted
     * entity.
     */
    @SerializedName("replace_dsp_status")
    @Nullable
    private String _replaceDspStatus;

    /**
     * Has no JSON key annotation; in the parcel it travels as an int, 1 for true and 0 for false.
     */
    private boolean active;

    /**
     * Only recommendText, downloadStatus and homeSettingImage are checked, and a null in any of
     * them throws; testTime is set to the empty string here, not taken from a parameter.
     */
    public SimpleGame(@Nullable String id, @Nullable String name, @Nullable String icon, @Nullable String rawIcon, @Nullable String iconSubscript, boolean active, int recommendStar, @Nullable String mirrorStatus, @Nullable SimpleGame mirrorData, @Nullable String mirrorStatus2, @Nullable SimpleGame mirrorData2, @NotNull String recommendText, @NotNull String downloadStatus, @Nullable String subtitle, @Nullable TagStyleEntity subtitleStyle, boolean advanceDownload, @Nullable IconFloat iconFloat, @Nullable String category, @NotNull String homeSettingImage, @Nullable String _replaceDspStatus) {
        Intrinsics.checkNotNullParameter(recommendText, "recommendText");
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        Intrinsics.checkNotNullParameter(homeSettingImage, "homeSettingImage");
        this.id = id;
        this.mName = name;
        this.mIcon = icon;
        this.mRawIcon = rawIcon;
        this.mIconSubscript = iconSubscript;
        this.active = active;
        this.recommendStar = recommendStar;
        this.mirrorStatus = mirrorStatus;
        this.mirrorData = mirrorData;
        this.mirrorStatus2 = mirrorStatus2;
        this.mirrorData2 = mirrorData2;
        this.recommendText = recommendText;
        this.downloadStatus = downloadStatus;
        this.subtitle = subtitle;
        this.subtitleStyle = subtitleStyle;
        this.advanceDownload = advanceDownload;
        this.iconFloat = iconFloat;
        this.category = category;
        this.homeSettingImage = homeSettingImage;
        this._replaceDspStatus = _replaceDspStatus;
        testTime = "";
    }

    /**
     * Each set bit of mask replaces the matching argument with its default, from bit 0 for id up
     * to bit 19 for replaceDspStatus. For example, mask 64 keeps every argument but sets
     * recommendStar to 5. The defaults are null for most references; the empty string for name,
     * both mirror statuses, recommendText, downloadStatus, subtitle and homeSettingImage; and
     * false for the booleans. marker is not read.
     */
    public SimpleGame(String id, String name, String icon, String rawIcon, String iconSubscript, boolean active, int recommendStar, String mirrorStatus, SimpleGame mirrorData, String mirrorStatus2, SimpleGame mirrorData2, String recommendText, String downloadStatus, String subtitle, TagStyleEntity subtitleStyle, boolean advanceDownload, IconFloat iconFloat, String category, String homeSettingImage, String replaceDspStatus, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? null : icon, (mask & 8) != 0 ? null : rawIcon, (mask & 16) != 0 ? null : iconSubscript, (mask & 32) != 0 ? false : active, (mask & 64) != 0 ? 5 : recommendStar, (mask & 128) != 0 ? "" : mirrorStatus, (mask & 256) != 0 ? null : mirrorData, (mask & 512) != 0 ? "" : mirrorStatus2, (mask & 1024) != 0 ? null : mirrorData2, (mask & 2048) != 0 ? "" : recommendText, (mask & 4096) != 0 ? "" : downloadStatus, (mask & 8192) != 0 ? "" : subtitle, (mask & 16384) != 0 ? null : subtitleStyle, (mask & 32768) != 0 ? false : advanceDownload, (mask & 65536) != 0 ? null : iconFloat, (mask & 131072) != 0 ? null : category, (mask & 262144) == 0 ? homeSettingImage : "", (mask & 524288) != 0 ? null : replaceDspStatus);
    }

    @Nullable
    public final TagStyleEntity getSubtitleStyle() {
        return subtitleStyle;
    }

    @Nullable
    public final String getTestTime() {
        return testTime;
    }

    public final boolean isReplaceDspOn() {
        // The comparison handles null and is case-sensitive: only the exact value "on" gives true,
        // while null or "ON" give false.
        return Intrinsics.areEqual("on", this._replaceDspStatus);
    }

    public SimpleGame() {
        // 1048575 sets all twenty low bits, so every argument is replaced by its default and the
        // nulls passed here are never used.
        this(null, null, null, null, null, false, 0, null, null, null, null, null, null, null, null, false, null, null, null, null, 1048575, null);
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setAdvanceDownload(boolean advanceDownload) {
        this.advanceDownload = advanceDownload;
    }

    public final void setCategory(@Nullable String category) {
        this.category = category;
    }

    /**
     * The null check keeps the non-null contract of downloadStatus; the other non-null setters
     * check in the same way.
     */
    public final void setDownloadStatus(@NotNull String downloadStatus) {
        Intrinsics.checkNotNullParameter(downloadStatus, "<set-?>");
        this.downloadStatus = downloadStatus;
    }

    public final void setHomeSettingImage(@NotNull String homeSettingImage) {
        Intrinsics.checkNotNullParameter(homeSettingImage, "<set-?>");
        this.homeSettingImage = homeSettingImage;
    }

    public final void setIconFloat(@Nullable IconFloat iconFloat) {
        this.iconFloat = iconFloat;
    }

    public final void setIconSubscript(@Nullable String iconSubscript) {
        this.mIconSubscript = iconSubscript;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setIcon(@Nullable String icon) {
        this.mIcon = icon;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isAdvanceDownload() {
        return this.advanceDownload;
    }

    @Nullable
    public final String getCategory() {
        return this.category;
    }

    @NotNull
    public final String getCategoryName() {
        // Maps the four known category keys to fixed display labels. Any other non-null value is
        // returned unchanged, so "rpg" gives "rpg", and null gives the empty string. The null
        // check is needed because a switch on a null String throws NullPointerException.
        String category = this.category;
        if (category != null) {
            switch (category) {
                case "simulator":
                    return "模拟器";
                case "local":
                    return "单机";
                case "welfare":
                    return "福利";
                case "online":
                    return "网络";
                default:
                    break;
            }
        }
        String fallback = this.category;
        return fallback == null ? "" : fallback;
    }

    public final void setName(@Nullable String name) {
        this.mName = name;
    }

    public final void setRawIcon(@Nullable String rawIcon) {
        this.mRawIcon = rawIcon;
    }

    @NotNull
    public final String getIconNonNull() {
        String icon = this.mIcon;
        return icon == null ? "" : icon;
    }

    @NotNull
    public final String getDownloadStatus() {
        return this.downloadStatus;
    }

    @NotNull
    public final String getHomeSettingImage() {
        return this.homeSettingImage;
    }

    @NotNull
    public final String getRawIconOrIcon() {
        // Prefers the raw icon, then the regular icon, then the empty string; for example, rawIcon
        // null and icon "a.png" gives "a.png".
        String icon = this.mRawIcon;
        if (icon == null) {
            icon = this.mIcon;
            if (icon == null) {
                icon = "";
            }
        }
        return icon;
    }

    @Nullable
    public final IconFloat getIconFloat() {
        return this.iconFloat;
    }

    @Nullable
    public final String getIconSubscript() {
        // Returns the empty string instead of the stored value while ContentBlockedHelper reports
        // the "icon_subscript" type as blocked. The check runs on each call, so the result can
        // change without any setter being called.
        return !ContentBlockedHelper.INSTANCE.isTypeBlocked("icon_subscript") ? this.mIconSubscript : "";
    }

    public final void setMirrorData(@Nullable SimpleGame mirrorData) {
        this.mirrorData = mirrorData;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getIcon() {
        return this.mIcon;
    }

    public final void setMirrorData2(@Nullable SimpleGame mirrorData2) {
        this.mirrorData2 = mirrorData2;
    }

    @Nullable
    public final String getName() {
        return this.mName;
    }

    @Nullable
    public final String getRawIcon() {
        return this.mRawIcon;
    }

    public final void setMirrorStatus(@Nullable String mirrorStatus) {
        this.mirrorStatus = mirrorStatus;
    }

    @Nullable
    public final SimpleGame getMirrorData() {
        return this.mirrorData;
    }

    @Nullable
    public final SimpleGame getMirrorData2() {
        return this.mirrorData2;
    }

    public final void setMirrorStatus2(@Nullable String mirrorStatus2) {
        this.mirrorStatus2 = mirrorStatus2;
    }

    @Nullable
    public final String getMirrorStatus() {
        return this.mirrorStatus;
    }

    public final void setRecommendStar(int recommendStar) {
        this.recommendStar = recommendStar;
    }

    @Nullable
    public final String getMirrorStatus2() {
        return this.mirrorStatus2;
    }

    public final void setRecommendText(@NotNull String recommendText) {
        Intrinsics.checkNotNullParameter(recommendText, "<set-?>");
        this.recommendText = recommendText;
    }

    @Nullable
    public final String getBaseName() {
        String name = this.mName;
        // removeSuffix strips at most one trailing dot: "Game." becomes "Game", "Game.." becomes
        // "Game.", and a name with no trailing dot is returned unchanged.
        return name != null ? StringsKt.removeSuffix(name, ".") : null;
    }

    public final void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setSubtitleStyle(@Nullable TagStyleEntity subtitleStyle) {
        this.subtitleStyle = subtitleStyle;
    }

    public final int getRecommendStar() {
        return this.recommendStar;
    }

    public final void setTestTime(@Nullable String testTime) {
        this.testTime = testTime;
    }

    @NotNull
    public final String getRecommendText() {
        return this.recommendText;
    }

    @NotNull
    public final CommunityEntity.CommunityGameEntity toCommunityGameEntity() {
        // Carries the id, the name without its trailing dot, both icons, the filtered subscript,
        // the icon float and the category; the mirror, recommendation and download fields are not
        // transferred.
        CommunityEntity.CommunityGameEntity communityGameEntity = new CommunityEntity.CommunityGameEntity(this.id, getBaseName(), null, null, null, null, null, 124, null);
        communityGameEntity.setIcon(this.mIcon);
        communityGameEntity.setRawIcon(this.mRawIcon);
        communityGameEntity.setIconSubscript(getIconSubscript());
        communityGameEntity.setIconFloat(this.iconFloat);
        communityGameEntity.setCategory(this.category);
        return communityGameEntity;
    }

    @Nullable
    public final String getSubtitle() {
        return this.subtitle;
    }

    @NotNull
    public final GameEntity toGameEntity() {
        // Starts from the id and the name without its trailing dot; the setters below fill in the
        // remaining fields except homeSettingImage, active and _replaceDspStatus.
        GameEntity gameEntity = new GameEntity(this.id, getBaseName());
        gameEntity.setIcon(this.mIcon);
        gameEntity.setRawIcon(this.mRawIcon);
        gameEntity.setIconSubscript(getIconSubscript());
        gameEntity.setMirrorStatus(this.mirrorStatus);
        gameEntity.setMirrorStatus2(this.mirrorStatus2);
        SimpleGame mirrorData = this.mirrorData;
        // Mirrors are converted recursively into slots 1 and 2, so a mirror's own mirrors are
        // converted as well; a missing mirror is passed as null.
        gameEntity.setMirrorData(1, mirrorData != null ? mirrorData.toGameEntity() : null);
        SimpleGame mirrorData2 = this.mirrorData2;
        gameEntity.setMirrorData(2, mirrorData2 != null ? mirrorData2.toGameEntity() : null);
        gameEntity.setRecommendStar(this.recommendStar);
        gameEntity.setRecommendText(this.recommendText);
        gameEntity.setDownloadStatus(this.downloadStatus);
        // A null subtitle is handed over as the empty string, not as null.
        String subtitle = this.subtitle;
        if (subtitle == null) {
            subtitle = "";
        }
        gameEntity.setSubtitle(subtitle);
        gameEntity.setSubtitleStyle(this.subtitleStyle);
        gameEntity.setAdvanceDownload(this.advanceDownload);
        gameEntity.setIconFloat(this.iconFloat);
        gameEntity.setCategory(this.category);
        gameEntity.setTestTime(this.testTime);
        return gameEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Values go out in constructor-argument order, and createFromParcel reads them back by
        // position, so reordering either side shifts every later field.
        out.writeString(this.id);
        out.writeString(this.mName);
        out.writeString(this.mIcon);
        out.writeString(this.mRawIcon);
        out.writeString(this.mIconSubscript);
        // Booleans are written as 1 or 0 and read back as a test for nonzero.
        out.writeInt(this.active ? 1 : 0);
        out.writeInt(this.recommendStar);
        out.writeString(this.mirrorStatus);
        // A nullable nested object is preceded by a presence int: 0 means null with nothing
        // following, and 1 means the object's own fields follow.
        SimpleGame mirrorData = this.mirrorData;
        if (mirrorData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            mirrorData.writeToParcel(out, flags);
        }
        out.writeString(this.mirrorStatus2);
        SimpleGame mirrorData2 = this.mirrorData2;
        if (mirrorData2 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            mirrorData2.writeToParcel(out, flags);
        }
        out.writeString(this.recommendText);
        out.writeString(this.downloadStatus);
        out.writeString(this.subtitle);
        TagStyleEntity subtitleStyle = this.subtitleStyle;
        if (subtitleStyle == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            subtitleStyle.writeToParcel(out, flags);
        }
        out.writeInt(this.advanceDownload ? 1 : 0);
        // writeParcelable records the object's class, or a null marker, so that readParcelable can
        // restore it with the given class loader.
        out.writeParcelable(this.iconFloat, flags);
        out.writeString(this.category);
        out.writeString(this.homeSettingImage);
        out.writeString(this._replaceDspStatus);
    }

    /**
     * Rebuilds a SimpleGame by reading the parcel in the exact sequence writeToParcel wrote it.
     */
    public static final class Creator implements Parcelable.Creator<SimpleGame> {
        @Override
        @NotNull
        public final SimpleGame[] newArray(int size) {
            return new SimpleGame[size];
        }

        @Override
        @NotNull
        public final SimpleGame createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so each read takes the next value in order.
            // The presence ints decide whether a nested SimpleGame or TagStyleEntity is read
            // recursively. The rebuilt instance gets testTime as the empty string from the
            // constructor.
            return new SimpleGame(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt(), parcel.readString(), parcel.readInt() == 0 ? null : SimpleGame.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt() == 0 ? null : SimpleGame.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : TagStyleEntity.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, (IconFloat) parcel.readParcelable(SimpleGame.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString());
        }
    }
}
