/*
 * Binds the popup_filter_game_type layout: a LinearLayout root with a background view, a
 * FlexboxLayout, a remember checkbox with its label, and reset and confirm text views. inflate
 * builds the tree and hands its root to bind. bind resolves the six children in a fixed order,
 * stopping at the first absent one with a NullPointerException that names it. The constructor
 * stores all seven references as final fields, so a binding always holds the same views.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.google.android.flexbox.FlexboxLayout;

public final class PopupFilterGameTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed as plain View, so any widget declared with this id is accepted.
     */
    @NonNull
    public final View background;

    @NonNull
    public final TextView confirmTv;

    /**
     * FlexboxLayout comes from the Google flexbox library; the layout must declare that class
     * under this id.
     */
    @NonNull
    public final FlexboxLayout flexbox;

    /**
     * Requires an AppCompatCheckBox or a subclass; a plain CheckBox with this id fails the
     * assignment cast in bind.
     */
    @NonNull
    public final AppCompatCheckBox rememberCb;

    @NonNull
    public final TextView rememberTv;

    @NonNull
    public final TextView resetTv;

    public PopupFilterGameTypeBinding(@NonNull LinearLayout rootView, @NonNull View background,
            @NonNull TextView confirmTv, @NonNull FlexboxLayout flexbox,
            @NonNull AppCompatCheckBox rememberCb, @NonNull TextView rememberTv,
            @NonNull TextView resetTv) {
        this.rootView = rootView;
        this.background = background;
        this.confirmTv = confirmTv;
        this.flexbox = flexbox;
        this.rememberCb = rememberCb;
        this.rememberTv = rememberTv;
        this.resetTv = resetTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupFilterGameTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupFilterGameTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here means root is the layout's top LinearLayout. If attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.popup_filter_game_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupFilterGameTypeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.background;
            // Because the target is View, this lookup fails only on null, never on type.
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.confirmTv;
            TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmTv == null) {
                break missingId;
            }

            id = R.id.flexbox;
            FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
            if (flexbox == null) {
                break missingId;
            }

            id = R.id.rememberCb;
            // A generic assignment with a runtime type check, so a mismatched widget throws
            // ClassCastException before the null test.
            AppCompatCheckBox rememberCb = ViewBindings.findChildViewById(rootView, id);
            if (rememberCb == null) {
                break missingId;
            }

            id = R.id.rememberTv;
            TextView rememberTv = ViewBindings.findChildViewById(rootView, id);
            if (rememberTv == null) {
                break missingId;
            }

            id = R.id.resetTv;
            TextView resetTv = ViewBindings.findChildViewById(rootView, id);
            if (resetTv == null) {
                break missingId;
            }

            // The lookups run background, confirmTv, flexbox, rememberCb, rememberTv, resetTv. If
            // flexbox and resetTv are both missing, flexbox is reported. The root must be a
            // LinearLayout.
            return new PopupFilterGameTypeBinding((LinearLayout) rootView, background, confirmTv,
                    flexbox, rememberCb, rememberTv, resetTv);
        }
        // Converts the id held at the break into a readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
