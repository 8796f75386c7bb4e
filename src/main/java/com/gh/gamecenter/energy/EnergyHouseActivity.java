/*
 * Opens the energy-house screen, which hosts EnergyHouseFragment inside ToolBarActivity and can
 * preselect a category. onCreate enables swipe-back and a transparent status bar.
 */
package com.gh.gamecenter.energy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.utils.DensityUtils;

import com.gh.gamecenter.energy.EnergyHouseFragment;

public final class EnergyHouseActivity extends ToolBarActivity {
   public static final EnergyHouseActivity.Companion Companion = new EnergyHouseActivity.Companion((DefaultConstructorMarker)null);

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setSwipeBackEnabled(true);
      // Unlike EnergyCenterActivity, this does not save and restore the navigation bar color
      // around the call.
      DensityUtils.transparentStatusBar(this);
   }

   /** The static bridge of Companion.createIntent, for callers that name the class. */
   public static Intent createIntent(Context context) {
      return Companion.createIntent(context);
   }

   public static final class Companion {
      public Companion() {
      }

      public final Intent createIntent(Context context) {
         return this.createIntentForCategory(context, (String)null);
      }

      public final Intent createIntentForCategory(Context context, String category) {
         Intent intent;
         // A null category builds the intent through the plain createIntent, with no bundle at
         // all. Any non-null value, even an empty string, is stored under "category_id".
         if (category != null) {
            Bundle bundle = new Bundle();
            bundle.putString("category_id", category);
            intent = ToolBarActivity.createIntentWithBundle(context, EnergyHouseActivity.class, EnergyHouseFragment.class, bundle);
         } else {
            intent = ToolBarActivity.createIntent(context, EnergyHouseActivity.class, EnergyHouseFragment.class);
         }

         return intent;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
