/*
 * Lets the user choose video autoplay behaviour for two areas (content video, and home or game
 * detail video), each as one of three options, plus a mute switch, all stored through
 * PreferenceHelper. createCustomView inflates the binding; bindOptionItems then labels every row
 * and attaches click handlers, and restoreSavedOptions paints the selector icons and switch from
 * stored preferences. Preferences are the shared state: click handlers write them, while
 * isContentOption and isHomeOrDetailOption read them back to tell whether a tap changes anything.
 * Every view-touching method checks binding for null first, so before inflation those calls change
 * no views.
 */
package com.gh.gamecenter.setting.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.setting.databinding.FragmentVideoSettingBinding;
import com.gh.gamecenter.databinding.LayoutSettingItemBinding;
import com.gh.gamecenter.setting.databinding.LayoutSettingTitleItemBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import utils.PreferenceHelper;

public final class VideoSettingFragment extends ToolbarFragment {
    /**
     * Preference key holding the content-video choice, one of "video_option_all",
     * "video_option_wifi" or "video_option_close"; readers in this class fall back to
     * "video_option_wifi" when it is absent or null.
     */
    @NotNull
    public static final String contentVideoOptionKey = "content_video_option";
    /**
     * Preference key for the home or game detail choice, using the same three option strings and
     * the same "video_option_wifi" fallback as the content key.
     */
    @NotNull
    public static final String homeOrDetailVideoOptionKey = "home_or_detail_video_option";
    /**
     * Preference key for the mute flag; every read here defaults to true, so a fresh install
     * counts as muted.
     */
    @NotNull
    public static final String videoPlayMuteKey = "video_play_mute";
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Set from preferences by restoreSavedOptions; the click handlers write preferences and
     * repaint icons without assigning this field.
     */
    @NotNull
    public String contentOption = "";

    /**
     * Same role as contentOption, for the home or detail group.
     */
    @NotNull
    public String homeOrDetailOption = "";

    /**
     * Null until createCustomView runs; every method that touches views checks it first and skips
     * the view work when it is null.
     */
    @Nullable
    public FragmentVideoSettingBinding binding;

