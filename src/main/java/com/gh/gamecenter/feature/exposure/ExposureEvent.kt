/*
 * Builds and holds one exposure record for a game shown on screen. createEvent makes an event with
 * an empty payload, and initExposureEventData then fills it from the game entity, the top
 * activity, two routed services and the first event of an optional trace list. Each payload field
 * follows a fixed order of preference between the trace and the entity. Every event carries a
 * random id, local milliseconds and server seconds. markIsUsed flags it as consumed, and
 * getFreshExposureEvent re-stamps id and times on the same object when that flag is set, while
 * equality compares ids alone.
 */
package com.gh.gamecenter.feature.exposure

import android.os.Parcelable
import androidx.annotation.Keep
import bridge.GameDetailLinkBinder
import com.gh.gamecenter.common.entity.ExposureEntity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.exposure.meta.Meta
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.model.DspSetting
import device.DeviceInfo
import app.exposure2.ExposureAction
import extensions.splitFirstPart
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.utils.ActivityStack
import app.navigation.GameListProcessor
import pagelevel.PageLevelProvider
import server.time.ServerTime
import com.therouter.TheRouter
import app.tracker.BusinessProvider
import java.util.UUID

/**
 * Constructor defaults fill device meta, server seconds, local milliseconds and a UUID; when built
 * through createEvent, the id and both times are stamped again after the payload is filled.
 */
