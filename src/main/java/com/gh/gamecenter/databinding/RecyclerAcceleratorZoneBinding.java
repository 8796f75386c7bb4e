/*
 * Wraps the recycler_accelerator_zone layout, whose root is itself a TextView, so one view backs
 * both fields. inflate creates the view and passes it to bind, and bind alone can wrap a view the
 * caller already has.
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

public final class RecyclerAcceleratorZoneBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * Holds the same object as rootView, because bind passes the root for both constructor
     * arguments, so a change made through either field shows in both.
     */
    @NonNull
    public final TextView secondaryText;

    public RecyclerAcceleratorZoneBinding(@NonNull TextView rootView,
                                          @NonNull TextView secondaryText) {
        this.rootView = rootView;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerAcceleratorZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerAcceleratorZoneBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent is passed only so its layout params apply; attaching happens below, and
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.recycler_accelerator_zone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerAcceleratorZoneBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is not a TextView.
        TextView view = (TextView) rootView;
        return new RecyclerAcceleratorZoneBinding((TextView) view, view);
    }
}
