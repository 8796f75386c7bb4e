package app.tracking;

import org.jetbrains.annotations.NotNull;
import annotations3.Nullable;

import cb0.o_2;

import com.gh.gamecenter.common.entity.SensorsEvent;
import com.gh.gamecenter.common.exposure.ExposureSource;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import app.bridge2.Analytics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.Unit;

import app.utils.SharedPrefsHelper;

import app.utils.json.JsonBuilder;
import app.utils.json.JsonObjectBuilder;

@SourceDebugExtension("SMAP\nSensorsBridge.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SensorsBridge.kt\ncom/gh/gamecenter/common/utils/SensorsBridge\n+ 2 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,5973:1\n37#2,2:5974\n37#2,2:5976\n*S KotlinDebug\n*F\n+ 1 SensorsBridge.kt\ncom/gh/gamecenter/common/utils/SensorsBridge\n*L\n486#1:5974,2\n487#1:5976,2\n*E\n")
public final class SensorsBridge {
    /**
     * Single shared instance. reportSensorsEvent reaches the service and trackEvent through it.
     */
    @NotNull public static final SensorsBridge INSTANCE = new SensorsBridge();

    @NotNull public static final String B_TAB = "bottom_tab";
    @NotNull public static final String SEVERAL_TAB_PAGE_NAME = "several_tab_page_name";
    @NotNull public static final String SEVERAL_TAB_PAGE_ID = "several_tab_page_id";

    @NotNull public static final String SEARCH_BUTTON_CLICK = "SearchButtonClick";
    @NotNull public static final String BUTTON_NAME = "button_name";
    @NotNull public static final String SEARCH_BOX_PATTERN = "search_box_pattern";

    @NotNull public static final String COLUMN_CLICK = "ColumnClick";
    @NotNull public static final String DSP_COLUMN_CLICK = "DspColumnClick";
    @NotNull public static final String COLUMN_COLLECTION_CLICK = "ColumnCollectionClick";
    @NotNull public static final String QQ_GAME_CLICK = "QqGameClick";
    @NotNull public static final String WECHAT_GAME_CLICK = "WechatGameClick";
    @NotNull public static final String GAME_LIST_COLLECTION_CLICK = "GameListCollectionClick";
    @NotNull public static final String CONTENT_CARD_CLICK = "ContentCardClick";
    @NotNull public static final String PLUGIN_AREA_CLICK = "PluginAreaClick";
    @NotNull public static final String UNLOAD_GAME_CLICK = "UnloadGameClick";
    @NotNull public static final String UNLOAD_GAME_FINISH = "UnloadGameFinish";
    @NotNull public static final String INSTALL_GAME_CLICK = "InstallGameClick";
    @NotNull public static final String INSTALL_GAME_FINISH = "InstallGameFinish";

    /**
     * Property key strings. Callers that use these constants depend on the string values, so only
     * the Java names can change without affecting them.
     */
    @NotNull public static final String LABEL_NAME = "label_name";
    @NotNull public static final String LABEL_ID = "label_id";
    @NotNull public static final String CLASSIFICATION_NAME = "classification_name";
    @NotNull public static final String classificationId = "classification_id";
    @NotNull public static final String WECHAT_APPID = "wechat_appid";
    @NotNull public static final String isAd = "is_ad";
    @NotNull public static final String adGroupId = "ad_group_id";

    @NotNull public static final String clickGameId = "click_game_id";
    @NotNull public static final String clickGameName = "click_game_name";
    @NotNull public static final String clickGameType = "click_game_type";

    @NotNull public static final String customPageName = "custom_page_name";
    @NotNull public static final String userName = "user_name";
    @NotNull public static final String requestResult = "request_result";

    @NotNull public static final String gameCollectTitle = "game_collect_title";
    @NotNull public static final String gameCollectId = "game_collect_id";

    @NotNull public static final String downloadType = "download_type";

    @NotNull public static final String EVENT = "event";

    @NotNull public static final String interactionType = "interaction_type"; // 互动类型

    @NotNull public static final String VERIFICATION_TYPE = "verification_type"; // 验证类型


