/*
 * Holds the latest reservation event as LiveData. setState publishes a new event only when it
 * differs, by equals, from the current value, so observers are not sent repeats. It uses setValue,
 * so it must be called on the main thread.
 */
package com.gh.gamecenter.mygame;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Objects;

public final class MyGameActivityViewModel extends ViewModel {
    /**
     * This is public, so writing to it directly skips the duplicate check in setState.
     */
    public final MutableLiveData<MyReservationFragment.ReservationEvent> stateLiveData = new MutableLiveData<>();
    public final LiveData<MyReservationFragment.ReservationEvent> state = stateLiveData;

    public final void setState(MyReservationFragment.ReservationEvent state) {
        if (!Objects.equals(state, this.state.getValue())) {
            stateLiveData.setValue(state);
        }
    }

    public final LiveData<MyReservationFragment.ReservationEvent> getState() {
        return state;
    }
}
