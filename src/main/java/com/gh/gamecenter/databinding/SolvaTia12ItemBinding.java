package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Combines two SolvaTiaItemBinding instances, one for each side, inside a LinearLayout
 * root.
 */
public final class SolvaTia12ItemBinding implements c_2 {
    @m0_2
    public final SolvaTiaItemBinding leftView;
    @m0_2
    public final LinearLayout rootView;
    @m0_2
    public final SolvaTiaItemBinding rightView;

    public SolvaTia12ItemBinding(@m0_2 LinearLayout linearLayout, @m0_2 SolvaTiaItemBinding solvaTiaItemBinding, @m0_2 SolvaTiaItemBinding solvaTiaItemBinding2) {
        this.rootView = linearLayout;
        this.leftView = solvaTiaItemBinding;
        this.rightView = solvaTiaItemBinding2;
    }

    @m0_2
    public static SolvaTia12ItemBinding bind(@m0_2 View view) {
        int i = R.id.leftView;
        View leftRoot = d_2.a(view, R.id.leftView);
        if (leftRoot != null) {
            // The left child is bound before the right side is looked up. A missing view inside
            // the left child throws from the nested bind, and the message carries that inner id.
            SolvaTiaItemBinding leftBinding = SolvaTiaItemBinding.bind(leftRoot);
            View rightRoot = d_2.a(view, R.id.rightView);
            if (rightRoot != null) {
                return new SolvaTia12ItemBinding((LinearLayout) view, leftBinding, SolvaTiaItemBinding.bind(rightRoot));
            }
            // Set only after the right lookup fails, so the message names rightView instead of
            // leftView.
            i = R.id.rightView;
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @m0_2
    public static SolvaTia12ItemBinding inflateDetached(@m0_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @m0_2
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @m0_2
    public static SolvaTia12ItemBinding inflate(@m0_2 LayoutInflater layoutInflater, @o0_2 ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false. A true z needs a non-null viewGroup for addView.
        View inflate = layoutInflater.inflate(R.layout.common_collection_1_2_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
