/*
 * Buffers exposure events and uploads them in batches through the log helper. The log methods add
 * each event to an in-memory set and insert it into the database from
 * AppDatabase.getInMemoryDatabase, both on the executor given to init. commitSavedExposureEvents
 * reads the stored events, sends them as one LogGroup to the EXPOSURE store, then removes them
 * from the database and the set. init must run first; until then the executor is null and every
 * log or commit call is dropped.
 */
package com.gh.common.exposure

import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.aliyun.sls.android.sdk.model.LogGroup
import com.gh.common.exposure.time.TimeUtil
import com.gh.common.util.GsonUtils
import com.gh.dalrerex.ITimeProvider
import com.gh.dalrerex.LgLOG
import app.dalrerex.DalrerexHelper
import com.fenrovio.assistant.HaloApp
import java.util.concurrent.ExecutorService

object ExposureManager {

    /**
     * Null until init runs; all set and database work is queued on it, so those tasks run in
     * whatever order this executor gives them.
     */
    private var logExecutor: ExecutorService? = null
    private val dalrerexHelper = DalrerexHelper.INSTANCE
    private val exposureSet by lazy { hashSetOf<ExposureEvent>() }
    /**
     * 使用 FIFO 的大小固定 LinkedHashSet
     */
    private val exposureCache by lazy { FixedSizeLinkedHashSet<String>(500) }
    private val exposureDao by lazy { AppDatabase.getInMemoryDatabase(HaloApp.getInstance().application).getExposureEventDao() }

    @JvmStatic
    fun init(excutor: ExecutorService) {
        dalrerexHelper.init(
            HaloApp.getInstance().application,
            "cn-qingdao.log.aliyuncs.com",
            "example-project",
            "exposure",
            ITimeProvider { TimeUtil.getCurrentTimeInSeconds() }
        )

        this.logExecutor = excutor
        // Reloads events still in the database into the set; a failure is only printed.
        excutor.execute {
            try {
                val exposureDaoList = exposureDao.all()
                exposureSet.addAll(exposureDaoList)
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }

    fun log(event: ExposureEvent) {
        logExecutor?.execute {
            exposureSet.add(event)
            exposureDao.insert(event)
        }
    }

    fun log(eventList: List<ExposureEvent>) {
        logExecutor?.execute {
            eventList.forEach {
                exposureSet.add(it)
                exposureDao.insert(it)
            }
        }
    }

    fun commitSavedExposureEvents(full: Boolean = false) {
        logExecutor?.execute {
            val data = exposureDao.all()
            if (data.isNotEmpty()) {
                // Uploads only when forced or when at least 20 events are stored: with 19 events
                // and full false nothing happens, with full true all 19 are sent.
                if (full || data.size >= 20) {
                    dalrerexHelper.log(LogStoreEnum.EXPOSURE, buildLogGroup(data))
                    // Removes the sent list from both the database and the set so a later commit
                    // does not send it again.
                    exposureDao.delete(data)
                    exposureSet.removeAll(data)
                }
            }
        }
    }

    /**
     * Collapses doubled brackets anywhere in the text, so "[[1,2]]" becomes "[1,2]".
     */
    private fun unwrapBrackets(s: String): String {
        return s.replace("[[", "[").replace("]]", "]")
    }

    private fun buildLogGroup(list: List<ExposureEvent>): LogGroup {
        val lg = LogGroup("sls android", "no ip")
        list.forEach {
            lg.PutLog(buildLog(it))
        }
        return lg
    }

    /**
     * Each event becomes one entry whose payload, source, meta and trace fields are JSON text,
     * with a null trace written as an empty string; the entry is created with the current time in
     * seconds and then given the event's own time through PutTime.
     */
    private fun buildLog(event: ExposureEvent): LgLOG {
        val log = LgLOG(TimeUtil.getCurrentTimeInSeconds())
        val source = unwrapBrackets(GsonUtils.toJson(event.source))
        log.PutContent("id", event.id)
        log.PutContent("payload", GsonUtils.toJson(event.payload))
        log.PutContent("event", event.event.toString())
        log.PutContent("source", source)
        log.PutContent("meta", GsonUtils.toJson(event.meta))
        log.PutContent("e-traces", if (event.eTrace == null) "" else unwrapBrackets(GsonUtils.toJson(event.eTrace) ?: ""))
        log.PutTime(event.time)
        return log
    }

    /**
     * Keeps insertion order and, once it holds maxSize elements, evicts the earliest inserted
     * before each add: with maxSize 500, adding a 501st distinct element drops the first.
     */
    class FixedSizeLinkedHashSet<T>(private var maxSize: Int) : LinkedHashSet<T>() {

        override val size: Int
            get() = super.size

        override fun add(element: T): Boolean {
            if (size == maxSize) {
                removeOldest()
            }
            return super.add(element)
        }

        /**
         * 移除该 set 的第一个元素
         */
        private fun removeOldest() {
            if (size > 0) {
                val first = iterator().next()
                remove(first)
            }
        }
    }
}
