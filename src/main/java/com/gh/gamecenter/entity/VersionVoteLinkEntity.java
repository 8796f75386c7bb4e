/*
 * Extends LinkEntity with a platform string, a package name read from the JSON key "package" and
 * an optional list of GamePlatform entries. The three-argument constructor rejects a null platform
 * or packageName. The no-argument constructor goes through the mask constructor with mask 7,
 * giving "", "" and null. The setters keep the two strings non-null, while platforms may be set to
 * null at any time.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.common.entity.LinkEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VersionVoteLinkEntity extends LinkEntity {

    @SerializedName("package")
    @NonNull
    private String packageName;

    @NonNull
    private String platform;

    /**
     * The constructor and the setter store the caller's list reference as given.
     */
    @Nullable
    private List<GamePlatform> platforms;

    // Each set bit of mask replaces the matching argument with its default value.
    public VersionVoteLinkEntity(String platform, String packageName, List list, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2 and 4 map to platform, packageName and list; for example, mask 4 keeps both
        // strings and makes platforms null.
        this((mask & 1) != 0 ? "" : platform, (mask & 2) != 0 ? "" : packageName, (mask & 4) != 0 ? null : list);
    }

    @NonNull
    public final String getPackageName() {
        return this.packageName;
    }

    @NonNull
    public final String getPlatform() {
        return this.platform;
    }

    @Nullable
    public final List<GamePlatform> getPlatforms() {
        return this.platforms;
    }

    public final void setPackageName(@NonNull String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "<set-?>");
        this.packageName = packageName;
    }

    public final void setPlatform(@NonNull String platform) {
        Intrinsics.checkNotNullParameter(platform, "<set-?>");
        this.platform = platform;
    }

    public final void setPlatforms(@Nullable List<GamePlatform> list) {
        this.platforms = list;
    }

    public VersionVoteLinkEntity(@NonNull String platform, @NonNull String packageName, @Nullable List<GamePlatform> list) {
        // All arguments of the parent take their default values.
        super();
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.platform = platform;
        this.packageName = packageName;
        this.platforms = list;
    }

    public VersionVoteLinkEntity() {
        // Mask 7 sets all three bits, giving platform "", packageName "" and platforms null.
        this(null, null, null, 7, null);
    }
}
