/*
 * Builds a download settings screen as a list of rows, each a LayoutSettingItemBinding whose
 * title, visibility and click action are set in initSettingItems. onCreateView creates the content
 * view once through createContentView, which is what makes the nullable binding usable, and then
 * wires every row. Three rows are preference switches that all follow the same pattern: read the
 * stored flag, animate the Lottie switch from that value, then store the negated value. onResume
 * and onNightModeChanged refresh the screen afterwards, re-reading the storage location, the
 * file-manager entry and the switch states.
 */
package app.about

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.content.FileProvider
import app.Resources2
import app.bridge2.AppConfig
import app.bridge2.AppVersionInfo
import app.bridge2.GameDetailLinkBinder
import app.bridge2.ParcelableIntentFactory
import app.core3.R2
import app.fragment.tabs.ToolbarHostFragment
import app.tracking.FileUtils
import com.gh.common.util.PermissionHelper
import app.tracking.getColorWithContext
import app.tracking.setSwitchAnimation
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.setting.view.GameDownloadSettingActivity
import com.gh.gamecenter.setting.databinding.FragmentGameDownloadSettingBinding
import com.gh.gamecenter.databinding.LayoutSettingItemBinding
import java.io.File
import kotlin.jvm.internal.Ref
import com.therouter.TheRouter
import app.utils.SharedPrefsHelper

class GameDownloadSettingFragment : ToolbarHostFragment() {
    /**
     * Stays null until createContentView runs, so every other access goes through ?. and quietly
     * does nothing before then.
     */
    private var binding: FragmentGameDownloadSettingBinding? = null

    private fun openSettingPage(view: View) {
        startActivity(ToolBarActivity.getTargetIntent(requireContext(), GameDownloadSettingActivity::class.java, DownloadPathSettingFragment::class.java))
    }

    /**
     * The same ObjectRef instance is captured by the itemSix listener. Once the default path is
     * written on the first tap, later taps in this view reuse it instead of checking again.
     */
    private fun onDownloadPathClick(dirPath: Ref.ObjectRef<String>, view: View) {
        // Falls back to the default pictures folder when no path is set
        if (TextUtils.isEmpty(dirPath.element)) {
            dirPath.element = Environment.getExternalStorageDirectory().path + "/pictures/gamebox"
        }
        openFileChooser(dirPath.element)
    }

    private fun onCleanApkClick(view: View) {
        // The clean-APK page opens only from the permission callback, so it is never reached
        // without storage permission.
        PermissionHelper.checkStoragePermission(requireActivity()) { openCleanApkActivity() }
    }

    private fun openCleanApkActivity() {
        TheRouter.build("/app/cleanApkActivity").navigation(requireContext())
    }

    /**
     * Taps during a running animation are ignored so that the stored flag and the switch's
     * animation cannot drift apart. With the default true, the first tap animates from true and
     * stores false, and the next tap animates from false and stores true.
     */
    private fun onAutoInstallClick(item: LayoutSettingItemBinding, view: View) {
        if (item.switchLottie.isAnimating) {
            return
        }
        val autoInstall = SharedPrefsHelper.getBooleanOrDefault("autoinstall", true)
        item.switchLottie.setSwitchAnimation(autoInstall)
        item.switchLottie.playAnimation()
        SharedPrefsHelper.putBoolean2("autoinstall", !autoInstall)
    }

    private fun onConcernGameClick(item: LayoutSettingItemBinding, view: View) {
        if (item.switchLottie.isAnimating) {
            return
        }
        val concernGame = SharedPrefsHelper.getBooleanOrDefault("concerngame", true)
        item.switchLottie.setSwitchAnimation(concernGame)
        item.switchLottie.playAnimation()
        SharedPrefsHelper.putBoolean2("concerngame", !concernGame)
    }

    private fun onTrafficHintClick(item: LayoutSettingItemBinding, view: View) {
        if (item.switchLottie.isAnimating) {
            return
        }
        // Unlike the other two switches this one defaults to false, and its key depends on the
        // version name, so each new version name starts again from false.
        val trafficHint = SharedPrefsHelper.getBooleanOrDefault(getTrafficHintKey(), false)
        item.switchLottie.setSwitchAnimation(trafficHint)
        item.switchLottie.playAnimation()
        SharedPrefsHelper.putBoolean2(getTrafficHintKey(), !trafficHint)
    }

    private fun onFileManagerClick(linkBinder: GameDetailLinkBinder, view: View) {
        // The intent comes from the router's ParcelableIntentFactory. After starting it, the link
        // binder is told the entry was used.
        startActivity(TheRouter.get(ParcelableIntentFactory::class.java)?.createResultIntent(requireContext(), null))
        linkBinder.onEntryClicked()
    }

