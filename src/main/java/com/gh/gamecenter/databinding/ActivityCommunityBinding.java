/*
 * Binds the activity_community layout, whose RelativeLayout root holds one required FrameLayout
 * with the ID layout_activity_content. inflate builds the tree and passes it to bind, which either
 * wraps the root and that child or throws.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCommunityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final FrameLayout layoutActivityContent;

    public ActivityCommunityBinding(@NonNull RelativeLayout relativeLayout, @NonNull FrameLayout frameLayout) {
        this.rootView = relativeLayout;
        this.layoutActivityContent = frameLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCommunityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root is detached and gets no parent-specific layout
        // parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCommunityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so the inflated root is returned; when z is true it is added by
        // hand, which requires a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.activity_community, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityCommunityBinding bind(@NonNull View view) {
        // With a single required view there is no ID tracker: the constant ID is used here and
        // again in the error message below.
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_activity_content);
        if (frameLayout != null) {
            // The root is cast unchecked to RelativeLayout, so a layout with another root type
            // fails with ClassCastException rather than the missing-view error.
            return new ActivityCommunityBinding((RelativeLayout) view, frameLayout);
        }
        String resourceName = view.getResources().getResourceName(R.id.layout_activity_content);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
