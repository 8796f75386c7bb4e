/*
 * Holds typed references to the views of the R.layout.fragment_my_halo hierarchy, so callers reach
 * each widget through a field instead of their own findViewById calls. An instance comes from
 * inflate, which inflates that layout and hands its root to bind, or from bind called directly on
 * a view already inflated from it. bind searches beneath the root for every required id in a fixed
 * order, and the constructor only stores what it found in final fields. Because nothing is looked
 * up again afterwards, each field keeps pointing at the same view object for the life of the
 * binding. If any required id is absent, bind throws instead of returning a partly filled binding,
 * so a binding returned by bind never holds a null view reference.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.ViewPagerSwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.view.CollapsingMotionLayout;
import com.gh.common.view.ParentPriorityNestedScrollView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.AvatarBorderView;
import com.gh.gamecenter.common.view.ScaleIndicatorView;
import com.gh.gamecenter.common.view.StatusBarView;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.gh.gamecenter.common.view.TouchAwareTabLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot(). Every field is public and final: once bind has built the object, callers read views
 * directly and nothing can reassign them.
 */
public final class FragmentAlvoZaBinding implements ViewBinding {

    /**
     * Outermost view of the layout, returned by getRoot(). bind also passes this same object as
     * logContainer, so the two fields are two names for one view.
     */
    @NonNull
    public final ViewPagerSwipeRefreshLayout rootView;

    @NonNull
    public final TextView actionTip;

    @NonNull
    public final TextView actionTv;

    @NonNull
    public final ImageView actionbarDownload;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ImageView arrowIv;

    @NonNull
    public final TextView authTv;

    @NonNull
    public final LinearLayout bodyContainer;

    @NonNull
    public final View bottomGradientBg;

    @NonNull
    public final View cardBackground;

    @NonNull
    public final ConstraintLayout cardContainer;

    @NonNull
    public final View colorBg;

    /**
     * A nested binding rather than a view. bind first finds the view with id complianceContainer,
     * then wraps it with LayoutAlvoZaComplianceBinding.bind, so that included layout's children
     * are reached through this object's own fields.
     */
    @NonNull
    public final LayoutAlvoZaComplianceBinding complianceContainer;

    @NonNull
    public final View complianceDivider;

    @NonNull
    public final TextView desTv;

    @NonNull
    public final RelativeLayout downloadContainer;

    @NonNull
    public final LinearLayout functionContainer;

    @NonNull
    public final ScaleIndicatorView functionIndicator;

    /**
     * A RecyclerView shows no items until a LayoutManager and an adapter are set on it. The
     * binding sets neither, so the code using this field has to.
     */
    @NonNull
    public final RecyclerView functionRv;

    /**
     * ConstraintLayout Group helpers. A Group draws nothing itself but applies its visibility to
     * the views it references, so switching gLongCard or gTwoShortCard shows or hides its whole
     * referenced set at once.
     */
    @NonNull
    public final Group gLongCard;

    @NonNull
    public final Group gTwoShortCard;

    @NonNull
    public final LinearLayout gameCollectionContainer;

    @NonNull
    public final TextView gameCollectionDataTv;

    @NonNull
    public final View gradientBg;

    @NonNull
    public final LinearLayout historyContainer;

    @NonNull
    public final TextView historyDataTv;

    @NonNull
    public final View leftCardBackground;

    @NonNull
    public final TextView leftDescTv;

    @NonNull
    public final ImageView leftLogoIv;

    /**
     * Same object as rootView. bind takes it from the root instead of searching for it, because
     * findChildViewById only looks at descendants and would never return the root itself.
     */
    @NonNull
    public final ViewPagerSwipeRefreshLayout logContainer;

    @NonNull
    public final ImageView logoIv;

    @NonNull
    public final View longCardBackground;

    @NonNull
    public final TextView manageTv;

    @NonNull
    public final RelativeLayout messageContainer;

