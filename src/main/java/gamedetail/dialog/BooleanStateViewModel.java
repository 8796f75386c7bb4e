/*
 * Holds one Boolean for observers: state and mutableState are the same object, so each value
 * passed to setState reaches whoever observes state, typed read-only.
 */
package gamedetail.dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

public final class BooleanStateViewModel extends ViewModel {
    @NonNull
    public final MutableLiveData<Boolean> mutableState = new MutableLiveData<>();

    @NonNull
    public final LiveData<Boolean> state = this.mutableState;

    @NonNull
    public final LiveData<Boolean> getState() {
        return this.state;
    }

    public final void setState(boolean value) {
        this.mutableState.setValue(Boolean.valueOf(value));
    }
}
