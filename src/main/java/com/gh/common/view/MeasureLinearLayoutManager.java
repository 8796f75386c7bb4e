/*
 * Layout manager that, after the normal LinearLayoutManager measure, measures every adapter item
 * once more and sums their heights into height, which getRvHeight returns. The sum includes
 * decoration insets and vertical margins and is rebuilt on each onMeasure pass. If measuring any
 * item throws, the trace is printed and the partial sum is kept.
 */
package com.gh.common.view;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class MeasureLinearLayoutManager extends LinearLayoutManager {

	/**
	 * One-slot out parameter that measureScrapChild fills and onMeasure reads for each item.
	 */
	private int[] mMeasuredDimension = new int[1];
	int height;

	public MeasureLinearLayoutManager(Context context) {
		super(context);
	}

	/** Measures the item at the given position and stores its height including margins in measuredDimension[0]. */
	private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec,
	                               int[] measuredDimension)throws Exception {
		View view = recycler.getViewForPosition(position);

		if (view.getVisibility() == View.GONE) {
			measuredDimension[0] = 0;
			return;
		}
		// For adding Item Decor Insets to view
		super.measureChildWithMargins(view, 0, 0);
		RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
		int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
				getPaddingTop() + getPaddingBottom() + getDecoratedTop(view) + getDecoratedBottom(view), p.height);

		view.measure(0, childHeightSpec);
		measuredDimension[0] = getDecoratedMeasuredHeight(view) + p.bottomMargin;
		measuredDimension[0] = measuredDimension[0] + p.topMargin;
		// Hands the view back to the recycler so the extra measuring pass does not hold on to
		// views.
		recycler.recycleView(view);
	}

	public int getRvHeight() {
		return height;
	}

	@Override
	public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
		super.onMeasure(recycler, state,
				widthSpec,
				heightSpec);
		// Reset before summing. For example, two visible items 40 and 60 high, each with 5 px top
		// and bottom margins, give 50 + 70 = 120; a GONE item adds 0.
		height = 0;
		try {
			for (int i = 0; i < getItemCount(); i++) {
				measureScrapChild(recycler, i,
						View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
						View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
						mMeasuredDimension);
				height += mMeasuredDimension[0];
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
