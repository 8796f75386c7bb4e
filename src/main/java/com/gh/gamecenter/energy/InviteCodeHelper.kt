/*
 * A singleton that shows two full-screen popups, one prompting the user to bind a phone and one
 * for entering an invite code, and that checks the code with the server. The invite popup reads
 * and normalises the code and passes it to checkInviteCode. That method posts it and, once the
 * server accepts it, hands over to EnergyTaskHelper.postInviteCodeTask together with the success
 * and failure callbacks. The object also acts as the keyboard listener and pads the current invite
 * view by the keyboard height. keyboardProvider and inviteCodeView hold only the most recent
 * popup, so a second call replaces both.
 */
package com.gh.gamecenter.energy

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.gh.common.util.EnergyTaskHelper
import app.utils.KeyboardAware
import app.utils.KeyboardHeightProvider
import toast.ToastUtils
import com.gh.gamecenter.R
import account.UserSession as UserManager
import com.gh.gamecenter.common.retrofit.BiResponse
import com.gh.gamecenter.retrofit.RetrofitManager
import com.gh.gamecenter.setting.view.security.BindPhoneActivity
import com.fenrovio.assistant.HaloApp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

object InviteCodeHelper: KeyboardAware {

    private var keyboardProvider: KeyboardHeightProvider? = null
    private var inviteCodeView: View? = null


    fun showBindPhonePopUp(activity: Activity) {
        val popUpView = View.inflate(activity, R.layout.pop_up_bind_phone_number_dialog, null)
        // Both sizes are MATCH_PARENT, so the popup covers the window. A tap on the backdrop (the
        // root view's click listener) dismisses it.
        val popupWindow = PopupWindow(popUpView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        popUpView.findViewById<ImageView>(R.id.back_image).setOnClickListener {
            if (popupWindow != null && popupWindow.isShowing) popupWindow.dismiss()
        }
        popUpView.findViewById<TextView>(R.id.bind_phone_image).setOnClickListener {
            // The popup stays open while BindPhoneActivity starts.
            activity.startActivity(BindPhoneActivity.buildChangePhoneIntent(activity,false))
        }

        popUpView.isFocusable = true
        popUpView.isFocusableInTouchMode = true
        popUpView.setOnClickListener {
            if (popupWindow != null && popupWindow.isShowing) popupWindow.dismiss()
        }
        // With clipping off, the popup may extend past the screen bounds instead of being fitted
        // inside them.
        popupWindow.isClippingEnabled = false

        val rootView = activity.window
        popupWindow.showAtLocation(rootView.decorView, Gravity.BOTTOM, 0, 0) //位置
    }

    fun showInviteCodePopUp(activity: Activity, from: String, callback: () -> Unit) {
        // The provider is registered before inviteCodeView is inflated. Height callbacks that
        // arrive before then are dropped by the safe call in onKeyboardHeightChanged.
        keyboardProvider = KeyboardHeightProvider(activity)
        keyboardProvider?.show()
        keyboardProvider?.setListener(this)
        inviteCodeView = View.inflate(activity, R.layout.pop_up_edit_text_dialog, null)
        val popupWindow = PopupWindow(inviteCodeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        inviteCodeView?.run {
            findViewById<ImageView>(R.id.back_image).setOnClickListener {
                if (popupWindow != null && popupWindow.isShowing) popupWindow.dismiss()
            }

            val inviteCodeEt = findViewById<EditText>(R.id.invite_edit)
            findViewById<TextView>(R.id.ok_image).setOnClickListener {
                // Trims control characters and spaces from both ends, then removes inner spaces.
                // For example, " ab 12 " becomes "ab12".
                val code = inviteCodeEt.text.toString().trim { it <= ' ' }.replace(" ", "")
                val doFinishedCallback = {
                    if (popupWindow != null && popupWindow.isShowing) popupWindow.dismiss()
                    callback()
                }
                // Only the success path dismisses the popup and runs the caller's callback. The
                // empty failure lambda leaves the popup open so the user can retry.
                checkInviteCode(code, from,  doFinishedCallback, {})
            }

            isFocusable = true
            isFocusableInTouchMode = true
            setOnClickListener {
                if (popupWindow != null && popupWindow.isShowing) {
                    popupWindow.dismiss()
                }
            }
        }

        // The popup must be focusable for the EditText to receive keyboard input.
        popupWindow.isFocusable = true
        popupWindow.isClippingEnabled = false
        popupWindow.setOnDismissListener {
            // The provider is released on every kind of dismissal, whether from the back image, a
            // backdrop tap or a successful code.
            keyboardProvider?.release()
        }

        val rootView = activity.window
        popupWindow.showAtLocation(rootView.decorView, Gravity.BOTTOM, 0, 0) //位置
    }

    fun checkInviteCode(code: String, from: String, successCallback: () -> Unit, failCallback: () -> Unit) {
        val jsonObject = JSONObject()
        jsonObject.put("code", code)
        // The body always carries type "new" next to the code and the caller's source tag.
        jsonObject.put("type", "new")
        jsonObject.put("from", from)
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), jsonObject.toString())
        RetrofitManager.getInstance(HaloApp.getInstance().application).api
                .checkInviteCode(UserManager.getInstance().token, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: BiResponse<ResponseBody>() {
                    override fun onSuccess(data: ResponseBody) {
                        // A passing server check is not the end of the flow; postInviteCodeTask
                        // decides whether successCallback or failCallback fires.
                        EnergyTaskHelper.postInviteCodeTask(code, from, successCallback, failCallback)
                    }

                    override fun onFailure(exception: Exception) {
                        // The base handling runs first, then the error toast and the caller's
                        // failure callback.
                        super.onFailure(exception)
                        ToastUtils.toast("邀请码错误")
                        failCallback()
                    }
                })
    }

    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        // Pushes the popup content above the keyboard. A height of 600 gives 600px of bottom
        // padding, and 0 or a negative height gives none.
        inviteCodeView?.setPadding(0, 0, 0, if (height > 0) height else 0)
    }
}
