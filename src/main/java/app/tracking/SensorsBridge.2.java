package app.tracking;

import app.bridge2.Analytics;
import com.gh.gamecenter.common.exposure.ExposureSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import json.JsonBuilder;
import json.JsonHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import annotations3.Nullable;
import org.json.JSONObject;

import app.utils.SharedPrefsHelper;

/**
 * Static entry points for analytics events. Each event goes to the Analytics service when
 * getService() returns one, and always to this object's own tracking method afterwards.
 */
@SourceDebugExtension("SMAP\nSensorsBridge.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SensorsBridge.kt\ncom/gh/gamecenter/common/utils/SensorsBridge\n+ 2 ArraysJVM.kt\nkotlin/collections/ArraysKt__ArraysJVMKt\n*L\n1#1,5973:1\n37#2,2:5974\n37#2,2:5976\n*S KotlinDebug\n*F\n+ 1 SensorsBridge.kt\ncom/gh/gamecenter/common/utils/SensorsBridge\n*L\n486#1:5974,2\n487#1:5976,2\n*E\n")
public final class SensorsBridge {

    /**
     * Constants ending in EVENT, and the camelCase ones ending in Event, are event names. The
     * others are property keys placed inside an event's parameters.
     */
    @NotNull
    public static final String ACTION = "action";

    @NotNull
    public static final String AUTOMATIC_DOWNLOAD_PROMPT_BAR_CLICK_EVENT = "AutomaticDownloadPromptBarClick";

    @NotNull
    public static final String AUTOMATIC_DOWNLOAD_PROMPT_BAR_SHOW_EVENT = "AutomaticDownloadPromptBarShow";

    @NotNull
    public static final String BLOCK_NAME = "block_name";

    @NotNull
    public static final String BOTTOM_TAB = "bottom_tab";

    @NotNull
    public static final String CALENDAR_REMIND = "calendar_remind";

    @NotNull
    public static final String CLASSIFICATION_NAME = "classification_name";

    @NotNull
    public static final String CLASSIFICATION_SEARCH_RETURN_CLICK_EVENT = "ClassificationSearchReturnClick";

    @NotNull
    public static final String CLASSIFICATION_SEARCH_RETURN_EVENT = "ClassificationSearchReturn";

    @NotNull
    public static final String COLUMN_CLICK_EVENT = "ColumnClick";

    @NotNull
    public static final String COMMUNITY_BROWSING_DURATION_EVENT = "CommunityBrowsingDuration";

    @NotNull
    public static final String CONFLICT_SIGNATURE_INSTALL_DIALOG_CLICK_EVENT = "ConflictSignatureInstallDialogClick";

    @NotNull
    public static final String CONFLICT_SIGNATURE_INSTALL_DIALOG_SHOW_EVENT = "ConflictSignatureInstallDialogShow";

    @NotNull
    public static final String CUSTOM_PAGE_ID = "custom_page_id";

    @NotNull
    public static final String CW_RECENTLY_PLAYED_CLICK_EVENT = "CWRecentlyPlayedClick";

    @NotNull
    public static final String DSP_COLUMN_CLICK_EVENT = "DspColumnClick";

    @NotNull
    public static final String DOWNLOAD_COMPONENTS_SHOW_EVENT = "DownloadComponentsShow";

    @NotNull
    public static final String DOWNLOAD_MANAGER_ENTER_EVENT = "DownloadManagerEnter";

    @NotNull
    public static final String DOWNLOAD_MANAGER_TAB_SELECT_EVENT = "DownloadManagerTabSelect";

    @NotNull
    public static final String DURATION_EXHAUSTED_DIALOG_CLICK_EVENT = "DurationExhaustedDialogClick";

    @NotNull
    public static final String DURATION_EXHAUSTED_DIALOG_SHOW_EVENT = "DurationExhaustedDialogShow";

    @NotNull
    public static final String EVENT = "event";

    @NotNull
    public static final String FORUM_BROWSING_DURATION_EVENT = "ForumBrowsingDuration";

    @NotNull
    public static final String FORUM_SEARCH_RESULT_CLICK_EVENT = "ForumSearchResultClick";

    @NotNull
    public static final String FORUM_SEARCH_RESULT_RETURN_EVENT = "ForumSearchResultReturn";

    @NotNull
    public static final String FORUM_TYPE = "forum_type";

