/*
 * Describes one installed game by combining catalog data from a GameEntity with data read from the
 * device. Companion.createFromGame starts from an all-defaults instance and fills it from the game
 * and a package name. It then calls refreshTimes, which reads the install, update and last-launch
 * times from optional providers and a SharedPreferences file. Instances stay mutable through their
 * setters afterwards. equals, hashCode, toString, copy and the componentN accessors all cover the
 * same sixteen constructor properties in one order. No constructor, copy or setter sets
 * versionCode or isFixedId.
 */
package com.gh.gamecenter.feature.entity;

import android.app.Application;
import android.content.SharedPreferences;

import com.gh.gamecenter.common.entity.IconFloat;

import com.google.gson.annotations.SerializedName;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import provider.LaunchTimeProvider;
import provider.PackageInfoProvider;

import app.utils.SharedPrefsHelper;

import app.AppContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The properties appear in the same order in the primary constructor, copy, equals, hashCode and
 * toString. The mask bits of the default-argument constructor and of copy$default follow that
 * order too, from bit 1 for id up to bit 0x8000 for tag.
 */
public final class GameInstall {
    /**
     * A single shared holder for the factory and refresh helpers; the marker constructor it uses
     * only delegates to the no-argument one.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Gson reads and writes this field under the JSON key "_id"; fields without the annotation use
     * their own field names as keys.
     */
    @Nullable
    @SerializedName("_id")
    private String id;
    /**
     * refreshTimes uses this as the lookup key for both providers and the launch-time preferences,
     * so it must be set before that call.
     */
    @NotNull
    private String packageName;
    @Nullable
    private String name;
    @Nullable
    private String icon;
    @Nullable
    private String iconSubScript;
    @Nullable
    private IconFloat iconFloat;
    /**
     * createFromGame sets this to true only when a PackageInfoProvider is found and reports the
     * package as signed; otherwise it is false.
     */
    private boolean isSignByGh;
    /**
     * The three times are longs filled by refreshTimes; each is 0 when its source is absent, and
     * getLatestActiveTime takes the largest of them.
     */
    private long installTime;
    private long lastUpdateTime;
    private long lastUsedTime;
    /**
     * Must not be null, because hashCode calls version.hashCode() directly; createFromGame stores
     * "unknown" when no version name can be read.
     */
    @NotNull
    private String version;
    private boolean isVGame;
    private boolean isSimulatorGame;
    @Nullable
    private String downloadStatus;
    @Nullable
    private String category;
    /**
     * An untyped extra value; equals and hashCode delegate to the tag's own methods, so a mutable
     * tag can change this instance's hash.
     */
    @Nullable
    private Object tag;

    public GameInstall(@Nullable String id, @NotNull String packageName, @Nullable String name, @Nullable String icon, @Nullable String iconSubScript, @Nullable IconFloat iconFloat, boolean isSignByGh, long installTime, long lastUpdateTime, long lastUsedTime, @NotNull String version, boolean isVGame, boolean isSimulatorGame, @Nullable String downloadStatus, @Nullable String category, @Nullable Object tag) {
        super();
        this.id = id;
        this.packageName = packageName;
        this.name = name;
        this.icon = icon;
        this.iconSubScript = iconSubScript;
        this.iconFloat = iconFloat;
        this.isSignByGh = isSignByGh;
        this.installTime = installTime;
        this.lastUpdateTime = lastUpdateTime;
        this.lastUsedTime = lastUsedTime;
        this.version = version;
        this.isVGame = isVGame;
        this.isSimulatorGame = isSimulatorGame;
        this.downloadStatus = downloadStatus;
        this.category = category;
        this.tag = tag;
    }

