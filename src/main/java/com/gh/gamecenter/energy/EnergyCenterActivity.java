/*
 * Opens the energy-center screen. The static helpers build an Intent that hosts
 * EnergyCenterFragment inside ToolBarActivity and carry the chosen tab under "tab_index". onCreate
 * then turns on swipe-back and a transparent status bar.
 */
package com.gh.gamecenter.energy;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.utils.DensityUtils;

import com.gh.gamecenter.energy.EnergyCenterFragment;

public final class EnergyCenterActivity extends ToolBarActivity {
   /**
    * Shared single instance. The marker constructor only forwards to the no-argument one, so the
    * null marker is never read.
    */
   public static final EnergyCenterActivity.Companion Companion = new EnergyCenterActivity.Companion((DefaultConstructorMarker)null);

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setSwipeBackEnabled(true);
      // From Lollipop on, the navigation bar color is read before transparentStatusBar and written
      // back after it, so that call cannot leave the navigation bar changed. getNavigationBarColor
      // exists only from API 21, so older versions just make the status bar transparent.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         int color = this.getWindow().getNavigationBarColor();
         DensityUtils.transparentStatusBar(this);
         this.getWindow().setNavigationBarColor(color);
      } else {
         DensityUtils.transparentStatusBar(this);
      }

   }

   /** The static bridge of Companion.createIntent, for callers that name the class. */
   public static Intent createIntent(Context context) {
      return Companion.createIntent(context);
   }

   public static final class Companion {
      public Companion() {
      }

      public final Intent createIntent(Context context) {
         return this.createIntentForTab(context, 0);
      }

      /**
       * Example: tabIndex 1 stores 1, while 2 or -1 store 0, so the bundle only ever holds 0 or 1.
       */
      public final Intent createIntentForTab(Context context, int tabIndex) {
         Bundle bundle = new Bundle();
         // Indexes other than 0 and 1 fall back to the first tab.
         int index;
         if (tabIndex == 0) {
            index = 0;
         } else if (tabIndex == 1) {
            index = tabIndex;
         } else {
            index = 0;
         }

         bundle.putInt("tab_index", index);
         return ToolBarActivity.createIntentWithBundle(context, EnergyCenterActivity.class, EnergyCenterFragment.class, bundle);
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