    @NotNull
    public static final String GAME_COLLECT_SEARCH_RESULT_CLICK_EVENT = "GameCollectSearchResultClick";

    @NotNull
    public static final String GAME_COLLECT_SEARCH_RESULT_RETURN_EVENT = "GameCollectSearchResultReturn";

    @NotNull
    public static final String GAME_DETAIL_PAGE_GAME_TAG_CLICK_EVENT = "GameDetailPageGameTagClick";

    @NotNull
    public static final String GAME_DETAIL_PAGE_MAJOR_EVENT_CLICK_EVENT = "GameDetailPageMajorEventClick";

    @NotNull
    public static final String GAME_DETAIL_PAGE_RELATED_GAME_CLICK_EVENT = "GameDetailPageRelatedGameClick";

    @NotNull
    public static final String GAME_DETAIL_PAGE_TAB_SELECT_EVENT = "GameDetailPageTabSelect";

    @NotNull
    public static final String GAME_NAME = "game_name";

    @NotNull
    public static final String GAME_SCHEMA_TYPE = "game_schema_type";

    @NotNull
    public static final String GAME_TAG = "game_tag";

    @NotNull
    public static final String GAME_TYPE = "game_type";

    @NotNull
    public static final String GET_AD_TAG_EVENT = "GetAdTag";

    @NotNull
    public static final String GHUSER_ID = "ghuser_id";

    @NotNull
    public static final String HALO_FUN_GAME_MANAGER_ENTER_EVENT = "HaloFunGameManagerEnter";

    @NotNull
    public static final String HALO_FUN_GAME_MANAGER_TAB_SELECT_EVENT = "HaloFunGameManagerTabSelect";

    @NotNull
    public static final String INSTALLATION_PROMPT_BAR_CLICK_EVENT = "InstallationPromptBarClick";

    @NotNull
    public static final String INSTALLATION_PROMPT_BAR_SHOW_EVENT = "InstallationPromptBarShow";

    @NotNull
    public static final String INSUFFICIENT_DURATION_DIALOG_CLICK_EVENT = "InsufficientDurationDialogClick";

    @NotNull
    public static final String INSUFFICIENT_DURATION_DIALOG_SHOW_EVENT = "InsufficientDurationDialogShow";

    @NotNull
    public static final String IS_AD = "is_ad";

    @NotNull
    public static final String LABEL_ID = "label_id";

    @NotNull
    public static final String LABEL_NAME = "label_name";

    @NotNull
    public static final String LINK_CONTENT_COLLECTION_CLICK_EVENT = "LinkContentCollectionClick";

    @NotNull
    public static final String LINK_ID = "link_id";

    @NotNull
    public static final String LINK_TEXT = "link_text";

    @NotNull
    public static final String LINK_TYPE = "link_type";

    @NotNull
    public static final String MESSAGE_SESSION_CLICK_EVENT = "MessageSessionClick";

    @NotNull
    public static final String MOBILE_NUMBER_VERIFICATION_DIALOG_EVENT = "MobileNumberVerificationDialog";

    @NotNull
    public static final String MONTHLY_PACKAGE_EXPIRES_DIALOG_CLICK_EVENT = "MonthlyPackageExpiresDialogClick";

    @NotNull
    public static final String MONTHLY_PACKAGE_EXPIRES_DIALOG_SHOW_EVENT = "MonthlyPackageExpiresDialogShow";

    @NotNull
    public static final String PAYMENT_AMOUNT = "payment_amount";

    @NotNull
    public static final String PAYMENT_TYPE = "payment_type";

    @NotNull
    public static final String PERSONAL_HOMEPAGE_BROWSING_EVENT = "PersonalHomepageBrowsing";

    @NotNull
    public static final String PLAY_TYPE = "play_type";

    @NotNull
    public static final String PLUGIN_INSTALL_DIALOG_CLICK_EVENT = "PluginInstallDialogClick";

    @NotNull
    public static final String POSITION = "position";

    @NotNull
    public static final String QQ_GAME_RECENTLY_PLAYED_CLICK_EVENT = "QqGameRecentlyPlayedClick";

    @NotNull
    public static final String SCENE_ID = "scene_id";

    @NotNull
    public static final String SCENE_TYPE = "scene_type";

    @NotNull
    public static final String SET_MENU_NAME = "set_menu_name";

