/*
 * Binds the reserve reminder option layout, whose root is a lone TextView, so bind performs no
 * child lookups. The root is stored in both rootTextView and optionTv, and the inflate overloads
 * create the view and hand it to bind.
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

public final class LayoutPopupReserveReminderOptionItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootTextView;

    @NonNull
    public final TextView optionTv;

    /**
     * Assigns the two references as given; through bind they are always the same TextView.
     */
    public LayoutPopupReserveReminderOptionItemBinding(@NonNull TextView rootTextView, @NonNull TextView optionTv) {
        this.rootTextView = rootTextView;
        this.optionTv = optionTv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootTextView;
    }

    @NonNull
    public static LayoutPopupReserveReminderOptionItemBinding bind(@NonNull View rootView) {
        // Guards against a null root at runtime, because the @NonNull annotation itself does not
        // stop null arguments.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the option text view.
        TextView optionTv = (TextView) rootView;
        // The root is used for both fields, and the cast above fails with ClassCastException if
        // the inflated root is not a TextView.
        return new LayoutPopupReserveReminderOptionItemBinding(optionTv, optionTv);
    }

    @NonNull
    public static LayoutPopupReserveReminderOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopupReserveReminderOptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the TextView itself rather than parent, which
        // the cast in bind depends on.
        View root = inflater.inflate(R.layout.layout_popup_reserve_reminder_option_item, parent, false);
        if (attachToParent) {
            // parent must be non-null here; the view is added before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }
}
