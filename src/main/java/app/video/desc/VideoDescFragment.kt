/*
 * Shows the description list of a video detail screen, using a detail view model shared with the
 * hosting activity together with the list view model. Loading waits until the fragment is first
 * visible. At that point onFirstVisible gets the shared view model, turns off pull-to-refresh,
 * adds a scroll listener and starts observing. A successful video load updates the list and ends
 * loading, while detail changes and list state changes redraw row 0. A video share event, handled
 * after a short delay, favourites the current video while the fragment is visible.
 */
package app.video.desc

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.analytics.GameBbsTracker
import app.forum.video.ForumVideoDetailViewModel
import app.paging.BaseListAdapter
import app.tracking.ShareHelper
import app.tracking.observeLiveData
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.common.eventbus.EBShare
import com.gh.gamecenter.entity.VideoDescItemEntity
import com.gh.gamecenter.feature.entity.ForumVideoEntity
import eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import resource.Status

class VideoDescFragment : ListFragment<VideoDescItemEntity, VideoDescViewModel>() {

    private var adapter: VideoDescAdapter? = null
    private lateinit var videoDetailViewModel: ForumVideoDetailViewModel

    /**
     * Nothing loads at creation, and loading is marked done only after the shared video arrives in
     * observeViewModel.
     */
    override fun shouldLoadOnCreate(): Boolean {
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(shareEvent: EBShare?) {
        // The update runs 200 ms after the event rather than at once.
        postDelayed(Runnable { updateVideoFromShare(shareEvent) }, 200)
    }

    private fun updateVideoFromShare(shareEvent: EBShare?) {
        if (shareEvent != null && shareEvent.shareEntrance == ShareHelper.ShareType.video) {
            // Only a share from the video entrance counts, and only while the fragment is visible
            // to the user.
            if (userVisibleFlag) videoDetailViewModel.favoriteVideo(mListViewModel.videoEntity)
        }
    }

    /**
     * All three handlers ignore their value and redraw position 0, which is where the top info row
     * sits when the first item carries it.
     */
    private fun notifyTopOnVideoChange(video: ForumVideoEntity?) {
        adapter?.notifyItemChanged(0)
    }

    private fun notifyTopOnCountChange(count: Int?) {
        adapter?.notifyItemChanged(0)
    }

    private fun notifyTopOnBoolChange(changed: Boolean?) {
        adapter?.notifyItemChanged(0)
    }

    override fun getRealLayoutId2(): Int = R.layout.fragment_list_base

    override fun getAdapter(): BaseListAdapter<*> {
        // The adapter is created once and cached. It reads the lateinit videoDetailViewModel, so
        // the first call must come after onFirstVisible assigns that field.
        return adapter ?: kotlin.run {
            VideoDescAdapter(requireContext(), videoDetailViewModel, mListViewModel)
        }.also {
            adapter = it
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    private fun observeViewModel() {
        videoDetailViewModel.videoLiveData.observeLiveData(this) {
            if (it.status == Status.SUCCESS) {
                // The cast throws if the data is null or of another type. The entity is stored
                // before the items are rebuilt from the current list data.
                mListViewModel.updateVideoEntity(it.data as ForumVideoEntity)
                mListViewModel.refreshItems(mListViewModel.listData.value)
                loadingView?.visibility = View.GONE
                onLoadDone()
            }
        }
        videoDetailViewModel.updatedVideoLiveData.observe(this, Observer {
            notifyTopOnVideoChange(it)
        })
        videoDetailViewModel.commentCountLiveData.observe(this, Observer {
            notifyTopOnCountChange(it)
        })
        mListViewModel.stateLiveData.observe(this, Observer {
            notifyTopOnBoolChange(it)
        })
    }

    override fun onFirstVisible() {
        // The detail view model is shared with the hosting activity
        videoDetailViewModel = if ("".isEmpty()) {
            ViewModelProviders.of(requireActivity(), null).get(ForumVideoDetailViewModel::class.java)
        } else {
            ViewModelProviders.of(requireActivity(), null).get("", ForumVideoDetailViewModel::class.java)
        }
        // By this point the shared view model is set, so later calls to getAdapter, which reads
        // it, find it assigned.
        super.onFirstVisible()
        swipeRefreshLayout?.isEnabled = false
        recyclerView?.u(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state reports, so one scroll gesture sends a single event carrying
                // the last completely visible position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val endPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    GameBbsTracker.INSTANCE.trackIntBbsEvent(endPosition)
                }
            }
        })
        // Observers start last, once the view model field and the listener are in place.
        observeViewModel()
    }
}
