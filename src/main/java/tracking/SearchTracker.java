/*
 * Builds analytics events for game dialogs, downloads, messages, forums, videos, searches and page
 * interactions, and hands each one by name to a shared sending path. Most methods capture their
 * arguments in a small builder object whose invoke fills a JsonObjectBuilder with snake_case keys;
 * JsonBuilder.json or JsonBuilder.build runs it, and the result goes to trackJsonEvent or
 * trackEvent. trackBypassBrowsing instead sends a flat key/value array through
 * trackWithExposureSources or trackEventArgs. The $default bridges replace each argument flagged
 * in an int mask with an empty string, -1, 0 or null, then call the full method. Login,
 * login-state, profile and property calls go straight to the Analytics object from
 * INSTANCE.getService() and are skipped when it is null.
 */
package tracking;
import java.util.List;

import json.JsonBuilder;
import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.bridge2.Analytics;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;
import java.util.HashMap;
import com.gh.gamecenter.common.exposure.ExposureSource;
import java.util.Arrays;
import java.util.Set;
import kotlin.collections.ArraysKt;
import org.json.JSONObject;
import app.utils.SharedPrefsHelper;

/**
 * Holds no instance fields in the shown code. The single INSTANCE gives static methods a receiver
 * for getService, and the instance methods are reached through a tracker argument passed to the
 * $default bridges. Being final, the class can't be subclassed to intercept or change events.
 */
public final class SearchTracker {
   /**
    * The methods below write their event names and keys as string literals, even where a constant
    * here has the same value. trackArticleSearchTabClick is the only method in this class that
    * reads one of these constants. Editing a value therefore changes only code that reads the
    * constant, never what the literal-based methods send.
    */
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
   /**
    * This value is the same string that reportLinkContentCollectionClick writes as a literal key.
    * Change both together, or readers of this constant and the event body will disagree on the
    * key.
    */
   @NotNull
   public static final String LINK_CONTENT_COLLECTION_PATTERN = "link_content_collectione_pattern";
   @NotNull
   public static final String GAME_COLLECT_PATTERN = "game_collect_pattern";
   @NotNull
   public static final String COLUMN_PATTERN = "column_pattern";
   /**
    * Same string that trackInstalledListPermissionsCustomDialogShow passes literally to
    * trackEventArgs. That event carries a name and no key/value pairs.
    */
   @NotNull
   public static final String INSTALLED_LIST_PERMISSIONS_CUSTOM_DIALOG_SHOW = "InstalledListPermissionsCustomDialogShow";
   /**
    * Same string as the event name sent by trackInstalledListPermissionsCustomClick, which spells
    * it out rather than reading this field.
    */
   @NotNull
   public static final String INSTALLED_LIST_PERMISSIONS_CUSTOM_CLICK = "InstalledListPermissionsCustomClick";
   @NotNull
   public static final String EVENT_LAUNCH_SERVER_REMINDER_CANCEL_CLICK = "LaunchServerReminderCancelClick";
   @NotNull
   public static final String LAUNCH_SERVER_REMINDER_CLICK = "LaunchServerReminderClick";
   @NotNull
   public static final String LAUNCH_SERVER_SUBSCRIBE_CANCEL_CLICK = "LaunchServerSubscribeCancelClick";
   /**
    * Matches the literal event name in trackGameSearchFirstGameBannerClick. The card-click
    * counterpart, GameSearchFirstGameCardClick, has no constant here.
    */
   @NotNull
   public static final String GAME_SEARCH_FIRST_GAME_BANNER_CLICK = "GameSearchFirstGameBannerClick";
   @NotNull
   public static final String LABEL_ID = "label_id";
   /**
    * Same key that reportLinkContentCollectionClick writes for its blockId argument.
    */
   @NotNull
   public static final String BLOCK_ID = "block_id";
   /**
    * Matches the literal used by trackMessageItemClick. The sibling events MessageItemLinkClick
    * and MessageReceive have constants further down.
    */
   @NotNull
   public static final String MESSAGE_ITEM_CLICK = "MessageItemClick";
   /**
    * Matches the literal event name in trackAdolescentModeDialogShow.
    * ADOLESCENT_MODE_DIALOG_CLICK, declared further down, pairs with
    * trackAdolescentModeDialogClick.
    */
   @NotNull
   public static final String ADOLESCENT_MODE_DIALOG_SHOW = "AdolescentModeDialogShow";
   /**
    * Matches the literal in trackOverseasAddressDialogShow. The click event,
    * OverseasAddressDialogClick, has no constant.
    */
   @NotNull
   public static final String OVERSEAS_ADDRESS_DIALOG_SHOW = "OverseasAddressDialogShow";
   
   // Fills in the default values for the parameters whose bits are set in the mask.
   public static void trackPkClick$default(SearchTracker tracker, String controllerName, String gameId, String gameName, String gameType, String pkgName, String linkId, String linkType, String linkTitle, String linkText, String recommendReason, int mask, Object marker) {
      // Bits 32, 64, 128 and 256 stand for the sixth through ninth arguments (linkId, linkType,
      // linkTitle, linkText), and each flagged one becomes an empty string. controllerName through
      // pkgName and recommendReason pass through whatever the mask holds, and marker is never
      // read. Example: mask 96 (32 + 64) blanks linkId and linkType and keeps linkTitle and
      // linkText.
      tracker.trackPkClick(controllerName, gameId, gameName, gameType, pkgName, (mask & 32) != 0 ? "" : linkId, (mask & 64) != 0 ? "" : linkType, (mask & 128) != 0 ? "" : linkTitle, (mask & 256) != 0 ? "" : linkText, recommendReason);
   }
   
   // Fills in the default values for the parameters whose bits are set in the mask.
   public static void trackWechatGameClick$default(SearchTracker tracker, String entrance, String type, String cardId, int cardPosition, String keyword, String gameId, String gameType, String gameName, String gameUrl, String questionTitle, String questionId, String blockId, String labelId, String colId, String colName, String ctaText, String controllerName, String pkgName, int mask, Object marker) {
      // Each of the 18 arguments is tied to the bit at its zero-based position, from 1 for
      // entrance up to 131072 for pkgName. The int cardPosition (bit 8) defaults to -1 and every
      // String to an empty string. Arguments reach trackWechatGameClick by position, so the
      // fourth, an int, fills its multiTabPosition. Example: mask 9 (1 + 8) gives entrance "" and
      // cardPosition -1, and leaves the rest as passed.
      tracker.trackWechatGameClick((mask & 1) != 0 ? "" : entrance, (mask & 2) != 0 ? "" : type, (mask & 4) != 0 ? "" : cardId, (mask & 8) != 0 ? -1 : cardPosition, (mask & 16) != 0 ? "" : keyword, (mask & 32) != 0 ? "" : gameId, (mask & 64) != 0 ? "" : gameType, (mask & 128) != 0 ? "" : gameName, (mask & 256) != 0 ? "" : gameUrl, (mask & 512) != 0 ? "" : questionTitle, (mask & 1024) != 0 ? "" : questionId, (mask & 2048) != 0 ? "" : blockId, (mask & 4096) != 0 ? "" : labelId, (mask & 8192) != 0 ? "" : colId, (mask & 16384) != 0 ? "" : colName, (mask & 32768) != 0 ? "" : ctaText, (mask & 65536) != 0 ? "" : controllerName, (mask & 131072) != 0 ? "" : pkgName);
   }
   
   // Fills in the default value for the last parameter when its bit is set in the mask.
   public static void trackBypassBrowsing$default(SearchTracker tracker, String slotId, String articleId, String slotType, String resource, String cardTitle, int totalDurationSeconds, int read, String adContent, String resourceUrl, String resourceType, int type, List jumpEventList, int mask, Object marker) {
      // Only bit 2048, the twelfth argument, is tested. Setting it forces jumpEventList to null,
      // which sends trackBypassBrowsing down its plain key/value branch, where a source pair is
      // appended, instead of the exposure-source branch. Every other bit in mask is ignored, so no
      // String or int here ever gets a default.
      if ((mask & 2048) != 0) {
         jumpEventList = null;
      }

      // Arguments are passed by position. slotId fills trackBypassBrowsing's source,
      // totalDurationSeconds its inProcessTime, read its bypassVisitTime and type its
      // bypassStatus.
      tracker.trackBypassBrowsing(slotId, articleId, slotType, resource, cardTitle, totalDurationSeconds, read, adContent, resourceUrl, resourceType, type, jumpEventList);
   }

   // Fills in the default values for the parameters whose bits are set in the mask.
   public static void trackPkgCheckDialogClick$default(String buttonName, String gameId, String gameName, String gameType, Boolean isNotPrompt, String linkId, String linkType, String linkText, int mask, Object marker) {
      // Bits 32, 64 and 128 stand for the sixth to eighth arguments. buttonName through
      // isNotPrompt have no default and pass through unchanged, so a null isNotPrompt still
      // arrives as null and leaves is_not_prompt out of the event.
      if ((mask & 32) != 0) {
         linkId = "";
      }

      if ((mask & 64) != 0) {
         linkType = "";
      }

      if ((mask & 128) != 0) {
         linkText = "";
      }

      // Unlike the other bridges, this one takes no tracker argument, because
      // trackPkgCheckDialogClick is itself static.
      trackPkgCheckDialogClick(buttonName, gameId, gameName, gameType, isNotPrompt, linkId, linkType, linkText);
   }
   
