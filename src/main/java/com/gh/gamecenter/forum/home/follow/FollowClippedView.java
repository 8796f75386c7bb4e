/*
 * An image view that fills a top band with the ui_background colour and draws its image on top,
 * clipping both to that band so nothing of this view is painted below it.
 */
package com.gh.gamecenter.forum.home.follow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;

import app.tracking.ExtensionsKt;

import app.utils.DensityUtils;

public final class FollowClippedView extends AppCompatImageView {

    public FollowClippedView(@NonNull Context context) {
        this(context, null, 0);
    }

    public FollowClippedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowClippedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        // The band height is the status bar height plus 52dp plus 56dp. For example, with a 72px
        // status bar at density 3 it is 72 + 156 + 168 = 396px. A new Path is built on every draw.
        Path path = new Path();
        // Only the area covering the status bar plus the two 52dp and 56dp bars is drawn
        path.addRect(0f, 0f, getWidth(),
                DensityUtils.getStatusBarHeight(getResources()) + ExtensionsKt.dpToPxFloat(52f) + ExtensionsKt.dpToPxFloat(56f),
                Path.Direction.CW);
        // The clip is set before both the colour fill and super.onDraw, so the background and the
        // image are both limited to the band.
        canvas.clipPath(path);
        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.ui_background));
        super.onDraw(canvas);
    }
}
