/*
 * Sizes a view pager item to a fixed 16:7 aspect ratio of the width given by the caller.
 */
package viewholder;

import android.widget.FrameLayout;

import app.crash.ItemViewHolder;
import com.gh.gamecenter.databinding.GameViewpagerItemBinding;

public class GameViewPagerHolder extends ItemViewHolder {

    public GameViewpagerItemBinding binding;

    public GameViewPagerHolder(GameViewpagerItemBinding binding, int width) {
        super(binding.getRoot());
        this.binding = binding;
        // Height is 7/16 of width, truncated; for example, a width of 1080 gives 472.5, stored as
        // 472.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (int) ((float) width / 16 * 7));
        this.binding.viewPager.setLayoutParams(params);
    }
}
