/*
 * Runs one layout pass after a refresh, registered by handleHeaderView with the first entry's
 * time. It compares that time's hour with the view model's selected hour: on a mismatch it shows
 * the hint bar, offsets the list and, two seconds later, slides both up by 40dp. Otherwise, and
 * when no hour is selected, it only offsets the list, by 0 or -48dp depending on whether it can
 * scroll up. It removes itself after that single pass.
 */
package app.servers;

import android.view.View;
import android.view.ViewTreeObserver;

import com.gh.gamecenter.databinding.FragmentKaifuContentBinding;

import app.utils.TimeUtils;

import app.tracking.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FragmentKaifuContentBinding binding;

    public final GameServersContentFragment fragment;

    public final long timeMillis;

    /**
     * Holds the binding and fragment it changes and the time whose hour is compared, fixed at
     * construction.
     */
    public HeaderLayoutListener(FragmentKaifuContentBinding fragmentKaifuContentBinding, GameServersContentFragment fragment, long timeMillis) {
        this.binding = fragmentKaifuContentBinding;
        this.fragment = fragment;
        this.timeMillis = timeMillis;
    }

    /**
     * Slides the hint bar up 40dp and the list up 40dp from wherever it is over 200ms; any
     * Throwable is swallowed because the views may be gone by the time the two-second post runs.
     */
    public static final void animateHeaderOut(FragmentKaifuContentBinding fragmentKaifuContentBinding) {
        Intrinsics.checkNotNullParameter(fragmentKaifuContentBinding, "$this_run");
        try {
            fragmentKaifuContentBinding.hintContainer.animate().translationY(-((float) ExtensionsKt.dpToPxFloat(40.0f))).setDuration(200L).start();
            fragmentKaifuContentBinding.recyclerView.animate().translationY(fragmentKaifuContentBinding.recyclerView.getTranslationY() - ExtensionsKt.dpToPxFloat(40.0f)).setDuration(200L).start();
        } catch (Throwable th) {
            // the view may already be gone
        }
    }

    // Shows the hint when the first item's hour differs from the selected hour
    @Override
    public void onGlobalLayout() {
        // True when the list can still scroll toward its start, that is when it is not resting at
        // the top.
        boolean canScrollVertically = this.binding.recyclerView.canScrollVertically(-1);
        ServersViewModel viewModel = GameServersContentFragment.getViewModel(this.fragment);
        String hour = viewModel == null ? null : viewModel.getHour();
        float f = 0.0f;
        if (hour != null) {
            String formatTime = TimeUtils.formatTime(this.timeMillis, "HH");
            ServersViewModel viewModel2 = GameServersContentFragment.getViewModel(this.fragment);
            Intrinsics.checkNotNull(viewModel2);
            String selectedHour = viewModel2.getHour();
            Intrinsics.checkNotNull(selectedHour);
            // The selected hour is zero-padded to match the "HH" format, so "7" becomes "07" and
            // "15" stays "15"; a non-numeric hour makes parseInt throw.
            int parseInt = Integer.parseInt(selectedHour);
            String paddedHour = "0";
            if (parseInt >= 10) {
                paddedHour = String.valueOf(parseInt);
            } else {
                paddedHour = "0" + parseInt;
            }
            if (!Intrinsics.areEqual(formatTime, paddedHour)) {
                this.binding.hintContainer.setTranslationY(0.0f);
                this.binding.hintContainer.setVisibility(View.VISIBLE);
                // At the top the list moves up 8dp; otherwise it moves down 40dp so the hint bar
                // does not cover rows.
                this.binding.recyclerView.setTranslationY(canScrollVertically ?
                        (float) ExtensionsKt.dpToPxFloat(40.0f) : -(float) ExtensionsKt.dpToPxFloat(8.0f));
                GameServersContentFragment.postDelayedHelper(this.fragment, () ->
                        HeaderLayoutListener.animateHeaderOut(this.binding), 2000L);
            } else {
                FragmentKaifuContentBinding fragmentKaifuContentBinding = this.binding;
                if (!canScrollVertically) {
                    // With a matching or missing hour and the list at its top, it is pulled up
                    // 48dp; otherwise the translation is reset to 0.
                    f = -((float) ExtensionsKt.dpToPxFloat(48.0f));
                }
                fragmentKaifuContentBinding.recyclerView.setTranslationY(f);
            }
        } else {
            FragmentKaifuContentBinding fragmentKaifuContentBinding2 = this.binding;
            if (!canScrollVertically) {
                f = -((float) ExtensionsKt.dpToPxFloat(48.0f));
            }
            fragmentKaifuContentBinding2.recyclerView.setTranslationY(f);
        }
        // Removed after one pass on every path, so later layouts never re-run the hint logic until
        // handleHeaderView registers a new listener.
        this.binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
