/*
 * Binds the fragment_game_collection_hot_list_wrapper_al layout, a ConstraintLayout root holding
 * an included no-connection layout, a tab bar container, a TabLayout and a ViewPager2. The inflate
 * overloads inflate without attaching and then hand the root to bind. bind looks up the four ids
 * in order, wraps the include in its own binding, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGameCollectionHotListWrapperAlBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Binding over the include with id reuse_no_connection. Its inner views are reached through
     * ReuseNoConnectionBinding.
     */
    @NonNull
    public final ReuseNoConnectionBinding reuseNoConnection;

    /**
     * A separate ConstraintLayout found by id tabContainer under the root. Since it comes from a
     * child lookup, it is a different object from rootView.
     */
    @NonNull
    public final ConstraintLayout tabContainer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentGameCollectionHotListWrapperAlBinding(@NonNull ConstraintLayout rootView,
            @NonNull ReuseNoConnectionBinding reuseNoConnection,
            @NonNull ConstraintLayout tabContainer, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.reuseNoConnection = reuseNoConnection;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGameCollectionHotListWrapperAlBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameCollectionHotListWrapperAlBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that root is this layout's top view, which bind casts to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_game_collection_hot_list_wrapper_al, parent, false);
        if (attachToParent) {
            // A true flag requires a non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ids reuse_no_connection, tabContainer, tabLayout and viewPager in that order,
     * casting each found view. It builds the binding only when all four are present.
     */
    @NonNull
    public static FragmentGameCollectionHotListWrapperAlBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view.
        int id;
        missingId: {
            id = R.id.reuse_no_connection;
            // The include is checked first, so a layout missing both it and viewPager reports
            // reuse_no_connection.
            View reuseNoConnection = ViewBindings.findChildViewById(rootView, id);
            if (reuseNoConnection == null) {
                break missingId;
            }
            // Inner lookups of the include run here, before tabContainer is searched.
            ReuseNoConnectionBinding binding_reuseNoConnection = ReuseNoConnectionBinding.bind(reuseNoConnection);

            id = R.id.tabContainer;
            ConstraintLayout tabContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            // The cast is unchecked against the id, so a view of another class under tabLayout
            // throws ClassCastException instead of being reported as missing.
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four lookups succeed. A root of
            // another class therefore fails here.
            return new FragmentGameCollectionHotListWrapperAlBinding((ConstraintLayout) rootView,
                    binding_reuseNoConnection, tabContainer, tabLayout, viewPager);
        }
        // For example, if the first three ids are found but viewPager is not, id holds
        // R.id.viewPager, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