    @NonNull
    public final TextView messageHint;

    @NonNull
    public final ImageView messageIv;

    @NonNull
    public final CollapsingMotionLayout motionLayout;

    @NonNull
    public final ParentPriorityNestedScrollView nestedScrollView;

    @NonNull
    public final TextView orderTv;

    @NonNull
    public final RelativeLayout personalBadge;

    @NonNull
    public final ImageView personalBadgeArrow;

    @NonNull
    public final TextView personalBadgeCountTv;

    /**
     * Fresco's SimpleDraweeView, so its image is normally loaded through Fresco, for example with
     * setImageURI, rather than by setting a drawable directly.
     */
    @NonNull
    public final SimpleDraweeView personalBadgeIcon;

    @NonNull
    public final ImageView personalBadgeTips;

    @NonNull
    public final AvatarBorderView personalUserIcon;

    @NonNull
    public final TextView personalUserName;

    @NonNull
    public final LinearLayout playTimeContainer;

    @NonNull
    public final LinearLayout playTimeDataContainer;

    @NonNull
    public final TextView playTimeDataTv;

    @NonNull
    public final LinearLayout playedGameContainer;

    @NonNull
    public final TextView playedGameDataTv;

    @NonNull
    public final TextView quitManageTv;

    @NonNull
    public final View rightCardBackground;

    @NonNull
    public final TextView rightDescTv;

    @NonNull
    public final ImageView rightLogoIv;

    @NonNull
    public final ConstraintLayout settingContainer;

    @NonNull
    public final ImageView settingHint;

    @NonNull
    public final ImageView settingIv;

    @NonNull
    public final ImageView signIv;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final TextView suffixTv;

    @NonNull
    public final ConstraintLayout tabContainer;

    @NonNull
    public final View tabDivider;

    @NonNull
    public final TabIndicatorView tabIndicator;

    @NonNull
    public final TouchAwareTabLayout tabLayout;

    @NonNull
    public final LinearLayout toolbarContainer;

    @NonNull
    public final LinearLayout userDataContainer;

    @NonNull
    public final TextView userIdTv;

    /**
     * The androidx ViewPager, which is driven by a PagerAdapter; the binding attaches no adapter.
     */
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final View whiteBg;

    @NonNull
    public final TextView unloginTv;

    @NonNull
    public final TextView cardTitleTv;

