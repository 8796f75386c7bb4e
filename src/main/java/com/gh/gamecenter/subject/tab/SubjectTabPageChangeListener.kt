/*
 * Forwards pager scrolling to the fragment's tab scaling and reports page selection to
 * AnalyticsTracker. Scrolling reaches callUpdateTabScale only while canUpdateTabScale is true, and
 * a selected page with subject data is tracked, plus a GameListPageSelected event when the tab
 * title contains the ranking-list text.
 */
package com.gh.gamecenter.subject.tab

import androidx.viewpager.widget.ViewPager
import com.gh.gamecenter.entity.SubjectData
import org.json.JSONException
import org.json.JSONObject
import helper.AnalyticsTracker
import kotlin.math.roundToInt

class SubjectTabPageChangeListener(private val subjects: List<SubjectData>, private val tabTitle: String,
                                   private val tabSource: String, private val fragment: SubjectTabFragment) : ViewPager.SimpleOnPageChangeListener() {


    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        if (fragment.canUpdateTabScale()) {
            var currPosition = position
            try {
                // Rounds to the nearer page; roundToInt throws on NaN, which leaves the raw
                // position. For example, position 2 with offset 0.7 gives page 3 and offset -0.3,
                // and offset 0.3 gives page 2 and offset 0.3.
                currPosition = (position + positionOffset).roundToInt()
            } catch (e: IllegalArgumentException) {
            }

            val currPositionOffset = if (positionOffset >= 0.5f) positionOffset - 1 else positionOffset
            fragment.callUpdateTabScale(currPosition, currPositionOffset)
        }
    }

    override fun onPageSelected(position: Int) {
        // Positions past the end of subjects are not tracked.
        val subjectData = subjects.getOrNull(position) ?: return

        AnalyticsTracker.trackColumnSelected(subjectData.name.orEmpty(), subjectData.title.orEmpty(),
                tabTitle, tabSource)

        if (tabTitle.contains("排行榜")) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("list_name", subjectData.name)
                jsonObject.put("position", position)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            AnalyticsTracker.trackEvent("GameListPageSelected", jsonObject)
        }
    }
}
