/*
 * Holds a record of strings (an id, a name, a description, two URLs, an md5 value, a game version,
 * a game id and a game name) along with a nested Count with one usage int, a nested Time with
 * create and update longs, a share flag and a UserEntity. Gson reads it from JSON, and it can be
 * flattened into Android Parcels. Every field has a setter, and equals, hashCode and toString
 * cover all thirteen fields. copy builds a new entity from explicit values; copy$default fills
 * chosen values from an existing instance; and the mask constructor supplies the defaults used by
 * the no-argument constructor. writeToParcel and Creator share one field order, with Count and
 * Time written inline and the user written with its class name.
 */
package com.gh.gamecenter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.feature.entity.UserEntity;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Parcelize
public final class ArchiveEntity implements Parcelable {
    /**
     * Gson binds the annotated keys (_id, config_url, game_version, is_shared, game_id), while
     * unannotated fields such as name, desc, url, md5 and gameName use the field name as the key.
     */
    @SerializedName("_id")
    @NotNull
    private String id;
    @NotNull
    private String name;
    @NotNull
    private String desc;
    @NotNull
    private String url;
    @SerializedName("config_url")
    @NotNull
    private String configUrl;
    @NotNull
    private String md5;
    @SerializedName("game_version")
    @NotNull
    private String gameVersion;
    /**
     * Count and Time are mutable objects held by reference; copy and copy$default pass the same
     * instances along, so calling setUsage or setCreate on one entity's count or time also shows
     * in its copies.
     */
    @NotNull
    private Count count;
    @NotNull
    private Time time;
    @SerializedName("is_shared")
    private boolean isShared;
    @NotNull
    private UserEntity user;
    @SerializedName("game_id")
    @NotNull
    private String gameId;
    @NotNull
    private String gameName;

    /**
     * Wraps one mutable usage int; equality and hash depend on usage alone, so Count(5) equals any
     * other Count(5) and hashes to 5.
     */
    @Parcelize
    public static final class Count implements Parcelable {
        @NotNull
        public static final Parcelable.Creator<Count> CREATOR = new Count.Creator();

        private int usage;

        public Count(int usage) {
            this.usage = usage;
        }

        /**
         * Returns the same field as getUsage.
         */
        public final int getUsageValue() {
            return this.usage;
        }

        // Bit 1 of mask replaces usage with its default value.
        public Count(int usage, int mask, DefaultConstructorMarker constructorMarker) {
            this((mask & 1) != 0 ? 0 : usage);
        }

        public Count() {
            this(0, 1, null);
        }

        /**
         * Bit 1 of n keeps the current usage instead of u: on a Count of 4, copy$default(c, 9, 1,
         * null) gives a new Count of 4, while n = 0 gives a Count of 9.
         */
        public static Count copy$default(Count count, int u, int n, Object o) {
            if ((n & 1) != 0) {
                u = count.usage;
            }

            return count.copy(u);
        }

        public final int getUsage() {
            return this.usage;
        }

        public final void setUsage(int usage) {
            this.usage = usage;
        }

