/*
 * Delivers download entities to registered watchers on the main thread. enqueue hops to the main
 * thread, sets the running flag and calls notifyObservers. notifyObservers copies the watcher list
 * under the object lock, clears the flag and then calls each watcher outside the lock. A separate
 * synchronized URL set is shared through getUrls and removeUrl.
 */
package download.bridge

import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import core.ThreadUtils
import java.util.Collections
import java.util.HashSet
import java.util.Vector

object NDataChanger {
    private var running = false
    private var observers = Vector<DataWatcher>()
    /**
     * Handed out as-is by getUrls, so callers change it directly and must lock on it themselves
     * while iterating.
     */
    private val urls = Collections.synchronizedSet(HashSet<String>())

    @Synchronized
    fun addObserver(observer: DataWatcher?) {
        if (observer == null) {
            throw NullPointerException()
        }

        // Duplicates, judged by equals, are ignored, so a watcher is called once per pass.
        if (!observers.contains(observer)) {
            observers.addElement(observer)
        }
    }

    @Synchronized
    fun removeObserver(observer: DataWatcher?) {
        observers.removeElement(observer)
    }

    @Synchronized
    private fun markRunning() {
        running = true
    }

    @Synchronized
    fun markStopped() {
        running = false
    }

    @Synchronized
    fun clearObservers() {
        observers.removeAllElements()
    }

    @Synchronized
    fun getObserverCount(): Int {
        return observers.size
    }

    @Synchronized
    fun isRunning(): Boolean {
        return running
    }

    fun getUrls(): MutableSet<String> {
        return urls
    }

    @Synchronized
    fun enqueue(entry: DownloadEntity?) {
        ThreadUtils.runOnMainThread {
            // Null entries are dropped after the hop, so they never set the running flag.
            if (entry == null) {
                return@runOnMainThread
            }
            markRunning()
            notifyObservers(entry)
        }
    }

    fun notifyObservers(arg: Any?) {
        val arrLocal: Array<Any?>
        synchronized(this) {
            // Without a prior markRunning, as done by enqueue, nothing is delivered. The flag is
            // cleared inside the lock, so one enqueue gives one pass.
            if (!isRunning()) {
                return
            }
            arrLocal = observers.toTypedArray<Any?>()
            markStopped()
        }
        // Watchers run on the snapshot outside the lock, so they can register, unregister or
        // enqueue again without blocking. The first update argument is always null.
        for (observer in arrLocal) {
            (observer as DataWatcher).update(null, arg)
        }
    }

    @Synchronized
    fun removeUrl(url: String) {
        synchronized(urls) {
            urls.remove(url)
        }
    }
}