@Keep
@Parcelize
data class ExposureEvent(

        var payload: ExposureEntity,

        var source: List<ExposureSource>,

        /**
         * 曝光追踪
         */
        var eTrace: List<ExposureEvent>? = ArrayList(),

        var event: ExposureAction,

        val meta: Meta = DeviceInfo.getMeta(),

        var time: Int = ServerTime.currentSeconds(),

        var timeInMillisecond: Long = System.currentTimeMillis(),

        var id: String = UUID.randomUUID().toString(),

        @Transient val dspSetting: DspSetting? = null,
) : Parcelable, Cloneable {
    /**
     * Not parceled, so an event read back from a Parcel starts with this flag false.
     */
    @IgnoredOnParcel
    var isUsed = false
        private set

    /**
     * Mutates the entity too: it may set isAdData, platform, gameVersion and finally
     * exposureEvent, so the same entity passed twice keeps values from the first call.
     */
    private fun initExposureEventData(
            entity: GameEntity?,
            source: List<ExposureSource>,
            eTrace: List<ExposureEvent>? = null,
            event: ExposureAction = ExposureAction.EXPOSURE) {
        // 获取tracker相关信息
        val pageName = try {
            // If the top activity cannot be read, pageName is null and the page code becomes
            // "unknown".
            ActivityStack.getTopActivity()
        } catch (error: Exception) {
            null
        }
        var currentPageCode: String? = if (pageName != null) pageName::class.simpleName else "unknown"
        val businessPage = pageName as? BusinessProvider
        val businessIds = businessPage?.businessIds
        val gameCode = entity?.subPageCode
        var currentPageId = entity?.subPageId
        val businessId = businessIds?.first

        // Example: top page class "GameActivity" with subPageCode "rank" gives
        // "GameActivity-rank". The page id is subPageId unless it is empty, then the first
        // business id. With no subPageCode, subPageId is ignored and the business id is always
        // used.
        if (!gameCode.isNullOrEmpty()) {
            currentPageCode = "$currentPageCode-$gameCode"
            if (currentPageId.isNullOrEmpty()) {
                currentPageId = businessId
            }
        } else {
            currentPageId = businessId
        }

        // A non-empty pageLevelString on the entity wins over the top page's label. If both are
        // missing, the payload falls back to the trace's pageLevel.
        val currentPageLevel = entity?.pageLevelString?.takeIf {
            it.isNotEmpty()
        } ?: (pageName as? PageLevelProvider)?.pageLevel?.buildLabel()

        // An active ad icon forces isAdData on the entity, which the payload then reads before the
        // trace value.
        if (entity != null && entity.isAdIconActive) {
            entity.isAdData = true
        }

        // 没有 platform 时从 apk 列表补全
        if (entity?.platform.isNullOrEmpty()) {
            entity?.apk?.let {
                if (it.size == 1) {
                    entity.platform = it.firstOrNull()?.platformOrDefault
                } else if (entity.apk.size > 1) {
                    entity.platform = "全版本"
                }
            }
        }

        // gameVersion is overwritten only for exactly one apk; otherwise the entity keeps whatever
        // it had.
        entity?.apk?.let {
            if (it.size == 1) {
                val gameVersion = it.firstOrNull()?.versionString ?: ""
                entity.gameVersion = gameVersion
            }
        }

        // Either routed service may be absent. Then hasReserveAnswerLink is false and the three ip
        // fields are empty strings.
        val gameDetailLinkBinder = TheRouter.get(GameDetailLinkBinder::class.java)
        val processor = TheRouter.get(GameListProcessor::class.java)
        // Only the first trace event is consulted; later entries in eTrace never affect the
        // payload.
        val traceEvent = eTrace?.firstOrNull()?.payload

        // The trace wins for subject, name, version, sequences, mirror flags, display type, urls
        // and page code/id. The entity wins for platform, welcome dialog, ad ids, module fields
        // and backendSequence. backendSequence ends at -1 when both lack it.
        payload = ExposureEntity(
                gameId = entity?.id ?: "",
                gameRcmdType = entity?.recommendType?.splitFirstPart(":"),
                subjectId = traceEvent?.subjectId ?: entity?.subjectId ?: entity?.subjectData?.id,
                gameName = traceEvent?.gameName.let {
                    // A trace name is kept when non-empty; otherwise the entity name is used with
                    // one trailing space removed.
                    if (it.isNullOrEmpty()) {
                        entity?.name?.removeSuffix(" ")
                    } else {
                        traceEvent?.gameName.toString()
                    }
                },
                gameVersion = traceEvent?.gameVersion ?: entity?.gameVersion,
                sequence = traceEvent?.sequence ?: entity?.sequence,
                outerSequence = traceEvent?.outerSequence ?: entity?.outerSequence,
                platform = entity?.platform ?: traceEvent?.platform,
                isMirrorData = traceEvent?.isMirrorData ?: (entity?.mirrorStatus == "on"),
                isMirrorData2 = traceEvent?.isMirrorData2 ?: (entity?.mirrorStatus2 == "on"),
                hasReserveAnswerLink = (gameDetailLinkBinder?.isEnabled ?: false)
                        && (gameDetailLinkBinder?.isSupported ?: false)
                        && entity?.isReserveLinkHidden != true,
                lastUpgradeVersion = entity?.lastUpgradeVersion,
                latestInstalledVersion = entity?.latestInstalledVersion,
                displayType = traceEvent?.displayType ?: entity?.displayContent,
                isRecommended = entity?.isPlatformRecommend2,
                linkType = entity?.linkType ?: "",
                linkDesc = entity?.linkDesc ?: "",
                linkText = entity?.linkText ?: "",
                linkId = entity?.linkId,
                welcomeDialogId = entity?.welcomeDialogId ?: traceEvent?.welcomeDialogId,
                welcomeDialogLinkTitle = entity?.welcomeDialogTitle ?: traceEvent?.welcomeDialogLinkTitle,
                controlLinkType = traceEvent?.controlLinkType,
                controlLinkName = traceEvent?.controlLinkName,
                controlLinkDesc = traceEvent?.controlLinkDesc,
                isAdData = entity?.isAdData ?: traceEvent?.isAdData == true,
                ipLocator = processor?.ipInfo?.locator ?: "",
                ipCountry = processor?.ipInfo?.country ?: "",
                ipProvince = processor?.ipInfo?.province ?: "",
                adSpaceId = entity?.adSpaceId ?: traceEvent?.adSpaceId.orEmpty(),
                gameAdSourceId = entity?.gameAdSourceId ?: traceEvent?.gameAdSourceId.orEmpty(),
                showUrl = traceEvent?.showUrl ?: entity?.showUrl,
                downloadUrl = traceEvent?.downloadUrl ?: entity?.downloadUrl,
                additional = entity?.customPageTrackData?.trackParams,
                pageLevel = currentPageLevel ?: traceEvent?.pageLevel.orEmpty(),
                currentPageCode = traceEvent?.currentPageCode ?: currentPageCode.orEmpty(),
                currentPageId = traceEvent?.currentPageId ?: currentPageId.orEmpty(),
                moduleType = entity?.customPageTrackData?.type ?: traceEvent?.moduleType.orEmpty(),
                moduleStyle = entity?.customPageTrackData?.pattern ?: traceEvent?.moduleStyle.orEmpty(),
                moduleName = entity?.customPageTrackData?.contentName ?: traceEvent?.moduleName.orEmpty(),
                moduleId = entity?.customPageTrackData?.contentId ?: traceEvent?.moduleId.orEmpty(),
                searchContent = traceEvent?.searchContent.orEmpty(),
                isAdClick = !entity?.adGroupId.isNullOrEmpty() || !traceEvent?.adGroupId.isNullOrEmpty(),
                adGroupId = entity?.adGroupId?.ifEmpty {
                    // An empty adGroupId on the entity counts as missing, so the trace's group id
                    // is used instead. isAdClick above is true when either side has a non-empty
                    // one.
                    null
                } ?: traceEvent?.adGroupId,
                backendSequence = entity?.backendSequence
                        ?: traceEvent?.backendSequence
                        ?: -1)

        // Re-stamping here overwrites the values the constructor produced, so id and times belong
        // to this initialisation.
        id = UUID.randomUUID().toString()
        timeInMillisecond = System.currentTimeMillis()
        time = ServerTime.currentSeconds()
        this.source = source
        this.eTrace = eTrace
        this.event = event
        // These fields come only from the trace, so they stay null when no trace is given.
        payload.categoryId = traceEvent?.categoryId
        payload.categoryV2Id = traceEvent?.categoryV2Id
        payload.testServerId = traceEvent?.testServerId
        payload.blockId = traceEvent?.blockId

        payload.setContainerInfo(traceEvent?.containerId ?: entity?.containerId, traceEvent?.containerType
                ?: entity?.containerType)
        payload.sourcePage = traceEvent?.sourcePage
        payload.sourcePageId = traceEvent?.sourcePageId
        payload.sourcePageName = traceEvent?.sourcePageName
        // Stores a back-reference so code holding the entity can reach the event built for it.
        entity?.exposureEvent = this
    }

    /**
     * 刷新
     */
    private fun refresh() {
        // A new id also means a copy taken before the refresh no longer compares equal, since
        // equals uses only the id.
        id = UUID.randomUUID().toString()
        timeInMillisecond = System.currentTimeMillis()
        time = ServerTime.currentSeconds()
        isUsed = false
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone copies fields without copying their targets: payload, source and eTrace
        // stay shared with the original.
        return super.clone()
    }

    override fun toString(): String {
        return "ExposureEvent(payload=$payload, source=$source, eTrace=$eTrace, event=$event, meta=$meta, time=$time, timeInMillisecond=$timeInMillisecond, id=$id, dspSetting=$dspSetting)"
    }

    /**
     * 曝光事件被使用的时候，调这个方法表明事件已经不再新鲜（它已经被用过）
     */
    fun markIsUsed() {
        isUsed = true
    }

    /**
     * 刷新事件触发时间
     */
    fun refreshTime() {
        // Unlike refresh, this keeps the id and the isUsed flag unchanged.
        timeInMillisecond = System.currentTimeMillis()
        time = ServerTime.currentSeconds()
    }

    /**
     * 返回新鲜的曝光事件对象
     */
    fun getFreshExposureEvent(): ExposureEvent {
        // Returns the same instance rather than a new one, so every holder of this reference sees
        // the new id and times.
        if (isUsed) refresh()
        return this
    }

    fun shallowCopy(): ExposureEvent {
        // The copy shares payload and lists, keeps the same id and so equals the original, and
        // inherits the current isUsed value.
        return super.clone() as ExposureEvent
    }

    /**
     * Get backend additional
     */
    fun getAdditional(): Array<String> {
        // Prefers the first trace event's additional over this event's own. It yields an empty
        // array when neither has one.
        return eTrace?.firstOrNull()?.payload?.additional ?: payload.additional ?: emptyArray()
    }

    override fun equals(other: Any?): Boolean {
        // Identity is the id alone; payload, source and times are ignored.
        return (other as? ExposureEvent)?.let { id == it.id } ?: false
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    companion object {
        @JvmStatic
        fun createEvent(entity: GameEntity?,
                        source: List<ExposureSource>,
                        eTrace: List<ExposureEvent>? = null,
                        event: ExposureAction = ExposureAction.EXPOSURE): ExposureEvent {
            // Starts from an empty payload that initExposureEventData replaces. dspSetting is the
            // only value read from the entity at construction.
            return ExposureEvent(ExposureEntity(), source, eTrace, event, dspSetting = entity?.dspSetting).apply {
                initExposureEventData(entity, source, eTrace, event)
            }
        }

        @JvmStatic
        fun createEventWithSourceConcat(entity: GameEntity?,
                                        basicSource: List<ExposureSource>,
                                        source: List<ExposureSource>,
                                        eTrace: List<ExposureEvent>? = null,
                                        event: ExposureAction = ExposureAction.EXPOSURE): ExposureEvent {
            // Builds a new list with basicSource first and source after it, keeping duplicates, so
            // neither input list is modified.
            return createEvent(entity, ArrayList<ExposureSource>().apply {
                addAll(basicSource)
                addAll(source)
            }, eTrace, event)
        }
    }
}
