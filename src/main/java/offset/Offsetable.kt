package offset

/**
 * Keeps the horizontal scroll offset of each row of a list, by adapter position, so that a row
 * bound again scrolls back to where it was left.
 */
interface Offsetable {
    /** The offset saved for this position, or 0 when none was saved. */
    fun getOffset(position: Int): Int

    fun saveOffset(position: Int, offset: Int)
}
