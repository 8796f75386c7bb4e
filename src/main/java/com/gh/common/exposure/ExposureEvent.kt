/*
 * Holds one exposure record for a game, built from a game entity and optionally the payload of the
 * first event in a trace, and keeps a shared pool of spent instances for reuse. Callers get events
 * through createEvent or obtain, which either take the head of a linked list guarded by sPoolSync
 * or build a new instance. In both cases initExposureEventData then overwrites the payload,
 * source, trace, type, id and timestamps. recycle pushes an instance back onto that list, and
 * flags keeps the same instance from being linked twice. writeToParcel and CREATOR must read and
 * write fields in exactly the same order.
 */
package com.gh.common.exposure

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.gh.gamecenter.common.entity.ExposureEntity
import com.gh.gamecenter.common.exposure.meta.Meta
import com.gh.gamecenter.feature.entity.GameEntity
import config.ExposureSwitch
import device.DeviceInfo
import server.time.ServerTime
import com.gh.gamecenter.common.exposure.ExposureSource
import app.exposure2.ExposureAction as ExposureType
import app.extensions.substringBeforeDelimiter
import java.util.UUID

/**
 * Constructor defaults take device meta, server time in seconds, local wall-clock milliseconds and
 * a random UUID at construction time. Pooled instances get fresh time and id values from
 * initExposureEventData instead.
 */
