/*
 * Holds the server data for one downloadable package, which Gson reads through the @SerializedName
 * keys and the app passes between Android components as a Parcelable. Fields are boxed or nullable
 * so a missing JSON key stays null. Paired accessors either return the raw value or map null to a
 * default: "", 0, true for active and false for force. Two accessors fall back to PlatformManager
 * when the server left the platform name or icon empty. writeToParcel and Creator.createFromParcel
 * must visit the same 30 fields in the same order, while copyWith and copyWithDefaults build new
 * instances and the setters change this one in place.
 */
package com.gh.gamecenter.feature.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.AppContext;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import gamehelper.PlatformManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class ApkEntity implements Parcelable {

    /**
     * Android finds the Parcelable factory through this public static field named CREATOR, so
     * renaming or removing it breaks unparceling of every ApkEntity.
     */
    @NotNull
    public static final Parcelable.Creator<ApkEntity> CREATOR = new Creator();

    @SerializedName("package")
    @Nullable
    private String packageName;

    /**
     * Filled from the "_id" key; setId can replace it only with a non-null value.
     */
    @SerializedName("_id")
    @Nullable
    private String id;

    /**
     * Size as text from the server; the numeric byte count lives separately in sizeBytes.
     */
    @Nullable
    private String size;

    @Nullable
    private String url;

    /**
     * Raw platform key: getPlatformOrDefault and both PlatformManager fallbacks read it, so
     * changing it changes the derived display name and label.
     */
    @Nullable
    private String platform;

    @Nullable
    private String version;

    /**
     * Read from the JSON key "gh_version", separate from the plain version field above.
     */
    @SerializedName("gh_version")
    @Nullable
    private String ghVersion;

    @Nullable
    private String etag;

    /**
     * Nested entity parcelled inline with its own writeToParcel after a presence flag, so
     * GameCollectionEntity's parcel layout becomes part of this one.
     */
    @Nullable
    private GameCollectionEntity apkCollection;

    /**
     * Boxed so a missing "order" stays null; getOrder maps null to 0 while getOrderInteger exposes
     * the null.
     */
    @SerializedName("order")
    @Nullable
    private Integer order;

    /**
     * Null means the key was absent, and isActive treats that as true.
     */
    @SerializedName("active")
    @Nullable
    private Boolean active;

    /**
     * Null means the key was absent, and isForce treats that as false.
     */
    @SerializedName("force")
    @Nullable
    private Boolean force;

    /**
     * Nested parcelable, written and read inline with a presence flag like apkCollection.
     */
    @Nullable
    private ApkLink apkLink;

    /**
     * Both the no-argument and the mask constructor default this to "" instead of null;
     * isPluginEnabled treats "" and null alike, as enabled.
     */
    @Nullable
    private String plugin;

    /**
     * Boxed timestamp; unlike updateTime it has no accessor that maps null to 0.
     */
    @Nullable
    private Long time;

    @Nullable
    private String md5;

    /**
     * Display name sent by the server; when null or empty, getPlatformNameOrDefault derives one
     * from platform.
     */
    @SerializedName("platform_name")
    @Nullable
    private String platformName;

    @SerializedName("remark")
    @Nullable
    private String remark;

    /**
     * When null or empty, getPlatformIconOrDefault substitutes a PlatformManager label for the
     * platform.
     */
    @SerializedName("platform_icon")
    @Nullable
    private String platformIcon;

    @SerializedName("download_instruction")
    @Nullable
    private String downloadInstruction;

    /**
     * Nested parcelable; setRecommend may replace it with null.
     */
    @Nullable
    private Recommend recommend;

    /**
     * Read from the JSON key "sign"; like plugin, it defaults to "" in the no-argument and mask
     * constructors.
     */
    @SerializedName("sign")
    @Nullable
    private String signature;

    /**
     * Boxed: getVersionCodeValue turns null into 0, getVersionCode keeps the null.
     */
    @SerializedName("version_code")
    @Nullable
    private Integer versionCode;

    /**
     * Boxed; setUpdateTime takes a primitive, so once set it can no longer be null.
     */
    @SerializedName("update_time")
    @Nullable
    private Long updateTime;

    @SerializedName("update_des")
    @Nullable
    private String updateDesc;

    @SerializedName("download_status")
    @Nullable
    private String downloadStatus;

    @SerializedName("format")
    @Nullable
    private String format;

    @SerializedName("bit")
    @Nullable
    private String bit;

    @SerializedName("divide")
    @Nullable
    private String divide;

    /**
     * Boxed; getPlayedTimeValue returns 0 when it is null.
     */
    @SerializedName("played_time")
    @Nullable
    private Long playedTime;

    /**
     * Primary constructor: stores every argument as given, with no null checks or defaults; the
     * mask and no-argument constructors, copyWith and createFromParcel all end here.
     */
    public ApkEntity(
        @Nullable String packageName,
        @Nullable String id,
        @Nullable String size,
        @Nullable String url,
        @Nullable String platform,
        @Nullable String version,
        @Nullable String ghVersion,
        @Nullable String etag,
        @Nullable GameCollectionEntity apkCollection,
        @Nullable Integer order,
        @Nullable Boolean active,
        @Nullable Boolean force,
        @Nullable ApkLink apkLink,
        @Nullable String plugin,
        @Nullable Long time,
        @Nullable String md5,
        @Nullable String platformName,
        @Nullable String remark,
        @Nullable String platformIcon,
        @Nullable String downloadInstruction,
        @Nullable Recommend recommend,
        @Nullable String signature,
        @Nullable Integer versionCode,
        @Nullable Long updateTime,
        @Nullable String updateDesc,
        @Nullable String downloadStatus,
        @Nullable String format,
        @Nullable String bit,
        @Nullable String divide,
        @Nullable Long playedTime
    ) {
        this.packageName = packageName;
        this.id = id;
        this.size = size;
        this.url = url;
        this.platform = platform;
        this.version = version;
        this.ghVersion = ghVersion;
        this.etag = etag;

        this.apkCollection = apkCollection;
        this.order = order;
        this.active = active;
        this.force = force;
        this.apkLink = apkLink;

        this.plugin = plugin;
        this.time = time;

        this.md5 = md5;
        this.platformName = platformName;
        this.remark = remark;
        this.platformIcon = platformIcon;
        this.downloadInstruction = downloadInstruction;
        this.recommend = recommend;
        this.signature = signature;
        this.versionCode = versionCode;
        this.updateTime = updateTime;
        this.updateDesc = updateDesc;

        this.downloadStatus = downloadStatus;

        this.format = format;

        this.bit = bit;
        this.divide = divide;
        this.playedTime = playedTime;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public ApkEntity(
        String packageName,
        String id,
        String size,
        String url,
        String platform,
        String version,
        String ghVersion,
        String etag,
        GameCollectionEntity apkCollection,
        Integer order,
        Boolean active,
        Boolean force,
        ApkLink apkLink,
        String plugin,
        Long time,
        String md5,
        String platformName,
        String remark,
        String platformIcon,
        String downloadInstruction,
        Recommend recommend,
        String signature,
        Integer versionCode,
        Long updateTime,
        String updateDesc,
        String downloadStatus,
        String format,
        String bit,
        String divide,
        Long playedTime,
        int mask,
        DefaultConstructorMarker marker
    ) {
        // Example: mask 0x2001 sets bits 0 and 13, so packageName becomes null and plugin becomes
        // "", while the other 28 arguments pass through unchanged; 0x2000 (plugin) and 0x200000
        // (signature) are the only bits whose default is "" rather than null.
        this(
            (mask & 0x1) != 0 ? null : packageName,
            (mask & 0x2) != 0 ? null : id,
            (mask & 0x4) != 0 ? null : size,
            (mask & 0x8) != 0 ? null : url,
            (mask & 0x10) != 0 ? null : platform,
            (mask & 0x20) != 0 ? null : version,
            (mask & 0x40) != 0 ? null : ghVersion,
            (mask & 0x80) != 0 ? null : etag,
            (mask & 0x100) != 0 ? null : apkCollection,
            (mask & 0x200) != 0 ? null : order,
            (mask & 0x400) != 0 ? null : active,
            (mask & 0x800) != 0 ? null : force,
            (mask & 0x1000) != 0 ? null : apkLink,
            (mask & 0x2000) != 0 ? "" : plugin,
            (mask & 0x4000) != 0 ? null : time,
            (mask & 0x8000) != 0 ? null : md5,
            (mask & 0x10000) != 0 ? null : platformName,
            (mask & 0x20000) != 0 ? null : remark,
            (mask & 0x40000) != 0 ? null : platformIcon,
            (mask & 0x80000) != 0 ? null : downloadInstruction,
            (mask & 0x100000) != 0 ? null : recommend,
            (mask & 0x200000) != 0 ? "" : signature,
            (mask & 0x400000) != 0 ? null : versionCode,
            (mask & 0x800000) != 0 ? null : updateTime,
            (mask & 0x1000000) != 0 ? null : updateDesc,
            (mask & 0x2000000) != 0 ? null : downloadStatus,
            (mask & 0x4000000) != 0 ? null : format,
            (mask & 0x8000000) != 0 ? null : bit,
            (mask & 0x10000000) != 0 ? null : divide,
            (mask & 0x20000000) != 0 ? null : playedTime
        );
    }

    /**
     * Same values as the mask constructor with every bit set: all null except plugin (14th
     * argument) and signature (22nd), which start as "". Gson uses a no-argument constructor when
     * one exists, so a JSON object lacking "plugin" or "sign" leaves those fields as "". name,
     * downloadType and sizeBytes are not arguments and are left null here.
     */
    public ApkEntity() {
        this(
            null, null, null, null, null,
            null, null, null, null, null,
            null, null, null, "", null,
            null, null, null, null, null,
            null, "", null, null, null,
            null, null, null, null, null
        );
    }

    public final String getPackageName() {
        return this.packageName;
    }

    /**
     * Null-safe form of getPackageName: returns "" instead of null.
     */
    @NotNull
    public final String getPackageNameText() {
        @Nullable String value = this.packageName;
        return value == null ? "" : value;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Returns "" when no id was set, so an entity built by the no-argument constructor yields ""
     * here.
     */
    @NotNull
    public final String getIdText() {
        @Nullable String value = this.id;
        return value == null ? "" : value;
    }

    @Nullable
    public final String getSize() {
        return this.size;
    }

    /**
     * Returns the same field as getSize, null included; no default is applied.
     */
    @Nullable
    public final String getSizeValue() {
        return this.size;
    }

    @Nullable
    public final String getUrl() {
        return this.url;
    }

    @Nullable
    public final String getUrlValue() {
        // Identical to getUrl.
        return this.url;
    }

    public final String getPlatform() {
        return this.platform;
    }

    @Nullable
    public final String getPlatformOrDefault() {
        if (TextUtils.isEmpty(this.platform)) {
            return "官方版";
        }
        return this.platform;
    }

    @Nullable
    public final String getVersion() {
        return this.version;
    }

    /**
     * Identical to getVersion; no fallback when null.
     */
    @Nullable
    public final String getVersionString() {
        return this.version;
    }

    @Nullable
    public final String getGhVersion() {
        return this.ghVersion;
    }

    @Nullable
    public final String getGhVersionValue() {
        return this.ghVersion;
    }

    @Nullable
    public final String getEtag() {
        return this.etag;
    }

    @Nullable
    public final String getEtagValue() {
        return this.etag;
    }

    @Nullable
    public final GameCollectionEntity getApkCollection() {
        return this.apkCollection;
    }

    @Nullable
    public final GameCollectionEntity getApkCollectionValue() {
        return this.apkCollection;
    }

    /**
     * A missing flag counts as active, so an entity parsed without an "active" key reports true.
     */
    public final boolean isActive() {
        @Nullable Boolean value = this.active;
        if (value != null) {
            return value.booleanValue();
        }
        return true;
    }

    public final Boolean getActiveFlag() {
        return this.active;
    }

    /**
     * A null order reads as 0, the same as an explicit order of 0; use getOrderInteger to tell the
     * two apart.
     */
    public final int getOrder() {
        Integer value = this.order;
        if (value != null) {
            return value.intValue();
        }
        return 0;
    }

    public final Integer getOrderInteger() {
        return this.order;
    }

    /**
     * A missing force flag counts as not forced.
     */
    public final boolean isForce() {
        @Nullable Boolean value = this.force;
        if (value != null) {
            return value.booleanValue();
        }
        return false;
    }

    public final Boolean getForceFlag() {
        return this.force;
    }

    // A forced location decides alone; otherwise an empty plugin, "open" or the location's own name enables it.
    public final boolean isPluginEnabled(@NotNull PluginLocation location) {
        Intrinsics.checkNotNullParameter(location, "location");
        // Order matters: force_close is tested before force_open, and both before the plugin
        // string, so a forced location ignores whatever value the server sent.
        if (location == PluginLocation.force_close) {
            return false;
        }
        if (location == PluginLocation.force_open) {
            return true;
        }
        // Example: plugin null or "" gives true; "open" gives true at every non-forced location;
        // any other value, such as "close", gives true only at a location whose enum name() equals
        // it exactly, case included.
        String plugin = this.plugin;
        return plugin == null || plugin.length() == 0 || Intrinsics.areEqual("open", this.plugin)
                || Intrinsics.areEqual(this.plugin, location.name());
    }

    @Nullable
    public final ApkLink getApkLink() {
        return this.apkLink;
    }

    @Nullable
    public final ApkLink getApkLinkOrNull() {
        return this.apkLink;
    }

    @Nullable
    public final String getPlugin() {
        return this.plugin;
    }

    /** The plugin switch under the name the update check reads ("open", "close" or a location name). */
    @Nullable
    public final String getPluginStatus() {
        // Returns the raw field, so callers see null, "" or the server string unchanged.
        return this.plugin;
    }

    /**
     * Alias of isPluginEnabled with the same rules, including the forced-location checks.
     */
    public final boolean isPluginEnabledAt(@NotNull PluginLocation location) {
        return isPluginEnabled(location);
    }

    @Nullable
    public final String getPluginText() {
        return this.plugin;
    }

    @Nullable
    public final Long getTime() {
        return this.time;
    }

    @Nullable
    public final Long getTimeValue() {
        return this.time;
    }

    @Nullable
    public final String getMd5() {
        return this.md5;
    }

    @Nullable
    public final String getMd5Value() {
        return this.md5;
    }

    public final String getPlatformName() {
        return this.platformName;
    }

    @NotNull
    public final String getPlatformNameOrDefault() {
        // Falls back only when the server name is null or empty; a non-empty server value always
        // wins over the lookup.
        @Nullable String value = this.platformName;
        if (value == null || value.length() == 0) {
            // PlatformManager is obtained through the application-wide context held by AppContext
            // and is passed this.platform as is, which may be null; a null lookup result becomes
            // "".
            String platformName = PlatformManager.getInstance(AppContext.INSTANCE.getContext()).getPlatformName(this.platform);
            return platformName == null ? "" : platformName;
        }
        return this.platformName;
    }

    public final String getRemark() {
        return this.remark;
    }

    @NotNull
    public final String getRemarkText() {
        // Returns "" for a missing remark.
        @Nullable String value = this.remark;
        return value == null ? "" : value;
    }

    // The apk's own name (a named apk row shows as a collection): server data outside the parcel;
    // no file gives its key (guessed in the style of the others).
    @SerializedName("name")
    @Nullable
    private String name;

    @NotNull
    public final String getNameText() {
        // Returns "" when the JSON carried no name.
        @Nullable String value = this.name;
        return value == null ? "" : value;
    }

    // The apk's install type, which the update check copies to GameUpdateEntity.downloadType:
    // server data outside the parcel; no file gives its key (guessed in the style of the others).
    @SerializedName("download_type")
    @Nullable
    private String downloadType;

    @Nullable
    public final String getDownloadType() {
        return this.downloadType;
    }

    // The apk's size in bytes, which the imprint dialog formats: server data outside the parcel;
    // no file gives its key (guessed in the style of the others).
    @SerializedName("size_bytes")
    @Nullable
    private Long sizeBytes;

    @Nullable
    public final Long getSizeBytes() {
        // Returns null when the server sent no byte count; no default is applied.
        return this.sizeBytes;
    }

    public final String getPlatformIcon() {
        return this.platformIcon;
    }

    @NotNull
    public final String getPlatformIconOrDefault() {
        // Same fallback pattern as getPlatformNameOrDefault, but a null or empty icon is replaced
        // by PlatformManager's label for the platform, and a null label becomes "".
        String value = this.platformIcon;
        if (value == null || value.length() == 0) {
            Context context = AppContext.INSTANCE.getContext();
            PlatformManager companion = PlatformManager.getInstance(context);
            String currentPlatform = this.platform;
            String platformLabel = companion.getPlatformLabel(currentPlatform);
            return platformLabel == null ? "" : platformLabel;
        }
        return value;
    }

    public final String getDownloadInstruction() {
        return this.downloadInstruction;
    }

    @NotNull
    public final String getDownloadInstructionText() {
        @Nullable String value = this.downloadInstruction;
        // Returns "" for a missing instruction.
        return value == null ? "" : value;
    }

    @Nullable
    public final Recommend getRecommend() {
        return this.recommend;
    }

    @Nullable
    public final Recommend getRecommendOrNull() {
        return this.recommend;
    }

    @Nullable
    public final String getSignature() {
        // May be "" rather than null for entities created through the default constructors.
        return this.signature;
    }

    @Nullable
    public final String getSignatureValue() {
        return this.signature;
    }

    /**
     * Returns 0 when versionCode is null; getVersionCode keeps the null so callers can tell a
     * missing value from 0.
     */
    public final int getVersionCodeValue() {
        Integer value = this.versionCode;
        if (value != null) {
            return value.intValue();
        }
        return 0;
    }

    public final Integer getVersionCode() {
        return this.versionCode;
    }

    /**
     * Returns 0L when no update time was set.
     */
    public final long getUpdateTimeValue() {
        Long value = this.updateTime;
        if (value == null) {
            return 0L;
        }
        return value.longValue();
    }

    public final Long getUpdateTime() {
        return this.updateTime;
    }

    @NotNull
    public final String getUpdateDescText() {
        // Returns "" for a missing description.
        @Nullable String value = this.updateDesc;
        return value == null ? "" : value;
    }

    public final String getUpdateDesc() {
        return this.updateDesc;
    }

    public final String getDownloadStatus() {
        return this.downloadStatus;
    }

    @NotNull
    public final String getDownloadStatusText() {
        // Returns "" when the server gave no status.
        @Nullable String value = this.downloadStatus;
        return value == null ? "" : value;
    }

    public final String getFormat() {
        return this.format;
    }

    @NotNull
    public final String getFormatText() {
        // Returns "" for a missing format; getBitText and getDivideText below follow the same
        // rule.
        @Nullable String value = this.format;
        return value == null ? "" : value;
    }

    public final String getBit() {
        return this.bit;
    }

    @NotNull
    public final String getBitText() {
        @Nullable String value = this.bit;
        return value == null ? "" : value;
    }

    public final String getDivide() {
        return this.divide;
    }

    @NotNull
    public final String getDivideText() {
        @Nullable String value = this.divide;
        return value == null ? "" : value;
    }

    public final Long getPlayedTime() {
        return this.playedTime;
    }

    public final long getPlayedTimeValue() {
        // Returns 0L when playedTime is null.
        Long value = this.playedTime;
        if (value == null) {
            return 0L;
        }
        return value.longValue();
    }

// setters:

    public final void setId(@NotNull String value) {
        // Intrinsics.checkNotNullParameter rejects null with an exception before the field
        // changes, so these non-null setters can never clear a field back to null; the @Nullable
        // setters further down can.
        Intrinsics.checkNotNullParameter(value, "value");
        this.id = value;
    }

    public final void setPackageName(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.packageName = value;
    }

    public final void setPlatform(@NotNull String platform) {
        // Changing platform also changes what both PlatformManager fallbacks return when
        // platformName or platformIcon is empty.
        Intrinsics.checkNotNullParameter(platform, "platform");
        this.platform = platform;
    }

    public final void setPlatformName(@NotNull String platformName) {
        Intrinsics.checkNotNullParameter(platformName, "platformName");
        this.platformName = platformName;
    }

    public final void setPlatformIcon(@NotNull String platformIcon) {
        Intrinsics.checkNotNullParameter(platformIcon, "platformIcon");
        this.platformIcon = platformIcon;
    }

    /**
     * Accepts null, which removes the recommendation.
     */
    public final void setRecommend(@Nullable Recommend recommend) {
        this.recommend = recommend;
    }

    public final void setUpdateDesc(@NotNull String updateDesc) {
        // The null check reports the parameter under the name "value", not "updateDesc".
        Intrinsics.checkNotNullParameter(updateDesc, "value");
        this.updateDesc = updateDesc;
    }

    public final void setUpdateTime(long time) {
        // Boxes the primitive, so after this call getUpdateTime no longer returns null.
        this.updateTime = Long.valueOf(time);
    }

    public final void setVersionCode(int versionCode) {
        // Boxes the primitive; getVersionCode returns this value from then on, never null.
        this.versionCode = Integer.valueOf(versionCode);
    }

    public final void setOrder(int order) {
        this.order = Integer.valueOf(order);
    }

    public final void setActive(boolean active) {
        // Once set, isActive reflects this value instead of the null default of true.
        this.active = Boolean.valueOf(active);
    }

    public final void setForce(boolean force) {
        // Once set, isForce reflects this value instead of the null default of false.
        this.force = Boolean.valueOf(force);
    }

    public final void setSignature(@Nullable String signature) {
        this.signature = signature;
    }

    public final void setTime(@Nullable Long value) {
        this.time = value;
    }

    public final void setVersion(@Nullable String version) {
        this.version = version;
    }

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

    public final void setSize(@Nullable String size) {
        this.size = size;
    }

    public final void setPlugin(@Nullable String plugin) {
        // Setting null or "" makes isPluginEnabled return true at every non-forced location.
        this.plugin = plugin;
    }

    public final void setMd5(@Nullable String md5) {
        this.md5 = md5;
    }

    public final void setGhVersion(@Nullable String ghVersion) {
        this.ghVersion = ghVersion;
    }

    public final void setEtag(@Nullable String etag) {
        this.etag = etag;
    }

    public final void setFormat(@NotNull String format) {
        // Rejects null like the other non-null setters; setDownloadStatus below does the same.
        Intrinsics.checkNotNullParameter(format, "value");
        this.format = format;
    }

    public final void setDownloadStatus(@NotNull String downloadStatus) {
        Intrinsics.checkNotNullParameter(downloadStatus, "value");
        this.downloadStatus = downloadStatus;
    }

    public final void setApkLink(@Nullable ApkLink apkLink) {
        this.apkLink = apkLink;
    }

    public final void setApkCollection(@Nullable GameCollectionEntity gameCollectionEntity) {
        this.apkCollection = gameCollectionEntity;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

// Impl of Parcelable:
    // Nullable values are written as a presence flag (0 or 1) followed by the value.
    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        // Strings go through writeString, which carries null itself, so only non-string nullable
        // values need a flag. Any field added, removed or reordered here must change
        // createFromParcel identically, or every later value is read from the wrong position.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.packageName);
        out.writeString(this.id);
        out.writeString(this.size);
        out.writeString(this.url);
        out.writeString(this.platform);
        out.writeString(this.version);
        out.writeString(this.ghVersion);
        out.writeString(this.etag);

        // Nested parcelables write themselves inline into the same parcel right after the flag 1,
        // so their layout must also stay stable.
        @Nullable GameCollectionEntity gameCollectionEntity = this.apkCollection;
        if (gameCollectionEntity == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            gameCollectionEntity.writeToParcel(out, flags);
        }

        // Example: order 7 writes the ints 1 then 7; a null order writes only 0.
        @Nullable Integer order = this.order;
        if (order == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            out.writeInt(order.intValue());
        }

        // Example: active false writes 1 then 0, active null writes only 0, so a Boolean takes one
        // or two ints.
        @Nullable Boolean active = this.active;
        if (active == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            out.writeInt(active.booleanValue() ? 1 : 0);
        }

        @Nullable Boolean force = this.force;
        if (force == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            out.writeInt(force.booleanValue() ? 1 : 0);
        }

        @Nullable ApkLink apkLink = this.apkLink;
        if (apkLink == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            apkLink.writeToParcel(out, flags);
        }

        // plugin is a plain string between the ApkLink block and time, with no flag.
        out.writeString(this.plugin);

        // Longs use writeLong after the int flag, so the reader must use readLong at this
        // position.
        @Nullable Long time = this.time;
        if (time == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            out.writeLong(time.longValue());
        }

        out.writeString(this.md5);
        out.writeString(this.platformName);
        out.writeString(this.remark);
        out.writeString(this.platformIcon);
        out.writeString(this.downloadInstruction);

        @Nullable Recommend recommend = this.recommend;
        if (recommend == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            recommend.writeToParcel(out, flags);
        }

        // Written as a plain string, with no flag.
        out.writeString(this.signature);

        @Nullable Integer versionCode = this.versionCode;
        if (versionCode == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            out.writeInt(versionCode.intValue());
        }

        @Nullable Long updateTime = this.updateTime;
        if (updateTime == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            out.writeLong(updateTime.longValue());
        }

        out.writeString(this.updateDesc);
        out.writeString(this.downloadStatus);
        out.writeString(this.format);
        out.writeString(this.bit);
        out.writeString(this.divide);

        // Last value in the layout; any new field appended after it must also be read after
        // playedTime in createFromParcel.
        @Nullable Long playedTime = this.playedTime;
        if (playedTime == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            out.writeLong(playedTime.longValue());
        }
    }

    /**
     * Factory referenced by CREATOR; the framework calls it to rebuild single entities and arrays
     * of them.
     */
    public static final class Creator implements Parcelable.Creator<ApkEntity> {

        @NotNull
        @Override
        public final ApkEntity[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the caller fills it.
            return new ApkEntity[size];
        }

        // Reads the values in the order writeToParcel() wrote them.
        @NotNull
        @Override
        public final ApkEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates constructor arguments left to right, which is what keeps each flag
            // read directly before its value. Each ternary reads the flag first and reads the
            // payload only when the flag is non-zero. Example: ints 1, 7 at order's position give
            // Integer 7; a lone 0 gives null and the next read moves on to active.
            return new ApkEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),

                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),

                parcel.readInt() == 0 ? null : GameCollectionEntity.CREATOR.createFromParcel(parcel),

                parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), // Int?
                parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), // Boolean?
                parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), // Boolean?
                parcel.readInt() == 0 ? null :
                        ApkLink.CREATOR.createFromParcel(parcel), // ApkLink?
                parcel.readString(),

                parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), // Long?

                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() == 0 ? null :
                        Recommend.CREATOR.createFromParcel(parcel), // Recommend?
                parcel.readString(),
                parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), // Int?
                parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), // Long?

                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()) // playedTime - Long?
            );
        }
    }

    // Each bit set in mask keeps the entity's current value instead of the matching argument.
    public static ApkEntity copyWithDefaults(
            ApkEntity entity, String packageName, String id, String size, String url, String platform, String version, String ghVersion, String etag, GameCollectionEntity apkCollection, Integer order, Boolean active, Boolean force, ApkLink apkLink, String plugin, Long time, String md5, String platformName, String remark, String platformIcon, String downloadInstruction, Recommend recommend, String signature, Integer versionCode, Long updateTime, String updateDesc, String downloadStatus, String format, String bit, String divide, Long playedTime, int mask, Object marker) {
        // Example: mask 0x2 (bit 1) replaces the id argument with entity.id; with mask 0 every
        // argument is used as passed, nulls included. The bit layout matches the mask constructor,
        // but a set bit here keeps the entity's value instead of applying a default.
        if ((mask & 1) != 0) {
            packageName = entity.packageName;
        }
        if ((mask & 2) != 0) {
            id = entity.id;
        }
        if ((mask & 4) != 0) {
            size = entity.size;
        }
        if ((mask & 8) != 0) {
            url = entity.url;
        }
        if ((mask & 16) != 0) {
            platform = entity.platform;
        }
        if ((mask & 32) != 0) {
            version = entity.version;
        }
        if ((mask & 64) != 0) {
            ghVersion = entity.ghVersion;
        }
        if ((mask & 128) != 0) {
            etag = entity.etag;
        }
        if ((mask & 256) != 0) {
            apkCollection = entity.apkCollection;
        }
        if ((mask & 512) != 0) {
            order = entity.order;
        }
        if ((mask & 1024) != 0) {
            active = entity.active;
        }
        if ((mask & 2048) != 0) {
            force = entity.force;
        }
        if ((mask & 4096) != 0) {
            apkLink = entity.apkLink;
        }
        if ((mask & 8192) != 0) {
            plugin = entity.plugin;
        }
        if ((mask & 16384) != 0) {
            time = entity.time;
        }
        if ((32768 & mask) != 0) {
            md5 = entity.md5;
        }
        if ((65536 & mask) != 0) {
            platformName = entity.platformName;
        }
        if ((131072 & mask) != 0) {
            remark = entity.remark;
        }
        if ((262144 & mask) != 0) {
            platformIcon = entity.platformIcon;
        }
        if ((524288 & mask) != 0) {
            downloadInstruction = entity.downloadInstruction;
        }
        if ((1048576 & mask) != 0) {
            recommend = entity.recommend;
        }
        if ((2097152 & mask) != 0) {
            signature = entity.signature;
        }
        if ((4194304 & mask) != 0) {
            versionCode = entity.versionCode;
        }
        if ((8388608 & mask) != 0) {
            updateTime = entity.updateTime;
        }
        if ((16777216 & mask) != 0) {
            updateDesc = entity.updateDesc;
        }
        if ((33554432 & mask) != 0) {
            downloadStatus = entity.downloadStatus;
        }
        if ((67108864 & mask) != 0) {
            format = entity.format;
        }
        if ((134217728 & mask) != 0) {
            bit = entity.bit;
        }
        if ((268435456 & mask) != 0) {
            divide = entity.divide;
        }
        if ((mask & 536870912) != 0) {
            playedTime = entity.playedTime;
        }
        // Returns a new instance built by copyWith; entity itself is not modified.
        return entity.copyWith(packageName, id, size, url, platform, version, ghVersion, etag, apkCollection, order, active, force, apkLink, plugin, time, md5, platformName, remark, platformIcon, downloadInstruction, recommend, signature, versionCode, updateTime, updateDesc, downloadStatus, format, bit, divide, playedTime);
    }

    @NotNull
    public final ApkEntity copyWith(
            @Nullable String packageName,
            @Nullable String id,
            @Nullable String size,
            @Nullable String url,
            @Nullable String platform,
            @Nullable String version,
            @Nullable String ghVersion,
            @Nullable String etag,
            @Nullable GameCollectionEntity apkCollection,
            @Nullable Integer order,
            @Nullable Boolean isActive,
            @Nullable Boolean isForce,
            @Nullable ApkLink apkLink,
            @Nullable String plugin,
            @Nullable Long time,
            @Nullable String md5,
            @Nullable String platformName,
            @Nullable String remark,
            @Nullable String platformIcon,
            @Nullable String downloadInstruction,
            @Nullable Recommend recommend,
            @Nullable String signature,
            @Nullable Integer versionCode,
            @Nullable Long updateTime,
            @Nullable String updateDesc,
            @Nullable String downloadStatus,
            @Nullable String format,
            @Nullable String bit,
            @Nullable String divide,
            @Nullable Long playedTime
    ) {
        // Builds a fresh ApkEntity through the primary constructor; the GameCollectionEntity,
        // ApkLink and Recommend references are passed along, so the copy shares those objects.
        // name, downloadType and sizeBytes are not parameters and are null in the copy.
        return new ApkEntity(
            packageName,
            id,
            size,
            url,
            platform,
            version,
            ghVersion,
            etag,
            apkCollection,
            order,
            isActive,
            isForce,
            apkLink,
            plugin,
            time,
            md5,
            platformName,
            remark,
            platformIcon,
            downloadInstruction,
            recommend,
            signature,
            versionCode,
            updateTime,
            updateDesc,
            downloadStatus,
            format,
            bit,
            divide,
            playedTime
        );
    }

    @Override
    public boolean equals(@Nullable Object other0) {
        // The same reference returns early, before the 30 field comparisons.
        if (this == other0) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other0 instanceof ApkEntity)) {
            return false;
        }
        ApkEntity anotherInst = (ApkEntity) other0;

        // comparing having the same null-ness and value.
        if (!Intrinsics.areEqual(this.packageName, anotherInst.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, anotherInst.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.size, anotherInst.size)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, anotherInst.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, anotherInst.platform)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, anotherInst.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ghVersion, anotherInst.ghVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.etag, anotherInst.etag)) {
            return false;
        }
        // Nested objects compare through their own equals via Intrinsics.areEqual, so equality
        // here depends on how GameCollectionEntity, ApkLink and Recommend define it.
        if (!Intrinsics.areEqual(this.apkCollection, anotherInst.apkCollection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.order, anotherInst.order)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.active, anotherInst.active)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.force, anotherInst.force)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apkLink, anotherInst.apkLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plugin, anotherInst.plugin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, anotherInst.time)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.md5, anotherInst.md5)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformName, anotherInst.platformName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remark, anotherInst.remark)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platformIcon, anotherInst.platformIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadInstruction, anotherInst.downloadInstruction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recommend, anotherInst.recommend)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signature, anotherInst.signature)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.versionCode, anotherInst.versionCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateTime, anotherInst.updateTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.updateDesc, anotherInst.updateDesc)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadStatus, anotherInst.downloadStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.format, anotherInst.format)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bit, anotherInst.bit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.divide, anotherInst.divide)) {
            return false;
        }
        // Compares the same 30 fields the parcel carries; name, downloadType and sizeBytes take no
        // part, so entities that differ only there are equal.
        return Intrinsics.areEqual(this.playedTime, anotherInst.playedTime);
    }

    @Override
    public int hashCode() {
        // Polynomial hash with multiplier 31 over the same 30 fields equals compares, with null
        // counting as 0, so equal entities get equal hashes. Int overflow wraps, as Java defines.
        // Example: packageName null and id "a" give 0, then 0*31 + 97 = 97 before size is folded
        // in.
        @Nullable String packageName = this.packageName;
        int self = packageName != null ? packageName.hashCode() : 0;
        @Nullable String id = this.id;
        int withId = (self * 31) + (id != null ? id.hashCode() : 0);
        @Nullable String size = this.size;
        int withSize = (withId * 31) + (size != null ? size.hashCode() : 0);
        @Nullable String url = this.url;
        int withUrl = (withSize * 31) + (url != null ? url.hashCode() : 0);
        @Nullable String platform = this.platform;
        int withPlatform = (withUrl * 31) + (platform != null ? platform.hashCode() : 0);
        @Nullable String version = this.version;
        int withVersion = (withPlatform * 31) + (version != null ? version.hashCode() : 0);
        @Nullable String ghVersion = this.ghVersion;
        int withGhVersion = (withVersion * 31) + (ghVersion != null ? ghVersion.hashCode() : 0);
        @Nullable String etag = this.etag;
        int withEtag = (withGhVersion * 31) + (etag != null ? etag.hashCode() : 0);
        @Nullable GameCollectionEntity apkCollection = this.apkCollection;
        int withApkCollection = (withEtag * 31) + (apkCollection != null ? apkCollection.hashCode() : 0);
        @Nullable Integer order = this.order;
        int withOrder = (withApkCollection * 31) + (order != null ? order.hashCode() : 0);
        @Nullable Boolean active = this.active;
        int withActive = (withOrder * 31) + (active != null ? active.hashCode() : 0);
        @Nullable Boolean force = this.force;
        int withForce = (withActive * 31) + (force != null ? force.hashCode() : 0);
        @Nullable ApkLink apkLink = this.apkLink;
        int withApkLink = (withForce * 31) + (apkLink != null ? apkLink.hashCode() : 0);
        @Nullable String plugin = this.plugin;
        int withPlugin = (withApkLink * 31) + (plugin != null ? plugin.hashCode() : 0);
        @Nullable Long time = this.time;
        int withTime = (withPlugin * 31) + (time != null ? time.hashCode() : 0);
        @Nullable String md5 = this.md5;
        int withMd5 = (withTime * 31) + (md5 != null ? md5.hashCode() : 0);
        @Nullable String platformName = this.platformName;
        int withPlatformName = (withMd5 * 31) + (platformName != null ? platformName.hashCode() : 0);
        @Nullable String remark = this.remark;
        int withRemark = (withPlatformName * 31) + (remark != null ? remark.hashCode() : 0);
        @Nullable String platformIcon = this.platformIcon;
        int withPlatformIcon = (withRemark * 31) + (platformIcon != null ? platformIcon.hashCode() : 0);
        @Nullable String downloadInstruction = this.downloadInstruction;
        int withDownloadInstruction = (withPlatformIcon * 31) + (downloadInstruction != null ? downloadInstruction.hashCode() : 0);
        @Nullable Recommend recommend = this.recommend;
        int withRecommend = (withDownloadInstruction * 31) + (recommend != null ? recommend.hashCode() : 0);
        @Nullable String signature = this.signature;
        int withSignature = (withRecommend * 31) + (signature != null ? signature.hashCode() : 0);
        @Nullable Integer versionCode = this.versionCode;
        int withVersionCode = (withSignature * 31) + (versionCode != null ? versionCode.hashCode() : 0);
        @Nullable Long updateTime = this.updateTime;
        int withUpdateTime = (withVersionCode * 31) + (updateTime != null ? updateTime.hashCode() : 0);
        @Nullable String updateDesc = this.updateDesc;
        int withUpdateDesc = (withUpdateTime * 31) + (updateDesc != null ? updateDesc.hashCode() : 0);
        @Nullable String downloadStatus = this.downloadStatus;
        int withDownloadStatus = (withUpdateDesc * 31) + (downloadStatus != null ? downloadStatus.hashCode() : 0);
        @Nullable String format = this.format;
        int withFormat = (withDownloadStatus * 31) + (format != null ? format.hashCode() : 0);
        @Nullable String bit = this.bit;
        int withBit = (withFormat * 31) + (bit != null ? bit.hashCode() : 0);
        @Nullable String divide = this.divide;
        int withDivide = (withBit * 31) + (divide != null ? divide.hashCode() : 0);
        @Nullable Long playedTime = this.playedTime;
        int result = (withDivide * 31) + (playedTime != null ? playedTime.hashCode() : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Labels do not always match the field names: several carry a leading underscore, and
        // active is printed as _isActive.
        stringBuilder.append("ApkEntity(_packageName=");
        stringBuilder.append(this.packageName);
        stringBuilder.append(", _id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", size=");
        stringBuilder.append(this.size);
        stringBuilder.append(", url=");
        stringBuilder.append(this.url);
        stringBuilder.append(", platform=");
        stringBuilder.append(this.platform);
        stringBuilder.append(", version=");
        stringBuilder.append(this.version);
        stringBuilder.append(", ghVersion=");
        stringBuilder.append(this.ghVersion);
        stringBuilder.append(", etag=");
        stringBuilder.append(this.etag);
        stringBuilder.append(", apkCollection=");
        stringBuilder.append(this.apkCollection);
        stringBuilder.append(", _order=");
        stringBuilder.append(this.order);
        stringBuilder.append(", _isActive=");
        stringBuilder.append(this.active);
        stringBuilder.append(", _force=");
        stringBuilder.append(this.force);
        stringBuilder.append(", apkLink=");
        stringBuilder.append(this.apkLink);
        stringBuilder.append(", plugin=");
        stringBuilder.append(this.plugin);
        stringBuilder.append(", time=");
        stringBuilder.append(this.time);
        stringBuilder.append(", md5=");
        stringBuilder.append(this.md5);
        stringBuilder.append(", _platformName=");
        stringBuilder.append(this.platformName);
        stringBuilder.append(", _remark=");
        stringBuilder.append(this.remark);
        stringBuilder.append(", _platformIcon=");
        stringBuilder.append(this.platformIcon);
        stringBuilder.append(", _downloadInstruction=");
        stringBuilder.append(this.downloadInstruction);
        stringBuilder.append(", recommend=");
        stringBuilder.append(this.recommend);
        stringBuilder.append(", signature=");
        stringBuilder.append(this.signature);
        stringBuilder.append(", _versionCode=");
        stringBuilder.append(this.versionCode);
        stringBuilder.append(", _updateTime=");
        stringBuilder.append(this.updateTime);
        stringBuilder.append(", _updateDesc=");
        stringBuilder.append(this.updateDesc);
        stringBuilder.append(", _downloadStatus=");
        stringBuilder.append(this.downloadStatus);
        stringBuilder.append(", _format=");
        stringBuilder.append(this.format);
        stringBuilder.append(", _bit=");
        stringBuilder.append(this.bit);
        stringBuilder.append(", _divide=");
        stringBuilder.append(this.divide);
        stringBuilder.append(", _playedTime=");
        stringBuilder.append(this.playedTime);
        stringBuilder.append(')');
        // Nested objects print through their own toString, and null fields print as "null".
        return stringBuilder.toString();
    }
}
