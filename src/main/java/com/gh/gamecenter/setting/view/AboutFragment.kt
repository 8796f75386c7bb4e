package com.gh.gamecenter.setting.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.preference.PreferenceManager
import android.view.View
import android.widget.LinearLayout

import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.base.fragment.ToolbarFragment
import com.gh.gamecenter.common.utils.copyToClipboardWithToast
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.setting.databinding.FragmentAboutBinding

import java.util.Locale

import provider.AppLinkHelper
import provider.AppVersionProvider
import provider.FollowManager
import provider.LogProvider
import provider.OaidProvider
import app.bridge.UpdateChecker
import provider.WebActivityLauncher

import app.utils.TimeUtils
import ma.SearchLogFormatter

import device.DeviceInfoHelper

import com.therouter.TheRouter

class AboutFragment : ToolbarFragment() {

    /**
     * Set only in createCustomView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentAboutBinding

    override fun createCustomView(): LinearLayout {
        mBinding = FragmentAboutBinding.inflate(layoutInflater)
        return mBinding.root
    }

    @SuppressLint("SetTextI18n")
    fun initViews() {
        val appVersionProvider = TheRouter.get(AppVersionProvider::class.java)
        val webActivityLauncher = TheRouter.get(WebActivityLauncher::class.java)

        mBinding.versionTv.text = "V" + appVersionProvider?.getVersion()

        // 版本更新
        mBinding.versionUpdateItem.apply {
            titleTv.text = getString(com.gh.gamecenter.R.string.about_version_update)
            // Left blank here; onMessage fills it once the update check answers.
            hintTv.text = ""
            hintTv.visibility = View.VISIBLE
            mBinding.versionUpdateItem.root.setOnClickListener { view -> onVersionUpdateClick(view) }
        }

        // 用户协议
        mBinding.userAgreementItem.apply {
            titleTv.text = "用户协议"
            detailTv.visibility = View.VISIBLE
            // Both policy rows share the launcher looked up once at the top of initViews.
            root.setOnClickListener { view -> onDisclaimerClick(webActivityLauncher, view) }
        }

        // 隐私政策
        mBinding.privacyPolicyItem.apply {
            titleTv.text = "隐私政策"
            detailTv.visibility = View.VISIBLE
            root.setOnClickListener { view -> onPrivacyPolicyClick(webActivityLauncher, view) }
        }

        // 关注官方抖音
        mBinding.douyinItem.apply {
            titleTv.text = "官方抖音"
            detailTv.text = "示例应用APP"
            detailTv.visibility = View.VISIBLE
            root.setOnClickListener { view -> onDouyinClick(view) }
        }

        // Built now but stays hidden until the debug entry reveals it. The push id falls back to
        // "unknown" when the provider or its id is missing.
        mBinding.deviceInfoTv.apply {
            // 设备调试信息
            text = buildString {
                val deviceInfo = DeviceInfoHelper.getMeta()
                val oaidProvider = TheRouter.get(OaidProvider::class.java)
                val pushId = oaidProvider?.getPushId(context) ?: "unknown"
                append("OAID: ${deviceInfo.oaid}").append("\n")
                append("ANDROID_ID: ${DeviceInfoHelper.getAndroidId()}").append("\n")
                append("GID: ${deviceInfo.gid}").append("\n")
                append("USER_ID: ${deviceInfo.userId}").append("\n")
                append("CHANNEL: ${deviceInfo.channel}").append("\n")
                append("APP_VERSION: ${deviceInfo.appVersion}").append("\n")
                append("PUSH_ID: ${pushId}")
            }
        }

        mBinding.icpView.setOnClickListener { view ->
            onIcpClick(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(com.gh.gamecenter.R.string.title_about))

        initViews()

        val serverTimeHeader = TimeUtils.formatDate(
            PreferenceManager.getDefaultSharedPreferences(requireContext()).getLong("server_time", 1587693163L),
            "yyyy"
        )
        mBinding.copyrightTv.text = getString(com.gh.gamecenter.R.string.copyright_hint, serverTimeHeader)

        // Runs the check as soon as the screen opens, the same call the version row makes on tap.
        TheRouter.get(UpdateChecker::class.java)?.checkUpdate(requireActivity(), true)

        // The counter is captured by the click lambda. Taps one to five raise it from 0 to 5, so
        // the reveal happens on the sixth tap. That tap also removes the listener, so the reveal
        // and the copy happen only once.
        var imeiCount = 0
        mBinding.debugInfoEntry.setOnClickListener { view ->
            // 连续点击5次以上显示设备信息并复制
            if (imeiCount == 5) {
                mBinding.debugInfoEntry.setOnClickListener(null)
                mBinding.deviceInfoTv.visibility = View.VISIBLE
                copyToClipboardWithToast(mBinding.deviceInfoTv.text.toString(), "复制成功！")
            } else imeiCount++
        }

        // Returning false leaves the long press unconsumed, so the view can still treat the press
        // as a click, and the long press may then advance the tap counter too.
        mBinding.debugInfoEntry.setOnLongClickListener {
            showToast(TheRouter.get(FollowManager::class.java)?.channel)
            false
        }

        // A null FollowManager makes the comparison true, so the log entry stays active in that
        // case as well.
        val followManager = TheRouter.get(FollowManager::class.java)
        // 正式环境中隐藏日志打印
        if (followManager?.getFlavor() != "publish") {
            val logProvider = TheRouter.get(LogProvider::class.java)
            var logCount = 0
            mBinding.logEntry.setOnClickListener { view ->
                logCount += 1
                // The modulo shows the logs on taps 5, 10, 15 and so on, not only once.
                if (logCount % 5 == 0) {
                    // Empty entries are skipped and each kept entry ends with a newline. A null
                    // provider or log list shows an empty tip.
                    val log = logProvider?.getLogs()?.fold("") { acc: String, text: String ->
                        // 拼接非空历史消息
                        if (text.isNotEmpty()) "$acc$text\n" else acc
                    }

                    showTip(log ?: "")
                }
            }
        }


        // Shows the plugin version only when it is non-null and non-empty. Returning false leaves
        // the long press unconsumed.
        mBinding.versionTv.setOnLongClickListener { view ->
            followManager?.pluginVersion?.run {
                if (isNotEmpty()) {
                    showToast("插件：V$this")
                }
            }
            false
        }
    }

    override fun onMessage(msg: Message) {
        super.onMessage(msg)
        // The isAdded guard is needed because requireContext throws once the fragment is detached.
        // Codes other than 0 and 1 are ignored.
        if (isAdded) when (msg.what) {
            0 -> {
                // The message's obj is expected to be a String, and the cast throws otherwise.
                val appVersion: String = msg.obj as String
                mBinding.versionUpdateItem.hintTv.text = SearchLogFormatter.concat("发现新版本 V", appVersion)
                mBinding.versionUpdateItem.hintTv.setTextColor(getColorByIdWithContext(R.color.text_theme, requireContext()))
            }
            1 -> {
                mBinding.versionUpdateItem.hintTv.setText(com.gh.gamecenter.R.string.toast_upload_latest)
                mBinding.versionUpdateItem.hintTv.setTextColor(getColorByIdWithContext(R.color.text_tertiary, requireContext()))
            }
            else -> {
            }
        }
    }

    /**
     * Repaints the root with the background color of the current theme.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        mBinding.root.setBackgroundColor(getColorByIdWithContext(R.color.ui_background, requireContext()))
    }

    fun onDisclaimerClick(webActivityLauncher: WebActivityLauncher?, view: View) {
        // Opens the agreement page, taking its title and URL from string resources.
        startActivity(webActivityLauncher?.createIntent(requireContext(), requireContext().getString(R.string.disclaimer_title), requireContext().getString(R.string.disclaimer_url)))
    }

    fun onPrivacyPolicyClick(webActivityLauncher: WebActivityLauncher?, view: View) {
        startActivity(webActivityLauncher?.createIntent(requireContext(), requireContext().getString(R.string.privacy_policy_title), requireContext().getString(R.string.privacy_policy_url)))
    }

    fun onDouyinClick(view: View) {
        val douyinId = getString(com.gh.gamecenter.R.string.gh_douyin_url)
        // Copies the account id from resources, shows a toast naming it, then asks AppLinkHelper
        // to open the app.
        val str = String.format(Locale.CHINA, "已成功复制%s ，打开抖音可直达", douyinId)
        copyToClipboardWithToast(douyinId, str)

        TheRouter.get(AppLinkHelper::class.java)?.launchDouyin(requireContext(), "YOUR_DOUYIN_ID")
    }

    fun onIcpClick(view: View) {
        TheRouter.get(AppLinkHelper::class.java)?.openUrl(requireContext(), requireContext().getString(R.string.icp_url))
    }

    fun onVersionUpdateClick(view: View) {
        // The result does not come back here; it arrives later through onMessage.
        TheRouter.get(UpdateChecker::class.java)?.checkUpdate(requireActivity(), true)
    }

    /**
     * No layout resource id is given here; the view is inflated through the binding in
     * createCustomView.
     */
    override fun getLayoutId(): Int {
        return 0
    }
}