    /**
     * Only stores references and performs no lookups or null checks. A caller that builds a
     * binding directly, rather than through bind, must itself pass views that come from the same
     * inflated layout. The parameter order is the order in which bind passes its arguments.
     */
    public FragmentAlvoZaBinding(@NonNull ViewPagerSwipeRefreshLayout rootView,
            @NonNull TextView actionTip, @NonNull TextView actionTv,
            @NonNull ImageView actionbarDownload, @NonNull AppBarLayout appbar,
            @NonNull ImageView arrowIv, @NonNull TextView authTv,
            @NonNull LinearLayout bodyContainer, @NonNull View bottomGradientBg,
            @NonNull View cardBackground, @NonNull ConstraintLayout cardContainer,
            @NonNull View colorBg, @NonNull LayoutAlvoZaComplianceBinding complianceContainer,
            @NonNull View complianceDivider, @NonNull TextView desTv,
            @NonNull RelativeLayout downloadContainer, @NonNull LinearLayout functionContainer,
            @NonNull ScaleIndicatorView functionIndicator, @NonNull RecyclerView functionRv,
            @NonNull Group gLongCard, @NonNull Group gTwoShortCard,
            @NonNull LinearLayout gameCollectionContainer, @NonNull TextView gameCollectionDataTv,
            @NonNull View gradientBg, @NonNull LinearLayout historyContainer,
            @NonNull TextView historyDataTv, @NonNull View leftCardBackground,
            @NonNull TextView leftDescTv, @NonNull ImageView leftLogoIv,
            @NonNull ViewPagerSwipeRefreshLayout logContainer, @NonNull ImageView logoIv,
            @NonNull View longCardBackground, @NonNull TextView manageTv,
            @NonNull RelativeLayout messageContainer, @NonNull TextView messageHint,
            @NonNull ImageView messageIv, @NonNull CollapsingMotionLayout motionLayout,
            @NonNull ParentPriorityNestedScrollView nestedScrollView, @NonNull TextView orderTv,
            @NonNull RelativeLayout personalBadge, @NonNull ImageView personalBadgeArrow,
            @NonNull TextView personalBadgeCountTv, @NonNull SimpleDraweeView personalBadgeIcon,
            @NonNull ImageView personalBadgeTips, @NonNull AvatarBorderView personalUserIcon,
            @NonNull TextView personalUserName, @NonNull LinearLayout playTimeContainer,
            @NonNull LinearLayout playTimeDataContainer, @NonNull TextView playTimeDataTv,
            @NonNull LinearLayout playedGameContainer, @NonNull TextView playedGameDataTv,
            @NonNull TextView quitManageTv, @NonNull View rightCardBackground,
            @NonNull TextView rightDescTv, @NonNull ImageView rightLogoIv,
            @NonNull ConstraintLayout settingContainer, @NonNull ImageView settingHint,
            @NonNull ImageView settingIv, @NonNull ImageView signIv,
            @NonNull StatusBarView statusBar, @NonNull TextView suffixTv,
            @NonNull ConstraintLayout tabContainer, @NonNull View tabDivider,
            @NonNull TabIndicatorView tabIndicator, @NonNull TouchAwareTabLayout tabLayout,
            @NonNull LinearLayout toolbarContainer, @NonNull LinearLayout userDataContainer,
            @NonNull TextView userIdTv, @NonNull ViewPager viewPager, @NonNull View whiteBg,
            @NonNull TextView unloginTv, @NonNull TextView cardTitleTv) {
        this.rootView = rootView;
        this.actionTip = actionTip;
        this.actionTv = actionTv;
        this.actionbarDownload = actionbarDownload;
        this.appbar = appbar;
        this.arrowIv = arrowIv;
        this.authTv = authTv;
        this.bodyContainer = bodyContainer;
        this.bottomGradientBg = bottomGradientBg;
        this.cardBackground = cardBackground;
        this.cardContainer = cardContainer;
        this.colorBg = colorBg;
        this.complianceContainer = complianceContainer;
        this.complianceDivider = complianceDivider;
        this.desTv = desTv;
        this.downloadContainer = downloadContainer;
        this.functionContainer = functionContainer;
        this.functionIndicator = functionIndicator;
        this.functionRv = functionRv;
        this.gLongCard = gLongCard;
        this.gTwoShortCard = gTwoShortCard;
        this.gameCollectionContainer = gameCollectionContainer;
        this.gameCollectionDataTv = gameCollectionDataTv;
        this.gradientBg = gradientBg;
        this.historyContainer = historyContainer;
        this.historyDataTv = historyDataTv;
        this.leftCardBackground = leftCardBackground;
        this.leftDescTv = leftDescTv;
        this.leftLogoIv = leftLogoIv;
        this.logContainer = logContainer;
        this.logoIv = logoIv;
        this.longCardBackground = longCardBackground;
        this.manageTv = manageTv;
        this.messageContainer = messageContainer;
        this.messageHint = messageHint;
        this.messageIv = messageIv;
        this.motionLayout = motionLayout;
        this.nestedScrollView = nestedScrollView;
        this.orderTv = orderTv;
        this.personalBadge = personalBadge;
        this.personalBadgeArrow = personalBadgeArrow;
        this.personalBadgeCountTv = personalBadgeCountTv;
        this.personalBadgeIcon = personalBadgeIcon;
        this.personalBadgeTips = personalBadgeTips;
        this.personalUserIcon = personalUserIcon;
        this.personalUserName = personalUserName;
        this.playTimeContainer = playTimeContainer;
        this.playTimeDataContainer = playTimeDataContainer;
        this.playTimeDataTv = playTimeDataTv;
        this.playedGameContainer = playedGameContainer;
        this.playedGameDataTv = playedGameDataTv;
        this.quitManageTv = quitManageTv;
        this.rightCardBackground = rightCardBackground;
        this.rightDescTv = rightDescTv;
        this.rightLogoIv = rightLogoIv;
        this.settingContainer = settingContainer;
        this.settingHint = settingHint;
        this.settingIv = settingIv;
        this.signIv = signIv;
        this.statusBar = statusBar;
        this.suffixTv = suffixTv;
        this.tabContainer = tabContainer;
        this.tabDivider = tabDivider;
        this.tabIndicator = tabIndicator;
        this.tabLayout = tabLayout;
        this.toolbarContainer = toolbarContainer;
        this.userDataContainer = userDataContainer;
        this.userIdTv = userIdTv;
        this.viewPager = viewPager;
        this.whiteBg = whiteBg;
        this.unloginTv = unloginTv;
        this.cardTitleTv = cardTitleTv;
    }

