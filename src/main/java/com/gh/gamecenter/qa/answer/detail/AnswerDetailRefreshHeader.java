package com.gh.gamecenter.qa.answer.detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import com.scwang.smartrefresh.layout.internal.ArrowDrawable;

import com.gh.common.util.DisplayUtils;

public class AnswerDetailRefreshHeader extends InternalClassics<AnswerDetailRefreshHeader> implements RefreshHeader {
    public static final byte version = 4;
    public String pullDownText;
    public String releaseText;

    public AnswerDetailRefreshHeader(Context context) {
        this(context, null);
    }

    public AnswerDetailRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerDetailRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.pullDownText = "";
        this.releaseText = "";
        if (this.releaseText == null) {
            this.releaseText = context.getString(R.string.srl_header_release);
        }
        String pullRefreshText = "";
        View.inflate(context, R.layout.srl_classics_header, this);
        this.e = (ImageView) findViewById(R.id.srl_classics_arrow);
        this.f = (ImageView) findViewById(R.id.srl_classics_progress);
        this.d = (TextView) findViewById(R.id.srl_classics_title);

        A(0);
        this.i = null;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) this.e.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) this.f.getLayoutParams();
        LinearLayout.LayoutParams lpText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpText.topMargin = ta.getDimensionPixelSize(20, DisplayUtils.dp2px(0f));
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
        this.m = ta.getInt(9, this.m);
        this.b = SpinnerStyle.values[ta.getInt(1, this.b.ordinal)];
        if (ta.hasValue(2)) {
            this.e.setImageDrawable(ta.getDrawable(2));
        } else {
            this.h = new ArrowDrawable();
            this.h.setColor(-10066330);
            this.e.setImageDrawable(this.h);
        }
        if (ta.hasValue(19)) {
            this.d.setTextSize(0, ta.getDimensionPixelSize(19, DisplayUtils.dp2px(16.0f)));
        } else {
            this.d.setTextSize(16.0f);
        }
        if (ta.hasValue(10)) {
            B(ta.getColor(10, 0));
        }
        if (ta.hasValue(0)) {
            q(ta.getColor(0, 0));
        }
        ta.recycle();
        this.d.setText(!isInEditMode() ? this.pullDownText : pullRefreshText);
    }

    @Override
    public void g(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = this.e;
        switch (newState) {
            case PullDownToRefresh:
                this.d.setText(this.pullDownText);
                arrowView.setVisibility(VISIBLE);
                arrowView.animate().rotation(0);
                break;
            case Refreshing:
            case RefreshReleased:
                this.d.setText("");
                arrowView.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                this.d.setText(this.releaseText);
                arrowView.animate().rotation(180);
                break;
            case ReleaseToTwoLevel:
                arrowView.animate().rotation(0);
                break;
            case Loading:
                arrowView.setVisibility(GONE);
                this.d.setText("");
                break;
        }
    }

    @Override
    public int o(@NonNull RefreshLayout refreshLayout, boolean success) {
        this.d.setText("");
        return super.o(refreshLayout, success);
    }

    @Override
    public AnswerDetailRefreshHeader q(@ColorInt int color) {
        return super.q(color);
    }

}
