/*
 * Keeps a buffer of watched video ids, in memory and in a local database, and uploads them in
 * batches. init must run first: it sets the executor, and until then log and commit do nothing.
 * init also reloads records saved earlier. Once 20 records are buffered, commit uploads the ids
 * (only for a logged-in user). It then removes those records from memory and the database, whether
 * or not an upload was sent.
 */
package com.gh.common.videolog

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteFullException
import com.gh.common.util.showToast
import app.tracking.toJsonBody
import com.gh.gamecenter.manager.UserManager
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ExecutorService

object VideoRecordUtils {

    private lateinit var mApplication: Application
    private var executor: ExecutorService? = null
    private val videoRecordSet by lazy { HashSet<VideoRecordEntity>() }
    private val videoRecordDao by lazy { VideoRecordDaoInit() }

    @Suppress("unused")
    @JvmStatic
    fun init(application: Application, executor: ExecutorService) {
        mApplication = application
        this.executor = executor

        this.executor?.execute {
            try {
                videoRecordSet.addAll(videoRecordDao.getAll())
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun log(videoId: String) {
        executor?.execute {
            try {
                // The time is in whole seconds: 5999 ms becomes 5.
                val entity = VideoRecordEntity(videoId = videoId, time = System.currentTimeMillis() / 1000L)
                videoRecordSet.add(entity)
                videoRecordDao.insert(entity)
            } catch (e: Exception) {
                e.printStackTrace()
                if (e is SQLiteFullException) {
                    showToast("数据库/磁盘已满，写入视频新日志失败")
                }
            }

            // This check runs even when the insert failed, so a record held only in memory still
            // counts toward the batch of 20.
            if (videoRecordSet.size >= 20) {
                commitVideoRecord()
            }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun commitVideoRecord() {
        // This is skipped until init has set the application.
        if (videoRecordSet.isNotEmpty() && ::mApplication.isInitialized) {
            executor?.execute {
                uploadVideoRecord()
                // The list is a snapshot, so only these records are removed; records added after
                // it stay for the next batch.
                val removeList = videoRecordSet.toList()
                videoRecordSet.removeAll(removeList)
                try {
                    videoRecordDao.delete(removeList)
                } catch (e: SQLiteFullException) {
                    showToast("数据库/磁盘已满，删除视频日志失败")
                }
            }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun uploadVideoRecord(time: Long = 0) {

        if (!UserManager.getInstance().isLoggedIn) {
            return
        }

        val hashMap = HashMap<String, Any>()
        // The ids are read from the whole set as it is at the time of the call.
        val videoIdList = videoRecordSet.toList().map { it.videoId }
        hashMap["g_id"] = HaloApp.getInstance().gid ?: ""
        // commitVideoRecord relies on the default of 0.
        hashMap["time"] = time
        hashMap["video_id"] = videoIdList

        RetrofitManager.getInstance(HaloApp.getInstance().application)
                .api.uploadVideoLog(hashMap.toJsonBody())
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .a(UploadVideoRecordCallback())
    }
}
