/*
 * Holds one record mapped from JSON by Gson: identity, text, an optional game, counts, status,
 * code, display flags, a nested ActivityLink and a list of nested Material values. It is moved
 * between Android components through Parcel. Instances come from Gson, from the mask constructors,
 * from Companion.buildFromConcern, or from copy and copyDefault, and copyFrom refreshes an
 * existing one in place. writeToParcel and Creator.createFromParcel must handle fields in exactly
 * the same order and with the same presence flags, so a new field has to go at the same position
 * in both. equals, hashCode, toString, copy, copyDefault and the parcel code each cover all 29
 * constructor fields in one fixed order.
 */
package com.gh.gamecenter.feature.entity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.collections.CollectionsKt;

import kotlinx.parcelize.Parcelize;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The Parcelable contract is carried by the hand-written writeToParcel and the nested Creator.
 * describeContents reports 0 because no file descriptors are written.
 */
@Parcelize
public final class DorsaniaEntity implements Parcelable {
    /**
     * Single Companion instance through which callers reach buildFromConcern.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Android looks up this static field when unparceling. The nested Creator reads values back in
     * the same order writeToParcel writes them.
     */
    @NotNull
    public static final Parcelable.Creator<DorsaniaEntity> CREATOR = new DorsaniaEntity.Creator();

