/*
 * Binds the fragment_forum layout, a tree holding a SwipeRefreshLayout, a NestedScrollView, an
 * AutoScrollViewPager, five RecyclerViews, eight TextViews, several containers, a skeleton
 * FrameLayout and four included layouts. inflate builds the tree and hands its root to bind, which
 * looks up thirty children by id in a fixed order, wraps the four included roots in their own
 * binding classes, and passes everything with the root to the constructor. A binding that bind
 * returns has every field set; the first missing id stops the lookups and is reported in a
 * NullPointerException. getRoot returns the top RelativeLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

public final class FragmentForumBinding implements ViewBinding {
    /**
     * The same object bind was given, cast to RelativeLayout; that cast is the final check before
     * construction.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Typed as plain View, so bind does no cast for it and any view class with this id is
     * accepted.
     */
    @NonNull
    public final View bannerBg;

    @NonNull
    public final ConstraintLayout bannerContainer;

    @NonNull
    public final TextView bannerItemTitle;

    /**
     * AutoScrollViewPager comes from the cn.trinea autoscrollviewpager library; bind casts the
     * found view to it, so the layout must use that class or a subclass for this id.
     */
    @NonNull
    public final AutoScrollViewPager bannerViewPager;

    @NonNull
    public final NestedScrollView contentContainer;

    @NonNull
    public final ConstraintLayout followForumContainer;

    @NonNull
    public final RecyclerView followForumRv;

    @NonNull
    public final TextView followMore;

    @NonNull
    public final TextView followTitle;

    @NonNull
    public final ConstraintLayout hotForumContainer;

    @NonNull
    public final RecyclerView hotForumRv;

    @NonNull
    public final TextView hotMore;

    @NonNull
    public final TextView hotTitle;

    @NonNull
    public final LinearLayout indicatorContainer;

    @NonNull
    public final ConstraintLayout officialForumContainer;

    @NonNull
    public final RecyclerView officialForumRv;

    @NonNull
    public final TextView officialMore;

    @NonNull
    public final TextView officialTitle;

    @NonNull
    public final TextView otherTitle;

    @NonNull
    public final ConstraintLayout otherWelfareContainer;

    @NonNull
    public final RecyclerView otherWelfareRv;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * This and the next three fields are bindings wrapped around included layouts rather than the
     * included views, so their children are reached through these objects.
     */
    @NonNull
    public final ReuseDataExceptionBinding reuseDataException;

    @NonNull
    public final ReuseLoadingBinding reuseLoading;

    @NonNull
    public final ReuseNoConnectionBinding reuseNoConnection;

    @NonNull
    public final ReuseNoneDataBinding reuseNoneData;

    @NonNull
    public final FrameLayout skeleton;

    @NonNull
    public final CardView viewPagerCardView;

    /**
     * Declared after viewPagerCardView and looked up last together with toolsRv, matching their
     * place at the end of the constructor's parameters.
     */
    @NonNull
    public final LinearLayout toolsContainer;

    @NonNull
    public final RecyclerView toolsRv;

    /**
     * Assigns the thirty-one arguments as given with no checks; only a binding made by bind is
     * known to hold views found in one inflated tree.
     */
    public FragmentForumBinding(@NonNull RelativeLayout rootView, @NonNull View bannerBg,
            @NonNull ConstraintLayout bannerContainer, @NonNull TextView bannerItemTitle,
            @NonNull AutoScrollViewPager bannerViewPager,
            @NonNull NestedScrollView contentContainer,
            @NonNull ConstraintLayout followForumContainer, @NonNull RecyclerView followForumRv,
            @NonNull TextView followMore, @NonNull TextView followTitle,
            @NonNull ConstraintLayout hotForumContainer, @NonNull RecyclerView hotForumRv,
            @NonNull TextView hotMore, @NonNull TextView hotTitle,
            @NonNull LinearLayout indicatorContainer,
            @NonNull ConstraintLayout officialForumContainer,
            @NonNull RecyclerView officialForumRv, @NonNull TextView officialMore,
            @NonNull TextView officialTitle, @NonNull TextView otherTitle,
            @NonNull ConstraintLayout otherWelfareContainer, @NonNull RecyclerView otherWelfareRv,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull ReuseDataExceptionBinding reuseDataException,
            @NonNull ReuseLoadingBinding reuseLoading,
            @NonNull ReuseNoConnectionBinding reuseNoConnection,
            @NonNull ReuseNoneDataBinding reuseNoneData, @NonNull FrameLayout skeleton,
            @NonNull CardView viewPagerCardView, @NonNull LinearLayout toolsContainer, @NonNull RecyclerView toolsRv) {
        this.rootView = rootView;
        this.bannerBg = bannerBg;
        this.bannerContainer = bannerContainer;
        this.bannerItemTitle = bannerItemTitle;
        this.bannerViewPager = bannerViewPager;
        this.contentContainer = contentContainer;
        this.followForumContainer = followForumContainer;
        this.followForumRv = followForumRv;
        this.followMore = followMore;
        this.followTitle = followTitle;
        this.hotForumContainer = hotForumContainer;
        this.hotForumRv = hotForumRv;
        this.hotMore = hotMore;
        this.hotTitle = hotTitle;
        this.indicatorContainer = indicatorContainer;
        this.officialForumContainer = officialForumContainer;
        this.officialForumRv = officialForumRv;
        this.officialMore = officialMore;
        this.officialTitle = officialTitle;
        this.otherTitle = otherTitle;
        this.otherWelfareContainer = otherWelfareContainer;
        this.otherWelfareRv = otherWelfareRv;
        this.refreshLayout = refreshLayout;
        this.reuseDataException = reuseDataException;
        this.reuseLoading = reuseLoading;
        this.reuseNoConnection = reuseNoConnection;
        this.reuseNoneData = reuseNoneData;
        this.skeleton = skeleton;
        this.viewPagerCardView = viewPagerCardView;
        this.toolsContainer = toolsContainer;
        this.toolsRv = toolsRv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored root with its narrower RelativeLayout type, which still satisfies
        // ViewBinding.getRoot declaring View.
        return rootView;
    }

    @NonNull
    public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container: the root gets no parent layout params and is attached
        // nowhere until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root instead of the parent,
        // which bind needs; the parent still supplies layout params. When attachToParent is true,
        // a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.fragment_forum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForumBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one breaks out to report its id.
        int id;
        missingId: {
            id = R.id.bannerBg;
            View bannerBg = ViewBindings.findChildViewById(rootView, id);
            if (bannerBg == null) {
                break missingId;
            }

            id = R.id.bannerContainer;
            // Containers and lists are cast to their classes on lookup, so a layout that changes a
            // view's class for one of these ids fails here rather than at later use.
            ConstraintLayout bannerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.bannerItemTitle;
            TextView bannerItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bannerItemTitle == null) {
                break missingId;
            }

            id = R.id.bannerViewPager;
            AutoScrollViewPager bannerViewPager = (AutoScrollViewPager) ViewBindings.findChildViewById(rootView, id);
            if (bannerViewPager == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            NestedScrollView contentContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.followForumContainer;
            // Lookups run in the same order as the constructor's parameters, so reading the two
            // side by side shows which field each id feeds.
            ConstraintLayout followForumContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (followForumContainer == null) {
                break missingId;
            }

            id = R.id.followForumRv;
            RecyclerView followForumRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (followForumRv == null) {
                break missingId;
            }

            id = R.id.followMore;
            TextView followMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (followMore == null) {
                break missingId;
            }

            id = R.id.followTitle;
            TextView followTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (followTitle == null) {
                break missingId;
            }

            id = R.id.hotForumContainer;
            ConstraintLayout hotForumContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (hotForumContainer == null) {
                break missingId;
            }

            id = R.id.hotForumRv;
            RecyclerView hotForumRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (hotForumRv == null) {
                break missingId;
            }

            id = R.id.hotMore;
            TextView hotMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hotMore == null) {
                break missingId;
            }

            id = R.id.hotTitle;
            TextView hotTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hotTitle == null) {
                break missingId;
            }

            id = R.id.indicatorContainer;
            // The cast accepts a LinearLayout or any subclass for this id.
            LinearLayout indicatorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (indicatorContainer == null) {
                break missingId;
            }

            id = R.id.officialForumContainer;
            ConstraintLayout officialForumContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (officialForumContainer == null) {
                break missingId;
            }

            id = R.id.officialForumRv;
            RecyclerView officialForumRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (officialForumRv == null) {
                break missingId;
            }

            id = R.id.officialMore;
            TextView officialMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (officialMore == null) {
                break missingId;
            }

            id = R.id.officialTitle;
            TextView officialTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (officialTitle == null) {
                break missingId;
            }

            id = R.id.otherTitle;
            TextView otherTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (otherTitle == null) {
                break missingId;
            }

            id = R.id.otherWelfareContainer;
            ConstraintLayout otherWelfareContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (otherWelfareContainer == null) {
                break missingId;
            }

            id = R.id.otherWelfareRv;
            RecyclerView otherWelfareRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (otherWelfareRv == null) {
                break missingId;
            }

            // When several ids are missing, only the first in this order is reported, so adding
            // one back to the layout can surface the next one on the following run.
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.reuse_data_exception;
            // Included layouts are found as untyped Views because only the include root is needed;
            // the wrapper below supplies the typed access.
            View reuseDataException = ViewBindings.findChildViewById(rootView, id);
            if (reuseDataException == null) {
                break missingId;
            }
            // The nested bind runs immediately, so if it throws, the outer lookups after this
            // point never run and its own exception replaces the missing-id report.
            ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

            id = R.id.reuse_loading;
            View reuseLoading = ViewBindings.findChildViewById(rootView, id);
            if (reuseLoading == null) {
                break missingId;
            }
            // A null include root breaks out first, so the nested bind only ever receives a found
            // view.
            ReuseLoadingBinding binding_reuseLoading = ReuseLoadingBinding.bind(reuseLoading);

            id = R.id.reuse_no_connection;
            View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
            if (reuseNoConnection == null) {
                break missingId;
            }
            ReuseNoConnectionBinding binding_reuseNoConnection = ReuseNoConnectionBinding.bind(reuseNoConnection);

            id = R.id.reuse_none_data;
            View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
            if (reuseNoneData == null) {
                break missingId;
            }
            // The fourth and last include; all four are wrapped before skeleton and the remaining
            // plain views are checked.
            ReuseNoneDataBinding binding_reuseNoneData = ReuseNoneDataBinding.bind(reuseNoneData);

            id = R.id.skeleton;
            // bind only requires this FrameLayout to be present; nothing about its children is
            // checked here.
            FrameLayout skeleton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (skeleton == null) {
                break missingId;
            }

            id = R.id.viewPagerCardView;
            // CardView comes from androidx.cardview; the cast requires the layout to use that
            // class or a subclass for this id.
            CardView viewPagerCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (viewPagerCardView == null) {
                break missingId;
            }

            id = R.id.toolsContainer;
            // No explicit cast here: findChildViewById is generic, so the type is inferred from
            // the variable and a wrong view class fails with ClassCastException at this
            // assignment.
            LinearLayout toolsContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolsContainer == null) {
              break missingId;
            }

            id = R.id.toolsRv;
            // Same inferred typing as toolsContainer; this is the thirtieth and last lookup, so
            // reaching the return means none broke out.
            RecyclerView toolsRv = ViewBindings.findChildViewById(rootView, id);
            if (toolsRv == null) {
              break missingId;
            }

            // Arguments follow the constructor's order; several neighbours share a type, such as
            // the eight TextViews, so a swap here would still compile and put views in the wrong
            // fields.
            return new FragmentForumBinding((RelativeLayout) rootView, bannerBg, bannerContainer,
                    bannerItemTitle, bannerViewPager, contentContainer, followForumContainer,
                    followForumRv, followMore, followTitle, hotForumContainer, hotForumRv, hotMore,
                    hotTitle, indicatorContainer, officialForumContainer, officialForumRv,
                    officialMore, officialTitle, otherTitle, otherWelfareContainer, otherWelfareRv,
                    refreshLayout, binding_reuseDataException, binding_reuseLoading,
                    binding_reuseNoConnection, binding_reuseNoneData, skeleton, viewPagerCardView, toolsContainer, toolsRv);
        }
        // Example: if hotForumRv is missing, the ten lookups before it succeeded, id holds
        // R.id.hotForumRv when the break happens, the nineteen later ids are never checked, and
        // the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
