/*
 * Predicate passed to removeAll in RegionSettingHelper.filterSimpleGames. A simple game is removed
 * when its id is in the helper's current filter set, and unlike GameEntityFilter there is no
 * exemption check.
 */
package com.gh.common.filter;

import java.util.HashSet;

public final class SimpleGameFilter extends kotlin.jvm.internal.Lambda<java.lang.Boolean> implements kotlin.jvm.functions.Function1<com.gh.gamecenter.feature.entity.SimpleGame, java.lang.Boolean> {
    public static final com.gh.common.filter.SimpleGameFilter INSTANCE = new SimpleGameFilter();
    
    public SimpleGameFilter() {
        super(1);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.Boolean invoke(@org.jetbrains.annotations.NotNull()
    com.gh.gamecenter.feature.entity.SimpleGame it) {
        HashSet<String> set = RegionSettingHelper.getFilterGameIdSet();
        // A null set filters nothing.
        return set != null && set.contains(it.getId());
    }
}
