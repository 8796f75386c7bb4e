/*
 * Defines a game record that Gson fills from JSON and that moves between Android components as a
 * Parcelable. CustomTag and ColumnRank are two small nested records built the same way. Parcelling
 * is written by hand: writeToParcel emits each constructor property in declaration order, and the
 * companion CREATOR rebuilds the object by passing its reads positionally into the primary
 * constructor, so the two sequences form one wire format that must stay in step. Nullable nested
 * objects and lists carry a leading 0/1 presence int, and booleans travel as ints. GameEntity
 * values inside discounts, categoryGames and data are written and read recursively through the
 * same pair of methods.
 */
package com.gh.gamecenter.entity

import android.os.Parcel
import android.os.Parcelable

import com.gh.gamecenter.common.entity.CommunityEntity
import com.gh.gamecenter.common.entity.Display
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.gamedetail.entity.GameInfo
import com.gh.gamecenter.gamedetail.entity.ZoneEntity
import com.google.gson.annotations.SerializedName

import com.gh.gamecenter.entity.SubjectData

import java.util.ArrayList

/**
 * Holds the fields of one game entry, and all parameters have defaults, so Gson and callers may
 * leave any of them out. Being a data class, equals, hashCode, toString and copy cover every one
 * of these parameters, so two entries that differ only in a flag such as isSelected are unequal.
 * The parameter order is also the argument order that CREATOR.createFromParcel relies on, so a new
 * field needs a write at the matching point in writeToParcel and a read at the matching position
 * in createFromParcel.
 */
