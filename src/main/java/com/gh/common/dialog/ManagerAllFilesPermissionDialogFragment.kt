/*
 * Shows a confirm/cancel dialog that asks for all-files access, sends a confirm tap to the system
 * settings screen for this app, and runs the caller's callback only when the user comes back with
 * the permission granted. Callers go through show, which stores the callback on the new fragment
 * before it is displayed.
 */
package com.gh.common.dialog

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.gh.gamecenter.common.databinding.DialogAlertDefaultBinding
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment

/**
 * Both the settings action and Environment.isExternalStorageManager exist only from API 30, so
 * callers must check the version before calling show.
 */
@RequiresApi(Build.VERSION_CODES.R)
class ManagerAllFilesPermissionDialogFragment : BaseDialogFragment() {
    private val binding by lazy { DialogAlertDefaultBinding.inflate(layoutInflater, null, false) }

    private var callback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            titleTv.text = "请求权限"
            titleTv.gravity = Gravity.CENTER
            contentTv.text = "需要所有文件访问权限，请打开权限设置页面"
            confirmTv.setOnClickListener {
                val intent = Intent().apply {
                    action = Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                    data = Uri.fromParts("package", requireContext().packageName, null)
                }
                // Started from the fragment rather than the activity, so the result comes back to
                // this fragment's onActivityResult.
                startActivityForResult(intent, REQUEST_CODE)
            }
            cancelTv.setOnClickListener { dismissAllowingStateLoss() }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The callback depends on the live permission check, not on resultCode. Returning without
        // the permission leaves the dialog open, so the user can open settings again or cancel.
        if (requestCode == REQUEST_CODE && Environment.isExternalStorageManager()) {
            callback?.invoke()
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val REQUEST_CODE = 1000

        @JvmStatic
        fun show(activity: AppCompatActivity, callback: () -> Unit) {
            val fragment = ManagerAllFilesPermissionDialogFragment()
            fragment.callback = callback
            fragment.show(activity.supportFragmentManager, ManagerAllFilesPermissionDialogFragment::class.java.name)
        }
    }
}
