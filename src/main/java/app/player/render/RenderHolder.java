/*
 * Creates and owns one video render view and forwards control calls to it. initRenderView picks a
 * surface, GL or texture implementation from the global render type and stores it in renderView.
 * Until then, most instance methods do nothing or return 0 or null. The static helpers size and
 * center a render view inside a RelativeLayout or FrameLayout container, based on the global show
 * type.
 */
package app.player.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import playback.AmwayAdapter;
import playback.MeasureParams;

import com.shuyu.gsyvideoplayer.render.view.GSYSurfaceView;
import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

import glrender.GlRenderer;

import surface.GameCollectionHotListAdapter;

import java.io.File;

public class RenderHolder {

    public static int getLayoutSize() {
        // any show type other than the default (0) wraps the content
        boolean isFullAuto = GSYVideoType.getShowType() != 0;
        return isFullAuto ? FrameLayout.LayoutParams.WRAP_CONTENT : FrameLayout.LayoutParams.MATCH_PARENT;
    }

    /**
     * Width and height get the same size, for example MATCH_PARENT under show type 0. A container
     * that is neither a RelativeLayout nor a FrameLayout gets no view added.
     */
    public static void addRenderView(ViewGroup mTextureViewContainer, View renderView) {
        int size = getLayoutSize();
        if (mTextureViewContainer instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            mTextureViewContainer.addView(renderView, layoutParams);
        } else if (mTextureViewContainer instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
            layoutParams.gravity = Gravity.CENTER;
            mTextureViewContainer.addView(renderView, layoutParams);
        }
    }

    /**
     * Null until initRenderView runs; the null guards below turn earlier calls into no-ops.
     */
    public IGSYRenderView renderView;

    /**
     * Replaces any previous render view reference with one built for the current global render
     * type. effectFilter, mMatrixGL, renderer and mode are passed on only in the GL case, type 2.
     */
    public void initRenderView(Context context, ViewGroup mTextureViewContainer, int rotate, GameCollectionHotListAdapter videoPlayer,
                               MeasureHelper.MeasureFormVideoParamsListener listener, GSYVideoGLView.ShaderInterface effectFilter,
                               float[] mMatrixGL, GlRenderer renderer, int mode) {
        // render type 1: surface view, 2: GL surface view, otherwise texture view
        if (GSYVideoType.getRenderType() == 1) {
            renderView = GSYSurfaceView.h(context, mTextureViewContainer, rotate, videoPlayer, listener);
        } else if (GSYVideoType.getRenderType() == 2) {
            renderView = GSYVideoGLView.h(context, mTextureViewContainer, rotate, videoPlayer, listener,
                    effectFilter, mMatrixGL, renderer, mode);
        } else {
            renderView = GSYTextureView.h(context, mTextureViewContainer, rotate, videoPlayer, listener);
        }
    }

    public int getRenderHeight() {
        // Reports 0 when no render view has been created yet.
        return renderView == null ? 0 : renderView.getRenderView().getHeight();
    }

    public View getRenderView() {
        return renderView == null ? null : renderView.getRenderView();
    }

    /**
     * Unlike the neighbouring accessors, this has no null guard, so initRenderView must have run
     * before it is called.
     */
    public ViewGroup.LayoutParams getLayoutParams2() {
        return renderView.getRenderView().getLayoutParams();
    }

    /**
     * Also requires an initialized render view.
     */
    public float getRotation2() {
        return renderView.getRenderView().getRotation();
    }

    public int getRenderWidth() {
        return renderView == null ? 0 : renderView.getRenderView().getWidth();
    }

    /**
     * Both bitmap getters return null before initRenderView.
     */
    public Bitmap getScreenshot() {
        return renderView == null ? null : renderView.a();
    }

    public Bitmap getFrameBitmap() {
        return renderView == null ? null : renderView.e();
    }

    /**
     * invalidate, requestLayout, rotation and layout params act on the underlying Android view;
     * the other setters go through the render view interface.
     */
    public void invalidateRender() {
        if (renderView != null) {
            renderView.getRenderView().invalidate();
        }
    }

    public void resume() {
        if (renderView != null) {
            renderView.g();
        }
    }

    public void pause() {
        if (renderView != null) {
            renderView.d();
        }
    }

    public void release() {
        if (renderView != null) {
            renderView.f();
        }
    }

    public void requestLayoutRender() {
        if (renderView != null) {
            renderView.getRenderView().requestLayout();
        }
    }

    public void saveFrame(File file, AmwayAdapter bravimexAdapter) {
        // Delegates with isClip set to false.
        saveFrame(file, false, bravimexAdapter);
    }

    public void saveFrame(File file, boolean isClip, AmwayAdapter bravimexAdapter) {
        if (renderView != null) {
            renderView.c(file, isClip, bravimexAdapter);
        }
    }

    public void setEffectFilter(GSYVideoGLView.ShaderInterface effectFilter) {
        if (renderView != null) {
            renderView.setGLEffectFilter(effectFilter);
        }
    }

    public void setRenderMode(int mode) {
        if (renderView != null) {
            renderView.setRenderMode(mode);
        }
    }

    public void setRenderer(GlRenderer renderer) {
        if (renderView != null) {
            renderView.setGLRenderer(renderer);
        }
    }

    public void setLayoutParams2(ViewGroup.LayoutParams params) {
        if (renderView != null) {
            renderView.getRenderView().setLayoutParams(params);
        }
    }

    public void setMvpMatrix(float[] matrix) {
        if (renderView != null) {
            renderView.setGLMVPMatrix(matrix);
        }
    }

    public void setRotation2(float rotation) {
        if (renderView != null) {
            renderView.getRenderView().setRotation(rotation);
        }
    }

    public void setRenderTransform(Matrix transform) {
        if (renderView != null) {
            renderView.setRenderTransform(transform);
        }
    }

    public void setVideoParams(MeasureParams videoParams) {
        // Delegates with needSyncMeasuredParams set to false.
        setVideoParamsWithFlag(videoParams, false);
    }

    public void setVideoParamsWithFlag(MeasureParams videoParams, boolean needSyncMeasuredParams) {
        if (renderView != null) {
            renderView.b(videoParams, needSyncMeasuredParams);
        }
    }
}
