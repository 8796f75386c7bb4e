package tracking;

import app.bridge2.Analytics;
import json.JsonBuilder;
import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;

// Sends tracking events for game, page and link interactions and forwards login and profile data
// to the analytics service.
@SourceDebugExtension({"SMAP\nSensorsBridge.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SensorsBridge.kt\ncom/gh/gamecenter/common/utils/SensorsBridge\n+ 2 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,5973:1\n37#2,2:5974\n37#2,2:5976\n*S KotlinDebug\n*F\n+ 1 SensorsBridge.kt\ncom/gh/gamecenter/common/utils/SensorsBridge\n*L\n486#1:5974,2\n487#1:5976,2\n*E\n"})
public final class SearchTracker {
    // These constants are event names and property key strings. Changing a value renames that
    // event or key everywhere the constant is used.
    @NotNull
    public static final String LABEL_ID = "label_id";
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
        // The lambda captures nothing, so one shared instance serves every call and the event
        // always carries the same properties.
        trackJsonEvent("MessageCenterClick", JsonBuilder.json(SearchTracker$reportMessageCenterClick$1.INSTANCE));
    }

    @JvmStatic
    public static final void reportGameDetailTabSelect(@NotNull String gameId, @NotNull String gameName, @NotNull String pageName, @NotNull String pageId, @NotNull String pageBusinessId, @NotNull String lastPageName, @NotNull String lastPageId, @NotNull String lastPageBusinessId, @NotNull String downloadStatus, @NotNull String gameType, int position, @NotNull String tabContent, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText) {
        // A null from a Java caller throws here, before the builder lambda is created, so no event
        // is sent for that call.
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
        // This class captures every argument in a final field when it is constructed. invoke later
        // writes those captured values as event properties, one put per key.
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
             * This is the generic Function1 entry point. It casts the receiver to
             * JsonObjectBuilder, so any other receiver type throws ClassCastException. It returns
             * Unit because the typed overload returns nothing.
             */
            @Override
            public Object invoke(Object receiver) {
                invoke((JsonObjectBuilder) receiver);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder $this$json) {
                // The receiver must be non-null. The check throws before any property is written.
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
                // position is written exactly as given. Unlike the link collection event, a -1 is
                // not filtered out here.
                $this$json.put("position", $position);
                $this$json.put("tab_content", $tabContent);
                $this$json.put("link_type", $linkType);
                $this$json.put("link_id", $linkId);
                $this$json.put("link_text", $linkText);
            }

            /**
             * This constructor takes lastPageId before lastPageName, the reverse of the outer
             * method's parameter order. The call below passes them in this constructor's order.
             * Both are Strings, so a mismatch between the two lists would swap the values without
             * any compile error.
             */
            public SearchTracker$reportGameDetailTabSelect$1(String gameId, String gameName, String pageName, String pageId, String pageBusinessId, String lastPageId, String lastPageName, String lastPageBusinessId, String downloadStatus, String gameType, int position, String tabContent, String linkType, String linkId, String linkText) {
                // The arity is 1, matching the single receiver argument of Function1.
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
        trackJsonEvent("GameDetailPageTabSelect", JsonBuilder.json(new SearchTracker$reportGameDetailTabSelect$1(gameId, gameName, pageName, pageId, pageBusinessId, lastPageId, lastPageName, lastPageBusinessId, downloadStatus, gameType, position, tabContent, linkType, linkId, linkText)));
    }

    // The last ten parameters have defaults, applied through
    // reportLinkContentCollectionClick$default.
    @JvmStatic
    public static final void reportLinkContentCollectionClick(@NotNull String location, @NotNull String blockName, @NotNull String blockId, @NotNull String linkContentCollectionName, @NotNull String linkContentCollectionId, int position, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText, @NotNull String text, @NotNull String linkContentCollectionePattern, @NotNull String bottomTab, @NotNull String multiTabId, @NotNull String multiTabName, int sequence, @NotNull String tabContent, @NotNull String customPageId, @NotNull String customPageName, @NotNull String gameId, @NotNull String gameName) {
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

            @Override
            public Object invoke(Object receiver) {
                invoke((JsonObjectBuilder) receiver);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder $this$json) {
                Intrinsics.checkNotNullParameter($this$json, "$this$json");
                $this$json.put("location", $location);
                $this$json.put("block_name", $blockName);
                $this$json.put("block_id", $blockId);
                $this$json.put("link_content_collection_name", $linkContentCollectionName);
                $this$json.put("link_content_collection_id", $linkContentCollectionId);
                $this$json.put("position", $sequence);
                $this$json.put("link_type", $linkType);
                $this$json.put("link_id", $linkId);
                $this$json.put("link_text", $linkText);
                $this$json.put("text", $text);
                $this$json.put("link_content_collectione_pattern", $linkContentCollectionePattern);
                $this$json.put("bottom_tab", $bottomTab);
                // Keys are not always the parameter name in snake case: multiTabId and
                // multiTabName go out as several_tab_page_id and several_tab_page_name. The key
                // string is what the event carries, so renaming a parameter changes nothing, but
                // editing the key changes the event.
                $this$json.put("several_tab_page_id", $multiTabId);
                $this$json.put("several_tab_page_name", $multiTabName);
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
        trackJsonEvent("LinkContentCollectionClick", JsonBuilder.json(new SearchTracker$reportLinkContentCollectionClick$1(location, blockName, blockId, linkContentCollectionName, linkContentCollectionId, sequence, linkType, linkId, linkText, text, linkContentCollectionePattern, bottomTab, multiTabId, multiTabName, position, tabContent, customPageId, customPageName, gameId, gameName)));
    }

    // This event carries two sets of game fields: the plain game_id, game_name and game_type, and
    // the set prefixed with click_.
    @JvmStatic
    public static final void reportRelatedGameClick(@NotNull String gameId, @NotNull String gameName, @NotNull String pageName, @NotNull String pageId, @NotNull String pageBusinessId, @NotNull String lastPageName, @NotNull String lastPageId, @NotNull String lastPageBusinessId, @NotNull String downloadStatus, @NotNull String gameType, @NotNull String clickGameId, @NotNull String clickGameName, @NotNull String clickGameType) {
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
                $this$json.put("click_game_id", $clickGameId);
                $this$json.put("click_game_name", $clickGameName);
                $this$json.put("click_game_type", $clickGameType);
            }

            /**
             * As in the tab-select event, lastPageId comes before lastPageName here, opposite to
             * the outer method. The call below must keep that order.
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
        trackJsonEvent("GameDetailPageRelatedGameClick", JsonBuilder.json(new SearchTracker$reportRelatedGameClick$1(gameId, gameName, pageName, pageId, pageBusinessId, lastPageId, lastPageName, lastPageBusinessId, downloadStatus, gameType, clickGameId, clickGameName, clickGameType)));
    }

    // This sends the same game fields as reportGameDownloadDialogShow, plus button_name.
    @JvmStatic
    public static final void reportGameDownloadDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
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
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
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
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        final class SearchTracker$reportConflictSignatureInstallDialogShow$1 extends Lambda implements Function1 {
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

            public SearchTracker$reportConflictSignatureInstallDialogShow$1(String gameId, String gameName, String gameType) {
                super(1);
                $gameId = gameId;
                $gameName = gameName;
                $gameType = gameType;
            }
        }
        trackJsonEvent("ConflictSignatureInstallDialogShow", JsonBuilder.json(new SearchTracker$reportConflictSignatureInstallDialogShow$1(gameId, gameName, gameType)));
    }

    // This sends the same game fields as the Show event above, plus button_name.
    @JvmStatic
    public static final void reportConflictSignatureInstallDialogClick(@NotNull String buttonName, @NotNull String gameId, @NotNull String gameName, @NotNull String gameType) {
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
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
        // Only the last ten arguments have defaults. Bits 0x400 through 0x80000 match the 11th
        // through 20th parameters, one bit per position counting from zero. The first ten are
        // always passed through, whatever the mask holds. For example, mask 0x4000 is bit 14, the
        // 15th parameter sequence, which becomes -1. Mask 0x400 is bit 10,
        // linkContentCollectionePattern, which becomes an empty string. The marker argument is
        // never read.
        reportLinkContentCollectionClick(location, blockName, blockId, linkContentCollectionName, linkContentCollectionId, position, linkType, linkId, linkText, text,
                (mask & 0x400) != 0 ? "" : linkContentCollectionePattern, (mask & 0x800) != 0 ? "" : bottomTab,
                (mask & 0x1000) != 0 ? "" : multiTabId, (mask & 0x2000) != 0 ? "" : multiTabName, (mask & 0x4000) != 0 ? -1 : sequence,
                (0x8000 & mask) != 0 ? "" : tabContent, (0x10000 & mask) != 0 ? "" : customPageId, (0x20000 & mask) != 0 ? "" : customPageName,
                (0x40000 & mask) != 0 ? "" : gameId, (mask & 0x80000) != 0 ? "" : gameName);
    }

    // Default-argument bridge: each set bit in mask replaces the matching argument with its default.
    public static /* synthetic */ void trackQqGameClick$default(SearchTracker tracker, String gameId, String gameName, String pageName, int position, String linkType, String linkId, String linkText, String text, String tabContent, String customPageId, String customPageName, String multiTabName, String bottomTab, String sequence, int mask, Object marker) {
        // Every argument has a default. Bits 0x1 through 0x2000 cover all fourteen parameters in
        // order. position (0x8) becomes -1 and each string becomes empty. The last test is written
        // the other way round but has the same effect: sequence passes through only when bit
        // 0x2000 is clear. For example, mask 0x9 defaults gameId and position and keeps everything
        // else.
        tracker.trackQqGameClick((mask & 1) != 0 ? "" : gameId, (mask & 2) != 0 ? "" : gameName, (mask & 4) != 0 ? "" : pageName, (mask & 8) != 0 ? -1 : position,
                (mask & 0x10) != 0 ? "" : linkType, (mask & 0x20) != 0 ? "" : linkId, (mask & 0x40) != 0 ? "" : linkText,
                (mask & 0x80) != 0 ? "" : text, (mask & 0x100) != 0 ? "" : tabContent, (mask & 0x200) != 0 ? "" : customPageId,
                (mask & 0x400) != 0 ? "" : customPageName, (mask & 0x800) != 0 ? "" : multiTabName, (mask & 0x1000) != 0 ? "" : bottomTab,
                (mask & 0x2000) == 0 ? sequence : "");
    }

    // Default-argument bridge: each set bit in mask replaces the matching argument with its default.
    public static /* synthetic */ void reportGameExploreClick$default(SearchTracker tracker, String contentId, String contentName, String pageName, String pageId, String pageBusinessId, int position, String linkType, String linkId, String linkText, String text, String tabContent, String customPageId, String customPageName, String multiTabName, String bottomTab, int mask, Object marker) {
        // contentId and contentName, which would be bits 0x1 and 0x2, have no default and always
        // pass through. position, at bit 0x20, defaults to 0 here, not to the -1 used by the other
        // two bridges. Every other defaulted string becomes empty.
        tracker.reportGameExploreClick(contentId, contentName, (mask & 4) != 0 ? "" : pageName, (mask & 8) != 0 ? "" : pageId, (mask & 0x10) != 0 ? "" : pageBusinessId,
                (mask & 0x20) != 0 ? 0 : position, (mask & 0x40) != 0 ? "" : linkType, (mask & 0x80) != 0 ? "" : linkId,
                (mask & 0x100) != 0 ? "" : linkText, (mask & 0x200) != 0 ? "" : text, (mask & 0x400) != 0 ? "" : tabContent,
                (mask & 0x800) != 0 ? "" : customPageId, (mask & 0x1000) != 0 ? "" : customPageName, (mask & 0x2000) != 0 ? "" : multiTabName,
                (mask & 0x4000) != 0 ? "" : bottomTab);
    }

    @JvmStatic
    public static final void trackLogin(@NotNull String loginId) {
        Intrinsics.checkNotNullParameter(loginId, "loginId");
        // The login is dropped while enabled is false, and also when getService yields null.
        // Nothing is queued or retried in this method.
        if (enabled) {
            Analytics analytics = INSTANCE.getService();
            if (analytics != null) {
                analytics.login(loginId);
            }
        }
    }

    @JvmStatic
    public static final void trackLoginState(@NotNull String loginId) {
        Intrinsics.checkNotNullParameter(loginId, "loginId");
        // Same gating as trackLogin, but it calls setLoginId on the service instead of login.
        if (enabled) {
            Analytics analytics = INSTANCE.getService();
            if (analytics != null) {
                analytics.setLoginId(loginId);
            }
        }
    }

    // Both key and value must be non-null. Each call makes one profileAppend call on the service,
    // with no deduplication in this method.
    @JvmStatic
    public static final void appendProfile(@NotNull String key, @NotNull String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // Unlike the two login methods, this never checks enabled. It runs whenever getService
        // returns a service and does nothing otherwise.
        Analytics analytics = INSTANCE.getService();
        if (analytics != null) {
            analytics.profileAppend(key, value);
        }
    }
}