    @NotNull
    public static final String SEVERAL_TAB_PAGE_NAME = "several_tab_page_name";

    @NotNull
    public static final String SOURCE_LINK = "source_link";

    @NotNull
    public static final String TAB_CONTENT = "tab_content";

    @NotNull
    public static final String TEXT = "text";

    @NotNull
    public static final String TIMED_PACKAGE_EXPIRES_DIALOG_CLICK_EVENT = "TimedPackageExpiresDialogClick";

    @NotNull
    public static final String TIMED_PACKAGE_EXPIRES_DIALOG_SHOW_EVENT = "TimedPackageExpiresDialogShow";

    @NotNull
    public static final String TITLE = "title";

    @NotNull
    public static final String TOPPING_TYPE = "topping_type";

    @NotNull
    public static final String USER_SEARCH_RESULT_CLICK_EVENT = "UserSearchResultClick";

    @NotNull
    public static final String USER_SEARCH_RESULT_RETURN_EVENT = "UserSearchResultReturn";

    @NotNull
    public static final String USER_NAME = "user_name";

    @NotNull
    public static final String VERIFICATION_DIALOG_SHOW_EVENT = "VerificationDialogShow";

    @NotNull
    public static final String VERIFICATION_POPUP_CLICK_EVENT = "VerificationPopupClick";

    @NotNull
    public static final String VERIFICATION_TYPE = "verification_type";

    @NotNull
    public static final String VERSION_UPDATE_DIALOG_CLICK_EVENT = "VersionUpdateDialogClick";

    @NotNull
    public static final String VERSION_UPDATE_DIALOG_SHOW_EVENT = "VersionUpdateDialogShow";

    @NotNull
    public static final String VIDEO_ID = "video_id";

    @NotNull
    public static final String WECHAT_APPID = "wechat_appid";

    /**
     * The single instance that the static methods route through for getService() and the local
     * tracking calls.
     */
    @NotNull
    public static final SensorsBridge INSTANCE = new SensorsBridge();

    @NotNull
    public static final String LOG_TAG = "SensorsBridge";

    /**
     * LazyKt.lazy runs GameServiceProvider.INSTANCE once, on first access, and uses the default
     * synchronized mode, so concurrent first calls still produce one value.
     */
    @NotNull
    public static final Lazy SENSORS_LAZY = LazyKt.lazy(GameServiceProvider.INSTANCE);

    @NotNull
    public static final String BANNER_NAME = "banner_name";

    @NotNull
    public static final String AD_ID = "ad_id";

    @NotNull
    public static final String AD_GROUP_ID = "ad_group_id";

    @NotNull
    public static final String severalTabPageId = "several_tab_page_id";

    @NotNull
    public static final String downloadType = "download_type";

    @NotNull
    public static final String classificationId = "classification_id";

    @NotNull
    public static final String advertisementType = "advertisement_type";

    @NotNull
    public static final String interactionType = "interaction_type";

    @NotNull
    public static final String eventName = "event_name";

    @NotNull
    public static final String mobileNumberVerificationPopupClickEvent = "MobileNumberVerificationPopupClick";

    @NotNull
    public static final String mobileNumberVerificationCompleteEvent = "MobileNumberVerificationComplete";

    /**
     * Gates trackEventArgs and trackWithExposureSources only. trackEvent and every method built on
     * it ignore it.
     */
    public static boolean enabled;

    @JvmStatic
    public static final void trackEvent(@NotNull String eventName2, @NotNull JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(eventName2, "eventName");
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        SensorsBridge sensorsBridge = INSTANCE;
        Analytics service = sensorsBridge.getService();
        // getService() may return null. In that case only this object's own trackEventWithJson
        // runs, and the event is not dropped.
        if (service != null) {
            service.trackEventWithProps(eventName2, jsonObject);
        }
        sensorsBridge.trackEventWithJson(eventName2, jsonObject);
    }

