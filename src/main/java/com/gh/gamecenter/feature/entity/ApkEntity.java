package com.gh.gamecenter.feature.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.AppContext;

import id0.d_2;

import iu.c_2;

import gamehelper.PlatformManager;

import annotations3.l_2;
import annotations3.m_2;

import zb0.l0_2;
import zb0.w_2;

/**
 * Holds one APK's metadata and crosses component boundaries as a Parcelable. Every field is a
 * nullable wrapper. Some getters substitute a default for null (see each), and the rest return the
 * stored value as is, null included.
 */
@d_2
public final class ApkEntity implements Parcelable {

    /**
     * Parcelable requires a public static field named CREATOR, so renaming it breaks unparceling.
     */
    @l_2
    public static final Parcelable.Creator<ApkEntity> CREATOR = new Creator();

    @c_2("package")
    @m_2
    private String packageName;

    @c_2("_id")
    @m_2
    private String id;

    @m_2
    private String size;

    @m_2
    private String url;

    @m_2
    private String platform;

    @m_2
    private String version;

    @c_2("gh_version")
    @m_2
    private String ghVersion;

    @m_2
    private String etag;

    @m_2
    private GameCollectionEntity apkCollection;

    @c_2("order")
    @m_2
    private Integer order;

    @c_2("active")
    @m_2
    private Boolean active;

    @c_2("force")
    @m_2
    private Boolean force;

    @m_2
    private ApkLink apkLink;

    @m_2
    private String plugin;

    @m_2
    private Long time;

    @m_2
    private String md5;

    @c_2("platform_name")
    @m_2
    private String platformName;

    @c_2("remark")
    @m_2
    private String remark;

    @c_2("platform_icon")
    @m_2
    private String platformIcon;

    @c_2("download_instruction")
    @m_2
    private String downloadInstruction;

    @m_2
    private Recommend recommend;

    @c_2("sign")
    @m_2
    private String signature;

    @c_2("version_code")
    @m_2
    private Integer versionCode;

    @c_2("update_time")
    @m_2
    private Long updateTime;

    @c_2("update_des")
    @m_2
    private String updateDesc;

    @c_2("download_status")
    @m_2
    private String downloadStatus;

    @c_2("format")
    @m_2
    private String format;

    @c_2("bit")
    @m_2
    private String bit;

    @c_2("divide")
    @m_2
    private String divide;

    @c_2("played_time")
    @m_2
    private Long playedTime;

