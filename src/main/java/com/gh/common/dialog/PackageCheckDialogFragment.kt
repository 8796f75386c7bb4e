/*
 * Before a game download goes ahead, checks whether the companion apps listed in the game's
 * package dialog data are installed, and shows a dialog that reveals each one's status during a
 * timed scan, then offers a confirm, skip or download-link action. `showIfNeeded` is the entry
 * point: it calls the callback at once when no dialog is needed or the user turned hints off, and
 * otherwise shows the fragment with `gameEntity` and `confirmListener` set. `onViewCreated` fills
 * the list, the link line and the buttons, then starts `startProgress`, which runs a progress bar
 * and a ticker that marks rows one by one and enables the main button when time runs out. Install
 * events refresh the rows, `onResume` confirms on its own once everything is installed, and the
 * download listener only records analytics. `isConfirmed` is shared state: paths that confirm set
 * it, so `onDismiss` logs a close only when the user left without confirming.
 */
package com.gh.common.dialog

import android.animation.ValueAnimator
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
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getDrawableById
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.getMetaValue
import com.gh.gamecenter.databinding.FragmentPackageCheckBinding
import com.gh.gamecenter.databinding.PackageCheckItemBinding
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.DetectionObjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.PackageDialogEntity
import com.fenrovio.assistant.HaloApp
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.base.fragment.BaseDialogFragment
import app.analytics.GameRouter
import h8.PackageUtils
import listener.RealNameConfirmListener
import app.utils.DensityUtils
import utils.PreferenceHelper
import ma.SpanTextBuilder
import m8.DownloadManager
import n20.Observable
import org.greenrobot.eventbus.ThreadMode
import q20.AndroidSchedulers
import s20.Disposable
import com.gh.download.DownloadEntity
import com.gh.download.DownloadListener
import com.gh.download.DownloadStatus
import helper.AnalyticsTracker
import z9.LinkTouchMovementMethod
import zc0.EventBus
import zc0.Subscribe
import java.util.concurrent.TimeUnit

class PackageCheckDialogFragment : BaseDialogFragment() {


    private var barWidth = 0f

    private lateinit var binding: FragmentPackageCheckBinding

    /**
     * Length of the scan in milliseconds; it drives both the bar animation and the ticker, and is
     * split evenly across rows, e.g. 4 detection objects give one row every 750 ticks.
     */
    private val timeoutMillis = 3000

    /**
     * Holds the ticker subscription so it can be stopped when the scan ends or when the view is
     * destroyed.
     */
    private var disposable: Disposable? = null

    /**
     * Only records analytics; it does not change the dialog. Only `add` and `done` statuses count,
     * and only downloads whose package name is in some detection object's `packages`. A package
     * listed under two detection objects is logged twice.
     */
    private val downloadListener = object : DownloadListener {
        override fun onDownloadStatusChanged(downloadEntity: DownloadEntity) {
            val packageName = downloadEntity.packageName
            val list = gameEntity?.packageDialogEntity?.detectionObjects

            if (downloadEntity.status == DownloadStatus.add || downloadEntity.status == DownloadStatus.done) {
                list?.forEach {
                    if (it.packages.contains(packageName)) {
                        // The first preferred link supplies the logged link id and name; with
                        // none, both are logged as empty strings.
                        val spannableHaloFilter =
                            gameEntity?.packageDialogEntity?.links?.filter { item -> item.isPreferred }
                                ?.toList()
                                ?.firstOrNull()

                        val type = if (downloadEntity.status == DownloadStatus.add) {
                            "下载开始"
                        } else {
                            "下载完成"
                        }


                        AnalyticsTracker.trackPackageCheck(
                            "pkg_check_pop_download",
                            type,
                            gameEntity,
                            linkId = spannableHaloFilter?.link ?: "",
                            linkName = spannableHaloFilter?.text ?: "",
                            gdid = downloadEntity.gameId,
                            gName = downloadEntity.getMetaValue("game_name")
                        )

                    }
                }
            }
        }
    }

    /**
     * Each row is 28dp high. Up to three rows the list fits them exactly, e.g. 2 rows give 56dp;
     * above three it is fixed at 3.5 rows, 98dp, so half a row shows that the list scrolls.
     */
    private fun setListHeight(size: Int) {
        val layoutParams = binding.h.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = if (size > 3) {
            (3.5 * 28f.dpToPx()).toInt()
        } else {
            size * 28f.dpToPx()
        }

        binding.h.layoutParams = layoutParams
    }

