/*
 * Collects JSON log events, keeping each in an in-memory set and writing it through the event DAO,
 * then uploads the set grouped by log store through DalrerexHelper. init must run first: it stores
 * the application the lazy DAO needs and the executor, and until then every add or commit call
 * does nothing because executor is null. All set and DAO work runs as tasks on that executor. An
 * add triggers a commit when forced or once the set holds at least 100 events, and the commit task
 * groups the events, uploads them and then empties the set.
 */
package com.gh.common.dalrerex

import android.app.Application
import com.aliyun.sls.android.sdk.model.Log
import com.aliyun.sls.android.sdk.model.LogGroup
import app.dalrerex.DalrerexHelper
import org.json.JSONObject
import java.util.concurrent.ExecutorService

/**
 * 记录大批量事件到数据库
 */
object DalrerexUtils {

    /**
     * Null until init; each public method reaches it through ?. and silently does nothing while it
     * is null.
     */
    private var executor: ExecutorService? = null
    private lateinit var mApplication: Application

    // 为了避免多条 Event
    private val dalrerexEventSet: HashSet<DalrerexEvent> by lazy { hashSetOf<DalrerexEvent>() }
    /**
     * First built inside an executor task, and the executor only exists once init has set
     * mApplication.
     */
    private val dalrerexEventDao: DalrerexEventDao by lazy { DalrerexDatabase.getInstance(mApplication).dalrerexEventDao() }

    @JvmStatic
    fun init(application: Application, executor: ExecutorService) {
        mApplication = application
        DalrerexUtils.executor = executor

        // Refills the set with events persisted in earlier runs so they join the next upload; a
        // failure only prints the stack trace.
        DalrerexUtils.executor?.execute {
            // 应用启动时加载之前存在数据库的 Event
            try {
                dalrerexEventSet.addAll(dalrerexEventDao.getAll())
            } catch (ignore: Throwable) {
                ignore.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun addJsonLog(logJson: JSONObject, logStore: String, forceCommit: Boolean) {
        executor?.execute {
            try {
                // Time is kept in whole seconds: 5999 ms since the epoch becomes "5".
                val dalrerexEvent = DalrerexEvent(
                        time = "${System.currentTimeMillis() / 1000}",
                        content = logJson.toString(),
                        logStore = logStore)

                // The set entry is what gets uploaded; the DAO row is what init reloads on a later
                // start.
                dalrerexEventSet.add(dalrerexEvent)
                dalrerexEventDao.insert(dalrerexEvent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 缓存条数不少于 100 或者强制上传时才进行上传
            if (forceCommit || dalrerexEventSet.size >= 100) {
                // Queues a separate upload task instead of uploading inline; this check also runs
                // when the insert above failed.
                commitEvents()
            }
        }
    }

    @JvmStatic
    fun addLog(jsonString: String, logStore: String, forceCommit: Boolean) {
        // Same flow as addJsonLog, but the content arrives already serialized.
        executor?.execute {
            try {
                val dalrerexEvent = DalrerexEvent(
                        time = "${System.currentTimeMillis() / 1000}",
                        content = jsonString,
                        logStore = logStore)

                dalrerexEventSet.add(dalrerexEvent)
                dalrerexEventDao.insert(dalrerexEvent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 缓存条数不少于 100 或者强制上传时才进行上传
            if (forceCommit || dalrerexEventSet.size >= 100) {
                commitEvents()
            }
        }
    }

    private fun uploadLogGroup2(logGroup: LogGroup, logstoreName: String) {
        DalrerexHelper.getInstance().uploadLogGroup(logGroup, logstoreName)
    }

    // 主动上传事件
    fun commitEvents() {
        executor?.execute {
            try {
                uploadAllGroups()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun uploadAllGroups() {
        val groupMap = HashMap<String, LogGroup>()
        for (event in dalrerexEventSet) {
            if (!groupMap.containsKey(event.logStore)) {
                groupMap[event.logStore] = LogGroup("sls android", "no ip")
            }
            val log = Log()
            if (event.logStore == "collection"
                    || event.logStore == "common"
                    || event.logStore == "halo-api-device-installed") {
                // These stores get one log field per top-level JSON key; content that is not a
                // JSON object throws here, which ends the method before clear, so the set keeps
                // its events.
                val templateData = JSONObject(event.content)
                for (key in templateData.keys()) {
                    log.PutContent(key, templateData[key].toString())
                }
            } else {
                // Every other store sends the raw string plus the seconds timestamp.
                log.PutContent("current time ", event.time)
                log.PutContent("content", event.content)
            }
            groupMap[event.logStore]?.PutLog(log)
        }
        for (entry in groupMap) {
            uploadLogGroup2(entry.value, entry.key)
        }
        // Only the in-memory set is emptied, so a later commit sends just the events added after
        // this.
        dalrerexEventSet.clear()
    }
}