   @JvmStatic
   public static final void trackArticleShareResult(@NotNull final String customerType, @NotNull final String articleId, @NotNull final String bbsId, @NotNull final String bbsType, @NotNull final String activityTag, @NotNull final String gameForumType, @NotNull final String articleType, @NotNull final String shareType, @NotNull final String result) {
      // The anonymous builder captures all nine arguments as effectively final locals.
      // JsonBuilder.json drives it with a JsonObjectBuilder, and the result is handed to
      // trackJsonEvent. Unlike the report and track methods further down, nothing here checks the
      // arguments for null first. The @NotNull annotations do not enforce anything at run time by
      // themselves, so a null reaches put unchanged.
      trackJsonEvent("ArticleShareResult", JsonBuilder.json(new Function1() {
         // Raw Function1 declares invoke(Object). This overload casts the receiver to
         // JsonObjectBuilder and forwards it, so any other argument fails with a
         // ClassCastException. It returns Unit.INSTANCE because a Function1 must return a value.
         @Override
         public Object invoke(Object receiver) {
            this.invoke((JsonObjectBuilder)receiver);
            return Unit.INSTANCE;
         }

         // Writes nine fixed keys. article_id goes first even though customerType is the first
         // parameter, so when adding a field, match keys by name, not by parameter order.
         public final void invoke(@NotNull JsonObjectBuilder builder) {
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
      // Same builder pattern with only the three game keys. The event name equals
      // INSTALL_PERMISSION_DIALOG_SHOW_EVENT but is written as a literal.
      trackJsonEvent("InstallPermissionDialogShow", JsonBuilder.json(new Function1() {
         // Object-typed bridge required by raw Function1; it casts and forwards to the typed
         // invoke below.
         @Override
         public Object invoke(Object receiver) {
            this.invoke((JsonObjectBuilder)receiver);
            return Unit.INSTANCE;
         }

         // Every key is written on every call, including when an argument is empty, so the event
         // always carries game_id, game_name and game_type.
         public final void invoke(@NotNull JsonObjectBuilder builder) {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
         }
      }));
   }
   
   @JvmStatic
   public static final void trackNetworkCheckDialogShow(@NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType) {
      // Emits exactly the three game keys, with no argument checks before the builder runs.
      trackJsonEvent("NetworkCheckDialogShow", JsonBuilder.json(new Function1() {
         // Casts the receiver and delegates; a receiver of another type fails here before any key
         // is written.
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
      // Puts button_name ahead of the three game keys, so consumers can tell which dialog button
      // produced the event.
      trackJsonEvent("OverseasAddressDialogClick", JsonBuilder.json(new Function1() {
         // Bridge from the erased invoke(Object) to the typed overload; the return value is always
         // Unit.INSTANCE.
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
      // The literal event name matches OVERSEAS_ADDRESS_DIALOG_SHOW; keep them in step if either
      // changes.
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
   
   @JvmStatic
   public static final void trackPkgCheckDialogClick(@NotNull final String buttonName, @NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType, @Nullable final Boolean isNotPrompt, @NotNull final String linkId, @NotNull final String linkType, @NotNull final String linkText) {
      // Sends button, game and link fields, plus an optional is_not_prompt. The
      // trackPkgCheckDialogClick$default bridge lets callers leave out the three link arguments,
      // which then arrive as empty strings.
      trackJsonEvent("PkgCheckDialogClick", JsonBuilder.json(new Function1() {
         // Casts the receiver to JsonObjectBuilder and forwards it, returning Unit.INSTANCE for
         // the Function1 contract.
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
            // isNotPrompt is a nullable Boolean, so the key has three states. null omits
            // is_not_prompt entirely, Boolean.TRUE writes true, and Boolean.FALSE writes false.
            // booleanValue() unboxes only after the null test, which avoids a
            // NullPointerException.
            Boolean notPrompt = isNotPrompt;
            if (notPrompt != null) {
               builder.put("is_not_prompt", notPrompt.booleanValue());
            }

         }
      }));
   }
   
   @JvmStatic
   public static final void trackPkgCheckDialogShow(@NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType) {
      // Three-key event that pairs with trackPkgCheckDialogClick. Its literal name equals
      // PKG_CHECK_DIALOG_SHOW.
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
      // exceptionDigest is sent as given under exception_digest. The caller decides what text goes
      // there, and nothing here trims or limits its length.
      trackJsonEvent("GameDecompressionFailed", JsonBuilder.json(new Function1() {
         // Same bridge: casts the receiver and delegates to the typed invoke.
         @Override
         public Object invoke(Object receiver) {
            this.invoke((JsonObjectBuilder)receiver);
            return Unit.INSTANCE;
         }

         public final void invoke(@NotNull JsonObjectBuilder builder) {
            builder.put("game_id", gameId);
            builder.put("game_name", gameName);
            builder.put("game_type", gameType);
            builder.put("exception_digest", exceptionDigest);
         }
      }));
   }
   
   @JvmStatic
   public static final void trackGameDecompressionFailedDialogClick(@NotNull final String buttonName, @NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType) {
      // Click counterpart of GameDecompressionFailedDialogShow. Its name equals
      // GAME_DECOMPRESSION_FAILED_DIALOG_CLICK_EVENT but is written as a literal.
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
      // Literal event name matching GAME_DECOMPRESSION_FAILED_DIALOG_SHOW_EVENT; writes the three
      // game keys only.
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
      // Writes button_name and the three game keys with no null checks beforehand.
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
      // Adds a fifth key, platform, after the game keys. The name matches
      // PLUGIN_INSTALL_DIALOG_CLICK_EVENT.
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
      // Parameters are renamed on the way out: id becomes message_id, title becomes link_text and
      // content becomes link_content. Only linkType and linkId keep matching key names.
      trackJsonEvent("JiGuangPushClick", JsonBuilder.json(new Function1() {
         @Override
         public Object invoke(Object receiver) {
            this.invoke((JsonObjectBuilder)receiver);
            return Unit.INSTANCE;
         }

         // The key order follows the parameter order here, unlike trackArticleShareResult, and
         // each of the five values is written once.
         public final void invoke(@NotNull JsonObjectBuilder builder) {
            builder.put("message_id", id);
            builder.put("link_text", title);
            builder.put("link_content", content);
            builder.put("link_type", linkType);
            builder.put("link_id", linkId);
         }
      }));
   }

   // Sends tracking events for game, page and link interactions and forwards login and profile data
   // to the analytics service.
    // These constants are event names and property key strings. Changing a value renames that
    // event or key everywhere the constant is used.
    // This flag is mutable and unsynchronized. Among the methods in this class, only trackLogin
    // and trackLoginState read it.
    public static boolean enabled;
    @NotNull
    public static final SearchTracker INSTANCE = new SearchTracker();
    @NotNull
    public static final String gameDecompressionFailed = "GameDecompressionFailed";
    @NotNull
    public static final String simulatorInstallDialogShow = "SimulatorInstallDialogShow";
    @NotNull
    public static final String articleShareResult = "ArticleShareResult";
    @NotNull
    public static final String videoStartPlaying = "VideoStartPlaying";
    @NotNull
    public static final String downloadLinkRotDialogClick = "DownloadLinkRotDialogClick";
    @NotNull
    public static final String contentTitle = "content_title";
    @NotNull
    public static final String contentName = "content_name";
    @NotNull
    public static final String contentId = "content_id";
    @NotNull
    public static final String contentType = "content_type";
    @NotNull
    public static final String pageId = "page_id";
    @NotNull
    public static final String pageName = "page_name";
    @NotNull
    public static final String pageBusinessId = "page_business_id";
    @NotNull
    public static final String bbsId = "bbs_id";
    @NotNull
    public static final String bbsType = "bbs_type";
    @NotNull
    public static final String downloadTaskStatus = "download_task_status";

    @JvmStatic
    public static final void reportMessageCenterClick() {
        // The method takes no arguments, so a single shared builder object,
        // SearchTracker$reportMessageCenterClick$1.INSTANCE, serves every call instead of a new
        // one being made each time.
        trackJsonEvent("MessageCenterClick", JsonBuilder.json(SearchTracker$reportMessageCenterClick$1.INSTANCE));
    }

    @JvmStatic
    public static final void reportGameDetailTabSelect(@NotNull String gameId, @NotNull String gameName, @NotNull String pageName, @NotNull String pageId, @NotNull String pageBusinessId, @NotNull String lastPageName, @NotNull String lastPageId, @NotNull String lastPageBusinessId, @NotNull String downloadStatus, @NotNull String gameType, int position, @NotNull String tabContent, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText) {
        // Every String argument is checked before any builder exists, so a null fails here, naming
        // the parameter, rather than part-way through building the event. position is a primitive
        // int and needs no check.
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageBusinessId, "pageBusinessId");
        Intrinsics.checkNotNullParameter(lastPageName, "lastPageName");
        Intrinsics.checkNotNullParameter(lastPageId, "lastPageId");
        Intrinsics.checkNotNullParameter(lastPageBusinessId, "lastPageBusinessId");
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        // A named local builder holding its own final copies of the fifteen arguments. super(1)
        // gives the Lambda an arity of one, matching its single JsonObjectBuilder receiver.
        final class SearchTracker$reportGameDetailTabSelect$1 extends Lambda implements Function1 {
            public final String $gameId;
            public final String $gameName;
            public final String $pageName;
            public final String $pageId;
            public final String $pageBusinessId;
            public final String $lastPageId;
            public final String $lastPageName;
            public final String $lastPageBusinessId;
            public final String $downloadStatus;
            public final String $gameType;
            public final int $position;
            public final String $tabContent;
            public final String $linkType;
            public final String $linkId;
            public final String $linkText;

            /**
             * Erased Function1 entry point. The cast fails for any receiver that is not a
             * JsonObjectBuilder, and Unit.INSTANCE satisfies the Object return type.
             */
            @Override
            public Object invoke(Object receiver) {
                invoke((JsonObjectBuilder) receiver);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder $this$json) {
                // Guards the receiver itself; the parameter name in the message is the one given
                // as the second argument.
                Intrinsics.checkNotNullParameter($this$json, "$this$json");
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                $this$json.put("page_name", $pageName);
                $this$json.put("page_id", $pageId);
                $this$json.put("page_business_id", $pageBusinessId);
                // last_page_id is written before last_page_name, and the fields are declared in
                // that order too. The constructor call below supplies lastPageId before
                // lastPageName to match.
                $this$json.put("last_page_id", $lastPageId);
                $this$json.put("last_page_name", $lastPageName);
                $this$json.put("last_page_business_id", $lastPageBusinessId);
                $this$json.put("download_status", $downloadStatus);
                $this$json.put("game_type", $gameType);
                // position is always written, with no sentinel test, unlike the sequence key in
                // reportLinkContentCollectionClick.
                $this$json.put("position", $position);
                $this$json.put("tab_content", $tabContent);
                $this$json.put("link_type", $linkType);
                $this$json.put("link_id", $linkId);
                $this$json.put("link_text", $linkText);
            }

            /**
             * Parameter order here decides which captured field gets which argument. Any new field
             * must be added to this signature, the assignments and the call site below together.
             */
            public SearchTracker$reportGameDetailTabSelect$1(String gameId, String gameName, String pageName, String pageId, String pageBusinessId, String lastPageId, String lastPageName, String lastPageBusinessId, String downloadStatus, String gameType, int position, String tabContent, String linkType, String linkId, String linkText) {
                super(1);
                $gameId = gameId;
                $gameName = gameName;
                $pageName = pageName;
                $pageId = pageId;
                $pageBusinessId = pageBusinessId;
                $lastPageId = lastPageId;
                $lastPageName = lastPageName;
                $lastPageBusinessId = lastPageBusinessId;
                $downloadStatus = downloadStatus;
                $gameType = gameType;
                $position = position;
                $tabContent = tabContent;
                $linkType = linkType;
                $linkId = linkId;
                $linkText = linkText;
            }
        }
        // Arguments are passed in the constructor's order, lastPageId before lastPageName, which
        // differs from the method's own parameter order.
        trackJsonEvent("GameDetailPageTabSelect", JsonBuilder.json(new SearchTracker$reportGameDetailTabSelect$1(gameId, gameName, pageName, pageId, pageBusinessId, lastPageId, lastPageName, lastPageBusinessId, downloadStatus, gameType, position, tabContent, linkType, linkId, linkText)));
    }

    @JvmStatic
    public static final void reportLinkContentCollectionClick(@NotNull String location, @NotNull String blockName, @NotNull String blockId, @NotNull String linkContentCollectionName, @NotNull String linkContentCollectionId, int position, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText, @NotNull String text, @NotNull String linkContentCollectionePattern, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int sequence, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @NotNull String gameId, @NotNull String gameName) {
        // All eighteen String arguments are checked; the two ints, position and sequence, need no
        // check.
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(blockName, "blockName");
        Intrinsics.checkNotNullParameter(blockId, "blockId");
        Intrinsics.checkNotNullParameter(linkContentCollectionName, "linkContentCollectionName");
        Intrinsics.checkNotNullParameter(linkContentCollectionId, "linkContentCollectionId");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(linkContentCollectionePattern, "linkContentCollectionePattern");
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        Intrinsics.checkNotNullParameter(multiTabId, "multiTabId");
        Intrinsics.checkNotNullParameter(multiTabName, "multiTabName");
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        Intrinsics.checkNotNullParameter(customPageId, "customPageId");
        Intrinsics.checkNotNullParameter(customPageName, "customPageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        // The captured ints are stored under swapped names. The constructor's sixth slot, saved as
        // $sequence, receives the caller's position, and its fifteenth, saved as $position,
        // receives the caller's sequence. invoke swaps them back, so the event's position key
        // carries the caller's position and its sequence key the caller's sequence.
        final class SearchTracker$reportLinkContentCollectionClick$1 extends Lambda implements Function1 {
            public final String $location;
            public final String $blockName;
            public final String $blockId;
            public final String $linkContentCollectionName;
            public final String $linkContentCollectionId;
            public final int $sequence;
            public final String $linkType;
            public final String $linkId;
            public final String $linkText;
            public final String $text;
            public final String $linkContentCollectionePattern;
            public final String $bottomTab;
            public final String $multiTabId;
            public final String $multiTabName;
            public final int $position;
            public final String $tabContent;
            public final String $customPageId;
            public final String $customPageName;
            public final String $gameId;
            public final String $gameName;

            /**
             * Casts and forwards to the typed invoke; a non-builder receiver fails with
             * ClassCastException before any key is written.
             */
            @Override
            public Object invoke(Object receiver) {
                invoke((JsonObjectBuilder) receiver);
                return Unit.INSTANCE;
            }

            /**
             * Writes up to twenty keys. sequence is the only conditional one, and multiTabId and
             * multiTabName go out under the several_tab_page keys.
             */
            public final void invoke(@NotNull JsonObjectBuilder $this$json) {
                Intrinsics.checkNotNullParameter($this$json, "$this$json");
                $this$json.put("location", $location);
                $this$json.put("block_name", $blockName);
                $this$json.put("block_id", $blockId);
                $this$json.put("link_content_collection_name", $linkContentCollectionName);
                $this$json.put("link_content_collection_id", $linkContentCollectionId);
                // $sequence holds the caller's position argument, because of the swapped
                // constructor slots.
                $this$json.put("position", $sequence);
                $this$json.put("link_type", $linkType);
                $this$json.put("link_id", $linkId);
                $this$json.put("link_text", $linkText);
                $this$json.put("text", $text);
                // This literal key equals LINK_CONTENT_COLLECTION_PATTERN's value, so any change
                // needs to be made in both places.
                $this$json.put("link_content_collectione_pattern", $linkContentCollectionePattern);
                $this$json.put("bottom_tab", $bottomTab);
                // multiTabId and multiTabName are sent as several_tab_page_id and
                // several_tab_page_name, the same renaming trackDownloadManagerEnter and
                // trackHaloFunGameManagerEnter use.
                $this$json.put("several_tab_page_id", $multiTabId);
                $this$json.put("several_tab_page_name", $multiTabName);
                // $position holds the caller's sequence. Example: the $default bridge with bit
                // 0x4000 set passes -1, so no sequence key is written, while a caller passing 3
                // gets sequence 3.
                int positionValue = $position;
                // -1 marks a missing value, which is left out of the event
                if (positionValue != -1) {
                    $this$json.put("sequence", positionValue);
                }
                $this$json.put("tab_content", $tabContent);
                $this$json.put("custom_page_id", $customPageId);
                $this$json.put("custom_page_name", $customPageName);
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
            }

            /**
             * The sixth slot is named sequence and the fifteenth position, the reverse of the
             * outer method. The call site compensates, so renaming either slot without updating
             * the call would swap the two event values.
             */
            public SearchTracker$reportLinkContentCollectionClick$1(String location, String blockName, String blockId, String linkContentCollectionName, String linkContentCollectionId, int sequence, String linkType, String linkId, String linkText, String text, String linkContentCollectionePattern, String bottomTab, String multiTabId, String multiTabName, int position, String tabContent, String customPageId, String customPageName, String gameId, String gameName) {
                super(1);
                $location = location;
                $blockName = blockName;
                $blockId = blockId;
                $linkContentCollectionName = linkContentCollectionName;
                $linkContentCollectionId = linkContentCollectionId;
                $sequence = sequence;
                $linkType = linkType;
                $linkId = linkId;
                $linkText = linkText;
                $text = text;
                $linkContentCollectionePattern = linkContentCollectionePattern;
                $bottomTab = bottomTab;
                $multiTabId = multiTabId;
                $multiTabName = multiTabName;
                $position = position;
                $tabContent = tabContent;
                $customPageId = customPageId;
                $customPageName = customPageName;
                $gameId = gameId;
                $gameName = gameName;
            }
        }
        // position is passed sixth and sequence fifteenth, landing in the constructor slots named
        // sequence and position respectively.
        trackJsonEvent("LinkContentCollectionClick", JsonBuilder.json(new SearchTracker$reportLinkContentCollectionClick$1(location, blockName, blockId, linkContentCollectionName, linkContentCollectionId, position, linkType, linkId, linkText, text, linkContentCollectionePattern, bottomTab, multiTabId, multiTabName, sequence, tabContent, customPageId, customPageName, gameId, gameName)));
    }

    @JvmStatic
    public static final void reportRelatedGameClick(@NotNull String gameId, @NotNull String gameName, @NotNull String pageName, @NotNull String pageId, @NotNull String pageBusinessId, @NotNull String lastPageName, @NotNull String lastPageId, @NotNull String lastPageBusinessId, @NotNull String downloadStatus, @NotNull String gameType, @NotNull String clickGameId, @NotNull String clickGameName, @NotNull String clickGameType) {
        // Thirteen String arguments, all checked up front; this event has no int fields.
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageBusinessId, "pageBusinessId");
        Intrinsics.checkNotNullParameter(lastPageName, "lastPageName");
        Intrinsics.checkNotNullParameter(lastPageId, "lastPageId");
        Intrinsics.checkNotNullParameter(lastPageBusinessId, "lastPageBusinessId");
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(clickGameId, "clickGameId");
        Intrinsics.checkNotNullParameter(clickGameName, "clickGameName");
        Intrinsics.checkNotNullParameter(clickGameType, "clickGameType");
        // Writes two sets of game fields: game_* from the first arguments and click_game_* from
        // the last three, in addition to the current and previous page identifiers.
        final class SearchTracker$reportRelatedGameClick$1 extends Lambda implements Function1 {
            public final String $gameId;
            public final String $gameName;
            public final String $pageName;
            public final String $pageId;
            public final String $pageBusinessId;
            public final String $lastPageId;
            public final String $lastPageName;
            public final String $lastPageBusinessId;
            public final String $downloadStatus;
            public final String $gameType;
            public final String $clickGameId;
            public final String $clickGameName;
            public final String $clickGameType;

            /**
             * Bridge from invoke(Object) to the typed overload, returning Unit.INSTANCE.
             */
            @Override
            public Object invoke(Object receiver) {
                invoke((JsonObjectBuilder) receiver);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder $this$json) {
                Intrinsics.checkNotNullParameter($this$json, "$this$json");
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                $this$json.put("page_name", $pageName);
                $this$json.put("page_id", $pageId);
                $this$json.put("page_business_id", $pageBusinessId);
                $this$json.put("last_page_id", $lastPageId);
                $this$json.put("last_page_name", $lastPageName);
                $this$json.put("last_page_business_id", $lastPageBusinessId);
                $this$json.put("download_status", $downloadStatus);
                $this$json.put("game_type", $gameType);
                // The click_game_* keys come from the last three constructor parameters and are
                // written after all the page fields.
                $this$json.put("click_game_id", $clickGameId);
                $this$json.put("click_game_name", $clickGameName);
                $this$json.put("click_game_type", $clickGameType);
            }

            /**
             * The constructor stores lastPageId before lastPageName, matching the order of the
             * call below rather than the method's parameters.
             */
            public SearchTracker$reportRelatedGameClick$1(String gameId, String gameName, String pageName, String pageId, String pageBusinessId, String lastPageId, String lastPageName, String lastPageBusinessId, String downloadStatus, String gameType, String clickGameId, String clickGameName, String clickGameType) {
                super(1);
                $gameId = gameId;
                $gameName = gameName;
                $pageName = pageName;
                $pageId = pageId;
                $pageBusinessId = pageBusinessId;
                $lastPageId = lastPageId;
                $lastPageName = lastPageName;
                $lastPageBusinessId = lastPageBusinessId;
                $downloadStatus = downloadStatus;
                $gameType = gameType;
                $clickGameId = clickGameId;
                $clickGameName = clickGameName;
                $clickGameType = clickGameType;
            }
        }
        // The constructor call reorders lastPageName and lastPageId to match the local class's
        // parameter order.
        trackJsonEvent("GameDetailPageRelatedGameClick", JsonBuilder.json(new SearchTracker$reportRelatedGameClick$1(gameId, gameName, pageName, pageId, pageBusinessId, lastPageId, lastPageName, lastPageBusinessId, downloadStatus, gameType, clickGameId, clickGameName, clickGameType)));
    }

    @JvmStatic
    public static final void reportGameDownloadDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        // All four arguments are checked before the builder is created.
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        // Local builder with four captured strings; super(1) records the single-receiver arity.
        final class SearchTracker$reportGameDownloadDialogClick$1 extends Lambda implements Function1 {
            public final String $buttonName;
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            @Override
            public Object invoke(Object receiver) {
                invoke((JsonObjectBuilder) receiver);
                return Unit.INSTANCE;
            }

            /**
             * Writes button_name followed by the three game keys, mirroring
             * GameDownloadDialogShow, which writes only the game keys.
             */
            public final void invoke(@NotNull JsonObjectBuilder $this$json) {
                Intrinsics.checkNotNullParameter($this$json, "$this$json");
                $this$json.put("button_name", $buttonName);
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                $this$json.put("game_type", $gameType);
            }

            public SearchTracker$reportGameDownloadDialogClick$1(String buttonName, String gameId, String gameName, String gameType) {
                super(1);
                $buttonName = buttonName;
                $gameId = gameId;
                $gameName = gameName;
                $gameType = gameType;
            }
        }
        trackJsonEvent("GameDownloadDialogClick", JsonBuilder.json(new SearchTracker$reportGameDownloadDialogClick$1(buttonName, gameId, gameName, gameType)));
    }

    @JvmStatic
    public static final void reportGameDownloadDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        // Null checks run first so a bad argument fails before any builder is made.
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        // Three-field builder that pairs with reportGameDownloadDialogClick.
        final class SearchTracker$reportGameDownloadDialogShow$1 extends Lambda implements Function1 {
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            @Override
            public Object invoke(Object receiver) {
                invoke((JsonObjectBuilder) receiver);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder $this$json) {
                Intrinsics.checkNotNullParameter($this$json, "$this$json");
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                $this$json.put("game_type", $gameType);
            }

            public SearchTracker$reportGameDownloadDialogShow$1(String gameId, String gameName, String gameType) {
                super(1);
                $gameId = gameId;
                $gameName = gameName;
                $gameType = gameType;
            }
        }
        trackJsonEvent("GameDownloadDialogShow", JsonBuilder.json(new SearchTracker$reportGameDownloadDialogShow$1(gameId, gameName, gameType)));
    }

    @JvmStatic
    public static final void reportConflictSignatureInstallDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        // Same three checks as the other show events.
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        // Builder for ConflictSignatureInstallDialogShow holding game id, name and type.
        final class SearchTracker$reportConflictSignatureInstallDialogShow$1 extends Lambda implements Function1 {
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            @Override
            public Object invoke(Object receiver) {
                invoke((JsonObjectBuilder) receiver);
                return Unit.INSTANCE;
            }

            /**
             * Writes the three game keys and nothing else.
             */
            public final void invoke(@NotNull JsonObjectBuilder $this$json) {
                Intrinsics.checkNotNullParameter($this$json, "$this$json");
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                $this$json.put("game_type", $gameType);
            }

            public SearchTracker$reportConflictSignatureInstallDialogShow$1(String gameId, String gameName, String gameType) {
                super(1);
                $gameId = gameId;
                $gameName = gameName;
                $gameType = gameType;
            }
        }
        trackJsonEvent("ConflictSignatureInstallDialogShow", JsonBuilder.json(new SearchTracker$reportConflictSignatureInstallDialogShow$1(gameId, gameName, gameType)));
    }

    @JvmStatic
    public static final void reportConflictSignatureInstallDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        // buttonName is checked along with the game fields, since the click event requires it.
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        // Four captured strings, written as button_name and the three game keys.
        final class SearchTracker$reportConflictSignatureInstallDialogClick$1 extends Lambda implements Function1 {
            public final String $buttonName;
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            @Override
            public Object invoke(Object receiver) {
                invoke((JsonObjectBuilder) receiver);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder $this$json) {
                Intrinsics.checkNotNullParameter($this$json, "$this$json");
                $this$json.put("button_name", $buttonName);
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                $this$json.put("game_type", $gameType);
            }

            public SearchTracker$reportConflictSignatureInstallDialogClick$1(String buttonName, String gameId, String gameName, String gameType) {
                super(1);
                $buttonName = buttonName;
                $gameId = gameId;
                $gameName = gameName;
                $gameType = gameType;
            }
        }
        trackJsonEvent("ConflictSignatureInstallDialogClick", JsonBuilder.json(new SearchTracker$reportConflictSignatureInstallDialogClick$1(buttonName, gameId, gameName, gameType)));
    }

    // Default-argument bridge: each set bit in mask replaces the matching argument with its default.
    public static /* synthetic */ void reportLinkContentCollectionClick$default(String location, String blockName, String blockId, String linkContentCollectionName, String linkContentCollectionId, int position, String linkType, String linkId, String linkText, String text, String linkContentCollectionePattern, String bottomTab, String multiTabId, String multiTabName, int sequence, String tabContent, String customPageId, String customPageName, String gameId, String gameName, int mask, Object marker) {
        // The first ten arguments (bits 0x1 to 0x200) have no default and pass through, and
        // position has none either. Bit 0x4000 sets sequence to -1, which the event builder treats
        // as absent. Example: mask 0x4C00 blanks linkContentCollectionePattern and bottomTab and
        // drops the sequence key.
        reportLinkContentCollectionClick(location, blockName, blockId, linkContentCollectionName, linkContentCollectionId, position, linkType, linkId, linkText, text,
                (mask & 0x400) != 0 ? "" : linkContentCollectionePattern, (mask & 0x800) != 0 ? "" : bottomTab,
                (mask & 0x1000) != 0 ? "" : multiTabId, (mask & 0x2000) != 0 ? "" : multiTabName, (mask & 0x4000) != 0 ? -1 : sequence,
                (0x8000 & mask) != 0 ? "" : tabContent, (0x10000 & mask) != 0 ? "" : customPageId, (0x20000 & mask) != 0 ? "" : customPageName,
                (0x40000 & mask) != 0 ? "" : gameId, (mask & 0x80000) != 0 ? "" : gameName);
    }

    // Default-argument bridge: each set bit in mask replaces the matching argument with its default.
    public static /* synthetic */ void trackQqGameClick$default(SearchTracker tracker, String gameId, String gameName, String pageName, int position, String linkType, String linkId, String linkText, String text, String tabContent, String customPageId, String customPageName, String multiTabName, String bottomTab, String sequence, int mask, Object marker) {
        // All fourteen arguments have a default. Bit 8 turns position into -1 and the others give
        // empty strings. sequence is a String in this bridge, and its 0x2000 test is written the
        // other way round but gives the same rule. Example: mask 0x2008 yields position -1 and
        // sequence "".
        tracker.trackQqGameClick((mask & 1) != 0 ? "" : gameId, (mask & 2) != 0 ? "" : gameName, (mask & 4) != 0 ? "" : pageName, (mask & 8) != 0 ? -1 : position,
                (mask & 0x10) != 0 ? "" : linkType, (mask & 0x20) != 0 ? "" : linkId, (mask & 0x40) != 0 ? "" : linkText,
                (mask & 0x80) != 0 ? "" : text, (mask & 0x100) != 0 ? "" : tabContent, (mask & 0x200) != 0 ? "" : customPageId,
                (mask & 0x400) != 0 ? "" : customPageName, (mask & 0x800) != 0 ? "" : multiTabName, (mask & 0x1000) != 0 ? "" : bottomTab,
                (mask & 0x2000) == 0 ? sequence : "");
    }

    // Default-argument bridge: each set bit in mask replaces the matching argument with its default.
    public static /* synthetic */ void reportGameExploreClick$default(SearchTracker tracker, String contentId, String contentName, String pageName, String pageId, String pageBusinessId, int position, String linkType, String linkId, String linkText, String text, String tabContent, String customPageId, String customPageName, String multiTabName, String bottomTab, int mask, Object marker) {
        // contentId and contentName (bits 1 and 2) are never tested and always pass through.
        // position defaults to 0, not -1 as in the other bridges, so a defaulted position reaches
        // reportGameExploreClick as 0.
        tracker.reportGameExploreClick(contentId, contentName, (mask & 4) != 0 ? "" : pageName, (mask & 8) != 0 ? "" : pageId, (mask & 0x10) != 0 ? "" : pageBusinessId,
                (mask & 0x20) != 0 ? 0 : position, (mask & 0x40) != 0 ? "" : linkType, (mask & 0x80) != 0 ? "" : linkId,
                (mask & 0x100) != 0 ? "" : linkText, (mask & 0x200) != 0 ? "" : text, (mask & 0x400) != 0 ? "" : tabContent,
                (mask & 0x800) != 0 ? "" : customPageId, (mask & 0x1000) != 0 ? "" : customPageName, (mask & 0x2000) != 0 ? "" : multiTabName,
                (mask & 0x4000) != 0 ? "" : bottomTab);
    }

    @JvmStatic
    public static final void trackLogin(@NotNull String loginId) {
        // loginId is checked before the enabled test, so a null fails even while tracking is
        // disabled.
        Intrinsics.checkNotNullParameter(loginId, "loginId");
        // Both enabled and a non-null service are required. If either is missing, the login id is
        // dropped without error, and nothing in this class keeps it for a later retry.
        if (enabled) {
            Analytics analytics = INSTANCE.getService();
            if (analytics != null) {
                analytics.login(loginId);
            }
        }
    }

    @JvmStatic
    public static final void trackLoginState(@NotNull String loginId) {
        // Same checks and gate as trackLogin; the only difference is that the service's setLoginId
        // is called instead of login.
        Intrinsics.checkNotNullParameter(loginId, "loginId");
        if (enabled) {
            Analytics analytics = INSTANCE.getService();
            if (analytics != null) {
                analytics.setLoginId(loginId);
            }
        }
    }

    @JvmStatic
    public static final void appendProfile(@NotNull String key, @NotNull String value) {
        // Both arguments are checked even though the call may be skipped when the service is null.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // Unlike the two login methods, this ignores enabled: a non-null service always receives
        // the append.
        Analytics analytics = INSTANCE.getService();
        if (analytics != null) {
            analytics.profileAppend(key, value);
        }
    }

   /**
    * Like the constants at the top, these values are also written as literals inside the methods.
    * INSTALL_PERMISSION_DIALOG_SHOW_EVENT, FORUM_BANNER_CLICK_EVENT and the decompression-dialog
    * names all match literals used below.
    */
   @NotNull
   public static final String PROFILE = "profile";
   @NotNull
   public static final String ARTICLE_TYPE = "article_type";
   @NotNull
   public static final String WECHAT_REMIND = "wechat_remind";
   /**
    * Equals the literal in trackInstallPermissionDialogShow. INSTALL_PERMISSION_DIALOG_CLICK_EVENT
    * has no method in this class that sends it.
    */
   @NotNull
   public static final String INSTALL_PERMISSION_DIALOG_SHOW_EVENT = "InstallPermissionDialogShow";
   /**
    * trackForumBannerClick sends this same name as a literal.
    */
   @NotNull
   public static final String FORUM_BANNER_CLICK_EVENT = "ForumBannerClick";
   @NotNull
   public static final String PAGE_BUSINESS_NAME = "page_business_name";
   @NotNull
   public static final String ACTIVITY_TAG = "activity_tag";
   @NotNull
   public static final String WECOM_REMIND = "wecom_remind";
   @NotNull
   public static final String INSTALL_PERMISSION_DIALOG_CLICK_EVENT = "InstallPermissionDialogClick";
   @NotNull
   public static final String FORUM_DETAILS_ANNOUNCEMENT_BOARD_CLICK_EVENT = "ForumDetailsAnnouncementBoardClick";
   /**
    * Key written literally by trackArticleShareResult, together with ACTIVITY_TAG and
    * ARTICLE_TYPE, under the same strings.
    */
   @NotNull
   public static final String GAME_FORUM_TYPE = "game_forum_type";
   @NotNull
   public static final String MESSAGE_REMIND = "message_remind";
   @NotNull
   public static final String GAME_DECOMPRESSION_FAILED_DIALOG_SHOW_EVENT = "GameDecompressionFailedDialogShow";
   @NotNull
   public static final String ACCESS_VIDEO_STREAMING_EVENT = "AccessVideoStreaming";
   @NotNull
   public static final String STAY_LENGTH = "stay_length";
   @NotNull
   public static final String GAME_DECOMPRESSION_FAILED_DIALOG_CLICK_EVENT = "GameDecompressionFailedDialogClick";
   /**
    * trackVideoStreamingTabSelect sends this name literally.
    */
   @NotNull
   public static final String VIDEO_STREAMING_TAB_SELECT_EVENT = "VideoStreamingTabSelect";

   @JvmStatic
   public static final void trackDownloadLinkRotDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
      // Checks all four strings before building, unlike the older builders near the top of the
      // class.
      Intrinsics.checkNotNullParameter(buttonName, "buttonName");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
      // Sent through trackEvent rather than trackJsonEvent, as are the other
      // Function1<JsonObjectBuilder, Unit> builders from here to trackSimulatorInstallDialogShow.
      trackEvent(
         "DownloadLinkRotDialogClick",
         JsonBuilder.json(
            new Function1<JsonObjectBuilder, Unit>() {
               // Field initializers copy the effectively final parameters when the anonymous
               // object is created, so the builder reads these copies rather than the method's
               // locals.
               final String $buttonName = buttonName;
               final String $gameId = gameId;
               final String $gameName = gameName;
               final String $gameType = gameType;

               // Typed generic invoke; because the class is parameterised, no separate
               // Object-taking bridge is written here, and the method returns Unit.INSTANCE
               // directly.
               @Override
               public Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                  Intrinsics.checkNotNullParameter($this$json, "$this$json");
                  $this$json.put("button_name", this.$buttonName);
                  $this$json.put("game_id", this.$gameId);
                  $this$json.put("game_name", this.$gameName);
                  $this$json.put("game_type", this.$gameType);
                  return Unit.INSTANCE;
               }
            }
         )
      );
   }

   // Fills in the default value of every argument whose bit is set in the mask.
   public static void trackDetailedEvent$default(SearchTracker tracker, String first, String second, String third, String fourth, String fifth, String sixth, String seventh, int position, String eighth, String ninth, String tenth, String eleventh, HashMap extras, int defaultsMask, Object unused) {
      // first to fourth and extras always pass through; bit 0x1000 is never tested, so extras is
      // never replaced. Bits 0x10 to 0x40 and 0x100 to 0x800 give empty strings, and bit 0x80 sets
      // position to -1. Example: mask 0x90 blanks fifth and sets position to -1.
      tracker.trackDetailedEvent(first, second, third, fourth, (defaultsMask & 0x10) != 0 ? "" : fifth, (defaultsMask & 0x20) != 0 ? "" : sixth, (defaultsMask & 0x40) != 0 ? "" : seventh, (defaultsMask & 0x80) != 0 ? -1 : position, (defaultsMask & 0x100) != 0 ? "" : eighth, (defaultsMask & 0x200) != 0 ? "" : ninth, (defaultsMask & 0x400) != 0 ? "" : tenth, (defaultsMask & 0x800) != 0 ? "" : eleventh, extras);
   }

   @JvmStatic
   public static final void trackMessageItemClick(
      @NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String sessionMessageType, @NotNull String messageType
   ) {
      // Five string checks, run before the builder captures anything.
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
      Intrinsics.checkNotNullParameter(sessionMessageType, "sessionMessageType");
      Intrinsics.checkNotNullParameter(messageType, "messageType");
      // Message-item event with game fields plus two message-type fields; its name matches
      // MESSAGE_ITEM_CLICK.
      trackEvent(
         "MessageItemClick",
         JsonBuilder.json(
            new Function1<JsonObjectBuilder, Unit>() {
               // Fields are declared in a different order from the keys written below; only the
               // put order shapes the builder's calls.
               final String $gameId = gameId;
               final String $gameName = gameName;
               final String $gameType = gameType;
               final String $messageType = messageType;
               final String $sessionMessageType = sessionMessageType;

               @Override
               public Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                  Intrinsics.checkNotNullParameter($this$json, "$this$json");
                  $this$json.put("game_id", this.$gameId);
                  $this$json.put("game_name", this.$gameName);
                  $this$json.put("game_type", this.$gameType);
                  // session_message_type is written before message_type, the reverse of the field
                  // order above.
                  $this$json.put("session_message_type", this.$sessionMessageType);
                  $this$json.put("message_type", this.$messageType);
                  return Unit.INSTANCE;
               }
            }
         )
      );
   }

   @JvmStatic
   public static final void trackSimulatorDownloadDialogClose(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
      // Checks the three game fields; trackSimulatorDownloadDialogShow opens the same dialog flow.
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
      // Close event for the simulator download dialog, carrying only the game fields.
      trackEvent(
         "SimulatorDownloadDialogClose",
         JsonBuilder.json(
            new Function1<JsonObjectBuilder, Unit>() {
               final String $gameId = gameId;
               final String $gameName = gameName;
               final String $gameType = gameType;

               @Override
               public Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                  Intrinsics.checkNotNullParameter($this$json, "$this$json");
                  $this$json.put("game_id", this.$gameId);
                  $this$json.put("game_name", this.$gameName);
                  $this$json.put("game_type", this.$gameType);
                  return Unit.INSTANCE;
               }
            }
         )
      );
   }

   @JvmStatic
   public static final void setProperty(@NotNull String key, @NotNull String value) {
      // Both strings are checked before the service lookup.
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(value, "value");
      // Like appendProfile, this ignores enabled. When getService returns null the property is
      // dropped without error.
      Analytics service = INSTANCE.getService();
      if (service != null) {
         service.setProperty(key, value);
      }
   }

   @JvmStatic
   public static final void trackDownloadLinkRotDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
      // Three checks, matching the click variant's game fields minus buttonName.
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
      // The event name equals the downloadLinkRotDialogClick constant's sibling; here it is the
      // show event, written as a literal.
      trackEvent(
         "DownloadLinkRotDialogShow",
         JsonBuilder.json(
            new Function1<JsonObjectBuilder, Unit>() {
               final String $gameId = gameId;
               final String $gameName = gameName;
               final String $gameType = gameType;

               @Override
               public Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                  Intrinsics.checkNotNullParameter($this$json, "$this$json");
                  $this$json.put("game_id", this.$gameId);
                  $this$json.put("game_name", this.$gameName);
                  $this$json.put("game_type", this.$gameType);
                  return Unit.INSTANCE;
               }
            }
         )
      );
   }

   @JvmStatic
   public static final void trackGameSearchFirstGameBannerClick(
      @NotNull String gameId, @NotNull String gameName, int position, @Nullable String linkType, @Nullable String linkId, @Nullable String linkText
   ) {
      // Only gameId and gameName are checked; the three link arguments are @Nullable and skip the
      // check.
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      // Banner counterpart of trackGameSearchFirstGameCardClick, with identical keys and a
      // different event name.
      trackEvent(
         "GameSearchFirstGameBannerClick",
         JsonBuilder.json(
            new Function1<JsonObjectBuilder, Unit>() {
               final String $gameId = gameId;
               final String $gameName = gameName;
               // linkId, linkText and linkType may be null; they are stored as given and handed to
               // put without substitution, so how a null is recorded is up to JsonObjectBuilder.
               final String $linkId = linkId;
               final String $linkText = linkText;
               final String $linkType = linkType;
               final int $position = position;

               @Override
               public Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                  Intrinsics.checkNotNullParameter($this$json, "$this$json");
                  $this$json.put("game_id", this.$gameId);
                  $this$json.put("game_name", this.$gameName);
                  // position is a primitive int and is always written, with no -1 filter.
                  $this$json.put("position", this.$position);
                  $this$json.put("link_type", this.$linkType);
                  $this$json.put("link_id", this.$linkId);
                  $this$json.put("link_text", this.$linkText);
                  return Unit.INSTANCE;
               }
            }
         )
      );
   }

   @JvmStatic
   public static final void trackMessageItemLinkClick(
      @NotNull String gameId, @NotNull String gameName, @NotNull String sessionMessageType, @NotNull String messageType
   ) {
      // Four checks; this event has no gameType, unlike MessageItemClick.
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(sessionMessageType, "sessionMessageType");
      Intrinsics.checkNotNullParameter(messageType, "messageType");
      // Link click inside a message item, with session_message_type and message_type but no
      // game_type.
      trackEvent(
         "MessageItemLinkClick",
         JsonBuilder.json(
            new Function1<JsonObjectBuilder, Unit>() {
               final String $gameId = gameId;
               final String $gameName = gameName;
               final String $messageType = messageType;
               final String $sessionMessageType = sessionMessageType;

               @Override
               public Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                  Intrinsics.checkNotNullParameter($this$json, "$this$json");
                  $this$json.put("game_id", this.$gameId);
                  $this$json.put("game_name", this.$gameName);
                  $this$json.put("session_message_type", this.$sessionMessageType);
                  $this$json.put("message_type", this.$messageType);
                  return Unit.INSTANCE;
               }
            }
         )
      );
   }

   @JvmStatic
   public static final void trackSimulatorDownloadDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
      // Three game-field checks before dispatch.
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
      // Show counterpart of trackSimulatorDownloadDialogClose, with the same three keys.
      trackEvent(
         "SimulatorDownloadDialogShow",
         JsonBuilder.json(
            new Function1<JsonObjectBuilder, Unit>() {
               final String $gameId = gameId;
               final String $gameName = gameName;
               final String $gameType = gameType;

               @Override
               public Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                  Intrinsics.checkNotNullParameter($this$json, "$this$json");
                  $this$json.put("game_id", this.$gameId);
                  $this$json.put("game_name", this.$gameName);
                  $this$json.put("game_type", this.$gameType);
                  return Unit.INSTANCE;
               }
            }
         )
      );
   }

   @JvmStatic
   public static final void trackDownloadManagerEnter(
      @NotNull String entrance,
      @NotNull String bottomTab,
      @NotNull String gameColumnId,
      @NotNull String gameColumnName,
      @NotNull String customPageId,
      @NotNull String customPageName,
      @NotNull String multiTabId,
      @NotNull String multiTabName
   ) {
      // All eight location strings are checked. trackDownloadManagerEnter$default can supply empty
      // strings for any of them, and empty strings pass these checks.
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
      Intrinsics.checkNotNullParameter(gameColumnId, "gameColumnId");
      Intrinsics.checkNotNullParameter(gameColumnName, "gameColumnName");
      Intrinsics.checkNotNullParameter(customPageId, "customPageId");
      Intrinsics.checkNotNullParameter(customPageName, "customPageName");
      Intrinsics.checkNotNullParameter(multiTabId, "multiTabId");
      Intrinsics.checkNotNullParameter(multiTabName, "multiTabName");
      // Entry event for the download manager, describing where the user came from through tab,
      // column and custom-page fields.
      trackEvent(
         "DownloadManagerEnter",
         JsonBuilder.json(
            new Function1<JsonObjectBuilder, Unit>() {
               // The captured fields are listed alphabetically, but the puts below follow the
               // parameter order, and that put order is what the builder receives.
               final String $bottomTab = bottomTab;
               final String $customPageId = customPageId;
               final String $customPageName = customPageName;
               final String $entrance = entrance;
               final String $gameColumnId = gameColumnId;
               final String $gameColumnName = gameColumnName;
               final String $multiTabId = multiTabId;
               final String $multiTabName = multiTabName;

               @Override
               public Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                  Intrinsics.checkNotNullParameter($this$json, "$this$json");
                  $this$json.put("entrance", this.$entrance);
                  $this$json.put("bottom_tab", this.$bottomTab);
                  $this$json.put("game_column_id", this.$gameColumnId);
                  $this$json.put("game_column_name", this.$gameColumnName);
                  $this$json.put("custom_page_id", this.$customPageId);
                  $this$json.put("custom_page_name", this.$customPageName);
                  // multiTabId and multiTabName go out under the several_tab_page keys, as in
                  // reportLinkContentCollectionClick.
                  $this$json.put("several_tab_page_id", this.$multiTabId);
                  $this$json.put("several_tab_page_name", this.$multiTabName);
                  return Unit.INSTANCE;
               }
            }
         )
      );
   }

   // Fills in the default value of every argument whose bit is set in the mask.
   public static void trackDownloadManagerEnter$default(
      String entrance,
      String bottomTab,
      String gameColumnId,
      String gameColumnName,
      String customPageId,
      String customPageName,
      String multiTabId,
      String multiTabName,
      int defaultsMask,
      Object unused
   ) {
      // Each of the eight arguments has the bit at its zero-based position, 1 through 128, and any
      // flagged one becomes an empty string. Example: mask 3 blanks entrance and bottomTab; mask
      // 255 sends all eight keys with empty values.
      if ((defaultsMask & 1) != 0) {
         entrance = "";
      }

      if ((defaultsMask & 2) != 0) {
         bottomTab = "";
      }

      if ((defaultsMask & 4) != 0) {
         gameColumnId = "";
      }

      if ((defaultsMask & 8) != 0) {
         gameColumnName = "";
      }

      if ((defaultsMask & 16) != 0) {
         customPageId = "";
      }

      if ((defaultsMask & 32) != 0) {
         customPageName = "";
      }

      if ((defaultsMask & 64) != 0) {
         multiTabId = "";
      }

      if ((defaultsMask & 128) != 0) {
         multiTabName = "";
      }

      // Delegates to the static method with the adjusted values; unused is never read.
      trackDownloadManagerEnter(entrance, bottomTab, gameColumnId, gameColumnName, customPageId, customPageName, multiTabId, multiTabName);
   }

   @JvmStatic
   public static final void trackGameSearchFirstGameCardClick(
      @NotNull String gameId,
      @NotNull String gameName,
      int position,
      @Nullable String linkType,
      @Nullable String linkId,
      @Nullable String linkText
   ) {
      // As in the banner event, only the two game strings are checked; link fields may be null.
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      // Card click on the first search result, with the same six keys as
      // GameSearchFirstGameBannerClick.
      trackEvent(
         "GameSearchFirstGameCardClick",
         JsonBuilder.json(
            new Function1<JsonObjectBuilder, Unit>() {
               final String $gameId = gameId;
               final String $gameName = gameName;
               final String $linkId = linkId;
               final String $linkText = linkText;
               final String $linkType = linkType;
               final int $position = position;

               @Override
               public Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                  Intrinsics.checkNotNullParameter($this$json, "$this$json");
                  $this$json.put("game_id", this.$gameId);
                  $this$json.put("game_name", this.$gameName);
                  // position is written unconditionally; a caller wanting "no position" must
                  // decide that before calling.
                  $this$json.put("position", this.$position);
                  $this$json.put("link_type", this.$linkType);
                  $this$json.put("link_id", this.$linkId);
                  $this$json.put("link_text", this.$linkText);
                  return Unit.INSTANCE;
               }
            }
         )
      );
   }

   @JvmStatic
   public static final void trackMessageReceive(
      @NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String sessionMessageType, @NotNull String messageType
   ) {
      // Five checks, the same set as trackMessageItemClick.
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
      Intrinsics.checkNotNullParameter(sessionMessageType, "sessionMessageType");
      Intrinsics.checkNotNullParameter(messageType, "messageType");
      // Receive event with the same five keys as MessageItemClick, so the two can be matched by
      // their field values.
      trackEvent(
         "MessageReceive",
         JsonBuilder.json(
            new Function1<JsonObjectBuilder, Unit>() {
               final String $gameId = gameId;
               final String $gameName = gameName;
               final String $gameType = gameType;
               final String $messageType = messageType;
               final String $sessionMessageType = sessionMessageType;

               @Override
               public Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                  Intrinsics.checkNotNullParameter($this$json, "$this$json");
                  $this$json.put("game_id", this.$gameId);
                  $this$json.put("game_name", this.$gameName);
                  $this$json.put("game_type", this.$gameType);
                  $this$json.put("session_message_type", this.$sessionMessageType);
                  $this$json.put("message_type", this.$messageType);
                  return Unit.INSTANCE;
               }
            }
         )
      );
   }

   @JvmStatic
   public static final void trackSimulatorInstallDialogClick(
      @NotNull String buttonName,
      @NotNull String gameId,
      @NotNull String gameName,
      @NotNull String gameType,
      @NotNull String lastPageName,
      @NotNull String lastPageId,
      @NotNull String lastPageBusinessId
   ) {
      // Seven checks, including the three previous-page fields.
      Intrinsics.checkNotNullParameter(buttonName, "buttonName");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
      Intrinsics.checkNotNullParameter(lastPageName, "lastPageName");
      Intrinsics.checkNotNullParameter(lastPageId, "lastPageId");
      Intrinsics.checkNotNullParameter(lastPageBusinessId, "lastPageBusinessId");
      // Click event for the simulator install dialog, adding the previous page's id, name and
      // business id after the button and game keys.
      trackEvent(
         "SimulatorInstallDialogClick",
         JsonBuilder.json(
            new Function1<JsonObjectBuilder, Unit>() {
               final String $buttonName = buttonName;
               final String $gameId = gameId;
               final String $gameName = gameName;
               final String $gameType = gameType;
               final String $lastPageBusinessId = lastPageBusinessId;
               final String $lastPageId = lastPageId;
               final String $lastPageName = lastPageName;

               @Override
               public Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                  Intrinsics.checkNotNullParameter($this$json, "$this$json");
                  $this$json.put("button_name", this.$buttonName);
                  $this$json.put("game_id", this.$gameId);
                  $this$json.put("game_name", this.$gameName);
                  $this$json.put("game_type", this.$gameType);
                  // last_page_id is written before last_page_name, the reverse of the method's
                  // parameter order.
                  $this$json.put("last_page_id", this.$lastPageId);
                  $this$json.put("last_page_name", this.$lastPageName);
                  $this$json.put("last_page_business_id", this.$lastPageBusinessId);
                  return Unit.INSTANCE;
               }
            }
         )
      );
   }

   @JvmStatic
   public static final void trackMessageSessionClick(
      @NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String sessionMessageType
   ) {
      // Four checks; this event has no messageType.
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
      Intrinsics.checkNotNullParameter(sessionMessageType, "sessionMessageType");
      // Session-level click that carries session_message_type but not message_type.
      trackEvent(
         "MessageSessionClick",
         JsonBuilder.json(
            new Function1<JsonObjectBuilder, Unit>() {
               final String $gameId = gameId;
               final String $gameName = gameName;
               final String $gameType = gameType;
               final String $sessionMessageType = sessionMessageType;

               @Override
               public Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                  Intrinsics.checkNotNullParameter($this$json, "$this$json");
                  $this$json.put("game_id", this.$gameId);
                  $this$json.put("game_name", this.$gameName);
                  $this$json.put("game_type", this.$gameType);
                  $this$json.put("session_message_type", this.$sessionMessageType);
                  return Unit.INSTANCE;
               }
            }
         )
      );
   }

   @JvmStatic
   public static final void trackSimulatorInstallDialogShow(
      @NotNull String gameId,
      @NotNull String gameName,
      @NotNull String gameType,
      @NotNull String lastPageName,
      @NotNull String lastPageId,
      @NotNull String lastPageBusinessId
   ) {
      // Six checks, the click variant's set without buttonName.
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
      Intrinsics.checkNotNullParameter(lastPageName, "lastPageName");
      Intrinsics.checkNotNullParameter(lastPageId, "lastPageId");
      Intrinsics.checkNotNullParameter(lastPageBusinessId, "lastPageBusinessId");
      // The name matches the simulatorInstallDialogShow constant; the previous-page keys follow
      // the game keys.
      trackEvent(
         "SimulatorInstallDialogShow",
         JsonBuilder.json(
            new Function1<JsonObjectBuilder, Unit>() {
               final String $gameId = gameId;
               final String $gameName = gameName;
               final String $gameType = gameType;
               final String $lastPageBusinessId = lastPageBusinessId;
               final String $lastPageId = lastPageId;
               final String $lastPageName = lastPageName;

               @Override
               public Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                  Intrinsics.checkNotNullParameter($this$json, "$this$json");
                  $this$json.put("game_id", this.$gameId);
                  $this$json.put("game_name", this.$gameName);
                  $this$json.put("game_type", this.$gameType);
                  $this$json.put("last_page_id", this.$lastPageId);
                  $this$json.put("last_page_name", this.$lastPageName);
                  $this$json.put("last_page_business_id", this.$lastPageBusinessId);
                  return Unit.INSTANCE;
               }
            }
         )
      );
   }

    public static final String shareType = "share_type";
    public static final String videoStreamingAdvertisingSpaceClick = "VideoStreamingAdvertisingSpaceClick";
    public static final String firstTimeFlag = "$is_first_time";
    public static final String myPageBannerClick = "MyPageBannerClick";
    public static final String downloadType = "download_type";
    public static final String tabType = "tab_type";
    public static final String pluginInstallDialogShow = "PluginInstallDialogShow";
    /**
     * Key string used by the payload-building instance methods through their gameSchemaType
     * arguments; those methods do not read this constant.
     */
    public static final String GAME_SCHEMA_TYPE = "game_schema_type";
    /**
     * Same string that trackPluginInstallDialogClick writes as a literal event name.
     */
    public static final String PLUGIN_INSTALL_DIALOG_CLICK_EVENT = "PluginInstallDialogClick";
    public static final String mobileNumberVerificationCompleteEvent = "MobileNumberVerificationComplete";
    public static final String gameType = "game_type";
    public static final String MOBILE_NUMBER_VERIFICATION_DIALOG_EVENT = "MobileNumberVerificationDialog";
    /**
     * Matches the position key that many builders write literally.
     */
    public static final String POSITION = "position";
    public static final String PAYMENT_AMOUNT = "payment_amount";
    public static final String mobileNumberVerificationPopupClickEvent = "MobileNumberVerificationPopupClick";
    public static final String advertisementType = "advertisement_type";
    public static final String PAYMENT_TYPE = "payment_type";
    public static final String VERIFICATION_DIALOG_SHOW_EVENT = "VerificationDialogShow";
    public static final String title = "title";
    public static final String GHUSER_ID = "ghuser_id";
    public static final String eventName = "event_name";
    public static final String VERIFICATION_POPUP_CLICK_EVENT = "VerificationPopupClick";
    public static final String GAME_TAG = "game_tag";
    public static final String CALENDAR_REMIND = "calendar_remind";

    @JvmStatic
    public static void trackDownloadManagerTabSelect(@NotNull String tabContent) {
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        // Uses JsonBuilder.build, whose result trackViewForum assigns to an org.json JSONObject,
        // and sends through trackJsonEvent.
        SearchTracker.trackJsonEvent("DownloadManagerTabSelect", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            // The final field is assigned in the instance initializer block below, which runs when
            // the anonymous object is created.
            public final String $tabContent;

            {
                this.$tabContent = tabContent;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                // Checks the receiver, using "$this$json" as the parameter name in the message.
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("tab_content", this.$tabContent);
                return Unit.INSTANCE;
            }
        }));
    }

    @JvmStatic
    public static void trackSimulatorUpdateDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String lastPageName, @NotNull String lastPageId, @NotNull String lastPageBusinessId) {
        // Seven checks, mirroring trackSimulatorInstallDialogClick's argument list.
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(lastPageName, "lastPageName");
        Intrinsics.checkNotNullParameter(lastPageId, "lastPageId");
        Intrinsics.checkNotNullParameter(lastPageBusinessId, "lastPageBusinessId");
        // Update-dialog click with the same seven keys as SimulatorInstallDialogClick; only the
        // event name differs.
        SearchTracker.trackJsonEvent("SimulatorUpdateDialogClick", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $buttonName;
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;
            public final String $lastPageBusinessId;
            public final String $lastPageId;
            public final String $lastPageName;

            {
                // The initializer assigns lastPageId before lastPageName, in the same order the
                // keys are written below.
                this.$buttonName = buttonName;
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
                this.$lastPageId = lastPageId;
                this.$lastPageName = lastPageName;
                this.$lastPageBusinessId = lastPageBusinessId;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("button_name", this.$buttonName);
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                jsonObjectBuilder.put("last_page_id", this.$lastPageId);
                jsonObjectBuilder.put("last_page_name", this.$lastPageName);
                jsonObjectBuilder.put("last_page_business_id", this.$lastPageBusinessId);
                return Unit.INSTANCE;
            }
        }));
    }

    @JvmStatic
    public static void trackDownloadMobileDataDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        // Four checks before the builder is made.
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        // Click on the mobile-data download dialog, with button_name and the three game keys.
        SearchTracker.trackJsonEvent("DownloadMobileDataDialogClick", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $buttonName;
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            {
                this.$buttonName = buttonName;
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("button_name", this.$buttonName);
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                return Unit.INSTANCE;
            }
        }));
    }

    @JvmStatic
    public static void trackSimulatorUpdateDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String lastPageName, @NotNull String lastPageId, @NotNull String lastPageBusinessId) {
        // Six checks; no buttonName for a show event.
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(lastPageName, "lastPageName");
        Intrinsics.checkNotNullParameter(lastPageId, "lastPageId");
        Intrinsics.checkNotNullParameter(lastPageBusinessId, "lastPageBusinessId");
        // Show counterpart of SimulatorUpdateDialogClick, with the same page and game keys.
        SearchTracker.trackJsonEvent("SimulatorUpdateDialogShow", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;
            public final String $lastPageBusinessId;
            public final String $lastPageId;
            public final String $lastPageName;

            {
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
                this.$lastPageId = lastPageId;
                this.$lastPageName = lastPageName;
                this.$lastPageBusinessId = lastPageBusinessId;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                jsonObjectBuilder.put("last_page_id", this.$lastPageId);
                jsonObjectBuilder.put("last_page_name", this.$lastPageName);
                jsonObjectBuilder.put("last_page_business_id", this.$lastPageBusinessId);
                return Unit.INSTANCE;
            }
        }));
    }

    @JvmStatic
    public static void trackAdolescentModeDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        // Four checks, the same shape as the other dialog clicks.
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        // Literal event name equal to ADOLESCENT_MODE_DIALOG_CLICK.
        SearchTracker.trackJsonEvent("AdolescentModeDialogClick", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $buttonName;
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            {
                this.$buttonName = buttonName;
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("button_name", this.$buttonName);
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                return Unit.INSTANCE;
            }
        }));
    }

    @JvmStatic
    public static void trackDownloadMobileDataDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        // Three game-field checks.
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        // Show event for the mobile-data dialog that pairs with
        // trackDownloadMobileDataDialogClick.
        SearchTracker.trackJsonEvent("DownloadMobileDataDialogShow", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            {
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                return Unit.INSTANCE;
            }
        }));
    }

    @JvmStatic
    public static void trackMiuiOptimizeCloseDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        // Four checks before dispatch.
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        // Click on the MIUI-optimization close dialog; its keys are button_name plus the three
        // game fields.
        SearchTracker.trackJsonEvent("MiuiOptimizeCloseDialogClick", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $buttonName;
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            {
                this.$buttonName = buttonName;
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("button_name", this.$buttonName);
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                return Unit.INSTANCE;
            }
        }));
    }

    @JvmStatic
    public static void trackAdolescentModeDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        // Three checks; the event name matches ADOLESCENT_MODE_DIALOG_SHOW.
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        SearchTracker.trackJsonEvent("AdolescentModeDialogShow", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            {
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                return Unit.INSTANCE;
            }
        }));
    }

    @JvmStatic
    public static void trackMiuiOptimizeCloseDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        // Three checks for the MIUI-optimization show event.
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        SearchTracker.trackJsonEvent("MiuiOptimizeCloseDialogShow", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            {
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                return Unit.INSTANCE;
            }
        }));
    }

    @JvmStatic
    public static void trackHaloFunGameManagerEnter(@NotNull String entrance, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int position, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName) {
        // Seven string checks; position is an int and needs none.
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        Intrinsics.checkNotNullParameter(multiTabId, "multiTabId");
        Intrinsics.checkNotNullParameter(multiTabName, "multiTabName");
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        Intrinsics.checkNotNullParameter(customPageId, "customPageId");
        Intrinsics.checkNotNullParameter(customPageName, "customPageName");
        // Entry event for the game manager, combining entrance, bottom-tab, multi-tab and
        // custom-page fields with a tab position.
        SearchTracker.trackJsonEvent("HaloFunGameManagerEnter", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $bottomTab;
            public final String $customPageId;
            public final String $customPageName;
            public final String $entrance;
            public final String $multiTabId;
            public final String $multiTabName;
            public final int $position;
            public final String $tabContent;

            {
                this.$entrance = entrance;
                this.$bottomTab = bottomTab;
                this.$multiTabId = multiTabId;
                this.$multiTabName = multiTabName;
                // position is stored as given; no -1 or 0 filter is applied, so every value
                // reaches the event.
                this.$position = position;
                this.$tabContent = tabContent;
                this.$customPageId = customPageId;
                this.$customPageName = customPageName;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("entrance", this.$entrance);
                jsonObjectBuilder.put("bottom_tab", this.$bottomTab);
                // Uses the several_tab_page keys for the multi-tab fields, the same mapping as
                // trackDownloadManagerEnter.
                jsonObjectBuilder.put("several_tab_page_id", this.$multiTabId);
                jsonObjectBuilder.put("several_tab_page_name", this.$multiTabName);
                jsonObjectBuilder.put("position", this.$position);
                jsonObjectBuilder.put("tab_content", this.$tabContent);
                jsonObjectBuilder.put("custom_page_id", this.$customPageId);
                jsonObjectBuilder.put("custom_page_name", this.$customPageName);
                return Unit.INSTANCE;
            }
        }));
    }

    @JvmStatic
    public static void trackHaloFunGameManagerTabSelect(@NotNull String tabContent) {
        // A null tabContent fails here, before the builder is created.
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        // Tab-select event for the game manager, shaped like DownloadManagerTabSelect with a
        // different name.
        SearchTracker.trackJsonEvent("HaloFunGameManagerTabSelect", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $tabContent;

            {
                this.$tabContent = tabContent;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("tab_content", this.$tabContent);
                return Unit.INSTANCE;
            }
        }));
    }

    @JvmStatic
    public static void trackSwitchInstallDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        // Four checks; the name matches SWITCH_INSTALL_DIALOG_CLICK.
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        SearchTracker.trackJsonEvent("SwitchInstallDialogClick", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $buttonName;
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            {
                this.$buttonName = buttonName;
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("button_name", this.$buttonName);
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                return Unit.INSTANCE;
            }
        }));
    }

    @JvmStatic
    public static void trackSwitchInstallDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        // Three checks; the name matches SWITCH_INSTALL_DIALOG_SHOW.
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        SearchTracker.trackJsonEvent("SwitchInstallDialogShow", JsonBuilder.build(new Function1<JsonObjectBuilder, Unit>() {
            public final String $gameId;
            public final String $gameName;
            public final String $gameType;

            {
                this.$gameId = gameId;
                this.$gameName = gameName;
                this.$gameType = gameType;
            }

            @Override
            public Unit invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
                Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
                jsonObjectBuilder.put("game_id", this.$gameId);
                jsonObjectBuilder.put("game_name", this.$gameName);
                jsonObjectBuilder.put("game_type", this.$gameType);
                return Unit.INSTANCE;
            }
        }));
    }


    /**
     * Read by trackArticleSearchTabClick, the one method here that sends an event name through a
     * constant.
     */
    @NotNull
    public static final String ARTICLE_SEARCH_TAB_CLICK = "ArticleSearchTabClick";

    /**
     * Same key string that several builders write literally for their bottomTab argument.
     */
    @NotNull
    public static final String BOTTOM_TAB = "bottom_tab";

    /**
     * reportMessageCenterClick sends this same string as a literal.
     */
    @NotNull
    public static final String MESSAGE_CENTER_CLICK = "MessageCenterClick";

    /**
     * Name of the event for reportGameExploreClick, the method that reportGameExploreClick$default
     * forwards to.
     */
    @NotNull
    public static final String GAME_EXPLORE_CLICK = "GameExploreClick";

    @NotNull
    public static final String MESSAGE_RECEIVE = "MessageReceive";

    @NotNull
    public static final String MESSAGE_ITEM_LINK_CLICK = "MessageItemLinkClick";

    @NotNull
    public static final String LINK_CONTENT_COLLECTION_ID = "link_content_collection_id";

    @NotNull
    public static final String LINK_CONTENT_NAME = "link_content_name";

    /**
     * Equals the literal in trackSwitchInstallDialogShow; SWITCH_INSTALL_DIALOG_CLICK below pairs
     * with trackSwitchInstallDialogClick.
     */
    @NotNull
    public static final String SWITCH_INSTALL_DIALOG_SHOW = "SwitchInstallDialogShow";

    @NotNull
    public static final String LINK_CONTENT_COLLECTION_NAME = "link_content_collection_name";

    @NotNull
    public static final String LINK_CONTENT_ID = "link_content_id";

    @NotNull
    public static final String SUSPENDED_WINDOW_CLICK = "SuspendedWindowClick";

    @NotNull
    public static final String MODULE_NAME = "module_name";


    @NotNull
    public static final String SWITCH_INSTALL_DIALOG_CLICK = "SwitchInstallDialogClick";

    /**
     * trackViewCustomPage sends this name as a literal.
     */
    @NotNull
    public static final String VIEW_CUSTOM_PAGE = "ViewCustomPage";

    @NotNull
    public static final String LOCATION = "location";

    @NotNull
    public static final String ADOLESCENT_MODE_DIALOG_CLICK = "AdolescentModeDialogClick";

    @NotNull
    public static final String MODULE_PATTERN = "module_pattern";

    @NotNull
    public static final String ENTRANCE = "entrance";

    /**
     * Matches trackPkgCheckDialogShow's literal; PKG_CHECK_DIALOG_CLICK below matches
     * trackPkgCheckDialogClick.
     */
    @NotNull
    public static final String PKG_CHECK_DIALOG_SHOW = "PkgCheckDialogShow";

    @NotNull
    public static final String SUSPENDED_WINDOW_SHOW = "SuspendedWindowShow";

    /**
     * Key written literally wherever a multiTabName argument is sent.
     */
    @NotNull
    public static final String SEVERAL_TAB_PAGE_NAME = "several_tab_page_name";

    @NotNull
    public static final String PLATFORM = "platform";

    @NotNull
    public static final String GAME_COLUMN_NAME = "game_column_name";

    @NotNull
    public static final String PKG_CHECK_DIALOG_CLICK = "PkgCheckDialogClick";

    @NotNull
    public static final String MODULE_TYPE = "module_type";

    @NotNull
    public static final String INSTALLED_LIST_PERMISSIONS_DIALOG_SHOW = "InstalledListPermissionsDialogShow";

    @NotNull
    public static final String DSP_COLUMN_NAME = "dsp_column_name";

    @NotNull
    public static final String BUTTON_TYPE = "button_type";

    @NotNull
    public static final String DSP_COLUMN_ID = "dsp_column_id";

    @NotNull
    public static final String LAUNCH_SERVER_SUBSCRIBE_CLICK = "LaunchServerSubscribeClick";


    /**
     * Same string that trackInstalledListPermissionsClick sends as a literal.
     */
    @NotNull
    public static final String INSTALLED_LIST_PERMISSIONS_CLICK = "InstalledListPermissionsClick";


    /**
     * Instance method: callers need a SearchTracker, such as INSTANCE, rather than a static call.
     */
    public final void trackArticleSearchTabClick(@NotNull String searchContent, @NotNull String searchType) {
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        // The only event name in this class taken from a constant, so renaming
        // ARTICLE_SEARCH_TAB_CLICK's value changes this event directly.
        trackJsonEvent(ARTICLE_SEARCH_TAB_CLICK, JsonBuilder.build(new SearchPayload(searchContent, searchType)));
    }

    /**
     * flag is a primitive boolean, so it is never null and is passed on without a check.
     */
    public final void trackArticleSearchResultReturn(@NotNull String pageId, @NotNull String pageName, @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType, boolean flag) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        // PageSourceSearchEvent receives the arguments in the method's own order, with flag last.
        trackJsonEvent("ArticleSearchResultReturn", JsonBuilder.build(new PageSourceSearchEvent(pageId, pageName, sourceEntrance, searchContent, searchType, flag)));
    }

    /**
     * Six checks, covering download state and game identity.
     */
    public final void trackAutomaticDownloadPromptBarClick(@NotNull String downloadType, @NotNull String downloadStatus, @NotNull String gameSchemaType, @NotNull String gameType, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(downloadType, "downloadType");
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        Intrinsics.checkNotNullParameter(gameSchemaType, "gameSchemaType");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        // The prompt-bar click and show events pass identical argument lists to two different
        // payload classes, DownloadStatusPayload and GameDownloadPayload.
        trackJsonEvent("AutomaticDownloadPromptBarClick", JsonBuilder.build(new DownloadStatusPayload(downloadType, downloadStatus, gameSchemaType, gameType, gameId, gameName)));
    }

    public final void trackAutomaticDownloadPromptBarShow(@NotNull String downloadType, @NotNull String downloadStatus, @NotNull String gameSchemaType, @NotNull String gameType, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(downloadType, "downloadType");
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        Intrinsics.checkNotNullParameter(gameSchemaType, "gameSchemaType");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        // Same six values as the click event, in the same order, but built by GameDownloadPayload.
        trackJsonEvent("AutomaticDownloadPromptBarShow", JsonBuilder.build(new GameDownloadPayload(downloadType, downloadStatus, gameSchemaType, gameType, gameId, gameName)));
    }

    /**
     * Unlike the builder-based methods, this assembles a flat key/value array and picks one of two
     * senders depending on whether an exposure-source list is present.
     */
    public final void trackBypassBrowsing(@NotNull String source, @NotNull String bypassName, @NotNull String bypassId, @NotNull String branchId, @NotNull String branchName, int inProcessTime, int bypassVisitTime, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText, int bypassStatus, @Nullable List<ExposureSource> list) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(bypassName, "bypassName");
        Intrinsics.checkNotNullParameter(bypassId, "bypassId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(branchName, "branchName");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        // Ten key/value pairs make 20 entries, with each key at an even index and its value right
        // after. The two leading ints and bypassStatus are boxed to Integer in the array.
        Object[] keyValues = {"bypass_name", bypassName, "bypass_id", bypassId, "branch_id", branchId, "branch_name",
                branchName, "inprocess_time", inProcessTime, "bypass_visit_time", bypassVisitTime, "link_type", linkType, "link_id", linkId,
                "link_text", linkText, "bypass_status", bypassStatus};
        // tracked records which branch ran: Unit after the exposure-source call, null otherwise.
        // The null test below then decides whether to fall back.
        Unit tracked;
        if (list != null) {
            // Arrays.copyOf with length 20 copies the whole array, so the varargs receive a fresh
            // copy. source is not among these pairs on this path, so the event sent with exposure
            // sources has no source key.
            trackWithExposureSources("BypassBrowsing", list, Arrays.copyOf(keyValues, 20));
            tracked = Unit.INSTANCE;
        } else {
            tracked = null;
        }
        // Without exposure sources the event is sent with the plain key/value pairs
        if (tracked == null) {
            // Two appends grow the array from 20 to 22 entries, with source's key before its value
            // so the pairs stay aligned. Example: source "home" adds "source","home" as the
            // eleventh pair.
            keyValues = ArraysKt.plus(keyValues, "source");
            keyValues = ArraysKt.plus(keyValues, source);
            // The copy length equals keyValues.length, so all 22 entries reach trackEventArgs.
            trackEventArgs("BypassBrowsing", Arrays.copyOf(keyValues, keyValues.length));
        }
    }

    /**
     * Nine string checks; multiTabPosition is an int and needs none.
     */
    public final void trackCWRecentlyPlayedClick(@NotNull String text, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int multiTabPosition, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        Intrinsics.checkNotNullParameter(multiTabId, "multiTabId");
        Intrinsics.checkNotNullParameter(multiTabName, "multiTabName");
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        Intrinsics.checkNotNullParameter(customPageId, "customPageId");
        Intrinsics.checkNotNullParameter(customPageName, "customPageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        // TabPageEventJson gets the arguments in the method's own order, with multiTabPosition
        // fifth.
        trackJsonEvent("CWRecentlyPlayedClick", JsonBuilder.build(new TabPageEventJson(text, bottomTab, multiTabId, multiTabName, multiTabPosition, tabContent, customPageId, customPageName, gameId, gameName)));
    }

    /**
     * The event name is snake_case, unlike most names in this class; the string is sent exactly as
     * written.
     */
    public final void trackFollowPageRecommendedUserCardClick(@NotNull String mongoldId, int position) {
        Intrinsics.checkNotNullParameter(mongoldId, "mongoldId");
        // mongoldId and position go unchanged to MongoldPositionJson; position has no sentinel
        // handling here.
        trackJsonEvent("follow_page_recommended_user_card_click", JsonBuilder.build(new MongoldPositionJson(mongoldId, position)));
    }

    public final void trackFollowPageUserAndForumDataClick(@NotNull String userId, @NotNull String bbsId, @NotNull String bbsName, @NotNull String bbsType) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsName, "bbsName");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        // Another snake_case event name; the four strings are passed to BbsUserJson in parameter
        // order.
        trackJsonEvent("follow_page_user_and_forum_data_click", JsonBuilder.build(new BbsUserJson(userId, bbsId, bbsName, bbsType)));
    }

    /**
     * isFirstTime comes from the caller, unlike trackViewForum, which works out its own first-time
     * flag from preferences.
     */
    public final void trackFollowTabBrowse(boolean isFirstTime) {
        trackJsonEvent("follow_tab_browse", JsonBuilder.build(new FirstTimeParams(isFirstTime)));
    }

    /**
     * stayLength is a String here, whereas trackForumBrowsingDuration takes a double.
     */
    public final void trackFollowTabBrowseDuration(@NotNull String stayLength) {
        Intrinsics.checkNotNullParameter(stayLength, "stayLength");
        trackJsonEvent("follow_tab_browse_duration", JsonBuilder.build(new StayLengthParams(stayLength)));
    }

    public final void trackFollowTabFilterOptionClick(@NotNull String filterName) {
        Intrinsics.checkNotNullParameter(filterName, "filterName");
        // Sends a single filter name under a snake_case event.
        trackJsonEvent("follow_tab_filter_option_click", JsonBuilder.build(new FilterParams(filterName)));
    }

    public final void trackForumBannerClick(@NotNull String bannerName) {
        Intrinsics.checkNotNullParameter(bannerName, "bannerName");
        // The name equals FORUM_BANNER_CLICK_EVENT but is written as a literal.
        trackJsonEvent("ForumBannerClick", JsonBuilder.build(new BannerNamePayload(bannerName)));
    }

    /**
     * stayLength is a double and gets no rounding or range check before it goes to the payload.
     */
    public final void trackForumBrowsingDuration(@NotNull String bbsId, @NotNull String forumName, @NotNull String bbsType, @NotNull String gameForumType, double stayLength) {
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(forumName, "forumName");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        trackJsonEvent("ForumBrowsingDuration", JsonBuilder.build(new ForumStayLengthPayload(bbsId, forumName, bbsType, gameForumType, stayLength)));
    }

    public final void trackForumDetailsAnnouncementBoardClick(@NotNull String toppingType, @NotNull String title, @NotNull String forumName, @NotNull String forumType) {
        Intrinsics.checkNotNullParameter(toppingType, "toppingType");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(forumName, "forumName");
        Intrinsics.checkNotNullParameter(forumType, "forumType");
        // Name matches FORUM_DETAILS_ANNOUNCEMENT_BOARD_CLICK_EVENT; the four strings are passed
        // in parameter order.
        trackJsonEvent("ForumDetailsAnnouncementBoardClick", JsonBuilder.build(new ToppingForumPayload(toppingType, title, forumName, forumType)));
    }

    /**
     * Eight string checks; position is an int and needs none.
     */
    public final void trackForumSearchResultClick(@NotNull String pageId, @NotNull String pageName, @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType, @NotNull String bbsId, @NotNull String forumName, @NotNull String bbsType, int position) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(forumName, "forumName");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        // PageSearchEvent receives the search fields first, then the forum fields, then position.
        trackJsonEvent("ForumSearchResultClick", JsonBuilder.build(new PageSearchEvent(pageId, pageName, sourceEntrance, searchContent, searchType, bbsId, forumName, bbsType, position)));
    }

    /**
     * Seven checks, the prompt-bar set plus source.
     */
    public final void trackInstallationPromptBarClick(@NotNull String source, @NotNull String downloadType, @NotNull String downloadStatus, @NotNull String gameSchemaType, @NotNull String gameType, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(downloadType, "downloadType");
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        Intrinsics.checkNotNullParameter(gameSchemaType, "gameSchemaType");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        // The click and show variants pass the same seven values to two different payload classes.
        trackJsonEvent("InstallationPromptBarClick", JsonBuilder.build(new GameDownloadSourcePayload(source, downloadType, downloadStatus, gameSchemaType, gameType, gameId, gameName)));
    }

    public final void trackInstallationPromptBarShow(@NotNull String source, @NotNull String downloadType, @NotNull String downloadStatus, @NotNull String gameSchemaType, @NotNull String gameType, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(downloadType, "downloadType");
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        Intrinsics.checkNotNullParameter(gameSchemaType, "gameSchemaType");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        // Show counterpart of InstallationPromptBarClick, built with GameDownloadStatusPayload.
        trackJsonEvent("InstallationPromptBarShow", JsonBuilder.build(new GameDownloadStatusPayload(source, downloadType, downloadStatus, gameSchemaType, gameType, gameId, gameName)));
    }

    public final void trackInstalledListPermissionsClick(@NotNull String btnName) {
        Intrinsics.checkNotNullParameter(btnName, "btnName");
        // Built with ButtonClickPayload, whereas the custom-dialog click below uses
        // ButtonNameEventJson for the same single argument.
        trackJsonEvent("InstalledListPermissionsClick", JsonBuilder.build(new ButtonClickPayload(btnName)));
    }

    public final void trackInstalledListPermissionsCustomClick(@NotNull String btnName) {
        Intrinsics.checkNotNullParameter(btnName, "btnName");
        trackJsonEvent("InstalledListPermissionsCustomClick", JsonBuilder.build(new ButtonNameEventJson(btnName)));
    }

    public final void trackInstalledListPermissionsCustomDialogShow() {
        // Called with no key/value pairs, so the event consists of its name alone.
        trackEventArgs("InstalledListPermissionsCustomDialogShow");
    }

    /**
     * Six checks; buttonName records which control was used.
     */
    public final void trackNetworkAccelerationOtherButtonClick(@NotNull String packageName, @NotNull String gameId, @NotNull String gameName, @NotNull String memberType, @NotNull String buttonName, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(memberType, "memberType");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("NetworkAccelerationOtherButtonClick", JsonBuilder.build(new GameButtonEvent(packageName, gameId, gameName, memberType, buttonName, sourceEntrance)));
    }

    /**
     * Startup event that carries districtServer where the button event carries buttonName.
     */
    public final void trackNetworkAccelerationStartup(@NotNull String packageName, @NotNull String gameId, @NotNull String gameName, @NotNull String memberType, @NotNull String districtServer, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(memberType, "memberType");
        Intrinsics.checkNotNullParameter(districtServer, "districtServer");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("NetworkAccelerationStartup", JsonBuilder.build(new GameDistrictEvent(packageName, gameId, gameName, memberType, districtServer, sourceEntrance)));
    }

    /**
     * Adds result to the startup fields; the seven strings go to GameDistrictResultEvent in
     * parameter order.
     */
    public final void trackNetworkAccelerationStartupResult(@NotNull String packageName, @NotNull String gameId, @NotNull String gameName, @NotNull String memberType, @NotNull String districtServer, @NotNull String result, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(memberType, "memberType");
        Intrinsics.checkNotNullParameter(districtServer, "districtServer");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("NetworkAccelerationStartupResult", JsonBuilder.build(new GameDistrictResultEvent(packageName, gameId, gameName, memberType, districtServer, result, sourceEntrance)));
    }

    /**
     * count and packageSet are independent arguments, and nothing here checks that count equals
     * packageSet.size(). An empty set is accepted.
     */
    public final void trackNumberOfInstalledList(int count, @NotNull Set<String> packageSet) {
        Intrinsics.checkNotNullParameter(packageSet, "packageSet");
        trackJsonEvent("NumberOfInstalledList", JsonBuilder.build(new AppListEvent(count, packageSet)));
    }

    public final void trackOpenAppointmentAutomaticDownload(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        // Three game fields only.
        trackJsonEvent("OpenAppointmentAutomaticDownload", JsonBuilder.build(new GameInfoEvent(gameId, gameName, gameType)));
    }

    /**
     * Ten checks, the start-playing set plus result.
     */
    public final void trackVideoEndPlaying(@NotNull String customerType, @NotNull String videoId, @NotNull String playType, @NotNull String articleId, @NotNull String bbsId, @NotNull String bbsType, @NotNull String activityTag, @NotNull String gameForumType, @NotNull String articleType, @NotNull String result) {
        Intrinsics.checkNotNullParameter(customerType, "customerType");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(playType, "playType");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(activityTag, "activityTag");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        Intrinsics.checkNotNullParameter(articleType, "articleType");
        Intrinsics.checkNotNullParameter(result, "result");
        // articleId is passed first, ahead of customerType, so the payload constructor's order,
        // not this method's, must be followed when adding fields.
        trackJsonEvent("VideoEndPlaying", JsonBuilder.build(new ArticleVideoResultPayload(articleId, customerType, videoId, playType, bbsId, bbsType, activityTag, gameForumType, articleType, result)));
    }

    public final void trackVideoStartPlaying(@NotNull String customerType, @NotNull String videoId, @NotNull String playType, @NotNull String articleId, @NotNull String bbsId, @NotNull String bbsType, @NotNull String activityTag, @NotNull String gameForumType, @NotNull String articleType) {
        Intrinsics.checkNotNullParameter(customerType, "customerType");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(playType, "playType");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(activityTag, "activityTag");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        Intrinsics.checkNotNullParameter(articleType, "articleType");
        // Same reordering as VideoEndPlaying, with articleId moved to the front.
        trackJsonEvent("VideoStartPlaying", JsonBuilder.build(new ArticleActivityPayload(articleId, customerType, videoId, playType, bbsId, bbsType, activityTag, gameForumType, articleType)));
    }

    public final void trackVideoStreamingAdvertisingSpaceClick(@NotNull String advertisementType, @NotNull String location, @NotNull String title) {
        Intrinsics.checkNotNullParameter(advertisementType, "advertisementType");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(title, "title");
        // Three strings in parameter order; the name matches the
        // videoStreamingAdvertisingSpaceClick constant.
        trackJsonEvent("VideoStreamingAdvertisingSpaceClick", JsonBuilder.build(new AdvertisementPayload(advertisementType, location, title)));
    }

    public final void trackVideoStreamingTabSelect(@NotNull String tabContent) {
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        // Name equals VIDEO_STREAMING_TAB_SELECT_EVENT but is written as a literal.
        trackJsonEvent("VideoStreamingTabSelect", JsonBuilder.build(new TabContentEvent(tabContent)));
    }

    /**
     * Seven string checks; multiTabPosition is an int.
     */
    public final void trackViewCustomPage(@NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int multiTabPosition, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        Intrinsics.checkNotNullParameter(multiTabId, "multiTabId");
        Intrinsics.checkNotNullParameter(multiTabName, "multiTabName");
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        Intrinsics.checkNotNullParameter(customPageId, "customPageId");
        Intrinsics.checkNotNullParameter(customPageName, "customPageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        // Arguments keep the method's order, with multiTabPosition fourth and sourceEntrance last.
        trackJsonEvent("ViewCustomPage", JsonBuilder.build(new MultiTabPageEvent(bottomTab, multiTabId, multiTabName, multiTabPosition, tabContent, customPageId, customPageName, sourceEntrance)));
    }

    public final void trackViewForum(@NotNull String bbsId, @NotNull String bbsType, @NotNull String forumName, @NotNull String gameForumType) {
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(forumName, "forumName");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        // The preference defaults to true, so the first call ever reads true and every later call
        // reads false once the write below has run.
        boolean isFirstTime = SharedPrefsHelper.getBooleanOrDefault("sensors_is_first_time_view_forum", true);
        // The body is built from the value read before the write, so the first view still sends
        // isFirstTime true.
        JSONObject object = JsonBuilder.build(new BbsFirstTimeEvent(bbsId, bbsType, forumName, gameForumType, isFirstTime));
        // The flag is cleared before the event is handed off, so if sending fails the next call
        // still reports false.
        SharedPrefsHelper.putBoolean("sensors_is_first_time_view_forum", false);
        trackJsonEvent("ViewForum", object);
    }

    /**
     * Eighteen String checks; multiTabPosition is the only int.
     */
    public final void trackWechatGameClick(@NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int multiTabPosition, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @NotNull String gameColumnId, @NotNull String gameColumnName, @NotNull String location, @NotNull String columnPattern, @NotNull String searchContent, @NotNull String gameId, @NotNull String gameName, @NotNull String adId, @NotNull String source, @NotNull String pageBusinessId, @NotNull String pageBusinessName) {
        Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
        Intrinsics.checkNotNullParameter(multiTabId, "multiTabId");
        Intrinsics.checkNotNullParameter(multiTabName, "multiTabName");
        Intrinsics.checkNotNullParameter(tabContent, "tabContent");
        Intrinsics.checkNotNullParameter(customPageId, "customPageId");
        Intrinsics.checkNotNullParameter(customPageName, "customPageName");
        Intrinsics.checkNotNullParameter(gameColumnId, "gameColumnId");
        Intrinsics.checkNotNullParameter(gameColumnName, "gameColumnName");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(columnPattern, "columnPattern");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(pageBusinessId, "pageBusinessId");
        Intrinsics.checkNotNullParameter(pageBusinessName, "pageBusinessName");
        // TabPageEvent gets tabContent before multiTabPosition, the reverse of this method's
        // parameter order, so follow the constructor's order when editing the call.
        trackJsonEvent("WechatGameClick", JsonBuilder.build(new TabPageEvent(bottomTab, multiTabId, multiTabName, tabContent, multiTabPosition, customPageId, customPageName, gameColumnId, gameColumnName, location, columnPattern, searchContent, gameId, gameName, adId, source, pageBusinessId, pageBusinessName)));
    }
}
