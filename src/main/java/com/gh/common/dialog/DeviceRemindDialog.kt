/*
 * Shows a reminder dialog for the phone's manufacturer when a game is opened, with a looping image
 * banner, page indicators and a confirm button. showIfNeeded and checkRemind read a JSON list from
 * preferences and pick the entry whose manufacturer matches Build.MANUFACTURER. Games whose tag
 * ids appear in that entry's tags are skipped, and so is every game once the user has ticked "no
 * remind again". onCreate builds the banner, the indicators and the auto-scroll loop, and
 * BannerAdapter and BannerHandler share currentPosition and mLooperHandle. onDetachedFromWindow
 * stops the countdown, the pending banner messages and the download observer that onCreate
 * started.
 */
package com.gh.common.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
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

import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.DialogDeviceRemindBinding
import com.gh.gamecenter.entity.DeviceDialogEntity
import com.gh.gamecenter.feature.entity.GameEntity

import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit

import com.gh.common.util.DisplayUtils
import util.GsonHelper
import utils.PreferenceHelper

import com.gh.download.DownloadManager
import s20.c_2
import com.gh.download.DownloadEntity
import com.gh.download.DownloadListener
import com.gh.download.DownloadStatus

class DeviceRemindDialog(
    context: Context, val entity: DeviceDialogEntity,
    val gameEntity: GameEntity
) : Dialog(context, R.style.AGTheme_Dialog_Alert) {

    private val binding by lazy {
        DialogDeviceRemindBinding.inflate(layoutInflater)
    }

    /**
     * Handle returned by the countdown chain, kept so dispose can stop it once the button unlocks
     * or the dialog leaves the window.
     */
    private var countDownDisposable: c_2? = null
    /**
     * Absolute pager position, not an image index; taking it modulo imageUrls.size gives the image
     * shown.
     */
    private var currentPosition: Int = 0

    private lateinit var mAdapter: BannerAdapter
    private lateinit var mLooperHandle: BannerHandler

    private val delayMillis: Long = 3000

    private val imageUrls = ArrayList<String>()
    /**
     * Message code for the auto-scroll tick; it is removed before each resend, so at most one tick
     * is pending.
     */
    private val bannerMessageWhat = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)

        // Filled before the adapter is attached, because getItemCount and getStartPosition both
        // read imageUrls.
        imageUrls.addAll(entity.images)

        binding.run {
            titleTv.text = entity.title
            contentTv.text = entity.content

            bannerVp.apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                mAdapter = BannerAdapter()
                // ViewPager2's first child is its internal RecyclerView; turning off overscroll
                // there removes the edge glow.
                getChildAt(0).apply {
                    this as RecyclerView
                    overScrollMode = View.OVER_SCROLL_NEVER
                }
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        currentPosition = position
                        // Maps the absolute position to an indicator; with 2 images, position
                        // 1073741823 selects indicator 1.
                        selectIndicator(currentPosition % imageUrls.size)
                    }
                })

                (getChildAt(0) as RecyclerView).addOnItemTouchListener(object :
                    RecyclerView.SimpleOnItemTouchListener() {
                    // Pauses auto-scroll on DOWN and MOVE and reschedules it on any other action,
                    // such as UP or CANCEL. It returns false so the pager still receives the
                    // swipe.
                    override fun onInterceptTouchEvent(
                        rv: RecyclerView,
                        e: MotionEvent
                    ): Boolean {
                        val action = e.action
                        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                            mAdapter.cancelAutoScroll()
                        } else {
                            mAdapter.scheduleAutoScroll()
                        }
                        return false
                    }
                })

                adapter = mAdapter
                // The handler has to exist before startAutoScroll or the touch listener call
                // scheduleAutoScroll, which use mLooperHandle.
                mLooperHandle = BannerHandler(mAdapter)
                // Starts in the middle of the huge item range so the user can swipe back as well
                // as forward.
                currentPosition = (adapter as BannerAdapter).getStartPosition()
                setCurrentItem(currentPosition, false)
            }

            // A single image gets no indicators and no auto-scroll, because the adapter does not
            // loop it.
            if (imageUrls.size > 1) {
                buildIndicators()
                selectIndicator(currentPosition % imageUrls.size)
                startAutoScroll()
            }

            // On the first display the button stays locked behind a countdown. Later displays skip
            // it and show the checkbox instead.
            if (!PreferenceHelper.getBoolean("first_device_remind", false)) {
                confirmBtn.apply {
                    isEnabled = false
                    background = ContextCompat.getDrawable(
                        this@DeviceRemindDialog.context,
                        R.drawable.bg_disable_btn_dialog
                    )
                }
                countDownDisposable = n20.b0_2.c3(
                    0,
                    1000,
                    TimeUnit.MILLISECONDS
                )
                    .Z3(q20.a_2.c())
                    .C5 {
                        // While the emitted count is below 3, the label shows the seconds left, so
                        // 0 gives 3S and 2 gives 1S. At 3 the button is enabled and restyled.
                        if (it < 3) {
                            binding.confirmBtn.text = "我知道了(${3 - it}S)"
                        } else {
                            binding.confirmBtn.run {
                                isEnabled = true
                                background = ContextCompat.getDrawable(
                                    this@DeviceRemindDialog.context,
                                    R.drawable.bg_theme_btn_dialog
                                )
                                text = "我知道了"
                                setTextColor(ContextCompat.getColor(this@DeviceRemindDialog.context, R.color.white))
                            }
                            // Stops the chain once the button unlocks, so no further ticks rewrite
                            // the label.
                            countDownDisposable?.run {
                                if (!isDisposed) {
                                    countDownDisposable?.dispose()
                                }
                            }
                        }
                    }
                // Saved as soon as the countdown starts, so the countdown runs only once even if
                // the dialog is closed early.
                PreferenceHelper.setBoolean("first_device_remind", true)
            } else {
                // The checkbox appears only from the second display on, so "no_remind_again" can
                // only become true after that.
                noRemindCb.visibility = View.VISIBLE
                confirmBtn.apply {
                    text = "我知道了"
                    isEnabled = true
                    setTextColor(ContextCompat.getColor(this@DeviceRemindDialog.context, R.color.white))
                    background = ContextCompat.getDrawable(
                        this@DeviceRemindDialog.context,
                        R.drawable.bg_theme_btn_dialog
                    )
                }
            }

            confirmBtn.setOnClickListener {
                onConfirmClick(it)
            }
        }

        // Paired with removeObserver in onDetachedFromWindow.
        DownloadManager.getInstance().addObserver(downloadListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposes the countdown if it is still running and clears the handle.
        if (countDownDisposable != null && !countDownDisposable!!.isDisposed) {
            countDownDisposable?.run {
                dispose()
                countDownDisposable = null
            }
        }
        DownloadManager.getInstance().removeObserver(downloadListener)
        // Drops any pending tick so the handler does not scroll a pager that has been detached.
        mAdapter.cancelAutoScroll()
    }

    /**
     * Stores the checkbox state either way, so an unticked box writes false.
     */
    private fun onConfirmClick(v: View) {
        // 选中，不再提醒该手机的适配问题
        PreferenceHelper.setBoolean("no_remind_again", binding.noRemindCb.isChecked)
        dismiss()
    }

    inner class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * With several images the count is Int.MAX_VALUE so the banner seems endless;
         * onBindViewHolder wraps positions with a modulo.
         */
        override fun getItemCount(): Int {
            return if (imageUrls.size <= 1) {
                imageUrls.size
            } else {
                Int.MAX_VALUE
            }
        }

        /**
         * Rounds the midpoint down to a multiple of the image count so the banner opens on the
         * first image. For 2 images, 2147483647 / 2 = 1073741823, which has remainder 1, so the
         * start is 1073741822.
         */
        fun getStartPosition(): Int {
            if (imageUrls.size <= 1) {
                return 0
            }

            var position = itemCount / 2
            if (position % imageUrls.size != 0) {
                position -= position % imageUrls.size
            }
            return position
        }

        /**
         * Advances the shared currentPosition with animation; onPageSelected then updates the
         * indicator.
         */
        fun scrollToNext() {
            currentPosition++
            binding.bannerVp.setCurrentItem(currentPosition, true)
        }

        /**
         * Removing before sending keeps a single pending tick, so repeated touches do not stack
         * scrolls.
         */
        fun scheduleAutoScroll() {
            mLooperHandle.run {
                removeMessages(bannerMessageWhat)
                sendEmptyMessageDelayed(bannerMessageWhat, delayMillis)
            }
        }

        fun cancelAutoScroll() {
            mLooperHandle.run {
                removeMessages(bannerMessageWhat)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The modulo turns a position in the huge range back into an index of imageUrls.
            val url = imageUrls[position % imageUrls.size]
            (holder.itemView as SimpleDraweeView).run {
                ImageUtils.display(this, url)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_device_remind_banner, parent, false)
            return object : RecyclerView.ViewHolder(itemView) {}
        }
    }

    /**
     * handleMessage scrolls and then schedules the next tick, which makes a loop that runs until
     * cancelAutoScroll removes the message. The adapter is reached through a WeakReference.
     */
    class BannerHandler(val mAdapter: BannerAdapter) : Handler() {

        private val adapterRef: WeakReference<BannerAdapter> = WeakReference(mAdapter)

        override fun handleMessage(msg: Message) {
            adapterRef.get()?.run {
                scrollToNext()
                scheduleAutoScroll()
            }
        }
    }

    /**
     * Adds one indicator per URL, 8dp wide with 1dp side margins, and clears the container first
     * so a second call does not add duplicates.
     */
    private fun buildIndicators() {
        binding.indicatorContainer.removeAllViews()
        for (url in imageUrls) {
            val indicator = ImageView(context)
            indicator.setImageResource(R.drawable.selector_device_remind_indicator)
            indicator.layoutParams = LinearLayout.LayoutParams(
                DisplayUtils.dip2px(8f),
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                leftMargin = DisplayUtils.dip2px(1f)
                rightMargin = DisplayUtils.dip2px(1f)
            }
            binding.indicatorContainer.addView(indicator)
        }
    }

    private fun startAutoScroll() {
        mAdapter.scheduleAutoScroll()
    }

    /**
     * Only the child at index is selected; the selector drawable draws that state.
     */
    private fun selectIndicator(index: Int) {
        val count = binding.indicatorContainer.childCount
        for (i in 0 until count) {
            binding.indicatorContainer.getChildAt(i).isSelected = i == index
        }
    }

    companion object {

        /**
         * The check runs only when the stored reminder config is non-empty; the dialog shows when
         * checkRemind returns true with an entry.
         */
        fun showIfNeeded(context: Context, gameEntity: GameEntity) {
            if (PreferenceHelper.getString("device_remind").isNotEmpty()) {
                val check = checkRemind(gameEntity)
                if (check.first) DeviceRemindDialog(context, check.second!!, gameEntity).show()
            }

        }

        /**
         * Returns (true, entry) only when an entry matches, none of the game's tag ids is in its
         * tags, and "no_remind_again" is false. Every other case gives (false, null).
         */
        fun checkRemind(gameEntity: GameEntity): Pair<Boolean, DeviceDialogEntity?> {
            PreferenceHelper.getString("device_remind").let {
                if (it.isNotEmpty()) {
                    val list = GsonHelper.getGson().n<List<DeviceDialogEntity>>(
                        it, object :
                            un.a_2<List<DeviceDialogEntity>>() {}.g()
                    )
                    // The entry's manufacturer must contain the device manufacturer, both
                    // lowercased, so an entry "abc inc" matches a device reporting "ABC". Only the
                    // first match is used.
                    list!!.find {
                        it.manufacturer.lowercase(Locale.getDefault())
                            .contains(Build.MANUFACTURER.lowercase(Locale.getDefault()))
                    }?.run {
                        // Any one shared tag id returns at once and suppresses the reminder for
                        // this game.
                        gameEntity.tagStyle.forEach {
                            val id = it.id
                            if (tags.contains(id)) {  // 存在匹配的游戏，则不再展示适配提示
                                return Pair(false, null)
                            }
                        }
                        return if (PreferenceHelper.getBoolean("no_remind_again", false)) {
                            Pair(false, null)
                        } else {
                            Pair(true, this)
                        }
                    }
                }
            }

            return Pair(false, null)
        }
    }

    /**
     * Closes the dialog when a download whose name equals this game's name reaches done, as long
     * as "autoinstall" is on, which it is by default.
     */
    private val downloadListener = object : DownloadListener {

        override fun onDataChanged(downloadEntity: DownloadEntity) {
            if (downloadEntity.status == DownloadStatus.done
                && downloadEntity.name == gameEntity.name
                && PreferenceHelper.getBoolean("autoinstall", true)
            ) {
                dismiss()
            }
        }

    }

}
