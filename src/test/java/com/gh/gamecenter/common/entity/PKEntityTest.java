/*
 * Checks the values PKEntity derives for a two-option vote. These are option 1's share as a ratio,
 * whether the user's choice counts, the label shown for each option, and when results are visible.
 * A helper builds each entity from the two vote counts, two flags, the user's option string and an
 * end time in seconds, so each assertion changes only a few inputs.
 */
package com.gh.gamecenter.common.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PKEntityTest {

    /**
     * The end time is in seconds, like the times the visibility test computes from
     * currentTimeMillis; the start time is always 0.
     */
    private static PKEntity vote(int num1, int num2, boolean showResult, boolean isJoin, String userOption, long endSeconds) {
        return new PKEntity("id", "title", new PKEntity.PKOption("A", num1), new PKEntity.PKOption("B", num2),
                showResult, isJoin, userOption, null, new PKEntity.Time(0L, endSeconds));
    }

    @Test
    public void ratioIsRoundedToThreeDecimalsAndKeptOffTheEnds() {
        assertEquals(0.0f, vote(0, 0, false, false, "", 0).getOption1Ratio(), 0f);
        assertEquals(1.0f, vote(5, 0, false, false, "", 0).getOption1Ratio(), 0f);
        assertEquals(0.0f, vote(0, 5, false, false, "", 0).getOption1Ratio(), 0f);
        // 1 of 2000 votes is 0.0005; a nonzero share is expected to show as 0.001 and not as 0.
        assertEquals(0.001f, vote(1, 1999, false, false, "", 0).getOption1Ratio(), 0f);
        // 1999 of 2000 is 0.9995, which would round to 1.000; the expected 0.999 keeps a share
        // that has any opposing votes below 1.
        assertEquals(0.999f, vote(1999, 1, false, false, "", 0).getOption1Ratio(), 0f);
        // 1 of 3 is 0.3333…, shown to three decimals as 0.333.
        assertEquals(0.333f, vote(1, 2, false, false, "", 0).getOption1Ratio(), 0f);
    }

    @Test
    public void userChoiceCountsOnlyOnceJoined() {
        assertTrue(vote(1, 1, false, true, "option1", 0).isVotedOption1());
        // The same "option1" choice does not count when isJoin is false.
        assertFalse(vote(1, 1, false, false, "option1", 0).isVotedOption1());
        assertTrue(vote(1, 1, false, true, "option2", 0).isVotedOption2());
        // Only the option the user voted for gets the voted suffix on its label; option 1 keeps
        // its plain name when the choice was option 2.
        assertEquals("A(已投票)", vote(1, 1, false, true, "option1", 0).getOption1Label());
        assertEquals("A", vote(1, 1, false, true, "option2", 0).getOption1Label());
    }

    @Test
    public void resultsShowAfterJoiningOrAfterTheEndWhenAllowed() {
        // Both times are in seconds, one minute ago and one hour ahead, so the cases differ only
        // in whether the vote has ended.
        long past = System.currentTimeMillis() / 1000L - 60L;
        long future = System.currentTimeMillis() / 1000L + 3600L;

        // Having joined shows the results even before the end.
        assertTrue(vote(1, 1, false, true, "option1", future).isResultVisible());
        // Without joining, results show only after the end, and only when showResult is set.
        assertTrue(vote(1, 1, true, false, "", past).isResultVisible());
        assertFalse(vote(1, 1, false, false, "", past).isResultVisible());
        assertFalse(vote(1, 1, true, false, "", future).isResultVisible());
        // With no votes at all the results stay hidden, even though the user joined, showResult is
        // set and the vote has ended.
        assertFalse(vote(0, 0, true, true, "option1", past).isResultVisible());
    }
}
