// Stand-in for GSYVideoPlayer's GSYSampleCallBack (com.shuyu.gsyvideoplayer, not served): a
// VideoAllCallBack that does nothing unless overridden. The callers override it under two
// obfuscation dictionaries, so each event also calls its obfuscated names: j and g
// (onQuitFullscreen), h0 (onEnterFullscreen), n0 (onPrepared), K (onClickStartIcon), e then c
// (onAutoComplete).
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        n0(url, objects);
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
        K(url, objects);
    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        e(url, objects);
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        h0(url, objects);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        j(url, objects);
        g(url, objects);
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void e(String url, Object... objects) {
        c(url, objects);
    }

    public void c(String url, Object... objects) {
    }

    @Override
    public void j(String url, Object... objects) {
    }

    public void g(String url, Object... objects) {
    }

    public void h0(String url, Object... objects) {
    }

    public void n0(String url, Object... objects) {
    }

    public void K(String url, Object... objects) {
    }
}
