/*
 * Shows a loading screen for one game, taken from the "data" argument, and closes or launches it
 * based on shared VHelper signals. With is_installation true or absent, it plays a simulated
 * progress bar. Otherwise it tracks that game's real download between onResume and onPause. In
 * both modes, a package id from messageLiveData matching the game's first apk launches the game. A
 * true launchingLiveData value finishes the host activity.
 */
package com.gh.vspace

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.gh.gamecenter.common.base.fragment.BaseFragment
import com.gh.gamecenter.databinding.FragmentVspaceLoadingBinding
import com.gh.gamecenter.feature.entity.GameEntity
import app.download4.DownloadManager
import toast.ToastUtils
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import com.gh.download.DownloadStatus

class VSpaceLoadingFragment: BaseFragment<Any>() {

  private var gameEntity: GameEntity? = null

  /**
   * Defaults to true and is overwritten in onViewCreated, which runs before onResume, so callback
   * registration always sees the final value.
   */
  private var isInstallation = true

  private val bindingLazy = lazy { FragmentVspaceLoadingBinding.inflate(layoutInflater) }
  private val binding by bindingLazy

  private val downloadListenerLazy = lazy { DownloadStatusListener() }
  private val downloadListener by downloadListenerLazy

  override fun getLayoutId2(): Int = 0

  override fun createCustomView(): ConstraintLayout {
    return binding.root
  }

  fun bindGameEntity(entity: GameEntity, binding: FragmentVspaceLoadingBinding) {
    binding.gameIcon.displayGameIcon(entity)
    // Tapping the hide area ends the whole host activity, not just this fragment.
    binding.hideLoadingContainer.setOnClickListener { requireActivity().finish() }
    binding.nameTv.text = entity.name
  }

  // Simulated progress that climbs to 99% while the game starts
  fun startProgressAnimation(binding: FragmentVspaceLoadingBinding) {
    // With DecelerateInterpolator, progress rises quickly at first and slows down. It stops at 99
    // after 10 seconds and never shows 100, so the screen waits at 99 until a launch signal closes
    // it.
    val animation = ValueAnimator.ofInt(0, 99)
    animation.duration = 10000
    animation.interpolator = DecelerateInterpolator()
    animation.addUpdateListener {
      // The animator can outlive the fragment, so after detachment it drops its listeners instead
      // of writing to a stale binding.
      if (!isAdded) {
        animation.removeAllUpdateListeners()
        return@addUpdateListener
      }
      val value = it.animatedValue as Int
      binding.progressBar.progress = value
      binding.progressTv.text = "\u542f\u52a8\u4e2d${value}%"
    }
    animation.start()
  }

  override fun onPause() {
    super.onPause()
    // Unregistering here matches the registration in onResume, so download updates reach only a
    // visible fragment.
    if (!isInstallation) {
      DownloadManager.getManager().unregisterCallback(downloadListener)
    }
  }

  override fun onResume() {
    super.onResume()
    if (!isInstallation) {
      DownloadManager.getManager().registerCallback(downloadListener)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    gameEntity = arguments?.get("data") as GameEntity?
    isInstallation = arguments?.get("is_installation") as? Boolean ?: true
    gameEntity?.let { bindGameEntity(it, binding) }
    if (isInstallation) {
      startProgressAnimation(binding)
    }
    // Launch the game once the reported package matches its first apk
    VHelper.messageLiveData.observe(viewLifecycleOwner) { gameId ->
      if (gameId == gameEntity?.apk?.let { it.firstOrNull() }?.packageName) {
        VHelper.launchGamePackage(requireActivity(), gameId!!, false, true)
      }
    }
    VHelper.launchingLiveData.observe(viewLifecycleOwner) { close ->
      if (close == true) {
        activity?.run {
          // Skips finish when the activity is already closing.
          if (!isFinishing) {
            finish()
          }
        }
      }
    }
  }

  private inner class DownloadStatusListener: DataWatcher() {

    override fun onDataChanged(downloadEntity: DownloadEntity?) {
      // Events for missing entities or other games are ignored.
      if (downloadEntity == null) {
        return
      }
      if (downloadEntity.gameId != gameEntity?.id) {
        return
      }
      when (downloadEntity.status) {
        DownloadStatus.add, DownloadStatus.download, DownloadStatus.downloading -> {
          // The bar truncates a fractional percent, for example 42.7 becomes 42, while the text
          // shows the raw value.
          binding.progressBar.progress = downloadEntity.percent.toInt()
          binding.progressTv.text = "\u52a0\u8f7d\u4e2d...${downloadEntity.percent}%"
        }
        DownloadStatus.done -> {
          // Completion pins the bar to 100 regardless of the reported percent.
          binding.progressBar.progress = 100
          binding.progressTv.text = "\u542f\u52a8\u4e2d...${downloadEntity.percent}%"
        }
        // Any stop or error state ends the activity without a message.
        DownloadStatus.pause, DownloadStatus.delete, DownloadStatus.timeout, DownloadStatus.hijack,
        DownloadStatus.notfound, DownloadStatus.neterror, DownloadStatus.diskisfull, DownloadStatus.diskioerror, DownloadStatus.overflow -> {
          requireActivity().finish()
        }
        DownloadStatus.unqualified -> {
          // Each of these three restriction states shows its own toast before finishing.
          ToastUtils.showToast("\u6682\u4e0d\u652f\u6301\u672a\u6210\u5e74\u4eba\u4e0b\u8f7d")
          requireActivity().finish()
        }
        DownloadStatus.uncertificated -> {
          ToastUtils.showToast("\u672a\u5b9e\u540d\uff0c\u6682\u4e0d\u652f\u6301\u4e0b\u8f7d")
          requireActivity().finish()
        }
        DownloadStatus.unavailable -> {
          ToastUtils.showToast("\u8be5\u6e38\u620f\u672a\u63a5\u5165\u9632\u6c89\u8ff7\u7cfb\u7edf\uff0c\u6682\u4e0d\u652f\u6301\u4e0b\u8f7d")
          requireActivity().finish()
        }
        else -> {}
      }
    }
  }
}
