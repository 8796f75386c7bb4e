package com.gh.gamecenter.eventbus;

/**
 * The selected type changed to type at position (or a state named by type, such as
 * "EB_SCROLLING").
 */
public class EBTypeChange {

    private String type;
    private int position;

    public EBTypeChange(String type, int position) {
        this.type = type;
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
