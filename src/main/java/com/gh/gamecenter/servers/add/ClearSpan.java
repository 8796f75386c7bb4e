package com.gh.gamecenter.servers.add;

import android.text.style.ClickableSpan;
import android.view.View;

import app.ui.BravimexAdapter;

// Clears the picked time by reporting an empty selection
public final class ClearSpan extends ClickableSpan {
   public final BravimexAdapter listener;

   @Override
   public void onClick(View widget) {
      // A null date makes the time callback set the entry's time to 0.
      this.listener.apply(null, null);
   }

   public ClearSpan(BravimexAdapter listener) {
      super();
      this.listener = listener;
   }
}
