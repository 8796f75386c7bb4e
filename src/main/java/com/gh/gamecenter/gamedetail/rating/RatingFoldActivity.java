/*
 * Toolbar activity that shows RatingFragment under a fixed navigation title. newIntent and
 * Launcher.buildIntent produce the same Intent. Its Bundle holds the game under "game_entity", the
 * entrance joined with the path under "entrance", and FOLD_RATING as the "location" rating type.
 */
package com.gh.gamecenter.gamedetail.rating;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

public final class RatingFoldActivity extends ToolBarActivity {

  @NotNull
  public static final RatingFoldActivity.Launcher launcher = new RatingFoldActivity.Launcher();

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The title is a string literal rather than a string resource.
    this.setNavigationTitle("折叠评价");
  }

  @NotNull
  @JvmStatic
  public static final Intent newIntent(@NotNull Context context, @NotNull GameEntity game, @NotNull String entrance, @NotNull String path) {
    // Static shortcut, so callers need not reach through the launcher field; the result is
    // identical to calling buildIntent directly.
    return RatingFoldActivity.launcher.buildIntent(context, game, entrance, path);
  }

  // Exposes the base class's protected intent factory to the launcher.
  public static final Intent createTargetIntent(@NotNull Context context,@NotNull Class clazzHome,@NotNull Class clazz, @NotNull Bundle bundle){
    return ToolBarActivity.createIntentWithBundle(context,clazzHome,clazz,bundle);
  }

  public static final class Launcher {


    @JvmStatic
    public final @NotNull Intent buildIntent(@NotNull Context context, @NotNull GameEntity game, @NotNull String entrance, @NotNull String path) {
      Bundle bundle = new Bundle();
      bundle.putParcelable("game_entity", game);
      // Stores the combined value from BaseActivity.combineTitles, not the raw entrance argument.
      bundle.putString("entrance", BaseActivity.combineTitles(entrance, path));
      // The rating type travels as a Serializable enum constant under "location".
      bundle.putSerializable("location", RatingListViewModel.RatingType.FOLD_RATING);
      // Passes RatingFoldActivity as the host and RatingFragment as the content class, together
      // with the Bundle built above.
      Intent intent = RatingFoldActivity.createTargetIntent(context, RatingFoldActivity.class, RatingFragment.class, bundle);
      return intent;
    }
  }
}
