/*
 * Immutable pair of a horizontal-task flag and an integer position, both fixed by the constructor
 * and exposed only through getters.
 */
package com.gh.gamecenter.energy.eventbus;

public final class EBTask {

    private final boolean isHorizontalTask;

    private final int position;

    public EBTask(final boolean isHorizontalTask, final int position) {
        this.isHorizontalTask = isHorizontalTask;
        this.position = position;
    }

    public final int getPosition() {
        return position;
    }

    public final boolean isHorizontalTask() {
        return isHorizontalTask;
    }
}
