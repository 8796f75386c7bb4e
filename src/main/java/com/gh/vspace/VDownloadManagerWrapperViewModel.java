package com.gh.vspace;

import ad.AdManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import b50.l0_2;

import dd0.l_2;

import history.ManageOption;

/**
 * Creating this view model starts a background refresh of installed games. It runs once per view
 * model instance, not once per view.
 */
public final class VDownloadManagerWrapperViewModel extends ViewModel {

    @l_2
    public MutableLiveData<ManageOption> optionLiveData;

    public VDownloadManagerWrapperViewModel() {
        AdManager.runInBackground$default(false, false, VDownloadManagerWrapperViewModel$DownloadCleanupAction.INSTANCE, 3, null);
        this.optionLiveData = new MutableLiveData<>(ManageOption.OPTION_MANAGER);
    }

    @l_2
    public final MutableLiveData<ManageOption> getOptionLiveData() {
        return this.optionLiveData;
    }

    /**
     * Observers registered on the previous LiveData are not moved to the new instance and stop
     * getting updates.
     */
    public final void setOptionLiveData(@l_2 MutableLiveData<ManageOption> mutableLiveData) {
        l0_2.p(mutableLiveData, "<set-?>");
        this.optionLiveData = mutableLiveData;
    }
}
