/*
 * Takes a downloaded entity through the install-permission dialog and on to either the XAPK
 * installer or the system package installer. installDownloadEntity hands plain archives to
 * installPackage, which checks the archive and launches the intent from buildInstallIntent.
 * Building an install intent or an uninstall intent also registers the package with
 * PackageChangeHelper as pending or uninstalling, so that helper can match the later package
 * change. The remaining helpers derive the download file path and a time-based file name.
 */
package com.gh.common.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.gh.common.dialog.InstallPermissionDialogFragment
import com.gh.common.xapk.XapkInstaller
import com.fenrovio.assistant.HaloApp
import com.gh.download.DownloadEntity
import com.gh.common.util.FileUtils
import app.tracking.DialogHelper
import app.utils.ActivityStack
import com.fenvifen.utils.Utils
import java.io.File

object PackageInstaller {


    /**
     * 安装游戏
     */
    @JvmStatic
    fun installEntity(context: Context, entity: DownloadEntity?) {
        if (entity != null) {
            installDownloadEntity(context, entity, true)
        }
    }

    @JvmStatic
    fun installDownloadEntity(context: Context, entity: DownloadEntity, autoDelete: Boolean) {
        // Only an exact "xapk" suffix takes the XAPK route; any other suffix is installed as a
        // plain package.
        val isXapk = "xapk" == entity.path.getFileSuffix()

        // With no current activity, or one that is not an AppCompatActivity, nothing is installed
        // and no error is shown.
        val activity = ActivityStack.currentActivity() ?: return
        if (activity is AppCompatActivity) {
            InstallPermissionDialogFragment.showInstallPermission(activity, entity) {
                // The flag and the notification update run only inside the permission dialog's
                // callback, before installation starts.
                entity.meta["triggered_installation"] = "YES"
                DownloadNotificationHelper.addOrUpdateDownloadNotification(entity)
                if (isXapk) {
                    XapkInstaller.install(context, entity, autoDelete)
                } else {
                    installPackage(context, entity.path)
                }
            }
        }
    }

    @JvmStatic
    fun installPackage(context: Context, pkgPath: String) {
        try {
            // When the archive cannot be launched for setup, the dialog offers to uninstall the
            // package whose name is read from this archive. Any exception, including one thrown by
            // startActivity, ends as a toast showing its message.
            if (PackageUtils.isCanLaunchSetup(context, pkgPath)) {
                // The path is stored under "last_install_game" before the installer is opened.
                HaloApp.put("last_install_game", pkgPath)
                context.startActivity(buildInstallIntent(context, pkgPath))
            } else {
                DialogHelper.showSignatureMismatchDialog(context, confirmClickCallback = {
                    uninstallByPath(context, pkgPath)
                })
            }
        } catch (e: Exception) {
            Utils.toast(context, e.message)
        }

    }

    // 打开文件路径的apk安装页面
    @JvmStatic
    fun buildInstallIntent(context: Context, path: String): Intent {
        val dataAndType: Uri
        val file = File(path)
        dataAndType = Uri.fromFile(file)

        val intent = Intent(Intent.ACTION_VIEW)
        // A new-task flag is added for one specific manufacturer, whatever the API level.
        if (Build.MANUFACTURER == "smartisan") {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // From Android N on, file Uris may not leave the app, so a FileProvider content Uri with a
        // read grant is used instead. The authority string must match the provider that the app
        // declares.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val apkUri = FileProvider.getUriForFile(context, "com.gh.gamecenter",
                File(path))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            // Below N, the new-task flag is added only when the archive is this app's own package
            // or the context is an Application, because starting an activity from a non-activity
            // context needs that flag.
            if (PackageUtils.getPackageNameByPath(context, path) == context.packageName || context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            intent.setDataAndType(dataAndType, "application/vnd.android.package-archive")
        }
        // The package is marked pending with PackageChangeHelper every time an intent is built, whether or
        // not it is started.
        val packageName = PackageUtils.getPackageNameByPath(context, path)
        PackageChangeHelper.INSTANCE.markPackagePending(packageName)
        return intent
    }

    /**
     * 根据apk绝对路径卸载
     */
    @JvmStatic
    fun uninstallByPath(context: Context, path: String) {
        uninstallPackage(context, PackageUtils.getPackageNameByPath(context, path))
    }

    /**
     * 根据 packageName 卸载
     */
    @JvmStatic
    fun uninstallPackage(context: Context, packageName: String?) {
        // A null or empty name returns without starting anything and without marking the package.
        if (packageName.isNullOrEmpty()) {
            return
        }
        val uri: Uri
        val intent = Intent()
        intent.action = Intent.ACTION_DELETE
        intent.addCategory(Intent.CATEGORY_DEFAULT)

        // A non-activity context can only start the system uninstall screen in a new task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        uri = Uri.parse("package:$packageName")
        intent.data = uri
        // The package is marked as uninstalling before the screen opens, even if the user then
        // cancels.
        PackageChangeHelper.INSTANCE.markPackageUninstalling(packageName)
        context.startActivity(intent)
    }

    @JvmStatic
    fun getDownloadPath(id: String, format: String?): String {
        // A format of "xapk" gives "<id>.xapk", and anything else, including null, gives
        // "<id>.apk". For example, id "42" with a null format gives "42.apk".
        return FileUtils.getDownloadPath(HaloApp.getInstance().application, "$id.${format.getFormatSuffix()}")
    }

    @JvmStatic
    fun generateFileName(name: String?): String = MD5Utils.getContentMD5("${name}_${System.currentTimeMillis()}")

    private fun String?.getFormatSuffix() = if ("xapk" == this) "xapk" else "apk"
}
