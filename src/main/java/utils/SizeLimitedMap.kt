package utils

/**
 * A map that holds at most maxSize entries: putting one more drops the entry put first (insertion
 * order), so a cache of page objects keeps only the newest ones.
 */
class SizeLimitedMap<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>() {

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}