    private fun initSettingItems() {
        // A mutable holder shared with the itemSix click listener. A new one is made on each call,
        // so the default path is recomputed after the view is created again.
        val dirPath = Ref.ObjectRef<String>()
        dirPath.element = ""

        binding?.itemOne?.let { item ->
            item.titleTv.text = getString(com.gh.gamecenter.R.string.autoInstallTitle)
            item.switchLottie.visibility = View.VISIBLE
            item.root.setOnClickListener { onAutoInstallClick(item, it) }
        }
        binding?.itemThree?.let { item ->
            item.titleTv.text = getString(com.gh.gamecenter.R.string.concernGameTitle)
            item.switchLottie.visibility = View.VISIBLE
            item.root.setOnClickListener { onConcernGameClick(item, it) }
        }
        binding?.itemSeven?.let { item ->
            item.titleTv.text = getString(com.gh.gamecenter.R.string.trafficDownloadHintTitle)
            item.switchLottie.visibility = View.VISIBLE
            item.root.setOnClickListener { onTrafficHintClick(item, it) }
        }
        binding?.itemFour?.let { item ->
            item.titleTv.text = getString(com.gh.gamecenter.R.string.downloadPathSettingTitle)
            item.textMoreTv.visibility = View.VISIBLE
            item.root.setOnClickListener { openSettingPage(it) }
        }
        binding?.itemSix?.let { item ->
            item.titleTv.text = getString(com.gh.gamecenter.R.string.picturesDirTitle)
            item.tipsTv.text = getString(com.gh.gamecenter.R.string.picturesDirHint)
            item.tipsTv.visibility = View.VISIBLE
            item.root.setOnClickListener { onDownloadPathClick(dirPath, it) }
        }

        binding?.itemTwo?.let { item ->
            item.titleTv.text = getString(com.gh.gamecenter.R.string.cleanApkTitle)
            item.textMoreTv.visibility = View.VISIBLE
            item.root.setOnClickListener { onCleanApkClick(it) }
        }

        // No click listener is set for this row here. onResume attaches one only when the
        // GameDetailLinkBinder reports itself available.
        binding?.itemFive?.let { item ->
            item.titleTv.text = getString(com.gh.gamecenter.R.string.fileManagerTitle)
            item.textMoreTv.visibility = View.VISIBLE
        }

        // Sets the initial switch states using the same keys and defaults as the click handlers.
        // If these did not match, the first tap would animate from the wrong state.
        binding?.let { binding ->
            binding.itemOne.switchLottie.setSwitchAnimation(SharedPrefsHelper.getBooleanOrDefault("autoinstall", true))

            binding.itemThree.switchLottie.setSwitchAnimation(SharedPrefsHelper.getBooleanOrDefault("concerngame", true))

            binding.itemSeven.switchLottie.setSwitchAnimation(SharedPrefsHelper.getBooleanOrDefault(getTrafficHintKey(), false))
        }
    }

    private fun openFileChooser(s: String) {
        val intent = Intent("android.intent.action.GET_CONTENT")
        try {
            val fromFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(
                    requireContext(),
                    TheRouter.get(AppConfig::class.java)?.getFileProviderAuthority() ?: "com.gh.gamecenter",
                    File(s)
                )
            } else {
                Uri.fromFile(File(s))
            }
            intent.setDataAndType(fromFile, "file/*")
            intent.addCategory("android.intent.category.OPENABLE")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (e: Exception) {
            showToast("无法找到文件管理器")
            e.printStackTrace()
        }
    }

    /**
     * Switch graphics and the background colour depend on the theme, so both are applied again
     * from the stored preferences.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        binding?.let { binding ->
            binding.root.setBackgroundColor(getColorWithContext(com.gh.gamecenter.R.color.background, requireContext()))
            binding.itemOne.switchLottie.setSwitchAnimation(SharedPrefsHelper.getBooleanOrDefault("autoinstall", true))

            binding.itemThree.switchLottie.setSwitchAnimation(SharedPrefsHelper.getBooleanOrDefault("concerngame", true))

            binding.itemSeven.switchLottie.setSwitchAnimation(SharedPrefsHelper.getBooleanOrDefault(getTrafficHintKey(), false))
        }
    }

    /**
     * Returns 0 because the layout comes from view binding in createContentView, not from a layout
     * resource.
     */
    override fun getLayoutRes(): Int {
        return 0
    }

    override fun createContentView(): ScrollView {
        binding = FragmentGameDownloadSettingBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * The content view is built only once and kept across view recreation. initSettingItems still
     * runs on every call, which registers the listeners again on the existing rows.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (contentView == null) {
            contentView = createContentView()
        }
        initSettingItems()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Runs on every return to the screen, so the storage label and the file-manager row reflect
     * changes made on pages opened from here, such as the path page opened from itemFour.
     */
    override fun onResume() {
        super.onResume()
        setTitleRes(com.gh.gamecenter.R.string.downloadSettingTitle)
        (activity as? ToolBarActivity)?.setCurrentFragment(this)
        TheRouter.get(GameDetailLinkBinder::class.java)?.let { linkBinder ->
            if (linkBinder.isAvailable()) {
                if (linkBinder.isEnabled()) {
                    binding?.itemFive?.textMoreTv?.text = getString(com.gh.gamecenter.R.string.fileManagerOn)
                } else {
                    binding?.itemFive?.textMoreTv?.text = getString(com.gh.gamecenter.R.string.fileManagerOff)
                }
                binding?.sectionOne?.visibility = View.VISIBLE
                // When the extra section is shown, itemTwo's top margin is removed.
                binding?.itemTwo?.root?.let { root ->
                    val params = root.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = 0
                    root.layoutParams = params
                }
                // Attached again on each resume, replacing the earlier listener, so the click
                // always uses the link binder fetched this time.
                binding?.itemFive?.root?.setOnClickListener {
                    onFileManagerClick(linkBinder, it)
                }
            }
        }
        binding?.itemFour?.textMoreTv?.text = if (FileUtils.isUsingExternalDownloadDir()) getString(com.gh.gamecenter.R.string.externalStorageLabel) else getString(com.gh.gamecenter.R.string.internalStorageLabel)
    }

    companion object {
        // Preference key of the traffic download hint switch
        @JvmStatic
        fun getTrafficHintKey(): String {
            // The version name is nullable and string concatenation in Kotlin turns null into
            // "null". If AppVersionInfo is missing, the key becomes "nulltraffic_download_hint"; a
            // version name V gives V followed by traffic_download_hint.
            return TheRouter.get(AppVersionInfo::class.java)?.getVersionName() + "traffic_download_hint"
        }
    }
}
