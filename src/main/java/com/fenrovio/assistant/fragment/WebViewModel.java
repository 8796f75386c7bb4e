package com.fenrovio.assistant.fragment;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.CompositeDisposable;

public final class WebViewModel extends ViewModel {
   @NotNull
   public final CompositeDisposable disposables = new CompositeDisposable();

   @NotNull
   public final CompositeDisposable getDisposables() {
      return this.disposables;
   }

   /**
    * Called once when the owner is finished for good, and dispose() runs after super.
    */
   @Override
   public void onCleared() {
      super.onCleared();
      this.disposables.dispose();
   }
}
