/*
 * Holds the TableRow that is the root of the kaifu_new_add_item_title layout, and no other views.
 * The inflate overloads build the layout and pass its root to bind, which wraps it so that getRoot
 * returns that row.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class KaifuNewAddItemTitleBinding implements ViewBinding {
    @NonNull
    public final TableRow rootView;

    public KaifuNewAddItemTitleBinding(@NonNull TableRow rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TableRow getRoot() {
        return rootView;
    }

    @NonNull
    public static KaifuNewAddItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaifuNewAddItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.kaifu_new_add_item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaifuNewAddItemTitleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the layout root to be a TableRow; any other view type throws
        // ClassCastException here.
        return new KaifuNewAddItemTitleBinding((TableRow) rootView);
    }
}
