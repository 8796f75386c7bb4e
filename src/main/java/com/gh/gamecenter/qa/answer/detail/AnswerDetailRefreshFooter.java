package com.gh.gamecenter.qa.answer.detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import com.scwang.smartrefresh.layout.internal.ArrowDrawable;

import com.gh.common.util.DisplayUtils;

public class AnswerDetailRefreshFooter extends InternalClassics<AnswerDetailRefreshFooter> implements RefreshFooter {
    public String normalText;
    public String releaseText;
    public boolean noMoreData;

    public AnswerDetailRefreshFooter(Context context) {
        this(context, null);
    }

    public AnswerDetailRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerDetailRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.normalText = "";
        this.releaseText = "";
        this.noMoreData = false;
        if (this.releaseText == null) {
            this.releaseText = context.getString(R.string.srl_footer_release);
        }
        String pullUpText = !isInEditMode() ? this.normalText : "";
        View.inflate(context, R.layout.srl_classics_footer, this);
        this.e = (ImageView) findViewById(R.id.srl_classics_arrow);
        this.f = (ImageView) findViewById(R.id.srl_classics_progress);
        this.d = (TextView) findViewById(R.id.srl_classics_title);
        this.d.setTextColor(-10066330);
        this.d.setText(pullUpText);

        A(0);
        this.i = null;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) this.e.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) this.f.getLayoutParams();
        lpProgress.rightMargin = ta.getDimensionPixelSize(4, DisplayUtils.dp2px(20.0f));
        lpArrow.rightMargin = lpProgress.rightMargin;
        lpArrow.width = ta.getLayoutDimension(3, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(3, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(6, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(6, lpProgress.height);
        lpArrow.width = ta.getLayoutDimension(7, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(7, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(7, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(7, lpProgress.height);
        this.m = ta.getInt(8, this.m);
        this.b = SpinnerStyle.values[ta.getInt(1, this.b.ordinal)];
        if (ta.hasValue(2)) {
            this.e.setImageDrawable(ta.getDrawable(2));
        } else {
            this.h = new ArrowDrawable();
            this.h.setColor(-10066330);
            this.e.setImageDrawable(this.h);
        }
        if (ta.hasValue(17)) {
            this.d.setTextSize(0, ta.getDimensionPixelSize(17, DisplayUtils.dp2px(16.0f)));
        } else {
            this.d.setTextSize(16.0f);
        }
        if (ta.hasValue(9)) {
            B(ta.getColor(9, 0));
        }
        if (ta.hasValue(0)) {
            q(ta.getColor(0, 0));
        }
        ta.recycle();
    }

    @Override
    public boolean a(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            View arrowView = this.e;
            if (noMoreData) {
                this.d.setText("");
                arrowView.setVisibility(View.GONE);
            } else {
                this.d.setText(this.normalText);
                arrowView.setVisibility(View.VISIBLE);
            }

        }
        return true;
    }

    @Override
    public void g(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = this.e;
        if (!this.noMoreData) {
            switch (newState) {
                case None:
                    arrowView.setVisibility(VISIBLE);
                case PullUpToLoad:
                    this.d.setText(this.normalText);
                    arrowView.animate().rotation(180);
                    break;
                case Loading:
                case LoadReleased:
                    arrowView.setVisibility(GONE);
                    this.d.setText("");
                    break;
                case ReleaseToLoad:
                    this.d.setText(this.releaseText);
                    arrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    this.d.setText("");
                    arrowView.setVisibility(GONE);
                    break;
            }
        }
    }

    @Override
    public void h(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (!this.noMoreData) {
            super.h(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public int o(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (!this.noMoreData) {
            this.d.setText("");
            return super.o(refreshLayout, success);
        }
        return 0;
    }

    @Deprecated
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (b == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

    public void initArrowDrawable() {
        this.h = new ArrowDrawable();
        this.h.setColor(-10066330);
        this.e.setImageDrawable(this.h);
    }
}
