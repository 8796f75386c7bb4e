/*
 * Binds a subject or collection game list into a RecyclerView with five row kinds: a header image,
 * a normal game row, a dsp ad game row, a horizontal dsp ad column, and a trailing footer.
 * getItemViewType chooses the kind and onCreateViewHolder builds the matching holder. submitList
 * numbers the games and fills orderMap, which onDownloadStatus and onDownloadProgress use to find
 * and refresh rows; ad columns get those updates as payloads through the three-argument
 * onBindViewHolder. Binding builds exposure events through createExposureEvent and reports each ad
 * game's impression once through reportAdShow. isCollection decides which page labels and
 * analytics calls every click handler uses.
 */
package app.subject

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DownloadItemUtils
import app.analytics.EventTracker
import app.analytics.GameBbsTracker
import app.analytics.GameRouter
import app.analytics.GameTrackUtils
import app.download8.GameDownloadViews
import app.install.DspGameItemViewHolder
import app.install.GameItemViewHolder
import app.launch.GameLaunchHelper
import app.paging.BaseListAdapter
import app.tracking.SensorsBridge
import helper.AnalyticsTracker
import app.tracking.dpToPxFloat
import com.gh.gamecenter.common.utils.htmlToSpanned
import extensions.getColorRes
import app.tracking.goneIf
import app.tracking.layoutInflaterOf
import app.tracking.resetLayoutParams
import com.gh.gamecenter.common.utils.setBusinessNameTag
import app.utils.PageSwitchDataHelper
import com.gh.common.util.StringUtils
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.subject.SubjectListViewModel
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.GameImageItemBinding
import com.gh.gamecenter.databinding.RecyclerHorizontalSlideListCustomBinding
import com.gh.gamecenter.entity.SubjectData
import com.gh.gamecenter.entity.SubjectListGameUnionEntity
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.databinding.DspGameItemBinding
import com.gh.gamecenter.feature.databinding.GameItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import brataza.GameClickHandler
import com.gh.download.DownloadEntity
import home.custom.CardItem
import core.ThreadUtils
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import viewholder.GameImageHolder
import viewholder.GameItemHolder
import viewholder.HorizontalSubjectViewHolder

/**
 * isCollection switches every location label and analytics call between collection and subject
 * mode. collectionSort of -1 selects the plain collection-detail source label and leaves the sort
 * out of the column source value. mCollectionStyle is looked up in the layout label map and is
 * used as-is when no label is found.
 */
