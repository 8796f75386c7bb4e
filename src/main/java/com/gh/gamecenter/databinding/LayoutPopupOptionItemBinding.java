/*
 * Binds a layout whose root is itself a single TextView, so no child lookup takes place.
 * rootTextView and optionTv both refer to that same view, and the inflate overloads inflate the
 * layout and wrap its root through bind.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class LayoutPopupOptionItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootTextView;

    @NonNull
    public final TextView optionTv;

    /**
     * Both parameters are stored independently, but bind always passes the same TextView for both.
     */
    public LayoutPopupOptionItemBinding(@NonNull TextView rootTextView, @NonNull TextView optionTv) {
        this.rootTextView = rootTextView;
        this.optionTv = optionTv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootTextView;
    }

    @NonNull
    public static LayoutPopupOptionItemBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so this explicit check turns a null
        // root into a NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the option text view.
        TextView optionTv = (TextView) rootView;
        // Passing the same object twice means getRoot and optionTv always return one view; the
        // cast above throws ClassCastException if the root is not a TextView.
        return new LayoutPopupOptionItemBinding(optionTv, optionTv);
    }

    @NonNull
    public static LayoutPopupOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopupOptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the TextView root, and a true
        // attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_popup_option_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
