/*
 * Binds the personal-page item layout, a ConstraintLayout root with eleven required children, into
 * one object of final view references. The inflate overloads create the layout and delegate to
 * bind, and bind can also wrap a root that was inflated elsewhere. bind resolves the ids from
 * contentTv through titleTv in sequence and builds the object only if none is missing; otherwise
 * it throws with the name of the first missing id. switchIv and switchLottie keep their own widget
 * classes, CheckableImageView and LottieAnimationView, so callers can use those APIs without
 * casting.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.fenvifen.view.CheckableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPersonalOtherItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView newVersionTv;

    /**
     * Declared as a plain View, so a widget of any class carrying the redDot id is accepted.
     */
    @NonNull
    public final View redDot;

    @NonNull
    public final ImageView selectedIv;

    @NonNull
    public final CheckableImageView switchIv;

    @NonNull
    public final LottieAnimationView switchLottie;

    @NonNull
    public final TextView textMoreTv;

    @NonNull
    public final TextView tipsTv;

    @NonNull
    public final TextView titleTv;

    /**
     * Assigns the references without validation, so bind is the only place where their presence
     * and types are checked.
     */
    public LayoutPersonalOtherItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView contentTv,
            @NonNull ImageView iconIv, @NonNull LinearLayout linearLayout, @NonNull TextView newVersionTv,
            @NonNull View redDot, @NonNull ImageView selectedIv, @NonNull CheckableImageView switchIv,
            @NonNull LottieAnimationView switchLottie, @NonNull TextView textMoreTv, @NonNull TextView tipsTv,
            @NonNull TextView titleTv) {
        this.rootLayout = rootLayout;
        this.contentTv = contentTv;
        this.iconIv = iconIv;
        this.linearLayout = linearLayout;
        this.newVersionTv = newVersionTv;
        this.redDot = redDot;
        this.selectedIv = selectedIv;
        this.switchIv = switchIv;
        this.switchLottie = switchLottie;
        this.textMoreTv = textMoreTv;
        this.tipsTv = tipsTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The covariant return type hands back the ConstraintLayout root that bind cast, the same
        // object passed in as rootView.
        return rootLayout;
    }

    @NonNull
    public static LayoutPersonalOtherItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        id = R.id.contentTv;
        // Lookups run strictly in declaration order; each one is attempted only if every earlier
        // one succeeded, so at most one missing id is ever detected per call.
        TextView contentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (contentTv != null) {
            id = R.id.iconIv;
            ImageView iconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconIv != null) {
                id = R.id.linearLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    id = R.id.newVersionTv;
                    TextView newVersionTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (newVersionTv != null) {
                        id = R.id.redDot;
                        // No cast is applied to this result, so this lookup can fail only by
                        // returning null, never by a type mismatch.
                        View redDot = ViewBindings.findChildViewById(rootView, id);
                        if (redDot != null) {
                            id = R.id.selectedIv;
                            ImageView selectedIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (selectedIv != null) {
                                id = R.id.switchIv;
                                // Any view with this id that is not a CheckableImageView throws
                                // ClassCastException here, before the later ids are even looked
                                // up.
                                CheckableImageView switchIv = (CheckableImageView) ViewBindings.findChildViewById(rootView, id);
                                if (switchIv != null) {
                                    id = R.id.switchLottie;
                                    LottieAnimationView switchLottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                    if (switchLottie != null) {
                                        id = R.id.textMoreTv;
                                        TextView textMoreTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textMoreTv != null) {
                                            id = R.id.tipsTv;
                                            TextView tipsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tipsTv != null) {
                                                id = R.id.titleTv;
                                                TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (titleTv != null) {
                                                    // Only after all eleven children are found is the
                                                    // root cast to ConstraintLayout; a root of another
                                                    // type fails at this cast.
                                                    return new LayoutPersonalOtherItemBinding((ConstraintLayout) rootView,
                                                            contentTv, iconIv, linearLayout, newVersionTv, redDot,
                                                            selectedIv, switchIv, switchLottie, textMoreTv, tipsTv,
                                                            titleTv);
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
        // id names the lookup that failed. For example, if tipsTv is missing, contentTv through
        // textMoreTv were found, id was last set to R.id.tipsTv, and the exception message ends
        // with that resource's full name.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @NonNull
    public static LayoutPersonalOtherItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent and without attaching the result.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPersonalOtherItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that the returned view is the item's own root;
        // attaching is done manually below when requested.
        View root = inflater.inflate(R.layout.layout_personal_other_item, parent, false);
        // parent must be non-null whenever attachToParent is true, and the item is added before
        // bind validates its children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
