package app.mediapicker

import com.zhihu.matisse.internal.entity.Item
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The media picker's lists: itemsFlow holds the items the preview pages through, sourceItemsFlow
 * the source list whose items carry the selection numbers.
 */
class LocalMediaRepository {
    val itemsFlow = MutableStateFlow<List<Item>>(emptyList())
    val sourceItemsFlow = MutableStateFlow<List<Item>>(emptyList())
}
