/*
 * Shows a reward banner when energy tasks are completed, and gives the rest of the app one place
 * to report task actions. All four send methods and shareContent route into reportAction, each
 * filling a different subset of its optional entity id, package name and url arguments.
 * showEnergyTaskComplete finds the foreground activity through ActivityStack, pins a popup to the
 * top of its window and closes it about three seconds later on an Rx timer. The two private
 * BiResponse callbacks turn a successful server reply into one banner per completed task; the
 * invite-code callback also records completion and notifies the caller.
 */
package com.gh.common.util

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.gh.gamecenter.R
import com.gh.gamecenter.energy.EnergyCenterActivity
import com.gh.gamecenter.entity.EnergyTaskCompleteEntity
import com.gh.gamecenter.common.retrofit.BiResponse
import app.utils.ActivityStack
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

object EnergyTaskHelper {
    /**
     * 上报任务行为
     */
    @JvmStatic
    fun sendAction(action: String) {
        reportAction(action)
    }

    /**
     * 上报任务行为，需要指定关联id
     */
    @JvmStatic
    fun sendActionWithId(action: String, id: String) {
        reportAction(action, entityId = id)
    }

    /**
     * 上报任务行为，需要指定游戏包名
     */
    @JvmStatic
    fun sendActionWithPackage(action: String, id: String, packageName: String) {
        reportAction(action, entityId = id, packageName = packageName)
    }

    /**
     * 上报任务行为，需要指定链接/h5
     */
    @JvmStatic
    fun sendActionWithUrl(action: String, url: String) {
        reportAction(action, url = url)
    }

    /**
     * 上报分享行为
     */
    @JvmStatic
    fun shareContent(type: String, id: String, url: String) {
        // Maps the Chinese share-type label to an action name; only the web-link case reports the
        // url, all others report the id, and an unrecognised label reports nothing.
        when (type) {
            "视频" -> sendActionWithId("share_video", id)
            "工具箱" -> sendActionWithId("share_toolkit", id)
            "web链接" -> sendActionWithUrl("share_web", url)
            "回答详情" -> sendActionWithId("share_answer", id)
            "文章详情" -> sendActionWithId("share_community_article", id)
            "游戏详情" -> sendActionWithId("share_game_detail", id)
            "资讯文章" -> sendActionWithId("share_article", id)
            "问题详情" -> sendActionWithId("share_question", id)
        }
    }

    @JvmStatic
    fun reportAction(action: String, entityId: String? = null, packageName: String? = null, url: String? = null) {

    }

    @JvmStatic
    fun showEnergyTaskComplete(entity: EnergyTaskCompleteEntity) {
        // With no current activity there is nowhere to attach the popup, so the completion is
        // silently dropped.
        val activity = ActivityStack.currentActivity()
        if (activity != null) {
            val completeView = View.inflate(activity, R.layout.layout_energy_task_complete, null)
            completeView.findViewById<TextView>(R.id.taskDesc).text = "恭喜你！完成任务：${entity.name}"
            completeView.findViewById<TextView>(R.id.taskEnergy).text = "+${entity.energy}光能"
            completeView.isFocusable = true
            completeView.isFocusableInTouchMode = true
            // Tapping the banner opens the energy center but does not dismiss the popup; the timer
            // below still closes it.
            completeView.setOnClickListener {
                activity.startActivity(EnergyCenterActivity.createIntent(activity))
            }
            // Full screen width, 88dp high, anchored to the top edge of the activity's decor view.
            val popupWindow = PopupWindow(completeView, ViewGroup.LayoutParams.MATCH_PARENT, 88f.dp2px())
            popupWindow.showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
            // Declared before assignment so the subscriber lambda can reach and dispose its own
            // subscription.
            var disposable: Disposable? = null
            // interval emits 0 at once and then 1, 2, 3 once a second; observeOn moves each tick
            // to the main thread because the popup may only be touched there.
            disposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Tick 3 arrives about three seconds after showing; isShowing guards
                        // against a popup already closed some other way.
                        if (it >= 3) {
                            if (popupWindow.isShowing) {
                                popupWindow.dismiss()
                            }
                            if (disposable?.isDisposed == false) {
                                disposable?.dispose()
                            }
                        }
                    }
        }
    }

    @JvmStatic
    fun postInviteCodeTask(code: String, from: String, successCallback: () -> Unit, failCallback: () -> Unit) {

    }

    /**
     * One banner per completed task; an empty list shows nothing.
     */
    private class PostEnergyTaskCallback : BiResponse<List<EnergyTaskCompleteEntity>>() {

        override fun onSuccess(data: List<EnergyTaskCompleteEntity>) {
            data.forEach {
                showEnergyTaskComplete(it)
            }
        }
    }

    /**
     * On success the invite flag is stored before the caller's callback and the banners; on
     * failure the base class handles the exception first, then failCallback runs.
     */
    private class PostInviteCodeTaskCallback(private val successCallback: () -> Unit, private val failCallback: () -> Unit) : BiResponse<List<EnergyTaskCompleteEntity>>() {

        override fun onSuccess(data: List<EnergyTaskCompleteEntity>) {
            SPUtils.setBoolean("has_complete_invite_code", true)
            successCallback.invoke()
            data.forEach {
                showEnergyTaskComplete(it)
            }
        }

        override fun onFailure(exception: Exception) {
            super.onFailure(exception)
            failCallback.invoke()
        }
    }

}
