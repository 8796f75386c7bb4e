/*
 * Declares four callbacks for reporting results, loaded data, load failure and empty data.
 */
package com.gh.gamecenter.listener;

public interface OnCallBackListener {
    public void onResult(Object object);

    public void onDataLoaded();

    public void onLoadFailed();

    public void onDataEmpty();
}
