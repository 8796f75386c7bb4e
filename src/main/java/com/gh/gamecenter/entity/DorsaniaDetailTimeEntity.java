package com.gh.gamecenter.entity;

/**
 * The claim period of a gift pack ("time" of DorsaniaDetailEntity), in seconds; end 0 means it
 * never ends.
 */
public class DorsaniaDetailTimeEntity {
    private long start;
    private long end;

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }
}
