/*
 * Holds one installed game's record, combining display data from a GameEntity with facts read from
 * the device about the installed package: the isSignedByGh result, its install time and its
 * version name. Companion.fromGameEntity builds it by creating an all-default instance through the
 * bitmask constructor and then filling each field through the setters. Instances are mutable, and
 * equals, hashCode and toString all cover the same eleven fields, so changing a field changes the
 * object's hash.
 */
package com.gh.gamecenter.entity;

import android.app.Application;

import com.gh.gamecenter.common.entity.IconFloat;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.fenrovio.assistant.HaloApp;

import ij.c_2;

import com.gh.common.util.PackageUtils;

import vo.g_2;
import vo.k_2;

public final class GameInstall {
    public static final Companion Companion = new Companion(null);

    @c_2("_id")
    private String id;
    private String packageName;
    private String name;
    private String icon;
    private String iconSubScript;
    private IconFloat iconFloat;
    private boolean isSignByGh;
    private long installTime;
    private String version;
    private boolean isSmoothGame;

    /**
     * Unlike the other fields, tag has no getter or setter here, so only the constructors set it,
     * yet it still takes part in equals, hashCode and toString.
     */
    private Object tag;

    public GameInstall(String id, String packageName, String name, String icon, String iconSubScript, IconFloat iconFloat, boolean isSignByGh, long installTime, String version, boolean isSmoothGame, Object tag) {
        k_2.h(packageName, "packageName");
        k_2.h(version, "version");
        this.id = id;
        this.packageName = packageName;
        this.name = name;
        this.icon = icon;
        this.iconSubScript = iconSubScript;
        this.iconFloat = iconFloat;
        this.isSignByGh = isSignByGh;
        this.installTime = installTime;
        this.version = version;
        this.isSmoothGame = isSmoothGame;
        this.tag = tag;
    }

    // Each set bit in the mask replaces the matching argument with its default value
    public GameInstall(String id, String packageName, String name, String icon, String iconSubScript, IconFloat iconFloat, boolean isSignByGh, long installTime, String version, boolean isSmoothGame, Object tag, int i, g_2 marker) {
        // Example: mask 2047 is binary 11111111111, one bit for each of the eleven arguments, so
        // all are replaced: the six String arguments become "", iconFloat and tag become null,
        // both flags become false and installTime becomes 0. A mask of 3 would replace only id and
        // packageName with "".
        this((i & 1) != 0 ? "" : id, (i & 2) != 0 ? "" : packageName, (i & 4) != 0 ? "" : name, (i & 8) != 0 ? "" : icon, (i & 16) != 0 ? "" : iconSubScript, (i & 32) != 0 ? null : iconFloat, (i & 64) != 0 ? false : isSignByGh, (i & 128) != 0 ? 0L : installTime, (i & 256) != 0 ? "" : version, (i & 512) != 0 ? false : isSmoothGame, (i & 1024) != 0 ? null : tag);
    }

    public final String getIcon() {
        return this.icon;
    }

    public final IconFloat getIconFloat() {
        return this.iconFloat;
    }

    public final String getIconSubScript() {
        return this.iconSubScript;
    }

    public final String getId() {
        return this.id;
    }