    /**
     * icon has no instance setter in this class, so buildFromConcern writes it through this static
     * helper. A null icon is stored as is.
     */
    public static final void assignIcon(DorsaniaEntity entity, String icon) {
        entity.icon = icon;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    private int expires;

    @Nullable
    private SimpleGame game;

    public void setDorsaniaActive(boolean dorsaniaActive) {
        this.dorsaniaActive = dorsaniaActive;
    }

    /**
     * The id is accepted from JSON under either "_id" or "dorsania_id". If both are present, Gson
     * keeps whichever it reads last.
     */
    @SerializedName(alternate = {"dorsania_id"}, value = "_id")
    @Nullable
    private String id;

    public void setId(@Nullable String id) {
        this.id = id;
    }

    public void setGame(@Nullable SimpleGame game) {
        this.game = game;
    }

    /**
     * Read from the JSON key "dorsania_active" rather than the field name.
     */
    @SerializedName("dorsania_active")
    private boolean dorsaniaActive;

    public int getExpires() {
        return expires;
    }

    public boolean isDorsaniaActive() {
        return dorsaniaActive;
    }

    @Nullable
    public SimpleGame getGame() {
        return game;
    }

    public void setMe(@Nullable MeEntity me) {
        this.me = me;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    /**
     * 优先返回游戏图标，没有游戏时返回礼包自身的图标
     */
    @NotNull
    public String getDisplayIcon() {
        // Example: with a game attached, the game's icon is returned even if icon is "a.png". With
        // no game and icon "a.png", it returns "a.png". With neither, it returns "". The ""
        // fallback covers only the icon field, not a null value from game.getIcon().
        return game != null ? game.getIcon() : (icon != null ? icon : "");
    }

    @Nullable
    public String getGameSubtitle() {
        // null when no game is attached; otherwise the game supplies the value.
        return game != null ? game.getSubtitle() : null;
    }

    /**
     * 礼包自身的图标链接
     */
    @Nullable
    private String icon;

    @Nullable
    private String name;

    @Nullable
    public String getId() {
        return id;
    }

    @Nullable
    public String getTitle() {
        // Returns the name field, the same value as getName; buildFromConcern fills it through
        // setName.
        return name;
    }

    @Nullable
    private String des;

    public void setPackageName(@Nullable String packageName) {
        this.packageName = packageName;
    }

    @Nullable
    public String getPackageName() {
        return packageName;
    }

    public void setReceiveLimit(@NotNull String receiveLimit) {
        this.receiveLimit = receiveLimit;
    }

    public void setActivityLink(@NotNull ActivityLink activityLink) {
        this.activityLink = activityLink;
    }

    @Nullable
    private String content;

    /**
     * Gson fills this from the JSON key "type" or from the alternate key "status". getStatus and
     * getStatusText both return it.
     */
    @SerializedName(alternate = {"status"}, value = "type")
    @Nullable
    private String status;

    public void setContent(@Nullable String content) {
        this.content = content;
    }

    @Nullable
    public String getContent() {
        return content;
    }

    public void setCode(@Nullable String code) {
        this.code = code;
    }

    private int available;

    public void setToast(@NotNull String toast) {
        this.toast = toast;
    }

    @NotNull
    public String getToast() {
        return toast;
    }

    private int total;

    public int getTotal() {
        return total;
    }

    @Nullable
    private String beforeStatus;

    public void setBeforeStatus(@Nullable String beforeStatus) {
        this.beforeStatus = beforeStatus;
    }

    public void setReceiveMethod(@NotNull String receiveMethod) {
        this.receiveMethod = receiveMethod;
    }

    /**
     * Mapped from JSON "package", a word that Java does not allow as a field name.
     */
    @SerializedName("package")
    @Nullable
    private String packageName;

    @Nullable
    public String getBeforeStatus() {
        return beforeStatus;
    }

    @Nullable
    public String getCode() {
        return code;
    }

    @Nullable
    private String code;

    /**
     * Mapped from JSON "active". isActive() and isActiveFlag() both read it.
     */
    @SerializedName("active")
    private boolean isActive;

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    /**
     * Written with writeLong and hashed with Long.hashCode, so the high 32 bits also count.
     */
    private long time;

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    private int repeat;

    @Nullable
    public MeEntity getMe() {
        return me;
    }

    @SerializedName("me")
    @Nullable
    private MeEntity me;

    public void setUniversal(boolean universal) {
        this.universal = universal;
    }

    public boolean isUniversal() {
        return universal;
    }

    private boolean universal;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setClickReceiveBtnIn(boolean clickReceiveBtnIn) {
        this.clickReceiveBtnIn = clickReceiveBtnIn;
    }

    public boolean isClickReceiveBtnIn() {
        return clickReceiveBtnIn;
    }

    public void setStatus(@Nullable String status) {
        this.status = status;
    }

    public void setDes(@Nullable String des) {
        this.des = des;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * Defaults to "" when an instance comes from the mask constructor with bit 0x100000 set, as in
     * the no-arg constructor.
     */
    @SerializedName("receive_limit")
    @NotNull
    private String receiveLimit;

    @NotNull
    public String getReceiveLimit() {
        return receiveLimit;
    }

    /**
     * Defaults to an ActivityLink whose link, text and url are all "".
     */
    @SerializedName("activity_link")
    @NotNull
    private ActivityLink activityLink;

    @NotNull
    public ActivityLink getActivityLink() {
        return activityLink;
    }

    @NotNull
    public String getReceiveMethod() {
        return receiveMethod;
    }

    /**
     * Mapped from JSON "app_and_plugin_hide"; false by default.
     */
    @SerializedName("app_and_plugin_hide")
    private boolean appAndPluginHide;

    public void setAppAndPluginHide(boolean appAndPluginHide) {
        this.appAndPluginHide = appAndPluginHide;
    }

    public void setPlatform(@Nullable String platform) {
        this.platform = platform;
    }

    @Nullable
    public String getPlatform() {
        return platform;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public int getAvailable() {
        return available;
    }

    @Nullable
    private String platform;

    @NotNull
    private String toast;

    @Nullable
    public String getDescription() {
        return des;
    }

    public int getRepeat() {
        return repeat;
    }

    /**
     * Mapped from JSON "receive_method"; defaults to "".
     */
    @SerializedName("receive_method")
    @NotNull
    private String receiveMethod;

    public boolean isAppAndPluginHide() {
        return appAndPluginHide;
    }

    /**
     * Has three states: null, true or false. isExchange() turns null into false, while
     * getIsExchange keeps null, and writeToParcel writes a presence flag so null survives a round
     * trip.
     */
    @SerializedName("is_exchange")
    @Nullable
    private final Boolean _isExchange;

    @NotNull
    public ArrayList<String> getMaterialImages() {
        Iterable<Material> materials = this.materials;
        // collectionSizeOrDefault uses the list's size as the initial capacity; 10 applies only to
        // a non-Collection iterable.
        ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(materials, 10));
        for (Material material : materials) {
            // Each Material contributes its img in list order. Three materials give three strings;
            // an empty list gives an empty result.
            list.add(material.getImg());
        }
        return ExtensionsKt.toArrayList(list);
    }

    @Nullable
    public String getStatus() {
        return status;
    }

    /**
     * The number of gifts a content card shows ("N个游戏礼包"); 0 when absent.
     */
    @SerializedName("count")
    private int count;

    public int getCount() {
        return count;
    }

    /**
     * 新描述
     */
    @SerializedName("new_des")
    @Nullable
    private final String _newDes;

    public boolean isExchange() {
        // A missing or null "is_exchange" reads as false.
        return _isExchange != null ? _isExchange : false;
    }

    @NotNull
    public String getNewDes() {
        // A missing or null "new_des" reads as "".
        return _newDes == null ? "" : _newDes;
    }

    /**
     * 素材列表
     */
    @NotNull
    private final ArrayList<Material> materials;

    @NotNull
    public ArrayList<Material> getMaterials() {
        return materials;
    }

    private boolean clickReceiveBtnIn;

    /**
     * Only these fields are taken over. icon, universal, expires, dorsaniaActive, receiveLimit,
     * activityLink, appAndPluginHide, receiveMethod, toast, _isExchange, _newDes, materials and
     * clickReceiveBtnIn keep this object's values. Game, me and the other references are shared
     * with the source, not duplicated.
     */
    public void copyFrom(@NotNull DorsaniaEntity entity) {
        // The assignments change this object in place, so it keeps its identity but its hashCode
        // changes whenever a copied value differs. Do not call this while the entity is a key in a
        // hash-based collection.
        id = entity.id;
        content = entity.content;
        game = entity.game;
        name = entity.name;
        des = entity.des;
        platform = entity.platform;
        status = entity.status;
        beforeStatus = entity.status;
        code = entity.code;
        available = entity.available;
        total = entity.total;
        packageName = entity.packageName;
        isActive = entity.isActive;
        time = entity.time;
        repeat = entity.repeat;
        me = entity.me;
    }

    public DorsaniaEntity(@Nullable String id, @Nullable String content, @Nullable SimpleGame game, @Nullable String icon, @Nullable String name, @Nullable String des, @Nullable String platform, @Nullable String status, @Nullable String beforeStatus, @Nullable String code, int available, int total, @Nullable String packageName, boolean isActive, long time, int repeat, @Nullable MeEntity me, boolean universal, int expires, boolean dorsaniaActive, @NotNull String receiveLimit, @NotNull ActivityLink activityLink, boolean appAndPluginHide, @NotNull String receiveMethod, @NotNull String toast, @Nullable Boolean _isExchange, @Nullable String _newDes, @NotNull ArrayList<Material> materials, boolean clickReceiveBtnIn) {
        this.id = id;
        this.content = content;
        this.game = game;
        this.icon = icon;
        this.name = name;
        this.des = des;
        this.platform = platform;
        this.status = status;
        this.beforeStatus = beforeStatus;
        this.code = code;
        this.available = available;
        this.total = total;
        this.packageName = packageName;
        this.isActive = isActive;
        this.time = time;
        this.repeat = repeat;
        this.me = me;
        this.universal = universal;
        this.expires = expires;
        this.dorsaniaActive = dorsaniaActive;
        this.receiveLimit = receiveLimit;
        this.activityLink = activityLink;
        this.appAndPluginHide = appAndPluginHide;
        this.receiveMethod = receiveMethod;
        this.toast = toast;
        this._isExchange = _isExchange;
        this._newDes = _newDes;
        this.materials = materials;
        this.clickReceiveBtnIn = clickReceiveBtnIn;
    }

    /**
     * Each set bit in mask replaces one argument with its default, counting from bit 0x1 for id up
     * to bit 0x10000000 for clickReceiveBtnIn. Defaults are null for references and 0 or false for
     * primitives. receiveLimit, receiveMethod and toast become "", activityLink becomes a fresh
     * empty ActivityLink and materials a fresh empty list. Example: mask 0xC00 zeroes available
     * and total and passes everything else through. marker is ignored.
     */
    public DorsaniaEntity(String id, String content, SimpleGame game, String icon, String name, String des, String platform, String status, String beforeStatus, String code, int available, int total, String packageName, boolean isActive, long time, int repeat, MeEntity me, boolean universal, int expires, boolean dorsaniaActive, String receiveLimit, ActivityLink activityLink, boolean appAndPluginHide, String receiveMethod, String toast, Boolean _isExchange, String _newDes, ArrayList materials, boolean clickReceiveBtnIn, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : content, (mask & 4) != 0 ? null : game, (mask & 8) != 0 ? null : icon, (mask & 0x10) != 0 ? null : name, (mask & 0x20) != 0 ? null : des, (mask & 0x40) != 0 ? null : platform, (mask & 0x80) != 0 ? null : status, (mask & 0x100) != 0 ? null : beforeStatus, (mask & 0x200) != 0 ? null : code, (mask & 0x400) != 0 ? 0 : available, (mask & 0x800) != 0 ? 0 : total, (mask & 0x1000) != 0 ? null : packageName, (mask & 0x2000) != 0 ? false : isActive, (mask & 0x4000) != 0 ? 0L : time, (mask & 0x8000) != 0 ? 0 : repeat, (mask & 0x10000) != 0 ? null : me, (mask & 0x20000) != 0 ? false : universal, (mask & 0x40000) != 0 ? 0 : expires, (mask & 0x80000) != 0 ? false : dorsaniaActive, (mask & 0x100000) != 0 ? "" : receiveLimit, (mask & 0x200000) != 0 ? new ActivityLink(null, null, null, 7, null) : activityLink, (mask & 0x400000) != 0 ? false : appAndPluginHide, (mask & 0x800000) != 0 ? "" : receiveMethod, (mask & 0x1000000) != 0 ? "" : toast, (mask & 0x2000000) != 0 ? null : _isExchange, (mask & 0x4000000) != 0 ? null : _newDes, (mask & 0x8000000) != 0 ? new ArrayList() : materials, (mask & 0x10000000) != 0 ? false : clickReceiveBtnIn);
    }

    public static DorsaniaEntity copyDefault(DorsaniaEntity entity, String id, String content, SimpleGame game, String icon, String name, String des, String platform, String status, String beforeStatus, String code, int available, int total, String packageName, boolean isActive, long time, int repeat, MeEntity me, boolean universal, int expires, boolean dorsaniaActive, String receiveLimit, ActivityLink activityLink, boolean appAndPluginHide, String receiveMethod, String toast, Boolean _isExchange, String _newDes, ArrayList materials, boolean clickReceiveBtnIn, int mask, Object marker) {
        return entity.copy((mask & 1) != 0 ? entity.id : id, (mask & 2) != 0 ? entity.content : content, (mask & 4) != 0 ? entity.game : game, (mask & 8) != 0 ? entity.icon : icon, (mask & 0x10) != 0 ? entity.name : name, (mask & 0x20) != 0 ? entity.des : des, (mask & 0x40) != 0 ? entity.platform : platform, (mask & 0x80) != 0 ? entity.status : status, (mask & 0x100) != 0 ? entity.beforeStatus : beforeStatus, (mask & 0x200) != 0 ? entity.code : code, (mask & 0x400) != 0 ? entity.available : available, (mask & 0x800) != 0 ? entity.total : total, (mask & 0x1000) != 0 ? entity.packageName : packageName, (mask & 0x2000) != 0 ? entity.isActive : isActive, (mask & 0x4000) != 0 ? entity.time : time, (mask & 0x8000) != 0 ? entity.repeat : repeat, (mask & 0x10000) != 0 ? entity.me : me, (mask & 0x20000) != 0 ? entity.universal : universal, (mask & 0x40000) != 0 ? entity.expires : expires, (mask & 0x80000) != 0 ? entity.dorsaniaActive : dorsaniaActive, (mask & 0x100000) != 0 ? entity.receiveLimit : receiveLimit, (mask & 0x200000) != 0 ? entity.activityLink : activityLink, (mask & 0x400000) != 0 ? entity.appAndPluginHide : appAndPluginHide, (mask & 0x800000) != 0 ? entity.receiveMethod : receiveMethod, (mask & 0x1000000) != 0 ? entity.toast : toast, (mask & 0x2000000) != 0 ? entity._isExchange : _isExchange, (mask & 0x4000000) != 0 ? entity._newDes : _newDes, (mask & 0x8000000) != 0 ? entity.materials : materials, (mask & 0x10000000) != 0 ? entity.clickReceiveBtnIn : clickReceiveBtnIn);
    }

    public DorsaniaEntity() {
        // 536870911 is 0x1FFFFFFF, all 29 mask bits set, so every field takes its default and none
        // of the null placeholders is stored. Gson uses a no-arg constructor when one exists, so
        // keys missing from the JSON keep these defaults.
        this(null, null, null, null, null, null, null, null, null, null, 0, 0, null, false, 0L, 0, null,  false, 0,  false, null, null, false, null, null, null, null, null, false, 536870911, null);
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getDes() {
        return des;
    }

    @Nullable
    public String getPlatformValue() {
        return platform;
    }

    @Nullable
    public String getStatusText() {
        return status;
    }

    @Nullable
    public String getBeforeStatusValue() {
        return beforeStatus;
    }

    @NotNull
    public final DorsaniaEntity copy(@Nullable String id, @Nullable String content, @Nullable SimpleGame game, @Nullable String icon, @Nullable String name, @Nullable String des, @Nullable String platform, @Nullable String status, @Nullable String beforeStatus, @Nullable String code, int available, int total, @Nullable String packageName, boolean isActive, long time, int repeat, @Nullable MeEntity me, boolean universal, int expires, boolean dorsaniaActive, @NotNull String receiveLimit, @NotNull ActivityLink activityLink, boolean appAndPluginHide, @NotNull String receiveMethod, @NotNull String toast, @Nullable Boolean _isExchange, @Nullable String _newDes, @NotNull ArrayList<Material> materials, boolean clickReceiveBtnIn) {
        // Each check throws before any object is built if its argument is null.
        Intrinsics.checkNotNullParameter(receiveLimit, "receiveLimit");
        Intrinsics.checkNotNullParameter(activityLink, "activityLink");
        Intrinsics.checkNotNullParameter(receiveMethod, "receiveMethod");
        Intrinsics.checkNotNullParameter(toast, "toast");
        Intrinsics.checkNotNullParameter(materials, "materials");
        // The new instance shares the game, me, activityLink and materials references passed in;
        // none of them is duplicated.
        return new DorsaniaEntity(id, content, game, icon, name, des, platform,  status, beforeStatus,  code, available, total,  packageName, isActive, time, repeat, me, universal, expires, dorsaniaActive, receiveLimit, activityLink, appAndPluginHide, receiveMethod,  toast, _isExchange,  _newDes, materials, clickReceiveBtnIn);
    }

    @Nullable
    public String getIdValue() {
        return id;
    }

    @Nullable
    public String getCodeValue() {
        return  code;
    }

    public int getAvailableCount() {
        return available;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getTotalCount() {
        return total;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(object instanceof DorsaniaEntity)) {
            return false;
        }
        DorsaniaEntity dorsaniaEntity = (DorsaniaEntity)object;
        if (!Intrinsics.areEqual(this.id, dorsaniaEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, dorsaniaEntity.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.game, dorsaniaEntity.game)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, dorsaniaEntity.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, dorsaniaEntity.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.des, dorsaniaEntity.des)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, dorsaniaEntity.platform)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, dorsaniaEntity.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.beforeStatus, dorsaniaEntity.beforeStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, dorsaniaEntity.code)) {
            return false;
        }
        if (this.available != dorsaniaEntity.available) {
            return false;
        }
        if (this.total != dorsaniaEntity.total) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, dorsaniaEntity.packageName)) {
            return false;
        }
        if (this.isActive != dorsaniaEntity.isActive) {
            return false;
        }
        if (this.time != dorsaniaEntity.time) {
            return false;
        }
        if (this.repeat != dorsaniaEntity.repeat) {
            return false;
        }
        if (!Intrinsics.areEqual(this.me, dorsaniaEntity.me)) {
            return false;
        }
        if (this.universal != dorsaniaEntity.universal) {
            return false;
        }
        if (this.expires != dorsaniaEntity.expires) {
            return false;
        }
        if (this.dorsaniaActive != dorsaniaEntity.dorsaniaActive) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receiveLimit, dorsaniaEntity.receiveLimit)) {
            return false;
        }
        // ActivityLink overrides no equals, so links compare by identity: two distinct links with
        // identical strings count as different.
        if (!Intrinsics.areEqual(this.activityLink, dorsaniaEntity.activityLink)) {
            return false;
        }
        if (this.appAndPluginHide != dorsaniaEntity.appAndPluginHide) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receiveMethod, dorsaniaEntity.receiveMethod)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toast, dorsaniaEntity.toast)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._isExchange, dorsaniaEntity._isExchange)) {
            return false;
        }
        if (!Intrinsics.areEqual(this._newDes, dorsaniaEntity._newDes)) {
            return false;
        }
        // ArrayList equality compares elements in order with Material.equals. Material overrides
        // no equals, so the lists match only when they hold the same Material instances in the
        // same order.
        if (!Intrinsics.areEqual(this.materials, dorsaniaEntity.materials)) {
            return false;
        }
        // The last of the 29 fields, checked in the same order as hashCode uses.
        return this.clickReceiveBtnIn == dorsaniaEntity.clickReceiveBtnIn;
    }

    @Nullable
    public String getPackageNameValue() {
        return packageName;
    }

    public boolean isActiveFlag() {
        return isActive;
    }

    public long getTimeValue() {
        return time;
    }

    @Override
    public int hashCode() {
        // Folds fields in the same order as equals: add the field's hash (0 for null), then
        // multiply by 31. Equal entities therefore hash equally. Overflow wraps silently under
        // Java int arithmetic.
        String idValue = this.id;
        int newDesHash = 0;
        int result = (idValue == null ? 0 : idValue.hashCode()) * 31;
        String value = this.content;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        SimpleGame game = this.game;
        result = (result + (game == null ? 0 : game.hashCode())) * 31;
        value = this.icon;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.name;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.des;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.platform;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.status;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.beforeStatus;
        result = (result + (value == null ? 0 : value.hashCode())) * 31;
        value = this.code;
        // Expands to ((h + hash(code)) * 31 + available) * 31 + total, then multiplies by 31 once
        // more for packageName.
        result = (((result + (value == null ? 0 : value.hashCode())) * 31 + this.available) * 31 + this.total) * 31;
        value = this.packageName;
        result = ((((result + (value == null ? 0 : value.hashCode())) * 31 + Boolean.hashCode(this.isActive)) * 31 + Long.hashCode(this.time)) * 31 + this.repeat) * 31;
        MeEntity me = this.me;
        // The non-nullable fields receiveLimit, activityLink, receiveMethod and toast are hashed
        // without null guards. activityLink contributes an identity hash, since ActivityLink
        // overrides no hashCode.
        result = (((((((((result + (me == null ? 0 : me.hashCode())) * 31 + Boolean.hashCode(this.universal)) * 31 + this.expires) * 31 + Boolean.hashCode(this.dorsaniaActive)) * 31 + this.receiveLimit.hashCode()) * 31 + this.activityLink.hashCode()) * 31 + Boolean.hashCode(this.appAndPluginHide)) * 31 + this.receiveMethod.hashCode()) * 31 + this.toast.hashCode()) * 31;
        Boolean isExchange = this._isExchange;
        result = (result + (isExchange == null ? 0 : isExchange.hashCode())) * 31;
        String newDes = this._newDes;
        // newDesHash stays 0 when _newDes is null, matching the null-as-0 rule for every other
        // field.
        if (newDes != null) {
            newDesHash = newDes.hashCode();
        }
        // The materials list hash depends on its elements' identity hashes, because Material
        // overrides no hashCode.
        return ((result + newDesHash) * 31 + this.materials.hashCode()) * 31 + Boolean.hashCode(this.clickReceiveBtnIn);
    }

    public int getRepeatCount() {
        return repeat;
    }

    @Nullable
    public MeEntity getMeEntity() {
        return me;
    }

    public boolean isUniversalFlag() {
        return universal;
    }

    public int getExpiresValue() {
        return expires;
    }

    @Nullable
    public String getContentValue() {
        return content;
    }

    public boolean isDorsaniaActiveFlag() {
        return dorsaniaActive;
    }

    @NotNull
    public String getReceiveLimitValue() {
        return receiveLimit;
    }

    @NotNull
    public ActivityLink getActivityLinkValue() {
        return activityLink;
    }

    public boolean isAppAndPluginHideFlag() {
        return appAndPluginHide;
    }

    @NotNull
    public String getReceiveMethodValue() {
        return receiveMethod;
    }

    @NotNull
    public String getToastValue() {
        return toast;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints every field in constructor order. game, me, activityLink and materials are
        // rendered by their own toString.
        return "DorsaniaEntity(id=" + this.id + ", content=" + this.content + ", game=" + this.game + ", icon=" + this.icon + ", name=" + this.name + ", des=" + this.des + ", platform=" + this.platform + ", status=" + this.status + ", beforeStatus=" + this.beforeStatus + ", code=" + this.code + ", available=" + this.available + ", total=" + this.total + ", packageName=" + this.packageName + ", isActive=" + this.isActive + ", time=" + this.time + ", repeat=" + this.repeat + ", me=" + this.me + ", universal=" + this.universal + ", expires=" + this.expires + ", dorsaniaActive=" + this.dorsaniaActive + ", receiveLimit=" + this.receiveLimit + ", activityLink=" + this.activityLink + ", appAndPluginHide=" + this.appAndPluginHide + ", receiveMethod=" + this.receiveMethod + ", toast=" + this.toast + ", _isExchange=" + this._isExchange + ", _newDes=" + this._newDes + ", materials=" + this.materials + ", clickReceiveBtnIn=" + this.clickReceiveBtnIn + ")";
    }

    @Nullable
    public Boolean getIsExchange() {
        return _isExchange;
    }

    @Nullable
    public String getNewDesRaw() {
        return _newDes;
    }

    @NotNull
    public ArrayList<Material> getMaterialList() {
        return materials;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // Throws if parcel is null, before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(id);
        parcel.writeString(content);
        SimpleGame game = this.game;
        // The presence flag is 0 for null, or 1 followed by the game's own data. Creator reads
        // this int to decide whether to call SimpleGame.CREATOR.
        if (game == null) {
            parcel.writeInt(0);
        }
        else {
            parcel.writeInt(1);
            game.writeToParcel(parcel, flags);
        }
        parcel.writeString(icon);
        parcel.writeString(name);
        parcel.writeString(des);
        parcel.writeString(platform);
        parcel.writeString(status);
        parcel.writeString(beforeStatus);
        parcel.writeString(code);
        parcel.writeInt(available);
        parcel.writeInt(total);
        parcel.writeString(packageName);
        // Booleans are written as ints 1 or 0; Creator treats any non-zero int as true.
        parcel.writeInt(isActive ? 1 : 0);
        parcel.writeLong(time);
        parcel.writeInt(repeat);
        // The same 0-or-1 presence flag is used here, so a null me comes back as null.
        if (me == null) {
            parcel.writeInt(0);
        }
        else {
            parcel.writeInt(1);
            me.writeToParcel(parcel, flags);
        }
        parcel.writeInt(universal ? 1 : 0);
        parcel.writeInt(expires);
        parcel.writeInt(dorsaniaActive ? 1 : 0);
        parcel.writeString(receiveLimit);
        // Written without a presence flag, matching the unconditional read in Creator.
        activityLink.writeToParcel(parcel, flags);
        parcel.writeInt(appAndPluginHide ? 1 : 0);
        parcel.writeString(receiveMethod);
        parcel.writeString(toast);
        // Uses 0 for null; otherwise 1 followed by 1 or 0 for the value, so null, true and false
        // all come back as they were.
        if (_isExchange == null) {
            parcel.writeInt(0);
        }
        else {
            parcel.writeInt(1);
            parcel.writeInt(_isExchange ? 1 : 0);
        }
        // writeString carries null for _newDes directly, so no separate flag is needed.
        parcel.writeString(_newDes);
        ArrayList<Material> materials = this.materials;
        // The size prefix tells Creator how many Material records follow; an empty list writes
        // only the 0.
        parcel.writeInt(materials.size());
        for (Material material : materials) {
            material.writeToParcel(parcel, flags);
        }
        // Written last; Creator reads it as the final value.
        parcel.writeInt(clickReceiveBtnIn ? 1 : 0);
    }

    public boolean isClickReceiveBtnInFlag() {
        return clickReceiveBtnIn;
    }

    @Nullable
    public SimpleGame getGameValue() {
        return game;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Three non-null strings, link, text and url, written to Parcel in that order and read back in
     * that order by its Creator.
     */
    @Parcelize
    public static final class ActivityLink implements Parcelable {
        @NotNull
        private String link;

        public void setLink(@NotNull String link) {
            // Throws if link is null; the same check guards setText and setUrl.
            Intrinsics.checkNotNullParameter(link, "<set-?>");
            this.link = link;
        }

        @NotNull
        private String text;

        @NotNull
        private String url;

        @NotNull
        public static final Parcelable.Creator<DorsaniaEntity.ActivityLink> CREATOR = new Creator();

        public void setText(@NotNull String text) {
            Intrinsics.checkNotNullParameter(text, "<set-?>");
            this.text = text;
        }

        public void setUrl(@NotNull String url) {
            Intrinsics.checkNotNullParameter(url, "<set-?>");
            this.url = url;
        }

        @NotNull
        public String getLink() {
            return link;
        }

        @NotNull
        public String getText() {
            return text;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @NotNull
        public String getUrl() {
            return url;
        }

        /**
         * Each argument is checked for null and the constructor throws on the first null one.
         */
        public ActivityLink(@NotNull String link, @NotNull String text, @NotNull String url) {
            Intrinsics.checkNotNullParameter(link, "link");
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(url, "url");
            this.link = link;
            this.text = text;
            this.url = url;
        }

        /**
         * Bits 0x1, 0x2 and 0x4 replace link, text and url with "". marker is ignored.
         */
        public ActivityLink(String link, String text, String url, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : link, (mask & 2) != 0 ? "" : text, (mask & 4) != 0 ? "" : url);
        }

        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(link);
            parcel.writeString(text);
            parcel.writeString(url);
        }

        public ActivityLink() {
            // Mask 7 sets all three bits, so all three strings become "".
            this(null, null, null, 7, null);
        }

        public static final class Creator implements Parcelable.Creator<ActivityLink> {
            @Override
            @NotNull
            public final ActivityLink createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the three reads give link, text and
                // url in the order writeToParcel wrote them.
                return new ActivityLink(parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override
            @NotNull
            public final ActivityLink[] newArray(int size) {
                return new ActivityLink[size];
            }
        }
    }

    /**
     * An id mapped from JSON "_id" and an image link img. getMaterialImages collects the img of
     * each entry.
     */
    @Parcelize
    public static final class Material implements Parcelable {
        @SerializedName("_id")
        @NotNull
        private String id;

        public void setId(@NotNull String id) {
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            this.id = id;
        }

        /**
         * Throws if img is null.
         */
        public void setImg(@NotNull String img) {
            Intrinsics.checkNotNullParameter(img, "<set-?>");
            this.img = img;
        }

        @NotNull
        private String img;

        @NotNull
        public static final Parcelable.Creator<DorsaniaEntity.Material> CREATOR = new Creator();

        @Override
        public int describeContents() {
            return 0;
        }

        @NotNull
        public String getId() {
            return id;
        }

        @NotNull
        public String getImg() {
            return img;
        }

        public Material(@NotNull String id, @NotNull String img) {
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(img, "img");
            this.id = id;
            this.img = img;
        }

        public Material(String id, String img, int mask, DefaultConstructorMarker marker) {
            // Bit 0x1 replaces id and bit 0x2 replaces img with "". marker is ignored.
            this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : img);
        }

        @Override
        public void writeToParcel(@NotNull Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(id);
            parcel.writeString(img);
        }

        public Material() {
            // Mask 3 sets both bits, so id and img are both "".
            this(null, null, 3, null);
        }

        public static final class Creator implements Parcelable.Creator<DorsaniaEntity.Material> {
            @Override
            @NotNull
            public final DorsaniaEntity.Material createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads id then img, the order Material.writeToParcel uses.
                return new DorsaniaEntity.Material(parcel.readString(), parcel.readString());
            }

            @Override
            @NotNull
            public final DorsaniaEntity.Material[] newArray(int size) {
                return new Material[size];
            }
        }
    }

    public static final class Creator implements Parcelable.Creator<DorsaniaEntity> {
        @Override
        @NotNull
        public final DorsaniaEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            String content = parcel.readString();
            // Reads the presence flag; when it is non-zero, SimpleGame.CREATOR consumes the game's
            // nested data from the same parcel.
            SimpleGame game = parcel.readInt() == 0 ? null : SimpleGame.CREATOR.createFromParcel(parcel);
            String icon = parcel.readString();
            String name = parcel.readString();
            String des = parcel.readString();
            String platform = parcel.readString();
            String status = parcel.readString();
            String beforeStatus = parcel.readString();
            String code = parcel.readString();
            int available = parcel.readInt();
            int total = parcel.readInt();
            String packageName = parcel.readString();
            boolean isActive = parcel.readInt() != 0;
            long time = parcel.readLong();
            int repeat = parcel.readInt();
            // Same flag pattern as game, so the read position stays in step with writeToParcel.
            MeEntity me = parcel.readInt() == 0 ? null : MeEntity.CREATOR.createFromParcel(parcel);
            boolean universal = parcel.readInt() != 0;
            int expires = parcel.readInt();
            boolean dorsaniaActive = parcel.readInt() != 0;
            String receiveLimit = parcel.readString();
            // Read without a flag, because writeToParcel always writes activityLink.
            ActivityLink activityLink = ActivityLink.CREATOR.createFromParcel(parcel);
            boolean appAndPluginHide = parcel.readInt() != 0;
            String receiveMethod = parcel.readString();
            String toast = parcel.readString();
            Boolean isExchange = null;
            // The first int is the presence flag; only when it is non-zero does a second int hold
            // the true or false value.
            if (parcel.readInt() != 0) {
                isExchange = parcel.readInt() != 0;
            }
            String newDes = parcel.readString();
            int size = parcel.readInt();
            // Capacity is set to the written size, and the loop then reads exactly that many
            // Material records. A size of 0 yields an empty list.
            ArrayList<DorsaniaEntity.Material> materials = new ArrayList<>(size);
            int remaining = size;
            while (remaining != 0) {
                materials.add(DorsaniaEntity.Material.CREATOR.createFromParcel(parcel));
                --remaining;
            }
            // The final parcel.readInt() runs after every read above, since arguments evaluate
            // left to right, so clickReceiveBtnIn is read last, as it was written.
            return new DorsaniaEntity(id, content, game, icon, name, des, platform, status, beforeStatus, code, available, total, packageName, isActive, time, repeat, me, universal, expires, dorsaniaActive, receiveLimit, activityLink, appAndPluginHide, receiveMethod, toast, isExchange, newDes, materials, parcel.readInt() != 0);
        }

        @Override
        @NotNull
        public final DorsaniaEntity[] newArray(int size) {
            // Creates an empty array of the requested length, as the Parcelable.Creator contract
            // requires.
            return new DorsaniaEntity[size];
        }
    }

    public static final class Companion {
        /**
         * marker is ignored; this simply delegates to the no-arg constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        @NotNull
        public final DorsaniaEntity buildFromConcern(@NotNull ConcernEntity concernEntity, @NotNull DorsaniaStatusEntity dorsaniaStatusEntity) {
            Intrinsics.checkNotNullParameter(concernEntity, "concernEntity");
            Intrinsics.checkNotNullParameter(dorsaniaStatusEntity, "dorsaniaStatusEntity");
            // Mask 536870911 sets all 29 bits, so every field starts at its default.
            DorsaniaEntity dorsania = new DorsaniaEntity(null, null, null, null, null, null, null, null, null, null, 0, 0, null, false, 0L, 0, null, false, 0, false, null, null, false, null, null, null, null, null, false, 536870911, null);
            dorsania.setId(concernEntity.getId());
            dorsania.setContent(concernEntity.getContent());
            dorsania.setGame(concernEntity.getGame());
            // icon takes the concern's game icon, but getDisplayIcon still returns game.getIcon()
            // whenever the game set on the line above is non-null.
            assignIcon(dorsania, concernEntity.getGameIcon());
            dorsania.setName(concernEntity.getName());
            dorsania.setPlatform(concernEntity.getPlatform());
            dorsania.setStatus(dorsaniaStatusEntity.getStatus());
            dorsania.setCode(dorsaniaStatusEntity.getCode());
            dorsania.setAvailable(dorsaniaStatusEntity.getAvailable());
            dorsania.setTotal(dorsaniaStatusEntity.getTotal());
            dorsania.setMe(concernEntity.getMe());
            dorsania.setBeforeStatus(dorsaniaStatusEntity.getBeforeStatus());
            return dorsania;
        }
    }
}