    /**
     * Returns the root with its concrete ViewPagerSwipeRefreshLayout type, narrowing the plain
     * View return type of ViewBinding.getRoot(). Callers therefore need no cast to use the root's
     * own methods.
     */
    @Override
    public @NonNull ViewPagerSwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a binding from a view already inflated from this layout. The method searches
     * rootView's descendants for each required id in turn. The first id that is absent ends the
     * labeled block, and the code after that block turns the recorded id into an exception. Worked
     * case: action_tip and actionTv are present but actionbar_download is not. Then id ends as
     * R.id.actionbar_download, no later view is searched, and the exception names
     * actionbar_download.
     */
    public static @NonNull FragmentAlvoZaBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A labeled block used as a forward jump. Each break missingId skips straight past the
        // return at the end, so the method reaches the success path only once every lookup inside
        // has passed.
        missingId: {
            // id is assigned before each lookup, not after, so on a break it already names the
            // view that was not found.
            id = R.id.action_tip;
            // findChildViewById casts its result to the declared variable type. A view that has
            // this id but an incompatible class therefore fails here with ClassCastException, not
            // with the missing-view exception below.
            TextView actionTip = ViewBindings.findChildViewById(rootView, R.id.action_tip);
            if (actionTip == null) {
                break missingId;
            }

            id = R.id.actionTv;
            TextView actionTv = ViewBindings.findChildViewById(rootView, R.id.actionTv);
            if (actionTv == null) {
                break missingId;
            }

            // The ids mix snake_case and camelCase. Each R.id constant is named after the
            // android:id in the layout, so renaming an id there changes the constant this code
            // must use.
            id = R.id.actionbar_download;
            ImageView actionbarDownload = ViewBindings.findChildViewById(rootView, R.id.actionbar_download);
            if (actionbarDownload == null) {
                break missingId;
            }

            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.arrowIv;
            ImageView arrowIv = ViewBindings.findChildViewById(rootView, R.id.arrowIv);
            if (arrowIv == null) {
                break missingId;
            }

            id = R.id.authTv;
            TextView authTv = ViewBindings.findChildViewById(rootView, R.id.authTv);
            if (authTv == null) {
                break missingId;
            }

            id = R.id.bodyContainer;
            LinearLayout bodyContainer = ViewBindings.findChildViewById(rootView, R.id.bodyContainer);
            if (bodyContainer == null) {
                break missingId;
            }

            id = R.id.bottomGradientBg;
            View bottomGradientBg = ViewBindings.findChildViewById(rootView, R.id.bottomGradientBg);
            if (bottomGradientBg == null) {
                break missingId;
            }

            id = R.id.cardBackground;
            View cardBackground = ViewBindings.findChildViewById(rootView, R.id.cardBackground);
            if (cardBackground == null) {
                break missingId;
            }

            id = R.id.cardContainer;
            ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, R.id.cardContainer);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.colorBg;
            View colorBg = ViewBindings.findChildViewById(rootView, R.id.colorBg);
            if (colorBg == null) {
                break missingId;
            }