    // Default-argument constructor: each set bit of mask replaces the matching argument with its default.
    public GameInstall(String id, String packageName, String name, String icon, String iconSubScript, IconFloat iconFloat, boolean isSignByGh, long installTime, long lastUpdateTime, long lastUsedTime, String version, boolean isVGame, boolean isSimulatorGame, String downloadStatus, String category, Object tag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Strings fall back to "" rather than null, iconFloat and tag to null, flags to false and
        // times to 0L. For example, mask 0x402 replaces only packageName and version with "" and
        // keeps every other argument.
        this((mask & 1) != 0 ? "" : id,
                (mask & 2) != 0 ? "" : packageName,
                (mask & 4) != 0 ? "" : name,
                (mask & 8) != 0 ? "" : icon,
                (mask & 16) != 0 ? "" : iconSubScript,
                (mask & 0x20) != 0 ? null : iconFloat,
                (mask & 0x40) != 0 ? false : isSignByGh,
                (mask & 0x80) != 0 ? 0L : installTime,
                (mask & 0x100) != 0 ? 0L : lastUpdateTime,
                (mask & 0x200) == 0 ? lastUsedTime : 0L,
                (mask & 0x400) != 0 ? "" : version,
                (mask & 0x800) != 0 ? false : isVGame,
                (mask & 0x1000) == 0 ? isSimulatorGame : false,
                (mask & 0x2000) != 0 ? "" : downloadStatus,
                (mask & 0x4000) != 0 ? "" : category,
                ((mask & 0x8000) == 0 ? tag : null));
    }

    public GameInstall() {
        // 65535 is 0xFFFF, one bit per property, so every argument here is ignored. The result has
        // "" for all strings, including the non-null packageName and version, null for iconFloat
        // and tag, false flags and zero times.
        this(null, null, null, null, null, null, false, 0L, 0L, 0L, null, false, false, null, null, null, 65535, null);
    }

    /**
     * componentN returns the N-th constructor property, so destructuring follows constructor
     * order; component10 is the tenth property, lastUsedTime.
     */
    public final long component10() {
        return this.lastUsedTime;
    }

    @NotNull
    public final String component11() {
        return this.version;
    }

    public final boolean component12() {
        return this.isVGame;
    }

    public final boolean component13() {
        return this.isSimulatorGame;
    }

    @Nullable
    public final String component14() {
        return this.downloadStatus;
    }

    @Nullable
    public final String component15() {
        return this.category;
    }

    @Nullable
    public final Object component16() {
        return this.tag;
    }

    @Nullable
    public final String component1() {
        return this.id;
    }

    @NotNull
    public final String component2() {
        return this.packageName;
    }

    @Nullable
    public final String component3() {
        return this.name;
    }

    @Nullable
    public final String component4() {
        return this.icon;
    }

    @Nullable
    public final String component5() {
        return this.iconSubScript;
    }

    @Nullable
    public final IconFloat component6() {
        return this.iconFloat;
    }

    public final boolean component7() {
        return this.isSignByGh;
    }

    public final long component8() {
        return this.installTime;
    }

    public final long component9() {
        return this.lastUpdateTime;
    }

    /**
     * Builds a new instance from exactly the given arguments; versionCode and isFixedId are not
     * carried over, so the copy holds 0 and false for them.
     */
    @NotNull
    public final GameInstall copy(@Nullable String id, @NotNull String packageName, @Nullable String name, @Nullable String icon, @Nullable String iconSubScript, @Nullable IconFloat iconFloat, boolean isSignByGh, long installTime, long lastUpdateTime, long lastUsedTime, @NotNull String version, boolean isVGame, boolean isSimulatorGame, @Nullable String downloadStatus, @Nullable String category, @Nullable Object tag) {
        return new GameInstall(id, packageName, name, icon, iconSubScript, iconFloat, isSignByGh, installTime, lastUpdateTime, lastUsedTime, version, isVGame, isSimulatorGame, downloadStatus, category, tag);
    }

