package collection

/**
 * An insertion-ordered map holding at most maxSize entries: a put beyond that drops the oldest
 * entry (the media picker keeps its preview views keyed by uri in one).
 */
class CacheMap<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>() {

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}
