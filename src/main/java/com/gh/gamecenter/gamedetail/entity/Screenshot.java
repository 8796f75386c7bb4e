/*
 * Wraps one screenshot string that stays non-null through both constructors and the setter; the
 * no-arg constructor fills it with the empty string.
 */
package com.gh.gamecenter.gamedetail.entity;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Keep
public final class Screenshot {
    @NotNull
    private String screenshot;

    public Screenshot(@NotNull String screenshot) {
        // A null argument throws here, so the field never holds null.
        Intrinsics.checkNotNullParameter(screenshot, "screenshot");
        this.screenshot = screenshot;
    }

    @NotNull
    public final String getScreenshot() {
        return this.screenshot;
    }

    public final void setScreenshot(@NotNull String screenshot) {
        Intrinsics.checkNotNullParameter(screenshot, "<set-?>");
        this.screenshot = screenshot;
    }

    /**
     * If bit 0 of mask is set, the screenshot starts as the empty string and the passed screenshot is ignored.
     */
    public Screenshot(String screenshot, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : screenshot);
    }

    public Screenshot() {
        // Mask 1 sets bit 0, so this null becomes the empty string before the null check runs.
        this(null, 1, null);
    }
}