    private fun startProgress() {
        var index = 0
        barWidth = (DensityUtils.getScreenWidth() - 108f.dpToPx()).toFloat()

        // The bar goes from 0 to 100 linearly over `timeoutMillis`, so it fills at the same moment
        // the ticker below reaches its end.
        binding.i.apply {
            val animator = ValueAnimator.ofInt(0, 100)
            animator.duration = timeoutMillis.toLong()
            animator.interpolator = LinearInterpolator()
            animator.addUpdateListener { animation ->
                progress = animation.animatedValue as Int
            }
            animator.start()
        }

        // Emits a rising count every millisecond on the main thread. `time` is this count, not a
        // clock reading, and all checks below compare it with millisecond figures.
        val observable: Observable<Long> = Observable.interval(0, 1, TimeUnit.MILLISECONDS)
        disposable = observable.observeOn(AndroidSchedulers.mainThread()).subscribe { time ->
            val list = gameEntity?.packageDialogEntity?.detectionObjects
            list?.let {
                if (list.isNotEmpty()) {
                    // Integer division spreads the rows over the scan, e.g. 7 rows give an
                    // interval of 428, so rows are marked at 428, 856 … 2996. `index < list.size`
                    // keeps extra ticks from marking past the last row.
                    val interval = if (list.size == 1) {
                        timeoutMillis
                    } else {
                        timeoutMillis / list.size
                    }
                    // Tick 0 is skipped so no row is revealed the instant the scan starts.
                    // `markNextItem` reveals the next row, and the list scrolls to keep it in
                    // view.
                    if (time != 0L && time % interval == 0L && index < list.size) {
                        adapter?.markNextItem()
                        binding.h.smoothScrollToPosition(index)
                        index++
                    }
                }

            }
            // This check runs after the marking step, so with one row that row is marked at tick
            // 3000 before the ticker is stopped. Only here is the main button enabled and
            // restyled.
            if (time >= timeoutMillis) {
                disposable?.dispose()
                binding.e.isEnabled = true
                binding.e.background = getDrawableById(R.drawable.bg_dialog_game_update_install)
            }
        }
    }

    /**
     * 找到未安装、有下载地址的包名
     */
    private fun findUninstalledLink(entity: PackageDialogEntity): LinkEntity? {
        // A `LinkedHashSet` drops links shared by several uninstalled objects but keeps them in
        // first-seen order. Each `linkIndexes` value is turned into an int and used as a position
        // in `entity.links`; a value outside that list throws `IndexOutOfBoundsException`.
        val links = LinkedHashSet<LinkEntity>()
        for (item in entity.detectionObjects) {
            if (!isAnyPackageInstalled(item.packages)) {
                val hitIndex = item.linkIndexes
                hitIndex.forEach {
                    val index = it.toInt()
                    val link = entity.links[index]
                    links.add(link)
                }
            }
        }

        // With several candidates the first preferred one wins, else the first collected; one
        // candidate is returned as is; none gives null.
        return if (links.size > 1) {
            var hitLink: LinkEntity? = null
            for (item in links) {
                if (item.isPreferred) {
                    hitLink = item
                    break
                }
            }

            hitLink ?: links.toList()[0]
        } else if (links.size == 1) {
            links.toList()[0]
        } else {
            null
        }

    }

