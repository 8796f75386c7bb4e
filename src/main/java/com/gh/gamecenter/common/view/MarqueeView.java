/*
 * Cycles short text notices through a ViewFlipper, one TextView per notice. initAttrs takes style,
 * flip interval and animations from XML. Notices are either set as a list or split from one long
 * string by splitNotice to fit the view width. showNotices rebuilds the child views from the
 * shared notices list on every call, and flipping only starts when there is more than one notice.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.gh.gamecenter.common.R;

import java.util.ArrayList;
import java.util.List;

import com.gh.common.util.DisplayUtils;

public class MarqueeView extends ViewFlipper {
    /**
     * Shared source for showNotices. splitNotice appends to this list rather than replacing it.
     */
    public List<String> notices;
    public boolean customAnimDuration = false;   //是否自定义了翻页动画时长
    public int interval = 2000;                  //翻页间隔时长
    public int animDuration = 500;               //翻页动画时长
    public int textSize = 14;                    //默认文字大小(sp)
    public int textColor = Color.WHITE;          //默认文字颜色
    public boolean singleLine = false;           //是否单行显示
    public boolean useHtml = false;              //是否以HTML方式展示文本
    /**
     * Stored by initAttrs; splitNotice and createTextView depend on it.
     */
    public Context context;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0);
    }

    public static void addNotice(MarqueeView view, String notice, int width) {
        view.splitNotice(notice, width);
    }

    /**
     * 根据字数信息分割通告
     *
     * @param notice    通告文本
     * @param viewWidth marqueeView宽度
     */
    public final void splitNotice(String notice, int viewWidth) {
        // Characters per page are the width in dp divided by textSize in sp, with a minimum of 1.
        // For example, 300dp / 14 = 21, so a 50-character notice splits into pages 0–21, 21–42 and
        // 42–50.
        int length = notice.length();
        int viewWidthDp = DisplayUtils.px2dp(context, viewWidth);
        int singleLineCount = Math.max(1, viewWidthDp / textSize);
        // A zero width is what a view reports before it is laid out, which addNoticeWhenLaidOut
        // avoids by waiting for layout.
        if (viewWidthDp == 0) {
            throw new RuntimeException("Please set MarqueeView width !");
        }
        if (length <= singleLineCount) {
            notices.add(notice);
        } else {
            int splitCount = length / singleLineCount;
            // Rounds the page count up so that leftover characters get their own page.
            splitCount = length % singleLineCount == 0 ? splitCount : splitCount + 1;
            for (int i = 0; i < splitCount; i++) {
                int end = (i + 1) * singleLineCount;
                notices.add(notice.substring(i * singleLineCount, end >= length ? length : end));
            }
        }
        showNotices();
    }

    /**
     * 启用单行显示模式
     */
    public void enableSingleLine() {
        singleLine = true;
    }

    /**
     * 启动 TextView 上添加的通知
     * @return boolean
     */
    public boolean showNotices() {
        if (notices == null || notices.size() == 0) {
            return false;
        }
        // Rebuilding from scratch keeps the children in step with the list and discards earlier
        // text views.
        removeAllViews();
        for (String notice : notices) {
            addView(createTextView(notice));
        }
        // A single notice stays still.
        if (notices.size() > 1) {
            //启动翻转
            startFlipping();
        }
        return true;
    }

    public void addNoticeWhenLaidOut(String notice) {
        if (TextUtils.isEmpty(notice)) {
            return;
        }
        // Runs once, after the next layout, when getWidth() is known. The listener removes itself
        // first so that later layouts do not add the notice again.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                MarqueeView.addNotice(MarqueeView.this, notice, getWidth());
            }
        });
    }

    public List<String> getNotices() {
        return notices;
    }

    public void setNotices(List<String> notices) {
        this.notices = notices;
    }

    public void setNoticesAndShow(List<String> notices) {
        setNotices(notices);
        showNotices();
    }

    public void setHtmlNotices(List<String> notices) {
        // The flag stays set, so later rebuilds also parse text as HTML.
        useHtml = true;
        setNotices(notices);
        showNotices();
    }

    /**
     * 从xml中读取属性
     */
    @SuppressWarnings("ResourceType")
    public final void initAttrs(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        // The list is created once; a list passed to setNotices replaces it.
        if (notices == null) {
            notices = new ArrayList<>();
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MarqueeViewStyle, defStyle, 0);
        interval = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvInterval, interval);
        // Animation durations are only overridden when the attribute is present; otherwise the
        // animation resources keep their own.
        customAnimDuration = typedArray.hasValue(R.styleable.MarqueeViewStyle_mvAnimDuration);
        animDuration = typedArray.getInteger(R.styleable.MarqueeViewStyle_mvAnimDuration, animDuration);
        if (typedArray.hasValue(R.styleable.MarqueeViewStyle_mvTextSize)) {
            // The attribute is a dimension, read in pixels and converted back to sp, because
            // createTextView passes it to setTextSize, whose default unit is sp.
            float textRawSize = typedArray.getDimension(R.styleable.MarqueeViewStyle_mvTextSize, textSize);
            textSize = (int) textRawSize;
            textSize = DisplayUtils.px2sp(context, textSize);
        }
        textColor = typedArray.getColor(R.styleable.MarqueeViewStyle_mvTextColor, textColor);
        singleLine = typedArray.getBoolean(R.styleable.MarqueeViewStyle_mvSingleLine, singleLine);
        typedArray.recycle();
        // set flip interval
        setFlipInterval(interval);

        // set flip animation
        Animation animIn = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in);
        if (customAnimDuration) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out);
        if (customAnimDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }

    /**
     * 创建textView
     */
    public final TextView createTextView(String text) {
        TextView tv = new TextView(context);
        // singleLine is read when the view is created, so enableSingleLine only affects views
        // built by a later showNotices.
        if (singleLine) {
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
        }
        tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        tv.setTextSize(textSize);
        tv.setTextColor(textColor);
        if (useHtml) {
            tv.setText(Html.fromHtml(text));
        } else {
            tv.setText(text);
        }

        return tv;
    }
}
