package com.gh.gamecenter.feature.entity;
import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.Display;
import com.gh.gamecenter.common.entity.LinkEntity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.parcelize.Parcelize;

import com.google.gson.annotations.SerializedName;

/**
 * Parcelable game record. The parcel holds only positional values and never names a field. The
 * reading side must take values in exactly the order and with exactly the presence flags written
 * here, or every later field is misread.
 */
@SourceDebugExtension({"SMAP\nGameEntity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameEntity.kt\ncom/gh/gamecenter/feature/entity/GameEntity\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,1642:1\n1#2:1643\n1747#3,3:1644\n*S KotlinDebug\n*F\n+ 1 GameEntity.kt\ncom/gh/gamecenter/feature/entity/GameEntity\n*L\n826#1:1644,3\n*E\n"})
@Parcelize
public final class GameEntity implements Parcelable {
    // Declared non-null, but writeString also accepts null, so a missing id still parcels and
    // reads back as null.
    @NotNull
    @SerializedName("_id")
    private String _id;
    @SerializedName("name")
    @Nullable
    private String mName;
    @SerializedName("icon")
    @Nullable
    private String mIcon;
    @SerializedName("ori_icon")
    @Nullable
    private String mRawIcon;
    @SerializedName("icon_subscript")
    @Nullable
    private String mIconSubscript;
    @SerializedName("subtitle")
    @NotNull
    private String mSubtitle;
    @SerializedName("subtitle_style")
    @Nullable
    private TagStyleEntity mSubtitleStyle;
    @SerializedName("advance_download")
    private boolean mAdvanceDownload;
    @SerializedName("brief")
    @Nullable
    private String mBrief;
    @SerializedName("appointment")
    private boolean mReservable;
    @SerializedName("appointment_button")
    @NotNull
    private String reserveStatus;
    @Nullable
    private ArrayList<ApkEntity> apk;
    @SerializedName("apk_search")
    @Nullable
    private ArrayList<ApkEntity> mApkSearch;
    @SerializedName("apk_index")
    @Nullable
    private ArrayList<ApkEntity> mApkIndex;
    @NotNull
    private ArrayList<GameCollectionEntity> collection;
    @SerializedName("open_test")
    @Nullable
    private TestEntity test;
    @SerializedName("d_button_add_word")
    @Nullable
    private String mDownloadAddWord;
    @Nullable
    private String image;
    @Nullable
    private String type;
    private boolean isPluggable;
    @Nullable
    private String link;
    @Nullable
    private String text;
    // Either JSON key fills this field.
    @SerializedName(alternate = {"community"}, value = "link_community")
    @Nullable
    private CommunityEntity community;
    @Nullable
    private Display display;
    @SerializedName("apk_link")
    @Nullable
    private ArrayList<ApkLink> apkLink;
    @SerializedName("concern_article_exists")
    private boolean isNewsExists;
    @SerializedName("download_off_text")
    @Nullable
    private String mDownloadOffText;
    @SerializedName("download_off_status")
    @Nullable
    private String mDownloadOffStatus;
    @SerializedName("download_off_dialog")
    @Nullable
    private Dialog mDownloadOffDialog;
    @SerializedName("server_type")
    @Nullable
    private String serverType;
    @SerializedName("server_label")
    @Nullable
    private ColorEntity serverLabel;
    @SerializedName("server")
    @Nullable
    private ServerCalendarEntity serverEntity;
    @SerializedName("remaining_server")
    @Nullable
    private List<GameEntity> serverRemaining;
    @SerializedName("download_status")
    @Nullable
    private String mDownloadStatus;
    @SerializedName("download_extra_status")
    @NotNull
    private String mDownloadStatusExtra;
    @SerializedName("download_default")
    @NotNull
    private String mDefaultDownloadType;
    // Boxed so an absent hint stays distinct from 0; the parcel keeps that difference with a
    // presence flag.
    @Nullable
    private Long kaifuTimeHint;
    @Nullable
    private GameSubjectData subjectData;
    @SerializedName("new_tag_style")
    @NotNull
    private ArrayList<TagStyleEntity> mTagStyle;
    @Nullable
    private String des;
    // Nullable Boolean with three states, absent, false and true, all kept across parcelling.
    @SerializedName("is_fixed_top")
    @Nullable
    private Boolean fixedTop;
    @Nullable
    private Boolean fixedTopHint;
    @SerializedName("download_notice")
    @Nullable
    private final LinkEntity downloadAd;
    @SerializedName("relation_game_ids")
    @Nullable
    private ArrayList<String> relatedGameIds;
    @SerializedName("download_dialog")
    @Nullable
    private ArrayList<Dialog> downloadDialog;
    @SerializedName("is_related")
    private boolean isRelated;
    @SerializedName("rating_open")
    private boolean isRatingOpen;
    @SerializedName("zone_open")
    private boolean isZoneOpen;
    @SerializedName("bbs_open")
    private boolean isBbsOpen;
    @SerializedName("show_comment")
    private boolean showComment;
    @SerializedName("category")
    @Nullable
    private String mCategory;
    private int download;
    @Nullable
    private final List<GameEntity> games;
    @SerializedName("home_setting")
    @NotNull
    private HomeSetting homeSetting;
    @SerializedName("index_plugin")
    @NotNull
    private String indexPlugin;
    @Nullable
    private GameInfo info;
    @SerializedName("permission_dialog_status")
    @Nullable
    private String permissionDialogStatus;
    @SerializedName("mirror_status")
    @Nullable
    private String mirrorStatus;
    @SerializedName("mirror_data")
    @Nullable
    private GameEntity mMirrorData;
    @SerializedName("mirror_status2")
    @Nullable
    private String mirrorStatus2;
    @SerializedName("mirror_data2")
    @Nullable
    private GameEntity mMirrorData2;
    @SerializedName("new_star")
    private final float star;
    @SerializedName("comment_count")
    private int commentCount;
    @SerializedName("direct_comment")
    private boolean directComment;
    @SerializedName("h5_link")
    @Nullable
    private LinkEntity mH5Link;
    @SerializedName("played_time")
    private long playedTime;
    @SerializedName("played_game_id")
    @NotNull
    private final String playedGameId;
    @SerializedName("mutex_package")
    @Nullable
    private final List<String> mutexPackage;
    @SerializedName("version_number")
    @NotNull
    private final String mVersionNumber;
    @SerializedName("plugin_link")
    @NotNull
    private final List<PluginLink> pluginLink;
    @SerializedName("p_button_add_word")
    @NotNull
    private String pluginDesc;
    // Declared last but written mid-stream, after isRecentlyPlayed and before packageDialog. Its
    // parcel position follows writeToParcel, not this declaration.
    private boolean active;

