/*
 * Runs the app's runtime-permission flows for calendar, the installed-apps list, launcher
 * shortcuts, storage and all-files access, and opens system settings screens. Each public entry
 * point first checks the current grant state and calls the caller's callback at once when nothing
 * is missing. Otherwise it shows an explanation dialog pinned to the top of the window and then
 * requests through RxPermissions, whose per-permission results are either handled one by one or
 * folded into a single combined result. For storage and installed apps, a denial without a
 * rationale flag is only recorded in shared preferences the first time; a later one opens a bottom
 * "go to settings" guide dialog. The explanation dialog is closed from the request's result
 * callback or from the guide dialog's dismiss listener.
 */
package app.tracking

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.utils.ActivityStack
import app.bridge2.ChannelInfo
import app.bridge2.Navigator
import com.gh.gamecenter.R
import app.ui.widget.CircleBulletSpan
import app.utils.Callback
import com.gh.gamecenter.common.utils.getStringById
import app.utils.SharedPrefsHelper
import com.gh.gamecenter.common.databinding.DialogCalendarPermissionBinding
import com.gh.gamecenter.common.databinding.DialogExternalStoragePermissionIntroBinding
import dialog.prompt.StoragePermissionDialogFragment
import core.AppExecutors
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.therouter.TheRouter

/**
 * 权限帮助类
 * 处理应用中的所有权限请求逻辑
 */
object PermissionHelper {

