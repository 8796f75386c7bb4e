/*
 * Predicate passed to removeAll in RegionSettingHelper.filterGameEntities. A game entity is
 * removed only when it is not exempt from filtering and its id is in the helper's current filter
 * set.
 */
package com.gh.common.filter;

import java.util.HashSet;

public final class GameEntityFilter extends kotlin.jvm.internal.Lambda<java.lang.Boolean> implements kotlin.jvm.functions.Function1<com.gh.gamecenter.feature.entity.GameEntity, java.lang.Boolean> {
    public static final com.gh.common.filter.GameEntityFilter INSTANCE = new GameEntityFilter();
    
    public GameEntityFilter() {
        super(1);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.Boolean invoke(@org.jetbrains.annotations.NotNull()
    com.gh.gamecenter.feature.entity.GameEntity it) {
        if (!it.isExemptFromFilter()) {
            HashSet<String> set = RegionSettingHelper.getFilterGameIdSet();
            // A null filter set means nothing is removed.
            return set != null && set.contains(it.getId());
        }
        return false;
    }
}
