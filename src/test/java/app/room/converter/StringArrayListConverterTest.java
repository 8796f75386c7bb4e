package app.room.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * A String list column is written as a JSON array and read back; an empty, null or broken column
 * reads as an empty list, and a null list is stored as "".
 */
public class StringArrayListConverterTest {

    private final StringArrayListConverter converter = new StringArrayListConverter();

    @Test
    public void listSurvivesTheRoundTrip() {
        ArrayList<String> tags = new ArrayList<>(Arrays.asList("rpg", "单机", "a \"quoted\" tag"));
        String column = converter.toJsonString(tags);
        assertEquals(tags, converter.parseStringList(column));
    }

    @Test
    public void missingOrBrokenColumnReadsAsEmptyList() {
        assertTrue(converter.parseStringList(null).isEmpty());
        assertTrue(converter.parseStringList("").isEmpty());
        assertTrue(converter.parseStringList("{not an array").isEmpty());
        assertEquals("", converter.toJsonString(null));
    }
}