            // Looked up as a plain View because only its presence is checked here; its typed
            // children come from the nested bind call below.
            id = R.id.complianceContainer;
            View complianceContainer = ViewBindings.findChildViewById(rootView, R.id.complianceContainer);
            if (complianceContainer == null) {
                break missingId;
            }
            // Runs only after the container has been found, so a missing container is reported
            // under complianceContainer. Any exception raised while binding the included layout's
            // own children comes from this call, not from this method's missingId path.
            LayoutAlvoZaComplianceBinding complianceContainerBinding =
                    LayoutAlvoZaComplianceBinding.bind(complianceContainer);

            id = R.id.complianceDivider;
            View complianceDivider = ViewBindings.findChildViewById(rootView, R.id.complianceDivider);
            if (complianceDivider == null) {
                break missingId;
            }

            id = R.id.desTv;
            TextView desTv = ViewBindings.findChildViewById(rootView, R.id.desTv);
            if (desTv == null) {
                break missingId;
            }

            id = R.id.downloadContainer;
            RelativeLayout downloadContainer = ViewBindings.findChildViewById(rootView, R.id.downloadContainer);
            if (downloadContainer == null) {
                break missingId;
            }

            id = R.id.functionContainer;
            LinearLayout functionContainer = ViewBindings.findChildViewById(rootView, R.id.functionContainer);
            if (functionContainer == null) {
                break missingId;
            }

            id = R.id.functionIndicator;
            ScaleIndicatorView functionIndicator = ViewBindings.findChildViewById(rootView, R.id.functionIndicator);
            if (functionIndicator == null) {
                break missingId;
            }

            id = R.id.functionRv;
            RecyclerView functionRv = ViewBindings.findChildViewById(rootView, R.id.functionRv);
            if (functionRv == null) {
                break missingId;
            }

            // Group helpers are views in the hierarchy, so they are found by id like any other
            // child.
            id = R.id.gLongCard;
            Group gLongCard = ViewBindings.findChildViewById(rootView, R.id.gLongCard);
            if (gLongCard == null) {
                break missingId;
            }

            id = R.id.gTwoShortCard;
            Group gTwoShortCard = ViewBindings.findChildViewById(rootView, R.id.gTwoShortCard);
            if (gTwoShortCard == null) {
                break missingId;
            }

            id = R.id.gameCollectionContainer;
            LinearLayout gameCollectionContainer = ViewBindings.findChildViewById(rootView, R.id.gameCollectionContainer);
            if (gameCollectionContainer == null) {
                break missingId;
            }

            id = R.id.gameCollectionDataTv;
            TextView gameCollectionDataTv = ViewBindings.findChildViewById(rootView, R.id.gameCollectionDataTv);
            if (gameCollectionDataTv == null) {
                break missingId;
            }

            id = R.id.gradientBg;
            View gradientBg = ViewBindings.findChildViewById(rootView, R.id.gradientBg);
            if (gradientBg == null) {
                break missingId;
            }

            id = R.id.historyContainer;
            LinearLayout historyContainer = ViewBindings.findChildViewById(rootView, R.id.historyContainer);
            if (historyContainer == null) {
                break missingId;
            }

            id = R.id.historyDataTv;
            TextView historyDataTv = ViewBindings.findChildViewById(rootView, R.id.historyDataTv);
            if (historyDataTv == null) {
                break missingId;
            }

            id = R.id.leftCardBackground;
            View leftCardBackground = ViewBindings.findChildViewById(rootView, R.id.leftCardBackground);
            if (leftCardBackground == null) {
                break missingId;
            }

