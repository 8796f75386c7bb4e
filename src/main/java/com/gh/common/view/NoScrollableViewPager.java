/*
 * ViewPager whose touch paging can be switched off. While isScrollable is false, both touch hooks
 * return false without calling the base class, so the pager neither intercepts nor handles touches
 * and they stay with its children.
 */
package com.gh.common.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollableViewPager extends ViewPager {

	private boolean isScrollable = true;

	public NoScrollableViewPager(Context context) {
		super(context);
	}

	public NoScrollableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return isScrollable && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return isScrollable && super.onTouchEvent(event);
	}

	public void setScrollable(boolean isScrollable) {
		this.isScrollable = isScrollable;
	}
}
