/*
 * Copies Intent data into a RatingReplyActivity's fields through TheRouter's registered parsers.
 * For each parser, autowiredInject requests nine fields: keyComment, game, two keyboard flags and
 * five strings. Each field is tried under an empty key and then under its named key, and the
 * empty-key attempt always runs first. Each non-null result is cast and written straight into the
 * activity. A keyed value therefore overrides an empty-key value from the same parser, and a later
 * parser overrides an earlier one. Failures are caught per attempt and only printed when TheRouter
 * is in debug mode.
 */
package com.gh.gamecenter.gamedetail.rating;

import androidx.annotation.Keep;

import com.gh.gamecenter.entity.RatingComment;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;

import com.therouter.TheRouter;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

import kotlin.jvm.JvmStatic;

@Keep
public final class RatingReplyActivity__TheRouter__Autowired {
  /**
   * Single shared instance; the private constructor below allows no other.
   */
  @NotNull
  public static final RatingReplyActivity__TheRouter__Autowired INSTANCE = new RatingReplyActivity__TheRouter__Autowired();
  @NotNull
  private static final String TAG;
  @NotNull
  private static final String THEROUTER_APT_VERSION;

  static {
    TAG = "Created by routerdev, and KSP Version is 1.2.4.";
    THEROUTER_APT_VERSION = "1.2.4";
  }

  private RatingReplyActivity__TheRouter__Autowired() {
  }