            id = R.id.leftDescTv;
            TextView leftDescTv = ViewBindings.findChildViewById(rootView, R.id.leftDescTv);
            if (leftDescTv == null) {
                break missingId;
            }

            id = R.id.leftLogoIv;
            ImageView leftLogoIv = ViewBindings.findChildViewById(rootView, R.id.leftLogoIv);
            if (leftLogoIv == null) {
                break missingId;
            }

            // Not looked up: it is the root, which findChildViewById never returns because it
            // searches only children. The cast throws ClassCastException if rootView is not a
            // ViewPagerSwipeRefreshLayout. Because the cast sits after the leftLogoIv check, a
            // root of the wrong type fails this way only when every earlier view was found;
            // otherwise the missing-view exception wins.
            ViewPagerSwipeRefreshLayout logContainer = (ViewPagerSwipeRefreshLayout) rootView;

            id = R.id.logoIv;
            ImageView logoIv = ViewBindings.findChildViewById(rootView, R.id.logoIv);
            if (logoIv == null) {
                break missingId;
            }

            id = R.id.longCardBackground;
            View longCardBackground = ViewBindings.findChildViewById(rootView, R.id.longCardBackground);
            if (longCardBackground == null) {
                break missingId;
            }

            id = R.id.manageTv;
            TextView manageTv = ViewBindings.findChildViewById(rootView, R.id.manageTv);
            if (manageTv == null) {
                break missingId;
            }

            id = R.id.messageContainer;
            RelativeLayout messageContainer = ViewBindings.findChildViewById(rootView, R.id.messageContainer);
            if (messageContainer == null) {
                break missingId;
            }

            id = R.id.messageHint;
            TextView messageHint = ViewBindings.findChildViewById(rootView, R.id.messageHint);
            if (messageHint == null) {
                break missingId;
            }

            id = R.id.messageIv;
            ImageView messageIv = ViewBindings.findChildViewById(rootView, R.id.messageIv);
            if (messageIv == null) {
                break missingId;
            }

            // The lookups do not depend on each other's results. Their order only decides which id
            // is reported when several views are missing, since the first missing one ends the
            // block.
            id = R.id.motionLayout;
            CollapsingMotionLayout motionLayout = ViewBindings.findChildViewById(rootView, R.id.motionLayout);
            if (motionLayout == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            ParentPriorityNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, R.id.nestedScrollView);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.orderTv;
            TextView orderTv = ViewBindings.findChildViewById(rootView, R.id.orderTv);
            if (orderTv == null) {
                break missingId;
            }

            // The personal_badge group uses snake_case ids while its fields are camelCase. The
            // field name is derived from the id, so both change together when the id is renamed in
            // the layout.
            id = R.id.personal_badge;
            RelativeLayout personalBadge = ViewBindings.findChildViewById(rootView, R.id.personal_badge);
            if (personalBadge == null) {
                break missingId;
            }

            id = R.id.personal_badge_arrow;
            ImageView personalBadgeArrow = ViewBindings.findChildViewById(rootView, R.id.personal_badge_arrow);
            if (personalBadgeArrow == null) {
                break missingId;
            }

            id = R.id.personal_badge_count_tv;
            TextView personalBadgeCountTv = ViewBindings.findChildViewById(rootView, R.id.personal_badge_count_tv);
            if (personalBadgeCountTv == null) {
                break missingId;
            }

            id = R.id.personal_badge_icon;
            SimpleDraweeView personalBadgeIcon = ViewBindings.findChildViewById(rootView, R.id.personal_badge_icon);
            if (personalBadgeIcon == null) {
                break missingId;
            }

            id = R.id.personal_badge_tips;
            ImageView personalBadgeTips = ViewBindings.findChildViewById(rootView, R.id.personal_badge_tips);
            if (personalBadgeTips == null) {
                break missingId;
            }

