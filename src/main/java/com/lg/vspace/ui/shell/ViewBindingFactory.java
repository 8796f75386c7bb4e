/*
 * A zero-argument Kotlin function that inflates ActivityCommonBinding with the given activity's
 * layout inflater, used by CommonActivity as the factory for its lazy binding.
 */
package com.lg.vspace.ui.shell;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.lg.vspace.databinding.ActivityCommonBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewBindingFactory extends Lambda implements Function0 {
    public final AppCompatActivity activity;

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        return ActivityCommonBinding.inflate(layoutInflater);
    }

    /**
     * super(0) declares the lambda's arity as zero, matching Function0.
     */
    public ViewBindingFactory(AppCompatActivity $receiver) {
        super(0);
        this.activity = $receiver;
    }

}
