/*
 * Placeholder row that covers its container with a shimmering skeleton layout. showSkeleton can be
 * called repeatedly, because applySkeleton hides and drops any earlier skeleton before binding a
 * new one.
 */
package home.testv2;

import android.view.View;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.ItemHomeGameTestV2PlaceHolderBinding;

import app.crash.ItemViewHolder;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.ViewSkeletonScreen;

public final class PlaceHolderViewHolder extends ItemViewHolder<Object> {

    @NotNull
    public final ItemHomeGameTestV2PlaceHolderBinding mBinding;
    /**
     * Skeleton currently shown, or null before the first showSkeleton; replaced on every call.
     */
    @Nullable
    public SkeletonScreen skeletonScreen;


    public PlaceHolderViewHolder(@NotNull ItemHomeGameTestV2PlaceHolderBinding mBinding) {
        super(mBinding.getRoot());
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        this.mBinding = mBinding;

    }

    /**
     * 展示骨架屏
     */
    public final void showSkeleton() {
        LinearLayout llContainer = this.mBinding.llContainer;
        Intrinsics.checkNotNullExpressionValue(llContainer, "llContainer");
        this.applySkeleton(llContainer);
    }


    /**
     * 使用骨架屏
     */
    public final void applySkeleton(View view) {
        // Hides the previous skeleton before binding a new one to the view, so the field only ever
        // holds the latest screen.
        if (this.skeletonScreen != null) {
            SkeletonScreen skeleton = this.skeletonScreen;
            if (skeleton != null) {
                skeleton.hide();
            }

            this.skeletonScreen = null;
        }

        // Shimmer at an 18 degree angle with the skeleton highlight color over a 1200 ms cycle;
        // the loaded layout supplies the placeholder shapes.
        ViewSkeletonScreen.Builder builder = Skeleton.bind(view)
                .shimmer(true)
                .angle(18)
                .color(R.color.ui_skeleton_highlight)
                .duration(1200)
                .n(0.8F)
                .l(0.1F);
        builder.load(R.layout.item_skeleton_home_game_test_v2_place_holder);
        this.skeletonScreen = builder.show();
    }
}
