package com.gh.gamecenter.eventbus;

/**
 * A screen (from) switched to the page at position.
 */
public class EBUISwitch {

    private String from;
    private int position;

    public EBUISwitch(String from, int position) {
        this.from = from;
        this.position = position;
    }

    public String getFrom() {
        return from;
    }

    public int getPosition() {
        return position;
    }
}
