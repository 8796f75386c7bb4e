// Stand-in for GSYVideoPlayer's VideoAllCallBack (com.shuyu.gsyvideoplayer, not served): the
// player's events handed to the page. e and c0 are the callers' obfuscated names for
// onAutoComplete and onClickStartThumb, j for onQuitFullscreen.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onClickStartIcon(String url, Object... objects);

    void onClickStartThumb(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    default void e(String url, Object... objects) {
        onAutoComplete(url, objects);
    }

    default void c0(String url, Object... objects) {
        onClickStartThumb(url, objects);
    }

    default void j(String url, Object... objects) {
        onQuitFullscreen(url, objects);
    }
}
