package com.gh.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.webkit.JavascriptInterface
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import account.LoginType
import app.analytics.PackageLauncher
import app.analytics.WechatConfigHelper
import com.gh.download.DataWatcher
import app.download4.DownloadManager
import app.download4.InstallEventHandler
import app.login.ThirdPartyLogin
import core.ThreadUtils
import app.tracking.getStringRes
import toast.ToastUtils
import app.utils.ToastUtils2
import callback.ResultCallback
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.lg.common.extensions.toJson
import com.gh.gamecenter.common.view.dsbridge.CompletionHandler
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.vspace.VHelper
import com.fenrovio.assistant.HaloApp
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import vip.VipManager

open class DefaultJsApi(val context: Context) {

    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    private var packageChangeListener: InstallEventHandler.InstallListener? = null
    private var downloadListener: DataWatcher? = null
    private var fragment: Fragment? = null

    constructor(context: Context, fragment: Fragment) : this(context) {
        this.fragment = fragment
        // Keep the download listener bound to the fragment's visible lifetime
        fragment.parentFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                    super.onFragmentPaused(fm, f)
                    if (f == fragment && downloadListener != null) {
                        DownloadManager.getManager().unregisterCallback(downloadListener)
                    }
                }

                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentResumed(fm, f)
                    if (f == fragment && downloadListener != null) {
                        DownloadManager.getManager().registerCallback(downloadListener)
                    }
                }

                override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentViewDestroyed(fm, f)
                    if (f == fragment) {
                        fragment.parentFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                        if (downloadListener != null) {
                            DownloadManager.getManager().unregisterCallback(downloadListener)
                        }
                        EventBus.getDefault().unregister(this@DefaultJsApi)
                        mainHandler.removeCallbacksAndMessages(null)
                    }
                }
            },
            false
        )
    }

    @JavascriptInterface
    fun saveBase64ImageToGallery(msg: Any) {
        val base64StringData = msg.toString()
        mainHandler.post {
            WriteSdCardPermission.request(context) {
                ThreadUtils.runOnIoExecutor {
                    val imageData = base64StringData.replace("data:image/png;base64", "")
                    try {
                        val file = File(
                            HaloApp.getInstance().cacheDir.absolutePath + File.separator
                                    + System.currentTimeMillis() + ".png"
                        )
                        val bytes = Base64.decode(imageData, Base64.DEFAULT)
                        val stream = BufferedOutputStream(FileOutputStream(file))
                        stream.write(bytes)
                        stream.flush()
                        stream.close()
                        ImageUtils.INSTANCE.saveImageToGallery(file, "", true)
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun saveWechatQRCode(msg: Any) {
        val base64StringData = msg.toString()
        mainHandler.post {
            WriteSdCardPermission.request(context) {
                ThreadUtils.runOnIoExecutor {
                    val imageData = base64StringData.replace("data:image/png;base64", "")
                    try {
                        val file = File(
                            HaloApp.getInstance().cacheDir.absolutePath + File.separator
                                    + System.currentTimeMillis() + ".png"
                        )
                        val bytes = Base64.decode(imageData, Base64.DEFAULT)
                        val stream = BufferedOutputStream(FileOutputStream(file))
                        stream.write(bytes)
                        stream.flush()
                        stream.close()
                        ImageUtils.INSTANCE.saveImageToGallery(file, "", true) {
                            // Only jump to WeChat while the page is still in the foreground
                            if (fragment?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) {
                                mainHandler.removeCallbacksAndMessages(null)
                                mainHandler.postDelayed({
                                    if (!checkWeChatInstalled()) {
                                        ToastUtils2.show(getStringRes(R.string.wechat_app_not_install_tips))
                                        return@postDelayed
                                    }
                                    PackageLauncher.launch(context, packageName = "com.tencent.mm")
                                }, 1000L)
                            }
                        }
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun showToast(msg: Any) {
        ThreadUtils.runOnMainThread {
            ToastUtils.showToast(msg.toString())
        }
    }

    @JavascriptInterface
    fun loginWeChat(msg: Any, handler: CompletionHandler<Any>) {
        ThreadUtils.runOnMainThread {
            ThirdPartyLogin.loginWithWechat(object : ThirdPartyLogin.OnLoginListener {
                override fun onLoginFailure(loginType: LoginType, error: String) {
                    handler.complete(false)
                    ThirdPartyLogin.release()
                }

                @SuppressLint("CheckResult")
                override fun onLoginSuccess(loginType: LoginType, jsonContent: JSONObject) {
                    val map = HashMap<String, String>()
                    map["openid"] = jsonContent.getString("openid")
                    map["unionid"] = jsonContent.getString("unionid")
                    map["access_token"] = jsonContent.getString("access_token")
                    map["refresh_token"] = jsonContent.getString("refresh_token")
                    WechatConfigHelper.bindWechat(map, object : ResultCallback<Boolean> {
                        override fun onSuccess(data: Boolean) {
                            handler.complete(true)
                        }

                        override fun onError(data: Boolean) {
                            handler.complete(false)
                        }
                    })
                    ThirdPartyLogin.release()
                }

                override fun onLoading() {}
            })
        }
    }

    @JavascriptInterface
    fun getVipExpireTime(msg: Any, handler: CompletionHandler<Any>) {
        ThreadUtils.runOnMainThread {
            val entity = VipManager.getInstance().vipEntity
            handler.complete(entity?.expireTime ?: 0L)
        }
    }

    @JavascriptInterface
    fun registerPackageChangesCallback(msg: Any, handler: CompletionHandler<Any>) {
        packageChangeListener = object : InstallEventHandler.InstallListener {
            override fun onEvent(data: EBPackage) {
                handler.setProgressData(data.toJson())
            }
        }.apply {
            InstallEventHandler.INSTANCE.addListener(this)
        }
    }

    @JavascriptInterface
    fun startApp(msg: Any) {
        val packageName = msg.toString()
        val context = HaloApp.getInstance().application
        ThreadUtils.runOnMainThread {
            // Apps installed in the virtual space are launched from there
            if (VHelper.isInstalledInPlugin(packageName)) {
                VHelper.launchApp(context, packageName, null) {
                    VHelper.startApp(context, packageName)
                }
            } else {
                if (packageName == "com.tencent.mm" && !checkWeChatInstalled()) {
                    ToastUtils2.show(getStringRes(R.string.wechat_app_not_install_tips))
                    return@runOnMainThread
                }
                PackageLauncher.launch(context, packageName = packageName)
            }
        }
    }

    private fun checkWeChatInstalled(): Boolean = try {
        context.packageManager.getPackageInfo("com.tencent.mm", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
