/*
 * Turns user actions and page lifecycle moments in the app into analytics events. Most entry
 * points build a JSONObject through JsonBuilder.build, using either a local one-shot callback or a
 * prebuilt event type, and then pass it to sendEventDefault$default. That bridge settles the key
 * name and the sampling flag, then calls sendEvent, which forwards to DalrerexUploader. Some
 * methods call sendEvent directly with "event" and false, which reaches the same upload. A group
 * of others skips JSON building and hands the event name plus alternating keys and values to
 * AnalyticsTracker.trackEvent. Static entry points work through the INSTANCE singleton, every
 * local callback takes the one shared default builder through access$getEventBuilder, and the
 * static methods whose names end in Default fill omitted arguments with "" or 0 according to their
 * bit mask before delegating.
 */
package app.analytics;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.entity.HomeSubSlide;
import com.gh.gamecenter.feature.entity.IpInfo;

import json.JsonBuilder;
import json.JsonObjectBuilder;

import app.dalrerex.DalrerexUploader;
import helper.AnalyticsTracker;

import org.json.JSONArray;
import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * Builds flat JSON analytics events and hands them to DalrerexUploader. Every static log method
 * follows the same steps. It checks its reference arguments. It builds a local JsonObjectBuilder
 * callback that writes the "event" name and the event's own keys, then applies the shared default
 * builder last. It submits the result through sendEventDefault$default with mask 6, which always
 * means key name "event" and no sampling. The JSON key strings written here are what the receiving
 * side reads. Renaming a Java parameter is harmless; changing a key string changes the event.
 */
@SourceDebugExtension("SMAP\nNewFlatLogUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 NewFlatLogUtils.kt\ncom/gh/common/util/NewFlatLogUtils\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,2849:1\n1#2:2850\n*E\n")
public final class EventLogUtils {
    /**
     * Key strings offered to callers. The methods below write their keys as literals rather than
     * reading these fields, so changing a value here does not change what they send. A key change
     * has to be made at the put or trackEvent call that writes it.
     */
    @NotNull
    public static final String BBS_EVENT_KEY = "event";
    @NotNull
    public static final String ENTRANCE_KEY = "entrance";
    @NotNull
    public static final String GAME_ID_KEY = "game_id";
    @NotNull
    public static final String GAME_NAME_KEY = "game_name";
    @NotNull
    public static final String TEXT_KEY = "text";
    @NotNull
    public static final String BUTTON_TYPE_KEY = "button_type";
    @NotNull
    public static final String BBS_ID_KEY = "bbs_id";
    @NotNull
    public static final String GAME_CATEGORY_KEY = "game_category";
    @NotNull
    public static final String DOWNLOAD_STATE_KEY = "download_state";
    @NotNull
    public static final String LOCATION_KEY = "location";
    /**
     * Full event names held as constants, in show/click pairs for two prompts. The methods here
     * pass their event names as literals or through event classes, so editing these values does
     * not change what this class sends.
     */
    @NotNull
    public static final String HALO_FUN_LOGIN_SHOW_EVENT = "halo_fun_login_from_ghzs_show";
    @NotNull
    public static final String HALO_FUN_LOGIN_CLICK_EVENT = "halo_fun_login_from_ghzs_click";
    @NotNull
    public static final String HALO_FUN_INSTALLED_LAUNCH_SHOW_EVENT = "halo_fun_installed_launch_dialog_show";
    @NotNull
    public static final String HALO_FUN_INSTALLED_LAUNCH_CLICK_EVENT = "halo_fun_installed_launch_dialog_click";
    /**
     * The one instance, created during class initialisation. Static entry points submit through
     * it, and each local callback reaches the shared default builder through it via
     * access$getEventBuilder, so static and instance methods share one sending path.
     */
    @NotNull
    public static final EventLogUtils INSTANCE = new EventLogUtils();

    /**
     * Click on a hot-rank tab, carrying the tab name and the game-list collection's id and name.
     * The local-builder methods that follow use the same sequence: check the arguments, capture
     * them in a callback, build the JSONObject, then submit it.
     */
    @kotlin.jvm.JvmStatic
    public static final void logGameHotRankTabClick(@NotNull String tabName, @NotNull String collectionId, @NotNull String collectionName) {
        // A null argument throws here, with the parameter's name in the message, before any JSON
        // is built, so this method sends no partial event.
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        Intrinsics.checkNotNullParameter(collectionId, "collectionId");
        Intrinsics.checkNotNullParameter(collectionName, "collectionName");
        // Callback whose fields hold this call's arguments. JsonBuilder.build receives it as a
        // Function1 and returns the JSONObject that this method submits. A new instance is made
        // for each call, so two calls never share captured values.
        final class GameHotRankTabClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            /**
             * The fields are final and set once in the constructor, so the values written are the
             * ones passed at call time.
             */
            public final String $tabName;
            public final String $collectionId;
            public final String $collectionName;

            /**
             * Typed body. The event name goes in first, then the three fields under the game-list
             * keys, and only after that the shared default fields.
             */
            public final void invoke(@NotNull JsonObjectBuilder builder) {
                // Guards the builder itself, so a null receiver fails here rather than inside the
                // first put.
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "game_hot_rank_tab_click");
                builder.put("tab_name", $tabName);
                builder.put("game_list_collection_id", $collectionId);
                builder.put("game_list_collection_name", $collectionName);
                // Fetched on every call through the static accessor. It resolves to
                // DefaultEventBuilder.INSTANCE, the same object for every event in this class.
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                // The default builder writes into the same builder instance, so the event's own
                // keys and the common ones end up in one object. This call comes after all
                // event-specific puts.
                defaultEventBuilder.invoke(builder);
            }

