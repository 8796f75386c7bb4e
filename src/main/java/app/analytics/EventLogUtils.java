package app.analytics;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.entity.HomeSubSlide;
import com.gh.gamecenter.feature.entity.IpInfo;

import json.JsonBuilder;
import json.JsonObjectBuilder;

import app.dalrerex.DalrerexUploader;

import org.json.JSONArray;
import org.json.JSONObject;

import annotations3.l_2;
import annotations3.m_2;

import za0.m2_2;

import zb0.l0_2;
import zb0.n0_2;
import zb0.r1_2;

/**
 * Builds flat JSON analytics events and hands them to DalrerexUploader. Every static log method
 * follows the same steps. It checks its reference arguments. It builds a local JsonObjectBuilder
 * callback that writes the "event" name and the event's own keys, then applies the shared default
 * builder last. It submits the result through sendEventDefault$default with mask 6, which always
 * means key name "event" and no sampling. The JSON key strings written here are what the receiving
 * side reads. Renaming a Java parameter is harmless; changing a key string changes the event.
 */
@r1_2("SMAP\nNewFlatLogUtils.kt\nKotlin\n*S Kotlin\n*F\n+ 1 NewFlatLogUtils.kt\ncom/gh/common/util/NewFlatLogUtils\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,2849:1\n1#2:2850\n*E\n")
public final class EventLogUtils {
    /**
     * Same value that every default-path send uses as its key name.
     */
    @l_2
    public static final String BBS_EVENT_KEY = "event";
    @l_2
    public static final String ENTRANCE_KEY = "entrance";
    @l_2
    public static final String GAME_ID_KEY = "game_id";
    @l_2
    public static final String GAME_NAME_KEY = "game_name";
    @l_2
    public static final String TEXT_KEY = "text";
    @l_2
    public static final String BUTTON_TYPE_KEY = "button_type";
    @l_2
    public static final String BBS_ID_KEY = "bbs_id";
    @l_2
    public static final String GAME_CATEGORY_KEY = "game_category";
    /**
     * Same string logGameDetailJumpClick writes its downloadStatus under.
     */
    @l_2
    public static final String DOWNLOAD_STATE_KEY = "download_state";
    @l_2
    public static final String LOCATION_KEY = "location";
    @l_2
    public static final String HALO_FUN_LOGIN_SHOW_EVENT = "halo_fun_login_from_ghzs_show";
    @l_2
    public static final String HALO_FUN_LOGIN_CLICK_EVENT = "halo_fun_login_from_ghzs_click";
    @l_2
    public static final String HALO_FUN_INSTALLED_LAUNCH_SHOW_EVENT = "halo_fun_installed_launch_dialog_show";
    @l_2
    public static final String HALO_FUN_INSTALLED_LAUNCH_CLICK_EVENT = "halo_fun_installed_launch_dialog_click";
    /**
     * Shared instance. The static log methods submit through it, while the instance methods
     * further down submit through this.
     */
    @l_2
    public static final EventLogUtils INSTANCE = new EventLogUtils();

    /**
     * collectionId and collectionName go out under "game_list_collection_id" and
     * "game_list_collection_name". logGameHotRankTabView and logHotRankClick write the same pair,
     * so a rename in one should be made in all three.
     */
    @xb0.n_2
    public static final void logGameHotRankTabClick(@l_2 String tabName, @l_2 String collectionId, @l_2 String collectionName) {
        l0_2.p(tabName, "tabName");
        l0_2.p(collectionId, "collectionId");
        l0_2.p(collectionName, "collectionName");
        // Captures the arguments as final fields so JsonBuilder.build can run invoke later and get
        // back the finished JSONObject.
        final class GameHotRankTabClickJson extends n0_2 implements yb0.l_2 {
            public final String $tabName;
            public final String $collectionId;
            public final String $collectionName;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "game_hot_rank_tab_click");
                $this$json.put("tab_name", $tabName);
                $this$json.put("game_list_collection_id", $collectionId);
                $this$json.put("game_list_collection_name", $collectionName);
                // The shared default builder is applied only after the event's own keys are in
                // place. Every builder in this file keeps that order, so whatever it writes lands
                // on an object that already carries the event name.
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            /**
             * Untyped entry point. It casts its argument, so anything other than a
             * JsonObjectBuilder fails with ClassCastException before a single key is written.
             */
            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
            }

