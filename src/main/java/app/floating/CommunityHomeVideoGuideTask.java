/*
 * Shows a one-time video guide overlay as one step of a prioritized handler chain. The task is
 * built in state 2. When tryHandle runs, it reads the show_community_home_video_guide preference,
 * which defaults to true. If the preference is set, the task asks the shared GuideViewHelper to
 * inflate the guide into the given frame, and either way it calls removeAndNotify. Tapping the
 * guide clears that preference, so later tasks built the same way skip showing it.
 */
package app.floating;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.databinding.LayoutCommunityHomeVideoGuideBinding;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import app.utils.SharedPrefsHelper;

public final class CommunityHomeVideoGuideTask extends PriorityChainHandler {
    /**
     * A single helper shared by every task; it holds no fields, so sharing it carries no state
     * between tasks.
     */
    @NonNull
    public static final GuideViewHelper HELPER = new GuideViewHelper();
    @NonNull
    public final Context context;
    @Nullable
    public final FrameLayout guideLayout;
    @Nullable
    public final LottieAnimationView lottieView;

    public CommunityHomeVideoGuideTask(final int priority,
                                       @NonNull final Context context,
                                       @Nullable final FrameLayout guideLayout,
                                       @Nullable final LottieAnimationView lottieView) {
        super(priority);
        this.context = context;
        this.guideLayout = guideLayout;
        this.lottieView = lottieView;
        this.setState(2);
    }

    @Override
    public boolean tryHandle() {
        // Returns true only when the guide was shown, and removeAndNotify runs in both branches
        // before returning.
        if (SharedPrefsHelper.getBooleanOrDefault("show_community_home_video_guide", true)) {
            HELPER.showGuide(this.context, this.guideLayout, this.lottieView);
            this.removeAndNotify();
            return true;
        } else {
            this.removeAndNotify();
            return false;
        }
    }

    public static final class GuideViewHelper {
        public GuideViewHelper() {
        }

        public final void showGuide(@NonNull final Context context,
                                    @Nullable final FrameLayout guideLayout,
                                    @Nullable final LottieAnimationView lottieView) {
            // Attaches the inflated root to guideLayout when it is present; when guideLayout is null the
            // view is inflated but not attached anywhere.
            final LayoutCommunityHomeVideoGuideBinding binding = LayoutCommunityHomeVideoGuideBinding.inflate(
                    LayoutInflater.from(context),
                    guideLayout,
                    guideLayout != null);
            // Tapping the guide removes it and records that it has been shown
            binding.getRoot().setOnClickListener(view -> {
                // guideLayout may be null, in which case the root was never attached and there is
                // nothing to remove.
                if (guideLayout != null) {
                    guideLayout.removeView(view);
                }
                SharedPrefsHelper.putBoolean2("show_community_home_video_guide", false);
                if (lottieView != null) {
                    lottieView.cancelAnimation();
                }

                // Stores the dismissal time in epoch milliseconds, after stopping the Lottie
                // animation if one was passed.
                SharedPrefsHelper.putLong2("community_home_video_lottie_last_play_time", System.currentTimeMillis());
            });
        }
    }
}
