package app.archive

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.gh.download.DownloadEntity
import com.gh.download.DownloadListener
import com.gh.download.DownloadStatus
import app.download4.DownloadManager
import app.fragment.tabs.BaseListFragment
import app.utils.ToastUtils2
import cb0.G2
import com.gh.gamecenter.databinding.FragmentVspaceLoadingBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.vspace.VHelper

/**
 * Shows a loading screen for one game. The "data" argument supplies the icon and name. The
 * progress bar is driven either by a ten-second animation or by download callbacks, depending on
 * "is_installation". Every exit path shown here finishes the host activity, not just this
 * fragment.
 */
class VSpaceLoadingFragment : BaseListFragment<Any>() {

    /**
     * Inflated on first access, so createContentView and every later progress update share this
     * one binding instance.
     */
    private val bindingHolder: FragmentVspaceLoadingBinding by lazy {
        FragmentVspaceLoadingBinding.inflate(layoutInflater)
    }

    val binding: FragmentVspaceLoadingBinding get() = bindingHolder

    /**
     * Created lazily once, so the object registered in onResume is the same one that onPause
     * unregisters.
     */
    private val statusListenerHolder by lazy { DownloadStatusListener() }

    private val statusListener: DownloadStatusListener get() = statusListenerHolder

    // When installing, progress is simulated; otherwise it follows the download callbacks
    var isInstallation = true
    /**
     * Stays null when the "data" argument is missing, in which case bindGame is skipped.
     */
    var gameEntity: GameEntity? = null

    override fun createContentView(): ConstraintLayout {
        return binding.root
    }

    override fun getLayoutRes(): Int {
        // The view is supplied by createContentView from the binding, so no layout resource id is
        // given.
        return 0
    }

    /**
     * Registration is paired with onResume, so download updates arrive only while the fragment is
     * resumed. isInstallation is read from arguments in onViewCreated, before the first onResume.
     */
    override fun onPause() {
        super.onPause()
        if (!isInstallation) {
            DownloadManager.getManager().unregisterCallback(statusListener)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isInstallation) {
            DownloadManager.getManager().registerCallback(statusListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The plain cast throws if "data" holds another type. The safe cast below falls back to
        // true when "is_installation" is absent or not a Boolean.
        gameEntity = arguments?.get("data") as GameEntity?
        isInstallation = arguments?.get("is_installation") as? Boolean ?: true

        gameEntity?.let {
            bindGame(it, binding)
        }

        if (isInstallation) {
            startProgressAnimation(binding)
        }

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        VHelper.getInstalledPackageLiveData().observe(viewLifecycleOwner) {
            observeInstallName(it)
        }

        VHelper.getCloseLoadingLiveData().observe(viewLifecycleOwner) {
            observeFailure(it)
        }
    }

    private inner class DownloadStatusListener : DownloadListener() {
        override fun onDataChanged(downloadEntity: DownloadEntity?) {
            if (downloadEntity == null) return
            val downloadId = downloadEntity.gameId
            val id: String? = gameEntity?.getId()
            // Ignores updates for other downloads by comparing the entity's gameId with the bound
            // game's id.
            if (downloadId != id) return
            when (downloadEntity.status) {
                // These statuses close the host activity without showing any message.
                DownloadStatus.pause,
                DownloadStatus.delete,
                DownloadStatus.timeout,
                DownloadStatus.hijack,
                DownloadStatus.notfound,
                DownloadStatus.neterror,
                DownloadStatus.diskisfull,
                DownloadStatus.diskioerror,
                DownloadStatus.overflow -> requireActivity().finish()
                // Each of these three statuses shows a toast first, then closes the activity.
                DownloadStatus.unqualified -> {
                    ToastUtils2.showToast("暂不支持未成年人下载")
                    requireActivity().finish()
                }
                DownloadStatus.uncertificated -> {
                    ToastUtils2.showToast("未实名，暂不支持下载")
                    requireActivity().finish()
                }
                DownloadStatus.unavailable -> {
                    ToastUtils2.showToast("该游戏未接入防沉迷系统，暂不支持下载")
                    requireActivity().finish()
                }
                DownloadStatus.done -> {
                    // On completion the bar is pinned at 100, while the text still appends the
                    // entity's own percent value.
                    binding.progressBar.progress = 100
                    binding.progressTv.text = "启动中..." + downloadEntity.percent + "%"
                }
                DownloadStatus.add, DownloadStatus.download, DownloadStatus.downloading -> {
                    // The bar takes percent converted with toInt, while the text appends percent
                    // unchanged.
                    binding.progressBar.progress = downloadEntity.percent.toInt()
                    binding.progressTv.text = "加载中..." + downloadEntity.percent + "%"
                }
                else -> {}
            }
        }
    }

    private fun bindGame(game: GameEntity, binding: FragmentVspaceLoadingBinding) {
        binding.gameIcon.displayGameIcon(game)
        // The click handler is attached only when a game was bound.
        binding.hideLoadingContainer.setOnClickListener(this::finishOnClick)
        binding.nameTv.text = game.getName()
    }

    // Simulated launch progress up to 99% while installing
    private fun startProgressAnimation(binding: FragmentVspaceLoadingBinding) {
        // Runs from 0 to 99 over 10000 ms with deceleration, so it never shows 100 by itself.
        val progressAnimator = ValueAnimator.ofInt(0, 99).apply {
            duration = 10000L
            interpolator = DecelerateInterpolator()
        }
        progressAnimator.addUpdateListener {
            // Once the fragment is detached, the listener removes itself instead of touching the
            // binding. The animator still runs to its end.
            if (!isAdded) {
                progressAnimator.removeAllUpdateListeners()
            } else {
                // ofInt produces Int animated values, so this cast holds.
                val progress = it.animatedValue as Int
                binding.progressBar.progress = progress
                binding.progressTv.text = "启动中$progress%"
            }
        }

        progressAnimator.start()
    }

    /**
     * Only true closes the activity. False or null do nothing, and an activity that is already
     * finishing is left alone.
     */
    private fun observeFailure(failed: Boolean?) {
        if (failed == true) {
            val activity = activity
            if (activity == null || activity.isFinishing) return
            activity.finish()
        }
    }

    // Launches the game once its first apk's package has been installed
    private fun observeInstallName(packageName: String?) {
        // Recomputed from the bound game's apk on every emission rather than cached.
        val installedName = gameEntity?.getApk()?.G2()?.packageNameText
        if (packageName == installedName) {
            val activity = requireActivity()
            // Called again for every emission whose package name matches.
            VHelper.launch(activity, installedName!!)
        }
    }

    private fun finishOnClick(v: View?) {
        requireActivity().finish()
    }

}
