/*
 * Binds the icon option item layout, a LinearLayout root with a hint text and an icon, into an
 * object holding direct references to both. The inflate overloads inflate the item and pass its
 * root to bind. bind checks hint_text first and then icon, and builds the object only when both
 * are present.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPopupOptionIconItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView icon;

    public LayoutPopupOptionIconItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView hintText,
            @NonNull ImageView icon) {
        this.rootLayout = rootLayout;
        this.hintText = hintText;
        this.icon = icon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutPopupOptionIconItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        id = R.id.hint_text;
        // hint_text is checked before icon, so if both are missing the exception names hint_text.
        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (hintText != null) {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                // Reached only after both lookups succeed; the root must be a LinearLayout for
                // this cast.
                return new LayoutPopupOptionIconItemBinding((LinearLayout) rootView, hintText, icon);
            }
        }
        // id holds whichever of the two lookups failed, so the message names R.id.hint_text or
        // R.id.icon accordingly.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    @NonNull
    public static LayoutPopupOptionIconItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root receives no container
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopupOptionIconItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the item root itself, and when attachToParent
        // is true parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.layout_popup_option_icon_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
