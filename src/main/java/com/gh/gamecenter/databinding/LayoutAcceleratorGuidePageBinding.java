/*
 * Binds the kc-style guide page from layout_accelerator_guide_page: a FrameLayout root holding a
 * ConstraintLayout, a background image and two plain views. Both inflate overloads build the
 * layout and pass its root to bind. bind finds all four children by id, in order, before
 * constructing the binding, and throws naming the first id it cannot find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAcceleratorGuidePageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Found under id cl_container. Unlike some bindings, this is a real child view and not the
     * root.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView background;

    /**
     * Found under id v_i_know and kept as a plain View, so any widget type under that id is
     * accepted without a cast.
     */
    @NonNull
    public final View iKnowView;

    /**
     * Found under id v_speed. It is also a plain View, so no cast can fail for it.
     */
    @NonNull
    public final View vSpeed;

    public LayoutAcceleratorGuidePageBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout container,
            @NonNull ImageView background, @NonNull View iKnowView, @NonNull View vSpeed) {
        this.rootView = rootView;
        this.container = container;
        this.background = background;
        this.iKnowView = iKnowView;
        this.vSpeed = vSpeed;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAcceleratorGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAcceleratorGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_accelerator_guide_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAcceleratorGuidePageBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup stores its id and leaves this block. Lookups run in declaration
        // order, so if cl_container and v_speed are both missing, the error names cl_container.
        missingId: {
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_container);
            if (container == null) {
                id = R.id.cl_container;
                break missingId;
            }

            ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_background);
            if (background == null) {
                id = R.id.iv_background;
                break missingId;
            }

            View iKnowView = ViewBindings.findChildViewById(rootView, R.id.v_i_know);
            if (iKnowView == null) {
                id = R.id.v_i_know;
                break missingId;
            }

            View vSpeed = ViewBindings.findChildViewById(rootView, R.id.v_speed);
            if (vSpeed == null) {
                id = R.id.v_speed;
                break missingId;
            }

            // The root is cast to FrameLayout, so the layout's top element must be a FrameLayout
            // or a subclass.
            return new LayoutAcceleratorGuidePageBinding((FrameLayout) rootView, container, background, iKnowView,
                    vSpeed);
        }
        // Reached only through a break. The resource name of the missing id forms the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