    // Replaces every argument whose bit is set in the mask with its default value.
    public static void trackEventDefaults(
            SensorsBridge bridge,
            String eventName,
            String pageId,
            String pageName,
            String buttonName,
            String label_name,
            int label_id,
            String classification_name,
            String classification_id,
            String wechat_appid,
            String is_ad,
            String ad_group_id,
            String click_game_id,
            String click_game_name,
            String click_game_type,
            String custom_page_name,
            String user_name,
            String request_result,
            String game_collect_title,
            String game_collect_id,
            String download_type,
            int i,
            Object obj) {
        // Each bit of i stands for one argument, counting eventName as bit 1, pageId as bit 2 and
        // so on up to download_type as bit 524288. Bit 1 is never tested, so eventName always
        // passes through. String arguments fall back to "" and label_id falls back to -1. For
        // example, i = 6 (2 | 4) blanks pageId and pageName and keeps everything else. The last
        // test is written as == 0 with its branches swapped, but it means the same thing. Whatever
        // the event name, the call always goes to trackDspColumnClick.
        bridge.trackDspColumnClick(eventName, (i & 2) != 0 ? "" : pageId, (i & 4) != 0 ? "" : pageName,
                (i & 8) != 0 ? "" : buttonName, (i & 16) != 0 ? "" : label_name, (i & 32) != 0 ? -1 : label_id,
                (i & 64) != 0 ? "" : classification_name, (i & 128) != 0 ? "" : classification_id,
                (i & 256) != 0 ? "" : wechat_appid, (i & 512) != 0 ? "" : is_ad,
                (i & 1024) != 0 ? "" : ad_group_id, (i & 2048) != 0 ? "" : click_game_id,
                (i & 4096) != 0 ? "" : click_game_name, (i & 8192) != 0 ? "" : click_game_type,
                (i & 16384) != 0 ? "" : custom_page_name, (i & 32768) != 0 ? "" : user_name,
                (i & 65536) != 0 ? "" : request_result, (i & 131072) != 0 ? "" : game_collect_title,
                (i & 262144) != 0 ? "" : game_collect_id, (i & 524288) == 0 ? download_type : "");
    }


    // Replaces every argument whose bit is set in the mask with its default value.
    public static void sendNamedDefaults(
            SensorsBridge bridge,
            String b_tab,
            String contentTitle,
            String contentType,
            String eventItem,
            String position_name,
            String label_name,
            String classification_name,
            String label_id,
            int i,
            Object obj) {
        // Only bits 32, 64 and 128 are tested, for label_name, classification_name and label_id.
        // The first five arguments are always passed as given. For example, i = 96 blanks
        // label_name and classification_name but keeps label_id.
        bridge.trackHaloSelfGameAppointmentClick(b_tab, contentTitle, contentType, eventItem, position_name,
                (i & 32) != 0 ? "" : label_name, (i & 64) != 0 ? "" : classification_name,
                (i & 128) != 0 ? "" : label_id);
    }

    // Replaces every argument whose bit is set in the mask with its default value.
    public static void trackHaloSelfGameClickDefaults(
            SensorsBridge bridge,
            boolean flag,
            String pageId,
            String pageName,
            String name,
            int label_id,
            String label_name,
            String classification_name,
            String classification_id,
            String wechat_appid,
            String eventItem,
            int i,
            Object obj) {
        // The tested bits are 2, 4, 8 and 16 for pageId, pageName, name and label_id, then 128,
        // 256 and 512 for classification_id, wechat_appid and eventItem. label_id falls back to
        // -1, and the strings fall back to "". Bits 32 and 64 are not tested, so label_name and
        // classification_name are passed as given whatever the mask holds. flag is always passed
        // through.
        bridge.trackHaloSelfGameClick(flag, (i & 2) != 0 ? "" : pageId, (i & 4) != 0 ? "" : pageName,
                (i & 8) != 0 ? "" : name, (i & 16) != 0 ? -1 : label_id, label_name, classification_name,
                (i & 128) != 0 ? "" : classification_id, (i & 256) != 0 ? "" : wechat_appid,
                (i & 512) != 0 ? "" : eventItem);
    }