    public ApkEntity(
        @m_2 String packageName,
        @m_2 String id,
        @m_2 String size,
        @m_2 String url,
        @m_2 String platform,
        @m_2 String version,
        @m_2 String ghVersion,
        @m_2 String etag,
        @m_2 GameCollectionEntity apkCollection,
        @m_2 Integer order,
        @m_2 Boolean active,
        @m_2 Boolean force,
        @m_2 ApkLink apkLink,
        @m_2 String plugin,
        @m_2 Long time,
        @m_2 String md5,
        @m_2 String platformName,
        @m_2 String remark,
        @m_2 String platformIcon,
        @m_2 String downloadInstruction,
        @m_2 Recommend recommend,
        @m_2 String signature,
        @m_2 Integer versionCode,
        @m_2 Long updateTime,
        @m_2 String updateDesc,
        @m_2 String downloadStatus,
        @m_2 String format,
        @m_2 String bit,
        @m_2 String divide,
        @m_2 Long playedTime
    ) {
        // References are stored exactly as given, with no checks and no defaults. A null plugin or
        // signature stays null here, unlike in the no-argument and mask constructors.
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
        w_2 marker
    ) {
        // Bit n skips parameter n, counted from zero: 0x1 is packageName and 0x20000000 is
        // playedTime. Skipped values become null, except plugin (0x2000) and signature (0x200000),
        // which become empty strings. Example: mask 0x2001 yields packageName null and plugin "",
        // with every other argument taken as passed.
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

    public ApkEntity() {
        // These defaults must match the mask constructor. plugin (position 14) and signature
        // (position 22) start as "", and every other field starts as null.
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

    @l_2
    public final String getPackageNameText() {
        @m_2 String value = this.packageName;
        return value == null ? "" : value;
    }

    public final String getId() {
        return this.id;
    }

    @l_2
    public final String getIdText() {
        @m_2 String value = this.id;
        return value == null ? "" : value;
    }

    @m_2
    public final String getSize() {
        return this.size;
    }

    @m_2
    public final String getSizeValue() {
        return this.size;
    }

    @m_2
    public final String getUrl() {
        return this.url;
    }

    @m_2
    public final String getUrlValue() {
        return this.url;
    }

    public final String getPlatform() {
        return this.platform;
    }

    @m_2
    public final String getPlatformOrDefault() {
        // TextUtils.isEmpty covers both null and "", so either one yields the fixed label.
        if (TextUtils.isEmpty(this.platform)) {
            return "官方版";
        }
        return this.platform;
    }

    @m_2
    public final String getVersion() {
        return this.version;
    }

    @m_2
    public final String getVersionString() {
        return this.version;
    }

    @m_2
    public final String getGhVersion() {
        return this.ghVersion;
    }

    @m_2
    public final String getGhVersionValue() {
        return this.ghVersion;
    }

    @m_2
    public final String getEtag() {
        return this.etag;
    }

    @m_2
    public final String getEtagValue() {
        return this.etag;
    }

    @m_2
    public final GameCollectionEntity getApkCollection() {
        return this.apkCollection;
    }

    @m_2
    public final GameCollectionEntity getApkCollectionValue() {
        return this.apkCollection;
    }

    /**
     * A missing active flag counts as active, while a missing force flag counts as not forced.
     * getActiveFlag and getForceFlag still return null in those cases.
     */
    public final boolean isActive() {
        @m_2 Boolean value = this.active;
        if (value != null) {
            return value.booleanValue();
        }
        return true;
    }

    public final Boolean getActiveFlag() {
        return this.active;
    }

    /**
     * A missing order reads as 0, the same as an explicit 0. Use getOrderInteger to tell the two
     * apart.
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

    public final boolean isForce() {
        @m_2 Boolean value = this.force;
        if (value != null) {
            return value.booleanValue();
        }
        return false;
    }

    public final Boolean getForceFlag() {
        return this.force;
    }

    // A forced location decides alone; otherwise an empty plugin, "open" or the location's own name enables it.
    public final boolean isPluginEnabled(@l_2 PluginLocation location) {
        l0_2.p(location, "location");
        if (location == PluginLocation.force_close) {
            return false;
        }
        if (location == PluginLocation.force_open) {
            return true;
        }
        // A null or empty plugin enables every location that is not forced. Otherwise "open"
        // enables all locations, and any other value enables only the location whose enum constant
        // name it matches. A value that matches no constant therefore leaves only force_open
        // enabled.
        String plugin = this.plugin;
        return plugin == null || plugin.length() == 0 || l0_2.g("open", this.plugin)
                || l0_2.g(this.plugin, location.name());
    }

    @m_2
    public final ApkLink getApkLink() {
        return this.apkLink;
    }

    @m_2
    public final ApkLink getApkLinkOrNull() {
        return this.apkLink;
    }

    @m_2
    public final String getPlugin() {
        return this.plugin;
    }

    /**
     * Unlike the other getters ending in Text, this one returns the raw value, so it can be null.
     */
    @m_2
    public final String getPluginText() {
        return this.plugin;
    }

    @m_2
    public final Long getTime() {
        return this.time;
    }

    @m_2
    public final Long getTimeValue() {
        return this.time;
    }

    @m_2
    public final String getMd5() {
        return this.md5;
    }

    @m_2
    public final String getMd5Value() {
        return this.md5;
    }

    public final String getPlatformName() {
        return this.platformName;
    }

    @l_2
    public final String getPlatformNameOrDefault() {
        @m_2 String value = this.platformName;
        // A null or empty platformName falls back to the name PlatformManager gives for platform,
        // and the result is never null, at worst "". The lookup needs the application context from
        // AppContext, so this is not a plain field read.
        if (value == null || value.length() == 0) {
            String platformName = PlatformManager.getInstance(AppContext.Companion.getContext()).getPlatformName(this.platform);
            return platformName == null ? "" : platformName;
        }
        return this.platformName;
    }

    public final String getRemark() {
        return this.remark;
    }

    @l_2
    public final String getRemarkText() {
        @m_2 String value = this.remark;
        return value == null ? "" : value;
    }

    public final String getPlatformIcon() {
        return this.platformIcon;
    }

    @l_2
    public final String getPlatformIconOrDefault() {
        String value = this.platformIcon;
        // The icon uses the same fallback as getPlatformNameOrDefault, through getPlatformLabel on
        // platform. It never returns null.
        if (value == null || value.length() == 0) {
            Context context = AppContext.Companion.getContext();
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

    @l_2
    public final String getDownloadInstructionText() {
        @m_2 String value = this.downloadInstruction;
        return value == null ? "" : value;
    }

    @m_2
    public final Recommend getRecommend() {
        return this.recommend;
    }

    @m_2
    public final Recommend getRecommendOrNull() {
        return this.recommend;
    }

    @m_2
    public final String getSignature() {
        return this.signature;
    }

    @m_2
    public final String getSignatureValue() {
        return this.signature;
    }

    /**
     * A null versionCode and a stored 0 both give 0. getVersionCode keeps the difference.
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
     * A null updateTime and a stored 0 both give 0L.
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

    @l_2
    public final String getUpdateDescText() {
        @m_2 String value = this.updateDesc;
        return value == null ? "" : value;
    }

    public final String getUpdateDesc() {
        return this.updateDesc;
    }

    public final String getDownloadStatus() {
        return this.downloadStatus;
    }

    @l_2
    public final String getDownloadStatusText() {
        @m_2 String value = this.downloadStatus;
        return value == null ? "" : value;
    }

    public final String getFormat() {
        return this.format;
    }

    @l_2
    public final String getFormatText() {
        @m_2 String value = this.format;
        return value == null ? "" : value;
    }

    public final String getBit() {
        return this.bit;
    }

    @l_2
    public final String getBitText() {
        @m_2 String value = this.bit;
        return value == null ? "" : value;
    }

    public final String getDivide() {
        return this.divide;
    }

    @l_2
    public final String getDivideText() {
        @m_2 String value = this.divide;
        return value == null ? "" : value;
    }

    public final Long getPlayedTime() {
        return this.playedTime;
    }

    /**
     * A null playedTime and a stored 0 both give 0L.
     */
    public final long getPlayedTimeValue() {
        Long value = this.playedTime;
        if (value == null) {
            return 0L;
        }
        return value.longValue();
    }

// setters:

    public final void setId(@l_2 String value) {
        l0_2.p(value, "value");
        this.id = value;
    }

    public final void setPackageName(@l_2 String value) {
        l0_2.p(value, "value");
        this.packageName = value;
    }

    public final void setPlatform(@l_2 String platform) {
        l0_2.p(platform, "platform");
        this.platform = platform;
    }

    public final void setPlatformName(@l_2 String platformName) {
        l0_2.p(platformName, "platformName");
        this.platformName = platformName;
    }

    public final void setPlatformIcon(@l_2 String platformIcon) {
        l0_2.p(platformIcon, "platformIcon");
        this.platformIcon = platformIcon;
    }

    public final void setRecommend(@m_2 Recommend recommend) {
        this.recommend = recommend;
    }

    public final void setUpdateDesc(@l_2 String updateDesc) {
        l0_2.p(updateDesc, "value");
        this.updateDesc = updateDesc;
    }

    /**
     * The primitive parameter means this setter, and those for versionCode, order, active and
     * force, cannot put a null back. Only the constructors and copyWith can clear these fields.
     */
    public final void setUpdateTime(long time) {
        this.updateTime = Long.valueOf(time);
    }

    public final void setVersionCode(int versionCode) {
        this.versionCode = Integer.valueOf(versionCode);
    }

    public final void setOrder(int order) {
        this.order = Integer.valueOf(order);
    }

    public final void setActive(boolean active) {
        this.active = Boolean.valueOf(active);
    }

    public final void setForce(boolean force) {
        this.force = Boolean.valueOf(force);
    }

    public final void setSignature(@m_2 String signature) {
        this.signature = signature;
    }

    public final void setTime(@m_2 Long value) {
        this.time = value;
    }

    public final void setVersion(@m_2 String version) {
        this.version = version;
    }

    public final void setUrl(@m_2 String url) {
        this.url = url;
    }

    public final void setSize(@m_2 String size) {
        this.size = size;
    }

    public final void setPlugin(@m_2 String plugin) {
        this.plugin = plugin;
    }

    public final void setMd5(@m_2 String md5) {
        this.md5 = md5;
    }

    public final void setGhVersion(@m_2 String ghVersion) {
        this.ghVersion = ghVersion;
    }

    public final void setEtag(@m_2 String etag) {
        this.etag = etag;
    }

    public final void setFormat(@l_2 String format) {
        l0_2.p(format, "value");
        this.format = format;
    }

    public final void setDownloadStatus(@l_2 String downloadStatus) {
        l0_2.p(downloadStatus, "value");
        this.downloadStatus = downloadStatus;
    }

    public final void setApkLink(@m_2 ApkLink apkLink) {
        this.apkLink = apkLink;
    }

    public final void setApkCollection(@m_2 GameCollectionEntity gameCollectionEntity) {
        this.apkCollection = gameCollectionEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

// Impl of Parcelable:
    // Nullable values are written as a presence flag (0 or 1) followed by the value.
    @Override
    public void writeToParcel(@l_2 Parcel out, int flags) {
        l0_2.p(out, "out");
        out.writeString(this.packageName);
        out.writeString(this.id);
        out.writeString(this.size);
        out.writeString(this.url);
        out.writeString(this.platform);
        out.writeString(this.version);
        out.writeString(this.ghVersion);
        out.writeString(this.etag);

        // Nested Parcelable children are written inline with their own writeToParcel after a flag
        // of 1, and read back through their CREATOR. If either side of that pair changes its
        // layout, every field after this one is read from the wrong offset.
        @m_2 GameCollectionEntity gameCollectionEntity = this.apkCollection;
        if (gameCollectionEntity == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            gameCollectionEntity.writeToParcel(out, flags);
        }

        // An order of 0 is written as 1, 0, so it stays distinct from null, which is a single 0.
        @m_2 Integer order = this.order;
        if (order == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            out.writeInt(order.intValue());
        }

        @m_2 Boolean active = this.active;
        if (active == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            // A Boolean takes two ints, the flag and then the value. True is written as 1, 1,
            // false as 1, 0, and null as a single 0.
            out.writeInt(active.booleanValue() ? 1 : 0);
        }

        @m_2 Boolean force = this.force;
        if (force == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            out.writeInt(force.booleanValue() ? 1 : 0);
        }

        @m_2 ApkLink apkLink = this.apkLink;
        if (apkLink == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            apkLink.writeToParcel(out, flags);
        }

        // Strings need no presence flag because writeString records null itself. Any String write
        // added or moved here needs the matching readString at the same position in
        // createFromParcel, or every later read shifts.
        out.writeString(this.plugin);

        // time, updateTime and playedTime are written with writeLong after the flag, so the reader
        // must use readLong for them and not readInt.
        @m_2 Long time = this.time;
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

        @m_2 Recommend recommend = this.recommend;
        if (recommend == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            recommend.writeToParcel(out, flags);
        }

        out.writeString(this.signature);

        @m_2 Integer versionCode = this.versionCode;
        if (versionCode == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            out.writeInt(versionCode.intValue());
        }

        @m_2 Long updateTime = this.updateTime;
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

        @m_2 Long playedTime = this.playedTime;
        if (playedTime == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            out.writeLong(playedTime.longValue());
        }
    }

    public static final class Creator implements Parcelable.Creator<ApkEntity> {

        @l_2
        @Override
        public final ApkEntity[] newArray(int size) {
            return new ApkEntity[size];
        }

        // Reads the values in the order writeToParcel() wrote them.
        @l_2
        @Override
        public final ApkEntity createFromParcel(@l_2 Parcel parcel) {
            l0_2.p(parcel, "parcel");
            // Arguments are evaluated left to right, so the argument order here is the wire order.
            // In each ternary the flag is read first, and the value is read only when the flag is
            // nonzero. Example: order written as 1, 7 comes back as Integer 7, while a single 0
            // comes back as null and consumes only one int.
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
        // Bits line up with the mask constructor, so bit n selects parameter n counted from zero.
        // Example: mask 3 keeps packageName and id from the entity and takes every other argument
        // as passed.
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
        // This delegates to copyWith, which does not apply the mask constructor's "" defaults. A
        // null plugin or signature argument with its bit clear stays null in the copy.
        return entity.copyWith(packageName, id, size, url, platform, version, ghVersion, etag, apkCollection, order, active, force, apkLink, plugin, time, md5, platformName, remark, platformIcon, downloadInstruction, recommend, signature, versionCode, updateTime, updateDesc, downloadStatus, format, bit, divide, playedTime);
    }

    @l_2
    public final ApkEntity copyWith(
            @m_2 String packageName,
            @m_2 String id,
            @m_2 String size,
            @m_2 String url,
            @m_2 String platform,
            @m_2 String version,
            @m_2 String ghVersion,
            @m_2 String etag,
            @m_2 GameCollectionEntity apkCollection,
            @m_2 Integer order,
            @m_2 Boolean isActive,
            @m_2 Boolean isForce,
            @m_2 ApkLink apkLink,
            @m_2 String plugin,
            @m_2 Long time,
            @m_2 String md5,
            @m_2 String platformName,
            @m_2 String remark,
            @m_2 String platformIcon,
            @m_2 String downloadInstruction,
            @m_2 Recommend recommend,
            @m_2 String signature,
            @m_2 Integer versionCode,
            @m_2 Long updateTime,
            @m_2 String updateDesc,
            @m_2 String downloadStatus,
            @m_2 String format,
            @m_2 String bit,
            @m_2 String divide,
            @m_2 Long playedTime
    ) {
        // The copy is shallow. apkCollection, apkLink and recommend are the same instances that
        // were passed in, so a change made to one of those objects shows in both entities.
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
    public boolean equals(@m_2 Object other0) {
        if (this == other0) {
            return true;
        }
        if (!(other0 instanceof ApkEntity)) {
            return false;
        }
        // equals compares the stored wrappers, not the defaulted getters. An entity with active
        // null differs from one with active true, even though isActive() returns true for both.
        ApkEntity anotherInst = (ApkEntity) other0;

        // comparing having the same null-ness and value.
        if (!l0_2.g(this.packageName, anotherInst.packageName)) {
            return false;
        }
        if (!l0_2.g(this.id, anotherInst.id)) {
            return false;
        }
        if (!l0_2.g(this.size, anotherInst.size)) {
            return false;
        }
        if (!l0_2.g(this.url, anotherInst.url)) {
            return false;
        }
        if (!l0_2.g(this.platform, anotherInst.platform)) {
            return false;
        }
        if (!l0_2.g(this.version, anotherInst.version)) {
            return false;
        }
        if (!l0_2.g(this.ghVersion, anotherInst.ghVersion)) {
            return false;
        }
        if (!l0_2.g(this.etag, anotherInst.etag)) {
            return false;
        }
        if (!l0_2.g(this.apkCollection, anotherInst.apkCollection)) {
            return false;
        }
        if (!l0_2.g(this.order, anotherInst.order)) {
            return false;
        }
        if (!l0_2.g(this.active, anotherInst.active)) {
            return false;
        }
        if (!l0_2.g(this.force, anotherInst.force)) {
            return false;
        }
        if (!l0_2.g(this.apkLink, anotherInst.apkLink)) {
            return false;
        }
        if (!l0_2.g(this.plugin, anotherInst.plugin)) {
            return false;
        }
        if (!l0_2.g(this.time, anotherInst.time)) {
            return false;
        }
        if (!l0_2.g(this.md5, anotherInst.md5)) {
            return false;
        }
        if (!l0_2.g(this.platformName, anotherInst.platformName)) {
            return false;
        }
        if (!l0_2.g(this.remark, anotherInst.remark)) {
            return false;
        }
        if (!l0_2.g(this.platformIcon, anotherInst.platformIcon)) {
            return false;
        }
        if (!l0_2.g(this.downloadInstruction, anotherInst.downloadInstruction)) {
            return false;
        }
        if (!l0_2.g(this.recommend, anotherInst.recommend)) {
            return false;
        }
        if (!l0_2.g(this.signature, anotherInst.signature)) {
            return false;
        }
        if (!l0_2.g(this.versionCode, anotherInst.versionCode)) {
            return false;
        }
        if (!l0_2.g(this.updateTime, anotherInst.updateTime)) {
            return false;
        }
        if (!l0_2.g(this.updateDesc, anotherInst.updateDesc)) {
            return false;
        }
        if (!l0_2.g(this.downloadStatus, anotherInst.downloadStatus)) {
            return false;
        }
        if (!l0_2.g(this.format, anotherInst.format)) {
            return false;
        }
        if (!l0_2.g(this.bit, anotherInst.bit)) {
            return false;
        }
        if (!l0_2.g(this.divide, anotherInst.divide)) {
            return false;
        }
        return l0_2.g(this.playedTime, anotherInst.playedTime);
    }

    @Override
    public int hashCode() {
        // hashCode covers the same fields in the same order as equals, multiplying by 31 at each
        // step and adding 0 for null. A field added to equals must be added here too, or equal
        // entities could hash differently. Overflow wraps, which only changes the hash value.
        @m_2 String packageName = this.packageName;
        int self = packageName != null ? packageName.hashCode() : 0;
        @m_2 String id = this.id;
        int withId = (self * 31) + (id != null ? id.hashCode() : 0);
        @m_2 String size = this.size;
        int withSize = (withId * 31) + (size != null ? size.hashCode() : 0);
        @m_2 String url = this.url;
        int withUrl = (withSize * 31) + (url != null ? url.hashCode() : 0);
        @m_2 String platform = this.platform;
        int withPlatform = (withUrl * 31) + (platform != null ? platform.hashCode() : 0);
        @m_2 String version = this.version;
        int withVersion = (withPlatform * 31) + (version != null ? version.hashCode() : 0);
        @m_2 String ghVersion = this.ghVersion;
        int withGhVersion = (withVersion * 31) + (ghVersion != null ? ghVersion.hashCode() : 0);
        @m_2 String etag = this.etag;
        int withEtag = (withGhVersion * 31) + (etag != null ? etag.hashCode() : 0);
        @m_2 GameCollectionEntity apkCollection = this.apkCollection;
        int withApkCollection = (withEtag * 31) + (apkCollection != null ? apkCollection.hashCode() : 0);
        @m_2 Integer order = this.order;
        int withOrder = (withApkCollection * 31) + (order != null ? order.hashCode() : 0);
        @m_2 Boolean active = this.active;
        int withActive = (withOrder * 31) + (active != null ? active.hashCode() : 0);
        @m_2 Boolean force = this.force;
        int withForce = (withActive * 31) + (force != null ? force.hashCode() : 0);
        @m_2 ApkLink apkLink = this.apkLink;
        int withApkLink = (withForce * 31) + (apkLink != null ? apkLink.hashCode() : 0);
        @m_2 String plugin = this.plugin;
        int withPlugin = (withApkLink * 31) + (plugin != null ? plugin.hashCode() : 0);
        @m_2 Long time = this.time;
        int withTime = (withPlugin * 31) + (time != null ? time.hashCode() : 0);
        @m_2 String md5 = this.md5;
        int withMd5 = (withTime * 31) + (md5 != null ? md5.hashCode() : 0);
        @m_2 String platformName = this.platformName;
        int withPlatformName = (withMd5 * 31) + (platformName != null ? platformName.hashCode() : 0);
        @m_2 String remark = this.remark;
        int withRemark = (withPlatformName * 31) + (remark != null ? remark.hashCode() : 0);
        @m_2 String platformIcon = this.platformIcon;
        int withPlatformIcon = (withRemark * 31) + (platformIcon != null ? platformIcon.hashCode() : 0);
        @m_2 String downloadInstruction = this.downloadInstruction;
        int withDownloadInstruction = (withPlatformIcon * 31) + (downloadInstruction != null ? downloadInstruction.hashCode() : 0);
        @m_2 Recommend recommend = this.recommend;
        int withRecommend = (withDownloadInstruction * 31) + (recommend != null ? recommend.hashCode() : 0);
        @m_2 String signature = this.signature;
        int withSignature = (withRecommend * 31) + (signature != null ? signature.hashCode() : 0);
        @m_2 Integer versionCode = this.versionCode;
        int withVersionCode = (withSignature * 31) + (versionCode != null ? versionCode.hashCode() : 0);
        @m_2 Long updateTime = this.updateTime;
        int withUpdateTime = (withVersionCode * 31) + (updateTime != null ? updateTime.hashCode() : 0);
        @m_2 String updateDesc = this.updateDesc;
        int withUpdateDesc = (withUpdateTime * 31) + (updateDesc != null ? updateDesc.hashCode() : 0);
        @m_2 String downloadStatus = this.downloadStatus;
        int withDownloadStatus = (withUpdateDesc * 31) + (downloadStatus != null ? downloadStatus.hashCode() : 0);
        @m_2 String format = this.format;
        int withFormat = (withDownloadStatus * 31) + (format != null ? format.hashCode() : 0);
        @m_2 String bit = this.bit;
        int withBit = (withFormat * 31) + (bit != null ? bit.hashCode() : 0);
        @m_2 String divide = this.divide;
        int withDivide = (withBit * 31) + (divide != null ? divide.hashCode() : 0);
        @m_2 Long playedTime = this.playedTime;
        int result = (withDivide * 31) + (playedTime != null ? playedTime.hashCode() : 0);
        return result;
    }

    @l_2
    @Override
    public String toString() {
        // Several labels carry a leading underscore and do not match the field names. Anything
        // that reads this output depends on the labels exactly as written.
        StringBuilder stringBuilder = new StringBuilder();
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
        return stringBuilder.toString();
    }
}
