package com.fenrovio.assistant.fragment;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import hp.g_2;

public final class WebViewModel extends ViewModel {
   @NotNull
   public final g_2 disposables = new g_2();

   @NotNull
   public final g_2 getDisposables() {
      return this.disposables;
   }

   /**
    * Called once when the owner is finished for good, and s() runs after super.
    */
   @Override
   public void onCleared() {
      super.onCleared();
      this.disposables.s();
   }
}
