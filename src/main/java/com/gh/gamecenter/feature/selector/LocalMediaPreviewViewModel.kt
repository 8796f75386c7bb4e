/*
 * Builds the list for the local media preview screen and tracks the selected item and pager
 * position. Each emission of the repository's items flow rebuilds the list of PreviewListItem
 * entries and posts it to mergedList, and so does each selectItem call. When an album is given,
 * lookups and copied numbering come from the source flow instead of the full item list.
 */
package com.gh.gamecenter.feature.selector

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.mediapicker.LocalMediaRepository
import app.mediapicker.PreviewListItem
import com.zhihu.matisse.internal.entity.Album
import com.zhihu.matisse.internal.entity.Item
import kotlinx.coroutines.launch

class LocalMediaPreviewViewModel(
    private val localMediaRepo: LocalMediaRepository,
    private val album: Album?
) : ViewModel() {
    /**
     * Pager position; setPosition writes it with a direct value assignment, so it must be called
     * on the main thread.
     */
    private val mutablePosition = MutableLiveData<Int>()
    val position: LiveData<Int> = mutablePosition

    private val listLiveData: MutableLiveData<List<PreviewListItem>> by lazy { MutableLiveData() }
    val mergedList: LiveData<List<PreviewListItem>> = listLiveData

    /**
     * Read through .value at each use, so every lookup sees the latest source list.
     */
    private val sourceFlow = localMediaRepo.sourceItemsFlow

    /**
     * Matched by contentUri rather than by identity when flagging the selected entry.
     */
    var selectedItem: Item? = null

    /**
     * Snapshot cached by getCurrentItems; indexOfUri searches this snapshot.
     */
    private var currentItems: List<Item>? = null

    init {
        // The collector lives as long as viewModelScope and stops when the ViewModel is cleared.
        viewModelScope.launch {
            localMediaRepo.itemsFlow.collect {
                publishItems(it)
            }
        }
    }

    private fun publishItems(list: List<Item>) {
        val itemList = mutableListOf<PreviewListItem>()
        list.forEach { item ->
            // 从sourceFlow中复制对应Item的序号
            if (!isAllAlbums()) {
                // Example: if the source list has an item with the same contentUri and f = 3, this
                // item gets 3; with no match it gets -1.
                item.f = sourceFlow.value.find { it.contentUri == item.contentUri }?.f ?: -1
            }
            itemList.add(PreviewListItem(item.contentUri == selectedItem?.contentUri, item))
        }
        // postValue lets this run from the collector coroutine or any other thread, and quick
        // successive posts may collapse into the last list.
        listLiveData.postValue(itemList)
    }

    /**
     * 查找Uri在Item列表中的下标
     */
    fun indexOfUri(uri: Uri): Int {
        // Searches the list cached by the last getCurrentItems call. Before any such call it
        // returns 0, and it returns -1 when the Uri is absent.
        currentItems?.forEachIndexed { index, item ->
            if (item.contentUri == uri) {
                return index
            }
        } ?: return 0
        return -1
    }

    /**
     * The index must be within whichever list isAllAlbums selects, or the list access throws.
     */
    fun getItemAt(index: Int) =
        if (isAllAlbums()) getRawItems()[index] else sourceFlow.value[index]

    fun getRawItems(): List<Item> {
        return localMediaRepo.itemsFlow.value
    }

    fun getCurrentItems(): List<Item> {
        // Also caches the chosen list, which is what indexOfUri later searches.
        return (if (isAllAlbums()) getRawItems() else sourceFlow.value).also {
            currentItems = it
        }
    }

    /**
     * @param item 选中的ITEM
     */
    fun selectItem(item: Item) {
        selectedItem = item
        // Rebuilds from the full item list so the selected flag moves to the new item.
        publishItems(getRawItems())
    }

    fun isAllAlbums() = album == null

    fun setPosition(position: Int) {
        mutablePosition.value = position
    }

    class ViewModelFactory(private val localMediaRepo: LocalMediaRepository, private val album: Album?) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return LocalMediaPreviewViewModel(localMediaRepo, album) as T
        }
    }
}
