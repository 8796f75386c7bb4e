/*
 * Opens a forum detail page from a game's special download info, first saving its top id when one
 * is set.
 */
package app.analytics

import android.content.Context
import com.gh.common.filter.RegionSetting
import app.utils.PageSwitchDataHelper

class RegionFilterAction(
    private val info: RegionSetting.GameSpecialDownloadInfo,
    private val context: Context,
    private val entrance: String,
) : () -> Unit {
    override fun invoke() {
        val bbsId = info.bbsId
        // A blank bbsId means nothing happens at all, not even saving the top id.
        if (bbsId.isNotBlank()) {
            // top_id is saved through PageSwitchDataHelper before openForumDetail is called, and a
            // blank topId saves nothing.
            if (info.topId.isNotBlank()) {
                val hashMap = hashMapOf("top_id" to info.topId)
                PageSwitchDataHelper.saveData(hashMap)
            }

            GameRouter.openForumDetail(context, bbsId, entrance)
        }
    }
}
