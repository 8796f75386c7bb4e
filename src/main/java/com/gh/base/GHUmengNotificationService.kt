/*
 * Turns Umeng push payloads into either system notifications or in-app reactions. onMessage parses
 * the JSON body into a PushEntity, and handlePushData branches on its display type. For
 * "notification" payloads, a system-originated message is forwarded straight to
 * UmengMessageReceiver as a broadcast. Any other notification payload is posted as a notification
 * whose click and delete actions also go to that receiver, under a tag chosen by pickTagSlot.
 * Custom payloads either show a Notifier banner over the current activity, which marks the message
 * read on click, or refresh the unread count. pickTagSlot keeps a last-used timestamp per tag in
 * default SharedPreferences so that up to three pushes stay visible at once.
 */
package com.gh.base

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.View

import androidx.core.app.NotificationCompat

import com.gh.common.notifier.Notifier
import com.gh.common.util.EntranceUtils
import com.gh.common.util.GsonUtils
import com.gh.common.util.MtaHelper
import com.gh.common.util.StringUtils
import com.gh.gamecenter.common.utils.htmlToSpanned
import com.gh.gamecenter.R
import com.gh.gamecenter.entity.PushEntity
import com.gh.gamecenter.entity.PushMessageEntity
import com.gh.gamecenter.entity.PushMessageUnreadEntity
import com.gh.gamecenter.entity.PushNotificationEntity
import account.UserSession
import message.MessageUnreadRepository
import com.gh.gamecenter.qa.answer.detail.AnswerDetailActivity
import com.gh.gamecenter.receiver.UmengMessageReceiver
import com.gh.gamecenter.retrofit.RetrofitManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.utils.ActivityStack
import com.umeng.message.UmengMessageService

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Collections

import org.json.JSONObject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Runs as the Umeng message service; the only state kept across calls is the slot timestamps in
 * default SharedPreferences.
 */
class GHUmengNotificationService : UmengMessageService() {

    companion object

    /**
     * Used only by the custom-message branch; the notification branch parses with
     * GsonUtils.getGson() instead.
     */
    private val gson = Gson()

    //为了实现多条友盟推送同时存在，每一条友盟推送存入系统notification都要有一个独立的tag
    private val tagSlots = arrayOf("GH_UMENG_TAG_1", "GH_UMENG_TAG_2", "GH_UMENG_TAG_3")

