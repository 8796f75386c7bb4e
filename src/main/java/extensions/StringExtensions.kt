package extensions

/**
 * The part of the string before the first [delimiter]; the whole string when it has none.
 * For example "3:hot".splitFirstPart(":") gives "3".
 */
fun String.splitFirstPart(delimiter: String): String = substringBefore(delimiter)
