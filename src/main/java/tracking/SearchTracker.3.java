package tracking;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bridge2.Analytics;
import json.JsonBuilder;
import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nSensorsBridge.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SensorsBridge.kt\ncom/gh/gamecenter/common/utils/SensorsBridge\n+ 2 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,5973:1\n37#2,2:5974\n37#2,2:5976\n*S KotlinDebug\n*F\n+ 1 SensorsBridge.kt\ncom/gh/gamecenter/common/utils/SensorsBridge\n*L\n486#1:5974,2\n487#1:5976,2\n*E\n")
public final class SearchTracker {
   /**
    * These public constants are event names and payload keys. Changing a value changes what is
    * reported under it, not just the Java name.
    */
   @NotNull
   public static final String LABEL_ID = "label_id";
   @NotNull
   public static final String PROFILE = "profile";
   @NotNull
   public static final String ARTICLE_TYPE = "article_type";
   @NotNull
   public static final String WECHAT_REMIND = "wechat_remind";
   @NotNull
   public static final String INSTALL_PERMISSION_DIALOG_SHOW_EVENT = "InstallPermissionDialogShow";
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
   @NotNull
   public static final String VIDEO_STREAMING_TAB_SELECT_EVENT = "VideoStreamingTabSelect";
   /**
    * This is the single shared instance. setProperty uses it to reach the analytics service.
    */
   @NotNull
   public static final SearchTracker INSTANCE = new SearchTracker();