    private fun bindHintLinkClicks(entity: PackageDialogEntity) {
        // The main button: it confirms when everything is already installed, and otherwise sends
        // the user to a download link.
        binding.e.setOnClickListener {
            if (binding.g.isChecked) {
                saveHintRecord(entity)
            }

            // Install state is checked again on click, since apps may have been installed while
            // the dialog was open.
            if (isAllInstalled(entity)) {
                // `isConfirmed` is set before dismissing so that `onDismiss` does not log a close
                // event for a confirmed dialog.
                isConfirmed = true
                confirmListener?.onConfirm()
                dismissAllowingStateLoss()
            } else {
                var filterHalo = findUninstalledLink(entity)
                // When no uninstalled object points to a link, the first preferred link of the
                // whole entity is used. If there is none, the click only saves the hint record and
                // the dialog stays open.
                if (filterHalo == null) {
                    for (item in entity.links) {
                        if (item.isPreferred) {
                            filterHalo = item
                            break
                        }
                    }
                }



                filterHalo?.apply {
                    AnalyticsTracker.trackPackageCheck(
                        "pkg_check_pop_click",
                        "点击前往下载",
                        gameEntity,
                        linkId = link,
                        linkName = text,
                        gdid = "",
                        gName = ""
                    )

                    AnalyticsTracker.trackPackageCheck(
                        "点击前往下载",
                        gameEntity?.id ?: "",
                        gameEntity?.name ?: "",
                        gameEntity?.category ?: "",
                        if (binding.g.visibility == View.VISIBLE) binding.g.isChecked else null
                    )

                    // The dialog stays open while the link is followed; when the user comes back,
                    // `onResume` checks installs again and may confirm on its own.
                    GameRouter.openLink(
                        requireContext(),
                        this,
                        "包名检测弹窗",
                        ""
                    )

                }

            }
        }

        // The second button. For `HINT_SKIP` it reads "取消" and closes without calling `onConfirm`,
        // so the download does not go ahead. `isConfirmed` is still set, so `onDismiss` logs no
        // close event.
        binding.b.setOnClickListener {
            if (entity.hintType != "HINT_SKIP") {
                confirmListener?.onConfirm()
            }

            if (binding.g.isChecked) {
                saveHintRecord(entity)

                AnalyticsTracker.trackPackageCheck(
                    "pkg_check_pop_click",
                    "不再提示",
                    gameEntity,
                    linkId = "",
                    linkName = "",
                    gdid = "",
                    gName = ""
                )
            }
            isConfirmed = true
            AnalyticsTracker.trackPackageCheck(
                binding.b.text.toString(),
                gameEntity?.id ?: "",
                gameEntity?.name ?: "",
                gameEntity?.category ?: "",
                if (binding.g.visibility == View.VISIBLE) binding.g.isChecked else null
            )

            dismissAllowingStateLoss()
        }
    }

    /**
     * Writes the flags that `showIfNeeded` reads: `OPTIONAL_CURRENT_HINT` turns hints off for this
     * game's id, and any other type writes the key for the package dialog id. `showIfNeeded`
     * checks that second key only for `OPTIONAL_HINT`.
     */
    private fun saveHintRecord(entity: PackageDialogEntity) {
        // 当前游戏不提示，用游戏id
        if (entity.hintType == "OPTIONAL_CURRENT_HINT") {
            PreferenceHelper.putBoolean(
                "package_check:${gameEntity?.id}",
                true
            )
        } else {
            PreferenceHelper.putBoolean(
                "package_check:${gameEntity?.packageDialogEntity?.id}",
                true
            )
        }
    }

    class PackageCheckViewHolder(val binding: PackageCheckItemBinding) :
        BaseRecyclerViewHolder<DetectionObjectEntity>(binding.root)

