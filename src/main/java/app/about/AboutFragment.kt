package app.about

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.preference.PreferenceManager
import android.view.View
import android.widget.LinearLayout
import com.gh.gamecenter.setting.databinding.FragmentAboutBinding
import app.Resources2
import app.core3.R2
import com.gh.gamecenter.R
import app.bridge2.AppLaunchListener
import app.bridge2.AppVersionInfo
import app.bridge2.ChannelInfo
import app.bridge2.LoadingController
import app.bridge2.Navigator
import app.bridge2.PluginListProvider
import app.bridge2.ShareIntentProvider
import device.DeviceInfo
import app.fragment.tabs.ToolbarHostFragment
import app.utils.TimeUtils
import com.therouter.TheRouter
import app.extensions.copyText
import app.tracking.getColorWithContext
import com.gh.common.util.StringUtils
import java.util.Locale

class AboutFragment : ToolbarHostFragment() {

    /**
     * Holds the view binding; as a lateinit property, reading it before createContentView runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentAboutBinding

    override fun createContentView(): LinearLayout {
        mBinding = FragmentAboutBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Fills each row and attaches its click handler, and is called once from onCreate. Version
     * info and the share provider are resolved once and captured by the listeners, while Navigator
     * and LoadingController are looked up again on each click.
     */
    @SuppressLint("SetTextI18n")
    fun setupSettingItems() {
        val appVersionInfo = TheRouter.get(AppVersionInfo::class.java)
        val shareIntentProvider = TheRouter.get(ShareIntentProvider::class.java)

        mBinding.versionTv.text = "V${appVersionInfo?.version}"

        mBinding.versionUpdateItem.apply {
            titleTv.text = getString(Resources2.Strings.a)
            // The hint starts empty, and onHandleMessage later replaces it with the outcome of the
            // update check.
            hintTv.text = ""
            hintTv.visibility = View.VISIBLE

            root.setOnClickListener {
                // A tap only asks LoadingController to show the loading indicator for this
                // activity.
                TheRouter.get(LoadingController::class.java)?.setLoadingVisible(requireActivity(), true)
            }
        }

        mBinding.userAgreementItem.apply {
            titleTv.text = "用户协议"
            detailTv.visibility = View.VISIBLE

            root.setOnClickListener {
                // The title and URL come from string resources, and the privacy row below builds
                // its intent through the same provider.
                startActivity(shareIntentProvider?.createIntent(
                        requireContext(),
                        requireContext().getString(R.string.user_agreement_title),
                        requireContext().getString(R.string.user_agreement_url),
                ))
            }
        }

        mBinding.privacyPolicyItem.apply {
            titleTv.text = "隐私政策"
            detailTv.visibility = View.VISIBLE

            root.setOnClickListener {
                startActivity(shareIntentProvider?.createIntent(
                        requireContext(),
                        requireContext().getString(R.string.privacy_policy_title),
                        requireContext().getString(R.string.privacy_policy_url),
                ))
            }
        }

        mBinding.douyinItem.apply {
            titleTv.text = "官方抖音"
            detailTv.text = "示例账号"
            detailTv.visibility = View.VISIBLE

            root.setOnClickListener {
                val label = getString(Resources2.Strings.J)
                // Locale.CHINA keeps the formatting independent of the device locale. copyText is
                // called on the label with this message, and then the topic with the fixed id is
                // opened.
                val text = String.format(Locale.CHINA, "已成功复制%s ，打开抖音可直达", label)
                label.copyText(text)

                TheRouter.get(Navigator::class.java)?.navigateToTopic(requireContext(), "1000000000000001")
            }
        }

        mBinding.deviceInfoTv.apply {
            val deviceInfo = DeviceInfo.getMeta()
            // Falls back to "unknown" when no AppLaunchListener is registered or when it returns
            // null.
            val pushId = TheRouter.get(AppLaunchListener::class.java)?.getPushId(context) ?: "unknown"
            // The text is built once here. Only the tap gesture in onCreate makes this view
            // visible, and it copies this same text.
            text = buildString {
                append("OAID: ${deviceInfo.oaid}\n")
                append("ANDROID_ID: ${DeviceInfo.getAndroidId()}\n")
                append("GID: ${deviceInfo.gid}\n")
                append("USER_ID: ${deviceInfo.userId}\n")
                append("CHANNEL: ${deviceInfo.channel}\n")
                append("APP_VERSION: ${deviceInfo.appVersion}\n")
                append("PUSH_ID: $pushId")
            }
        }

        mBinding.icpView.setOnClickListener {
            TheRouter.get(Navigator::class.java)?.navigateToQqGroup(requireContext(), requireContext().getString(R2.StringIds.N))
        }

    }

