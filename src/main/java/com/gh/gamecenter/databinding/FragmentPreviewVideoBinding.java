/*
 * Binds the views of the fragment_preview_video layout into one holder of final fields. inflate
 * builds the tree from that layout and hands its root to bind. bind looks up seven children by ID
 * in a fixed order and either returns an instance with every field set or throws naming the first
 * ID it could not find. No included layouts are involved, so every field is a view.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.StatusBarView;
import com.gh.gamecenter.qa.editor.PreviewVideoView;

public final class FragmentPreviewVideoBinding implements ViewBinding {
    /**
     * Root of the tree, typed as ConstraintLayout because bind casts the view it is given to that
     * type; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final TextView changeCoverTv;

    @NonNull
    public final TextView confirmTv;

    /**
     * Filled from the lookup of the numTv ID, which bind holds in a local named tvNumber before
     * passing it on.
     */
    @NonNull
    public final TextView numTv;

    @NonNull
    public final StatusBarView statusBar;

    @NonNull
    public final RecyclerView videoSelectorRv;

    /**
     * The generic lookup result is cast to PreviewVideoView on assignment in bind, so a different
     * class under this ID throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final PreviewVideoView videoView;

    /**
     * Stores references as given with no checks. confirmTv, changeCoverTv and numTv share the
     * TextView type, so only their parameter order keeps them apart.
     */
    public FragmentPreviewVideoBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView backBtn,
                                       @NonNull TextView changeCoverTv,
                                       @NonNull TextView confirmTv,
                                       @NonNull TextView numTv,
                                       @NonNull StatusBarView statusBar,
                                       @NonNull RecyclerView videoSelectorRv,
                                       @NonNull PreviewVideoView videoView) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.changeCoverTv = changeCoverTv;
        this.confirmTv = confirmTv;
        this.numTv = numTv;
        this.statusBar = statusBar;
        this.videoSelectorRv = videoSelectorRv;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Passing false keeps the inflater from attaching while parent still supplies layout
        // params; the addView below attaches instead and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_preview_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreviewVideoBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each null lookup breaks out with id holding the ID just tried. For
        // example, if backBtn and changeCoverTv exist but confirmTv does not, the message names
        // confirmTv and later IDs are never searched.
        missingId: {
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) { break missingId; }
            id = R.id.changeCoverTv;
            TextView changeCoverTv = ViewBindings.findChildViewById(rootView, id);
            if (changeCoverTv == null) { break missingId; }
            id = R.id.confirmTv;
            TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmTv == null) { break missingId; }
            id = R.id.numTv;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) { break missingId; }
            id = R.id.statusBar;
            StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) { break missingId; }
            id = R.id.videoSelectorRv;
            RecyclerView videoSelectorRv = ViewBindings.findChildViewById(rootView, id);
            if (videoSelectorRv == null) { break missingId; }
            id = R.id.videoView;
            PreviewVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) { break missingId; }
            // Throws ClassCastException if the layout root is not a ConstraintLayout; this happens
            // only after all seven lookups have succeeded.
            return new FragmentPreviewVideoBinding((ConstraintLayout) rootView, backBtn,
                    changeCoverTv, confirmTv, tvNumber, statusBar, videoSelectorRv, videoView);
        }
        // Converts the int ID into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
