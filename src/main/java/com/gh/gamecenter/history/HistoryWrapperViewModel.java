/*
 * Holds the manage-mode option for the browsing-history screen, starting at OPTION_MANAGER. The
 * wrapper fragment toggles it from its toolbar menu and observes it to relabel that menu item.
 */
package com.gh.gamecenter.history;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import history.ManageOption;

public final class HistoryWrapperViewModel extends AndroidViewModel {

    public MutableLiveData<ManageOption> optionLiveData = new MutableLiveData<>(ManageOption.OPTION_MANAGER);

    public HistoryWrapperViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<ManageOption> getOptionLiveData() {
        return this.optionLiveData;
    }

    /**
     * Replaces the whole LiveData object, so observers attached to the previous instance stop
     * receiving updates.
     */
    public final void setOptionLiveData(MutableLiveData<ManageOption> optionLiveData) {
        this.optionLiveData = optionLiveData;
    }
}
