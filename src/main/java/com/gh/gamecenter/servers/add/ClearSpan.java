/*
 * Clickable span on the picker's cancel text; a click calls the time listener with a null date and
 * view, which onTimeSelected treats as clearing the row's time.
 */
package com.gh.gamecenter.servers.add;

import android.text.style.ClickableSpan;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

// Clears the picked time by reporting an empty selection
public final class ClearSpan extends ClickableSpan {
   public final OnTimeSelectListener listener;

   @Override
   public void onClick(View widget) {
      this.listener.onTimeSelect(null, null);
   }

   public ClearSpan(OnTimeSelectListener listener) {
      super();
      this.listener = listener;
   }
}
