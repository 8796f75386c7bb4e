/*
 * Shows the video playback settings: two three-way choices, content videos and home-or-detail
 * videos, each set to all, wifi or close, plus a mute switch, all stored through PreferenceUtils.
 * restoreVideoOptions reads the stored strings, falls back to video_option_wifi, and marks the
 * matching option in each group. onClick is wired by the generated binder; it moves the marker and
 * stores the new choice only when it differs from the stored one. The two groups use matching
 * pairs of selection-check and icon-update methods that differ only in their key and their three
 * icons, so a change to one group usually needs the same change in the other.
 */
package com.gh.gamecenter.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.OnClick;

import com.gh.common.util.PreferenceUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseFragment;
import com.gh.gamecenter.setting.databinding.FragmentVideoSettingBinding;
import com.fenvifen.view.CheckableImageView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class VideoSettingFragment extends BaseFragment {

    /**
     * Set in getInflatedLayout; the update and click methods do nothing while it is null.
     */
    private FragmentVideoSettingBinding binding;
    private HashMap viewCache;

    /**
     * Restores both option groups and the mute switch from stored values. The null checks after
     * getString make video_option_wifi the result both when the key is absent and when getString
     * returns null, so the icon methods always receive a non-null string. Mute defaults to true.
     */
    private final void restoreVideoOptions() {
        String contentOption = PreferenceUtils.getString("content_video_option", "video_option_wifi");
        updateContentOptionIcons(contentOption == null ? "video_option_wifi" : contentOption);
        String homeOrDetailOption = PreferenceUtils.getString("home_or_detail_video_option", "video_option_wifi");
        updateHomeOrDetailOptionIcons(homeOrDetailOption != null ? homeOrDetailOption : "video_option_wifi");
        CheckableImageView checkableImageView = binding != null ? binding.muteSwitch : null;
        if (checkableImageView != null) {
            checkableImageView.setChecked(PreferenceUtils.getBoolean("video_play_mute", true));
        }
    }

    /**
     * Reads the stored value on each call instead of caching it, so it reflects any write made
     * through PreferenceUtils; with nothing stored, only video_option_wifi counts as selected.
     */
    private final boolean isContentOptionSelected(String str) {
        String contentOption = PreferenceUtils.getString("content_video_option", "video_option_wifi");
        return Intrinsics.areEqual(str, contentOption != null ? contentOption : "video_option_wifi");
    }

    /**
     * Same check for home_or_detail_video_option, with the same wifi default.
     */
    private final boolean isHomeOrDetailOptionSelected(String str) {
        String homeOrDetailOption = PreferenceUtils.getString("home_or_detail_video_option", "video_option_wifi");
        return Intrinsics.areEqual(str, homeOrDetailOption != null ? homeOrDetailOption : "video_option_wifi");
    }

    /**
     * Marks the chosen content option by giving its icon one visibility value and the other two
     * icons another. str is matched by hashCode first and then confirmed with equals, so each
     * branch runs only for its exact string; any other string leaves all three icons as they were.
     */
    private final void updateContentOptionIcons(String str) {
        FragmentVideoSettingBinding fragmentVideoSettingBinding = binding;
        if (fragmentVideoSettingBinding != null) {
            // The hash test only narrows the choice; the equals call in each branch decides it.
            int hashCode = str.hashCode();
            if (hashCode != 290989339) {
                if (hashCode != 431387355) {
                    if (hashCode == 469734130 && str.equals("video_option_close")) {
                        ImageView imageView = fragmentVideoSettingBinding.contentVideoOptionAllIv;
                        Intrinsics.checkNotNullExpressionValue(imageView, "contentVideoOptionAllIv");
                        imageView.setVisibility(8);
                        ImageView imageView2 = fragmentVideoSettingBinding.contentVideoOptionWifiIv;
                        Intrinsics.checkNotNullExpressionValue(imageView2, "contentVideoOptionWifiIv");
                        imageView2.setVisibility(8);
                        ImageView imageView3 = fragmentVideoSettingBinding.contentVideoOptionCloseIv;
                        Intrinsics.checkNotNullExpressionValue(imageView3, "contentVideoOptionCloseIv");
                        imageView3.setVisibility(0);
                    }
                } else if (str.equals("video_option_wifi")) {
                    ImageView imageView4 = fragmentVideoSettingBinding.contentVideoOptionAllIv;
                    Intrinsics.checkNotNullExpressionValue(imageView4, "contentVideoOptionAllIv");
                    imageView4.setVisibility(8);
                    ImageView imageView5 = fragmentVideoSettingBinding.contentVideoOptionWifiIv;
                    Intrinsics.checkNotNullExpressionValue(imageView5, "contentVideoOptionWifiIv");
                    imageView5.setVisibility(0);
                    ImageView imageView6 = fragmentVideoSettingBinding.contentVideoOptionCloseIv;
                    Intrinsics.checkNotNullExpressionValue(imageView6, "contentVideoOptionCloseIv");
                    imageView6.setVisibility(8);
                }
            } else if (str.equals("video_option_all")) {
                ImageView imageView7 = fragmentVideoSettingBinding.contentVideoOptionAllIv;
                Intrinsics.checkNotNullExpressionValue(imageView7, "contentVideoOptionAllIv");
                imageView7.setVisibility(0);
                ImageView imageView8 = fragmentVideoSettingBinding.contentVideoOptionWifiIv;
                Intrinsics.checkNotNullExpressionValue(imageView8, "contentVideoOptionWifiIv");
                imageView8.setVisibility(8);
                ImageView imageView9 = fragmentVideoSettingBinding.contentVideoOptionCloseIv;
                Intrinsics.checkNotNullExpressionValue(imageView9, "contentVideoOptionCloseIv");
                imageView9.setVisibility(8);
            }
        }
    }

    /**
     * Same mapping as updateContentOptionIcons, applied to the three home-or-detail icons; strings
     * it does not recognize change nothing.
     */
    private final void updateHomeOrDetailOptionIcons(String str) {
        FragmentVideoSettingBinding fragmentVideoSettingBinding = binding;
        if (fragmentVideoSettingBinding != null) {
            int hashCode = str.hashCode();
            if (hashCode != 290989339) {
                if (hashCode != 431387355) {
                    if (hashCode == 469734130 && str.equals("video_option_close")) {
                        ImageView imageView = fragmentVideoSettingBinding.homeOrDetailVideoOptionAllIv;
                        Intrinsics.checkNotNullExpressionValue(imageView, "homeOrDetailVideoOptionAllIv");
                        imageView.setVisibility(8);
                        ImageView imageView2 = fragmentVideoSettingBinding.homeOrDetailVideoOptionWifiIv;
                        Intrinsics.checkNotNullExpressionValue(imageView2, "homeOrDetailVideoOptionWifiIv");
                        imageView2.setVisibility(8);
                        ImageView imageView3 = fragmentVideoSettingBinding.homeOrDetailVideoOptionCloseIv;
                        Intrinsics.checkNotNullExpressionValue(imageView3, "homeOrDetailVideoOptionCloseIv");
                        imageView3.setVisibility(0);
                    }
                } else if (str.equals("video_option_wifi")) {
                    ImageView imageView4 = fragmentVideoSettingBinding.homeOrDetailVideoOptionAllIv;
                    Intrinsics.checkNotNullExpressionValue(imageView4, "homeOrDetailVideoOptionAllIv");
                    imageView4.setVisibility(8);
                    ImageView imageView5 = fragmentVideoSettingBinding.homeOrDetailVideoOptionWifiIv;
                    Intrinsics.checkNotNullExpressionValue(imageView5, "homeOrDetailVideoOptionWifiIv");
                    imageView5.setVisibility(0);
                    ImageView imageView6 = fragmentVideoSettingBinding.homeOrDetailVideoOptionCloseIv;
                    Intrinsics.checkNotNullExpressionValue(imageView6, "homeOrDetailVideoOptionCloseIv");
                    imageView6.setVisibility(8);
                }
            } else if (str.equals("video_option_all")) {
                ImageView imageView7 = fragmentVideoSettingBinding.homeOrDetailVideoOptionAllIv;
                Intrinsics.checkNotNullExpressionValue(imageView7, "homeOrDetailVideoOptionAllIv");
                imageView7.setVisibility(0);
                ImageView imageView8 = fragmentVideoSettingBinding.homeOrDetailVideoOptionWifiIv;
                Intrinsics.checkNotNullExpressionValue(imageView8, "homeOrDetailVideoOptionWifiIv");
                imageView8.setVisibility(8);
                ImageView imageView9 = fragmentVideoSettingBinding.homeOrDetailVideoOptionCloseIv;
                Intrinsics.checkNotNullExpressionValue(imageView9, "homeOrDetailVideoOptionCloseIv");
                imageView9.setVisibility(8);
            }
        }
    }

    @Override
    protected ScrollView getInflatedLayout() {
        FragmentVideoSettingBinding inflate = FragmentVideoSettingBinding.inflate(getLayoutInflater());
        binding = inflate;
        Intrinsics.checkNotNullExpressionValue(inflate, "FragmentVideoSettingBind…apply { mBinding = this }");
        ScrollView root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "FragmentVideoSettingBind… { mBinding = this }.root");
        return root;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @OnClick({R.id.contentVideoOptionAll, R.id.contentVideoOptionWifi, R.id.contentVideoOptionClose, R.id.homeOrDetailVideoOptionAll, R.id.homeOrDetailVideoOptionWifi, R.id.homeOrDetailVideoOptionClose, R.id.muteContainer})
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        FragmentVideoSettingBinding fragmentVideoSettingBinding = binding;
        // Clicks that arrive before the binding exists are ignored.
        if (fragmentVideoSettingBinding != null) {
            switch (view.getId()) {
                case R.id.contentVideoOptionAll:
                    if (!isContentOptionSelected("video_option_all")) {
                        updateContentOptionIcons("video_option_all");
                        PreferenceUtils.putString("content_video_option", "video_option_all");
                        return;
                    }
                    return;
                case R.id.contentVideoOptionClose:
                    if (!isContentOptionSelected("video_option_close")) {
                        updateContentOptionIcons("video_option_close");
                        PreferenceUtils.putString("content_video_option", "video_option_close");
                        return;
                    }
                    return;
                case R.id.contentVideoOptionWifi:
                    if (!isContentOptionSelected("video_option_wifi")) {
                        updateContentOptionIcons("video_option_wifi");
                        PreferenceUtils.putString("content_video_option", "video_option_wifi");
                        return;
                    }
                    return;
                case R.id.homeOrDetailVideoOptionAll:
                    if (!isHomeOrDetailOptionSelected("video_option_all")) {
                        updateHomeOrDetailOptionIcons("video_option_all");
                        PreferenceUtils.putString("home_or_detail_video_option", "video_option_all");
                        return;
                    }
                    return;
                case R.id.homeOrDetailVideoOptionClose:
                    if (!isHomeOrDetailOptionSelected("video_option_close")) {
                        updateHomeOrDetailOptionIcons("video_option_close");
                        PreferenceUtils.putString("home_or_detail_video_option", "video_option_close");
                        return;
                    }
                    return;
                case R.id.homeOrDetailVideoOptionWifi:
                    if (!isHomeOrDetailOptionSelected("video_option_wifi")) {
                        updateHomeOrDetailOptionIcons("video_option_wifi");
                        PreferenceUtils.putString("home_or_detail_video_option", "video_option_wifi");
                        return;
                    }
                    return;
                case R.id.muteContainer:
                    CheckableImageView checkableImageView = fragmentVideoSettingBinding.muteSwitch;
                    Intrinsics.checkNotNullExpressionValue(checkableImageView, "muteSwitch");
                    // Flips the mute switch and stores the state it now shows, under the key that
                    // restoreVideoOptions reads with a default of true.
                    checkableImageView.setChecked(!checkableImageView.isChecked());
                    PreferenceUtils.putBoolean("video_play_mute", checkableImageView.isChecked());
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each update method checks binding for null itself, so restoring stored choices does not
        // fail when the views are not inflated yet.
        restoreVideoOptions();
    }

    /**
     * Clears the view cache if present; onDestroyView calls this after the superclass has run.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