    @JvmStatic
    public static final void trackEventArgs(@NotNull String eventName2, @NotNull Object... kv) {
        Intrinsics.checkNotNullParameter(eventName2, "eventName");
        Intrinsics.checkNotNullParameter(kv, "kv");
        // Nothing is sent from here while enabled is false, and false is the field's default until
        // something sets it.
        if (enabled) {
            SensorsBridge sensorsBridge = INSTANCE;
            Analytics service = sensorsBridge.getService();
            if (service != null) {
                // Each receiver is given a separate shallow copy of kv, so neither one sees the
                // other's changes to the array.
                service.trackEvent(eventName2, Arrays.copyOf(kv, kv.length));
            }
            sensorsBridge.trackEventWithParams(eventName2, Arrays.copyOf(kv, kv.length));
        }
    }

    public static void reportInstallDspAdFinish$default(SensorsBridge sensorsBridge, String adId, String gameName, int mask, Object handler) {
        // Bit 1 blanks adId and bit 2 blanks gameName; handler is not read. For example, mask 3
        // passes "" for both.
        sensorsBridge.reportInstallDspAdFinish((mask & 1) != 0 ? "" : adId, (mask & 2) != 0 ? "" : gameName);
    }

    @JvmStatic
    public static final void trackWithExposureSources(@NotNull String eventName2, @Nullable List<ExposureSource> list, @NotNull Object... kv) {
        Intrinsics.checkNotNullParameter(eventName2, "eventName");
        Intrinsics.checkNotNullParameter(kv, "kv");
        if (enabled) {
            // A null or empty list skips the source properties and sends kv unchanged, exactly as
            // trackEventArgs does.
            if (list != null && !list.isEmpty()) {
                ArrayList arrayList = new ArrayList();
                String obj = list.toString();
                ArrayList arrayList2 = new ArrayList();
                CollectionsKt.addAll(arrayList2, kv);
                int i11 = 0;
                // Numbering starts at 1 and each source adds four entries. For example, two
                // sources append source_k1, K1, source_v1, V1, source_k2, K2, source_v2, V2, where
                // K and V are that source's getK() and getV().
                for (ExposureSource exposureSource : list) {
                    i11++;
                    arrayList.add("source_k" + i11);
                    arrayList.add(exposureSource.getK());
                    arrayList.add("source_v" + i11);
                    arrayList.add(exposureSource.getV());
                }
                // The caller's kv entries stay first, followed by "source" with the whole list's
                // toString(), then the numbered pairs. Each addition is a key followed by its
                // value, so the flat key, value layout is kept.
                arrayList2.add("source");
                arrayList2.add(obj);
                arrayList2.addAll(arrayList);
                SensorsBridge sensorsBridge = INSTANCE;
                Analytics service = sensorsBridge.getService();
                if (service != null) {
                    // Each receiver gets its own array built from arrayList2, so one receiver does
                    // not share an array instance with the other.
                    Object[] array = arrayList2.toArray(new Object[0]);
                    service.trackEvent(eventName2, Arrays.copyOf(array, array.length));
                }
                Object[] array2 = arrayList2.toArray(new Object[0]);
                sensorsBridge.trackEventWithParams(eventName2, Arrays.copyOf(array2, array2.length));
                // The return keeps the event from being sent a second time by the plain-kv path
                // below.
                return;
            }
            SensorsBridge sensorsBridge2 = INSTANCE;
            Analytics service2 = sensorsBridge2.getService();
            if (service2 != null) {
                service2.trackEvent(eventName2, Arrays.copyOf(kv, kv.length));
            }
            sensorsBridge2.trackEventWithParams(eventName2, Arrays.copyOf(kv, kv.length));
        }
    }

    @JvmStatic
    public static final void trackArticlePostResult(@NotNull final String postResult, @NotNull final String bbsId2, @NotNull final String bbsType2, @NotNull final String activityTag2, @NotNull final String gameForumType2, @NotNull final String articleType2, @NotNull final String customerType2) {
        Intrinsics.checkNotNullParameter(postResult, "postResult");
        Intrinsics.checkNotNullParameter(bbsId2, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType2, "bbsType");
        Intrinsics.checkNotNullParameter(activityTag2, "activityTag");
        Intrinsics.checkNotNullParameter(gameForumType2, "gameForumType");
        Intrinsics.checkNotNullParameter(articleType2, "articleType");
        Intrinsics.checkNotNullParameter(customerType2, "customerType");
        // All seven values are checked for null before the builder runs, so the event always
        // carries every key.
        trackEvent("ArticlePostResult", JsonHelper.json(new Function1<JsonBuilder, Unit>() {
            @Override
            public Unit invoke(JsonBuilder json) {
                Intrinsics.checkNotNullParameter(json, "$this$json");
                json.put("post_result", postResult);
                json.put("bbs_id", bbsId2);
                json.put("bbs_type", bbsType2);
                json.put("activity_tag", activityTag2);
                json.put("game_forum_type", gameForumType2);
                json.put("article_type", articleType2);
                json.put("customer_type", customerType2);
                return Unit.INSTANCE;
            }
        }));
    }

