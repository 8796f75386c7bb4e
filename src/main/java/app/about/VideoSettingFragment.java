/*
 * Video playback settings screen. It has two single-choice groups (content videos, and home or
 * game detail videos), each offering all networks, Wi-Fi only or off, plus a mute-on-play switch.
 * Each value is stored in SharedPrefsHelper under one of three keys. Missing values fall back to
 * Wi-Fi for the groups and to on for mute. onCreate wires the rows in bindItems, then applies
 * stored values in loadSavedOptions; both need binding, which createContentView inflates, and skip
 * their work while it is null.
 */
package app.about;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.setting.databinding.FragmentVideoSettingBinding;
import com.gh.gamecenter.databinding.LayoutSettingItemBinding;
import com.gh.gamecenter.setting.databinding.LayoutSettingTitleItemBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.Resources2;
import app.core3.R2;
import app.fragment.tabs.ToolbarHostFragment;
import app.tracking.ExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.utils.SharedPrefsHelper;

public final class VideoSettingFragment extends ToolbarHostFragment {
    /**
     * Preference key for the mute switch; a missing value reads as true.
     */
    @NotNull
    public static final String PLAY_MUTE_KEY = "video_play_mute";
    /**
     * Preference key for the content video group; holds one of the three option strings.
     */
    @NotNull
    public static final String CONTENT_OPTION_KEY = "content_video_option";
    /**
     * Preference key for the home and game detail video group; holds one of the three option
     * strings.
     */
    @NotNull
    public static final String HOME_OPTION_KEY = "home_or_detail_video_option";
    /**
     * Assigned in createContentView. Every method that touches it checks for null first and skips
     * its work when it is absent.
     */
    @Nullable
    public FragmentVideoSettingBinding binding;
    /**
     * Last option applied by updateContentOption, kept so onNightModeChanged can apply it again.
     * It stays empty until loadSavedOptions runs.
     */
    @NotNull
    public String contentOption = "";
    /**
     * Last option applied by updateHomeOption, kept for the same reason.
     */
    @NotNull
    public String homeOption = "";
    /**
     * Holder instance of the member-less Companion class.
     */
    @NotNull
    public static final VideoSettingFragment.Companion COMPANION = new VideoSettingFragment.Companion((DefaultConstructorMarker)null);

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // The background is recolored with ui_background from the current context, so it follows
        // the new theme.
        FragmentVideoSettingBinding binding = this.binding;
        if (binding != null) {
            ScrollView root = binding.getRoot();
            if (root != null) {
                root.setBackgroundColor(
                    ExtensionsKt.getColorWithContext(com.gh.gamecenter.R.color.ui_background, requireContext())
                );
            }
        }
        FragmentVideoSettingBinding binding1 = this.binding;
        if (binding1 != null) {
            LayoutSettingItemBinding playMuteItem = binding1.playMuteItem;
            if (playMuteItem != null) {
                LottieAnimationView playMuteSwitch = playMuteItem.switchLottie;
                if (playMuteSwitch != null) {
                    // The switch is set from the stored mute flag without playing, because the
                    // value itself did not change.
                    boolean muted = SharedPrefsHelper.getBooleanOrDefault(VideoSettingFragment.PLAY_MUTE_KEY, true);
                    ExtensionsKt.setSwitchAnimation(playMuteSwitch,muted);
                }
            }
        }

