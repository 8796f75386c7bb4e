package tracking;
import java.util.List;

import json.JsonBuilder;
import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Static helpers that report events by name, each with a JSON payload built through JsonBuilder
 * and passed to trackJsonEvent, plus shared event-name and key constants. The $default methods
 * choose which omitted arguments to fill from a bitmask.
 */
public final class SearchTracker {
   @NotNull
   public static final String COLUMN_COLLECTION_PATTERN = "column_collectione_pattern";
   @NotNull
   public static final String COLUMN_COLLECTION_ID = "column_collection_id";
   @NotNull
   public static final String COLUMN_COLLECTION_NAME = "column_collection_name";
   @NotNull
   public static final String ARTICLE_POST_RESULT = "ArticlePostResult";
   @NotNull
   public static final String ARTICLE_BROWSING_DURATION = "ArticleBrowsingDuration";
   @NotNull
   public static final String ARTICLE_COLLECTION_CLICK = "ArticleCollectionClick";
   @NotNull
   public static final String ARTICLE_DETAILS_BROWSING = "ArticleDetailsBrowsing";
   @NotNull
   public static final String LINK_CONTENT_COLLECTION_PATTERN = "link_content_collectione_pattern";
   @NotNull
   public static final String GAME_COLLECT_PATTERN = "game_collect_pattern";
   @NotNull
   public static final String COLUMN_PATTERN = "column_pattern";
   @NotNull
   public static final String INSTALLED_LIST_PERMISSIONS_CUSTOM_DIALOG_SHOW = "InstalledListPermissionsCustomDialogShow";
   @NotNull
   public static final String INSTALLED_LIST_PERMISSIONS_CUSTOM_CLICK = "InstalledListPermissionsCustomClick";
   @NotNull
   public static final String EVENT_LAUNCH_SERVER_REMINDER_CANCEL_CLICK = "LaunchServerReminderCancelClick";
   @NotNull
   public static final String LAUNCH_SERVER_REMINDER_CLICK = "LaunchServerReminderClick";
   @NotNull
   public static final String LAUNCH_SERVER_SUBSCRIBE_CANCEL_CLICK = "LaunchServerSubscribeCancelClick";
   @NotNull
   public static final String GAME_SEARCH_FIRST_GAME_BANNER_CLICK = "GameSearchFirstGameBannerClick";
   @NotNull
   public static final String LABEL_ID = "label_id";
   @NotNull
   public static final String BLOCK_ID = "block_id";
   @NotNull
   public static final String MESSAGE_ITEM_CLICK = "MessageItemClick";
   @NotNull
   public static final String ADOLESCENT_MODE_DIALOG_SHOW = "AdolescentModeDialogShow";
   /**
    * The same string appears written out in trackOverseasAddressDialogShow, so changing only one
    * of them splits the event into two names.
    */
   @NotNull
   public static final String OVERSEAS_ADDRESS_DIALOG_SHOW = "OverseasAddressDialogShow";
   
   // Fills in the default values for the parameters whose bits are set in the mask.
   public static void trackPkClick$default(SearchTracker tracker, String controllerName, String gameId, String gameName, String gameType, String pkgName, String linkId, String linkType, String linkTitle, String linkText, String recommendReason, int mask, Object marker) {
      // Bit n of the mask stands for the n-th parameter after the tracker, counted from zero at
      // controllerName. Only linkId (32), linkType (64), linkTitle (128) and linkText (256) have
      // defaults, and each becomes an empty string. Other parameters pass through whatever bits
      // are set. For example, a mask of 96 blanks linkId and linkType. The marker is never read.
      tracker.trackPkClick(controllerName, gameId, gameName, gameType, pkgName, (mask & 32) != 0 ? "" : linkId, (mask & 64) != 0 ? "" : linkType, (mask & 128) != 0 ? "" : linkTitle, (mask & 256) != 0 ? "" : linkText, recommendReason);
   }
   
