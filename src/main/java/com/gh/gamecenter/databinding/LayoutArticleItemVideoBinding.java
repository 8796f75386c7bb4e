/*
 * Binds the layout_article_item_video layout, an article video item with a RadiusCardView root. It
 * holds the player surface, the thumbnail, start, back and replay controls, a loading view,
 * progress and duration, and a completion panel with share text. Both inflate overloads pass the
 * new root to bind. bind finds fourteen children by id in a fixed order and builds the binding
 * only when every one exists; otherwise it throws naming the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.RadiusCardView;
import com.gh.gamecenter.common.view.WrapContentDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.codeest.enviews.ENDownloadView;

public final class LayoutArticleItemVideoBinding implements ViewBinding {
    @NonNull
    public final RadiusCardView rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ProgressBar bottomProgressBar;

    @NonNull
    public final ConstraintLayout completeContainer;

    /**
     * This is not a child: bind assigns the root RadiusCardView itself, so container and rootView
     * refer to the same view.
     */
    @NonNull
    public final RadiusCardView container;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final LinearLayout topLayout;

    /**
     * Found under id loading. It must be an ENDownloadView from the moe.codeest.enviews package,
     * or the cast in bind fails.
     */
    @NonNull
    public final ENDownloadView loadingView;

    @NonNull
    public final TextView pendingView;

    @NonNull
    public final TextView replayText;

    @NonNull
    public final TextView shareText;

    @NonNull
    public final ImageView startButton;

    @NonNull
    public final RelativeLayout surfaceContainer;

    /**
     * Filled from the view with id thumb, a RelativeLayout. The image inside it is thumbImage,
     * which has its own id.
     */
    @NonNull
    public final RelativeLayout thumbLayout;

    /**
     * Found under id thumbImage and typed as WrapContentDraweeView.
     */
    @NonNull
    public final WrapContentDraweeView thumbImage;

    @NonNull
    public final TextView title;

    /**
     * Assigns the views without checks. bind is the path that guarantees each one was found in the
     * layout.
     */
    public LayoutArticleItemVideoBinding(@NonNull RadiusCardView rootView, @NonNull ImageView backButton, @NonNull
            ProgressBar bottomProgressBar, @NonNull ConstraintLayout completeContainer, @NonNull RadiusCardView
            container, @NonNull TextView durationText, @NonNull LinearLayout topLayout, @NonNull ENDownloadView
            loadingView, @NonNull TextView pendingView, @NonNull TextView replayText, @NonNull TextView shareText,
            @NonNull ImageView startButton, @NonNull RelativeLayout surfaceContainer, @NonNull RelativeLayout thumbLayout,
            @NonNull WrapContentDraweeView thumbImage, @NonNull TextView title) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.bottomProgressBar = bottomProgressBar;
        this.completeContainer = completeContainer;
        this.container = container;
        this.durationText = durationText;
        this.topLayout = topLayout;
        this.loadingView = loadingView;
        this.pendingView = pendingView;
        this.replayText = replayText;
        this.shareText = shareText;
        this.startButton = startButton;
        this.surfaceContainer = surfaceContainer;
        this.thumbLayout = thumbLayout;
        this.thumbImage = thumbImage;
        this.title = title;
    }

    @NonNull
    @Override
    public RadiusCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutArticleItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutArticleItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_article_item_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutArticleItemVideoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup records its id and leaves this block on the first null. With the order
        // below, a layout missing both back and title reports back, because back is checked first.
        missingId: {
            // Casts assume the layout's view classes. A view with the right id but the wrong class
            // throws ClassCastException instead of reaching the missing-id path.
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.back);
            if (backButton == null) {
                id = R.id.back;
                break missingId;
            }

            ProgressBar bottomProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.bottom_progressbar);
            if (bottomProgressBar == null) {
                id = R.id.bottom_progressbar;
                break missingId;
            }

            ConstraintLayout completeContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.completeContainer);
            if (completeContainer == null) {
                id = R.id.completeContainer;
                break missingId;
            }

            // No lookup happens here, so this line cannot fail on a missing id. It only requires
            // the root to be a RadiusCardView.
            RadiusCardView container = (RadiusCardView) rootView;

            TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, R.id.durationTv);
            if (durationText == null) {
                id = R.id.durationTv;
                break missingId;
            }

            LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layout_top);
            if (topLayout == null) {
                id = R.id.layout_top;
                break missingId;
            }

            ENDownloadView loadingView = (ENDownloadView) ViewBindings.findChildViewById(rootView, R.id.loading);
            if (loadingView == null) {
                id = R.id.loading;
                break missingId;
            }

            TextView pendingView = (TextView) ViewBindings.findChildViewById(rootView, R.id.pendingView);
            if (pendingView == null) {
                id = R.id.pendingView;
                break missingId;
            }

            TextView replayText = (TextView) ViewBindings.findChildViewById(rootView, R.id.replayTv);
            if (replayText == null) {
                id = R.id.replayTv;
                break missingId;
            }

            TextView shareText = (TextView) ViewBindings.findChildViewById(rootView, R.id.shareTv);
            if (shareText == null) {
                id = R.id.shareTv;
                break missingId;
            }

            ImageView startButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.start);
            if (startButton == null) {
                id = R.id.start;
                break missingId;
            }

            RelativeLayout surfaceContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.surface_container);
            if (surfaceContainer == null) {
                id = R.id.surface_container;
                break missingId;
            }

            // The id thumb maps to thumbLayout, not to thumbImage. Renaming either id in the
            // layout changes which field fails.
            RelativeLayout thumbLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.thumb);
            if (thumbLayout == null) {
                id = R.id.thumb;
                break missingId;
            }

            WrapContentDraweeView thumbImage = (WrapContentDraweeView) ViewBindings.findChildViewById(rootView, R.id.thumbImage);
            if (thumbImage == null) {
                id = R.id.thumbImage;
                break missingId;
            }

            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            // Reached only after all fourteen lookups succeeded. Because container is the root,
            // rootView and container hold the same view.
            return new LayoutArticleItemVideoBinding((RadiusCardView) rootView, backButton, bottomProgressBar,
                    completeContainer, container, durationText, topLayout, loadingView, pendingView, replayText,
                    shareText, startButton, surfaceContainer, thumbLayout, thumbImage, title);
        }
        // Runs only after a break. The stored id is resolved to its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