    public static void reportInstallDspAdClick$default(SensorsBridge sensorsBridge, String adId, String gameName, String action, int mask, Object handler) {
        // Bits 1, 2 and 4 replace adId, gameName and action with "". For example, mask 5 keeps
        // only gameName.
        sensorsBridge.reportInstallDspAdClick((mask & 1) != 0 ? "" : adId, (mask & 2) != 0 ? "" : gameName, (mask & 4) != 0 ? "" : action);
    }

    public static void reportFailBypass$default(SensorsBridge sensorsBridge, String source, String bypassName, String bypassId, String defeatedReason, List list, int mask, Object handler) {
        // Only bit 16, the fifth parameter, has a default, and it gives a null list. source,
        // bypassName, bypassId and defeatedReason are always passed as given.
        sensorsBridge.reportFailBypass(source, bypassName, bypassId, defeatedReason, (mask & 16) != 0 ? null : list);
    }

    @JvmStatic
    public static final void trackGameAction(@NotNull String gameId, @NotNull String gameName, @NotNull String action, boolean isDspAd, @NotNull String dspAdId, boolean isBackupApk) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(dspAdId, "dspAdId");
        // On the DSP path gameId and isBackupApk are not reported. On the other path dspAdId is
        // not reported.
        if (isDspAd) {
            INSTANCE.reportInstallDspAdClick(dspAdId, gameName, action);
        } else {
            INSTANCE.reportInstallGameClick(gameId, gameName, isBackupApk, action);
        }
    }

    @JvmStatic
    public static final void trackVersionUpdateDialogClick(@NotNull final String buttonName, @Nullable final String keyDialogReminderTime, @Nullable final String keyDialogClose) {
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        trackEvent(VERSION_UPDATE_DIALOG_CLICK_EVENT, JsonHelper.json(new Function1<JsonBuilder, Unit>() {
            @Override
            public Unit invoke(JsonBuilder json) {
                Intrinsics.checkNotNullParameter(json, "$this$json");
                json.put("button_name", buttonName);
                json.put("dialog_reminder_time", keyDialogReminderTime);
                json.put("dialog_close", keyDialogClose);
                return Unit.INSTANCE;
            }
        }));
    }

    public static void trackGameAction$default(String gameId, String gameName, String action, boolean isDspAd, String dspAdId, boolean isBackupApk, int mask, Object handler) {
        // Bit 8 is the fourth parameter and bit 16 the fifth. For example, mask 24 gives isDspAd
        // false and dspAdId "", so the call takes the regular install-click path.
        if ((mask & 8) != 0) {
            isDspAd = false;
        }
        if ((mask & 16) != 0) {
            dspAdId = "";
        }
        trackGameAction(gameId, gameName, action, isDspAd, dspAdId, isBackupApk);
    }

    @JvmStatic
    public static final void trackVersionUpdateDialogShow(@Nullable final String keyDialogReminderTime, @Nullable final String keyDialogClose) {
        trackEvent(VERSION_UPDATE_DIALOG_SHOW_EVENT, JsonHelper.json(new Function1<JsonBuilder, Unit>() {
            @Override
            public Unit invoke(JsonBuilder json) {
                Intrinsics.checkNotNullParameter(json, "$this$json");
                json.put("dialog_reminder_time", keyDialogReminderTime);
                json.put("dialog_close", keyDialogClose);
                return Unit.INSTANCE;
            }
        }));
    }

    @JvmStatic
    public static final void trackInstallGameFinish(@NotNull final String gameId, @NotNull final String gameName, final boolean isBackupApk) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        trackEvent("InstallGameFinish", JsonHelper.json(new Function1<JsonBuilder, Unit>() {
            @Override
            public Unit invoke(JsonBuilder json) {
                Intrinsics.checkNotNullParameter(json, "$this$json");
                json.put("game_id", gameId);
                json.put("game_name", gameName);
                // isBackupApk picks one of two fixed labels for source_link. Downstream reports
                // match on these exact strings, so changing one splits the data.
                json.put("source_link", isBackupApk ? "非合作方" : "APK包");
                return Unit.INSTANCE;
            }
        }));
    }

    @JvmStatic
    public static final void trackInstallGame(@NotNull String gameId, @NotNull String gameName, boolean isDspAd, @NotNull String dspAdId, boolean isBackupApk) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(dspAdId, "dspAdId");
        // On the DSP path only dspAdId and gameName are reported. gameId and isBackupApk matter
        // only for the regular install-finish event.
        if (isDspAd) {
            INSTANCE.reportInstallDspAdFinish(dspAdId, gameName);
        } else {
            trackInstallGameFinish(gameId, gameName, isBackupApk);
        }
    }

    @JvmStatic
    public static final void trackArticleShare(@NotNull final String customerType2, @NotNull final String articleId2, @NotNull final String bbsId2, @NotNull final String bbsType2, @NotNull final String activityTag2, @NotNull final String gameForumType2, @NotNull final String articleType2, @NotNull final String shareType2) {
        Intrinsics.checkNotNullParameter(customerType2, "customerType");
        Intrinsics.checkNotNullParameter(articleId2, "articleId");
        Intrinsics.checkNotNullParameter(bbsId2, "bbsId");
        Intrinsics.checkNotNullParameter(bbsType2, "bbsType");
        Intrinsics.checkNotNullParameter(activityTag2, "activityTag");
        Intrinsics.checkNotNullParameter(gameForumType2, "gameForumType");
        Intrinsics.checkNotNullParameter(articleType2, "articleType");
        Intrinsics.checkNotNullParameter(shareType2, "shareType");
        // The flag is read before it is cleared and defaults to true, so only the first share
        // after the preference is absent reports $is_first_time as true. Reading it after the
        // putBoolean below would always report false.
        final boolean isFirstTime = SharedPrefsHelper.getBoolean("sensors_is_first_time_article_share", true);
        // The builder captures isFirstTime as it was read above, not the value written afterwards.
        JSONObject jsonObject = JsonHelper.json(new Function1<JsonBuilder, Unit>() {
            @Override
            public Unit invoke(JsonBuilder json) {
                Intrinsics.checkNotNullParameter(json, "$this$json");
                json.put("$is_first_time", isFirstTime);
                json.put("article_id", articleId2);
                json.put("customer_type", customerType2);
                json.put("bbs_id", bbsId2);
                json.put("bbs_type", bbsType2);
                json.put("activity_tag", activityTag2);
                json.put("game_forum_type", gameForumType2);
                json.put("article_type", articleType2);
                json.put("share_type", shareType2);
                return Unit.INSTANCE;
            }
        });
        // The flag is cleared before sending, and it is cleared whether or not an Analytics
        // service exists.
        SharedPrefsHelper.putBoolean("sensors_is_first_time_article_share", false);
        trackEvent("ArticleShare", jsonObject);
    }

    @JvmStatic
    public static final void trackInstallPermissionDialogClick(@NotNull final String buttonName, @NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType2) {
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType2, "gameType");
        trackEvent("InstallPermissionDialogClick", JsonHelper.json(new Function1<JsonBuilder, Unit>() {
            @Override
            public Unit invoke(JsonBuilder json) {
                Intrinsics.checkNotNullParameter(json, "$this$json");
                json.put("button_name", buttonName);
                json.put("game_id", gameId);
                json.put("game_name", gameName);
                json.put("game_type", gameType2);
                return Unit.INSTANCE;
            }
        }));
    }

    @JvmStatic
    public static final void trackNetworkCheckDialogClick(@NotNull final String buttonName, @NotNull final String gameId, @NotNull final String gameName, @NotNull final String gameType2) {
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(gameType2, "gameType");
        trackEvent("NetworkCheckDialogClick", JsonHelper.json(new Function1<JsonBuilder, Unit>() {
            @Override
            public Unit invoke(JsonBuilder json) {
                Intrinsics.checkNotNullParameter(json, "$this$json");
                json.put("button_name", buttonName);
                json.put("game_id", gameId);
                json.put("game_name", gameName);
                json.put("game_type", gameType2);
                return Unit.INSTANCE;
            }
        }));
    }
}
