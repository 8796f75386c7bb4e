/*
 * Decides from a JSON list of device entries kept in shared preferences whether a game should
 * raise a reminder for the current phone's manufacturer, and shows that reminder as a dialog with
 * an image banner, page dots and a confirm button. findMatchingDevice does the matching, and show2
 * uses it to open the dialog. Inside the dialog, BannerAdapter fakes an endless banner with a huge
 * item count. BannerHandler turns the pages by posting delayed messages that advance the pager and
 * re-arm themselves, and touching the banner pauses them. The first showing locks the button
 * behind a three-second countdown, while later showings offer a no-remind checkbox that is saved
 * on confirm. A download watcher closes the dialog when this game's download finishes while
 * auto-install is on.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.download4.DownloadManager
import app.utils.DensityUtils
import app.utils.JsonUtils
import app.utils.SharedPrefsHelper
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.DialogDeviceRemindBinding
import com.gh.gamecenter.entity.DeviceDialogEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.google.gson.reflect.TypeToken
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import com.gh.download.DownloadStatus
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit

class DeviceRemindDialog(context: Context, val entity: DeviceDialogEntity, val gameEntity: GameEntity) : Dialog(context, R.style.GhAlertDialog) {

    companion object {
        /**
         * Reads the stored list only to check that it is non-empty, then lets findMatchingDevice
         * read it again and do the matching; the !! relies on the second value being non-null
         * whenever the first is true.
         */
        fun show2(context: Context, gameEntity: GameEntity) {
            val deviceJson = SharedPrefsHelper.getString2("device_remind")
            if (deviceJson.isNotEmpty()) {
                val headerPair = findMatchingDevice(gameEntity)
                if (headerPair.first) {
                    val dialog = DeviceRemindDialog(context, headerPair.second!!, gameEntity)
                    dialog.show()
                }
            }
        }

        /**
         * Returns (true, entry) only when the stored JSON is non-empty, an entry matches the
         * manufacturer, none of the game's tag names is excluded by that entry, and the no-remind
         * flag is false; every other path returns (false, null).
         */
        fun findMatchingDevice(gameEntity: GameEntity): Pair<Boolean, DeviceDialogEntity?> {
            val deviceJson = SharedPrefsHelper.getString2("device_remind")
            if (deviceJson.isNotEmpty()) {
                val deviceList = JsonUtils.gson.fromJson<List<DeviceDialogEntity>>(deviceJson, object : TypeToken<List<DeviceDialogEntity>>() {}.type)
                // Matching is a case-insensitive substring test, and only the first hit counts: an
                // entry with manufacturer "xiaomi redmi" matches a phone reporting "Xiaomi".
                val deviceEntity = deviceList.firstOrNull { it.manufacturer.lowercase(Locale.getDefault()).contains(Build.MANUFACTURER.lowercase(Locale.getDefault())) }
                if (deviceEntity == null) {
                    return Pair(false, null)
                }

                // A single excluded tag is enough to suppress the dialog for this game.
                for (tagStyle in gameEntity.tagStyle) {
                    if (deviceEntity.excludeTags.contains(tagStyle.nameOrEmpty)) {
                        return Pair(false, null)
                    }
                }

                // This flag is not keyed by device or game, so once it is set, no game shows the
                // dialog again.
                val handelRemind = SharedPrefsHelper.getBooleanOrDefault("no_remind_again", false)
                if (!handelRemind) {
                    return Pair(true, deviceEntity)
                }
            }

            return Pair(false, null)
        }

    }


    /**
     * Inflated lazily, without a parent, on its first use in onCreate.
     */
    private val binding: DialogDeviceRemindBinding by lazy {
        DialogDeviceRemindBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Filled from the entity's gallery in onCreate before the adapter reads it.
     */
    private val images = ArrayList<String>()
    /**
     * Adapter position of the visible page; the page callback sets it and BannerAdapter.advance
     * increments it.
     */
    private var currentPosition = 0
    private var delayMillis = 3000L
    private lateinit var mLooperHandle: BannerHandler
    private lateinit var mAdapter: BannerAdapter
    /**
     * Every loop message uses this code, so removeMessages can cancel any pending page turn.
     */
    private val loopMessageWhat: Int = 100
    private var countdownDisposable: io.reactivex.disposables.Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        setContentView(binding.root)
        images.addAll(entity.gallery)

        binding.titleTv.text = entity.title
        binding.contentTv.text = entity.content

        val bannerPager = binding.bannerView
        bannerPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        mAdapter = BannerAdapter()
        (bannerPager.getChildAt(0) as RecyclerView).apply {
            overScrollMode = View.OVER_SCROLL_NEVER // 禁用滑动回弹效果
            addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // Returning false leaves the swipe to the pager. Any action other than down or
                    // move restarts the full delay, because startLoop first removes the pending
                    // message.
                    if (e.action == MotionEvent.ACTION_DOWN || e.action == MotionEvent.ACTION_MOVE) {
                        // 用户触摸时停止自动滚动
                        mAdapter.stopLoop()
                    } else {
                        // 触摸结束后重新启动自动滚动
                        mAdapter.startLoop()
                    }
                    return false
                }
            })
        }

        bannerPager.adapter = mAdapter
        // Must be created before anything calls startLoop, which uses this lateinit handler.
        mLooperHandle = BannerHandler(mAdapter)
        // Starting mid-range lets the user swipe backwards as well, and the position is a multiple
        // of the image count, so the first image shows.
        currentPosition = mAdapter.initialPosition()
        bannerPager.setCurrentItem(currentPosition, false)
        bannerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
                // The modulo maps an adapter position back to an image index: with 3 images,
                // position 7 selects dot 1.
                updateIndicator(currentPosition % images.size)
            }
        })

        // Dots and auto-scroll are only set up for more than one image; with one image the adapter
        // holds a single item.
        if (images.size > 1) {
            addIndicators()
            updateIndicator(currentPosition % images.size)
            startAutoScroll()
        }

        val reminderShown = SharedPrefsHelper.getBooleanOrDefault("first_device_remind", false)
        if (!reminderShown) {
            binding.cancelTv.isEnabled = false
            binding.cancelTv.background = ContextCompat.getDrawable(context, R.drawable.button_round_f5f5f5)

            // interval emits 0, 1, 2, … starting at once: ticks 0 to 2 show 3, 2 and 1 seconds
            // left, and tick 3 enables the button and ends the subscription.
            val countdown = 3
            // 每秒刷新一次倒计时
            countdownDisposable = io.reactivex.Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { seconds ->
                    if (seconds < countdown) {
                        binding.cancelTv.text = "我知道了(${countdown - seconds}S)"
                    } else {
                        binding.cancelTv.isEnabled = true
                        binding.cancelTv.background = ContextCompat.getDrawable(context, R.drawable.button_blue_oval)
                        binding.cancelTv.text = "我知道了"
                        binding.cancelTv.setTextColor(ContextCompat.getColor(context, R.color.white))
                        countdownDisposable?.dispose()
                    }
                }
            // Stored straight away, so the countdown runs on the first showing only, even if that
            // dialog is closed early.
            SharedPrefsHelper.putBoolean2("first_device_remind", true)
        } else {
            // Later showings skip the countdown and expose the checkbox that feeds the no-remind
            // flag.
            binding.noRemindAgainCb.visibility = View.VISIBLE
            binding.cancelTv.text = "我知道了"
            binding.cancelTv.isEnabled = true
            binding.cancelTv.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.cancelTv.background = ContextCompat.getDrawable(context, R.drawable.button_blue_oval)
        }


        binding.cancelTv.setOnClickListener { onConfirmClick(it) }
        // Paired with the unregister call in onDetachedFromWindow.
        DownloadManager.getManager().registerCallback(downloadListener)
    }

    /**
     * Disposing the countdown stops it from touching views after the dialog is gone, and stopLoop
     * drops the pending message that would otherwise keep advancing a detached pager.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countdownDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                countdownDisposable = null
            }
        }

        DownloadManager.getManager().unregisterCallback(downloadListener)
        mAdapter.stopLoop()
    }

    private fun addIndicators() {
        // Cleared first so that a repeated call does not duplicate the dots.
        binding.indicatorLl.removeAllViews()
        for (i in images.indices) {
            val indicator = ImageView(context).apply {
                setImageResource(R.drawable.selector_device_remind_indicator)
                layoutParams = LinearLayout.LayoutParams(DensityUtils.dpToPx(8f), LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                    leftMargin = DensityUtils.dpToPx(1f)
                    rightMargin = DensityUtils.dpToPx(1f)
                }
            }
            binding.indicatorLl.addView(indicator)
        }
    }

    /**
     * Expects an image index, not an adapter position.
     */
    private fun updateIndicator(position: Int) {
        for (i in 0 until binding.indicatorLl.childCount) {
            binding.indicatorLl.getChildAt(i).isSelected = (i == position)
        }
    }

    private fun startAutoScroll() {
        mAdapter.startLoop()
    }


    private fun onConfirmClick(view: View) {
        // Overwrites the stored flag that findMatchingDevice checks, so an unchecked box turns
        // reminders back on.
        val handelRemind = binding.noRemindAgainCb.isChecked
        SharedPrefsHelper.putBoolean2("no_remind_again", handelRemind)
        this.dismiss()
    }

    private inner class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_device_remind_banner, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Positions wrap around the image list, so every position maps to a real image.
            val imageUrl = images[position % images.size]
            ImageUtils.display(holder.itemView as SimpleDraweeView, imageUrl)
        }

        /**
         * With more than one image, Int.MAX_VALUE items make the banner practically endless; zero
         * or one image gives a plain list.
         */
        override fun getItemCount(): Int = if (images.size <= 1) images.size else Int.MAX_VALUE

        fun initialPosition(): Int {
            if (images.size <= 1) {
                return 0
            }

            // Rounds the midpoint down to a multiple of the image count: with 4 images, 1073741823
            // has remainder 3 and becomes 1073741820; with 3 images it is already a multiple and
            // stays.
            val initialPos: Int = itemCount / 2
            return if (initialPos % images.size != 0) initialPos - (initialPos % images.size) else initialPos
        }

        /**
         * Moves one page forward with animation; onPageSelected then syncs currentPosition and the
         * dots again.
         */
        fun advance() {
            currentPosition++
            // 更新ViewPager的当前项
            binding.bannerView.setCurrentItem(currentPosition, true)
        }

        /**
         * Removing first keeps at most one page turn pending at a time.
         */
        fun startLoop() {
            mLooperHandle.removeMessages(loopMessageWhat)
            mLooperHandle.sendEmptyMessageDelayed(loopMessageWhat, delayMillis)
        }

        fun stopLoop() {
            mLooperHandle.removeMessages(loopMessageWhat)
        }
    }

    private val downloadListener = object : DataWatcher() {
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            // Matches the download by game name, not id; auto-install counts as on when never set.
            if (downloadEntity.status == DownloadStatus.done && downloadEntity.name == gameEntity.name) {
                if (SharedPrefsHelper.getBooleanOrDefault("autoinstall", true)) {
                    dismiss()
                }
            }
        }
    }

    /**
     * Handler() binds to the looper of the thread that creates it, here the one running onCreate.
     * Each message advances one page and schedules the next, so the loop runs until stopLoop
     * removes the pending message.
     */
    private class BannerHandler(val mAdapter: BannerAdapter) : Handler() {

        private val weakAdapter = WeakReference(mAdapter)

        override fun handleMessage(msg: Message) {
            weakAdapter.get()?.let {
                it.advance()
                it.startLoop()
            }
        }

    }

}
