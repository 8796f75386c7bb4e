/*
 * Binds fragment_game_collection_detail, the largest layout here, to final typed fields covering
 * an app bar with collapsing toolbar, a toolbar with user info, a played-progress area, a tag
 * strip, a list with skeleton, and four included sub-layouts. inflate always routes through bind.
 * bind checks twenty-four child ids one by one in a fixed order, wraps the four included views in
 * their own bindings as it finds them, and builds the object only when all are found. Any absent
 * id ends the walk, and its resource name goes into the thrown NullPointerException.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.AvatarBorderView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGameCollectionDetailBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final ImageView backIv;

    /**
     * Held as a plain View, because only its id is required and no subclass methods are needed
     * through this field.
     */
    @NonNull
    public final View bottomShadowView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final LinearLayout contentContainer;

    /**
     * Also a plain View. bind neither casts it nor checks its class, so any view type with the id
     * divider is accepted.
     */
    @NonNull
    public final View divider;

    /**
     * Binding over the include with id fixedTopFilterView. Its inner views are reached through
     * PieceArticleDetailCommentFilterBinding.
     */
    @NonNull
    public final PieceArticleDetailCommentFilterBinding fixedTopFilterView;

    /**
     * Binding over the include with id imageItem. It is built as soon as that include is found,
     * before later lookups run.
     */
    @NonNull
    public final GameCollectionDetailImageItemBinding imageItem;

    /**
     * The field is camel case, but the layout id it comes from is input_container.
     */
    @NonNull
    public final PieceArticleInputContainerBinding inputContainer;

    /**
     * Comes from id list_rv. Its neighbour listSkeleton comes from list_skeleton.
     */
    @NonNull
    public final RecyclerView listRv;

    @NonNull
    public final FrameLayout listSkeleton;

    @NonNull
    public final RelativeLayout playedContainer;

    /**
     * ProgressBar read from id playedPro. Together with playedTv, it sits in the lookup order
     * right after playedContainer.
     */
    @NonNull
    public final ProgressBar playedPro;

    @NonNull
    public final TextView playedTv;

    @NonNull
    public final ImageView squareIv;

    @NonNull
    public final HorizontalScrollView tagContainer;

    @NonNull
    public final LinearLayout tagList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Looked up by the id toolbar_container, one of the few underscored ids in this layout. The
     * rest are mostly camel case.
     */
    @NonNull
    public final ConstraintLayout toolbarContainer;

    @NonNull
    public final TextView toolbarFollowTv;

    @NonNull
    public final LinearLayout toolbarUserContainer;

    @NonNull
    public final AvatarBorderView toolbarUserIcon;

    @NonNull
    public final TextView toolbarUserName;

    /**
     * The last field both in declaration order and in lookup order, so a missing videoItem is
     * reported only after all other ids are found.
     */
    @NonNull
    public final GameCollectionDetailVideoItemBinding videoItem;

    /**
     * Takes the twenty-four views and nested bindings in the same order bind finds them.
     * Reordering parameters here requires matching the call at the end of bind, since several
     * share a type.
     */
    public FragmentGameCollectionDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull ImageView backIv,
            @NonNull View bottomShadowView, @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull LinearLayout contentContainer,
            @NonNull View divider, @NonNull PieceArticleDetailCommentFilterBinding fixedTopFilterView,
            @NonNull GameCollectionDetailImageItemBinding imageItem,
            @NonNull PieceArticleInputContainerBinding inputContainer,
            @NonNull RecyclerView listRv, @NonNull FrameLayout listSkeleton,
            @NonNull RelativeLayout playedContainer, @NonNull ProgressBar playedPro,
            @NonNull TextView playedTv, @NonNull ImageView squareIv,
            @NonNull HorizontalScrollView tagContainer, @NonNull LinearLayout tagList,
            @NonNull Toolbar toolbar, @NonNull ConstraintLayout toolbarContainer,
            @NonNull TextView toolbarFollowTv, @NonNull LinearLayout toolbarUserContainer,
            @NonNull AvatarBorderView toolbarUserIcon, @NonNull TextView toolbarUserName,
            @NonNull GameCollectionDetailVideoItemBinding videoItem) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.backIv = backIv;
        this.bottomShadowView = bottomShadowView;
        this.collapsingToolbar = collapsingToolbar;
        this.contentContainer = contentContainer;
        this.divider = divider;
        this.fixedTopFilterView = fixedTopFilterView;
        this.imageItem = imageItem;
        this.inputContainer = inputContainer;
        this.listRv = listRv;
        this.listSkeleton = listSkeleton;
        this.playedContainer = playedContainer;
        this.playedPro = playedPro;
        this.playedTv = playedTv;
        this.squareIv = squareIv;
        this.tagContainer = tagContainer;
        this.tagList = tagList;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
        this.toolbarFollowTv = toolbarFollowTv;
        this.toolbarUserContainer = toolbarUserContainer;
        this.toolbarUserIcon = toolbarUserIcon;
        this.toolbarUserName = toolbarUserName;
        this.videoItem = videoItem;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view bind cast to RelativeLayout at the end of its walk.
        return rootView;
    }

    @NonNull
    public static FragmentGameCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with a null parent and no attaching, so the
        // root carries no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as this layout's own top view. bind must receive
        // that view, not the parent.
        View root = inflater.inflate(R.layout.fragment_game_collection_detail, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs each lookup with findChildViewById under rootView and casts the result. It stops at the
     * first null, so at most one missing id is ever reported per call.
     */
    @NonNull
    public static FragmentGameCollectionDetailBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view.
        int id;
        missingId: {
            id = R.id.appbar;
            // Every typed lookup casts without a class check. A view under the right id but of a
            // different class throws ClassCastException instead of reaching the missing-id report.
            AppBarLayout appbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.backIv;
            ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.bottomShadowView;
            // Not cast, since the field type is View. Only presence is checked.
            View bottomShadowView = ViewBindings.findChildViewById(rootView, id);
            if (bottomShadowView == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.contentContainer;
            LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.fixedTopFilterView;
            View fixedTopFilterView = ViewBindings.findChildViewById(rootView, id);
            if (fixedTopFilterView == null) {
                break missingId;
            }
            // Nested bind runs right after its include is found. So inner lookups of this include
            // happen before imageItem and the remaining ids are searched.
            PieceArticleDetailCommentFilterBinding binding_fixedTopFilterView = PieceArticleDetailCommentFilterBinding.bind(fixedTopFilterView);

            id = R.id.imageItem;
            View imageItem = ViewBindings.findChildViewById(rootView, id);
            if (imageItem == null) {
                break missingId;
            }
            GameCollectionDetailImageItemBinding binding_imageItem = GameCollectionDetailImageItemBinding.bind(imageItem);

            id = R.id.input_container;
            // The id is input_container, while the field and the local variable are named
            // inputContainer.
            View inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }
            // The nested binding is created on the found include view. It does not search the
            // whole layout.
            PieceArticleInputContainerBinding binding_inputContainer = PieceArticleInputContainerBinding.bind(inputContainer);

            id = R.id.list_rv;
            RecyclerView listRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listRv == null) {
                break missingId;
            }

            id = R.id.list_skeleton;
            FrameLayout listSkeleton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (listSkeleton == null) {
                break missingId;
            }

            id = R.id.playedContainer;
            // The played container, bar and text are looked up as separate ids under the same
            // root, not through the container field.
            RelativeLayout playedContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (playedContainer == null) {
                break missingId;
            }

            id = R.id.playedPro;
            ProgressBar playedPro = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (playedPro == null) {
                break missingId;
            }

            id = R.id.playedTv;
            TextView playedTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (playedTv == null) {
                break missingId;
            }

            id = R.id.squareIv;
            ImageView squareIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (squareIv == null) {
                break missingId;
            }

            id = R.id.tagContainer;
            // tagContainer and tagList are both searched from rootView, even if one sits inside
            // the other in the layout.
            HorizontalScrollView tagContainer = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }

            id = R.id.tagList;
            LinearLayout tagList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tagList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_container;
            // A lookup that returns null here means toolbar_container is absent, even when every
            // earlier id was present.
            ConstraintLayout toolbarContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }

            id = R.id.toolbarFollowTv;
            TextView toolbarFollowTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarFollowTv == null) {
                break missingId;
            }

            id = R.id.toolbarUserContainer;
            LinearLayout toolbarUserContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbarUserContainer == null) {
                break missingId;
            }

            id = R.id.toolbarUserIcon;
            AvatarBorderView toolbarUserIcon = (AvatarBorderView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarUserIcon == null) {
                break missingId;
            }

            id = R.id.toolbarUserName;
            TextView toolbarUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (toolbarUserName == null) {
                break missingId;
            }

            id = R.id.videoItem;
            View videoItem = ViewBindings.findChildViewById(rootView, id);
            if (videoItem == null) {
                break missingId;
            }
            // The fourth and last nested binding, created only after every other id has already
            // been found.
            GameCollectionDetailVideoItemBinding binding_videoItem = GameCollectionDetailVideoItemBinding.bind(videoItem);

            // Passes the nested bindings, not the raw include views, into the constructor. The
            // root is cast to RelativeLayout only now, after all twenty-four lookups succeed.
            return new FragmentGameCollectionDetailBinding((RelativeLayout) rootView, appbar,
                    backIv, bottomShadowView, collapsingToolbar, contentContainer, divider, binding_fixedTopFilterView,
                    binding_imageItem, binding_inputContainer, listRv, listSkeleton,
                    playedContainer, playedPro, playedTv, squareIv, tagContainer, tagList, toolbar,
                    toolbarContainer, toolbarFollowTv, toolbarUserContainer, toolbarUserIcon,
                    toolbarUserName, binding_videoItem);
        }
        // For example, if everything up to tagList is present but toolbar is missing, id holds
        // R.id.toolbar here, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
