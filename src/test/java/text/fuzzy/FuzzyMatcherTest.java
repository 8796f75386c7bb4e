package text.fuzzy;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.ranking.NamedScore;

public class FuzzyMatcherTest {

    // Scores a candidate by its length, so the expected order is plain to read.
    private final StringScorer byLength = (query, candidate) -> candidate.length();

    @Test
    public void topStringsKeepsBestAboveThresholdBestFirst() {
        List<NamedScore> top = new FuzzyMatcher(2).topStrings("q",
                Arrays.asList("abcd", "a", "abcdef", "ab", "abc"), byLength, 3);

        assertEquals(3, top.size());
        assertEquals("abcdef", top.get(0).getName());
        assertEquals("abcd", top.get(1).getName());
        assertEquals("abc", top.get(2).getName());
        // the index is the position in the input, counted before the threshold drops "a"
        assertEquals(2, top.get(0).getIndex());
    }
}
