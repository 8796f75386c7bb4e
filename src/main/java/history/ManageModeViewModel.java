/*
 * Holds the manage mode shared by the history screen, starting as OPTION_MANAGER so the first read
 * is not null.
 */
package history;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class ManageModeViewModel
extends AndroidViewModel {
    @NotNull
    public MutableLiveData<ManageOption> manageMode = new MutableLiveData<>(ManageOption.OPTION_MANAGER);

    public ManageModeViewModel(@NotNull Application application) {
        super(application);
    }

    @NotNull
    public final MutableLiveData<ManageOption> getManageMode() {
        return this.manageMode;
    }

    /**
     * Swaps the whole LiveData, and observers attached to the old object do not see values set on
     * the new one.
     */
    public final void setManageMode(@NotNull MutableLiveData<ManageOption> mutableLiveData) {
        this.manageMode = mutableLiveData;
    }
}
