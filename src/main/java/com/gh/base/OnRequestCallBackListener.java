/*
 * Callbacks reporting a load's result: loaded data, done, empty or error.
 */
package com.gh.base;

@Deprecated
public interface OnRequestCallBackListener<T> {
    void loadDone(T list);
    void loadDone();
    void loadEmpty();
    void loadError();
}
