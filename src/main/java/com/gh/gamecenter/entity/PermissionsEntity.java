/*
 * An immutable value holding an icon reference, a display name and an intro text for one
 * permission row. None of the three may be null. The no-argument path fills all three with empty
 * strings.
 */
package com.gh.gamecenter.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionsEntity {
    private final String icon;
    private final String name;
    private final String intro;

    public PermissionsEntity(String icon, String name, String intro) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(intro, "intro");
        this.icon = icon;
        this.name = name;
        this.intro = intro;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getIntro() {
        return intro;
    }

    public final String getName() {
        return name;
    }

    /**
     * Each set mask bit replaces one argument with "": bit 1 for icon, 2 for name, 4 for intro.
     * Defaults are applied before the null checks run.
     */
    public PermissionsEntity(String icon, String name, String intro, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : icon, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? "" : intro);
    }

    public PermissionsEntity() {
        // Mask 7 sets all three bits, so the nulls passed here never reach the null checks.
        this(null, null, null, 7, null);
    }
}
