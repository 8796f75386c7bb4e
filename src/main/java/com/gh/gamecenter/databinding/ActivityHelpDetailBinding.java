/*
 * Abstract data binding for the help detail layout that holds its title and content text views;
 * the static bind methods attach a binding to a view that is already inflated, and the
 * one-argument form uses the default binding component.
 */
package com.gh.gamecenter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gh.gamecenter.R;

public abstract class ActivityHelpDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    protected ActivityHelpDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView contentText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.titleText = titleText;
    }

    @NonNull
    public static ActivityHelpDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHelpDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the data binding library which generated binding class to build for
        // view.
        return (ActivityHelpDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_help_detail);
    }
}
