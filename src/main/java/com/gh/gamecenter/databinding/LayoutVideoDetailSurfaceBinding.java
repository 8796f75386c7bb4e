/*
 * Creates and holds typed references to the views of the video detail surface layout, whose root
 * is a LikeView, plus two nested bindings for layouts included inside it. The static bind method
 * walks an already inflated tree and looks up each required child by resource ID in a fixed order.
 * The first lookup that returns null stops the walk and raises a NullPointerException naming that
 * ID. The inflate methods build the hierarchy from the layout resource, optionally attach it to a
 * parent, and then call bind, so every path to an instance goes through the same checks. Once
 * built, an instance only exposes its final fields; it keeps no other state and has no methods
 * that change anything.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.LikeView;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.feature.view.GameIconView;

public final class LayoutVideoDetailSurfaceBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. The bind method passes the same cast root
     * object as the likeView argument, so rootView and likeView refer to one object.
     */
    @NonNull
    public final LikeView rootView;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final ImageView attentionIv;

    @NonNull
    public final LottieAnimationView attentionLottie;

    /**
     * A plain ProgressBar, a different widget and type from the SeekBar in progress further down.
     * Code that expects user dragging or seek listeners has to use the progress field.
     */
    @NonNull
    public final ProgressBar bottomProgressbar;

    @NonNull
    public final ImageView censorIv;

    @NonNull
    public final RelativeLayout censoringContainer;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final LinearLayout commentContainer;

    @NonNull
    public final TextView commentCountTv;

    /**
     * A ConstraintLayout despite the field name, so code that sets layout params on its children
     * must use ConstraintLayout.LayoutParams.
     */
    @NonNull
    public final ConstraintLayout containerRl;

    /**
     * Both current and total are TextViews found by their own IDs. This class sets no text on
     * them; callers fill them.
     */
    @NonNull
    public final TextView current;

    @NonNull
    public final DownloadButton downloadBtn;

    @NonNull
    public final ConstraintLayout downloadBtnContainer;

    @NonNull
    public final LottieAnimationView downloadTipsLottie;

    @NonNull
    public final TextView errorBtn;

    @NonNull
    public final LinearLayout errorContainer;

    @NonNull
    public final ImageView fullscreen;

    @NonNull
    public final RelativeLayout gameContainer;

    @NonNull
    public final GameIconView gameIconView;

    /**
     * A LinearLayout, not a TextView, so text methods are not available on it. The separate
     * gameNameTv field holds the TextView.
     */
    @NonNull
    public final LinearLayout gameName;

    @NonNull
    public final LinearLayout gameNameLl;

    @NonNull
    public final TextView gameNameTv;

    @NonNull
    public final TextView ipRegionTv;

    @NonNull
    public final LinearLayout layoutBottom;

    /**
     * A nested binding built in bind from the view with ID layout_video_detail_base. Views inside
     * that included layout are reached through this object, not through fields of this class.
     */
    @NonNull
    public final LayoutVideoDetailBaseBinding layoutVideoDetailBase;

    @NonNull
    public final LinearLayout likeContainer;

    @NonNull
    public final TextView likeCountTv;

    @NonNull
    public final ImageView likeIv;

    /**
     * Not found by ID. The bind method fills it by casting the root view, so it is the same object
     * as rootView.
     */
    @NonNull
    public final LikeView likeView;

    @NonNull
    public final TextView multiVersionDownloadTv;

    /**
     * Typed as plain View, so only View methods are available without a cast. The same holds for
     * retryClickArea.
     */
    @NonNull
    public final View placeholderView;

    /**
     * The SeekBar found under the ID progress. Compare bottomProgressbar, which is a separate
     * non-seekable ProgressBar.
     */
    @NonNull
    public final SeekBar progress;

    @NonNull
    public final SimpleDraweeView sdvUserBadge;

    @NonNull
    public final LinearLayout shareContainer;

    @NonNull
    public final TextView shareCountTv;

    @NonNull
    public final ImageView shareIv;

    @NonNull
    public final TextView total;

    @NonNull
    public final TextView tvBadgeName;

    @NonNull
    public final RelativeLayout userContainer;

    @NonNull
    public final SimpleDraweeView userIconBorderIv;

    @NonNull
    public final SimpleDraweeView userIconIv;

    /**
     * A ConstraintLayout despite the field name.
     */
    @NonNull
    public final ConstraintLayout userNameLl;

    @NonNull
    public final TextView usernameTv;

    @NonNull
    public final RelativeLayout videoInfoLl;

    @NonNull
    public final TextView videoTitleTv;

    @NonNull
    public final ImageView volume;

    @NonNull
    public final RelativeLayout watchedContainer;

    @NonNull
    public final TextView watchedTv;

    @NonNull
    public final TextView copyrightTv;

    @NonNull
    public final LinearLayout gameTitleContainer;

    @NonNull
    public final LinearLayout recommendTipsLayout;

    @NonNull
    public final View retryClickArea;

    @NonNull
    public final TextView uploadProtocolTv;

    /**
     * A nested binding built in bind from the view with ID titleContainerLayout. Its children are
     * reached through this object.
     */
    @NonNull
    public final LayoutVideoDetailTitleContainerBinding titleContainerLayout;

    public LayoutVideoDetailSurfaceBinding(@NonNull LikeView rootView, @NonNull LinearLayout actionLayout,
            @NonNull ImageView attentionIv, @NonNull LottieAnimationView attentionLottie,
            @NonNull ProgressBar bottomProgressbar, @NonNull ImageView censorIv,
            @NonNull RelativeLayout censoringContainer, @NonNull ImageView closeIv,
            @NonNull LinearLayout commentContainer, @NonNull TextView commentCountTv,
            @NonNull ConstraintLayout containerRl, @NonNull TextView current,
            @NonNull DownloadButton downloadBtn, @NonNull ConstraintLayout downloadBtnContainer,
            @NonNull LottieAnimationView downloadTipsLottie, @NonNull TextView errorBtn,
            @NonNull LinearLayout errorContainer, @NonNull ImageView fullscreen,
            @NonNull RelativeLayout gameContainer, @NonNull GameIconView gameIconView,
            @NonNull LinearLayout gameName, @NonNull LinearLayout gameNameLl, @NonNull TextView gameNameTv,
            @NonNull TextView ipRegionTv, @NonNull LinearLayout layoutBottom,
            @NonNull LayoutVideoDetailBaseBinding layoutVideoDetailBase, @NonNull LinearLayout likeContainer,
            @NonNull TextView likeCountTv, @NonNull ImageView likeIv, @NonNull LikeView likeView,
            @NonNull TextView multiVersionDownloadTv, @NonNull View placeholderView, @NonNull SeekBar progress,
            @NonNull SimpleDraweeView sdvUserBadge, @NonNull LinearLayout shareContainer,
            @NonNull TextView shareCountTv, @NonNull ImageView shareIv, @NonNull TextView total,
            @NonNull TextView tvBadgeName, @NonNull RelativeLayout userContainer,
            @NonNull SimpleDraweeView userIconBorderIv, @NonNull SimpleDraweeView userIconIv,
            @NonNull ConstraintLayout userNameLl, @NonNull TextView usernameTv,
            @NonNull RelativeLayout videoInfoLl, @NonNull TextView videoTitleTv, @NonNull ImageView volume,
            @NonNull RelativeLayout watchedContainer, @NonNull TextView watchedTv, @NonNull TextView copyrightTv, @NonNull LinearLayout gameTitleContainer, @NonNull LinearLayout recommendTipsLayout, @NonNull View retryClickArea, @NonNull TextView uploadProtocolTv,
            @NonNull LayoutVideoDetailTitleContainerBinding titleContainerLayout) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.attentionIv = attentionIv;
        this.attentionLottie = attentionLottie;
        this.bottomProgressbar = bottomProgressbar;
        this.censorIv = censorIv;
        this.censoringContainer = censoringContainer;
        this.closeIv = closeIv;
        this.commentContainer = commentContainer;
        this.commentCountTv = commentCountTv;
        this.containerRl = containerRl;
        this.current = current;
        this.downloadBtn = downloadBtn;
        this.downloadBtnContainer = downloadBtnContainer;
        this.downloadTipsLottie = downloadTipsLottie;
        this.errorBtn = errorBtn;
        this.errorContainer = errorContainer;
        this.fullscreen = fullscreen;
        this.gameContainer = gameContainer;
        this.gameIconView = gameIconView;
        this.gameName = gameName;
        this.gameNameLl = gameNameLl;
        this.gameNameTv = gameNameTv;
        this.ipRegionTv = ipRegionTv;
        this.layoutBottom = layoutBottom;
        this.layoutVideoDetailBase = layoutVideoDetailBase;
        this.likeContainer = likeContainer;
        this.likeCountTv = likeCountTv;
        this.likeIv = likeIv;
        this.likeView = likeView;
        this.multiVersionDownloadTv = multiVersionDownloadTv;
        this.placeholderView = placeholderView;
        this.progress = progress;
        this.sdvUserBadge = sdvUserBadge;
        this.shareContainer = shareContainer;
        this.shareCountTv = shareCountTv;
        this.shareIv = shareIv;
        this.total = total;
        this.tvBadgeName = tvBadgeName;
        this.userContainer = userContainer;
        this.userIconBorderIv = userIconBorderIv;
        this.userIconIv = userIconIv;
        this.userNameLl = userNameLl;
        this.usernameTv = usernameTv;
        this.videoInfoLl = videoInfoLl;
        this.videoTitleTv = videoTitleTv;
        this.volume = volume;
        this.watchedContainer = watchedContainer;
        this.watchedTv = watchedTv;
        this.copyrightTv = copyrightTv;
        this.gameTitleContainer = gameTitleContainer;
        this.recommendTipsLayout = recommendTipsLayout;
        this.retryClickArea = retryClickArea;
        this.uploadProtocolTv = uploadProtocolTv;
        this.titleContainerLayout = titleContainerLayout;
    }

    /**
     * Satisfies ViewBinding by returning the stored root. This is the view a caller places in a
     * window or parent, typed as LikeView rather than plain View.
     */
    @Override
    @NonNull
    public LikeView getRoot() {
        return rootView;
    }

    /**
     * Performs the required lookups one after another, top to bottom. The first lookup that
     * returns null breaks out of the labelled block, so the views after it are never looked up,
     * and the method throws. If every lookup succeeds, the constructor receives all the views and
     * the two nested bindings.
     */
    @NonNull
    public static LayoutVideoDetailSurfaceBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the ID of the
        // lookup that failed. The message built after the block needs that ID.
        int id;
        // A labelled block used as a single failure exit. The only normal exit is the return at
        // its end, so any code reached after the block means a required view was missing.
        missingId: {
            id = R.id.actionLayout;
            // ViewBindings.findChildViewById searches below rootView and returns null when nothing
            // with that ID is found. Here a null result means the layout lacks a required view.
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.attentionIv;
            ImageView attentionIv = ViewBindings.findChildViewById(rootView, id);
            if (attentionIv == null) {
                break missingId;
            }

            id = R.id.attentionLottie;
            LottieAnimationView attentionLottie = ViewBindings.findChildViewById(rootView, id);
            if (attentionLottie == null) {
                break missingId;
            }

            // The resource ID is snake_case (bottom_progressbar) while the field is camelCase.
            // Searching the layout XML for the field name will not find the view; search for the
            // ID instead.
            id = R.id.bottom_progressbar;
            ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (bottomProgressbar == null) {
                break missingId;
            }

            id = R.id.censorIv;
            ImageView censorIv = ViewBindings.findChildViewById(rootView, id);
            if (censorIv == null) {
                break missingId;
            }

            id = R.id.censoringContainer;
            RelativeLayout censoringContainer = ViewBindings.findChildViewById(rootView, id);
            if (censoringContainer == null) {
                break missingId;
            }

            id = R.id.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.commentContainer;
            LinearLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
            if (commentContainer == null) {
                break missingId;
            }

            id = R.id.commentCountTv;
            TextView commentCountTv = ViewBindings.findChildViewById(rootView, id);
            if (commentCountTv == null) {
                break missingId;
            }

            id = R.id.containerRl;
            ConstraintLayout containerRl = ViewBindings.findChildViewById(rootView, id);
            if (containerRl == null) {
                break missingId;
            }

            id = R.id.current;
            TextView current = ViewBindings.findChildViewById(rootView, id);
            if (current == null) {
                break missingId;
            }

            // The ID download_btn differs in form from the field name downloadBtn.
            id = R.id.download_btn;
            DownloadButton downloadBtn = ViewBindings.findChildViewById(rootView, id);
            if (downloadBtn == null) {
                break missingId;
            }

            id = R.id.downloadBtnContainer;
            ConstraintLayout downloadBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (downloadBtnContainer == null) {
                break missingId;
            }

            id = R.id.downloadTipsLottie;
            LottieAnimationView downloadTipsLottie = ViewBindings.findChildViewById(rootView, id);
            if (downloadTipsLottie == null) {
                break missingId;
            }

            id = R.id.errorBtn;
            TextView errorBtn = ViewBindings.findChildViewById(rootView, id);
            if (errorBtn == null) {
                break missingId;
            }

            id = R.id.errorContainer;
            LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
            if (errorContainer == null) {
                break missingId;
            }

            id = R.id.fullscreen;
            ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
            if (fullscreen == null) {
                break missingId;
            }

            id = R.id.gameContainer;
            RelativeLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
            if (gameContainer == null) {
                break missingId;
            }

            id = R.id.gameIconView;
            GameIconView gameIconView = ViewBindings.findChildViewById(rootView, id);
            if (gameIconView == null) {
                break missingId;
            }

            id = R.id.gameName;
            LinearLayout gameName = ViewBindings.findChildViewById(rootView, id);
            if (gameName == null) {
                break missingId;
            }

            id = R.id.gameNameLl;
            LinearLayout gameNameLl = ViewBindings.findChildViewById(rootView, id);
            if (gameNameLl == null) {
                break missingId;
            }

            id = R.id.gameNameTv;
            TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
            if (gameNameTv == null) {
                break missingId;
            }

            id = R.id.ipRegionTv;
            TextView ipRegionTv = ViewBindings.findChildViewById(rootView, id);
            if (ipRegionTv == null) {
                break missingId;
            }

            // The ID layout_bottom maps to the field layoutBottom.
            id = R.id.layout_bottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            // The included layout's root is looked up as a plain View, because its inner views are
            // bound by its own binding class rather than here.
            id = R.id.layout_video_detail_base;
            View layoutVideoDetailBase = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoDetailBase == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind never receives null. It
            // runs before the lookups below, so it completes first even if a later lookup here
            // fails.
            LayoutVideoDetailBaseBinding binding_layoutVideoDetailBase = LayoutVideoDetailBaseBinding.bind(layoutVideoDetailBase);

            id = R.id.likeContainer;
            LinearLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
            if (likeContainer == null) {
                break missingId;
            }

            id = R.id.likeCountTv;
            TextView likeCountTv = ViewBindings.findChildViewById(rootView, id);
            if (likeCountTv == null) {
                break missingId;
            }

            id = R.id.likeIv;
            ImageView likeIv = ViewBindings.findChildViewById(rootView, id);
            if (likeIv == null) {
                break missingId;
            }

            // No ID lookup. The root itself is cast. If the root is not a LikeView, this throws
            // ClassCastException rather than the missing-ID NullPointerException.
            LikeView likeView = (LikeView) rootView;

            id = R.id.multiVersionDownloadTv;
            TextView multiVersionDownloadTv = ViewBindings.findChildViewById(rootView, id);
            if (multiVersionDownloadTv == null) {
                break missingId;
            }

            id = R.id.placeholderView;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            id = R.id.progress;
            SeekBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The ID sdv_user_badge maps to the field sdvUserBadge, and tv_badge_name further down
            // maps to tvBadgeName.
            id = R.id.sdv_user_badge;
            SimpleDraweeView sdvUserBadge = ViewBindings.findChildViewById(rootView, id);
            if (sdvUserBadge == null) {
                break missingId;
            }

            id = R.id.shareContainer;
            LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
            if (shareContainer == null) {
                break missingId;
            }

            id = R.id.shareCountTv;
            TextView shareCountTv = ViewBindings.findChildViewById(rootView, id);
            if (shareCountTv == null) {
                break missingId;
            }

            id = R.id.shareIv;
            ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
            if (shareIv == null) {
                break missingId;
            }

            id = R.id.total;
            TextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.tv_badge_name;
            TextView tvBadgeName = ViewBindings.findChildViewById(rootView, id);
            if (tvBadgeName == null) {
                break missingId;
            }

            id = R.id.userContainer;
            RelativeLayout userContainer = ViewBindings.findChildViewById(rootView, id);
            if (userContainer == null) {
                break missingId;
            }

            id = R.id.userIconBorderIv;
            SimpleDraweeView userIconBorderIv = ViewBindings.findChildViewById(rootView, id);
            if (userIconBorderIv == null) {
                break missingId;
            }

            id = R.id.userIconIv;
            SimpleDraweeView userIconIv = ViewBindings.findChildViewById(rootView, id);
            if (userIconIv == null) {
                break missingId;
            }

            id = R.id.userNameLl;
            ConstraintLayout userNameLl = ViewBindings.findChildViewById(rootView, id);
            if (userNameLl == null) {
                break missingId;
            }

            id = R.id.usernameTv;
            TextView usernameTv = ViewBindings.findChildViewById(rootView, id);
            if (usernameTv == null) {
                break missingId;
            }

            id = R.id.videoInfoLl;
            RelativeLayout videoInfoLl = ViewBindings.findChildViewById(rootView, id);
            if (videoInfoLl == null) {
                break missingId;
            }

            id = R.id.videoTitleTv;
            TextView videoTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (videoTitleTv == null) {
                break missingId;
            }

            id = R.id.volume;
            ImageView volume = ViewBindings.findChildViewById(rootView, id);
            if (volume == null) {
                break missingId;
            }

            id = R.id.watchedContainer;
            RelativeLayout watchedContainer = ViewBindings.findChildViewById(rootView, id);
            if (watchedContainer == null) {
                break missingId;
            }

            id = R.id.watchedTv;
            TextView watchedTv = ViewBindings.findChildViewById(rootView, id);
            if (watchedTv == null) {
                break missingId;
            }

            // The lookups from here to the end, including the second nested binding, follow the
            // same find, check and break pattern. Any required view added to the layout needs a
            // step like this, a constructor parameter and a field.
            id = R.id.copyrightTv;
            TextView copyrightTv = ViewBindings.findChildViewById(rootView, id);
            if (copyrightTv == null) {
              break missingId;
            }

            id = R.id.gameTitleContainer;
            LinearLayout gameTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (gameTitleContainer == null) {
              break missingId;
            }

            id = R.id.recommendTipsLayout;
            LinearLayout recommendTipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (recommendTipsLayout == null) {
              break missingId;
            }

            id = R.id.retryClickArea;
            View retryClickArea = ViewBindings.findChildViewById(rootView, id);
            if (retryClickArea == null) {
              break missingId;
            }

            id = R.id.uploadProtocolTv;
            TextView uploadProtocolTv = ViewBindings.findChildViewById(rootView, id);
            if (uploadProtocolTv == null) {
              break missingId;
            }

            // Looked up as a plain View and passed to the nested binding below, like
            // layout_video_detail_base above.
            id = R.id.titleContainerLayout;
            View titleContainerLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleContainerLayout == null) {
              break missingId;
            }
            // Runs only after the null check above, so the nested bind never receives null.
            LayoutVideoDetailTitleContainerBinding binding_titleContainerLayout = LayoutVideoDetailTitleContainerBinding.bind(titleContainerLayout);

            // Reached only when every lookup above succeeded. The arguments must follow the
            // constructor's parameter order exactly. The root is cast again here for rootView, and
            // likeView is that same cast object.
            return new LayoutVideoDetailSurfaceBinding((LikeView) rootView, actionLayout, attentionIv,
                    attentionLottie, bottomProgressbar, censorIv, censoringContainer, closeIv,
                    commentContainer, commentCountTv, containerRl, current, downloadBtn,
                    downloadBtnContainer, downloadTipsLottie, errorBtn, errorContainer, fullscreen,
                    gameContainer, gameIconView, gameName, gameNameLl, gameNameTv, ipRegionTv,
                    layoutBottom, binding_layoutVideoDetailBase, likeContainer, likeCountTv, likeIv,
                    likeView, multiVersionDownloadTv, placeholderView, progress, sdvUserBadge,
                    shareContainer, shareCountTv, shareIv, total, tvBadgeName, userContainer,
                    userIconBorderIv, userIconIv, userNameLl, usernameTv, videoInfoLl, videoTitleTv,
                    volume, watchedContainer, watchedTv, copyrightTv, gameTitleContainer, recommendTipsLayout, retryClickArea, uploadProtocolTv, binding_titleContainerLayout);
        }
        // Reached only through a break, when id still holds the ID whose lookup failed.
        // getResourceName turns the numeric ID into its full resource name, so the message is
        // readable. For example, if the volume lookup fails, id is R.id.volume and the message
        // ends in id/volume.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails fast at binding time instead of returning a half-filled binding. A layout variant
        // that lacks any one required view therefore makes bind throw before any field can be
        // used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Shorthand for inflating with no parent and no attachment. With a null parent, the root's
     * layout_ attributes have no parent to resolve against, so the caller should set layout params
     * when adding the root somewhere.
     */
    @NonNull
    public static LayoutVideoDetailSurfaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The precondition is that parent is non-null whenever attachToParent is true.
     */
    @NonNull
    public static LayoutVideoDetailSurfaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, whatever the caller asked for. With true,
        // LayoutInflater would return the parent instead of the layout's root, and bind needs the
        // LikeView root itself.
        View root = inflater.inflate(R.layout.layout_video_detail_surface, parent, false);
        // Attaching is done by hand after inflation. This gives the same result as attachToRoot
        // true, while root still refers to the layout's own root.
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws NullPointerException
            // before any binding is made.
            parent.addView(root);
        }
        // Shares the same lookups and failure behavior as a direct bind call, so a missing view
        // surfaces here as the same NullPointerException. If parent was given and attachToParent
        // was true, the view has already been added to the parent when that happens.
        return bind(root);
    }
}