@Keep
data class ExposureEvent(var payload: ExposureEntity,
                         var source: List<ExposureSource>,
                         var eTrace: List<ExposureEvent>? = arrayListOf(),
                         var event: ExposureType,
                         val meta: Meta = DeviceInfo.getMeta(),
                         var time: Int = ServerTime.currentSeconds(),
                         var timeInMillisecond: Long = System.currentTimeMillis(),
                         var id: String = UUID.randomUUID().toString()) : Parcelable, Cloneable {

    /**
     * Links pooled instances into a singly linked stack. It is declared in the body, so equals,
     * hashCode and copy of the data class ignore it, and it is never parcelled.
     */
    @Transient var next: ExposureEvent? = null
    /**
     * Equals FLAG_IN_USE while the instance has been handed to recycle, and 0 after obtain takes
     * it back out.
     */
    @Transient var flags: Int = 0

    public override fun clone(): Any = super.clone()

    /**
     * Delegates to Object.clone, so the copy shares payload, source, eTrace, meta and next
     * references with this event.
     */
    fun deepCopy(): ExposureEvent = clone() as ExposureEvent

    /**
     * Initialize the ExposureEvent
     * @param source the exposure source location.
     */
    fun initExposureEventData(gameEntity: GameEntity?, source: List<ExposureSource>, eTrace: List<ExposureEvent>? = null, event: ExposureType = ExposureType.EXPOSURE) {
        // Ad-icon games are flagged here so that the isAdData lookup below sees true.
        if (gameEntity != null && gameEntity.adIconActive) {
            gameEntity.isAdData = true
        }

        // Null when eTrace is null or empty, in which case every value below comes from the game
        // entity alone.
        val parentPayload = eTrace?.firstOrNull()?.payload

        val gameId = gameEntity?.id?.substringBeforeDelimiter(":")
        // Parent payload values win over the entity's. One trailing space is dropped from the
        // entity name, so "Foo " becomes "Foo".
        val gameName = parentPayload?.gameName ?: gameEntity?.name?.removeSuffix(" ")
        val version = parentPayload?.gameVersion ?: gameEntity?.gameVersion
        val subjectId = parentPayload?.subjectId ?: gameEntity?.subjectId ?: gameEntity?.subjectData?.id()
        val mirror = parentPayload?.isMirrorData ?: (gameEntity?.isUseMirrorInfo() ?: false)
        // Depends only on the two switches, not on the entity or the parent.
        val extra = ExposureSwitch.isEnabled() && ExposureSwitch.isExtraEnabled()

        val sequence = parentPayload?.sequence ?: gameEntity?.sequence
        val outerSequence = parentPayload?.outerSequence ?: gameEntity?.outerSequence

        val platform = parentPayload?.platform ?: gameEntity?.platform

        val downloadType = gameEntity?.downloadType
        val downloadCompleteType = gameEntity?.downloadCompleteType
        val displayType = parentPayload?.displayType ?: gameEntity?.displayContent
        val isPlatformRecommend = gameEntity?.isPlatformRecommend

        // Here the precedence is reversed: the entity's welcome-dialog values come first and the
        // parent's are the fallback.
        val dialogId = gameEntity?.welcomeDialogId ?: parentPayload?.welcomeDialogId
        val dialogLinkTitle = gameEntity?.welcomeDialogTitle ?: parentPayload?.welcomeDialogLinkTitle
        val isAdData = gameEntity?.isAdData ?: parentPayload?.isAdData ?: false

        // A new ExposureEntity replaces the old one, so a pooled instance keeps no payload fields
        // from its previous use.
        this.payload = ExposureEntity(gameId, subjectId, gameName = gameName, gameVersion = version,
                sequence = sequence, outerSequence = outerSequence, platform = platform, isMirrorData = mirror,
                extra = extra, downloadType = downloadType, downloadCompleteType = downloadCompleteType, displayType = displayType,
                isPlatformRecommend = isPlatformRecommend, welcomeDialogId = dialogId, welcomeDialogLinkTitle = dialogLinkTitle, isAdData = isAdData)
        // Fresh id and timestamps are needed because pooled instances would otherwise keep the
        // values of their earlier use.
        this.id = UUID.randomUUID().toString()
        this.timeInMillisecond = System.currentTimeMillis()
        this.time = ServerTime.currentSeconds()
        this.source = source
        this.eTrace = eTrace
        this.event = event

        //data from parent payload
        this.payload.categoryId = parentPayload?.categoryId
        this.payload.categoryV2Id = parentPayload?.categoryV2Id
        this.payload.testServerId = parentPayload?.testServerId
        this.payload.blockId = parentPayload?.blockId
        // Unlike the neighbouring fields, container info falls back to the entity when the parent
        // has none.
        this.payload.setContainerInfo(parentPayload?.containerId ?: gameEntity?.containerId, parentPayload?.containerType ?: gameEntity?.containerType)
        this.payload.sourcePage = parentPayload?.sourcePage
        this.payload.sourcePageId = parentPayload?.sourcePageId
        this.payload.sourcePageName = parentPayload?.sourcePageName

        // Stores a back-reference to this event on the entity.
        gameEntity?.exposureEvent = this
    }

    /**
     * Puts the [ExposureEvent] back into the reusable pool.
     *
     * @see obtain
     */
    fun recycle() {
        // An instance already handed to recycle is skipped so it cannot appear twice in the list.
        if (inUse()) {
            return
        }
        recycleUnchecked()
    }

    private fun inUse(): Boolean {
        return flags == FLAG_IN_USE
    }

    /**
     * The flag is set even when the pool is full and the instance is not linked, so later recycle
     * calls on it return early.
     */
    private fun recycleUnchecked() {
        flags = FLAG_IN_USE
        synchronized(sPoolSync) {
            if (sPoolSize < MAX_POOL_SIZE) {
                next = sPool
                sPool = this
                sPoolSize++
            }
        }
    }

    companion object {
        /**
         * Create exposure event
         */
        @JvmStatic
        fun createEvent(gameEntity: GameEntity?, source: List<ExposureSource>, eTrace: List<ExposureEvent>? = null, event: ExposureType = ExposureType.EXPOSURE): ExposureEvent {
            // Same as obtain. @JvmStatic lets Java callers use it without the Companion qualifier.
            return obtain(gameEntity, source, eTrace, event)
        }

        @JvmStatic
        fun createEventWithSourceConcat(gameEntity: GameEntity?, basicSource: List<ExposureSource>, source: List<ExposureSource>, eTrace: List<ExposureEvent>? = null, event: ExposureType = ExposureType.EXPOSURE): ExposureEvent {
            return obtainWithSourceConcat(gameEntity, basicSource, source, eTrace, event)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ExposureEvent> = object : Parcelable.Creator<ExposureEvent> {
            // Reads in writeToParcel's order: payload, source count and items, trace marker, then
            // count and events, type name, meta, seconds, milliseconds and id. A null payload,
            // meta, type name or id throws.
            override fun createFromParcel(parcel: Parcel): ExposureEvent = ExposureEvent(
                    parcel.readParcelable(ExposureEvent::class.java.classLoader)!!,
                    mutableListOf<ExposureSource>().also {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            it.add(ExposureSource.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else {
                        mutableListOf<ExposureEvent>().also {
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                // Trace events are read recursively, including each one's own
                                // nested trace.
                                it.add(CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    ExposureType.valueOf(parcel.readString()!!),
                    parcel.readParcelable(ExposureEvent::class.java.classLoader)!!,
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString()!!
            )

            override fun newArray(size: Int): Array<ExposureEvent?> = arrayOfNulls(size)
        }

        /**
         * Takes an event from the reusable pool, or creates a new one, and fills it from the game entity.
         * @param gameEntity The game entity information
         * @param source The exposure source location.
         * @param eTrace The trace of earlier events; the first one's payload is used as the parent payload.
         * @param event The exposure event type. Like exposure, visited etc.
         */
        fun obtain(gameEntity: GameEntity?, source: List<ExposureSource>, eTrace: List<ExposureEvent>? = null, event: ExposureType = ExposureType.EXPOSURE): ExposureEvent {
            // For a game with exactly one apk, gameVersion is overwritten with that apk's version
            // before initExposureEventData reads it.
            if (gameEntity?.apk?.size == 1) {
                gameEntity.gameVersion = gameEntity.apk.elementAtOrNull(0)?.version ?: ""
            }
            // The pop, the counter update and the re-initialisation all run under the pool lock.
            synchronized(sPoolSync) {
                sPool?.let {
                    // Remove instance from pool and reset it for external use.
                    sPool = it.next
                    it.next = null
                    // Clearing the flag lets this instance be recycled again later.
                    it.flags = 0 // clear in-use flag
                    sPoolSize--
                    it.initExposureEventData(gameEntity, source, eTrace, event)
                    return it
                }
            }
            // The empty ExposureEntity is only a placeholder, because initExposureEventData
            // replaces it at once.
            return ExposureEvent(ExposureEntity(), source, eTrace, event).also {
                it.initExposureEventData(gameEntity, source, eTrace, event)
            }
        }

        fun obtainWithSourceConcat(gameEntity: GameEntity?, basicSource: List<ExposureSource>, source: List<ExposureSource>, eTrace: List<ExposureEvent>? = null, event: ExposureType = ExposureType.EXPOSURE): ExposureEvent {
            // Builds a new list so neither input is changed. basicSource comes first, so [A] plus
            // [B, C] gives [A, B, C].
            val newSource = mutableListOf<ExposureSource>()
            newSource.addAll(basicSource)
            newSource.addAll(source)
            return obtain(gameEntity, newSource, eTrace, event)
        }

        private const val FLAG_IN_USE = 1
        /**
         * The cap on linked instances. Once sPoolSize reaches it, recycled events are not kept.
         */
        private const val MAX_POOL_SIZE = 300
        @JvmField
        val sPoolSync = Any()
        @JvmField
        var sPool: ExposureEvent? = null
        @JvmField
        var sPoolSize = 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(payload, flags)
        out.writeInt(source.size)
        source.forEach { it.writeToParcel(out, flags) }
        // A trace is written as 0 when it is null, or as 1, its size and then each event in full,
        // nested traces included.
        eTrace.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(it.size)
                it.forEach { payload -> payload.writeToParcel(out, flags) }
            }
        }

        // The type is written by name and read back with valueOf, so renaming an ExposureAction
        // constant breaks reading older parcels.
        out.writeString(event.name)
        out.writeParcelable(meta, flags)
        out.writeInt(time)
        out.writeLong(timeInMillisecond)
        out.writeString(id)
    }

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}
