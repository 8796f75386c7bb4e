/*
 * Runs the storage and calendar runtime-permission flows through RxPermissions and opens the
 * settings pages related to them. Only a FragmentActivity context is prompted; any other context
 * gets neither a dialog nor a callback. Callbacks run only when every requested permission is
 * granted. Storage shows an explanation dialog before the system request. Calendar shows a retry
 * dialog or a go-to-settings dialog after a refusal, depending on the rationale flag.
 */
package com.gh.common.util

import android.Manifest
import app.analytics.GameRouter
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

object PermissionHelper {

    @JvmStatic
    fun checkStoragePermission(context: Context, emptyCallback: EmptyCallback) {
        if (context is FragmentActivity) {
            // Both write and read storage must already be granted to skip the dialog. In that case
            // the callback runs and the stored denied-permanently flag is reset to false.
            if (context.checkCallingOrSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED && context.checkCallingOrSelfPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                emptyCallback.onCallback()
                SPUtils.setBoolean("user_has_permanently_denied_storage_permission", false)
            } else {
                // The system request starts only when the user confirms the explanation dialog.
                showStoragePermissionDialog(context, emptyCallback)
            }
        }
    }

    private fun showStoragePermissionDialog(activity: FragmentActivity, callback: EmptyCallback) {
        // The confirm action starts the real request, cancel does nothing, and the third action
        // opens the permission scenarios web page through the router with a source label.
        DialogHelper.showRoundedCornerDialog(activity,
            "权限申请",
            "星云盒子将向您申请开启设备的存储权限，以保证能正常使用相关功能。拒绝授权将无法正常使用部分功能。",
            "查看权限应用场景",
            "去授权",
            "放弃",
            {
            requestStoragePermission(activity, callback)
        }, null, {
            GameRouter.openWebPage(activity, "https://resource.example/page/permissions/android.html", "(权限弹窗)")
        })
    }

    /**
     * 跳转到权限设置
     */
    fun openAppSettings(activity: Activity) {
        // 小于等于5.1的，直接跳转系统设置
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // At or below Android 5.1 (API 22), the general settings screen is opened directly.
            openSystemSettings(activity)
        } else {
            try {
                // If the app details page cannot be started, the general settings screen is opened
                // instead.
                openPackageDetailSettings(activity)
            } catch (ex: Exception) {
                ex.printStackTrace()
                openSystemSettings(activity)
            }
        }
    }

    @TargetApi(9)
    private fun openPackageDetailSettings(activity: Activity) {
        val localIntent = Intent()
        // The new-task flag is set even though an activity starts this intent.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A "package" scheme Uri built from this app's own package name points the details page at
        // this app.
        localIntent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(localIntent)
    }

    private fun openSystemSettings(activity: Activity) {
        try {
            // Failures are only printed, so when neither page can be opened the user sees nothing.
            activity.startActivity(Intent(Settings.ACTION_SETTINGS))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("InlinedApi")
    private fun requestStoragePermission(activity: FragmentActivity, emptyCallback: EmptyCallback) {
        try {
            // requestEach emits one result for each name, and reduce folds them by ANDing granted
            // and ORing the rationale flag. For example, write granted with read denied gives
            // granted false, and no callback runs and nothing is shown.
            val rxPermissions = RxPermissions(activity)
            // The answers for both names are merged into one, so the callback runs at most once.
            rxPermissions.requestEach(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            ).reduce { a, b -> Permission(a.name, a.granted && b.granted, a.shouldShowRequestPermissionRationale || b.shouldShowRequestPermissionRationale) }
                .subscribe { permission: Permission ->
                    if (permission.granted) {
                        emptyCallback.onCallback()
                    }
                }
        } catch (throwable: Throwable) {
            // Errors thrown while building or subscribing to the request are printed and
            // swallowed.
            throwable.printStackTrace()
        }
    }

    @SuppressLint("InlinedApi")
    @JvmStatic
    fun requestCalendarPermission(activity: Context, emptyCallback: EmptyCallback) {
        // Any context that is not a FragmentActivity makes this method do nothing.
        if (activity is FragmentActivity) {
            val rxPermissions = RxPermissions(activity)
            try {
                rxPermissions.requestEach(
                    Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR
                ).reduce { a, b -> Permission(a.name, a.granted && b.granted, a.shouldShowRequestPermissionRationale || b.shouldShowRequestPermissionRationale) }.subscribe { permission: Permission ->
                    if (permission.granted) {
                        // 用户同意权限申请
                        emptyCallback.onCallback()
                    } else {
                        // A true rationale means the user refused without choosing never to ask
                        // again. Retry calls this method again, which starts a fresh request and
                        // can repeat the dialogs.
                        if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，但没有选中『不再询问』
                            DialogHelper.showDialog(activity,
                                "权限申请",
                                "星云盒子需要日历权限，以保证能正常使用相关功能",
                                "重试",
                                "放弃",
                                {
                                    requestCalendarPermission(activity,
                                        emptyCallback)
                                },
                                null)
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            DialogHelper.showDialog(activity,
                                "权限申请",
                                "在设置-应用-星云盒子-权限中开启日历权限，以保证能正常使用相关功能",
                                "去设置",
                                "放弃",
                                {
                                    // Opens this app's details page so the user can grant the
                                    // calendar permission there.
                                    val intent =
                                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    val uri = Uri.parse("package:" + activity.getPackageName())
                                    intent.data = uri
                                    activity.startActivity(intent)
                                },
                                null)
                        }
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * 前往未知来源设置页
     */
    fun openUnknownSourcesSettings(activity: Activity) {
        // Below Android O (API 26) there is no per-app unknown-sources page, so the general
        // settings screen opens. From O on, that page is started for a result with request code
        // 100, which the calling activity receives in onActivityResult.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            openSystemSettings(activity)
        } else {
            val uri = Uri.fromParts("package", activity.packageName, null)
            activity.startActivityForResult(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri), 100)
        }
    }
}
