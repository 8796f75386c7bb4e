/*
 * Binds the fragment_simulator_game layout: a RelativeLayout root holding a tab container, a
 * TabIndicatorView, a TabLayout, a ViewPager and two included sections. inflate creates the tree
 * and passes it straight to bind. bind resolves six children in a fixed order, wraps the two
 * included views in their own binding classes, and constructs the instance only after every lookup
 * succeeds. Callers reach the views through public final fields, so a binding stays tied to one
 * view tree for its lifetime.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseDataExceptionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSimulatorGameBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout fragmentTabContainer;

    @NonNull
    public final TabIndicatorView fragmentTabIndicator;

    @NonNull
    public final TabLayout fragmentTabLayout;

    @NonNull
    public final ViewPager fragmentViewPager;

    /**
     * Holds a nested binding rather than a raw view: bind passes the view at reuse_data_exception
     * to ReuseDataExceptionBinding.bind and stores the result here.
     */
    @NonNull
    public final ReuseDataExceptionBinding reuseDataException;

    @NonNull
    public final ReuseNoneDataBinding reuseNoneData;

    public FragmentSimulatorGameBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout fragmentTabContainer,
            @NonNull TabIndicatorView fragmentTabIndicator, @NonNull TabLayout fragmentTabLayout,
            @NonNull ViewPager fragmentViewPager,
            @NonNull ReuseDataExceptionBinding reuseDataException,
            @NonNull ReuseNoneDataBinding reuseNoneData) {
        this.rootView = rootView;
        this.fragmentTabContainer = fragmentTabContainer;
        this.fragmentTabIndicator = fragmentTabIndicator;
        this.fragmentTabLayout = fragmentTabLayout;
        this.fragmentViewPager = fragmentViewPager;
        this.reuseDataException = reuseDataException;
        this.reuseNoneData = reuseNoneData;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSimulatorGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the returned root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSimulatorGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build layout parameters
        // from parent without adding the view. The explicit addView below does the attaching and
        // would fail on a null parent.
        View root = inflater.inflate(R.layout.fragment_simulator_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSimulatorGameBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // If any check fails, the block is left at once and id names that view. For example, with
        // fragment_tab_layout and fragment_view_pager both absent, the exception names
        // fragment_tab_layout because it is looked up first.
        missingId: {
            id = R.id.fragment_tab_container;
            RelativeLayout fragmentTabContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentTabContainer == null) {
                break missingId;
            }

            id = R.id.fragment_tab_indicator;
            TabIndicatorView fragmentTabIndicator = (TabIndicatorView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentTabIndicator == null) {
                break missingId;
            }

            id = R.id.fragment_tab_layout;
            TabLayout fragmentTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentTabLayout == null) {
                break missingId;
            }

            id = R.id.fragment_view_pager;
            ViewPager fragmentViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (fragmentViewPager == null) {
                break missingId;
            }

            // Included sections are found as plain View, checked for null, and only then wrapped,
            // so the nested bind never receives null.
            id = R.id.reuse_data_exception;
            View reuseDataException = ViewBindings.findChildViewById(rootView, id);
            if (reuseDataException == null) {
                break missingId;
            }
            ReuseDataExceptionBinding binding_reuseDataException = ReuseDataExceptionBinding.bind(reuseDataException);

            id = R.id.reuse_none_data;
            View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
            if (reuseNoneData == null) {
                break missingId;
            }
            ReuseNoneDataBinding binding_reuseNoneData = ReuseNoneDataBinding.bind(reuseNoneData);

            return new FragmentSimulatorGameBinding((RelativeLayout) rootView,
                fragmentTabContainer, fragmentTabIndicator, fragmentTabLayout, fragmentViewPager,
                binding_reuseDataException, binding_reuseNoneData);
        }
        // getResourceName returns the full package:type/entry form of the id, which becomes the
        // tail of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
