/*
 * Binds the item_vfeedback_option layout: a LinearLayout root with one required TextView child.
 * inflate builds the tree and passes it to bind, which returns a binding only when that child is
 * found and otherwise throws with its id name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemVfeedbackOptionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView feedbackTagTv;

    public ItemVfeedbackOptionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView feedbackTagTv) {
        this.rootView = rootView;
        this.feedbackTagTv = feedbackTagTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVfeedbackOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVfeedbackOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params. Attaching, if asked, is done below with addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_vfeedback_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVfeedbackOptionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.feedbackTagTv;
            // The lookup searches the root's descendants, so the TextView must sit inside the root
            // rather than be the root itself.
            TextView feedbackTagTv = ViewBindings.findChildViewById(rootView, id);
            if (feedbackTagTv == null) {
                break missingId;
            }

            // The cast runs after the child check. A root of another type throws
            // ClassCastException, not the missing-view error.
            return new ItemVfeedbackOptionBinding((LinearLayout) rootView, feedbackTagTv);
        }
        // The name comes back in package:type/entry form, for example <package>:id/feedbackTagTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
