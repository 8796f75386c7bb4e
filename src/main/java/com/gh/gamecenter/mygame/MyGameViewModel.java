/*
 * Holds the UiState shared by MyReservationFragment and its host activity. mutableState is written
 * only through updateState and exposed as state, which is the same object typed as read-only
 * LiveData.
 */
package com.gh.gamecenter.mygame;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MyGameViewModel extends ViewModel {
    @NotNull
    public final MutableLiveData<MyReservationFragment.UiState> mutableState = new MutableLiveData<>();
    @NotNull
    public final LiveData<MyReservationFragment.UiState> state = this.mutableState;

    // Publishes the state only when it differs from the current one
    public final void updateState(@NotNull MyReservationFragment.UiState uiState) {
        // The UiState kinds are singletons without an equals override, so this check compares by
        // identity; passing the same INSTANCE again notifies no observer.
        if (!Intrinsics.areEqual(uiState, this.state.getValue())) {
            // setValue has to be called on the main thread.
            this.mutableState.setValue(uiState);
        }
    }

    @NotNull
    public final LiveData<MyReservationFragment.UiState> getState() {
        return this.state;
    }
}