    override fun getLayoutRes(): Int {
        return 0
    }

    override fun onHandleMessage(msg: Message) {
        super.onHandleMessage(msg)
        // isAdded guards requireContext, which throws once the fragment is detached, so messages
        // that arrive after detach are dropped.
        if (isAdded) {
            // For what 0, obj must be a String holding the new version, or the cast throws; for
            // example "5.2.0" is shown after the prefix in the theme color. What 1 shows fixed
            // resource text in the tertiary color, and any other value leaves the hint unchanged.
            if (msg.what == 0) {
                mBinding.versionUpdateItem.hintTv.text = StringUtils.buildString("发现新版本 V", msg.obj as String)
                mBinding.versionUpdateItem.hintTv.setTextColor(getColorWithContext(R.color.theme, requireContext()))
            } else if (msg.what == 1) {
                mBinding.versionUpdateItem.hintTv.setText(Resources2.Strings.H0)
                mBinding.versionUpdateItem.hintTv.setTextColor(getColorWithContext(R.color.text_tertiary, requireContext()))
            }
        }
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        mBinding.root.setBackgroundColor(getColorWithContext(R.color.ui_background, requireContext()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSubtitle(getString(Resources2.Strings.F0))

        setupSettingItems()

        // Reads the stored server_time and keeps only its year through the "yyyy" pattern. The
        // literal default is used when the key was never written.
        mBinding.copyrightTv.text = getString(Resources2.Strings.F, TimeUtils.formatTime(PreferenceManager.getDefaultSharedPreferences(requireContext()).getLong("server_time", 1587693163L), "yyyy"))

        TheRouter.get(LoadingController::class.java)?.setLoadingVisible(requireActivity(), true)

        // After five taps the device info is shown and copied to the clipboard
        var count = 0
        mBinding.debugInfoEntry.setOnClickListener {
            if (count == 5) {
                mBinding.debugInfoEntry.setOnClickListener(null)
                mBinding.deviceInfoTv.visibility = View.VISIBLE
                mBinding.deviceInfoTv.text.toString().copyText("复制成功！")
            } else {
                count++
            }
        }

        mBinding.debugInfoEntry.setOnLongClickListener {
            val channelInfo = TheRouter.get(ChannelInfo::class.java)
            showToast(channelInfo?.getChannel())
            // Returning false reports the long press as not consumed.
            return@setOnLongClickListener false
        }

        val channelInfo = TheRouter.get(ChannelInfo::class.java)
        // A missing ChannelInfo also passes this check, because null is not equal to "publish".
        if (channelInfo?.getFlavor() != "publish") {
            val pluginListProvider = TheRouter.get(PluginListProvider::class.java)
            var pluginCount = 0
            mBinding.logEntry.setOnClickListener {

                // The pre-increment makes taps 5, 10, 15 and so on show the list, and since
                // pluginCount is never reset the cycle repeats every five taps.
                if (++pluginCount % 5 == 0) {
                    var debug = ""
                    pluginListProvider?.plugins?.forEach {
                        // Empty entries are skipped and each kept entry ends with a newline. A
                        // null provider or plugin list gives an empty message.
                        if (it.isNotEmpty()) {
                            debug += it + "\n"
                        }
                    }
                    showMessage(debug)
                }
            }
        }

        mBinding.versionTv.setOnLongClickListener {
            // Uses the ChannelInfo captured above, so nothing is shown when it is missing or its
            // plugin version is empty.
            if (channelInfo != null) {
                val pluginVersion = channelInfo.pluginVersion
                if (pluginVersion.isNotEmpty()) {
                    showToast("插件：V$pluginVersion")
                }
            }
            return@setOnLongClickListener false
        }
    }

}
