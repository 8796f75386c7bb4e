/*
 * Holds the update-content section of a game detail page: a name, a count of historical APKs, a
 * history status string, a date, a version and an update description, filled from JSON. name and
 * historyApkCount are fixed at construction. The other four strings can be replaced through
 * setters that reject null. The mask constructor supplies "" or 0 defaults, and the no-argument
 * constructor sets all six mask bits. equals, hashCode and toString read all six fields.
 */
package com.gh.gamecenter.gamedetail.entity;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 游戏详情页，游戏更新内容
 */

public final class GameDetailUpdateContent {
    @NotNull
    private final String name;

    /**
     * Filled from history_apk_count. It defaults to 0, so a missing key reads the same as an
     * explicit zero.
     */
    @SerializedName("history_apk_count")
    private final int historyApkCount;

    /**
     * Filled from history_apk_status; can be changed later through setHistoryApkStatus.
     */
    @SerializedName("history_apk_status")
    @NotNull
    private String historyApkStatus;

    @NotNull
    private String date;

    @NotNull
    private String version;

    /**
     * Filled from update_des; can be changed later through setUpdateDes.
     */
    @SerializedName("update_des")
    @NotNull
    private String updateDes;

    /**
     * All five strings are null-checked. The int is stored unchecked, so any value, including a
     * negative one, is kept.
     */
    public GameDetailUpdateContent(@NotNull String name, int historyApkCount, @NotNull String historyApkStatus, @NotNull String date, @NotNull String version, @NotNull String updateDes) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(historyApkStatus, "historyApkStatus");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(updateDes, "updateDes");
        this.name = name;
        this.historyApkCount = historyApkCount;
        this.historyApkStatus = historyApkStatus;
        this.date = date;
        this.version = version;
        this.updateDes = updateDes;
    }

    @NotNull
    public final String getDate() {
        return this.date;
    }

    public final int getHistoryApkCount() {
        return this.historyApkCount;
    }

    @NotNull
    public final String getHistoryApkStatus() {
        return this.historyApkStatus;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final String getUpdateDes() {
        return this.updateDes;
    }

    @NotNull
    public final String getVersion() {
        return this.version;
    }

    /**
     * Rejects null and names the argument "<set-?>" in the exception. These setters change fields
     * that equals and hashCode read, so an instance's hash changes after any setter call.
     */
    public final void setDate(@NotNull String date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }

    public final void setHistoryApkStatus(@NotNull String historyApkStatus) {
        Intrinsics.checkNotNullParameter(historyApkStatus, "<set-?>");
        this.historyApkStatus = historyApkStatus;
    }

    public final void setUpdateDes(@NotNull String updateDes) {
        Intrinsics.checkNotNullParameter(updateDes, "<set-?>");
        this.updateDes = updateDes;
    }

    public final void setVersion(@NotNull String version) {
        Intrinsics.checkNotNullParameter(version, "<set-?>");
        this.version = version;
    }

    /**
     * Mask bits: 1 name, 2 historyApkCount, 4 historyApkStatus, 8 date, 16 version, 32 updateDes.
     * Strings default to "" and the count to 0. For example, mask 40 (32+8) blanks updateDes and
     * date and keeps the rest.
     */
    public GameDetailUpdateContent(String name, int historyApkCount, String historyApkStatus, String date, String version, String updateDes, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? 0 : historyApkCount, (mask & 4) != 0 ? "" : historyApkStatus, (mask & 8) != 0 ? "" : date, (mask & 16) != 0 ? "" : version, (mask & 32) != 0 ? "" : updateDes);
    }

    /**
     * Mask 63 (binary 111111) defaults all six fields, so the null strings never reach the checks.
     */
    public GameDetailUpdateContent() {
        this((String) null, 0, (String) null, (String) null, (String) null, (String) null, 63, (DefaultConstructorMarker) null);
    }

    /**
     * A set bit keeps the receiver's current value, including any value changed by a setter,
     * before copy runs its null checks.
     */
    public static /* synthetic */ GameDetailUpdateContent copy$default(GameDetailUpdateContent gameDetailUpdateContent, String name, int historyApkCount, String historyApkStatus, String date, String version, String updateDes, int mask, Object marker) {
        if ((mask & 1) != 0) {
            name = gameDetailUpdateContent.name;
        }
        if ((mask & 2) != 0) {
            historyApkCount = gameDetailUpdateContent.historyApkCount;
        }
        if ((mask & 4) != 0) {
            historyApkStatus = gameDetailUpdateContent.historyApkStatus;
        }
        if ((mask & 8) != 0) {
            date = gameDetailUpdateContent.date;
        }
        if ((mask & 16) != 0) {
            version = gameDetailUpdateContent.version;
        }
        if ((mask & 32) != 0) {
            updateDes = gameDetailUpdateContent.updateDes;
        }
        return gameDetailUpdateContent.copy(name, historyApkCount, historyApkStatus, date, version, updateDes);
    }

    @NotNull
    public final String component1() {
        return this.name;
    }

    public final int component2() {
        return this.historyApkCount;
    }

    @NotNull
    public final String component3() {
        return this.historyApkStatus;
    }

    @NotNull
    public final String component4() {
        return this.date;
    }

    @NotNull
    public final String component5() {
        return this.version;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GameDetailUpdateContent)) {
            return false;
        }
        GameDetailUpdateContent gameDetailUpdateContent = (GameDetailUpdateContent) object;
        // The count is compared with ==; the strings with the null-safe Intrinsics.areEqual.
        if (Intrinsics.areEqual(this.name, gameDetailUpdateContent.name) && this.historyApkCount == gameDetailUpdateContent.historyApkCount && Intrinsics.areEqual(this.historyApkStatus, gameDetailUpdateContent.historyApkStatus) && Intrinsics.areEqual(this.date, gameDetailUpdateContent.date) && Intrinsics.areEqual(this.version, gameDetailUpdateContent.version) && Intrinsics.areEqual(this.updateDes, gameDetailUpdateContent.updateDes)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Returns updateDes as the sixth destructuring component, matching constructor order even
     * though it is declared after equals.
     */
    @NotNull
    public final String component6() {
        return this.updateDes;
    }

    /**
     * Returns a separate object, so later setter calls on either instance do not affect the other.
     */
    @NotNull
    public final GameDetailUpdateContent copy(@NotNull String name, int historyApkCount, @NotNull String historyApkStatus, @NotNull String date, @NotNull String version, @NotNull String updateDes) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(historyApkStatus, "historyApkStatus");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(updateDes, "updateDes");
        return new GameDetailUpdateContent(name, historyApkCount, historyApkStatus, date, version, updateDes);
    }

    @Override
    public int hashCode() {
        // A base-31 fold in which the count is added as is. With all strings "" (hash 0) and count
        // 2, the result is 2*31^4 = 1847042. A default instance hashes to 0.
        return (((((((((this.name.hashCode() * 31) + this.historyApkCount) * 31) + this.historyApkStatus.hashCode()) * 31) + this.date.hashCode()) * 31) + this.version.hashCode()) * 31) + this.updateDes.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "GameDetailUpdateContent(name=" + this.name + ", historyApkCount=" + this.historyApkCount + ", historyApkStatus=" + this.historyApkStatus + ", date=" + this.date + ", version=" + this.version + ", updateDes=" + this.updateDes + ')';
    }
}
