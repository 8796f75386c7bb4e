/*
 * Copies routing values into the fields of a VideoManagerActivity. The only entry point is
 * autowiredInject. It ignores objects of any other type. Then, for every parser returned by
 * TheRouter.getParserList(), it asks that parser for each field described by an AutowiredItem,
 * casts any non-null result and stores it. Each field is tried twice per parser: first with an
 * empty second string argument, then with a non-empty one, so the later attempt can replace what
 * the earlier one set. Every attempt has its own try/catch, so one failing field doesn't stop the
 * others.
 */
package com.gh.gamecenter.video.videomanager;

import androidx.annotation.Keep;

import com.gh.gamecenter.common.entity.SimpleGameEntity;
import com.gh.gamecenter.entity.VideoLinkEntity;

import kotlin.jvm.JvmStatic;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;

import com.therouter.router.AutowiredItem;

import com.therouter.router.interceptor.AutowiredParser;

@Keep
public final class VideoManagerActivity__TheRouter__Autowired {
  @NotNull
  private static final String TAG;

  @NotNull
  private static final String THEROUTER_APT_VERSION;

  /**
   * This is the sole instance, because the constructor is private.
   */
  @NotNull
  public static final VideoManagerActivity__TheRouter__Autowired INSTANCE = new VideoManagerActivity__TheRouter__Autowired();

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

  private VideoManagerActivity__TheRouter__Autowired() {
  }