            /**
             * Entry point with the erased Function1 signature. The cast throws ClassCastException
             * for any argument that is not a JsonObjectBuilder. The method returns Unit.INSTANCE
             * because the interface's result type is Object.
             */
            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            /**
             * super(1) sets the Lambda's arity to one, matching the single builder parameter.
             */
            public GameHotRankTabClickJson(String $tabName, String $collectionId, String $collectionName) {
                super(1);
                this.$tabName = $tabName;
                this.$collectionId = $collectionId;
                this.$collectionName = $collectionName;
            }
        }

        // The JSONObject is complete here. Nothing in this class adds to it between build and the
        // uploader.
        JSONObject object = JsonBuilder.build(new GameHotRankTabClickJson(tabName, collectionId, collectionName));
        // The null and false are placeholders that bits 2 and 4 replace, so editing them here
        // changes nothing. Only a mask without bit 2, as in logSearchRankDetailClick, lets a
        // passed key name through.
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Click on an item in a search's content results. It sends the location, the bbs id, the
     * search type, the term under "key", the content's id, type and title, its int position under
     * "sequence", and the button pressed: nine keys after the event name, in that order.
     */
    @kotlin.jvm.JvmStatic
    public static final void logSearchContentClick(@NotNull String location, @NotNull String bbsId, @NotNull String searchType, @NotNull String key, @NotNull String contentId, @NotNull String type, @NotNull String title, int sequence, @NotNull String button) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(button, "button");
        // sequence is the only primitive among the captured values, which is why it is the one
        // argument with no null check above.
        final class SearchContentClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $location;
            public final String $bbsId;
            public final String $searchType;
            public final String $key;
            public final String $contentId;
            public final String $type;
            public final String $title;
            public final int $sequence;
            public final String $button;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "search_content_click");
                builder.put("location", $location);
                builder.put("bbs_id", $bbsId);
                builder.put("search_type", $searchType);
                // The parameter named key goes under "key". logSearchContentExposure sends its
                // searchKey under the same key, so the two events share that key name.
                builder.put("key", $key);
                builder.put("content_id", $contentId);
                builder.put("type", $type);
                builder.put("title", $title);
                builder.put("sequence", $sequence);
                builder.put("button", $button);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public SearchContentClickJson(String $location, String $bbsId, String $searchType, String $key, String $contentId, String $type, String $title, int $sequence, String $button) {
                super(1);
                this.$location = $location;
                this.$bbsId = $bbsId;
                this.$searchType = $searchType;
                this.$key = $key;
                this.$contentId = $contentId;
                this.$type = $type;
                this.$title = $title;
                this.$sequence = $sequence;
                this.$button = $button;
            }
        }

        // Arguments are matched to constructor parameters by position, and the constructor assigns
        // each one to the field that is written under a fixed key. Passing two strings in swapped
        // order compiles and sends each value under the other's key.
        JSONObject object = JsonBuilder.build(new SearchContentClickJson(location, bbsId, searchType, key, contentId, type, title, sequence, button));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Bridge for an omitted buttonType: bit 2 replaces it with "". For example, mask 2 turns a
     * call with ("x", anything) into utils.logEventWithButton("x", ""). event has no bit and
     * always passes through. The instance arrives as the first argument because the target is an
     * instance method.
     */
    public static void logEventWithButtonDefault(EventLogUtils utils, String event, String buttonType, int mask, Object marker) {
        utils.logEventWithButton(event, (mask & 2) != 0 ? "" : buttonType);
    }

    /**
     * Time spent on a hot-rank tab: the same keys as the tab click, with an int "interval" written
     * right after the event name. logHotRankExit takes its interval as a long instead.
     */
    @kotlin.jvm.JvmStatic
    public static final void logGameHotRankTabView(int interval, @NotNull String tabName, @NotNull String collectionId, @NotNull String collectionName) {
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        Intrinsics.checkNotNullParameter(collectionId, "collectionId");
        Intrinsics.checkNotNullParameter(collectionName, "collectionName");
        final class GameHotRankTabViewJson extends Lambda implements kotlin.jvm.functions.Function1 {
            /**
             * interval is a primitive int, so it cannot be null and is not checked; zero or
             * negative values are sent as given.
             */
            public final int $interval;
            public final String $tabName;
            public final String $collectionId;
            public final String $collectionName;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "game_hot_rank_tab_view");
                builder.put("interval", $interval);
                builder.put("tab_name", $tabName);
                builder.put("game_list_collection_id", $collectionId);
                builder.put("game_list_collection_name", $collectionName);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public GameHotRankTabViewJson(int $interval, String $tabName, String $collectionId, String $collectionName) {
                super(1);
                this.$interval = $interval;
                this.$tabName = $tabName;
                this.$collectionId = $collectionId;
                this.$collectionName = $collectionName;
            }
        }

        JSONObject object = JsonBuilder.build(new GameHotRankTabViewJson(interval, tabName, collectionId, collectionName));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Click in the delete-games dialog, carrying the button and the affected games as a JSONArray.
     */
    @kotlin.jvm.JvmStatic
    public static final void logDeleteGameDialogClick(@NotNull String buttonType, @NotNull JSONArray gamesArray) {
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        Intrinsics.checkNotNullParameter(gamesArray, "gamesArray");
        final class DeleteGameDialogClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $buttonType;
            /**
             * The array is held as the caller passed it and written as one value under
             * "games_array". Its contents are not inspected here, so an empty array is not
             * rejected.
             */
            public final JSONArray $gamesArray;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_fun_manage_game_delete_dialog_click");
                builder.put("button_type", $buttonType);
                builder.put("games_array", $gamesArray);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public DeleteGameDialogClickJson(String $buttonType, JSONArray $gamesArray) {
                super(1);
                this.$buttonType = $buttonType;
                this.$gamesArray = $gamesArray;
            }
        }

        JSONObject object = JsonBuilder.build(new DeleteGameDialogClickJson(buttonType, gamesArray));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Exposure of a search content item. It has the same keys in the same order as
     * logSearchContentClick, without "button".
     */
    @kotlin.jvm.JvmStatic
    public static final void logSearchContentExposure(@NotNull String location, @NotNull String bbsId, @NotNull String searchType, @NotNull String searchKey, @NotNull String contentId, @NotNull String type, @NotNull String title, int sequence) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(title, "title");
        final class SearchContentExposureJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $location;
            public final String $bbsId;
            public final String $searchType;
            public final String $searchKey;
            public final String $contentId;
            public final String $type;
            public final String $title;
            public final int $sequence;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "search_content_exposure");
                builder.put("location", $location);
                builder.put("bbs_id", $bbsId);
                builder.put("search_type", $searchType);
                // searchKey is written under "key", which differs from the "search_key" used by
                // logViewSearchList, logViewBbsSearchList and logSearchReturnClick.
                builder.put("key", $searchKey);
                builder.put("content_id", $contentId);
                builder.put("type", $type);
                builder.put("title", $title);
                builder.put("sequence", $sequence);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public SearchContentExposureJson(String $location, String $bbsId, String $searchType, String $searchKey, String $contentId, String $type, String $title, int $sequence) {
                super(1);
                this.$location = $location;
                this.$bbsId = $bbsId;
                this.$searchType = $searchType;
                this.$searchKey = $searchKey;
                this.$contentId = $contentId;
                this.$type = $type;
                this.$title = $title;
                this.$sequence = $sequence;
            }
        }

        JSONObject object = JsonBuilder.build(new SearchContentExposureJson(location, bbsId, searchType, searchKey, contentId, type, title, sequence));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Refresh of the game-list square, carrying the action and an int count sent as "count_num".
     */
    @kotlin.jvm.JvmStatic
    public static final void logSquareFlush(@NotNull String action, int countNum) {
        Intrinsics.checkNotNullParameter(action, "action");
        final class SquareFlushJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $action;
            public final int $countNum;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "game_list_square_flush");
                builder.put("action", $action);
                builder.put("count_num", $countNum);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public SquareFlushJson(String $action, int $countNum) {
                super(1);
                this.$action = $action;
                this.$countNum = $countNum;
            }
        }

        JSONObject object = JsonBuilder.build(new SquareFlushJson(action, countNum));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Recent-games switch toggled. The only argument is a primitive boolean, so there is nothing
     * to null-check before building.
     */
    @kotlin.jvm.JvmStatic
    public static final void logRecentGameSwitch(boolean isOn) {
        final class RecentGameSwitchJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final boolean $isOn;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_fun_manage_recent_game_switch");
                // The boolean passed in is written under "is_on" as is; no inversion or default is
                // applied.
                builder.put("is_on", $isOn);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public RecentGameSwitchJson(boolean $isOn) {
                super(1);
                this.$isOn = $isOn;
            }
        }

        JSONObject object = JsonBuilder.build(new RecentGameSwitchJson(isOn));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Click on a hot tag on the search page, carrying the tag and the link it opens (type, id,
     * text).
     */
    @kotlin.jvm.JvmStatic
    public static final void logSearchHotTagClick(@NotNull String tag, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        final class SearchHotTagClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $tag;
            public final String $linkType;
            public final String $linkId;
            public final String $linkText;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "search_click_hot_tag");
                builder.put("tag", $tag);
                builder.put("link_type", $linkType);
                builder.put("link_id", $linkId);
                builder.put("link_text", $linkText);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public SearchHotTagClickJson(String $tag, String $linkType, String $linkId, String $linkText) {
                super(1);
                this.$tag = $tag;
                this.$linkType = $linkType;
                this.$linkId = $linkId;
                this.$linkText = $linkText;
            }
        }

        JSONObject object = JsonBuilder.build(new SearchHotTagClickJson(tag, linkType, linkId, linkText));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Manage page shown, with the entrance that opened it as the only extra key.
     */
    @kotlin.jvm.JvmStatic
    public static final void logManageShow(@NotNull String entrance) {
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        final class ManageShowJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $entrance;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_fun_manage_show");
                builder.put("entrance", $entrance);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public ManageShowJson(String $entrance) {
                super(1);
                this.$entrance = $entrance;
            }
        }

        JSONObject object = JsonBuilder.build(new ManageShowJson(entrance));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * User search submitted, carrying the search type, the term under "key" and the location.
     * logSearchBbsShow sends the same three keys under a different event name.
     */
    @kotlin.jvm.JvmStatic
    public static final void logSearchUser(@NotNull String searchType, @NotNull String searchKey, @NotNull String location) {
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        Intrinsics.checkNotNullParameter(location, "location");
        final class SearchUserJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $searchType;
            public final String $searchKey;
            public final String $location;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "search_user");
                builder.put("search_type", $searchType);
                builder.put("key", $searchKey);
                builder.put("location", $location);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public SearchUserJson(String $searchType, String $searchKey, String $location) {
                super(1);
                this.$searchType = $searchType;
                this.$searchKey = $searchKey;
                this.$location = $location;
            }
        }

        JSONObject object = JsonBuilder.build(new SearchUserJson(searchType, searchKey, location));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Button click in the shutcup-icon dialog, carrying the game's id and name and the button
     * type.
     */
    @kotlin.jvm.JvmStatic
    public static final void logShutcupIconDialogClick(@NotNull String gameId, @NotNull String gameName, @NotNull String buttonType) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        final class ShutcupIconDialogClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $gameId;
            public final String $gameName;
            public final String $buttonType;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_fun_shutcup_icon_dialog_click");
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                builder.put("button_type", $buttonType);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public ShutcupIconDialogClickJson(String $gameId, String $gameName, String $buttonType) {
                super(1);
                this.$gameId = $gameId;
                this.$gameName = $gameName;
                this.$buttonType = $buttonType;
            }
        }

        JSONObject object = JsonBuilder.build(new ShutcupIconDialogClickJson(gameId, gameName, buttonType));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Click on a user in user-search results: search type, the term under "key", user id, name,
     * int position and location. That is seven keys, and the constructor call below must keep this
     * order.
     */
    @kotlin.jvm.JvmStatic
    public static final void logSearchUserClick(@NotNull String searchType, @NotNull String searchKey, @NotNull String userId, @NotNull String name, int sequence, @NotNull String location) {
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(location, "location");
        final class SearchUserClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $searchType;
            public final String $searchKey;
            public final String $userId;
            public final String $name;
            public final int $sequence;
            public final String $location;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "search_user_click");
                builder.put("search_type", $searchType);
                builder.put("key", $searchKey);
                builder.put("user_id", $userId);
                builder.put("name", $name);
                builder.put("sequence", $sequence);
                builder.put("location", $location);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public SearchUserClickJson(String $searchType, String $searchKey, String $userId, String $name, int $sequence, String $location) {
                super(1);
                this.$searchType = $searchType;
                this.$searchKey = $searchKey;
                this.$userId = $userId;
                this.$name = $name;
                this.$sequence = $sequence;
                this.$location = $location;
            }
        }

        JSONObject object = JsonBuilder.build(new SearchUserClickJson(searchType, searchKey, userId, name, sequence, location));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Shutcup-icon dialog shown for a game, identified by id and name.
     */
    @kotlin.jvm.JvmStatic
    public static final void logShutcupIconDialogShow(@NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        final class ShutcupIconDialogShowJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_fun_shutcup_icon_dialog_show");
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public ShutcupIconDialogShowJson(String $gameId, String $gameName) {
                super(1);
                this.$gameId = $gameId;
                this.$gameName = $gameName;
            }
        }

        JSONObject object = JsonBuilder.build(new ShutcupIconDialogShowJson(gameId, gameName));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Content search within a bbs, carrying the location, bbs id, search type and the term under
     * "key".
     */
    @kotlin.jvm.JvmStatic
    public static final void logSearchingContent(@NotNull String location, @NotNull String bbsId, @NotNull String searchType, @NotNull String key) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        Intrinsics.checkNotNullParameter(key, "key");
        final class SearchingContentJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $location;
            public final String $bbsId;
            public final String $searchType;
            public final String $key;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "searching_content");
                builder.put("location", $location);
                builder.put("bbs_id", $bbsId);
                builder.put("search_type", $searchType);
                builder.put("key", $key);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public SearchingContentJson(String $location, String $bbsId, String $searchType, String $key) {
                super(1);
                this.$location = $location;
                this.$bbsId = $bbsId;
                this.$searchType = $searchType;
                this.$key = $key;
            }
        }

        JSONObject object = JsonBuilder.build(new SearchingContentJson(location, bbsId, searchType, key));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Button click in the update dialog, carrying the dialog type, button, architecture and
     * target_va_version. The show counterpart writes its architecture under "game_architecture"
     * instead of "architecture".
     */
    @kotlin.jvm.JvmStatic
    public static final void logUpdateDialogClick(@NotNull String dialogType, @NotNull String buttonType, @NotNull String architecture, @NotNull String targetVaVersion) {
        Intrinsics.checkNotNullParameter(dialogType, "dialogType");
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        Intrinsics.checkNotNullParameter(architecture, "architecture");
        Intrinsics.checkNotNullParameter(targetVaVersion, "targetVaVersion");
        final class UpdateDialogClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $dialogType;
            public final String $buttonType;
            public final String $architecture;
            public final String $targetVaVersion;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_fun_update_dialog_click");
                builder.put("dialog_type", $dialogType);
                builder.put("button_type", $buttonType);
                builder.put("architecture", $architecture);
                builder.put("target_va_version", $targetVaVersion);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public UpdateDialogClickJson(String $dialogType, String $buttonType, String $architecture, String $targetVaVersion) {
                super(1);
                this.$dialogType = $dialogType;
                this.$buttonType = $buttonType;
                this.$architecture = $architecture;
                this.$targetVaVersion = $targetVaVersion;
            }
        }

        JSONObject object = JsonBuilder.build(new UpdateDialogClickJson(dialogType, buttonType, architecture, targetVaVersion));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Click on the simulator game card. The buttonText argument is written under "button_type",
     * not under a text key.
     */
    @kotlin.jvm.JvmStatic
    public static final void logSimulatorGameCardClick(@NotNull String buttonText) {
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        final class SimulatorGameCardClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $buttonText;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "simulator_game_card_click");
                builder.put("button_type", $buttonText);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public SimulatorGameCardClickJson(String $buttonText) {
                super(1);
                this.$buttonText = $buttonText;
            }
        }

        JSONObject object = JsonBuilder.build(new SimulatorGameCardClickJson(buttonText));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Column-ordering view on a game detail page, carrying the column title and then the game's
     * name and id, with the name written before the id.
     */
    @kotlin.jvm.JvmStatic
    public static final void logColumnOrderingView(@NotNull String title, @NotNull String gameName, @NotNull String gameId) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        final class ColumnOrderingViewJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $title;
            public final String $gameName;
            public final String $gameId;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "game_detail_column_ordering_view");
                builder.put("title", $title);
                builder.put("game_name", $gameName);
                builder.put("game_id", $gameId);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public ColumnOrderingViewJson(String $title, String $gameName, String $gameId) {
                super(1);
                this.$title = $title;
                this.$gameName = $gameName;
                this.$gameId = $gameId;
            }
        }

        JSONObject object = JsonBuilder.build(new ColumnOrderingViewJson(title, gameName, gameId));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Update dialog shown, carrying the game id and name, the game's architecture under
     * "game_architecture", and the target version.
     */
    @kotlin.jvm.JvmStatic
    public static final void logUpdateDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameArchitecture, @NotNull String targetVaVersion) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameArchitecture, "gameArchitecture");
        Intrinsics.checkNotNullParameter(targetVaVersion, "targetVaVersion");
        final class UpdateDialogShowJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $gameId;
            public final String $gameName;
            public final String $gameArchitecture;
            public final String $targetVaVersion;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_fun_update_dialog_show");
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                builder.put("game_architecture", $gameArchitecture);
                builder.put("target_va_version", $targetVaVersion);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public UpdateDialogShowJson(String $gameId, String $gameName, String $gameArchitecture, String $targetVaVersion) {
                super(1);
                this.$gameId = $gameId;
                this.$gameName = $gameName;
                this.$gameArchitecture = $gameArchitecture;
                this.$targetVaVersion = $targetVaVersion;
            }
        }

        JSONObject object = JsonBuilder.build(new UpdateDialogShowJson(gameId, gameName, gameArchitecture, targetVaVersion));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * There is nothing to capture, so the shared stateless callback
     * SimulatorGameCardShowEvent.INSTANCE is built into the event; what it writes is defined in
     * that class.
     */
    @kotlin.jvm.JvmStatic
    public static final void logSimulatorGameCardShow() {
        JSONObject object = JsonBuilder.build(SimulatorGameCardShowEvent.INSTANCE);
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Banner click on the self page, carrying the link's id, type and title.
     * logHaloSelfBannerClickDefault below fills in missing values with "".
     */
    @kotlin.jvm.JvmStatic
    public static final void logHaloSelfBannerClick(@NotNull String linkId, @NotNull String linkType, @NotNull String linkTitle) {
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkTitle, "linkTitle");
        final class HaloSelfBannerClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $linkId;
            public final String $linkType;
            public final String $linkTitle;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_self_activity_banner_click");
                builder.put("link_id", $linkId);
                builder.put("link_type", $linkType);
                builder.put("link_title", $linkTitle);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public HaloSelfBannerClickJson(String $linkId, String $linkType, String $linkTitle) {
                super(1);
                this.$linkId = $linkId;
                this.$linkType = $linkType;
                this.$linkTitle = $linkTitle;
            }
        }

        JSONObject object = JsonBuilder.build(new HaloSelfBannerClickJson(linkId, linkType, linkTitle));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Click in the simulator delete-game prompt. buttonText goes under "button_type", like the
     * other simulator click events.
     */
    @kotlin.jvm.JvmStatic
    public static final void logSimulatorDeleteGamePopClick(@NotNull String buttonText) {
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        final class DeleteGamePopClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $buttonText;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "simulator_delete_game_pop_click");
                builder.put("button_type", $buttonText);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public DeleteGamePopClickJson(String $buttonText) {
                super(1);
                this.$buttonText = $buttonText;
            }
        }

        JSONObject object = JsonBuilder.build(new DeleteGamePopClickJson(buttonText));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Default-argument bridge for the static banner click. Bit 1 blanks linkId, bit 2 blanks
     * linkType and bit 4 blanks linkTitle. With no receiver parameter, bit 1 maps to the first
     * parameter. For mask 6, linkId passes through and the other two become ""; mask 7 sends the
     * event with all three empty.
     */
    public static void logHaloSelfBannerClickDefault(String linkId, String linkType, String linkTitle, int mask, Object marker) {
        logHaloSelfBannerClick((mask & 1) != 0 ? "" : linkId, (mask & 2) != 0 ? "" : linkType, (mask & 4) != 0 ? "" : linkTitle);
    }

    /**
     * Simulator delete-game prompt shown. It uses a shared stateless callback and takes no
     * arguments.
     */
    @kotlin.jvm.JvmStatic
    public static final void logSimulatorDeleteGamePopShow() {
        JSONObject object = JsonBuilder.build(SimulatorDeleteGamePopShowEvent.INSTANCE);
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Click on the self page, carrying the profile and the clicked text. The event name sent is
     * the one with the "_v2" suffix.
     */
    @kotlin.jvm.JvmStatic
    public static final void logHaloSelfClick(@NotNull String profile, @NotNull String text) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        Intrinsics.checkNotNullParameter(text, "text");
        final class HaloSelfClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $profile;
            public final String $text;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_self_click_v2");
                builder.put("profile", $profile);
                builder.put("text", $text);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public HaloSelfClickJson(String $profile, String $text) {
                super(1);
                this.$profile = $profile;
                this.$text = $text;
            }
        }

        JSONObject object = JsonBuilder.build(new HaloSelfClickJson(profile, text));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Simulator game list shown, built from a shared stateless callback.
     */
    @kotlin.jvm.JvmStatic
    public static final void logSimulatorGameListShow() {
        JSONObject object = JsonBuilder.build(SimulatorGameListShowEvent.INSTANCE);
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Login trigger on the self page, built from a shared stateless callback with no fields.
     */
    @kotlin.jvm.JvmStatic
    public static final void logHaloSelfLoginTrigger() {
        JSONObject object = JsonBuilder.build(HaloSelfLoginTriggerEvent.INSTANCE);
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Simulator tag shown, with its tab name as the only extra key.
     */
    @kotlin.jvm.JvmStatic
    public static final void logSimulatorTagShow(@NotNull String tabName) {
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        final class SimulatorTagShowJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $tabName;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "simulator_game_tag_show");
                builder.put("tab_name", $tabName);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public SimulatorTagShowJson(String $tabName) {
                super(1);
                this.$tabName = $tabName;
            }
        }

        JSONObject object = JsonBuilder.build(new SimulatorTagShowJson(tabName));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Night-mode switch click. The type argument goes under "button_type".
     */
    @kotlin.jvm.JvmStatic
    public static final void logHaloSelfNightModeClick(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        final class HaloSelfNightModeClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $type;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_self_night_mode_click");
                builder.put("button_type", $type);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public HaloSelfNightModeClickJson(String $type) {
                super(1);
                this.$type = $type;
            }
        }

        JSONObject object = JsonBuilder.build(new HaloSelfNightModeClickJson(type));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Click in the system night-mode dialog. Unlike the simulator clicks, the text goes under
     * "button_text".
     */
    @kotlin.jvm.JvmStatic
    public static final void logNightModeOsDialog(@NotNull String buttonText) {
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        final class NightModeOsDialogJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $buttonText;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_self_night_mode_os_dialog");
                builder.put("button_text", $buttonText);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public NightModeOsDialogJson(String $buttonText) {
                super(1);
                this.$buttonText = $buttonText;
            }
        }

        JSONObject object = JsonBuilder.build(new NightModeOsDialogJson(buttonText));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * The launch prompt after a virtual-space game finished installing was shown
     * (HALO_FUN_INSTALLED_LAUNCH_SHOW_EVENT).
     */
    @kotlin.jvm.JvmStatic
    public static final void logInstalledLaunchDialogShow() {
        // Stateless callback, with no arguments to check or capture.
        JSONObject object = JsonBuilder.build(HaloFunInstalledLaunchDialogShowEvent.INSTANCE);
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * A button of that prompt was clicked (HALO_FUN_INSTALLED_LAUNCH_CLICK_EVENT).
     */
    @kotlin.jvm.JvmStatic
    public static final void logInstalledLaunchDialogClick(@NotNull String gameId, @NotNull String gameName, @NotNull String buttonText) {
        // All three arguments are checked here, even though the event class, not this method,
        // decides their keys.
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        // Arguments are passed by position as gameId, gameName, buttonText. Swapping two strings
        // would send them under each other's keys without any error.
        JSONObject object = JsonBuilder.build(new HaloFunInstalledLaunchDialogClickEvent(gameId, gameName, buttonText));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * The simulator update prompt was shown (its click is "simulator_update_pop_click").
     */
    @kotlin.jvm.JvmStatic
    public static final void logSimulatorUpdatePopShow() {
        // Built from a shared stateless callback, like the other show events that take no
        // arguments.
        JSONObject object = JsonBuilder.build(SimulatorUpdatePopShowEvent.INSTANCE);
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * The footer entry of the discovery page's game list was clicked; location names the page.
     */
    @kotlin.jvm.JvmStatic
    public static final void logFooterClick(@NotNull String location) {
        // Goes to AnalyticsTracker.trackEvent with the event name followed by one key and one
        // value. This method runs no null check, and on this route the mask, the sampling flag and
        // the default builder of this class are not involved.
        AnalyticsTracker.trackEvent("footer_click", "location", location);
    }

    /**
     * The recommend entry at the bottom of the discovery page was clicked (it opens the game
     * library block): "discover_page_jump_games_libraries".
     */
    @kotlin.jvm.JvmStatic
    public static final void logRecommendEntryClick() {
        // Stateless callback, built and submitted like the other events that take no arguments.
        JSONObject object = JsonBuilder.build(DiscoverJumpLibraryEvent.INSTANCE);
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * A label inside a recommended interest card of the discovery page was clicked: the card's
     * position, the label's type, title and link, and the page the card is on (no block name).
     */
    @kotlin.jvm.JvmStatic
    public static final void logContentCardClick(int position, @NotNull String labelType, @NotNull String labelTitle, @NotNull String labelLink, @NotNull String pageName) {
        // No null checks on this route. Arguments reach the event class as position, labelTitle,
        // labelType, labelLink, pageName and then "" as the sixth, so the title comes before the
        // type, unlike this method's signature. Keep that order aligned with the constructor when
        // editing.
        JSONObject object = JsonBuilder.build(new DiscoverRecommendedCardClickEvent(position, labelTitle, labelType, labelLink, pageName, ""));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * The title button ("更多"/"全部") of a home game block was clicked, on the page location; the
     * block's link type, id and name go along when it opens a link ("" otherwise).
     */
    @kotlin.jvm.JvmStatic
    public static final void logGameTitleEvent(@NotNull String clickTitle, @NotNull String location, @NotNull String dataEntrance, @NotNull String entranceId, @NotNull String entranceName) {
        // Name/value pairs in order: clickTitle as "text", location, then dataEntrance as
        // "link_type", entranceId as "link_id" and entranceName as "link_text". The
        // seven-parameter instance overload of the same name is a different event; it builds a
        // GameTitleEvent through the JSON path.
        AnalyticsTracker.trackEvent("game_title_click", "text", clickTitle, "location", location, "link_type", dataEntrance, "link_id", entranceId, "link_text", entranceName);
    }

    @kotlin.jvm.JvmStatic
    public static final void logGameTitleEvent(@NotNull String clickTitle, @NotNull String location) {
        // Short form: the three link values become "", so both static overloads send the same
        // event name and the same set of keys.
        logGameTitleEvent(clickTitle, location, "", "", "");
    }

    /**
     * The top-right button of a custom-page block was clicked, on the page location; the link it
     * opens goes along ("" when it opens a fixed page).
     */
    @kotlin.jvm.JvmStatic
    public static final void logRightTopClick(@NotNull String text, @NotNull String location, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText) {
        // Same pair layout as logGameTitleEvent: text and location first, then the link's type, id
        // and text, with no null checks on this route.
        AnalyticsTracker.trackEvent("right_top_click", "text", text, "location", location, "link_type", linkType, "link_id", linkId, "link_text", linkText);
    }

    @kotlin.jvm.JvmStatic
    public static final void logRightTopClick(@NotNull String text, @NotNull String location) {
        // Fills the three link values with "" and delegates, so a fixed-page click still sends
        // every link key, just empty.
        logRightTopClick(text, location, "", "", "");
    }

    /**
     * A button of the usage-access permission dialog (play time) was clicked.
     */
    @kotlin.jvm.JvmStatic
    public static final void logUsageDialogEvent(@NotNull String buttonText) {
        // A single pair, buttonText under "button_text", sent through AnalyticsTracker without a
        // null check.
        AnalyticsTracker.trackEvent("usage_dialog_click", "button_text", buttonText);
    }

    /**
     * The time, in whole seconds, spent on a game collection's detail page.
     */
    @kotlin.jvm.JvmStatic
    public static final void logStayTime(long durationSeconds, @Nullable String collectionId, @Nullable String collectionTitle) {
        // durationSeconds goes as a long under "stay_time". The nullable collection id and title
        // are passed to trackEvent as given, with no check or substitution.
        AnalyticsTracker.trackEvent("game_collection_stay_time", "stay_time", durationSeconds, "game_list_collection_id", collectionId, "game_list_collection_name", collectionTitle);
    }

    /**
     * The time spent on a game-test (new games) subject: its category, the subject (id, name), the
     * stay time and the start point picked in its time bar (name, timestamp, position).
     */
    public final void logGameTestStayTime(@NotNull String categoryName, @NotNull String subjectId, @NotNull String subjectName, long stayTime, @NotNull String timePoint, long timePointTimestamp, int timePointPosition) {
        // An instance method, unlike its static neighbours, so static callers need INSTANCE. It
        // sends seven pairs. stayTime and timePointTimestamp are both long and sit apart in the
        // signature, so mixing them up compiles and sends the wrong values without any error.
        AnalyticsTracker.trackEvent("game_test_stay_time", "category_name", categoryName, "subject_id", subjectId, "subject_name", subjectName, "stay_time", stayTime, "time_point", timePoint, "time_point_timestamp", timePointTimestamp, "time_point_position", timePointPosition);
    }

    /**
     * A game card of a block was clicked: entrance, the game (name, id; "" for a card of no one
     * game), the block (name, id) and the card type.
     */
    @kotlin.jvm.JvmStatic
    public static final void logGameCardEvent(@NotNull String entrance, @NotNull String gameName, @NotNull String gameId, @NotNull String blockName, @NotNull String blockId, @NotNull String cardType) {
        // Six pairs through AnalyticsTracker. cardType goes under "type", and blockName is written
        // before blockId.
        AnalyticsTracker.trackEvent("game_card_click", "entrance", entrance, "game_name", gameName, "game_id", gameId, "block_name", blockName, "block_id", blockId, "type", cardType);
    }

    /**
     * The virtual-space install prompt of a cloud archive download was shown.
     */
    @kotlin.jvm.JvmStatic
    public static final void logVSpaceDialogShow() {
        // Stateless callback for the prompt-shown event.
        JSONObject object = JsonBuilder.build(VSpaceDialogShowEvent.INSTANCE);
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * A button of that prompt was clicked; its text goes under "button_text".
     */
    @kotlin.jvm.JvmStatic
    public static final void logVSpaceDialogClick(@NotNull String buttonText) {
        // Checked before the event object is made, so a null text never reaches
        // VSpaceDialogClickEvent.
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        JSONObject object = JsonBuilder.build(new VSpaceDialogClickEvent(buttonText));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    @kotlin.jvm.JvmStatic
    public static final void logSimulatorManagerPageShow() {
        // Simulator manager page shown, built from a stateless callback with nothing captured.
        JSONObject object = JsonBuilder.build(SimulatorManagerPageShowEvent.INSTANCE);
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Publish-content action on the self page, carrying the tab name and the location.
     */
    @kotlin.jvm.JvmStatic
    public static final void logHaloSelfPublishContent(@NotNull String tabName, @NotNull String location) {
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        Intrinsics.checkNotNullParameter(location, "location");
        final class HaloSelfPublishContentJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $tabName;
            public final String $location;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_self_publish_content");
                builder.put("tab_name", $tabName);
                builder.put("location", $location);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public HaloSelfPublishContentJson(String $tabName, String $location) {
                super(1);
                this.$tabName = $tabName;
                this.$location = $location;
            }
        }

        JSONObject object = JsonBuilder.build(new HaloSelfPublishContentJson(tabName, location));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Content card click on a game detail page, carrying the card title, the game's name then id,
     * and the link's type, id and text: six keys, all checked.
     */
    @kotlin.jvm.JvmStatic
    public static final void logGameContentCardClick(@NotNull String title, @NotNull String gameName, @NotNull String gameId, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        final class GameContentCardClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $title;
            public final String $gameName;
            public final String $gameId;
            public final String $linkType;
            public final String $linkId;
            public final String $linkText;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "game_detail_game_content_card_click");
                builder.put("title", $title);
                builder.put("game_name", $gameName);
                builder.put("game_id", $gameId);
                builder.put("link_type", $linkType);
                builder.put("link_id", $linkId);
                builder.put("link_text", $linkText);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public GameContentCardClickJson(String $title, String $gameName, String $gameId, String $linkType, String $linkId, String $linkText) {
                super(1);
                this.$title = $title;
                this.$gameName = $gameName;
                this.$gameId = $gameId;
                this.$linkType = $linkType;
                this.$linkId = $linkId;
                this.$linkText = $linkText;
            }
        }

        JSONObject object = JsonBuilder.build(new GameContentCardClickJson(title, gameName, gameId, linkType, linkId, linkText));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Publish-tab switch on the self page, with the tab name as the only extra key.
     */
    @kotlin.jvm.JvmStatic
    public static final void logHaloSelfPublishTab(@NotNull String tabName) {
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        final class HaloSelfPublishTabJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $tabName;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_self_publish_tab");
                builder.put("tab_name", $tabName);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public HaloSelfPublishTabJson(String $tabName) {
                super(1);
                this.$tabName = $tabName;
            }
        }

        JSONObject object = JsonBuilder.build(new HaloSelfPublishTabJson(tabName));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Content card click on the home page. It carries only the link's type, id and text, with no
     * game or block keys.
     */
    @kotlin.jvm.JvmStatic
    public static final void logHomeGameContentCardClick(@NotNull String linkType, @NotNull String linkId, @NotNull String linkText) {
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        final class HomeGameContentCardClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $linkType;
            public final String $linkId;
            public final String $linkText;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "home_game_content_card_click");
                builder.put("link_type", $linkType);
                builder.put("link_id", $linkId);
                builder.put("link_text", $linkText);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public HomeGameContentCardClickJson(String $linkType, String $linkId, String $linkText) {
                super(1);
                this.$linkType = $linkType;
                this.$linkId = $linkId;
                this.$linkText = $linkText;
            }
        }

        JSONObject object = JsonBuilder.build(new HomeGameContentCardClickJson(linkType, linkId, linkText));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Click in the simulator update prompt. buttonText goes under "button_type", pairing with
     * logSimulatorUpdatePopShow.
     */
    @kotlin.jvm.JvmStatic
    public static final void logSimulatorUpdatePopClick(@NotNull String buttonText) {
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        final class SimulatorUpdatePopClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $buttonText;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "simulator_update_pop_click");
                builder.put("button_type", $buttonText);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public SimulatorUpdatePopClickJson(String $buttonText) {
                super(1);
                this.$buttonText = $buttonText;
            }
        }

        JSONObject object = JsonBuilder.build(new SimulatorUpdatePopClickJson(buttonText));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Major-event detail click on a game detail page, carrying the game name and id, then the
     * link's id, type and title.
     */
    @kotlin.jvm.JvmStatic
    public static final void logMajorEventDetailClick(@NotNull String gameId, @NotNull String gameName, @NotNull String linkId, @NotNull String linkType, @NotNull String linkTitle) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkTitle, "linkTitle");
        // The fields and constructor take gameName before gameId, the reverse of the method's
        // parameters. The build call below follows the constructor's order, so both must change
        // together.
        final class MajorEventDetailClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $gameName;
            public final String $gameId;
            public final String $linkId;
            public final String $linkType;
            public final String $linkTitle;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "game_detail_major_event_detail_click");
                builder.put("game_name", $gameName);
                builder.put("game_id", $gameId);
                builder.put("link_id", $linkId);
                builder.put("link_type", $linkType);
                builder.put("link_title", $linkTitle);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public MajorEventDetailClickJson(String $gameName, String $gameId, String $linkId, String $linkType, String $linkTitle) {
                super(1);
                this.$gameName = $gameName;
                this.$gameId = $gameId;
                this.$linkId = $linkId;
                this.$linkType = $linkType;
                this.$linkTitle = $linkTitle;
            }
        }

        JSONObject object = JsonBuilder.build(new MajorEventDetailClickJson(gameName, gameId, linkId, linkType, linkTitle));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Bridge for omitted link values. Bit 4 blanks linkId, bit 8 blanks linkType and bit 16 blanks
     * linkTitle. gameId and gameName have no bit and always pass through. Mask 28 (4 + 8 + 16)
     * sends all three link values as "", while mask 12 keeps linkTitle.
     */
    public static void logMajorEventDetailClickDefault(String gameId, String gameName, String linkId, String linkType, String linkTitle, int mask, Object marker) {
        logMajorEventDetailClick(gameId, gameName, (mask & 4) != 0 ? "" : linkId, (mask & 8) != 0 ? "" : linkType, (mask & 16) != 0 ? "" : linkTitle);
    }

    /**
     * Home push closed. It carries the push id under "home_push_id", the action, an int count
     * under "count_num", the game's id and name, and finally an int interval.
     */
    @kotlin.jvm.JvmStatic
    public static final void logHomePushClose(@NotNull String pushId, @NotNull String action, int count, @NotNull String gameId, @NotNull String gameName, int interval) {
        Intrinsics.checkNotNullParameter(pushId, "pushId");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        // Two ints travel with four strings; only the strings were null-checked above, since the
        // ints cannot be null.
        final class HomePushCloseJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $pushId;
            public final String $action;
            public final int $count;
            public final String $gameId;
            public final String $gameName;
            public final int $interval;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "home_push_close");
                builder.put("home_push_id", $pushId);
                builder.put("action", $action);
                builder.put("count_num", $count);
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                builder.put("interval", $interval);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public HomePushCloseJson(String $pushId, String $action, int $count, String $gameId, String $gameName, int $interval) {
                super(1);
                this.$pushId = $pushId;
                this.$action = $action;
                this.$count = $count;
                this.$gameId = $gameId;
                this.$gameName = $gameName;
                this.$interval = $interval;
            }
        }

        JSONObject object = JsonBuilder.build(new HomePushCloseJson(pushId, action, count, gameId, gameName, interval));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Click on a search rank's detail, carrying the rank name and the link's id, type and title.
     */
    @kotlin.jvm.JvmStatic
    public static final void logSearchRankDetailClick(@NotNull String rankName, @NotNull String linkId, @NotNull String linkType, @NotNull String linkTitle) {
        Intrinsics.checkNotNullParameter(rankName, "rankName");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkTitle, "linkTitle");
        final class SearchRankDetailClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $rankName;
            public final String $linkId;
            public final String $linkType;
            public final String $linkTitle;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "click_search_rank_detail");
                builder.put("rank_name", $rankName);
                builder.put("link_id", $linkId);
                builder.put("link_type", $linkType);
                builder.put("link_title", $linkTitle);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public SearchRankDetailClickJson(String $rankName, String $linkId, String $linkType, String $linkTitle) {
                super(1);
                this.$rankName = $rankName;
                this.$linkId = $linkId;
                this.$linkType = $linkType;
                this.$linkTitle = $linkTitle;
            }
        }

        JSONObject object = JsonBuilder.build(new SearchRankDetailClickJson(rankName, linkId, linkType, linkTitle));
        // Mask 4 leaves bit 2 clear, so the key name "bbs_community" reaches sendEvent instead of
        // "event"; bit 4 still turns sampling off. This call and the one in logVideoAdsClick are
        // the two submissions in this class with a key name other than "event".
        sendEventDefault$default(INSTANCE, object, "bbs_community", false, 4, null);
    }

    /**
     * Notice click on a game detail page, carrying the game's id and name, then the link id, type
     * and text.
     */
    @kotlin.jvm.JvmStatic
    public static final void logNoticeClick(@NotNull String gameId, @NotNull String gameName, @NotNull String linkId, @NotNull String linkType, @NotNull String linkText) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        final class NoticeClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $gameId;
            public final String $gameName;
            public final String $linkId;
            public final String $linkType;
            public final String $linkText;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "game_detail_notice_click");
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                builder.put("link_id", $linkId);
                builder.put("link_type", $linkType);
                builder.put("link_text", $linkText);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public NoticeClickJson(String $gameId, String $gameName, String $linkId, String $linkType, String $linkText) {
                super(1);
                this.$gameId = $gameId;
                this.$gameName = $gameName;
                this.$linkId = $linkId;
                this.$linkType = $linkType;
                this.$linkText = $linkText;
            }
        }

        JSONObject object = JsonBuilder.build(new NoticeClickJson(gameId, gameName, linkId, linkType, linkText));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Home push shown. It has the same keys as the close event, without "interval".
     */
    @kotlin.jvm.JvmStatic
    public static final void logHomePushShow(@NotNull String pushId, @NotNull String action, int count, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(pushId, "pushId");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        final class HomePushShowJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $pushId;
            public final String $action;
            public final int $count;
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "home_push_show");
                builder.put("home_push_id", $pushId);
                builder.put("action", $action);
                builder.put("count_num", $count);
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public HomePushShowJson(String $pushId, String $action, int $count, String $gameId, String $gameName) {
                super(1);
                this.$pushId = $pushId;
                this.$action = $action;
                this.$count = $count;
                this.$gameId = $gameId;
                this.$gameName = $gameName;
            }
        }

        JSONObject object = JsonBuilder.build(new HomePushShowJson(pushId, action, count, gameId, gameName));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Splash ad failure, carrying the ad's id under "ad_id" and the error text. Both are required
     * non-null, so a caller with no message has to pass some string.
     */
    @kotlin.jvm.JvmStatic
    public static final void logSplashAdFail(@NotNull String id, @NotNull String error) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(error, "error");
        final class SplashAdFailJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $id;
            public final String $error;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "splash_ad_fail");
                builder.put("ad_id", $id);
                builder.put("error", $error);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public SplashAdFailJson(String $id, String $error) {
                super(1);
                this.$id = $id;
                this.$error = $error;
            }
        }

        JSONObject object = JsonBuilder.build(new SplashAdFailJson(id, error));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Bridge for the rank detail click. Bits 2, 4 and 8 blank linkId, linkType and linkTitle, and
     * rankName always passes through. Mask 14 sends all three link values as "" and still uses the
     * "bbs_community" key name, because the target method sets that name.
     */
    public static void logSearchRankDetailClickDefault(String rankName, String linkId, String linkType, String linkTitle, int mask, Object marker) {
        logSearchRankDetailClick(rankName, (mask & 2) != 0 ? "" : linkId, (mask & 4) != 0 ? "" : linkType, (mask & 8) != 0 ? "" : linkTitle);
    }

    /**
     * Home push triggered, carrying the push id, an int count, and the game id and name. Unlike
     * show and close, it has no action key.
     */
    @kotlin.jvm.JvmStatic
    public static final void logHomePushTrigger(@NotNull String pushId, int count, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(pushId, "pushId");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        final class HomePushTriggerJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $pushId;
            public final int $count;
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "home_push_trigger");
                builder.put("home_push_id", $pushId);
                builder.put("count_num", $count);
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public HomePushTriggerJson(String $pushId, int $count, String $gameId, String $gameName) {
                super(1);
                this.$pushId = $pushId;
                this.$count = $count;
                this.$gameId = $gameId;
                this.$gameName = $gameName;
            }
        }

        JSONObject object = JsonBuilder.build(new HomePushTriggerJson(pushId, count, gameId, gameName));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Click in the "dialog_b" shotcup-icon dialog, carrying only the game id and the button type,
     * with no game name.
     */
    @kotlin.jvm.JvmStatic
    public static final void logShotcupIconDialogBClick(@NotNull String gameId, @NotNull String buttonType) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        final class ShotcupIconDialogBClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $gameId;
            public final String $buttonType;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_fun_shotcup_icon_dialog_b_click");
                builder.put("game_id", $gameId);
                builder.put("button_type", $buttonType);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public ShotcupIconDialogBClickJson(String $gameId, String $buttonType) {
                super(1);
                this.$gameId = $gameId;
                this.$buttonType = $buttonType;
            }
        }

        JSONObject object = JsonBuilder.build(new ShotcupIconDialogBClickJson(gameId, buttonType));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * The "dialog_b" shotcup-icon dialog shown, with the game id as the only extra key.
     */
    @kotlin.jvm.JvmStatic
    public static final void logShotcupIconDialogBShow(@NotNull String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        final class ShotcupIconDialogBShowJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $gameId;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_fun_shotcup_icon_dialog_b_show");
                builder.put("game_id", $gameId);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public ShotcupIconDialogBShowJson(String $gameId) {
                super(1);
                this.$gameId = $gameId;
            }
        }

        JSONObject object = JsonBuilder.build(new ShotcupIconDialogBShowJson(gameId));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Bridge for the instance method. Bit 2 blanks blockName, and entrance always passes through.
     * Mask 2 sends DiscoverPreferenceSettingsClick with an empty block name.
     */
    public static void logEntranceBlockEventDefault(EventLogUtils utils, String entrance, String blockName, int mask, Object marker) {
        utils.logEntranceBlockEvent(entrance, (mask & 2) != 0 ? "" : blockName);
    }

    /**
     * Video ad click, carrying the link's id, type and title.
     */
    @kotlin.jvm.JvmStatic
    public static final void logVideoAdsClick(@NotNull String linkId, @NotNull String linkType, @NotNull String linkTitle) {
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkTitle, "linkTitle");
        final class VideoAdsClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $linkId;
            public final String $linkType;
            public final String $linkTitle;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "video_ads_click");
                builder.put("link_id", $linkId);
                builder.put("link_type", $linkType);
                builder.put("link_title", $linkTitle);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public VideoAdsClickJson(String $linkId, String $linkType, String $linkTitle) {
                super(1);
                this.$linkId = $linkId;
                this.$linkType = $linkType;
                this.$linkTitle = $linkTitle;
            }
        }

        JSONObject object = JsonBuilder.build(new VideoAdsClickJson(linkId, linkType, linkTitle));
        // Submitted with key name "video_streaming": mask 4 keeps the passed name because bit 2 is
        // clear, while bit 4 turns sampling off.
        sendEventDefault$default(INSTANCE, object, "video_streaming", false, 4, null);
    }

    /**
     * Bridge for the video ad click. Bits 1, 2 and 4 blank linkId, linkType and linkTitle. Mask 1
     * sends an empty id with the given type and title. The key name stays "video_streaming" in
     * every case, because the target method sets it.
     */
    public static void logVideoAdsClickDefault(String linkId, String linkType, String linkTitle, int mask, Object marker) {
        logVideoAdsClick((mask & 1) != 0 ? "" : linkId, (mask & 2) != 0 ? "" : linkType, (mask & 4) != 0 ? "" : linkTitle);
    }

    /**
     * Bridge for the collection event. Only bits 64, 128 and 256 are read; they blank linkType,
     * linkId and linkText, the seventh to ninth parameters. The first six parameters always pass
     * through, so mask 448 (64 + 128 + 256) blanks exactly the three link values.
     */
    public static void logCollectionEventDefault(EventLogUtils utils, String source, String blockName, String blockId, String collectionName, String collectionId, String text, String linkType, String linkId, String linkText, int mask, Object marker) {
        utils.logCollectionEvent(source, blockName, blockId, collectionName, collectionId, text, (mask & 64) != 0 ? "" : linkType, (mask & 128) != 0 ? "" : linkId, (mask & 256) != 0 ? "" : linkText);
    }

    /**
     * Stay time on a bbs search list: a long stay_time, the term under "search_key", and the bbs
     * id.
     */
    @kotlin.jvm.JvmStatic
    public static final void logViewBbsSearchList(long stayTime, @NotNull String searchKey, @NotNull String bbsId) {
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        final class ViewBbsSearchListJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final long $stayTime;
            public final String $searchKey;
            public final String $bbsId;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "view_bbs_search_list");
                builder.put("stay_time", $stayTime);
                builder.put("search_key", $searchKey);
                builder.put("bbs_id", $bbsId);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public ViewBbsSearchListJson(long $stayTime, String $searchKey, String $bbsId) {
                super(1);
                this.$stayTime = $stayTime;
                this.$searchKey = $searchKey;
                this.$bbsId = $bbsId;
            }
        }

        JSONObject object = JsonBuilder.build(new ViewBbsSearchListJson(stayTime, searchKey, bbsId));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    public static void logBlockEntranceEventDefault(EventLogUtils utils, String entrance, String blockName, int mask, Object marker) {
        utils.logBlockEntranceEvent(entrance, (mask & 2) != 0 ? "" : blockName);
    }

    /**
     * First-game banner click in game search, carrying the game id and name, an int position, and
     * the link's type, id and text.
     */
    @kotlin.jvm.JvmStatic
    public static final void logSearchFirstGameBannerClick(@NotNull String gameId, @NotNull String gameName, int sequence, @Nullable String linkType, @Nullable String linkId, @Nullable String linkText) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        // The link values are declared nullable and were not checked above, so they reach put as
        // the caller gave them, null included.
        final class SearchFirstGameBannerClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $gameId;
            public final String $gameName;
            public final int $sequence;
            public final String $linkType;
            public final String $linkId;
            public final String $linkText;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "game_search_first_game_banner_click");
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                builder.put("sequence", $sequence);
                builder.put("link_type", $linkType);
                builder.put("link_id", $linkId);
                builder.put("link_text", $linkText);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public SearchFirstGameBannerClickJson(String $gameId, String $gameName, int $sequence, String $linkType, String $linkId, String $linkText) {
                super(1);
                this.$gameId = $gameId;
                this.$gameName = $gameName;
                this.$sequence = $sequence;
                this.$linkType = $linkType;
                this.$linkId = $linkId;
                this.$linkText = $linkText;
            }
        }

        JSONObject object = JsonBuilder.build(new SearchFirstGameBannerClickJson(gameId, gameName, sequence, linkType, linkId, linkText));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Stay time on a search list: a long stay_time and the term under "search_key".
     */
    @kotlin.jvm.JvmStatic
    public static final void logViewSearchList(long stayTime, @NotNull String searchKey) {
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        final class ViewSearchListJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final long $stayTime;
            public final String $searchKey;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "view_search_list");
                builder.put("stay_time", $stayTime);
                builder.put("search_key", $searchKey);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public ViewSearchListJson(long $stayTime, String $searchKey) {
                super(1);
                this.$stayTime = $stayTime;
                this.$searchKey = $searchKey;
            }
        }

        JSONObject object = JsonBuilder.build(new ViewSearchListJson(stayTime, searchKey));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Returns the one shared default builder. Each call hands back the same
     * DefaultEventBuilder.INSTANCE, so every local callback adds the same common fields.
     */
    public final kotlin.jvm.functions.Function1<JsonObjectBuilder, Unit> getEventBuilder() {
        return DefaultEventBuilder.INSTANCE;
    }

    /**
     * Static accessor that lets the local callback classes reach getEventBuilder. Every such class
     * in this file passes INSTANCE.
     */
    public static final kotlin.jvm.functions.Function1 access$getEventBuilder(EventLogUtils utils) {
        return utils.getEventBuilder();
    }

    /**
     * Sole path to DalrerexUploader in this class. The fourth argument is always true; only the key
     * name and the sampling flag vary between callers.
     */
    public final void sendEvent(JSONObject json, String eventKeyName, boolean allowSample) {
        // allowSample passes through unchanged, and no call in this class passes true, so events
        // sent from here go with sampling off. The last argument is fixed at true for every event.
        DalrerexUploader.submitJsonObjectFlat(json, eventKeyName, allowSample, true);
    }

    /**
     * Entry into a bbs search, carrying the location and the bbs id.
     */
    @kotlin.jvm.JvmStatic
    public static final void accessBbsSearch(@NotNull String location, @NotNull String bbsId) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        final class AccessBbsSearchJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $location;
            public final String $bbsId;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "access_to_bbs_search");
                builder.put("location", $location);
                builder.put("bbs_id", $bbsId);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public AccessBbsSearchJson(String $location, String $bbsId) {
                super(1);
                this.$location = $location;
                this.$bbsId = $bbsId;
            }
        }

        JSONObject object = JsonBuilder.build(new AccessBbsSearchJson(location, bbsId));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Click on a plugin-version message, carrying the game name and id. The local class takes
     * gameName first, and the build call below matches that order.
     */
    @kotlin.jvm.JvmStatic
    public static final void logPluginVersionMessageClick(@NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        final class PluginVersionMessageClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $gameName;
            public final String $gameId;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "message_inform_click_plugin_version");
                builder.put("game_name", $gameName);
                builder.put("game_id", $gameId);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public PluginVersionMessageClickJson(String $gameName, String $gameId) {
                super(1);
                this.$gameName = $gameName;
                this.$gameId = $gameId;
            }
        }

        JSONObject object = JsonBuilder.build(new PluginVersionMessageClickJson(gameName, gameId));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Bridge for the block location event. Bits 2 and 4 blank blockId and blockName, bit 8 zeroes
     * startTime, bit 16 blanks type, bit 32 zeroes totalAdLoadTime and bit 64 zeroes adBlockCount;
     * location always passes. The bit-16 and bit-32 tests are written with == 0 and swapped
     * branches, which picks the same values. Mask 120 (8 + 16 + 32 + 64) keeps the id and name and
     * resets the rest.
     */
    public static void logBlockLocationEventDefault(EventLogUtils utils, String location, String blockId, String blockName, long startTime, String type, long totalAdLoadTime, int adBlockCount, int mask, Object marker) {
        utils.logBlockLocationEvent(location, (mask & 2) != 0 ? "" : blockId, (mask & 4) != 0 ? "" : blockName, (mask & 8) != 0 ? 0L : startTime,
                (mask & 16) == 0 ? type : "", (mask & 32) == 0 ? totalAdLoadTime : 0L, (mask & 64) != 0 ? 0 : adBlockCount);
    }

    /**
     * Click in the cancel-follow dialog, carrying the content under "text", then the game id and
     * name.
     */
    @kotlin.jvm.JvmStatic
    public static final void logCancelFollowDialogClick(@NotNull String content, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        final class CancelFollowDialogClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $content;
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "game_self_follow_cancel_dialog_click");
                builder.put("text", $content);
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public CancelFollowDialogClickJson(String $content, String $gameId, String $gameName) {
                super(1);
                this.$content = $content;
                this.$gameId = $gameId;
                this.$gameName = $gameName;
            }
        }

        JSONObject object = JsonBuilder.build(new CancelFollowDialogClickJson(content, gameId, gameName));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Click in the cancel-appointment dialog. It uses the same key layout as the cancel-follow
     * dialog under its own event name.
     */
    @kotlin.jvm.JvmStatic
    public static final void logCancelAppointmentDialogClick(@NotNull String content, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        final class CancelAppointmentDialogClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $content;
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "game_self_appointment_cancel_dialog_click");
                builder.put("text", $content);
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public CancelAppointmentDialogClickJson(String $content, String $gameId, String $gameName) {
                super(1);
                this.$content = $content;
                this.$gameId = $gameId;
                this.$gameName = $gameName;
            }
        }

        JSONObject object = JsonBuilder.build(new CancelAppointmentDialogClickJson(content, gameId, gameName));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Bridge for the block link event. Only bit 32, matching the sixth parameter, is read, and it
     * blanks blockName. sequence, linkText, linkType, linkId and entrance always pass through.
     * Mask 32 sends BlockLinkEvent with an empty block name.
     */
    public static void logLinkEventDefault(EventLogUtils utils, int sequence, String linkText, String linkType, String linkId, String entrance, String blockName, int mask, Object marker) {
        utils.logLinkEvent(sequence, linkText, linkType, linkId, entrance, (mask & 32) != 0 ? "" : blockName);
    }

    /**
     * Bridge for the text block event. Bits 4 to 64 blank blockId, blockName, linkType, linkId and
     * linkText in that order, while text and location always pass. Mask 112 (16 + 32 + 64) keeps
     * the block and drops all link values. The target submits through sendEvent directly.
     */
    public static void logTextBlockEventDefault(EventLogUtils utils, String text, String location, String blockId, String blockName, String linkType, String linkId, String linkText, int mask, Object marker) {
        utils.logTextBlockEvent(text, location, (mask & 4) != 0 ? "" : blockId, (mask & 8) != 0 ? "" : blockName, (mask & 16) != 0 ? "" : linkType,
                (mask & 32) != 0 ? "" : linkId, (mask & 64) != 0 ? "" : linkText);
    }

    /**
     * Click on a hot-recommendation follow entry, carrying the content under "text", then the game
     * id and name.
     */
    @kotlin.jvm.JvmStatic
    public static final void logHotRecommendFollowClick(@NotNull String content, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        final class HotRecommendFollowClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $content;
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "game_self_follow_hot_recommend_click");
                builder.put("text", $content);
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public HotRecommendFollowClickJson(String $content, String $gameId, String $gameName) {
                super(1);
                this.$content = $content;
                this.$gameId = $gameId;
                this.$gameName = $gameName;
            }
        }

        JSONObject object = JsonBuilder.build(new HotRecommendFollowClickJson(content, gameId, gameName));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Content card click inside a block, carrying the block id and name, then the link's type, id
     * and text.
     */
    @kotlin.jvm.JvmStatic
    public static final void logBlockGameContentCardClick(@NotNull String blockId, @NotNull String blockName, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText) {
        Intrinsics.checkNotNullParameter(blockId, "blockId");
        Intrinsics.checkNotNullParameter(blockName, "blockName");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        final class BlockGameContentCardClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $blockId;
            public final String $blockName;
            public final String $linkType;
            public final String $linkId;
            public final String $linkText;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "block_game_content_card_click");
                builder.put("block_id", $blockId);
                builder.put("block_name", $blockName);
                builder.put("link_type", $linkType);
                builder.put("link_id", $linkId);
                builder.put("link_text", $linkText);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public BlockGameContentCardClickJson(String $blockId, String $blockName, String $linkType, String $linkId, String $linkText) {
                super(1);
                this.$blockId = $blockId;
                this.$blockName = $blockName;
                this.$linkType = $linkType;
                this.$linkId = $linkId;
                this.$linkText = $linkText;
            }
        }

        JSONObject object = JsonBuilder.build(new BlockGameContentCardClickJson(blockId, blockName, linkType, linkId, linkText));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Bridge for the tag block event. Bits 2 to 256 cover blockId, blockName, tagId, text,
     * sequence, linkType, linkId and linkText; strings become "" and sequence becomes 0. location
     * has no bit. Mask 448 keeps the tag and blanks the link, and mask 32 alone sends sequence 0.
     */
    public static void logTagBlockEventDefault(EventLogUtils utils, String location, String blockId, String blockName, String tagId, String text, int sequence, String linkType, String linkId, String linkText, int mask, Object marker) {
        utils.logTagBlockEvent(location, (mask & 2) != 0 ? "" : blockId, (mask & 4) != 0 ? "" : blockName, (mask & 8) != 0 ? "" : tagId, (mask & 16) != 0 ? "" : text, (mask & 32) != 0 ? 0 : sequence, (mask & 64) != 0 ? "" : linkType, (mask & 128) != 0 ? "" : linkId, (mask & 256) != 0 ? "" : linkText);
    }

    /**
     * Click to clear history on the played list, carrying the game id and name.
     */
    @kotlin.jvm.JvmStatic
    public static final void logPlayedHistoryClearClick(@NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        final class PlayedHistoryClearClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "game_self_played_history_clear_click");
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public PlayedHistoryClearClickJson(String $gameId, String $gameName) {
                super(1);
                this.$gameId = $gameId;
                this.$gameName = $gameName;
            }
        }

        JSONObject object = JsonBuilder.build(new PlayedHistoryClearClickJson(gameId, gameName));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Click in the mobile-data download dialog, carrying the game id, the game name and the
     * button.
     */
    @kotlin.jvm.JvmStatic
    public static final void logDownloadDataDialogClick(@NotNull String gameId, @NotNull String gameName, @NotNull String button) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(button, "button");
        final class DownloadDataDialogClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $gameId;
            public final String $gameName;
            public final String $button;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "download_mobile_data_dialog_click");
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                builder.put("button", $button);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public DownloadDataDialogClickJson(String $gameId, String $gameName, String $button) {
                super(1);
                this.$gameId = $gameId;
                this.$gameName = $gameName;
                this.$button = $button;
            }
        }

        JSONObject object = JsonBuilder.build(new DownloadDataDialogClickJson(gameId, gameName, button));
        // Calls sendEvent directly with "event" and false, the same values mask 6 would produce,
        // so the upload matches the bridge route.
        INSTANCE.sendEvent(object, "event", false);
    }

    /**
     * Click in the clear-history dialog, carrying the text, then the game id and name.
     */
    @kotlin.jvm.JvmStatic
    public static final void logPlayedHistoryClearDialogClick(@NotNull String text, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        final class PlayedHistoryClearDialogClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $text;
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "game_self_played_history_clear_dialog_click");
                builder.put("text", $text);
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public PlayedHistoryClearDialogClickJson(String $text, String $gameId, String $gameName) {
                super(1);
                this.$text = $text;
                this.$gameId = $gameId;
                this.$gameName = $gameName;
            }
        }

        JSONObject object = JsonBuilder.build(new PlayedHistoryClearDialogClickJson(text, gameId, gameName));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Mobile-data download dialog shown, carrying the game id and name.
     */
    @kotlin.jvm.JvmStatic
    public static final void logDownloadDataDialogShow(@NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        final class DownloadDataDialogShowJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "download_mobile_data_dialog_show");
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public DownloadDataDialogShowJson(String $gameId, String $gameName) {
                super(1);
                this.$gameId = $gameId;
                this.$gameName = $gameName;
            }
        }

        JSONObject object = JsonBuilder.build(new DownloadDataDialogShowJson(gameId, gameName));
        // Direct sendEvent with the same key name and flag the bridge would give.
        INSTANCE.sendEvent(object, "event", false);
    }

    /**
     * Click in the played-time statistics dialog. content goes under "text" and is the only extra
     * key.
     */
    @kotlin.jvm.JvmStatic
    public static final void logPlayedTimeStatisticsDialogClick(@NotNull String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        final class PlayedTimeStatisticsDialogClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $content;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "game_self_played_time_statistics_dialog_click");
                builder.put("text", $content);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public PlayedTimeStatisticsDialogClickJson(String $content) {
                super(1);
                this.$content = $content;
            }
        }

        JSONObject object = JsonBuilder.build(new PlayedTimeStatisticsDialogClickJson(content));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Click on a played game card, carrying the content under "text", then the game id and name.
     */
    @kotlin.jvm.JvmStatic
    public static final void logPlayedGameCardClick(@NotNull String content, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        final class PlayedGameCardClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $content;
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "game_self_played_game_card_click");
                builder.put("text", $content);
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public PlayedGameCardClickJson(String $content, String $gameId, String $gameName) {
                super(1);
                this.$content = $content;
                this.$gameId = $gameId;
                this.$gameName = $gameName;
            }
        }

        JSONObject object = JsonBuilder.build(new PlayedGameCardClickJson(content, gameId, gameName));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Click on authentication text, carrying the link type, id and text, the user id under
     * "link_user_id", and the text.
     */
    @kotlin.jvm.JvmStatic
    public static final void logAuthenticationTextClick(@NotNull String linkType, @NotNull String linkId, @NotNull String linkText, @NotNull String userId, @NotNull String text) {
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(text, "text");
        final class AuthenticationTextClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $linkType;
            public final String $linkId;
            public final String $linkText;
            public final String $userId;
            public final String $text;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "click_authentication_text");
                builder.put("link_type", $linkType);
                builder.put("link_id", $linkId);
                builder.put("link_text", $linkText);
                builder.put("link_user_id", $userId);
                builder.put("text", $text);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public AuthenticationTextClickJson(String $linkType, String $linkId, String $linkText, String $userId, String $text) {
                super(1);
                this.$linkType = $linkType;
                this.$linkId = $linkId;
                this.$linkText = $linkText;
                this.$userId = $userId;
                this.$text = $text;
            }
        }

        JSONObject object = JsonBuilder.build(new AuthenticationTextClickJson(linkType, linkId, linkText, userId, text));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * A gid change, carrying the old and the new value. Both are required non-null, and they are
     * not compared, so an unchanged value is sent as given.
     */
    @kotlin.jvm.JvmStatic
    public static final void logGidChanged(@NotNull String oldGid, @NotNull String newGid) {
        Intrinsics.checkNotNullParameter(oldGid, "oldGid");
        Intrinsics.checkNotNullParameter(newGid, "newGid");
        final class GidChangedJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $oldGid;
            public final String $newGid;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "gid_changed");
                builder.put("old_gid", $oldGid);
                builder.put("new_gid", $newGid);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public GidChangedJson(String $oldGid, String $newGid) {
                super(1);
                this.$oldGid = $oldGid;
                this.$newGid = $newGid;
            }
        }

        JSONObject object = JsonBuilder.build(new GidChangedJson(oldGid, newGid));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Click on an appointment game card, carrying the content under "text", then the game id and
     * name.
     */
    @kotlin.jvm.JvmStatic
    public static final void logAppointmentGameCardClick(@NotNull String content, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        final class AppointmentGameCardClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $content;
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "game_self_appointment_game_card_click");
                builder.put("text", $content);
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public AppointmentGameCardClickJson(String $content, String $gameId, String $gameName) {
                super(1);
                this.$content = $content;
                this.$gameId = $gameId;
                this.$gameName = $gameName;
            }
        }

        JSONObject object = JsonBuilder.build(new AppointmentGameCardClickJson(content, gameId, gameName));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Game event whose name comes from the caller. The event string is written under "event"
     * without validation, so an empty or misspelled name is sent as is. logGameEventWithEvent does
     * the same through GameInfoEvent.
     */
    @kotlin.jvm.JvmStatic
    public static final void logGameEventWithName(@NotNull String event, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        final class GameEventWithNameJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $event;
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", $event);
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public GameEventWithNameJson(String $event, String $gameId, String $gameName) {
                super(1);
                this.$event = $event;
                this.$gameId = $gameId;
                this.$gameName = $gameName;
            }
        }

        JSONObject object = JsonBuilder.build(new GameEventWithNameJson(event, gameId, gameName));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Tab click on the game self page. tab goes under "tab_name".
     */
    @kotlin.jvm.JvmStatic
    public static final void logGameSelfTabClick(@NotNull String tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        final class GameSelfTabClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $tab;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "game_self_tab_click");
                builder.put("tab_name", $tab);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public GameSelfTabClickJson(String $tab) {
                super(1);
                this.$tab = $tab;
            }
        }

        JSONObject object = JsonBuilder.build(new GameSelfTabClickJson(tab));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Click in the clean-data dialog, carrying the game id and name plus the button type. The
     * event name begins "halo_func_" exactly as written here.
     */
    @kotlin.jvm.JvmStatic
    public static final void logCleanDataDialogClick(@NotNull String gameId, @NotNull String gameName, @NotNull String buttonType) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        final class CleanDataDialogClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $gameId;
            public final String $gameName;
            public final String $buttonType;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_func_clean_data_dialog_click");
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                builder.put("button_type", $buttonType);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public CleanDataDialogClickJson(String $gameId, String $gameName, String $buttonType) {
                super(1);
                this.$gameId = $gameId;
                this.$gameName = $gameName;
                this.$buttonType = $buttonType;
            }
        }

        JSONObject object = JsonBuilder.build(new CleanDataDialogClickJson(gameId, gameName, buttonType));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Played-time click on the game self page, built from a shared stateless callback.
     */
    @kotlin.jvm.JvmStatic
    public static final void logGameSelfPlayedTimeClick() {
        JSONObject object = JsonBuilder.build(GameSelfPlayedTimeClickEvent.INSTANCE);
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Return click from a bbs search, carrying the term under "search_key" and the bbs id.
     */
    @kotlin.jvm.JvmStatic
    public static final void logBbsSearchReturnClick(@NotNull String searchKey, @NotNull String bbsId) {
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        final class BbsSearchReturnClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $searchKey;
            public final String $bbsId;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "click_bbs_search_return");
                builder.put("search_key", $searchKey);
                builder.put("bbs_id", $bbsId);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public BbsSearchReturnClickJson(String $searchKey, String $bbsId) {
                super(1);
                this.$searchKey = $searchKey;
                this.$bbsId = $bbsId;
            }
        }

        JSONObject object = JsonBuilder.build(new BbsSearchReturnClickJson(searchKey, bbsId));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Clean-data dialog shown, carrying the game id and name.
     */
    @kotlin.jvm.JvmStatic
    public static final void logCleanDataDialogShow(@NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        final class CleanDataDialogShowJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_func_clean_data_dialog_show");
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public CleanDataDialogShowJson(String $gameId, String $gameName) {
                super(1);
                this.$gameId = $gameId;
                this.$gameName = $gameName;
            }
        }

        JSONObject object = JsonBuilder.build(new CleanDataDialogShowJson(gameId, gameName));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Open-screen ad skipped, carrying the ad id, then the link's text, type and id, in that order
     * (text first).
     */
    @kotlin.jvm.JvmStatic
    public static final void logScreenAdSkip(@NotNull String adId, @NotNull String linkText, @NotNull String linkType, @NotNull String linkId) {
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        final class ScreenAdSkipJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $adId;
            public final String $linkText;
            public final String $linkType;
            public final String $linkId;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "open_screen_ad_skip");
                builder.put("ad_id", $adId);
                builder.put("link_text", $linkText);
                builder.put("link_type", $linkType);
                builder.put("link_id", $linkId);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public ScreenAdSkipJson(String $adId, String $linkText, String $linkType, String $linkId) {
                super(1);
                this.$adId = $adId;
                this.$linkText = $linkText;
                this.$linkType = $linkType;
                this.$linkId = $linkId;
            }
        }

        JSONObject object = JsonBuilder.build(new ScreenAdSkipJson(adId, linkText, linkType, linkId));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Click on the download-complete tip, carrying the button type and the game id, button first.
     */
    @kotlin.jvm.JvmStatic
    public static final void logDownloadCompleteTipClick(@NotNull String buttonType, @NotNull String gameId) {
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        final class DownloadCompleteTipClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $buttonType;
            public final String $gameId;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_fun_download_complete_tip_click");
                builder.put("button_type", $buttonType);
                builder.put("game_id", $gameId);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public DownloadCompleteTipClickJson(String $buttonType, String $gameId) {
                super(1);
                this.$buttonType = $buttonType;
                this.$gameId = $gameId;
            }
        }

        JSONObject object = JsonBuilder.build(new DownloadCompleteTipClickJson(buttonType, gameId));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Game ad click. It carries the ad space id, name, position and type as strings, the ad
     * source's id and name, then the game's id and name: eight checked values.
     */
    @kotlin.jvm.JvmStatic
    public static final void logGameAdClick(@NotNull String adSpaceId, @NotNull String name, @NotNull String position, @NotNull String type, @NotNull String gameAdSourceId, @NotNull String gameAdSourceName, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(adSpaceId, "adSpaceId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(gameAdSourceId, "gameAdSourceId");
        Intrinsics.checkNotNullParameter(gameAdSourceName, "gameAdSourceName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        final class GameAdClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $adSpaceId;
            public final String $name;
            public final String $position;
            public final String $type;
            public final String $gameAdSourceId;
            public final String $gameAdSourceName;
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "click_game_ad");
                builder.put("ad_space_id", $adSpaceId);
                builder.put("name", $name);
                builder.put("position", $position);
                builder.put("type", $type);
                builder.put("game_ad_source_id", $gameAdSourceId);
                builder.put("game_ad_source_name", $gameAdSourceName);
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public GameAdClickJson(String $adSpaceId, String $name, String $position, String $type, String $gameAdSourceId, String $gameAdSourceName, String $gameId, String $gameName) {
                super(1);
                this.$adSpaceId = $adSpaceId;
                this.$name = $name;
                this.$position = $position;
                this.$type = $type;
                this.$gameAdSourceId = $gameAdSourceId;
                this.$gameAdSourceName = $gameAdSourceName;
                this.$gameId = $gameId;
                this.$gameName = $gameName;
            }
        }

        JSONObject object = JsonBuilder.build(new GameAdClickJson(adSpaceId, name, position, type, gameAdSourceId, gameAdSourceName, gameId, gameName));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Download click in the download dialog, with the architecture as the only extra key.
     */
    @kotlin.jvm.JvmStatic
    public static final void logDownloadDialogDownloadClick(@NotNull String architecture) {
        Intrinsics.checkNotNullParameter(architecture, "architecture");
        final class DownloadDialogDownloadClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $architecture;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_fun_download_dialog_download_click");
                builder.put("architecture", $architecture);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public DownloadDialogDownloadClickJson(String $architecture) {
                super(1);
                this.$architecture = $architecture;
            }
        }

        JSONObject object = JsonBuilder.build(new DownloadDialogDownloadClickJson(architecture));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Caller-named game event in which gameName may be null.
     */
    @kotlin.jvm.JvmStatic
    public static final void logGameEventWithNullableName(@NotNull String event, @NotNull String gameId, @Nullable String gameName) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        // gameName is neither checked nor replaced, so a null from the caller reaches put under
        // "game_name" as given.
        final class GameEventWithNullableNameJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $event;
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", $event);
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public GameEventWithNullableNameJson(String $event, String $gameId, String $gameName) {
                super(1);
                this.$event = $event;
                this.$gameId = $gameId;
                this.$gameName = $gameName;
            }
        }

        JSONObject object = JsonBuilder.build(new GameEventWithNullableNameJson(event, gameId, gameName));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Download dialog shown, carrying the game id and name and the architecture under
     * "game_architecture".
     */
    @kotlin.jvm.JvmStatic
    public static final void logDownloadDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameArchitecture) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameArchitecture, "gameArchitecture");
        final class DownloadDialogShowJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $gameId;
            public final String $gameName;
            public final String $gameArchitecture;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_fun_download_dialog_show");
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                builder.put("game_architecture", $gameArchitecture);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public DownloadDialogShowJson(String $gameId, String $gameName, String $gameArchitecture) {
                super(1);
                this.$gameId = $gameId;
                this.$gameName = $gameName;
                this.$gameArchitecture = $gameArchitecture;
            }
        }

        JSONObject object = JsonBuilder.build(new DownloadDialogShowJson(gameId, gameName, gameArchitecture));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Bare event that carries only the caller's event name plus the default fields.
     */
    @kotlin.jvm.JvmStatic
    public static final void logEventWithEventName(@NotNull String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        final class EventWithEventNameJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $event;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", $event);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public EventWithEventNameJson(String $event) {
                super(1);
                this.$event = $event;
            }
        }

        JSONObject object = JsonBuilder.build(new EventWithEventNameJson(event));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Video play report under a caller-supplied event name, carrying the content id and title,
     * type, int position, video id, play action, a float play_process and an int play_time.
     */
    @kotlin.jvm.JvmStatic
    public static final void logVideoPlayProgress(@NotNull String event, @NotNull String contentId, @NotNull String contentTitle, @NotNull String type, int sequence, @NotNull String videoId, @NotNull String playAction, float playProcess, int playTime) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(contentTitle, "contentTitle");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        Intrinsics.checkNotNullParameter(playAction, "playAction");
        final class VideoPlayProgressJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $event;
            public final String $contentId;
            public final String $contentTitle;
            public final String $type;
            public final int $sequence;
            public final String $videoId;
            public final String $playAction;
            /**
             * play_process is handed to put as a float; nothing here rounds it or limits it to a
             * range.
             */
            public final float $playProcess;
            public final int $playTime;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", $event);
                builder.put("content_id", $contentId);
                builder.put("content_title", $contentTitle);
                builder.put("type", $type);
                builder.put("sequence", $sequence);
                builder.put("video_id", $videoId);
                builder.put("play_action", $playAction);
                builder.put("play_process", $playProcess);
                builder.put("play_time", $playTime);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public VideoPlayProgressJson(String $event, String $contentId, String $contentTitle, String $type, int $sequence, String $videoId, String $playAction, float $playProcess, int $playTime) {
                super(1);
                this.$event = $event;
                this.$contentId = $contentId;
                this.$contentTitle = $contentTitle;
                this.$type = $type;
                this.$sequence = $sequence;
                this.$videoId = $videoId;
                this.$playAction = $playAction;
                this.$playProcess = $playProcess;
                this.$playTime = $playTime;
            }
        }

        JSONObject object = JsonBuilder.build(new VideoPlayProgressJson(event, contentId, contentTitle, type, sequence, videoId, playAction, playProcess, playTime));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Return click from search, with the term under "search_key".
     */
    @kotlin.jvm.JvmStatic
    public static final void logSearchReturnClick(@NotNull String searchKey) {
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        final class SearchReturnClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $searchKey;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "click_search_return");
                builder.put("search_key", $searchKey);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public SearchReturnClickJson(String $searchKey) {
                super(1);
                this.$searchKey = $searchKey;
            }
        }

        JSONObject object = JsonBuilder.build(new SearchReturnClickJson(searchKey));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Jump click on a game detail page, carrying downloadStatus under "download_state" and the
     * game id.
     */
    @kotlin.jvm.JvmStatic
    public static final void logGameDetailJumpClick(@NotNull String downloadStatus, @NotNull String gameId) {
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        final class GameDetailJumpClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $downloadStatus;
            public final String $gameId;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_fun_game_detail_jump_click");
                builder.put("download_state", $downloadStatus);
                builder.put("game_id", $gameId);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public GameDetailJumpClickJson(String $downloadStatus, String $gameId) {
                super(1);
                this.$downloadStatus = $downloadStatus;
                this.$gameId = $gameId;
            }
        }

        JSONObject object = JsonBuilder.build(new GameDetailJumpClickJson(downloadStatus, gameId));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Search tab click, carrying the term under "search_key" and tab under "tab_type".
     */
    @kotlin.jvm.JvmStatic
    public static final void logSearchTabClick(@NotNull String searchKey, @NotNull String tab) {
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        Intrinsics.checkNotNullParameter(tab, "tab");
        final class SearchTabClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $searchKey;
            public final String $tab;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "click_search_tab");
                builder.put("search_key", $searchKey);
                builder.put("tab_type", $tab);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public SearchTabClickJson(String $searchKey, String $tab) {
                super(1);
                this.$searchKey = $searchKey;
                this.$tab = $tab;
            }
        }

        JSONObject object = JsonBuilder.build(new SearchTabClickJson(searchKey, tab));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Submit click in the game exit dialog, carrying the game id, the free-text detail, and the
     * selected tags as a JSONArray under "type_tags".
     */
    @kotlin.jvm.JvmStatic
    public static final void logGameExitDialogSubmitClick(@NotNull String gameId, @NotNull String detail, @NotNull JSONArray typeTags) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(detail, "detail");
        Intrinsics.checkNotNullParameter(typeTags, "typeTags");
        final class GameExitDialogSubmitClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $gameId;
            public final String $detail;
            public final JSONArray $typeTags;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_fun_game_exit_dialog_submit_click");
                builder.put("game_id", $gameId);
                builder.put("detail", $detail);
                builder.put("type_tags", $typeTags);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public GameExitDialogSubmitClickJson(String $gameId, String $detail, JSONArray $typeTags) {
                super(1);
                this.$gameId = $gameId;
                this.$detail = $detail;
                this.$typeTags = $typeTags;
            }
        }

        JSONObject object = JsonBuilder.build(new GameExitDialogSubmitClickJson(gameId, detail, typeTags));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Bbs search shown, carrying the search type, the term under "key" and the location; the event
     * name is "search_bbs".
     */
    @kotlin.jvm.JvmStatic
    public static final void logSearchBbsShow(@NotNull String searchType, @NotNull String searchKey, @NotNull String location) {
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        Intrinsics.checkNotNullParameter(location, "location");
        final class SearchBbsShowJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $searchType;
            public final String $searchKey;
            public final String $location;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "search_bbs");
                builder.put("search_type", $searchType);
                builder.put("key", $searchKey);
                builder.put("location", $location);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public SearchBbsShowJson(String $searchType, String $searchKey, String $location) {
                super(1);
                this.$searchType = $searchType;
                this.$searchKey = $searchKey;
                this.$location = $location;
            }
        }

        JSONObject object = JsonBuilder.build(new SearchBbsShowJson(searchType, searchKey, location));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Hot-rank click on the game list, carrying the tab name, the collection id and name, and the
     * text.
     */
    @kotlin.jvm.JvmStatic
    public static final void logHotRankClick(@NotNull String tabName, @NotNull String collectionId, @NotNull String collectionName, @NotNull String text) {
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        Intrinsics.checkNotNullParameter(collectionId, "collectionId");
        Intrinsics.checkNotNullParameter(collectionName, "collectionName");
        Intrinsics.checkNotNullParameter(text, "text");
        final class HotRankClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $tabName;
            public final String $collectionId;
            public final String $collectionName;
            public final String $text;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "game_list_hot_rank_click");
                builder.put("tab_name", $tabName);
                builder.put("game_list_collection_id", $collectionId);
                builder.put("game_list_collection_name", $collectionName);
                builder.put("text", $text);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public HotRankClickJson(String $tabName, String $collectionId, String $collectionName, String $text) {
                super(1);
                this.$tabName = $tabName;
                this.$collectionId = $collectionId;
                this.$collectionName = $collectionName;
                this.$text = $text;
            }
        }

        JSONObject object = JsonBuilder.build(new HotRankClickJson(tabName, collectionId, collectionName, text));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * More dialog shown for a game, carrying its id and name.
     */
    @kotlin.jvm.JvmStatic
    public static final void logMoreDialogShow(@NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        final class MoreDialogShowJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_fun_more_dialog_show");
                builder.put("game_id", $gameId);
                builder.put("game_name", $gameName);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public MoreDialogShowJson(String $gameId, String $gameName) {
                super(1);
                this.$gameId = $gameId;
                this.$gameName = $gameName;
            }
        }

        JSONObject object = JsonBuilder.build(new MoreDialogShowJson(gameId, gameName));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Click on a bbs in search results, carrying the type, the term under "key", the bbs id, an
     * int position, the name, the button and the location.
     */
    @kotlin.jvm.JvmStatic
    public static final void logSearchBbsClick(@NotNull String searchType, @NotNull String searchKey, @NotNull String bbsId, int sequence, @NotNull String name, @NotNull String button, @NotNull String location) {
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(location, "location");
        final class SearchBbsClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $searchType;
            public final String $searchKey;
            public final String $bbsId;
            public final int $sequence;
            public final String $name;
            public final String $button;
            public final String $location;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "search_bbs_click");
                builder.put("search_type", $searchType);
                builder.put("key", $searchKey);
                builder.put("bbs_id", $bbsId);
                builder.put("sequence", $sequence);
                builder.put("name", $name);
                builder.put("button", $button);
                builder.put("location", $location);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public SearchBbsClickJson(String $searchType, String $searchKey, String $bbsId, int $sequence, String $name, String $button, String $location) {
                super(1);
                this.$searchType = $searchType;
                this.$searchKey = $searchKey;
                this.$bbsId = $bbsId;
                this.$sequence = $sequence;
                this.$name = $name;
                this.$button = $button;
                this.$location = $location;
            }
        }

        JSONObject object = JsonBuilder.build(new SearchBbsClickJson(searchType, searchKey, bbsId, sequence, name, button, location));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Hot-rank page entered, with the entrance as the only extra key.
     */
    @kotlin.jvm.JvmStatic
    public static final void logHotRankEnter(@NotNull String entrance) {
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        final class HotRankEnterJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $entrance;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "game_list_hot_rank_enter");
                builder.put("entrance", $entrance);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public HotRankEnterJson(String $entrance) {
                super(1);
                this.$entrance = $entrance;
            }
        }

        JSONObject object = JsonBuilder.build(new HotRankEnterJson(entrance));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Install tip dialog shown, with the architecture as the only extra key.
     */
    @kotlin.jvm.JvmStatic
    public static final void logInstallTipDialogShow(@NotNull String architecture) {
        Intrinsics.checkNotNullParameter(architecture, "architecture");
        final class InstallTipDialogShowJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $architecture;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "halo_fun_install_tip_dialog_show");
                builder.put("architecture", $architecture);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public InstallTipDialogShowJson(String $architecture) {
                super(1);
                this.$architecture = $architecture;
            }
        }

        JSONObject object = JsonBuilder.build(new InstallTipDialogShowJson(architecture));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Click on a search rank, carrying the rank name and rankSequence, which is a String here
     * rather than an int.
     */
    @kotlin.jvm.JvmStatic
    public static final void logSearchRankClick(@NotNull String rankName, @NotNull String rankSequence) {
        Intrinsics.checkNotNullParameter(rankName, "rankName");
        Intrinsics.checkNotNullParameter(rankSequence, "rankSequence");
        final class SearchRankClickJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $rankName;
            public final String $rankSequence;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "search_click_rank");
                builder.put("rank_name", $rankName);
                builder.put("rank_sequence", $rankSequence);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public SearchRankClickJson(String $rankName, String $rankSequence) {
                super(1);
                this.$rankName = $rankName;
                this.$rankSequence = $rankSequence;
            }
        }

        JSONObject object = JsonBuilder.build(new SearchRankClickJson(rankName, rankSequence));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Game ad closed. It has the same six ad keys as logGameAdClick, without the game's id and
     * name.
     */
    @kotlin.jvm.JvmStatic
    public static final void logCloseGameAd(@NotNull String adSpaceId, @NotNull String name, @NotNull String position, @NotNull String type, @NotNull String gameAdSourceId, @NotNull String gameAdSourceName) {
        Intrinsics.checkNotNullParameter(adSpaceId, "adSpaceId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(gameAdSourceId, "gameAdSourceId");
        Intrinsics.checkNotNullParameter(gameAdSourceName, "gameAdSourceName");
        final class CloseGameAdJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $adSpaceId;
            public final String $name;
            public final String $position;
            public final String $type;
            public final String $gameAdSourceId;
            public final String $gameAdSourceName;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "close_game_ad");
                builder.put("ad_space_id", $adSpaceId);
                builder.put("name", $name);
                builder.put("position", $position);
                builder.put("type", $type);
                builder.put("game_ad_source_id", $gameAdSourceId);
                builder.put("game_ad_source_name", $gameAdSourceName);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public CloseGameAdJson(String $adSpaceId, String $name, String $position, String $type, String $gameAdSourceId, String $gameAdSourceName) {
                super(1);
                this.$adSpaceId = $adSpaceId;
                this.$name = $name;
                this.$position = $position;
                this.$type = $type;
                this.$gameAdSourceId = $gameAdSourceId;
                this.$gameAdSourceName = $gameAdSourceName;
            }
        }

        JSONObject object = JsonBuilder.build(new CloseGameAdJson(adSpaceId, name, position, type, gameAdSourceId, gameAdSourceName));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Hot-rank page left, carrying the interval as a long and the tab name.
     */
    @kotlin.jvm.JvmStatic
    public static final void logHotRankExit(long interval, @NotNull String tabName) {
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        final class HotRankExitJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final long $interval;
            public final String $tabName;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "game_list_hot_rank_exit");
                builder.put("interval", $interval);
                builder.put("tab_name", $tabName);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public HotRankExitJson(long $interval, String $tabName) {
                super(1);
                this.$interval = $interval;
                this.$tabName = $tabName;
            }
        }

        JSONObject object = JsonBuilder.build(new HotRankExitJson(interval, tabName));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Click on a search rank detail, carrying the term under "key", the rank type, name and String
     * sequence, and the link. Its event name, "search_click_rank_detail", differs from
     * logSearchRankDetailClick's "click_search_rank_detail", and it uses the default "event" key
     * name.
     */
    @kotlin.jvm.JvmStatic
    public static final void logSearchRankDetailEvent(@NotNull String key, @NotNull String rankType, @NotNull String rankName, @NotNull String rankSequence, @NotNull String linkId, @NotNull String linkType, @NotNull String linkTitle) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(rankType, "rankType");
        Intrinsics.checkNotNullParameter(rankName, "rankName");
        Intrinsics.checkNotNullParameter(rankSequence, "rankSequence");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkTitle, "linkTitle");
        final class SearchRankDetailEventJson extends Lambda implements kotlin.jvm.functions.Function1 {
            public final String $key;
            public final String $rankType;
            public final String $rankName;
            public final String $rankSequence;
            public final String $linkId;
            public final String $linkType;
            public final String $linkTitle;

            public final void invoke(@NotNull JsonObjectBuilder builder) {
                Intrinsics.checkNotNullParameter(builder, "$this$json");
                builder.put("event", "search_click_rank_detail");
                builder.put("key", $key);
                builder.put("rank_type", $rankType);
                builder.put("rank_name", $rankName);
                builder.put("rank_sequence", $rankSequence);
                builder.put("link_id", $linkId);
                builder.put("link_type", $linkType);
                builder.put("link_title", $linkTitle);
                kotlin.jvm.functions.Function1 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke(builder);
            }

            @Override
            public Object invoke(Object builder) {
                this.invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public SearchRankDetailEventJson(String $key, String $rankType, String $rankName, String $rankSequence, String $linkId, String $linkType, String $linkTitle) {
                super(1);
                this.$key = $key;
                this.$rankType = $rankType;
                this.$rankName = $rankName;
                this.$rankSequence = $rankSequence;
                this.$linkId = $linkId;
                this.$linkType = $linkType;
                this.$linkTitle = $linkTitle;
            }
        }

        JSONObject object = JsonBuilder.build(new SearchRankDetailEventJson(key, rankType, rankName, rankSequence, linkId, linkType, linkTitle));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Instance form of a caller-named event with one button value; EventWithButtonEvent decides
     * the keys. logEventWithButtonDefault fills buttonType with "" when it is omitted.
     */
    public final void logEventWithButton(@NotNull String event, @NotNull String buttonType) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        JSONObject object = JsonBuilder.build(new EventWithButtonEvent(event, buttonType));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    // Default-argument bridge: bit 2 falls back to the "event" key, bit 4 to false.
    public static void sendEventDefault$default(EventLogUtils utils, JSONObject json, String eventKeyName, boolean allowSample, int mask, Object marker) {
        // With mask 6, 6 & 2 = 2, so the key name becomes "event" whatever was passed. With mask
        // 4, 4 & 2 = 0, so the caller's name, such as "video_streaming", reaches sendEvent.
        if ((mask & 2) != 0) {
            eventKeyName = "event";
        }

        // Every mask used in this class includes 4, so on this route allowSample always ends up
        // false.
        if ((mask & 4) != 0) {
            allowSample = false;
        }

        // The method is static and takes the instance as a parameter, so callers pass INSTANCE or
        // this.
        utils.sendEvent(json, eventKeyName, allowSample);
    }

    /**
     * Manage event with no arguments, built from a stateless callback.
     */
    public final void logHaloFunManageEvent() {
        JSONObject object = JsonBuilder.build(HaloFunManageEvent.INSTANCE);
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * One checked button type, built into ButtonTypeEvent.
     */
    public final void logButtonTypeEvent(@NotNull String buttonType) {
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        JSONObject object = JsonBuilder.build(new ButtonTypeEvent(buttonType));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /** The archive upload prompt of a game was shown. */
    public final void logFenriRexUploadDialogShow(@NotNull String gameId, @NotNull String gameName) {
        // Two pairs, game id and name, sent through AnalyticsTracker with no null check.
        AnalyticsTracker.trackEvent("fenri_rex_upload_dialog_show", "game_id", gameId, "game_name", gameName);
    }

    /** A label of a recommend block was clicked: the page location, the block, the label, its position and its link. */
    public final void logRecommendLabelClick(@NotNull String location, @NotNull String subjectId, @NotNull String subjectName, @NotNull String labelId, @NotNull String labelText, int position, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText) {
        // Nine pairs through AnalyticsTracker. position is an int and the rest are strings passed
        // unchecked.
        AnalyticsTracker.trackEvent("recommend_label_click", "location", location, "subject_id", subjectId, "subject_name", subjectName, "label_id", labelId, "label_text", labelText, "position", position, "link_type", linkType, "link_id", linkId, "link_text", linkText);
    }

    /**
     * Stateless callback for the delete-save dialog shown.
     */
    public final void logCloudSaveDeleteDialogShow() {
        JSONObject object = JsonBuilder.build(CloudSaveDeleteDialogShowEvent.INSTANCE);
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /** The button tapped in the delete-save dialog. */
    public final void logCloudSaveDeleteDialogEvent(@NotNull String buttonType) {
        // Checked before CloudSaveDeleteClickEvent is made, so a null never reaches the event
        // class.
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        JSONObject object = JsonBuilder.build(new CloudSaveDeleteClickEvent(buttonType));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Comment entrance, passed to CommentEntranceEvent in signature order: entrance, comment id,
     * type.
     */
    public final void logCommentEntranceEvent(@NotNull String entrance, @NotNull String commentId, @NotNull String type) {
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        Intrinsics.checkNotNullParameter(type, "type");
        JSONObject object = JsonBuilder.build(new CommentEntranceEvent(entrance, commentId, type));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Cloud save download. The constructor gets archiveName, cloudSaveId, isVip, entrance, gameId,
     * gameName, an order different from this signature. isVip is a primitive and the only
     * unchecked value.
     */
    public final void logCloudSaveArchive(@NotNull String archiveName, @NotNull String entrance, @NotNull String gameId, @NotNull String gameName, @NotNull String cloudSaveId, boolean isVip) {
        Intrinsics.checkNotNullParameter(archiveName, "archiveName");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(cloudSaveId, "cloudSaveId");
        JSONObject object = JsonBuilder.build(new CloudSaveDownloadEvent(archiveName, cloudSaveId, isVip, entrance, gameId, gameName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Passes gameName before gameId to GameButtonEvent; swapping them would compile and put each
     * value under the other's key.
     */
    public final void logGameButtonEvent(@NotNull String gameId, @NotNull String gameName, @NotNull String button) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(button, "button");
        JSONObject object = JsonBuilder.build(new GameButtonEvent(gameName, gameId, button));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Caller-named game event through GameInfoEvent. It matches logGameEventWithName but is an
     * instance method.
     */
    public final void logGameEventWithEvent(@NotNull String event, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new GameInfoEvent(event, gameId, gameName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Accelerate click on a game detail page; gameName goes to the event class before gameId.
     */
    public final void logGameDetailAccelerateClick(@NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new GameDetailAccelerateClickEvent(gameName, gameId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Button pressed in the cloud save download dialog.
     */
    public final void logCloudSaveDownloadDialogClick(@NotNull String buttonType) {
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        JSONObject object = JsonBuilder.build(new CloudSaveDownloadDialogClickEvent(buttonType));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Version vote click; gameName comes first, then gameId and the button.
     */
    public final void logGameDetailVersionVoteClick(@NotNull String gameId, @NotNull String gameName, @NotNull String button) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(button, "button");
        JSONObject object = JsonBuilder.build(new GameDetailVersionVoteClickEvent(gameName, gameId, button));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Stateless callback for the download dialog shown.
     */
    public final void logCloudSaveDownloadDialogShow() {
        JSONObject object = JsonBuilder.build(CloudSaveDownloadDialogShowEvent.INSTANCE);
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * The payload is CloudSaveManagePageShowEvent, with gameId, gameName and entrance in that
     * order.
     */
    public final void logGameEntranceEvent(@NotNull String gameId, @NotNull String gameName, @NotNull String entrance) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        JSONObject object = JsonBuilder.build(new CloudSaveManagePageShowEvent(gameId, gameName, entrance));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Eight checked strings passed to GameDetailColumnClickEvent in signature order: game name and
     * id, button, column name and id, then link text, type and id.
     */
    public final void logColumnClickEvent(@NotNull String gameName, @NotNull String gameId, @NotNull String buttonType, @NotNull String columnName, @NotNull String columnId, @NotNull String linkText, @NotNull String linkType, @NotNull String linkId) {
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        Intrinsics.checkNotNullParameter(columnName, "columnName");
        Intrinsics.checkNotNullParameter(columnId, "columnId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        JSONObject object = JsonBuilder.build(new GameDetailColumnClickEvent(gameName, gameId, buttonType, columnName, columnId, linkText, linkType, linkId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Game download recommended from cloud save, carrying the game id and name.
     */
    public final void logCloudSaveRecommendGameDownload(@NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new CloudSaveRecommendGameDownload(gameId, gameName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Seven checked strings passed to GameCommentDetailClickEvent in signature order.
     * logGameCommentClick takes the same seven for GameCommentClickEvent.
     */
    public final void logCommentFilterEvent(@NotNull String location, @NotNull String tag, @NotNull String filter, @NotNull String button, @NotNull String gameName, @NotNull String gameId, @NotNull String commentId) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(filter, "filter");
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        JSONObject object = JsonBuilder.build(new GameCommentDetailClickEvent(location, tag, filter, button, gameName, gameId, commentId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * The payload is CloudSaveSearchKeyUpload, with the game id and name and the search key.
     */
    public final void logGameKeyEvent(@NotNull String gameId, @NotNull String gameName, @NotNull String key) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(key, "key");
        JSONObject object = JsonBuilder.build(new CloudSaveSearchKeyUpload(gameId, gameName, key));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * How long the game detail's comment tab stayed in view, in whole seconds, with the game's category
     * and id.
     */
    public final void logCommentTabStayTime(long stayTime, @NotNull String category, @NotNull String gameId) {
        // Three pairs through AnalyticsTracker. stayTime is a long, and neither string is checked.
        AnalyticsTracker.trackEvent("game_detail_comment_tab_stay_time", "stay_time", stayTime, "game_category", category, "game_id", gameId);
    }

    /**
     * Comment view time. interval is a long and is not checked; the three strings are.
     */
    public final void logCommentStayEvent(long interval, @NotNull String gameName, @NotNull String gameId, @NotNull String commentId) {
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        JSONObject object = JsonBuilder.build(new GameCommentDetailViewEvent(interval, gameName, gameId, commentId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * The constructor order differs from the signature: cloudSaveId, cloudSaveName, content,
     * buttonType, then gameId and gameName.
     */
    public final void logCloudSaveDialogEvent(@NotNull String buttonType, @NotNull String gameId, @NotNull String gameName, @NotNull String cloudSaveId, @NotNull String cloudSaveName, @NotNull String content) {
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(cloudSaveId, "cloudSaveId");
        Intrinsics.checkNotNullParameter(cloudSaveName, "cloudSaveName");
        Intrinsics.checkNotNullParameter(content, "content");
        JSONObject object = JsonBuilder.build(new CloudSaveShareDialogClick(cloudSaveId, cloudSaveName, content, buttonType, gameId, gameName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Same arguments and order as logCommentFilterEvent, but built into GameCommentClickEvent.
     */
    public final void logGameCommentClick(@NotNull String location, @NotNull String tag, @NotNull String filter, @NotNull String button, @NotNull String gameName, @NotNull String gameId, @NotNull String commentId) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(filter, "filter");
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        JSONObject object = JsonBuilder.build(new GameCommentClickEvent(location, tag, filter, button, gameName, gameId, commentId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Share result, passed as one checked string.
     */
    public final void logShareResult(@NotNull String shareResult) {
        Intrinsics.checkNotNullParameter(shareResult, "shareResult");
        JSONObject object = JsonBuilder.build(new CloudSaveShareDialogResult(shareResult));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Comment tab view time, carrying a long interval and the game name and id.
     */
    public final void logGameDetailCommentTabView(long interval, @NotNull String gameName, @NotNull String gameId) {
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        JSONObject object = JsonBuilder.build(new GameDetailCommentTabView(interval, gameName, gameId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Simulator list click, carrying the button text and the simulator type.
     */
    public final void logSimulatorTypeEvent(@NotNull String buttonText, @NotNull String simulatorType) {
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        Intrinsics.checkNotNullParameter(simulatorType, "simulatorType");
        JSONObject object = JsonBuilder.build(new SimulatorListClickEvent(buttonText, simulatorType));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Share dialog shown. cloudSaveId goes to the event class first, then the game id and name.
     */
    public final void logCloudSaveEvent(@NotNull String gameId, @NotNull String gameName, @NotNull String cloudSaveId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(cloudSaveId, "cloudSaveId");
        JSONObject object = JsonBuilder.build(new CloudSaveShareDialogShow(cloudSaveId, gameId, gameName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logIpInfoEvent(@NotNull String gameName, @NotNull String gameId, boolean isBind) {
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        // The region IP info is read at call time from RegionSettingHelper, so each event carries
        // whatever the helper holds at that moment. It is not null-checked here.
        IpInfo info = RegionSettingHelper.INSTANCE.getIpInfo();
        JSONObject object = JsonBuilder.build(new GameDetailEnter(gameName, gameId, isBind, info));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * The payload is CloudSaveTabPageShow, with the game id, name and tab name.
     */
    public final void logGameTabEvent(@NotNull String gameId, @NotNull String gameName, @NotNull String tabName) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        JSONObject object = JsonBuilder.build(new CloudSaveTabPageShow(gameId, gameName, tabName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Game detail exit, carrying the name and id, name first.
     */
    public final void logGameDetailExit(@NotNull String gameName, @NotNull String gameId) {
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        JSONObject object = JsonBuilder.build(new GameDetailExit(gameName, gameId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Click in the simulator uninstall prompt, carrying the button type.
     */
    public final void logSimulatorButtonEvent(@NotNull String buttonType) {
        Intrinsics.checkNotNullParameter(buttonType, "buttonText");
        JSONObject object = JsonBuilder.build(new SimulatorUninstallPopClickEvent(buttonType));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * A cloud save with its name and a VIP flag; isVip is the only unchecked argument.
     */
    public final void logCloudSaveNameEvent(@NotNull String gameId, @NotNull String gameName, @NotNull String cloudSaveId, @NotNull String cloudSaveName, boolean isVip) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(cloudSaveId, "cloudSaveId");
        Intrinsics.checkNotNullParameter(cloudSaveName, "cloudSaveName");
        JSONObject object = JsonBuilder.build(new CloudSaveNameEvent(gameId, gameName, cloudSaveId, cloudSaveName, isVip));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Simulator uninstall prompt shown, with the simulator type.
     */
    public final void logSimulatorUninstallPopShow(@NotNull String simulatorType) {
        Intrinsics.checkNotNullParameter(simulatorType, "simulatorType");
        JSONObject object = JsonBuilder.build(new SimulatorUninstallPopShowEvent(simulatorType));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Cloud save game event, carrying the game id and name.
     */
    public final void logCloudSaveGameEvent(@NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new CloudSaveGameEvent(gameId, gameName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Jump from a game detail page to the recommended game-list square; the name goes first.
     */
    public final void logGameListRecommendSquareJump(@NotNull String gameName, @NotNull String gameId) {
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        JSONObject object = JsonBuilder.build(new GameDetailGameListRecommendSquareJump(gameName, gameId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Cloud save button click, carrying the button type.
     */
    public final void logCloudSaveButtonClick(@NotNull String buttonType) {
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        JSONObject object = JsonBuilder.build(new CloudSaveButtonClickEvent(buttonType));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * An int count sent directly through sendEvent with "event" and false, the same result the
     * bridge would give.
     */
    public final void logHomePagePullRefresh(int intValue) {
        JSONObject object = JsonBuilder.build(new HomePagePullRefreshEvent(intValue));
        sendEvent(object, "event", false);
    }

    /**
     * Stateless callback for the cloud save hint.
     */
    public final void logCloudSaveHintEvent() {
        JSONObject object = JsonBuilder.build(CloudSaveHintEvent.INSTANCE);
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Stateless callback, sent directly through sendEvent.
     */
    public final void logSlideSection() {
        JSONObject object = JsonBuilder.build(SlideSectionEvent.INSTANCE);
        sendEvent(object, "event", false);
    }

    /**
     * Multi-button click, carrying the button, then the game name and id.
     */
    public final void logMultiButtonEvent(@NotNull String button, @NotNull String gameName, @NotNull String gameId) {
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        JSONObject object = JsonBuilder.build(new MultiButtonEvent(button, gameName, gameId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Splash ad load, carrying its id.
     */
    public final void logSplashAdLoad(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        JSONObject object = JsonBuilder.build(new SplashAdLoad(id));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Game event with category and downloadStatus, passed in signature order.
     */
    public final void logGameCategoryEvent(@NotNull String gameId, @NotNull String gameName, @NotNull String gameCategory, @NotNull String downloadStatus) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameCategory, "gameCategory");
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        JSONObject object = JsonBuilder.build(new GameCategoryEvent(gameId, gameName, gameCategory, downloadStatus));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * The payload is DiscoverPreferenceSettingsClick. logEntranceBlockEventDefault can blank
     * blockName.
     */
    public final void logEntranceBlockEvent(@NotNull String entrance, @NotNull String blockName) {
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        Intrinsics.checkNotNullParameter(blockName, "blockName");
        JSONObject object = JsonBuilder.build(new DiscoverPreferenceSettingsClick(entrance, blockName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * The payload is SplashAdShow, with the id and a long interval.
     */
    public final void logIdLongEvent(@NotNull String id, long interval) {
        Intrinsics.checkNotNullParameter(id, "id");
        JSONObject object = JsonBuilder.build(new SplashAdShow(id, interval));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Like logGameCategoryEvent, with a location inserted third.
     */
    public final void logLocationCategoryEvent(@NotNull String gameId, @NotNull String gameName, @NotNull String location, @NotNull String gameCategory, @NotNull String downloadStatus) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(gameCategory, "gameCategory");
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        JSONObject object = JsonBuilder.build(new LocationCategoryEvent(gameId, gameName, location, gameCategory, downloadStatus));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Dialog button click, sent directly through sendEvent.
     */
    public final void logDialogButtonClick(@NotNull String button) {
        Intrinsics.checkNotNullParameter(button, "button");
        JSONObject object = JsonBuilder.build(new DialogButtonClickEvent(button));
        sendEvent(object, "event", false);
    }

    /**
     * collectionId and collectionName swap places in the constructor call compared with this
     * signature, so keep both aligned when editing.
     */
    public final void logCollectionEvent(@NotNull String source, @NotNull String blockName, @NotNull String blockId, @NotNull String collectionName, @NotNull String collectionId, @NotNull String text, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(blockName, "blockName");
        Intrinsics.checkNotNullParameter(blockId, "blockId");
        Intrinsics.checkNotNullParameter(collectionName, "collectionName");
        Intrinsics.checkNotNullParameter(collectionId, "collectionId");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        JSONObject object = JsonBuilder.build(new CollectionEvent(source, blockName, blockId, collectionId, collectionName, text, linkType, linkId, linkText));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Preference page view: three strings, a type-tags array and a long stayTime, built into
     * DiscoverPreferenceGameView.
     */
    public final void logPreferenceEvent(@NotNull String frequency, @NotNull String prefer, @NotNull String tendency, @NotNull JSONArray typeTags, long stayTime) {
        Intrinsics.checkNotNullParameter(frequency, "frequency");
        Intrinsics.checkNotNullParameter(prefer, "prefer");
        Intrinsics.checkNotNullParameter(tendency, "tendency");
        Intrinsics.checkNotNullParameter(typeTags, "typeTags");
        JSONObject object = JsonBuilder.build(new DiscoverPreferenceGameView(frequency, prefer, tendency, typeTags, stayTime));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Same arguments as logEntranceBlockEvent, but built into BlockEntranceEvent.
     * logBlockEntranceEventDefault can blank blockName.
     */
    public final void logBlockEntranceEvent(@NotNull String entrance, @NotNull String blockName) {
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        Intrinsics.checkNotNullParameter(blockName, "blockName");
        JSONObject object = JsonBuilder.build(new BlockEntranceEvent(entrance, blockName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Preference selection. It takes the same four arguments as the confirm event but builds a
     * different event class.
     */
    public final void logPreferenceSelectEvent(@NotNull String frequency, @NotNull String prefer, @NotNull String tendency, @NotNull JSONArray typeTags) {
        Intrinsics.checkNotNullParameter(frequency, "frequency");
        Intrinsics.checkNotNullParameter(prefer, "prefer");
        Intrinsics.checkNotNullParameter(tendency, "tendency");
        Intrinsics.checkNotNullParameter(typeTags, "typeTags");
        JSONObject object = JsonBuilder.build(new PreferenceSelectEvent(frequency, prefer, tendency, typeTags));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Preference confirmation, with the same four checked arguments as the selection event.
     */
    public final void logPreferenceConfirmEvent(@NotNull String frequency, @NotNull String prefer, @NotNull String tendency, @NotNull JSONArray typeTags) {
        Intrinsics.checkNotNullParameter(frequency, "frequency");
        Intrinsics.checkNotNullParameter(prefer, "prefer");
        Intrinsics.checkNotNullParameter(tendency, "tendency");
        Intrinsics.checkNotNullParameter(typeTags, "typeTags");
        JSONObject object = JsonBuilder.build(new PreferenceConfirmEvent(frequency, prefer, tendency, typeTags));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * One int built into DiscoverCountEvent.
     */
    public final void logDiscoverCountEvent(int intValue) {
        JSONObject object = JsonBuilder.build(new DiscoverCountEvent(intValue));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Instance overload that shares its name with the static trackEvent versions. It builds
     * GameTitleEvent from the game id and name, the title, an int sequence, and link values that
     * are nullable and unchecked.
     */
    public final void logGameTitleEvent(@NotNull String gameId, @NotNull String gameName, @NotNull String title, int sequence, @Nullable String linkType, @Nullable String linkId, @Nullable String linkText) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(title, "title");
        JSONObject object = JsonBuilder.build(new GameTitleEvent(gameId, gameName, title, sequence, linkType, linkId, linkText));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Type tags with a long stay time.
     */
    public final void logTypeTagsLongEvent(@NotNull JSONArray typeTags, long stayTime) {
        Intrinsics.checkNotNullParameter(typeTags, "typeTags");
        JSONObject object = JsonBuilder.build(new TypeTagsLongEvent(typeTags, stayTime));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * A button with a bind flag and the game id and name, sent directly.
     */
    public final void logButtonBoolEvent(@NotNull String button, boolean isBind, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new ButtonBoolEvent(button, isBind, gameId, gameName));
        sendEvent(object, "event", false);
    }

    /**
     * One int built into DiscoverSequenceEvent, sent directly.
     */
    public final void logDiscoverSequenceEvent(int intValue) {
        JSONObject object = JsonBuilder.build(new DiscoverSequenceEvent(intValue));
        sendEvent(object, "event", false);
    }

    /**
     * Game-test tab event with a download-start flag, sent directly.
     */
    public final void logTabGameTestEvent(@NotNull String tabName, @NotNull String gameCategory, @NotNull String gameTestStartType, boolean isDownloadStart) {
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        Intrinsics.checkNotNullParameter(gameCategory, "gameCategory");
        Intrinsics.checkNotNullParameter(gameTestStartType, "gameTestStartType");
        JSONObject object = JsonBuilder.build(new TabGameTestEvent(tabName, gameCategory, gameTestStartType, isDownloadStart));
        sendEvent(object, "event", false);
    }

    /**
     * The type-tags array on its own.
     */
    public final void logTypeTagsEvent(@NotNull JSONArray typeTags) {
        Intrinsics.checkNotNullParameter(typeTags, "typeTags");
        JSONObject object = JsonBuilder.build(new TypeTagsEvent(typeTags));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Game id and name built into GameIdNameEvent, sent directly.
     */
    public final void logGameIdNameEvent(@NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new GameIdNameEvent(gameId, gameName));
        sendEvent(object, "event", false);
    }

    /**
     * Stateless callback for the discover page shown.
     */
    public final void logDiscoverShowEvent() {
        JSONObject object = JsonBuilder.build(DiscoverShowEvent.INSTANCE);
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Tab name built into TabEvent, sent directly.
     */
    public final void logTabEvent(@NotNull String tabName) {
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        JSONObject object = JsonBuilder.build(new TabEvent(tabName));
        sendEvent(object, "event", false);
    }

    /**
     * Type tags on submit.
     */
    public final void logTypeTagsSubmitEvent(@NotNull JSONArray typeTags) {
        Intrinsics.checkNotNullParameter(typeTags, "typeTags");
        JSONObject object = JsonBuilder.build(new TypeTagsSubmitEvent(typeTags));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Same argument shape as logButtonBoolEvent, built into GameButtonToggleEvent and sent
     * directly.
     */
    public final void logGameButtonToggleEvent(@NotNull String button, boolean isBind, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new GameButtonToggleEvent(button, isBind, gameId, gameName));
        sendEvent(object, "event", false);
    }

    /**
     * One int built into DiscoverPageEvent.
     */
    public final void logDiscoverPageEvent(int intValue) {
        JSONObject object = JsonBuilder.build(new DiscoverPageEvent(intValue));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Game-test tab action, sent directly.
     */
    public final void logTabActionTestEvent(@NotNull String tabName, @NotNull String action, @NotNull String gameTestStartType) {
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(gameTestStartType, "gameTestStartType");
        JSONObject object = JsonBuilder.build(new TabActionTestEvent(tabName, action, gameTestStartType));
        sendEvent(object, "event", false);
    }

    /**
     * Game id, name and button type built into GameButtonTypeEvent. logGameButtonTypeClick takes
     * the same three for GameButtonTypeClickEvent.
     */
    public final void logGameButtonTypeEvent(@NotNull String gameId, @NotNull String gameName, @NotNull String buttonType) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        JSONObject object = JsonBuilder.build(new GameButtonTypeEvent(gameId, gameName, buttonType));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Trigger with game id and name, sent directly.
     */
    public final void logTriggerEvent(@NotNull String trigger, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new TriggerEvent(trigger, gameId, gameName));
        sendEvent(object, "event", false);
    }

    /**
     * Seven checked strings built into ActivityGameListCreateEvent, sent directly.
     */
    public final void logGameActivityEvent(@NotNull String entrance, @NotNull String gameId, @NotNull String gameName, @NotNull String gameCollectId, @NotNull String gameCollectTitle, @NotNull String activityId, @NotNull String activityName) {
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameCollectId, "gameCollectId");
        Intrinsics.checkNotNullParameter(gameCollectTitle, "gameCollectTitle");
        Intrinsics.checkNotNullParameter(activityId, "activityId");
        Intrinsics.checkNotNullParameter(activityName, "activityName");
        JSONObject object = JsonBuilder.build(new ActivityGameListCreateEvent(entrance, gameId, gameName, gameCollectId, gameCollectTitle, activityId, activityName));
        sendEvent(object, "event", false);
    }

    /**
     * Stateless callback for discover entered.
     */
    public final void logDiscoverEnterEvent() {
        JSONObject object = JsonBuilder.build(DiscoverEnterEvent.INSTANCE);
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Game-test tab times. duration and downloadDuration are adjacent longs, so swapping them
     * compiles silently.
     */
    public final void logTabTimeTestEvent(@NotNull String tabName, long duration, long downloadDuration, @NotNull String gameTestStartType) {
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        Intrinsics.checkNotNullParameter(gameTestStartType, "gameTestStartType");
        JSONObject object = JsonBuilder.build(new TabTimeTestEvent(tabName, duration, downloadDuration, gameTestStartType));
        sendEvent(object, "event", false);
    }

    /**
     * Game selection, carrying the game id and name.
     */
    public final void logGameSelectEvent(@NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new GameSelectEvent(gameId, gameName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Returns the same instance as getEventBuilder, so builders that use it add the same common
     * fields as the events here.
     */
    public final kotlin.jvm.functions.Function1<JsonObjectBuilder, Unit> getEventBuilderForChildren() {
        return getEventBuilder();
    }

    /**
     * Entrance and activity id.
     */
    public final void logEntranceActivityEvent(@NotNull String entrance, @NotNull String activityId) {
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        Intrinsics.checkNotNullParameter(activityId, "activityId");
        JSONObject object = JsonBuilder.build(new EntranceActivityEvent(entrance, activityId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Not-interested action on discover, carrying the game id and name.
     */
    public final void logDiscoverNotInterest(@NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new DiscoverNotInterestEvent(gameId, gameName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Sent directly through sendEvent. logBlockLocationEventDefault supplies zeros and empty
     * strings for omitted values.
     */
    public final void logBlockLocationEvent(@NotNull String location, @NotNull String blockId, @NotNull String blockName, long startTime, @NotNull String type, long totalAdLoadTime, int adBlockCount) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(blockId, "blockId");
        Intrinsics.checkNotNullParameter(blockName, "blockName");
        Intrinsics.checkNotNullParameter(type, "type");
        JSONObject object = JsonBuilder.build(new BlockLocationEvent(location, blockId, blockName, startTime, type, totalAdLoadTime, adBlockCount));
        sendEvent(object, "event", false);
    }

    /**
     * An int count and an activity id.
     */
    public final void logActivityIntEvent(int count, @NotNull String activityId) {
        Intrinsics.checkNotNullParameter(activityId, "activityId");
        JSONObject object = JsonBuilder.build(new ActivityIntEvent(count, activityId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * One int built into DiscoverPageQuitEvent.
     */
    public final void logDiscoverPageQuit(int intValue) {
        JSONObject object = JsonBuilder.build(new DiscoverPageQuitEvent(intValue));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Ad request with thirteen values: eleven checked strings plus the ints count and position,
     * built into AdRequestEvent in signature order.
     */
    public final void logPageExposureEvent(@NotNull String pageLevel, @NotNull String currentPageCode, @NotNull String currentPageId, @NotNull String gameName, @NotNull String gameId, @NotNull String moduleType, @NotNull String moduleStyle, @NotNull String moduleName, @NotNull String moduleId, @NotNull String searchContent, int count, int position, @NotNull String adGroupId) {
        Intrinsics.checkNotNullParameter(pageLevel, "pageLevel");
        Intrinsics.checkNotNullParameter(currentPageCode, "currentPageCode");
        Intrinsics.checkNotNullParameter(currentPageId, "currentPageId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(moduleType, "moduleType");
        Intrinsics.checkNotNullParameter(moduleStyle, "moduleStyle");
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        Intrinsics.checkNotNullParameter(moduleId, "moduleId");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(adGroupId, "adGroupId");
        JSONObject object = JsonBuilder.build(new AdRequestEvent(pageLevel, currentPageCode, currentPageId, gameName, gameId, moduleType, moduleStyle, moduleName, moduleId, searchContent, count, position, adGroupId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Block link built into BlockLinkEvent in signature order. logLinkEventDefault can blank
     * blockName.
     */
    public final void logLinkEvent(int sequence, @NotNull String linkText, @NotNull String linkType, @NotNull String linkId, @NotNull String entrance, @NotNull String blockName) {
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        Intrinsics.checkNotNullParameter(blockName, "blockName");
        JSONObject object = JsonBuilder.build(new BlockLinkEvent(sequence, linkText, linkType, linkId, entrance, blockName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Sent directly. logTextBlockEventDefault supplies "" for omitted values.
     */
    public final void logTextBlockEvent(@NotNull String text, @NotNull String location, @NotNull String blockId, @NotNull String blockName, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(blockId, "blockId");
        Intrinsics.checkNotNullParameter(blockName, "blockName");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        JSONObject object = JsonBuilder.build(new TextBlockEvent(text, location, blockId, blockName, linkType, linkId, linkText));
        sendEvent(object, "event", false);
    }

    /**
     * The payload is RecommendWallCommentPublish, with the entrance.
     */
    public final void logEntranceEvent(@NotNull String entrance) {
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        JSONObject object = JsonBuilder.build(new RecommendWallCommentPublish(entrance));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Content with the game id and name.
     */
    public final void logGameContentEvent(@NotNull String content, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new GameContentEvent(content, gameId, gameName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Stateless callback for the paste click.
     */
    public final void logRecommendWallPasteClick() {
        JSONObject object = JsonBuilder.build(RecommendWallPasteClick.INSTANCE);
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * One int built into DiscoverPageTopVisibleEvent.
     */
    public final void logDiscoverPageTopVisible(int intValue) {
        JSONObject object = JsonBuilder.build(new DiscoverPageTopVisibleEvent(intValue));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * The payload is GameTestTagClickEvent, sent directly; sequence is the only unchecked value.
     */
    public final void logTagBlockEvent(@NotNull String location, @NotNull String blockId, @NotNull String blockName, @NotNull String tagId, @NotNull String text, int sequence, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText) {
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(blockId, "blockId");
        Intrinsics.checkNotNullParameter(blockName, "blockName");
        Intrinsics.checkNotNullParameter(tagId, "tagId");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        JSONObject object = JsonBuilder.build(new GameTestTagClickEvent(location, blockId, blockName, tagId, text, sequence, linkType, linkId, linkText));
        sendEvent(object, "event", false);
    }

    /**
     * Stateless callback for the discover page visible.
     */
    public final void logDiscoverPageVisible() {
        JSONObject object = JsonBuilder.build(DiscoverPageVisibleEvent.INSTANCE);
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Bypass branch: eight checked strings and three ints (count, sequence, priority), passed in
     * signature order.
     */
    public final void logBypassBranchEvent(@NotNull String source, @NotNull String bypassName, @NotNull String bypassId, @NotNull String branchId, @NotNull String branchName, int count, int sequence, @NotNull String linkType, @NotNull String linkId, @NotNull String linkText, int priority) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(bypassName, "bypassName");
        Intrinsics.checkNotNullParameter(bypassId, "bypassId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(branchName, "branchName");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkText, "linkText");
        JSONObject object = JsonBuilder.build(new BypassBranchEvent(source, bypassName, bypassId, branchId, branchName, count, sequence, linkType, linkId, linkText, priority));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * The payload is GameTestTimelineClickEvent, with a long time and an int adCount; sent
     * directly.
     */
    public final void logActionTypeEvent(@NotNull String action, @NotNull String type, long time, int adCount) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(type, "type");
        JSONObject object = JsonBuilder.build(new GameTestTimelineClickEvent(action, type, time, adCount));
        sendEvent(object, "event", false);
    }

    /**
     * Button built into ClickButtonEvent, sent directly.
     */
    public final void logClickButtonEvent(@NotNull String button) {
        Intrinsics.checkNotNullParameter(button, "button");
        JSONObject object = JsonBuilder.build(new ClickButtonEvent(button));
        sendEvent(object, "event", false);
    }

    /**
     * The payload is FailBypass, with the source, bypass name and id, and the reason.
     */
    public final void logBypassDefeatEvent(@NotNull String source, @NotNull String bypassName, @NotNull String bypassId, @NotNull String defeatedReason) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(bypassName, "bypassName");
        Intrinsics.checkNotNullParameter(bypassId, "bypassId");
        Intrinsics.checkNotNullParameter(defeatedReason, "defeatedReason");
        JSONObject object = JsonBuilder.build(new FailBypass(source, bypassName, bypassId, defeatedReason));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Stateless callback, sent directly.
     */
    public final void logClickEvent() {
        JSONObject object = JsonBuilder.build(ClickEvent.INSTANCE);
        sendEvent(object, "event", false);
    }

    /**
     * Game id, name and button type built into GoogleServicesHintPopClick, sent directly.
     */
    public final void logGoogleServicesHintPopClick(@NotNull String gameId, @NotNull String gameName, @NotNull String buttonType) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        JSONObject object = JsonBuilder.build(new GoogleServicesHintPopClick(gameId, gameName, buttonType));
        sendEvent(object, "event", false);
    }

    /**
     * Bbs id, entrance and url built into BbsUrlEvent, sent directly.
     */
    public final void logBbsUrlEvent(@NotNull String bbsId, @NotNull String entrance, @NotNull String url) {
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        Intrinsics.checkNotNullParameter(url, "url");
        JSONObject object = JsonBuilder.build(new BbsUrlEvent(bbsId, entrance, url));
        sendEvent(object, "event", false);
    }

    /**
     * Game id and name built into GoogleServicesHintPopShow, sent directly.
     */
    public final void logGoogleServicesHintPopShow(@NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new GoogleServicesHintPopShow(gameId, gameName));
        sendEvent(object, "event", false);
    }

    /**
     * Game id and name plus an int duration built into GoogleServicesInstallFail, sent directly.
     */
    public final void logGoogleServicesInstallFail(@NotNull String gameId, @NotNull String gameName, int duration) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new GoogleServicesInstallFail(gameId, gameName, duration));
        sendEvent(object, "event", false);
    }

    /**
     * Content type and id, an int sequence, and the bbs id, built into ContentTypeEvent.
     */
    public final void logContentTypeEvent(@NotNull String contentType, @NotNull String contentId, int sequence, @NotNull String bbsId) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        JSONObject object = JsonBuilder.build(new ContentTypeEvent(contentType, contentId, sequence, bbsId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * The success counterpart of logGoogleServicesInstallFail, with the same three arguments, sent
     * directly.
     */
    public final void logGoogleServicesInstallSuccess(@NotNull String gameId, @NotNull String gameName, int duration) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new GoogleServicesInstallSuccess(gameId, gameName, duration));
        sendEvent(object, "event", false);
    }

    /**
     * The payload is PublishPhoneVerifyDialogClickEvent, with the entrance and the text.
     */
    public final void logEntranceTextEvent(@NotNull String entrance, @NotNull String text) {
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        Intrinsics.checkNotNullParameter(text, "text");
        JSONObject object = JsonBuilder.build(new PublishPhoneVerifyDialogClickEvent(entrance, text));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Game id and name built into GoogleServicesGameEvent, sent directly.
     */
    public final void logGoogleServicesGameEvent(@NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new GoogleServicesGameEvent(gameId, gameName));
        sendEvent(object, "event", false);
    }

    /**
     * Phone verify dialog shown, with the entrance.
     */
    public final void logPublishPhoneVerifyDialogShow(@NotNull String entrance) {
        Intrinsics.checkNotNullParameter(entrance, "entrance");
        JSONObject object = JsonBuilder.build(new PublishPhoneVerifyDialogShowEvent(entrance));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Content type and id plus the referenced user id, built into ContentRefEvent.
     */
    public final void logContentRefEvent(@NotNull String contentType, @NotNull String contentId, @NotNull String refUserId) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(refUserId, "refUserId");
        JSONObject object = JsonBuilder.build(new ContentRefEvent(contentType, contentId, refUserId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Stateless callback for the verify success.
     */
    public final void logPublishPhoneNumberVerifyDialogSuccess() {
        JSONObject object = JsonBuilder.build(PublishPhoneNumberVerifyDialogSuccess.INSTANCE);
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Stateless callback, sent directly.
     */
    public final void logClickSearchEvent() {
        JSONObject object = JsonBuilder.build(ClickSearchEvent.INSTANCE);
        sendEvent(object, "event", false);
    }

    /**
     * Tab name built into TabClickEvent.
     */
    public final void logTabClickEvent(@NotNull String tabName) {
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        JSONObject object = JsonBuilder.build(new TabClickEvent(tabName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * A long sequence and a source built into SourceEvent.
     */
    public final void logSourceEvent(long sequence, @NotNull String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        JSONObject object = JsonBuilder.build(new SourceEvent(sequence, source));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * The payload is RightSideCardClick, with the slide object, an int sequence and the location;
     * sent directly.
     */
    public final void logHomeSubSlideEvent(@NotNull HomeSubSlide homeSubSlide, int sequence, @NotNull String location) {
        Intrinsics.checkNotNullParameter(homeSubSlide, "homeSubSlide");
        Intrinsics.checkNotNullParameter(location, "location");
        JSONObject object = JsonBuilder.build(new RightSideCardClick(homeSubSlide, sequence, location));
        sendEvent(object, "event", false);
    }

    /**
     * A long sequence, id and title built into IdTitleEvent.
     */
    public final void logIdTitleEvent(long sequence, @NotNull String id, @NotNull String title) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        JSONObject object = JsonBuilder.build(new IdTitleEvent(sequence, id, title));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Section id, bbs id and an int sequence built into SectionEvent, sent directly.
     */
    public final void logSectionEvent(@NotNull String sectionId, @NotNull String bbsId, int sequence) {
        Intrinsics.checkNotNullParameter(sectionId, "sectionId");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        JSONObject object = JsonBuilder.build(new SectionEvent(sectionId, bbsId, sequence));
        sendEvent(object, "event", false);
    }

    /**
     * Like logContentRefEvent, with the tab name added fourth.
     */
    public final void logRefTabEvent(@NotNull String contentType, @NotNull String contentId, @NotNull String refUserId, @NotNull String tabName) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(refUserId, "refUserId");
        Intrinsics.checkNotNullParameter(tabName, "tabName");
        JSONObject object = JsonBuilder.build(new RefTabEvent(contentType, contentId, refUserId, tabName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Same arguments as logGameButtonTypeEvent, but built into GameButtonTypeClickEvent.
     */
    public final void logGameButtonTypeClick(@NotNull String gameId, @NotNull String gameName, @NotNull String buttonType) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(buttonType, "buttonType");
        JSONObject object = JsonBuilder.build(new GameButtonTypeClickEvent(gameId, gameName, buttonType));
        sendEventDefault$default(this, object, null, false, 6, null);
    }
}