        @NotNull
        public final Count copy(int usage) {
            return new Count(usage);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Count)) {
                return false;
            } else {
                Count that = (Count)other;
                return this.usage == that.usage;
            }
        }

        @Override
        public int hashCode() {
            return this.usage;
        }

        @NotNull
        public String toString() {
            return "Count(usage=" + this.usage + ')';
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // One int is the whole parcelled form, read back by Creator with a single readInt.
            out.writeInt(this.usage);
        }

        public static final class Creator implements Parcelable.Creator<Count> {
            @Override
            @NotNull
            public final Count createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new Count(parcel.readInt());
            }

            @Override
            @NotNull
            public final Count[] newArray(int size) {
                return new Count[size];
            }
        }
    }

    /**
     * Both longs feed equals and hashCode, and they are parcelled as create then update.
     */
    @Parcelize
    public static final class Time implements Parcelable {
        @NotNull
        public static final Parcelable.Creator<Time> CREATOR = new Time.Creator();

        private long create;
        private long update;

        public Time(long create, long update) {
            this.create = create;
            this.update = update;
        }

        /**
         * Same value as getCreate; getUpdateTime likewise mirrors getUpdate.
         */
        public final long getCreateTime() {
            return this.create;
        }

        public final long getUpdateTime() {
            return this.update;
        }

        public final void setCreate(long create) {
            this.create = create;
        }

        public final void setUpdate(long update) {
            this.update = update;
        }

        // Each bit set in mask replaces the matching argument with its default value.
        public Time(long create, long update, int mask, DefaultConstructorMarker constructorMarker) {
            this((mask & 1) != 0 ? 0L : create, (mask & 2) != 0 ? 0L : update);
        }

        public Time() {
            this(0L, 0L, 3, null);
        }

        /**
         * Bit 1 keeps create and bit 2 keeps update: on a Time(10, 20), passing create 5 with n =
         * 2 yields Time(5, 20).
         */
        public static ArchiveEntity.Time copy$default(ArchiveEntity.Time time, long create, long update, int n, Object o) {
            if ((n & 1) != 0) {
                create = time.create;
            }

            if ((n & 2) != 0) {
                update = time.update;
            }

            return time.copy(create, update);
        }

        public final long getCreate() {
            return this.create;
        }

        public final long getUpdate() {
            return this.update;
        }

        @NotNull
        public final ArchiveEntity.Time copy(long create, long update) {
            return new ArchiveEntity.Time(create, update);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ArchiveEntity.Time)) {
                return false;
            } else {
                ArchiveEntity.Time that = (ArchiveEntity.Time)other;
                if (this.create != that.create) {
                    return false;
                } else if (this.update != that.update) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // For Time(1, 2), Long.hashCode gives 1 and 2, so the result is 1 * 31 + 2 = 33;
            // Time(2, 1) gives 63, so the order of the two values matters.
            return Long.hashCode(this.create) * 31 + Long.hashCode(this.update);
        }

        @NotNull
        public String toString() {
            return "Time(create=" + this.create + ", update=" + this.update + ')';
        }

        @Override
        public void writeToParcel(@NotNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeLong(this.create);
            out.writeLong(this.update);
        }

        public static final class Creator implements Parcelable.Creator<ArchiveEntity.Time> {
            @Override
            @NotNull
            public final ArchiveEntity.Time createFromParcel(@NotNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Arguments are evaluated left to right, so the first readLong is create and the
                // second is update, matching writeToParcel.
                return new ArchiveEntity.Time(parcel.readLong(), parcel.readLong());
            }

            @Override
            @NotNull
            public final ArchiveEntity.Time[] newArray(int size) {
                return new ArchiveEntity.Time[size];
            }
        }
    }

    public static final class Creator implements Parcelable.Creator<ArchiveEntity> {
        @Override
        @NotNull
        public final ArchiveEntity createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads follow writeToParcel exactly: seven strings, Count and Time inline through
            // their CREATORs, an int for isShared, the user through readParcelable with this
            // class's loader, then gameId and gameName. Moving one write without moving its read
            // shifts every later field.
            return new ArchiveEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), ArchiveEntity.Count.CREATOR.createFromParcel(parcel), ArchiveEntity.Time.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, (UserEntity)parcel.readParcelable(ArchiveEntity.class.getClassLoader()), parcel.readString(), parcel.readString());
        }

        @Override
        @NotNull
        public final ArchiveEntity[] newArray(int size) {
            return new ArchiveEntity[size];
        }
    }
    /**
     * Android rebuilds ArchiveEntity from a Parcel through a static field that must be named
     * CREATOR.
     */
    @NotNull
    public static final Parcelable.Creator<ArchiveEntity> CREATOR = new ArchiveEntity.Creator();

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getDesc() {
        return this.desc;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    @NotNull
    public final String getConfigUrl() {
        return this.configUrl;
    }

    @NotNull
    public final String getMd5() {
        return this.md5;
    }

    @NotNull
    public final String getGameVersion() {
        return this.gameVersion;
    }

    @NotNull
    public final Count getCount() {
        return this.count;
    }

    @NotNull
    public final Time getTime() {
        return this.time;
    }

    public final boolean isShared() {
        return this.isShared;
    }

    @NotNull
    public final UserEntity getUser() {
        return this.user;
    }

    @NotNull
    public final String getGameId() {
        return this.gameId;
    }

    @NotNull
    public final String getGameName() {
        return this.gameName;
    }

    /**
     * All twelve object arguments are checked before any assignment; isShared, a primitive, needs
     * no check.
     */
    public ArchiveEntity(@NotNull String id, @NotNull String name, @NotNull String desc, @NotNull String url, @NotNull String configUrl, @NotNull String md5, @NotNull String gameVersion, @NotNull Count count, @NotNull Time time, boolean isShared, @NotNull UserEntity user, @NotNull String gameId, @NotNull String gameName) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(configUrl, "configUrl");
        Intrinsics.checkNotNullParameter(md5, "md5");
        Intrinsics.checkNotNullParameter(gameVersion, "gameVersion");
        Intrinsics.checkNotNullParameter(count, "count");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.url = url;
        this.configUrl = configUrl;
        this.md5 = md5;
        this.gameVersion = gameVersion;
        this.count = count;
        this.time = time;
        this.isShared = isShared;
        this.user = user;
        this.gameId = gameId;
        this.gameName = gameName;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public ArchiveEntity(String id, String name, String desc, String url, String configUrl, String md5, String gameVersion, Count count, Time time, boolean isShared, UserEntity user, String gameId, String gameName, int mask, DefaultConstructorMarker constructorMarker) {
        // The defaults are empty strings for the nine string arguments, a Count built with mask 1
        // (usage 0), a Time built with mask 3 (create and update both 0), isShared false, and a
        // UserEntity built through its own mask constructor with all nine bits of 511 set.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : desc, (mask & 8) != 0 ? "" : url, (mask & 16) != 0 ? "" : configUrl, (mask & 32) != 0 ? "" : md5, (mask & 64) != 0 ? "" : gameVersion, (mask & 128) != 0 ? new Count(0, 1, null) : count, (mask & 256) != 0 ? new Time(0L, 0L, 3, null) : time, (mask & 512) != 0 ? false : isShared, (mask & 1024) != 0 ? new UserEntity(null, null, null, null, null, null, null, null, null, 511, null) : user, (mask & 2048) != 0 ? "" : gameId, (mask & 4096) != 0 ? "" : gameName);
    }

    public ArchiveEntity() {
        // 8191 is 2^13 - 1, one set bit for each of the thirteen arguments, so every null and the
        // false passed here are replaced by defaults.
        this(null, null, null, null, null, null, null, null, null, false, null, null, null, 8191, null);
    }

    /**
     * This and the other get...Value methods below return the same fields as the plain getters
     * above, so either form reads the current value.
     */
    @NotNull
    public final String getConfigUrlValue() {
        return this.configUrl;
    }

    @NotNull
    public final Count getCountValue() {
        return this.count;
    }

    @NotNull
    public final String getDescValue() {
        return this.desc;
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
    public final String getGameVersionValue() {
        return this.gameVersion;
    }

    @NotNull
    public final String getIdValue() {
        return this.id;
    }

    @NotNull
    public final String getMd5Value() {
        return this.md5;
    }

    @NotNull
    public final String getNameValue() {
        return this.name;
    }

    @NotNull
    public final Time getTimeValue() {
        return this.time;
    }

    @NotNull
    public final String getUrlValue() {
        return this.url;
    }

    @NotNull
    public final UserEntity getUserValue() {
        return this.user;
    }

    public final boolean isSharedValue() {
        return this.isShared;
    }

    // Copies the entity, keeping the current value of every field whose bit is set in n.
    public static ArchiveEntity copy$default(ArchiveEntity archiveEntity, String id, String name, String desc, String url, String configUrl, String md5, String gameVersion, Count count, Time time, boolean isShared, UserEntity user, String gameId, String gameName, int n, Object object) {
        // Bits follow parameter order, from 1 for id up to 4096 for gameName; for example, n =
        // 8189 (8191 minus 2) keeps everything but name, so passing name "B" returns a copy that
        // differs only in name.
        if ((n & 1) != 0) {
            id = archiveEntity.id;
        }

        if ((n & 2) != 0) {
            name = archiveEntity.name;
        }

        if ((n & 4) != 0) {
            desc = archiveEntity.desc;
        }

        if ((n & 8) != 0) {
            url = archiveEntity.url;
        }

        if ((n & 16) != 0) {
            configUrl = archiveEntity.configUrl;
        }

        if ((n & 32) != 0) {
            md5 = archiveEntity.md5;
        }

        if ((n & 64) != 0) {
            gameVersion = archiveEntity.gameVersion;
        }

        if ((n & 128) != 0) {
            count = archiveEntity.count;
        }

        if ((n & 256) != 0) {
            time = archiveEntity.time;
        }

        if ((n & 512) != 0) {
            isShared = archiveEntity.isShared;
        }

        if ((n & 1024) != 0) {
            user = archiveEntity.user;
        }

        if ((n & 2048) != 0) {
            gameId = archiveEntity.gameId;
        }

        if ((n & 4096) != 0) {
            gameName = archiveEntity.gameName;
        }

        // copy re-runs the non-null checks, so a null argument whose bit is clear in n throws
        // here.
        return archiveEntity.copy(id, name, desc, url, configUrl, md5, gameVersion, count, time, isShared, user, gameId, gameName);
    }

    /**
     * These fields feed equals and hashCode, so changing one through a setter while the entity is
     * a HashMap key or HashSet member leaves it filed under its old hash, where lookups miss it.
     */
    public final void setConfigUrl(@NotNull String configUrl) {
        Intrinsics.checkNotNullParameter(configUrl, "<set-?>");
        this.configUrl = configUrl;
    }

    public final void setCount(@NotNull Count count) {
        Intrinsics.checkNotNullParameter(count, "<set-?>");
        this.count = count;
    }

    public final void setDesc(@NotNull String desc) {
        Intrinsics.checkNotNullParameter(desc, "<set-?>");
        this.desc = desc;
    }

    public final void setGameId(@NotNull String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "<set-?>");
        this.gameId = gameId;
    }

    public final void setGameName(@NotNull String gameName) {
        Intrinsics.checkNotNullParameter(gameName, "<set-?>");
        this.gameName = gameName;
    }

    public final void setGameVersion(@NotNull String gameVersion) {
        Intrinsics.checkNotNullParameter(gameVersion, "<set-?>");
        this.gameVersion = gameVersion;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setMd5(@NotNull String md5) {
        Intrinsics.checkNotNullParameter(md5, "<set-?>");
        this.md5 = md5;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setShared(boolean isShared) {
        this.isShared = isShared;
    }

    public final void setTime(@NotNull Time time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    public final void setUrl(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }

    public final void setUser(@NotNull UserEntity user) {
        Intrinsics.checkNotNullParameter(user, "<set-?>");
        this.user = user;
    }

    /**
     * Returns a new entity and leaves this one untouched; its thirteen arguments must follow the
     * primary constructor's order.
     */
    @NotNull
    public final ArchiveEntity copy(@NotNull String id, @NotNull String name, @NotNull String desc, @NotNull String url, @NotNull String configUrl, @NotNull String md5, @NotNull String gameVersion, @NotNull Count count, @NotNull Time time, boolean isShared, @NotNull UserEntity user, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(configUrl, "configUrl");
        Intrinsics.checkNotNullParameter(md5, "md5");
        Intrinsics.checkNotNullParameter(gameVersion, "gameVersion");
        Intrinsics.checkNotNullParameter(count, "count");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        return new ArchiveEntity(id, name, desc, url, configUrl, md5, gameVersion, count, time, isShared, user, gameId, gameName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ArchiveEntity)) {
            return false;
        } else {
            ArchiveEntity that = (ArchiveEntity)other;
            // Intrinsics.areEqual handles null and otherwise calls equals, so fields are compared
            // by value in declaration order, and the first mismatch returns false; count and time
            // use the value equality defined in their classes.
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.desc, that.desc)) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, that.url)) {
                return false;
            } else if (!Intrinsics.areEqual(this.configUrl, that.configUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.md5, that.md5)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gameVersion, that.gameVersion)) {
                return false;
            } else if (!Intrinsics.areEqual(this.count, that.count)) {
                return false;
            } else if (!Intrinsics.areEqual(this.time, that.time)) {
                return false;
            } else if (this.isShared != that.isShared) {
                return false;
            } else if (!Intrinsics.areEqual(this.user, that.user)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gameId, that.gameId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gameName, that.gameName)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds fields in declaration order as result * 31 + field hash, two fields per line; int
        // overflow simply wraps, which only affects the hash value.
        int result = this.id.hashCode();
        result = (result * 31 + this.name.hashCode()) * 31 + this.desc.hashCode();
        result = (result * 31 + this.url.hashCode()) * 31 + this.configUrl.hashCode();
        result = (result * 31 + this.md5.hashCode()) * 31 + this.gameVersion.hashCode();
        result = (result * 31 + this.count.hashCode()) * 31 + this.time.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = (result * 31 + Boolean.hashCode(this.isShared)) * 31 + this.user.hashCode();
        return (result * 31 + this.gameId.hashCode()) * 31 + this.gameName.hashCode();
    }

    @NotNull
    public String toString() {
        // Nested values print through their own toString, for example count=Count(usage=3) and
        // time=Time(create=1, update=2).
        return "ArchiveEntity(id=" + this.id + ", name=" + this.name + ", desc=" + this.desc + ", url=" + this.url + ", configUrl=" + this.configUrl + ", md5=" + this.md5 + ", gameVersion=" + this.gameVersion + ", count=" + this.count + ", time=" + this.time + ", isShared=" + this.isShared + ", user=" + this.user + ", gameId=" + this.gameId + ", gameName=" + this.gameName + ')';
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The seven leading strings go out in declaration order, and Creator reads them back with
        // readString in that order.
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.desc);
        out.writeString(this.url);
        out.writeString(this.configUrl);
        out.writeString(this.md5);
        out.writeString(this.gameVersion);
        // Count and Time write only their raw fields with no class name, so Creator must read them
        // with Count.CREATOR and Time.CREATOR directly.
        this.count.writeToParcel(out, flags);
        this.time.writeToParcel(out, flags);
        // isShared is stored as 1 or 0, and Creator reads any non-zero int as true.
        out.writeInt(this.isShared ? 1 : 0);
        // writeParcelable stores the UserEntity class name first, so readParcelable in Creator can
        // find its creator.
        out.writeParcelable(this.user, flags);
        out.writeString(this.gameId);
        out.writeString(this.gameName);
    }
}
