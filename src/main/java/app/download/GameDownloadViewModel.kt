/*
 * Keeps the download screen's state: visible download tasks split into unfinished and finished
 * lists, plus lookup maps keyed by URL, and a flat row list published through LiveData. initMap
 * fills everything from the download manager, sorts both lists, rebuilds URL positions and then
 * calls refresh, which turns the two lists into typed rows. Each later change (add, update, move,
 * remove) edits one list, recomputes positions where indices shift, and ends with refresh. refresh
 * writes items with setValue, so it must run on the main thread. Removals also post an
 * EBDownloadChanged event on EventBus carrying the remaining unfinished count.
 */
package app.download

import android.app.Application
import android.os.Message
import android.view.View
import androidx.collection.arrayMapOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gh.download.DownloadEntity
import com.gh.download.DownloadStatus
import app.download4.DownloadManager
import app.event.Event
import app.tracking.hasSimulatorGame
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.eventbus.EBDownloadChanged
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Owns the two task lists and publishes them as rows through items.
 */
class GameDownloadViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Rebuilt in full by each refresh call, never patched in place.
     */
    val items = MutableLiveData<List<DownloadItemData>>()
    val unfinishedEntities = arrayListOf<DownloadEntity>()       // 未完成的任务
    val finishedEntities = arrayListOf<DownloadEntity>()         // 已完成的任务
    val urlMap = arrayMapOf<String, String>()
    /**
     * Holds each URL's index inside its own list, not its row index in items.
     */
    val urlPositions = arrayMapOf<String, Int>()
    /**
     * Maps a URL to its DownloadStatus name, as set by initMap and resumeAll.
     */
    val urlStatusMap = arrayMapOf<String, String>()
    /**
     * Filled only for finished tasks; two tasks with the same package name keep the URL of the
     * later one.
     */
    val packageUrls = arrayMapOf<String, String>()
    /**
     * Appended to by removeItem and never cleared in this class.
     */
    val removedUrls = arrayListOf<String>()
    private var subject: SubjectEntity? = null

    val searchKeyword = MutableLiveData<Event<String>>()

    /**
     * 更新Url所在的位置
     */
    fun updatePositions() {
        // Finished indices are written first and unfinished ones second, so a URL found in both
        // lists keeps its unfinished index.
        urlPositions.clear()
        finishedEntities.forEachIndexed { index, downloadItemData ->
            urlPositions[downloadItemData.url] = index
        }
        unfinishedEntities.forEachIndexed { index, downloadItemData ->
            urlPositions[downloadItemData.url] = index
        }
    }

    fun setSearchKeyword(keyword: String?) {
        // A null keyword is posted as an empty string. postValue lets any thread call this method.
        searchKeyword.postValue(Event(keyword.orEmpty()))
    }

    /**
     * 初始化
     */
    fun initMap() {
        // Runs in viewModelScope, which uses the main dispatcher, so the refresh at the end may
        // write items directly.
        viewModelScope.launch {
            // urlPositions is not cleared here because updatePositions clears it. removedUrls is
            // also left as it is.
            unfinishedEntities.clear()
            finishedEntities.clear()
            urlStatusMap.clear()
            packageUrls.clear()

            DownloadManager.getManager().getVisibleTasks().forEach { entity ->
                urlStatusMap[entity.url] = entity.status.name
                if (DownloadStatus.done == entity.status) {
                    if (!entity.hasSimulatorGame()) {
                        packageUrls[entity.packageName] = entity.url
                        finishedEntities.add(entity)
                    }
                } else {
                    unfinishedEntities.add(entity)
                }
            }

            // 排序
            unfinishedEntities.sortWith { o1: DownloadEntity, o2: DownloadEntity ->
                if (o2.start > o1.start) {
                    1
                } else if (o2.start < o1.start) {
                    -1
                } else {
                    0
                }
            }

            // 排序
            finishedEntities.sortWith { o1: DownloadEntity, o2: DownloadEntity ->
                if (o2.end > o1.end) {
                    1
                } else if (o2.end < o1.end) {
                    -1
                } else {
                    0
                }
            }

            updatePositions()
            refresh()
        }

    }

    /**
     * 未完成的任务是否都处于下载或等待状态
     * @return  没有任务或全部为下载、等待状态时返回true，有其他状态（成功，失败，取消，暂停等）的任务时返回false
     */
    fun isIdle(): Boolean {
        // Returns true when the list is empty. Any task that is neither downloading nor waiting
        // makes it false.
        return !unfinishedEntities.any { entity ->
            entity.status != DownloadStatus.downloading && entity.status != DownloadStatus.waiting
        }
    }

    /**
     * 暂停所有任务
     */
    fun pauseAll() {
        unfinishedEntities.forEach {
            // Records a touch time for each URL, then sends it to the manager as a message after a
            // one-second delay.
            DownloadManager.getManager().recordTouch(it.url, System.currentTimeMillis())
            val message = Message.obtain()
            message.what = 292
            message.obj = it.url
            DownloadManager.getManager().sendDelayed(message, 1000L)
        }
    }

    /**
     * 删除对应task
     */
    fun removeItem(itemData: DownloadItemData) {
        val entity = itemData.downloadEntity ?: return
        // The task is cancelled even when its URL has no entry in urlPositions.
        DownloadManager.getManager().cancelByUrl(entity.url)
        // Returns quietly when the URL has no known position, so the lists, maps and rows stay
        // unchanged.
        val position = urlPositions[entity.url] ?: return
        if (itemData.isDownloading) {
            //正在下载
            //如果已完成列表没有数据，且未完成任务只有一条，则隐藏
            if (finishedEntities.isEmpty() && unfinishedEntities.size == 1) {
                EventBus.getDefault().post(
                    EBDownloadChanged(
                        "download",
                        View.GONE,
                        0
                    )
                )
            } else {
                //否则只更新数量
                if (unfinishedEntities.size == 1) {
                    EventBus.getDefault().post(
                        EBDownloadChanged(
                            "download",
                            View.VISIBLE,
                            unfinishedEntities.size - 1
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        EBDownloadChanged(
                            "download",
                            View.VISIBLE,
                            unfinishedEntities.size - 1
                        )
                    )
                }
            }
            // The bounds check skips removal if the position is stale.
            if (position in unfinishedEntities.indices) {
                unfinishedEntities.removeAt(position)
            }
        } else {
            //已完成的任务
            //如果未完成列表没有数据，且已完成任务只有一条，则隐藏
            if (unfinishedEntities.isEmpty() && finishedEntities.size == 1) {
                EventBus.getDefault().post(
                    EBDownloadChanged(
                        "download",
                        View.GONE,
                        0
                    )
                )
            } else {
                //否则只更新数量
                if (finishedEntities.size == 1) {
                    EventBus.getDefault().post(
                        EBDownloadChanged(
                            "download",
                            View.VISIBLE,
                            unfinishedEntities.size
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        EBDownloadChanged(
                            "download",
                            View.VISIBLE,
                            unfinishedEntities.size
                        )
                    )
                }
            }
            if (position in finishedEntities.indices) {
                finishedEntities.removeAt(position)
            }
        }
        // Positions are recomputed before the status entry is dropped and the rows are rebuilt.
        updatePositions()
        removedUrls.add(entity.url)
        urlStatusMap.remove(entity.url)
        refresh()
    }

    /**
     * 删除对应已完成task
     */
    fun removeFinished(position: Int) {
        // position must be a valid index into finishedEntities, because removeAt throws otherwise.
        finishedEntities.removeAt(position)
        updatePositions()
        refresh()
    }

    fun getItemCount(): Int {
        // Counts one header row plus each finished task. For example, 3 finished tasks give 4 and
        // an empty list gives 0.
        return if (finishedEntities.isEmpty()) 0 else finishedEntities.size + 1
    }

    /**
     * 恢复所有的任务
     */
    fun resumeAll() {
        unfinishedEntities.forEach {
            DownloadManager.getManager().recordTouch(it.url, System.currentTimeMillis())
            val message = Message.obtain()
            message.what = 291
            message.obj = it.url
            DownloadManager.getManager().sendDelayed(message, 1000L)
            // Marks each task as downloading straight away. pauseAll makes no matching status
            // change.
            urlStatusMap[it.url] = DownloadStatus.downloading.name
        }
    }

    fun setSubject(subject: SubjectEntity) {
        this.subject = subject
        refresh()
    }

    fun refresh() {
        val localItems = mutableListOf<DownloadItemData>()

        // Row order is: type 0 header, then finished rows; type 1 header, then unfinished rows;
        // type 3 only when both lists are empty; type 4 last, whenever a subject is set.
        if (finishedEntities.isNotEmpty()) {
            // 已完成任务标题
            localItems += DownloadItemData(0)
            localItems += finishedEntities.map { DownloadItemData(2, it, false) }
        }
        if (unfinishedEntities.isNotEmpty()) {
            // 未完成任务标题
            localItems += DownloadItemData(1)
            localItems += unfinishedEntities.map {
                DownloadItemData(2, it, true)
            }
        }

        if (localItems.isEmpty()) {
            // 空状态
            localItems += DownloadItemData(3)
        }

        subject?.let {
            // 专题
            localItems += DownloadItemData(4, null, false, it)
        }

        items.value = localItems
    }

    fun updateUnfinished(position: Int, entity: DownloadEntity) {
        // Positions past the end are ignored. urlPositions is not recomputed here.
        if (position >= unfinishedEntities.size) return
        unfinishedEntities[position] = entity
        refresh()
    }

    fun updateFinished(position: Int, entity: DownloadEntity) {
        // Works like updateUnfinished, but on the finished list.
        if (position >= finishedEntities.size) return
        finishedEntities[position] = entity
        refresh()
    }

    fun addUnfinished(entity: DownloadEntity) {
        // Adds the task at the front, matching the newest-first sort, so every later index moves
        // up by one and positions are rebuilt.
        unfinishedEntities.add(0, entity)
        updatePositions()
        refresh()
    }

    fun addFinished(entity: DownloadEntity) {
        finishedEntities.add(0, entity)
        updatePositions()
        refresh()
    }

    fun moveToFinished(position: Int, entity: DownloadEntity) {
        // Removes the task from the unfinished list without its own bounds check. addFinished then
        // rebuilds positions for both lists and calls refresh.
        unfinishedEntities.removeAt(position)
        addFinished(entity)
    }
}
