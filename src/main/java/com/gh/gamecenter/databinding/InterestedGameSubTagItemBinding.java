/*
 * Inflates or wraps the interested_game_sub_tag_item layout, whose root is itself the only bound
 * view: a CheckedTextView exposed both as rootView and as gameSubTagTv, with no child lookups.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class InterestedGameSubTagItemBinding implements ViewBinding {
    @NonNull
    public final CheckedTextView rootView;

    @NonNull
    public final CheckedTextView gameSubTagTv;

    /**
     * bind passes the same view for both arguments, so rootView and gameSubTagTv are one object.
     */
    public InterestedGameSubTagItemBinding(@NonNull CheckedTextView rootView,
                                            @NonNull CheckedTextView gameSubTagTv) {
        this.rootView = rootView;
        this.gameSubTagTv = gameSubTagTv;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static InterestedGameSubTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InterestedGameSubTagItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. When attachToParent is true, the root is added by hand,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.interested_game_sub_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InterestedGameSubTagItemBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit null check is bind's only validation, and it
        // throws before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout root must be a CheckedTextView; any other type throws ClassCastException
        // here.
        CheckedTextView gameSubTagTv = (CheckedTextView) rootView;

        return new InterestedGameSubTagItemBinding((CheckedTextView) rootView, gameSubTagTv);
    }
}
