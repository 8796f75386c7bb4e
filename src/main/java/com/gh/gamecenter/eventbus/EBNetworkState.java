/*
 * Carries a single connectivity flag, set only by the constructor, from whoever posts the event to
 * its subscribers.
 */
package com.gh.gamecenter.eventbus;

/**
 * The network became connected or disconnected.
 */
public class EBNetworkState {

    private boolean isNetworkConnected;

    public EBNetworkState(boolean isNetworkConnected) {
        this.isNetworkConnected = isNetworkConnected;
    }

    public boolean isNetworkConnected() {
        return isNetworkConnected;
    }
}
