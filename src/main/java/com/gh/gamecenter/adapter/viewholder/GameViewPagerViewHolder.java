/*
 * Holds a view pager row whose pager height is fixed at 7/16 of the width passed in.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.GameViewpagerItemBinding;

public class GameViewPagerViewHolder extends BaseRecyclerViewHolder {

    public GameViewpagerItemBinding binding;

    public GameViewPagerViewHolder(GameViewpagerItemBinding binding, int width) {
        super(binding.getRoot());
        this.binding = binding;
        // For example, a width of 1080 gives 1080/16*7 = 472.5, which is truncated to 472 pixels.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((width / 16f) * 7));
        this.binding.viewPager.setLayoutParams(params);
    }
}
