/*
 * Settings screen with two switch rows. One forces dark mode and the other makes the theme follow
 * the system; both are written through DarkModeManager and take effect through applyThemeSettings.
 * Click handlers change the stored settings. onNightModeChanged, run after a theme flip, recolors
 * the background and animates the switches into the new state. darkModeOn remembers what the
 * follow-system switch displays, so onNightModeChanged can tell whether that switch still needs
 * animating. Both rows ignore taps while their own switch animation is running.
 */
package app.about;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.setting.databinding.FragmentDarkModeSettingBinding;
import com.gh.gamecenter.databinding.LayoutSettingItemBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.Resources2;
import app.core3.R2;
import app.fragment.tabs.ToolbarHostFragment;
import app.tracking.DarkModeManager;
import app.tracking.EventTracker;
import app.tracking.ExtensionsKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DarkModeSettingFragment extends ToolbarHostFragment {
    /**
     * Lazily inflated view binding: the first getBinding call inflates it with the fragment's
     * layout inflater, and every later call returns that same instance.
     */
    @NotNull
    public final Lazy bindingLazy;
    // Follow-system state currently shown by its switch
    public boolean darkModeOn;

    public DarkModeSettingFragment() {
        class BindingInflater implements Function0<FragmentDarkModeSettingBinding> {
            @Override
            @NotNull
            public final FragmentDarkModeSettingBinding invoke() {
                return FragmentDarkModeSettingBinding.inflate(getLayoutInflater());
            }
        }
        bindingLazy = LazyKt.lazy(new BindingInflater());
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        FragmentDarkModeSettingBinding binding = getBinding();
        binding.getRoot().setBackgroundColor(
            ExtensionsKt.getColorWithContext(com.gh.gamecenter.R.color.ui_background, requireContext())
        );

        LottieAnimationView autoSwitchAnimView = binding.darkModeItem.switchLottie;
        // isNightMode already holds the new mode here, so passing its inverse starts the animation
        // at the old state and playAnimation carries it to the new one.
        ExtensionsKt.setSwitchAnimation(autoSwitchAnimView,!isNightMode);
        autoSwitchAnimView.playAnimation();

        LottieAnimationView followSystemAnimView = binding.followSystemItem.switchLottie;
        // A mismatch means the follow-system flag changed without this switch being animated.
        // Examples are a dark-mode tap that turned following off, or enabling following that
        // flipped the theme. In that case the switch animates from the shown state, and the new
        // state is then recorded.
        if (DarkModeManager.INSTANCE.isFollowSystemEnabled() != darkModeOn) {
            ExtensionsKt.setSwitchAnimation(followSystemAnimView,darkModeOn);
            followSystemAnimView.playAnimation();
            darkModeOn = DarkModeManager.INSTANCE.isFollowSystemEnabled();
        } else {
            // Already in step, so the switch state is only set, not played.
            ExtensionsKt.setSwitchAnimation(followSystemAnimView,DarkModeManager.INSTANCE.isFollowSystemEnabled());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        FragmentDarkModeSettingBinding binding1 = getBinding();
        LayoutSettingItemBinding settingsItem = binding1.darkModeItem;
        settingsItem.titleTv.setText(getString(com.gh.gamecenter.R.string.dark_mode));
        settingsItem.switchLottie.setVisibility(View.VISIBLE);
        LottieAnimationView lottieAnimationView = settingsItem.switchLottie;
        ExtensionsKt.setSwitchAnimation(lottieAnimationView,isNightMode);
        ExtensionsKt.setOnActionDenialClickListener(settingsItem.getRoot(), new Function0<Unit>() {
            private void handleRowClick() {
                // A tap during a running animation is dropped, so a quick second tap cannot start
                // a second toggle.
                if (settingsItem.switchLottie.isAnimating()) {
                    return;
                }
                // Choosing a mode by hand ends following the system, and the toast tells the user
                // so.
                if (DarkModeManager.INSTANCE.isFollowSystemEnabled()) {
                    DarkModeManager.INSTANCE.setFollowSystemEnabled(false);
                    showToast("自动跟随系统切换已关闭");
                }
                // Requests the opposite of the mode now shown. The switch is not animated here;
                // its animation runs in onNightModeChanged once isNightMode has flipped.
                DarkModeManager.INSTANCE.setDarkModeEnabled(!isNightMode);
                DarkModeManager.INSTANCE.applyThemeSettings();
            }
            @Override
            public Unit invoke() {
                handleRowClick();
                return Unit.INSTANCE;
            }
        });

        FragmentDarkModeSettingBinding binding2 = getBinding();
        LayoutSettingItemBinding followSystemItem = binding2.followSystemItem;
        followSystemItem.titleTv.setText(getString(com.gh.gamecenter.R.string.dark_mode_follow_system));
        followSystemItem.switchLottie.setVisibility(View.VISIBLE);
        DarkModeManager manager = DarkModeManager.INSTANCE;
        darkModeOn = manager.isFollowSystemEnabled();
        LottieAnimationView lottieAnimationView1 = followSystemItem.switchLottie;
        ExtensionsKt.setSwitchAnimation(lottieAnimationView1,darkModeOn);
        ExtensionsKt.setOnActionDenialClickListener(followSystemItem.getRoot(), new Function0<Unit>()  {
            private void handleRowClick() {
                if (followSystemItem.switchLottie.isAnimating()) {
                    return;
                }
                DarkModeManager manager = DarkModeManager.INSTANCE;
                boolean followSystemOnBeforeRunnable = manager.isFollowSystemEnabled();
                EventTracker.reportNightModeSwitchOs(!followSystemOnBeforeRunnable);
                // True when the system mode differs from the app's, meaning that turning following
                // on would flip the theme.
                boolean isAlterNightMode = manager.isSystemNightMode(requireContext()) != isNightMode;
                // The switch animates here only when no theme flip follows: when turning following
                // off, or when turning it on while the system already matches. Otherwise
                // onNightModeChanged sees the stored flag differ from darkModeOn and animates
                // then. Example: app light, system dark, following off; nothing animates here, the
                // theme turns dark, and onNightModeChanged animates the switch to on.
                if (followSystemOnBeforeRunnable || !isAlterNightMode) {
                    LottieAnimationView lottieAnimationView1 = followSystemItem.switchLottie;
                    ExtensionsKt.setSwitchAnimation(lottieAnimationView1,followSystemOnBeforeRunnable);
                    followSystemItem.switchLottie.playAnimation();
                    darkModeOn = !darkModeOn;
                }
                manager.setFollowSystemEnabled(!followSystemOnBeforeRunnable);
                // Stores the mode shown right now as the explicit choice, so turning following off
                // later keeps the current look.
                manager.setDarkModeEnabled(isNightMode);
                manager.applyThemeSettings();
            }
            @Override
            public Unit invoke() {
                handleRowClick();
                return Unit.INSTANCE;
            }
        });
    }

    public final FragmentDarkModeSettingBinding getBinding() {
        return (FragmentDarkModeSettingBinding)bindingLazy.getValue();
    }

    @Override
    @NotNull
    public ScrollView createContentView() {
        ScrollView binding = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(binding, "getRoot(...)");
        return binding;
    }
}