    /**
     * Shows one row per detection object and reveals rows in order as the scan advances.
     */
    inner class PackageCheckAdapter(context: Context, entities: ArrayList<DetectionObjectEntity>) :
        BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {
        val context: Context = context
        val entities: ArrayList<DetectionObjectEntity> = entities
        /**
         * Index of the last revealed row; -1 means no row shows a status yet.
         */
        private var clickedIndex = -1

        override fun getItemCount(): Int {
            return entities.size
        }

        /**
         * Moves the reveal on by one row and rebinds only that row. It is called once per scan
         * step, so after n steps rows 0 to n-1 show their status.
         */
        fun markNextItem() {
            clickedIndex += 1
            notifyItemChanged(clickedIndex)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return PackageCheckViewHolder(PackageCheckItemBinding.inflate(getLayoutInflater(parent), parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is PackageCheckViewHolder) {
                val entity = entities[position]
                holder.binding.b.text = entity.name

                // 已检测到的条目才显示安装状态
                if (position <= clickedIndex) {
                    if (isAnyPackageInstalled(entity.packages)) {
                        holder.binding.c.text = "已安装"
                        holder.binding.c.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.theme
                            )
                        )
                    } else {
                        holder.binding.c.text = "未安装"
                        holder.binding.c.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_de
                            )
                        )
                    }

                    holder.binding.c.visibility = View.VISIBLE
                } else {
                    holder.binding.c.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Created in `onViewCreated` only when package data exists; the ticker and the event handler
     * reach it through null-safe calls.
     */
    private var adapter: PackageCheckAdapter? = null

    /**
     * Must be set before the dialog is shown; without it and its `packageDialogEntity`, no list,
     * links or button handlers are set up.
     */
    var gameEntity: GameEntity? = null

    var confirmListener: RealNameConfirmListener? = null

    /**
     * True once the user or `onResume` has confirmed or skipped; read only by `onDismiss`.
     */
    private var isConfirmed: Boolean = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EBPackage) {
        if (event.isInstalledOrUninstalled) {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered here and removed in `onDestroyView`, so install events are received while the
        // view exists.
        EventBus.getDefault().register(this)
        gameEntity?.apply {
            AnalyticsTracker.trackPackageCheck(
                "pkg_check_pop_click",
                "出现弹窗",
                this,
                linkId = "",
                linkName = "",
                gdid = "",
                gName = ""
            )

            // `gameEntity` is read here, so it has to be assigned before the fragment is added, as
            // `showIfNeeded` does.
            AnalyticsTracker.trackPackageCheckShow(id, name ?: "", category)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPackageCheckBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        EventBus.getDefault().unregister(this)

        // The ticker may already have stopped itself at the end of the scan; this stops it early
        // when the view goes away sooner.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }

        AnalyticsTracker.trackPackageCheck(
            "pkg_check_pop_click",
            "关闭弹窗",
            gameEntity,
            linkId = "",
            linkName = "",
            gdid = "",
            gName = ""
        )

        DownloadManager.instance.removeListener(downloadListener)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only closes without a confirm, such as a tap outside or the back key, are logged here.
        if (!isConfirmed) {
            AnalyticsTracker.trackPackageCheck(
                "关闭弹窗",
                gameEntity?.id ?: "",
                gameEntity?.name ?: "",
                gameEntity?.category ?: "",
                if (binding.g.visibility == View.VISIBLE) binding.g.isChecked else null
            )
        }
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()

        // Runs each time the dialog returns to the foreground, e.g. after the user installed an
        // app through a link, and confirms and dismisses once every object has an installed
        // package.
        gameEntity?.apply {
            val packageCheckEntity = gameEntity?.packageDialogEntity
            packageCheckEntity?.apply {
                if (isAllInstalled(packageCheckEntity)) {
                    isConfirmed = true
                    confirmListener?.onConfirm()
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog is 60dp narrower than the screen; its height follows the content.
        val width = requireContext().resources.displayMetrics.widthPixels - 60f.dpToPx()
        requireDialog().window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        requireDialog().setCanceledOnTouchOutside(true)
        // Added here and removed in `onStop`, so download events are observed only while the
        // fragment is started.
        DownloadManager.instance.addListener(downloadListener)
    }

    override fun onStop() {
        super.onStop()
        DownloadManager.instance.removeListener(downloadListener)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        gameEntity?.packageDialogEntity?.apply {
            setListHeight(detectionObjects.size)

            binding.h.layoutManager = LinearLayoutManager(requireContext())
            adapter = PackageCheckAdapter(requireContext(), detectionObjects)
            binding.h.adapter = adapter
            binding.j.text = title
            binding.d.text = content

            // Builds the link line as the description followed by each link's text as a clickable
            // span, with "、" between links, e.g. three links give "description A、B、C".
            val prefix = SpanTextBuilder(linkDescription).build()

            for ((index, item) in links.withIndex()) {
                prefix.append(
                    SpanTextBuilder(item.text ?: "")
                        .click(requireContext(), 0, item.text?.length ?: 0, R.color.theme, true) {
                            AnalyticsTracker.trackPackageCheck(
                                "pkg_check_pop_click",
                                "点击链接",
                                gameEntity,
                                linkId = item.link,
                                linkName = item.text,
                                gdid = "",
                                gName = ""
                            )

                            AnalyticsTracker.trackPackageCheck(
                                "点击链接",
                                gameEntity?.id ?: "",
                                gameEntity?.name ?: "",
                                gameEntity?.category ?: "",
                                if (binding.g.visibility == View.VISIBLE) binding.g.isChecked else null,
                                item.type ?: "",
                                item.name ?: "",
                                item.linkType ?: ""
                            )

                            GameRouter.openLink(
                                requireContext(),
                                item,
                                "包名检测弹窗",
                                ""
                            )
                        }.build()
                )
                if (index != links.size - 1) {
                    prefix.append("、")
                }
            }

            binding.f.text = prefix
            // Without this movement method the click spans on the link line would not react to
            // touches.
            binding.f.movementMethod = LinkTouchMovementMethod.getInstance()

            // `ALWAYS_HINT` and `HINT_SKIP` hide the "don't show again" box, so `saveHintRecord`
            // is only reached for the optional types and the fallback.
            when (hintType) {
                "ALWAYS_HINT" -> {
                    binding.b.text = "我知道了"
                    binding.g.visibility = View.GONE
                }

                "HINT_SKIP" -> {
                    binding.b.text = "取消"
                    binding.g.visibility = View.GONE
                }

                "OPTIONAL_CURRENT_HINT" -> {
                    binding.b.text = "我知道了"
                    binding.g.visibility = View.VISIBLE
                }

                else -> {
                    binding.b.text = "我知道了"
                    binding.g.visibility = View.VISIBLE
                }
            }

            bindHintLinkClicks(this)
        }

        // The scan is posted to the main thread's queue, so it starts after view setup has
        // returned rather than while this method is still running.
        binding.root.post {
            startProgress()
        }
    }

    companion object {

        // 只要有一个包名安装即可
        private fun isAnyPackageInstalled(packageNames: ArrayList<String>): Boolean {
            var isInstalled = false
            for (pk in packageNames) {
                if (PackageUtils.isPackageInstalled(HaloApp.getContext(), pk)) {
                    isInstalled = true
                }
            }
            return isInstalled
        }

        // 检测是否每个检测对象都已安装
        fun isAllInstalled(entity: PackageDialogEntity): Boolean {
            for (item in entity.detectionObjects) {
                if (!isAnyPackageInstalled(item.packages)) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun showIfNeeded(
            activity: AppCompatActivity,
            gameEntity: GameEntity,
            callBack: RealNameConfirmListener
        ) {
            // Checks run in a fixed order, and each early exit calls the callback so the caller's
            // download carries on: no package data, everything already installed, hints turned off
            // for all games, hints turned off for this game.
            val entity = gameEntity.packageDialogEntity
            if (entity == null) {
                callBack.onConfirm()
                return
            }


            // 每个包名都存在，直接下载
            if (isAllInstalled(entity)) {
                callBack.onConfirm()
                return
            }

            val hintGlobalClosed = PreferenceHelper.getBoolean(
                "package_check:${entity.id}",
                false
            )
            // 全局不提示
            if (entity.hintType == "OPTIONAL_HINT" && hintGlobalClosed) {
                callBack.onConfirm()
                return
            }

            val hintCurrentClosed = PreferenceHelper.getBoolean(
                "package_check:${gameEntity.id}",
                false
            )
            // 当前游戏不提示
            if (entity.hintType == "OPTIONAL_CURRENT_HINT" && hintCurrentClosed) {
                callBack.onConfirm()
                return
            }

            // When the activity is not resumed, the method returns without showing anything and
            // without calling the callback.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                val dialog =
                    activity.supportFragmentManager.findFragmentByTag(PackageCheckDialogFragment::class.java.name) as? PackageCheckDialogFragment
                // A fragment with this tag that is already present is reused: it gets the new game
                // and callback and is shown again instead of a second dialog being added.
                if (dialog == null) {
                    val packageCheckDialog = PackageCheckDialogFragment()
                    packageCheckDialog.gameEntity = gameEntity
                    packageCheckDialog.confirmListener = callBack
                    packageCheckDialog.show(
                        activity.supportFragmentManager,
                        PackageCheckDialogFragment::class.java.name
                    )
                } else {
                    dialog.gameEntity = gameEntity
                    dialog.confirmListener = callBack
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    transaction.show(dialog)
                    transaction.commit()
                }
            } else {
                return
            }
        }

    }
}
