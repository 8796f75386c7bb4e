package app.mediapicker

import android.content.Context
import androidx.annotation.StyleRes
import androidx.appcompat.widget.ListPopupWindow

/**
 * The list popup of the media picker's album drop-down (DropdownPopup), styled by the style it is
 * given.
 */
class DropdownListPopupWindow(context: Context, @StyleRes styleRes: Int) :
    ListPopupWindow(context, null, 0, styleRes)
