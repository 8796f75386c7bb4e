/*
 * Exposes floating-window operations as an ARouter service. Hiding and removing a window go
 * straight to FloatingWindowManager, while fetching asks FloatingWindowRepository for a window
 * list and hands the response to ResultCallback or ShowWindowCallback. Both callbacks pass the
 * list through filterWindowList before the caller or FloatingWindowManager sees it. That filter
 * keeps a per-window show count for the current day in the floating_window SharedPreferences. It
 * also shares FloatingWindowManager.ignoredWindowIds, which holds the ids already let through in
 * this run. Tracking calls go unchanged to FloatingWindowTracker.
 */
package com.gh.gamecenter.floatingwindow

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gh.gamecenter.core.provider.IAppProvider
import com.gh.gamecenter.core.provider.IFloatingWindowProvider
import com.gh.gamecenter.feature.entity.FloatingWindowEntity
import com.gh.gamecenter.feature.entity.WelcomeDialogEntity

import java.util.Calendar


import floating.FloatingWindowTracker

import api.FloatingWindowRepository

import scheduling.RxSchedulers

import com.gh.gamecenter.common.base.fragment.BaseLazyFragment

import app.config3.AppHolder

import io.reactivex.disposables.Disposable

@Route(path = "/floatingwindow/floatingwindow", name = "FloatingWindow 暴露服务")
class FloatingWindowProviderImpl : IFloatingWindowProvider<WelcomeDialogEntity> {

    override fun init(context: Context?) {
    }

    override fun dismissFloatingWindow(activity: Activity) {
        FloatingWindowManager.hideFloatingWindow(activity)
    }

    override fun removeFloatingWindow(activity: Activity) {
        FloatingWindowManager.dismissWindow(activity)
    }

    /**
     * The caller must pass a list of FloatingWindowEntity and a fragment that extends
     * BaseLazyFragment. The fragment cast throws if it does not. The list cast is unchecked, so
     * a wrong element type fails only when it is read.
     */
    override fun showFloatingWindowOnly(fragment: Fragment, recyclerView: RecyclerView,
                                        windowEntityList: ArrayList<*>, callback: ((WelcomeDialogEntity) -> Unit)?) {
        // Shows the given list as is, without filterWindowList, so no show counts are checked or
        // saved; the game id, game name and location are passed as empty strings.
        FloatingWindowManager.showFloatingWindowIfNeeded(
            windowEntityList as ArrayList<FloatingWindowEntity>,
            "",
            "",
            "",
            fragment as BaseLazyFragment,
            recyclerView,
            callback
        )
    }

    override fun getFloatingWindowWithCallback(callback: (result: ArrayList<*>?, exception: Throwable?) -> Unit): Disposable {
        // Requests the list with an empty game id; the resulting Disposable is returned so the
        // caller can dispose it.
        val unused = FloatingWindowRepository.service().getWindowList("")
            .l(RxSchedulers.mainThread())
            .Y0(ResultCallback(callback, this))
        return unused
    }

    override fun getAndShowFloatingWindow(
        gameId: String,
        gameName: String,
        location: String,
        fragment: Fragment,
        recyclerView: RecyclerView,
        callback: ((WelcomeDialogEntity) -> Unit)?,
    ): Disposable {
        // Unlike the call above, the game id is sent to the repository, and the game details
        // travel with ShowWindowCallback to the display step.
        return FloatingWindowRepository.service().getWindowList(gameId)
            .l(RxSchedulers.mainThread())
            .Y0(
                ShowWindowCallback(fragment, this, gameId, gameName, location, recyclerView, callback)
            )
    }

    override fun showFloatingWindowWithInfo(
        action: String, windowId: String, source: String,
        gameId: String, gameName: String,
        linkId: String, linkType: String, linkText: String,
    ) {
        FloatingWindowTracker.track(
            action,
            windowId,
            source,
            gameId,
            gameName,
            linkId,
            linkType,
            linkText,
        )
    }

    /**
     * Keeps only the windows whose pushType allows another show today. A pushType of always is
     * kept unconditionally, first becomes 1 when logged in or 0 otherwise, and any other value
     * must be an integer daily limit. For example, take a limit of 2, stored history 45<->2, today
     * as day 45, and the id not yet in ignoredWindowIds. The count becomes 3, which exceeds 2, so
     * the window is dropped and the stored value stays 45<->2.
     */
    fun filterWindowList(windowList: ArrayList<FloatingWindowEntity>): ArrayList<FloatingWindowEntity> {
        val appProvider = ARouter.getInstance().build("/services/app").navigation()
        // Counts as logged out when the /services/app route yields nothing, or yields an object
        // that is not an IAppProvider.
        val isLogin = (appProvider as? IAppProvider)?.isLoggedIn() ?: false

        val targetList = arrayListOf<FloatingWindowEntity>()
        val sp = AppHolder.getApplication().getSharedPreferences("floating_window", Context.MODE_PRIVATE)
        for (floatingWindowEntity in windowList) {
            if (floatingWindowEntity.pushType == "first") {
                if (isLogin) {
                    // This rewrites the entity's own pushType, so later passes over the same
                    // object see 1 or 0 instead of first.
                    floatingWindowEntity.pushType = "1"
                } else {
                    floatingWindowEntity.pushType = "0"
                }
            }

            var isAvailableWindow = true
            if (floatingWindowEntity.pushType != "always") {
                try {
                    val frequency = floatingWindowEntity.pushType.toInt()
                    val history = sp.getString(floatingWindowEntity.id, "") ?: ""
                    // True when an earlier filter call in this run already let this window
                    // through; such a repeat does not add to today's count.
                    val hasShownThisTime = FloatingWindowManager.ignoredWindowIds.contains(floatingWindowEntity.id)
                    val todayStr = Calendar.getInstance().get(Calendar.DAY_OF_YEAR).toString()

                    var newCount = 1
                    // 记录格式：一年中的第几天<->已展示次数
                    if (history.isNotEmpty()) {
                        val historySlots = history.split("<->")
                        newCount = historySlots[1].toInt()

                        // 如果是新的一天，浮窗会再次弹出
                        if (todayStr != historySlots.first()) {
                            newCount = 1
                        } else {
                            if (!hasShownThisTime) { // 本次运行中未展示过，计数加1
                                newCount++
                            }

                            // Only the same-day branch checks the limit, so the first show on a
                            // new day is always allowed. With a limit of 0, a window shows once
                            // per day: on day 45 with history 45<->1, the count is at least 1,
                            // which exceeds 0.
                            if (newCount > frequency) {
                                isAvailableWindow = false
                            }
                        }
                    }

                    val todayCount = "$todayStr<->$newCount"
                    // The count is saved only for kept windows, so a refused show does not raise
                    // the stored count.
                    if (isAvailableWindow) sp.edit().putString(floatingWindowEntity.id, todayCount).apply()
                } catch (e: NumberFormatException) {
                    // A non-numeric pushType, or a non-numeric stored count, drops the window.
                    isAvailableWindow = false
                }
            }

            if (isAvailableWindow) {
                // Marks the id as shown in this run, so later calls on the same day keep it
                // without counting it again.
                FloatingWindowManager.ignoredWindowIds.add(floatingWindowEntity.id)
                targetList.add(floatingWindowEntity)
            }
        }
        return targetList
    }

}
