package com.gh.gamecenter.baselist;

/**
 * A list that its footer asks to load again: the footer's retry tap calls load(LoadType.RETRY).
 */
public interface ListPresenter {
    void load(LoadType type);
}