   // Fills in the default values for the parameters whose bits are set in the mask.
   public static void trackWechatGameClick$default(SearchTracker tracker, String entrance, String type, String cardId, int cardPosition, String keyword, String gameId, String gameType, String gameName, String gameUrl, String questionTitle, String questionId, String blockId, String labelId, String colId, String colName, String ctaText, String controllerName, String pkgName, int mask, Object marker) {
      // Every one of the 18 parameters has a default. cardPosition is the only non-string one, and
      // bit 8 turns it into -1. All others become empty strings. A mask of 262143 (all 18 bits)
      // calls the target with -1 and empty strings throughout.
      tracker.trackWechatGameClick((mask & 1) != 0 ? "" : entrance, (mask & 2) != 0 ? "" : type, (mask & 4) != 0 ? "" : cardId, (mask & 8) != 0 ? -1 : cardPosition, (mask & 16) != 0 ? "" : keyword, (mask & 32) != 0 ? "" : gameId, (mask & 64) != 0 ? "" : gameType, (mask & 128) != 0 ? "" : gameName, (mask & 256) != 0 ? "" : gameUrl, (mask & 512) != 0 ? "" : questionTitle, (mask & 1024) != 0 ? "" : questionId, (mask & 2048) != 0 ? "" : blockId, (mask & 4096) != 0 ? "" : labelId, (mask & 8192) != 0 ? "" : colId, (mask & 16384) != 0 ? "" : colName, (mask & 32768) != 0 ? "" : ctaText, (mask & 65536) != 0 ? "" : controllerName, (mask & 131072) != 0 ? "" : pkgName);
   }
   
   // Fills in the default value for the last parameter when its bit is set in the mask.
   public static void trackBypassBrowsing$default(SearchTracker tracker, String slotId, String articleId, String slotType, String resource, String cardTitle, int totalDurationSeconds, int read, String adContent, String resourceUrl, String resourceType, int type, List jumpEventList, int mask, Object marker) {
      // Only bit 2048 has a default. It is jumpEventList, at position 11 counted from slotId. The
      // list becomes null, so the target is then called with a null list. Other set bits change
      // nothing.
      if ((mask & 2048) != 0) {
         jumpEventList = null;
      }

      tracker.trackBypassBrowsing(slotId, articleId, slotType, resource, cardTitle, totalDurationSeconds, read, adContent, resourceUrl, resourceType, type, jumpEventList);
   }

   // Fills in the default values for the parameters whose bits are set in the mask.
   public static void trackPkgCheckDialogClick$default(String buttonName, String gameId, String gameName, String gameType, Boolean isNotPrompt, String linkId, String linkType, String linkText, int mask, Object marker) {
      // There is no receiver here, so counting starts at buttonName. Bits 32, 64 and 128 are
      // linkId, linkType and linkText at positions 5 to 7. isNotPrompt has no bit and is passed on
      // as given, which may be null.
      if ((mask & 32) != 0) {
         linkId = "";
      }

      if ((mask & 64) != 0) {
         linkType = "";
      }

      if ((mask & 128) != 0) {
         linkText = "";
      }

      trackPkgCheckDialogClick(buttonName, gameId, gameName, gameType, isNotPrompt, linkId, linkType, linkText);
   }
   
