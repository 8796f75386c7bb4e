package utils

/**
 * Whether two string lists hold the same strings, in any order; two absent lists count as the
 * same, an absent and a present one do not.
 */
fun List<String>?.sameStringLists(other: List<String>?): Boolean {
    if (this == null || other == null) return this == other
    return size == other.size && containsAll(other) && other.containsAll(this)
}
