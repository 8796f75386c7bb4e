/*
 * Bottom-anchored dialog that lets the user change their avatar by uploading a phone image or by
 * opening the default avatar chooser. An upload goes through a storage permission check, then a
 * daily limit check, then the local image picker. The picked URL goes to the user view model, and
 * when its user info result arrives the new icon is handed to the parent fragment found by the tag
 * given to show.
 */
package com.fenrovio.assistant.fragment.user.avatar

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment
import com.gh.gamecenter.databinding.DialogChangeAvatarBinding
import com.gh.gamecenter.feature.selector.LocalMediaActivity
import com.gh.gamecenter.login.user.UserViewModel
import com.fenrovio.assistant.HaloApp
import com.gh.gamecenter.qa.editor.LocalMediaActivity.MediaType
import helper.AnalyticsTracker
import utils.PreferenceHelper
import toast.ToastUtils
import app.analytics.DialogHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class ChangeAvatarDialog : BaseDialogFragment() {
    private var viewModel: UserViewModel? = null
    /**
     * Set only after an upload request is sent, so the observer ignores user info results this
     * dialog did not cause.
     */
    private var avatarUpdated = false
    /**
     * Assigned in onCreateView; onNightModeChanged reads it, so that must not run before the view
     * exists.
     */
    private lateinit var mBinding: DialogChangeAvatarBinding

    override fun onNightModeChanged() {
        BaseActivity.updateNightModeView(mBinding.root, emptyList())
    }

    private fun pickLocalImage() {
        if (!this.isAdded) return

        // Avatar uploads are limited to two per day
        val updateIconCount = PreferenceHelper.getString("updateIconCount")
        // With no stored record the check is skipped. Otherwise the record is JSON with a yyyyMMdd
        // "time" and a "count". If time equals today's string and count is 2 or more, the picker
        // stays closed; a count of 1, or an older day, lets it through.
        if (!TextUtils.isEmpty(updateIconCount)) {
            val currentTimeMillis = System.currentTimeMillis()
            val dateString = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date(currentTimeMillis))
            try {
                val jsonObject = JSONObject(updateIconCount)
                if (jsonObject.getString("time") == dateString && jsonObject.getInt("count") >= 2) {
                    ToastUtils.showToast("每天最多只能上传2次头像")
                    return
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        val localMediaActivity = LocalMediaActivity.getIntent(requireContext(), MediaType.IMAGE, 1, "头像选择", 1)
        startActivityForResult(localMediaActivity, REQUEST_CODE_PICK_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            // The picked URL is sent as the icon field, and the dialog stays open until the view
            // model reports back.
            if (requestCode == REQUEST_CODE_PICK_IMAGE && data.extras != null) {
                val bundle = data.extras
                val url = bundle!!.getString("url")
                viewModel?.updateUserInfo(url, "icon")
                avatarUpdated = true
            } else if (requestCode == 101) {
                // Result of the default avatar picker, forwarded to the parent fragment
                val parentTag = requireArguments().getString("parent_tag")
                // If no fragment has the parent tag, the result is dropped, yet the dialog still
                // closes.
                val fragment = requireActivity().supportFragmentManager.findFragmentByTag(parentTag)
                fragment?.onActivityResult(101, Activity.RESULT_OK, data)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.Theme_BottomSheetDialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogChangeAvatarBinding.inflate(layoutInflater, null, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val width = HaloApp.getInstance().application.resources.displayMetrics.widthPixels
        // Width spans the whole screen; height keeps the window's current value, or wrap content
        // if none is set.
        val height = dialog?.window?.attributes?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProviders
                .of(this, UserViewModel.Factory(HaloApp.getInstance().application)).get(UserViewModel::class.java)
        // On a usable result, the new icon goes to the parent under code 100 in the "data" extra,
        // then the dialog closes.
        viewModel?.userInfoResult?.observe(this) { response ->
            if (response != null && response.data != null && avatarUpdated) {
                val parentTag = requireArguments().getString("parent_tag")
                val intent = Intent()
                intent.putExtra("data", response.data.icon)
                val fragment = requireActivity().supportFragmentManager.findFragmentByTag(parentTag)
                fragment?.onActivityResult(REQUEST_CODE_AVATAR_UPDATED, Activity.RESULT_OK, intent)
                dismissAllowingStateLoss()
            }
        }
        mBinding.uploadBtn.setOnClickListener { onUploadFromPhoneClick(it) }
        mBinding.defaultAvatarBtn.setOnClickListener { onDefaultAvatarClick(it) }
        mBinding.closeBtn.setOnClickListener { onCloseClick(it) }
    }

    private fun onUploadFromPhoneClick(view: View) {
        AnalyticsTracker.trackChangeAvatarClick("手机上传")
        DialogHelper.checkStoragePermission(requireContext()) { pickLocalImage() }
    }

    private fun onDefaultAvatarClick(view: View) {
        AnalyticsTracker.trackChangeAvatarClick("默认头像")
        // Passes this dialog's own tag on and stays open; code 101 in onActivityResult handles
        // what comes back.
        ChooseDefaultAvatarDialog.show(requireActivity() as AppCompatActivity, tag ?: "")
    }

    private fun onCloseClick(view: View) {
        AnalyticsTracker.trackChangeAvatarClick("关闭")
        dismissAllowingStateLoss()
    }

    companion object {
        const val REQUEST_CODE_AVATAR_UPDATED = 100
        const val REQUEST_CODE_PICK_IMAGE = 13
        /**
         * The parent tag must match a fragment in the activity's fragment manager for either
         * result to reach it; this dialog is itself tagged with its class name.
         */
        fun show(activity: AppCompatActivity, parentTag: String) {
            val dialog = ChangeAvatarDialog()
            dialog.arguments = bundleOf("parent_tag" to parentTag)
            dialog.show(activity.supportFragmentManager, ChangeAvatarDialog::class.java.name)
        }
    }
}