    public final long getInstallTime() {
        return this.installTime;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getVersion() {
        return this.version;
    }

    public final boolean isSmoothGame() {
        return this.isSmoothGame;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setIconFloat(IconFloat iconFloat) {
        this.iconFloat = iconFloat;
    }

    public final void setIconSubScript(String iconSubScript) {
        this.iconSubScript = iconSubScript;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPackageName(String packageName) {
        k_2.h(packageName, "<set-?>");
        this.packageName = packageName;
    }

    public final void setSignByGh(boolean isSignByGh) {
        this.isSignByGh = isSignByGh;
    }

    public final void setSmoothGame(boolean isSmoothGame) {
        this.isSmoothGame = isSmoothGame;
    }

    public final void setVersion(String version) {
        k_2.h(version, "<set-?>");
        this.version = version;
    }

    /**
     * Passing 2047 discards every argument given here, so packageName and version start as ""
     * rather than null, which hashCode relies on.
     */
    public GameInstall() {
        this(null, null, null, null, null, null, false, 0, null, false, null, 2047, null);
    }

    /**
     * Compares all eleven fields in declaration order and returns false at the first mismatch;
     * object-valued fields go through k_2.c, while the two flags and installTime are compared with
     * !=.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameInstall)) {
            return false;
        }
        GameInstall gameInstall = (GameInstall) obj;
        if (!k_2.c(this.id, gameInstall.id)) {
            return false;
        }
        if (!k_2.c(this.packageName, gameInstall.packageName)) {
            return false;
        }
        if (!k_2.c(this.name, gameInstall.name)) {
            return false;
        }
        if (!k_2.c(this.icon, gameInstall.icon)) {
            return false;
        }
        if (!k_2.c(this.iconSubScript, gameInstall.iconSubScript)) {
            return false;
        }
        if (!k_2.c(this.iconFloat, gameInstall.iconFloat)) {
            return false;
        }
        if (this.isSignByGh != gameInstall.isSignByGh) {
            return false;
        }
        if (this.installTime != gameInstall.installTime) {
            return false;
        }
        if (!k_2.c(this.version, gameInstall.version)) {
            return false;
        }
        return this.isSmoothGame == gameInstall.isSmoothGame && k_2.c(this.tag, gameInstall.tag);
    }

    public int hashCode() {
        String id = this.id;
        // id is null-guarded, but packageName is dereferenced directly, so a null packageName
        // would make hashCode throw NullPointerException.
        int result = (((id == null ? 0 : id.hashCode()) * 31) + this.packageName.hashCode()) * 31;
        String name = this.name;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        String icon = this.icon;
        result = (result + (icon == null ? 0 : icon.hashCode())) * 31;
        String iconSubScript = this.iconSubScript;
        result = (result + (iconSubScript == null ? 0 : iconSubScript.hashCode())) * 31;
        IconFloat iconFloat = this.iconFloat;
        result = (result + (iconFloat == null ? 0 : iconFloat.hashCode())) * 31;
        // Each flag contributes 1 or 0, and installTime goes through Long.hashCode, which folds
        // its upper and lower 32 bits together; version, like packageName, has no null guard.
        result = (((result + (this.isSignByGh ? 1 : 0)) * 31 + Long.hashCode(this.installTime)) * 31) + this.version.hashCode();
        result = (result * 31 + (this.isSmoothGame ? 1 : 0)) * 31;
        Object tag = this.tag;
        return result + (tag != null ? tag.hashCode() : 0);
    }

    public String toString() {
        return "GameInstall(id=" + this.id + ", packageName=" + this.packageName + ", name=" + this.name + ", icon=" + this.icon + ", iconSubScript=" + this.iconSubScript + ", iconFloat=" + this.iconFloat + ", isSignByGh=" + this.isSignByGh + ", installTime=" + this.installTime + ", version=" + this.version + ", isSmoothGame=" + this.isSmoothGame + ", tag=" + this.tag + ')';
    }

    /**
     * Stateless holder for the factory method, reached through the static Companion field; the
     * constructor taking a g_2 only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(g_2 marker) {
            this();
        }

        /**
         * The signature check, install time and version are read from the device for
         * installedPkgName, while id, name, icons and the smooth-game flag come from game; the
         * stored packageName is installedPkgName, not a value taken from game.
         */
        public final GameInstall fromGameEntity(GameEntity game, String installedPkgName) {
            k_2.h(game, "game");
            k_2.h(installedPkgName, "installedPkgName");
            // Because the record starts fully defaulted, any field not set below keeps its
            // default; tag, which no setter covers, stays null.
            GameInstall gameInstall = new GameInstall(null, null, null, null, null, null, false, 0, null, false, null, 2047, null);
            Application application = HaloApp.getInstance().getApplication();
            gameInstall.setSignByGh(PackageUtils.isSignedByGh(application, installedPkgName));
            gameInstall.setInstallTime(PackageUtils.getInstallTime(application, installedPkgName));
            gameInstall.setId(game.getId());
            gameInstall.setName(game.getName());
            // The preferred icon wins whenever it is non-null, even if empty; getIcon is used only
            // when getPreferredIcon returns null.
            String icon = game.getPreferredIcon();
            if (icon == null) {
                icon = game.getIcon();
            }
            gameInstall.setIcon(icon);
            gameInstall.setIconSubScript(game.getIconSubscript());
            gameInstall.setIconFloat(game.getIconFloat());
            String version = PackageUtils.getVersionName(installedPkgName);
            // A missing version name is stored as the literal "unknown", so version stays non-null
            // for setVersion and hashCode.
            if (version == null) {
                version = "unknown";
            }
            gameInstall.setVersion(version);
            gameInstall.setPackageName(installedPkgName);
            gameInstall.setSmoothGame(game.isSmoothGame());
            return gameInstall;
        }
    }
}