    // Writes every field in a fixed order; nullable values are preceded by a 0/1 presence flag.
    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        // Rejects a null parcel before anything is written, so a bad call leaves no partial record
        // behind.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(_id);
        out.writeString(mIcon);
        out.writeString(mRawIcon);
        out.writeString(mIconSubscript);
        // The name goes after the three icon strings, not in declaration order. Moving this or any
        // other write shifts every value that follows it for the reader.
        out.writeString(mName);
        out.writeString(mSubtitle);
        // Nested object: an int 0 for null, or 1 followed by the object's own layout.
        TagStyleEntity mSubtitleStyle = this.mSubtitleStyle;
        if (mSubtitleStyle == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            mSubtitleStyle.writeToParcel(out, flags);
        }
        out.writeInt(mAdvanceDownload ? 1 : 0);
        out.writeString(mBrief);
        out.writeInt(mReservable ? 1 : 0);
        out.writeString(reserveStatus);
        // Nullable lists use a flag, then a size, then the elements, so an empty list (1, 0) stays
        // distinct from null (0). For example, two APKs write 1, 2 and then both payloads back to
        // back.
        ArrayList<ApkEntity> apk = this.apk;
        if (apk == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(apk.size());
            for (ApkEntity entity : apk) {
                entity.writeToParcel(out, flags);
            }
        }
        ArrayList<ApkEntity> mApkSearch = this.mApkSearch;
        if (mApkSearch == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(mApkSearch.size());
            for (ApkEntity entity : mApkSearch) {
                entity.writeToParcel(out, flags);
            }
        }
        ArrayList<ApkEntity> mApkIndex = this.mApkIndex;
        if (mApkIndex == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(mApkIndex.size());
            for (ApkEntity entity : mApkIndex) {
                entity.writeToParcel(out, flags);
            }
        }
        // No presence flag here, so collection must be non-null when parcelling; an empty one
        // writes only the size 0.
        ArrayList<GameCollectionEntity> collection = this.collection;
        out.writeInt(collection.size());
        for (GameCollectionEntity entity : collection) {
            entity.writeToParcel(out, flags);
        }
        TestEntity test = this.test;
        if (test == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            test.writeToParcel(out, flags);
        }
        out.writeString(mDownloadAddWord);
        out.writeString(this.image);
        out.writeString(type);
        out.writeInt(isPluggable ? 1 : 0);
        out.writeString(this.link);
        out.writeString(text);
        // writeParcelable handles null by itself, so these fields get no explicit flag. The reader
        // needs a class loader that can resolve the written class name.
        out.writeParcelable(community, flags);
        out.writeParcelable(display, flags);
        ArrayList<ApkLink> apkLink = this.apkLink;
        if (apkLink == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(apkLink.size());
            for (ApkLink link : apkLink) {
                link.writeToParcel(out, flags);
            }
        }
        out.writeInt(isNewsExists ? 1 : 0);
        out.writeString(mDownloadOffText);
        out.writeString(mDownloadOffStatus);
        Dialog mDownloadOffDialog = this.mDownloadOffDialog;
        if (mDownloadOffDialog == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            mDownloadOffDialog.writeToParcel(out, flags);
        }
        out.writeString(serverType);
        ColorEntity serverLabel = this.serverLabel;
        if (serverLabel == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            serverLabel.writeToParcel(out, flags);
        }
        ServerCalendarEntity serverEntity = this.serverEntity;
        if (serverEntity == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            serverEntity.writeToParcel(out, flags);
        }
        // Elements are GameEntity values, each writing its full layout recursively, so parcel size
        // grows with every nesting level. A game that can reach itself through serverRemaining,
        // games or a mirror field would recurse until the stack overflows.
        List<GameEntity> serverRemaining = this.serverRemaining;
        if (serverRemaining == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(serverRemaining.size());
            for (GameEntity entity : serverRemaining) {
                entity.writeToParcel(out, flags);
            }
        }
        out.writeString(mDownloadStatus);
        out.writeString(mDownloadStatusExtra);
        out.writeString(mDefaultDownloadType);
        // Flag then long, so a missing hint and a hint of 0 read back differently.
        Long kaifuTimeHint = this.kaifuTimeHint;
        if (kaifuTimeHint == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(kaifuTimeHint);
        }
        GameSubjectData subjectData = this.subjectData;
        if (subjectData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            subjectData.writeToParcel(out, flags);
        }
        // Non-null list with no flag; a null here would fail partway through the parcel.
        ArrayList<TagStyleEntity> mTagStyle = this.mTagStyle;
        out.writeInt(mTagStyle.size());
        for (TagStyleEntity entity : mTagStyle) {
            entity.writeToParcel(out, flags);
        }
        out.writeString(des);
        // A nullable Boolean takes two ints, presence then value: null writes 0, false writes 1,
        // 0, and true writes 1, 1.
        Boolean fixedTop = this.fixedTop;
        if (fixedTop == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(fixedTop.booleanValue() ? 1 : 0);
        }
        Boolean fixedTopHint = this.fixedTopHint;
        if (fixedTopHint == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(fixedTopHint.booleanValue() ? 1 : 0);
        }
        out.writeParcelable(downloadAd, flags);
        // writeStringList writes a count of -1 for null, so this list needs no separate flag.
        out.writeStringList(relatedGameIds);
        ArrayList<Dialog> downloadDialog = this.downloadDialog;
        if (downloadDialog == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(downloadDialog.size());
            for (Dialog dialog : downloadDialog) {
                dialog.writeToParcel(out, flags);
            }
        }
        out.writeInt(isRelated ? 1 : 0);
        out.writeInt(isRatingOpen ? 1 : 0);
        out.writeInt(isZoneOpen ? 1 : 0);
        out.writeInt(isBbsOpen ? 1 : 0);
        out.writeInt(showComment ? 1 : 0);
        out.writeString(mCategory);
        out.writeInt(download);
        List<GameEntity> games = this.games;
        if (games == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(games.size());
            for (GameEntity entity : games) {
                entity.writeToParcel(out, flags);
            }
        }
        // Written without a presence flag, so homeSetting must never be null at this point.
        homeSetting.writeToParcel(out, flags);
        out.writeString(indexPlugin);
        GameInfo info = this.info;
        if (info == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            info.writeToParcel(out, flags);
        }
        out.writeString(permissionDialogStatus);
        out.writeString(mirrorStatus);
        // Mirror data is another full GameEntity, including its own mirrors, so the same recursive
        // growth applies.
        GameEntity mMirrorData = this.mMirrorData;
        if (mMirrorData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            mMirrorData.writeToParcel(out, flags);
        }
        out.writeString(mirrorStatus2);
        GameEntity mMirrorData2 = this.mMirrorData2;
        if (mMirrorData2 == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            mMirrorData2.writeToParcel(out, flags);
        }
        out.writeFloat(star);
        out.writeInt(commentCount);
        out.writeInt(directComment ? 1 : 0);
        out.writeParcelable(mH5Link, flags);
        out.writeLong(playedTime);
        out.writeString(playedGameId);
        out.writeStringList(mutexPackage);
        out.writeString(mVersionNumber);
        // Non-null list with no flag; an empty list writes only 0.
        List<PluginLink> pluginLink = this.pluginLink;
        out.writeInt(pluginLink.size());
        for (PluginLink link : pluginLink) {
            link.writeToParcel(out, flags);
        }
        out.writeString(pluginDesc);
        GameCollectionEntity pluggableCollection = this.pluggableCollection;
        if (pluggableCollection == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            pluggableCollection.writeToParcel(out, flags);
        }
        AssignRemark remark = _assignRemark;
        if (remark == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            remark.writeToParcel(out, flags);
        }
        // Like homeSetting, zone has no presence flag and must be non-null.
        zone.writeToParcel(out, flags);
        out.writeString(commentDescription);
        out.writeInt(ignoreComment ? 1 : 0);
        AddressDialog overseasAddressDialog = this.overseasAddressDialog;
        if (overseasAddressDialog == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            overseasAddressDialog.writeToParcel(out, flags);
        }
        AddressDialog landPageAddressDialog = this.landPageAddressDialog;
        if (landPageAddressDialog == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            landPageAddressDialog.writeToParcel(out, flags);
        }
        SimulatorEntity simulator = this.simulator;
        if (simulator == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            simulator.writeToParcel(out, flags);
        }
        out.writeString(simulatorType);
        out.writeInt(isRecentlyPlayed ? 1 : 0);
        // This is the write position of active, the field declared last in the class.
        out.writeInt(active ? 1 : 0);
        PackageDialogEntity packageDialog = this.packageDialog;
        if (packageDialog == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            packageDialog.writeToParcel(out, flags);
        }
        SimpleVideoEntity topVideo = this.topVideo;
        if (topVideo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            topVideo.writeToParcel(out, flags);
        }
        // Null-tolerant writeParcelable again; no explicit flag.
        out.writeParcelable(columnRecommend, flags);
        out.writeString(simulatorGameConfig);
        ContentTag contentTag = this.contentTag;
        if (contentTag == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            contentTag.writeToParcel(out, flags);
        }
        out.writeLong(updateTime);
        out.writeString(bbsId);
        out.writeInt(recommendStar);
        out.writeString(_recommendText);
        out.writeString(columnImage);
        out.writeString(gAppsSwitch);
        ColumnRank columnRank = this.columnRank;
        if (columnRank == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            columnRank.writeToParcel(out, flags);
        }
        out.writeInt(adIconActive ? 1 : 0);
        out.writeString(recommendTag);
        out.writeString(eventType);
        TimeEntity time = this.time;
        if (time == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            time.writeToParcel(out, flags);
        }
        out.writeParcelable(mIconFloat, flags);
        out.writeString(contentTagStatus);
        GameDetailServer mirrorServer = this.mirrorServer;
        if (mirrorServer == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            mirrorServer.writeToParcel(out, flags);
        }
        out.writeString(messageId);
        out.writeString(miniGameUid);
        out.writeString(miniGameAppId);
        out.writeInt(miniGameAppStatus);
        out.writeString(miniGameCategory);
        out.writeString(miniGameAppLink);
        out.writeString(miniGameAppPath);
        out.writeString(miniGameExtData);
        out.writeString(miniGameRecommendId);
        out.writeInt(usage);
        out.writeString(banner);
        out.writeString(profit);
        out.writeStringList(publicityImg);
        out.writeInt(location);
        FirstSetting firstSetting = this.firstSetting;
        if (firstSetting == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            firstSetting.writeToParcel(out, flags);
        }
        out.writeString(bubbleText);
        out.writeInt(showSubtitle ? 1 : 0);
        out.writeInt(showIconSubscript ? 1 : 0);
        WelfareInfo welfareInfo = this.welfareInfo;
        if (welfareInfo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            welfareInfo.writeToParcel(out, flags);
        }
        out.writeString(_abbreviation);
        // Flag then int, so an unknown appointment count stays distinct from a count of 0.
        Integer appointmentCount = _appointmentCount;
        if (appointmentCount == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(appointmentCount);
        }
        SellingPoints sellingPoints = this.sellingPoints;
        if (sellingPoints == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            sellingPoints.writeToParcel(out, flags);
        }
        CommunityTopEntity articleData = this.articleData;
        if (articleData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            articleData.writeToParcel(out, flags);
        }
        // Three-state Boolean: presence int, then 0 or 1.
        Boolean wifiAutoDownload = _wifiAutoDownload;
        if (wifiAutoDownload == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(wifiAutoDownload.booleanValue() ? 1 : 0);
        }
        Boolean acceleratorStatus = _acceleratorStatus;
        if (acceleratorStatus == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(acceleratorStatus.booleanValue() ? 1 : 0);
        }
        // Null-flagged list of zone info: flag, size, then each element.
        List<AcctGameInfo.ZoneInfo> serviceArea = _serviceArea;
        if (serviceArea == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(serviceArea.size());
            for (AcctGameInfo.ZoneInfo zoneInfo : serviceArea) {
                zoneInfo.writeToParcel(out, flags);
            }
        }
        out.writeString(_explainText);
        ArrayList<ApkEntity> apkNormal = this.apkNormal;
        if (apkNormal == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(apkNormal.size());
            for (ApkEntity entity : apkNormal) {
                entity.writeToParcel(out, flags);
            }
        }
        // announcementTag and serviceTag are both written without flags and must be non-null; each
        // contributes its size followed by its elements.
        List<AlvoZaGameTag> announcementTag = this.announcementTag;
        out.writeInt(announcementTag.size());
        for (AlvoZaGameTag tag : announcementTag) {
            tag.writeToParcel(out, flags);
        }
        List<AlvoZaGameTag> serviceTag = this.serviceTag;
        out.writeInt(serviceTag.size());
        for (AlvoZaGameTag tag : serviceTag) {
            tag.writeToParcel(out, flags);
        }
        out.writeString(mIconThemeColor);
        out.writeLong(reserveTime);
        // sequence and outerSequence each write a flag, then the int only when present.
        Integer sequence = this.sequence;
        if (sequence == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(sequence);
        }
        Integer outerSequence = this.outerSequence;
        if (outerSequence == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(outerSequence);
        }
        out.writeString(platform);
        out.writeString(downloadType);
        out.writeString(downloadCompleteType);
        out.writeString(gameVersion);
        out.writeInt(useMirrorInfo ? 1 : 0);
        // The cached mirror is itself a GameEntity and parcels recursively like the other mirror
        // fields.
        GameEntity cachedMirrorData = this.cachedMirrorData;
        if (cachedMirrorData == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            try {
                cachedMirrorData.writeToParcel(out, flags);
            } catch (Throwable e) {
                throw e;
            }
        }
        out.writeLong(lastPlayedTime);
        out.writeString(displayContent);
        out.writeInt(isPlatformRecommend ? 1 : 0);
        out.writeString(welcomeDialogId);
        out.writeString(welcomeDialogTitle);
        out.writeString(subjectId);
        out.writeString(subjectName);
        out.writeString(containerId);
        out.writeString(containerType);
        out.writeString(gameType);
        out.writeString(configUrl);
        out.writeInt(isAdData ? 1 : 0);
        out.writeString(adSpaceId);
        out.writeString(adSpaceName);
        out.writeString(gameAdSourceId);
        out.writeString(recommendType);
        out.writeString(adFormat);
        out.writeString(adGroupId);
        out.writeInt(backendSequence);
        out.writeString(subPageId);
        out.writeString(subPageCode);
        out.writeString(sellingPointsText);
        // gameTags and sellingPointTags are non-null lists with no flag, each written as size then
        // elements.
        ArrayList<TagStyleEntity> gameTags = this.gameTags;
        out.writeInt(gameTags.size());
        for (TagStyleEntity entity : gameTags) {
            entity.writeToParcel(out, flags);
        }
        ArrayList<TagStyleEntity> sellingPointTags = this.sellingPointTags;
        out.writeInt(sellingPointTags.size());
        for (TagStyleEntity entity : sellingPointTags) {
            entity.writeToParcel(out, flags);
        }
        WelfareText welfareText = this.welfareText;
        if (welfareText == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            welfareText.writeToParcel(out, flags);
        }
        // Nullable list: 0 for null, otherwise 1, size and each event.
        List<BigEvent> event = this.event;
        if (event == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(event.size());
            for (BigEvent bigEvent : event) {
                bigEvent.writeToParcel(out, flags);
            }
        }
        out.writeInt(officialEntry ? 1 : 0);
        out.writeString(packageName);
        out.writeString(bigImg);
        out.writeString(carouselImg);
        out.writeString(dspAdId);
        out.writeString(developer);
        out.writeString(permissionsUrl);
        out.writeString(privacyUrl);
        out.writeInt(interactionType);
        out.writeString(searchKey);
        // imageList and screenshotList each take their own flag and size, so one being null does
        // not affect how the other reads.
        List<DspEntity.BidInfo.Image> imageList = this.imageList;
        if (imageList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(imageList.size());
            for (DspEntity.BidInfo.Image image : imageList) {
                image.writeToParcel(out, flags);
            }
        }
        List<DspEntity.BidInfo.Image> screenshotList = this.screenshotList;
        if (screenshotList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(screenshotList.size());
            for (DspEntity.BidInfo.Image image : screenshotList) {
                image.writeToParcel(out, flags);
            }
        }
        Integer suitableAge = this.suitableAge;
        if (suitableAge == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(suitableAge);
        }
        out.writeString(violenceLevel);
        // Boxed size: flag then long, so an unknown size stays distinct from 0 bytes.
        Long apkSize = this.apkSize;
        if (apkSize == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(apkSize);
        }
        out.writeString(icpEntity);
        out.writeString(icpNumber);
        out.writeString(dspLocation);
        out.writeString(targetUrl);
        out.writeString(deepLinkUrl);
        out.writeInt(isInsert ? 1 : 0);
        // dspSetting has no presence flag and must be non-null.
        dspSetting.writeToParcel(out, flags);
        out.writeString(showUrl);
        out.writeString(clickUrl);
        out.writeString(downloadUrl);
        out.writeString(installUrl);
        out.writeLong(packageInstallTime);
        out.writeLong(packageLastUpdateTime);
        out.writeLong(lastUsedTime);
        // Last nested object; only plain strings follow, and the reader must stop after the final
        // string to stay aligned with any data written after this record.
        SimpleVideoEntity customVideo = this.customVideo;
        if (customVideo == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            customVideo.writeToParcel(out, flags);
        }
        out.writeString(downloadButtonShowContent);
        out.writeString(dspGamePackage);
        out.writeString(_adType);
        out.writeString(_codeId);
        out.writeString(_replaceDspStatus);
    }
}
