/*
 * Runs a global timer only in the main app process. It first fires after 100 ms and then every 15
 * s. On each tick, the tick count times 15 000 ms is tested against each job's period, so tick 0
 * runs every job. Later ticks run server time sync, exposure and event uploads, download updates,
 * region settings and video record commits, each on its own interval. Every start() call creates
 * another timer that shares the same tickCount.
 */
package com.gh.common

import com.gh.common.exposure.ExposureManager
import com.gh.common.filter.RegionSettingHelper
import com.gh.common.dalrerex.DalrerexUtils
import com.gh.common.util.PackageUtils
import com.gh.common.videolog.VideoRecordUtils
import com.gh.download.DownloadDataHelper
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import com.fenvifen.utils.Utils
import io.reactivex.schedulers.Schedulers
import kotlin.concurrent.fixedRateTimer

object FixedRateJobHelper {

    var elapsedTime: Long = 0L

    /**
     * Counts ticks since the timer began; each check multiplies it as a Long.
     */
    private var tickCount = 0

    @JvmStatic
    fun start() {
        val processName = PackageUtils.getProcessName(HaloApp.getInstance().application)
        // A null process name passes this check, so the timer still starts when the name can't be
        // read.
        if (processName != null && "com.gh.gamecenter" != processName) {
            // The catch keeps a failure while building this log message from escaping start(), and
            // the method still returns.
            try {
                // 在子进程或其他辅助进程禁止此 fixed rate 方法
                Utils.log("Block one useless sub process method call from ${Thread.currentThread().stackTrace[3].methodName} -> ${Thread.currentThread().stackTrace[2].methodName}.")
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            return
        }

        // === 首次进入时，第一次延迟 0.1 秒执行，
        // === 之后每间隔 15 秒连续执行，时间精度 15 秒。
        fixedRateTimer("Global-Fixed-Rate-Timer", false, 100, 15_000) {
            // 每隔十分钟执行一次
            if (tickCount * 15_000L % (600_000) == 0L) {
                // 拉取服务器时间戳
                RetrofitManager.getInstance(HaloApp.getInstance().application)
                        .api
                        .time
                        .subscribeOn(Schedulers.io())
                        .subscribe(TimeObserver())
            }

            // 每隔五分钟执行一次
            if (tickCount * 15_000L % (300_000) == 0L) {
                // 提交曝光数据到服务器
                ExposureManager.commitSavedExposureEvents(true)
            }

            // 每隔十五秒执行一次
            if (tickCount * 15_000L % 15_000 == 0L) {
                // Example: tick 4 (60 s) passes true, while ticks 1 to 3 pass false.
                try {
                    // 更新下载状态，每隔一分钟时传入 true
                    DownloadDataHelper.updateData(tickCount * 15_000L % 60_000 == 0L)
                } catch (throwable: Throwable) {
                    // 对可能发生的异常进行捕获，避免整个定时任务停止
                    throwable.printStackTrace()
                }
            }

            // 每隔两分钟执行一次
            if (tickCount * 15_000L % 120_000 == 0L) {
                // Runs on every 8th tick, starting with tick 0.
                DalrerexUtils.commitEvents()
            }

            // 每隔五分钟执行一次，仅在前台时
            if (tickCount * 15_000L % (300_000) == 0L && HaloApp.getInstance().isForeground) {
                // Foreground state is read at the 5-minute mark itself, so a mark reached in the
                // background skips the fetch until the next mark.
                RegionSettingHelper.fetchRegionSetting()
            }

            // 每隔一分钟执行一次
            if (tickCount * 15_000L % 60_000 == 0L) {
                // Runs on every 4th tick.
                VideoRecordUtils.commitVideoRecord()
            }

            // Incremented after all the checks, so the first tick is counted as tick 0.
            ++tickCount
        }
    }

}
