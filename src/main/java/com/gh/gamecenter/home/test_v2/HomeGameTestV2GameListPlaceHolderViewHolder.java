/*
 * Holds a placeholder row that covers its container with a shimmering skeleton. Each showSkeleton
 * call hides the skeleton this holder showed before and stores the new one in skeletonScreen, so
 * at most one skeleton from this holder is shown at a time.
 */
package com.gh.gamecenter.home.test_v2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.ItemHomeGameTestV2PlaceHolderBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeGameTestV2GameListPlaceHolderViewHolder extends BaseRecyclerViewHolder<Object> {

    /**
     * Null until showSkeleton first runs; it is replaced on each later call.
     */
    @Nullable
    public ViewSkeletonScreen skeletonScreen;

    @NotNull
    public final ItemHomeGameTestV2PlaceHolderBinding binding;

    public HomeGameTestV2GameListPlaceHolderViewHolder(@NotNull ItemHomeGameTestV2PlaceHolderBinding mBinding) {
        super(mBinding.getRoot());
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");

        this.binding = mBinding;

    }

    public final void showPlaceHolder() {
        // 显示 骨架屏
        showSkeleton(binding.llContainer);
    }

    /**
     * The old screen is hidden and cleared before a new one is built, so repeated binds do not
     * stack skeletons on the same view.
     */
    public final void showSkeleton(View view) {
        if (skeletonScreen != null) {
            if(skeletonScreen != null) {
                skeletonScreen.hide();
            }
            skeletonScreen = null;
        }
        ViewSkeletonScreen.Builder builder =
         Skeleton.bind((View) view)
        .shimmer(true)
        .angle(18)
        .color(R.color.ui_skeleton_highlight)
        .duration(1200)
        .n(0.8f)
        .l(0.1f);
        builder.load(com.gh.gamecenter.R.layout.item_skeleton_home_game_test_v2_place_holder);
        // The screen returned by show() is kept so the next call can hide it.
        skeletonScreen = builder.show();

    }
}
