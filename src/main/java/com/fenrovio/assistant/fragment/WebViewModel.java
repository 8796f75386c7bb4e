package com.fenrovio.assistant.fragment;

import androidx.lifecycle.ViewModel;

import app.acceleration.AccelerationUseCase;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.CompositeDisposable;

public final class WebViewModel extends ViewModel {
   @NotNull
   public final CompositeDisposable disposables = new CompositeDisposable();

   @NotNull
   public final CompositeDisposable getDisposables() {
      return this.disposables;
   }

   /** Creates the pay orders and starts payment for the page's purchase calls. */
   @NotNull
   public final AccelerationUseCase payHandler = new AccelerationUseCase();

   @NotNull
   public final AccelerationUseCase getPayHandler() {
      return this.payHandler;
   }

   /**
    * Called once when the owner is finished for good, and dispose() runs after super.
    */
   @Override
   public void onCleared() {
      super.onCleared();
      this.disposables.dispose();
      this.payHandler.clearDisposables();
   }
}
