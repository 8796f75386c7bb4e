/*
 * Binds the view_simple_toggle layout. inflate builds the view tree and passes it to bind, which
 * finds the hint TextView, the LottieAnimationView and the CheckableImageView switch by id. It
 * stores them, with the ConstraintLayout root, in final fields. A binding is only returned when
 * every child is present, so callers can use all fields without null checks.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.fenvifen.view.CheckableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSimpleToggleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView hintTv;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final CheckableImageView switchIv;

    public ViewSimpleToggleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hintTv,
            @NonNull LottieAnimationView lottieView, @NonNull CheckableImageView switchIv) {
        this.rootView = rootView;
        this.hintTv = hintTv;
        this.lottieView = lottieView;
        this.switchIv = switchIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSimpleToggleBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent-derived layout params; the caller must attach it
        // itself if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSimpleToggleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached here, so the returned view is its root rather than parent,
        // and parent only supplies layout params. A true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_simple_toggle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSimpleToggleBinding bind(@NonNull View rootView) {
        // On leaving the block, id holds the id of the first view that was not found.
        int id;
        // Checks run hintTv, lottieView, then switchIv. A missing lottieView ends the block before
        // switchIv is searched, so only the first absent id is reported.
        missingId: {
            id = R.id.hintTv;
            TextView hintTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintTv == null) {
                break missingId;
            }

            id = R.id.lottieView;
            LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.switchIv;
            CheckableImageView switchIv = (CheckableImageView) ViewBindings.findChildViewById(rootView, id);
            if (switchIv == null) {
                break missingId;
            }

            return new ViewSimpleToggleBinding((ConstraintLayout) rootView, hintTv, lottieView,
                    switchIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
