/*
 * Checks SingleCardTagContainerView.setData. At most the first three tags become TextViews, and
 * each one after the first is prefixed with a middle dot. A second call replaces the children, so
 * only the new tags remain.
 */
package com.gh.common.view

import android.app.Application
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleCardTagContainerViewTest {

    /**
     * Reads each child's text in order; any child that is not a TextView fails the cast.
     */
    private fun texts(view: SingleCardTagContainerView) =
        (0 until view.childCount).map { (view.getChildAt(it) as TextView).text.toString() }

    @Test
    fun showsTheFirstThreeTagsJoinedBySeparatorsAndRebindsInPlace() {
        val view = SingleCardTagContainerView(RuntimeEnvironment.getApplication())

        view.setData(listOf("A", "B", "C", "D"))
        // The fourth tag, D, is dropped.
        assertEquals(listOf("A", "·B", "·C"), texts(view))

        view.setData(listOf("X", "Y"))
        // Two children remain, not three, so no view from the earlier call is left behind.
        assertEquals(listOf("X", "·Y"), texts(view))
    }
}
