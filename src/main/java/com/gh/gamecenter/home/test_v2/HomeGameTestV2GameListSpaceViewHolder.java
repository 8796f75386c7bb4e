/*
 * Holds a list row that only adds space between neighbouring items; it binds no data and passes
 * the root view straight to the base holder.
 */
package com.gh.gamecenter.home.test_v2;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.ItemHomeGameTestV2ItemSpaceBinding;

import org.jetbrains.annotations.NotNull;

/**
 * 列表 间隔线
 */
public final class HomeGameTestV2GameListSpaceViewHolder extends BaseRecyclerViewHolder<Object> {


    public HomeGameTestV2GameListSpaceViewHolder(@NotNull ItemHomeGameTestV2ItemSpaceBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");

    }
}