    /**
     * Reads the raw JSON from the "body" extra and whether it came from the system. A payload that
     * fails to parse is dropped without further work. The outer catch keeps an exception thrown
     * during handling from leaving the service.
     */
    override fun onMessage(context: Context, intent: Intent) {
        intent.let {
            val body = it.getStringExtra("body")
            val messageFromSystem = it.getBooleanExtra("message_from_system", false)
            try {
                val pushEntity: PushEntity? = try {
                    // A null body makes Gson return null, so such a message is ignored.
                    GsonUtils.getGson().fromJson(body, object : TypeToken<PushEntity>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                if (pushEntity != null) {
                    handlePushData(context, pushEntity, body, messageFromSystem)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Chooses between system notification handling and custom message handling by comparing
     * displayType with "notification".
     */
    private fun handlePushData(context: Context, pushData: PushEntity, body: String?, messageFromSystem: Boolean) {
        val notificationManager = context.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        //banner推送
        if ("notification" == pushData.displayType) {
            val pushNotificationData: PushNotificationEntity? = try {
                // Parses the same body again into the richer notification type. If parsing fails,
                // extraData is null and the intent extras below become null instead of aborting.
                GsonUtils.getGson().fromJson(body, object : TypeToken<PushNotificationEntity>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val extraData: PushNotificationEntity.Data? = pushNotificationData?.extra?.data

            // System-originated pushes get no notification built here; the "direct_only" broadcast
            // hands the link to the receiver at once.
            if (messageFromSystem) {
                val intent = Intent()
                intent.setClass(context, UmengMessageReceiver::class.java)
                intent.putExtra("data", extraData?.link)
                intent.putExtra("type", "direct_only")
                intent.putExtra("message", body)
                //将push内message的id传递过去
                intent.putExtra("notification_message_id", extraData?.messageId)
                context.sendBroadcast(intent)
            } else {
                //1. 判断如果消息是系统消息，就需要没有登录不推送。
                //2. 所有其他类型的消息，都可以放心通知用户 无需在意是否已经登陆。
                if (extraData?.link?.link == "system") {
                    val userManager = UserSession.getInstance()
                    if (!userManager.isLoggedIn()) {
                        return
                    }
                }
                // pi becomes the click intent and pd the delete intent. Both target the same
                // receiver and are told apart by the "type" extra.
                val pi = Intent()
                val pd = Intent()
                pi.setClass(context, UmengMessageReceiver::class.java)
                pi.putExtra("data", extraData?.link)
                pi.putExtra("message", body)
                pi.putExtra("message_id", pushNotificationData?.msgId)
                pi.putExtra("push_id", extraData?.pushId)
                pi.putExtra("notification_message_id", extraData?.messageId)
                pi.putExtra("type", "click")
                pd.setClass(context, UmengMessageReceiver::class.java)
                pd.putExtra("type", "remove")
                pd.putExtra("message", body)
                // Intent matching ignores extras, so both intents would resolve to one
                // PendingIntent if they shared a request code. FLAG_UPDATE_CURRENT would then
                // overwrite its extras. The +1 keeps the click and delete codes distinct. The
                // millisecond time is truncated to Int.
                val pendingIntent = PendingIntent.getBroadcast(context, System.currentTimeMillis().toInt(), pi, PendingIntent.FLAG_UPDATE_CURRENT)
                val pendingDeleteIntent = PendingIntent.getBroadcast(context, System.currentTimeMillis().toInt() + 1, pd, PendingIntent
                        .FLAG_UPDATE_CURRENT)
                // Channels exist only from Android O. Creating an existing channel id again does
                // not reset its importance, so repeating the call on every push is harmless.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val importance = NotificationManager.IMPORTANCE_DEFAULT
                    notificationManager.createNotificationChannel(NotificationChannel("Halo_Push", "Halo_Push", importance))
                }
                val mBuilder = NotificationCompat.Builder(context, "Halo_Push")
                        .setSmallIcon(R.drawable.ic_notification)
                        .setTicker(pushData.body?.ticker)
                        .setContentTitle(pushData.body?.title)
                        .setContentText(pushData.body?.text?.let { it.htmlToSpanned() })
                        .setContentIntent(pendingIntent)
                        .setDeleteIntent(pendingDeleteIntent)
                        .build()

                // Removes the notification from the shade once it is tapped.
                mBuilder.flags = mBuilder.flags or Notification.FLAG_AUTO_CANCEL

                // The id is always 2015, so the tag alone separates notifications. Reusing a tag
                // replaces whatever notification is already in that slot.
                notificationManager.notify(pickTagSlot(context), 2015, mBuilder)
            }
        }
        //自定义消息逻辑
        else {
            // Custom messages are told apart by body.custom.
            val userManager = UserSession.getInstance()
            // The dialog path needs a logged-in user and unread data already loaded into the
            // LiveData. Otherwise it falls through to the message-center check, which fails for
            // this custom value.
            if (userManager.isLoggedIn() && "HALO_MESSAGE_DIALOG" == pushData.body?.custom && MessageUnreadRepository.getUnreadMessagesLiveData().getValue() != null) {
                val pushMessageEntity = gson.fromJson(body, PushMessageEntity::class.java)
                val messageExtraEntity = pushMessageEntity?.extra?.data
                // The type "answer" selects the first phrase; any other type, including null,
                // selects the second.
                val action = if ("answer" == messageExtraEntity?.type) "回答了你的问题" else "回答了你关注的问题"
                val content = StringUtils.shrinkStringBy(messageExtraEntity?.userEntity?.name, 8) + action
                // The answer id plus banner text is the key for both shouldShow and saveViewed, so
                // the same answer and wording are checked against what was already saved.
                if (Notifier.isActivityValid(ActivityStack.getCurrentActivity()) && Notifier.shouldShow(messageExtraEntity?.answer?.id + content)) {
                    Notifier.create(ActivityStack.getCurrentActivity())
                            .setText(content).setDuration(5000)
                            .setIcon(messageExtraEntity?.userEntity?.icon)
                            .setClickListener(View.OnClickListener {
                                // The "to" entry names AnswerDetailActivity, and jumpActivity
                                // receives it together with answerId and entrance in one bundle.
                                val bundle = Bundle()
                                bundle.putString("answerId", messageExtraEntity?.answer?.id)
                                bundle.putString("entrance", "(友盟推送)")
                                bundle.putString("to", AnswerDetailActivity::class.java.name)
                                EntranceUtils.jumpActivity(bundle.getString("to"), bundle)
                                MtaHelper.onEvent("消息弹窗", action, "Does not contains any parameter.")
                                // The chosen action phrase is sent as the "type" field of the read
                                // request.
                                val payload = JSONObject()
                                payload.put("type", action)
                                val body = RequestBody.create("application/json".toMediaTypeOrNull(), payload.toString())
                                val retrofitManager = RetrofitManager.getInstance(application)
                                // The read request runs on the io scheduler. Every observer
                                // callback is empty, so success and errors alike are ignored.
                                retrofitManager.api
                                        .postMessageRead(UserSession.getInstance().getUserId(), messageExtraEntity?.id, body)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(object : Observer<Any> {
                                            override fun onSubscribe(d: Disposable) {}

                                            override fun onNext(t: Any) {}

                                            override fun onError(e: Throwable) {}

                                            override fun onComplete() {}
                                        })
                                Notifier.dismissCurrent()
                            })
                            .show(false, 0L)
                    // Records the key right after show, so a later shouldShow check on the same
                    // key sees it as already viewed.
                    Notifier.saveViewed(messageExtraEntity?.answer?.id + content)
                }
            } else if ("HALO_MESSAGE_CENTER" == pushData.body?.custom) {
                // Only HALO_MESSAGE_CENTER triggers a refresh, and only when extra.data is
                // present. Any other custom value does nothing.
                val pushMessageUnreadEntity = gson.fromJson(body, PushMessageUnreadEntity::class.java)
                if (pushMessageUnreadEntity?.extra?.data != null) {
                    MessageUnreadRepository.refreshUnreadCount()
                }
            }
        }
    }

    /**
     * Each tag's preference holds the millis it was last used, and 0 means never used. The first
     * unused tag is claimed immediately. Otherwise the tag with the smallest stamp is reused and
     * restamped. Example: stamps 100, 300 and 200 give min key 100, so GH_UMENG_TAG_1 is returned
     * and its notification is replaced.
     */
    private fun pickTagSlot(context: Context): String {
        var result: String? = null
        var cursor = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = cursor.edit()
        // Maps each stored timestamp back to its tag, so the oldest stamp leads to its slot.
        val store = HashMap<Long, String>()
        for (item in tagSlots) {
            val t = cursor.getLong(item, 0)
            if (t == 0L) {
                // apply() writes asynchronously; the in-memory preferences already see the new
                // stamp.
                editor.putLong(item, System.currentTimeMillis()).apply()
                return item
            }
            store[t] = item
        }
        result = store[Collections.min(store.keys)]
        editor.putLong(result, System.currentTimeMillis()).apply()
        if (TextUtils.isEmpty(result)) {
            result = tagSlots[0]
        }
        return result!!
    }
}
