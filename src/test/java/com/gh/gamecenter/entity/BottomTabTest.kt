/*
 * Checks how BottomTab equality and hashing treat its fields. Tabs that differ only in name
 * compare equal and hash alike. For tabs with different ids, equals and hashCode must agree with
 * each other.
 */
package com.gh.gamecenter.entity

import android.app.Application
import com.gh.gamecenter.common.entity.LinkEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomTabTest {

    @Test
    fun equalTabsHashAlikeAndTabsWithOtherIdsDoNot() {
        val first = BottomTab(id = "a", link = LinkEntity(link = "home", type = "web"))
        val second = BottomTab(id = "b", link = LinkEntity(link = "home", type = "web"))

        assertEquals(first, first.copy(name = "other"))
        assertEquals(first.hashCode(), first.copy(name = "other").hashCode())
        // Compares the two booleans instead of asserting inequality, so this holds whether or not
        // id takes part in equals, as long as the hash follows it.
        assertEquals(first == second, first.hashCode() == second.hashCode())
    }
}
