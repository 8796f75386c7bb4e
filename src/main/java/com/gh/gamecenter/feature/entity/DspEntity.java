/*
 * Holds a JSON bid response, mapped through the Gson key names in the annotations, and turns each
 * bid into the app's GameEntity and ApkEntity types. DspEntity wraps a nullable code and a list of
 * BidInfo; each BidInfo carries tracking urls, creative texts, an optional Video, Image lists and
 * an AppInfo with package metadata. toGameEntity is the main path: it calls toApkEntity,
 * Video.toSimpleVideoEntity and the AppInfo accessors, replacing missing values with empty
 * strings, zeros, -1 or null depending on the field, and toApkEntity uses Companion.formatSize for
 * the size text. Every type is an immutable value holder with field-by-field equals, hashCode,
 * toString and copy, plus bitmask constructors and copy$default bridges that choose which
 * arguments to null or keep. Image is the only type that writes itself to an Android Parcel and
 * reads itself back.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable top-level result with a nullable code and a nullable bid list, both filled from the
 * JSON keys named on the fields. Callers that only need the bids should use bidListOrEmpty, so
 * that a response without the list key behaves like one with an empty list.
 */
public final class DspEntity {

    /**
     * Six hex digits with no leading '#', passed into the single category TagStyleEntity that
     * toGameEntity builds; TAG_COLOR fills the other style position of the same call.
     */
    @NotNull
    private static final String TAG_BACKGROUND = "F5F5F5";

    /**
     * Changing this or TAG_BACKGROUND only affects the category tag of converted games, since
     * nothing else in this file reads them.
     */
    @NotNull
    private static final String TAG_COLOR = "999999";

    /**
     * Shared stateless instance holding formatSize; BidInfo reaches it through the static
     * access$formatSize bridge, and the null argument selects the marker constructor.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Maps the JSON key ret; apart from its getter it only takes part in equals, hashCode and
     * toString, so this file sets no default or range for it.
     */
    @SerializedName("ret")
    @Nullable
    private final Integer _ret;

    /**
     * Null when the JSON omits bidList or sends it as null; equality compares it with the other
     * entity's list through that list's own equals.
     */
    @SerializedName("bidList")
    @Nullable
    private final List<BidInfo> _bidList;

    /**
     * Never returns null: a missing list becomes Kotlin's shared read-only empty list, so callers
     * must not add to the result. A present list is returned as the very instance the field holds,
     * not a copy, so changes made through it show up in this entity.
     */
    @NotNull
    public final List<BidInfo> bidListOrEmpty() {
        return _bidList == null ? CollectionsKt.emptyList() : _bidList;
    }

    /**
     * Stores both references as given, with no copying or null checks; each other constructor of
     * this class ends here.
     */
    public DspEntity(@Nullable Integer _ret, @Nullable List<BidInfo> _bidList) {
        this._ret = _ret;
        this._bidList = _bidList;
    }

    /**
     * Bridge for copy with default arguments. Bit 1 keeps the current _ret and bit 2 keeps the
     * current _bidList; a cleared bit takes the passed argument. For example, mask 2 with _ret 5
     * gives a copy with _ret 5 and the same list. marker is never read.
     */
    public static DspEntity copy$default(DspEntity dspEntity, Integer _ret, List _bidList, int mask, Object marker) {
        // The bits are checked one at a time, so mask 3 keeps both fields and returns an entity
        // that equals this one but is a separate object, and mask 0 uses both arguments as passed.
        if ((mask & 1) != 0) {
            _ret = dspEntity._ret;
        }
        if ((mask & 2) != 0) {
            _bidList = dspEntity._bidList;
        }
        return dspEntity.copy(_ret, _bidList);
    }

    @Nullable
    public final Integer get_ret() {
        return _ret;
    }

    @Nullable
    public final List<BidInfo> get_bidList() {
        return _bidList;
    }

