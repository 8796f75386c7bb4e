/*
 * Holds the manage mode shared by the wrapper fragment in a MutableLiveData that starts at
 * OPTION_MANAGER and is read and written directly by the fragment. Construction also queues the
 * installed-games refresh on AdManager.runInBackground$default, once for each view model instance.
 */
package com.gh.vspace;

import ad.AdManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import history.ManageOption;

public final class VDownloadManagerWrapperViewModel extends ViewModel {

    @NotNull
    public MutableLiveData<ManageOption> optionLiveData;

    public VDownloadManagerWrapperViewModel() {
        AdManager.runInBackground$default(false, false, VDownloadManagerWrapperViewModel$DownloadCleanupAction.INSTANCE, 3, null);
        this.optionLiveData = new MutableLiveData<>(ManageOption.OPTION_MANAGER);
    }

    @NotNull
    public final MutableLiveData<ManageOption> getOptionLiveData() {
        return this.optionLiveData;
    }

    public final void setOptionLiveData(@NotNull MutableLiveData<ManageOption> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.optionLiveData = mutableLiveData;
    }
}
