/*
 * Keeps one AcceleratorHelper alive for the ViewModel's lifetime and releases it when the
 * ViewModel is cleared.
 */
package com.gh.gamecenter.gamedetail;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import helper.AcceleratorHelper;

public final class AcceleratorZoneViewModel extends ViewModel {
    @NotNull
    public final AcceleratorHelper helper = new AcceleratorHelper();

    @NotNull
    public final AcceleratorHelper getHelper() {
        return helper;
    }

    @Override
    public void onCleared() {
        // The framework calls onCleared once, when the owning scope is finished for good, not on
        // configuration changes.
        helper.release();
    }
}
