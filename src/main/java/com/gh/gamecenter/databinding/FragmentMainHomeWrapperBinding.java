/*
 * Binds the views of the fragment_main_home_wrapper layout into one holder of final fields.
 * inflate builds the tree from that layout and passes its root to bind. bind looks up thirty-four
 * descendants by ID in a fixed order, wraps the two included layouts in their own bindings, and
 * casts the root itself to RelativeLayout. The first lookup that returns null ends the sequence
 * and becomes an exception naming that ID, so an instance returned by bind has every field set.
 * The root is stored twice, as rootView and as wrapperLl.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.view.HomeRefreshHeader;
import com.gh.gamecenter.common.view.HomeSmartRefreshLayout;
import com.gh.gamecenter.common.view.HomeTwoLevelHeader;
import com.gh.gamecenter.common.view.NoDefaultMinWidthTabLayout;
import com.gh.gamecenter.common.view.StatusBarView;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.home.video.AutomaticVideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gh.common.view.NoScrollableViewPager;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot; all thirty-six
 * references are set once in the constructor and never reassigned.
 */
public final class FragmentMainHomeWrapperBinding implements ViewBinding {
    /**
     * Layout root; when built by bind it is the same object as wrapperLl, so anything done through
     * either name acts on one view.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Material AppBarLayout found under the appbar ID; it is the first view bind checks, so a
     * layout lacking it fails on this ID before any other is searched.
     */
    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final AutomaticVideoView autoVideoView;

    /**
     * Declared as plain View, so the layout may use any view class under this ID; the same holds
     * for headerBgView, tabBgView, toolbarBgView and topMaskView, the five fields of this type.
     */
    @NonNull
    public final View bottomMaskView;

    /**
     * The generic lookup result is cast to HomeRefreshHeader on assignment in bind, so a layout
     * declaring another class under classicsHeader throws ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public final HomeRefreshHeader classicsHeader;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * One of four TextView fields, with gameNameTv, gameSubtitleTv and multiVersionDownloadTv;
     * because they share a type, only the constructor's parameter order keeps them apart.
     */
    @NonNull
    public final TextView descTv;

    @NonNull
    public final DownloadButton downloadBtn;

    /**
     * Animation view from the Lottie library, bound like any other child.
     */
    @NonNull
    public final LottieAnimationView downloadTipsLottie;

    /**
     * Fresco's image view type, found under gameImageIv.
     */
    @NonNull
    public final SimpleDraweeView gameImageIv;

    @NonNull
    public final LinearLayout gameNameContainer;

    @NonNull
    public final TextView gameNameTv;

    @NonNull
    public final TextView gameSubtitleTv;

    /**
     * One of five FrameLayout fields, with statusBarBackground, tabBackground, toolbarBackground
     * and wrapperToolbar; each is tied to its ID only by the lookup in bind and to its field only
     * by constructor position.
     */
    @NonNull
    public final FrameLayout headerBackground;

    @NonNull
    public final View headerBgView;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final TabIndicatorView indicatorView;

    /**
     * Binding of an included layout, not a view: bind finds the include's root under
     * loadingContainer and passes it to ReuseLoadingBinding.bind.
     */
    @NonNull
    public final ReuseLoadingBinding loadingContainer;

    @NonNull
    public final TextView multiVersionDownloadTv;

    /**
     * Binding of the second included layout, built the same way from the view under
     * noConnectionContainer.
     */
    @NonNull
    public final ReuseNoConnectionBinding noConnectionContainer;

    @NonNull
    public final HomeSmartRefreshLayout refreshLayout;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final FrameLayout statusBarBackground;

    @NonNull
    public final FrameLayout tabBackground;

    @NonNull
    public final View tabBgView;

    /**
     * Looked up by its own ID, unlike wrapperLl, which also has type RelativeLayout but is the
     * root itself.
     */
    @NonNull
    public final RelativeLayout tabContainer;

    @NonNull
    public final NoDefaultMinWidthTabLayout tabLayout;

    @NonNull
    public final FrameLayout toolbarBackground;

    @NonNull
    public final View toolbarBgView;

    @NonNull
    public final View topMaskView;

    @NonNull
    public final HomeTwoLevelHeader twoLevelHeader;

    @NonNull
    public final NoScrollableViewPager viewPager;

    /**
     * Never looked up by ID: bind fills it with the root cast to RelativeLayout, so it holds the
     * same reference as rootView.
     */
    @NonNull
    public final RelativeLayout wrapperLl;

    /**
     * The only field here whose layout ID is snake_case, wrapper_toolbar; every other lookup uses
     * its camelCase ID as written.
     */
    @NonNull
    public final FrameLayout wrapperToolbar;

