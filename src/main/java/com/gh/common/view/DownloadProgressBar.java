/*
 * Draws a download button whose label changes color where the progress fill passes under it.
 * Progress runs from 0 to 1000, so each step is a tenth of a percent. Each onDraw renders the
 * label into an offscreen bitmap, then paints the filled width over it with SRC_IN so only the
 * letters inside the fill switch to white, or black in style 2, and copies the bitmap onto the
 * view. setDownloadType picks the background drawable and text color per state, and a percent
 * label can stand in for the downloading string.
 */
package com.gh.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;

import com.gh.common.util.DisplayUtils;


public class DownloadProgressBar extends ProgressBar {

    /**
     * SRC_IN keeps the rectangle drawn in onDraw only where the offscreen layer already holds text
     * pixels.
     */
    public PorterDuffXfermode xfermode;
    public Paint paint;
    public TextPaint textPaint;
    public RectF progressRect;
    public String text;
    /**
     * Read from attribute index 0; style 2 selects black text over the fill and alternate
     * drawables for several download types.
     */
    public int downloadStyle;
    /**
     * Zero means unset, in which case onDraw falls back to the text_theme color.
     */
    public int textColor;
    public int textSize;
    /**
     * Offscreen canvas and bitmap, rebuilt by initDrawBuffer on every draw so the text layer
     * starts transparent.
     */
    public Canvas canvas;
    public Bitmap bitmap;
    /**
     * Read from attribute index 1; when true, setText with the downloading string shows a
     * percentage instead.
     */
    public boolean percentEnabled = false;

    /**
     * Reused by each onDraw to receive the canvas clip bounds.
     */
    public Rect clipRect = new Rect();

    public DownloadType downloadType;

