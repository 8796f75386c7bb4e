/*
 * Exercises SyncPageRepository, whose syncPageLiveData holds the list of pending sync states. The
 * tests post states from a worker thread and from the main thread, apply each state to a MeEntity
 * with syncData, and remove applied states. Robolectric's main looper is idled after each change
 * so that posted updates reach the LiveData before it is read.
 */
package com.gh.common.syncpage

import android.app.Application
import android.os.Looper
import com.gh.gamecenter.feature.entity.MeEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncPageRepositoryTest {

    @Test
    fun statesPostedOneAfterAnotherFromAWorkerReachTheItemOfAnotherList() {
        // Two posts from one worker thread: the size of 2 checks that both states end up in the
        // list, not only the last one.
        val worker = Thread {
            SyncPageRepository.postSyncData(SyncDataEntity("a1", "ARTICLE_VOTE", true))
            SyncPageRepository.postSyncData(SyncDataEntity("a1", "IS_FOLLOWER", true))
        }
        worker.start()
        worker.join()
        // Idling the main looper runs the updates the worker posted; reading value before this
        // would not see them.
        shadowOf(Looper.getMainLooper()).idle()

        val posted = SyncPageRepository.syncPageLiveData.value!!
        assertEquals(2, posted.size)
        val me = MeEntity()
        // syncData returns true when it wrote a field: ARTICLE_VOTE sets isCommunityArticleVote,
        // and IS_FOLLOWER sets isFollower.
        posted.forEach { assertTrue(SyncPageRepository.syncData(me, it)) }
        assertTrue(me.isCommunityArticleVote)
        assertTrue(me.isFollower)

        // A sync name that no field of the item carries writes nothing.
        assertFalse(SyncPageRepository.syncData(me, SyncDataEntity("a1", "ARTICLE_COMMENT_VOTE_COUNT", 9)))

        SyncPageRepository.removeSyncData(posted)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SyncPageRepository.syncPageLiveData.value!!.isEmpty())
    }

    @Test
    fun aStatePostedRightAfterARemovalOnTheMainThreadIsKept() {
        val applied = SyncDataEntity("a1", "ARTICLE_VOTE", true)
        SyncPageRepository.postSyncData(applied)
        // The removal and the next post happen back to back on the main thread before any idle.
        // The expected list keeps next and has dropped applied.
        SyncPageRepository.removeSyncData(listOf(applied))
        val next = SyncDataEntity("a2", "IS_FOLLOWER", true)
        SyncPageRepository.postSyncData(next)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(next), SyncPageRepository.syncPageLiveData.value)

        // Removed again so the shared repository is left empty after the test.
        SyncPageRepository.removeSyncData(listOf(next))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
