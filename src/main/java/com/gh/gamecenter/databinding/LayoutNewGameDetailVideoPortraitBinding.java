/*
 * Wraps the inflated video-portrait layout in one object whose final fields hold its
 * RelativeLayout root and twelve required child views. Callers either use an inflate overload,
 * which inflates the layout and hands the new root to bind, or pass an already inflated root
 * straight to bind. bind resolves the child ids one after another and casts each view to its field
 * type. Only when every lookup succeeds does it call the constructor, and the first id that comes
 * back null aborts the whole bind with an exception naming that id. After construction the object
 * holds only these references and never searches the hierarchy again.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import moe.codeest.enviews.ENDownloadView;

public final class LayoutNewGameDetailVideoPortraitBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final TextView errorBtn;

    @NonNull
    public final LinearLayout errorContainer;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final ENDownloadView loading;

    @NonNull
    public final LinearLayout loadingContainer;

    @NonNull
    public final RelativeLayout previewLayout;

    @NonNull
    public final ImageView startIv;

    @NonNull
    public final FrameLayout surfaceContainer;

    @NonNull
    public final RelativeLayout thumbLayout;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final TextView titleTv;

    /**
     * Only stores the references it is given and checks neither null nor type, so callers that
     * skip bind must supply views that already match the layout themselves.
     */
    public LayoutNewGameDetailVideoPortraitBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView backIv,
            @NonNull TextView errorBtn, @NonNull LinearLayout errorContainer, @NonNull LinearLayout layoutTop,
            @NonNull ENDownloadView loading, @NonNull LinearLayout loadingContainer,
            @NonNull RelativeLayout previewLayout, @NonNull ImageView startIv, @NonNull FrameLayout surfaceContainer,
            @NonNull RelativeLayout thumbLayout, @NonNull ImageView thumbImage, @NonNull TextView titleTv) {
        this.rootLayout = rootLayout;
        this.backIv = backIv;
        this.errorBtn = errorBtn;
        this.errorContainer = errorContainer;
        this.layoutTop = layoutTop;
        this.loading = loading;
        this.loadingContainer = loadingContainer;
        this.previewLayout = previewLayout;
        this.startIv = startIv;
        this.surfaceContainer = surfaceContainer;
        this.thumbLayout = thumbLayout;
        this.thumbImage = thumbImage;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view bind received, already typed as RelativeLayout, so callers get the
        // concrete layout class without a cast of their own.
        return rootLayout;
    }

    @NonNull
    public static LayoutNewGameDetailVideoPortraitBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        id = R.id.back;
        // findChildViewById searches the views below rootView rather than rootView itself, so the
        // root's own id can never satisfy a lookup; the cast throws ClassCastException if the view
        // carrying this id is not an ImageView.
        ImageView backIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
        // The nested checks run in a fixed order, from back through errorBtn, errorContainer and
        // so on down to title. If several views are missing, only the first one in this order is
        // reported.
        if (backIv != null) {
            id = R.id.errorBtn;
            TextView errorBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorBtn != null) {
                id = R.id.errorContainer;
                LinearLayout errorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (errorContainer != null) {
                    id = R.id.layout_top;
                    LinearLayout layoutTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layoutTop != null) {
                        id = R.id.loading;
                        // The cast requires this id to be an ENDownloadView, so a plain progress
                        // view with the same id would fail here rather than at first use.
                        ENDownloadView loading = (ENDownloadView) ViewBindings.findChildViewById(rootView, id);
                        if (loading != null) {
                            id = R.id.loadingContainer;
                            LinearLayout loadingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (loadingContainer != null) {
                                id = R.id.preview_layout;
                                RelativeLayout previewLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (previewLayout != null) {
                                    id = R.id.start;
                                    ImageView startIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (startIv != null) {
                                        id = R.id.surface_container;
                                        FrameLayout surfaceContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (surfaceContainer != null) {
                                            id = R.id.thumb;
                                            RelativeLayout thumbLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (thumbLayout != null) {
                                                id = R.id.thumbImage;
                                                ImageView thumbImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (thumbImage != null) {
                                                    id = R.id.title;
                                                    TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (titleTv != null) {
                                                        // Reached only when all twelve lookups returned
                                                        // non-null. The root cast requires the layout's
                                                        // top-level element to be a RelativeLayout, so a
                                                        // different root type fails here with
                                                        // ClassCastException instead of a missing-view
                                                        // error.
                                                        return new LayoutNewGameDetailVideoPortraitBinding((RelativeLayout) rootView,
                                                                backIv, errorBtn, errorContainer, layoutTop, loading,
                                                                loadingContainer, previewLayout, startIv, surfaceContainer,
                                                                thumbLayout, thumbImage, titleTv);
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
        // Control falls through to here only from a failed check, and id still holds that lookup's
        // id. For example, if surface_container is absent, id was last set to
        // R.id.surface_container and the message ends with its full resource name, including
        // package, type and entry.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @NonNull
    public static LayoutNewGameDetailVideoPortraitBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there is nothing to derive LayoutParams from, so the root's layout_
        // attributes in the XML are not applied until some container later adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewGameDetailVideoPortraitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than parent, and
        // bind depends on that; a non-null parent is still used to build LayoutParams for the
        // root.
        View root = inflater.inflate(R.layout.layout_new_game_detail_video_portrait, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it. The
        // view is added before bind runs, so if bind then throws, the view stays attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
