package com.gh.gamecenter.gamedetail.entity;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Keep
public final class ArchiveTab {
    /**
     * Gson reads and writes this field under the JSON key config_url.
     */
    @SerializedName("config_url")
    @NotNull
    private String configUrl;

    public ArchiveTab(@NotNull String configUrl) {
        Intrinsics.checkNotNullParameter(configUrl, "configUrl");
        this.configUrl = configUrl;
    }

    @NotNull
    public final String getConfigUrl() {
        return this.configUrl;
    }

    public final void setConfigUrl(@NotNull String configUrl) {
        Intrinsics.checkNotNullParameter(configUrl, "<set-?>");
        this.configUrl = configUrl;
    }

    /**
     * Bit 0 of mask set means the argument was omitted, so configUrl falls back to the empty
     * string and the passed configUrl is ignored.
     */
    public ArchiveTab(String configUrl, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : configUrl);
    }

    public ArchiveTab() {
        // Mask 1 makes a no-argument instance start with an empty configUrl rather than null.
        this(null, 1, null);
    }
}