   @JvmStatic
   public static final void trackArticleShareResult(@NotNull final String customerType, @NotNull final String articleId, @NotNull final String bbsId, @NotNull final String bbsType, @NotNull final String activityTag, @NotNull final String gameForumType, @NotNull final String articleType, @NotNull final String shareType, @NotNull final String result) {
      // The payload block is a Function1, and its typed invoke holds the puts. Every event method
      // below follows the same shape.
      trackJsonEvent("ArticleShareResult", JsonBuilder.json(new Function1() {
         @Override
         public Object invoke(Object receiver) {
            // The generic invoke casts its receiver to JsonObjectBuilder and returns
            // Unit.INSTANCE, as a Unit-returning Kotlin lambda must. Any other receiver type fails
            // here with ClassCastException.
            this.invoke((JsonObjectBuilder)receiver);
            return Unit.INSTANCE;
         }

         public final void invoke(@NotNull JsonObjectBuilder builder) {
            // Keys are not written in parameter order. article_id comes before customer_type.
            builder.put("article_id", articleId);
            builder.put("customer_type", customerType);
            builder.put("bbs_id", bbsId);
            builder.put("bbs_type", bbsType);
            builder.put("activity_tag", activityTag);
            builder.put("game_forum_type", gameForumType);
            builder.put("article_type", articleType);
            builder.put("share_type", shareType);
            builder.put("result", result);
         }
      }));
   }
   
   @JvmStatic
   public static final void trackInstallPermissionDialogShow(@NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType) {
      trackJsonEvent("InstallPermissionDialogShow", JsonBuilder.json(new Function1() {
         @Override
         public Object invoke(Object receiver) {
            this.invoke((JsonObjectBuilder)receiver);
            return Unit.INSTANCE;
         }

         public final void invoke(@NotNull JsonObjectBuilder builder) {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
         }
      }));
   }
   
   @JvmStatic
   public static final void trackNetworkCheckDialogShow(@NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType) {
      trackJsonEvent("NetworkCheckDialogShow", JsonBuilder.json(new Function1() {
         @Override
         public Object invoke(Object receiver) {
            this.invoke((JsonObjectBuilder)receiver);
            return Unit.INSTANCE;
         }

         public final void invoke(@NotNull JsonObjectBuilder builder) {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
         }
      }));
   }
   
   @JvmStatic
   public static final void trackOverseasAddressDialogClick(@NotNull final String buttonName, @NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType) {
      trackJsonEvent("OverseasAddressDialogClick", JsonBuilder.json(new Function1() {
         @Override
         public Object invoke(Object receiver) {
            this.invoke((JsonObjectBuilder)receiver);
            return Unit.INSTANCE;
         }

         public final void invoke(@NotNull JsonObjectBuilder builder) {
            builder.put("button_name", buttonName);
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
         }
      }));
   }
   
   @JvmStatic
   public static final void trackOverseasAddressDialogShow(@NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType) {
      trackJsonEvent("OverseasAddressDialogShow", JsonBuilder.json(new Function1() {
         @Override
         public Object invoke(Object receiver) {
            this.invoke((JsonObjectBuilder)receiver);
            return Unit.INSTANCE;
         }

         public final void invoke(@NotNull JsonObjectBuilder builder) {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
         }
      }));
   }
   
   /**
    * Records a button click in the package check dialog. All strings must be non-null, and only
    * isNotPrompt may be null.
    */
   @JvmStatic
   public static final void trackPkgCheckDialogClick(@NotNull final String buttonName, @NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType, @Nullable final Boolean isNotPrompt, @NotNull final String linkId, @NotNull final String linkType, @NotNull final String linkText) {
      trackJsonEvent("PkgCheckDialogClick", JsonBuilder.json(new Function1() {
         @Override
         public Object invoke(Object receiver) {
            this.invoke((JsonObjectBuilder)receiver);
            return Unit.INSTANCE;
         }

         public final void invoke(@NotNull JsonObjectBuilder builder) {
            builder.put("button_name", buttonName);
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
            builder.put("link_id", linkId);
            builder.put("link_type", linkType);
            builder.put("link_text", linkText);
            // Copied into a local so the null check and the unboxing read the same reference.
            Boolean notPrompt = isNotPrompt;
            // When isNotPrompt is null, is_not_prompt is left out of the payload entirely rather
            // than sent as false. The other keys are always written, empty strings included.
            if (notPrompt != null) {
               builder.put("is_not_prompt", notPrompt.booleanValue());
            }

         }
      }));
   }
   
