/*
 * Shows a dialog that checks whether the packages a game needs are installed. It reveals each
 * detection row's installed or not-installed status one by one over a 3-second countdown, driven
 * by an RxJava interval and a ValueAnimator progress bar. showIfNeeded uses the install state, the
 * dialog level and the saved no-remind flags to decide whether to show the dialog or call the
 * callback at once. Button clicks, onResume and package events all go back to the same install
 * check (allInstalled and hasAnyInstalled). actionTaken links the button paths to onDismiss. The
 * download watcher lives from onStart to onStop, and the EventBus subscription lives from onCreate
 * to onDestroyView.
 */
package app.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.analytics.GameRouter
import helper.AnalyticsTracker
import app.analytics.PackageUtils
import app.crash.ItemViewHolder
import app.dialog2.BaseDialogFragment
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import com.gh.download.DownloadStatus
import app.download4.DownloadManager
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import com.gh.gamecenter.common.utils.getDrawableRes
import app.tracking.getMetaValue
import app.tracking.layoutInflaterOf
import app.ui.widget.ClickThroughMovementMethod
import app.utils.ColoredSpanBuilder
import app.utils.DensityUtils
import app.utils.SharedPrefsHelper
import com.gh.gamecenter.R
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.databinding.FragmentPackageCheckBinding
import com.gh.gamecenter.databinding.PackageCheckItemBinding
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.DetectionObjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.PackageDialogEntity
import com.fenrovio.assistant.HaloApp
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.ThreadMode
import ui.events.SimpleCallback

/**
 * 包名检测弹窗
 */
class PackageCheckDialogFragment : BaseDialogFragment() {

    /**
     * Length of the reveal period in milliseconds. It is the progress animator's duration and also
     * the interval tick count at which the countdown stops, since the interval ticks once per
     * millisecond.
     */
    private val animDuration = 3000

    /**
     * Assigned in onCreateView and read by the click handlers, the countdown and onDismiss.
     */
    private lateinit var binding: FragmentPackageCheckBinding

    /**
     * Created in onViewCreated only when a packageDialog exists; otherwise it stays null and the
     * countdown and package-event calls on it do nothing.
     */
    private var adapter: PackageCheckAdapter? = null

    /**
     * Set by showIfNeeded before the dialog is shown, so onCreate can report the exposure for it.
     */
    var gameEntity: GameEntity? = null

    private var contentWidth = 0f

    /**
     * Holds the interval subscription. It is disposed when the count reaches animDuration or in
     * onDestroyView, whichever comes first.
     */
    private var timerDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * Receives onDone when the pending action may proceed: everything is installed, or the cancel
     * button is pressed at any level other than HINT_SKIP.
     */
    var callBack: SimpleCallback? = null

    /**
     * Also set by the auto-close in onResume, before its dismiss.
     */
    private var actionTaken = false // 已通过按钮关闭，onDismiss 时不再上报

