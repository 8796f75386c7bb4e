/*
 * Wraps the root LinearLayout of the fragment_game_server_test_v2_skeleton layout. Both inflate
 * overloads end in bind, which only rejects null and casts, because the layout exposes no child
 * views by id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class FragmentGameServerTestV2SkeletonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public FragmentGameServerTestV2SkeletonBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentGameServerTestV2SkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameServerTestV2SkeletonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the returned view the layout's own root rather
        // than the parent. A non-null parent still supplies layout params, and attaching is then
        // done by hand.
        View root = inflater.inflate(R.layout.fragment_game_server_test_v2_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameServerTestV2SkeletonBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentGameServerTestV2SkeletonBinding((LinearLayout) rootView);
    }
}
