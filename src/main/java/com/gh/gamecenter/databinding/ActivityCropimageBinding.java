/*
 * Binds the activity_cropimage layout: a MaterializedRelativeLayout root with four required
 * children. These are a CropImageCustom, a CoordinatorLayout and two TextViews with IDs tv_cancel
 * and tv_submit. inflate creates the view tree and forwards its root to bind, which checks the
 * children in a fixed order. The binding is built only when all four are present; otherwise a
 * NullPointerException names the first absent ID.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.CropImageCustom;
import com.gh.gamecenter.common.view.MaterializedRelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCropimageBinding implements ViewBinding {
    @NonNull
    public final MaterializedRelativeLayout rootView;
    @NonNull
    public final CropImageCustom cropimageCustom;
    /**
     * Bound like the other children: bind throws if no CoordinatorLayout with ID
     * do_not_delete_this_empty_layout exists, so removing it from the layout makes every bind call
     * fail.
     */
    @NonNull
    public final CoordinatorLayout doNotDeleteThisEmptyLayout;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSubmit;

    /**
     * The two TextView parameters are positional, so textView becomes tvCancel and textView2
     * tvSubmit; swapping them in the call from bind would compile and silently exchange the
     * fields.
     */
    public ActivityCropimageBinding(@NonNull MaterializedRelativeLayout materializedRelativeLayout,
            @NonNull CropImageCustom cropImageCustom, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = materializedRelativeLayout;
        this.cropimageCustom = cropImageCustom;
        this.doNotDeleteThisEmptyLayout = coordinatorLayout;
        this.tvCancel = textView;
        this.tvSubmit = textView2;
    }

    @Override
    @NonNull
    public MaterializedRelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCropimageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCropimageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the inflated root, not the parent, reaches bind; viewGroup
        // must be non-null when z is true because it is then attached here.
        View view = layoutInflater.inflate(R.layout.activity_cropimage, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityCropimageBinding bind(@NonNull View view) {
        // Checks run cropimage_custom, do_not_delete_this_empty_layout, tv_cancel, then tv_submit.
        // If only tv_cancel is missing, i holds R.id.tv_cancel when the chain falls through, and
        // tv_submit is never looked up.
        int i = R.id.cropimage_custom;
        CropImageCustom cropImageCustom = (CropImageCustom) ViewBindings.findChildViewById(view, R.id.cropimage_custom);
        if (cropImageCustom != null) {
            i = R.id.do_not_delete_this_empty_layout;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.do_not_delete_this_empty_layout);
            if (coordinatorLayout != null) {
                i = R.id.tv_cancel;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
                if (textView != null) {
                    i = R.id.tv_submit;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_submit);
                    if (textView2 != null) {
                        // The root is cast unchecked to MaterializedRelativeLayout, so a different
                        // root type fails with ClassCastException.
                        return new ActivityCropimageBinding((MaterializedRelativeLayout) view, cropImageCustom,
                                coordinatorLayout, textView, textView2);
                    }
                }
            }
        }
        // Turns the tracked ID into its package:id/entry resource name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
