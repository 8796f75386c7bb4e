/*
 * Owns one AccelerationUseCase and calls its clearDisposables when the ViewModel is cleared, tying
 * that cleanup to the ViewModel's lifecycle.
 */
package app.gamedetail;

import app.acceleration.AccelerationUseCase;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class CompositeDisposableViewModel extends ViewModel {
    @NotNull
    public final AccelerationUseCase disposables = new AccelerationUseCase();

    @Override
    public void onCleared() {
        this.disposables.clearDisposables();
    }

    @NotNull
    public final AccelerationUseCase getDisposables() {
        return this.disposables;
    }
}
