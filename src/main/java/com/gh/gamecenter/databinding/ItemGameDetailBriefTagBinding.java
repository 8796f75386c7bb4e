/*
 * Wraps a tag layout whose root is a single TextView, so the binding holds only that view and bind
 * does no child lookup.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ItemGameDetailBriefTagBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    public ItemGameDetailBriefTagBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameDetailBriefTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameDetailBriefTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, the root is added after inflation; a null parent with true
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_game_detail_brief_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameDetailBriefTagBinding bind(@NonNull View rootView) {
        // This check fails early with the message rootView, before the cast below. That cast
        // throws ClassCastException when the view is not a TextView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemGameDetailBriefTagBinding((TextView) rootView);
    }
}
