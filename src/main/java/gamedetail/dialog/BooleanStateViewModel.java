package gamedetail.dialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q0_2;

import androidx.annotation.NonNull;

/**
 * A single observable boolean. The read-only state view lets observers subscribe without writing
 * to it.
 */
public final class BooleanStateViewModel extends ViewModel {
    @NonNull
    public final q0_2<Boolean> mutableState = new q0_2<>();

    @NonNull
    public final LiveData<Boolean> state = this.mutableState;

    @NonNull
    public final LiveData<Boolean> getState() {
        return this.state;
    }

    /**
     * Each call publishes a new value, even if it equals the current one.
     */
    public final void setState(boolean value) {
        this.mutableState.q(Boolean.valueOf(value));
    }
}
