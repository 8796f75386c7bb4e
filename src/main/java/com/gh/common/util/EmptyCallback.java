package com.gh.common.util;

/**
 * A callback that carries no value: the caller is only told that the step happened.
 */
public interface EmptyCallback {
    void onCallback();
}
