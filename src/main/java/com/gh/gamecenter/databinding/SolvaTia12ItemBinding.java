/*
 * Binds common_collection_1_2_item, whose LinearLayout root contains two child views found by the
 * ids leftView and rightView. bind finds the left child and hands it to SolvaTiaItemBinding.bind,
 * then does the same for the right, and the constructor stores the root and both nested bindings.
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
import androidx.viewbinding.ViewBindings;

/**
 * Combines two SolvaTiaItemBinding instances, one for each side, inside a LinearLayout
 * root.
 */
public final class SolvaTia12ItemBinding implements ViewBinding {
    @NonNull
    public final SolvaTiaItemBinding leftView;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final SolvaTiaItemBinding rightView;

    public SolvaTia12ItemBinding(@NonNull LinearLayout linearLayout, @NonNull SolvaTiaItemBinding solvaTiaItemBinding, @NonNull SolvaTiaItemBinding solvaTiaItemBinding2) {
        this.rootView = linearLayout;
        this.leftView = solvaTiaItemBinding;
        this.rightView = solvaTiaItemBinding2;
    }

    @NonNull
    public static SolvaTia12ItemBinding bind(@NonNull View view) {
        int i = R.id.leftView;
        // i starts at leftView so a missing left child is the id named in the exception.
        View leftRoot = ViewBindings.findChildViewById(view, R.id.leftView);
        if (leftRoot != null) {
            // Runs before the right child is looked up, so the left nested binding is built even
            // when the call then throws for a missing rightView.
            SolvaTiaItemBinding leftBinding = SolvaTiaItemBinding.bind(leftRoot);
            View rightRoot = ViewBindings.findChildViewById(view, R.id.rightView);
            if (rightRoot != null) {
                return new SolvaTia12ItemBinding((LinearLayout) view, leftBinding, SolvaTiaItemBinding.bind(rightRoot));
            }
            // i moves to rightView only once that lookup has failed, so the message names
            // rightView in that case and leftView otherwise.
            i = R.id.rightView;
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static SolvaTia12ItemBinding inflateDetached(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SolvaTia12ItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates common_collection_1_2_item without attaching; when z is true viewGroup must be
        // non-null for addView.
        View inflate = layoutInflater.inflate(R.layout.common_collection_1_2_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
