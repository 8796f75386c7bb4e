/*
 * Turns a download-button click into analytics events. It first reads push context from the app
 * cache, then copies game fields from whichever entity is tagged on the button (GameEntity,
 * GameUpdateEntity or DownloadEntity) into local defaults. Launch-style buttons log a
 * location/category event, and a missing category is filled from the installed-package list.
 * NORMAL and PLUGIN buttons then send either the DSP ad click event or the general download click
 * event through SensorsBridge, with exposure sources and any custom-page track params appended. A
 * button without a tag produces no event.
 */
package app.bridge;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.feature.entity.CustomPageTrackData;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameInstall;
import com.gh.gamecenter.feature.entity.LimitedRule;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.fenrovio.assistant.HaloApp;

import app.analytics.EventLogUtils;
import app.crash.GlobalActivityState;
import app.navigation.DownloadButtonListener;
import app.packagefilter.PackageRepository;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;
import app.utils.JsonUtils;
import brataza.BrataZaHelper;
import com.gh.download.DownloadEntity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.SpreadBuilder;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import com.therouter.inject.ServiceProvider;

import java.util.Iterator;
import java.util.List;

/**
 * 下载按钮点击事件.
 */
@ServiceProvider
@SourceDebugExtension("SMAP\nDownloadButtonClickedProviderImpl.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DownloadButtonClickedProviderImpl.kt\ncom/gh/common/provider/DownloadButtonClickedProviderImpl\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,228:1\n1#2:229\n459#3,5:230\n*S KotlinDebug\n*F\n+ 1 DownloadButtonClickedProviderImpl.kt\ncom/gh/common/provider/DownloadButtonClickedProviderImpl\n*L\n122#1:230,5\n*E\n")
public final class DownloadButtonClickedProviderImpl implements DownloadButtonListener {
    @Override
    public void onDownloadClick(@NotNull DownloadButton downloadButton) {
        Intrinsics.checkNotNullParameter(downloadButton, "downloadButton");

        // A cached push message id marks the click as coming from a push; an absent or non-String
        // value becomes "" and so makes from_push false.
        Object messageIdObj = HaloApp.getCache("push_message_id", false);
        String messageIdStr;
        if (messageIdObj instanceof String) {
            messageIdStr = (String)messageIdObj;
        } else {
            messageIdStr = null;
        }
        String message_id = messageIdStr != null ? messageIdStr : "";

        // The link id comes from the cached push LinkEntity; a missing entity or a null link both
        // give "".
        Object linkEntityObj = HaloApp.getCache("push_link_entity", false);
        LinkEntity linkObj;
        if (linkEntityObj instanceof LinkEntity) {
            linkObj = (LinkEntity)linkEntityObj;
        } else {
            linkObj = null;
        }
        String link_id = linkObj != null ? linkObj.getLink() : null;
        if (link_id == null) {
            link_id = "";
        }

        // Any non-empty message id, e.g. "42", makes is_from_push_notifications true; "" makes it
        // false.
        boolean from_push = message_id.length() > 0;

        Object extra = ExtensionsKt.getViewTag(downloadButton);
        StringBuilder sb = new StringBuilder();
        sb.append(downloadButton).append(" onClicked ").append(extra != null ? extra.getClass() : null);

        // Without a tag there is no entity to describe, so the method ends here with nothing
        // tracked.
        if (extra != null) {
            // These are the defaults for any field the tagged entity type does not supply; profit
            // starts as "无" and button_name as "下载".
            String gameId = "";
            String gameName = "";
            String category_name = "";
            String button_name = "下载";
            String game_type = "";
            String download_status = "";
            String game_schema_type = "";
            CharSequence packageName = "";
            List exposureSource = null;
            CustomPageTrackData trackData = null;
            boolean is_ad = false;
            String ad_group_id = "";
            CharSequence profit = "无";
            String platform = "";
            boolean isDspAd = false;
            String adId = "";
            String sceneId = "";
            String adFormat = "";
            String location = "";
            String linkContentName = "";
            String linkContentId = "";
            String searchContent = "";
            String adSpaceId = "";
            String adSpaceName = "";
            boolean isDsp = false;
            boolean isFinishCutBackup = false;

            // GameEntity is the only branch that fills the ad, DSP and link-content fields. The
            // other branches leave isDspAd false, so they always take the general event path.
            if (extra instanceof GameEntity) {
                GameEntity gameEntity = (GameEntity) extra;
                gameId = gameEntity.getId();
                gameName = gameEntity.getName();
                if (gameName == null) {
                    gameName = "";
                }
                category_name = gameEntity.getCategory();
                if (category_name == null) {
                    category_name = "";
                }

                // Smooth play takes precedence over demo mode, so a smooth game in demo mode is
                // still labelled "畅玩".
                if (gameEntity.isSmoothGame()) {
                    button_name = "畅玩";
                } else if (Intrinsics.areEqual(gameEntity.getGameMode(), "demo")) {
                    button_name = "试玩";
                }

                game_type = gameEntity.getGameType();
                download_status = gameEntity.getDownloadStatus();
                game_schema_type = gameEntity.getGameSchemaType();
                packageName = gameEntity.getPackageName();
                if (packageName == null) {
                    packageName = "";
                }
                ExposureEvent exposureEvent = gameEntity.getExposureEvent();
                exposureSource = exposureEvent != null ? exposureEvent.getSource() : null;
                trackData = gameEntity.getCustomPageTrackData();
                // is_ad is derived, not stored: a non-empty ad group id such as "g1" gives true,
                // and "" gives false.
                is_ad = gameEntity.getAdGroupId().length() > 0;
                ad_group_id = gameEntity.getAdGroupId();

                // Profit replaces the "无" default only when non-empty; null and "" both keep "无".
                CharSequence metaProfit = gameEntity.getProfit();
                if (metaProfit == null) {
                    metaProfit = "";
                }
                if (metaProfit.length() != 0) {
                    profit = metaProfit;
                }

                // With two or more APKs, e.g. a list of 2, platform is reported as "全版本" instead
                // of the entity's own platform.
                if (gameEntity.getApkList().size() > 1) {
                    platform = "全版本";
                } else {
                    platform = gameEntity.getPlatform();
                    if (platform == null) {
                        platform = "";
                    }
                }

                isDspAd = gameEntity.isDspAd();
                adId = gameEntity.getAdId();

                sceneId = gameEntity.getSceneId();
                searchContent = gameEntity.getSearchContent();
                if (searchContent == null) {
                    searchContent = "";
                }

                location = gameEntity.getLocation();
                if (location == null) {
                    location = "";
                }
                linkContentName = gameEntity.getLinkContentName();
                if (linkContentName == null) {
                    linkContentName = "";
                }
                linkContentId = gameEntity.getLinkContentId();
                if (linkContentId == null) {
                    linkContentId = "";
                }
                // The BrataZaHelper report is sent on every click of a DSP-configured game. It
                // happens before the button-style checks and the skip flag below, and does not
                // depend on them.
                isDsp = gameEntity.getDspConfig().isDsp();
                if (isDsp) {
                    BrataZaHelper.INSTANCE.report(gameEntity.getBrataZaInfo());
                }

                adSpaceId = gameEntity.getAdSpaceId();
                adSpaceName = gameEntity.getAdSpaceName();

                adFormat = gameEntity.getAdFormat();
                // A BackupOnly limited rule is what later makes source_link "非合作方".
                isFinishCutBackup = gameEntity.getLimitedRule() instanceof LimitedRule.BackupOnly;
            } else if (extra instanceof GameUpdateEntity) {
                GameUpdateEntity gameUpdateEntity = (GameUpdateEntity) extra;
                gameId = gameUpdateEntity.getId();
                gameName = gameUpdateEntity.getName();
                if (gameName == null) {
                    gameName = "";
                }
                game_type = gameUpdateEntity.getGameType();
                download_status = gameUpdateEntity.getDownloadStatus();
                packageName = gameUpdateEntity.getPackageName();
                ExposureEvent exposureEvent = gameUpdateEntity.getExposureEvent();
                exposureSource = exposureEvent != null ? exposureEvent.getSource() : null;

                CharSequence metaProfit = gameUpdateEntity.getProfit();
                if (metaProfit.length() != 0) {
                    profit = metaProfit;
                }

                String platformStr = gameUpdateEntity.getPlatform();
                if (platformStr == null) {
                    platformStr = "";
                }
                platform = platformStr;

                isFinishCutBackup = gameUpdateEntity.isBackupApk();
            } else if (extra instanceof DownloadEntity) {
                // Download records supply category, smooth-play state, profit and backup state
                // through helper extensions and meta values rather than typed getters.
                DownloadEntity downloadEntity = (DownloadEntity) extra;
                String str = downloadEntity.getGameId();
                // Throws if the record has no game id.
                Intrinsics.checkNotNullExpressionValue(str, "getGameId(...)");
                gameId = str;
                String name = downloadEntity.getName();
                if (name == null) {
                    name = "";
                }
                gameName = name;
                category_name = ExtensionsKt.getGameCategory(downloadEntity);
                button_name = ExtensionsKt.isSmoothGame(downloadEntity) ? "畅玩" : "下载";
                game_type = "";
                download_status = "";
                game_schema_type = "";

                packageName = downloadEntity.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                // The stored exposure trace string is passed to the app JSON parser together with
                // the ExposureEventTypeToken type. Any exception is printed and leaves
                // exposureSource null, so the click is still tracked, only without sources.
                String exposureTrace = downloadEntity.getExposureTrace();
                if (exposureTrace != null) {
                    ExposureEvent exposureEvent = null;
                    try {
                        exposureEvent = (ExposureEvent) JsonUtils.getJsonParser().n(exposureTrace, new ExposureEventTypeToken().g());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (exposureEvent != null) {
                        exposureSource = exposureEvent.getSource();
                    }
                }

                CharSequence metaProfit = ExtensionsKt.getMetaValue(downloadEntity, "profit");
                if (metaProfit.length() != 0) {
                    profit = metaProfit;
                }

                String platformStr = downloadEntity.getPlatform();
                if (platformStr == null) {
                    platformStr = "";
                }
                platform = platformStr;

                String metaValue = ExtensionsKt.getMetaValue(downloadEntity, "is_backup_apk");
                // Only the exact meta string "true" counts; "TRUE", "1" or a missing value all
                // give false.
                isFinishCutBackup = Intrinsics.areEqual(metaValue, "true");
            } else {
                button_name = "";
                profit = "";
            }

            // A launch button is detected either by its style or by visible text containing "启動".
            // A NORMAL or PLUGIN button whose text contains "启动" therefore logs both this event
            // and the download event below.
            if (downloadButton.getButtonStyle() == DownloadButton.ButtonStyle.LAUNCH_OR_OPEN || StringsKt.contains(downloadButton.getText(), "启动", false)) {
                // The category is looked up only when the entity gave none and a package name is
                // known. The scan stops at the first installed game with the same package name; no
                // match or a null category leaves "". For example, an empty category with package
                // "a.b" installed under "RPG" logs "RPG".
                if (category_name.length() == 0 && packageName.length() > 0) {
                    Iterator<GameInstall> it = PackageRepository.INSTANCE.getGameInstalled().iterator();
                    GameInstall installed;
                    while (true) {
                        if (!it.hasNext()) {
                            installed = null;
                            break;
                        }
                        installed = it.next();
                        if (Intrinsics.areEqual(installed.getPackageName(), packageName)) {
                            break;
                        }
                    }
                    if (installed == null || (category_name = installed.getCategory()) == null) {
                        category_name = "";
                    }
                }

                // The button's view description tag is passed along with the game id, name,
                // category and button label.
                EventLogUtils.INSTANCE.logLocationCategoryEvent(gameId, gameName, ExtensionsKt.getViewDescriptionTag(downloadButton), category_name, button_name);
            }

            // Only NORMAL and PLUGIN buttons produce a download click event; any other style stops
            // after the launch check.
            if (downloadButton.getButtonStyle() == DownloadButton.ButtonStyle.NORMAL || downloadButton.getButtonStyle() == DownloadButton.ButtonStyle.PLUGIN) {
                // Fall back to the tag stored on the button when it shows no text
                Object buttonName = downloadButton.getText();
                if (((String) buttonName).length() == 0) {
                    buttonName = downloadButton.getTag(R.string.download);
                    // A button with neither text nor a stored tag reports an empty button_name.
                    if (buttonName == null) {
                        buttonName = "";
                    } else {
                        Intrinsics.checkNotNull(buttonName);
                    }
                }
                String buttonText = buttonName.toString();

                // Text containing "畅玩", e.g. "畅玩 12MB", gives download_type "畅玩下载"; anything else,
                // including "", gives "本地下载".
                String downType = StringsKt.contains(buttonText, "畅玩", false) ? "畅玩下载" : "本地下载";

                // Games flagged to skip download tracking return here. Any launch category event
                // and DSP report have already been sent by this point.
                if (extra instanceof GameEntity && ((GameEntity) extra).shouldSkipDownloadTracking()) {
                    return;
                }

                String[] trackParams = trackData != null ? trackData.getTrackParams() : null;
                // A missing track-data object or params array becomes an empty array, so addSpread
                // always receives an array and appends nothing extra.
                String[] strArr = trackParams instanceof String[] ? trackParams : new String[0];

                // DSP ads get their own event with ad placement fields. It carries no game_id,
                // page_name, push or profit fields.
                if (isDspAd) {
                    // The capacity of 31 is 15 key/value pairs (30 entries) plus one slot for the
                    // spread array. Entries alternate key then value, and the track params follow
                    // them.
                    SpreadBuilder params = new SpreadBuilder(31);
                    params.add("page_id");
                    params.add(GlobalActivityState.getTopPage().getPageId());
                    params.add("page_business_id");
                    params.add(GlobalActivityState.getTopPage().getPageBusinessId());
                    params.add("last_page_name");
                    params.add(GlobalActivityState.getPreviousPage().getPageName());
                    params.add("last_page_id");
                    params.add(GlobalActivityState.getPreviousPage().getPageId());
                    params.add("last_page_business_id");
                    params.add(GlobalActivityState.getPreviousPage().getPageBusinessId());
                    params.add("location");
                    params.add(location);
                    params.add("search_content");
                    params.add(searchContent);
                    params.add("ad_id");
                    params.add(adId);
                    params.add("game_name");
                    params.add(gameName);
                    params.add("link_content_name");
                    params.add(linkContentName);
                    params.add("link_content_id");
                    params.add(linkContentId);

                    params.add("ad_space_id");
                    params.add(adSpaceId);
                    params.add("ad_space_name");
                    params.add(adSpaceName);

                    params.add("ad_format");
                    params.add(adFormat);
                    params.add("scene_id");
                    params.add(sceneId);

                    params.addSpread(strArr);
                    // toArray flattens the spread, so a 4-element track params array yields 34
                    // arguments.
                    SensorsBridge.trackWithExposureSources("DspAdDownloadButtonClick", exposureSource, params.toArray(new Object[params.size()]));
                } else {

                    // The capacity of 45 is 22 key/value pairs (44 entries) plus the spread slot.
                    SpreadBuilder params = new SpreadBuilder(45);
                    params.add("game_id");
                    params.add(gameId);
                    params.add("game_name");
                    params.add(gameName);
                    params.add("game_type");
                    params.add(game_type);
                    params.add("download_status");
                    params.add(download_status);
                    params.add("button_name");
                    params.add(buttonText);
                    params.add("game_schema_type");
                    params.add(game_schema_type);
                    params.add("download_type");
                    params.add(downType);
                    params.add("page_name");
                    params.add(GlobalActivityState.getTopPage().getPageName());
                    params.add("page_id");
                    params.add(GlobalActivityState.getTopPage().getPageId());
                    params.add("page_business_id");
                    params.add(GlobalActivityState.getTopPage().getPageBusinessId());
                    params.add("last_page_name");
                    params.add(GlobalActivityState.getPreviousPage().getPageName());
                    params.add("last_page_id");
                    params.add(GlobalActivityState.getPreviousPage().getPageId());
                    params.add("last_page_business_id");
                    params.add(GlobalActivityState.getPreviousPage().getPageBusinessId());
                    params.add("is_ad");
                    // is_ad is sent as the string "true" or "false", while
                    // is_from_push_notifications and is_dsp are added as boolean values.
                    params.add(String.valueOf(is_ad));
                    params.add("ad_group_id");
                    params.add(ad_group_id);
                    params.add("is_from_push_notifications");
                    params.add(from_push);
                    params.add("message_id");
                    params.add(message_id);
                    params.add("link_id");
                    params.add(link_id);
                    params.add("profit");
                    params.add(profit);
                    params.add("platform");
                    params.add(platform);
                    params.add("is_dsp");
                    params.add(isDsp);

                    params.add("source_link");
                    // source_link is "非合作方" for backup-only rules or backup APK sources and "APK包"
                    // otherwise.
                    params.add(isFinishCutBackup ? "非合作方" : "APK包");
                    params.addSpread(strArr);

                    SensorsBridge.trackWithExposureSources("DownLoadbuttonClick", exposureSource, params.toArray(new Object[params.size()]));
                }
            }
        }
    }
}