        // Re-applies the cached choices, so each group's selected and unselected icons are set
        // again under the new theme.
        this.updateContentOption(this.contentOption);
        this.updateHomeOption(this.homeOption);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // bindItems runs first, so the rows have titles and listeners before loadSavedOptions sets
        // their marked state.
        this.bindItems();
        this.loadSavedOptions();
    }

    @Override
    @NotNull
    public ScrollView createContentView() {
        // Inflated here rather than lazily, so the binding field stays null until this runs.
        this.binding = FragmentVideoSettingBinding.inflate(this.getLayoutInflater());
        ScrollView view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    /**
     * Titles the two group headers (content videos, and home or game detail page videos), labels
     * the three option rows in each group, and sets up the mute row. Every option row follows the
     * same pattern: tapping an option that is not already stored first updates the markers, then
     * saves the option under its group's key. Repeated taps on the chosen row therefore write
     * nothing.
     */
    public final void bindItems()  {
        TextView titleView;
        FragmentVideoSettingBinding currentBinding = this.binding;
        LayoutSettingTitleItemBinding titleItem;
        if (currentBinding != null && (titleItem = currentBinding.contentTitle) != null) {
            titleView = titleItem.getRoot();
        } else {
            titleView = null;
        }
        if (titleView != null) {
            titleView.setText("内容视频");
        }

        // titleView is reset before the second header, so a null binding there cannot leave the
        // first header's view to be retitled.
        titleView = null;
        currentBinding = this.binding;
        if (currentBinding != null) {
            titleItem = currentBinding.homeTitle;
            if (titleItem != null) {
                titleView = titleItem.getRoot();
            }
        }
        if (titleView != null) {
            titleView.setText("首页/游戏详情页视频");
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            LayoutSettingItemBinding contentAllItem = currentBinding.contentAllItem;
            if (contentAllItem != null) {
                contentAllItem.titleTv.setText(this.getString(com.gh.gamecenter.R.string.video_option_all));
                // The marker is made visible here, but its icon is chosen later by
                // updateContentOption.
                contentAllItem.selectedIv.setVisibility(View.VISIBLE);
                contentAllItem.getRoot().setOnClickListener((view) -> {
                    // Compares against the stored value rather than the cached field, so the check
                    // reflects what is persisted.
                    if (!isContentOption("video_option_all")) {
                        updateContentOption("video_option_all");
                        SharedPrefsHelper.putString2(CONTENT_OPTION_KEY, "video_option_all");
                    }
                });
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            LayoutSettingItemBinding contentWifiItem = currentBinding.contentWifiItem;
            if (contentWifiItem != null) {
                contentWifiItem.titleTv.setText(this.getString(com.gh.gamecenter.R.string.video_option_wifi));
                contentWifiItem.selectedIv.setVisibility(View.VISIBLE);
                contentWifiItem.getRoot().setOnClickListener((view) -> {
                    if (!isContentOption("video_option_wifi")) {
                        updateContentOption("video_option_wifi");
                        SharedPrefsHelper.putString2(CONTENT_OPTION_KEY, "video_option_wifi");
                    }
                });
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            LayoutSettingItemBinding contentCloseItem = currentBinding.contentCloseItem;
            if (contentCloseItem != null) {
                contentCloseItem.titleTv.setText(this.getString(com.gh.gamecenter.R.string.video_option_close));
                contentCloseItem.selectedIv.setVisibility(View.VISIBLE);
                contentCloseItem.getRoot().setOnClickListener((view) -> {
                    if (!isContentOption("video_option_close")) {
                        updateContentOption("video_option_close");
                        SharedPrefsHelper.putString2(CONTENT_OPTION_KEY, "video_option_close");
                    }
                });
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            LayoutSettingItemBinding homeAllItem = currentBinding.homeAllItem;
            if (homeAllItem != null) {
                homeAllItem.titleTv.setText(this.getString(com.gh.gamecenter.R.string.video_option_all));
                homeAllItem.selectedIv.setVisibility(View.VISIBLE);
                // The home group repeats the content group's pattern, using isHomeOption and
                // HOME_OPTION_KEY.
                homeAllItem.getRoot().setOnClickListener((view) -> {
                    if (!isHomeOption("video_option_all")) {
                        updateHomeOption("video_option_all");
                        SharedPrefsHelper.putString2(HOME_OPTION_KEY, "video_option_all");
                    }

                });
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            LayoutSettingItemBinding homeWifiItem = currentBinding.homeWifiItem;
            if (homeWifiItem != null) {
                homeWifiItem.titleTv.setText(this.getString(com.gh.gamecenter.R.string.video_option_wifi));
                homeWifiItem.selectedIv.setVisibility(View.VISIBLE);
                homeWifiItem.getRoot().setOnClickListener((view) -> {
                    if (!isHomeOption("video_option_wifi")) {
                        updateHomeOption("video_option_wifi");
                        SharedPrefsHelper.putString2(HOME_OPTION_KEY, "video_option_wifi");
                    }

                });
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            LayoutSettingItemBinding homeCloseItem = currentBinding.homeCloseItem;
            if (homeCloseItem != null) {
                homeCloseItem.titleTv.setText(this.getString(com.gh.gamecenter.R.string.video_option_close));
                homeCloseItem.selectedIv.setVisibility(View.VISIBLE);
                homeCloseItem.getRoot().setOnClickListener((view) -> {
                    if (!isHomeOption("video_option_close")) {
                        updateHomeOption("video_option_close");
                        SharedPrefsHelper.putString2(HOME_OPTION_KEY, "video_option_close");
                    }

                });
            }
        }

        currentBinding = this.binding;
        if (currentBinding != null) {
            LayoutSettingItemBinding playMuteItem = currentBinding.playMuteItem;
            if (playMuteItem != null) {
                playMuteItem.titleTv.setText(this.getString(com.gh.gamecenter.R.string.video_play_mute));
                playMuteItem.tipsTv.setText(this.getString(com.gh.gamecenter.R.string.video_play_mute_tips));
                // The mute row shows a hint line and a switch instead of a selection marker.
                playMuteItem.tipsTv.setVisibility(View.VISIBLE);
                playMuteItem.switchLottie.setVisibility(View.VISIBLE);
                playMuteItem.getRoot().setOnClickListener((view) -> {
                    // Taps during a running switch animation are ignored, which keeps the stored
                    // flag and the animation from drifting apart.
                    if (playMuteItem.switchLottie.isAnimating()) {
                        return;
                    }
                    // Toggles the stored flag. The animation starts from the stored state and
                    // plays to the opposite, and that opposite is then saved. Example: with
                    // nothing stored the flag reads true, so the switch animates to off and false
                    // is written.
                    boolean isSelected = SharedPrefsHelper.getBooleanOrDefault(PLAY_MUTE_KEY, true);
                    LottieAnimationView switchImage = playMuteItem.switchLottie;
                    ExtensionsKt.setSwitchAnimation(switchImage, isSelected);
                    playMuteItem.switchLottie.playAnimation();
                    SharedPrefsHelper.putBoolean2(PLAY_MUTE_KEY, !isSelected);
                });
            }
        }
    }

    /**
     * True when the given option equals the stored content option, with a missing or null value
     * counting as the Wi-Fi option. With nothing stored, "video_option_wifi" gives true and the
     * other two strings give false.
     */
    public final boolean isContentOption(String option) {
        String storedOption = SharedPrefsHelper.getStringOrDefault(CONTENT_OPTION_KEY, "video_option_wifi");
        String optionReplacement = storedOption != null ? storedOption : "video_option_wifi";
        return Intrinsics.areEqual(option, optionReplacement);
    }

    /**
     * The same check for the home group, against HOME_OPTION_KEY.
     */
    public final boolean isHomeOption(String option) {
        String storedOption = SharedPrefsHelper.getStringOrDefault(HOME_OPTION_KEY, "video_option_wifi");
        String optionReplacement = storedOption != null ? storedOption : "video_option_wifi";
        return Intrinsics.areEqual(option, optionReplacement);
    }

    /**
     * For a recognized option string, marks exactly one of the three content rows selected and the
     * other two unselected. An unrecognized string changes no icon but is still cached in
     * contentOption. While binding is null, nothing happens, not even the caching.
     */
    public final void updateContentOption(String option)  {
        FragmentVideoSettingBinding localBinding = this.binding;
        if (localBinding != null) {
            switch (option) {
                case "video_option_all": {
                    localBinding.contentAllItem.selectedIv.setImageResource(com.gh.gamecenter.R.drawable.ic_option_selected);
                    localBinding.contentWifiItem.selectedIv.setImageResource(com.gh.gamecenter.R.drawable.ic_option_unselected);
                    localBinding.contentCloseItem.selectedIv.setImageResource(com.gh.gamecenter.R.drawable.ic_option_unselected);
                    break;
                }
                case "video_option_wifi": {
                    localBinding.contentAllItem.selectedIv.setImageResource(com.gh.gamecenter.R.drawable.ic_option_unselected);
                    localBinding.contentWifiItem.selectedIv.setImageResource(com.gh.gamecenter.R.drawable.ic_option_selected);
                    localBinding.contentCloseItem.selectedIv.setImageResource(com.gh.gamecenter.R.drawable.ic_option_unselected);
                    break;
                }
                case "video_option_close": {
                    localBinding.contentAllItem.selectedIv.setImageResource(com.gh.gamecenter.R.drawable.ic_option_unselected);
                    localBinding.contentWifiItem.selectedIv.setImageResource(com.gh.gamecenter.R.drawable.ic_option_unselected);
                    localBinding.contentCloseItem.selectedIv.setImageResource(com.gh.gamecenter.R.drawable.ic_option_selected);
                    break;
                }
            }
            this.contentOption = option;
        }
    }

    /**
     * Home-group counterpart of updateContentOption: it drives the three home rows and caches into
     * homeOption.
     */
    public final void updateHomeOption(String option) {
        FragmentVideoSettingBinding localBinding = this.binding;
        if (localBinding != null) {
            switch (option) {
                case "video_option_all": {
                    localBinding.homeAllItem.selectedIv.setImageResource(com.gh.gamecenter.R.drawable.ic_option_selected);
                    localBinding.homeWifiItem.selectedIv.setImageResource(com.gh.gamecenter.R.drawable.ic_option_unselected);
                    localBinding.homeCloseItem.selectedIv.setImageResource(com.gh.gamecenter.R.drawable.ic_option_unselected);
                    break;
                }
                case "video_option_wifi": {
                    localBinding.homeAllItem.selectedIv.setImageResource(com.gh.gamecenter.R.drawable.ic_option_unselected);
                    localBinding.homeWifiItem.selectedIv.setImageResource(com.gh.gamecenter.R.drawable.ic_option_selected);
                    localBinding.homeCloseItem.selectedIv.setImageResource(com.gh.gamecenter.R.drawable.ic_option_unselected);
                    break;
                }
                case "video_option_close": {
                    localBinding.homeAllItem.selectedIv.setImageResource(com.gh.gamecenter.R.drawable.ic_option_unselected);
                    localBinding.homeWifiItem.selectedIv.setImageResource(com.gh.gamecenter.R.drawable.ic_option_unselected);
                    localBinding.homeCloseItem.selectedIv.setImageResource(com.gh.gamecenter.R.drawable.ic_option_selected);
                    break;
                }
            }
            this.homeOption = option;
        }
    }

    /**
     * Reads both stored options and turns null into the Wi-Fi default. It then caches them, paints
     * both groups, and sets the mute switch to its stored state, which defaults to on.
     */
    public final void loadSavedOptions() {
        String savedContent = SharedPrefsHelper.getStringOrDefault(CONTENT_OPTION_KEY, "video_option_wifi");
        // Covers a null read in addition to the default passed to getStringOrDefault.
        if (savedContent == null) {
            savedContent = "video_option_wifi";
        }
        this.contentOption = savedContent;

        String savedHome = SharedPrefsHelper.getStringOrDefault(HOME_OPTION_KEY, "video_option_wifi");
        if (savedHome == null) {
            savedHome = "video_option_wifi";
        }
        this.homeOption = savedHome;

        // Passing the just-cached fields rewrites them with the same values, since both update
        // methods store their argument.
        this.updateContentOption(contentOption);
        this.updateHomeOption(homeOption);

        FragmentVideoSettingBinding binding = this.binding;
        if (binding != null) {
            LayoutSettingItemBinding playMuteItem = binding.playMuteItem;
            if (playMuteItem != null) {
                LottieAnimationView playMuteSwitch = playMuteItem.switchLottie;
                if (playMuteSwitch != null) {
                    // Only the static state is set here; no animation plays when the screen opens.
                    ExtensionsKt.setSwitchAnimation(playMuteSwitch,SharedPrefsHelper.getBooleanOrDefault(PLAY_MUTE_KEY, true));
                }
            }
        }
    }

    /**
     * Holds no members; the constructor taking a DefaultConstructorMarker just delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
