/*
 * Builds a ConstraintLayout with three stacked children: a square icon image that fills the
 * parent, then a second image and a plain View. The second image and the View have all four edges
 * constrained to the icon, so both cover exactly the icon's area. Children draw in the order they
 * are added, which leaves the border view on top. Everything is built once in the constructor.
 * Callers reach the parts through the getters, load images into the two drawee views and style the
 * border view themselves.
 */
package com.gh.common.view;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import com.facebook.drawee.drawable.ScalingUtils;

import splitties.views.dsl.core.Ui;

import splitties.views.dsl.core.ContextWrappingKt;

// Game icon with a decoration image and a border view, both pinned to the icon's bounds.
public final class GameIconUi implements Ui {

    /**
     * Context handed in by the caller. The three children are created from it directly; only the
     * root layout is built from the wrapped context below.
     */
    private final Context ctx;

    private final ConstraintLayout root;
    private final SimpleDraweeView gameIconDecorationIv;

    private final SimpleDraweeView gameIconIv;

    private final View borderView;

    public GameIconUi(Context ctx) {
        this.ctx = ctx;

        Context context = ContextWrappingKt.wrapCtxIfNeeded(getCtx(), 0);
        ConstraintLayout layout = new ConstraintLayout(context);
        // -1 equals View.NO_ID, so the root carries no id of its own.
        layout.setId(-1);
        // The icon must exist before the other two children are constrained, because their
        // constraints take its id.
        this.gameIconIv = getIv(getCtx());
        this.gameIconDecorationIv = getIv(getCtx());
        this.borderView = new View(getCtx());

        ConstraintLayout.LayoutParams lp;

        // Width and height 0 mean match-constraints in ConstraintLayout, so the size comes from
        // the four edge constraints rather than from content.
        lp = splitties.views.dsl.constraintlayout.ConstraintLayoutKt.lParams(layout, 0, 0);
        // Each margin is read before its constraint is set and written back after it, so the edge
        // keeps whatever margin lParams gave it. API 17 and later use start/end margins; older
        // versions use left/right.
        int marginStart;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            marginStart = lp.getMarginStart();
        } else {
            marginStart = lp.leftMargin;
        }
        // 0 is ConstraintLayout's parent id, so all four icon edges attach to the root.
        lp.startToStart = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            lp.setMarginStart(marginStart);
        } else {
            lp.leftMargin = marginStart;
        }
        int topMargin = lp.topMargin;
        lp.topToTop = 0;
        lp.topMargin = topMargin;
        int marginEnd;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            marginEnd = lp.getMarginEnd();
        } else {
            marginEnd = lp.rightMargin;
        }
        lp.endToEnd = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            lp.setMarginEnd(marginEnd);
        } else {
            lp.rightMargin = marginEnd;
        }
        int bottomMargin = lp.bottomMargin;
        lp.bottomToBottom = 0;
        lp.bottomMargin = bottomMargin;
        // Must run after the last constraint field is set and before addView, so the layout params
        // hold the resolved constraints.
        lp.validate();
        layout.addView(gameIconIv, lp);

        lp = splitties.views.dsl.constraintlayout.ConstraintLayoutKt.lParams(layout, 0, 0);
        int marginStart1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            marginStart1 = lp.getMarginStart();
        } else {
            marginStart1 = lp.leftMargin;
        }
        // Gone margins, which apply when the target view is GONE, are saved and restored the same
        // way as the normal margins.
        int savedGoneStart = lp.goneStartMargin;
        // The icon is referenced by id, so it is given one here if it has none. Each of the eight
        // edge constraints on the two overlay views must name this same id.
        lp.startToStart = splitties.views.ViewIdsKt.getExistingOrNewId(gameIconIv);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            lp.setMarginStart(marginStart1);
        } else {
            lp.leftMargin = marginStart1;
        }
        lp.goneStartMargin = savedGoneStart;
        int topMargin1 = lp.topMargin;
        int savedGoneTop = lp.goneTopMargin;
        lp.topToTop = splitties.views.ViewIdsKt.getExistingOrNewId(gameIconIv);
        lp.topMargin = topMargin1;
        lp.goneTopMargin = savedGoneTop;
        int marginEnd1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            marginEnd1 = lp.getMarginEnd();
        } else {
            marginEnd1 = lp.rightMargin;
        }
        int savedGoneEnd = lp.goneEndMargin;
        lp.endToEnd = splitties.views.ViewIdsKt.getExistingOrNewId(gameIconIv);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            lp.setMarginEnd(marginEnd1);
        } else {
            lp.rightMargin = marginEnd1;
        }
        lp.goneEndMargin = savedGoneEnd;
        int bottomMargin1 = lp.bottomMargin;
        int savedGoneBottom = lp.goneBottomMargin;
        lp.bottomToBottom = splitties.views.ViewIdsKt.getExistingOrNewId(gameIconIv);
        lp.bottomMargin = bottomMargin1;
        lp.goneBottomMargin = savedGoneBottom;
        lp.validate();
        // Added after the icon, so it draws over it.
        layout.addView(gameIconDecorationIv, lp);

        lp = splitties.views.dsl.constraintlayout.ConstraintLayoutKt.lParams(layout, 0, 0);
        int marginStart2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            marginStart2 = lp.getMarginStart();
        } else {
            marginStart2 = lp.leftMargin;
        }
        int savedGoneStart1 = lp.goneStartMargin;
        lp.startToStart = splitties.views.ViewIdsKt.getExistingOrNewId(gameIconIv);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            lp.setMarginStart(marginStart2);
        } else {
            lp.leftMargin = marginStart2;
        }
        lp.goneStartMargin = savedGoneStart1;
        int topMargin2 = lp.topMargin;
        int savedGoneTop1 = lp.goneTopMargin;
        lp.topToTop = splitties.views.ViewIdsKt.getExistingOrNewId(gameIconIv);
        lp.topMargin = topMargin2;
        lp.goneTopMargin = savedGoneTop1;
        int marginEnd2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            marginEnd2 = lp.getMarginEnd();
        } else {
            marginEnd2 = lp.rightMargin;
        }
        int savedGoneEnd1 = lp.goneEndMargin;
        lp.endToEnd = splitties.views.ViewIdsKt.getExistingOrNewId(gameIconIv);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            lp.setMarginEnd(marginEnd2);
        } else {
            lp.rightMargin = marginEnd2;
        }
        lp.goneEndMargin = savedGoneEnd1;
        int bottomMargin2 = lp.bottomMargin;
        int savedGoneBottom1 = lp.goneBottomMargin;
        lp.bottomToBottom = splitties.views.ViewIdsKt.getExistingOrNewId(gameIconIv);
        lp.bottomMargin = bottomMargin2;
        lp.goneBottomMargin = savedGoneBottom1;
        lp.validate();
        // Added last, so the border draws over both images.
        layout.addView(borderView, lp);

        root = layout;
    }

    /**
     * Shared setup for both image views. A fixed placeholder drawable is stretched with FIT_XY to
     * fill the view until an image is set, and aspect ratio 1 keeps the drawee square.
     */
    private SimpleDraweeView getIv(Context context) {
        SimpleDraweeView view = new SimpleDraweeView(context);
        view.getHierarchy().setPlaceholderImage(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.occupy), ScalingUtils.ScaleType.FIT_XY);
        view.setAspectRatio(1f);
        return view;
    }

    /**
     * Nothing is drawn on this view here; callers give it a background or other styling to form
     * the border.
     */
    public View getBorderView() {
        return borderView;
    }

    @Override
    public Context getCtx() {
        return ctx;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public SimpleDraweeView getGameIconDecorationIv() {
        return gameIconDecorationIv;
    }

    public SimpleDraweeView getGameIconIv() {
        return gameIconIv;
    }

}