    /**
     * Reports an article reply and marks whether it is the first reply ever recorded on this
     * install.
     */
    public final void reportArticleReply(
            @NotNull String customerType,
            @NotNull String articleId,
            @NotNull String bbsId,
            @NotNull String bbsType,
            @NotNull String activityTag,
            @NotNull String gameForumType,
            @NotNull String articleType) {
        Intrinsics.checkNotNullParameter(customerType, "customerType");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(activityTag, "activityTag");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        Intrinsics.checkNotNullParameter(articleType, "articleType");
        final String key = "sensors_is_first_time_article_reply";
        // The flag defaults to true when no value is stored, so only the first call after a fresh
        // install reads true.
        boolean isFirst = SharedPrefsHelper.getBooleanOrDefault(key, true);
        // The payload is built before the flag is cleared, so the first event carries true.
        // Swapping these two steps would make every event carry false.
        JSONObject event =
                JsonBuilder.json(new ArticlePublishEvent(isFirst, articleId, customerType, bbsId, bbsType,
                                                         activityTag, gameForumType, articleType));
        // The flag is cleared before tracking runs, so even if tracking throws, later calls still
        // report false.
        SharedPrefsHelper.putBoolean2(key, false);
        trackJsonEvent("ArticleReply", event);
    }

    /**
     * Sends one prebuilt event through two paths. It goes to the Analytics service only when
     * getService() returns non-null, and always to trackEvent.
     */
    @JvmStatic
    public static final void reportSensorsEvent(@NotNull SensorsEvent sensorsEvent) {
        // The not-null check sits inside the try, so a null argument also ends up in rethrow
        // rather than escaping directly.
        try {
            Intrinsics.checkNotNullParameter(sensorsEvent, "sensorsEvent");
            SensorsBridge bridge = INSTANCE;
            Analytics service = bridge.getService();
            if (service != null) {
                // The params string is parsed into a separate JSONObject for each path, so neither
                // receiver shares an object with the other. If the string does not parse, the
                // JSONException is caught below, and neither path runs if that happens on the
                // first parse.
                service.trackEventWithProps(sensorsEvent.getEventName2(),
                                            new JSONObject(sensorsEvent.getParamsJson2()));
            }
            bridge.trackEvent(sensorsEvent.getEventName2(),
                              new JSONObject(sensorsEvent.getParamsJson2()));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends UnloadGameFinish with game_id and game_name taken directly from the two arguments.
     */
    @JvmStatic
    public static final void reportUnloadGameFinish(@NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        // This local class stands in for a one-argument function. super(1) declares that arity,
        // and JsonBuilder.json calls it with the builder to fill in the fields.
        final class UnloadGameFinishPayload extends Lambda implements Function1 {
            public final String gameId;
            public final String gameName;

            /**
             * Generic entry point: it casts the argument to JsonObjectBuilder and returns
             * Unit.INSTANCE. Any other argument type fails at the cast.
             */
            @Override
            public Object invoke(Object builder) {
                invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder json) {
                // The receiver name "$this$json" is what appears in the exception message if the
                // builder is null.
                Intrinsics.checkNotNullParameter(json, "$this$json");
                json.put("game_id", gameId);
                json.put("game_name", gameName);
            }

            public UnloadGameFinishPayload(String gameId, String gameName) {
                super(1);
                this.gameId = gameId;
                this.gameName = gameName;
            }
        }
        trackJsonEvent("UnloadGameFinish", JsonBuilder.json(new UnloadGameFinishPayload(gameId, gameName)));
    }

    /**
     * Same shape as reportUnloadGameFinish, but the event name is UnloadGameClick. The two payload
     * classes are kept separate and must each be kept in step with their own event.
     */
    @JvmStatic
    public static final void reportUnloadGameClick(@NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        final class UnloadGameClickPayload extends Lambda implements Function1 {
            public final String gameId;
            public final String gameName;

            @Override
            public Object invoke(Object builder) {
                invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder json) {
                Intrinsics.checkNotNullParameter(json, "$this$json");
                json.put("game_id", gameId);
                json.put("game_name", gameName);
            }

            public UnloadGameClickPayload(String gameId, String gameName) {
                super(1);
                this.gameId = gameId;
                this.gameName = gameName;
            }
        }
        trackJsonEvent("UnloadGameClick", JsonBuilder.json(new UnloadGameClickPayload(gameId, gameName)));
    }

    /**
     * Reports opening an article's details page. The eight arguments are handed to
     * ArticleSourceEvent in a different order from the parameter list, with sourceEntrance first,
     * so a reorder must follow the constructor and not this signature.
     */
    public final void reportArticleDetailsBrowsing(@NotNull String customerType, @NotNull String bbsId, @NotNull String bbsType, @NotNull String activityTag, @NotNull String gameForumType, @NotNull String articleType, @NotNull String articleId, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(customerType, "customerType");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(activityTag, "activityTag");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        Intrinsics.checkNotNullParameter(articleType, "articleType");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("ArticleDetailsBrowsing", JsonBuilder.json(new ArticleSourceEvent(sourceEntrance,
                                                                                         customerType,
                                                                                         bbsId,
                                                                                         bbsType,
                                                                                         activityTag,
                                                                                         gameForumType,
                                                                                         articleType,
                                                                                         articleId)));
    }

    /**
     * ArticleResultEvent2 takes articleId before customerType, which is the reverse of their order
     * in this method's parameters.
     */
    public final void reportArticleReplyResult(@NotNull String customerType, @NotNull String articleId, @NotNull String bbsId, @NotNull String bbsType, @NotNull String activityTag, @NotNull String gameForumType, @NotNull String articleType, @NotNull String result) {
        Intrinsics.checkNotNullParameter(customerType, "customerType");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(activityTag, "activityTag");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        Intrinsics.checkNotNullParameter(articleType, "articleType");
        Intrinsics.checkNotNullParameter(result, "result");
        trackJsonEvent("ArticleReplyResult", JsonBuilder.json(new ArticleResultEvent2(articleId,
                                                                                      customerType,
                                                                                      bbsId,
                                                                                      bbsType,
                                                                                      activityTag,
                                                                                      gameForumType,
                                                                                      articleType,
                                                                                      result)));
    }

    /**
     * order is a plain int that is passed through unchecked, so any value, including zero or a
     * negative number, reaches the payload.
     */
    public final void reportUserSearchResultClick(@NotNull String pageId, @NotNull String pageName, @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType, @NotNull String mongold_id, int order) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        Intrinsics.checkNotNullParameter(mongold_id, "mongold_id");
        trackJsonEvent("UserSearchResultClick", JsonBuilder.json(new PageSearchPositionJson(pageId,
                                                                                            pageName,
                                                                                            sourceEntrance,
                                                                                            searchContent,
                                                                                            searchType,
                                                                                            mongold_id,
                                                                                            order)));
    }

    public final void reportNetworkAccelerationConflictDialogShow(@NotNull String packageName, @NotNull String gameId, @NotNull String gameName, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("NetworkAccelerationConflictDialogShow", JsonBuilder.json(new GamePackageSourceParams(packageName, gameId, gameName, sourceEntrance)));
    }

    public final void reportNetworkAccelerationButtonClick(@NotNull String packageName, @NotNull String gameId, @NotNull String gameName, @NotNull String memberType, @NotNull String districtServer, @NotNull String sceneType, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(memberType, "memberType");
        Intrinsics.checkNotNullParameter(districtServer, "districtServer");
        Intrinsics.checkNotNullParameter(sceneType, "sceneType");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("NetworkAccelerationButtonClick", JsonBuilder.json(new GameMemberSceneParams(packageName, gameId, gameName, memberType, districtServer, sceneType, sourceEntrance)));
    }

    /**
     * Here order is a boolean, unlike the int order in reportUserSearchResultClick.
     */
    public final void reportUserSearchResultReturn(@NotNull String pageId, @NotNull String pageName, @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType, boolean order) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        trackJsonEvent("UserSearchResultReturn", JsonBuilder.json(new PageSearchResultJson(pageId,
                                                                                           pageName,
                                                                                           sourceEntrance,
                                                                                           searchContent,
                                                                                           searchType,
                                                                                           order)));
    }

