package com.gh.gamecenter.feature.entity;
import android.os.Parcel;
import android.os.Parcelable;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.common.entity.Display;
import com.gh.gamecenter.common.entity.IconFloat;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.exposure.model.DspSetting;

import java.util.ArrayList;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Parcelable implementation whose whole wire format is the field order in
 * Creator.createFromParcel. Each value is read exactly once, in one fixed sequence, so the writing
 * side must emit the same fields, in the same order and with the same widths.
 */
@Parcelize
public final class GameEntity implements Parcelable {

    /**
     * Android finds the factory through this static field named CREATOR when unparcelling, so it
     * must stay public, static and under this name.
     */
    @NotNull
    public static final Parcelable.Creator<GameEntity> CREATOR = new Creator();
    @Nullable
    private String text;
    @Nullable
    private Display display;
    @Nullable
    private GameInfo info;

    /**
     * Rebuilds a GameEntity by reading every field in sequence from one Parcel. There are no field
     * tags, so one missing, extra or reordered read makes every later field land on the wrong
     * bytes, and the result is garbage or an exception further down.
     */
    public static final class Creator implements Parcelable.Creator<GameEntity> {

        @Override
        @NotNull
        public final GameEntity createFromParcel(@NotNull Parcel parcel) {
            String name = parcel.readString();
            String icon = parcel.readString();
            String rawIcon = parcel.readString();
            String brief = parcel.readString();
            String tag = parcel.readString();
            String tagColor = parcel.readString();
            // A nullable object is written as an int flag, then the object only when the flag is
            // non-zero. For example, null is a single 0, and a present entity is 1 followed by its
            // own fields.
            TagStyleEntity tagStyleEntity = parcel.readInt() == 0 ? null : TagStyleEntity.CREATOR.createFromParcel(parcel);

            // Booleans travel as ints, and any non-zero value counts as true.
            boolean lightGreyTag = parcel.readInt() != 0;

            String openTag = parcel.readString();
            boolean isDemo = parcel.readInt() != 0;

            String downloadUrl = parcel.readString();
            ArrayList<ApkEntity> extraApkList = null;

            ArrayList apkList = null;
            ArrayList<ApkEntity> normalApkList = null;
            // A nullable list carries two ints before its items: a presence flag, then the size.
            // For example, null is just 0, and a two-item list is 1, 2, then the two ApkEntity
            // payloads.
            if (parcel.readInt() == 0) {
                apkList = null;
            } else {
                int apkListSize = parcel.readInt();
                // A negative size makes new ArrayList throw IllegalArgumentException, so a corrupt
                // size fails here rather than looping.
                apkList = new ArrayList(apkListSize);

                int i = 0;
                while (i != apkListSize) {
                    apkList.add(ApkEntity.CREATOR.createFromParcel(parcel));
                    i++;
                }
            }
            if (parcel.readInt() == 0) {
                normalApkList = null;
            } else {
                int normalApkListSize = parcel.readInt();
                normalApkList = new ArrayList(normalApkListSize);

                int i2 = 0;
                while (i2 != normalApkListSize) {
                    normalApkList.add(ApkEntity.CREATOR.createFromParcel(parcel));
                    i2++;
                }
            }
            if (parcel.readInt() == 0) {
                extraApkList = null;
            } else {
                int extraApkListSize = parcel.readInt();
                extraApkList = new ArrayList(extraApkListSize);

                int i3 = 0;
                while (i3 != extraApkListSize) {
                    extraApkList.add(ApkEntity.CREATOR.createFromParcel(parcel));
                    i3++;
                }
            }
            // This list has no presence flag, so the writer must always write a size. An empty
            // list comes back as an empty list, never as null.
            int collectionListSize = parcel.readInt();
            ArrayList collectionList = new ArrayList(collectionListSize);
            int i4 = 0;
            while (i4 != collectionListSize) {
                collectionList.add(GameCollectionEntity.CREATOR.createFromParcel(parcel));
                i4++;
            }
            TestEntity testEntity = parcel.readInt() == 0 ? null : TestEntity.CREATOR.createFromParcel(parcel);
            String description = parcel.readString();
            String detailUrl = parcel.readString();
            String versionName = parcel.readString();
            boolean publishSoon = parcel.readInt() != 0;

            String openServer = parcel.readString();
            String openTime = parcel.readString();

            // readParcelable reads a class name stored in the parcel and resolves it with this
            // class loader. It can return null if null was written. Without an app class loader,
            // app classes would not resolve.
            CommunityEntity communityEntity = parcel.readParcelable(
                    GameEntity.class.getClassLoader());
            Display display = (Display) parcel.readParcelable(GameEntity.class.getClassLoader());
            ArrayList<ApkLink> apkLinks = null;
            if (parcel.readInt() == 0) {
                apkLinks = null;
            } else {
                int apkLinksSize = parcel.readInt();
                apkLinks = new ArrayList(apkLinksSize);

                int i5 = 0;
                while (i5 != apkLinksSize) {
                    apkLinks.add(ApkLink.CREATOR.createFromParcel(parcel));
                    i5++;
                }
            }

            boolean isAppend = parcel.readInt() != 0;

            String enText = parcel.readString();

            String pluginId = parcel.readString();


            Dialog downloadDialog = parcel.readInt() == 0 ? null : Dialog.CREATOR.createFromParcel(parcel);
            String category = parcel.readString();
            ColorEntity colorEntity = parcel.readInt() == 0 ? null : ColorEntity.CREATOR.createFromParcel(parcel);
            ServerCalendarEntity serverCalendar = parcel.readInt() == 0 ? null : ServerCalendarEntity.CREATOR.createFromParcel(parcel);
            // Items are GameEntity values read recursively through CREATOR. Each item's own nested
            // lists and flags are consumed before the next item starts.
            ArrayList relatedGames = null;
            if (parcel.readInt() != 0) {
                int relatedGamesSize = parcel.readInt();
                relatedGames = new ArrayList(relatedGamesSize);
                int i7 = 0;
                while (i7 != relatedGamesSize) {
                    relatedGames.add(CREATOR.createFromParcel(parcel));
                    i7++;
                }
            }
            String id = parcel.readString();
            String columnName = parcel.readString();
            String columnId = parcel.readString();
            // A nullable Long is a flag int followed by an 8-byte long only when the flag is set.
            // Reading it as an int would shift every later field.
            Long timestamp = parcel.readInt() == 0 ? null : parcel.readLong();
            GameSubjectData subjectData = parcel.readInt() == 0 ? null : GameSubjectData.CREATOR.createFromParcel(parcel);
            // tagStyles has no presence flag, unlike the nullable tagStyleEntity above, so it
            // always comes back non-null.
            int tagStylesSize = parcel.readInt();
            ArrayList tagStyles = new ArrayList(tagStylesSize);
            int i8 = 0;
            while (i8 != tagStylesSize) {
                tagStyles.add(TagStyleEntity.CREATOR.createFromParcel(parcel));
                i8++;
            }
            String apkTag = parcel.readString();
            // A nullable Boolean takes two ints: the flag, then the value. For example, null is 0,
            // and Boolean.TRUE is 1, 1.
            Boolean showComment = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Boolean showServer = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            LinkEntity linkEntity = parcel.readParcelable(GameEntity.class.getClassLoader());
            // createStringArrayList returns null when the writer stored a null list, so tagNames
            // can be null even though it has no separate flag here.
            ArrayList<String> tagNames = parcel.createStringArrayList();

            ArrayList dialogs = null;
            if (parcel.readInt() != 0) {
                int dialogsSize = parcel.readInt();
                dialogs = new ArrayList(dialogsSize);
                int i10 = 0;
                while (i10 != dialogsSize) {
                    dialogs.add(Dialog.CREATOR.createFromParcel(parcel));
                    i10++;
                }
            }

            boolean deleted = parcel.readInt() != 0;
            boolean downloadReport = parcel.readInt() != 0;

            boolean separate = parcel.readInt() != 0;
            boolean antToken = parcel.readInt() != 0;
            boolean isCustomPackageDownloadDialog = parcel.readInt() != 0;
            String recommendation = parcel.readString();

            int orderNumber = parcel.readInt();
            ArrayList subGames = null;
            if (parcel.readInt() == 0) {
                subGames = null;
            } else {
                int subGamesSize = parcel.readInt();
                subGames = new ArrayList(subGamesSize);
                int i12 = 0;
                while (i12 != subGamesSize) {
                    subGames.add(GameEntity.CREATOR.createFromParcel(parcel));
                    i12++;
                }
            }
            // HomeSetting is read with no presence flag, so the writer must always write one, and
            // the result is never null.
            HomeSetting homeSetting = HomeSetting.CREATOR.createFromParcel(parcel);
            String sellingPoint = parcel.readString();

            GameInfo gameInfo = null;
            if (parcel.readInt() != 0) {
                gameInfo = GameInfo.CREATOR.createFromParcel(parcel);
            }

            String tagStyle = parcel.readString();
            String caption = parcel.readString();

            // linkedGame and gameEntity are both GameEntity values separated only by gameStatus.
            // Their meaning depends entirely on position.
            GameEntity linkedGame = parcel.readInt() == 0 ? null : GameEntity.CREATOR.createFromParcel(parcel);
            String gameStatus = parcel.readString();
            GameEntity gameEntity = parcel.readInt() == 0 ? null : GameEntity.CREATOR.createFromParcel(parcel);
            // Width must match the writer: the float and int here, and the longs below, take 4 and
            // 8 bytes respectively.
            float gameScore = parcel.readFloat();
            int gameScoreCount = parcel.readInt();
            boolean playedNew = parcel.readInt() != 0;

            LinkEntity ranking = parcel.readParcelable(GameEntity.class.getClassLoader());
            long orderedCount = parcel.readLong();
            String sortSource = parcel.readString();
            ArrayList<String> articleIdList = parcel.createStringArrayList();

            String unlockingOrder = parcel.readString();

            // pluginLink has no presence flag; a zero size yields an empty list.
            int pluginLinkSize = parcel.readInt();
            ArrayList pluginLink = new ArrayList(pluginLinkSize);
            int i13 = 0;
            while (i13 != pluginLinkSize) {
                pluginLink.add(PluginLink.CREATOR.createFromParcel(parcel));
                i13++;
            }
            String gamePack = parcel.readString();

            GameCollectionEntity gameCollectionEntity = parcel.readInt() == 0 ? null : GameCollectionEntity.CREATOR.createFromParcel(parcel);
            AssignRemark followRemark = parcel.readInt() == 0 ? null : AssignRemark.CREATOR.createFromParcel(parcel);
            // ZoneEntity has no presence flag, unlike the neighbouring nullable objects, so it
            // always comes back non-null.
            ZoneEntity zoneEntity = ZoneEntity.CREATOR.createFromParcel(parcel);
            String activityLabel = parcel.readString();

            boolean interceptMessage = parcel.readInt() != 0;


            // Two AddressDialog values of the same type in a row. Swapping them on either side
            // goes undetected and silently exchanges their contents.
            AddressDialog addressDialog = parcel.readInt() == 0 ? null : AddressDialog.CREATOR.createFromParcel(parcel);
            AddressDialog addressDialog2 = parcel.readInt() == 0 ? null : AddressDialog.CREATOR.createFromParcel(parcel);
            SimulatorEntity simulatorEntity = parcel.readInt() == 0 ? null : SimulatorEntity.CREATOR.createFromParcel(parcel);
            String storage = parcel.readString();

            boolean isReserved = parcel.readInt() != 0;

            boolean isVerified = parcel.readInt() != 0;

            PackageDialogEntity packageDialogEntity = parcel.readInt() == 0 ? null : PackageDialogEntity.CREATOR.createFromParcel(parcel);
            SimpleVideoEntity simpleVideoEntity = parcel.readInt() == 0 ? null : SimpleVideoEntity.CREATOR.createFromParcel(parcel);
            LinkEntity extraLink = parcel.readParcelable(GameEntity.class.getClassLoader());
            String rankingTypeName = parcel.readString();

            ContentTag tags = null;
            if (parcel.readInt() != 0) {
                tags = ContentTag.CREATOR.createFromParcel(parcel);
            }


            // gameCount is a long and gameCountFormat is an int. Keep each read type as it is,
            // because the widths differ.
            long gameCount = parcel.readLong();
            String downloadLabel = parcel.readString();
            int gameCountFormat = parcel.readInt();
            String openServerDate = parcel.readString();
            String openTimeFormat = parcel.readString();
            String selectedGamePack = parcel.readString();

            ColumnRank columnRank = parcel.readInt() == 0 ? null : ColumnRank.CREATOR.createFromParcel(
                    parcel);
            boolean hasSelectedGamePack = parcel.readInt() != 0;

            String descOnlineFormat = parcel.readString();
            String editor = parcel.readString();
            TimeEntity timeEntity = parcel.readInt() == 0 ? null : TimeEntity.CREATOR.createFromParcel(parcel);
            IconFloat iconFloat = parcel.readParcelable(GameEntity.class.getClassLoader());
            String kaifuText = parcel.readString();
            GameDetailServer server = parcel.readInt() == 0 ? null : GameDetailServer.CREATOR.createFromParcel(parcel);
            String detailTitle = parcel.readString();
            String detailDesc = parcel.readString();
            String detailIcon = parcel.readString();
            int detailType = parcel.readInt();
            String mirrorName = parcel.readString();
            String mirrorIcon = parcel.readString();
            String mirrorBrief = parcel.readString();
            String mirrorTag = parcel.readString();
            String mirrorUrl = parcel.readString();
            int mirrorStatus = parcel.readInt();
            String packageName = parcel.readString();
            String versionText = parcel.readString();
            ArrayList<String> tagList = parcel.createStringArrayList();
            int visitCount = parcel.readInt();
            FirstSetting firstSetting = parcel.readInt() == 0 ? null : FirstSetting.CREATOR.createFromParcel(parcel);
            String welfareTitle = parcel.readString();
            boolean showWelfare = parcel.readInt() != 0;
            boolean showGift = parcel.readInt() != 0;
            WelfareInfo welfareInfo = parcel.readInt() == 0 ? null : WelfareInfo.CREATOR.createFromParcel(parcel);
            String welfareDesc = parcel.readString();
            // A nullable Integer is a flag int followed by the value int only when the flag is
            // set.
            Integer playerCount = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            SellingPoints sellingPoints = parcel.readInt() == 0 ? null : SellingPoints.CREATOR.createFromParcel(parcel);
            CommunityTopEntity communityTop = parcel.readInt() == 0 ? null : CommunityTopEntity.CREATOR.createFromParcel(parcel);
            Boolean isFollowed = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Boolean isSubscribed = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            // zoneInfos and historyApks are nullable lists (flag, then size); the halo tag lists
            // below have no flag and are always non-null.
            ArrayList zoneInfos = null;
            if (parcel.readInt() != 0) {
                int zoneInfosSize = parcel.readInt();
                zoneInfos = new ArrayList(zoneInfosSize);
                for (int i = 0; i != zoneInfosSize; i++) {
                    zoneInfos.add(AcctGameInfo.ZoneInfo.CREATOR.createFromParcel(parcel));
                }
            }
            String zoneName = parcel.readString();
            ArrayList historyApks = null;
            if (parcel.readInt() != 0) {
                int historyApksSize = parcel.readInt();
                historyApks = new ArrayList(historyApksSize);
                for (int i = 0; i != historyApksSize; i++) {
                    historyApks.add(ApkEntity.CREATOR.createFromParcel(parcel));
                }
            }
            int alvoZaTagsSize = parcel.readInt();
            ArrayList alvoZaTags = new ArrayList(alvoZaTagsSize);
            // alvoZaTags and otherHaloTags share the AlvoZaGameTag type and are told apart only by
            // their order in the parcel.
            for (int i = 0; i != alvoZaTagsSize; i++) {
                alvoZaTags.add(AlvoZaGameTag.CREATOR.createFromParcel(parcel));
            }
            int otherHaloTagsSize = parcel.readInt();
            ArrayList otherHaloTags = new ArrayList(otherHaloTagsSize);
            for (int i = 0; i != otherHaloTagsSize; i++) {
                otherHaloTags.add(AlvoZaGameTag.CREATOR.createFromParcel(parcel));
            }
            String orderTag = parcel.readString();
            long lastAddTime = parcel.readLong();
            Integer rankIndex = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer rankCount = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String deformationCollection = parcel.readString();
            String fromFormat = parcel.readString();
            String gameRecomReason = parcel.readString();
            String kaifuReservationFormat = parcel.readString();
            boolean isRecommended = parcel.readInt() != 0;
            // parentGame is another recursive GameEntity read. A non-null parent is fully consumed
            // here before publishTime is read.
            GameEntity parentGame = parcel.readInt() == 0 ? null : GameEntity.CREATOR.createFromParcel(parcel);
            long publishTime = parcel.readLong();
            String publishLabel = parcel.readString();
            boolean isHot = parcel.readInt() != 0;
            String maskText = parcel.readString();
            String nickName = parcel.readString();
            String ruleTypeName = parcel.readString();
            String operation = parcel.readString();
            String operationName = parcel.readString();
            String shortText = parcel.readString();
            String tagColorRGBA = parcel.readString();
            String tagColorText = parcel.readString();
            boolean isSimplify = parcel.readInt() != 0;
            String backgroundImage = parcel.readString();
            String gameCollection = parcel.readString();
            String cornerText = parcel.readString();
            String leftTop = parcel.readString();
            String leftTopColor = parcel.readString();
            String rightBottom = parcel.readString();
            int cornerStyle = parcel.readInt();
            String rightTop = parcel.readString();
            String rightTopColor = parcel.readString();
            String background = parcel.readString();
            // highlightTags and welfareTags are both TagStyleEntity lists without presence flags,
            // distinguished only by position. Each always comes back non-null.
            int highlightTagsSize = parcel.readInt();
            ArrayList highlightTags = new ArrayList(highlightTagsSize);
            for (int i = 0; i != highlightTagsSize; i++) {
                highlightTags.add(TagStyleEntity.CREATOR.createFromParcel(parcel));
            }
            int welfareTagsSize = parcel.readInt();
            ArrayList welfareTags = new ArrayList(welfareTagsSize);
            for (int i = 0; i != welfareTagsSize; i++) {
                welfareTags.add(TagStyleEntity.CREATOR.createFromParcel(parcel));
            }
            WelfareText welfareText = parcel.readInt() == 0 ? null : WelfareText.CREATOR.createFromParcel(parcel);
            ArrayList bigEvents = null;
            if (parcel.readInt() != 0) {
                int bigEventsSize = parcel.readInt();
                bigEvents = new ArrayList(bigEventsSize);
                for (int i = 0; i != bigEventsSize; i++) {
                    bigEvents.add(BigEvent.CREATOR.createFromParcel(parcel));
                }
            }
            boolean showFollowCount = parcel.readInt() != 0;
            String buttonFormat = parcel.readString();
            String introFormat = parcel.readString();
            String vipLevelFormat = parcel.readString();
            String infoFormat = parcel.readString();
            String buttonText = parcel.readString();
            String introText = parcel.readString();
            String displayType = parcel.readString();
            int tagColorDefault = parcel.readInt();
            String adTag = parcel.readString();
            // adImages and adIcons share the element type and the nullable list layout (flag, then
            // size, then items), and only their order tells them apart.
            ArrayList adImages = null;
            if (parcel.readInt() != 0) {
                int adImagesSize = parcel.readInt();
                adImages = new ArrayList(adImagesSize);
                for (int i = 0; i != adImagesSize; i++) {
                    adImages.add(DspEntity.BidInfo.Image.CREATOR.createFromParcel(parcel));
                }
            }
            ArrayList adIcons = null;
            if (parcel.readInt() != 0) {
                int adIconsSize = parcel.readInt();
                adIcons = new ArrayList(adIconsSize);
                for (int i = 0; i != adIconsSize; i++) {
                    adIcons.add(DspEntity.BidInfo.Image.CREATOR.createFromParcel(parcel));
                }
            }
            // The remaining values are read in argument order, which is the parcel order
            return new GameEntity(name, icon, rawIcon, brief, tag, tagColor, tagStyleEntity, lightGreyTag, openTag, isDemo, downloadUrl, apkList, normalApkList, extraApkList, collectionList, testEntity, description, detailUrl, versionName, publishSoon, openServer, openTime, communityEntity, display, apkLinks, isAppend, enText, pluginId, downloadDialog, category, colorEntity, serverCalendar, relatedGames, id, columnName, columnId, timestamp, subjectData, tagStyles, apkTag, showComment, showServer, linkEntity, tagNames, dialogs, deleted, downloadReport, separate, antToken, isCustomPackageDownloadDialog, recommendation, orderNumber, subGames, homeSetting, sellingPoint, gameInfo, tagStyle, caption, linkedGame, gameStatus, gameEntity, gameScore, gameScoreCount, playedNew, ranking, orderedCount, sortSource, articleIdList, unlockingOrder, pluginLink, gamePack, gameCollectionEntity, followRemark, zoneEntity, activityLabel, interceptMessage, addressDialog, addressDialog2, simulatorEntity, storage, isReserved, isVerified, packageDialogEntity, simpleVideoEntity, extraLink, rankingTypeName, tags, gameCount, downloadLabel, gameCountFormat, openServerDate, openTimeFormat, selectedGamePack, columnRank, hasSelectedGamePack, descOnlineFormat, editor, timeEntity, iconFloat, kaifuText, server, detailTitle, detailDesc, detailIcon, detailType, mirrorName, mirrorIcon, mirrorBrief, mirrorTag, mirrorUrl, mirrorStatus,
                    packageName, versionText, tagList, visitCount, firstSetting,
                    welfareTitle, showWelfare, showGift, welfareInfo, welfareDesc, playerCount, sellingPoints,
                    communityTop,
                    isFollowed,
                    isSubscribed,
                    zoneInfos,
                    zoneName,
                    historyApks,
                    alvoZaTags,
                    otherHaloTags,
                    orderTag,
                    lastAddTime,
                    rankIndex,
                    rankCount,
                    deformationCollection,
                    fromFormat,
                    gameRecomReason,
                    kaifuReservationFormat,
                    isRecommended,
                    parentGame,
                    publishTime,
                    publishLabel,
                    isHot,
                    maskText,
                    nickName,
                    ruleTypeName,
                    operation,
                    operationName,
                    shortText,
                    tagColorRGBA,
                    tagColorText,
                    isSimplify,
                    backgroundImage,
                    gameCollection,
                    cornerText,
                    leftTop,
                    leftTopColor,
                    rightBottom,
                    cornerStyle,
                    rightTop,
                    rightTopColor,
                    background,
                    highlightTags,
                    welfareTags,
                    welfareText,
                    bigEvents,
                    showFollowCount,
                    buttonFormat,
                    introFormat,
                    vipLevelFormat,
                    infoFormat,
                    buttonText,
                    introText,
                    displayType,
                    tagColorDefault,
                    adTag,
                    adImages,
                    adIcons,
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    DspSetting.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt() == 0 ? null : SimpleVideoEntity.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(), parcel.readString());

        }

        /**
         * Parcel uses this to size typed arrays. Every slot starts as null until it is filled.
         */
        @Override
        @NotNull
        public final GameEntity[] newArray(int size) {
            return new GameEntity[size];
        }
    }

}
