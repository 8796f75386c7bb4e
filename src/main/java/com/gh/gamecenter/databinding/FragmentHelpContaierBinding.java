/*
 * Declares the abstract binding for the help container layout. It holds public final fields for
 * its views and for two included state bindings, each set once by the protected constructor from
 * values a subclass resolves. bind(view) uses DataBindingUtil.a() as the component, and bind(view,
 * component) casts the result of a(...) called with the fragment_help_contaier layout id.
 */
package com.gh.gamecenter.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

public abstract class FragmentHelpContaierBinding extends ViewDataBinding {
    /**
     * Every field is public and final, assigned only in the constructor.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final ReuseNoConnectionBinding noConnectionLayout;
    public final ReuseNoneDataBinding noneDataLayout;
    public final View divider;
    public final AppBarLayout appBarLayout;
    public final View shadowView;
    public final ConstraintLayout constraintLayout;
    public final TextView textView;
    public final EditText searchInput;

    /**
     * _localFieldCount goes straight to ViewDataBinding. Subclasses must pass views in exactly
     * this order: swapping two arguments of the same type, such as divider and shadowView, would
     * still compile but bind the wrong views.
     */
    protected FragmentHelpContaierBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, ImageView imageView, ReuseNoConnectionBinding noConnectionLayout, ReuseNoneDataBinding noneDataLayout, View divider, AppBarLayout appBarLayout, View shadowView, ConstraintLayout constraintLayout, TextView textView, EditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.noConnectionLayout = noConnectionLayout;
        this.noneDataLayout = noneDataLayout;
        this.divider = divider;
        this.appBarLayout = appBarLayout;
        this.shadowView = shadowView;
        this.constraintLayout = constraintLayout;
        this.textView = textView;
        this.searchInput = searchInput;
    }

    /**
     * Uses DataBindingUtil.a() as the component and delegates to the two-argument overload.
     */
    public static FragmentHelpContaierBinding bind(View view) {
        return bind(view, DataBindingUtil.a());
    }
    /**
     * The cast throws ClassCastException if a(...) returns a non-null binding of another type.
     */
    @Deprecated
    public static FragmentHelpContaierBinding bind(View view, Object component) {
        return (FragmentHelpContaierBinding) a(component, view, com.gh.gamecenter.R.layout.fragment_help_contaier);
    }

}
