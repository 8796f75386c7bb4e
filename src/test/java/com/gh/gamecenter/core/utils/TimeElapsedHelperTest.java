package com.gh.gamecenter.core.utils;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimeElapsedHelperTest {

    @Test
    public void pauseAndResumeWithinASecondKeepsOneCountingLoop() throws Exception {
        TimeElapsedHelper helper = new TimeElapsedHelper();
        helper.startTimer();
        Thread.sleep(500);
        helper.pauseTimer();
        helper.startTimer();
        Thread.sleep(2200);
        helper.pauseTimer();

        // One loop ticks at 0, 500, 1500 and 2500 ms; a second loop left running from the first
        // start would add its ticks at 1000 and 2000 ms.
        int elapsed = helper.getElapsedSeconds();
        assertTrue("elapsed " + elapsed, elapsed >= 2 && elapsed <= 4);
    }
}
