package com.gh.gamecenter.newsdetail;

/**
 * The news detail page as its adapter reports to it: the article could not be loaded, is gone,
 * has loaded, and its page has finished loading (data is the id of the article's game, or null).
 */
public interface NewsDetailPresenter {
    void onLoadError();

    void onLoadEmpty();

    void onDetailLoaded();

    void onDataLoaded(Object data);
}
