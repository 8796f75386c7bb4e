/*
 * Wraps an inflated layout whose root is a FrameLayout, with no child views exposed; both inflate
 * overloads end in bind, which checks the root and stores it.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gh.gamecenter.R;

public final class LayoutGameServerTestV2SettingGuideBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    public LayoutGameServerTestV2SettingGuideBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGameServerTestV2SettingGuideBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout makes this cast throw ClassCastException.
        return new LayoutGameServerTestV2SettingGuideBinding((FrameLayout) rootView);
    }

    @NonNull
    public static LayoutGameServerTestV2SettingGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGameServerTestV2SettingGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, while a
        // parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.layout_game_server_test_v2_setting_guide, parent, false);
        // Attaching here requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
