/*
 * ViewPager whose touch interception EventBus events can switch off, so a child being dragged
 * keeps its touches. It registers itself on construction and stays registered until onDestory is
 * called.
 */
package com.gh.common.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.gh.gamecenter.common.eventbus.EBReuse;

import de.greenrobot.event.EventBus;

/**
 * 子项横向滑动时不拦截触摸事件的ViewPager
 */
public class Gh_ViewPager extends ViewPager {

    public Gh_ViewPager(Context context) {
        this(context, null);
    }

    public Gh_ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    //是否拦截事件
    private boolean mChildIsBeingDragged = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the flag is set the pager never intercepts. Otherwise it uses the base decision,
        // and an IllegalArgumentException from that call is logged and treated as no interception.
        if (!mChildIsBeingDragged) {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    //接收事件
    public void onEvent(EBReuse event) {
        // These two event types clear and set the flag; other event types leave it unchanged.
        if ("isStopMove".equals(event.getType())) {
            mChildIsBeingDragged = false;
        }
        if ("isStartove".equals(event.getType())) {
            mChildIsBeingDragged = true;
        }
    }

    //将此对象解除事件监听
    public void onDestory() {
        EventBus.getDefault().unregister(this);
    }
}
