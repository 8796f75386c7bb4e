package com.fenrovio.assistant.fragment;

import androidx.lifecycle.ViewModel;

import dd0.l_2;

import hp.g_2;

public final class WebViewModel extends ViewModel {
   @l_2
   public final g_2 disposables = new g_2();

   @l_2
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
