/*
 * Combines a sidebars result and a category list into one Kotlin Pair, as a shared stateless
 * two-argument function, so both values can be handled as one item.
 */
package com.gh.gamecenter.category2;

import kotlin.jvm.functions.Function2;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.entity.CategoryEntity;
import com.gh.gamecenter.entity.SidebarsEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class CategoryV2ViewModel$ZipFunction extends Lambda<Pair<? extends SidebarsEntity, ? extends List<CategoryEntity>>>
        implements Function2<SidebarsEntity, List<CategoryEntity>, Pair<? extends SidebarsEntity, ? extends List<CategoryEntity>>> {
    public static final CategoryV2ViewModel$ZipFunction INSTANCE = new CategoryV2ViewModel$ZipFunction();

    public CategoryV2ViewModel$ZipFunction() {
        // Arity 2 matches the two parameters of invoke.
        super(2);
    }

    @Override
    @NotNull
    public final Pair<SidebarsEntity, List<CategoryEntity>> invoke(@NotNull SidebarsEntity sidebarsEntity, @NotNull List<CategoryEntity> list) {
        // The Pair keeps the sidebars first and the list second, holding the list as passed.
        return TuplesKt.to(sidebarsEntity, list);
    }
}
