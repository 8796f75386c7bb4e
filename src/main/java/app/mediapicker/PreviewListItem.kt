package app.mediapicker

import com.zhihu.matisse.internal.entity.Item

/**
 * One row of the media preview's quick-select strip: the item and whether it is the one shown.
 */
data class PreviewListItem(val selected: Boolean, val item: Item)