    /**
     * Holds no state or members of its own; the marker constructor only delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Repaints theme-dependent parts after a night mode change: background colour from
     * ui_background resolved against the current context, then the mute switch, then everything
     * restoreSavedOptions covers.
     */
    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        FragmentVideoSettingBinding fragmentVideoSettingBinding = this.binding;
        if (fragmentVideoSettingBinding != null) {
            ScrollView root = fragmentVideoSettingBinding.getRoot();
            if (root != null) {
                Context requireContext = requireContext();
                root.setBackgroundColor(ExtensionsKt.toColor(R.color.ui_background, requireContext));
            }
        }
        FragmentVideoSettingBinding fragmentVideoSettingBinding2 = this.binding;
        LayoutSettingItemBinding muteItemBinding;
        LottieAnimationView lottieAnimationView;
        // Each link of the chain is null-checked, so a missing binding, row or switch leaves the
        // switch as it was instead of throwing.
        if (fragmentVideoSettingBinding2 != null && (muteItemBinding = fragmentVideoSettingBinding2.muteItem) != null && (lottieAnimationView = muteItemBinding.switchLottie) != null) {
            ExtensionsKt.setSwitchState(lottieAnimationView, PreferenceHelper.getBoolean(videoPlayMuteKey, true));
        }
        // These repaint from the stored preferences, re-read by restoreSavedOptions, so choices
        // made by the click handlers are shown.
        restoreSavedOptions();
    }

    /**
     * Handles a tap on the content "all" row; this and the five handlers below share one pattern:
     * compare with the stored value, and only on a change repaint that group's icons and then
     * write the new value.
     */
    public static final void onContentAllOptionClick$lambda$0(VideoSettingFragment videoSettingFragment, View view) {
        // Example: stored "video_option_wifi", tap here: the check is false, so "all" gets the
        // selected icon and the preference becomes "video_option_all"; a second tap finds them
        // equal and does nothing.
        if (!videoSettingFragment.isContentOption("video_option_all")) {
            videoSettingFragment.updateContentOptionIcons("video_option_all");
            PreferenceHelper.putString(contentVideoOptionKey, "video_option_all");
        }
    }

    /**
     * Same as the "all" handler, selecting "video_option_close" in the content group.
     */
    public static final void onContentCloseOptionClick$lambda$2(VideoSettingFragment videoSettingFragment, View view) {
        if (!videoSettingFragment.isContentOption("video_option_close")) {
            videoSettingFragment.updateContentOptionIcons("video_option_close");
            PreferenceHelper.putString(contentVideoOptionKey, "video_option_close");
        }
    }

    /**
     * Same as the "all" handler, selecting "video_option_wifi" in the content group.
     */
    public static final void onContentWifiOptionClick$lambda$1(VideoSettingFragment videoSettingFragment, View view) {
        if (!videoSettingFragment.isContentOption("video_option_wifi")) {
            videoSettingFragment.updateContentOptionIcons("video_option_wifi");
            PreferenceHelper.putString(contentVideoOptionKey, "video_option_wifi");
        }
    }

    /**
     * Handles the home or detail "all" row; it reads and writes homeOrDetailVideoOptionKey, so the
     * content group is never touched.
     */
    public static final void onHomeAllOptionClick$lambda$3(VideoSettingFragment videoSettingFragment, View view) {
        if (!videoSettingFragment.isHomeOrDetailOption("video_option_all")) {
            videoSettingFragment.updateHomeOptionIcons("video_option_all");
            PreferenceHelper.putString(homeOrDetailVideoOptionKey, "video_option_all");
        }
    }

    /**
     * Same pattern as the home "all" handler, storing "video_option_close".
     */
    public static final void onHomeCloseOptionClick$lambda$5(VideoSettingFragment videoSettingFragment, View view) {
        if (!videoSettingFragment.isHomeOrDetailOption("video_option_close")) {
            videoSettingFragment.updateHomeOptionIcons("video_option_close");
            PreferenceHelper.putString(homeOrDetailVideoOptionKey, "video_option_close");
        }
    }

    /**
     * Same pattern as the home "all" handler, storing "video_option_wifi".
     */
    public static final void onHomeWifiOptionClick$lambda$4(VideoSettingFragment videoSettingFragment, View view) {
        if (!videoSettingFragment.isHomeOrDetailOption("video_option_wifi")) {
            videoSettingFragment.updateHomeOptionIcons("video_option_wifi");
            PreferenceHelper.putString(homeOrDetailVideoOptionKey, "video_option_wifi");
        }
    }

    /**
     * Takes the mute row's binding rather than the fragment, since bindOptionItems captures that
     * row when it attaches this listener.
     */
    public static final void onMuteSwitchClick$lambda$6(LayoutSettingItemBinding layoutSettingItemBinding, View view) {
        if (layoutSettingItemBinding.switchLottie.v()) {
            return;
        }
        // Animate from the current state, then store the toggled value
        boolean muted = PreferenceHelper.getBoolean(videoPlayMuteKey, true);
        LottieAnimationView lottieAnimationView = layoutSettingItemBinding.switchLottie;
        ExtensionsKt.setSwitchState(lottieAnimationView, muted);
        layoutSettingItemBinding.switchLottie.z();
        // The stored value is flipped: stored true (muted) shows the switch in the true state
        // before z() is called, then false is written.
        PreferenceHelper.putBoolean(videoPlayMuteKey, !muted);
    }

    /**
     * Reads both option preferences, falling back to "video_option_wifi" when absent or null,
     * keeps them in the two fields, and paints the matching selector icons and the mute switch;
     * onCreate and onNightModeChanged both rely on it.
     */
    public final void restoreSavedOptions() {
        // The explicit null fallback below keeps the value non-null even if getString returns
        // null, because updateContentOptionIcons calls hashCode on its argument.
        String savedContentOption = PreferenceHelper.getString(contentVideoOptionKey, "video_option_wifi");
        if (savedContentOption == null) {
            savedContentOption = "video_option_wifi";
        }
        this.contentOption = savedContentOption;
        String savedHomeOption = PreferenceHelper.getString(homeOrDetailVideoOptionKey, "video_option_wifi");
        if (savedHomeOption == null) {
            savedHomeOption = "video_option_wifi";
        }
        this.homeOrDetailOption = savedHomeOption;
        updateContentOptionIcons(savedContentOption);
        updateHomeOptionIcons(this.homeOrDetailOption);
        FragmentVideoSettingBinding fragmentVideoSettingBinding = this.binding;
        LayoutSettingItemBinding muteItemBinding;
        LottieAnimationView lottieAnimationView;
        if (fragmentVideoSettingBinding != null && (muteItemBinding = fragmentVideoSettingBinding.muteItem) != null && (lottieAnimationView = muteItemBinding.switchLottie) != null) {
            ExtensionsKt.setSwitchState(lottieAnimationView, PreferenceHelper.getBoolean(videoPlayMuteKey, true));
        }
    }

    /**
     * Answers whether str matches the content choice as stored now, not the contentOption field,
     * so a handler sees its own earlier write.
     */
    public final boolean isContentOption(String str) {
        String savedOption = PreferenceHelper.getString(contentVideoOptionKey, "video_option_wifi");
        if (savedOption == null) {
            savedOption = "video_option_wifi";
        }
        // Null-safe equality: a null str yields false rather than an exception.
        return Intrinsics.areEqual(str, savedOption);
    }

    /**
     * Mirror of isContentOption for the home or detail key, with the same "video_option_wifi"
     * fallback.
     */
    public final boolean isHomeOrDetailOption(String str) {
        String savedOption = PreferenceHelper.getString(homeOrDetailVideoOptionKey, "video_option_wifi");
        if (savedOption == null) {
            savedOption = "video_option_wifi";
        }
        return Intrinsics.areEqual(str, savedOption);
    }

    /**
     * Marks one content row as selected and the other two as default, so exactly one of the three
     * shows the selected drawable after a match.
     */
    public final void updateContentOptionIcons(String str) {
        FragmentVideoSettingBinding fragmentVideoSettingBinding = this.binding;
        if (fragmentVideoSettingBinding != null) {
            // String switch: dispatch on hashCode, then equals confirms, because distinct strings
            // can share a hash; str must be non-null or hashCode throws.
            switch (str.hashCode()) {
                case 290989339:
                    if (str.equals("video_option_all")) {
                        fragmentVideoSettingBinding.contentAllItem.selectorIv.setImageResource(R.drawable.ic_selector_selected);
                        fragmentVideoSettingBinding.contentWifiItem.selectorIv.setImageResource(R.drawable.ic_selector_default);
                        fragmentVideoSettingBinding.contentCloseItem.selectorIv.setImageResource(R.drawable.ic_selector_default);
                        return;
                    }
                    return;
                case 431387355:
                    if (str.equals("video_option_wifi")) {
                        fragmentVideoSettingBinding.contentAllItem.selectorIv.setImageResource(R.drawable.ic_selector_default);
                        fragmentVideoSettingBinding.contentWifiItem.selectorIv.setImageResource(R.drawable.ic_selector_selected);
                        fragmentVideoSettingBinding.contentCloseItem.selectorIv.setImageResource(R.drawable.ic_selector_default);
                        return;
                    }
                    return;
                case 469734130:
                    if (str.equals("video_option_close")) {
                        fragmentVideoSettingBinding.contentAllItem.selectorIv.setImageResource(R.drawable.ic_selector_default);
                        fragmentVideoSettingBinding.contentWifiItem.selectorIv.setImageResource(R.drawable.ic_selector_default);
                        fragmentVideoSettingBinding.contentCloseItem.selectorIv.setImageResource(R.drawable.ic_selector_selected);
                        return;
                    }
                    return;
                // An unknown option string, or a hash match that fails equals, returns with all
                // three icons left unchanged.
                default:
                    return;
            }
        }
    }

    /**
     * Same logic as updateContentOptionIcons but writes the homeAllItem, homeWifiItem and
     * homeCloseItem selectors.
     */
    public final void updateHomeOptionIcons(String str) {
        FragmentVideoSettingBinding fragmentVideoSettingBinding = this.binding;
        if (fragmentVideoSettingBinding != null) {
            switch (str.hashCode()) {
                case 290989339:
                    if (str.equals("video_option_all")) {
                        fragmentVideoSettingBinding.homeAllItem.selectorIv.setImageResource(R.drawable.ic_selector_selected);
                        fragmentVideoSettingBinding.homeWifiItem.selectorIv.setImageResource(R.drawable.ic_selector_default);
                        fragmentVideoSettingBinding.homeCloseItem.selectorIv.setImageResource(R.drawable.ic_selector_default);
                        return;
                    }
                    return;
                case 431387355:
                    if (str.equals("video_option_wifi")) {
                        fragmentVideoSettingBinding.homeAllItem.selectorIv.setImageResource(R.drawable.ic_selector_default);
                        fragmentVideoSettingBinding.homeWifiItem.selectorIv.setImageResource(R.drawable.ic_selector_selected);
                        fragmentVideoSettingBinding.homeCloseItem.selectorIv.setImageResource(R.drawable.ic_selector_default);
                        return;
                    }
                    return;
                case 469734130:
                    if (str.equals("video_option_close")) {
                        fragmentVideoSettingBinding.homeAllItem.selectorIv.setImageResource(R.drawable.ic_selector_default);
                        fragmentVideoSettingBinding.homeWifiItem.selectorIv.setImageResource(R.drawable.ic_selector_default);
                        fragmentVideoSettingBinding.homeCloseItem.selectorIv.setImageResource(R.drawable.ic_selector_selected);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    @NotNull
    public ScrollView createCustomView() {
        // Stores the binding before returning its root so later calls, such as bindOptionItems,
        // find it non-null.
        FragmentVideoSettingBinding newBinding = FragmentVideoSettingBinding.inflate(getLayoutInflater());
        this.binding = newBinding;
        ScrollView root = newBinding.getRoot();
        return root;
    }

    /**
     * Returns 0 rather than a layout resource; the view for this fragment is built in
     * createCustomView.
     */
    @Override
    public int getLayoutId2() {
        return 0;
    }

    /**
     * Binding rows must come before restoring: labels and listeners are set, then icons and the
     * switch are painted from preferences.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        bindOptionItems();
        restoreSavedOptions();
    }

    /**
     * Fills in the two section titles with literal text, and gives each of the six option rows its
     * label from string resources, a visible selector and a click handler; the mute row gets a
     * title, a visible hint and switch, and its own handler.
     */
    public final void bindOptionItems() {
        LayoutSettingTitleItemBinding layoutSettingTitleItemBinding2;
        LayoutSettingTitleItemBinding layoutSettingTitleItemBinding3;
        LayoutSettingItemBinding layoutSettingItemBinding2;
        LayoutSettingItemBinding layoutSettingItemBinding3;
        LayoutSettingItemBinding layoutSettingItemBinding4;
        LayoutSettingItemBinding layoutSettingItemBinding5;
        LayoutSettingItemBinding layoutSettingItemBinding6;
        LayoutSettingItemBinding layoutSettingItemBinding7;
        LayoutSettingItemBinding layoutSettingItemBinding8;
        FragmentVideoSettingBinding fragmentVideoSettingBinding = this.binding;
        // A null binding or null title row yields a null TextView, and the setText below is then
        // skipped.
        TextView root = (fragmentVideoSettingBinding == null || (layoutSettingTitleItemBinding3 = fragmentVideoSettingBinding.contentVideoTitle) == null) ? null : layoutSettingTitleItemBinding3.getRoot();
        if (root != null) {
            root.setText("内容视频");
        }
        FragmentVideoSettingBinding fragmentVideoSettingBinding2 = this.binding;
        TextView root2 = (fragmentVideoSettingBinding2 == null || (layoutSettingTitleItemBinding2 = fragmentVideoSettingBinding2.homeVideoTitle) == null) ? null : layoutSettingTitleItemBinding2.getRoot();
        if (root2 != null) {
            root2.setText("首页/游戏详情页视频");
        }
        FragmentVideoSettingBinding fragmentVideoSettingBinding3 = this.binding;
        if (!(fragmentVideoSettingBinding3 == null || (layoutSettingItemBinding4 = fragmentVideoSettingBinding3.contentAllItem) == null)) {
            layoutSettingItemBinding4.titleTv.setText(getString(com.gh.gamecenter.R.string.all_network_auto_play));
            // 0 is View.VISIBLE; the selector is shown on every option row so the icons painted by
            // updateContentOptionIcons can be seen.
            layoutSettingItemBinding4.selectorIv.setVisibility(0);
            layoutSettingItemBinding4.getRoot().setOnClickListener(view -> onContentAllOptionClick$lambda$0(this, view));
        }
        FragmentVideoSettingBinding fragmentVideoSettingBinding4 = this.binding;
        if (!(fragmentVideoSettingBinding4 == null || (layoutSettingItemBinding3 = fragmentVideoSettingBinding4.contentWifiItem) == null)) {
            layoutSettingItemBinding3.titleTv.setText(getString(com.gh.gamecenter.R.string.only_wifi_auto_play));
            layoutSettingItemBinding3.selectorIv.setVisibility(0);
            layoutSettingItemBinding3.getRoot().setOnClickListener(view -> onContentWifiOptionClick$lambda$1(this, view));
        }
        FragmentVideoSettingBinding fragmentVideoSettingBinding5 = this.binding;
        if (!(fragmentVideoSettingBinding5 == null || (layoutSettingItemBinding2 = fragmentVideoSettingBinding5.contentCloseItem) == null)) {
            layoutSettingItemBinding2.titleTv.setText(getString(com.gh.gamecenter.R.string.close_auto_play));
            layoutSettingItemBinding2.selectorIv.setVisibility(0);
            layoutSettingItemBinding2.getRoot().setOnClickListener(view -> onContentCloseOptionClick$lambda$2(this, view));
        }
        FragmentVideoSettingBinding fragmentVideoSettingBinding6 = this.binding;
        // The home group reuses the three label strings of the content group; only the target rows
        // and their handlers differ.
        if (!(fragmentVideoSettingBinding6 == null || (layoutSettingItemBinding8 = fragmentVideoSettingBinding6.homeAllItem) == null)) {
            layoutSettingItemBinding8.titleTv.setText(getString(com.gh.gamecenter.R.string.all_network_auto_play));
            layoutSettingItemBinding8.selectorIv.setVisibility(0);
            layoutSettingItemBinding8.getRoot().setOnClickListener(view -> onHomeAllOptionClick$lambda$3(this, view));
        }
        FragmentVideoSettingBinding fragmentVideoSettingBinding7 = this.binding;
        if (!(fragmentVideoSettingBinding7 == null || (layoutSettingItemBinding7 = fragmentVideoSettingBinding7.homeWifiItem) == null)) {
            layoutSettingItemBinding7.titleTv.setText(getString(com.gh.gamecenter.R.string.only_wifi_auto_play));
            layoutSettingItemBinding7.selectorIv.setVisibility(0);
            layoutSettingItemBinding7.getRoot().setOnClickListener(view -> onHomeWifiOptionClick$lambda$4(this, view));
        }
        FragmentVideoSettingBinding fragmentVideoSettingBinding8 = this.binding;
        if (!(fragmentVideoSettingBinding8 == null || (layoutSettingItemBinding6 = fragmentVideoSettingBinding8.homeCloseItem) == null)) {
            layoutSettingItemBinding6.titleTv.setText(getString(com.gh.gamecenter.R.string.close_auto_play));
            layoutSettingItemBinding6.selectorIv.setVisibility(0);
            layoutSettingItemBinding6.getRoot().setOnClickListener(view -> onHomeCloseOptionClick$lambda$5(this, view));
        }
        FragmentVideoSettingBinding fragmentVideoSettingBinding9 = this.binding;
        if (!(fragmentVideoSettingBinding9 == null || (layoutSettingItemBinding5 = fragmentVideoSettingBinding9.muteItem) == null)) {
            layoutSettingItemBinding5.titleTv.setText(getString(com.gh.gamecenter.R.string.setting_mute));
            layoutSettingItemBinding5.hintTv.setText(getString(com.gh.gamecenter.R.string.setting_mute_hint));
            layoutSettingItemBinding5.hintTv.setVisibility(0);
            layoutSettingItemBinding5.switchLottie.setVisibility(0);
            // The listener captures this row's binding, so the handler reads and flips the
            // preference through the row's own switch view.
            layoutSettingItemBinding5.getRoot().setOnClickListener(view -> onMuteSwitchClick$lambda$6(layoutSettingItemBinding5, view));
        }
    }
}