   @JvmStatic
   public static final void trackPkgCheckDialogShow(@NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType) {
      trackJsonEvent("PkgCheckDialogShow", JsonBuilder.json(new Function1() {
         @Override
         public Object invoke(Object receiver) {
            this.invoke((JsonObjectBuilder)receiver);
            return Unit.INSTANCE;
         }

         public final void invoke(@NotNull JsonObjectBuilder builder) {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
         }
      }));
   }
   
   @JvmStatic
   public static final void trackGameDecompressionFailed(@NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType, @NotNull final String exceptionDigest) {
      trackJsonEvent("GameDecompressionFailed", JsonBuilder.json(new Function1() {
         @Override
         public Object invoke(Object receiver) {
            this.invoke((JsonObjectBuilder)receiver);
            return Unit.INSTANCE;
         }

         public final void invoke(@NotNull JsonObjectBuilder builder) {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
            // The exception digest is sent exactly as given. Nothing here shortens or checks it.
            builder.put("exception_digest", exceptionDigest);
         }
      }));
   }
   
   @JvmStatic
   public static final void trackGameDecompressionFailedDialogClick(@NotNull final String buttonName, @NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType) {
      trackJsonEvent("GameDecompressionFailedDialogClick", JsonBuilder.json(new Function1() {
         @Override
         public Object invoke(Object receiver) {
            this.invoke((JsonObjectBuilder)receiver);
            return Unit.INSTANCE;
         }

         public final void invoke(@NotNull JsonObjectBuilder builder) {
            builder.put("button_name", buttonName);
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
         }
      }));
   }
   
   @JvmStatic
   public static final void trackGameDecompressionFailedDialogShow(@NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType) {
      trackJsonEvent("GameDecompressionFailedDialogShow", JsonBuilder.json(new Function1() {
         @Override
         public Object invoke(Object receiver) {
            this.invoke((JsonObjectBuilder)receiver);
            return Unit.INSTANCE;
         }

         public final void invoke(@NotNull JsonObjectBuilder builder) {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
         }
      }));
   }
   
   @JvmStatic
   public static final void trackGameDemoDialogClick(@NotNull final String buttonName, @NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType) {
      trackJsonEvent("GameDemoDialogClick", JsonBuilder.json(new Function1() {
         @Override
         public Object invoke(Object receiver) {
            this.invoke((JsonObjectBuilder)receiver);
            return Unit.INSTANCE;
         }

         public final void invoke(@NotNull JsonObjectBuilder builder) {
            builder.put("button_name", buttonName);
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
         }
      }));
   }
   
   @JvmStatic
   public static final void trackPluginInstallDialogClick(@NotNull final String buttonName, @NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType, @NotNull final String platform) {
      trackJsonEvent("PluginInstallDialogClick", JsonBuilder.json(new Function1() {
         @Override
         public Object invoke(Object receiver) {
            this.invoke((JsonObjectBuilder)receiver);
            return Unit.INSTANCE;
         }

         public final void invoke(@NotNull JsonObjectBuilder builder) {
            builder.put("button_name", buttonName);
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
            builder.put("platform", platform);
         }
      }));
   }
   
   @JvmStatic
   public static final void trackJiGuangPushClick(@NotNull final String id, @NotNull final String title, @NotNull final String content, @NotNull final String linkType, @NotNull final String linkId) {
      trackJsonEvent("JiGuangPushClick", JsonBuilder.json(new Function1() {
         @Override
         public Object invoke(Object receiver) {
            this.invoke((JsonObjectBuilder)receiver);
            return Unit.INSTANCE;
         }

         public final void invoke(@NotNull JsonObjectBuilder builder) {
            // Parameter names differ from the keys they fill. id is sent as message_id, title as
            // link_text and content as link_content.
            builder.put("message_id", id);
            builder.put("link_text", title);
            builder.put("link_content", content);
            builder.put("link_type", linkType);
            builder.put("link_id", linkId);
         }
      }));
   }
}
