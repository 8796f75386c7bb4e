package com.gh.gamecenter.history;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import td.OptionMode;

public final class HistoryWrapperViewModel extends AndroidViewModel {

    /**
     * Starts in OPTION_MANAGER, so the screen opens outside editing mode.
     */
    public MutableLiveData<OptionMode> optionLiveData = new MutableLiveData<>(OptionMode.OPTION_MANAGER);

    public HistoryWrapperViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<OptionMode> getOptionLiveData() {
        return this.optionLiveData;
    }

    /**
     * Observers already attached to the old instance do not follow the replacement.
     */
    public final void setOptionLiveData(MutableLiveData<OptionMode> optionLiveData) {
        this.optionLiveData = optionLiveData;
    }
}
