/*
 * Holds one dorsania record that Gson reads from JSON, that moves between Android components as a
 * Parcelable, and that is compared by value across all 26 fields. Instances come from Gson, from
 * the constructors, from fromConcern (which merges a ConcernEntity with a DorsaniaStatusEntity),
 * or from Creator when a Parcel is read back. writeToParcel and Creator.createFromParcel share one
 * fixed field order, and ActivityLink is written inline rather than as a nested Parcelable.
 * receiveLimit, activityLink, receiveMethod and toast are checked non-null at construction and
 * have no setters. copyFrom lets an existing instance take over most fields of another in place.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.SimpleGame;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DorsaniaEntity implements Parcelable {
    /**
     * Gson accepts the id under either "_id" or "dorsania_id" when reading, and writes it back as
     * "_id".
     */
    @SerializedName(alternate = {"dorsania_id"}, value = "_id")
    private String id;
    private String content;
    private SimpleGame game;
    /**
     * icon is public and has no setter. fromConcern assigns it directly, and getDisplayIcon uses
     * it only when game is null.
     */
    public String icon;
    private String name;
    private String des;
    private String platform;
    /**
     * Gson fills status from either "type" or "status", and writes it as "type".
     */
    @SerializedName(alternate = {"status"}, value = "type")
    private String status;
    private String beforeStatus;
    private String code;
    private int available;
    private int total;
    /**
     * "package" is a Java keyword, so the JSON key is mapped onto packageName.
     */
    @SerializedName("package")
    private String packageName;
    /**
     * The JSON key "active" maps to isActive, which is read through isActive() and changed through
     * setActive.
     */
    @SerializedName("active")
    private boolean isActive;
    private long time;
    private int repeat;
    @SerializedName("me")
    private MeEntity me;
    private boolean universal;
    private int expires;
    @SerializedName("dorsania_active")
    private boolean dorsaniaActive;
    /**
     * receiveLimit and receiveMethod must be non-null. The defaulting constructor sets them to ""
     * when their mask bits are set.
     */
    @SerializedName("receive_limit")
    private String receiveLimit;
    @SerializedName("activity_link")
    private ActivityLink activityLink;
    @SerializedName("app_and_plugin_hide")
    private boolean appAndPluginHide;
    @SerializedName("receive_method")
    private String receiveMethod;
    private String toast;

    // 点击领取的btn是否在福利详情界面点击的
    private boolean clickReceiveBtnIn;
    /**
     * The single shared Companion instance, through which fromConcern is reached.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Android finds this static CREATOR to rebuild instances from a Parcel. It must read fields in
     * exactly the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<DorsaniaEntity> CREATOR = new Creator();

    public static final class Companion {
        public Companion() {
        }
        /**
         * Starts from an all-default instance. It copies id, content, game, me, platform, icon
         * (from the game icon) and name (from the game name) from the concern, and status, code,
         * available, total and beforeStatus from the status entity. Fields not listed here, such
         * as des, packageName, time and expires, keep their defaults. Both arguments must be
         * non-null, or the checks throw before anything is built.
         */
        public final DorsaniaEntity fromConcern(ConcernEntity concernEntity, DorsaniaStatusEntity dorsaniaStatusEntity) {
            Intrinsics.checkNotNullParameter(concernEntity, "concernEntity");
            Intrinsics.checkNotNullParameter(dorsaniaStatusEntity, "dorsaniaStatusEntity");
            // 67108863 is 2^26 − 1, which sets every one of the 26 field bits, so each positional
            // value passed here is replaced by its default.
            DorsaniaEntity dorsaniaEntity = new DorsaniaEntity(null, null, null, null, null, null, null, null, null, null, 0, 0, null, false, 0L, 0, null, false, 0, false, null, null, false, null, null, false, 67108863, null);
            dorsaniaEntity.setId(concernEntity.getId());
            dorsaniaEntity.setContent(concernEntity.getContent());
            dorsaniaEntity.setGame(concernEntity.getGame());
            dorsaniaEntity.icon = concernEntity.getGameIcon();
            dorsaniaEntity.setName(concernEntity.getGameName());
            dorsaniaEntity.setPlatform(concernEntity.getPlatform());
            dorsaniaEntity.setStatus(dorsaniaStatusEntity.getStatus());
            dorsaniaEntity.setCode(dorsaniaStatusEntity.getCode());
            dorsaniaEntity.setAvailable(dorsaniaStatusEntity.getAvailable());
            dorsaniaEntity.setTotal(dorsaniaStatusEntity.getTotal());
            dorsaniaEntity.setMe(concernEntity.getMe());
            dorsaniaEntity.setBeforeStatus(dorsaniaStatusEntity.getBeforeStatus());
            return dorsaniaEntity;
        }

        /**
         * Delegates to the no-arg constructor and ignores the marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class Creator implements Parcelable.Creator<DorsaniaEntity> {
        @Override
        public final DorsaniaEntity createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads fields in the same order writeToParcel writes them. Each boolean comes back as
            // true for any non-zero int. ActivityLink is rebuilt by calling its CREATOR directly,
            // because it was written inline with no class name in front of it.
            return new DorsaniaEntity(parcel.readString(), parcel.readString(), (SimpleGame) parcel.readParcelable(DorsaniaEntity.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt() != 0, parcel.readLong(), parcel.readInt(), (MeEntity) parcel.readParcelable(DorsaniaEntity.class.getClassLoader()), parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0, parcel.readString(), ActivityLink.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public final DorsaniaEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            return new DorsaniaEntity[size];
        }
    }

    /**
     * Holds three strings: link, text and url. The constructor requires all three to be non-null,
     * and only url has a getter. It is parcelled as three strings in the order link, text, url.
     */
    public static final class ActivityLink implements Parcelable {
        private String link;
        private String text;
        private String url;
        public static final Parcelable.Creator<ActivityLink> CREATOR = new Creator();

        public static final class Creator implements Parcelable.Creator<ActivityLink> {
            @Override
            public final ActivityLink createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads link, text and url in the order writeToParcel writes them, so the two
                // methods must change together.
                return new ActivityLink(parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override
            public final ActivityLink[] newArray(int size) {
                return new ActivityLink[size];
            }
        }

        public ActivityLink(String link, String text, String url) {
            Intrinsics.checkNotNullParameter(link, "link");
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(url, "url");
            this.link = link;
            this.text = text;
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }
        public final String getUrl() {
            return this.url;
        }
        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(this.link);
            out.writeString(this.text);
            out.writeString(this.url);
        }

        public ActivityLink() {
            // Mask 7 sets bits 1, 2 and 4, so link, text and url all become "".
            this(null, null, null, 7, null);
        }

        // Each set bit in mask replaces the matching argument with an empty string.
        public ActivityLink(String link, String text, String url, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "" : link, (mask & 2) != 0 ? "" : text, (mask & 4) != 0 ? "" : url);
        }
    }

    public DorsaniaEntity() {
        // Uses the same all-bits mask as fromConcern. receiveLimit, receiveMethod and toast become
        // "", and activityLink becomes an ActivityLink of three empty strings, which passes the
        // full constructor's non-null checks.
        this((String) null, (String) null, (SimpleGame) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, (String) null, 0, 0, (String) null, false, 0L, 0, (MeEntity) null, false, 0, false, (String) null, (ActivityLink) null, false, (String) null, (String) null, false, 67108863, (DefaultConstructorMarker) null);
    }

    public DorsaniaEntity(String id, String content, SimpleGame game, String icon, String name, String des, String platform, String status, String beforeStatus, String code, int available, int total, String packageName, boolean isActive, long time, int repeat, MeEntity me, boolean universal, int expires, boolean dorsaniaActive, String receiveLimit, ActivityLink activityLink, boolean appAndPluginHide, String receiveMethod, String toast, boolean clickReceiveBtnIn) {
        // Only these four reference arguments are required to be non-null. Every other object
        // field may be null, so getters such as getId, getName and getStatus can return null.
        Intrinsics.checkNotNullParameter(receiveLimit, "receiveLimit");
        Intrinsics.checkNotNullParameter(activityLink, "activityLink");
        Intrinsics.checkNotNullParameter(receiveMethod, "receiveMethod");
        Intrinsics.checkNotNullParameter(toast, "toast");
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
        this.clickReceiveBtnIn = clickReceiveBtnIn;
    }

    // The game's icon when a game is set, otherwise the own icon or an empty string.
    public final String getDisplayIcon() {
        SimpleGame game = this.game;
        if (game != null) {
            // When game is set, its icon is returned and the own icon field is not consulted at
            // all.
            return game.getIcon();
        }
        return this.icon == null ? "" : this.icon;
    }

    public final String getGameName() {
        // Returns null when no game is set. It does not fall back to the name field.
        SimpleGame game = this.game;
        if (game != null) {
            return game.getName();
        }
        return null;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean isDorsaniaActive() {
        return this.dorsaniaActive;
    }

    public final MeEntity getMe() {
        return this.me;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final String getReceiveLimit() {
        return this.receiveLimit;
    }

    public final String getReceiveMethod() {
        return this.receiveMethod;
    }

    public final int getRepeat() {
        return this.repeat;
    }

    public final String getStatus() {
        return this.status;
    }

    public final long getTime() {
        return this.time;
    }

    public final String getToast() {
        return this.toast;
    }

    public final int getTotal() {
        return this.total;
    }

    public final boolean isUniversal() {
        return this.universal;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    /**
     * Copies only the fields listed here. icon, universal, expires, dorsaniaActive, receiveLimit,
     * activityLink, appAndPluginHide, receiveMethod, toast and clickReceiveBtnIn keep their
     * current values.
     */
    public final void copyFrom(DorsaniaEntity entity) {
        // entity must be non-null. game and me are shared with the source by reference, not
        // duplicated.
        Intrinsics.checkNotNullParameter(entity, "entity");
        this.id = entity.id;
        this.content = entity.content;
        this.game = entity.game;
        this.name = entity.name;
        this.des = entity.des;
        this.platform = entity.platform;
        this.status = entity.status;
        this.beforeStatus = entity.status;
        this.code = entity.code;
        this.available = entity.available;
        this.total = entity.total;
        this.packageName = entity.packageName;
        this.isActive = entity.isActive;
        this.time = entity.time;
        this.repeat = entity.repeat;
        this.me = entity.me;
    }

    public final void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public final void setAvailable(int available) {
        this.available = available;
    }

    public final void setBeforeStatus(String beforeStatus) {
        this.beforeStatus = beforeStatus;
    }

    public final void setClickReceiveBtnIn(boolean clickReceiveBtnIn) {
        this.clickReceiveBtnIn = clickReceiveBtnIn;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setDes(String des) {
        this.des = des;
    }

    public final void setGame(SimpleGame game) {
        this.game = game;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setMe(MeEntity me) {
        this.me = me;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPlatform(String platform) {
        this.platform = platform;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final ActivityLink getActivityLink() {
        return this.activityLink;
    }

    public final int getAvailable() {
        return this.available;
    }

    public final String getBeforeStatus() {
        return this.beforeStatus;
    }

    public final boolean isClickReceiveBtnIn() {
        return this.clickReceiveBtnIn;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getDes() {
        return this.des;
    }

    public final int getExpires() {
        return this.expires;
    }

    public final SimpleGame getGame() {
        return this.game;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public DorsaniaEntity(String id, String content, SimpleGame game, String icon, String name, String des, String platform, String status, String beforeStatus, String code, int available, int total, String packageName, boolean isActive, long time, int repeat, MeEntity me, boolean universal, int expires, boolean dorsaniaActive, String receiveLimit, ActivityLink activityLink, boolean appAndPluginHide, String receiveMethod, String toast, boolean clickReceiveBtnIn, int mask, DefaultConstructorMarker marker) {
        // Bits run in declaration order from 1 for id up to 2^25 for clickReceiveBtnIn. For
        // example, mask 1024 | 2048 = 3072 resets only available and total to 0 and keeps every
        // other value passed in. Bit 2^21 builds a fresh ActivityLink of empty strings in place of
        // activityLink.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : content, (mask & 4) != 0 ? null : game, (mask & 8) != 0 ? null : icon, (mask & 16) != 0 ? null : name, (mask & 32) != 0 ? null : des, (mask & 64) != 0 ? null : platform, (mask & 128) != 0 ? null : status, (mask & 256) != 0 ? null : beforeStatus, (mask & 512) != 0 ? null : code, (mask & 1024) != 0 ? 0 : available, (mask & 2048) != 0 ? 0 : total, (mask & 4096) != 0 ? null : packageName, (mask & 0x2000) != 0 ? false : isActive, (mask & 0x4000) != 0 ? 0L : time, (mask & 0x8000) != 0 ? 0 : repeat, (65536 & mask) != 0 ? null : me, (mask & 131072) != 0 ? false : universal, (mask & 262144) != 0 ? 0 : expires, (mask & 524288) != 0 ? false : dorsaniaActive, (mask & 1048576) != 0 ? "" : receiveLimit, (mask & 2097152) != 0 ? new ActivityLink(null, null, null, 7, null) : activityLink, (mask & 4194304) != 0 ? false : appAndPluginHide, (mask & 8388608) != 0 ? "" : receiveMethod, (mask & 16777216) != 0 ? "" : toast, (mask & 33554432) != 0 ? false : clickReceiveBtnIn);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DorsaniaEntity)) {
            return false;
        }
        DorsaniaEntity dorsaniaEntity = (DorsaniaEntity) obj;
        // All 26 fields take part, including icon and clickReceiveBtnIn, and Intrinsics.areEqual
        // counts two nulls as equal. So two records with the same id but different status or time
        // are not equal.
        if (Intrinsics.areEqual(this.id, dorsaniaEntity.id) && Intrinsics.areEqual(this.content, dorsaniaEntity.content) && Intrinsics.areEqual(this.game, dorsaniaEntity.game) && Intrinsics.areEqual(this.icon, dorsaniaEntity.icon) && Intrinsics.areEqual(this.name, dorsaniaEntity.name) && Intrinsics.areEqual(this.des, dorsaniaEntity.des) && Intrinsics.areEqual(this.platform, dorsaniaEntity.platform) && Intrinsics.areEqual(this.status, dorsaniaEntity.status) && Intrinsics.areEqual(this.beforeStatus, dorsaniaEntity.beforeStatus) && Intrinsics.areEqual(this.code, dorsaniaEntity.code) && this.available == dorsaniaEntity.available && this.total == dorsaniaEntity.total && Intrinsics.areEqual(this.packageName, dorsaniaEntity.packageName) && this.isActive == dorsaniaEntity.isActive && this.time == dorsaniaEntity.time && this.repeat == dorsaniaEntity.repeat && Intrinsics.areEqual(this.me, dorsaniaEntity.me) && this.universal == dorsaniaEntity.universal && this.expires == dorsaniaEntity.expires && this.dorsaniaActive == dorsaniaEntity.dorsaniaActive && Intrinsics.areEqual(this.receiveLimit, dorsaniaEntity.receiveLimit) && Intrinsics.areEqual(this.activityLink, dorsaniaEntity.activityLink) && this.appAndPluginHide == dorsaniaEntity.appAndPluginHide && Intrinsics.areEqual(this.receiveMethod, dorsaniaEntity.receiveMethod) && Intrinsics.areEqual(this.toast, dorsaniaEntity.toast) && this.clickReceiveBtnIn == dorsaniaEntity.clickReceiveBtnIn) {
            return true;
        }
        return false;
    }
    @Override
    public int hashCode() {
        // Combines the same 26 fields as equals, in the same order, multiplying by 31 at each
        // step, so equal objects get equal hashes. Null fields add 0, and booleans add 1 or 0.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = result * 31 + (this.content == null ? 0 : this.content.hashCode());
        result = result * 31 + (this.game == null ? 0 : this.game.hashCode());
        result = result * 31 + (this.icon == null ? 0 : this.icon.hashCode());
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.des == null ? 0 : this.des.hashCode());
        result = result * 31 + (this.platform == null ? 0 : this.platform.hashCode());
        result = result * 31 + (this.status == null ? 0 : this.status.hashCode());
        result = result * 31 + (this.beforeStatus == null ? 0 : this.beforeStatus.hashCode());
        result = result * 31 + (this.code == null ? 0 : this.code.hashCode());
        result = result * 31 + Integer.hashCode(this.available);
        result = result * 31 + Integer.hashCode(this.total);
        result = result * 31 + (this.packageName == null ? 0 : this.packageName.hashCode());
        result = result * 31 + (this.isActive ? 1 : 0);
        result = result * 31 + Long.hashCode(this.time);
        result = result * 31 + Integer.hashCode(this.repeat);
        MeEntity me = this.me;
        result = result * 31 + (me == null ? 0 : me.hashCode());
        result = result * 31 + (this.universal ? 1 : 0);
        result = result * 31 + Integer.hashCode(this.expires);
        result = result * 31 + (this.dorsaniaActive ? 1 : 0);
        // receiveLimit, activityLink, receiveMethod and toast are dereferenced without a null
        // test. This relies on the constructor's non-null checks and on these fields having no
        // setters.
        result = result * 31 + this.receiveLimit.hashCode();
        result = result * 31 + this.activityLink.hashCode();
        result = result * 31 + (this.appAndPluginHide ? 1 : 0);
        result = result * 31 + this.receiveMethod.hashCode();
        result = result * 31 + this.toast.hashCode();
        return result * 31 + (this.clickReceiveBtnIn ? 1 : 0);
    }
    @Override
    public String toString() {
        return "DorsaniaEntity(id=" + this.id + ", content=" + this.content + ", game=" + this.game + ", icon=" + this.icon + ", name=" + this.name + ", des=" + this.des + ", platform=" + this.platform + ", status=" + this.status + ", beforeStatus=" + this.beforeStatus + ", code=" + this.code + ", available=" + this.available + ", total=" + this.total + ", packageName=" + this.packageName + ", isActive=" + this.isActive + ", time=" + this.time + ", repeat=" + this.repeat + ", me=" + this.me + ", universal=" + this.universal + ", expires=" + this.expires + ", dorsaniaActive=" + this.dorsaniaActive + ", receiveLimit=" + this.receiveLimit + ", activityLink=" + this.activityLink + ", appAndPluginHide=" + this.appAndPluginHide + ", receiveMethod=" + this.receiveMethod + ", toast=" + this.toast + ", clickReceiveBtnIn=" + this.clickReceiveBtnIn + ')';
    }
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order here is a contract with Creator.createFromParcel. Adding, removing or
        // reordering a field must be mirrored there, or every later field is read from the wrong
        // position.
        out.writeString(this.id);
        out.writeString(this.content);
        // game and me are nested with writeParcelable. The reader loads them with DorsaniaEntity's
        // class loader.
        out.writeParcelable(this.game, flags);
        out.writeString(this.icon);
        out.writeString(this.name);
        out.writeString(this.des);
        out.writeString(this.platform);
        out.writeString(this.status);
        out.writeString(this.beforeStatus);
        out.writeString(this.code);
        out.writeInt(this.available);
        out.writeInt(this.total);
        out.writeString(this.packageName);
        // Booleans go out as the ints 1 or 0.
        out.writeInt(this.isActive ? 1 : 0);
        out.writeLong(this.time);
        out.writeInt(this.repeat);
        out.writeParcelable(this.me, flags);
        out.writeInt(this.universal ? 1 : 0);
        out.writeInt(this.expires);
        out.writeInt(this.dorsaniaActive ? 1 : 0);
        out.writeString(this.receiveLimit);
        // activityLink is written inline by its own writeToParcel, so no class name or null marker
        // comes before it. A null activityLink would throw here.
        this.activityLink.writeToParcel(out, flags);
        out.writeInt(this.appAndPluginHide ? 1 : 0);
        out.writeString(this.receiveMethod);
        out.writeString(this.toast);
        out.writeInt(this.clickReceiveBtnIn ? 1 : 0);
    }
}