            /**
             * The enclosing method passes values positionally. Reordering these parameters without
             * the call site would put values under the wrong keys.
             */
            public GameHotRankTabClickJson(String $tabName, String $collectionId, String $collectionName) {
                super(1);
                this.$tabName = $tabName;
                this.$collectionId = $collectionId;
                this.$collectionName = $collectionName;
            }
        }

        JSONObject object = JsonBuilder.build(new GameHotRankTabClickJson(tabName, collectionId, collectionName));
        // Mask 6 is bits 2 and 4 together (2 | 4). The null key name and false flag passed here
        // are therefore replaced by "event" and false before sendEvent runs.
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * sequence is a primitive int, so it skips the checks the strings get and goes out as a
     * number. searchType is written under "search_type" and key under "key".
     */
    @xb0.n_2
    public static final void logSearchContentClick(@l_2 String location, @l_2 String bbsId, @l_2 String searchType, @l_2 String key, @l_2 String contentId, @l_2 String type, @l_2 String title, int sequence, @l_2 String button) {
        l0_2.p(location, "location");
        l0_2.p(bbsId, "bbsId");
        l0_2.p(searchType, "searchType");
        l0_2.p(key, "key");
        l0_2.p(contentId, "contentId");
        l0_2.p(type, "type");
        l0_2.p(title, "title");
        l0_2.p(button, "button");
        final class SearchContentClickJson extends n0_2 implements yb0.l_2 {
            public final String $location;
            public final String $bbsId;
            public final String $searchType;
            public final String $key;
            public final String $contentId;
            public final String $type;
            public final String $title;
            public final int $sequence;
            public final String $button;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "search_content_click");
                $this$json.put("location", $location);
                $this$json.put("bbs_id", $bbsId);
                $this$json.put("search_type", $searchType);
                $this$json.put("key", $key);
                $this$json.put("content_id", $contentId);
                $this$json.put("type", $type);
                $this$json.put("title", $title);
                $this$json.put("sequence", $sequence);
                $this$json.put("button", $button);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

        JSONObject object = JsonBuilder.build(new SearchContentClickJson(location, bbsId, searchType, key, contentId, type, title, sequence, button));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    /**
     * Default-argument bridge for logEventWithButton. Only bit 2, the second argument buttonType,
     * is read: when set, "" is sent instead. event is always passed through and marker is never
     * read. Example: mask 2 with buttonType "ok" sends "".
     */
    public static void logEventWithButtonDefault(EventLogUtils utils, String event, String buttonType, int mask, Object marker) {
        utils.logEventWithButton(event, (mask & 2) != 0 ? "" : buttonType);
    }

    /**
     * interval is an int here, while logHotRankExit takes a long; both write it under "interval".
     */
    @xb0.n_2
    public static final void logGameHotRankTabView(int interval, @l_2 String tabName, @l_2 String collectionId, @l_2 String collectionName) {
        l0_2.p(tabName, "tabName");
        l0_2.p(collectionId, "collectionId");
        l0_2.p(collectionName, "collectionName");
        final class GameHotRankTabViewJson extends n0_2 implements yb0.l_2 {
            public final int $interval;
            public final String $tabName;
            public final String $collectionId;
            public final String $collectionName;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "game_hot_rank_tab_view");
                $this$json.put("interval", $interval);
                $this$json.put("tab_name", $tabName);
                $this$json.put("game_list_collection_id", $collectionId);
                $this$json.put("game_list_collection_name", $collectionName);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * gamesArray is handed to put as a JSONArray object under "games_array", not as text.
     */
    @xb0.n_2
    public static final void logDeleteGameDialogClick(@l_2 String buttonType, @l_2 JSONArray gamesArray) {
        l0_2.p(buttonType, "buttonType");
        l0_2.p(gamesArray, "gamesArray");
        final class DeleteGameDialogClickJson extends n0_2 implements yb0.l_2 {
            public final String $buttonType;
            public final JSONArray $gamesArray;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_fun_manage_game_delete_dialog_click");
                $this$json.put("button_type", $buttonType);
                $this$json.put("games_array", $gamesArray);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * searchKey is written under "key", matching logSearchContentClick. The list-view, return and
     * tab events use "search_key" instead.
     */
    @xb0.n_2
    public static final void logSearchContentExposure(@l_2 String location, @l_2 String bbsId, @l_2 String searchType, @l_2 String searchKey, @l_2 String contentId, @l_2 String type, @l_2 String title, int sequence) {
        l0_2.p(location, "location");
        l0_2.p(bbsId, "bbsId");
        l0_2.p(searchType, "searchType");
        l0_2.p(searchKey, "searchKey");
        l0_2.p(contentId, "contentId");
        l0_2.p(type, "type");
        l0_2.p(title, "title");
        final class SearchContentExposureJson extends n0_2 implements yb0.l_2 {
            public final String $location;
            public final String $bbsId;
            public final String $searchType;
            public final String $searchKey;
            public final String $contentId;
            public final String $type;
            public final String $title;
            public final int $sequence;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "search_content_exposure");
                $this$json.put("location", $location);
                $this$json.put("bbs_id", $bbsId);
                $this$json.put("search_type", $searchType);
                $this$json.put("key", $searchKey);
                $this$json.put("content_id", $contentId);
                $this$json.put("type", $type);
                $this$json.put("title", $title);
                $this$json.put("sequence", $sequence);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * countNum goes out under "count_num", the same key the home push events use for their count.
     */
    @xb0.n_2
    public static final void logSquareFlush(@l_2 String action, int countNum) {
        l0_2.p(action, "action");
        final class SquareFlushJson extends n0_2 implements yb0.l_2 {
            public final String $action;
            public final int $countNum;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "game_list_square_flush");
                $this$json.put("action", $action);
                $this$json.put("count_num", $countNum);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * isOn is a primitive boolean, so there is nothing to check; it is written under "is_on".
     */
    @xb0.n_2
    public static final void logRecentGameSwitch(boolean isOn) {
        final class RecentGameSwitchJson extends n0_2 implements yb0.l_2 {
            public final boolean $isOn;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_fun_manage_recent_game_switch");
                $this$json.put("is_on", $isOn);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
            }

            public RecentGameSwitchJson(boolean $isOn) {
                super(1);
                this.$isOn = $isOn;
            }
        }

        JSONObject object = JsonBuilder.build(new RecentGameSwitchJson(isOn));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    @xb0.n_2
    public static final void logSearchHotTagClick(@l_2 String tag, @l_2 String linkType, @l_2 String linkId, @l_2 String linkText) {
        l0_2.p(tag, "tag");
        l0_2.p(linkType, "linkType");
        l0_2.p(linkId, "linkId");
        l0_2.p(linkText, "linkText");
        final class SearchHotTagClickJson extends n0_2 implements yb0.l_2 {
            public final String $tag;
            public final String $linkType;
            public final String $linkId;
            public final String $linkText;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "search_click_hot_tag");
                $this$json.put("tag", $tag);
                $this$json.put("link_type", $linkType);
                $this$json.put("link_id", $linkId);
                $this$json.put("link_text", $linkText);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

    @xb0.n_2
    public static final void logManageShow(@l_2 String entrance) {
        l0_2.p(entrance, "entrance");
        final class ManageShowJson extends n0_2 implements yb0.l_2 {
            public final String $entrance;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_fun_manage_show");
                $this$json.put("entrance", $entrance);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * searchKey is written under "key", not "search_key".
     */
    @xb0.n_2
    public static final void logSearchUser(@l_2 String searchType, @l_2 String searchKey, @l_2 String location) {
        l0_2.p(searchType, "searchType");
        l0_2.p(searchKey, "searchKey");
        l0_2.p(location, "location");
        final class SearchUserJson extends n0_2 implements yb0.l_2 {
            public final String $searchType;
            public final String $searchKey;
            public final String $location;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "search_user");
                $this$json.put("search_type", $searchType);
                $this$json.put("key", $searchKey);
                $this$json.put("location", $location);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

    @xb0.n_2
    public static final void logShutcupIconDialogClick(@l_2 String gameId, @l_2 String gameName, @l_2 String buttonType) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        l0_2.p(buttonType, "buttonType");
        final class ShutcupIconDialogClickJson extends n0_2 implements yb0.l_2 {
            public final String $gameId;
            public final String $gameName;
            public final String $buttonType;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_fun_shutcup_icon_dialog_click");
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                $this$json.put("button_type", $buttonType);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * userId goes under "user_id" and searchKey under "key". sequence is an int and is not
     * checked.
     */
    @xb0.n_2
    public static final void logSearchUserClick(@l_2 String searchType, @l_2 String searchKey, @l_2 String userId, @l_2 String name, int sequence, @l_2 String location) {
        l0_2.p(searchType, "searchType");
        l0_2.p(searchKey, "searchKey");
        l0_2.p(userId, "userId");
        l0_2.p(name, "name");
        l0_2.p(location, "location");
        final class SearchUserClickJson extends n0_2 implements yb0.l_2 {
            public final String $searchType;
            public final String $searchKey;
            public final String $userId;
            public final String $name;
            public final int $sequence;
            public final String $location;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "search_user_click");
                $this$json.put("search_type", $searchType);
                $this$json.put("key", $searchKey);
                $this$json.put("user_id", $userId);
                $this$json.put("name", $name);
                $this$json.put("sequence", $sequence);
                $this$json.put("location", $location);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

    @xb0.n_2
    public static final void logShutcupIconDialogShow(@l_2 String gameId, @l_2 String gameName) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        final class ShutcupIconDialogShowJson extends n0_2 implements yb0.l_2 {
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_fun_shutcup_icon_dialog_show");
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

    @xb0.n_2
    public static final void logSearchingContent(@l_2 String location, @l_2 String bbsId, @l_2 String searchType, @l_2 String key) {
        l0_2.p(location, "location");
        l0_2.p(bbsId, "bbsId");
        l0_2.p(searchType, "searchType");
        l0_2.p(key, "key");
        final class SearchingContentJson extends n0_2 implements yb0.l_2 {
            public final String $location;
            public final String $bbsId;
            public final String $searchType;
            public final String $key;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "searching_content");
                $this$json.put("location", $location);
                $this$json.put("bbs_id", $bbsId);
                $this$json.put("search_type", $searchType);
                $this$json.put("key", $key);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * architecture is written under "architecture" here, while logUpdateDialogShow writes its
     * value under "game_architecture".
     */
    @xb0.n_2
    public static final void logUpdateDialogClick(@l_2 String dialogType, @l_2 String buttonType, @l_2 String architecture, @l_2 String targetVaVersion) {
        l0_2.p(dialogType, "dialogType");
        l0_2.p(buttonType, "buttonType");
        l0_2.p(architecture, "architecture");
        l0_2.p(targetVaVersion, "targetVaVersion");
        final class UpdateDialogClickJson extends n0_2 implements yb0.l_2 {
            public final String $dialogType;
            public final String $buttonType;
            public final String $architecture;
            public final String $targetVaVersion;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_fun_update_dialog_click");
                $this$json.put("dialog_type", $dialogType);
                $this$json.put("button_type", $buttonType);
                $this$json.put("architecture", $architecture);
                $this$json.put("target_va_version", $targetVaVersion);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * buttonText is written under "button_type", not "button_text". logSimulatorDeleteGamePopClick
     * and logSimulatorUpdatePopClick do the same.
     */
    @xb0.n_2
    public static final void logSimulatorGameCardClick(@l_2 String buttonText) {
        l0_2.p(buttonText, "buttonText");
        final class SimulatorGameCardClickJson extends n0_2 implements yb0.l_2 {
            public final String $buttonText;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "simulator_game_card_click");
                $this$json.put("button_type", $buttonText);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
            }

            public SimulatorGameCardClickJson(String $buttonText) {
                super(1);
                this.$buttonText = $buttonText;
            }
        }

        JSONObject object = JsonBuilder.build(new SimulatorGameCardClickJson(buttonText));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    @xb0.n_2
    public static final void logColumnOrderingView(@l_2 String title, @l_2 String gameName, @l_2 String gameId) {
        l0_2.p(title, "title");
        l0_2.p(gameName, "gameName");
        l0_2.p(gameId, "gameId");
        final class ColumnOrderingViewJson extends n0_2 implements yb0.l_2 {
            public final String $title;
            public final String $gameName;
            public final String $gameId;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "game_detail_column_ordering_view");
                $this$json.put("title", $title);
                $this$json.put("game_name", $gameName);
                $this$json.put("game_id", $gameId);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * gameArchitecture is written under "game_architecture", unlike the click event's
     * "architecture".
     */
    @xb0.n_2
    public static final void logUpdateDialogShow(@l_2 String gameId, @l_2 String gameName, @l_2 String gameArchitecture, @l_2 String targetVaVersion) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        l0_2.p(gameArchitecture, "gameArchitecture");
        l0_2.p(targetVaVersion, "targetVaVersion");
        final class UpdateDialogShowJson extends n0_2 implements yb0.l_2 {
            public final String $gameId;
            public final String $gameName;
            public final String $gameArchitecture;
            public final String $targetVaVersion;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_fun_update_dialog_show");
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                $this$json.put("game_architecture", $gameArchitecture);
                $this$json.put("target_va_version", $targetVaVersion);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * No-argument event. The builder is a shared singleton, so nothing is captured or checked per
     * call.
     */
    @xb0.n_2
    public static final void logSimulatorGameCardShow() {
        JSONObject object = JsonBuilder.build(SimulatorGameCardShowEvent.INSTANCE);
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    @xb0.n_2
    public static final void logHaloSelfBannerClick(@l_2 String linkId, @l_2 String linkType, @l_2 String linkTitle) {
        l0_2.p(linkId, "linkId");
        l0_2.p(linkType, "linkType");
        l0_2.p(linkTitle, "linkTitle");
        final class HaloSelfBannerClickJson extends n0_2 implements yb0.l_2 {
            public final String $linkId;
            public final String $linkType;
            public final String $linkTitle;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_self_activity_banner_click");
                $this$json.put("link_id", $linkId);
                $this$json.put("link_type", $linkType);
                $this$json.put("link_title", $linkTitle);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * buttonText goes under "button_type", as in the other simulator click events.
     */
    @xb0.n_2
    public static final void logSimulatorDeleteGamePopClick(@l_2 String buttonText) {
        l0_2.p(buttonText, "buttonText");
        final class DeleteGamePopClickJson extends n0_2 implements yb0.l_2 {
            public final String $buttonText;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "simulator_delete_game_pop_click");
                $this$json.put("button_type", $buttonText);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * Default-argument bridge for logHaloSelfBannerClick. Bits 1, 2 and 4 stand for linkId,
     * linkType and linkTitle; a set bit sends "" for that argument. Example: mask 5 (1 | 4) sends
     * linkId "" and linkTitle "" and keeps linkType. marker is never read.
     */
    public static void logHaloSelfBannerClickDefault(String linkId, String linkType, String linkTitle, int mask, Object marker) {
        logHaloSelfBannerClick((mask & 1) != 0 ? "" : linkId, (mask & 2) != 0 ? "" : linkType, (mask & 4) != 0 ? "" : linkTitle);
    }

    @xb0.n_2
    public static final void logSimulatorDeleteGamePopShow() {
        JSONObject object = JsonBuilder.build(SimulatorDeleteGamePopShowEvent.INSTANCE);
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    @xb0.n_2
    public static final void logHaloSelfClick(@l_2 String profile, @l_2 String text) {
        l0_2.p(profile, "profile");
        l0_2.p(text, "text");
        final class HaloSelfClickJson extends n0_2 implements yb0.l_2 {
            public final String $profile;
            public final String $text;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_self_click_v2");
                $this$json.put("profile", $profile);
                $this$json.put("text", $text);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

    @xb0.n_2
    public static final void logSimulatorGameListShow() {
        JSONObject object = JsonBuilder.build(SimulatorGameListShowEvent.INSTANCE);
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    @xb0.n_2
    public static final void logHaloSelfLoginTrigger() {
        JSONObject object = JsonBuilder.build(HaloSelfLoginTriggerEvent.INSTANCE);
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    @xb0.n_2
    public static final void logSimulatorTagShow(@l_2 String tabName) {
        l0_2.p(tabName, "tabName");
        final class SimulatorTagShowJson extends n0_2 implements yb0.l_2 {
            public final String $tabName;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "simulator_game_tag_show");
                $this$json.put("tab_name", $tabName);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * type is written under "button_type".
     */
    @xb0.n_2
    public static final void logHaloSelfNightModeClick(@l_2 String type) {
        l0_2.p(type, "type");
        final class HaloSelfNightModeClickJson extends n0_2 implements yb0.l_2 {
            public final String $type;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_self_night_mode_click");
                $this$json.put("button_type", $type);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * Unlike the simulator events, buttonText is written under "button_text" here.
     */
    @xb0.n_2
    public static final void logNightModeOsDialog(@l_2 String buttonText) {
        l0_2.p(buttonText, "buttonText");
        final class NightModeOsDialogJson extends n0_2 implements yb0.l_2 {
            public final String $buttonText;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_self_night_mode_os_dialog");
                $this$json.put("button_text", $buttonText);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
            }

            public NightModeOsDialogJson(String $buttonText) {
                super(1);
                this.$buttonText = $buttonText;
            }
        }

        JSONObject object = JsonBuilder.build(new NightModeOsDialogJson(buttonText));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    @xb0.n_2
    public static final void logSimulatorManagerPageShow() {
        JSONObject object = JsonBuilder.build(SimulatorManagerPageShowEvent.INSTANCE);
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    @xb0.n_2
    public static final void logHaloSelfPublishContent(@l_2 String tabName, @l_2 String location) {
        l0_2.p(tabName, "tabName");
        l0_2.p(location, "location");
        final class HaloSelfPublishContentJson extends n0_2 implements yb0.l_2 {
            public final String $tabName;
            public final String $location;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_self_publish_content");
                $this$json.put("tab_name", $tabName);
                $this$json.put("location", $location);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * Writes game_name and game_id, plus the link_type, link_id and link_text triple that several
     * click events share.
     */
    @xb0.n_2
    public static final void logGameContentCardClick(@l_2 String title, @l_2 String gameName, @l_2 String gameId, @l_2 String linkType, @l_2 String linkId, @l_2 String linkText) {
        l0_2.p(title, "title");
        l0_2.p(gameName, "gameName");
        l0_2.p(gameId, "gameId");
        l0_2.p(linkType, "linkType");
        l0_2.p(linkId, "linkId");
        l0_2.p(linkText, "linkText");
        final class GameContentCardClickJson extends n0_2 implements yb0.l_2 {
            public final String $title;
            public final String $gameName;
            public final String $gameId;
            public final String $linkType;
            public final String $linkId;
            public final String $linkText;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "game_detail_game_content_card_click");
                $this$json.put("title", $title);
                $this$json.put("game_name", $gameName);
                $this$json.put("game_id", $gameId);
                $this$json.put("link_type", $linkType);
                $this$json.put("link_id", $linkId);
                $this$json.put("link_text", $linkText);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

    @xb0.n_2
    public static final void logHaloSelfPublishTab(@l_2 String tabName) {
        l0_2.p(tabName, "tabName");
        final class HaloSelfPublishTabJson extends n0_2 implements yb0.l_2 {
            public final String $tabName;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_self_publish_tab");
                $this$json.put("tab_name", $tabName);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
            }

            public HaloSelfPublishTabJson(String $tabName) {
                super(1);
                this.$tabName = $tabName;
            }
        }

        JSONObject object = JsonBuilder.build(new HaloSelfPublishTabJson(tabName));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    @xb0.n_2
    public static final void logHomeGameContentCardClick(@l_2 String linkType, @l_2 String linkId, @l_2 String linkText) {
        l0_2.p(linkType, "linkType");
        l0_2.p(linkId, "linkId");
        l0_2.p(linkText, "linkText");
        final class HomeGameContentCardClickJson extends n0_2 implements yb0.l_2 {
            public final String $linkType;
            public final String $linkId;
            public final String $linkText;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "home_game_content_card_click");
                $this$json.put("link_type", $linkType);
                $this$json.put("link_id", $linkId);
                $this$json.put("link_text", $linkText);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * buttonText goes under "button_type".
     */
    @xb0.n_2
    public static final void logSimulatorUpdatePopClick(@l_2 String buttonText) {
        l0_2.p(buttonText, "buttonText");
        final class SimulatorUpdatePopClickJson extends n0_2 implements yb0.l_2 {
            public final String $buttonText;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "simulator_update_pop_click");
                $this$json.put("button_type", $buttonText);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * The builder's constructor takes gameName before gameId, the reverse of this method's
     * parameters. The call below matches the constructor, so keep both in step if either changes.
     */
    @xb0.n_2
    public static final void logMajorEventDetailClick(@l_2 String gameId, @l_2 String gameName, @l_2 String linkId, @l_2 String linkType, @l_2 String linkTitle) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        l0_2.p(linkId, "linkId");
        l0_2.p(linkType, "linkType");
        l0_2.p(linkTitle, "linkTitle");
        final class MajorEventDetailClickJson extends n0_2 implements yb0.l_2 {
            public final String $gameName;
            public final String $gameId;
            public final String $linkId;
            public final String $linkType;
            public final String $linkTitle;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "game_detail_major_event_detail_click");
                $this$json.put("game_name", $gameName);
                $this$json.put("game_id", $gameId);
                $this$json.put("link_id", $linkId);
                $this$json.put("link_type", $linkType);
                $this$json.put("link_title", $linkTitle);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
            }

            /**
             * Parameter order here is gameName, gameId. It must match the positional call in
             * logMajorEventDetailClick.
             */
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
     * Bits 1 and 2 are never read, so gameId and gameName are always passed as given. Bits 4, 8
     * and 16 default linkId, linkType and linkTitle to "". Example: mask 24 (8 | 16) keeps linkId
     * and sends linkType and linkTitle as "". marker is never read.
     */
    public static void logMajorEventDetailClickDefault(String gameId, String gameName, String linkId, String linkType, String linkTitle, int mask, Object marker) {
        logMajorEventDetailClick(gameId, gameName, (mask & 4) != 0 ? "" : linkId, (mask & 8) != 0 ? "" : linkType, (mask & 16) != 0 ? "" : linkTitle);
    }

    /**
     * pushId goes under "home_push_id" and count under "count_num". interval is an int and is
     * written unchanged.
     */
    @xb0.n_2
    public static final void logHomePushClose(@l_2 String pushId, @l_2 String action, int count, @l_2 String gameId, @l_2 String gameName, int interval) {
        l0_2.p(pushId, "pushId");
        l0_2.p(action, "action");
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        final class HomePushCloseJson extends n0_2 implements yb0.l_2 {
            public final String $pushId;
            public final String $action;
            public final int $count;
            public final String $gameId;
            public final String $gameName;
            public final int $interval;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "home_push_close");
                $this$json.put("home_push_id", $pushId);
                $this$json.put("action", $action);
                $this$json.put("count_num", $count);
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                $this$json.put("interval", $interval);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

    @xb0.n_2
    public static final void logSearchRankDetailClick(@l_2 String rankName, @l_2 String linkId, @l_2 String linkType, @l_2 String linkTitle) {
        l0_2.p(rankName, "rankName");
        l0_2.p(linkId, "linkId");
        l0_2.p(linkType, "linkType");
        l0_2.p(linkTitle, "linkTitle");
        final class SearchRankDetailClickJson extends n0_2 implements yb0.l_2 {
            public final String $rankName;
            public final String $linkId;
            public final String $linkType;
            public final String $linkTitle;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "click_search_rank_detail");
                $this$json.put("rank_name", $rankName);
                $this$json.put("link_id", $linkId);
                $this$json.put("link_type", $linkType);
                $this$json.put("link_title", $linkTitle);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
        // Mask 4 defaults only the sampling flag. The key name "bbs_community" passed here is
        // kept, so this event is not submitted under "event".
        sendEventDefault$default(INSTANCE, object, "bbs_community", false, 4, null);
    }

    @xb0.n_2
    public static final void logNoticeClick(@l_2 String gameId, @l_2 String gameName, @l_2 String linkId, @l_2 String linkType, @l_2 String linkText) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        l0_2.p(linkId, "linkId");
        l0_2.p(linkType, "linkType");
        l0_2.p(linkText, "linkText");
        final class NoticeClickJson extends n0_2 implements yb0.l_2 {
            public final String $gameId;
            public final String $gameName;
            public final String $linkId;
            public final String $linkType;
            public final String $linkText;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "game_detail_notice_click");
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                $this$json.put("link_id", $linkId);
                $this$json.put("link_type", $linkType);
                $this$json.put("link_text", $linkText);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * Same push keys as the close event minus interval: "home_push_id", "action", "count_num",
     * "game_id", "game_name".
     */
    @xb0.n_2
    public static final void logHomePushShow(@l_2 String pushId, @l_2 String action, int count, @l_2 String gameId, @l_2 String gameName) {
        l0_2.p(pushId, "pushId");
        l0_2.p(action, "action");
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        final class HomePushShowJson extends n0_2 implements yb0.l_2 {
            public final String $pushId;
            public final String $action;
            public final int $count;
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "home_push_show");
                $this$json.put("home_push_id", $pushId);
                $this$json.put("action", $action);
                $this$json.put("count_num", $count);
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * id is written under "ad_id", the key logScreenAdSkip also uses.
     */
    @xb0.n_2
    public static final void logSplashAdFail(@l_2 String id, @l_2 String error) {
        l0_2.p(id, "id");
        l0_2.p(error, "error");
        final class SplashAdFailJson extends n0_2 implements yb0.l_2 {
            public final String $id;
            public final String $error;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "splash_ad_fail");
                $this$json.put("ad_id", $id);
                $this$json.put("error", $error);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * rankName is always passed. Bits 2, 4 and 8 default linkId, linkType and linkTitle to "".
     * Example: mask 14 sends all three as "".
     */
    public static void logSearchRankDetailClickDefault(String rankName, String linkId, String linkType, String linkTitle, int mask, Object marker) {
        logSearchRankDetailClick(rankName, (mask & 2) != 0 ? "" : linkId, (mask & 4) != 0 ? "" : linkType, (mask & 8) != 0 ? "" : linkTitle);
    }

    /**
     * Unlike the show and close events, this one carries no "action" key.
     */
    @xb0.n_2
    public static final void logHomePushTrigger(@l_2 String pushId, int count, @l_2 String gameId, @l_2 String gameName) {
        l0_2.p(pushId, "pushId");
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        final class HomePushTriggerJson extends n0_2 implements yb0.l_2 {
            public final String $pushId;
            public final int $count;
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "home_push_trigger");
                $this$json.put("home_push_id", $pushId);
                $this$json.put("count_num", $count);
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * Writes only game_id and button_type, with no game_name.
     */
    @xb0.n_2
    public static final void logShotcupIconDialogBClick(@l_2 String gameId, @l_2 String buttonType) {
        l0_2.p(gameId, "gameId");
        l0_2.p(buttonType, "buttonType");
        final class ShotcupIconDialogBClickJson extends n0_2 implements yb0.l_2 {
            public final String $gameId;
            public final String $buttonType;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_fun_shotcup_icon_dialog_b_click");
                $this$json.put("game_id", $gameId);
                $this$json.put("button_type", $buttonType);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

    @xb0.n_2
    public static final void logShotcupIconDialogBShow(@l_2 String gameId) {
        l0_2.p(gameId, "gameId");
        final class ShotcupIconDialogBShowJson extends n0_2 implements yb0.l_2 {
            public final String $gameId;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_fun_shotcup_icon_dialog_b_show");
                $this$json.put("game_id", $gameId);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * Default-argument bridge for logEntranceBlockEvent. entrance is always passed; bit 2 sends
     * blockName as "". marker is never read.
     */
    public static void logEntranceBlockEventDefault(EventLogUtils utils, String entrance, String blockName, int mask, Object marker) {
        utils.logEntranceBlockEvent(entrance, (mask & 2) != 0 ? "" : blockName);
    }

    @xb0.n_2
    public static final void logVideoAdsClick(@l_2 String linkId, @l_2 String linkType, @l_2 String linkTitle) {
        l0_2.p(linkId, "linkId");
        l0_2.p(linkType, "linkType");
        l0_2.p(linkTitle, "linkTitle");
        final class VideoAdsClickJson extends n0_2 implements yb0.l_2 {
            public final String $linkId;
            public final String $linkType;
            public final String $linkTitle;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "video_ads_click");
                $this$json.put("link_id", $linkId);
                $this$json.put("link_type", $linkType);
                $this$json.put("link_title", $linkTitle);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
            }

            public VideoAdsClickJson(String $linkId, String $linkType, String $linkTitle) {
                super(1);
                this.$linkId = $linkId;
                this.$linkType = $linkType;
                this.$linkTitle = $linkTitle;
            }
        }

        JSONObject object = JsonBuilder.build(new VideoAdsClickJson(linkId, linkType, linkTitle));
        // Mask 4 keeps the key name "video_streaming" and defaults only the sampling flag to
        // false.
        sendEventDefault$default(INSTANCE, object, "video_streaming", false, 4, null);
    }

    /**
     * Bits 1, 2 and 4 default linkId, linkType and linkTitle to "". Example: mask 7 sends all
     * three empty.
     */
    public static void logVideoAdsClickDefault(String linkId, String linkType, String linkTitle, int mask, Object marker) {
        logVideoAdsClick((mask & 1) != 0 ? "" : linkId, (mask & 2) != 0 ? "" : linkType, (mask & 4) != 0 ? "" : linkTitle);
    }

    /**
     * Only bits 64, 128 and 256 are read, standing for linkType, linkId and linkText, the seventh
     * to ninth arguments. The first six are always passed. Example: mask 448 (64 + 128 + 256)
     * sends all three link fields as "".
     */
    public static void logCollectionEventDefault(EventLogUtils utils, String source, String blockName, String blockId, String collectionName, String collectionId, String text, String linkType, String linkId, String linkText, int mask, Object marker) {
        utils.logCollectionEvent(source, blockName, blockId, collectionName, collectionId, text, (mask & 64) != 0 ? "" : linkType, (mask & 128) != 0 ? "" : linkId, (mask & 256) != 0 ? "" : linkText);
    }

    /**
     * stayTime is a long written under "stay_time". searchKey goes under "search_key" here, not
     * "key".
     */
    @xb0.n_2
    public static final void logViewBbsSearchList(long stayTime, @l_2 String searchKey, @l_2 String bbsId) {
        l0_2.p(searchKey, "searchKey");
        l0_2.p(bbsId, "bbsId");
        final class ViewBbsSearchListJson extends n0_2 implements yb0.l_2 {
            public final long $stayTime;
            public final String $searchKey;
            public final String $bbsId;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "view_bbs_search_list");
                $this$json.put("stay_time", $stayTime);
                $this$json.put("search_key", $searchKey);
                $this$json.put("bbs_id", $bbsId);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

    /**
     * Default-argument bridge for logBlockEntranceEvent. entrance is always passed; bit 2 sends
     * blockName as "".
     */
    public static void logBlockEntranceEventDefault(EventLogUtils utils, String entrance, String blockName, int mask, Object marker) {
        utils.logBlockEntranceEvent(entrance, (mask & 2) != 0 ? "" : blockName);
    }

    /**
     * linkType, linkId and linkText skip the checks gameId and gameName get. They reach put
     * exactly as given, null included.
     */
    @xb0.n_2
    public static final void logSearchFirstGameBannerClick(@l_2 String gameId, @l_2 String gameName, int sequence, @m_2 String linkType, @m_2 String linkId, @m_2 String linkText) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        final class SearchFirstGameBannerClickJson extends n0_2 implements yb0.l_2 {
            public final String $gameId;
            public final String $gameName;
            public final int $sequence;
            public final String $linkType;
            public final String $linkId;
            public final String $linkText;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "game_search_first_game_banner_click");
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                $this$json.put("sequence", $sequence);
                $this$json.put("link_type", $linkType);
                $this$json.put("link_id", $linkId);
                $this$json.put("link_text", $linkText);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * stayTime is a long under "stay_time"; searchKey goes under "search_key".
     */
    @xb0.n_2
    public static final void logViewSearchList(long stayTime, @l_2 String searchKey) {
        l0_2.p(searchKey, "searchKey");
        final class ViewSearchListJson extends n0_2 implements yb0.l_2 {
            public final long $stayTime;
            public final String $searchKey;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "view_search_list");
                $this$json.put("stay_time", $stayTime);
                $this$json.put("search_key", $searchKey);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * Returns the same DefaultEventBuilder singleton on every call. Every event in this file
     * applies it after its own keys.
     */
    public final yb0.l_2<JsonObjectBuilder, m2_2> getEventBuilder() {
        return DefaultEventBuilder.INSTANCE;
    }

    /**
     * Static route the local builder classes use to reach getEventBuilder through INSTANCE.
     */
    public static final yb0.l_2 access$getEventBuilder(EventLogUtils utils) {
        return utils.getEventBuilder();
    }

    /**
     * Sole path to DalrerexUploader in this class. The fourth argument is always true; only the key
     * name and the sampling flag vary between callers.
     */
    public final void sendEvent(JSONObject json, String eventKeyName, boolean allowSample) {
        DalrerexUploader.submitJsonObjectFlat(json, eventKeyName, allowSample, true);
    }

    @xb0.n_2
    public static final void accessBbsSearch(@l_2 String location, @l_2 String bbsId) {
        l0_2.p(location, "location");
        l0_2.p(bbsId, "bbsId");
        final class AccessBbsSearchJson extends n0_2 implements yb0.l_2 {
            public final String $location;
            public final String $bbsId;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "access_to_bbs_search");
                $this$json.put("location", $location);
                $this$json.put("bbs_id", $bbsId);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * The builder takes gameName before gameId. The call below matches that order.
     */
    @xb0.n_2
    public static final void logPluginVersionMessageClick(@l_2 String gameId, @l_2 String gameName) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        final class PluginVersionMessageClickJson extends n0_2 implements yb0.l_2 {
            public final String $gameName;
            public final String $gameId;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "message_inform_click_plugin_version");
                $this$json.put("game_name", $gameName);
                $this$json.put("game_id", $gameId);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
            }

            /**
             * Constructor order is gameName, gameId, matching the positional call in
             * logPluginVersionMessageClick.
             */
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
     * Default-argument bridge for logBlockLocationEvent. location is always passed. Bits 2, 4, 8,
     * 16, 32 and 64 default blockId, blockName, startTime, type, totalAdLoadTime and adBlockCount
     * in that order. Strings default to "", the longs to 0L, and adBlockCount to 0. Bits 16 and 32
     * are tested with == 0 with the branches swapped, which means the same thing: a set bit
     * selects the default. Example: mask 40 (8 | 32) sends startTime 0 and totalAdLoadTime 0 and
     * keeps the rest.
     */
    public static void logBlockLocationEventDefault(EventLogUtils utils, String location, String blockId, String blockName, long startTime, String type, long totalAdLoadTime, int adBlockCount, int mask, Object marker) {
        utils.logBlockLocationEvent(location, (mask & 2) != 0 ? "" : blockId, (mask & 4) != 0 ? "" : blockName, (mask & 8) != 0 ? 0L : startTime,
                (mask & 16) == 0 ? type : "", (mask & 32) == 0 ? totalAdLoadTime : 0L, (mask & 64) != 0 ? 0 : adBlockCount);
    }

    /**
     * content is written under "text". The other game_self card and dialog events taking content
     * do the same.
     */
    @xb0.n_2
    public static final void logCancelFollowDialogClick(@l_2 String content, @l_2 String gameId, @l_2 String gameName) {
        l0_2.p(content, "content");
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        final class CancelFollowDialogClickJson extends n0_2 implements yb0.l_2 {
            public final String $content;
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "game_self_follow_cancel_dialog_click");
                $this$json.put("text", $content);
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

    @xb0.n_2
    public static final void logCancelAppointmentDialogClick(@l_2 String content, @l_2 String gameId, @l_2 String gameName) {
        l0_2.p(content, "content");
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        final class CancelAppointmentDialogClickJson extends n0_2 implements yb0.l_2 {
            public final String $content;
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "game_self_appointment_cancel_dialog_click");
                $this$json.put("text", $content);
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * Only bit 32 is read, standing for blockName, the sixth argument; a set bit sends "".
     * sequence, linkText, linkType, linkId and entrance are always passed.
     */
    public static void logLinkEventDefault(EventLogUtils utils, int sequence, String linkText, String linkType, String linkId, String entrance, String blockName, int mask, Object marker) {
        utils.logLinkEvent(sequence, linkText, linkType, linkId, entrance, (mask & 32) != 0 ? "" : blockName);
    }

    /**
     * text and location are always passed. Bits 4, 8, 16, 32 and 64 default blockId, blockName,
     * linkType, linkId and linkText to "". Example: mask 12 (4 | 8) empties blockId and blockName
     * only.
     */
    public static void logTextBlockEventDefault(EventLogUtils utils, String text, String location, String blockId, String blockName, String linkType, String linkId, String linkText, int mask, Object marker) {
        utils.logTextBlockEvent(text, location, (mask & 4) != 0 ? "" : blockId, (mask & 8) != 0 ? "" : blockName, (mask & 16) != 0 ? "" : linkType,
                (mask & 32) != 0 ? "" : linkId, (mask & 64) != 0 ? "" : linkText);
    }

    @xb0.n_2
    public static final void logHotRecommendFollowClick(@l_2 String content, @l_2 String gameId, @l_2 String gameName) {
        l0_2.p(content, "content");
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        final class HotRecommendFollowClickJson extends n0_2 implements yb0.l_2 {
            public final String $content;
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "game_self_follow_hot_recommend_click");
                $this$json.put("text", $content);
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

    @xb0.n_2
    public static final void logBlockGameContentCardClick(@l_2 String blockId, @l_2 String blockName, @l_2 String linkType, @l_2 String linkId, @l_2 String linkText) {
        l0_2.p(blockId, "blockId");
        l0_2.p(blockName, "blockName");
        l0_2.p(linkType, "linkType");
        l0_2.p(linkId, "linkId");
        l0_2.p(linkText, "linkText");
        final class BlockGameContentCardClickJson extends n0_2 implements yb0.l_2 {
            public final String $blockId;
            public final String $blockName;
            public final String $linkType;
            public final String $linkId;
            public final String $linkText;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "block_game_content_card_click");
                $this$json.put("block_id", $blockId);
                $this$json.put("block_name", $blockName);
                $this$json.put("link_type", $linkType);
                $this$json.put("link_id", $linkId);
                $this$json.put("link_text", $linkText);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * location is always passed. Bits 2 through 256 default blockId, blockName, tagId, text,
     * sequence, linkType, linkId and linkText. Strings become "" and sequence becomes 0. Example:
     * mask 96 (32 | 64) sends sequence 0 and linkType "".
     */
    public static void logTagBlockEventDefault(EventLogUtils utils, String location, String blockId, String blockName, String tagId, String text, int sequence, String linkType, String linkId, String linkText, int mask, Object marker) {
        utils.logTagBlockEvent(location, (mask & 2) != 0 ? "" : blockId, (mask & 4) != 0 ? "" : blockName, (mask & 8) != 0 ? "" : tagId, (mask & 16) != 0 ? "" : text, (mask & 32) != 0 ? 0 : sequence, (mask & 64) != 0 ? "" : linkType, (mask & 128) != 0 ? "" : linkId, (mask & 256) != 0 ? "" : linkText);
    }

    @xb0.n_2
    public static final void logPlayedHistoryClearClick(@l_2 String gameId, @l_2 String gameName) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        final class PlayedHistoryClearClickJson extends n0_2 implements yb0.l_2 {
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "game_self_played_history_clear_click");
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

    @xb0.n_2
    public static final void logDownloadDataDialogClick(@l_2 String gameId, @l_2 String gameName, @l_2 String button) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        l0_2.p(button, "button");
        final class DownloadDataDialogClickJson extends n0_2 implements yb0.l_2 {
            public final String $gameId;
            public final String $gameName;
            public final String $button;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "download_mobile_data_dialog_click");
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                $this$json.put("button", $button);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
            }

            public DownloadDataDialogClickJson(String $gameId, String $gameName, String $button) {
                super(1);
                this.$gameId = $gameId;
                this.$gameName = $gameName;
                this.$button = $button;
            }
        }

        JSONObject object = JsonBuilder.build(new DownloadDataDialogClickJson(gameId, gameName, button));
        // Calls sendEvent with "event" and false, the same values the mask-6 path produces, so
        // submission is identical.
        INSTANCE.sendEvent(object, "event", false);
    }

    @xb0.n_2
    public static final void logPlayedHistoryClearDialogClick(@l_2 String text, @l_2 String gameId, @l_2 String gameName) {
        l0_2.p(text, "text");
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        final class PlayedHistoryClearDialogClickJson extends n0_2 implements yb0.l_2 {
            public final String $text;
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "game_self_played_history_clear_dialog_click");
                $this$json.put("text", $text);
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

    @xb0.n_2
    public static final void logDownloadDataDialogShow(@l_2 String gameId, @l_2 String gameName) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        final class DownloadDataDialogShowJson extends n0_2 implements yb0.l_2 {
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "download_mobile_data_dialog_show");
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
            }

            public DownloadDataDialogShowJson(String $gameId, String $gameName) {
                super(1);
                this.$gameId = $gameId;
                this.$gameName = $gameName;
            }
        }

        JSONObject object = JsonBuilder.build(new DownloadDataDialogShowJson(gameId, gameName));
        // Same direct send with "event" and false as the click event.
        INSTANCE.sendEvent(object, "event", false);
    }

    @xb0.n_2
    public static final void logPlayedTimeStatisticsDialogClick(@l_2 String content) {
        l0_2.p(content, "content");
        final class PlayedTimeStatisticsDialogClickJson extends n0_2 implements yb0.l_2 {
            public final String $content;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "game_self_played_time_statistics_dialog_click");
                $this$json.put("text", $content);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
            }

            public PlayedTimeStatisticsDialogClickJson(String $content) {
                super(1);
                this.$content = $content;
            }
        }

        JSONObject object = JsonBuilder.build(new PlayedTimeStatisticsDialogClickJson(content));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    @xb0.n_2
    public static final void logPlayedGameCardClick(@l_2 String content, @l_2 String gameId, @l_2 String gameName) {
        l0_2.p(content, "content");
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        final class PlayedGameCardClickJson extends n0_2 implements yb0.l_2 {
            public final String $content;
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "game_self_played_game_card_click");
                $this$json.put("text", $content);
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * userId goes under "link_user_id", not "user_id".
     */
    @xb0.n_2
    public static final void logAuthenticationTextClick(@l_2 String linkType, @l_2 String linkId, @l_2 String linkText, @l_2 String userId, @l_2 String text) {
        l0_2.p(linkType, "linkType");
        l0_2.p(linkId, "linkId");
        l0_2.p(linkText, "linkText");
        l0_2.p(userId, "userId");
        l0_2.p(text, "text");
        final class AuthenticationTextClickJson extends n0_2 implements yb0.l_2 {
            public final String $linkType;
            public final String $linkId;
            public final String $linkText;
            public final String $userId;
            public final String $text;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "click_authentication_text");
                $this$json.put("link_type", $linkType);
                $this$json.put("link_id", $linkId);
                $this$json.put("link_text", $linkText);
                $this$json.put("link_user_id", $userId);
                $this$json.put("text", $text);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

    @xb0.n_2
    public static final void logGidChanged(@l_2 String oldGid, @l_2 String newGid) {
        l0_2.p(oldGid, "oldGid");
        l0_2.p(newGid, "newGid");
        final class GidChangedJson extends n0_2 implements yb0.l_2 {
            public final String $oldGid;
            public final String $newGid;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "gid_changed");
                $this$json.put("old_gid", $oldGid);
                $this$json.put("new_gid", $newGid);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

    @xb0.n_2
    public static final void logAppointmentGameCardClick(@l_2 String content, @l_2 String gameId, @l_2 String gameName) {
        l0_2.p(content, "content");
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        final class AppointmentGameCardClickJson extends n0_2 implements yb0.l_2 {
            public final String $content;
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "game_self_appointment_game_card_click");
                $this$json.put("text", $content);
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * The event name comes from the caller, not a literal, so this one builder serves any event
     * carrying game_id and game_name.
     */
    @xb0.n_2
    public static final void logGameEventWithName(@l_2 String event, @l_2 String gameId, @l_2 String gameName) {
        l0_2.p(event, "event");
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        final class GameEventWithNameJson extends n0_2 implements yb0.l_2 {
            public final String $event;
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", $event);
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * tab is written under "tab_name"; logSearchTabClick writes its tab under "tab_type".
     */
    @xb0.n_2
    public static final void logGameSelfTabClick(@l_2 String tab) {
        l0_2.p(tab, "tab");
        final class GameSelfTabClickJson extends n0_2 implements yb0.l_2 {
            public final String $tab;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "game_self_tab_click");
                $this$json.put("tab_name", $tab);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
            }

            public GameSelfTabClickJson(String $tab) {
                super(1);
                this.$tab = $tab;
            }
        }

        JSONObject object = JsonBuilder.build(new GameSelfTabClickJson(tab));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    @xb0.n_2
    public static final void logCleanDataDialogClick(@l_2 String gameId, @l_2 String gameName, @l_2 String buttonType) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        l0_2.p(buttonType, "buttonType");
        final class CleanDataDialogClickJson extends n0_2 implements yb0.l_2 {
            public final String $gameId;
            public final String $gameName;
            public final String $buttonType;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_func_clean_data_dialog_click");
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                $this$json.put("button_type", $buttonType);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * Singleton builder, so nothing is captured per call.
     */
    @xb0.n_2
    public static final void logGameSelfPlayedTimeClick() {
        JSONObject object = JsonBuilder.build(GameSelfPlayedTimeClickEvent.INSTANCE);
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    @xb0.n_2
    public static final void logBbsSearchReturnClick(@l_2 String searchKey, @l_2 String bbsId) {
        l0_2.p(searchKey, "searchKey");
        l0_2.p(bbsId, "bbsId");
        final class BbsSearchReturnClickJson extends n0_2 implements yb0.l_2 {
            public final String $searchKey;
            public final String $bbsId;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "click_bbs_search_return");
                $this$json.put("search_key", $searchKey);
                $this$json.put("bbs_id", $bbsId);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

    @xb0.n_2
    public static final void logCleanDataDialogShow(@l_2 String gameId, @l_2 String gameName) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        final class CleanDataDialogShowJson extends n0_2 implements yb0.l_2 {
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_func_clean_data_dialog_show");
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * adId is written under "ad_id", the same key logSplashAdFail uses.
     */
    @xb0.n_2
    public static final void logScreenAdSkip(@l_2 String adId, @l_2 String linkText, @l_2 String linkType, @l_2 String linkId) {
        l0_2.p(adId, "adId");
        l0_2.p(linkText, "linkText");
        l0_2.p(linkType, "linkType");
        l0_2.p(linkId, "linkId");
        final class ScreenAdSkipJson extends n0_2 implements yb0.l_2 {
            public final String $adId;
            public final String $linkText;
            public final String $linkType;
            public final String $linkId;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "open_screen_ad_skip");
                $this$json.put("ad_id", $adId);
                $this$json.put("link_text", $linkText);
                $this$json.put("link_type", $linkType);
                $this$json.put("link_id", $linkId);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

    @xb0.n_2
    public static final void logDownloadCompleteTipClick(@l_2 String buttonType, @l_2 String gameId) {
        l0_2.p(buttonType, "buttonType");
        l0_2.p(gameId, "gameId");
        final class DownloadCompleteTipClickJson extends n0_2 implements yb0.l_2 {
            public final String $buttonType;
            public final String $gameId;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_fun_download_complete_tip_click");
                $this$json.put("button_type", $buttonType);
                $this$json.put("game_id", $gameId);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * Writes the six ad keys that logCloseGameAd also writes, plus game_id and game_name.
     */
    @xb0.n_2
    public static final void logGameAdClick(@l_2 String adSpaceId, @l_2 String name, @l_2 String position, @l_2 String type, @l_2 String gameAdSourceId, @l_2 String gameAdSourceName, @l_2 String gameId, @l_2 String gameName) {
        l0_2.p(adSpaceId, "adSpaceId");
        l0_2.p(name, "name");
        l0_2.p(position, "position");
        l0_2.p(type, "type");
        l0_2.p(gameAdSourceId, "gameAdSourceId");
        l0_2.p(gameAdSourceName, "gameAdSourceName");
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        final class GameAdClickJson extends n0_2 implements yb0.l_2 {
            public final String $adSpaceId;
            public final String $name;
            public final String $position;
            public final String $type;
            public final String $gameAdSourceId;
            public final String $gameAdSourceName;
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "click_game_ad");
                $this$json.put("ad_space_id", $adSpaceId);
                $this$json.put("name", $name);
                $this$json.put("position", $position);
                $this$json.put("type", $type);
                $this$json.put("game_ad_source_id", $gameAdSourceId);
                $this$json.put("game_ad_source_name", $gameAdSourceName);
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

    @xb0.n_2
    public static final void logDownloadDialogDownloadClick(@l_2 String architecture) {
        l0_2.p(architecture, "architecture");
        final class DownloadDialogDownloadClickJson extends n0_2 implements yb0.l_2 {
            public final String $architecture;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_fun_download_dialog_download_click");
                $this$json.put("architecture", $architecture);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * gameName skips the check the other two arguments get, so it reaches put as given, null
     * included.
     */
    @xb0.n_2
    public static final void logGameEventWithNullableName(@l_2 String event, @l_2 String gameId, @m_2 String gameName) {
        l0_2.p(event, "event");
        l0_2.p(gameId, "gameId");
        final class GameEventWithNullableNameJson extends n0_2 implements yb0.l_2 {
            public final String $event;
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", $event);
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

    @xb0.n_2
    public static final void logDownloadDialogShow(@l_2 String gameId, @l_2 String gameName, @l_2 String gameArchitecture) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        l0_2.p(gameArchitecture, "gameArchitecture");
        final class DownloadDialogShowJson extends n0_2 implements yb0.l_2 {
            public final String $gameId;
            public final String $gameName;
            public final String $gameArchitecture;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_fun_download_dialog_show");
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                $this$json.put("game_architecture", $gameArchitecture);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * Writes only the caller's event name, followed by whatever the default builder adds.
     */
    @xb0.n_2
    public static final void logEventWithEventName(@l_2 String event) {
        l0_2.p(event, "event");
        final class EventWithEventNameJson extends n0_2 implements yb0.l_2 {
            public final String $event;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", $event);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * The event name is caller-supplied. playProcess is a float under "play_process" and playTime
     * an int under "play_time"; neither is checked.
     */
    @xb0.n_2
    public static final void logVideoPlayProgress(@l_2 String event, @l_2 String contentId, @l_2 String contentTitle, @l_2 String type, int sequence, @l_2 String videoId, @l_2 String playAction, float playProcess, int playTime) {
        l0_2.p(event, "event");
        l0_2.p(contentId, "contentId");
        l0_2.p(contentTitle, "contentTitle");
        l0_2.p(type, "type");
        l0_2.p(videoId, "videoId");
        l0_2.p(playAction, "playAction");
        final class VideoPlayProgressJson extends n0_2 implements yb0.l_2 {
            public final String $event;
            public final String $contentId;
            public final String $contentTitle;
            public final String $type;
            public final int $sequence;
            public final String $videoId;
            public final String $playAction;
            public final float $playProcess;
            public final int $playTime;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", $event);
                $this$json.put("content_id", $contentId);
                $this$json.put("content_title", $contentTitle);
                $this$json.put("type", $type);
                $this$json.put("sequence", $sequence);
                $this$json.put("video_id", $videoId);
                $this$json.put("play_action", $playAction);
                $this$json.put("play_process", $playProcess);
                $this$json.put("play_time", $playTime);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

    @xb0.n_2
    public static final void logSearchReturnClick(@l_2 String searchKey) {
        l0_2.p(searchKey, "searchKey");
        final class SearchReturnClickJson extends n0_2 implements yb0.l_2 {
            public final String $searchKey;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "click_search_return");
                $this$json.put("search_key", $searchKey);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * downloadStatus goes under "download_state", the value of DOWNLOAD_STATE_KEY.
     */
    @xb0.n_2
    public static final void logGameDetailJumpClick(@l_2 String downloadStatus, @l_2 String gameId) {
        l0_2.p(downloadStatus, "downloadStatus");
        l0_2.p(gameId, "gameId");
        final class GameDetailJumpClickJson extends n0_2 implements yb0.l_2 {
            public final String $downloadStatus;
            public final String $gameId;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_fun_game_detail_jump_click");
                $this$json.put("download_state", $downloadStatus);
                $this$json.put("game_id", $gameId);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * tab goes under "tab_type" here, not "tab_name".
     */
    @xb0.n_2
    public static final void logSearchTabClick(@l_2 String searchKey, @l_2 String tab) {
        l0_2.p(searchKey, "searchKey");
        l0_2.p(tab, "tab");
        final class SearchTabClickJson extends n0_2 implements yb0.l_2 {
            public final String $searchKey;
            public final String $tab;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "click_search_tab");
                $this$json.put("search_key", $searchKey);
                $this$json.put("tab_type", $tab);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * typeTags is handed to put as a JSONArray object under "type_tags".
     */
    @xb0.n_2
    public static final void logGameExitDialogSubmitClick(@l_2 String gameId, @l_2 String detail, @l_2 JSONArray typeTags) {
        l0_2.p(gameId, "gameId");
        l0_2.p(detail, "detail");
        l0_2.p(typeTags, "typeTags");
        final class GameExitDialogSubmitClickJson extends n0_2 implements yb0.l_2 {
            public final String $gameId;
            public final String $detail;
            public final JSONArray $typeTags;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_fun_game_exit_dialog_submit_click");
                $this$json.put("game_id", $gameId);
                $this$json.put("detail", $detail);
                $this$json.put("type_tags", $typeTags);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * searchKey is written under "key".
     */
    @xb0.n_2
    public static final void logSearchBbsShow(@l_2 String searchType, @l_2 String searchKey, @l_2 String location) {
        l0_2.p(searchType, "searchType");
        l0_2.p(searchKey, "searchKey");
        l0_2.p(location, "location");
        final class SearchBbsShowJson extends n0_2 implements yb0.l_2 {
            public final String $searchType;
            public final String $searchKey;
            public final String $location;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "search_bbs");
                $this$json.put("search_type", $searchType);
                $this$json.put("key", $searchKey);
                $this$json.put("location", $location);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

    @xb0.n_2
    public static final void logHotRankClick(@l_2 String tabName, @l_2 String collectionId, @l_2 String collectionName, @l_2 String text) {
        l0_2.p(tabName, "tabName");
        l0_2.p(collectionId, "collectionId");
        l0_2.p(collectionName, "collectionName");
        l0_2.p(text, "text");
        final class HotRankClickJson extends n0_2 implements yb0.l_2 {
            public final String $tabName;
            public final String $collectionId;
            public final String $collectionName;
            public final String $text;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "game_list_hot_rank_click");
                $this$json.put("tab_name", $tabName);
                $this$json.put("game_list_collection_id", $collectionId);
                $this$json.put("game_list_collection_name", $collectionName);
                $this$json.put("text", $text);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

    @xb0.n_2
    public static final void logMoreDialogShow(@l_2 String gameId, @l_2 String gameName) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        final class MoreDialogShowJson extends n0_2 implements yb0.l_2 {
            public final String $gameId;
            public final String $gameName;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_fun_more_dialog_show");
                $this$json.put("game_id", $gameId);
                $this$json.put("game_name", $gameName);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * searchKey goes under "key". sequence is an int written as a number.
     */
    @xb0.n_2
    public static final void logSearchBbsClick(@l_2 String searchType, @l_2 String searchKey, @l_2 String bbsId, int sequence, @l_2 String name, @l_2 String button, @l_2 String location) {
        l0_2.p(searchType, "searchType");
        l0_2.p(searchKey, "searchKey");
        l0_2.p(bbsId, "bbsId");
        l0_2.p(name, "name");
        l0_2.p(button, "button");
        l0_2.p(location, "location");
        final class SearchBbsClickJson extends n0_2 implements yb0.l_2 {
            public final String $searchType;
            public final String $searchKey;
            public final String $bbsId;
            public final int $sequence;
            public final String $name;
            public final String $button;
            public final String $location;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "search_bbs_click");
                $this$json.put("search_type", $searchType);
                $this$json.put("key", $searchKey);
                $this$json.put("bbs_id", $bbsId);
                $this$json.put("sequence", $sequence);
                $this$json.put("name", $name);
                $this$json.put("button", $button);
                $this$json.put("location", $location);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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

    @xb0.n_2
    public static final void logHotRankEnter(@l_2 String entrance) {
        l0_2.p(entrance, "entrance");
        final class HotRankEnterJson extends n0_2 implements yb0.l_2 {
            public final String $entrance;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "game_list_hot_rank_enter");
                $this$json.put("entrance", $entrance);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
            }

            public HotRankEnterJson(String $entrance) {
                super(1);
                this.$entrance = $entrance;
            }
        }

        JSONObject object = JsonBuilder.build(new HotRankEnterJson(entrance));
        sendEventDefault$default(INSTANCE, object, null, false, 6, null);
    }

    @xb0.n_2
    public static final void logInstallTipDialogShow(@l_2 String architecture) {
        l0_2.p(architecture, "architecture");
        final class InstallTipDialogShowJson extends n0_2 implements yb0.l_2 {
            public final String $architecture;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "halo_fun_install_tip_dialog_show");
                $this$json.put("architecture", $architecture);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * rankSequence is a String here, unlike the int sequence fields elsewhere, and is written as
     * given under "rank_sequence".
     */
    @xb0.n_2
    public static final void logSearchRankClick(@l_2 String rankName, @l_2 String rankSequence) {
        l0_2.p(rankName, "rankName");
        l0_2.p(rankSequence, "rankSequence");
        final class SearchRankClickJson extends n0_2 implements yb0.l_2 {
            public final String $rankName;
            public final String $rankSequence;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "search_click_rank");
                $this$json.put("rank_name", $rankName);
                $this$json.put("rank_sequence", $rankSequence);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * Same ad keys as logGameAdClick without game_id and game_name.
     */
    @xb0.n_2
    public static final void logCloseGameAd(@l_2 String adSpaceId, @l_2 String name, @l_2 String position, @l_2 String type, @l_2 String gameAdSourceId, @l_2 String gameAdSourceName) {
        l0_2.p(adSpaceId, "adSpaceId");
        l0_2.p(name, "name");
        l0_2.p(position, "position");
        l0_2.p(type, "type");
        l0_2.p(gameAdSourceId, "gameAdSourceId");
        l0_2.p(gameAdSourceName, "gameAdSourceName");
        final class CloseGameAdJson extends n0_2 implements yb0.l_2 {
            public final String $adSpaceId;
            public final String $name;
            public final String $position;
            public final String $type;
            public final String $gameAdSourceId;
            public final String $gameAdSourceName;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "close_game_ad");
                $this$json.put("ad_space_id", $adSpaceId);
                $this$json.put("name", $name);
                $this$json.put("position", $position);
                $this$json.put("type", $type);
                $this$json.put("game_ad_source_id", $gameAdSourceId);
                $this$json.put("game_ad_source_name", $gameAdSourceName);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * interval is a long here, while logGameHotRankTabView passes an int under the same key.
     */
    @xb0.n_2
    public static final void logHotRankExit(long interval, @l_2 String tabName) {
        l0_2.p(tabName, "tabName");
        final class HotRankExitJson extends n0_2 implements yb0.l_2 {
            public final long $interval;
            public final String $tabName;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "game_list_hot_rank_exit");
                $this$json.put("interval", $interval);
                $this$json.put("tab_name", $tabName);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * searchKey-like input goes under "key"; rankSequence stays a String as in logSearchRankClick.
     */
    @xb0.n_2
    public static final void logSearchRankDetailEvent(@l_2 String key, @l_2 String rankType, @l_2 String rankName, @l_2 String rankSequence, @l_2 String linkId, @l_2 String linkType, @l_2 String linkTitle) {
        l0_2.p(key, "key");
        l0_2.p(rankType, "rankType");
        l0_2.p(rankName, "rankName");
        l0_2.p(rankSequence, "rankSequence");
        l0_2.p(linkId, "linkId");
        l0_2.p(linkType, "linkType");
        l0_2.p(linkTitle, "linkTitle");
        final class SearchRankDetailEventJson extends n0_2 implements yb0.l_2 {
            public final String $key;
            public final String $rankType;
            public final String $rankName;
            public final String $rankSequence;
            public final String $linkId;
            public final String $linkType;
            public final String $linkTitle;

            public final void invoke(@l_2 JsonObjectBuilder $this$json) {
                l0_2.p($this$json, "$this$json");
                $this$json.put("event", "search_click_rank_detail");
                $this$json.put("key", $key);
                $this$json.put("rank_type", $rankType);
                $this$json.put("rank_name", $rankName);
                $this$json.put("rank_sequence", $rankSequence);
                $this$json.put("link_id", $linkId);
                $this$json.put("link_type", $linkType);
                $this$json.put("link_title", $linkTitle);
                yb0.l_2 defaultEventBuilder = EventLogUtils.access$getEventBuilder(EventLogUtils.INSTANCE);
                defaultEventBuilder.invoke($this$json);
            }

            @Override
            public Object invoke(Object p1) {
                this.invoke((JsonObjectBuilder) p1);
                return m2_2.a;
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
     * Instance method: submits through this rather than INSTANCE, which gives the same result when
     * called on INSTANCE.
     */
    public final void logEventWithButton(@l_2 String event, @l_2 String buttonType) {
        l0_2.p(event, "event");
        l0_2.p(buttonType, "buttonType");
        JSONObject object = JsonBuilder.build(new EventWithButtonEvent(event, buttonType));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    // Default-argument bridge: bit 2 falls back to the "event" key, bit 4 to false.
    public static void sendEventDefault$default(EventLogUtils utils, JSONObject json, String eventKeyName, boolean allowSample, int mask, Object marker) {
        // Only bits 2 and 4 are read, and json is never replaced. Example: mask 6 sends key
        // "event" with sampling false; mask 4 keeps the caller's key name and sends sampling
        // false.
        if ((mask & 2) != 0) {
            eventKeyName = "event";
        }

        if ((mask & 4) != 0) {
            allowSample = false;
        }

        utils.sendEvent(json, eventKeyName, allowSample);
    }

    public final void logHaloFunManageEvent() {
        JSONObject object = JsonBuilder.build(HaloFunManageEvent.INSTANCE);
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logButtonTypeEvent(@l_2 String buttonType) {
        l0_2.p(buttonType, "buttonType");
        JSONObject object = JsonBuilder.build(new ButtonTypeEvent(buttonType));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logCloudSaveDeleteDialogShow() {
        JSONObject object = JsonBuilder.build(CloudSaveDeleteDialogShowEvent.INSTANCE);
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logCommentEntranceEvent(@l_2 String entrance, @l_2 String commentId, @l_2 String type) {
        l0_2.p(entrance, "entrance");
        l0_2.p(commentId, "commentId");
        l0_2.p(type, "type");
        JSONObject object = JsonBuilder.build(new CommentEntranceEvent(entrance, commentId, type));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logCloudSaveArchive(@l_2 String archiveName, @l_2 String entrance, @l_2 String gameId, @l_2 String gameName, @l_2 String cloudSaveId, boolean isVip) {
        l0_2.p(archiveName, "archiveName");
        l0_2.p(entrance, "entrance");
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        l0_2.p(cloudSaveId, "cloudSaveId");
        JSONObject object = JsonBuilder.build(new CloudSaveDownloadEvent(archiveName, cloudSaveId, isVip, entrance, gameId, gameName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logGameButtonEvent(@l_2 String gameId, @l_2 String gameName, @l_2 String button) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        l0_2.p(button, "button");
        JSONObject object = JsonBuilder.build(new GameButtonEvent(gameName, gameId, button));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logGameEventWithEvent(@l_2 String event, @l_2 String gameId, @l_2 String gameName) {
        l0_2.p(event, "event");
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new GameInfoEvent(event, gameId, gameName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logGameDetailAccelerateClick(@l_2 String gameId, @l_2 String gameName) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new GameDetailAccelerateClickEvent(gameName, gameId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logCloudSaveDownloadDialogClick(@l_2 String buttonType) {
        l0_2.p(buttonType, "buttonType");
        JSONObject object = JsonBuilder.build(new CloudSaveDownloadDialogClickEvent(buttonType));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logGameDetailVersionVoteClick(@l_2 String gameId, @l_2 String gameName, @l_2 String button) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        l0_2.p(button, "button");
        JSONObject object = JsonBuilder.build(new GameDetailVersionVoteClickEvent(gameName, gameId, button));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logCloudSaveDownloadDialogShow() {
        JSONObject object = JsonBuilder.build(CloudSaveDownloadDialogShowEvent.INSTANCE);
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logGameEntranceEvent(@l_2 String gameId, @l_2 String gameName, @l_2 String entrance) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        l0_2.p(entrance, "entrance");
        JSONObject object = JsonBuilder.build(new CloudSaveManagePageShowEvent(gameId, gameName, entrance));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logColumnClickEvent(@l_2 String gameName, @l_2 String gameId, @l_2 String buttonType, @l_2 String columnName, @l_2 String columnId, @l_2 String linkText, @l_2 String linkType, @l_2 String linkId) {
        l0_2.p(gameName, "gameName");
        l0_2.p(gameId, "gameId");
        l0_2.p(buttonType, "buttonType");
        l0_2.p(columnName, "columnName");
        l0_2.p(columnId, "columnId");
        l0_2.p(linkText, "linkText");
        l0_2.p(linkType, "linkType");
        l0_2.p(linkId, "linkId");
        JSONObject object = JsonBuilder.build(new GameDetailColumnClickEvent(gameName, gameId, buttonType, columnName, columnId, linkText, linkType, linkId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logCloudSaveRecommendGameDownload(@l_2 String gameId, @l_2 String gameName) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new CloudSaveRecommendGameDownload(gameId, gameName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logCommentFilterEvent(@l_2 String location, @l_2 String tag, @l_2 String filter, @l_2 String button, @l_2 String gameName, @l_2 String gameId, @l_2 String commentId) {
        l0_2.p(location, "location");
        l0_2.p(tag, "tag");
        l0_2.p(filter, "filter");
        l0_2.p(button, "button");
        l0_2.p(gameName, "gameName");
        l0_2.p(gameId, "gameId");
        l0_2.p(commentId, "commentId");
        JSONObject object = JsonBuilder.build(new GameCommentDetailClickEvent(location, tag, filter, button, gameName, gameId, commentId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logGameKeyEvent(@l_2 String gameId, @l_2 String gameName, @l_2 String key) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        l0_2.p(key, "key");
        JSONObject object = JsonBuilder.build(new CloudSaveSearchKeyUpload(gameId, gameName, key));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logCommentStayEvent(long interval, @l_2 String gameName, @l_2 String gameId, @l_2 String commentId) {
        l0_2.p(gameName, "gameName");
        l0_2.p(gameId, "gameId");
        l0_2.p(commentId, "commentId");
        JSONObject object = JsonBuilder.build(new GameCommentDetailViewEvent(interval, gameName, gameId, commentId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logCloudSaveDialogEvent(@l_2 String buttonType, @l_2 String gameId, @l_2 String gameName, @l_2 String cloudSaveId, @l_2 String cloudSaveName, @l_2 String content) {
        l0_2.p(buttonType, "buttonType");
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        l0_2.p(cloudSaveId, "cloudSaveId");
        l0_2.p(cloudSaveName, "cloudSaveName");
        l0_2.p(content, "content");
        JSONObject object = JsonBuilder.build(new CloudSaveShareDialogClick(cloudSaveId, cloudSaveName, content, buttonType, gameId, gameName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logGameCommentClick(@l_2 String location, @l_2 String tag, @l_2 String filter, @l_2 String button, @l_2 String gameName, @l_2 String gameId, @l_2 String commentId) {
        l0_2.p(location, "location");
        l0_2.p(tag, "tag");
        l0_2.p(filter, "filter");
        l0_2.p(button, "button");
        l0_2.p(gameName, "gameName");
        l0_2.p(gameId, "gameId");
        l0_2.p(commentId, "commentId");
        JSONObject object = JsonBuilder.build(new GameCommentClickEvent(location, tag, filter, button, gameName, gameId, commentId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logShareResult(@l_2 String shareResult) {
        l0_2.p(shareResult, "shareResult");
        JSONObject object = JsonBuilder.build(new CloudSaveShareDialogResult(shareResult));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logGameDetailCommentTabView(long interval, @l_2 String gameName, @l_2 String gameId) {
        l0_2.p(gameName, "gameName");
        l0_2.p(gameId, "gameId");
        JSONObject object = JsonBuilder.build(new GameDetailCommentTabView(interval, gameName, gameId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logSimulatorTypeEvent(@l_2 String buttonText, @l_2 String simulatorType) {
        l0_2.p(buttonText, "buttonText");
        l0_2.p(simulatorType, "simulatorType");
        JSONObject object = JsonBuilder.build(new SimulatorListClickEvent(buttonText, simulatorType));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logCloudSaveEvent(@l_2 String gameId, @l_2 String gameName, @l_2 String cloudSaveId) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        l0_2.p(cloudSaveId, "cloudSaveId");
        JSONObject object = JsonBuilder.build(new CloudSaveShareDialogShow(cloudSaveId, gameId, gameName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Region info is read from RegionSettingHelper at call time, so the event carries whatever it
     * holds at that moment.
     */
    public final void logIpInfoEvent(@l_2 String gameName, @l_2 String gameId, boolean isBind) {
        l0_2.p(gameName, "gameName");
        l0_2.p(gameId, "gameId");
        IpInfo info = RegionSettingHelper.INSTANCE.getIpInfo();
        JSONObject object = JsonBuilder.build(new GameDetailEnter(gameName, gameId, isBind, info));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logGameTabEvent(@l_2 String gameId, @l_2 String gameName, @l_2 String tabName) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        l0_2.p(tabName, "tabName");
        JSONObject object = JsonBuilder.build(new CloudSaveTabPageShow(gameId, gameName, tabName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logGameDetailExit(@l_2 String gameName, @l_2 String gameId) {
        l0_2.p(gameName, "gameName");
        l0_2.p(gameId, "gameId");
        JSONObject object = JsonBuilder.build(new GameDetailExit(gameName, gameId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logSimulatorButtonEvent(@l_2 String buttonType) {
        l0_2.p(buttonType, "buttonText");
        JSONObject object = JsonBuilder.build(new SimulatorUninstallPopClickEvent(buttonType));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logCloudSaveNameEvent(@l_2 String gameId, @l_2 String gameName, @l_2 String cloudSaveId, @l_2 String cloudSaveName, boolean isVip) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        l0_2.p(cloudSaveId, "cloudSaveId");
        l0_2.p(cloudSaveName, "cloudSaveName");
        JSONObject object = JsonBuilder.build(new CloudSaveNameEvent(gameId, gameName, cloudSaveId, cloudSaveName, isVip));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logSimulatorUninstallPopShow(@l_2 String simulatorType) {
        l0_2.p(simulatorType, "simulatorType");
        JSONObject object = JsonBuilder.build(new SimulatorUninstallPopShowEvent(simulatorType));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logCloudSaveGameEvent(@l_2 String gameId, @l_2 String gameName) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new CloudSaveGameEvent(gameId, gameName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logGameListRecommendSquareJump(@l_2 String gameName, @l_2 String gameId) {
        l0_2.p(gameName, "gameName");
        l0_2.p(gameId, "gameId");
        JSONObject object = JsonBuilder.build(new GameDetailGameListRecommendSquareJump(gameName, gameId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logCloudSaveButtonClick(@l_2 String buttonType) {
        l0_2.p(buttonType, "buttonType");
        JSONObject object = JsonBuilder.build(new CloudSaveButtonClickEvent(buttonType));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Direct sendEvent with "event" and false, the same values as the mask-6 path. Other methods
     * below that call sendEvent directly behave the same way.
     */
    public final void logHomePagePullRefresh(int intValue) {
        JSONObject object = JsonBuilder.build(new HomePagePullRefreshEvent(intValue));
        sendEvent(object, "event", false);
    }

    public final void logCloudSaveHintEvent() {
        JSONObject object = JsonBuilder.build(CloudSaveHintEvent.INSTANCE);
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logSlideSection() {
        JSONObject object = JsonBuilder.build(SlideSectionEvent.INSTANCE);
        sendEvent(object, "event", false);
    }

    public final void logMultiButtonEvent(@l_2 String button, @l_2 String gameName, @l_2 String gameId) {
        l0_2.p(button, "button");
        l0_2.p(gameName, "gameName");
        l0_2.p(gameId, "gameId");
        JSONObject object = JsonBuilder.build(new MultiButtonEvent(button, gameName, gameId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logSplashAdLoad(@l_2 String id) {
        l0_2.p(id, "id");
        JSONObject object = JsonBuilder.build(new SplashAdLoad(id));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logGameCategoryEvent(@l_2 String gameId, @l_2 String gameName, @l_2 String gameCategory, @l_2 String downloadStatus) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        l0_2.p(gameCategory, "gameCategory");
        l0_2.p(downloadStatus, "downloadStatus");
        JSONObject object = JsonBuilder.build(new GameCategoryEvent(gameId, gameName, gameCategory, downloadStatus));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logEntranceBlockEvent(@l_2 String entrance, @l_2 String blockName) {
        l0_2.p(entrance, "entrance");
        l0_2.p(blockName, "blockName");
        JSONObject object = JsonBuilder.build(new DiscoverPreferenceSettingsClick(entrance, blockName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logIdLongEvent(@l_2 String id, long interval) {
        l0_2.p(id, "id");
        JSONObject object = JsonBuilder.build(new SplashAdShow(id, interval));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logLocationCategoryEvent(@l_2 String gameId, @l_2 String gameName, @l_2 String location, @l_2 String gameCategory, @l_2 String downloadStatus) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        l0_2.p(location, "location");
        l0_2.p(gameCategory, "gameCategory");
        l0_2.p(downloadStatus, "downloadStatus");
        JSONObject object = JsonBuilder.build(new LocationCategoryEvent(gameId, gameName, location, gameCategory, downloadStatus));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logDialogButtonClick(@l_2 String button) {
        l0_2.p(button, "button");
        JSONObject object = JsonBuilder.build(new DialogButtonClickEvent(button));
        sendEvent(object, "event", false);
    }

    public final void logCollectionEvent(@l_2 String source, @l_2 String blockName, @l_2 String blockId, @l_2 String collectionName, @l_2 String collectionId, @l_2 String text, @l_2 String linkType, @l_2 String linkId, @l_2 String linkText) {
        l0_2.p(source, "source");
        l0_2.p(blockName, "blockName");
        l0_2.p(blockId, "blockId");
        l0_2.p(collectionName, "collectionName");
        l0_2.p(collectionId, "collectionId");
        l0_2.p(text, "text");
        l0_2.p(linkType, "linkType");
        l0_2.p(linkId, "linkId");
        l0_2.p(linkText, "linkText");
        JSONObject object = JsonBuilder.build(new CollectionEvent(source, blockName, blockId, collectionId, collectionName, text, linkType, linkId, linkText));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * stayTime is a primitive long and is not checked. typeTags must be a JSONArray.
     */
    public final void logPreferenceEvent(@l_2 String frequency, @l_2 String prefer, @l_2 String tendency, @l_2 JSONArray typeTags, long stayTime) {
        l0_2.p(frequency, "frequency");
        l0_2.p(prefer, "prefer");
        l0_2.p(tendency, "tendency");
        l0_2.p(typeTags, "typeTags");
        JSONObject object = JsonBuilder.build(new DiscoverPreferenceGameView(frequency, prefer, tendency, typeTags, stayTime));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logBlockEntranceEvent(@l_2 String entrance, @l_2 String blockName) {
        l0_2.p(entrance, "entrance");
        l0_2.p(blockName, "blockName");
        JSONObject object = JsonBuilder.build(new BlockEntranceEvent(entrance, blockName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logPreferenceSelectEvent(@l_2 String frequency, @l_2 String prefer, @l_2 String tendency, @l_2 JSONArray typeTags) {
        l0_2.p(frequency, "frequency");
        l0_2.p(prefer, "prefer");
        l0_2.p(tendency, "tendency");
        l0_2.p(typeTags, "typeTags");
        JSONObject object = JsonBuilder.build(new PreferenceSelectEvent(frequency, prefer, tendency, typeTags));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logPreferenceConfirmEvent(@l_2 String frequency, @l_2 String prefer, @l_2 String tendency, @l_2 JSONArray typeTags) {
        l0_2.p(frequency, "frequency");
        l0_2.p(prefer, "prefer");
        l0_2.p(tendency, "tendency");
        l0_2.p(typeTags, "typeTags");
        JSONObject object = JsonBuilder.build(new PreferenceConfirmEvent(frequency, prefer, tendency, typeTags));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logDiscoverCountEvent(int intValue) {
        JSONObject object = JsonBuilder.build(new DiscoverCountEvent(intValue));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * linkType, linkId and linkText are not checked, unlike gameId, gameName and title, so they
     * may arrive as null.
     */
    public final void logGameTitleEvent(@l_2 String gameId, @l_2 String gameName, @l_2 String title, int sequence, @m_2 String linkType, @m_2 String linkId, @m_2 String linkText) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        l0_2.p(title, "title");
        JSONObject object = JsonBuilder.build(new GameTitleEvent(gameId, gameName, title, sequence, linkType, linkId, linkText));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logTypeTagsLongEvent(@l_2 JSONArray typeTags, long stayTime) {
        l0_2.p(typeTags, "typeTags");
        JSONObject object = JsonBuilder.build(new TypeTagsLongEvent(typeTags, stayTime));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logButtonBoolEvent(@l_2 String button, boolean isBind, @l_2 String gameId, @l_2 String gameName) {
        l0_2.p(button, "button");
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new ButtonBoolEvent(button, isBind, gameId, gameName));
        sendEvent(object, "event", false);
    }

    public final void logDiscoverSequenceEvent(int intValue) {
        JSONObject object = JsonBuilder.build(new DiscoverSequenceEvent(intValue));
        sendEvent(object, "event", false);
    }

    public final void logTabGameTestEvent(@l_2 String tabName, @l_2 String gameCategory, @l_2 String gameTestStartType, boolean isDownloadStart) {
        l0_2.p(tabName, "tabName");
        l0_2.p(gameCategory, "gameCategory");
        l0_2.p(gameTestStartType, "gameTestStartType");
        JSONObject object = JsonBuilder.build(new TabGameTestEvent(tabName, gameCategory, gameTestStartType, isDownloadStart));
        sendEvent(object, "event", false);
    }

    public final void logTypeTagsEvent(@l_2 JSONArray typeTags) {
        l0_2.p(typeTags, "typeTags");
        JSONObject object = JsonBuilder.build(new TypeTagsEvent(typeTags));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logGameIdNameEvent(@l_2 String gameId, @l_2 String gameName) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new GameIdNameEvent(gameId, gameName));
        sendEvent(object, "event", false);
    }

    public final void logDiscoverShowEvent() {
        JSONObject object = JsonBuilder.build(DiscoverShowEvent.INSTANCE);
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logTabEvent(@l_2 String tabName) {
        l0_2.p(tabName, "tabName");
        JSONObject object = JsonBuilder.build(new TabEvent(tabName));
        sendEvent(object, "event", false);
    }

    public final void logTypeTagsSubmitEvent(@l_2 JSONArray typeTags) {
        l0_2.p(typeTags, "typeTags");
        JSONObject object = JsonBuilder.build(new TypeTagsSubmitEvent(typeTags));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logGameButtonToggleEvent(@l_2 String button, boolean isBind, @l_2 String gameId, @l_2 String gameName) {
        l0_2.p(button, "button");
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new GameButtonToggleEvent(button, isBind, gameId, gameName));
        sendEvent(object, "event", false);
    }

    public final void logDiscoverPageEvent(int intValue) {
        JSONObject object = JsonBuilder.build(new DiscoverPageEvent(intValue));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logTabActionTestEvent(@l_2 String tabName, @l_2 String action, @l_2 String gameTestStartType) {
        l0_2.p(tabName, "tabName");
        l0_2.p(action, "action");
        l0_2.p(gameTestStartType, "gameTestStartType");
        JSONObject object = JsonBuilder.build(new TabActionTestEvent(tabName, action, gameTestStartType));
        sendEvent(object, "event", false);
    }

    public final void logGameButtonTypeEvent(@l_2 String gameId, @l_2 String gameName, @l_2 String buttonType) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        l0_2.p(buttonType, "buttonType");
        JSONObject object = JsonBuilder.build(new GameButtonTypeEvent(gameId, gameName, buttonType));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logTriggerEvent(@l_2 String trigger, @l_2 String gameId, @l_2 String gameName) {
        l0_2.p(trigger, "trigger");
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new TriggerEvent(trigger, gameId, gameName));
        sendEvent(object, "event", false);
    }

    public final void logGameActivityEvent(@l_2 String entrance, @l_2 String gameId, @l_2 String gameName, @l_2 String gameCollectId, @l_2 String gameCollectTitle, @l_2 String activityId, @l_2 String activityName) {
        l0_2.p(entrance, "entrance");
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        l0_2.p(gameCollectId, "gameCollectId");
        l0_2.p(gameCollectTitle, "gameCollectTitle");
        l0_2.p(activityId, "activityId");
        l0_2.p(activityName, "activityName");
        JSONObject object = JsonBuilder.build(new ActivityGameListCreateEvent(entrance, gameId, gameName, gameCollectId, gameCollectTitle, activityId, activityName));
        sendEvent(object, "event", false);
    }

    public final void logDiscoverEnterEvent() {
        JSONObject object = JsonBuilder.build(DiscoverEnterEvent.INSTANCE);
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logTabTimeTestEvent(@l_2 String tabName, long duration, long downloadDuration, @l_2 String gameTestStartType) {
        l0_2.p(tabName, "tabName");
        l0_2.p(gameTestStartType, "gameTestStartType");
        JSONObject object = JsonBuilder.build(new TabTimeTestEvent(tabName, duration, downloadDuration, gameTestStartType));
        sendEvent(object, "event", false);
    }

    public final void logGameSelectEvent(@l_2 String gameId, @l_2 String gameName) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new GameSelectEvent(gameId, gameName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * Returns the same builder as getEventBuilder, for use outside this class.
     */
    public final yb0.l_2<JsonObjectBuilder, m2_2> getEventBuilderForChildren() {
        return getEventBuilder();
    }

    public final void logEntranceActivityEvent(@l_2 String entrance, @l_2 String activityId) {
        l0_2.p(entrance, "entrance");
        l0_2.p(activityId, "activityId");
        JSONObject object = JsonBuilder.build(new EntranceActivityEvent(entrance, activityId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logDiscoverNotInterest(@l_2 String gameId, @l_2 String gameName) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new DiscoverNotInterestEvent(gameId, gameName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * startTime and totalAdLoadTime are longs and adBlockCount an int. None of them is checked;
     * the bridge above fills them with 0 when its mask bits are set.
     */
    public final void logBlockLocationEvent(@l_2 String location, @l_2 String blockId, @l_2 String blockName, long startTime, @l_2 String type, long totalAdLoadTime, int adBlockCount) {
        l0_2.p(location, "location");
        l0_2.p(blockId, "blockId");
        l0_2.p(blockName, "blockName");
        l0_2.p(type, "type");
        JSONObject object = JsonBuilder.build(new BlockLocationEvent(location, blockId, blockName, startTime, type, totalAdLoadTime, adBlockCount));
        sendEvent(object, "event", false);
    }

    public final void logActivityIntEvent(int count, @l_2 String activityId) {
        l0_2.p(activityId, "activityId");
        JSONObject object = JsonBuilder.build(new ActivityIntEvent(count, activityId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logDiscoverPageQuit(int intValue) {
        JSONObject object = JsonBuilder.build(new DiscoverPageQuitEvent(intValue));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * count and position are ints and are not checked. All eleven strings are checked before the
     * event is built.
     */
    public final void logPageExposureEvent(@l_2 String pageLevel, @l_2 String currentPageCode, @l_2 String currentPageId, @l_2 String gameName, @l_2 String gameId, @l_2 String moduleType, @l_2 String moduleStyle, @l_2 String moduleName, @l_2 String moduleId, @l_2 String searchContent, int count, int position, @l_2 String adGroupId) {
        l0_2.p(pageLevel, "pageLevel");
        l0_2.p(currentPageCode, "currentPageCode");
        l0_2.p(currentPageId, "currentPageId");
        l0_2.p(gameName, "gameName");
        l0_2.p(gameId, "gameId");
        l0_2.p(moduleType, "moduleType");
        l0_2.p(moduleStyle, "moduleStyle");
        l0_2.p(moduleName, "moduleName");
        l0_2.p(moduleId, "moduleId");
        l0_2.p(searchContent, "searchContent");
        l0_2.p(adGroupId, "adGroupId");
        JSONObject object = JsonBuilder.build(new AdRequestEvent(pageLevel, currentPageCode, currentPageId, gameName, gameId, moduleType, moduleStyle, moduleName, moduleId, searchContent, count, position, adGroupId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logLinkEvent(int sequence, @l_2 String linkText, @l_2 String linkType, @l_2 String linkId, @l_2 String entrance, @l_2 String blockName) {
        l0_2.p(linkText, "linkText");
        l0_2.p(linkType, "linkType");
        l0_2.p(linkId, "linkId");
        l0_2.p(entrance, "entrance");
        l0_2.p(blockName, "blockName");
        JSONObject object = JsonBuilder.build(new BlockLinkEvent(sequence, linkText, linkType, linkId, entrance, blockName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logTextBlockEvent(@l_2 String text, @l_2 String location, @l_2 String blockId, @l_2 String blockName, @l_2 String linkType, @l_2 String linkId, @l_2 String linkText) {
        l0_2.p(text, "text");
        l0_2.p(location, "location");
        l0_2.p(blockId, "blockId");
        l0_2.p(blockName, "blockName");
        l0_2.p(linkType, "linkType");
        l0_2.p(linkId, "linkId");
        l0_2.p(linkText, "linkText");
        JSONObject object = JsonBuilder.build(new TextBlockEvent(text, location, blockId, blockName, linkType, linkId, linkText));
        sendEvent(object, "event", false);
    }

    public final void logEntranceEvent(@l_2 String entrance) {
        l0_2.p(entrance, "entrance");
        JSONObject object = JsonBuilder.build(new RecommendWallCommentPublish(entrance));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logGameContentEvent(@l_2 String content, @l_2 String gameId, @l_2 String gameName) {
        l0_2.p(content, "content");
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new GameContentEvent(content, gameId, gameName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logRecommendWallPasteClick() {
        JSONObject object = JsonBuilder.build(RecommendWallPasteClick.INSTANCE);
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logDiscoverPageTopVisible(int intValue) {
        JSONObject object = JsonBuilder.build(new DiscoverPageTopVisibleEvent(intValue));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logTagBlockEvent(@l_2 String location, @l_2 String blockId, @l_2 String blockName, @l_2 String tagId, @l_2 String text, int sequence, @l_2 String linkType, @l_2 String linkId, @l_2 String linkText) {
        l0_2.p(location, "location");
        l0_2.p(blockId, "blockId");
        l0_2.p(blockName, "blockName");
        l0_2.p(tagId, "tagId");
        l0_2.p(text, "text");
        l0_2.p(linkType, "linkType");
        l0_2.p(linkId, "linkId");
        l0_2.p(linkText, "linkText");
        JSONObject object = JsonBuilder.build(new GameTestTagClickEvent(location, blockId, blockName, tagId, text, sequence, linkType, linkId, linkText));
        sendEvent(object, "event", false);
    }

    public final void logDiscoverPageVisible() {
        JSONObject object = JsonBuilder.build(DiscoverPageVisibleEvent.INSTANCE);
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logBypassBranchEvent(@l_2 String source, @l_2 String bypassName, @l_2 String bypassId, @l_2 String branchId, @l_2 String branchName, int count, int sequence, @l_2 String linkType, @l_2 String linkId, @l_2 String linkText, int priority) {
        l0_2.p(source, "source");
        l0_2.p(bypassName, "bypassName");
        l0_2.p(bypassId, "bypassId");
        l0_2.p(branchId, "branchId");
        l0_2.p(branchName, "branchName");
        l0_2.p(linkType, "linkType");
        l0_2.p(linkId, "linkId");
        l0_2.p(linkText, "linkText");
        JSONObject object = JsonBuilder.build(new BypassBranchEvent(source, bypassName, bypassId, branchId, branchName, count, sequence, linkType, linkId, linkText, priority));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logActionTypeEvent(@l_2 String action, @l_2 String type, long time, int adCount) {
        l0_2.p(action, "action");
        l0_2.p(type, "type");
        JSONObject object = JsonBuilder.build(new GameTestTimelineClickEvent(action, type, time, adCount));
        sendEvent(object, "event", false);
    }

    public final void logClickButtonEvent(@l_2 String button) {
        l0_2.p(button, "button");
        JSONObject object = JsonBuilder.build(new ClickButtonEvent(button));
        sendEvent(object, "event", false);
    }

    public final void logBypassDefeatEvent(@l_2 String source, @l_2 String bypassName, @l_2 String bypassId, @l_2 String defeatedReason) {
        l0_2.p(source, "source");
        l0_2.p(bypassName, "bypassName");
        l0_2.p(bypassId, "bypassId");
        l0_2.p(defeatedReason, "defeatedReason");
        JSONObject object = JsonBuilder.build(new FailBypass(source, bypassName, bypassId, defeatedReason));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logClickEvent() {
        JSONObject object = JsonBuilder.build(ClickEvent.INSTANCE);
        sendEvent(object, "event", false);
    }

    public final void logGoogleServicesHintPopClick(@l_2 String gameId, @l_2 String gameName, @l_2 String buttonType) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        l0_2.p(buttonType, "buttonType");
        JSONObject object = JsonBuilder.build(new GoogleServicesHintPopClick(gameId, gameName, buttonType));
        sendEvent(object, "event", false);
    }

    public final void logBbsUrlEvent(@l_2 String bbsId, @l_2 String entrance, @l_2 String url) {
        l0_2.p(bbsId, "bbsId");
        l0_2.p(entrance, "entrance");
        l0_2.p(url, "url");
        JSONObject object = JsonBuilder.build(new BbsUrlEvent(bbsId, entrance, url));
        sendEvent(object, "event", false);
    }

    public final void logGoogleServicesHintPopShow(@l_2 String gameId, @l_2 String gameName) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new GoogleServicesHintPopShow(gameId, gameName));
        sendEvent(object, "event", false);
    }

    public final void logGoogleServicesInstallFail(@l_2 String gameId, @l_2 String gameName, int duration) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new GoogleServicesInstallFail(gameId, gameName, duration));
        sendEvent(object, "event", false);
    }

    public final void logContentTypeEvent(@l_2 String contentType, @l_2 String contentId, int sequence, @l_2 String bbsId) {
        l0_2.p(contentType, "contentType");
        l0_2.p(contentId, "contentId");
        l0_2.p(bbsId, "bbsId");
        JSONObject object = JsonBuilder.build(new ContentTypeEvent(contentType, contentId, sequence, bbsId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logGoogleServicesInstallSuccess(@l_2 String gameId, @l_2 String gameName, int duration) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new GoogleServicesInstallSuccess(gameId, gameName, duration));
        sendEvent(object, "event", false);
    }

    public final void logEntranceTextEvent(@l_2 String entrance, @l_2 String text) {
        l0_2.p(entrance, "entrance");
        l0_2.p(text, "text");
        JSONObject object = JsonBuilder.build(new PublishPhoneVerifyDialogClickEvent(entrance, text));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logGoogleServicesGameEvent(@l_2 String gameId, @l_2 String gameName) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        JSONObject object = JsonBuilder.build(new GoogleServicesGameEvent(gameId, gameName));
        sendEvent(object, "event", false);
    }

    public final void logPublishPhoneVerifyDialogShow(@l_2 String entrance) {
        l0_2.p(entrance, "entrance");
        JSONObject object = JsonBuilder.build(new PublishPhoneVerifyDialogShowEvent(entrance));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logContentRefEvent(@l_2 String contentType, @l_2 String contentId, @l_2 String refUserId) {
        l0_2.p(contentType, "contentType");
        l0_2.p(contentId, "contentId");
        l0_2.p(refUserId, "refUserId");
        JSONObject object = JsonBuilder.build(new ContentRefEvent(contentType, contentId, refUserId));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logPublishPhoneNumberVerifyDialogSuccess() {
        JSONObject object = JsonBuilder.build(PublishPhoneNumberVerifyDialogSuccess.INSTANCE);
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logClickSearchEvent() {
        JSONObject object = JsonBuilder.build(ClickSearchEvent.INSTANCE);
        sendEvent(object, "event", false);
    }

    public final void logTabClickEvent(@l_2 String tabName) {
        l0_2.p(tabName, "tabName");
        JSONObject object = JsonBuilder.build(new TabClickEvent(tabName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logSourceEvent(long sequence, @l_2 String source) {
        l0_2.p(source, "source");
        JSONObject object = JsonBuilder.build(new SourceEvent(sequence, source));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    /**
     * homeSubSlide is checked like the strings. sequence is an int passed through unchecked.
     */
    public final void logHomeSubSlideEvent(@l_2 HomeSubSlide homeSubSlide, int sequence, @l_2 String location) {
        l0_2.p(homeSubSlide, "homeSubSlide");
        l0_2.p(location, "location");
        JSONObject object = JsonBuilder.build(new RightSideCardClick(homeSubSlide, sequence, location));
        sendEvent(object, "event", false);
    }

    public final void logIdTitleEvent(long sequence, @l_2 String id, @l_2 String title) {
        l0_2.p(id, "id");
        l0_2.p(title, "title");
        JSONObject object = JsonBuilder.build(new IdTitleEvent(sequence, id, title));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logSectionEvent(@l_2 String sectionId, @l_2 String bbsId, int sequence) {
        l0_2.p(sectionId, "sectionId");
        l0_2.p(bbsId, "bbsId");
        JSONObject object = JsonBuilder.build(new SectionEvent(sectionId, bbsId, sequence));
        sendEvent(object, "event", false);
    }

    public final void logRefTabEvent(@l_2 String contentType, @l_2 String contentId, @l_2 String refUserId, @l_2 String tabName) {
        l0_2.p(contentType, "contentType");
        l0_2.p(contentId, "contentId");
        l0_2.p(refUserId, "refUserId");
        l0_2.p(tabName, "tabName");
        JSONObject object = JsonBuilder.build(new RefTabEvent(contentType, contentId, refUserId, tabName));
        sendEventDefault$default(this, object, null, false, 6, null);
    }

    public final void logGameButtonTypeClick(@l_2 String gameId, @l_2 String gameName, @l_2 String buttonType) {
        l0_2.p(gameId, "gameId");
        l0_2.p(gameName, "gameName");
        l0_2.p(buttonType, "buttonType");
        JSONObject object = JsonBuilder.build(new GameButtonTypeClickEvent(gameId, gameName, buttonType));
        sendEventDefault$default(this, object, null, false, 6, null);
    }
}
