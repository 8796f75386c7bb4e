package media

import android.view.View
import com.zhihu.matisse.internal.entity.Album
import com.zhihu.matisse.internal.entity.Item

/**
 * What the picker's preview page opens with: the items, their album, the start position, the
 * tapped item and the item views keyed by uri.
 */
class MediaPreviewArgs(
    val items: List<Item>,
    val album: Album?,
    val position: Int,
    val options: Item?,
    val views: Map<String, View>?
)