            id = R.id.personal_user_icon;
            AvatarBorderView personalUserIcon = ViewBindings.findChildViewById(rootView, R.id.personal_user_icon);
            if (personalUserIcon == null) {
                break missingId;
            }

            id = R.id.personal_user_name;
            TextView personalUserName = ViewBindings.findChildViewById(rootView, R.id.personal_user_name);
            if (personalUserName == null) {
                break missingId;
            }

            id = R.id.playTimeContainer;
            LinearLayout playTimeContainer = ViewBindings.findChildViewById(rootView, R.id.playTimeContainer);
            if (playTimeContainer == null) {
                break missingId;
            }

            id = R.id.playTimeDataContainer;
            LinearLayout playTimeDataContainer = ViewBindings.findChildViewById(rootView, R.id.playTimeDataContainer);
            if (playTimeDataContainer == null) {
                break missingId;
            }

            id = R.id.playTimeDataTv;
            TextView playTimeDataTv = ViewBindings.findChildViewById(rootView, R.id.playTimeDataTv);
            if (playTimeDataTv == null) {
                break missingId;
            }

            id = R.id.playedGameContainer;
            LinearLayout playedGameContainer = ViewBindings.findChildViewById(rootView, R.id.playedGameContainer);
            if (playedGameContainer == null) {
                break missingId;
            }

            id = R.id.playedGameDataTv;
            TextView playedGameDataTv = ViewBindings.findChildViewById(rootView, R.id.playedGameDataTv);
            if (playedGameDataTv == null) {
                break missingId;
            }

            id = R.id.quitManageTv;
            TextView quitManageTv = ViewBindings.findChildViewById(rootView, R.id.quitManageTv);
            if (quitManageTv == null) {
                break missingId;
            }

            id = R.id.rightCardBackground;
            View rightCardBackground = ViewBindings.findChildViewById(rootView, R.id.rightCardBackground);
            if (rightCardBackground == null) {
                break missingId;
            }

            id = R.id.rightDescTv;
            TextView rightDescTv = ViewBindings.findChildViewById(rootView, R.id.rightDescTv);
            if (rightDescTv == null) {
                break missingId;
            }

            id = R.id.rightLogoIv;
            ImageView rightLogoIv = ViewBindings.findChildViewById(rootView, R.id.rightLogoIv);
            if (rightLogoIv == null) {
                break missingId;
            }

            id = R.id.settingContainer;
            ConstraintLayout settingContainer = ViewBindings.findChildViewById(rootView, R.id.settingContainer);
            if (settingContainer == null) {
                break missingId;
            }

            id = R.id.settingHint;
            ImageView settingHint = ViewBindings.findChildViewById(rootView, R.id.settingHint);
            if (settingHint == null) {
                break missingId;
            }

            id = R.id.settingIv;
            ImageView settingIv = ViewBindings.findChildViewById(rootView, R.id.settingIv);
            if (settingIv == null) {
                break missingId;
            }

            id = R.id.signIv;
            ImageView signIv = ViewBindings.findChildViewById(rootView, R.id.signIv);
            if (signIv == null) {
                break missingId;
            }

            id = R.id.statusBar;
            StatusBarView statusBar = ViewBindings.findChildViewById(rootView, R.id.statusBar);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.suffixTv;
            TextView suffixTv = ViewBindings.findChildViewById(rootView, R.id.suffixTv);
            if (suffixTv == null) {
                break missingId;
            }

            id = R.id.tabContainer;
            ConstraintLayout tabContainer = ViewBindings.findChildViewById(rootView, R.id.tabContainer);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.tabDivider;
            View tabDivider = ViewBindings.findChildViewById(rootView, R.id.tabDivider);
            if (tabDivider == null) {
                break missingId;
            }

            id = R.id.tabIndicator;
            TabIndicatorView tabIndicator = ViewBindings.findChildViewById(rootView, R.id.tabIndicator);
            if (tabIndicator == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TouchAwareTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbarContainer;
            LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, R.id.toolbarContainer);
            if (toolbarContainer == null) {
                break missingId;
            }

