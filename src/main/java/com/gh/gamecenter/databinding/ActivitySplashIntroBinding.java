/*
 * Wraps the splash intro layout in a typed binding: inflate builds the view tree, optionally adds
 * it to the parent, then passes it to bind. bind looks up the single required child and pairs it
 * with the root. If that child is absent, bind throws a NullPointerException naming the missing
 * id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gh.gamecenter.R;

public final class ActivitySplashIntroBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ViewPager viewPager;

    public ActivitySplashIntroBinding(@NonNull RelativeLayout rootView,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, so
        // bind can cast it. When attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.activity_splash_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashIntroBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first missing view.
        int id;
        // The labeled block lets each failed lookup jump to one shared error path with id still
        // set.
        missingId: {
            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root type gives a
            // ClassCastException.
            return new ActivitySplashIntroBinding((RelativeLayout) rootView, viewPager);
        }
        // Turns the failed id back into its resource name for the message, such as the entry for
        // view_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