    /**
     * Stores references as given, with no checks. The thirty-six parameters must stay in the order
     * bind passes them, since several neighbours share a type and a swapped pair would still
     * compile but bind the wrong views.
     */
    public FragmentMainHomeWrapperBinding(@NonNull RelativeLayout rootView,
                                          @NonNull AppBarLayout appbar,
                                          @NonNull AutomaticVideoView autoVideoView,
                                          @NonNull View bottomMaskView,
                                          @NonNull HomeRefreshHeader classicsHeader,
                                          @NonNull CollapsingToolbarLayout collapsingToolbar,
                                          @NonNull ConstraintLayout contentContainer,
                                          @NonNull CoordinatorLayout coordinator,
                                          @NonNull TextView descTv,
                                          @NonNull DownloadButton downloadBtn,
                                          @NonNull LottieAnimationView downloadTipsLottie,
                                          @NonNull SimpleDraweeView gameImageIv,
                                          @NonNull LinearLayout gameNameContainer,
                                          @NonNull TextView gameNameTv,
                                          @NonNull TextView gameSubtitleTv,
                                          @NonNull FrameLayout headerBackground,
                                          @NonNull View headerBgView,
                                          @NonNull ConstraintLayout headerContainer,
                                          @NonNull TabIndicatorView indicatorView,
                                          @NonNull ReuseLoadingBinding loadingContainer,
                                          @NonNull TextView multiVersionDownloadTv,
                                          @NonNull ReuseNoConnectionBinding noConnectionContainer,
                                          @NonNull HomeSmartRefreshLayout refreshLayout,
                                          @NonNull StatusBarView statusBar,
                                          @NonNull FrameLayout statusBarBackground,
                                          @NonNull FrameLayout tabBackground,
                                          @NonNull View tabBgView,
                                          @NonNull RelativeLayout tabContainer,
                                          @NonNull NoDefaultMinWidthTabLayout tabLayout,
                                          @NonNull FrameLayout toolbarBackground,
                                          @NonNull View toolbarBgView,
                                          @NonNull View topMaskView,
                                          @NonNull HomeTwoLevelHeader twoLevelHeader,
                                          @NonNull NoScrollableViewPager viewPager,
                                          @NonNull RelativeLayout wrapperLl,
                                          @NonNull FrameLayout wrapperToolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.autoVideoView = autoVideoView;
        this.bottomMaskView = bottomMaskView;
        this.classicsHeader = classicsHeader;
        this.collapsingToolbar = collapsingToolbar;
        this.contentContainer = contentContainer;
        this.coordinator = coordinator;
        this.descTv = descTv;
        this.downloadBtn = downloadBtn;
        this.downloadTipsLottie = downloadTipsLottie;
        this.gameImageIv = gameImageIv;
        this.gameNameContainer = gameNameContainer;
        this.gameNameTv = gameNameTv;
        this.gameSubtitleTv = gameSubtitleTv;
        this.headerBackground = headerBackground;
        this.headerBgView = headerBgView;
        this.headerContainer = headerContainer;
        this.indicatorView = indicatorView;
        this.loadingContainer = loadingContainer;
        this.multiVersionDownloadTv = multiVersionDownloadTv;
        this.noConnectionContainer = noConnectionContainer;
        this.refreshLayout = refreshLayout;
        this.statusBar = statusBar;
        this.statusBarBackground = statusBarBackground;
        this.tabBackground = tabBackground;
        this.tabBgView = tabBgView;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.toolbarBackground = toolbarBackground;
        this.toolbarBgView = toolbarBgView;
        this.topMaskView = topMaskView;
        this.twoLevelHeader = twoLevelHeader;
        this.viewPager = viewPager;
        this.wrapperLl = wrapperLl;
        this.wrapperToolbar = wrapperToolbar;
    }

