/*
 * Provides the two-argument zip function that loadPage uses to join the sidebars and categories
 * responses into one Pair, through one shared instance.
 */
package com.gh.gamecenter.category2;

import com.gh.gamecenter.entity.CategoryEntity;
import com.gh.gamecenter.entity.SidebarsEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.TuplesKt;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Pairs the loaded sidebars with the category list.
public final class SidebarsCategoriesCombiner extends Lambda<Pair<? extends SidebarsEntity, ? extends List<CategoryEntity>>>
        implements Function2<SidebarsEntity, List<CategoryEntity>, Pair<? extends SidebarsEntity, ? extends List<CategoryEntity>>> {
    public static final SidebarsCategoriesCombiner INSTANCE = new SidebarsCategoriesCombiner();

    @Override
    @NotNull
    public final Pair<SidebarsEntity, List<CategoryEntity>> invoke(@NotNull SidebarsEntity t1, @NotNull List<CategoryEntity> t2) {
        Intrinsics.checkNotNullParameter(t1, "t1");
        Intrinsics.checkNotNullParameter(t2, "t2");
        // Sidebars go first and categories second; onSuccess reads them back with component1 and
        // component2.
        return TuplesKt.to(t1, t2);
    }

    public SidebarsCategoriesCombiner() {
        super(2);
    }
}