    public final void reportVerificationDialogShow(@NotNull String gameId, @NotNull String gameName, @NotNull String gameType, @NotNull String verificationType, @NotNull String articleType) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(verificationType, "verificationType");
        Intrinsics.checkNotNullParameter(articleType, "articleType");
        trackJsonEvent("VerificationDialogShow", JsonBuilder.json(new ArticleVerificationJson(gameId, gameName, gameType, verificationType, articleType)));
    }

    public final void reportArticleSearchResultClick(@NotNull String pageId, @NotNull String pageName, @NotNull String sourceEntrance, @NotNull String searchContent, @NotNull String searchType, @NotNull String contentId, @NotNull String contentName, int nums) {
        Intrinsics.checkNotNullParameter(pageId, "pageId");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        Intrinsics.checkNotNullParameter(searchContent, "searchContent");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(contentName, "contentName");
        trackJsonEvent("ArticleSearchResultClick", JsonBuilder.json(new ContentClickEvent(pageId,
                                                                                          pageName,
                                                                                          sourceEntrance,
                                                                                          searchContent,
                                                                                          searchType,
                                                                                          contentId,
                                                                                          contentName,
                                                                                          nums)));
    }

    /**
     * Same first-time pattern as reportArticleReply, but with its own key, so the like flag and
     * the reply flag clear independently.
     */
    public final void reportArticleLikeClick(@NotNull String customerType, @NotNull String articleId, @NotNull String bbsId, @NotNull String bbsType, @NotNull String activityTag, @NotNull String gameForumType, @NotNull String articleType, @NotNull String buttonName) {
        Intrinsics.checkNotNullParameter(customerType, "customerType");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(activityTag, "activityTag");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        Intrinsics.checkNotNullParameter(articleType, "articleType");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        final String key = "sensors_is_first_time_article_like_click";
        boolean isFirst = SharedPrefsHelper.getBooleanOrDefault(key, true);
        // Built while isFirst still holds the stored value, before the flag is overwritten on the
        // next line.
        JSONObject JSONObject = JsonBuilder.json(new ArticleButtonEvent(isFirst, articleId, customerType, bbsId, bbsType, activityTag, gameForumType, articleType, buttonName));
        SharedPrefsHelper.putBoolean2(key, false);
        trackJsonEvent("ArticleLikeClick", JSONObject);
    }

    /**
     * Uses ArticleResultEvent, which is separate from the ArticleResultEvent2 used for
     * ArticleReplyResult, even though the arguments match.
     */
    public final void reportArticleCommentResult(@NotNull String customerType, @NotNull String articleId, @NotNull String bbsId, @NotNull String bbsType, @NotNull String activityTag, @NotNull String gameForumType, @NotNull String articleType, @NotNull String result) {
        Intrinsics.checkNotNullParameter(customerType, "customerType");
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(activityTag, "activityTag");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        Intrinsics.checkNotNullParameter(articleType, "articleType");
        Intrinsics.checkNotNullParameter(result, "result");
        trackJsonEvent("ArticleCommentResult", JsonBuilder.json(new ArticleResultEvent(articleId,
                                                                                       customerType,
                                                                                       bbsId,
                                                                                       bbsType,
                                                                                       activityTag,
                                                                                       gameForumType,
                                                                                       articleType,
                                                                                       result)));
    }

    public final void reportVerificationPopupClick(@NotNull String buttonName) {
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        trackJsonEvent("VerificationPopupClick", JsonBuilder.json(new ButtonClickParams(buttonName)));
    }

    /**
     * list decides which path is used. With null, source is attached through o_2.w3 and sent via
     * trackEventArgs. With a list, source is not passed on at all, and the exposure sources go
     * with the event instead.
     */
    public final void reportFailBypass(@NotNull String source, @NotNull String bypassName, @NotNull String bypassId, @NotNull String defeatedReason, @Nullable List<ExposureSource> list) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(bypassName, "bypassName");
        Intrinsics.checkNotNullParameter(bypassId, "bypassId");
        Intrinsics.checkNotNullParameter(defeatedReason, "defeatedReason");
        // Alternating key and value entries, six in all. Keys sit at even indexes and values at
        // odd ones, so any new pair must be added as two adjacent entries.
        String[] properties = {"bypass_name", bypassName, "bypass_id", bypassId, "defeated_reason", defeatedReason};
        if (list == null) {
            // "source" goes in first and its value second, matching the key-then-value order of
            // the array.
            o_2.w3(properties, "source");
            o_2.w3(properties, source);
            // Arrays.copyOf hands the callee an array of its own, with the length taken from
            // properties at this point.
            trackEventArgs("FailBypass", Arrays.copyOf(properties, properties.length));
            return;
        }

        // The same six key/value entries are sent here, without the source pair.
        trackWithExposureSources("FailBypass", list, Arrays.copyOf(properties, properties.length));
    }

    public final void reportUserFollowClick(@NotNull String userId, @NotNull String userName, @NotNull String buttonName) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        trackJsonEvent("UserFollowClick", JsonBuilder.json(new UserButtonEventJson(userId,
                        userName, buttonName)));
    }

    public final void reportNetworkAccelerationGuidanceDiagramShow(@NotNull String packageName, @NotNull String gameId, @NotNull String gameName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        trackJsonEvent("NetworkAccelerationGuidanceDiagramShow", JsonBuilder.json(new PackageGameNamePayload(packageName
                , gameId, gameName)));
    }

    public final void reportFollowForumClick(@NotNull String bbsId, @NotNull String forumName, @NotNull String bbsType, @NotNull String gameForumType, @NotNull String buttonName) {
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(forumName, "forumName");
        Intrinsics.checkNotNullParameter(bbsType, "bbsType");
        Intrinsics.checkNotNullParameter(gameForumType, "gameForumType");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        trackJsonEvent("FollowForumClick", JsonBuilder.json(new ForumButtonClickJson(bbsId, forumName, bbsType,
                        gameForumType, buttonName)));
    }

    public final void reportNetworkAccelerationConflictDialogClick(@NotNull String packageName, @NotNull String gameId, @NotNull String gameName, @NotNull String buttonName, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("NetworkAccelerationConflictDialogClick", JsonBuilder.json(new GamePackageButtonParams(packageName, gameId, gameName, buttonName, sourceEntrance)));
    }

    public final void reportFollowPageContentClick(@NotNull String linkType, @NotNull String contentTitle) {
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(contentTitle, "contentTitle");
        trackJsonEvent("follow_page_content_click", JsonBuilder.json(new LinkContentJson(linkType, contentTitle)));
    }

    public final void reportNetworkAccelerationFailureDialogClick(@NotNull String packageName, @NotNull String gameId, @NotNull String gameName, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("NetworkAccelerationFailureDialogClick", JsonBuilder.json(new PackageGameEntrancePayload(packageName, gameId, gameName, sourceEntrance)));
    }

    /**
     * No not-null checks run here. The arguments go straight into GameSourceEvent, and success is
     * passed last even though it is the third parameter.
     */
    public final void reportInstallGameClick(String gameId, String gameName, boolean success, String source) {
        trackJsonEvent("InstallGameClick",
                       JsonBuilder.json(new GameSourceEvent(gameId, gameName, source, success)));
    }

    public final void reportNetworkAccelerationFailureDialogShow(@NotNull String packageName, @NotNull String gameId, @NotNull String gameName, @NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        trackJsonEvent("NetworkAccelerationFailureDialogShow", JsonBuilder.json(new PackageGameEntranceAltPayload(packageName, gameId, gameName, sourceEntrance)));
    }

    /**
     * These arguments have no not-null checks. With org.json, putting a null value removes the
     * key, so a null id or name leaves that field out of the payload.
     */
    public final void reportInstallDspAdFinish(String id, String name) {
        try {
            JSONObject JSONObject = new JSONObject();
            JSONObject.put("ad_id", id);
            JSONObject.put("game_name", name);
            // The event name is sent exactly as written in this string, and it is not shared with
            // any constant in this class.
            trackJsonEvent("InstallDspAdCFinish", JSONObject);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The not-null checks run inside the try, so a null argument is also routed through rethrow.
     */
    public final void reportInstallDspAdClick(@NotNull String adId, @NotNull String gameName, @NotNull String action) {
        try {
            Intrinsics.checkNotNullParameter(adId, "adId");
            Intrinsics.checkNotNullParameter(gameName, "gameName");
            Intrinsics.checkNotNullParameter(action, "action");
            JSONObject JSONObject = new JSONObject();
            // Three fixed keys. A failure in any put skips the tracking call entirely.
            JSONObject.put("ad_id", adId);
            JSONObject.put("game_name", gameName);
            JSONObject.put("action", action);
            trackJsonEvent("InstallDspAdClick", JSONObject);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