   /**
    * Sends DownloadLinkRotDialogClick with the button name and the game's id, name and type. All
    * four arguments must be non-null.
    */
   @JvmStatic
   public static final void trackDownloadLinkRotDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
      // Each check throws before any payload is built, so a null argument sends no event at all.
      Intrinsics.checkNotNullParameter(buttonName, "buttonName");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
      trackEvent(
         "DownloadLinkRotDialogClick",
         JsonBuilder.json(
            new Function1<JsonObjectBuilder, Unit>() {
               // The anonymous builder copies the arguments into final fields. The payload
               // therefore holds the values as they were at the time of the call.
               final String $buttonName = buttonName;
               final String $gameId = gameId;
               final String $gameName = gameName;
               final String $gameType = gameType;

               @Override
               public Unit invoke(@NotNull JsonObjectBuilder $this$json) {
                  // Fields are written in the order shown. Keys are fixed strings, so each event
                  // always carries the same set of keys.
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
      // Each bit in defaultsMask replaces one argument with its default. 0x10 through 0x800 cover
      // fifth through eleventh, and 0x80 sets position to -1 instead of an empty string. For
      // example, a mask of 0x90 sends fifth as "" and position as -1 and keeps every other
      // argument. The first four strings and extras are always passed through. Lower bits and bits
      // above 0x800 change nothing here.
      tracker.trackDetailedEvent(first, second, third, fourth, (defaultsMask & 0x10) != 0 ? "" : fifth, (defaultsMask & 0x20) != 0 ? "" : sixth, (defaultsMask & 0x40) != 0 ? "" : seventh, (defaultsMask & 0x80) != 0 ? -1 : position, (defaultsMask & 0x100) != 0 ? "" : eighth, (defaultsMask & 0x200) != 0 ? "" : ninth, (defaultsMask & 0x400) != 0 ? "" : tenth, (defaultsMask & 0x800) != 0 ? "" : eleventh, extras);
   }

   /**
    * Sends MessageItemClick with the game fields and both message type strings. All five arguments
    * must be non-null.
    */
   @JvmStatic
   public static final void trackMessageItemClick(
      @NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String sessionMessageType, @NotNull String messageType
   ) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
      Intrinsics.checkNotNullParameter(sessionMessageType, "sessionMessageType");
      Intrinsics.checkNotNullParameter(messageType, "messageType");
      trackEvent(
         "MessageItemClick",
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
   public static final void trackSimulatorDownloadDialogClose(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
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
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(value, "value");
      // When getService returns null, the property is dropped without any error or retry.
      Analytics service = INSTANCE.getService();
      if (service != null) {
         service.setProperty(key, value);
      }
   }

   @JvmStatic
   public static final void trackDownloadLinkRotDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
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

   /**
    * Sends GameSearchFirstGameBannerClick. Only gameId and gameName are checked; the three link
    * arguments may be null and are put as given.
    */
   @JvmStatic
   public static final void trackGameSearchFirstGameBannerClick(
      @NotNull String gameId, @NotNull String gameName, int position, @Nullable String linkType, @Nullable String linkId, @Nullable String linkText
   ) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      trackEvent(
         "GameSearchFirstGameBannerClick",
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
                  // Position is stored as an int, not a string. No range is checked here, so any
                  // value the caller passes is reported.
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

   /**
    * Sends MessageItemLinkClick. Unlike MessageItemClick, it carries no game_type.
    */
   @JvmStatic
   public static final void trackMessageItemLinkClick(
      @NotNull String gameId, @NotNull String gameName, @NotNull String sessionMessageType, @NotNull String messageType
   ) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(sessionMessageType, "sessionMessageType");
      Intrinsics.checkNotNullParameter(messageType, "messageType");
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

   /**
    * Sends SimulatorDownloadDialogShow with the game's id, name and type.
    */
   @JvmStatic
   public static final void trackSimulatorDownloadDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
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

   /**
    * Sends DownloadManagerEnter describing where the download manager was opened from. All eight
    * strings must be non-null; use the $default variant to leave any of them as empty strings.
    */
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
      Intrinsics.checkNotNullParameter(entrance, "entrance");
      Intrinsics.checkNotNullParameter(bottomTab, "bottomTab");
      Intrinsics.checkNotNullParameter(gameColumnId, "gameColumnId");
      Intrinsics.checkNotNullParameter(gameColumnName, "gameColumnName");
      Intrinsics.checkNotNullParameter(customPageId, "customPageId");
      Intrinsics.checkNotNullParameter(customPageName, "customPageName");
      Intrinsics.checkNotNullParameter(multiTabId, "multiTabId");
      Intrinsics.checkNotNullParameter(multiTabName, "multiTabName");
      trackEvent(
         "DownloadManagerEnter",
         JsonBuilder.json(
            new Function1<JsonObjectBuilder, Unit>() {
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
                  // The multi-tab values are reported under the keys several_tab_page_id and
                  // several_tab_page_name, not names matching the parameters. Renaming these keys
                  // changes the fields the event carries.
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
      // Bit 1 is entrance, and each following parameter takes the next power of two, up to 128 for
      // multiTabName. For example, a mask of 3 blanks entrance and bottomTab only. Bits above 128
      // are ignored, and the trailing Object argument is never read.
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

      // Defaulted arguments are empty strings, never null, so they pass the null checks in
      // trackDownloadManagerEnter.
      trackDownloadManagerEnter(entrance, bottomTab, gameColumnId, gameColumnName, customPageId, customPageName, multiTabId, multiTabName);
   }

   /**
    * Sends GameSearchFirstGameCardClick with the same payload layout as the banner click. The link
    * arguments are nullable and unchecked.
    */
   @JvmStatic
   public static final void trackGameSearchFirstGameCardClick(
      @NotNull String gameId,
      @NotNull String gameName,
      int position,
      @Nullable String linkType,
      @Nullable String linkId,
      @Nullable String linkText
   ) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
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

   /**
    * Sends MessageReceive with the same five fields as MessageItemClick.
    */
   @JvmStatic
   public static final void trackMessageReceive(
      @NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String sessionMessageType, @NotNull String messageType
   ) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
      Intrinsics.checkNotNullParameter(sessionMessageType, "sessionMessageType");
      Intrinsics.checkNotNullParameter(messageType, "messageType");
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

   /**
    * Sends SimulatorInstallDialogClick. Parameters come in the order name, id, business id, while
    * the payload writes last_page_id before last_page_name. Callers must still follow the
    * parameter order.
    */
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
      Intrinsics.checkNotNullParameter(buttonName, "buttonName");
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
      Intrinsics.checkNotNullParameter(lastPageName, "lastPageName");
      Intrinsics.checkNotNullParameter(lastPageId, "lastPageId");
      Intrinsics.checkNotNullParameter(lastPageBusinessId, "lastPageBusinessId");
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
                  // Key order differs from parameter order. Swapping lastPageName and lastPageId
                  // at a call site would silently report each under the other key.
                  $this$json.put("last_page_id", this.$lastPageId);
                  $this$json.put("last_page_name", this.$lastPageName);
                  $this$json.put("last_page_business_id", this.$lastPageBusinessId);
                  return Unit.INSTANCE;
               }
            }
         )
      );
   }

   /**
    * Sends MessageSessionClick with the session message type but no individual message type.
    */
   @JvmStatic
   public static final void trackMessageSessionClick(
      @NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String sessionMessageType
   ) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
      Intrinsics.checkNotNullParameter(sessionMessageType, "sessionMessageType");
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

   /**
    * Sends SimulatorInstallDialogShow. It uses the same page fields and argument order as the
    * click event, without the button name.
    */
   @JvmStatic
   public static final void trackSimulatorInstallDialogShow(
      @NotNull String gameId,
      @NotNull String gameName,
      @NotNull String gameType,
      @NotNull String lastPageName,
      @NotNull String lastPageId,
      @NotNull String lastPageBusinessId
   ) {
      Intrinsics.checkNotNullParameter(gameId, "gameId");
      Intrinsics.checkNotNullParameter(gameName, "gameName");
      Intrinsics.checkNotNullParameter(gameType, "gameType");
      Intrinsics.checkNotNullParameter(lastPageName, "lastPageName");
      Intrinsics.checkNotNullParameter(lastPageId, "lastPageId");
      Intrinsics.checkNotNullParameter(lastPageBusinessId, "lastPageBusinessId");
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
                  // Same caution as the click event: the id is written before the name, but
                  // callers pass the name first.
                  $this$json.put("last_page_id", this.$lastPageId);
                  $this$json.put("last_page_name", this.$lastPageName);
                  $this$json.put("last_page_business_id", this.$lastPageBusinessId);
                  return Unit.INSTANCE;
               }
            }
         )
      );
   }
}
