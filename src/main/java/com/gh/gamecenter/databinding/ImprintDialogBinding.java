/*
 * Inflates or wraps the imprint_dialog layout, whose root is a MaxHeightLinearLayout, and exposes
 * a close icon, a content container and a title. The root is exposed twice, as rootView and as
 * imprintRoot, both pointing at the same object. inflate leads into bind. bind looks up the three
 * children, casts the root, and throws naming the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.MaxHeightLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImprintDialogBinding implements ViewBinding {
    @NonNull
    public final MaxHeightLinearLayout rootView;

    @NonNull
    public final ImageView imprintClose;

    /**
     * Same object as rootView; bind assigns it from the root itself rather than from a child
     * lookup.
     */
    @NonNull
    public final MaxHeightLinearLayout imprintRoot;

    /**
     * Container for the dialog's body; this class only holds a reference to it and adds no
     * children.
     */
    @NonNull
    public final LinearLayout imprintContent;

    @NonNull
    public final TextView imprintTitle;

    /**
     * Takes rootView and imprintRoot as separate arguments. bind passes the same instance for
     * both, and a direct caller would have to do the same to keep them equal.
     */
    public ImprintDialogBinding(@NonNull MaxHeightLinearLayout rootView, @NonNull ImageView imprintClose,
                                 @NonNull MaxHeightLinearLayout imprintRoot,
                                 @NonNull LinearLayout imprintContent, @NonNull TextView imprintTitle) {
        this.rootView = rootView;
        this.imprintClose = imprintClose;
        this.imprintRoot = imprintRoot;
        this.imprintContent = imprintContent;
        this.imprintTitle = imprintTitle;
    }

    @Override
    @NonNull
    public MaxHeightLinearLayout getRoot() {
        // Returns the MaxHeightLinearLayout root, the same view as imprintRoot.
        return rootView;
    }

    @NonNull
    public static ImprintDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and returns the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImprintDialogBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. When attachToParent is true, the root is added by hand and
        // parent must not be null.
        View root = inflater.inflate(R.layout.imprint_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImprintDialogBinding bind(@NonNull View rootView) {
        // id follows each child lookup so the exit path names the failing one. The root cast does
        // not update it, so a cast failure is not reported through this path.
        int id;
        missingId: {
            id = R.id.imprint_close;
            ImageView imprintClose = ViewBindings.findChildViewById(rootView, id);
            if (imprintClose == null) {
                break missingId;
            }

            // The root is cast early, between lookups. A root of the wrong type throws
            // ClassCastException here, before imprint_content and imprint_title are checked.
            MaxHeightLinearLayout imprintRoot = (MaxHeightLinearLayout) rootView;

            id = R.id.imprint_content;
            LinearLayout imprintContent = ViewBindings.findChildViewById(rootView, id);
            if (imprintContent == null) {
                break missingId;
            }

            id = R.id.imprint_title;
            TextView imprintTitle = ViewBindings.findChildViewById(rootView, id);
            if (imprintTitle == null) {
                break missingId;
            }

            // rootView is cast a second time here and passed next to imprintRoot, so both fields
            // refer to one view.
            return new ImprintDialogBinding((MaxHeightLinearLayout) rootView, imprintClose,
                    imprintRoot, imprintContent, imprintTitle);
        }
        // Reached only by a break; id then names the missing child, for example R.id.imprint_title
        // when only the title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
