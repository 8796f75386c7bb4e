/*
 * Shares one Boolean visibility flag through LiveData: setVisible writes it, and observers read
 * visible, which is the same object exposed read-only.
 */
package com.gh.gamecenter.gamedetail.dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class SpecialDownloadVisibilityViewModel extends ViewModel {
    @NotNull
    public final LiveData<Boolean> visible;
    @NotNull
    public final MutableLiveData<Boolean> mutableVisible = new MutableLiveData<>();

    public SpecialDownloadVisibilityViewModel() {
        this.visible = this.mutableVisible;
    }

    @NotNull
    public final LiveData<Boolean> getVisible() {
        return this.visible;
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public final void setVisible(boolean isVisible) {
        this.mutableVisible.setValue(Boolean.valueOf(isVisible));
    }
}
