/*
 * Shows the history APK list screen: a toolbar activity whose content is HistoryApkListFragment,
 * titled from the title_history_apk string resource. Callers build the start Intent through
 * Launcher, which packs three things into a Bundle: the entrance joined with the path, the game id
 * and the GameEntity. The router injector then copies those extras into the three public fields.
 */
package com.gh.gamecenter.gamedetail.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;


import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;

/**
 * Toolbar screen hosting HistoryApkListFragment. HistoryApkListActivity__TheRouter__Autowired writes the
 * public fields below directly, so they must stay non-private.
 */
public final class HistoryApkListActivity extends ToolBarActivity {

  @Nullable
  @JvmField
  public String entrance = "";

  @NotNull
  @JvmField
  public String gameId = "";

  /**
   * Stays null until a parcelable GameEntity is injected, for example from the "game" extra that
   * the Launcher adds.
   */
  @Nullable
  @JvmField
  public GameEntity gameEntity;

  @NotNull
  public static final HistoryApkListActivity.Launcher launcher = new HistoryApkListActivity.Launcher();


  @Override
  public @NotNull Intent getFallbackIntent() {
    Intent intent = ToolBarActivity.createIntent(this, HistoryApkListActivity.class,HistoryApkListFragment.class);
    return intent;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setNavigationTitle(R.string.title_history_apk);
  }


  // Exposes the base class's protected intent factory to the launcher.
  public static final Intent createTargetIntent(@NotNull Context context,@NotNull Class clazzHome,@NotNull Class clazz, @NotNull Bundle bundle){
    return ToolBarActivity.createIntentWithBundle(context, clazzHome, clazz, bundle);
  }

  public static final class Launcher {

    public final @NotNull Intent buildIntent(@NotNull Context context, @NotNull GameEntity gameEntity, @NotNull String entrance, @NotNull String path) {
      Bundle bundle = new Bundle();
      // These keys must match the ones the injector reads ("entrance", "game_id", "game"). With a
      // mismatched key, the field keeps its default.
      bundle.putString("entrance", BaseActivity.combineTitles(entrance, path));
      bundle.putString("game_id", gameEntity.getId());
      bundle.putParcelable("game", gameEntity);
      Intent intent = HistoryApkListActivity.createTargetIntent(context, HistoryApkListActivity.class, HistoryApkListFragment.class, bundle);
      return intent;
    }
  }
}
