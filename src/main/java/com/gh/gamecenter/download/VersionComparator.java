/*
 * Singleton comparator that orders GameInstall values by version code, highest first. It returns 1
 * when b is higher, -1 when a is higher, and 0 when they are equal or either one is null.
 */
package com.gh.gamecenter.download;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.feature.entity.GameInstall;

public final class VersionComparator extends Lambda<Integer> implements Function2<GameInstall, GameInstall, Integer> {

    public static final VersionComparator INSTANCE;

    static {
        INSTANCE = new VersionComparator();
    }

    public VersionComparator() {
        super(2);
    }

    @Override
    public final Integer invoke(GameInstall a, GameInstall b) {
        int result = 0;
        // Example: a=3 and b=5 returns 1, so b sorts first; a=5 and b=3 returns -1.
        if (a == null || b == null || b.getVersionCode() <= a.getVersionCode()) {
            if (b != null && a != null && b.getVersionCode() < a.getVersionCode()) {
                result = -1;
            }
            return result;
        }
        else {
            return 1;
        }
    }

}