            id = R.id.userDataContainer;
            LinearLayout userDataContainer = ViewBindings.findChildViewById(rootView, R.id.userDataContainer);
            if (userDataContainer == null) {
                break missingId;
            }

            id = R.id.userIdTv;
            TextView userIdTv = ViewBindings.findChildViewById(rootView, R.id.userIdTv);
            if (userIdTv == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.whiteBg;
            View whiteBg = ViewBindings.findChildViewById(rootView, R.id.whiteBg);
            if (whiteBg == null) {
                break missingId;
            }

            id = R.id.unloginTv;
            TextView unloginTv = ViewBindings.findChildViewById(rootView, R.id.unloginTv);
            if (unloginTv == null) {
                break missingId;
            }

            // Last required check; control reaches the return only if this passes, so the
            // constructor never receives a null view on this path.
            id = R.id.cardTitleTv;
            TextView cardTitleTv = ViewBindings.findChildViewById(rootView, R.id.cardTitleTv);
            if (cardTitleTv == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, and logContainer comes from the same
            // root, so both fields refer to one object. Arguments must stay in constructor
            // parameter order. Swapping two of the same type, such as two TextViews, would still
            // compile but would store each view in the other's field.
            return new FragmentAlvoZaBinding((ViewPagerSwipeRefreshLayout) rootView, actionTip, actionTv,
                    actionbarDownload, appbar, arrowIv, authTv, bodyContainer, bottomGradientBg,
                    cardBackground, cardContainer, colorBg, complianceContainerBinding,
                    complianceDivider, desTv, downloadContainer, functionContainer,
                    functionIndicator, functionRv, gLongCard, gTwoShortCard,
                    gameCollectionContainer, gameCollectionDataTv, gradientBg, historyContainer,
                    historyDataTv, leftCardBackground, leftDescTv, leftLogoIv, logContainer, logoIv,
                    longCardBackground, manageTv, messageContainer, messageHint, messageIv,
                    motionLayout, nestedScrollView, orderTv, personalBadge, personalBadgeArrow,
                    personalBadgeCountTv, personalBadgeIcon, personalBadgeTips, personalUserIcon,
                    personalUserName, playTimeContainer, playTimeDataContainer, playTimeDataTv,
                    playedGameContainer, playedGameDataTv, quitManageTv, rightCardBackground,
                    rightDescTv, rightLogoIv, settingContainer, settingHint, settingIv, signIv,
                    statusBar, suffixTv, tabContainer, tabDivider, tabIndicator, tabLayout,
                    toolbarContainer, userDataContainer, userIdTv, viewPager, whiteBg,
                    unloginTv, cardTitleTv);
        }
        // Reached only through a break. getResourceName turns the int id into its full name, of
        // the form package:type/entry. For example, when actionTv is missing, the message ends
        // with :id/actionTv.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing, instead of returning null, means no caller ever holds a binding with an
        // unfilled view. Code that wants to handle an incomplete layout has to catch
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent. With no parent to build LayoutParams from, LayoutInflater drops the
     * root's layout_ attributes, and the caller must add the returned root to a container itself.
     */
    public static @NonNull FragmentAlvoZaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is given, it supplies LayoutParams for the root even if attachToParent is false.
     * attachToParent true with a null parent reaches parent.addView and throws
     * NullPointerException.
     */
    public static @NonNull FragmentAlvoZaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return the parent
        // instead of the inflated root, and bind needs the layout's own root, so attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.fragment_my_halo, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if bind then throws for a missing view, the
            // root stays attached to parent.
            parent.addView(root);
        }
        // Checks the freshly inflated hierarchy exactly as a direct bind call would; a layout that
        // lacks any required id fails here with the same exception.
        return bind(root);
    }
}
