package com.gh.common.syncpage

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import sync.SyncManager

/**
 * The page-sync channel under the name the lists import: entries posted here reach every list that
 * observes the live data (the list of sync.SyncManager), which writes each value into its matching
 * item through syncData and then removes the entries it applied.
 */
object SyncPageRepository {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    val syncPageLiveData: MutableLiveData<List<SyncDataEntity>>
        get() = SyncManager.syncLiveData

    /** Writes the entry's value into the @SyncField fields of data; true when a field was written. */
    fun syncData(data: Any?, syncData: SyncDataEntity): Boolean = SyncManager.isSameSyncData(data, syncData)

    @JvmStatic
    fun removeSyncData(removed: List<SyncDataEntity>) {
        SyncManager.remove(removed)
    }

    /**
     * Appends the entry on the main thread, so entries posted one after another from any thread
     * are all kept.
     */
    @JvmStatic
    fun postSyncData(syncData: SyncDataEntity) {
        val append = Runnable { syncPageLiveData.value = (syncPageLiveData.value ?: emptyList()) + syncData }
        if (Looper.myLooper() == Looper.getMainLooper()) append.run() else mainHandler.post(append)
    }
}