    /**
     * 打开应用权限设置页面
     */
    @JvmStatic
    fun openPermissionSettings(activity: Activity) {
        // On API 22 or lower the general settings screen is opened directly; newer versions try
        // the app's own details page first.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            openGeneralSettings(activity)
        } else {
            // If starting the details page throws, for example because no activity handles the
            // intent, control falls back to general settings, which swallows its own failures.
            try {
                openAppDetailsSettings(activity)
            } catch (e: Exception) {
                e.printStackTrace()
                openGeneralSettings(activity)
            }
        }
    }

    /**
     * 打开未知来源安装应用设置页面
     */
    fun openUnknownSourcesSettings(activity: Activity) {
        // ACTION_MANAGE_UNKNOWN_APP_SOURCES exists only from API 26, so older versions get the
        // general settings screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            openGeneralSettings(activity)
        } else {
            val uri = Uri.fromParts("package", activity.packageName, null)
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri)
            // The result comes back to the activity's onActivityResult under request code 100;
            // this object does not handle it.
            activity.startActivityForResult(intent, UNKNOWN_SOURCES_REQUEST_CODE)
        }
    }

    /**
     * 请求日历权限，带弹窗引导
     */
    fun requestCalendarPermission(fragment: Fragment, gameId: String, gameName: String, gameType: String, block: () -> Unit) {
        // If the fragment is not attached, the method returns without showing anything and block
        // is never called.
        val context = fragment.context ?: return
        val activity = fragment.activity ?: return

        val permissions = arrayOf(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        )
        // Both READ and WRITE must already be granted to skip the dialog; missing either one shows
        // the prompt.
        val hasPermission = permissions.all { context.checkCallingOrSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
        if (hasPermission) {
            block()
            return
        }

        // Set by both buttons before they dismiss, because dismiss also fires the dismiss
        // listener; only a back-press or outside-tap dismissal leaves it false and is reported as
        // a close event.
        var isDismissByUser = false

        val dialog = Dialog(context, R.style.PermissionDialog)
        val binding = DialogCalendarPermissionBinding.inflate(LayoutInflater.from(context), null, false)
        dialog.setContentView(binding.root)
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The size is applied after show(): screen width minus dpToPxFloat(60F), with height
        // wrapping the content.
        dialog.window?.setLayout(context.resources.displayMetrics.widthPixels - dpToPxFloat(60F), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setOnDismissListener {
            if (!isDismissByUser) {
                SensorsBridge.trackCalendarPermissionsDialogClick("关闭弹窗", gameId, gameName, gameType)
            }
        }
        binding.textView1.setOnClickListener {
            isDismissByUser = true
            SensorsBridge.trackCalendarPermissionsDialogClick("暂不授权", gameId, gameName, gameType)
            dialog.dismiss()
        }
        // Accept path: closes this prompt, keeps a description dialog at the top, then either
        // shows the settings guide or asks the system.
        binding.textView4.setOnClickListener {
            isDismissByUser = true
            SensorsBridge.trackCalendarPermissionsDialogClick("开启权限", gameId, gameName, gameType)
            dialog.dismiss()

            // This dialog stays visible through the next step; each branch below is responsible
            // for dismissing it.
            val descriptionDialog = showCalendarDialog(activity)

            // If any permission reports the rationale flag, the settings guide is shown instead of
            // a system request, and the description dialog closes when the guide is dismissed.
            val isPermanentDenial = permissions.any { fragment.shouldShowRequestPermissionRationale(it) }
            if (isPermanentDenial) {
                showSettingsGuideDialog(activity, getStringById(R.string.permission_calendar), 0.4f) {
                    descriptionDialog.dismiss()
                }
            } else {
                requestCalendarPermissionDirect(gameId, gameName, gameType, descriptionDialog, activity, block)
            }
        }
        // The show event is reported once per call that reaches the dialog, after all listeners
        // are attached.
        SensorsBridge.trackCalendarPermissionsDialogShow(gameId, gameName, gameType)
    }

    /**
     * This is not a platform constant, so needsInstalledAppsPermission looks it up at runtime; on
     * devices that do not define it, getPermissionInfo throws and the check returns false.
     */
    const val INSTALLED_APPS_PERMISSION = "com.android.permission.GET_INSTALLED_APPS"

    /**
     * 检查获取已安装应用列表权限
     */
    @JvmStatic
    @SuppressLint("CheckResult")
    fun checkInstalledAppsPermission(context: Context, resultCallback: (granted: Boolean) -> Unit) {
        // Only an AppCompatActivity can host the intro dialog and the RxPermissions request; any
        // other context is reported as granted without any check.
        if (context is AppCompatActivity) {
            if (needsInstalledAppsPermission(context)) {
                showInstalledAppsIntroDialog(context, resultCallback)
            } else {
                resultCallback(true)
            }
        } else {
            resultCallback(true)
        }
    }

    /**
     * 判断是否需要申请获取已安装应用列表权限（该权限为危险权限且尚未授予）
     */
    @JvmStatic
    fun needsInstalledAppsPermission(context: Context): Boolean {
        // Runtime permissions start at API 23, so earlier versions never need a request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false
        }
        return try {
            val info = context.packageManager.getPermissionInfo(INSTALLED_APPS_PERMISSION, 0)
            // PROTECTION_MASK_BASE strips flag bits, so a dangerous level combined with extra
            // flags still equals PROTECTION_DANGEROUS; a normal-level permission yields false even
            // when ungranted.
            info != null
                    && (info.protectionLevel and PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS
                    && context.checkSelfPermission(INSTALLED_APPS_PERMISSION) != PackageManager.PERMISSION_GRANTED
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 请求创建桌面捷径权限
     */
    @JvmStatic
    @SuppressLint("CheckResult")
    fun requestShortcutPermission(context: FragmentActivity, onGrantedCallback: Callback, onDeniedCallback: Callback) {
        try {
            // Below API 19 the granted callback runs immediately with no request.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                onGrantedCallback.call()
                return
            }

            // requestEach emits one result per name, so each callback can run up to twice: once
            // per granted permission, or once per denial without a rationale.
            val requester = RxPermissions(context).requestEach(
                "com.android.launcher.permission.INSTALL_SHORTCUT",
                "com.android.launcher.permission.UNINSTALL_SHORTCUT"
            )
            // A denial that still shows a rationale calls neither callback.
            requester.subscribe { result ->
                if (result.granted) {
                    onGrantedCallback.call()
                } else if (!result.shouldShowRequestPermissionRationale) {
                    onDeniedCallback.call()
                }
            }
        } catch (ignore: Throwable) {
        }
    }

    /**
     * 请求存储权限
     */
    @JvmStatic
    @SuppressLint("CheckResult")
    fun requestStoragePermission(context: Context, gameId: String = "", gameName: String = "", gameType: String = "", what: String? = "", emptyCallback: Callback) {
        // For these package types storage is not checked at all and the callback runs immediately.
        if (what == "apk" || what == "xapk" || what == "xapk(apks)") {
            emptyCallback.call()
            return
        }

        // With a non-FragmentActivity context nothing happens and the callback is never called.
        if (context is FragmentActivity) {
            val hasWritePermission = context.checkCallingOrSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            val hasReadPermission = context.checkCallingOrSelfPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED

            if (hasWritePermission && hasReadPermission) {
                emptyCallback.call()
                // Clearing the flag means a later denial starts again with the record-only step
                // instead of the settings guide.
                SharedPrefsHelper.putBoolean2("user_has_permanently_denied_storage_permission", false)
            } else {
                showStoragePermissionDialog(context, emptyCallback)
            }
        }
    }

    /**
     * 请求所有文件访问权限或存储权限
     */
    fun requestStorageOrAllFilesAccess(context: Context, emptyCallback: Callback) {
        // Uses the passed context if it is a FragmentActivity, else the current top activity; if
        // neither is, it returns without calling back.
        val fragmentActivity = context as? FragmentActivity ?: ActivityStack.getCurrentActivity() as? FragmentActivity ?: return

        // From API 30 only all-files access is checked, and the legacy read/write permissions are
        // not requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                emptyCallback.call()
            } else {
                showAllFilesAccessDialog(fragmentActivity, emptyCallback)
            }
            return
        }

        // An empty what does not match any package type, so the full storage check runs.
        requestStoragePermission(fragmentActivity, "", "", "", "", emptyCallback)
    }

    /**
     * 显示日历权限弹窗
     */
    private fun showCalendarDialog(activity: FragmentActivity): Dialog {
        val descriptionDialog = Dialog(activity, R.style.PermissionDialog)
        val descriptionBinding = DialogExternalStoragePermissionIntroBinding.inflate(LayoutInflater.from(activity), null, false)
        // Each item gets a CircleBulletSpan over its whole length; items carry their own trailing
        // newline when another item follows.
        val sb = SpannableStringBuilder("当您使用APP时，在以下场景向您请求日历权限，用于帮助您将游戏上线提醒写入日历：\n")
        val descriptions = mutableListOf("游戏预约”开启“日历提醒")
        for (description in descriptions) {
            val ssbDes = SpannableStringBuilder(description)
            ssbDes.setSpan(CircleBulletSpan(dpToPxFloat(1.5F), dpToPxFloat(14F), CircleBulletSpan.DEFAULT_COLOR), 0, description.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            sb.append(ssbDes)
        }
        descriptionBinding.textView1.text = sb
        descriptionBinding.textView2.text = "权限使用说明"
        // requestWindowFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        descriptionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        descriptionDialog.setContentView(descriptionBinding.root)
        descriptionDialog.window?.setGravity(Gravity.TOP)
        descriptionDialog.window?.setDimAmount(0.4f)
        descriptionDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Shown immediately and returned, so the caller can dismiss it when the request or guide
        // finishes.
        descriptionDialog.show()
        return descriptionDialog
    }

    /**
     * 直接请求日历权限，并上报授权结果
     */
    @SuppressLint("CheckResult")
    private fun requestCalendarPermissionDirect(
        gameId: String,
        gameName: String,
        gameType: String,
        descriptionDialog: Dialog,
        activity: FragmentActivity,
        block: () -> Unit
    ) {
        // reduce folds the two results into one: granted only if both are granted, rationale if
        // either has it, name taken from the first. For example, READ granted and WRITE denied
        // with rationale gives granted false and rationale true, so the second branch runs once.
        val requester = RxPermissions(activity).requestEach(
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
        ).reduce { a, b -> Permission(a.name, a.granted && b.granted, a.shouldShowRequestPermissionRationale || b.shouldShowRequestPermissionRationale) }
        requester.subscribe { r ->
            if (r.granted) {
                descriptionDialog.dismiss()
                SensorsBridge.trackCalendarPermissionsDialogResult(true, gameId, gameName, gameType)
                block()
            } else if (r.shouldShowRequestPermissionRationale) {
                descriptionDialog.dismiss()
                SensorsBridge.trackCalendarPermissionsDialogResult(false, gameId, gameName, gameType)
            } else {
                // A denial without rationale reports failure and shows the settings guide; the
                // description dialog closes when the guide closes, whichever button was used.
                SensorsBridge.trackCalendarPermissionsDialogResult(false, gameId, gameName, gameType)
                showSettingsGuideDialog(activity, getStringById(R.string.permission_calendar)) {
                    descriptionDialog.dismiss()
                }
            }
        }
    }

    /**
     * 显示获取已安装应用列表权限说明弹窗并请求权限
     */
    private fun showInstalledAppsIntroDialog(activity: FragmentActivity, resultCallback: (granted: Boolean) -> Unit) {
        // SCENE_TITLE is the hint line under the message; it is tinted and made clickable below.
        val dialogConfig = DialogHelper.DialogConfig(hint = SCENE_TITLE)
        DialogHelper.buildAlertDialog(
            activity,
            "权限申请",
            "星途盒子将向您申请开启设备的应用列表权限，以保证能正常使用相关功能。拒绝授权将无法正常使用部分功能。",
            "去授权",
            "放弃",
            {
                // resultCallback is referenced only in this confirm action, so closing the intro
                // any other way does not call it.
                requestInstalledAppsPermission(activity, false, resultCallback)
            },
            null, null, null, dialogConfig,
            { wrapper ->
                wrapper.hintText.setTextColor(ContextCompat.getColor(activity, R.color.text_theme))
                wrapper.hintText.setOnClickListener {
                    // TheRouter.get can return null, in which case the tap does nothing.
                    TheRouter.get(Navigator::class.java)
                        ?.navigateToWebView(activity, "https://static.example/page/privacy_policies/permissions.html", "(权限弹窗)")
                }
                wrapper.contentText.setTextColor(ContextCompat.getColor(activity, R.color.text_muted))
            }
        )
    }

    /**
     * 请求获取已安装应用列表权限
     */
    @SuppressLint("CheckResult")
    fun requestInstalledAppsPermission(activity: FragmentActivity, ignorePermanentlyDenied: Boolean = false, resultCallback: (granted: Boolean) -> Unit) {
        try {
            // A single permission, so the subscriber runs once.
            val requester = RxPermissions(activity).requestEach(INSTALLED_APPS_PERMISSION)
            requester.subscribe { r ->
                if (r.granted) {
                    resultCallback(true)
                } else if (r.shouldShowRequestPermissionRationale) {
                    resultCallback(false)
                } else if (ignorePermanentlyDenied) {
                    resultCallback(false)
                } else if (SharedPrefsHelper.getBoolean2("user_has_permanently_denied_get_install_list_permission")) {
                    // A second denial without rationale shows the guide; false is reported only
                    // after the guide is dismissed.
                    showSettingsGuideDialog(activity, "获取已安装应用列表权限") {
                        resultCallback(false)
                    }
                } else {
                    // The first denial without rationale is only recorded, so the next one shows
                    // the guide.
                    SharedPrefsHelper.putBoolean2("user_has_permanently_denied_get_install_list_permission", true)
                    resultCallback(false)
                }
            }
        } catch (e: Exception) {
            // Only failures while setting up the request reach this catch, and they are reported
            // as not granted.
            resultCallback(false)
        }
    }

    /**
     * 显示已安装应用列表权限说明弹窗
     */
    fun showInstalledAppListDialog(activity: FragmentActivity, showAnim: Boolean, ignorePermanentlyDenied: Boolean = false, resultCallback: (granted: Boolean) -> Unit): Dialog? {
        val fragmentActivity = activity as? Activity ?: ActivityStack.getCurrentActivity() ?: return null

        val descriptionDialog = Dialog(fragmentActivity, R.style.PermissionIntroDialog)
        val descriptionBinding = DialogExternalStoragePermissionIntroBinding.inflate(LayoutInflater.from(fragmentActivity), null, false)
        // The cast requires the container's parent to be a FrameLayout, otherwise it throws
        // ClassCastException; the height becomes dpToPxFloat(100F).
        val lp1 = descriptionBinding.container.layoutParams as FrameLayout.LayoutParams
        lp1.height = dpToPxFloat(100F)
        descriptionBinding.container.layoutParams = lp1

        val sb = SpannableStringBuilder("当您使用APP时，以下场景向您申请已安装列表权限：\n")
        val descriptions = mutableListOf("游戏更新提醒")
        for (description in descriptions) {
            val ssbDes = SpannableStringBuilder(description)
            ssbDes.setSpan(CircleBulletSpan(dpToPxFloat(1.5F), dpToPxFloat(14F), CircleBulletSpan.DEFAULT_COLOR), 0, description.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            sb.append(ssbDes)
        }
        descriptionBinding.textView1.text = sb
        descriptionBinding.textView2.text = "权限使用说明"
        descriptionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        descriptionDialog.setContentView(descriptionBinding.root)
        // A dim amount of 0 leaves the screen behind undarkened while the system prompt is shown.
        descriptionDialog.window?.setDimAmount(0f)
        descriptionDialog.window?.setGravity(Gravity.TOP)
        descriptionDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        descriptionDialog.show()

        // The request starts only when showAnim is true; otherwise the dialog is shown and
        // returned, and this method never calls resultCallback.
        if (showAnim) {
            requestInstalledAppsPermission(activity, ignorePermanentlyDenied) { granted ->
                resultCallback(granted)
                // The caller receives the result before the description dialog closes.
                descriptionDialog.dismiss()
            }
        }

        return descriptionDialog
    }

    /**
     * 显示所有文件访问权限申请弹窗
     */
    @RequiresApi(30)
    private fun showAllFilesAccessDialog(activity: FragmentActivity, emptyCallback: Callback) {
        val descriptionDialog = Dialog(activity, R.style.PermissionIntroDialog)
        val descriptionBinding = DialogExternalStoragePermissionIntroBinding.inflate(LayoutInflater.from(activity), null, false)
        val sb = SpannableStringBuilder("当您使用APP时，在以下的场景向您申请所有文件访问权限:\n")
        // Two bullet items; the first ends with a newline so the second starts on its own line.
        val descriptions = mutableListOf("安装包清理功能\n", "下载/安装xapk/apks游戏")
        for (description in descriptions) {
            val ssbDes = SpannableStringBuilder(description)
            ssbDes.setSpan(CircleBulletSpan(dpToPxFloat(1.5F), dpToPxFloat(14F), CircleBulletSpan.DEFAULT_COLOR), 0, description.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            sb.append(ssbDes)
        }
        descriptionBinding.textView1.text = sb
        descriptionBinding.textView2.text = "权限使用说明"
        descriptionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        descriptionDialog.setContentView(descriptionBinding.root)
        descriptionDialog.window?.setDimAmount(0f)
        descriptionDialog.window?.setGravity(Gravity.TOP)
        descriptionDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        descriptionDialog.show()

        // The description dialog is dismissed on either outcome, but emptyCallback runs only when
        // access was granted.
        StoragePermissionDialogFragment.show(activity) { isGranted ->
            if (isGranted) {
                emptyCallback.call()
            }
            descriptionDialog.dismiss()
        }
    }

    /**
     * 直接请求存储权限
     */
    @SuppressLint("CheckResult")
    private fun requestStoragePermissionDirect(activity: FragmentActivity, resultCallback: (granted: Boolean) -> Unit) {
        try {
            val requester = RxPermissions(activity).requestEach(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).reduce { a, b -> Permission(a.name, a.granted && b.granted, a.shouldShowRequestPermissionRationale || b.shouldShowRequestPermissionRationale) }
            requester.subscribe { r ->
                if (r.granted) {
                    // On grant, ChannelInfo is reloaded if registered, and the result is posted
                    // 100 ms later on the main executor; the preference flag is cleared right
                    // away, before that callback runs.
                    TheRouter.get(ChannelInfo::class.java)?.reload()
                    AppExecutors.mainExecutor().postDelayed({
                        resultCallback(true)
                    }, 100L)
                    SharedPrefsHelper.putBoolean2("user_has_permanently_denied_storage_permission", false)
                } else if (r.shouldShowRequestPermissionRationale) {
                    resultCallback(false)
                } else if (SharedPrefsHelper.getBoolean2("user_has_permanently_denied_storage_permission")) {
                    showSettingsGuideDialog(activity, "存储权限") {
                        resultCallback(false)
                    }
                } else {
                    SharedPrefsHelper.putBoolean2("user_has_permanently_denied_storage_permission", true)
                    resultCallback(false)
                }
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * 显示存储权限说明弹窗并请求存储权限
     */
    private fun showStoragePermissionDialog(activity: FragmentActivity, emptyCallback: Callback) {
        val fragmentActivity = activity as? Activity ?: ActivityStack.getCurrentActivity() ?: return

        val descriptionDialog = Dialog(fragmentActivity, R.style.PermissionIntroDialog)
        val descriptionBinding = DialogExternalStoragePermissionIntroBinding.inflate(LayoutInflater.from(fragmentActivity), null, false)
        val sb = SpannableStringBuilder("当您使用APP时，在以下的场景向您请求授权存储权限:\n")
        // The last item has no trailing newline, since nothing follows it.
        val descriptions = mutableListOf("游戏上传及导入\n", "使用安装包清理功能\n", "图片保存（游戏详情、游戏单、资讯论坛、个人主页、信息中心、设置微信提醒）\n", "图片/视频上传（个人主页信息修改、内容发布/编辑、游戏投稿、意见反馈、实名认证人工审核）")
        // Below API 30 the xapk/apks item is put first; from API 30 that use is listed by the
        // all-files dialog instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            descriptions.add(0, "下载/安装xapk/apks游戏\n")
        }
        for (description in descriptions) {
            val ssbDes = SpannableStringBuilder(description)
            ssbDes.setSpan(CircleBulletSpan(dpToPxFloat(1.5F), dpToPxFloat(14F), CircleBulletSpan.DEFAULT_COLOR), 0, description.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            sb.append(ssbDes)
        }
        descriptionBinding.textView1.text = sb
        descriptionBinding.textView2.text = "权限使用说明"
        descriptionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        descriptionDialog.setContentView(descriptionBinding.root)
        descriptionDialog.window?.setDimAmount(0f)
        descriptionDialog.window?.setGravity(Gravity.TOP)
        descriptionDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The request is subscribed before the dialog is shown; its result callback closes the
        // dialog whether or not access was granted.
        requestStoragePermissionDirect(activity) { granted ->
            if (granted) {
                emptyCallback.call()
            }
            descriptionDialog.dismiss()
        }
        descriptionDialog.show()
    }

    /**
     * 显示权限设置引导弹窗
     */
    private fun showSettingsGuideDialog(activity: Activity, data: String, dimAmount: Float = 0.2f, callback: () -> Unit) {
        // Shared settings guide: anchored at the bottom with the given dim, and its confirm action
        // opens this app's details page.
        DialogHelper.buildAlertDialog(
            activity,
            "权限申请",
            "在设置-应用-星途盒子-权限中开启$data，以保证能正常使用相关功能",
            "去设置",
            "放弃",
            {
                // Started from the activity itself, without the NEW_TASK flag that
                // openAppDetailsSettings adds.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.parse("package:${activity.packageName}")
                activity.startActivity(intent)
            },
            null, null, null, null,
            { wrapper ->
                wrapper.dialog.window?.setGravity(Gravity.BOTTOM)
                wrapper.dialog.window?.setDimAmount(dimAmount)
                // The vertical offset is dpToPxFloat(30F), measured from the bottom edge because
                // of the BOTTOM gravity.
                wrapper.dialog.window?.attributes?.y = dpToPxFloat(30F)
                // callback runs on every dismissal, so each caller's cleanup happens whichever way
                // the guide closes.
                wrapper.dialog.setOnDismissListener {
                    callback.invoke()
                }
            }
        )
    }

    /**
     * 获取未知来源安装应用设置Intent
     */
    fun getUnknownSourcesIntent(context: Context): Intent {
        // Uses the same API 26 split as openUnknownSourcesSettings, but only builds the intent
        // without starting it.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_SETTINGS)
        } else {
            val uri = Uri.fromParts("package", context.packageName, null)
            Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri)
        }
    }

    /**
     * 打开应用详情设置页面
     */
    private fun openAppDetailsSettings(activity: Activity) {
        val intent = Intent()
        // NEW_TASK is added before startActivity; any exception propagates to
        // openPermissionSettings, which falls back.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }

    /**
     * 打开通用设置页面
     */
    private fun openGeneralSettings(activity: Activity) {
        // Any failure to start the settings screen is printed and ignored, so callers get no
        // signal.
        try {
            val intent = Intent(Settings.ACTION_SETTINGS)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The request code used by openUnknownSourcesSettings; the host activity matches it in
     * onActivityResult.
     */
    const val UNKNOWN_SOURCES_REQUEST_CODE = 100
    const val RESULT_DELAY_MS = 1000
    /**
     * The trailing space is part of the hint text shown in the installed-apps intro dialog.
     */
    const val SCENE_TITLE = "查看权限应用场景 "
}
