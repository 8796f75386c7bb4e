/*
 * RecyclerView decoration that puts a fixed right-hand gap, given in dp and converted to pixels,
 * after every item except the one at position mSize - 1.
 */
package com.gh.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.gh.common.util.DisplayUtils;

public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint = new Paint();

    public HorizontalItemDecoration(Context context, int Interval, int size) {
        paint.setColor(Color.WHITE);
        this.mInterval = DisplayUtils.dip2px(context, Interval);
        this.mSize = size;
    }
    private int mInterval = 0;
    private int mSize = 0;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildPosition(view);
        // Example: with mSize 5, positions 0 to 3 get the gap and position 4 gets none.
        if (position == mSize - 1) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, mInterval, 0);
        }
    }
}