data class GameEntity(
        @SerializedName("_id")
        var id: String = "",

        val type: String? = "",

        val hot: String? = "",

        // 版本
        val version: String? = "",

        val officialVersion: String? = "",

        var link: String? = null,

        val tagStyle: TagStyleEntity? = null,

        val isSpecial: Boolean = false,

        /**
         * 开服时间
         */
        val openServerDate: String? = "",

        val isPrepaid: Boolean = false,

        val prepaidAmount: String? = "",

        var tag: ArrayList<String>? = null,

        val apk: ArrayList<ApkEntity>? = null,

        val apkTest: ArrayList<ApkEntity>? = null,

        val apkManagerTest: ArrayList<ApkEntity>? = null,

        val apkHistory: ArrayList<ApkEntity>? = null,

        val gameCollection: ArrayList<GameCollectionEntity> = arrayListOf(),

        val icon: String? = "",

        val test: TestEntity? = null,

        val quota: String? = "",

        val name: String? = "",

        val time: String? = "",

        val isRating: Boolean = false,

        val ratingText: String? = "",

        val mark: String? = "",

        val community: CommunityEntity? = null,

        var display: Display? = null,

        @SerializedName("card")
        val cardList: ArrayList<ApkLink>? = null,

        val isNewAdded: Boolean = false,

        val addedTime: String? = "",

        val plugin: String? = "",

        val dialog: Dialog? = null,
        
        val isPluginTest: Boolean = false,

        val rankIcon: String = "",

        var text: String? = null,

        val colorEntity: ColorEntity? = null,

        val calendar: ServerCalendarEntity? = null,

        val bbsId: String = "",

        val discounts: ArrayList<GameEntity>? = null,

        val pk: String = "",

        val gamePackType: Long? = 0L,

        val gamePacks: SubjectData? = null,

        val newTagStyle: ArrayList<TagStyleEntity> = arrayListOf(),

        val coverColor: String = "",

        val width: Int? = null,

        val height: Int? = null,

        // 字体颜色
        val gameNameColor: String? = "",

        // 背景颜色
        val coverGradientColor: String? = "",

        val subtitle: String? = null,

        val isShortGame: Boolean? = false,

        val isFastGame: Boolean? = false,

        val reuse: LinkEntity? = null,

        val console: ArrayList<String>? = null,

        val dialogs: ArrayList<Dialog>? = null,

        var auth: Auth? = null,

        val authDialog: AuthDialogEntity? = null,

        val isDlcGame: Boolean = false,

        val isShowArrows: Boolean = false,

        val hasAssignment: Boolean = false,

        val isAdaptive: Boolean = false,

        val isSelected: Boolean = false,

        val tab: String = "",

        val collectionsCount: Int = 0,

        val categoryGames: ArrayList<GameEntity>? = null,

        val homeSetting: HomeSetting = HomeSetting(),

        // 横版图标
        val horizontalCover: String = "",

        // 游戏开始时间
        val gameBeginTime: String = "",

        // 竖版封面图片
        val verticalCover: String = "",

        val verticalCoverColor: String = "",

        @SerializedName("info")
        var info: GameInfo? = null,

        val console_replace: String? = null,

        val console_choose: String? = null,

        val data: GameEntity? = null,

        val vScore: Float = 0f,

        val publishYear: Int = 0,

        val reserveForbidden: Boolean = false,

        val flag: LinkEntity? = null,

        val reportNum: Int = 0,

        val updatedAt: Long = 0L,

        val orientation: String? = null,

        val ignoreAssets: ArrayList<String>? = null,

        val tagGameCount: String? = null,

        val pluginLinks: ArrayList<PluginLink> = arrayListOf(),

        val pluginTabDesc: String? = null,

        val myGameCollection: GameCollectionEntity? = null,

        val assignRemark: AssignRemark = AssignRemark(),

        val viewZone: ZoneEntity = ZoneEntity(),

        val iconColor: String? = null,

        val isTogether: Boolean = false,

        val overseasAddressDialog: OverseasAddressDialog? = null,

        val simulator: SimulatorEntity? = null,

        val leidianSortInfo: String = "",

        val isInReviewGame: Boolean = false,

        val isTiyanGame: Boolean = false,

        val packageDialog: PackageDialogEntity? = null,

        val simpleVideo: SimpleVideoEntity? = null,

        val timeCardStatus: LinkEntity? = null,

        val recentPlayedTime: String = "",

        val contentTag: ContentTag? = null,

        val collectionSize: Long = 0L,

        val cooperateSource: String = "",

        val count: Int = 0,

        val label: String? = null,

        val title: String? = null,

        val isOnlineCloudStub: Boolean = false,

        val timestamp: Long = 0L,

        val note: String? = null,

        val isEnabled: Boolean = false,

        val hint: String? = null,

        val tagCommonStyle: String = "",

        val columnRank: ColumnRank? = null,

        val isVpn: Boolean = false,

        val safeDesc: String? = "",

        val safeInfo: String? = "",

        val safeLink: String? = "",

        val safeHeader: String? = "",

        val primaryGameId: String = "",

        /**
         * 游戏答题id
         */
        val questionId: String = "",

        val summary: String? = null,

        val isChecked: Boolean = false,

        /**
         * 游戏渠道
         */
        val channel: String? = null,
) : Parcelable {

    // Tag with text, a link and an icon. Its parcel layout is id, then text, then the link as a
    // self-describing parcelable, then the icon's three strings written inline with no presence
    // flag or class name, which is why link and icon cannot be null here.
    data class CustomTag(
            @SerializedName("_id")
            val id: String = "",

            val text: String = "",

            val link: LinkEntity = LinkEntity(),

            val icon: Icon = Icon()
    ) : Parcelable {

        /**
         * Icon descriptor made of three mutable strings; the parcel reader expects each of them to
         * be present.
         */
        data class Icon(
                @SerializedName("_id")
                var id: String = "",

                var name: String = "",

                var url: String = ""
        ) : Parcelable {
            /**
             * Returns 0 because nothing written here is a file descriptor, so the Parcel needs no
             * special-content flag.
             */
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes id, name and url in that order; createFromParcel reads them back in the same
             * order into the same constructor positions.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(id)
                out.writeString(name)
                out.writeString(url)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Icon> = object : Parcelable.Creator<Icon> {
                    // Each readString()!! throws a NullPointerException if the parcel holds a null
                    // string at that point. writeToParcel writes only the non-null properties, so
                    // a parcel it produced never triggers this.
                    override fun createFromParcel(inParcel: Parcel) = Icon(
                            inParcel.readString()!!,
                            inParcel.readString()!!,
                            inParcel.readString()!!
                    )

                    // Allocates the typed array the framework uses when it reads an array of Icon.
                    override fun newArray(size: Int) = arrayOfNulls<Icon>(size)
                }
            }
        }

        /**
         * No file descriptors are written, so the content flags stay 0.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Layout: id, text, the link via writeParcelable (which records the class name before the
         * body), then the icon's fields written directly into the same parcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(text)
            out.writeParcelable(link, flags)
            // Writing the icon inline means the reader must consume exactly three strings next. It
            // does so by calling Icon.CREATOR.createFromParcel on the same parcel rather than
            // readParcelable.
            icon.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CustomTag> = object : Parcelable.Creator<CustomTag> {
                // Reads in the order written. The LinkEntity class is resolved through CustomTag's
                // own class loader, and the !! turns a null link in the parcel into a
                // NullPointerException instead of a silently missing field.
                override fun createFromParcel(inParcel: Parcel) = CustomTag(
                        inParcel.readString()!!,
                        inParcel.readString()!!,
                        inParcel.readParcelable<LinkEntity>(CustomTag::class.java.classLoader)!!,
                        Icon.CREATOR.createFromParcel(inParcel)
                )

                // Allocates the typed array the framework uses when it reads an array of
                // CustomTag.
                override fun newArray(size: Int) = arrayOfNulls<CustomTag?>(size)
            }
        }
    }

    // Name and position pair, parcelled as one string followed by one int.
    data class ColumnRank(
            val name: String = "",

            val position: Int = 0,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Name goes first and position second, and the creator reads them in that order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeInt(position)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ColumnRank> = object : Parcelable.Creator<ColumnRank> {
                // readString()!! requires a non-null name in the parcel, which writeToParcel
                // provides because name has a non-null type.
                override fun createFromParcel(inParcel: Parcel) = ColumnRank(
                        inParcel.readString()!!,
                        inParcel.readInt()
                )

                // Allocates the typed array the framework uses when it reads an array of
                // ColumnRank.
                override fun newArray(size: Int) = arrayOfNulls<ColumnRank?>(size)
            }
        }
    }

    // Returns 0 because none of the written content is a file descriptor.
    override fun describeContents() = 0

    // Serializes every constructor property in declaration order. Strings, including nullable
    // ones, use a plain writeString, since Parcel records null itself. Each Boolean is a 0/1 int.
    // An absent nullable object is a single 0; a present one is 1 followed by the object's own
    // writeToParcel body. A nullable list is a presence int, then its size, then each element's
    // body. Nested bodies carry no class name, so the reader must know the exact type at each
    // position.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // id is written first and the reader applies !! to it, so it must not be null in the
        // parcel; its non-null type ensures that.
        out.writeString(id)
        out.writeString(type)
        out.writeString(hot)
        out.writeString(version)
        out.writeString(officialVersion)
        out.writeString(link)
        // Presence flag pattern: 0 alone means null, and 1 is followed by the TagStyleEntity body,
        // which the reader decodes with TagStyleEntity.CREATOR.
        if (tagStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tagStyle.writeToParcel(out, flags)
        }
        // Booleans go out as 1 for true and 0 for false; the reader treats any non-zero int as
        // true.
        if (isSpecial) {
            out.writeInt(1)
        } else {
            out.writeInt(0)
        }
        out.writeString(openServerDate)
        if (isPrepaid) {
            out.writeInt(1)
        } else {
            out.writeInt(0)
        }
        out.writeString(prepaidAmount)
        // writeStringList records a null list itself, and createStringArrayList on the read side
        // returns null for it, so tag needs no separate presence flag.
        out.writeStringList(tag)
        // Worked example: an apk list with two entries writes 1, then 2, then the two ApkEntity
        // bodies back to back, while null writes just 0. The reader checks the first int and then
        // repeats the element read exactly size times. An element writer that writes more or less
        // than its creator reads would shift every later field.
        if (apk == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(apk.size)
            apk.forEach { apkEntity ->
                apkEntity.writeToParcel(out, flags)
            }
        }
        // apkTest, apkManagerTest and apkHistory repeat the same flag, size and elements layout as
        // apk, in this fixed order.
        if (apkTest == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(apkTest.size)
            apkTest.forEach { apkEntity ->
                apkEntity.writeToParcel(out, flags)
            }
        }
        if (apkManagerTest == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(apkManagerTest.size)
            apkManagerTest.forEach { apkEntity ->
                apkEntity.writeToParcel(out, flags)
            }
        }
        if (apkHistory == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(apkHistory.size)
            apkHistory.forEach { apkEntity ->
                apkEntity.writeToParcel(out, flags)
            }
        }
        // gameCollection has a non-null type, so it has no presence flag: only the size followed
        // by each collection body. An empty list writes a single 0.
        out.writeInt(gameCollection.size)
        gameCollection.forEach { collection ->
            collection.writeToParcel(out, flags)
        }
        out.writeString(icon)
        // test uses the presence flag pattern, and the reader decodes the body with
        // TestEntity.CREATOR.
        if (test == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            test.writeToParcel(out, flags)
        }
        out.writeString(quota)
        out.writeString(name)
        out.writeString(time)
        if (isRating) {
            out.writeInt(1)
        } else {
            out.writeInt(0)
        }
        out.writeString(ratingText)
        out.writeString(mark)
        // writeParcelable stores the concrete class name ahead of the body and handles null
        // itself, so community and display need no presence flag. The reader resolves the class
        // through GameEntity's class loader.
        out.writeParcelable(community, flags)
        out.writeParcelable(display, flags)
        // cardList is the property Gson fills from the "card" key; it is parcelled with the same
        // flag, size and elements layout as the apk lists.
        if (cardList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(cardList.size)
            cardList.forEach { apkLink ->
                apkLink.writeToParcel(out, flags)
            }
        }
        if (isNewAdded) {
            out.writeInt(1)
        } else {
            out.writeInt(0)
        }
        out.writeString(addedTime)
        out.writeString(plugin)
        if (dialog == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dialog.writeToParcel(out, flags)
        }
        if (isPluginTest) {
            out.writeInt(1)
        } else {
            out.writeInt(0)
        }
        out.writeString(rankIcon)
        out.writeString(text)
        if (colorEntity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            colorEntity.writeToParcel(out, flags)
        }
        if (calendar == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            calendar.writeToParcel(out, flags)
        }
        out.writeString(bbsId)
        // discounts holds further GameEntity values, each written by this same method, so the
        // nesting in the parcel follows the nesting of the object graph. The reader mirrors this
        // by calling GameEntity.CREATOR recursively.
        if (discounts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(discounts.size)
            discounts.forEach { gameEntity ->
                gameEntity.writeToParcel(out, flags)
            }
        }
        out.writeString(pk)
        // A nullable Long needs the presence int because a bare long cannot express null: a value
        // of 0L writes 1 then 0, while null writes only 0.
        if (gamePackType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(gamePackType)
        }
        if (gamePacks == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            gamePacks.writeToParcel(out, flags)
        }
        // newTagStyle has a non-null type, so only its size and element bodies are written, and
        // the reader takes the size as the very next int.
        out.writeInt(newTagStyle.size)
        newTagStyle.forEach { tagStyleEntity ->
            tagStyleEntity.writeToParcel(out, flags)
        }
        out.writeString(coverColor)
        // width and height use the same nullable-number pattern, so a missing dimension stays null
        // after the round trip instead of turning into 0.
        if (width == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(width)
        }
        if (height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(height)
        }
        out.writeString(gameNameColor)
        out.writeString(coverGradientColor)
        out.writeString(subtitle)
        // A nullable Boolean takes two ints. For example, false writes 1, 0, true writes 1, 1, and
        // null writes a single 0; the reader maps these back to false, true and null.
        if (isShortGame == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isShortGame) 1 else 0)
        }
        if (isFastGame == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isFastGame) 1 else 0)
        }
        // reuse is written with writeParcelable, so null is recorded without a separate flag.
        out.writeParcelable(reuse, flags)
        // console follows the same string-list rule as tag: null survives the round trip without a
        // flag.
        out.writeStringList(console)
        // dialogs uses the flag, size and elements layout, with each element decoded by
        // Dialog.CREATOR.
        if (dialogs == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(dialogs.size)
            dialogs.forEach { dialog ->
                dialog.writeToParcel(out, flags)
            }
        }
        // auth is mutable, so it is read once before writing
        val currentAuth = auth
        if (currentAuth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            currentAuth.writeToParcel(out, flags)
        }
        // authDialog uses the presence flag pattern and is decoded by AuthDialogEntity.CREATOR.
        if (authDialog == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            authDialog.writeToParcel(out, flags)
        }
        // The five flags from isDlcGame through isSelected are written back to back, and the
        // reader decodes them with five consecutive readInt() != 0 calls. Reordering either side
        // would swap their values without raising any error.
        if (isDlcGame) {
            out.writeInt(1)
        } else {
            out.writeInt(0)
        }
        if (isShowArrows) {
            out.writeInt(1)
        } else {
            out.writeInt(0)
        }
        if (hasAssignment) {
            out.writeInt(1)
        } else {
            out.writeInt(0)
        }
        if (isAdaptive) {
            out.writeInt(1)
        } else {
            out.writeInt(0)
        }
        if (isSelected) {
            out.writeInt(1)
        } else {
            out.writeInt(0)
        }
        out.writeString(tab)
        out.writeInt(collectionsCount)
        // categoryGames is another recursive list of GameEntity, encoded like discounts.
        if (categoryGames == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(categoryGames.size)
            categoryGames.forEach { gameEntity ->
                gameEntity.writeToParcel(out, flags)
            }
        }
        // homeSetting has a non-null type, so its body is written with no presence flag, and the
        // reader calls HomeSetting.CREATOR unconditionally at this position.
        homeSetting.writeToParcel(out, flags)
        out.writeString(horizontalCover)
        out.writeString(gameBeginTime)
        out.writeString(verticalCover)
        out.writeString(verticalCoverColor)
        // info is mutable, so it is read once before writing
        val currentInfo = info
        if (currentInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            currentInfo.writeToParcel(out, flags)
        }
        out.writeString(console_replace)
        out.writeString(console_choose)
        // data is a nested GameEntity written by a recursive call. Because the presence flag comes
        // first, the recursion stops wherever data is null.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
        // vScore, publishYear and reserveForbidden have non-null types and are written directly.
        // The reader takes readFloat, readInt and a 0/1 int in the same order.
        out.writeFloat(vScore)
        out.writeInt(publishYear)
        if (reserveForbidden) {
            out.writeInt(1)
        } else {
            out.writeInt(0)
        }
        // flag goes through writeParcelable, so its class name travels with it and null needs no
        // extra marker.
        out.writeParcelable(flag, flags)
        out.writeInt(reportNum)
        out.writeLong(updatedAt)
        out.writeString(orientation)
        // ignoreAssets follows the string-list rule, so null and empty lists are told apart after
        // the round trip.
        out.writeStringList(ignoreAssets)
        out.writeString(tagGameCount)
        // pluginLinks writes only its size and elements. On the read side, the size is read once
        // as the end of the range 0 until readInt(), and then that many PluginLink bodies are
        // read.
        out.writeInt(pluginLinks.size)
        pluginLinks.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeString(pluginTabDesc)
        // myGameCollection uses the presence flag pattern and is decoded by
        // GameCollectionEntity.CREATOR.
        if (myGameCollection == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            myGameCollection.writeToParcel(out, flags)
        }
        // assignRemark and viewZone are written inline like homeSetting, so the reader calls
        // AssignRemark.CREATOR and ZoneEntity.CREATOR unconditionally at these two positions.
        assignRemark.writeToParcel(out, flags)
        viewZone.writeToParcel(out, flags)
        out.writeString(iconColor)
        if (isTogether) {
            out.writeInt(1)
        } else {
            out.writeInt(0)
        }
        // overseasAddressDialog and simulator each use the presence flag pattern, in that order.
        if (overseasAddressDialog == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            overseasAddressDialog.writeToParcel(out, flags)
        }
        if (simulator == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            simulator.writeToParcel(out, flags)
        }
        out.writeString(leidianSortInfo)
        if (isInReviewGame) {
            out.writeInt(1)
        } else {
            out.writeInt(0)
        }
        if (isTiyanGame) {
            out.writeInt(1)
        } else {
            out.writeInt(0)
        }
        // packageDialog and simpleVideo each use the presence flag pattern, in that order.
        if (packageDialog == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            packageDialog.writeToParcel(out, flags)
        }
        if (simpleVideo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            simpleVideo.writeToParcel(out, flags)
        }
        // timeCardStatus is written with writeParcelable, and the reader accepts null for it.
        out.writeParcelable(timeCardStatus, flags)
        out.writeString(recentPlayedTime)
        if (contentTag == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            contentTag.writeToParcel(out, flags)
        }
        out.writeLong(collectionSize)
        out.writeString(cooperateSource)
        out.writeInt(count)
        out.writeString(label)
        out.writeString(title)
        // Booleans from here on use an inline if expression instead of an if/else block; both
        // forms produce the same 1/0 int.
        out.writeInt(if (isOnlineCloudStub) 1 else 0)
        out.writeLong(timestamp)
        out.writeString(note)
        out.writeInt(if (isEnabled) 1 else 0)
        out.writeString(hint)
        out.writeString(tagCommonStyle)
        // A present ColumnRank writes its name and position after the 1 flag, and
        // ColumnRank.CREATOR reads them back.
        if (columnRank == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            columnRank.writeToParcel(out, flags)
        }

        // 安全检测标志 start -------------
        out.writeInt(if (isVpn) 1 else 0)
        // Four nullable strings are written in declaration order. The reader uses four plain
        // readString() calls without !!, so nulls survive.
        out.writeString(safeDesc)
        out.writeString(safeInfo)
        out.writeString(safeLink)
        out.writeString(safeHeader)
        // 安全检测标志 end ---------------

        out.writeString(primaryGameId)

        // 游戏答题id
        out.writeString(questionId)
        // summary, isChecked and channel are the last three properties, and channel is the final
        // value in the parcel; any new field goes after it here and after the matching read in
        // createFromParcel.
        out.writeString(summary)
        out.writeInt(if (isChecked) 1 else 0)
        out.writeString(channel)
    }

    // CREATOR is a static field through @JvmField, which the Android framework requires in order
    // to unparcel GameEntity. It is also called directly for the nested discounts, categoryGames
    // and data entries.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameEntity> = object : Parcelable.Creator<GameEntity> {
            // Reads the fields back in the order writeToParcel wrote them and passes each result
            // positionally into the primary constructor, so the argument at each position must
            // match the property declared at that position. Kotlin evaluates these arguments left
            // to right, which keeps the reads in order. Reads with !! target non-null String
            // properties and throw a NullPointerException if the parcel holds null there. Any int
            // other than 0 counts as present for a flag and as true for a Boolean.
            override fun createFromParcel(inParcel: Parcel) = GameEntity(
                    inParcel.readString()!!,
                    inParcel.readString(),
                    inParcel.readString(),
                    inParcel.readString(),
                    inParcel.readString(),
                    inParcel.readString(),
                    if (inParcel.readInt() == 0) null else TagStyleEntity.CREATOR.createFromParcel(inParcel),
                    inParcel.readInt() != 0,
                    inParcel.readString(),
                    inParcel.readInt() != 0,
                    inParcel.readString(),
                    inParcel.createStringArrayList(),
                    if (inParcel.readInt() == 0) null else ArrayList<ApkEntity>().apply {
                        // The size int follows the presence flag. An empty list reads size 0 and
                        // yields an empty, non-null list, unlike the 0 flag, which yields null.
                        val size = inParcel.readInt()
                        repeat(size) { add(ApkEntity.CREATOR.createFromParcel(inParcel)) }
                    },
                    if (inParcel.readInt() == 0) null else ArrayList<ApkEntity>().apply {
                        val size = inParcel.readInt()
                        repeat(size) { add(ApkEntity.CREATOR.createFromParcel(inParcel)) }
                    },
                    if (inParcel.readInt() == 0) null else ArrayList<ApkEntity>().apply {
                        val size = inParcel.readInt()
                        repeat(size) { add(ApkEntity.CREATOR.createFromParcel(inParcel)) }
                    },
                    if (inParcel.readInt() == 0) null else ArrayList<ApkEntity>().apply {
                        val size = inParcel.readInt()
                        repeat(size) { add(ApkEntity.CREATOR.createFromParcel(inParcel)) }
                    },
                    ArrayList<GameCollectionEntity>().apply {
                        // gameCollection has no presence flag, so its size is the very next int
                        // after apkHistory.
                        val size = inParcel.readInt()
                        repeat(size) {
                            add(GameCollectionEntity.CREATOR.createFromParcel(inParcel))
                        }
                    },
                    inParcel.readString(),
                    if (inParcel.readInt() == 0) null else TestEntity.CREATOR.createFromParcel(inParcel),
                    inParcel.readString(),
                    inParcel.readString(),
                    inParcel.readString(),
                    inParcel.readInt() != 0,
                    inParcel.readString(),
                    inParcel.readString(),
                    inParcel.readParcelable<CommunityEntity>(GameEntity::class.java.classLoader),
                    inParcel.readParcelable<Display>(GameEntity::class.java.classLoader),
                    if (inParcel.readInt() == 0) null else ArrayList<ApkLink>().apply {
                        // Rebuilds cardList element by element with ApkLink.CREATOR, matching the
                        // size written after the flag.
                        val size = inParcel.readInt()
                        repeat(size) { add(ApkLink.CREATOR.createFromParcel(inParcel)) }
                    },
                    inParcel.readInt() != 0,
                    inParcel.readString(),
                    inParcel.readString(),
                    if (inParcel.readInt() == 0) null else Dialog.CREATOR.createFromParcel(inParcel),
                    inParcel.readInt() != 0,
                    inParcel.readString()!!,
                    inParcel.readString(),
                    if (inParcel.readInt() == 0) null else ColorEntity.CREATOR.createFromParcel(inParcel),
                    if (inParcel.readInt() == 0) null else ServerCalendarEntity.CREATOR.createFromParcel(inParcel),
                    inParcel.readString()!!,
                    if (inParcel.readInt() == 0) null else ArrayList<GameEntity>().apply {
                        // Each discount is rebuilt by a recursive call into this same creator,
                        // which consumes exactly what the recursive writeToParcel produced.
                        val size = inParcel.readInt()
                        repeat(size) { add(GameEntity.CREATOR.createFromParcel(inParcel)) }
                    },
                    inParcel.readString()!!,
                    if (inParcel.readInt() == 0) null else inParcel.readLong(),
                    if (inParcel.readInt() == 0) null else SubjectData.CREATOR.createFromParcel(inParcel),
                    ArrayList<TagStyleEntity>().apply {
                        // newTagStyle has no presence flag, so an absent list cannot occur here:
                        // the result is at least an empty list.
                        val size = inParcel.readInt()
                        repeat(size) { add(TagStyleEntity.CREATOR.createFromParcel(inParcel)) }
                    },
                    inParcel.readString()!!,
                    if (inParcel.readInt() == 0) null else inParcel.readInt(),
                    if (inParcel.readInt() == 0) null else inParcel.readInt(),
                    inParcel.readString(),
                    inParcel.readString(),
                    inParcel.readString(),
                    if (inParcel.readInt() == 0) null else inParcel.readInt() != 0,
                    if (inParcel.readInt() == 0) null else inParcel.readInt() != 0,
                    inParcel.readParcelable<LinkEntity>(GameEntity::class.java.classLoader),
                    inParcel.createStringArrayList(),
                    if (inParcel.readInt() == 0) null else ArrayList<Dialog>().apply {
                        // Rebuilds dialogs with Dialog.CREATOR, the same type that the single
                        // dialog field uses.
                        val size = inParcel.readInt()
                        repeat(size) { add(Dialog.CREATOR.createFromParcel(inParcel)) }
                    },
                    if (inParcel.readInt() == 0) null else Auth.CREATOR.createFromParcel(inParcel),
                    if (inParcel.readInt() == 0) null else AuthDialogEntity.CREATOR.createFromParcel(inParcel),
                    inParcel.readInt() != 0,
                    inParcel.readInt() != 0,
                    inParcel.readInt() != 0,
                    inParcel.readInt() != 0,
                    inParcel.readInt() != 0,
                    inParcel.readString()!!,
                    inParcel.readInt(),
                    if (inParcel.readInt() == 0) null else ArrayList<GameEntity>().apply {
                        // categoryGames is read recursively, like discounts.
                        val size = inParcel.readInt()
                        repeat(size) { add(GameEntity.CREATOR.createFromParcel(inParcel)) }
                    },
                    HomeSetting.CREATOR.createFromParcel(inParcel),
                    inParcel.readString()!!,
                    inParcel.readString()!!,
                    inParcel.readString()!!,
                    inParcel.readString()!!,
                    if (inParcel.readInt() == 0) null else GameInfo.CREATOR.createFromParcel(inParcel),
                    inParcel.readString(),
                    inParcel.readString(),
                    if (inParcel.readInt() == 0) null else GameEntity.CREATOR.createFromParcel(inParcel),
                    inParcel.readFloat(),
                    inParcel.readInt(),
                    inParcel.readInt() != 0,
                    inParcel.readParcelable<LinkEntity>(GameEntity::class.java.classLoader),
                    inParcel.readInt(),
                    inParcel.readLong(),
                    inParcel.readString(),
                    inParcel.createStringArrayList(),
                    inParcel.readString(),
                    ArrayList<PluginLink>().apply {
                        (0 until inParcel.readInt()).forEach { _ ->
                            add(PluginLink.CREATOR.createFromParcel(inParcel))
                        }
                    },
                    inParcel.readString(),
                    if (inParcel.readInt() == 0) null else GameCollectionEntity.CREATOR.createFromParcel(inParcel),
                    AssignRemark.CREATOR.createFromParcel(inParcel),
                    ZoneEntity.CREATOR.createFromParcel(inParcel),
                    inParcel.readString(),
                    inParcel.readInt() != 0,
                    if (inParcel.readInt() == 0) null else OverseasAddressDialog.CREATOR.createFromParcel(inParcel),
                    if (inParcel.readInt() == 0) null else SimulatorEntity.CREATOR.createFromParcel(inParcel),
                    inParcel.readString()!!,
                    inParcel.readInt() != 0,
                    inParcel.readInt() != 0,
                    if (inParcel.readInt() == 0) null else PackageDialogEntity.CREATOR.createFromParcel(inParcel),
                    if (inParcel.readInt() == 0) null else SimpleVideoEntity.CREATOR.createFromParcel(inParcel),
                    inParcel.readParcelable<LinkEntity?>(GameEntity::class.java.classLoader),
                    inParcel.readString()!!,
                    if (inParcel.readInt() == 0) null else ContentTag.CREATOR.createFromParcel(inParcel),
                    inParcel.readLong(),
                    inParcel.readString()!!,
                    inParcel.readInt(),
                    inParcel.readString(),
                    inParcel.readString(),
                    inParcel.readInt() != 0,
                    inParcel.readLong(),
                    inParcel.readString(),
                    inParcel.readInt() != 0,
                    inParcel.readString(),
                    inParcel.readString()!!,
                    if (inParcel.readInt() == 0) null else ColumnRank.CREATOR.createFromParcel(inParcel),
                    inParcel.readInt() != 0,
                    inParcel.readString(),
                    inParcel.readString(),
                    inParcel.readString(),
                    inParcel.readString(),
                    inParcel.readString()!!,
                    inParcel.readString()!!,
                    inParcel.readString(),
                    inParcel.readInt() != 0,
                    inParcel.readString(),
            )

            // Allocates the typed array the framework uses when it reads an array of GameEntity.
            override fun newArray(size: Int) = arrayOfNulls<GameEntity?>(size)
        }
    }
}