    /**
     * Reports the start and the end of any download whose package belongs to a detection object.
     * The loop runs once per object, so a package listed in two objects is reported twice.
     */
    private val downloadListener = object : DataWatcher() {
        override fun onDataChanged(entity: DownloadEntity) {
            val packageName = entity.packageName
            val detectionObjects = gameEntity?.packageDialog?.detectionObjectsOrEmpty

            when (entity.status) {
                DownloadStatus.add, DownloadStatus.done -> {
                    detectionObjects?.forEach {
                        if (it.packagesOrEmpty.contains(packageName)) {
                            // The first button link supplies the reported text and title; empty
                            // strings are sent when there is none.
                            val downloadLink = gameEntity?.packageDialog?.linksOrEmpty?.firstOrNull { it.isButtonLink }
                            AnalyticsTracker.trackPackageCheck(
                                "pkg_check_pop_download",
                                if (entity.status == DownloadStatus.add) "下载开始" else "下载完成",
                                gameEntity,
                                downloadLink?.text ?: "",
                                downloadLink?.title ?: "",
                                entity.gameId,
                                entity.getMetaValue("game_name")
                            )
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens before the view exists and is undone in onDestroyView.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
        gameEntity?.let { gameEntity ->
            AnalyticsTracker.trackPackageCheck("pkg_check_pop_click", "出现弹窗", gameEntity, "", "", "", "")
            // 记录曝光
            SensorsBridge.trackPackageCheckDialogShow(gameEntity.id, gameEntity.name ?: "", gameEntity.category)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPackageCheckBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a packageDialog the list, texts and buttons are all left unset, but the
        // countdown below still runs.
        gameEntity?.packageDialog?.let { packageDialog ->
            setListHeight(packageDialog.detectionObjectsOrEmpty.size)
            binding.packageRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            adapter = PackageCheckAdapter(requireContext(), packageDialog.detectionObjectsOrEmpty)
            binding.packageRecyclerView.adapter = adapter

            binding.titleText.text = packageDialog.titleOrEmpty
            binding.contentText.text = packageDialog.contentOrEmpty

            // 必要的软件
            val linkHintStr = packageDialog.linkHintTextOrEmpty
            // The hint text comes first, then each link title, separated by "、" with none after
            // the last; links A, B, C give "hint A、B、C".
            val textBuilder = ColoredSpanBuilder(linkHintStr).build()
            packageDialog.linksOrEmpty.forEachIndexed { index, linkEntity ->
                val linkDisplayText = linkEntity.title ?: ""
                val linkContext = requireContext()
                val linkText = linkEntity.title ?: ""
                // The clickable span covers the whole title, because the span text and the length
                // source are both the title.
                val text = ColoredSpanBuilder(linkDisplayText).addClickableSpan(linkContext, 0, linkText.length, R.color.text_theme, true) {
                    AnalyticsTracker.trackPackageCheck("pkg_check_pop_click", "点击链接", gameEntity, linkEntity.text, linkEntity.title, "", "")
                    SensorsBridge.trackPackageCheckDialogClick(
                        "点击链接",
                        gameEntity?.id ?: "",
                        gameEntity?.name ?: "",
                        gameEntity?.category ?: "",
                        if (binding.noRemindAgainCheckBox.isVisible) binding.noRemindAgainCheckBox.isChecked else null,
                        linkEntity.link ?: "",
                        linkEntity.type ?: "",
                        linkEntity.linkText ?: ""
                    )
                    GameRouter.openLink(requireContext(), linkEntity, "包名检测弹窗", "")
                }.build()
                textBuilder.append(text)
                if (index != packageDialog.linksOrEmpty.size - 1) {
                    textBuilder.append("、")
                }
            }
            binding.linkHintText.text = textBuilder
            // Needed so the clickable spans in the TextView actually receive taps.
            binding.linkHintText.movementMethod = ClickThroughMovementMethod.getInstance()

            // ALWAYS_HINT and HINT_SKIP hide the no-remind checkbox. Every other level, including
            // OPTIONAL_HINT and OPTIONAL_CURRENT_HINT, shows it.
            when (packageDialog.levelOrDefault) {
                "ALWAYS_HINT" -> { // 必装样式
                    binding.cancelText.text = "我知道了"
                    binding.noRemindAgainCheckBox.isVisible = false
                }
                "HINT_SKIP" -> { // 建议跳过
                    binding.cancelText.text = "取消"
                    binding.noRemindAgainCheckBox.isVisible = false
                }
                else -> {
                    binding.cancelText.text = "我知道了"
                    binding.noRemindAgainCheckBox.isVisible = true
                }
            }
            bindButtons(packageDialog)
        }

        // Starts the countdown on the next main-thread message, after view creation has finished.
        binding.root.post {
            startCountdown()
        }
    }

    /**
     * Rows are treated as 28dp tall. Up to three rows show in full (2 rows give 56dp), while more
     * rows are capped at 3.5 rows (98dp). Zero rows give height 0. The cast requires the
     * RecyclerView's parent to be a LinearLayout.
     */
    private fun setListHeight(size: Int) {
        val layoutParams = binding.packageRecyclerView.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = if (size > 3) (28F.dpToPxFloat() * 3.5).toInt() else (size * 28F.dpToPxFloat()).toInt()
        binding.packageRecyclerView.layoutParams = layoutParams
    }

    private fun startCountdown() {
        contentWidth = (DensityUtils.getScreenWidth() - 108F.dpToPxFloat()).toFloat()
        var nextShowPosition = 0
        // Ticks start at once, one per millisecond, and are delivered on the main thread, so count
        // is the tick index and the UI can be touched directly.
        timerDisposable = io.reactivex.Observable.interval(0, 1, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { count ->
                gameEntity?.packageDialog?.let { packageDialogEntity ->
                    val entities = packageDialogEntity.detectionObjectsOrEmpty
                    if (entities.isNotEmpty()) {
                        // With 1 object the interval is 3000, so the row appears at tick 3000.
                        // With 3 objects it is 1000 (ticks 1000, 2000, 3000). With 7 it is 428 by
                        // integer division, so rows appear at ticks 428 through 2996.
                        val showIntervalTime = if (entities.size == 1) {
                            animDuration
                        } else {
                            animDuration / entities.size
                        }
                        // 每隔 showIntervalTime 毫秒展示下一项检测结果
                        if (count != 0L && (count % showIntervalTime == 0L) && nextShowPosition < entities.size) {
                            adapter?.showNextItem()
                            // Scrolls to the row just revealed, since the list may be capped
                            // shorter than its content.
                            binding.packageRecyclerView.smoothScrollToPosition(nextShowPosition)
                            nextShowPosition += 1
                        }
                    }
                }
                // The final reveal happens before this check in the same tick. After that the
                // timer stops, and only then is the download button enabled and restyled.
                if (count >= animDuration) {
                    timerDisposable?.dispose()
                    binding.downloadButton.isEnabled = true
                    binding.downloadButton.background = R.drawable.bg_notification_open_btn_style_2.getDrawableRes()
                }
            }

        // Moves the progress bar from 0 to 100 linearly over the same 3000ms, independently of the
        // interval.
        val animator = ValueAnimator.ofInt(0, 100).apply {
            duration = animDuration.toLong()
            interpolator = LinearInterpolator()
        }
        animator.addUpdateListener { updateProgress(it) }
        animator.start()
    }

    private fun updateProgress(animation: ValueAnimator) {
        // 进度条
        binding.progressBar.progress = (animation.animatedValue as Int)
    }

    /**
     * Gathers the links whose indices appear in assignDownload for each detection object that has
     * none of its packages installed. The insertion-ordered set drops duplicates. Example: object
     * X is not installed with indices [0,2], and object Y is installed with [1]. That gives
     * {link0, link2}, and link2 is returned if it is a button link, otherwise link0. Every index
     * must be valid for linksOrEmpty.
     */
    private fun findValidLink(packageDialogEntity: PackageDialogEntity) : LinkEntity? {
        val links = mutableSetOf<LinkEntity>()
        packageDialogEntity.detectionObjectsOrEmpty.forEach { detectionObjectEntity ->
            val installed = hasAnyInstalled(detectionObjectEntity.packagesOrEmpty)
            if (!installed) {
                detectionObjectEntity.assignDownloadOrEmpty.map {
                    links.add(packageDialogEntity.linksOrEmpty[it])
                }
            }
        }
        return if (links.size > 1) {
            links.firstOrNull { it.isButtonLink } ?: links.first()
        } else if (links.size == 1) {
            links.first()
        } else {
            null
        }
    }

    /**
     * Called only from onViewCreated when a packageDialog exists, so the buttons have no listeners
     * otherwise.
     */
    private fun bindButtons(packageDialogEntity: PackageDialogEntity) {
        binding.downloadButton.setOnClickListener { onConfirmClick(packageDialogEntity, it) }
        binding.cancelText.setOnClickListener { onSkipClick(packageDialogEntity, it) }
    }

    /**
     * The no-remind flag is saved first, whatever happens next. If packages are still missing, a
     * link opens and the dialog stays up; onResume rechecks the installs when the user comes back.
     */
    private fun onConfirmClick(packageDialogEntity: PackageDialogEntity, view: View) {
        if (binding.noRemindAgainCheckBox.isChecked) {
            recordHintShown(packageDialogEntity)
        }
        if (allInstalled(packageDialogEntity)) {
            actionTaken = true
            callBack?.onDone()
            dismiss()
        } else {
            val link = findValidLink(packageDialogEntity)
                ?: packageDialogEntity.linksOrEmpty.firstOrNull { it.isButtonLink } // 找不到的时候取第一个
            link?.let {
                AnalyticsTracker.trackPackageCheck("pkg_check_pop_click", "点击前往下载", gameEntity, it.text, it.title, "", "")
                SensorsBridge.trackPackageCheckDialogClick(
                    "点击前往下载",
                    gameEntity?.id ?: "",
                    gameEntity?.name ?: "",
                    gameEntity?.category ?: "",
                    if (binding.noRemindAgainCheckBox.isVisible) binding.noRemindAgainCheckBox.isChecked else null,
                )
                GameRouter.openLink(requireContext(), it, "包名检测弹窗", "")
            }
        }
    }

    private fun onSkipClick(packageDialogEntity: PackageDialogEntity, view: View) {
        // In HINT_SKIP the callback is not called, so cancelling drops the pending action; every
        // other level lets it continue.
        if (packageDialogEntity.levelOrDefault != "HINT_SKIP") {
            callBack?.onDone()
        }
        if (binding.noRemindAgainCheckBox.isChecked) {
            recordHintShown(packageDialogEntity)
            AnalyticsTracker.trackPackageCheck("pkg_check_pop_click", "不再提示", gameEntity, "", "", "", "")
        }
        actionTaken = true
        SensorsBridge.trackPackageCheckDialogClick(
            binding.cancelText.text.toString(),
            gameEntity?.id ?: "",
            gameEntity?.name ?: "",
            gameEntity?.category ?: "",
            if (binding.noRemindAgainCheckBox.isVisible) binding.noRemindAgainCheckBox.isChecked else null,
        )
        dismiss()
    }

    /**
     * OPTIONAL_CURRENT_HINT stores the flag under the game id; every other level stores it under
     * the dialog id. showIfNeeded reads the game key only for OPTIONAL_CURRENT_HINT and the
     * dialog-id key only for OPTIONAL_HINT.
     */
    private fun recordHintShown(entity: PackageDialogEntity) {
        if (entity.levelOrDefault == "OPTIONAL_CURRENT_HINT") {
            SharedPrefsHelper.putBoolean2("package_check:${gameEntity?.id}", true) // 针对当前游戏
        } else {
            val id = gameEntity?.packageDialog?.idOrEmpty
            SharedPrefsHelper.putBoolean2("package_check:$id", true) // 针对id不针对游戏
        }
    }

    /**
     * The close event is logged here on every view destruction, whichever path closed the dialog.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        if (timerDisposable?.isDisposed == false) {
            timerDisposable?.dispose()
        }
        AnalyticsTracker.trackPackageCheck("pkg_check_pop_click", "关闭弹窗", gameEntity, "", "", "", "")
        DownloadManager.getManager().unregisterCallback(downloadListener)
    }

    /**
     * Reports a close only when no button or auto-close set actionTaken, for example on back press
     * or an outside tap.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!actionTaken) {
            SensorsBridge.trackPackageCheckDialogClick(
                "关闭弹窗",
                gameEntity?.id ?: "",
                gameEntity?.name ?: "",
                gameEntity?.category ?: "",
                if (binding.noRemindAgainCheckBox.isVisible) binding.noRemindAgainCheckBox.isChecked else null,
            )
        }
        super.onDismiss(dialog)
    }

    /**
     * currentIndex marks how many rows have been revealed; -1 means none yet.
     */
    inner class PackageCheckAdapter(val context: Context, val entities: ArrayList<DetectionObjectEntity>) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

        private var currentIndex = -1

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder !is PackageCheckViewHolder) return

            val entity = entities[position]
            holder.binding.gameNameTv.text = entity.textOrEmpty

            // The install check runs at bind time, so rebinding after a package event refreshes
            // the statuses already revealed, while later rows stay hidden.
            if (position <= currentIndex) {
                holder.binding.statusTv.isVisible = true
                val installed = hasAnyInstalled(entity.packagesOrEmpty)
                if (installed) {
                    holder.binding.statusTv.text = "已安装"
                    holder.binding.statusTv.setTextColor(ContextCompat.getColor(context, R.color.text_theme))
                } else {
                    holder.binding.statusTv.text = "未安装"
                    holder.binding.statusTv.setTextColor(ContextCompat.getColor(context, R.color.secondary_red))
                }
            } else {
                holder.binding.statusTv.isVisible = false
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = PackageCheckItemBinding.inflate(parent.layoutInflaterOf(), parent, false)
            return PackageCheckViewHolder(binding)
        }

        /**
         * The countdown calls this at most once per object, because nextShowPosition guards it.
         * Only the newly revealed row is rebound.
         */
        fun showNextItem() {
            currentIndex += 1
            notifyItemChanged(currentIndex)
        }

        override fun getItemCount(): Int {
            return entities.size
        }
    }

    class PackageCheckViewHolder(val binding: PackageCheckItemBinding) : ItemViewHolder<DetectionObjectEntity>(binding.root)

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        /**
         * Rebinds every row so that revealed statuses reflect the install or uninstall.
         */
        if (busFour.isInstalledOrUninstalled()) {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * When the user comes back, for example from a link opened by confirm, the dialog closes and
     * the action proceeds if every object is now installed.
     */
    override fun onResume() {
        super.onResume()
        gameEntity?.packageDialog?.let {
            if (allInstalled(it)) {
                actionTaken = true
                callBack?.onDone()
                dismiss()
            }
        }
    }

    /**
     * The width is the screen width minus 60dp: 1080px at density 3 gives 1080 - 180 = 900px. An
     * outside tap then closes the dialog through onDismiss with actionTaken false.
     */
    override fun onStart() {
        super.onStart()
        (requireContext().resources.displayMetrics.widthPixels - 60F.dpToPxFloat()).toInt().let { width ->
            requireDialog().window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        requireDialog().setCanceledOnTouchOutside(true)
        // Registered here and removed in onStop, so download events are only logged while
        // the dialog is on screen.
        DownloadManager.getManager().registerCallback(downloadListener)
    }

    /**
     * Matches the registration in onStart, so download events are only reported while the dialog
     * is started.
     */
    override fun onStop() {
        super.onStop()
        DownloadManager.getManager().unregisterCallback(downloadListener)
    }

    companion object {
        /**
         * True if at least one package is installed, and false for an empty list. Every package is
         * checked before any() runs, with no early exit.
         */
        private fun hasAnyInstalled(packageNames: ArrayList<String>): Boolean {
            return packageNames.map { packageName ->
                PackageUtils.isPackageInstalled(HaloApp.getInstance(), packageName)
            }.any { it }
        }

        /**
         * True when each detection object has at least one installed package; an empty object list
         * counts as all installed.
         */
        fun allInstalled(packageDialogEntity: PackageDialogEntity): Boolean {
            return packageDialogEntity.detectionObjectsOrEmpty.all { detectionObject ->
                hasAnyInstalled(detectionObject.packagesOrEmpty)
            }
        }

        /**
         * The gates run in order: no dialog data, everything installed, or a saved no-remind flag
         * for the level each call onDone at once. If the activity is not resumed, the method
         * returns without showing the dialog and without calling the callback.
         */
        @JvmStatic
        fun showIfNeeded(activity: AppCompatActivity, gameEntity: GameEntity, callBack: SimpleCallback) {
            // 1. 检查是否需要显示
            val packageDialogEntity = gameEntity.packageDialog ?: return callBack.onDone()
            // 2. 检查是否已安装包
            if (allInstalled(packageDialogEntity)) {
                callBack.onDone()
                return
            }
            // 3. 检查记住不再提示
            val isFirstTimeShowValidId = SharedPrefsHelper.getBooleanOrDefault("package_check:${packageDialogEntity.idOrEmpty}", false)
            if (packageDialogEntity.levelOrDefault == "OPTIONAL_HINT" && isFirstTimeShowValidId) {
                callBack.onDone()
                return
            }
            val isFirstTimeShowValidTime = SharedPrefsHelper.getBooleanOrDefault("package_check:${gameEntity.id}", false)
            if (packageDialogEntity.levelOrDefault == "OPTIONAL_CURRENT_HINT" && isFirstTimeShowValidTime) {
                callBack.onDone()
                return
            }
            // 4. 页面处于前台时才显示
            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return

            // 5. 显示
            val fragment = activity.supportFragmentManager.findFragmentByTag(PackageCheckDialogFragment::class.java.name)
            // An existing dialog found by its tag gets the new game and callback, then is shown
            // again; otherwise a new one is shown under that tag.
            if (fragment is PackageCheckDialogFragment) {
                fragment.gameEntity = gameEntity
                fragment.callBack = callBack
                activity.supportFragmentManager.beginTransaction().show(fragment).commit()
            } else {
                val newFragment = PackageCheckDialogFragment()
                newFragment.gameEntity = gameEntity
                newFragment.callBack = callBack
                newFragment.show(activity.supportFragmentManager, PackageCheckDialogFragment::class.java.name)
            }
        }
    }

}
