/*
 * Wraps the TableRow at the root of the kaifu_add_item_title layout and exposes nothing beyond
 * that row. Both inflate overloads build the row and pass it to bind, whose binding returns the
 * same row from getRoot.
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

public final class KaifuAddItemTitleBinding implements ViewBinding {
    @NonNull
    public final TableRow rootView;

    public KaifuAddItemTitleBinding(@NonNull TableRow rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public TableRow getRoot() {
        return rootView;
    }

    @NonNull
    public static KaifuAddItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaifuAddItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.kaifu_add_item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaifuAddItemTitleBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TableRow fails this cast with ClassCastException.
        return new KaifuAddItemTitleBinding((TableRow) rootView);
    }
}