    // Default-argument copy: each set bit of mask keeps this instance's value for that property.
    public static GameInstall copy$default(GameInstall gameInstall, String id, String packageName, String name, String icon, String iconSubScript, IconFloat iconFloat, boolean isSignByGh, long installTime, long lastUpdateTime, long lastUsedTime, String version, boolean isVGame, boolean isSimulatorGame, String downloadStatus, String category, Object tag, int mask, Object object) {
        // Example: mask 0xFBFF with version "2.0" yields a copy equal to the source except for
        // version, because only bit 0x400 is clear.
        long resolvedLastUpdateTime;
        String resolvedCategory;
        String resolvedDownloadStatus;
        boolean resolvedIsSimulatorGame;
        boolean resolvedIsVGame;
        String resolvedVersion;
        long resolvedInstallTime;
        if ((mask & 1) != 0) {
            id = gameInstall.id;
        }
        if ((mask & 2) != 0) {
            packageName = gameInstall.packageName;
        }
        if ((mask & 4) != 0) {
            name = gameInstall.name;
        }
        if ((mask & 8) != 0) {
            icon = gameInstall.icon;
        }
        if ((mask & 16) != 0) {
            iconSubScript = gameInstall.iconSubScript;
        }
        if ((mask & 0x20) != 0) {
            iconFloat = gameInstall.iconFloat;
        }
        if ((mask & 0x40) != 0) {
            isSignByGh = gameInstall.isSignByGh;
        }
        if ((mask & 0x80) == 0) {
            resolvedInstallTime = installTime;
        }
        else {
            resolvedInstallTime = gameInstall.installTime;
        }
        if ((mask & 0x100) == 0) {
            resolvedLastUpdateTime = lastUpdateTime;
        }
        else {
            resolvedLastUpdateTime = gameInstall.lastUpdateTime;
        }
        long resolvedLastUsedTime = (mask & 0x200) == 0 ? lastUsedTime : gameInstall.lastUsedTime;
        if ((mask & 0x400) == 0) {
            resolvedVersion = version;
        }
        else {
            resolvedVersion = gameInstall.version;
        }
        if ((mask & 0x800) == 0) {
            resolvedIsVGame = isVGame;
        }
        else {
            resolvedIsVGame = gameInstall.isVGame;
        }
        if ((mask & 0x1000) == 0) {
            resolvedIsSimulatorGame = isSimulatorGame;
        }
        else {
            resolvedIsSimulatorGame = gameInstall.isSimulatorGame;
        }
        if ((mask & 0x2000) == 0) {
            resolvedDownloadStatus = downloadStatus;
        }
        else {
            resolvedDownloadStatus = gameInstall.downloadStatus;
        }
        if ((mask & 0x4000) == 0) {
            resolvedCategory = category;
        }
        else {
            resolvedCategory = gameInstall.category;
        }
        // tag is resolved inline by the same bit rule before delegating to copy, which builds the
        // new instance.
        return gameInstall.copy(id, packageName, name, icon, iconSubScript, iconFloat, isSignByGh, resolvedInstallTime, resolvedLastUpdateTime, resolvedLastUsedTime, resolvedVersion, resolvedIsVGame, resolvedIsSimulatorGame, resolvedDownloadStatus, resolvedCategory, ((mask & 0x8000) == 0 ? tag : gameInstall.tag));
    }

