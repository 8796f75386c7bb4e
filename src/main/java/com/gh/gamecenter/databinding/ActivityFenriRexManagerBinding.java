/*
 * Binds the activity_cloud_archive_manager layout to a typed holder with a ConstraintLayout root
 * and thirteen required children. inflate creates the view tree and passes it to bind, which looks
 * up each child in a fixed order and reassigns i to the ID about to be fetched. The binding is
 * returned only when every lookup succeeds; the first null stops the chain and its ID is named in
 * a NullPointerException. The child with ID reuseToolbar is found like the others but wrapped by
 * ReuseToolbarBinding.bind, and that nested binding is stored instead of the view.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;
import com.google.android.material.tabs.TabLayout;
import com.gh.common.view.NoScrollableViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFenriRexManagerBinding implements ViewBinding {
    /**
     * Root of the tree, returned by getRoot; gameContainer has the same type, so the two must not
     * be swapped in the constructor call.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RelativeLayout activityTabContainer;
    @NonNull
    public final TabIndicatorView activityTabIndicator;
    @NonNull
    public final TabLayout activityTabLayout;
    @NonNull
    public final NoScrollableViewPager activityViewPager;
    /**
     * divider and dividerLine are plain Views bound without a cast, so any widget type under those
     * IDs satisfies them.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final DownloadButton downloadBtn;
    @NonNull
    public final ConstraintLayout gameContainer;
    @NonNull
    public final GameIconView gameIconView;
    @NonNull
    public final TextView gameNameTv;
    /**
     * Holds the nested binding built in bind from the child with ID reuseToolbar, not that child
     * view itself.
     */
    @NonNull
    public final ReuseToolbarBinding reuseToolbar;
    @NonNull
    public final FrameLayout uploadContainer;
    @NonNull
    public final TextView uploadTv;

    /**
     * Parameters are positional and several share a type (two ConstraintLayouts, two Views, two
     * TextViews), so the call in bind must keep this exact order or fields get silently exchanged.
     */
    public ActivityFenriRexManagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout activityTabContainer, @NonNull TabIndicatorView activityTabIndicator,
            @NonNull TabLayout activityTabLayout, @NonNull NoScrollableViewPager activityViewPager,
            @NonNull View divider, @NonNull View dividerLine, @NonNull DownloadButton downloadBtn,
            @NonNull ConstraintLayout gameContainer, @NonNull GameIconView gameIconView,
            @NonNull TextView gameNameTv, @NonNull ReuseToolbarBinding reuseToolbar,
            @NonNull FrameLayout uploadContainer, @NonNull TextView uploadTv) {
        this.rootView = rootView;
        this.activityTabContainer = activityTabContainer;
        this.activityTabIndicator = activityTabIndicator;
        this.activityTabLayout = activityTabLayout;
        this.activityViewPager = activityViewPager;
        this.divider = divider;
        this.dividerLine = dividerLine;
        this.downloadBtn = downloadBtn;
        this.gameContainer = gameContainer;
        this.gameIconView = gameIconView;
        this.gameNameTv = gameNameTv;
        this.reuseToolbar = reuseToolbar;
        this.uploadContainer = uploadContainer;
        this.uploadTv = uploadTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityFenriRexManagerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityFenriRexManagerBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // The layout inflated here is activity_cloud_archive_manager, so bind's IDs must exist in
        // that layout.
        View view = layoutInflater.inflate(R.layout.activity_cloud_archive_manager, viewGroup, false);
        // When z is true the root is attached by hand, which requires viewGroup to be non-null.
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityFenriRexManagerBinding bind(@NonNull View view) {
        // The lookup order is tab container, indicator, tab layout, view pager, the two dividers,
        // download button, game container, icon, name, toolbar include, upload container, upload
        // text; only the first missing one is reported.
        int i = R.id.activity_tab_container;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.activity_tab_container);
        if (relativeLayout != null) {
            i = R.id.activity_tab_indicator;
            TabIndicatorView tabIndicatorView = (TabIndicatorView) ViewBindings.findChildViewById(view, R.id.activity_tab_indicator);
            if (tabIndicatorView != null) {
                i = R.id.activity_tab_layout;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.activity_tab_layout);
                if (tabLayout != null) {
                    i = R.id.activity_view_pager;
                    // NoScrollableViewPager comes from com.gh.common.view; a view with this ID of
                    // another class fails the cast with ClassCastException.
                    NoScrollableViewPager noScrollableViewPager = (NoScrollableViewPager) ViewBindings.findChildViewById(view, R.id.activity_view_pager);
                    if (noScrollableViewPager != null) {
                        i = R.id.divider;
                        View dividerView = ViewBindings.findChildViewById(view, R.id.divider);
                        if (dividerView != null) {
                            i = R.id.dividerLine;
                            View dividerLineView = ViewBindings.findChildViewById(view, R.id.dividerLine);
                            if (dividerLineView != null) {
                                i = R.id.download_btn;
                                DownloadButton downloadButton = (DownloadButton) ViewBindings.findChildViewById(view, R.id.download_btn);
                                if (downloadButton != null) {
                                    i = R.id.gameContainer;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.gameContainer);
                                    if (constraintLayout != null) {
                                        i = R.id.gameIconView;
                                        GameIconView gameIconView = (GameIconView) ViewBindings.findChildViewById(view, R.id.gameIconView);
                                        if (gameIconView != null) {
                                            i = R.id.gameNameTv;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.gameNameTv);
                                            if (textView != null) {
                                                i = R.id.reuseToolbar;
                                                // The include's root is fetched as a plain View and
                                                // null-checked first, so a missing include reports
                                                // R.id.reuseToolbar.
                                                View reuseToolbarView = ViewBindings.findChildViewById(view, R.id.reuseToolbar);
                                                if (reuseToolbarView != null) {
                                                    // Called only after the null check; its result, not
                                                    // the view, is what the constructor receives for
                                                    // reuseToolbar.
                                                    ReuseToolbarBinding reuseToolbarBinding = ReuseToolbarBinding.bind(reuseToolbarView);
                                                    // i moves on only after the nested bind returns, so
                                                    // failures in the remaining lookups name
                                                    // uploadContainer or uploadTv.
                                                    i = R.id.uploadContainer;
                                                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.uploadContainer);
                                                    if (frameLayout != null) {
                                                        i = R.id.uploadTv;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.uploadTv);
                                                        if (textView2 != null) {
                                                            // The root is cast unchecked to ConstraintLayout;
                                                            // every argument after it lines up with the
                                                            // constructor's parameter order.
                                                            return new ActivityFenriRexManagerBinding((ConstraintLayout) view,
                                                                    relativeLayout, tabIndicatorView, tabLayout, noScrollableViewPager,
                                                                    dividerView, dividerLineView, downloadButton, constraintLayout, gameIconView,
                                                                    textView, reuseToolbarBinding, frameLayout, textView2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only uploadTv is missing, i is R.id.uploadTv here and the message ends with
        // its package:id/entry resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
