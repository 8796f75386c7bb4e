/*
 * Runs once on the list's next layout after scrollToTime. It compares the hour of the given time
 * with the ViewModel's selected hour; when they differ, it shows a time hint and offsets the list,
 * and otherwise it only sets the list's resting translation.
 */
package com.gh.gamecenter.servers;

import android.view.ViewTreeObserver;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.FragmentKaifuContentBinding;

import app.utils.TimeUtils;

import java.util.Objects;

/**
 * Shows the time hint when the first item's hour differs from the selected hour,
 * then removes itself after the first layout pass.
 */
public final class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FragmentKaifuContentBinding binding;
    public final GameServersContentFragment fragment;
    public final long time;

    public HeaderLayoutListener(FragmentKaifuContentBinding binding, GameServersContentFragment fragment, long time) {
        this.binding = binding;
        this.fragment = fragment;
        this.time = time;
    }

    /**
     * Runs 2000ms after the hint appears. Over 200ms it slides the hint up 40dp and moves the list
     * up by the same 40dp from its current translation; any error is ignored.
     */
    public static final void collapseTimeHint(FragmentKaifuContentBinding binding) {
        try {
            binding.timeHint.animate().translationY(-(float) ExtensionsKt.dpToPx(40.0F)).setDuration(200L).start();
            binding.recyclerView.animate().translationY(binding.recyclerView.getTranslationY() - ExtensionsKt.dpToPx(40.0F))
                    .setDuration(200L).start();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onGlobalLayout() {
        // True when the list can still scroll toward its start, meaning it is not at the top.
        boolean canScroll = this.binding.recyclerView.canScrollVertically(-1);
        GameServersContentViewModel model = GameServersContentFragment.getViewModel(this.fragment);
        String hour = model != null ? model.getHour() : null;
        if (hour != null) {
            String timeHour = TimeUtils.formatWithPattern(this.time, "HH");
            GameServersContentViewModel currentModel = GameServersContentFragment.getViewModel(this.fragment);
            String selectedHour = currentModel.getHour();
            int hourValue = Integer.parseInt(selectedHour);
            // The selected hour is padded to two digits before it is compared with the HH text.
            // For example, a selected "7" becomes "07", so a time in hour 09 differs and the hint
            // is shown.
            if (!Objects.equals(timeHour, hourValue >= 10 ? String.valueOf(hourValue) : "0" + hourValue)) {
                this.binding.timeHint.setTranslationY(0.0F);
                this.binding.timeHint.setVisibility(0);
                this.binding.recyclerView.setTranslationY(canScroll ? ExtensionsKt.dpToPx(40.0F) : -(float) ExtensionsKt.dpToPx(8.0F));
                GameServersContentFragment.postDelayedTask(this.fragment, () -> collapseTimeHint(this.binding), 2000L);
            } else {
                // At the top the list is pulled up 48dp; otherwise it stays at 0.
                this.binding.recyclerView.setTranslationY(!canScroll ? -(float) ExtensionsKt.dpToPx(48.0F) : 0.0F);
            }
        } else {
            this.binding.recyclerView.setTranslationY(!canScroll ? -(float) ExtensionsKt.dpToPx(48.0F) : 0.0F);
        }

        this.binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
