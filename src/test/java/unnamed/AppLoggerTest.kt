/*
 * Exercises the AppLogger singleton: logMessage appends to a buffer read through
 * getAccLogSnapshot, and formatFloat turns a float into rounded text. The instance and its buffer
 * are shared across tests, so each buffer check counts only what is added after its starting size.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class AppLoggerTest {

    @Test
    fun overLongLinesAreBufferedInTaggedPiecesOf3950Chars() {
        val logger = AppLogger.getInstance()
        val before = logger.getAccLogSnapshot().size
        // 8000 characters: two full 3950-character pieces and a 100-character tail, each a
        // different letter so their order shows.
        val message = "a".repeat(3950) + "b".repeat(3950) + "c".repeat(100)

        logger.logMessage(message)

        val added = logger.getAccLogSnapshot().drop(before)
        assertEquals(3, added.size)
        // Each piece gets the same tag and a piece number that counts from 1.
        assertEquals("=======QyAccelerator==Log==>超长第1行:" + "a".repeat(3950), added[0])
        assertEquals("=======QyAccelerator==Log==>超长第2行:" + "b".repeat(3950), added[1])
        assertEquals("=======QyAccelerator==Log==>超长第3行:" + "c".repeat(100), added[2])
    }

    @Test
    fun blankLinesAreDropped() {
        val logger = AppLogger.getInstance()
        val before = logger.getAccLogSnapshot().size

        logger.logMessage("  ")
        // null is handled like blank text and adds nothing.
        logger.logMessage(null)

        assertEquals(before, logger.getAccLogSnapshot().size)
    }

    @Test
    fun floatsRoundUpToTheGivenDigitsWithoutTrailingZeros() {
        val logger = AppLogger.getInstance()

        // 0.25 is exact as a float, so this tie at one digit shows rounding up to 0.3.
        assertEquals("0.3", logger.formatFloat(0.25f, 1))
        assertEquals("2", logger.formatFloat(1.5f, 0))
        // A negative digit count gives the same result as 0.
        assertEquals("2", logger.formatFloat(1.5f, -3))
        // 1.5 at three digits would read 1.500, and the trailing zeros are dropped.
        assertEquals("1.5", logger.formatFloat(1.5f, 3))
    }
}