  /**
   * The instanceof check returns early for null or for any unrelated object, so such a call
   * changes nothing. Parsers run in list order, and within one parser the fields run in the order
   * written. For the same field, the last non-null value wins. For example, if parser A yields "x"
   * for title and parser B yields null, the field stays "x"; if B yields "y", it becomes "y".
   */
  @JvmStatic
  public static final void autowiredInject(@NotNull Object obj) {
    if (!(obj instanceof com.gh.gamecenter.video.videomanager.VideoManagerActivity)) return;
    // This cast cannot fail, because of the type check just above.
    com.gh.gamecenter.video.videomanager.VideoManagerActivity iterator = (com.gh.gamecenter.video.videomanager.VideoManagerActivity) obj;
    // Every registered parser gets a chance to fill each autowired field; later non-null values win
    for (AutowiredParser providerMap : TheRouter.getParserList()) {
      try {
        // This first attempt for simpleGameEntity differs from the next one only in its second and
        // last string arguments, which are empty here.
        Object simpleGameEntity = providerMap.parse("com.gh.gamecenter.common.entity.SimpleGameEntity", iterator, new AutowiredItem("com.gh.gamecenter.common.entity.SimpleGameEntity", "", 0, "", "com.gh.gamecenter.video.videomanager.VideoManagerActivity", "simpleGameEntity", false, ""));
        if (simpleGameEntity != null) {
          // If a parser returns an object of another type, this cast throws ClassCastException.
          // The catch below swallows it and leaves the field unchanged.
          iterator.simpleGameEntity = (SimpleGameEntity) simpleGameEntity;
        }
      } catch (Exception e) {
        // Stack traces print only when TheRouter.isDebug() returns true; otherwise failures are silent.
        if (TheRouter.isDebug()) {
          e.printStackTrace();
        }
      }
      try {
        // This attempt has a non-empty second argument and a description. It runs after the empty
        // one within the same parser, so its non-null result overwrites the earlier one.
        Object simpleGameEntity = providerMap.parse("com.gh.gamecenter.common.entity.SimpleGameEntity", iterator, new AutowiredItem("com.gh.gamecenter.common.entity.SimpleGameEntity", "simple_game_entity", 0, "", "com.gh.gamecenter.video.videomanager.VideoManagerActivity", "simpleGameEntity", false, "游戏实体"));
        if (simpleGameEntity != null) {
          iterator.simpleGameEntity = (SimpleGameEntity) simpleGameEntity;
        }
      } catch (Exception e) {
        if (TheRouter.isDebug()) {
          e.printStackTrace();
        }
      }
      try {
        // The videoLink field follows the same two-step pattern: an attempt with empty strings
        // first, then one with a named string.
        Object videoLinkEntity = providerMap.parse("com.gh.gamecenter.entity.VideoLinkEntity", iterator, new AutowiredItem("com.gh.gamecenter.entity.VideoLinkEntity", "", 0, "", "com.gh.gamecenter.video.videomanager.VideoManagerActivity", "videoLink", false, ""));
        if (videoLinkEntity != null) {
          iterator.videoLinkEntity = (VideoLinkEntity) videoLinkEntity;
        }
      } catch (Exception e) {
        if (TheRouter.isDebug()) {
          e.printStackTrace();
        }
      }
      try {
        Object videoLinkEntity = providerMap.parse("com.gh.gamecenter.entity.VideoLinkEntity", iterator, new AutowiredItem("com.gh.gamecenter.entity.VideoLinkEntity", "video_link_entity", 0, "", "com.gh.gamecenter.video.videomanager.VideoManagerActivity", "videoLink", false, "视频链接实体"));
        if (videoLinkEntity != null) {
          iterator.videoLinkEntity = (VideoLinkEntity) videoLinkEntity;
        }
      } catch (Exception e) {
        if (TheRouter.isDebug()) {
          e.printStackTrace();
        }
      }
      try {
        // The string fields come in two blocks. The first block makes empty-key attempts for all
        // seven fields, and the second makes named attempts in the same order, so for each field
        // the named attempt from a given parser comes later. "kotlin.String" is passed as the type
        // identifier, while the result is cast to java.lang.String.
        Object categoryId = providerMap.parse("kotlin.String", iterator, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.video.videomanager.VideoManagerActivity", "categoryId", false, ""));
        if (categoryId != null) {
          iterator.linkUrl = (String) categoryId;
        }
      } catch (Exception e) {
        if (TheRouter.isDebug()) {
          e.printStackTrace();
        }
      }
      try {
        Object gameId = providerMap.parse("kotlin.String", iterator, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.video.videomanager.VideoManagerActivity", "gameId", false, ""));
        if (gameId != null) {
          iterator.gameName = (String) gameId;
        }
      } catch (Exception e) {
        if (TheRouter.isDebug()) {
          e.printStackTrace();
        }
      }
      try {
        Object gameName = providerMap.parse("kotlin.String", iterator, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.video.videomanager.VideoManagerActivity", "gameName", false, ""));
        if (gameName != null) {
          iterator.gameIcon = (String) gameName;
        }
      } catch (Exception e) {
        if (TheRouter.isDebug()) {
          e.printStackTrace();
        }
      }
      try {
        Object link = providerMap.parse("kotlin.String", iterator, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.video.videomanager.VideoManagerActivity", "link", false, ""));
        if (link != null) {
          iterator.linkCover = (String) link;
        }
      } catch (Exception e) {
        if (TheRouter.isDebug()) {
          e.printStackTrace();
        }
      }
      try {
        Object tagActivityId = providerMap.parse("kotlin.String", iterator, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.video.videomanager.VideoManagerActivity", "tagActivityId", false, ""));
        if (tagActivityId != null) {
          iterator.linkId = (String) tagActivityId;
        }
      } catch (Exception e) {
        if (TheRouter.isDebug()) {
          e.printStackTrace();
        }
      }
      try {
        Object tagActivityName = providerMap.parse("kotlin.String", iterator, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.video.videomanager.VideoManagerActivity", "tagActivityName", false, ""));
        if (tagActivityName != null) {
          iterator.linkSource = (String) tagActivityName;
        }
      } catch (Exception e) {
        if (TheRouter.isDebug()) {
          e.printStackTrace();
        }
      }
      try {
        Object title = providerMap.parse("kotlin.String", iterator, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.video.videomanager.VideoManagerActivity", "title", false, ""));
        if (title != null) {
          iterator.linkTitle = (String) title;
        }
      } catch (Exception e) {
        if (TheRouter.isDebug()) {
          e.printStackTrace();
        }
      }
      try {
        // The second block for string fields starts here. Each AutowiredItem now carries a
        // non-empty second argument and a description.
        Object categoryId = providerMap.parse("kotlin.String", iterator, new AutowiredItem("kotlin.String", "category_id", 0, "", "com.gh.gamecenter.video.videomanager.VideoManagerActivity", "categoryId", false, "分类ID"));
        if (categoryId != null) {
          iterator.linkUrl = (String) categoryId;
        }
      } catch (Exception e) {
        if (TheRouter.isDebug()) {
          e.printStackTrace();
        }
      }
      try {
        Object gameId = providerMap.parse("kotlin.String", iterator, new AutowiredItem("kotlin.String", "game_id", 0, "", "com.gh.gamecenter.video.videomanager.VideoManagerActivity", "gameId", false, "游戏ID"));
        if (gameId != null) {
          iterator.gameName = (String) gameId;
        }
      } catch (Exception e) {
        if (TheRouter.isDebug()) {
          e.printStackTrace();
        }
      }
      try {
        Object gameName = providerMap.parse("kotlin.String", iterator, new AutowiredItem("kotlin.String", "game_name", 0, "", "com.gh.gamecenter.video.videomanager.VideoManagerActivity", "gameName", false, "游戏名称"));
        if (gameName != null) {
          iterator.gameIcon = (String) gameName;
        }
      } catch (Exception e) {
        if (TheRouter.isDebug()) {
          e.printStackTrace();
        }
      }
      try {
        Object link = providerMap.parse("kotlin.String", iterator, new AutowiredItem("kotlin.String", "link", 0, "", "com.gh.gamecenter.video.videomanager.VideoManagerActivity", "link", false, "只用于数据统计"));
        if (link != null) {
          iterator.linkCover = (String) link;
        }
      } catch (Exception e) {
        if (TheRouter.isDebug()) {
          e.printStackTrace();
        }
      }
      try {
        Object tagActivityId = providerMap.parse("kotlin.String", iterator, new AutowiredItem("kotlin.String", "tag_activity_id", 0, "", "com.gh.gamecenter.video.videomanager.VideoManagerActivity", "tagActivityId", false, "活动标签ID"));
        if (tagActivityId != null) {
          iterator.linkId = (String) tagActivityId;
        }
      } catch (Exception e) {
        if (TheRouter.isDebug()) {
          e.printStackTrace();
        }
      }
      try {
        Object tagActivityName = providerMap.parse("kotlin.String", iterator, new AutowiredItem("kotlin.String", "tag_activity_name", 0, "", "com.gh.gamecenter.video.videomanager.VideoManagerActivity", "tagActivityName", false, "活动标签名"));
        if (tagActivityName != null) {
          iterator.linkSource = (String) tagActivityName;
        }
      } catch (Exception e) {
        if (TheRouter.isDebug()) {
          e.printStackTrace();
        }
      }
      try {
        // This is the last attempt for this parser. The loop then moves on to the next parser,
        // whose non-null results can overwrite any field set so far.
        Object title = providerMap.parse("kotlin.String", iterator, new AutowiredItem("kotlin.String", "title", 0, "", "com.gh.gamecenter.video.videomanager.VideoManagerActivity", "title", false, "标题"));
        if (title != null) {
          iterator.linkTitle = (String) title;
        }
      } catch (Exception e) {
        if (TheRouter.isDebug()) {
          e.printStackTrace();
        }
      }
    }
  }

  static {
    // The static initializer runs once, when the class loads, so both constants are set before any
    // getter can return them.
    TAG = "Created by appdev, and KSP Version is 1.2.4.";
    THEROUTER_APT_VERSION = "1.2.4";
  }
}
