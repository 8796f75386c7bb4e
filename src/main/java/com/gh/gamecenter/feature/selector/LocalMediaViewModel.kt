package com.gh.gamecenter.feature.selector

import android.database.Cursor
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.event.Event
import app.mediapicker.LocalMediaRepository
import com.zhihu.matisse.internal.entity.Album
import com.zhihu.matisse.internal.entity.Item
import media.MediaPreviewArgs

/**
 * The picker's state, shared on the activity by the grid (LocalMediaFragment, LocalMediaAdapter)
 * and the preview (LocalMediaPreviewFragment): the loaded album's items, the selected items in
 * pick order (at most maxCount), and the confirm and preview requests.
 */
class LocalMediaViewModel(private val maxCount: Int) : ViewModel() {

    private val selectedItems = ArrayList<Item>()
    private val selectedCollection = LocalMediaRepository()
    private var album: Album? = null
    private var cursor: Cursor? = null
    private var albumItems: List<Item> = emptyList()

    // The selection changed: the grid rebinds its rows (numbers and checks)
    private val itemsData = MutableLiveData<List<Item>>()
    // The album's items once the cursor is read: the grid shows them
    private val replaceItemsData = MutableLiveData<List<Item>>()
    private val confirmData = MutableLiveData<Boolean>()
    private val previewData = MutableLiveData<Event<MediaPreviewArgs>>()
    private val countData = MutableLiveData(0)

    fun getItemsData(): LiveData<List<Item>> = itemsData

    fun getReplaceItemsData(): LiveData<List<Item>> = replaceItemsData

    fun getConfirmData(): LiveData<Boolean> = confirmData

    fun getPreviewData(): LiveData<Event<MediaPreviewArgs>> = previewData

    fun getCountData(): LiveData<Int> = countData

    fun getMaxCount(): Int = maxCount

    fun getSelectedItems(): List<Item> = ArrayList(selectedItems)

    fun getSelectedCount(): Int = selectedItems.size

    /** 0-based place of the item in the pick order, -1 when it is not selected. */
    fun getSelectedIndex(item: Item): Int = selectedItems.indexOf(item)

    fun isSelected(item: Item): Boolean = selectedItems.contains(item)

    /** The lists the preview pages through (itemsFlow) and numbers by (sourceItemsFlow). */
    fun getSelectedCollection(): LocalMediaRepository = selectedCollection

    /** Adds the item unless it is already selected or maxCount items are; false when refused. */
    fun addItem(item: Item): Boolean {
        if (selectedItems.contains(item)) return true
        if (selectedItems.size >= maxCount) return false
        selectedItems.add(item)
        onSelectionChanged()
        return true
    }

    fun unselect(item: Item) {
        if (selectedItems.remove(item)) onSelectionChanged()
    }

    /** Single mode: the item becomes the whole selection. */
    fun selectSingle(item: Item) {
        selectedItems.clear()
        selectedItems.add(item)
        onSelectionChanged()
    }

    fun confirmSelection() {
        confirmData.value = true
    }

    /**
     * confirm: the selection is done (as confirmSelection); otherwise the album's items are
     * previewed from position, item being the tapped one and views its grid cells (by uri).
     */
    fun selectMedia(confirm: Boolean, position: Int, item: Item?, views: Map<String, View>?) {
        if (confirm) {
            confirmSelection()
        } else {
            preview(albumItems, position, item, views)
        }
    }

    /** Previews the selected items, from the first. */
    fun previewSelection() {
        preview(getSelectedItems(), 0, null, null)
    }

    fun selectAlbum(album: Album) {
        this.album = album
    }

    fun setCursor(cursor: Cursor?) {
        this.cursor = cursor
    }

    /** The cursor is loaded: its rows become the album's items. */
    fun finishLoading() {
        val items = ArrayList<Item>()
        cursor?.let {
            if (it.moveToFirst()) {
                do {
                    items.add(Item.valueOf(it))
                } while (it.moveToNext())
            }
        }
        albumItems = items
        replaceItemsData.value = items
    }

    private fun preview(items: List<Item>, position: Int, item: Item?, views: Map<String, View>?) {
        selectedCollection.itemsFlow.value = items
        previewData.value = Event(MediaPreviewArgs(items, album, position, item, views))
    }

    private fun onSelectionChanged() {
        val selected = getSelectedItems()
        selectedCollection.sourceItemsFlow.value = selected
        countData.value = selected.size
        itemsData.value = selected
    }

    class Factory(private val maxCount: Int) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return LocalMediaViewModel(maxCount) as T
        }
    }
}