    /**
     * Returns a new instance even when the arguments match the current fields, so a copy is equal
     * to its source but not identical; the list is passed by reference and stays shared.
     */
    @NotNull
    public final DspEntity copy(@Nullable Integer _ret, @Nullable List<BidInfo> _bidList) {
        return new DspEntity(_ret, _bidList);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Identity shortcut; the field checks below would reach the same answer.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false without a separate check.
        if (!(obj instanceof DspEntity)) {
            return false;
        }
        DspEntity dspEntity = (DspEntity) obj;
        // areEqual is null-safe: two null codes count as equal, while a null code against a
        // non-null one does not.
        if (!Intrinsics.areEqual(this._ret, dspEntity._ret)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._bidList, dspEntity._bidList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer _ret = this._ret;
        // Standard fold with multiplier 31 and null counted as 0. Example: _ret 5 and a null list
        // give 5 * 31 + 0 = 155, and the no-argument instance hashes to 0.
        int hashCode = (_ret == null ? 0 : _ret.hashCode()) * 31;
        List<BidInfo> _bidList = this._bidList;
        return hashCode + (_bidList != null ? _bidList.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        Integer _ret = this._ret;
        List<BidInfo> _bidList = this._bidList;
        // The list prints through its own toString, so each BidInfo is expanded in full and a long
        // bid list yields a long string.
        return "DspEntity(_ret=" + _ret + ", _bidList=" + _bidList + ")";
    }

    // Each set bit in mask replaces the matching argument with null.
    public DspEntity(Integer _ret, List _bidList, int mask, DefaultConstructorMarker marker) {
        // Example: mask 3 sets both bits, so both fields come out null whatever was passed; the
        // no-argument constructor below relies on this.
        this((mask & 1) != 0 ? null : _ret, (mask & 2) != 0 ? null : _bidList);
    }

    /**
     * Same state as DspEntity(null, null): mask 3 nulls both arguments on the way through the
     * masked constructor.
     */
    public DspEntity() {
        this(null, null, 3, null);
    }

    /**
     * One bid as it arrives in JSON. Every field is final and nullable, and the conversion methods
     * below decide field by field whether a missing value becomes an empty string, zero, -1, an
     * empty AppInfo or stays null.
     */
    public static final class BidInfo {

        /**
         * Fallback identifier: toApkEntity uses it when the md5 is empty, toGameEntity uses it as
         * the game id when there is no AppInfo, and it is also copied into the game entity on its
         * own, as an empty string when missing.
         */
        @SerializedName("ad_id")
        @Nullable
        private final String _adId;

        /**
         * Reaches toGameEntity's result as a plain int, with -1 standing for a missing value.
         */
        @SerializedName("interaction_type")
        @Nullable
        private final Integer _interactionType;

        @SerializedName("nurl")
        @Nullable
        private final String _nUrl;

        @SerializedName("lurl")
        @Nullable
        private final String _lUrl;

        @SerializedName("price")
        @Nullable
        private final Integer _price;

        /**
         * Carried into toGameEntity's result unchanged, including null, together with the click,
         * download and install urls.
         */
        @SerializedName("show_url")
        @Nullable
        private final String _showUrl;

        @SerializedName("click_url")
        @Nullable
        private final String _clickUrl;

        @SerializedName("download_url")
        @Nullable
        private final String _downloadUrl;

        @SerializedName("install_url")
        @Nullable
        private final String _installUrl;

        @SerializedName("creative_type")
        @Nullable
        private final Integer _creativeType;

        @SerializedName("icon")
        @Nullable
        private final String _icon;

        @SerializedName("title")
        @Nullable
        private final String _title;

        @SerializedName("description")
        @Nullable
        private final String _description;

        /**
         * Passed into the game entity as is; the AppInfo screenshot list fills a different
         * position of the same call.
         */
        @SerializedName("image_list")
        @Nullable
        private final List<Image> _imageList;

        /**
         * Becomes a SimpleVideoEntity only when both its cover url and video url are non-blank;
         * otherwise the converted game gets a null video.
         */
        @SerializedName("video")
        @Nullable
        private final Video _video;

        @SerializedName("target_url")
        @Nullable
        private final String _targetUrl;

        @SerializedName("deeplink_url")
        @Nullable
        private final String _deeplinkUrl;

        /**
         * The three wechat values each default to an empty string in toGameEntity, and the app id
         * fills two positions there.
         */
        @SerializedName("wechat_path")
        @Nullable
        private final String _wechatPath;

        @SerializedName("wechat_appid")
        @Nullable
        private final String _wechatAppId;

        @SerializedName("wechat_ext_data")
        @Nullable
        private final String _wechatExtData;

        /**
         * Becomes the download url of the ApkEntity built by toApkEntity, an empty string when
         * missing.
         */
        @SerializedName("apk_url")
        @Nullable
        private final String _apkUrl;

        /**
         * Most conversion code reads this through getAppInfoOrEmpty, but several toGameEntity
         * values check the field directly and stay null when it is missing.
         */
        @SerializedName("app_info")
        @Nullable
        private final AppInfo _appInfo;

        /**
         * Empty string instead of null, the same default toApkEntity and toGameEntity apply inline
         * to the id.
         */
        @NotNull
        public final String getAdIdOrEmpty() {
            return this._adId == null ? "" : this._adId;
        }

        /**
         * Builds a new all-null AppInfo each time the field is null and never stores it, so
         * repeated calls allocate again and their results are equal but not identical. Mask 131071
         * sets all seventeen bits of the masked constructor, nulling every argument, so each
         * OrEmpty or OrZero accessor on the result gives an empty string or 0.
         */
        @NotNull
        public final AppInfo getAppInfoOrEmpty() {
            return this._appInfo == null ? new AppInfo(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131071, null) : this._appInfo;
        }

        /**
         * Builds the package entry for this bid from AppInfo and the apk url. The id is the apk
         * md5 when non-empty, otherwise the ad id, otherwise an empty string; the size text is
         * null for a missing or zero size and otherwise comes from formatSize. Boolean.TRUE fills
         * two positions, and the remaining nulls, constants and the closing int go to ApkEntity's
         * constructor as they stand.
         */
        public final ApkEntity toApkEntity() {
            AppInfo appInfo = this._appInfo;
            if (appInfo == null) {
                // Same all-null AppInfo that getAppInfoOrEmpty builds, made here so the rest of
                // the method can call the OrEmpty accessors without null checks.
                appInfo = new AppInfo(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131071, null);
            }
            // An empty package name is passed on as is; nothing here rejects a bid without one.
            String packageName = appInfo.getPackageNameOrEmpty();
            String apkId = appInfo.getApkMd5OrEmpty();
            // An md5 that is missing or sent as an empty string both trigger the fallback.
            // Example: no md5 and ad id "a1" give apkId "a1"; no md5 and no ad id give an empty
            // string.
            if (apkId.isEmpty()) {
                apkId = this._adId;
                if (apkId == null) {
                    apkId = "";
                }
            }
            // A missing apk url becomes an empty download url rather than null.
            String rawApkUrl = this._apkUrl;
            String apkUrl = rawApkUrl == null ? "" : rawApkUrl;
            // Only a leading label equal to the literal shown is removed, and only once; a version
            // without it is kept whole, and a missing version becomes an empty string.
            String version = StringsKt.removePrefix(appInfo.getVersionOrEmpty(), "版本：");
            String md5 = appInfo.getApkMd5OrEmpty();
            // toIntOrNull returns null for text that is not a whole decimal int, including an
            // empty string, text with spaces and values beyond int range, so all of these fall
            // back to 0. Example: "120" gives 120, while "1.2" gives 0.
            Integer parsedVersionCode = StringsKt.toIntOrNull(appInfo.getVersionCodeOrEmpty());
            int versionCode = parsedVersionCode != null ? parsedVersionCode.intValue() : 0;
            // A missing update time is passed on as 0, with no unit conversion here.
            long updateTime = appInfo.getUpdateTimeOrZero();
            // Zero covers both a missing size and an explicit 0 and yields null rather than a
            // "0MB" text. Example: 52428800 bytes is below 1073741824, so formatSize returns
            // "50MB".
            String size = appInfo.getApkSizeOrZero() == 0L ? null : Companion.access$formatSize(DspEntity.Companion, appInfo.getApkSizeOrZero());
            Boolean enabled = Boolean.TRUE;
            // When the md5 is present the id and md5 positions receive the same text, because the
            // id prefers the md5.
            return new ApkEntity(packageName, apkId, size, apkUrl, null, version, null, null, null, null, enabled, enabled, null, null, null,
                    md5, null, null, null, null, null, null, Integer.valueOf(versionCode), Long.valueOf(updateTime), null, null, "apk",
                    null, null, null, 994014160, null);
        }

        /**
         * Converts this bid into a GameEntity carrying the app data, exactly one ApkEntity, an
         * optional category tag, an optional video and the tracking urls. adFormat, showAd and
         * scene pass straight into the result. All work is local: nothing on this bid changes, so
         * the method can be called repeatedly and gives equal-valued results each time.
         */
        @NotNull
        public final GameEntity toGameEntity(@NotNull String adFormat,
                                             boolean showAd,
                                             @NotNull String scene) {
            // Both string parameters are checked before any field is read, so a null from a Java
            // caller fails at once with the parameter's name.
            Intrinsics.checkNotNullParameter(adFormat, "adFormat");
            Intrinsics.checkNotNullParameter(scene, "scene");
            AppInfo packageInfo = this._appInfo;
            String gameId;
            // Whenever AppInfo exists the game id is its package name, even an empty one, because
            // getPackageNameOrEmpty never returns null; without AppInfo the id is the ad id or an
            // empty string. Example: AppInfo with package "p" gives "p"; no AppInfo and ad id "a1"
            // give "a1".
            if (packageInfo == null || (gameId = packageInfo.getPackageNameOrEmpty()) == null) {
                AppInfo md5Info = this._appInfo;
                if (md5Info != null) {
                    gameId = md5Info.getApkMd5OrEmpty();
                } else {
                    gameId = this._adId;
                    if (gameId == null) {
                        gameId = "";
                    }
                }
            }
            String icon = this._icon;
            AppInfo nameInfo = this._appInfo;
            String missing = null;
            // Unlike apkDesc, which goes through getAppInfoOrEmpty, name stays null rather than
            // empty when AppInfo is missing; icpEntity, permissions and privacy below follow the
            // same null rule.
            String name = nameInfo != null ? nameInfo.getNameOrEmpty() : null;
            String title = this._title;
            String apkDesc = getAppInfoOrEmpty().getApkDescOrEmpty();
            // Exactly one ApkEntity, built even when there is no apk url or AppInfo, so a game
            // from this method never has an empty package list.
            ArrayList<ApkEntity> apkList = CollectionsKt.arrayListOf(new ApkEntity[]{toApkEntity()});
            // isBlank treats an empty and a whitespace-only category alike and gives an empty
            // mutable list; any other category gives one tag with its name and the two TAG_
            // constants. Example: category "  " yields no tag, "RPG" yields one.
            ArrayList<TagStyleEntity> tagList = StringsKt.isBlank(getAppInfoOrEmpty().getCategoryNameOrEmpty()) ? new ArrayList<>()
                    : CollectionsKt.arrayListOf(new TagStyleEntity[]{new TagStyleEntity(null, getAppInfoOrEmpty().getCategoryNameOrEmpty(), null, DspEntity.TAG_COLOR, DspEntity.TAG_BACKGROUND, null, null,
                    101, null)});
            Video video = this._video;
            // Null when there is no video or when toSimpleVideoEntity finds a blank url, so the
            // game can end up without a video entity.
            SimpleVideoEntity videoEntity = video != null ? video.toSimpleVideoEntity() : null;
            AppInfo icpInfo = this._appInfo;
            String icpEntity = icpInfo != null ? icpInfo.getIcpEntityOrEmpty() : null;
            AppInfo permissionInfo = this._appInfo;
            String permissions = permissionInfo != null ? permissionInfo.getPermissionsOrEmpty() : null;
            AppInfo privacyInfo = this._appInfo;
            // missing is null at this point, so privacy follows the same null-when-no-AppInfo rule
            // as permissions.
            String privacy = privacyInfo != null ? privacyInfo.getPrivacyOrEmpty() : missing;
            String rawWechatAppId = this._wechatAppId;
            // Both locals hold the same value, empty when the app id is missing, and fill two
            // separate positions of the GameEntity.
            String wechatAppId = rawWechatAppId == null ? "" : rawWechatAppId;
            String sameWechatAppId = rawWechatAppId == null ? "" : rawWechatAppId;
            String rawWechatPath = this._wechatPath;
            String wechatPath = rawWechatPath == null ? "" : rawWechatPath;
            String rawWechatExtData = this._wechatExtData;
            String wechatExtData = rawWechatExtData == null ? "" : rawWechatExtData;
            Integer rawInteractionType = this._interactionType;
            // -1 marks a missing interaction type so the int position can still be filled; a bid
            // that actually sends -1 looks the same afterwards.
            int interactionType = rawInteractionType != null ? rawInteractionType.intValue() : -1;
            // These four urls keep null when missing, unlike the target and deeplink urls further
            // down, which become empty strings.
            String showUrl = this._showUrl;
            String clickUrl = this._clickUrl;
            String downloadUrl = this._downloadUrl;
            String installUrl = this._installUrl;
            String rawAdId = this._adId;
            String adId = rawAdId == null ? "" : rawAdId;
            List<Image> imageList = this._imageList;
            // Screenshots, age and violence level can still be null here, because those AppInfo
            // accessors have no empty default even on the empty AppInfo.
            List<Image> screenshotList = getAppInfoOrEmpty().getScreenshots();
            Integer suitableAge = getAppInfoOrEmpty().getSuitableAge();
            String violenceLevel = getAppInfoOrEmpty().getViolenceLevel();
            // Boxed into a Long for the constructor; 0 stands for both a missing and a zero size.
            long apkSize = getAppInfoOrEmpty().getApkSizeOrZero();
            // With no AppInfo these give empty strings while icpEntity above is null, so the game
            // entity receives two differently defaulted values read from the same source field.
            String appIcpEntity = getAppInfoOrEmpty().getIcpEntityOrEmpty();
            String appIcpNumber = getAppInfoOrEmpty().getIcpNumberOrEmpty();
            String rawTargetUrl = this._targetUrl;
            // Target and deeplink urls become empty strings rather than null.
            String targetUrl = rawTargetUrl == null ? "" : rawTargetUrl;
            String rawDeeplinkUrl = this._deeplinkUrl;
            String deeplinkUrl = rawDeeplinkUrl == null ? "" : rawDeeplinkUrl;
            // Positional call: each argument's place must match GameEntity's constructor exactly,
            // and moving one value shifts every later one. The constant texts and the closing ints
            // are passed as they stand.
            return new GameEntity(gameId, icon, null, null, name, null, null, false, apkDesc, false, null, apkList, null, null, null, null, null, null,
                    null, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null,
                    null, tagList, title, null, null, null, null, null, false, false, false, false, false, null, 0, null, null, null,
                    null, null, null, null, null, null, 0.0F, 0, false, null, 0L, null, null, null, null, null, null, null, null, null,
                    false, null, null, null, null, false, false, null, videoEntity, null, null, null, 0L, null, 0, null, null, null,
                    null, false, null, null, null, null, null, null, null, wechatAppId, sameWechatAppId, Integer.valueOf(2), "wechat",
                    null, wechatPath, wechatExtData, null, 0, null, "dsp_game", null, 0, null, null, false, false, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null, null, false, null,
                    0L, null, false, null, null, null, null, null, null, null, null, false, null, null, null, null, adFormat, null, 0,
                    null, null, null, null, null, null, null, false, null, null, null, adId, icpEntity, permissions, privacy, interactionType,
                    null, imageList, screenshotList, suitableAge, violenceLevel, Long.valueOf(apkSize), appIcpEntity, appIcpNumber, null,
                    targetUrl, deeplinkUrl, showAd, null, showUrl, clickUrl, downloadUrl, installUrl, 0L, 0L, 0L, null, null, null, "dsp_ad_game",
                    scene, null, -2324, -193, -524289, -72641, -536870913, 285280255, 638, null);
        }

        /**
         * Field-by-field constructor with no checks or copies, so a list passed in stays shared
         * with the caller.
         */
        public BidInfo(String _adId, Integer _interactionType, String _nUrl, String _lUrl, Integer _price, String _showUrl, String _clickUrl, String _downloadUrl, String _installUrl, Integer _creativeType, String _icon, String _title, String _description, List<Image> _imageList, Video _video, String _targetUrl, String _deeplinkUrl, String _wechatPath, String _wechatAppId, String _wechatExtData, String _apkUrl, AppInfo _appInfo) {
            this._adId = _adId;
            this._interactionType = _interactionType;
            this._nUrl = _nUrl;
            this._lUrl = _lUrl;
            this._price = _price;
            this._showUrl = _showUrl;
            this._clickUrl = _clickUrl;
            this._downloadUrl = _downloadUrl;
            this._installUrl = _installUrl;
            this._creativeType = _creativeType;
            this._icon = _icon;
            this._title = _title;
            this._description = _description;
            this._imageList = _imageList;
            this._video = _video;
            this._targetUrl = _targetUrl;
            this._deeplinkUrl = _deeplinkUrl;
            this._wechatPath = _wechatPath;
            this._wechatAppId = _wechatAppId;
            this._wechatExtData = _wechatExtData;
            this._apkUrl = _apkUrl;
            this._appInfo = _appInfo;
        }

        // Each set bit in mask replaces the matching argument with null.
        public BidInfo(String _adId, Integer _interactionType, String _nUrl, String _lUrl, Integer _price, String _showUrl, String _clickUrl, String _downloadUrl, String _installUrl, Integer _creativeType, String _icon, String _title, String _description, List _imageList, Video _video, String _targetUrl, String _deeplinkUrl, String _wechatPath, String _wechatAppId, String _wechatExtData, String _apkUrl, AppInfo _appInfo, int mask, DefaultConstructorMarker marker) {
            // Bit values run in parameter order, one power of two each, from 1 for _adId to
            // 2097152 for _appInfo. Example: mask 3 nulls _adId and _interactionType and keeps the
            // other twenty arguments.
            this((mask & 1) != 0 ? null : _adId, (mask & 2) != 0 ? null : _interactionType, (mask & 4) != 0 ? null : _nUrl,
                    (mask & 8) != 0 ? null : _lUrl, (mask & 16) != 0 ? null : _price, (mask & 32) != 0 ? null : _showUrl,
                    (mask & 64) != 0 ? null : _clickUrl, (mask & 128) != 0 ? null : _downloadUrl, (mask & 256) != 0 ? null : _installUrl,
                    (mask & 512) != 0 ? null : _creativeType, (mask & 1024) != 0 ? null : _icon, (mask & 2048) != 0 ? null : _title,
                    (mask & 4096) != 0 ? null : _description, (mask & 8192) != 0 ? null : _imageList, (mask & 16384) != 0 ? null : _video,
                    (mask & 32768) != 0 ? null : _targetUrl, (mask & 65536) != 0 ? null : _deeplinkUrl, (mask & 131072) != 0 ? null : _wechatPath,
                    (mask & 262144) != 0 ? null : _wechatAppId, (mask & 524288) != 0 ? null : _wechatExtData, (mask & 1048576) != 0 ? null : _apkUrl,
                    (mask & 2097152) != 0 ? null : _appInfo);
        }

        /**
         * Mask 4194303 has all twenty-two bits set, so every field of this bid is null.
         */
        public BidInfo() {
            this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, 4194303, null);
        }

        /**
         * Bridge for copy with default arguments. A set bit keeps this bid's current value at that
         * position, using the same bit order as the masked constructor. marker is never read.
         */
        public static BidInfo copy$default(BidInfo bidInfo, String _adId, Integer _interactionType, String _nUrl, String _lUrl, Integer _price, String _showUrl, String _clickUrl, String _downloadUrl, String _installUrl, Integer _creativeType, String _icon, String _title, String _description, List _imageList, Video _video, String _targetUrl, String _deeplinkUrl, String _wechatPath, String _wechatAppId, String _wechatExtData, String _apkUrl, AppInfo _appInfo, int mask, Object marker) {
            // Bits follow the same order as the masked constructor, and each ternary picks this
            // bid's value or the argument. Example: mask 4194302 keeps every field except _adId,
            // which takes the passed argument.
            return bidInfo.copy((mask & 1) != 0 ? bidInfo._adId : _adId, (mask & 2) != 0 ? bidInfo._interactionType : _interactionType, (mask & 4) != 0 ? bidInfo._nUrl : _nUrl, (mask & 8) != 0 ? bidInfo._lUrl : _lUrl, (mask & 16) != 0 ? bidInfo._price : _price, (mask & 32) != 0 ? bidInfo._showUrl : _showUrl, (mask & 64) != 0 ? bidInfo._clickUrl : _clickUrl, (mask & 128) != 0 ? bidInfo._downloadUrl : _downloadUrl, (mask & 256) != 0 ? bidInfo._installUrl : _installUrl, (mask & 512) != 0 ? bidInfo._creativeType : _creativeType, (mask & 1024) != 0 ? bidInfo._icon : _icon, (mask & 2048) != 0 ? bidInfo._title : _title, (mask & 4096) != 0 ? bidInfo._description : _description, (mask & 8192) != 0 ? bidInfo._imageList : _imageList, (mask & 16384) != 0 ? bidInfo._video : _video, (mask & 32768) != 0 ? bidInfo._targetUrl : _targetUrl, (mask & 65536) != 0 ? bidInfo._deeplinkUrl : _deeplinkUrl, (mask & 131072) != 0 ? bidInfo._wechatPath : _wechatPath, (mask & 262144) != 0 ? bidInfo._wechatAppId : _wechatAppId, (mask & 524288) != 0 ? bidInfo._wechatExtData : _wechatExtData, (mask & 1048576) != 0 ? bidInfo._apkUrl : _apkUrl, (mask & 2097152) != 0 ? bidInfo._appInfo : _appInfo);
        }

        /**
         * The plain getters return the raw nullable fields, unlike getAdIdOrEmpty and
         * getAppInfoOrEmpty, so code using them must handle null itself.
         */
        @Nullable
        public final String get_adId() {
            return this._adId;
        }

        @Nullable
        public final Integer get_interactionType() {
            return this._interactionType;
        }

        @Nullable
        public final String get_nUrl() {
            return this._nUrl;
        }

        @Nullable
        public final String get_lUrl() {
            return this._lUrl;
        }

        @Nullable
        public final Integer get_price() {
            return this._price;
        }

        @Nullable
        public final String get_showUrl() {
            return this._showUrl;
        }

        @Nullable
        public final String get_clickUrl() {
            return this._clickUrl;
        }

        @Nullable
        public final String get_downloadUrl() {
            return this._downloadUrl;
        }

        @Nullable
        public final String get_installUrl() {
            return this._installUrl;
        }

        @Nullable
        public final Integer get_creativeType() {
            return this._creativeType;
        }

        @Nullable
        public final String get_icon() {
            return this._icon;
        }

        @Nullable
        public final String get_title() {
            return this._title;
        }

        @Nullable
        public final String get_description() {
            return this._description;
        }

        @Nullable
        public final List<Image> get_imageList() {
            return this._imageList;
        }

        @Nullable
        public final Video get_video() {
            return this._video;
        }

        @Nullable
        public final String get_targetUrl() {
            return this._targetUrl;
        }

        @Nullable
        public final String get_deeplinkUrl() {
            return this._deeplinkUrl;
        }

        @Nullable
        public final String get_wechatPath() {
            return this._wechatPath;
        }

        @Nullable
        public final String get_wechatAppId() {
            return this._wechatAppId;
        }

        @Nullable
        public final String get_wechatExtData() {
            return this._wechatExtData;
        }

        @Nullable
        public final String get_apkUrl() {
            return this._apkUrl;
        }

        @Nullable
        public final AppInfo get_appInfo() {
            return this._appInfo;
        }

        /**
         * Returns a new bid; lists, video and app info are passed by reference, so the copy shares
         * them with its source.
         */
        @NotNull
        public final BidInfo copy(@Nullable String _adId, @Nullable Integer _interactionType, @Nullable String _nUrl, @Nullable String _lUrl, @Nullable Integer _price, @Nullable String _showUrl, @Nullable String _clickUrl, @Nullable String _downloadUrl, @Nullable String _installUrl, @Nullable Integer _creativeType, @Nullable String _icon, @Nullable String _title, @Nullable String _description, @Nullable List<Image> _imageList, @Nullable Video _video, @Nullable String _targetUrl, @Nullable String _deeplinkUrl, @Nullable String _wechatPath, @Nullable String _wechatAppId, @Nullable String _wechatExtData, @Nullable String _apkUrl, @Nullable AppInfo _appInfo) {
            return new BidInfo(_adId, _interactionType, _nUrl, _lUrl, _price, _showUrl, _clickUrl, _downloadUrl, _installUrl, _creativeType, _icon, _title, _description, _imageList, _video, _targetUrl, _deeplinkUrl, _wechatPath, _wechatAppId, _wechatExtData, _apkUrl, _appInfo);
        }

        /**
         * Compares all twenty-two fields in declaration order with null-safe equality and stops at
         * the first difference; nested Image lists, Video and AppInfo compare through their own
         * field-wise equals.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BidInfo)) {
                return false;
            }
            BidInfo bidInfo = (BidInfo) obj;
            if (!Intrinsics.areEqual(this._adId, bidInfo._adId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this._interactionType, bidInfo._interactionType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this._nUrl, bidInfo._nUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this._lUrl, bidInfo._lUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this._price, bidInfo._price)) {
                return false;
            }
            if (!Intrinsics.areEqual(this._showUrl, bidInfo._showUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this._clickUrl, bidInfo._clickUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this._downloadUrl, bidInfo._downloadUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this._installUrl, bidInfo._installUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this._creativeType, bidInfo._creativeType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this._icon, bidInfo._icon)) {
                return false;
            }
            if (!Intrinsics.areEqual(this._title, bidInfo._title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this._description, bidInfo._description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this._imageList, bidInfo._imageList)) {
                return false;
            }
            if (!Intrinsics.areEqual(this._video, bidInfo._video)) {
                return false;
            }
            if (!Intrinsics.areEqual(this._targetUrl, bidInfo._targetUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this._deeplinkUrl, bidInfo._deeplinkUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this._wechatPath, bidInfo._wechatPath)) {
                return false;
            }
            if (!Intrinsics.areEqual(this._wechatAppId, bidInfo._wechatAppId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this._wechatExtData, bidInfo._wechatExtData)) {
                return false;
            }
            if (!Intrinsics.areEqual(this._apkUrl, bidInfo._apkUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this._appInfo, bidInfo._appInfo)) {
                return false;
            }
            return true;
        }

        /**
         * Folds each field as (hash + fieldHash) * 31 in declaration order, with null as 0, and
         * adds the last field without multiplying; int overflow wraps. It reads the same fields as
         * equals, so equal bids hash alike.
         */
        @Override
        public int hashCode() {
            String adId = this._adId;
            int adIdHash = (adId == null ? 0 : adId.hashCode()) * 31;
            Integer interactionType = this._interactionType;
            int interactionTypeHash = (adIdHash + (interactionType == null ? 0 : interactionType.hashCode())) * 31;
            String nUrl = this._nUrl;
            int nUrlHash = (interactionTypeHash + (nUrl == null ? 0 : nUrl.hashCode())) * 31;
            String lUrl = this._lUrl;
            int lUrlHash = (nUrlHash + (lUrl == null ? 0 : lUrl.hashCode())) * 31;
            Integer price = this._price;
            int priceHash = (lUrlHash + (price == null ? 0 : price.hashCode())) * 31;
            String showUrl = this._showUrl;
            int showUrlHash = (priceHash + (showUrl == null ? 0 : showUrl.hashCode())) * 31;
            String clickUrl = this._clickUrl;
            int clickUrlHash = (showUrlHash + (clickUrl == null ? 0 : clickUrl.hashCode())) * 31;
            String downloadUrl = this._downloadUrl;
            int downloadUrlHash = (clickUrlHash + (downloadUrl == null ? 0 : downloadUrl.hashCode())) * 31;
            String installUrl = this._installUrl;
            int installUrlHash = (downloadUrlHash + (installUrl == null ? 0 : installUrl.hashCode())) * 31;
            Integer creativeType = this._creativeType;
            int creativeTypeHash = (installUrlHash + (creativeType == null ? 0 : creativeType.hashCode())) * 31;
            String icon = this._icon;
            int iconHash = (creativeTypeHash + (icon == null ? 0 : icon.hashCode())) * 31;
            String title = this._title;
            int titleHash = (iconHash + (title == null ? 0 : title.hashCode())) * 31;
            String description = this._description;
            int descriptionHash = (titleHash + (description == null ? 0 : description.hashCode())) * 31;
            List<Image> imageList = this._imageList;
            int imageListHash = (descriptionHash + (imageList == null ? 0 : imageList.hashCode())) * 31;
            Video _video = this._video;
            int videoHash = (imageListHash + (_video == null ? 0 : _video.hashCode())) * 31;
            String targetUrl = this._targetUrl;
            int targetUrlHash = (videoHash + (targetUrl == null ? 0 : targetUrl.hashCode())) * 31;
            String deeplinkUrl = this._deeplinkUrl;
            int deeplinkUrlHash = (targetUrlHash + (deeplinkUrl == null ? 0 : deeplinkUrl.hashCode())) * 31;
            String wechatPath = this._wechatPath;
            int wechatPathHash = (deeplinkUrlHash + (wechatPath == null ? 0 : wechatPath.hashCode())) * 31;
            String wechatAppId = this._wechatAppId;
            int wechatAppIdHash = (wechatPathHash + (wechatAppId == null ? 0 : wechatAppId.hashCode())) * 31;
            String wechatExtData = this._wechatExtData;
            int wechatExtDataHash = (wechatAppIdHash + (wechatExtData == null ? 0 : wechatExtData.hashCode())) * 31;
            String apkUrl = this._apkUrl;
            int apkUrlHash = (wechatExtDataHash + (apkUrl == null ? 0 : apkUrl.hashCode())) * 31;
            AppInfo _appInfo = this._appInfo;
            return apkUrlHash + (_appInfo != null ? _appInfo.hashCode() : 0);
        }

        /**
         * Prints every field under its declared name, with nested objects expanded through their
         * own toString.
         */
        @Override
        @NotNull
        public String toString() {
            String adId = this._adId;
            Integer interactionType = this._interactionType;
            String nUrl = this._nUrl;
            String lUrl = this._lUrl;
            Integer price = this._price;
            String showUrl = this._showUrl;
            String clickUrl = this._clickUrl;
            String downloadUrl = this._downloadUrl;
            String installUrl = this._installUrl;
            Integer creativeType = this._creativeType;
            String icon = this._icon;
            String title = this._title;
            String description = this._description;
            List<Image> imageList = this._imageList;
            Video _video = this._video;
            String targetUrl = this._targetUrl;
            String deeplinkUrl = this._deeplinkUrl;
            String wechatPath = this._wechatPath;
            String wechatAppId = this._wechatAppId;
            String wechatExtData = this._wechatExtData;
            String apkUrl = this._apkUrl;
            AppInfo _appInfo = this._appInfo;
            return "BidInfo(_adId=" + adId + ", _interactionType=" + interactionType + ", _nUrl=" + nUrl + ", _lUrl=" + lUrl + ", _price=" + price + ", _showUrl=" + showUrl + ", _clickUrl=" + clickUrl + ", _downloadUrl=" + downloadUrl + ", _installUrl=" + installUrl + ", _creativeType=" + creativeType + ", _icon=" + icon + ", _title=" + title + ", _description=" + description + ", _imageList=" + imageList + ", _video=" + _video + ", _targetUrl=" + targetUrl + ", _deeplinkUrl=" + deeplinkUrl + ", _wechatPath=" + wechatPath + ", _wechatAppId=" + wechatAppId + ", _wechatExtData=" + wechatExtData + ", _apkUrl=" + apkUrl + ", _appInfo=" + _appInfo + ")";
        }

        /**
         * Url and size of one picture, used for bid images and AppInfo screenshots, and the only
         * type here written to and rebuilt from a Parcel.
         */
        @Parcelize
        public static final class Image implements Parcelable {

            @SerializedName("url")
            @Nullable
            private final String _url;

            @SerializedName("width")
            @Nullable
            private final Integer _width;

            @SerializedName("height")
            @Nullable
            private final Integer _height;

            /**
             * Android rebuilds Image objects and arrays through this creator; it has to read
             * values in the same order writeToParcel writes them.
             */
            @NotNull
            public static final Parcelable.Creator<Image> CREATOR = new Image.Creator();

            @Override
            public int describeContents() {
                // 0 declares that no file descriptors are written into the parcel.
                return 0;
            }

            @NotNull
            public final String getUrlOrEmpty() {
                return this._url == null ? "" : this._url;
            }

            /**
             * 0 stands in for a missing height; getWidth follows the same rule.
             */
            public final int getHeight() {
                Integer _height = this._height;
                return _height == null ? 0 : _height.intValue();
            }

            public final int getWidth() {
                Integer _width = this._width;
                return _width == null ? 0 : _width.intValue();
            }

            public Image(@Nullable String _url, @Nullable Integer _width, @Nullable Integer _height) {
                this._url = _url;
                this._width = _width;
                this._height = _height;
            }

            /**
             * Bit 1 keeps url, bit 2 keeps width and bit 4 keeps height; a cleared bit takes the
             * argument. marker is never read.
             */
            public static Image copy$default(Image image, String _url, Integer _width, Integer _height, int mask, Object marker) {
                // Example: mask 5 keeps the current url and height and takes the passed width.
                if ((mask & 1) != 0) {
                    _url = image._url;
                }
                if ((mask & 2) != 0) {
                    _width = image._width;
                }
                if ((mask & 4) != 0) {
                    _height = image._height;
                }
                return image.copy(_url, _width, _height);
            }

            @Nullable
            public final String get_url() {
                return this._url;
            }

            @Nullable
            public final Integer get_width() {
                return this._width;
            }

            @Nullable
            public final Integer get_height() {
                return this._height;
            }

            @NotNull
            public final Image copy(@Nullable String _url, @Nullable Integer _width, @Nullable Integer _height) {
                return new Image(_url, _width, _height);
            }

            /**
             * Null-safe comparison of url, width and height; two images with every field null are
             * equal.
             */
            @Override
            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Image)) {
                    return false;
                }
                Image image = (Image) obj;
                if (!Intrinsics.areEqual(this._url, image._url)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._width, image._width)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._height, image._height)) {
                    return false;
                }
                return true;
            }

            /**
             * Example: url null, width 2 and height 3 give ((0 * 31) + 2) * 31 + 3 = 65.
             */
            @Override
            public int hashCode() {
                String url = this._url;
                int urlHash = (url == null ? 0 : url.hashCode()) * 31;
                Integer width = this._width;
                int widthHash = (urlHash + (width == null ? 0 : width.hashCode())) * 31;
                Integer height = this._height;
                return widthHash + (height != null ? height.hashCode() : 0);
            }

            @Override
            @NotNull
            public String toString() {
                String url = this._url;
                Integer width = this._width;
                Integer height = this._height;
                return "Image(_url=" + url + ", _width=" + width + ", _height=" + height + ")";
            }

            public static final class Creator implements Parcelable.Creator<Image> {
                @Override
                @NotNull
                public final Image createFromParcel(@NotNull Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // Reads in write order: the url string, then for width and for height an int
                    // flag followed by the value only when the flag is non-zero. Java evaluates
                    // the flag read before the value read, which keeps the stream aligned, and a 0
                    // flag leaves the field null.
                    return new Image(
                            parcel.readString(),
                            parcel.readInt() == 0 ? null : parcel.readInt(),
                            parcel.readInt() != 0 ? parcel.readInt() : null);
                }

                @Override
                @NotNull
                public final Image[] newArray(int size) {
                    // Array of the given length filled with nulls, as Parcelable.Creator expects.
                    return new Image[size];
                }
            }

            /**
             * Writes the url, which may be null, then each Integer as flag 0 when null or flag 1
             * followed by its value. Example: width 100 and a null height write 1, 100, then 0.
             * Any change to this order needs the same change in createFromParcel.
             */
            @Override
            public void writeToParcel(@NotNull Parcel out, int flags) {
                Intrinsics.checkNotNullParameter(out, "out");
                out.writeString(this._url);
                if (this._width == null) {
                    out.writeInt(0);
                } else {
                    out.writeInt(1);
                    out.writeInt(this._width.intValue());
                }

                if (this._height == null) {
                    out.writeInt(0);
                } else {
                    out.writeInt(1);
                    out.writeInt(this._height.intValue());
                }
            }

            // Each set bit in mask replaces the matching argument with null.
            public Image(String _url, Integer _width, Integer _height, int mask, DefaultConstructorMarker marker) {
                // Example: mask 6 nulls width and height and keeps the url.
                this((mask & 1) != 0 ? null : _url, (mask & 2) != 0 ? null : _width, (mask & 4) != 0 ? null : _height);
            }

            public Image() {
                // Mask 7 sets all three bits, giving an image with every field null.
                this(null, null, null, 7, null);
            }
        }

        /**
         * Video data from a bid; toSimpleVideoEntity reads only the url, cover url, width and
         * height, while all seven fields take part in equality, hashing and printing.
         */
        public static final class Video {

            @SerializedName("url")
            @Nullable
            private final String _url;

            @SerializedName("width")
            @Nullable
            private final Integer _width;

            @SerializedName("height")
            @Nullable
            private final Integer _height;

            @SerializedName("duration")
            @Nullable
            private final String _duration;

            @SerializedName("cover_url")
            @Nullable
            private final String _coverUrl;

            @SerializedName("cover_width")
            @Nullable
            private final Integer _coverWidth;

            @SerializedName("cover_height")
            @Nullable
            private final Integer _coverHeight;

            // Only built when both the cover and the video url are non-blank.
            @Nullable
            public final SimpleVideoEntity toSimpleVideoEntity() {
                boolean hasCover;
                // urlBlank starts true so that a null url counts as blank and yields no entity.
                boolean urlBlank = true;
                // A null cover url counts as no cover, the same as an empty or whitespace-only
                // one.
                if (this._coverUrl != null) {
                    hasCover = !StringsKt.isBlank(this._coverUrl);
                } else {
                    hasCover = false;
                }
                if (hasCover) {
                    if (this._url != null) {
                        urlBlank = StringsKt.isBlank(this._url);
                    }
                    if (!urlBlank) {
                        // The first two positions get empty strings and a missing width or height
                        // becomes 0. Example: cover "c", url "v", width null and height 720 give
                        // an entity sized 0 by 720.
                        return new SimpleVideoEntity("", "", this._coverUrl, this._url, Integer.valueOf(this._width == null ? 0 : this._width.intValue()), Integer.valueOf(this._height == null ? 0 : this._height.intValue()));
                    }
                }
                return null;
            }

            public Video(@Nullable String _url, @Nullable Integer _width, @Nullable Integer _height, @Nullable String _duration, @Nullable String _coverUrl, @Nullable Integer _coverWidth, @Nullable Integer _coverHeight) {
                this._url = _url;
                this._width = _width;
                this._height = _height;
                this._duration = _duration;
                this._coverUrl = _coverUrl;
                this._coverWidth = _coverWidth;
                this._coverHeight = _coverHeight;
            }

            /**
             * Bridge for copy with default arguments: bits 1 to 64 follow constructor order from
             * url to cover height, a set bit keeps this video's value, a cleared bit takes the
             * argument, and marker is not read. Example: mask 127 returns a copy equal to this
             * video.
             */
            public static Video copy$default(Video video, String _url, Integer _width, Integer _height, String _duration, String _coverUrl, Integer _coverWidth, Integer _coverHeight, int mask, Object marker) {
                if ((mask & 1) != 0) {
                    _url = video._url;
                }
                if ((mask & 2) != 0) {
                    _width = video._width;
                }
                if ((mask & 4) != 0) {
                    _height = video._height;
                }
                if ((mask & 8) != 0) {
                    _duration = video._duration;
                }
                if ((mask & 16) != 0) {
                    _coverUrl = video._coverUrl;
                }
                if ((mask & 32) != 0) {
                    _coverWidth = video._coverWidth;
                }
                if ((mask & 64) != 0) {
                    _coverHeight = video._coverHeight;
                }
                return video.copy(_url, _width, _height, _duration, _coverUrl, _coverWidth, _coverHeight);
            }

            @Nullable
            public final String get_url() {
                return this._url;
            }

            @Nullable
            public final Integer get_width() {
                return this._width;
            }

            @Nullable
            public final Integer get_height() {
                return this._height;
            }

            @Nullable
            public final String get_duration() {
                return this._duration;
            }

            @Nullable
            public final String get_coverUrl() {
                return this._coverUrl;
            }

            @Nullable
            public final Integer get_coverWidth() {
                return this._coverWidth;
            }

            @Nullable
            public final Integer get_coverHeight() {
                return this._coverHeight;
            }

            @NotNull
            public final Video copy(@Nullable String _url, @Nullable Integer _width, @Nullable Integer _height, @Nullable String _duration, @Nullable String _coverUrl, @Nullable Integer _coverWidth, @Nullable Integer _coverHeight) {
                return new Video(_url, _width, _height, _duration, _coverUrl, _coverWidth, _coverHeight);
            }

            /**
             * All seven fields take part, so two videos that convert to the same SimpleVideoEntity
             * can still differ here through duration or cover size.
             */
            @Override
            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Video)) {
                    return false;
                }
                Video video = (Video) obj;
                if (!Intrinsics.areEqual(this._url, video._url)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._width, video._width)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._height, video._height)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._duration, video._duration)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._coverUrl, video._coverUrl)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._coverWidth, video._coverWidth)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._coverHeight, video._coverHeight)) {
                    return false;
                }
                return true;
            }

            /**
             * Same fold with multiplier 31 as the other types, over all seven fields in
             * declaration order.
             */
            @Override
            public int hashCode() {
                String url = this._url;
                int urlHash = (url == null ? 0 : url.hashCode()) * 31;
                Integer width = this._width;
                int widthHash = (urlHash + (width == null ? 0 : width.hashCode())) * 31;
                Integer height = this._height;
                int heightHash = (widthHash + (height == null ? 0 : height.hashCode())) * 31;
                String duration = this._duration;
                int durationHash = (heightHash + (duration == null ? 0 : duration.hashCode())) * 31;
                String coverUrl = this._coverUrl;
                int coverUrlHash = (durationHash + (coverUrl == null ? 0 : coverUrl.hashCode())) * 31;
                Integer coverWidth = this._coverWidth;
                int coverWidthHash = (coverUrlHash + (coverWidth == null ? 0 : coverWidth.hashCode())) * 31;
                Integer coverHeight = this._coverHeight;
                return coverWidthHash + (coverHeight != null ? coverHeight.hashCode() : 0);
            }

            @Override
            @NotNull
            public String toString() {
                String url = this._url;
                Integer width = this._width;
                Integer height = this._height;
                String duration = this._duration;
                String coverUrl = this._coverUrl;
                Integer coverWidth = this._coverWidth;
                Integer coverHeight = this._coverHeight;
                return "Video(_url=" + url + ", _width=" + width + ", _height=" + height + ", _duration=" + duration + ", _coverUrl=" + coverUrl + ", _coverWidth=" + coverWidth + ", _coverHeight=" + coverHeight + ")";
            }

            // Each set bit in mask replaces the matching argument with null.
            public Video(String _url, Integer _width, Integer _height, String _duration, String _coverUrl, Integer _coverWidth, Integer _coverHeight, int mask, DefaultConstructorMarker marker) {
                // Bits run 1, 2, 4 up to 64 in parameter order, from url to cover height.
                this((mask & 1) != 0 ? null : _url, (mask & 2) != 0 ? null : _width, (mask & 4) != 0 ? null : _height, (mask & 8) != 0 ? null : _duration, (mask & 16) != 0 ? null : _coverUrl, (mask & 32) != 0 ? null : _coverWidth, (mask & 64) != 0 ? null : _coverHeight);
            }

            /**
             * Mask 127 sets all seven bits, giving a video with every field null, which
             * toSimpleVideoEntity turns into null.
             */
            public Video() {
                this(null, null, null, null, null, null, null, 127, null);
            }
        }

        /**
         * App metadata attached to a bid. Accessors ending in OrEmpty or OrZero replace null with
         * an empty string or 0, while the age, violence level and screenshot accessors can return
         * null; the conversions in BidInfo depend on that split.
         */
        public static final class AppInfo {

            @SerializedName("name")
            @Nullable
            private final String _name;

            @SerializedName("version")
            @Nullable
            private final String _version;

            @SerializedName("version_code")
            @Nullable
            private final String _versionCode;

            @SerializedName("package_name")
            @Nullable
            private final String _packageName;

            @SerializedName("apk_md5")
            @Nullable
            private final String _apkMd5;

            @SerializedName("developer")
            @Nullable
            private final String _developer;

            @SerializedName("permissions")
            @Nullable
            private final String _permissions;

            @SerializedName("privacy")
            @Nullable
            private final String _privacy;

            @SerializedName("icp_entity")
            @Nullable
            private final String _icpEntity;

            @SerializedName("icp_number")
            @Nullable
            private final String _icpNumber;

            @SerializedName("category_name")
            @Nullable
            private final String _categoryName;

            @SerializedName("apk_desc")
            @Nullable
            private final String _apkDesc;

            @SerializedName("suitable_age")
            @Nullable
            private final Integer _suitableAge;

            @SerializedName("violence_level")
            @Nullable
            private final String _violenceLevel;

            /**
             * Maps screenshot_list and is read through getScreenshots or component15; it is the
             * only field here whose name has no leading underscore.
             */
            @SerializedName("screenshot_list")
            @Nullable
            private final List<Image> screenshotList;

            /**
             * A byte count: toApkEntity hands it to formatSize, which divides by 1048576 or
             * 1073741824.
             */
            @SerializedName("apk_size")
            @Nullable
            private final Long _apkSize;

            /**
             * Read as 0 when missing and passed to ApkEntity as a Long; no unit or range is
             * checked here.
             */
            @SerializedName("update_time")
            @Nullable
            private final Long _updateTime;

            /**
             * Each OrEmpty accessor returns the stored text or an empty string and never null, so
             * callers cannot tell a missing value from an empty one.
             */
            @NotNull
            public final String getNameOrEmpty() {
                return this._name == null ? "" : this._name;
            }

            @NotNull
            public final String getVersionOrEmpty() {
                return this._version == null ? "" : this._version;
            }

            @NotNull
            public final String getVersionCodeOrEmpty() {
                // Kept as text; toApkEntity parses it and uses 0 when it is not a whole int.
                return this._versionCode == null ? "" : this._versionCode;
            }

            @NotNull
            public final String getPackageNameOrEmpty() {
                return this._packageName == null ? "" : this._packageName;
            }

            @NotNull
            public final String getApkMd5OrEmpty() {
                // Read twice by toApkEntity, once for the id choice and once for the md5 position.
                return this._apkMd5 == null ? "" : this._apkMd5;
            }

            @NotNull
            public final String getDeveloperOrEmpty() {
                return this._developer == null ? "" : this._developer;
            }

            @NotNull
            public final String getPermissionsOrEmpty() {
                return this._permissions == null ? "" : this._permissions;
            }

            @NotNull
            public final String getPrivacyOrEmpty() {
                return this._privacy == null ? "" : this._privacy;
            }

            @NotNull
            public final String getIcpEntityOrEmpty() {
                return this._icpEntity == null ? "" : this._icpEntity;
            }

            @NotNull
            public final String getIcpNumberOrEmpty() {
                return this._icpNumber == null ? "" : this._icpNumber;
            }

            @NotNull
            public final String getCategoryNameOrEmpty() {
                return this._categoryName == null ? "" : this._categoryName;
            }

            @NotNull
            public final String getApkDescOrEmpty() {
                return this._apkDesc == null ? "" : this._apkDesc;
            }

            /**
             * No default: null when the JSON omits it, and toGameEntity passes that null on.
             */
            @Nullable
            public final Integer getSuitableAge() {
                return this._suitableAge;
            }

            @Nullable
            public final String getViolenceLevel() {
                return this._violenceLevel;
            }

            @Nullable
            public final List<Image> getScreenshots() {
                return this.screenshotList;
            }

            /**
             * 0 for a missing size; toApkEntity treats 0 as no size and builds no size text.
             */
            public final long getApkSizeOrZero() {
                Long apkSize = this._apkSize;
                return apkSize == null ? 0L : apkSize.longValue();
            }

            public final long getUpdateTimeOrZero() {
                Long updateTime = this._updateTime;
                return updateTime == null ? 0L : updateTime.longValue();
            }

            public AppInfo(@Nullable String _name, @Nullable String _version, @Nullable String _versionCode, @Nullable String _packageName, @Nullable String _apkMd5, @Nullable String _developer, @Nullable String _permissions, @Nullable String _privacy, @Nullable String _icpEntity, @Nullable String _icpNumber, @Nullable String _categoryName, @Nullable String _apkDesc, @Nullable Integer _suitableAge, @Nullable String _violenceLevel, @Nullable List<Image> screenshotList, @Nullable Long _apkSize, @Nullable Long _updateTime) {
                this._name = _name;
                this._version = _version;
                this._versionCode = _versionCode;
                this._packageName = _packageName;
                this._apkMd5 = _apkMd5;
                this._developer = _developer;
                this._permissions = _permissions;
                this._privacy = _privacy;
                this._icpEntity = _icpEntity;
                this._icpNumber = _icpNumber;
                this._categoryName = _categoryName;
                this._apkDesc = _apkDesc;
                this._suitableAge = _suitableAge;
                this._violenceLevel = _violenceLevel;
                this.screenshotList = screenshotList;
                this._apkSize = _apkSize;
                this._updateTime = _updateTime;
            }

            /**
             * Bits follow constructor order from 1 for name to 65536 for updateTime. A set bit
             * keeps the current value, and marker is never read.
             */
            public static AppInfo copy$default(AppInfo appInfo, String _name, String _version, String _versionCode, String _packageName, String _apkMd5, String _developer, String _permissions, String _privacy, String _icpEntity, String _icpNumber, String _categoryName, String _apkDesc, Integer _suitableAge, String _violenceLevel, List screenshotList, Long _apkSize, Long _updateTime, int mask, Object marker) {
                // Example: mask 131070 keeps every field except the name, which takes the passed
                // argument.
                if ((mask & 1) != 0) {
                    _name = appInfo._name;
                }
                if ((mask & 2) != 0) {
                    _version = appInfo._version;
                }
                if ((mask & 4) != 0) {
                    _versionCode = appInfo._versionCode;
                }
                if ((mask & 8) != 0) {
                    _packageName = appInfo._packageName;
                }
                if ((mask & 16) != 0) {
                    _apkMd5 = appInfo._apkMd5;
                }
                if ((mask & 32) != 0) {
                    _developer = appInfo._developer;
                }
                if ((mask & 64) != 0) {
                    _permissions = appInfo._permissions;
                }
                if ((mask & 128) != 0) {
                    _privacy = appInfo._privacy;
                }
                if ((mask & 256) != 0) {
                    _icpEntity = appInfo._icpEntity;
                }
                if ((mask & 512) != 0) {
                    _icpNumber = appInfo._icpNumber;
                }
                if ((mask & 1024) != 0) {
                    _categoryName = appInfo._categoryName;
                }
                if ((mask & 2048) != 0) {
                    _apkDesc = appInfo._apkDesc;
                }
                if ((mask & 4096) != 0) {
                    _suitableAge = appInfo._suitableAge;
                }
                if ((mask & 8192) != 0) {
                    _violenceLevel = appInfo._violenceLevel;
                }
                if ((mask & 16384) != 0) {
                    screenshotList = appInfo.screenshotList;
                }
                if ((mask & 32768) != 0) {
                    _apkSize = appInfo._apkSize;
                }
                if ((mask & 65536) != 0) {
                    _updateTime = appInfo._updateTime;
                }
                return appInfo.copy(_name, _version, _versionCode, _packageName, _apkMd5, _developer, _permissions, _privacy, _icpEntity, _icpNumber, _categoryName, _apkDesc, _suitableAge, _violenceLevel, screenshotList, _apkSize, _updateTime);
            }

            /**
             * The componentN accessors return the raw nullable fields in constructor order, from
             * name as 1 to update time as 17, with no empty-string default.
             */
            @Nullable
            public final String component1() {
                return this._name;
            }

            @Nullable
            public final String component2() {
                return this._version;
            }

            @Nullable
            public final String component3() {
                return this._versionCode;
            }

            @Nullable
            public final String component4() {
                return this._packageName;
            }

            @Nullable
            public final String component5() {
                return this._apkMd5;
            }

            @Nullable
            public final String component6() {
                return this._developer;
            }

            @Nullable
            public final String component7() {
                return this._permissions;
            }

            @Nullable
            public final String component8() {
                return this._privacy;
            }

            @Nullable
            public final String component9() {
                return this._icpEntity;
            }

            @Nullable
            public final String component10() {
                return this._icpNumber;
            }

            @Nullable
            public final String component11() {
                return this._categoryName;
            }

            @Nullable
            public final String component12() {
                return this._apkDesc;
            }

            @Nullable
            public final Integer component13() {
                return this._suitableAge;
            }

            @Nullable
            public final String component14() {
                return this._violenceLevel;
            }

            @Nullable
            public final List<Image> component15() {
                return this.screenshotList;
            }

            @Nullable
            public final Long component16() {
                return this._apkSize;
            }

            @Nullable
            public final Long component17() {
                return this._updateTime;
            }

            /**
             * Creates a new AppInfo; the screenshot list is passed by reference and shared with
             * the source.
             */
            @NotNull
            public final AppInfo copy(@Nullable String _name, @Nullable String _version, @Nullable String _versionCode, @Nullable String _packageName, @Nullable String _apkMd5, @Nullable String _developer, @Nullable String _permissions, @Nullable String _privacy, @Nullable String _icpEntity, @Nullable String _icpNumber, @Nullable String _categoryName, @Nullable String _apkDesc, @Nullable Integer _suitableAge, @Nullable String _violenceLevel, @Nullable List<Image> screenshotList, @Nullable Long _apkSize, @Nullable Long _updateTime) {
                return new AppInfo(_name, _version, _versionCode, _packageName, _apkMd5, _developer, _permissions, _privacy, _icpEntity, _icpNumber, _categoryName, _apkDesc, _suitableAge, _violenceLevel, screenshotList, _apkSize, _updateTime);
            }

            /**
             * All seventeen fields take part, the screenshot list element by element through the
             * list's own equals.
             */
            @Override
            public boolean equals(@Nullable Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof AppInfo)) {
                    return false;
                }
                AppInfo appInfo = (AppInfo) obj;
                if (!Intrinsics.areEqual(this._name, appInfo._name)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._version, appInfo._version)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._versionCode, appInfo._versionCode)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._packageName, appInfo._packageName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._apkMd5, appInfo._apkMd5)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._developer, appInfo._developer)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._permissions, appInfo._permissions)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._privacy, appInfo._privacy)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._icpEntity, appInfo._icpEntity)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._icpNumber, appInfo._icpNumber)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._categoryName, appInfo._categoryName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._apkDesc, appInfo._apkDesc)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._suitableAge, appInfo._suitableAge)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._violenceLevel, appInfo._violenceLevel)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.screenshotList, appInfo.screenshotList)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._apkSize, appInfo._apkSize)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this._updateTime, appInfo._updateTime)) {
                    return false;
                }
                return true;
            }

            /**
             * Same fold with multiplier 31 over all seventeen fields; the Long size and time hash
             * as Long does, mixing the high and low halves of the value.
             */
            @Override
            public int hashCode() {
                String name = this._name;
                int nameHash = (name == null ? 0 : name.hashCode()) * 31;
                String version = this._version;
                int versionHash = (nameHash + (version == null ? 0 : version.hashCode())) * 31;
                String versionCode = this._versionCode;
                int versionCodeHash = (versionHash + (versionCode == null ? 0 : versionCode.hashCode())) * 31;
                String packageName = this._packageName;
                int packageNameHash = (versionCodeHash + (packageName == null ? 0 : packageName.hashCode())) * 31;
                String apkMd5 = this._apkMd5;
                int apkMd5Hash = (packageNameHash + (apkMd5 == null ? 0 : apkMd5.hashCode())) * 31;
                String developer = this._developer;
                int developerHash = (apkMd5Hash + (developer == null ? 0 : developer.hashCode())) * 31;
                String permissions = this._permissions;
                int permissionsHash = (developerHash + (permissions == null ? 0 : permissions.hashCode())) * 31;
                String privacy = this._privacy;
                int privacyHash = (permissionsHash + (privacy == null ? 0 : privacy.hashCode())) * 31;
                String icpEntity = this._icpEntity;
                int icpEntityHash = (privacyHash + (icpEntity == null ? 0 : icpEntity.hashCode())) * 31;
                String icpNumber = this._icpNumber;
                int icpNumberHash = (icpEntityHash + (icpNumber == null ? 0 : icpNumber.hashCode())) * 31;
                String categoryName = this._categoryName;
                int categoryNameHash = (icpNumberHash + (categoryName == null ? 0 : categoryName.hashCode())) * 31;
                String apkDesc = this._apkDesc;
                int apkDescHash = (categoryNameHash + (apkDesc == null ? 0 : apkDesc.hashCode())) * 31;
                Integer suitableAge = this._suitableAge;
                int suitableAgeHash = (apkDescHash + (suitableAge == null ? 0 : suitableAge.hashCode())) * 31;
                String violenceLevel = this._violenceLevel;
                int violenceLevelHash = (suitableAgeHash + (violenceLevel == null ? 0 : violenceLevel.hashCode())) * 31;
                List<Image> screenshotList = this.screenshotList;
                int screenshotListHash = (violenceLevelHash + (screenshotList == null ? 0 : screenshotList.hashCode())) * 31;
                Long apkSize = this._apkSize;
                int apkSizeHash = (screenshotListHash + (apkSize == null ? 0 : apkSize.hashCode())) * 31;
                Long updateTime = this._updateTime;
                return apkSizeHash + (updateTime != null ? updateTime.hashCode() : 0);
            }

            @Override
            @NotNull
            public String toString() {
                String name = this._name;
                String version = this._version;
                String versionCode = this._versionCode;
                String packageName = this._packageName;
                String apkMd5 = this._apkMd5;
                String developer = this._developer;
                String permissions = this._permissions;
                String privacy = this._privacy;
                String icpEntity = this._icpEntity;
                String icpNumber = this._icpNumber;
                String categoryName = this._categoryName;
                String apkDesc = this._apkDesc;
                Integer suitableAge = this._suitableAge;
                String violenceLevel = this._violenceLevel;
                List<Image> screenshotList = this.screenshotList;
                Long apkSize = this._apkSize;
                Long updateTime = this._updateTime;
                return "AppInfo(_name=" + name + ", _version=" + version + ", _versionCode=" + versionCode + ", _packageName=" + packageName + ", _apkMd5=" + apkMd5 + ", _developer=" + developer + ", _permissions=" + permissions + ", _privacy=" + privacy + ", _icpEntity=" + icpEntity + ", _icpNumber=" + icpNumber + ", _categoryName=" + categoryName + ", _apkDesc=" + apkDesc + ", _suitableAge=" + suitableAge + ", _violenceLevel=" + violenceLevel + ", screenshotList=" + screenshotList + ", _apkSize=" + apkSize + ", _updateTime=" + updateTime + ")";
            }

            // Each set bit in mask replaces the matching argument with null.
            public AppInfo(String _name, String _version, String _versionCode, String _packageName, String _apkMd5, String _developer, String _permissions, String _privacy, String _icpEntity, String _icpNumber, String _categoryName, String _apkDesc, Integer _suitableAge, String _violenceLevel, List screenshotList, Long _apkSize, Long _updateTime, int mask, DefaultConstructorMarker marker) {
                // Bits run from 1 for the name to 65536 for the update time, in parameter order.
                this((mask & 1) != 0 ? null : _name, (mask & 2) != 0 ? null : _version, (mask & 4) != 0 ? null : _versionCode, (mask & 8) != 0 ? null : _packageName, (mask & 16) != 0 ? null : _apkMd5, (mask & 32) != 0 ? null : _developer, (mask & 64) != 0 ? null : _permissions, (mask & 128) != 0 ? null : _privacy, (mask & 256) != 0 ? null : _icpEntity, (mask & 512) != 0 ? null : _icpNumber, (mask & 1024) != 0 ? null : _categoryName, (mask & 2048) != 0 ? null : _apkDesc, (mask & 4096) != 0 ? null : _suitableAge, (mask & 8192) != 0 ? null : _violenceLevel, (mask & 16384) != 0 ? null : screenshotList, (mask & 32768) != 0 ? null : _apkSize, (mask & 65536) != 0 ? null : _updateTime);
            }

            public AppInfo() {
                // Mask 131071 nulls all seventeen fields; getAppInfoOrEmpty and toApkEntity build
                // the same empty state by calling the masked constructor directly.
                this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131071, null);
            }
        }
    }

    /**
     * Keeps no state of its own, and formatSize creates a new DecimalFormat on each call, so calls
     * never share a formatter.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Marker overload used by the static Companion field; the marker is not read.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Static bridge that lets BidInfo.toApkEntity reach formatSize through the Companion
         * instance.
         */
        public static final String access$formatSize(Companion companion, long size) {
            return companion.formatSize(size);
        }

        // Byte count as MB below 1 GB, otherwise as G.
        public final String formatSize(long size) {
            // Pattern #.## shows at most two decimals and drops trailing zeros; DecimalFormat
            // rounds half-even by default, and the decimal separator follows the default locale.
            DecimalFormat format = new DecimalFormat("#.##");
            // 1073741824 is 1024 cubed and 1048576 is 1024 squared, so the units are binary.
            // Example: 1572864 bytes gives "1.5MB", and exactly 1073741824 takes the G branch and
            // gives "1G".
            if (size < 1073741824L) {
                return format.format((double) size / 1048576L) + "MB";
            }
            // Example: 1610612736 bytes gives "1.5G" and 5368709120 gives "5G".
            return format.format((double) size / 1073741824L) + "G";
        }
    }
}
