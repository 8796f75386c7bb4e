/*
 * Reserves space under each RecyclerView item and paints a solid bar of the configured height
 * there, optionally also above the first item. getItemOffsets makes the room and onDraw fills it,
 * both using dividerHeight, so the bar fits the gap. Position 0 is the only one whose offsets
 * depend on the two boolean flags; every other item gets bottom room only. The constructors differ
 * in colour source and in whether the height is pixels from a dimension resource or dp converted
 * to pixels.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.R;

import com.gh.common.util.DisplayUtils;

/**
 * 在列表项下方绘制分割线
 */
public class VerticalItemDecoration extends RecyclerView.ItemDecoration {

    public Paint paint; // 画笔
    public int dividerHeight; // 分割线高度
    public boolean drawLastDivider = true; // 第一项底部是否留出分割线
    public boolean drawFirstDivider; // 第一项顶部是否绘制分割线
    public int dividerInset; // 分割线左右缩进


    /**
     * The height comes from the cutting_line dimension, already in pixels and truncated by the
     * cast, with no dp conversion.
     */
    public VerticalItemDecoration(Context context, boolean drawFirstDivider) {
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.bg_ededed));
        dividerHeight = (int) context.getResources().getDimension(R.dimen.cutting_line);
        this.drawFirstDivider = drawFirstDivider;
    }

    public VerticalItemDecoration(Context context, float dividerHeight, boolean drawFirstDivider) {
        this(context, dividerHeight, drawFirstDivider, 0);
    }

    /**
     * A colorId of 0 falls back to ui_background; the float height is treated as dp and converted
     * to pixels.
     */
    public VerticalItemDecoration(Context context, float dividerHeight, boolean drawFirstDivider, int colorId) {
        paint = new Paint();
        if (colorId != 0) {
            paint.setColor(ContextCompat.getColor(context, colorId));
        } else {
            paint.setColor(ContextCompat.getColor(context, R.color.ui_background));
        }
        this.dividerHeight = DisplayUtils.dip2px(context, dividerHeight);
        this.drawFirstDivider = drawFirstDivider;
    }

    public VerticalItemDecoration(Context context, float dividerHeight, boolean drawFirstDivider, boolean drawLastDivider, int colorId) {
        this(context, dividerHeight, drawFirstDivider, colorId);
        this.drawLastDivider = drawLastDivider;
    }

    /**
     * Both the height and the inset are dp values converted to pixels, and the colour is always
     * ui_background here.
     */
    public VerticalItemDecoration(Context context, int dividerHeight, boolean drawFirstDivider, int dividerInset) {
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.ui_background));
        this.dividerHeight = DisplayUtils.dip2px(context, dividerHeight);
        this.drawFirstDivider = drawFirstDivider;
        this.dividerInset = DisplayUtils.dip2px(context, dividerInset);
    }

    /**
     * @param outRect itemView的偏移量
     * @param view    将要绘制的itemView
     * @param parent  RecyclerView
     * @param state   RecyclerView的状态
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childPosition = parent.getChildPosition(view);
        int left = 0, top = 0, right = 0, bottom = 0;
        // Example: dividerHeight 3, drawFirstDivider true and drawLastDivider false give item 0
        // top 3 and bottom 0, while every later item gets bottom 3.
        if (childPosition == 0) {
            top = drawFirstDivider ? dividerHeight : 0;
            // drawLastDivider is read only here; onDraw still paints under position 0 whatever its
            // value.
            bottom = drawLastDivider ? dividerHeight : 0;
            outRect.set(left, top, right, bottom);
        } else {
            top = 0;
            bottom = dividerHeight;
            outRect.set(left, top, right, bottom);
        }


    }

    /**
     * @param c      Canvas 画布
     * @param parent RecyclerView
     * @param state  RecyclerView的状态
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // The bar spans the list's inner width minus dividerInset on each side; for example, width
        // 1080, no padding and inset 30 give x from 30 to 1050.
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // Only attached children are visited, so bars are drawn for on-screen items alone.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bar starts right below the child's bottom margin and fills the room
            // getItemOffsets reserved.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            // With drawFirstDivider, the item at adapter position 0 also gets a bar above itself.
            if (parent.getChildPosition(child) == 0 && drawFirstDivider) {
                // The top bar ends at the child's top margin edge, inside the top offset reserved
                // for position 0.
                final int firstBottom = child.getTop() - params.topMargin;
                c.drawRect(left + dividerInset, firstBottom - dividerHeight, right - dividerInset, firstBottom, paint);
            }
            c.drawRect(left + dividerInset, top, right - dividerInset, bottom, paint);
        }

    }
}
