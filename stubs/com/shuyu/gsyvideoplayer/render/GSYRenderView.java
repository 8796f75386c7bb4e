// Stand-in for GSYVideoPlayer's GSYRenderView (com.shuyu.gsyvideoplayer, not served): the holder
// of the surface video frames are drawn on. Rendering is not rebuilt (see GSYVideoManager), so
// no frame exists to copy: i(), the callers' obfuscated name for the cover snapshot, gives none.
package com.shuyu.gsyvideoplayer.render;

import android.graphics.Bitmap;

public class GSYRenderView {
    public Bitmap i() {
        return null;
    }
}