    /**
     * Checks identity, then type, then all sixteen properties in declaration order, returning
     * false at the first difference. Intrinsics.areEqual treats two nulls as equal and otherwise
     * calls equals. versionCode and isFixedId are not compared.
     */
    @Override
    public boolean equals(@Nullable Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof GameInstall)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.id, ((GameInstall)object).id)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.packageName, ((GameInstall)object).packageName)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.name, ((GameInstall)object).name)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.icon, ((GameInstall)object).icon)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.iconSubScript, ((GameInstall)object).iconSubScript)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.iconFloat, ((GameInstall)object).iconFloat)) {
            return false;
        }
        if(this.isSignByGh != ((GameInstall)object).isSignByGh) {
            return false;
        }
        if(this.installTime != ((GameInstall)object).installTime) {
            return false;
        }
        if(this.lastUpdateTime != ((GameInstall)object).lastUpdateTime) {
            return false;
        }
        if(this.lastUsedTime != ((GameInstall)object).lastUsedTime) {
            return false;
        }
        if(!Intrinsics.areEqual(this.version, ((GameInstall)object).version)) {
            return false;
        }
        if(this.isVGame != ((GameInstall)object).isVGame) {
            return false;
        }
        if(this.isSimulatorGame != ((GameInstall)object).isSimulatorGame) {
            return false;
        }
        if(!Intrinsics.areEqual(this.downloadStatus, ((GameInstall)object).downloadStatus)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.category, ((GameInstall)object).category)) {
            return false;
        }
        return Intrinsics.areEqual(this.tag, ((GameInstall)object).tag);
    }

    /**
     * Lists the sixteen constructor properties by name and leaves out versionCode and isFixedId.
     */
    @Override
    @NotNull
    public String toString() {
        return "GameInstall(id=" + this.id + ", packageName=" + this.packageName + ", name=" + this.name + ", icon=" + this.icon + ", iconSubScript=" + this.iconSubScript + ", iconFloat=" + this.iconFloat + ", isSignByGh=" + this.isSignByGh + ", installTime=" + this.installTime + ", lastUpdateTime=" + this.lastUpdateTime + ", lastUsedTime=" + this.lastUsedTime + ", version=" + this.version + ", isVGame=" + this.isVGame + ", isSimulatorGame=" + this.isSimulatorGame + ", downloadStatus=" + this.downloadStatus + ", category=" + this.category + ", tag=" + this.tag + ")";
    }

    /**
     * The setters write fields without validation; changing a property of an instance already used
     * as a key in a hash-based collection changes its hashCode.
     */
    public final void setSignedByGh(boolean isSignByGh) {
        this.isSignByGh = isSignByGh;
    }

    public final void setCategoryName(@Nullable String category) {
        this.category = category;
    }

    public final void setDownloadState(@Nullable String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public final void setFloatIcon(@Nullable IconFloat iconFloat) {
        this.iconFloat = iconFloat;
    }

    public final void setGameId(@Nullable String id) {
        this.id = id;
    }

    public final void setGameName(@Nullable String name) {
        this.name = name;
    }

    public final void setIcon(@Nullable String icon) {
        this.icon = icon;
    }

    public final void setInstalledAt(long installTime) {
        this.installTime = installTime;
    }

    public final void setLastPlayedTime(long lastUsedTime) {
        this.lastUsedTime = lastUsedTime;
    }

    public final void setPkgName(@NotNull String packageName) {
        this.packageName = packageName;
    }

    public final void setSimulator(boolean isSimulatorGame) {
        this.isSimulatorGame = isSimulatorGame;
    }

    public final void setSubScriptIcon(@Nullable String iconSubScript) {
        this.iconSubScript = iconSubScript;
    }

    public final void setTagValue(@Nullable Object tag) {
        this.tag = tag;
    }

    public final void setUpdatedAt(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public final void setVersionName(@NotNull String version) {
        this.version = version;
    }

    public final void setVirtual(boolean isVGame) {
        this.isVGame = isVGame;
    }

    @Nullable
    public final String getCategoryName() {
        return this.category;
    }

    @Nullable
    public final String getDownloadState() {
        return this.downloadStatus;
    }

    @Nullable
    public final IconFloat getFloatIcon() {
        return this.iconFloat;
    }

    @Nullable
    public final String getGameId() {
        return this.id;
    }

    @Nullable
    public final String getGameName() {
        return this.name;
    }

    @Nullable
    public final String getIcon() {
        return this.icon;
    }

    public final long getInstalledAt() {
        return this.installTime;
    }

    public final long getLastPlayedTime() {
        return this.lastUsedTime;
    }

    // Most recent of install, update and last-used time.
    public final long getLatestActiveTime() {
        // Example: installTime 100, lastUpdateTime 250 and lastUsedTime 180 give 250; when no
        // times are recorded, all three are 0 and so is the result.
        long latest = Math.max(this.installTime, Math.max(this.lastUpdateTime, this.lastUsedTime));
        return latest;
    }

    @NotNull
    public final String getPkgName() {
        return this.packageName;
    }

    @Nullable
    public final String getSubScriptIcon() {
        return this.iconSubScript;
    }

    @Nullable
    public final Object getTagValue() {
        return this.tag;
    }

    public final long getUpdatedAt() {
        return this.lastUpdateTime;
    }

    @NotNull
    public final String getVersionName() {
        return this.version;
    }

    /**
     * A standard 31-multiplier chain over the same sixteen properties that equals compares, so
     * equal instances hash alike. Nullable fields add 0 when null, while packageName and version
     * are dereferenced directly and throw NullPointerException if null.
     */
    @Override
    public int hashCode() {
        int result = (this.id == null ? 0 : this.id.hashCode()) * 0x1F + this.packageName.hashCode();
        result = result * 0x1F + (this.name == null ? 0 : this.name.hashCode());
        result = result * 0x1F + (this.icon == null ? 0 : this.icon.hashCode());
        result = result * 0x1F + (this.iconSubScript == null ? 0 : this.iconSubScript.hashCode());
        result = result * 0x1F + (this.iconFloat == null ? 0 : this.iconFloat.hashCode());
        // Boolean.hashCode gives 1231 for true and 1237 for false; Long.hashCode folds the high
        // and low 32 bits together.
        result = result * 0x1F + Boolean.hashCode(this.isSignByGh);
        result = result * 0x1F + Long.hashCode(this.installTime);
        result = result * 0x1F + Long.hashCode(this.lastUpdateTime);
        result = result * 0x1F + Long.hashCode(this.lastUsedTime);
        result = result * 0x1F + this.version.hashCode();
        result = result * 0x1F + Boolean.hashCode(this.isVGame);
        result = result * 0x1F + Boolean.hashCode(this.isSimulatorGame);
        result = result * 0x1F + (this.downloadStatus == null ? 0 : this.downloadStatus.hashCode());
        result = result * 0x1F + (this.category == null ? 0 : this.category.hashCode());
        return result * 0x1F + (this.tag == null ? 0 : this.tag.hashCode());
    }

    /**
     * The boolean accessors keep the is-prefixed field names, while their setters are named
     * setSimulator, setSignedByGh and setVirtual.
     */
    public final boolean isSimulatorGame() {
        return this.isSimulatorGame;
    }

    public final boolean isSignByGh() {
        return this.isSignByGh;
    }

    public final boolean isVGame() {
        return this.isVGame;
    }

    /**
     * Factory and refresh helpers. They read the application from AppContext and look up the
     * optional providers through TheRouter on every call, so a provider registered later is
     * picked up.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Default-argument form: bit 4 of mask stands for the third parameter, isVGame, which then
         * becomes false; game and installedPkgName are passed through unchanged.
         */
        public static GameInstall createFromGame$default(Companion companion, GameEntity game, String installedPkgName, boolean isVGame, int mask, Object marker) {
            return companion.createFromGame(game, installedPkgName, (mask & 4) != 0 ? false : isVGame);
        }

        /**
         * Fills the instance from catalog data in game and device data for installedPkgName.
         * installedPkgName, not a value from game, becomes packageName and the key for every
         * device lookup.
         */
        @NotNull
        public final GameInstall createFromGame(@NotNull GameEntity game, @NotNull String installedPkgName, boolean isVGame) {
            // Starts from the all-defaults instance (mask 65535), so any property not set below
            // keeps its default: isSimulatorGame stays false and tag stays null.
            GameInstall install = new GameInstall(null, null, null, null, null, null, false, 0L, 0L, 0L, null, false, false, null, null, null, 65535, null);
            Application application = AppContext.INSTANCE.getApplication();
            // The provider lookup may return null; the code then treats the package as unsigned
            // and its version as unknown instead of failing.
            PackageInfoProvider packageInfoProvider = TheRouter.get(PackageInfoProvider.class);
            install.setSignedByGh(packageInfoProvider != null && packageInfoProvider.isSignedByGh(application, installedPkgName));
            install.setGameId(game.getId());
            install.setGameName(game.getName());
            // Prefers the raw icon and falls back to game.getIcon() only when the raw icon is
            // null; an empty raw icon is still used.
            String rawIcon = game.getRawIcon();
            install.setIcon(rawIcon == null ? game.getIcon() : rawIcon);
            install.setSubScriptIcon(game.getIconSubscript());
            install.setFloatIcon(game.getIconFloat());
            String versionName;
            // versionName is assigned inside the condition: a null provider and a null version
            // name both lead to "unknown", so the non-null version property always gets a value.
            if (packageInfoProvider == null || (versionName = packageInfoProvider.getVersionName(installedPkgName)) == null) {
                versionName = "unknown";
            }
            install.setVersionName(versionName);
            // packageName has to be set before refreshTimes runs, because that method reads
            // getPkgName() for every lookup; the other setters do not depend on one another.
            install.setPkgName(installedPkgName);
            install.setVirtual(isVGame);
            install.setDownloadState(game.getDownloadStatus2());
            install.setCategoryName(game.getCategory());
            // Fills installTime, lastUpdateTime and lastUsedTime from the device, replacing the
            // zero defaults.
            refreshTimes(install);
            return install;
        }

        // Last-used time is the later of the locally stored launch time and the provider's launch time.
        public final void refreshTimes(@NotNull GameInstall gameInstall) {
            // Either provider may be absent; each missing source contributes 0 rather than raising
            // an error.
            Application application = AppContext.INSTANCE.getApplication();
            PackageInfoProvider packageInfoProvider = TheRouter.get(PackageInfoProvider.class);
            LaunchTimeProvider launchTimeProvider = TheRouter.get(LaunchTimeProvider.class);
            // Mode 0 is Context.MODE_PRIVATE; the file holds one long per package name and is read
            // with a default of 0.
            SharedPreferences sharedPreferences = application.getSharedPreferences("package_launch_time", 0);
            // Each call overwrites the install and update times, so a later refresh replaces
            // earlier values, and a missing PackageInfoProvider resets both to 0.
            gameInstall.setInstalledAt(packageInfoProvider != null ? packageInfoProvider.getInstallTime(application, gameInstall.getPkgName()) : 0L);
            gameInstall.setUpdatedAt(packageInfoProvider != null ? packageInfoProvider.getLastUpdateTime(application, gameInstall.getPkgName()) : 0L);
            // Example: a stored launch time of 500 and a provider value of 300 give 500; with no
            // stored entry and no LaunchTimeProvider, both sides are 0 and lastUsedTime becomes 0.
            gameInstall.setLastPlayedTime(Math.max(SharedPrefsHelper.getLongFrom(sharedPreferences, gameInstall.getPkgName(), 0L),
                    launchTimeProvider != null ? launchTimeProvider.getLastLaunchTime(gameInstall.getPkgName()) : 0L));
        }
    }

    // The installed version code (VersionComparator sorts installs highest first) and whether the
    // install's id is fixed (no gh_id meta-data lookup): no file gives their keys (guessed).
    @SerializedName("version_code")
    private int versionCode;

    /**
     * Like versionCode, this is set by no constructor, setter or copy, so factory-built instances
     * and copies report false.
     */
    @SerializedName("is_fixed_id")
    private boolean isFixedId;

    /**
     * Returns 0 for any instance built by a constructor, by copy or by createFromGame, since none
     * of them sets this field.
     */
    public final int getVersionCode() {
        return this.versionCode;
    }

    public final boolean hasFixedId() {
        return this.isFixedId;
    }
}
