/*
 * Binds the community home layout: a ConstraintLayout root that carries a tab strip with an
 * indicator, a ViewPager, back, search and video controls, and background images. inflate produces
 * the view tree, and bind resolves fourteen children by id before building the object.
 * contentLayout is not looked up; it is the root itself. A missing view stops bind at that point
 * with an exception naming it, so views later in the sequence are never checked. All sixteen
 * fields are final and non-null once construction succeeds.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.StatusBarView;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCommunityHomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView communityEditBtn;

    /**
     * This field refers to the same object as rootView, because bind assigns the cast root here,
     * so changes made through either field affect one view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TabIndicatorView indicatorView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView navigationBg;

    @NonNull
    public final ImageView searchIconIv;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final ConstraintLayout tabContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageView topBg;

    @NonNull
    public final LinearLayout videoAndSearchContainer;

    @NonNull
    public final LottieAnimationView videoLottie;

    /**
     * Typed only as View, so a caller that needs a more specific subclass must cast it.
     */
    @NonNull
    public final View videoSearchContainer;

    /**
     * Also typed as View, and looked up separately from ivBack, which is the ImageView under
     * iv_back.
     */
    @NonNull
    public final View backButton;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameter order differs from field declaration order: viewPager comes before
     * videoSearchContainer and backButton. A positional call must therefore follow this parameter
     * list, not the order of the fields.
     */
    public FragmentCommunityHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView communityEditBtn, @NonNull ConstraintLayout contentLayout,
            @NonNull TabIndicatorView indicatorView, @NonNull ImageView ivBack,
            @NonNull ImageView navigationBg, @NonNull ImageView searchIconIv,
            @NonNull StatusBarView statusBar, @NonNull ConstraintLayout tabContainer,
            @NonNull TabLayout tabLayout, @NonNull ImageView topBg,
            @NonNull LinearLayout videoAndSearchContainer, @NonNull LottieAnimationView videoLottie,
            @NonNull ViewPager viewPager, @NonNull View videoSearchContainer, @NonNull View backButton) {
        this.rootView = rootView;
        this.communityEditBtn = communityEditBtn;
        this.contentLayout = contentLayout;
        this.indicatorView = indicatorView;
        this.ivBack = ivBack;
        this.navigationBg = navigationBg;
        this.searchIconIv = searchIconIv;
        this.statusBar = statusBar;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.topBg = topBg;
        this.videoAndSearchContainer = videoAndSearchContainer;
        this.videoLottie = videoLottie;
        this.viewPager = viewPager;
        this.videoSearchContainer = videoSearchContainer;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommunityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommunityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added explicitly when attachToParent is true,
        // so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_community_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommunityHomeBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks to the shared throw with id set to the view that was not found.
        // Reaching the return means all fourteen lookups succeeded.
        missingId: {
            id = R.id.communityEditBtn;
            ImageView communityEditBtn = ViewBindings.findChildViewById(rootView, id);
            if (communityEditBtn == null) {
                break missingId;
            }

            // No lookup is done for contentLayout, so it can never cause a missing-view exception.
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.indicatorView;
            TabIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.navigationBg;
            ImageView navigationBg = ViewBindings.findChildViewById(rootView, id);
            if (navigationBg == null) {
                break missingId;
            }

            id = R.id.searchIconIv;
            ImageView searchIconIv = ViewBindings.findChildViewById(rootView, id);
            if (searchIconIv == null) {
                break missingId;
            }

            id = R.id.statusBar;
            StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            // tabContainer and tabLayout are separate views under their own ids, and each must
            // exist for bind to succeed.
            id = R.id.tabContainer;
            ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.topBg;
            ImageView topBg = ViewBindings.findChildViewById(rootView, id);
            if (topBg == null) {
                break missingId;
            }

            id = R.id.videoAndSearchContainer;
            LinearLayout videoAndSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoAndSearchContainer == null) {
                break missingId;
            }

            id = R.id.videoLottie;
            LottieAnimationView videoLottie = ViewBindings.findChildViewById(rootView, id);
            if (videoLottie == null) {
                break missingId;
            }

            // viewPager is the last lookup in field order; the two lookups after it follow the
            // constructor's trailing parameters.
            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // These last two lookups run after every other view has been found. If only backButton
            // is missing, for example, all thirteen earlier lookups succeed and the message names
            // backButton.
            id = R.id.videoSearchContainer;
            View videoSearchContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoSearchContainer == null) {
              break missingId;
            }

            id = R.id.backButton;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
              break missingId;
            }

            // The root is cast a second time here, and contentLayout holds the same reference. The
            // arguments follow the constructor's parameter order.
            return new FragmentCommunityHomeBinding((ConstraintLayout) rootView, communityEditBtn,
                    contentLayout, indicatorView, ivBack, navigationBg, searchIconIv, statusBar,
                    tabContainer, tabLayout, topBg, videoAndSearchContainer, videoLottie, viewPager, videoSearchContainer, backButton);
        }
        // getResourceName expands the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
