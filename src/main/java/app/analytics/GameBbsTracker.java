/*
 * Builds analytics event records as JSON objects, each keyed by an event name, and hands them off
 * for upload. Most track methods build the record through JsonBuilder.json. The static ones use an
 * inline lambda that puts the event name, the event's own fields and usually a timestamp in
 * seconds, then applies the shared commonFields lambda; the instance ones pass a dedicated event
 * object. Either way the record then goes to send with a topic of "event" or "bbs_community", and
 * send is the one path to DalrerexUploader. A few methods instead call AnalyticsTracker.trackEvent
 * with key/value pairs, and reportContentRecommend posts straight to the API through
 * RetrofitManager. The $default methods are Kotlin default-argument bridges: they replace masked
 * arguments with "", false or -1 and delegate, and the class holds no mutable state, so its
 * methods can be called in any order.
 */
package app.analytics;

import app.tracking.SourceEventJson;
import android.annotation.SuppressLint;

import com.gh.gamecenter.common.retrofit.EmptyResponse;
import com.gh.gamecenter.entity.QuoteCountEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import json.JsonBuilder;
import json.JsonObjectBuilder;
import app.dalrerex.DalrerexUploader;
import app.tracker.AppTracker;
import app.tracking.ExtensionsKt;
import helper.AnalyticsTracker;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class GameBbsTracker {
   @NotNull
   public static final String EVENT_KEY = "event";
   @NotNull
   public static final String META_KEY = "meta";
   @NotNull
   public static final String ENTRANCE_KEY = "entrance";
   @NotNull
   public static final String GAME_ID_KEY = "game_id";
   @NotNull
   public static final String GAME_NAME_KEY = "game_name";
   @NotNull
   public static final String TIMESTAMP_KEY = "timestamp";
   @NotNull
   public static final String LOCATION_KEY = "location";
   @NotNull
   public static final String LAUNCH_ID_KEY = "launch_id";
   @NotNull
   public static final String SESSION_ID_KEY = "session_id";
   @NotNull
   public static final String BBS_ID_KEY = "bbs_id";
   @NotNull
   public static final String BBS_TYPE_KEY = "bbs_type";
   @NotNull
   public static final String CONTENT_TYPE_KEY = "content_type";
   @NotNull
   public static final String CONTENT_ID_KEY = "content_id";
   @NotNull
   public static final String REF_USER_ID_KEY = "ref_user_id";
   @NotNull
   public static final String EVENT_FIELD = "event";
   @NotNull
   public static final String BBS_COMMUNITY = "bbs_community";
   /**
    * The one shared instance; the private constructor stops other code from making another. Every
    * static entry point reaches send and commonFields through it, and the instance methods are
    * called on it by Kotlin callers.
    */
   @NotNull
   public static final GameBbsTracker INSTANCE = new GameBbsTracker ();

   private GameBbsTracker() {
   }

   /**
    * Unlike the other static builders, this one does not call commonFields. It writes meta from
    * CommonMeta and launch_id and session_id from AppTracker itself, fixes location to a literal
    * page name, and sends to the bbs_community topic instead of event.
    */
   @JvmStatic
   public static void trackCarouselClick(@NotNull final String contentType, @NotNull final String contentId, final int sequence, @NotNull final String userId) {
      // Each check throws before any record is built when a caller, typically Java code, passes
      // null, so a partly filled record is never sent.
      Intrinsics.checkNotNullParameter(contentType, "contentType");
      Intrinsics.checkNotNullParameter(contentId, "contentId");
      Intrinsics.checkNotNullParameter(userId, "userId");
      GameBbsTracker tracker = INSTANCE;
      // The parameters are final because the anonymous Function1 captures them. JsonBuilder.json
      // receives that function and returns the JSONObject that is passed to send below.
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            // Guards the receiver handed to the lambda; JsonBuilder.json supplies it, so this only
            // fails if invoke is called directly with null.
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "click_bbs_carousel");
            builder.put("content_type", contentType);
            builder.put("content_id", contentId);
            // sequence is written as a number, not a string, so the record keeps the int the
            // caller passed, for example 3 rather than "3".
            builder.put("sequence", sequence);
            builder.put("ref_user_id", userId);
            builder.put("location", "论坛页");
            builder.put("meta", CommonMeta.getMeta());
            AppTracker appTracker = AppTracker.INSTANCE;
            // The launch and session ids are read from AppTracker when the record is built, so two
            // clicks in the same session carry the same session_id.
            builder.put("launch_id", appTracker.getLaunchId());
            builder.put("session_id", appTracker.getSessionId());
            // Milliseconds are divided down to whole seconds and the remainder is dropped: 12,999
            // ms gives 12, not 13.
            builder.put("timestamp", System.currentTimeMillis() / 1000L);
            return Unit.INSTANCE;
         }
      });
      // immediate is false here, as in every send call in this class.
      tracker.send(object, "bbs_community", false);
   }

   // Fills in defaults for the arguments flagged in the mask
   public static void trackUserEvent$default(GameBbsTracker tracker, String event, String userId, int mask, Object marker) {
      if ((mask & 2) != 0) {
         userId = "";
      }

      tracker.trackUserEvent(event, userId);
   }

   /**
    * Records which action was taken under a fixed event name. The timestamp is written before
    * commonFields runs, and the record goes to the event topic.
    */
   @JvmStatic
   public static void trackCollectChosePicture(@NotNull final String action) {
      Intrinsics.checkNotNullParameter(action, "action");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "click_dialog_game_collect_chose_picture");
            builder.put("action", action);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            // commonFields is applied last, on the same builder, so whatever it puts lands in this
            // record next to the keys written above.
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * Same shape as trackCollectChosePicture; only the event name differs, so a change to the
    * action or timestamp fields usually belongs in both.
    */
   @JvmStatic
   public static void trackCollectChooseDefaultPicture(@NotNull final String action) {
      Intrinsics.checkNotNullParameter(action, "action");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "click_dialog_game_collect_chose_default_picture");
            builder.put("action", action);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * block_name is the only optional key: an empty blockName drops it entirely instead of sending
    * "". buttonType, categoryName, categoryId and location are always written, even when empty.
    */
   @JvmStatic
   public static void trackColumnCategoryHomeClick(@NotNull final String buttonType, @NotNull final String categoryName, @NotNull final String categoryId, @NotNull final String location, @NotNull final String blockName) {
      Intrinsics.checkNotNullParameter(buttonType, "buttonType");
      Intrinsics.checkNotNullParameter(categoryName, "categoryName");
      Intrinsics.checkNotNullParameter(categoryId, "categoryId");
      Intrinsics.checkNotNullParameter(location, "location");
      Intrinsics.checkNotNullParameter(blockName, "blockName");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "column_category_home_button_click");
            builder.put("button_type", buttonType);
            builder.put("category_name", categoryName);
            builder.put("category_id", categoryId);
            builder.put("location", location);
            // The test is length() > 0, not a blank check, so a lone space still has length 1 and
            // is written as block_name " ".
            if (blockName.length() > 0) {
               builder.put("block_name", blockName);
            }

            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   // Fills in defaults for the arguments flagged in the mask
   public static void trackBbsCommentEvent$default(GameBbsTracker tracker, String event, String contentType, String contentId, int position, String bbsId, String bbsType, String userId, String commentType, int mask, Object marker) {
      if ((mask & 128) != 0) {
         commentType = "";
      }

      tracker.trackBbsCommentEvent(event, contentType, contentId, position, bbsId, bbsType, userId, commentType);
   }

   // Fills in defaults for the arguments flagged in the mask
   public static void trackColumnCategoryEvent$default(GameBbsTracker tracker, String columnName, String columnId, String categoryName, String categoryId, String location, String blockName, int mask, Object marker) {
      if ((mask & 32) != 0) {
         blockName = "";
      }

      tracker.trackColumnCategoryEvent(columnName, columnId, categoryName, categoryId, location, blockName);
   }

   /**
    * Three keys are optional here: link_type, link_title and block_name. For example, linkType "",
    * linkTitle "More" and blockName "" give a record whose only optional key is link_title;
    * button_type, column_name, column_id and location are always present.
    */
   @JvmStatic
   public static void trackColumnListClick(@NotNull final String buttonType, @NotNull final String columnName, @NotNull final String columnId, @NotNull final String linkType, @NotNull final String linkTitle, @NotNull final String location, @NotNull final String blockName) {
      Intrinsics.checkNotNullParameter(buttonType, "buttonType");
      Intrinsics.checkNotNullParameter(columnName, "columnName");
      Intrinsics.checkNotNullParameter(columnId, "columnId");
      Intrinsics.checkNotNullParameter(linkType, "linkType");
      Intrinsics.checkNotNullParameter(linkTitle, "linkTitle");
      Intrinsics.checkNotNullParameter(location, "location");
      Intrinsics.checkNotNullParameter(blockName, "blockName");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "column_list_click_button");
            builder.put("button_type", buttonType);
            builder.put("column_name", columnName);
            builder.put("column_id", columnId);
            if (linkType.length() > 0) {
               builder.put("link_type", linkType);
            }

            if (linkTitle.length() > 0) {
               builder.put("link_title", linkTitle);
            }

            builder.put("location", location);
            if (blockName.length() > 0) {
               builder.put("block_name", blockName);
            }

            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * link_id is always written, even when empty, while link_type, link_text and block_name are
    * written only for non-empty values. This asymmetry matters to anything that counts on a key
    * being present.
    */
   @JvmStatic
   public static void trackColumnPictureClick(@NotNull final String displayType, @NotNull final String columnName, @NotNull final String columnId, @NotNull final String linkId, @NotNull final String linkType, @NotNull final String linkText, @NotNull final String location, @NotNull final String blockName) {
      Intrinsics.checkNotNullParameter(displayType, "displayType");
      Intrinsics.checkNotNullParameter(columnName, "columnName");
      Intrinsics.checkNotNullParameter(columnId, "columnId");
      Intrinsics.checkNotNullParameter(linkId, "linkId");
      Intrinsics.checkNotNullParameter(linkType, "linkType");
      Intrinsics.checkNotNullParameter(linkText, "linkText");
      Intrinsics.checkNotNullParameter(location, "location");
      Intrinsics.checkNotNullParameter(blockName, "blockName");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "column_picture_click");
            builder.put("display_type", displayType);
            builder.put("column_name", columnName);
            builder.put("column_id", columnId);
            builder.put("link_id", linkId);
            if (linkType.length() > 0) {
               builder.put("link_type", linkType);
            }

            if (linkText.length() > 0) {
               builder.put("link_text", linkText);
            }

            builder.put("location", location);
            if (blockName.length() > 0) {
               builder.put("block_name", blockName);
            }

            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * The caller supplies the event name, so one method serves several playback events. play_action
    * and stop_action are each dropped when empty, so a record carries either one, both or neither.
    */
   @JvmStatic
   public static void trackGameCollectPlayback(@NotNull final String event, @NotNull final String title, @NotNull final String id, final double progress, final int playTime, @NotNull final String playAction, @NotNull final String stopAction) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(playAction, "playAction");
      Intrinsics.checkNotNullParameter(stopAction, "stopAction");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", event);
            builder.put("game_collect_title", title);
            builder.put("game_collect_id", id);
            // progress goes in as the double it arrived as and play_time as the int; no rounding
            // or unit change happens here.
            builder.put("progress", progress);
            builder.put("play_time", playTime);
            if (playAction.length() > 0) {
               builder.put("play_action", playAction);
            }

            if (stopAction.length() > 0) {
               builder.put("stop_action", stopAction);
            }

            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   // Fills in defaults for the arguments flagged in the mask
   public static void trackGameCollectPlayback$default(String event, String title, String id, double progress, int playTime, String playAction, String stopAction, int mask, Object marker) {
      if ((mask & 32) != 0) {
         playAction = "";
      }

      if ((mask & 64) != 0) {
         stopAction = "";
      }

      trackGameCollectPlayback(event, title, id, progress, playTime, playAction, stopAction);
   }

   /**
    * Click record for a game's comment entry: name, id and entrance are always written, followed
    * by a timestamp and the common fields, sent to the event topic.
    */
   @JvmStatic
   public static void trackGameCommentClick(@NotNull final String gameName, @NotNull final String gameId, @NotNull final String entrance) {
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "game_detail_comment_click");
            builder.put("game_name", gameName);
            builder.put("game_id", gameId);
            builder.put("entrance", entrance);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * View counterpart of trackGameCommentClick: it has no entrance field, and the event name ends
    * in _view instead of _click.
    */
   @JvmStatic
   public static void trackGameCommentView(@NotNull final String gameName, @NotNull final String gameId) {
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "game_detail_comment_view");
            builder.put("game_name", gameName);
            builder.put("game_id", gameId);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * Same fields as trackGameCommentClick under a gift event name; all three strings are written
    * unconditionally.
    */
   @JvmStatic
   public static void trackGameGiftClick(@NotNull final String gameName, @NotNull final String gameId, @NotNull final String entrance) {
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "game_detail_gift_click");
            builder.put("game_name", gameName);
            builder.put("game_id", gameId);
            builder.put("entrance", entrance);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * View counterpart of trackGameGiftClick, with only game name and id besides the timestamp and
    * common fields.
    */
   @JvmStatic
   public static void trackGameGiftView(@NotNull final String gameName, @NotNull final String gameId) {
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "game_detail_gift_view");
            builder.put("game_name", gameName);
            builder.put("game_id", gameId);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   // Fills in defaults for the arguments flagged in the mask
   public static void trackSearchResultClick$default(GameBbsTracker tracker, String searchType, String key, String gameId, String gameName, String tagId, String tagName, String linkId, String linkType, String linkTitle, int mask, Object marker) {
      if ((mask & 64) != 0) {
         linkId = "";
      }

      if ((mask & 128) != 0) {
         linkType = "";
      }

      if ((mask & 256) != 0) {
         linkTitle = "";
      }

      tracker.trackSearchResultClick(searchType, key, gameId, gameName, tagId, tagName, linkId, linkType, linkTitle);
   }

   // Fills in defaults for the arguments flagged in the mask
   public static void trackGameClick$default(GameBbsTracker tracker, String event, String gameId, String gameType, String userId, int mask, Object marker) {
      if ((mask & 8) != 0) {
         userId = "";
      }

      tracker.trackGameClick(event, gameId, gameType, userId);
   }

   /**
    * View record for a game's history versions, with the same keys as the other game-detail views:
    * game_name, game_id, timestamp and the common fields.
    */
   @JvmStatic
   public static void trackGameHistoryVersionView(@NotNull final String gameName, @NotNull final String gameId) {
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "game_detail_history_version_view");
            builder.put("game_name", gameName);
            builder.put("game_id", gameId);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * All six values are written even when empty, unlike the home variants, which test blockName.
    * This one takes no location or blockName at all.
    */
   @JvmStatic
   public static void trackCommonCategoryDetailContent(@NotNull final String title, @NotNull final String linkType, @NotNull final String linkId, @NotNull final String linkText, @NotNull final String categoryName, @NotNull final String categoryId) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(linkType, "linkType");
      Intrinsics.checkNotNullParameter(linkId, "linkId");
      Intrinsics.checkNotNullParameter(linkText, "linkText");
      Intrinsics.checkNotNullParameter(categoryName, "categoryName");
      Intrinsics.checkNotNullParameter(categoryId, "categoryId");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "common_category_detail_content_click");
            builder.put("title", title);
            builder.put("link_type", linkType);
            builder.put("link_text", linkText);
            builder.put("link_id", linkId);
            builder.put("category_name", categoryName);
            builder.put("category_id", categoryId);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * Click record for a game's major-event entry. It carries only name and id, with no entrance,
    * unlike the comment and gift clicks.
    */
   @JvmStatic
   public static void trackGameMajorEventClick(@NotNull final String gameName, @NotNull final String gameId) {
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "game_detail_major_event_click");
            builder.put("game_name", gameName);
            builder.put("game_id", gameId);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * Same keys and optional block_name as trackColumnCategoryHomeClick; only the event name
    * differs.
    */
   @JvmStatic
   public static void trackCommonCategoryHomeButtonClick(@NotNull final String buttonType, @NotNull final String categoryName, @NotNull final String categoryId, @NotNull final String location, @NotNull final String blockName) {
      Intrinsics.checkNotNullParameter(buttonType, "buttonType");
      Intrinsics.checkNotNullParameter(categoryName, "categoryName");
      Intrinsics.checkNotNullParameter(categoryId, "categoryId");
      Intrinsics.checkNotNullParameter(location, "location");
      Intrinsics.checkNotNullParameter(blockName, "blockName");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "common_category_home_button_click");
            builder.put("button_type", buttonType);
            builder.put("category_name", categoryName);
            builder.put("category_id", categoryId);
            builder.put("location", location);
            if (blockName.length() > 0) {
               builder.put("block_name", blockName);
            }

            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   // Fills in defaults for the arguments flagged in the mask
   public static void trackCommonCategoryHomeButtonClick$default(String buttonType, String categoryName, String categoryId, String location, String blockName, int mask, Object marker) {
      if ((mask & 16) != 0) {
         blockName = "";
      }

      trackCommonCategoryHomeButtonClick(buttonType, categoryName, categoryId, location, blockName);
   }

   /**
    * View record paired with trackGameMajorEventClick.
    */
   @JvmStatic
   public static void trackGameMajorEventView(@NotNull final String gameName, @NotNull final String gameId) {
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "game_detail_major_event_view");
            builder.put("game_name", gameName);
            builder.put("game_id", gameId);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * Click record for the open-calendar entry of a game, with game name, id and a timestamp.
    */
   @JvmStatic
   public static void trackGameOpenCalendarClick(@NotNull final String gameName, @NotNull final String gameId) {
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "game_detail_open_calendar_click");
            builder.put("game_name", gameName);
            builder.put("game_id", gameId);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * title, link_type, link_text, link_id, category_name, category_id and location are always
    * written; only block_name depends on its value being non-empty.
    */
   @JvmStatic
   public static void trackCommonCategoryHomeContentClick(@NotNull final String title, @NotNull final String linkType, @NotNull final String linkId, @NotNull final String linkText, @NotNull final String categoryName, @NotNull final String categoryId, @NotNull final String location, @NotNull final String blockName) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(linkType, "linkType");
      Intrinsics.checkNotNullParameter(linkId, "linkId");
      Intrinsics.checkNotNullParameter(linkText, "linkText");
      Intrinsics.checkNotNullParameter(categoryName, "categoryName");
      Intrinsics.checkNotNullParameter(categoryId, "categoryId");
      Intrinsics.checkNotNullParameter(location, "location");
      Intrinsics.checkNotNullParameter(blockName, "blockName");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "common_category_home_content_click");
            builder.put("title", title);
            builder.put("link_type", linkType);
            builder.put("link_text", linkText);
            builder.put("link_id", linkId);
            builder.put("category_name", categoryName);
            builder.put("category_id", categoryId);
            builder.put("location", location);
            if (blockName.length() > 0) {
               builder.put("block_name", blockName);
            }

            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   // Fills in defaults for the arguments flagged in the mask
   public static void trackCommonCategoryHomeContentClick$default(String title, String linkType, String linkId, String linkText, String categoryName, String categoryId, String location, String blockName, int mask, Object marker) {
      if ((mask & 128) != 0) {
         blockName = "";
      }

      trackCommonCategoryHomeContentClick(title, linkType, linkId, linkText, categoryName, categoryId, location, blockName);
   }

   /**
    * View record paired with trackGameOpenCalendarClick.
    */
   @JvmStatic
   public static void trackGameOpenCalendarView(@NotNull final String gameName, @NotNull final String gameId) {
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "game_detail_open_calendar_view");
            builder.put("game_name", gameName);
            builder.put("game_id", gameId);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * Card click on the share wall square, with game name, id and entrance, sent to the event
    * topic.
    */
   @JvmStatic
   public static void trackShareWallSquareCardClick(@NotNull final String gameName, @NotNull final String gameId, @NotNull final String entrance) {
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "share_wall_square_card_click");
            builder.put("game_name", gameName);
            builder.put("game_id", gameId);
            builder.put("entrance", entrance);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * Click on a game's open list, with entrance, and otherwise the same fields as the other
    * game-detail clicks.
    */
   @JvmStatic
   public static void trackGameOpenListClick(@NotNull final String gameName, @NotNull final String gameId, @NotNull final String entrance) {
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "game_detail_open_list_click");
            builder.put("game_name", gameName);
            builder.put("game_id", gameId);
            builder.put("entrance", entrance);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * Takes no arguments, so it passes the shared DialogGameCollectChosePictureEvent.INSTANCE
    * instead of a new lambda. The keys of the record are decided entirely by that object.
    */
   @JvmStatic
   public static void trackEventOnly() {
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(DialogGameCollectChosePictureEvent.INSTANCE);
      tracker.send(object, "event", false);
   }

   /**
    * View record paired with trackGameOpenListClick.
    */
   @JvmStatic
   public static void trackGameOpenListView(@NotNull final String gameName, @NotNull final String gameId) {
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "game_detail_open_list_view");
            builder.put("game_name", gameName);
            builder.put("game_id", gameId);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   // Fills in defaults for the arguments flagged in the mask
   public static void trackCollectionEvent$default(GameBbsTracker tracker, String collectionId, String collectionName, String blockId, String blockName, String entrance, String location, String titleText, String firstLineText, String secondLineText, String linkType, String linkTitle, int index, int mask, Object marker) {
      if ((mask & 4) != 0) {
         blockId = "";
      }

      if ((mask & 8) != 0) {
         blockName = "";
      }

      tracker.trackCollectionEvent(collectionId, collectionName, blockId, blockName, entrance, location, titleText, firstLineText, secondLineText, linkType, linkTitle, index);
   }

   /**
    * There is no linkId parameter, so link_id is filled from gameId and both keys hold the same
    * value. link_type and link_text are written even when empty.
    */
   @JvmStatic
   public static void trackGamePopularClick(@NotNull final String gameName, @NotNull final String gameId, @NotNull final String linkType, @NotNull final String linkText) {
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(linkType, "linkType");
      Intrinsics.checkNotNullParameter(linkText, "linkText");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "game_detail_popular_click");
            builder.put("game_name", gameName);
            builder.put("game_id", gameId);
            builder.put("link_id", gameId);
            builder.put("link_type", linkType);
            builder.put("link_text", linkText);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * View record paired with trackGamePopularClick.
    */
   @JvmStatic
   public static void trackGamePopularView(@NotNull final String gameName, @NotNull final String gameId) {
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "game_detail_popular_view");
            builder.put("game_name", gameName);
            builder.put("game_id", gameId);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   // Fills in defaults for the arguments flagged in the mask
   public static void trackCollectionBlockEvent$default(GameBbsTracker tracker, String collectionId, String collectionName, String blockId, String blockName, String entrance, String location, String titleText, String firstLineText, String secondLineText, int index, int mask, Object marker) {
      if ((mask & 4) != 0) {
         blockId = "";
      }

      if ((mask & 8) != 0) {
         blockName = "";
      }

      tracker.trackCollectionBlockEvent(collectionId, collectionName, blockId, blockName, entrance, location, titleText, firstLineText, secondLineText, index);
   }

   // Fills in defaults for the arguments flagged in the mask
   public static void send$default(GameBbsTracker tracker, JSONObject jsonObject, String topic, boolean immediate, int mask, Object marker) {
      if ((mask & 4) != 0) {
         immediate = false;
      }

      tracker.send(jsonObject, topic, immediate);
   }

   /**
    * Tab click inside a game detail page. It builds its record inline, whereas trackGameBbsEvent
    * further down hands its arguments to a GameDetailTabClickEvent object.
    */
   @JvmStatic
   public static void trackGameDetailTabClick(@NotNull final String gameName, @NotNull final String gameId, @NotNull final String tabName) {
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(tabName, "tabName");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "game_detail_tab_click");
            builder.put("game_name", gameName);
            builder.put("game_id", gameId);
            builder.put("tab_name", tabName);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * Unlike most static builders, this one writes no timestamp of its own; the record has only the
    * event fields and whatever commonFields adds.
    */
   @JvmStatic
   public static void trackActivityGameListCreateSuccess(@NotNull final List<String> gameIdList, @NotNull final String gameCollectionTitle, @NotNull final String gameCollectionId, @NotNull final String activityName) {
      Intrinsics.checkNotNullParameter(gameIdList, "gameIdList");
      Intrinsics.checkNotNullParameter(gameCollectionTitle, "gameCollectionTitle");
      Intrinsics.checkNotNullParameter(gameCollectionId, "gameCollectionId");
      Intrinsics.checkNotNullParameter(activityName, "activityName");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "activity_game_list_create_success");
            // The list itself is handed to put, so how it appears in the JSON depends on
            // JsonObjectBuilder. An empty list is still written under game_id_array.
            builder.put("game_id_array", gameIdList);
            builder.put("game_collect_title", gameCollectionTitle);
            builder.put("game_collect_id", gameCollectionId);
            builder.put("activity_name", activityName);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   // Fills in defaults for the arguments flagged in the mask
   public static void trackCollectionView$default(GameBbsTracker tracker, String collectionId, String collectionName, String entrance, String blockId, String blockName, int mask, Object marker) {
      if ((mask & 8) != 0) {
         blockId = "";
      }

      if ((mask & 16) != 0) {
         blockName = "";
      }

      tracker.trackCollectionView(collectionId, collectionName, entrance, blockId, blockName);
   }

   // Fills in defaults for the arguments flagged in the mask
   public static void trackVideoEvent$default(GameBbsTracker tracker, String event, String userId, String contentType, String bbsId, String bbsType, String contentId, String videoId, int index, int mask, Object marker) {
      if ((mask & 32) != 0) {
         contentId = "";
      }

      if ((mask & 64) != 0) {
         videoId = "";
      }

      if ((mask & 128) != 0) {
         // index is an int, so its default is -1 rather than an empty string.
         index = -1;
      }

      tracker.trackVideoEvent(event, userId, contentType, bbsId, bbsType, contentId, videoId, index);
   }

   /**
    * Click on a game's update entry, with entrance, sent to the event topic.
    */
   @JvmStatic
   public static void trackGameUpdatedClick(@NotNull final String gameName, @NotNull final String gameId, @NotNull final String entrance) {
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "game_detail_updated_click");
            builder.put("game_name", gameName);
            builder.put("game_id", gameId);
            builder.put("entrance", entrance);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * View record paired with trackGameUpdatedClick.
    */
   @JvmStatic
   public static void trackGameUpdatedView(@NotNull final String gameName, @NotNull final String gameId) {
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "game_detail_updated_view");
            builder.put("game_name", gameName);
            builder.put("game_id", gameId);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   // Fills in defaults for the arguments flagged in the mask
   public static void trackForumEvent$default(GameBbsTracker tracker, String entrance, String forumName, String gameCollectionTitle, String gameCollectionId, String collectionName, String collectionId, int mask, Object marker) {
      if ((mask & 2) != 0) {
         forumName = "";
      }

      if ((mask & 4) != 0) {
         gameCollectionTitle = "";
      }

      if ((mask & 8) != 0) {
         gameCollectionId = "";
      }

      if ((mask & 16) != 0) {
         collectionName = "";
      }

      if ((mask & 32) != 0) {
         collectionId = "";
      }

      tracker.trackForumEvent(entrance, forumName, gameCollectionTitle, gameCollectionId, collectionName, collectionId);
   }

   // Fills in defaults for the arguments flagged in the mask
   public static void trackGuideDetailEvent$default(GameBbsTracker tracker, String guideId, String collectionId, String entrance, int mask, Object marker) {
      if ((mask & 2) != 0) {
         collectionId = "";
      }

      if ((mask & 4) != 0) {
         entrance = "";
      }

      tracker.trackGuideDetailEvent(guideId, collectionId, entrance);
   }

   /**
    * profile, entrance, link_type, link_id and link_text are all written unconditionally, even
    * when empty.
    */
   @JvmStatic
   public static void trackHaloSelfClick(@NotNull final String profile, @NotNull final String entrance, @NotNull final String linkType, @NotNull final String linkId, @NotNull final String linkText) {
      Intrinsics.checkNotNullParameter(profile, "profile");
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      Intrinsics.checkNotNullParameter(linkType, "linkType");
      Intrinsics.checkNotNullParameter(linkId, "linkId");
      Intrinsics.checkNotNullParameter(linkText, "linkText");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "halo_self_click");
            builder.put("profile", profile);
            builder.put("entrance", entrance);
            builder.put("link_type", linkType);
            builder.put("link_id", linkId);
            builder.put("link_text", linkText);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * Takes only entrance, so the record holds the event name, entrance, a timestamp and the common
    * fields.
    */
   @JvmStatic
   public static void trackHomeShareWallButtonClick(@NotNull final String entrance) {
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "home_share_wall_button_click");
            builder.put("entrance", entrance);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * Card click on the home share wall, with the same keys as trackShareWallSquareCardClick under
    * a different event name.
    */
   @JvmStatic
   public static void trackHomeShareWallCardClick(@NotNull final String gameName, @NotNull final String gameId, @NotNull final String entrance) {
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "home_share_wall_card_click");
            builder.put("game_name", gameName);
            builder.put("game_id", gameId);
            builder.put("entrance", entrance);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * reminderTime and launchServerTime are written as the ints given, with no conversion from
    * milliseconds. is_wechat and is_app are booleans. No timestamp is written by this builder.
    */
   @JvmStatic
   public static void trackLaunchReminderAdd(@NotNull final String gameId, @NotNull final String gameName, final int reminderTime, @NotNull final String reminderType, final int launchServerTime, @NotNull final String serverName, final boolean isWechat, final boolean isApp) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(reminderType, "reminderType");
      Intrinsics.checkNotNullParameter(serverName, "serverName");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "launch_server_reminder_add");
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("reminder_time", reminderTime);
            builder.put("reminder_type", reminderType);
            builder.put("launch_server_time", launchServerTime);
            builder.put("server_name", serverName);
            builder.put("is_wechat", isWechat);
            builder.put("is_app", isApp);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * Same keys as trackLaunchReminderAdd, with only the event name changed, so a change to one of
    * these fields usually belongs in both methods.
    */
   @JvmStatic
   public static void trackLaunchReminderCancel(@NotNull final String gameId, @NotNull final String gameName, final int reminderTime, @NotNull final String reminderType, final int launchServerTime, @NotNull final String serverName, final boolean isWechat, final boolean isApp) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(reminderType, "reminderType");
      Intrinsics.checkNotNullParameter(serverName, "serverName");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "launch_server_reminder_cancel");
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("reminder_time", reminderTime);
            builder.put("reminder_type", reminderType);
            builder.put("launch_server_time", launchServerTime);
            builder.put("server_name", serverName);
            builder.put("is_wechat", isWechat);
            builder.put("is_app", isApp);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * link_type and link_text are dropped when empty, but link_id is always written, so a call
    * without an id still carries link_id "". sequence is written as an int.
    */
   @JvmStatic
   public static void trackBottomNavigationClick(@NotNull final String navigationName, @NotNull final String linkType, @NotNull final String linkText, @NotNull final String linkId, final int sequence) {
      Intrinsics.checkNotNullParameter(navigationName, "navigationName");
      Intrinsics.checkNotNullParameter(linkType, "linkType");
      Intrinsics.checkNotNullParameter(linkText, "linkText");
      Intrinsics.checkNotNullParameter(linkId, "linkId");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "bottom_navigation_click");
            builder.put("navigation_name", navigationName);
            if (linkType.length() > 0) {
               builder.put("link_type", linkType);
            }

            if (linkText.length() > 0) {
               builder.put("link_text", linkText);
            }

            builder.put("link_id", linkId);
            builder.put("sequence", sequence);
            builder.put("timestamp", System.currentTimeMillis() / 1000);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * Records the reminder time and a status string for a click. As in the other reminder records,
    * no timestamp is written here.
    */
   @JvmStatic
   public static void trackLaunchReminderClick(@NotNull final String gameId, @NotNull final String gameName, final int reminderTime, @NotNull final String status) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(status, "status");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "launch_server_reminder_click");
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("reminder_time", reminderTime);
            builder.put("status", status);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   // Fills in defaults for the arguments flagged in the mask
   public static void trackBottomNavigationClick$default(String navigationName, String linkType, String linkText, String linkId, int sequence, int mask, Object marker) {
      if ((mask & 8) != 0) {
         linkId = "";
      }

      trackBottomNavigationClick(navigationName, linkType, linkText, linkId, sequence);
   }

   /**
    * Subscribe record with only game id and name besides the common fields.
    */
   @JvmStatic
   public static void trackLaunchSubscribeAdd(@NotNull final String gameId, @NotNull final String gameName) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "launch_server_subscribe_add");
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   // Fills in defaults for the arguments flagged in the mask
   public static void trackFilterEvent$default(GameBbsTracker tracker, String event, String bbsId, String bbsType, String userId, String filterTag, String entrance, int mask, Object marker) {
      if ((mask & 2) != 0) {
         bbsId = "";
      }

      if ((mask & 4) != 0) {
         bbsType = "";
      }

      if ((mask & 8) != 0) {
         userId = "";
      }

      if ((mask & 16) != 0) {
         filterTag = "";
      }

      if ((mask & 32) != 0) {
         entrance = "";
      }

      tracker.trackFilterEvent(event, bbsId, bbsType, userId, filterTag, entrance);
   }

   /**
    * Cancel counterpart of trackLaunchSubscribeAdd, with the same two keys.
    */
   @JvmStatic
   public static void trackLaunchSubscribeCancel(@NotNull final String gameId, @NotNull final String gameName) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "launch_server_subscribe_cancel");
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * Adds launch_server_time, an int written as given, to the subscribe keys.
    */
   @JvmStatic
   public static void trackLaunchSubscribeClick(@NotNull final String gameId, @NotNull final String gameName, final int launchServerTime) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "launch_server_subscribe_click");
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("launch_server_time", launchServerTime);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * is_inform is a boolean written as true or false; entrance is the only string.
    */
   @JvmStatic
   public static void trackMessageInformBellClick(final boolean isInform, @NotNull final String entrance) {
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "message_inform_bell_click");
            builder.put("is_inform", isInform);
            builder.put("entrance", entrance);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * All five ids and the message type are written even when empty, and no timestamp is added
    * here.
    */
   @JvmStatic
   public static void trackMessageInformClick(@NotNull final String contentId, @NotNull final String newsId, @NotNull final String gameId, @NotNull final String gameCollectionId, @NotNull final String messageType) {
      Intrinsics.checkNotNullParameter(contentId, "contentId");
      Intrinsics.checkNotNullParameter(newsId, "newsId");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameCollectionId, "gameCollectionId");
      Intrinsics.checkNotNullParameter(messageType, "messageType");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "message_inform_click");
            builder.put("content_id", contentId);
            builder.put("news_id", newsId);
            builder.put("game_id", gameId);
            builder.put("game_collect_id", gameCollectionId);
            builder.put("message_type", messageType);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   // Fills in defaults for the arguments flagged in the mask
   public static void trackCommentEvent$default(GameBbsTracker tracker, String event, String userId, String contentId, String contentType, int position, String bbsId, String bbsType, String tabInfo, String commentType, int mask, Object marker) {
      if ((mask & 256) != 0) {
         commentType = "";
      }

      tracker.trackCommentEvent(event, userId, contentId, contentType, position, bbsId, bbsType, tabInfo, commentType);
   }

   /**
    * Push record keyed by game, with two separate message-type strings.
    */
   @JvmStatic
   public static void trackMessageInformPush(@NotNull final String gameId, @NotNull final String gameName, @NotNull final String sessionMessageType, @NotNull final String messageType) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(sessionMessageType, "sessionMessageType");
      Intrinsics.checkNotNullParameter(messageType, "messageType");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "message_inform_push");
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("session_message_type", sessionMessageType);
            builder.put("message_type", messageType);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * Same is_inform flag as the bell click, with display_type in place of entrance.
    */
   @JvmStatic
   public static void trackMessageInformTopIconClick(final boolean isInform, @NotNull final String displayType) {
      Intrinsics.checkNotNullParameter(displayType, "displayType");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", "message_inform_top_icon_click");
            builder.put("is_inform", isInform);
            builder.put("display_type", displayType);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * The smallest static record: the caller's event name plus the common fields, with no
    * timestamp.
    */
   @JvmStatic
   public static void trackEvent(@NotNull final String event) {
      Intrinsics.checkNotNullParameter(event, "event");
      GameBbsTracker tracker = INSTANCE;
      JSONObject object = JsonBuilder.json(new Function1<JsonObjectBuilder, Unit>() {
         @NotNull
         public final Unit invoke(@NotNull final JsonObjectBuilder builder) {
            Intrinsics.checkNotNullParameter(builder, "$this$json");
            builder.put("event", event);
            GameBbsTracker.INSTANCE.commonFields().invoke(builder);
            return Unit.INSTANCE;
         }
      });
      tracker.send(object, "event", false);
   }

   /**
    * A button ("全部" etc.) of a home column was clicked: the column and where it sits.
    */
   @JvmStatic
   public static void trackColumnEvent(String buttonType, String columnName, String columnId, String location, String blockName) {
      // Goes to AnalyticsTracker.trackEvent instead of send, so neither commonFields nor a
      // timestamp from this class is added. The parameters are unchecked, so a null reaches
      // AnalyticsTracker as it is. The four-argument instance trackColumnEvent below takes the
      // send path instead.
      AnalyticsTracker.trackEvent("column_button_click", "button_type", buttonType, "column_name", columnName, "column_id", columnId, "location", location, "block_name", blockName);
   }

   /**
    * A game of a column was clicked: the game (name, link), the column and where it sits.
    */
   @JvmStatic
   public static void trackColumnTypeClick(String gameName, String gameLink, String columnName, String columnId, String location, String blockName) {
      // The event name comes first and the remaining arguments alternate key and value; gameLink
      // is sent under the key "link".
      AnalyticsTracker.trackEvent("column_game_click", "game_name", gameName, "link", gameLink, "column_name", columnName, "column_id", columnId, "location", location, "block_name", blockName);
   }

   /**
    * A content of a content collection was clicked: its name and link, the collection and the page location.
    */
   @JvmStatic
   public static void trackSolvaTiaContentClick(String contentName, String linkType, String linkId, String linkText, String collectionName, String collectionId, String location) {
      // Seven key/value pairs follow the event name. Keeping each key directly before its value is
      // what keeps them paired.
      AnalyticsTracker.trackEvent("content_collection_click", "content_name", contentName, "link_type", linkType, "link_id", linkId, "link_text", linkText, "collection_name", collectionName, "collection_id", collectionId, "location", location);
   }

   /**
    * A game's comment was clicked in its rating list.
    */
   @JvmStatic
   public static void trackCommentClick(String gameId, String gameName, String gameType) {
      // Three key/value pairs with no location or timestamp fields.
      AnalyticsTracker.trackEvent("comment_click", "game_id", gameId, "game_name", gameName, "game_type", gameType);
   }

   /**
    * A recommend entrance that opens a content collection was clicked: the collection and the page location.
    */
   @JvmStatic
   public static void trackRecommendEntrance(String linkId, String linkText, String location) {
      // Three pairs; linkId and linkText identify the collection that the entrance opens.
      AnalyticsTracker.trackEvent("recommend_entrance_click", "link_id", linkId, "link_text", linkText, "location", location);
   }

   /**
    * The last list position the user scrolled to in a search result list.
    */
   public final void logListScrollPosition(int position) {
      // An instance method, unlike its static AnalyticsTracker neighbours. The position is passed
      // as an int, not converted to a string.
      AnalyticsTracker.trackEvent("list_scroll_position", "position", position);
   }

   /**
    * Like the other instance track methods, it checks its arguments, lets a dedicated event object
    * fill the JSON and sends it through send$default. The keys written come from
    * PublishContentTypeEvent, not from this method.
    */
   public final void trackPublish(@NotNull String event, @NotNull String publishContentType, @NotNull String publishMediaType) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(publishContentType, "publishContentType");
      Intrinsics.checkNotNullParameter(publishMediaType, "publishMediaType");
      JSONObject object = JsonBuilder.json(new PublishContentTypeEvent(event, publishContentType, publishMediaType));
      // Mask 4 marks immediate as defaulted, and the marker argument is always null in these
      // calls.
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Forum view record built by TopContentViewEvent from the forum id and type.
    */
   public final void trackBbsView(@NotNull String bbsId, @NotNull String bbsType) {
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      JSONObject object = JsonBuilder.json(new TopContentViewEvent(bbsId, bbsType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Passes entrance, bbsId and bbsType to VideoPostViewBuilder in that same order.
    */
   public final void trackBbsEntranceClick(@NotNull String entrance, @NotNull String bbsId, @NotNull String bbsType) {
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      JSONObject object = JsonBuilder.json(new VideoPostViewBuilder(entrance, bbsId, bbsType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * event comes first here, while trackLocationBbsEvent and trackTimedContentEvent take location
    * first, so check the order when calling either.
    */
   public final void trackBbsLocationEvent(@NotNull String event, @NotNull String location, @NotNull String bbsId, @NotNull String bbsType) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(location, "location");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      JSONObject object = JsonBuilder.json(new GenericBbsEvent(event, location, bbsId, bbsType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * The caller's event name goes to QuestionDetailEvent, and the record is sent to the
    * bbs_community topic.
    */
   public final void trackBbsEvent(@NotNull String event) {
      Intrinsics.checkNotNullParameter(event, "event");
      JSONObject object = JsonBuilder.json(new QuestionDetailEvent(event));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Sent to the event topic, not bbs_community; the topic chosen in each method decides which log
    * store receives the record.
    */
   public final void trackTabClick(@NotNull String tabName) {
      Intrinsics.checkNotNullParameter(tabName, "tabName");
      JSONObject object = JsonBuilder.json(new ClickGameCollectRecommendCardEvent(tabName));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * Target of trackUserEvent$default, where userId may arrive as "".
    */
   public final void trackUserEvent(@NotNull String event, @NotNull String userId) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(userId, "userId");
      JSONObject object = JsonBuilder.json(new ModeratorMemberClickEvent(event, userId));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Five arguments go to QuestionPostEvent in the order received.
    */
   public final void trackBbsContentEvent(@NotNull String event, @NotNull String userId, @NotNull String contentType, @NotNull String bbsId, @NotNull String bbsType) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(contentType, "contentType");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      JSONObject object = JsonBuilder.json(new QuestionPostEvent(event, userId, contentType, bbsId, bbsType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Game collection record sent to the event topic, with title and id only.
    */
   public final void trackTitleEvent(@NotNull String title, @NotNull String id) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(id, "id");
      JSONObject object = JsonBuilder.json(new ClickGameCollectRecommendCardAuthorEvent(title, id));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * No arguments, so the shared CalbeTorClickEvent.INSTANCE builds the record.
    */
   public final void trackBbsNoParams() {
      JSONObject object = JsonBuilder.json(CalbeTorClickEvent.INSTANCE);
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Forum member view built by ForumMemberViewEvent from id and type.
    */
   public final void trackBbsIdEvent(@NotNull String bbsId, @NotNull String bbsType) {
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      JSONObject object = JsonBuilder.json(new ForumMemberViewEvent(bbsId, bbsType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * The whole QuoteCountEntity is handed to PostSubmitEvent, and it must not be null. Which of
    * its counts end up in the record is decided there.
    */
   public final void trackQuoteEvent(@NotNull String event, @NotNull String bbsId, @NotNull String bbsType, @NotNull String activityTag, @NotNull QuoteCountEntity quote) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      Intrinsics.checkNotNullParameter(activityTag, "activityTag");
      Intrinsics.checkNotNullParameter(quote, "quote");
      JSONObject object = JsonBuilder.json(new PostSubmitEvent(event, bbsId, bbsType, activityTag, quote));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Event name and location only, sent to bbs_community.
    */
   public final void trackLocationEvent(@NotNull String event, @NotNull String location) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(location, "location");
      JSONObject object = JsonBuilder.json(new LocationPageEvent(event, location));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Has the same argument list as trackBbsEntranceClick but a different builder,
    * PostQuestionViewEvent.
    */
   public final void trackBbsEntranceView(@NotNull String entrance, @NotNull String bbsId, @NotNull String bbsType) {
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      JSONObject object = JsonBuilder.json(new PostQuestionViewEvent(entrance, bbsId, bbsType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Adds gameName and gameId to the collection title and id, and sends to the event topic.
    */
   public final void trackGameTitleEvent(@NotNull String title, @NotNull String id, @NotNull String gameName, @NotNull String gameId) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      JSONObject object = JsonBuilder.json(new ClickGameCollectRecommendCardIconEvent(title, id, gameName, gameId));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * A single event name through BbsSimpleEvent.
    */
   public final void trackBbsSimpleEvent(@NotNull String event) {
      Intrinsics.checkNotNullParameter(event, "event");
      JSONObject object = JsonBuilder.json(new BbsSimpleEvent(event));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * recommended, score and count are primitives and skip the null checks. The float score is
    * passed as it is, with no rounding here.
    */
   public final void trackGameCommentRate(@NotNull String event, @NotNull String gameId, @NotNull String gameType, boolean recommended, float score, @NotNull String commentTag, int count) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
      Intrinsics.checkNotNullParameter(commentTag, "commentTag");
      JSONObject object = JsonBuilder.json(new GameCommentEditEvent(event, gameId, gameType, recommended, score, commentTag, count));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * This overload takes four arguments and goes through send to the event topic; the static
    * five-argument trackColumnEvent goes to AnalyticsTracker, and Java resolves the two by
    * argument count.
    */
   public final void trackColumnEvent(@NotNull String columnName, @NotNull String columnId, @NotNull String categoryName, @NotNull String categoryId) {
      Intrinsics.checkNotNullParameter(columnName, "columnName");
      Intrinsics.checkNotNullParameter(columnId, "columnId");
      Intrinsics.checkNotNullParameter(categoryName, "categoryName");
      Intrinsics.checkNotNullParameter(categoryId, "categoryId");
      JSONObject object = JsonBuilder.json(new ColumnCategoryDetailContentClickEvent(columnName, columnId, categoryName, categoryId));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * Built by LayoutDescriptionViewEvent from the forum id and type.
    */
   public final void trackBbsTypeEvent(@NotNull String bbsId, @NotNull String bbsType) {
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      JSONObject object = JsonBuilder.json(new LayoutDescriptionViewEvent(bbsId, bbsType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Only a badge id goes into this record, built by ForYouBadgeClickEvent.
    */
   public final void trackBadgeEvent(@NotNull String badgeId) {
      Intrinsics.checkNotNullParameter(badgeId, "badgeId");
      JSONObject object = JsonBuilder.json(new ForYouBadgeClickEvent(badgeId));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * key and entrance go to GameBbsTracker$ClickSearchEvent, and the record is sent to
    * bbs_community.
    */
   public final void trackKeyEntranceEvent(@NotNull String key, @NotNull String entrance) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      JSONObject object = JsonBuilder.json(new GameBbsTracker$ClickSearchEvent(key, entrance));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Target of trackBbsCommentEvent$default; the eight arguments keep their order into
    * RecommendContentClickEvent.
    */
   public final void trackBbsCommentEvent(@NotNull String event, @NotNull String contentType, @NotNull String contentId, int position, @NotNull String bbsId, @NotNull String bbsType, @NotNull String userId, @NotNull String commentType) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(contentType, "contentType");
      Intrinsics.checkNotNullParameter(contentId, "contentId");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(commentType, "commentType");
      JSONObject object = JsonBuilder.json(new RecommendContentClickEvent(event, contentType, contentId, position, bbsId, bbsType, userId, commentType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Target of trackColumnCategoryEvent$default, sent to the event topic with the argument order
    * kept.
    */
   public final void trackColumnCategoryEvent(@NotNull String columnName, @NotNull String columnId, @NotNull String categoryName, @NotNull String categoryId, @NotNull String location, @NotNull String blockName) {
      Intrinsics.checkNotNullParameter(columnName, "columnName");
      Intrinsics.checkNotNullParameter(columnId, "columnId");
      Intrinsics.checkNotNullParameter(categoryName, "categoryName");
      Intrinsics.checkNotNullParameter(categoryId, "categoryId");
      Intrinsics.checkNotNullParameter(location, "location");
      Intrinsics.checkNotNullParameter(blockName, "blockName");
      JSONObject object = JsonBuilder.json(new ColumnCategoryHomeContentClickEvent(columnName, columnId, categoryName, categoryId, location, blockName));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * A single entrance through ViewSearchEvent.
    */
   public final void trackBbsEntryOnly(@NotNull String entrance) {
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      JSONObject object = JsonBuilder.json(new ViewSearchEvent(entrance));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * followType, bbsId, bbsType and userId go to ClickFollowEvent in the order received.
    */
   public final void trackFollowEvent(@NotNull String followType, @NotNull String bbsId, @NotNull String bbsType, @NotNull String userId) {
      Intrinsics.checkNotNullParameter(followType, "followType");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      Intrinsics.checkNotNullParameter(userId, "userId");
      JSONObject object = JsonBuilder.json(new ClickFollowEvent(followType, bbsId, bbsType, userId));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * The event name is passed on to ForYouFeedEvent.
    */
   public final void trackBbsAction(@NotNull String event) {
      Intrinsics.checkNotNullParameter(event, "event");
      JSONObject object = JsonBuilder.json(new ForYouFeedEvent(event));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * The builder's argument order differs from this method's: contentType, contentId and position
    * move ahead of bbsId, and tabType stays first. Match positions, not names, when adding a
    * parameter.
    */
   public final void trackSearchTabEvent(@NotNull String tabType, @NotNull String bbsId, @NotNull String bbsType, @NotNull String contentId, @NotNull String contentType, @NotNull String userId, @NotNull String searchKey, int position) {
      Intrinsics.checkNotNullParameter(tabType, "tabType");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      Intrinsics.checkNotNullParameter(contentId, "contentId");
      Intrinsics.checkNotNullParameter(contentType, "contentType");
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(searchKey, "searchKey");
      // For example, a call with position 4 passes 4 as the fourth builder argument, right after
      // contentId.
      JSONObject object = JsonBuilder.json(new ClickSearchListEvent(tabType, contentType, contentId, position, bbsId, bbsType, userId, searchKey));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Content and forum ids go to ClickForYouForumEvent in the order received.
    */
   public final void trackContentEvent(@NotNull String contentType, @NotNull String contentId, @NotNull String bbsId, @NotNull String bbsType) {
      Intrinsics.checkNotNullParameter(contentType, "contentType");
      Intrinsics.checkNotNullParameter(contentId, "contentId");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      JSONObject object = JsonBuilder.json(new ClickForYouForumEvent(contentType, contentId, bbsId, bbsType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * No arguments; the shared ClickForYouPostEvent.INSTANCE fills the record.
    */
   public final void trackBbsPageEvent() {
      JSONObject object = JsonBuilder.json(ClickForYouPostEvent.INSTANCE);
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Only the content type goes to CommentAreaViewBuilder.
    */
   public final void trackContentTypeEvent(@NotNull String contentType) {
      Intrinsics.checkNotNullParameter(contentType, "contentType");
      JSONObject object = JsonBuilder.json(new CommentAreaViewBuilder(contentType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * count is an int passed as it is to SlideForYouFeedEvent.
    */
   public final void trackCountEvent(int count) {
      JSONObject object = JsonBuilder.json(new SlideForYouFeedEvent(count));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * The event name goes to CommentAreaTrackBuilder.
    */
   public final void trackBbsEventName(@NotNull String event) {
      Intrinsics.checkNotNullParameter(event, "event");
      JSONObject object = JsonBuilder.json(new CommentAreaTrackBuilder(event));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Three strings go to ForYouUserContentEvent in order.
    */
   public final void trackUserContentEvent(@NotNull String event, @NotNull String userId, @NotNull String contentType) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(contentType, "contentType");
      JSONObject object = JsonBuilder.json(new ForYouUserContentEvent(event, userId, contentType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Six strings go to CommentEventBuilder in the same order as the parameters.
    */
   public final void trackContentInteraction(@NotNull String event, @NotNull String userId, @NotNull String contentType, @NotNull String contentId, @NotNull String bbsId, @NotNull String bbsType) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(contentType, "contentType");
      Intrinsics.checkNotNullParameter(contentId, "contentId");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      JSONObject object = JsonBuilder.json(new CommentEventBuilder(event, userId, contentType, contentId, bbsId, bbsType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Search type and key go to the event topic through SearchReturnEmptyEvent.
    */
   public final void trackSearchEvent(@NotNull String searchType, @NotNull String key) {
      Intrinsics.checkNotNullParameter(searchType, "searchType");
      Intrinsics.checkNotNullParameter(key, "key");
      JSONObject object = JsonBuilder.json(new SearchReturnEmptyEvent(searchType, key));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * An int count, sent to bbs_community even though the builder's name points at game detail.
    */
   public final void trackIntEvent(int count) {
      JSONObject object = JsonBuilder.json(new SlideGameDetailCommentEvent(count));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Target of trackSearchResultClick$default. All nine values go to SearchTagClickLog in the same
    * order, so link values defaulted to "" arrive as "".
    */
   public final void trackSearchResultClick(@NotNull String searchType, @NotNull String key, @NotNull String gameId, @NotNull String gameName, @NotNull String tagId, @NotNull String tagName, @NotNull String linkId, @NotNull String linkType, @NotNull String linkTitle) {
      Intrinsics.checkNotNullParameter(searchType, "searchType");
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(tagId, "tagId");
      Intrinsics.checkNotNullParameter(tagName, "tagName");
      Intrinsics.checkNotNullParameter(linkId, "linkId");
      Intrinsics.checkNotNullParameter(linkType, "linkType");
      Intrinsics.checkNotNullParameter(linkTitle, "linkTitle");
      JSONObject object = JsonBuilder.json(new SearchTagClickLog(searchType, key, gameId, gameName, tagId, tagName, linkId, linkType, linkTitle));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * Target of trackGameClick$default, sent to the event topic.
    */
   public final void trackGameClick(@NotNull String event, @NotNull String gameId, @NotNull String gameType, @NotNull String userId) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
      Intrinsics.checkNotNullParameter(userId, "userId");
      JSONObject object = JsonBuilder.json(new GameClickEvent(event, gameId, gameType, userId));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * Share panel view keyed only by entrance.
    */
   public final void trackViewDetailSharePanel(@NotNull String entrance) {
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      JSONObject object = JsonBuilder.json(new ViewDetailSharePanelEvent(entrance));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * No arguments; the shared ClickDetailSharePanelCancelEvent.INSTANCE builds the record.
    */
   public final void trackClickDetailSharePanelCancel() {
      JSONObject object = JsonBuilder.json(ClickDetailSharePanelCancelEvent.INSTANCE);
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Same six-string shape as trackContentInteraction, but built by ShareClickEvent.
    */
   public final void trackShareClick(@NotNull String event, @NotNull String userId, @NotNull String contentType, @NotNull String contentId, @NotNull String bbsId, @NotNull String bbsType) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(contentType, "contentType");
      Intrinsics.checkNotNullParameter(contentId, "contentId");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      JSONObject object = JsonBuilder.json(new ShareClickEvent(event, userId, contentType, contentId, bbsId, bbsType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * A single share type through ShareTypeEvent.
    */
   public final void trackShareType(@NotNull String shareType) {
      Intrinsics.checkNotNullParameter(shareType, "shareType");
      JSONObject object = JsonBuilder.json(new ShareTypeEvent(shareType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * In the call below, entrance and location move ahead of blockId and blockName; the other
    * values and index keep their order.
    */
   public final void trackCollectionEvent(@NotNull String collectionId, @NotNull String collectionName, @NotNull String blockId, @NotNull String blockName, @NotNull String entrance, @NotNull String location, @NotNull String titleText, @NotNull String firstLineText, @NotNull String secondLineText, @NotNull String linkType, @NotNull String linkTitle, int index) {
      Intrinsics.checkNotNullParameter(collectionId, "collectionId");
      Intrinsics.checkNotNullParameter(collectionName, "collectionName");
      Intrinsics.checkNotNullParameter(blockId, "blockId");
      Intrinsics.checkNotNullParameter(blockName, "blockName");
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      Intrinsics.checkNotNullParameter(location, "location");
      Intrinsics.checkNotNullParameter(titleText, "titleText");
      Intrinsics.checkNotNullParameter(firstLineText, "firstLineText");
      Intrinsics.checkNotNullParameter(secondLineText, "secondLineText");
      Intrinsics.checkNotNullParameter(linkType, "linkType");
      Intrinsics.checkNotNullParameter(linkTitle, "linkTitle");
      // Swapping the pairs back by mistake would put block names under entrance or location, and
      // the strings would still pass the null checks.
      JSONObject object = JsonBuilder.json(new ContentCollectionClickEvent(collectionId, collectionName, entrance, location, blockId, blockName, titleText, firstLineText, secondLineText, linkType, linkTitle, index));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * enabled is a boolean passed with location and event to LocationEventBuilder.
    */
   public final void trackLocationFlagEvent(@NotNull String location, @NotNull String event, boolean enabled) {
      Intrinsics.checkNotNullParameter(location, "location");
      Intrinsics.checkNotNullParameter(event, "event");
      JSONObject object = JsonBuilder.json(new LocationEventBuilder(location, event, enabled));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Uses the same reordering as trackCollectionEvent, with entrance and location moved ahead of
    * the block fields, but has no link fields.
    */
   public final void trackCollectionBlockEvent(@NotNull String collectionId, @NotNull String collectionName, @NotNull String blockId, @NotNull String blockName, @NotNull String entrance, @NotNull String location, @NotNull String titleText, @NotNull String firstLineText, @NotNull String secondLineText, int index) {
      Intrinsics.checkNotNullParameter(collectionId, "collectionId");
      Intrinsics.checkNotNullParameter(collectionName, "collectionName");
      Intrinsics.checkNotNullParameter(blockId, "blockId");
      Intrinsics.checkNotNullParameter(blockName, "blockName");
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      Intrinsics.checkNotNullParameter(location, "location");
      Intrinsics.checkNotNullParameter(titleText, "titleText");
      Intrinsics.checkNotNullParameter(firstLineText, "firstLineText");
      Intrinsics.checkNotNullParameter(secondLineText, "secondLineText");
      JSONObject object = JsonBuilder.json(new SlideCollectionBuilder(collectionId, collectionName, entrance, location, blockId, blockName, titleText, firstLineText, secondLineText, index));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * Single exit point for every record built here. It forwards the JSON object, the topic (as the
    * log store) and the immediate flag to DalrerexUploader.submitJsonObject, which keeps the
    * uploader's default of a non-flat record. Any change to how records are uploaded belongs here
    * rather than in the individual track methods.
    */
   public final void send(JSONObject jsonObject, String topic, boolean immediate) {
      // Every caller in this class passes immediate = false, either directly or through
      // send$default.
      DalrerexUploader.submitJsonObject(jsonObject, topic, immediate);
   }

   /**
    * The event name goes to CommunityPageEvent.
    */
   public final void trackBbsOneEvent(@NotNull String event) {
      Intrinsics.checkNotNullParameter(event, "event");
      JSONObject object = JsonBuilder.json(new CommunityPageEvent(event));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * No arguments; the shared CommunitySearchBoxClickEvent.INSTANCE builds the record.
    */
   public final void trackBbsSimpleNoParams() {
      JSONObject object = JsonBuilder.json(CommunitySearchBoxClickEvent.INSTANCE);
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * An int passed to VideoDetailTabBuilder, sent to bbs_community.
    */
   public final void trackIntBbsEvent(int count) {
      JSONObject object = JsonBuilder.json(new VideoDetailTabBuilder(count));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Target of trackCollectionView$default; the five strings keep their order into
    * AccessContentCollectionEvent.
    */
   public final void trackCollectionView(@NotNull String collectionId, @NotNull String collectionName, @NotNull String entrance, @NotNull String blockId, @NotNull String blockName) {
      Intrinsics.checkNotNullParameter(collectionId, "collectionId");
      Intrinsics.checkNotNullParameter(collectionName, "collectionName");
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      Intrinsics.checkNotNullParameter(blockId, "blockId");
      Intrinsics.checkNotNullParameter(blockName, "blockName");
      JSONObject object = JsonBuilder.json(new AccessContentCollectionEvent(collectionId, collectionName, entrance, blockId, blockName));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * Game and forum ids with an entrance, sent to the event topic.
    */
   public final void trackGameEntranceEvent(@NotNull String event, @NotNull String entrance, @NotNull String gameId, @NotNull String gameType, @NotNull String bbsId) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      JSONObject object = JsonBuilder.json(new GameForumPostEvent(event, entrance, gameId, gameType, bbsId));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * The event name goes to VideoDetailEventBuilder.
    */
   public final void trackBbsEventSingle(@NotNull String event) {
      Intrinsics.checkNotNullParameter(event, "event");
      JSONObject object = JsonBuilder.json(new VideoDetailEventBuilder(event));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Every parameter may be null and none is checked, so nulls reach CustomColumnJumpEvent. The
    * builder takes them in a different order: id, type, name, then link id, text and type.
    */
   public final void trackEntryEvent(@Nullable String entryType, @Nullable String entryName, @Nullable String entryId, @Nullable String linkType, @Nullable String linkId, @Nullable String linkText) {
      JSONObject object = JsonBuilder.json(new CustomColumnJumpEvent(entryId, entryType, entryName, linkId, linkText, linkType));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * duration is a long passed as it is; no unit conversion happens here.
    */
   public final void trackGameTimedEvent(@NotNull String event, long duration, @NotNull String gameId, @NotNull String gameType) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
      JSONObject object = JsonBuilder.json(new StayTimeGameEvent(event, duration, gameId, gameType));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * Target of trackVideoEvent$default, where index may arrive as -1 and contentId or videoId as
    * "".
    */
   public final void trackVideoEvent(@NotNull String event, @NotNull String userId, @NotNull String contentType, @NotNull String bbsId, @NotNull String bbsType, @NotNull String contentId, @NotNull String videoId, int index) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(contentType, "contentType");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      Intrinsics.checkNotNullParameter(contentId, "contentId");
      Intrinsics.checkNotNullParameter(videoId, "videoId");
      JSONObject object = JsonBuilder.json(new VideoPostDetailEvent(event, userId, contentType, bbsId, bbsType, contentId, videoId, index));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * location comes first, ahead of event, and duration is a long passed as it is to
    * PageStayEvent.
    */
   public final void trackTimedContentEvent(@NotNull String location, @NotNull String event, long duration, @NotNull String bbsId, @NotNull String bbsType, @NotNull String contentType, @NotNull String contentId) {
      Intrinsics.checkNotNullParameter(location, "location");
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      Intrinsics.checkNotNullParameter(contentType, "contentType");
      Intrinsics.checkNotNullParameter(contentId, "contentId");
      JSONObject object = JsonBuilder.json(new PageStayEvent(location, event, duration, bbsId, bbsType, contentType, contentId));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * The download status is one of three strings passed to ClickGameCommentStatusEvent, and the
    * record goes to the event topic.
    */
   public final void trackGameCommentStatus(@NotNull String gameId, @NotNull String gameType, @NotNull String downloadStatus) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
      Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
      JSONObject object = JsonBuilder.json(new ClickGameCommentStatusEvent(gameId, gameType, downloadStatus));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * isSelected is a primitive boolean, so only the four strings are checked.
    */
   public final void trackGameTypeTagClick(@NotNull String gameId, @NotNull String gameName, @NotNull String tagId, @NotNull String tagName, boolean isSelected) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(tagId, "tagId");
      Intrinsics.checkNotNullParameter(tagName, "tagName");
      JSONObject object = JsonBuilder.json(new GameTypeTagClickEvent(gameId, gameName, tagId, tagName, isSelected));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * Forum id and type go to ViewApplyMemberEvent.
    */
   public final void trackBbsIdTypeEvent(@NotNull String bbsId, @NotNull String bbsType) {
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      JSONObject object = JsonBuilder.json(new ViewApplyMemberEvent(bbsId, bbsType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * No arguments; the shared EnterGameCollectRecommendCardEvent.INSTANCE builds the record, sent
    * to the event topic.
    */
   public final void trackBbsDefaultEvent() {
      JSONObject object = JsonBuilder.json(EnterGameCollectRecommendCardEvent.INSTANCE);
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * gameCategory is the third parameter but becomes the fifth builder argument, after bbsId and
    * contentId; the builder's order has to be matched when editing.
    */
   public final void trackVideoGameDownloadEvent(@NotNull String event, @NotNull String gameId, @NotNull String gameCategory, @NotNull String bbsId, @NotNull String contentId, @NotNull String downloadState) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameCategory, "gameCategory");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(contentId, "contentId");
      Intrinsics.checkNotNullParameter(downloadState, "downloadState");
      JSONObject object = JsonBuilder.json(new VideoPostGameDownloadEvent(event, gameId, bbsId, contentId, gameCategory, downloadState));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Event name and user id go to ApplyConditionPageEvent.
    */
   public final void trackApplyCondition(@NotNull String event, @NotNull String userId) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(userId, "userId");
      JSONObject object = JsonBuilder.json(new ApplyConditionPageEvent(event, userId));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * A single entrance through EnterGameCollectCreateLocationEvent, sent to the event topic.
    */
   public final void trackGameCollectEntranceLocation(@NotNull String entrance) {
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      JSONObject object = JsonBuilder.json(new EnterGameCollectCreateLocationEvent(entrance));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * No arguments; the shared PrivoRioClickEvent.INSTANCE builds the record.
    */
   public final void trackPrivoRioClick() {
      JSONObject object = JsonBuilder.json(PrivoRioClickEvent.INSTANCE);
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Task id and state go to ClickApplyFinishEvent.
    */
   public final void trackApplyFinish(@NotNull String taskId, @NotNull String taskState) {
      Intrinsics.checkNotNullParameter(taskId, "taskId");
      Intrinsics.checkNotNullParameter(taskState, "taskState");
      JSONObject object = JsonBuilder.json(new ClickApplyFinishEvent(taskId, taskState));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Collection title and id go to EnterGameCollectDetailEvent, sent to the event topic.
    */
   public final void trackGameCollectDetail(@NotNull String title, @NotNull String id) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(id, "id");
      JSONObject object = JsonBuilder.json(new EnterGameCollectDetailEvent(title, id));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * A single guide id through GuidePopCloseEvent.
    */
   public final void trackGuideEvent(@NotNull String guideId) {
      Intrinsics.checkNotNullParameter(guideId, "guideId");
      JSONObject object = JsonBuilder.json(new GuidePopCloseEvent(guideId));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * Game id, game type and forum id are handed to GameDetailTabClickEvent; the static
    * trackGameDetailTabClick builds a differently shaped record inline.
    */
   public final void trackGameBbsEvent(@NotNull String gameId, @NotNull String gameType, @NotNull String bbsId) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      JSONObject object = JsonBuilder.json(new GameDetailTabClickEvent(gameId, gameType, bbsId));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * The event name goes to BbsEventOnlyEvent.
    */
   public final void trackBbsEventOnly(@NotNull String event) {
      Intrinsics.checkNotNullParameter(event, "event");
      JSONObject object = JsonBuilder.json(new BbsEventOnlyEvent(event));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Target of trackForumEvent$default, so any of the last five strings may be "".
    */
   public final void trackForumEvent(@NotNull String entrance, @NotNull String forumName, @NotNull String gameCollectionTitle, @NotNull String gameCollectionId, @NotNull String collectionName, @NotNull String collectionId) {
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      Intrinsics.checkNotNullParameter(forumName, "forumName");
      Intrinsics.checkNotNullParameter(gameCollectionTitle, "gameCollectionTitle");
      Intrinsics.checkNotNullParameter(gameCollectionId, "gameCollectionId");
      Intrinsics.checkNotNullParameter(collectionName, "collectionName");
      Intrinsics.checkNotNullParameter(collectionId, "collectionId");
      JSONObject object = JsonBuilder.json(new ForumDetailEventBuilder(entrance, forumName, gameCollectionTitle, gameCollectionId, collectionName, collectionId));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * Only guideId is checked. collectionId and entrance may be null when called directly and reach
    * GuideClickDetailEvent as null.
    */
   public final void trackGuideDetailEvent(@NotNull String guideId, @Nullable String collectionId, @Nullable String entrance) {
      Intrinsics.checkNotNullParameter(guideId, "guideId");
      JSONObject object = JsonBuilder.json(new GuideClickDetailEvent(guideId, collectionId, entrance));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * Returns the same shared MetaParamsEvent.INSTANCE on every call. The static builders invoke it
    * on their own builder after writing their fields.
    */
   @NotNull
   public final Function1<JsonObjectBuilder, Unit> commonFields() {
      return MetaParamsEvent.INSTANCE;
   }

   /**
    * Five strings go to BbsUserContentEvent in the order received.
    */
   public final void trackBbsUserContentEvent(@NotNull String event, @NotNull String userId, @NotNull String contentType, @NotNull String bbsId, @NotNull String bbsType) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(contentType, "contentType");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      JSONObject object = JsonBuilder.json(new BbsUserContentEvent(event, userId, contentType, bbsId, bbsType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * No arguments; the shared BbsHomeEvent.INSTANCE builds the record.
    */
   public final void trackBbsHomeEvent() {
      JSONObject object = JsonBuilder.json(BbsHomeEvent.INSTANCE);
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * source goes to SourceEventJson, and the record is sent to the event topic.
    */
   public final void trackSourceEvent(@NotNull String source) {
      Intrinsics.checkNotNullParameter(source, "source");
      JSONObject object = JsonBuilder.json(new SourceEventJson(source));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * A guide id through GuideClickEvent; a neighbour of trackGuideEvent, which uses
    * GuidePopCloseEvent.
    */
   public final void trackGuideClickEvent(@NotNull String guideId) {
      Intrinsics.checkNotNullParameter(guideId, "guideId");
      JSONObject object = JsonBuilder.json(new GuideClickEvent(guideId));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * Differs from trackQuoteEvent by the quoted flag and its builder, QuotePostEvent; the entity
    * must still be non-null.
    */
   public final void trackQuotePostEvent(@NotNull String event, @NotNull String bbsId, @NotNull String bbsType, @NotNull String activityTag, boolean quoted, @NotNull QuoteCountEntity quote) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      Intrinsics.checkNotNullParameter(activityTag, "activityTag");
      Intrinsics.checkNotNullParameter(quote, "quote");
      JSONObject object = JsonBuilder.json(new QuotePostEvent(event, bbsId, bbsType, activityTag, quoted, quote));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * No arguments; PageEvent.INSTANCE builds the record, which goes to the event topic.
    */
   public final void trackPageEvent() {
      JSONObject object = JsonBuilder.json(PageEvent.INSTANCE);
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * entrance, bbsId and bbsType go to BbsEntryEvent.
    */
   public final void trackBbsEntryClick(@NotNull String entrance, @NotNull String bbsId, @NotNull String bbsType) {
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      JSONObject object = JsonBuilder.json(new BbsEntryEvent(entrance, bbsId, bbsType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Tag category, name and source are sent to the event topic.
    */
   public final void trackTagEvent(@NotNull String tagCategory, @NotNull String tagName, @NotNull String source) {
      Intrinsics.checkNotNullParameter(tagCategory, "tagCategory");
      Intrinsics.checkNotNullParameter(tagName, "tagName");
      Intrinsics.checkNotNullParameter(source, "source");
      JSONObject object = JsonBuilder.json(new TagEvent(tagCategory, tagName, source));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * Takes location first and event second, the reverse of trackBbsLocationEvent.
    */
   public final void trackLocationBbsEvent(@NotNull String location, @NotNull String event, @NotNull String bbsId, @NotNull String bbsType) {
      Intrinsics.checkNotNullParameter(location, "location");
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      JSONObject object = JsonBuilder.json(new BbsLocationEventBuilder(location, event, bbsId, bbsType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * A single category id, sent to bbs_community.
    */
   public final void trackCategoryEvent(@NotNull String categoryId) {
      Intrinsics.checkNotNullParameter(categoryId, "categoryId");
      JSONObject object = JsonBuilder.json(new CategoryEvent(categoryId));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * View counterpart of trackBbsEntryClick, with the same three arguments.
    */
   public final void trackBbsEntryView(@NotNull String entrance, @NotNull String bbsId, @NotNull String bbsType) {
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      JSONObject object = JsonBuilder.json(new BbsEntryViewEvent(entrance, bbsId, bbsType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * index is an int between the ids and the content fields, passed in the order received.
    */
   public final void trackActivityContentEvent(@NotNull String categoryId, @NotNull String activityId, int index, @NotNull String contentType, @NotNull String contentId) {
      Intrinsics.checkNotNullParameter(categoryId, "categoryId");
      Intrinsics.checkNotNullParameter(activityId, "activityId");
      Intrinsics.checkNotNullParameter(contentType, "contentType");
      Intrinsics.checkNotNullParameter(contentId, "contentId");
      JSONObject object = JsonBuilder.json(new ActivityContentEvent(categoryId, activityId, index, contentType, contentId));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * No arguments; the shared BbsEventDefaultEvent.INSTANCE builds the record.
    */
   public final void trackBbsEventDefault() {
      JSONObject object = JsonBuilder.json(BbsEventDefaultEvent.INSTANCE);
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * No arguments; the shared PageExitEvent.INSTANCE builds the record.
    */
   public final void trackBbsPageExit() {
      JSONObject object = JsonBuilder.json(PageExitEvent.INSTANCE);
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Has the same argument order as trackBbsLocationEvent (event first), but uses
    * LocationClickEvent.
    */
   public final void trackBbsLocationClick(@NotNull String event, @NotNull String location, @NotNull String bbsId, @NotNull String bbsType) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(location, "location");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      JSONObject object = JsonBuilder.json(new LocationClickEvent(event, location, bbsId, bbsType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Unlike the track methods, this posts straight to the API rather than going through send and
    * DalrerexUploader. The content is identified by id and type, with an optional recommend id.
    */
   @SuppressLint({"CheckResult"})
   public final void reportContentRecommend(@NotNull String contentId, @NotNull String contentType, @NotNull String recommendId) {
      Intrinsics.checkNotNullParameter(contentId, "contentId");
      Intrinsics.checkNotNullParameter(contentType, "contentType");
      Intrinsics.checkNotNullParameter(recommendId, "recommendId");
      // content_id and content_type are always in the request body, even when empty.
      Map map = new HashMap<>();
      map.put("content_id", contentId);
      map.put("content_type", contentType);
      // isBlank treats "" and whitespace-only strings alike, so recommendId "   " leaves
      // recommend_id out of the body entirely.
      if (!StringsKt.isBlank(recommendId)) {
         map.put("recommend_id", recommendId);
      }

      // The map becomes the JSON request body, subscribeOn(Schedulers.io()) runs the request on
      // the IO scheduler, and EmptyResponse receives the outcome. The method returns at once
      // without a result.
      RetrofitManager.getInstance().getApi().postContentRecommend(ExtensionsKt.toJsonBody(map)).subscribeOn(Schedulers.io()).subscribe(new EmptyResponse<>());
   }

   /**
    * No arguments; the shared BbsOpenEvent.INSTANCE builds the record, sent to the event topic.
    */
   public final void trackBbsOpenEvent() {
      JSONObject object = JsonBuilder.json(BbsOpenEvent.INSTANCE);
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * Target of trackFilterEvent$default; any of the five values after event may be "".
    */
   public final void trackFilterEvent(@NotNull String event, @NotNull String bbsId, @NotNull String bbsType, @NotNull String userId, @NotNull String filterTag, @NotNull String entrance) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(filterTag, "filterTag");
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      JSONObject object = JsonBuilder.json(new FilterEvent(event, bbsId, bbsType, userId, filterTag, entrance));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * A single text string through TextEvent, sent to the event topic.
    */
   public final void trackTextEvent(@NotNull String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      JSONObject object = JsonBuilder.json(new TextEvent(text));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * A boolean-only record built by FlagEvent.
    */
   public final void trackFlagEvent(boolean flag) {
      JSONObject object = JsonBuilder.json(new FlagEvent(flag));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * Badge id plus forum id and type, sent to bbs_community.
    */
   public final void trackBadgeClickEvent(@NotNull String badgeId, @NotNull String bbsId, @NotNull String bbsType) {
      Intrinsics.checkNotNullParameter(badgeId, "badgeId");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      JSONObject object = JsonBuilder.json(new BadgeClickEvent(badgeId, bbsId, bbsType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * A boolean and an int go to FlagCountEvent in that order.
    */
   public final void trackFlagCountEvent(boolean flag, int count) {
      JSONObject object = JsonBuilder.json(new FlagCountEvent(flag, count));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * Target of trackCommentEvent$default; position is an int, and commentType may be "".
    */
   public final void trackCommentEvent(@NotNull String event, @NotNull String userId, @NotNull String contentId, @NotNull String contentType, int position, @NotNull String bbsId, @NotNull String bbsType, @NotNull String tabInfo, @NotNull String commentType) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(contentId, "contentId");
      Intrinsics.checkNotNullParameter(contentType, "contentType");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      Intrinsics.checkNotNullParameter(tabInfo, "tabInfo");
      Intrinsics.checkNotNullParameter(commentType, "commentType");
      JSONObject object = JsonBuilder.json(new CommentEvent(event, userId, contentId, contentType, position, bbsId, bbsType, tabInfo, commentType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Game id and name go to GameNameEvent, sent to the event topic.
    */
   public final void trackGameNameEvent(@NotNull String gameId, @NotNull String gameName) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      JSONObject object = JsonBuilder.json(new GameNameEvent(gameId, gameName));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * The checked state goes to SwitchEvent as a boolean.
    */
   public final void trackSwitchEvent(boolean isChecked) {
      JSONObject object = JsonBuilder.json(new SwitchEvent(isChecked));
      send$default(this, object, "event", false, 4, (Object)null);
   }

   /**
    * An int count, sent to bbs_community.
    */
   public final void trackBbsCountEvent(int count) {
      JSONObject object = JsonBuilder.json(new BbsCountEvent(count));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Event, entrance and forum id and type go to EntranceBbsEvent in the order received.
    */
   public final void trackEntranceBbsEvent(@NotNull String event, @NotNull String entrance, @NotNull String bbsId, @NotNull String bbsType) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      JSONObject object = JsonBuilder.json(new EntranceBbsEvent(event, entrance, bbsId, bbsType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * Same argument order as the parameters: event, userId, contentType, tabInfo, then bbsId and
    * bbsType.
    */
   public final void trackLinkEvent(@NotNull String event, @NotNull String userId, @NotNull String contentType, @NotNull String tabInfo, @NotNull String bbsId, @NotNull String bbsType) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(userId, "userId");
      Intrinsics.checkNotNullParameter(contentType, "contentType");
      Intrinsics.checkNotNullParameter(tabInfo, "tabInfo");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      JSONObject object = JsonBuilder.json(new LinkEvent(event, userId, contentType, tabInfo, bbsId, bbsType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * A single publish content type through PublishTypeEvent.
    */
   public final void trackPublishTypeEvent(@NotNull String publishContentType) {
      Intrinsics.checkNotNullParameter(publishContentType, "publishContentType");
      JSONObject object = JsonBuilder.json(new PublishTypeEvent(publishContentType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * A single entrance through BbsMenuClickEvent.
    */
   public final void trackBbsMenuClick(@NotNull String entrance) {
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      JSONObject object = JsonBuilder.json(new BbsMenuClickEvent(entrance));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }

   /**
    * index is an int between activityTag and originalType; all six values go to ActivityEvent in
    * the order received.
    */
   public final void trackActivityEvent(@NotNull String event, @NotNull String bbsId, @NotNull String bbsType, @NotNull String activityTag, int index, @NotNull String originalType) {
      Intrinsics.checkNotNullParameter(event, "event");
      Intrinsics.checkNotNullParameter(bbsId, "bbsId");
      Intrinsics.checkNotNullParameter(bbsType, "bbsType");
      Intrinsics.checkNotNullParameter(activityTag, "activityTag");
      Intrinsics.checkNotNullParameter(originalType, "originalType");
      JSONObject object = JsonBuilder.json(new ActivityEvent(event, bbsId, bbsType, activityTag, index, originalType));
      send$default(this, object, "bbs_community", false, 4, (Object)null);
   }
}
