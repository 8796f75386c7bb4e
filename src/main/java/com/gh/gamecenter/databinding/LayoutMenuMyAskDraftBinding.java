/*
 * Wraps the layout_menu_my_ask_draft layout, a RelativeLayout with a single text view,
 * menuAskDraft. Either inflate overload builds the tree and delegates to bind. bind checks that
 * the one child exists, returning the binding or throwing a NullPointerException that names the
 * missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class LayoutMenuMyAskDraftBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView menuAskDraft;

    public LayoutMenuMyAskDraftBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView menuAskDraft) {
        this.rootView = rootView;
        this.menuAskDraft = menuAskDraft;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMenuMyAskDraftBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMenuMyAskDraftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so root is the layout's own top view. Passing
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_menu_my_ask_draft, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMenuMyAskDraftBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.menu_ask_draft;
            // If the id exists but the view is not a TextView, the generic assignment throws
            // ClassCastException here.
            TextView menuAskDraft = ViewBindings.findChildViewById(rootView, id);
            if (menuAskDraft == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new LayoutMenuMyAskDraftBinding((RelativeLayout) rootView, menuAskDraft);
        }
        // With one lookup, the message can only name menu_ask_draft.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