    public DownloadProgressBar(Context context) {
        super(context);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Reads style, percent flag and text size (default 14dp) from the DownloadProgressBar
     * styleable when attributes are given, then sets max to 1000, the scale that initDrawBuffer
     * and getProgressPercent divide by.
     */
    public DownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DownloadProgressBar);
            downloadStyle = typedArray.getInteger(0, 0);
            textSize = typedArray.getDimensionPixelSize(2, DisplayUtils.dpToPx(getContext(), 14));
            percentEnabled = typedArray.getBoolean(1, false);
            typedArray.recycle();
        }
        setMax(1000);

        setProgressDrawable(getResources().getDrawable(R.drawable.game_item_btn_download_style));
    }

    /**
     * Assumes the view is measured, since createBitmap rejects a zero width or height. The fill
     * width is progress scaled to the view width with integer math: progress 500 on a 300 px view
     * gives 500 * 300 / 1000 = 150 px.
     */
    public final void initDrawBuffer() {
        bitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        progressRect = new RectF(0, 0, getProgress() * getWidth() / 1000, getMeasuredHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty label draws nothing beyond the inherited progress drawable.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        paint.setColor(textColor == 0 ? ContextCompat.getColor(getContext(), R.color.text_theme) : textColor);
        paint.setTextSize(textSize);
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The xfermode is cleared first because the previous draw left SRC_IN set on the shared
        // paint.
        paint.setXfermode(null);
        initDrawBuffer();

        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centers the text vertically; top is negative, so with height 100, top -40 and bottom 10
        // the baseline is (100 - 10 + 40) / 2 = 65.
        int baseline = (getHeight() - fontMetrics.bottom - fontMetrics.top) / 2;

        paint.setTextAlign(Paint.Align.CENTER);

        canvas.getClipBounds(clipRect);
        // Keeps 20 px of the clip width free; longer labels are cut with an ellipsis at the end.
        int cWidth = clipRect.width() - 20;

        CharSequence ellipsize = TextUtils.ellipsize(text, textPaint, cWidth, TextUtils.TruncateAt.END);
        this.canvas.drawText(ellipsize.toString(), getWidth() / 2, baseline, paint);
        paint.setXfermode(xfermode);
        // At zero progress the fill rectangle has no width, so the color is left as the text
        // color.
        if (0 != getProgress()) {
            int color;
            if (2 == downloadStyle) {
                color = Color.BLACK;
            } else {
                color = Color.WHITE;
            }
            paint.setColor(color);
        }
        this.canvas.drawRect(progressRect, paint);
        // Copies the composed layer onto the view, above the progress drawable drawn by
        // super.onDraw.
        canvas.drawBitmap(bitmap, 0, 0, null);
    }

    private String getProgressPercent() {
        // Progress is in tenths of a percent, so 456 becomes 45%, rounding down.
        int p = getProgress() / 10;
        String percent = p + "%";
        return percent;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Replaces the label with a percentage only while the current label is the downloading
        // string or a percentage shown in its place.
        if (getResources().getString(R.string.downloading).equals(getText())) {
            String percent = getProgressPercent();
            setText(percent);
        }
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setText(@StringRes int resId) {
        // 开启下载百分比，且文案为“正在下载”时，显示数字百分比
        if (percentEnabled && resId == R.string.downloading) {
            String percent = getProgressPercent();
            setText(percent);
        } else {
            setText(getResources().getString(resId));
        }
    }

    public void setDownloadStyle(int style) {
        downloadStyle = style;
    }

    /**
     * Callers see the downloading string instead of a raw percentage, which keeps text comparisons
     * stable while the number changes.
     */
    public String getText() {
        // 过滤百分比
        if (text != null && text.contains("%")) return getResources().getString(R.string.downloading);
        return text;
    }

    public void setDownloadType(DownloadType downloadType) {
        // Each case sets the progress drawable and text color; idle states also reset progress to
        // 0, while downloading, reservation, update, teenager, special and xapk states keep the
        // current value. A null type throws NullPointerException at this switch.
        switch (downloadType) {
            case NORMAL:
            case NONE_WITH_HINT:
            case INSTALL_NORMAL:
            case H5_GAME:
                // Style 2 shows a white background with black text instead of the normal filled
                // style.
                if (this.downloadStyle == 2) {
                    setProgressDrawable(getResources().getDrawable(R.drawable.text_white_background));
                    textColor = Color.BLACK;
                } else {
                    setProgressDrawable(getResources().getDrawable(R.drawable.download_button_normal_style));
                    textColor = Color.WHITE;
                }
                setProgress(0);
                break;
            case PLUGIN:
            case INSTALL_PLUGIN:
                setProgressDrawable(getResources().getDrawable(R.drawable.download_button_pluggable_style));
                textColor = Color.WHITE;
                setProgress(0);
                break;
            case NONE:
                setProgressDrawable(getResources().getDrawable(R.drawable.button_round_gray_light));
                textColor = ContextCompat.getColor(getContext(), R.color.text_tertiary);
                setProgress(0);
                break;
            case LAUNCH_OR_OPEN:
                if (this.downloadStyle == 2) {
                    setProgressDrawable(getResources().getDrawable(R.drawable.detail_download_open_image_style));
                    textColor = Color.WHITE;
                } else {
                    setProgressDrawable(getResources().getDrawable(R.drawable.download_button_normal_style));
                    textColor = Color.WHITE;
                }
                setProgress(0);
                break;
            case DOWNLOADING_NORMAL:
                if (this.downloadStyle == 2) {
                    setProgressDrawable(getResources().getDrawable(R.drawable.detail_downloading_normal_image_style));
                    textColor = Color.WHITE;
                } else {
                    setProgressDrawable(getResources().getDrawable(R.drawable.detail_downloading_normal_style));
                    textColor = ContextCompat.getColor(getContext(), R.color.text_theme);
                }
                break;
            case DOWNLOADING_PLUGIN:
                setProgressDrawable(getResources().getDrawable(R.drawable.detail_downloading_normal_style));
                textColor = ContextCompat.getColor(getContext(), R.color.text_theme);
                break;
            case RESERVABLE:
                setProgressDrawable(getResources().getDrawable(R.drawable.button_reserve));
                textColor = ContextCompat.getColor(getContext(), R.color.white);
                break;
            case UPDATING:
                setProgressDrawable(getResources().getDrawable(R.drawable.download_button_updating_style));
                textColor = ContextCompat.getColor(getContext(), R.color.white);
                break;
            case RESERVED:
                setProgressDrawable(getResources().getDrawable(R.drawable.button_round_gray_light));
                textColor = ContextCompat.getColor(getContext(), R.color.text_tertiary);
                break;

            case TEENAGER_MODEL:
            case SPECIAL_DOWNLOAD:
                setProgressDrawable(getResources().getDrawable(R.drawable.download_button_normal_style));
                textColor = ContextCompat.getColor(getContext(), R.color.white);
                break;
            case XAPK_UNZIPPING:
            case XAPK_FAILURE:
            case XAPK_SUCCESS: {
                setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_xapk_detail_style));
                textColor = ContextCompat.getColor(getContext(), R.color.white);
                break;
            }
        }
        // Stored after the look is applied, so getDownloadType returns the last type passed in.
        this.downloadType = downloadType;
    }

    public DownloadType getDownloadType() {
        return downloadType;
    }

    /**
     * Each constant maps to a drawable and text color in setDownloadType.
     */
    public enum DownloadType {
        NORMAL, // 下载(安装包)
        NONE,
        NONE_WITH_HINT,
        PLUGIN, // 下载(插件)
        LAUNCH_OR_OPEN, // 打开游戏/启动游戏
        INSTALL_NORMAL, // 安装
        INSTALL_PLUGIN, // 安装插件
        DOWNLOADING_NORMAL, // 正在下载(安装包)
        DOWNLOADING_PLUGIN, // 正在下载(插件)
        RESERVABLE, // 预约下载
        RESERVED, // 已预约
        H5_GAME, // H5游戏
        UPDATING, // 更新
        TEENAGER_MODEL, // 青少年模式下载按钮
        SPECIAL_DOWNLOAD, // 特殊模式时的下载按钮
        XAPK_UNZIPPING, // xapk压缩包解压中
        XAPK_SUCCESS, // xapk压缩包解压成功
        XAPK_FAILURE, // xapk压缩包解压失败
    }
}
