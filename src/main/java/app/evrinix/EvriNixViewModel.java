/*
 * Holds one AccelerationUseCase and calls clearDisposables on it when the ViewModel is cleared,
 * which ties its release to the ViewModel's lifetime.
 */
package app.evrinix;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import app.acceleration.AccelerationUseCase;

public final class EvriNixViewModel extends ViewModel {
    @NotNull
    public final AccelerationUseCase disposables = new AccelerationUseCase();

    @NotNull
    public final AccelerationUseCase getDisposables() {
        return disposables;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        disposables.clearDisposables();
    }
}
