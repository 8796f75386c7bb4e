package sync

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.gh.common.syncpage.SyncDataEntity
import com.gh.common.syncpage.SyncField

/**
 * Carries field changes from the page that made them to the lists of other pages: each entry
 * names an item (syncId), a sync name and the new value. Lists observe syncLiveData and write the
 * value into the matching item.
 */
object SyncManager {

    val syncLiveData = MutableLiveData<List<SyncDataEntity>>()

    /**
     * Writes syncData's value into each field of entity marked @SyncField with syncData's sync
     * name. checkInherited also looks at the fields of superclasses; checkFieldEntity also looks
     * inside the objects the entity's fields hold. True when a field was written.
     */
    fun isSameSyncData(entity: Any?, syncData: SyncDataEntity): Boolean {
        if (entity == null) return false
        var written = false
        var clazz: Class<*>? = entity.javaClass
        while (clazz != null && clazz != Any::class.java) {
            for (field in clazz.declaredFields) {
                val annotation = field.getAnnotation(SyncField::class.java)
                field.isAccessible = true
                if (annotation != null && syncData.syncFieldName in annotation.syncNames) {
                    field.set(entity, syncData.syncFieldValue)
                    written = true
                } else if (syncData.checkFieldEntity && !field.type.isPrimitive) {
                    val value = field.get(entity)
                    if (value != null && value !is String && value !is Number && value !is Boolean) {
                        written = isSameSyncData(value, syncData.copy(checkFieldEntity = false)) || written
                    }
                }
            }
            clazz = if (syncData.checkInherited) clazz.superclass else null
        }
        return written
    }

    /**
     * Hands a change to the observing lists; it stays in syncLiveData until remove drops it. On
     * the main thread the value is set at once, so changes made one after another all arrive.
     */
    @JvmStatic
    fun postSyncData(syncData: SyncDataEntity) {
        val list = syncLiveData.value.orEmpty() + syncData
        if (Looper.myLooper() == Looper.getMainLooper()) syncLiveData.value = list else syncLiveData.postValue(list)
    }

    @JvmStatic
    fun submit(syncData: SyncDataEntity) = postSyncData(syncData)

    /**
     * Drops entries that have been applied, so lists opened later do not receive them again.
     */
    @JvmStatic
    fun remove(removed: List<SyncDataEntity>) {
        val current = syncLiveData.value ?: return
        val list = current.filterNot { it in removed }
        if (Looper.myLooper() == Looper.getMainLooper()) syncLiveData.value = list else syncLiveData.postValue(list)
    }

    /**
     * Drops every entry still pending; the main screen calls it when paused, so lists opened
     * afterwards start from their own data.
     */
    @JvmStatic
    fun flush() {
        if (Looper.myLooper() == Looper.getMainLooper()) syncLiveData.value = emptyList() else syncLiveData.postValue(emptyList())
    }
}
