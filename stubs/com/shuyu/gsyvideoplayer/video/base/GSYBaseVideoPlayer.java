// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu.gsyvideoplayer, not served): adds
// the fullscreen window to the player view. Going fullscreen moves this same view over the
// activity's content and back; the view itself is the current player.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {
    /**
     * In this class mShowFullAnimation, mRotateViewAuto and mRotateWithSystem are only stored. The
     * fullscreen switch here neither animates nor reads them, whereas GSYVideoPlayer uses them to
     * animate the switch and to decide automatic rotation.
     */
    protected boolean mActionBar;
    protected boolean mStatusBar;
    protected boolean mShowFullAnimation = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mRotateWithSystem = true;
    protected android.view.View.OnClickListener mBackFromFullScreenListener;
    /** Turns the activity while fullscreen; null until the player goes fullscreen. */
    protected OrientationUtils mOrientationUtils;
    private ViewGroup originParent;
    private int originIndex;
    private ViewGroup.LayoutParams originParams;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    /** Shows this player over the whole activity content. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activity(context);
        if (activity == null || mIfCurrentIsFullscreen || !(getParent() instanceof ViewGroup)) return this;
        // The bar flags are kept, but no action bar or status bar is hidden here. GSYVideoPlayer
        // hides them on entering fullscreen, as these flags ask.
        mActionBar = actionBar;
        mStatusBar = statusBar;
        originParent = (ViewGroup) getParent();
        originIndex = originParent.indexOfChild(this);
        originParams = getLayoutParams();
        originParent.removeView(this);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIfCurrentIsFullscreen = true;
        mOrientationUtils = new OrientationUtils(activity, this);
        setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, this);
        return this;
    }

    /** Puts the player back where it stood before fullscreen. */
    protected void clearFullscreenLayout() {
        if (!mIfCurrentIsFullscreen) return;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (originParent != null) originParent.addView(this, Math.min(originIndex, originParent.getChildCount()), originParams);
        originParent = null;
        mOrientationUtils = null;
        mIfCurrentIsFullscreen = false;
        setStateAndUi(mCurrentState);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
    }

    public boolean backFromWindowFull(Context context) {
        boolean wasFull = mIfCurrentIsFullscreen;
        clearFullscreenLayout();
        return wasFull;
    }

    /** Called instead of leaving fullscreen when the back button is pressed there. */
    public void setBackFromFullScreenListener(android.view.View.OnClickListener listener) {
        mBackFromFullScreenListener = listener;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }

    protected static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