class SubjectAdapter(
    context: Context,
    private val mViewModel: SubjectListViewModel,
    private val settingViewModel: SubjectViewModel?,
    private val sourceName: String?,
    private val isCollection: Boolean,
    private val collectionSort: Int = -1,
    private val mCollectionId: String,
    private val mCollectionName: String,
    private val mCollectionStyle: String,
) : BaseListAdapter<SubjectListGameUnionEntity>(context) {

    /**
     * Read once when the adapter is built, and all bindings use this reference; reportAdClick,
     * reportAdShow and some tracking arguments read mViewModel.subjectData directly instead.
     */
    private val subjectData = mViewModel.subjectData
    /**
     * Key is the game id, then every apk package name appended in order, then the list index; the
     * value is that index. It is cleared and rebuilt on each submitList, and the download
     * callbacks match keys against it by substring.
     */
    private val orderMap = HashMap<String, Int>()

    /**
     * Dispatches on the holder class, not on the view type, so each branch assumes the holder was
     * created in onCreateViewHolder for that position's type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameItemViewHolder) {
            // The first row gets a 16dp top inset and later rows get 12dp. The `!!` on isOrder
            // throws if the subject has no order flag.
            val paddingTop = if (position == 0) 16F.dpToPxFloat() else 12F.dpToPxFloat()
            // Ordered lists drop the 20dp start padding and show the rank badge in that space
            // instead.
            val paddingStart = if (subjectData.isOrder!!) 0 else 20F.dpToPxFloat()
            holder.itemView.setPadding(paddingStart, paddingTop, 20F.dpToPxFloat(), 12F.dpToPxFloat())
            // A row whose union entity carries no game is left as it was, with no rebinding.
            val gameEntity = items[position].linkGameValue ?: return
            holder.bindWithNewStyle(gameEntity, subjectData.showDetailSubtitle, subjectData.showDetailIconSubscript)

            holder.binding.downloadBtn.run { setBusinessNameTag("专题列表") }
            holder.bindServerType(gameEntity)

            // 排序
            if (subjectData.isOrder!!) {
                // serialNumber was assigned in submitList, which skips a header image at index 0,
                // so the first ranked game shows 1 even under a header.
                val order = items[position].serialNumber
                bindOrderBadge(order, holder.binding.gameOrder)
            } else {
                holder.binding.gameOrder.isVisible = false
            }

            // 曝光
            val style = settingViewModel?.getSettingLiveData()?.value?.typeEntity?.layout
                .orEmpty()
            val isFilterOn = settingViewModel?.getSettingLiveData()?.value?.isFilterOn ?: false
            // Set before the event is built, so the entity handed to ExposureEvent.createEvent
            // carries this adapter position.
            gameEntity.sequence = position
            val exposureEvent = gameEntity.createExposureEvent(style, isFilterOn)
            // The posted task checks isExposureTracked and then sets it, so rebinding the same
            // entity never tracks it twice; games with an empty exposureTag are never tracked
            // here.
            ThreadUtils.postTask(true, false) {
                if (gameEntity.exposureTag.isNotEmpty() && !gameEntity.isExposureTracked) {
                    GameTrackUtils.trackExposure(exposureEvent)
                    gameEntity.isExposureTracked = true
                }
            }
            // Only ad entities are reported, and only on their first bind, because reportAdShow
            // flags the entity.
            reportAdShow(gameEntity)
            // 游戏点击
            holder.itemView.setOnClickListener { view -> onGameItemClick(gameEntity, position + 1, exposureEvent, view) }
            // 绑定下载按钮
            DownloadItemUtils.bindDownloadBtn(
                mContext,
                holder.binding.downloadBtn,
                game = gameEntity,
                addonSource = StringUtils.buildString(
                    sourceName, "+(", subjectData.subjectName, ":列表[", subjectData.filter, "=",
                    if (subjectData.sort.contains("publish")) "最新" else "最热", "=",
                    (position + 1).toString(), "])"
                ),
                bbsDownloadSource = StringUtils.buildString(subjectData.subjectName, ":", gameEntity.name),
                exposureEvent = exposureEvent,
                downloadCallback = { DownloadItemUtils.notifyAdapterItem(holder, this) },
                onDownloadCallback = { onDownloadButtonClick(gameEntity) }
            )
            // Binds tag views using the subject's briefStyle through a GameItemHolder wrapper
            // around this binding.
            DownloadItemUtils.bindHolderWithTag(
                mContext,
                gameEntity,
                GameItemHolder(holder.binding),
                subjectData.briefStyle
            )
        } else if (holder is GameImageHolder) {
            // Header image rows also skip binding when the entity carries no game.
            val gameEntity = items[position].linkGameValue ?: return
            val imageWidth: Int
            // In collection mode the card is inset 20dp on each side, so the image width is the
            // screen width minus 40dp; for example, a 1080px screen at 3x density gives 1080 - 120
            // = 960px. Otherwise the image spans the full width with no padding.
            if (isCollection) {
                // With no description the card keeps a 16dp bottom inset. With one, the
                // description text gets 13dp above and below and the card's own bottom inset
                // shrinks to 2dp.
                val paddingBottom = if (gameEntity.des.isNullOrEmpty()) 16F.dpToPxFloat() else {
                    holder.binding.gameDes.setPadding(0, 13F.dpToPxFloat(), 0, 13F.dpToPxFloat())
                    2F.dpToPxFloat()
                }
                holder.itemView.setPadding(20F.dpToPxFloat(), 12F.dpToPxFloat(), 20F.dpToPxFloat(), paddingBottom)
                imageWidth = mContext.resources.displayMetrics.widthPixels - 40F.dpToPxFloat()
            } else {
                holder.itemView.setPadding(0F.dpToPxFloat(), 0F.dpToPxFloat(), 0F.dpToPxFloat(), 0F.dpToPxFloat())
                imageWidth = mContext.resources.displayMetrics.widthPixels
            }
            holder.binding.apply {
                // The download strip shows only for entities of type "game" that have at least one
                // apk.
                gameContainer.goneIf(gameEntity.gameType != "game" || gameEntity.apkList.isEmpty())

                gameIcon.displayGameIcon(gameEntity)
                gameName.text = gameEntity.name
                // The size comes from the first apk only, and is empty when there is none.
                gameSize.text = if (gameEntity.apkList.isNotEmpty()) gameEntity.apkList[0].sizeValue.toString() else ""
                GameDownloadViews.bindDownloadButton(progressBar, gameEntity, null, null, null, "")
                ImageUtils.loadImage(holder.binding.gameImageIcon, gameEntity.iconUrl, imageWidth)
                // Only "game" headers get an exposure event, built from two fixed sources naming
                // the subject and the header slot. A null link is set to an empty string first.
                if (gameEntity.gameType == "game") {
                    val exposureSources = arrayListOf<ExposureSource>()
                    exposureSources.add(ExposureSource("专题", subjectData.subjectName.toString()))
                    exposureSources.add(ExposureSource("专题详情", "头图"))
                    gameEntity.link = gameEntity.link ?: ""
                    ExposureEvent.createEvent(gameEntity, exposureSources)
                }
                // The description view is shown and filled only when the text is non-empty; HTML
                // markup is turned into spans.
                if (!TextUtils.isEmpty(gameEntity.des)) {
                    holder.binding.gameDes.visibility = View.VISIBLE
                    holder.binding.gameDes.text = gameEntity.des?.htmlToSpanned()
                }
                // Header clicks open the game's link rather than the detail page; see
                // onHeaderImageClick.
                holder.itemView.setOnClickListener { view -> onHeaderImageClick(gameEntity, view) }
            }
        } else if (holder is DspGameItemViewHolder) {
            // The dsp ad game row uses the same padding rules as the normal game row.
            val game = items[position].linkGameValue ?: return
            val paddingTop = if (position == 0) 16F.dpToPxFloat() else 12F.dpToPxFloat()
            val paddingStart = if (subjectData.isOrder!!) 0 else 20F.dpToPxFloat()
            holder.itemView.setPadding(paddingStart, paddingTop, 20F.dpToPxFloat(), 12F.dpToPxFloat())
            with(holder.binding) {
                // 排序
                if (subjectData.isOrder == true) {
                    val order = items[position].serialNumber
                    bindOrderBadge(order, tvOrder)
                } else {
                    holder.binding.tvOrder.isVisible = false
                }
                game.sequence = position
                val style = settingViewModel?.getSettingLiveData()?.value?.typeEntity?.layout ?: ""

                // Ad game events always pass filterOn as false and add the subject name and id to
                // the payload as link content fields.
                val exposureEvent = game.createExposureEvent(style, false).apply {
                    payload.setAdditional(
                        "link_content_name", subjectData.subjectName.orEmpty(),
                        "link_content_id", subjectData.subjectId.orEmpty()
                    )
                }
                // The ad impression is reported once per entity, the same as for normal rows.
                reportAdShow(game)

                holder.bindServerType(game)
                gameIcon.displayGameIcon(game)
                thirdText.text = game.name

                // The size line depends on a non-null, non-zero updateTime. Its text comes from
                // the first apk's size, or is empty when there are no apks.
                val hasApkSize = (game.updateTime != null && game.updateTime != 0L)
                val hasDes = (game.des != null && !game.des.isNullOrBlank())
                // 简介
                llDescription.goneIf(!hasApkSize && !hasDes, updateFunction = {
                    tvGameSize.goneIf(!hasApkSize, updateFunction = {
                        val apk = game.apkList.firstOrNull()
                        tvGameSize.text = apk?.sizeValue ?: ""
                    })
                    secondText.text = game.des
                })
                // Only the first tag is shown; the tag view is hidden when the game has none.
                val tag = game.tagList.firstOrNull()
                tvTag.goneIf(tag == null, updateFunction = {
                    tvTag.text = tag?.nameOrEmpty.orEmpty()
                })

                // The wrapper is built from the root view, so the download button is assigned by
                // hand. An empty tag style is passed.
                DownloadItemUtils.bindHolderWithTag(mContext, game, GameItemHolder(holder.binding.root).apply {
                    this.downloadButton = holder.binding.downloadBtn
                }, "")
                // Ad rows pass no addon or bbs source and no refresh callback. A press only
                // reports a dsp column click.
                DownloadItemUtils.bindDownloadBtn(
                    mContext,
                    holder.binding.downloadBtn,
                    game = game,
                    addonSource = "",
                    bbsDownloadSource = "",
                    exposureEvent = exposureEvent,
                    downloadCallback = null,
                    onDownloadCallback = { onDownloadClick() }
                )

                // A row click goes to onAdGameClick, which tracks the click and then hands off to
                // GameClickHandler.
                holder.binding.root.setOnClickListener { onAdGameClick(game, it) }
            }
        } else if (holder is HorizontalSubjectViewHolder) {
            // For an ad column, each inner game gets its index within the column as its sequence.
            // createExposureEvent is called for its side effects on the game (pageId and
            // pageName), and the impression is reported once per game.
            val unionEntity = items[position]
            val style = settingViewModel?.getSettingLiveData()?.value?.typeEntity?.layout
                .orEmpty()
            val isFilterOn = settingViewModel?.getSettingLiveData()?.value?.isFilterOn ?: false

            unionEntity.linkDspAdColumnValue?.games?.forEachIndexed { index, gameEntity ->
                gameEntity.sequence = index
                gameEntity.createExposureEvent(style, isFilterOn, "游戏专题").also {
                    reportAdShow(gameEntity)
                }
            }
            // The holder binds the whole union entity. Later download updates arrive as payloads
            // through the three-argument onBindViewHolder.
            holder.bind(unionEntity)
        } else if (holder is FooterViewHolder) {
            holder.setRetryState(mViewModel, gameAcctDetail, clientType, pageLocation)
        }
    }

    /**
     * Copies the link fields from the game into a new LinkEntity. It stores page business data
     * before opening the link, so the data is already in place when GameRouter.openLink runs. It
     * then records the click with either the collection tracker or the subject tracker.
     */
    private fun onHeaderImageClick(game: GameEntity, view: View) {
        EventTracker.trackClickItem(mContext, "头图", subjectData.subjectName)
        val link = LinkEntity()
        link.link = game.link
        link.type = game.gameType
        link.text = game.text
        link.name = game.name
        link.display = game.display
        link.community = game.community
        // Stored before openLink so the business type and subject name are set before navigation
        // starts.
        PageSwitchDataHelper.saveData(hashMapOf("page_business_type" to "游戏专题-头图",
            "page_business_name" to subjectData.subjectName.orEmpty()))
        GameRouter.openLink(mContext, link, "游戏专题", game.pageSource)
        GameBbsTracker.trackColumnPictureClick(
            "头图", subjectData.subjectName.orEmpty(),
            subjectData.subjectId.orEmpty(),
            link.link.orEmpty(), link.type.orEmpty(), link.text.orEmpty(), "专题详情", ""
        )
        // Collection pages report a collection-detail event. Subject pages report a subject game
        // click with link details and sort context.
        if (isCollection) {
            AnalyticsTracker.trackCollectionDetail(
                currentLabel = "合集详情",
                collectionName = mCollectionName,
                collectionId = mCollectionId,
                columnName = subjectData.subjectName.orEmpty(),
                columnId = subjectData.subjectId.orEmpty(),
                columnType = "头图",
                columnStyle = (CardItem.getGameLayoutLabels().value as Map<*, *>)[mCollectionStyle] as? String ?: mCollectionStyle,
                gameId = game.id,
                gameName = game.name.orEmpty(),
                exposureTag = game.exposureTag
            )
        } else {
            AnalyticsTracker.trackSubjectGameClick(
                linkType = link.type.orEmpty(),
                linkId = link.link.orEmpty(),
                linkText = link.text.orEmpty(),
                columnId = subjectData.subjectId.orEmpty(),
                columnName = subjectData.subjectName.orEmpty(),
                gameId = game.id,
                gameName = game.name.orEmpty(),
                currentLabel = "游戏专题详情",
                location = "头图",
                exposureTag = game.exposureTag,
                exposureSource = mViewModel.exposureSources.ifEmpty { listOf(mViewModel.subjectData.tag) },
                sortMethodType = mViewModel.subjectData.sortLabel,
                sortConditionType = mViewModel.sortType.orEmpty()
            )
        }
    }

    /**
     * Routable games that are not detail-only are launched through GameLaunchHelper with the
     * page's tab context. All other games open the detail page with a source string and, outside
     * collections, a subject click event. Collection clicks are recorded in both cases. position
     * here is already 1-based.
     */
    private fun onGameItemClick(game: GameEntity, position: Int, exposureEvent: ExposureEvent, v: View?) {
        EventTracker.trackClickItem(mContext, "列表", subjectData.subjectName, game.name)
        if (game.isRoutable && !game.isDetailOnly) {
            GameLaunchHelper.markGameClicked(game)
            val pageLocation = mViewModel.pageLocation
            with(pageLocation){
                GameLaunchHelper.routeGame(
                    entity = game,
                    topBarName = bottomTabValue,
                    parentTabId = severalTabPageIdValue,
                    parentTabName = severalTabPageNameValue,
                    tabPosition = tabPositionValue,
                    tabContent = tabContentValue,
                    columnId = subjectData.subjectId.orEmpty(),
                    columnName = subjectData.subjectName.orEmpty(),
                    currentLabel = "专题详情",
                    columnStyle = (CardItem.getGameLayoutLabels().value as Map<*, *>)[mCollectionStyle] as? String ?: mCollectionStyle
                )
            }
        } else {
            // Same format as the download button's addonSource, built from the 1-based position
            // received from the click listener.
            val source = StringUtils.buildString(
                sourceName, "+(", subjectData.subjectName, ":列表[", subjectData.filter, "=",
                if (subjectData.sort.contains("publish")) "最新" else "最热", "=",
                position.toString(), "])"
            )
            GameDetailActivity.startGameDetailActivity(mContext, game, source, exposureEvent)
            if (!isCollection) {
                AnalyticsTracker.trackSubjectGameClick(
                    columnId = subjectData.subjectId.orEmpty(),
                    columnName = subjectData.subjectName.orEmpty(),
                    gameId = game.id,
                    gameName = game.name.orEmpty(),
                    currentLabel = "游戏专题详情",
                    location = "游戏",
                    exposureTag = game.exposureTag,
                    exposureSource = mViewModel.exposureSources.ifEmpty { listOf(mViewModel.subjectData.tag) },
                    sortMethodType = mViewModel.subjectData.sortLabel,
                    sortConditionType = mViewModel.sortType.orEmpty()
                )
            }
        }
        // Runs after either branch, so every game click in a collection produces one
        // collection-detail event.
        if (isCollection) {
            AnalyticsTracker.trackCollectionDetail(
                currentLabel = "合集详情",
                collectionName = mCollectionName,
                collectionId = mCollectionId,
                columnName = subjectData.subjectName.orEmpty(),
                columnId = subjectData.subjectId.orEmpty(),
                columnType = "游戏",
                columnStyle = (CardItem.getGameLayoutLabels().value as Map<*, *>)[mCollectionStyle] as? String ?: mCollectionStyle,
                gameId = game.id,
                gameName = game.name.orEmpty(),
                exposureTag = game.exposureTag
            )
        }
    }

    /**
     * In a collection, a download button press only records a collection-detail event. On a
     * subject page it records a subject click and, for routable games, also launches the game
     * through GameLaunchHelper.
     */
    private fun onDownloadButtonClick(game: GameEntity) {
        if (isCollection) {
            AnalyticsTracker.trackCollectionDetail(
                currentLabel = "合集详情",
                collectionName = mCollectionName,
                collectionId = mCollectionId,
                columnName = subjectData.subjectName.orEmpty(),
                columnId = subjectData.subjectId.orEmpty(),
                columnType = "按钮",
                columnStyle = (CardItem.getGameLayoutLabels().value as Map<*, *>)[mCollectionStyle] as? String ?: mCollectionStyle,
                gameId = game.id,
                gameName = game.name.orEmpty(),
                exposureTag = game.exposureTag
            )
        } else {
            AnalyticsTracker.trackSubjectGameClick(
                columnId = subjectData.subjectId.orEmpty(),
                columnName = subjectData.subjectName.orEmpty(),
                gameId = game.id,
                gameName = game.name.orEmpty(),
                currentLabel = "游戏专题详情",
                location = "按钮",
                exposureTag = game.exposureTag,
                exposureSource = mViewModel.exposureSources.ifEmpty { listOf(mViewModel.subjectData.tag) },
                sortMethodType = mViewModel.subjectData.sortLabel,
                sortConditionType = mViewModel.sortType.orEmpty()
            )

            if (game.isRoutable && !isCollection) {
                mViewModel.pageLocation.run {
                    GameLaunchHelper.routeGame(
                        entity = game,
                        topBarName = bottomTabValue,
                        parentTabId = severalTabPageIdValue,
                        parentTabName = severalTabPageNameValue,
                        tabPosition = tabPositionValue,
                        tabContent = tabContentValue,
                        columnId = subjectData.subjectId.orEmpty(),
                        columnName = subjectData.subjectName.orEmpty(),
                        currentLabel = "专题详情",
                        columnStyle = (CardItem.getGameLayoutLabels().value as Map<*, *>)[mCollectionStyle] as? String ?: mCollectionStyle
                    )
                }
            }
        }
    }

    /**
     * Reports a dsp column click from the download button of an ad game row. The arguments are
     * positional, and most are empty strings or 0.
     */
    private fun onDownloadClick() {
        SensorsBridge.trackDspColumnClick(
            subjectData.codeId, "dsp广告专题详情页", "", "", "", 0, "", "", "",
            subjectData.subjectStyle,
            subjectData.subjectName.orEmpty(),
            subjectData.subjectId.orEmpty(),
            "", "按钮", "", "", "", "", "", ""
        )
    }

    /**
     * Records a dsp column click carrying the ad id and game name. Genuine ad data is also
     * reported as a third-party ad click. The location passed to GameClickHandler depends on
     * whether the entity is ad data and on collection mode.
     */
    private fun onAdGameClick(game: GameEntity, v: View) {
        SensorsBridge.trackDspColumnClick(
            subjectData.codeId, "dsp广告专题详情页", "", "", "", 0, "", "", "",
            subjectData.subjectStyle,
            subjectData.subjectName.orEmpty(),
            subjectData.subjectId.orEmpty(),
            "", "游戏", "", "", "", "",
            game.dspAdId,
            game.name.orEmpty(),
        )

        if (game.isAdData) {
            reportAdClick(game, "广告")
        }
        val location = if (game.isAdData) {
            if (isCollection) "专题合集详情页" else "光环游戏专题详情页"
        } else {
            "dsp广告专题详情页"
        }
        GameClickHandler.INSTANCE.onGameClick(mContext, game, location)
    }

    // 101: footer, 4: header image, 2: game, 48: dsp game, 49: dsp ad column
    override fun getItemViewType(position: Int): Int {
        // Example: three items with a non-empty iconUrl on the first game give an itemCount of 4
        // and types 4, then the adType mapping for positions 1 and 2, then 101 at position 3. Any
        // adType other than "game" or "dsp_ad_game" maps to the ad column type 49.
        return when {
            // This is checked first so that the footer slot, whose index equals items.size,
            // never indexes the list.
            position == itemCount - 1 -> 101
            position == 0 && items?.size ?: 0 > 0 -> {
                // A header image needs a game at index 0 with a non-empty iconUrl. Without one,
                // position 0 falls through to the same adType mapping as every other row.
                items[0].linkGameValue?.let {
                    if (!TextUtils.isEmpty(it.iconUrl)) {
                        return 4
                    }
                }
                val adType = items[position].adTypeOrEmpty
                when (adType) {
                    "game" -> return 2
                    "dsp_ad_game" -> return 48
                    else -> 49
                }
            }
            else -> {
                val adType = items[position].adTypeOrEmpty
                when (adType) {
                    "game" -> 2
                    "dsp_ad_game" -> 48
                    else -> 49
                }
            }
        }
    }

    /**
     * Only ad column holders get partial updates, and only from the first payload, which is a
     * download entity or a download status. Every other holder, and any bind without payloads,
     * goes to the superclass.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty() || holder !is HorizontalSubjectViewHolder) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            when(val payload = payloads.first()){
                is DownloadEntity ->{
                    holder.onDownloadChanged(payload)
                }
                is EBDownloadStatus ->{
                    holder.onDownloadStatusChanged(payload)
                }
            }
        }
    }

    /**
     * The view type numbers must match getItemViewType. Any unmatched type, including 101, builds
     * the footer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                val binding =
                    GameItemBinding.bind(
                        inflater.inflate(R.layout.game_item, parent, false)
                    )
                GameItemViewHolder(binding)
            }
            4 -> {
                val binding =
                    GameImageItemBinding.bind(
                        inflater.inflate(R.layout.game_image_item, parent, false)
                    )
                GameImageHolder(binding)
            }
            48 -> {
                DspGameItemViewHolder(DspGameItemBinding.inflate(parent.layoutInflaterOf(), parent, false))
            }
            49 -> {
                val binding = RecyclerHorizontalSlideListCustomBinding.inflate(parent.layoutInflaterOf(), parent, false)
                // Inner game clicks only report an ad click. Downloads report one and open the
                // game through GameClickHandler. The column's link reports a click carrying the
                // link and opens it with a page label that depends on isCollection.
                HorizontalSubjectViewHolder(binding,  object: HorizontalSubjectViewHolder.ItemActionListener{
                    override fun onGameClick(gameEntity: GameEntity) {
                        reportAdClick(gameEntity, "广告")
                    }

                    override fun onGameDownload(gameEntity: GameEntity) {
                        reportAdClick(gameEntity, "广告")
                        GameClickHandler.INSTANCE.onGameClick(mContext, gameEntity, if(isCollection) "专题合集详情页" else "光环游戏专题详情页")
                    }

                    override fun onLinkClick(link: LinkEntity) {
                        reportAdClick(null, "右上角", link)
                        GameRouter.openLink(mContext, link, if (isCollection) "专题合集详情页" else "光环专题详情页", "")
                    }
                })
            }
            else -> FooterViewHolder(inflater.inflate(R.layout.refresh_footerview, parent, false))
        }
    }

    /**
     * Numbering example: a header game with an icon, then games A and B, gives A=1 and B=2.
     * Entries without a game get no number and no orderMap key, but they still occupy their index
     * in the keys of later games.
     */
    override fun submitList(list: List<SubjectListGameUnionEntity>?) {
        orderMap.clear()
        list?.let {
            var serialNumber = 1
            for (index in list.indices) {
                val entity = list[index]
                entity.linkGameValue?.let { game ->
                    var extra = game.id
                    for (apk in game.apkList) {
                        extra += apk.packageName
                    }
                    // The index is appended so that the same game appearing twice gets two keys,
                    // and both rows are refreshed by the download callbacks.
                    orderMap[extra + index] = index
                    // 头图第一个位置不加入序列
                    val hasIcon = (index == 0 && !game.iconUrl.isNullOrBlank())
                    if (!hasIcon) {
                        entity.serialNumber = serialNumber++
                    }
                }
            }
        }
        // areContentsTheSame compares only ids, so a diff would not rebind rows whose serialNumber
        // changed. Ordered lists therefore replace items and rebind every row. The `!!` throws if
        // an ordered subject is given a null list.
        if (subjectData.isOrder == true) {
            items = ArrayList(list!!)
            notifyDataSetChanged()
        } else {
            super.submitList(list)
        }
    }

    /**
     * 上报专题中卡片的第三方广告点击事件
     */
    fun reportAdClick(entity: GameEntity?, text: String, link: LinkEntity? = null) {
        // Link clicks pass a null entity, so ad_format falls back to the subject placement label
        // and all the ad and game fields are sent empty.
        SensorsBridge.trackEventArgs(
            "ThirdPartyAdClick",
            "ad_source", "dsp",
            "ad_format", entity?.adFormat ?: "游戏专题",
            "ad_placement", "游戏专题",
            "location", if (isCollection) "专题合集详情页" else "光环游戏专题详情页",
            "column_collection_name", mCollectionName,
            "column_collection_id", mCollectionId,
            "game_column_name", mViewModel.subjectData.subjectName.orEmpty(),
            "game_column_id", mViewModel.subjectData.subjectId.orEmpty(),
            "text", text,
            "link_type", link?.type.orEmpty(),
            "link_id", link?.link.orEmpty(),
            "link_text", link?.text.orEmpty(),
            "ad_id", entity?.dspAdId.orEmpty(),
            "game_name", entity?.name.orEmpty(),
            "ad_space_id", entity?.adSpaceId.orEmpty(),
            "ad_space_name", entity?.adSpaceName ?: ""
        )
    }

    /**
     * 上报广告游戏的第三方广告曝光事件，每个游戏只上报一次
     */
    fun reportAdShow(entity: GameEntity) {
        // The flag is set on the entity before the event is sent, so only the first bind of that
        // entity instance reports. A newly loaded entity instance would report again.
        if(entity.isAdData && !entity.isAdShown){
            entity.isAdShown = true
            SensorsBridge.trackEventArgs(
                "ThirdPartyAdShow",
                "ad_source", "dsp",
                "ad_format", entity.adFormat,
                "ad_placement", "游戏专题",
                "location", if (isCollection) "专题合集详情页" else "光环游戏专题详情页",
                "column_collection_name", mCollectionName,
                "column_collection_id", mCollectionId,
                "game_column_name", mViewModel.subjectData.subjectName.orEmpty(),
                "game_column_id", mViewModel.subjectData.subjectId.orEmpty(),
                "ad_id", entity.dspAdId,
                "game_name", entity.name.orEmpty(),
                "ad_space_id",  entity.adSpaceId,
                "ad_space_name", entity.adSpaceName
            )
        }
    }

    /**
     * Game rows are matched by the game's unique key. Every other type defers to the superclass.
     * Only the old item's type is checked.
     */
    override fun areItemsTheSame(oldItem: SubjectListGameUnionEntity, newItem: SubjectListGameUnionEntity): Boolean {
        return if (oldItem.adTypeOrEmpty == "game") {
            oldItem.linkGameValue?.getUniqueKey() == newItem.linkGameValue?.getUniqueKey()
        } else {
            super.areItemsTheSame(oldItem, newItem)
        }
    }

    /**
     * Rows whose type changed are always treated as changed. Games and ad games compare game ids,
     * and ad columns compare column ids.
     */
    override fun areContentsTheSame(oldItem: SubjectListGameUnionEntity, newItem: SubjectListGameUnionEntity): Boolean {
        return if (oldItem.adTypeOrEmpty == newItem.adTypeOrEmpty) {
            when (oldItem.adTypeOrEmpty) {
                "game", "dsp_ad_game" -> oldItem.linkGameValue?.id == newItem.linkGameValue?.id
                else -> oldItem.linkDspAdColumnValue?.id == newItem.linkDspAdColumnValue?.id
            }
        } else {
            false
        }
    }

    /**
     * Starts from the view model's exposure sources, then sets pageId and pageName on the game and
     * appends sources for collection mode or subject mode. Ads also get an unlabelled source made
     * of location and adSpaceId. Finally, source page fields are copied from mViewModel.params
     * when present.
     */
    fun GameEntity.createExposureEvent(style: String, filterOn: Boolean, location: String = "游戏"): ExposureEvent{
        val sources = arrayListOf<ExposureSource>()
        if (!mViewModel.exposureSources.isNullOrEmpty()) {
            sources.addAll(mViewModel.exposureSources!!)
        }
        if (isCollection) {
            pageId = mCollectionId
            pageName = mCollectionName
            // The style label is looked up by mCollectionStyle in the layout label map, falling
            // back to the raw style string when no String label exists.
            val styleName = (CardItem.getGameLayoutLabels().value as Map<*, *>)[mCollectionStyle] as? String ?: mCollectionStyle
            sources.add(ExposureSource("专题合集", "$mCollectionName+$styleName+$mCollectionId"))
            sources.add(ExposureSource(if (collectionSort == -1) "合集详情" else "自定义合集详情"))
            val columnName = subjectData.name + "+" + subjectData.briefStyle + "+" + subjectData.id
            // Example: name "N", briefStyle "b", id "7" and collectionSort 2 give N+b+7+2. When
            // collectionSort is -1 the value is just N+b+7.
            val sourceValue = if (collectionSort != -1) "$columnName+$collectionSort" else columnName
            sources.add(ExposureSource("专题", sourceValue))
            if (isAd) {
                sources.add(ExposureSource("", "$location+$adSpaceId"))
            }
        } else {
            pageId = subjectData.id
            pageName = subjectData.name
            // DSP-type subjects use a different source label for the same name+briefStyle+id
            // value.
            val isDSP = subjectData.subjectType == SubjectData.SubjectType.DSP_GAME
            sources.add(ExposureSource(if (isDSP) "dsp广告专题" else "专题", subjectData.name + "+" + subjectData.briefStyle + "+" + subjectData.id))
            when (style) {
                "tile" -> {
                    // Example for tile: a filter of "type:RPG" with the filter on, sortLabel "L"
                    // and sortType "T" gives RPG+L+T. An empty filter gives just L+T.
                    var type = subjectData.filter.replace("type:", "")
                    if (filterOn) {
                        type = if (type.isEmpty()) {
                            "${subjectData.sortLabel}+${mViewModel.sortType}"
                        } else {
                            "$type+${subjectData.sortLabel}+${mViewModel.sortType}"
                        }
                    }
                    sources.add(ExposureSource("专题详情", type))
                }
                "rows" -> {
                    var filterSource = ""
                    // Joins the string form of every view model exposure source with "+". These
                    // sources were already added at the start, so they also appear inside this
                    // value.
                    for (source in mViewModel.exposureSources) {
                        filterSource.let { existing ->
                            filterSource = if (existing.isEmpty()) source!!.toString() else "$existing+$source"
                        }
                    }
                    if (filterOn) {
                        filterSource = if (filterSource.isEmpty()) {
                            "${subjectData.sortLabel}+${mViewModel.sortType}"
                        } else {
                            "$filterSource+${subjectData.sortLabel}+${mViewModel.sortType}"
                        }
                    }
                    sources.add(ExposureSource("专题详情", filterSource))
                }
                else -> {
                    // Other styles carry only sortLabel+sortType when the filter is on, and an
                    // empty value otherwise.
                    sources.add(ExposureSource("专题详情", if (filterOn) "${subjectData.sortLabel}+${mViewModel.sortType}" else ""))
                }
            }

            if (isAd) {
                sources.add(ExposureSource("", "$location+$adSpaceId"))
            }
        }
        // The source page fields are read from the view model's params under the page business
        // keys; they stay unset when params is null.
        return  ExposureEvent.createEvent(this, sources).apply {
            val pageData = mViewModel.params
            if (pageData != null) {
                payload.sourcePage = pageData["page_business_type"]
                payload.sourcePageId = pageData["page_business_id"]
                payload.sourcePageName = pageData["page_business_name"]
            }
        }
    }

    /**
     * One extra slot holds the footer. An empty or null list shows nothing, not even a footer.
     */
    override fun getItemCount() =
        if (items.isNullOrEmpty()) {
            0
        } else {
            items.size + 1
        }

    /**
     * Returns the map itself, not a copy, so callers see each rebuild done by submitList.
     */
    fun getOrderMap(): HashMap<String, Int> = orderMap

    /**
     * Each key containing both the package name and the game id marks a row whose entry for that
     * platform is removed before the row is rebound. The index check skips keys left from a longer
     * list. Every ad column row also receives the status as a payload.
     */
    fun onDownloadStatus(status: EBDownloadStatus) {
        for (key in orderMap.keys) {
            if (key.contains(status.packageName) && key.contains(status.gameId)) {
                orderMap[key]?.let { index ->
                    if (items != null && index < items.size) {
                        items[index].linkGameValue?.let { game ->
                            game.entryMap?.remove(status.platform)
                        }
                        notifyItemChanged(index)
                    }
                }
            }
        }
        items.forEachIndexed { index: Int, item: SubjectListGameUnionEntity ->
            if (item.adTypeOrEmpty == "dsp_ad_column") {
                notifyItemChanged(index, status)
            }
        }
    }

    /**
     * Same matching as onDownloadStatus, but it stores the download under its platform before
     * rebinding. Ad columns get the download entity as a payload, which reaches their holder's
     * progress handler.
     */
    fun onDownloadProgress(download: DownloadEntity) {
        for (key in orderMap.keys) {
            if (key.contains(download.packageName) && key.contains(download.gameId)) {
                orderMap[key]?.let { index ->
                    if (items != null && index < items.size) {
                        items[index].linkGameValue?.let { game ->
                            game.entryMap?.set(download.platform, download)
                        }
                        notifyItemChanged(index)
                    }
                }
            }
        }
        items.forEachIndexed { index: Int, item: SubjectListGameUnionEntity ->
            if (item.adTypeOrEmpty == "dsp_ad_column") {
                notifyItemChanged(index, download)
            }
        }
    }

    /**
     * Recycled views may keep the styling of an earlier rank, so size, margins and padding are
     * first reset to a 24dp square with 4dp side margins. Layout params that are not margin params
     * are passed to resetLayoutParams instead.
     */
    fun bindOrderBadge(orderNumber: Int, orderView: TextView) {
        orderView.isVisible = true
        orderView.text = orderNumber.toString()
        orderView.setPadding(0, 0, 0, 0)
        orderView.layoutParams?.apply {
            height = 24F.dpToPxFloat()
            width = 24F.dpToPxFloat()
            if (this is ViewGroup.MarginLayoutParams) {
                leftMargin = 4F.dpToPxFloat()
                rightMargin = 4F.dpToPxFloat()
            } else {
                resetLayoutParams()
            }
        }
        // Ranks 1 to 3 in a collection get a 16dp drawable badge with white 9sp text, 2dp top
        // padding and 8dp side margins. On subject pages they only change the text color. Every
        // other rank uses grey text, and in a collection it also drops the background and uses
        // 12sp.
        when (orderNumber) {
            1 -> {
                if (isCollection) {
                    with(orderView) {
                        setTextColor(getColorRes(R.color.white))
                        setBackgroundResource(R.drawable.subject_top_first)
                        textSize = 9f
                        setPadding(0, 2F.dpToPxFloat(), 0, 0)
                        layoutParams?.apply {
                            height = 16F.dpToPxFloat()
                            width = 16F.dpToPxFloat()
                            if (this is ViewGroup.MarginLayoutParams) {
                                leftMargin = 8F.dpToPxFloat()
                                rightMargin = 8F.dpToPxFloat()
                            }
                        }
                    }
                } else {
                    orderView.setTextColor(getColorRes(R.color.text_ff5151))
                }
            }
            2 -> {
                if (isCollection) {
                    with(orderView) {
                        setTextColor(getColorRes(R.color.white))
                        setBackgroundResource(R.drawable.subject_top_second)
                        textSize = 9f
                        setPadding(0, 2F.dpToPxFloat(), 0, 0)
                        layoutParams?.apply {
                            height = 16F.dpToPxFloat()
                            width = 16F.dpToPxFloat()
                            if (this is ViewGroup.MarginLayoutParams) {
                                leftMargin = 8F.dpToPxFloat()
                                rightMargin = 8F.dpToPxFloat()
                            }
                        }
                    }
                } else {
                    orderView.setTextColor(getColorRes(R.color.text_f67722))
                }
            }
            3 -> {
                if (isCollection) {
                    with(orderView) {
                        setTextColor(getColorRes(R.color.white))
                        setBackgroundResource(R.drawable.subject_top_third)
                        textSize = 9f
                        setPadding(0, 2F.dpToPxFloat(), 0, 0)
                        layoutParams?.apply {
                            height = 16F.dpToPxFloat()
                            width = 16F.dpToPxFloat()
                            if (this is ViewGroup.MarginLayoutParams) {
                                leftMargin = 8F.dpToPxFloat()
                                rightMargin = 8F.dpToPxFloat()
                            }
                        }
                    }
                } else {
                    orderView.setTextColor(getColorRes(R.color.text_ffbf00))
                }
            }
            else -> {
                // Only collection mode clears the background and resets the text size, because
                // only collection mode gives ranks 1 to 3 a drawable badge.
                if (isCollection) {
                    orderView.apply {
                        textSize = 12f
                        background = null
                    }
                }
                orderView.setTextColor(getColorRes(R.color.text_989898))
            }
        }
    }
}
