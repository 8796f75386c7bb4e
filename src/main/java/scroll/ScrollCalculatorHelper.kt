package scroll

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.utils.SharedPrefsHelper
import com.gh.common.util.NetworkUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

/**
 * Autoplay of the videos of a RecyclerView list: when the list comes to rest, the first video view
 * (id playerViewId) between the visible positions that is fully shown, at or below offset pixels
 * from the window top, starts after 100 ms, as the video setting allows ("video_option_all": any
 * network, "video_option_wifi" (the default): Wi-Fi only, else never; autoPlay false: never).
 * The playing video is the current one until it leaves the screen or release() is called; the
 * play position of each video is kept per key (the play tag) in cacheStore, for the callers to resume there.
 */
class ScrollCalculatorHelper @JvmOverloads constructor(
    val recyclerView: RecyclerView,
    private val playerViewId: Int,
    private val offset: Int,
    private val autoPlay: Boolean = true
) {
    private var currentVideo: GSYVideoView? = null
    private var firstVisible = -1
    private var lastVisible = 0
    private val handler = Handler(Looper.getMainLooper())
    private var pendingPlay: Runnable? = null

    /** The video playing now, or null. */
    @Suppress("UNCHECKED_CAST")
    fun <T : GSYVideoView> currentVideo(): T? = currentVideo as? T

    /** The positions shown now (first and last visible item), read by the next scan. */
    fun onScroll(firstVisibleItem: Int, lastVisibleItem: Int) {
        firstVisible = firstVisibleItem
        lastVisible = lastVisibleItem
    }

    fun onScrollStateChanged(newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            calculate()
        }
    }

    /** Reads the shown positions from the list itself and releases a current video that left the screen. */
    fun onScrolled() {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        onScroll(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
        releaseIfDetached()
    }

    /** Picks and starts the video to play now, from the positions the list shows. */
    fun startPlay() {
        onScrolled()
        calculate()
    }

    /** Releases the current video and forgets the shown positions, for a list bound anew. */
    fun reset() {
        release()
        firstVisible = -1
        lastVisible = 0
    }

    /** Releases a current video that has left the screen, then picks the video to play. */
    fun calculate() {
        releaseIfDetached()
        val layoutManager = recyclerView.layoutManager ?: return
        for (position in firstVisible..lastVisible) {
            val itemView = recyclerView.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            val video = itemView.findViewById<View>(playerViewId) as? GSYVideoView ?: continue
            if (video.visibility != View.VISIBLE || layoutManager.findViewByPosition(position) == null) continue
            val rect = Rect()
            video.getLocalVisibleRect(rect)
            if (rect.left != 0 || rect.top != 0 || rect.right != video.width || rect.bottom != video.height) continue
            cancelPendingPlay()
            if (video == currentVideo) return
            val location = IntArray(2)
            video.getLocationInWindow(location)
            if (location[1] < offset) continue
            val play = Runnable { play(video) }
            pendingPlay = play
            handler.postDelayed(play, 100)
            return
        }
    }

    /** Saves the position of the current video and releases it. */
    fun release() {
        cancelPendingPlay()
        val video = currentVideo ?: return
        saveProgress(video.playTag, video.currentPositionWhenPlaying.toLong())
        video.release()
        currentVideo = null
    }

    private fun releaseIfDetached() {
        val video = currentVideo ?: return
        val location = IntArray(2)
        video.getLocationOnScreen(location)
        if (location[0] == 0 && location[1] == 0) {
            release()
        }
    }

    private fun play(video: GSYVideoView) {
        pendingPlay = null
        if (!autoPlay || video.isInPlayingState) return
        val option = SharedPrefsHelper.getStringOrDefault("home_or_detail_video_option", "video_option_wifi")
        val allowed = option == "video_option_all" ||
                (option == "video_option_wifi" && NetworkUtils.isWifiConnected(recyclerView.context.applicationContext))
        if (!allowed) return
        currentVideo?.takeIf { it != video }?.let { release() }
        video.startPlayLogic()
        currentVideo = video
    }

    private fun cancelPendingPlay() {
        pendingPlay?.let { handler.removeCallbacks(it) }
        pendingPlay = null
    }

    /** The play positions of the videos, per key (the video's key or its URL's MD5). */
    class CacheStore {
        private val positions = HashMap<String, Long>()

        fun save(key: String, position: Long) {
            positions[key] = position
        }

        fun get(key: String): Long = positions[key] ?: 0L
    }

    companion object {
        @JvmField
        val cacheStore = CacheStore()

        @JvmStatic
        fun saveProgress(key: String?, position: Long) {
            if (key != null) cacheStore.save(key, position)
        }

        @JvmStatic
        fun getProgress(key: String?): Long = if (key == null) 0L else cacheStore.get(key)
    }
}
