/*
 * Opens GameUploadFragment inside a toolbar activity whose colours are set to the surface colour.
 * The Companion builds the launch intent, which carries an "entrance" extra made from the caller's
 * entrance and path. The fallback intent targets the same fragment but carries no extras.
 */
package com.gh.gamecenter.game.upload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import app.tracking.ExtensionsKt;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameSubmissionActivity extends ToolBarActivity {
   @NotNull
   public static final GameSubmissionActivity.Companion Companion = new GameSubmissionActivity.Companion();

   @Override
   public boolean shouldApplyTheme() {
      return true;
   }

   @Override
   public void refreshThemeMode() {
      super.refreshThemeMode();
      // The surface colour is applied after the superclass refresh, so it is set again every time
      // the theme mode refreshes.
      ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
   }

   @JvmStatic
   @NotNull
   public static final Intent newIntent(@NotNull Context context, @NotNull String entrance, @NotNull String subEntrance) {
      // subEntrance is passed on as the path part of the combined entrance.
      return Companion.createIntent(context, entrance, subEntrance);
   }

   @Override
   @NotNull
   public Intent getFallbackIntent() {
      // Unlike createIntent, this intent has no bundle, so the fragment gets no entrance extra.
      Intent intent = getTargetIntent(this, GameSubmissionActivity.class, GameUploadFragment.class);
      return intent;
   }

   public static final class Companion {
      public Companion() {
      }

      @JvmStatic
      @NotNull
      public final Intent createIntent(@NotNull Context context, @NotNull String entrance, @NotNull String path) {
         Bundle bundle = new Bundle();
         // Entrance and path are merged by BaseActivity.combineTitles into one value under the
         // "entrance" key.
         bundle.putString("entrance", BaseActivity.combineTitles(entrance, path));
         Intent intent = GameSubmissionActivity.getTargetIntent(context, GameSubmissionActivity.class, GameUploadFragment.class, bundle);
         return intent;
      }
   }
}
