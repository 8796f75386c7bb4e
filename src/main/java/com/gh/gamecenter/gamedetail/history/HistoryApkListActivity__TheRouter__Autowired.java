/*
 * Copies Intent data into a HistoryApkListActivity's fields through TheRouter's registered
 * parsers. autowiredInject ignores any other object. For a matching activity it loops over every
 * parser and asks it for gameEntity, entrance and gameId, each first with an empty key and then
 * with its named key. Each non-null result is cast and assigned straight to the public field, so
 * the last non-null answer wins. Any exception, including a failed cast, is swallowed and only
 * printed in debug mode.
 */
package com.gh.gamecenter.gamedetail.history;

import androidx.annotation.Keep;

import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import kotlin.jvm.JvmStatic;

@Keep
public final class HistoryApkListActivity__TheRouter__Autowired {
  /**
   * Single shared instance; the private constructor allows no other.
   */
  @NotNull
  public static final HistoryApkListActivity__TheRouter__Autowired INSTANCE = new HistoryApkListActivity__TheRouter__Autowired();
  @NotNull
  private static final String TAG;
  @NotNull
  private static final String THEROUTER_APT_VERSION;

  static {
    TAG = "Created by routerdev, and KSP Version is 1.2.4.";
    THEROUTER_APT_VERSION = "1.2.4";
  }

  private HistoryApkListActivity__TheRouter__Autowired() {
  }

  @JvmStatic
  public static final void autowiredInject(@NotNull Object obj) {
    // Any other object type returns without touching anything.
    if (obj instanceof HistoryApkListActivity) {
      // Reused for every attempt and only written to a field when non-null, so a null answer never
      // clears a value set earlier.
      Object value;
      HistoryApkListActivity activity = (HistoryApkListActivity)obj;
      // Every registered parser may supply a value for each field; a later non-null value overrides an earlier one.
      for(AutowiredParser parser: TheRouter.getParserList()) {
        try {
          // Empty-key attempt for gameEntity. The keyed attempt below runs after it for the same
          // parser and overrides it when non-null.
          value = parser.parse("com.gh.gamecenter.feature.entity.GameEntity", activity, new AutowiredItem("com.gh.gamecenter.feature.entity.GameEntity", "", 0, "", "com.gh.gamecenter.gamedetail.history.HistoryApkListActivity", "gameEntity", false, ""));
          if(value != null) {
            activity.gameEntity = (GameEntity)value;
          }
        }
        catch(Exception e) {
          // A failed parse or cast leaves the field unchanged, and the loop moves on to the next
          // attempt.
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          // "game" is the key the Launcher uses in putParcelable.
          value = parser.parse("com.gh.gamecenter.feature.entity.GameEntity", activity, new AutowiredItem("com.gh.gamecenter.feature.entity.GameEntity", "game", 0, "", "com.gh.gamecenter.gamedetail.history.HistoryApkListActivity", "gameEntity", false, "游戏摘要实体"));
          if(value != null) {
            activity.gameEntity = (GameEntity)value;
          }
        }
        catch(Exception e) {
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          value = parser.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.gamedetail.history.HistoryApkListActivity", "entrance", false, ""));
          if(value != null) {
            activity.entrance = (String)value;
          }
        }
        catch(Exception e) {
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          value = parser.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.gamedetail.history.HistoryApkListActivity", "gameId", false, ""));
          if(value != null) {
            activity.gameId = (String)value;
          }
        }
        catch(Exception e) {
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          // Runs after the empty-key attempts for both entrance and gameId, so a non-null value
          // here replaces what those set.
          value = parser.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "entrance", 0, "", "com.gh.gamecenter.gamedetail.history.HistoryApkListActivity", "entrance", false, "入口埋点字段（开发内部使用）"));
          if(value != null) {
            activity.entrance = (String)value;
          }
        }
        catch(Exception e) {
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          // Example: take two parsers, where only the first returns "42" for "game_id" and the
          // second returns null for every item. gameId ends as "42", since null results never
          // overwrite.
          value = parser.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "game_id", 0, "", "com.gh.gamecenter.gamedetail.history.HistoryApkListActivity", "gameId", false, "游戏Id"));
          if(value != null) {
            activity.gameId = (String)value;
          }
        }
        catch(Exception e) {
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
      }
    }
  }

  @NotNull
  public static final String getTAG() {
    return TAG;
  }

  @NotNull
  public static final String getTHEROUTER_APT_VERSION() {
    return THEROUTER_APT_VERSION;
  }

  @JvmStatic
  public static void getTAG$annotations() {
  }

  @JvmStatic
  public static void getTHEROUTER_APT_VERSION$annotations() {
  }
}