  @JvmStatic
  public static final void autowiredInject(@NotNull Object obj) {
    // Objects of any other type leave the method with no effect.
    if (obj instanceof RatingReplyActivity) {
      // Reused for every attempt and only written to a field when non-null, so a null answer never
      // clears a value set earlier.
      Object value;
      RatingReplyActivity activity = (RatingReplyActivity)obj;
      // Every registered parser may supply a value for each field; a later non-null value overrides an earlier one.
      for(AutowiredParser parser: TheRouter.getParserList()) {
        try {
          // keyComment is tried with an empty key first, then with "key_comment". The keyed value
          // wins when both are non-null.
          value = parser.parse("com.gh.gamecenter.entity.RatingComment", activity, new AutowiredItem("com.gh.gamecenter.entity.RatingComment", "", 0, "", "com.gh.gamecenter.gamedetail.rating.RatingReplyActivity", "keyComment", false, ""));
          if(value != null) {
            activity.keyComment = (RatingComment)value;
          }
        }
        catch(Exception e) {
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          value = parser.parse("com.gh.gamecenter.entity.RatingComment", activity, new AutowiredItem("com.gh.gamecenter.entity.RatingComment", "key_comment", 0, "", "com.gh.gamecenter.gamedetail.rating.RatingReplyActivity", "keyComment", false, "评论实体"));
          if(value != null) {
            activity.keyComment = (RatingComment)value;
          }
        }
        catch(Exception e) {
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          // Same two-step order for game: first the empty key, then the "game" key.
          value = parser.parse("com.gh.gamecenter.feature.entity.GameEntity", activity, new AutowiredItem("com.gh.gamecenter.feature.entity.GameEntity", "", 0, "", "com.gh.gamecenter.gamedetail.rating.RatingReplyActivity", "game", false, ""));
          if(value != null) {
            activity.game = (GameEntity)value;
          }
        }
        catch(Exception e) {
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          value = parser.parse("com.gh.gamecenter.feature.entity.GameEntity", activity, new AutowiredItem("com.gh.gamecenter.feature.entity.GameEntity", "game", 0, "", "com.gh.gamecenter.gamedetail.rating.RatingReplyActivity", "game", false, "游戏实体"));
          if(value != null) {
            activity.game = (GameEntity)value;
          }
        }
        catch(Exception e) {
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          value = parser.parse("kotlin.Boolean", activity, new AutowiredItem("kotlin.Boolean", "", 0, "", "com.gh.gamecenter.gamedetail.rating.RatingReplyActivity", "openKeyboard", false, ""));
          if(value != null) {
            // If the parser returns something that is not a Boolean, the cast throws. The catch
            // below swallows it, and openKeyboard keeps its earlier value.
            activity.openKeyboard = (Boolean)value;
          }
        }
        catch(Exception e) {
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          // The two flags are interleaved: both empty-key attempts run before either keyed
          // attempt.
          value = parser.parse("kotlin.Boolean", activity, new AutowiredItem("kotlin.Boolean", "", 0, "", "com.gh.gamecenter.gamedetail.rating.RatingReplyActivity", "showKeyboardIfNeeded", false, ""));
          if(value != null) {
            activity.showKeyboardIfNeeded = (Boolean)value;
          }
        }
        catch(Exception e) {
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          // The key "openKeyboard" is also the field name (openKeyboard). Callers must
          // put the extra under this exact key.
          value = parser.parse("kotlin.Boolean", activity, new AutowiredItem("kotlin.Boolean", "openKeyboard", 0, "", "com.gh.gamecenter.gamedetail.rating.RatingReplyActivity", "openKeyboard", false, "是否强制显示软键盘"));
          if(value != null) {
            activity.openKeyboard = (Boolean)value;
          }
        }
        catch(Exception e) {
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          // This key is snake case and differs from the field name showKeyboardIfNeeded, so an
          // extra must use "show_key_board_if_needed" to match it.
          value = parser.parse("kotlin.Boolean", activity, new AutowiredItem("kotlin.Boolean", "show_key_board_if_needed", 0, "", "com.gh.gamecenter.gamedetail.rating.RatingReplyActivity", "showKeyboardIfNeeded", false, "是否显示软键盘"));
          if(value != null) {
            activity.showKeyboardIfNeeded = (Boolean)value;
          }
        }
        catch(Exception e) {
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          // Within one parser, all five empty-key string attempts run before any keyed string
          // attempt. A non-null keyed result below therefore overrides these.
          value = parser.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.gamedetail.rating.RatingReplyActivity", "commentId", false, ""));
          if(value != null) {
            activity.commentId = ((String)value);
          }
        }
        catch(Exception e) {
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          value = parser.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.gamedetail.rating.RatingReplyActivity", "entrance", false, ""));
          if(value != null) {
            activity.entrance = ((String)value);
          }
        }
        catch(Exception e) {
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          value = parser.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.gamedetail.rating.RatingReplyActivity", "exposureSource", false, ""));
          if(value != null) {
            activity.exposureSource = ((String)value);
          }
        }
        catch(Exception e) {
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          value = parser.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.gamedetail.rating.RatingReplyActivity", "gameId", false, ""));
          if(value != null) {
            activity.gameId = ((String)value);
          }
        }
        catch(Exception e) {
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          value = parser.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.gamedetail.rating.RatingReplyActivity", "topCommentId", false, ""));
          if(value != null) {
            activity.topCommentId = ((String)value);
          }
        }
        catch(Exception e) {
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          // As with openKeyboard, the key "commentId" equals the field name, unlike the snake-case
          // keys used for the other strings.
          value = parser.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "commentId", 0, "", "com.gh.gamecenter.gamedetail.rating.RatingReplyActivity", "commentId", false, "当前回复的评论id"));
          if(value != null) {
            activity.commentId = ((String)value);
          }
        }
        catch(Exception e) {
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          value = parser.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "entrance", 0, "", "com.gh.gamecenter.gamedetail.rating.RatingReplyActivity", "entrance", false, "入口埋点字段（开发内部使用）"));
          if(value != null) {
            activity.entrance = ((String)value);
          }
        }
        catch(Exception e) {
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          value = parser.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "exposure_source", 0, "", "com.gh.gamecenter.gamedetail.rating.RatingReplyActivity", "exposureSource", false, "来源：曝光埋点使用"));
          if(value != null) {
            activity.exposureSource = ((String)value);
          }
        }
        catch(Exception e) {
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          // gameId and game are filled from separate keys ("game_id" and "game"), so one can be
          // set without the other.
          value = parser.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "game_id", 0, "", "com.gh.gamecenter.gamedetail.rating.RatingReplyActivity", "gameId", false, "游戏 id"));
          if(value != null) {
            activity.gameId = ((String)value);
          }
        }
        catch(Exception e) {
          if(TheRouter.isDebug()) {
            e.printStackTrace();
          }
        }
        try {
          // Example: a parser returns "c1" for the empty-key topCommentId item and "c9" for
          // "top_comment_id". topCommentId ends as "c9". If the keyed call returned null instead,
          // "c1" would stay.
          value = parser.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "top_comment_id", 0, "", "com.gh.gamecenter.gamedetail.rating.RatingReplyActivity", "topCommentId", false, "置顶的评论 id"));
          if(value != null) {
            activity.topCommentId = ((String)value);
          }
        }
        catch(Exception e) {
          if(TheRouter.isDebug()) {
            // The stack trace appears only when TheRouter.isDebug() is true. Otherwise the failure
            // is silent, and the field keeps whatever value it had.
            e.printStackTrace();
          }
        }
      }
    }
  }

  /**
   * Returns the TAG constant assigned in the static block.
   */
  @NotNull
  public static final String getTAG() {
    return TAG;
  }

  @NotNull
  public static final String getTHEROUTER_APT_VERSION() {
    return THEROUTER_APT_VERSION;
  }

  /**
   * Empty body; calling it does nothing.
   */
  @JvmStatic
  public static void getTAG$annotations() {
  }

  @JvmStatic
  public static void getTHEROUTER_APT_VERSION$annotations() {
  }
}