    /**
     * Returns the same view that was passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainHomeWrapperBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainHomeWrapperBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing false keeps the inflater from attaching while parent still supplies the root's
        // layout params; attaching happens only through the addView below.
        View root = inflater.inflate(R.layout.fragment_main_home_wrapper, parent, false);
        // attachToParent true requires a non-null parent; with null, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the exception comes after the root
        // has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentMainHomeWrapperBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: every null lookup breaks out with id still set to the ID just tried, so
        // the code after the block reports that ID. A run in which all lookups succeed returns
        // from inside and never reaches the throw.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss. For example, if appbar
            // exists but autoVideoView does not, id equals R.id.autoVideoView at the break and the
            // remaining views are never searched.
            id = R.id.appbar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) { break missingId; }
            id = R.id.autoVideoView;
            AutomaticVideoView autoVideoView = ViewBindings.findChildViewById(rootView, id);
            if (autoVideoView == null) { break missingId; }
            id = R.id.bottomMaskView;
            View bottomMaskView = ViewBindings.findChildViewById(rootView, id);
            if (bottomMaskView == null) { break missingId; }
            id = R.id.classicsHeader;
            HomeRefreshHeader classicsHeader = ViewBindings.findChildViewById(rootView, id);
            if (classicsHeader == null) { break missingId; }
            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) { break missingId; }
            id = R.id.contentContainer;
            ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) { break missingId; }
            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) { break missingId; }
            id = R.id.descTv;
            TextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) { break missingId; }
            id = R.id.downloadBtn;
            DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
            if (downloadBtn == null) { break missingId; }
            id = R.id.downloadTipsLottie;
            LottieAnimationView downloadTipsLottie = ViewBindings.findChildViewById(rootView, id);
            if (downloadTipsLottie == null) { break missingId; }
            id = R.id.gameImageIv;
            SimpleDraweeView gameImageIv = ViewBindings.findChildViewById(rootView, id);
            if (gameImageIv == null) { break missingId; }
            id = R.id.gameNameContainer;
            LinearLayout gameNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (gameNameContainer == null) { break missingId; }
            id = R.id.gameNameTv;
            TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
            if (gameNameTv == null) { break missingId; }
            id = R.id.gameSubtitleTv;
            TextView gameSubtitleTv = ViewBindings.findChildViewById(rootView, id);
            if (gameSubtitleTv == null) { break missingId; }
            id = R.id.headerBackground;
            FrameLayout headerBackground = ViewBindings.findChildViewById(rootView, id);
            if (headerBackground == null) { break missingId; }
            id = R.id.headerBgView;
            View headerBgView = ViewBindings.findChildViewById(rootView, id);
            if (headerBgView == null) { break missingId; }
            id = R.id.headerContainer;
            ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) { break missingId; }
            id = R.id.indicatorView;
            TabIndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) { break missingId; }
            // The include's root is found as a plain View and only then wrapped. The wrapper is
            // built before the later checks, so a miss further down discards it along with
            // everything else.
            id = R.id.loadingContainer;
            View loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) { break missingId; }
            ReuseLoadingBinding lBinding = ReuseLoadingBinding.bind(loadingContainer);
            id = R.id.multiVersionDownloadTv;
            TextView multiVersionDownloadTv = ViewBindings.findChildViewById(rootView, id);
            if (multiVersionDownloadTv == null) { break missingId; }
            // Same two-step handling as loadingContainer: find the include's root, then wrap it in
            // ReuseNoConnectionBinding.
            id = R.id.noConnectionContainer;
            View noConnectionContainer = ViewBindings.findChildViewById(rootView, id);
            if (noConnectionContainer == null) { break missingId; }
            ReuseNoConnectionBinding ncBinding = ReuseNoConnectionBinding.bind(noConnectionContainer);
            id = R.id.refreshLayout;
            HomeSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) { break missingId; }
            id = R.id.statusBar;
            StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) { break missingId; }
            id = R.id.statusBarBackground;
            FrameLayout statusBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (statusBarBackground == null) { break missingId; }
            id = R.id.tabBackground;
            FrameLayout tabBackground = ViewBindings.findChildViewById(rootView, id);
            if (tabBackground == null) { break missingId; }
            id = R.id.tabBgView;
            View tabBgView = ViewBindings.findChildViewById(rootView, id);
            if (tabBgView == null) { break missingId; }
            id = R.id.tabContainer;
            RelativeLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) { break missingId; }
            id = R.id.tabLayout;
            NoDefaultMinWidthTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) { break missingId; }
            id = R.id.toolbarBackground;
            FrameLayout toolbarBackground = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBackground == null) { break missingId; }
            id = R.id.toolbarBgView;
            View toolbarBgView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBgView == null) { break missingId; }
            id = R.id.topMaskView;
            View topMaskView = ViewBindings.findChildViewById(rootView, id);
            if (topMaskView == null) { break missingId; }
            id = R.id.twoLevelHeader;
            HomeTwoLevelHeader twoLevelHeader = ViewBindings.findChildViewById(rootView, id);
            if (twoLevelHeader == null) { break missingId; }
            id = R.id.viewPager;
            NoScrollableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) { break missingId; }
            // Casts the view given to bind, after thirty-three lookups have succeeded; a root that
            // is not a RelativeLayout throws ClassCastException here.
            RelativeLayout wrapperRical = (RelativeLayout) rootView;
            // Last check in the sequence, so the error names wrapper_toolbar only when every other
            // ID was found.
            id = R.id.wrapper_toolbar;
            FrameLayout wrapperToolbar = ViewBindings.findChildViewById(rootView, id);
            if (wrapperToolbar == null) { break missingId; }
            // wrapperRical fills both rootView and wrapperLl; every other argument goes by
            // position to the parameter of the same name, with lBinding and ncBinding filling
            // loadingContainer and noConnectionContainer.
            return new FragmentMainHomeWrapperBinding(wrapperRical,
                    appBar, autoVideoView, bottomMaskView, classicsHeader, collapsingToolbar,
                    contentContainer, coordinator, descTv, downloadBtn, downloadTipsLottie,
                    gameImageIv, gameNameContainer, gameNameTv, gameSubtitleTv, headerBackground,
                    headerBgView, headerContainer, indicatorView, lBinding,
                    multiVersionDownloadTv, ncBinding, refreshLayout, statusBar,
                    statusBarBackground, tabBackground, tabBgView, tabContainer, tabLayout,
                    toolbarBackground, toolbarBgView, topMaskView, twoLevelHeader, viewPager,
                    wrapperRical, wrapperToolbar);
        }
        // Every missing ID leads to the same NullPointerException type, and only this resource
        // name in the message tells them apart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
