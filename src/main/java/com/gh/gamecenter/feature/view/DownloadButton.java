/*
 * A ProgressBar that draws its own centred label and restyles itself for each download state.
 * setButtonStyle and setShowProgress both go through updateStyle, which picks either a background
 * or a progress drawable and the resting text colour from the ButtonStyle and the variant
 * attribute. onDraw draws the label into an offscreen bitmap, then paints the progress rectangle
 * over it with SRC_IN, so the part of the text under the progress changes colour, and finally
 * copies the bitmap onto the view. Touch events switch the drawn colour between baseColor and
 * pressedColor. setProgress rewrites the downloading label as a percentage of the 1000-step
 * maximum.
 */
package com.gh.gamecenter.feature.view;

import android.annotation.SuppressLint;

import com.gh.gamecenter.R;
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
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import app.tracking.ExtensionsKt;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.navigation.DownloadButtonListener;

import com.therouter.TheRouter;

import app.utils.DensityUtils;

public final class DownloadButton extends ProgressBar {

    /**
     * Resting text colour, set by updateStyle or setColors and restored after a touch ends.
     */
    public int baseColor;

    /**
     * Colour onDraw actually uses; 0 makes onDraw fall back to button_text_theme.
     */
    public int displayColor;

    /**
     * Colour shown while pressed; 0 means a touch does not change the colour. updateStyle only
     * assigns it in the downloading-without-progress cases, so other styles keep whatever value
     * was there before.
     */
    public int pressedColor;

    /**
     * When true, updateStyle drops the background and shows progress through the progress
     * drawable; when false, it removes the progress drawable and resets progress to 0.
     */
    public boolean showProgress;

    /**
     * Read from the variant attribute; 1 and 2 pick alternate drawables and colours, matching the
     * STYLE_PRIMARY and STYLE_SECONDARY values.
     */
    public int variant;

    public boolean hasBorder;

    public int textSize;

    /**
     * Covers the width proportional to current progress over the full height; rebuilt by
     * prepareDrawing on every draw.
     */
    public RectF progressRect;

    /**
     * Offscreen canvas and bitmap that hold only the label, so the SRC_IN pass recolours text
     * pixels and nothing else.
     */
    public Canvas canvas;

    public Bitmap bitmap;

    /**
     * SRC_IN draws the source colour only where the bitmap already has pixels, that is, where text
     * was drawn.
     */
    public final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public String text;
    /**
     * Reused for the clip bounds in onDraw to avoid allocating a Rect per frame.
     */
    public final Rect textBounds;

    public ButtonStyle buttonStyle;
    /**
     * Same value as the literal passed to setMax in the constructor.
     */
    public static final int MAX_PROGRESS = 1000;
    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_PRIMARY = 1;
    public static final int STYLE_SECONDARY = 2;
    public static final Companion Companion = new Companion(null);

    @JvmOverloads
    public DownloadButton(Context context) {
        // Mask 6 clears both attrs and defStyleAttr.
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public DownloadButton(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and clears only defStyleAttr.
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public DownloadButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        textSize = DensityUtils.sp2px(context, 12F);
        text = "";
        textBounds = new Rect();
        buttonStyle = ButtonStyle.NORMAL;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DownloadButton);
            // setShowProgress already calls updateStyle here, but before variant is read, so that
            // first styling uses variant 0.
            setShowProgress(typedArray.getBoolean(R.styleable.DownloadButton_showProgress, false));
            hasBorder = typedArray.getBoolean(R.styleable.DownloadButton_hasBorder, false);
            variant = typedArray.getInteger(R.styleable.DownloadButton_variant, 0);
            textSize = typedArray.getDimensionPixelSize(R.styleable.DownloadButton_textSize, DensityUtils.sp2px(context, 12F));
            typedArray.recycle();
        }
        // A maximum of 1000 lets setProgress turn progress into a percent by dividing by 10.
        this.setMax(1000);
        // Restyles now that variant and showProgress are both loaded from XML.
        updateStyle(buttonStyle);
    }

    // Default arguments: bit 2 drops attrs, bit 4 resets defStyleAttr to 0
    public DownloadButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    // Default arguments: bit 2 resets pressedColor to 0
    public static void setColors$default(DownloadButton $this, int baseColor, int pressedColor, int mask, Object marker) {
        if ((mask & 2) != 0) {
            pressedColor = 0;
        }
        $this.setColors(baseColor, pressedColor);
    }

    /**
     * Runs 50 ms after ACTION_UP and clears the pressed colour.
     */
    public static final void restoreColor$lambda_1(DownloadButton this$0) {
        this$0.displayColor = this$0.baseColor;
        this$0.invalidate();
    }

    public final void updateStyle(ButtonStyle style) {
        int textColor = 0;
        if (this.showProgress) {
            setBackground(null);
        } else {
            setProgressDrawable(null);
            setProgress(0);
        }
        // Each branch picks a drawable, resets progress where no progress is shown, and sets
        // baseColor; variant 2 changes the text colour in the default group and in the
        // downloading-with-progress group.
        switch (style) {
            case NORMAL:
            case INSTALL_NORMAL:
            case XAPK_FAILURE:
            case NONE_WITH_HINT:
            case H5_GAME:
            case SPECIAL_DOWNLOAD:
            case TEENAGER_MODE:
            case QUICK_PLAY: {
                setProgressDrawable(null);
                Drawable resource;
                switch (this.variant) {
                    case 1:
                        resource = ExtensionsKt.getDrawableWithContext(R.drawable.button_bg_primary, getContext());
                        break;
                    case 2:
                        resource = ExtensionsKt.getDrawableWithContext(R.drawable.button_bg_secondary, getContext());
                        break;
                    default:
                        resource = ExtensionsKt.getDrawableWithContext(R.drawable.button_bg_normal, getContext());
                        break;
                }
                setBackground(resource);
                setProgress(0);
                if (this.variant == 2) {
                    textColor = ExtensionsKt.getColorWithContext(R.color.button_text_variant, getContext());
                } else {
                    textColor = ExtensionsKt.getColorWithContext(R.color.button_text_primary, getContext());
                }
                this.baseColor = textColor;
                break;
            }
            case LAUNCH_OR_OPEN: {
                setProgressDrawable(null);
                Drawable resource;
                switch (this.variant) {
                    case 1:
                        resource = ExtensionsKt.getDrawableWithContext(R.drawable.button_bg_primary, getContext());
                        break;
                    case 2:
                        resource = ExtensionsKt.getDrawableWithContext(R.drawable.button_bg_launch_secondary, getContext());
                        break;
                    default:
                        resource = ExtensionsKt.getDrawableWithContext(R.drawable.button_bg_normal, getContext());
                        break;
                }
                setBackground(resource);
                setProgress(0);
                this.baseColor = ExtensionsKt.getColorWithContext(R.color.button_text_primary, getContext());
                break;
            }
            case ACCELERATING: {
                setProgressDrawable(null);
                Drawable resource = ExtensionsKt.getDrawableWithContext(R.drawable.button_bg_accelerating, getContext());
                setBackground(resource);
                setProgress(0);
                this.baseColor = ExtensionsKt.getColorWithContext(R.color.button_text_accelerating, getContext());
                break;
            }
            case RESERVABLE:
            case UPDATING: {
                setProgressDrawable(null);
                Drawable resource = ExtensionsKt.getDrawableWithContext(R.drawable.button_bg_reservable, getContext());
                setBackground(resource);
                setProgress(0);
                this.baseColor = ExtensionsKt.getColorWithContext(R.color.button_text_primary, getContext());
                break;
            }
            case NONE:
            case FAILURE:
            case RESERVED: {
                setProgressDrawable(null);
                Drawable resource = ExtensionsKt.getDrawableWithContext(R.drawable.button_bg_failure, getContext());
                setBackground(resource);
                setProgress(0);
                this.baseColor = ExtensionsKt.getColorWithContext(R.color.button_text_secondary, getContext());
                break;
            }
            case PLUGIN:
            case INSTALL_PLUGIN: {
                setProgressDrawable(null);
                Drawable resource = ExtensionsKt.getDrawableWithContext(R.drawable.button_bg_plugin, getContext());
                setBackground(resource);
                setProgress(0);
                this.baseColor = ExtensionsKt.getColorWithContext(R.color.button_text_primary, getContext());
                break;
            }
            case WAITING: {
                setProgressDrawable(null);
                Drawable resource = ExtensionsKt.getDrawableWithContext(R.drawable.button_bg_waiting, getContext());
                setBackground(resource);
                setProgress(0);
                this.baseColor = ExtensionsKt.getColorWithContext(R.color.button_text_secondary, getContext());
                break;
            }
            case PAUSE: {
                setProgressDrawable(null);
                Drawable resource = ExtensionsKt.getDrawableWithContext(R.drawable.button_bg_pause, getContext());
                setBackground(resource);
                setProgress(0);
                this.baseColor = ExtensionsKt.getColorWithContext(R.color.button_text_theme, getContext());
                break;
            }
            case XAPK_SUCCESS:
            case XAPK_UNZIPPING:
            case DOWNLOADING_NORMAL: {
                // Without progress display the downloading states look like a button and also get
                // a pressed colour; with it, they rely only on the progress drawable, since the
                // background was cleared above.
                if (!this.showProgress) {
                    Drawable resource = ExtensionsKt.getDrawableWithContext(R.drawable.button_bg_downloading, getContext());
                    setBackground(resource);
                    this.baseColor = ExtensionsKt.getColorWithContext(R.color.button_text_theme, getContext());
                    this.pressedColor = ExtensionsKt.getColorWithContext(R.color.button_text_primary, getContext());
                    break;
                } else {
                    Drawable resource;
                    if (this.variant == 2) {
                        resource = ExtensionsKt.getDrawableWithContext(R.drawable.progress_bg_secondary, getContext());
                    } else {
                        resource = ExtensionsKt.getDrawableWithContext(R.drawable.progress_bg, getContext());
                    }
                    setProgressDrawable(resource);
                    if (this.variant == 2) {
                        textColor = ExtensionsKt.getColorWithContext(R.color.button_text_primary, getContext());
                    } else {
                        textColor = ExtensionsKt.getColorWithContext(R.color.button_text_theme, getContext());
                    }
                    this.baseColor = textColor;
                    break;
                }
            }
            case DOWNLOADING_PLUGIN: {
                if (!this.showProgress) {
                    Drawable resource = ExtensionsKt.getDrawableWithContext(R.drawable.button_bg_downloading, getContext());
                    setBackground(resource);
                    this.baseColor = ExtensionsKt.getColorWithContext(R.color.button_text_theme, getContext());
                    this.pressedColor = ExtensionsKt.getColorWithContext(R.color.button_text_primary, getContext());
                    break;
                } else {
                    Drawable resource = ExtensionsKt.getDrawableWithContext(R.drawable.progress_bg, getContext());
                    setProgressDrawable(resource);
                    this.baseColor = ExtensionsKt.getColorWithContext(R.color.button_text_theme, getContext());
                    break;
                }
            }
            // Every ButtonStyle constant has a case above, so a non-null style never lands here.
            default:
                break;
        }

        // Resets the drawn colour so a pressed colour from before the restyle does not persist.
        this.displayColor = this.baseColor;
    }

    // Recreates the offscreen bitmap and the rectangle covering the current progress
    public final void prepareDrawing() {
        // Before measurement nothing is built, so bitmap and canvas stay null and onDraw's null
        // checks skip the label.
        if (getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
            this.bitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Bitmap bitmap = this.bitmap;
            canvas = new Canvas(bitmap);
            // The product and division are done in int before conversion: progress 250, width 200
            // and max 1000 give 50000 / 1000 = 50 pixels.
            float progressWidth = getProgress() * getWidth() / getMax();
            float progressHeight = getMeasuredHeight();
            progressRect = new RectF(0.0F, 0.0F, progressWidth, progressHeight);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty label skips the custom drawing, leaving only what ProgressBar draws.
        if (text.length() == 0) {
            return;
        }

        paint.setColor(this.displayColor != 0 ? displayColor : ExtensionsKt.getColorWithContext(R.color.button_text_theme, getContext()));
        paint.setTextSize((float) textSize);

        // textPaint is only used to measure text for ellipsizing; paint does the drawing.
        textPaint.setTextSize((float) textSize);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setXfermode(null);
        prepareDrawing();
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        // top is negative, so this centres the text vertically: height 40, top -11 and bottom 3
        // give (40 - 3 + 11) / 2 = 24 as the baseline.
        int metricsHorY = (getHeight() - metricsInt.bottom - metricsInt.top) / 2;
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.getClipBounds(this.textBounds);
        // Leaves 20 pixels in total around the text before it is cut with an ellipsis.
        int maxWidth = this.textBounds.width() - 20;
        String displayText = TextUtils.ellipsize(text, textPaint, maxWidth, TextUtils.TruncateAt.END).toString();
        Canvas bitmapCanvas = this.canvas;
        if (bitmapCanvas != null) {
            bitmapCanvas.drawText(displayText, (float) getWidth() / 2, (float) metricsHorY, paint);
        }
        // Text pixels under the progress rectangle are recoloured (SRC_IN)
        paint.setXfermode(this.xfermode);

        // At progress 0 the rectangle has zero width, so the colour here only matters once
        // progress starts: black for variant 2, white otherwise.
        if (getProgress() != 0) {
            if (2 == variant) {
                paint.setColor(Color.BLACK);
            } else {
                paint.setColor(Color.WHITE);
            }
        }

        RectF rect = progressRect;
        if (rect != null) {
            Canvas cvs = this.canvas;
            if (cvs != null) {
                cvs.drawRect(rect, paint);
            }
        }

        Bitmap drawnBitmap = this.bitmap;
        if (drawnBitmap != null) {
            // The bitmap is drawn on top of the ProgressBar's own drawing from super.onDraw.
            canvas.drawBitmap(drawnBitmap, 0.0F, 0.0F, null);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int pressedColor = this.pressedColor;
        if ((motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN)
            || (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_MOVE)) {
            // Pressed colour applies on both DOWN and MOVE and is skipped when none is set.
            if (pressedColor != 0) {
                this.displayColor = pressedColor;
            }
        } else if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            if (this.displayColor != this.baseColor) {
                this.displayColor = this.baseColor;
            }
        } else if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // On UP the restore is delayed 50 ms so the pressed colour stays visible briefly,
            // while CANCEL restores at once.
            if (this.displayColor != this.baseColor) {
                DownloadButton button = this;
                postDelayed(() -> restoreColor$lambda_1(button), 50L);
            }
        }
        // Always defers to ProgressBar so normal click handling still happens.
        return super.onTouchEvent(motionEvent);
    }

    public final void setColors(@ColorInt int baseColor, @ColorInt int pressedColor) {
        this.baseColor = baseColor;
        this.pressedColor = pressedColor;
        this.displayColor = baseColor;
        invalidate();
    }

    public final ButtonStyle getButtonStyle() {
        return this.buttonStyle;
    }

    public final void setButtonStyle(ButtonStyle value) {
        this.buttonStyle = value;
        updateStyle(value);
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // If a DownloadButtonListener is registered with TheRouter, it is told about each click
        // before the caller's listener runs; a null listener is passed through unchanged.
        DownloadButtonListener mListener = TheRouter.get(DownloadButtonListener.class);
        if (mListener != null && onClickListener != null) {
            super.setOnClickListener(v -> {
                mListener.onDownloadClick(this);
                onClickListener.onClick(v);
            });
        } else {
            super.setOnClickListener(onClickListener);
        }
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Only rewrites the label while progress is shown and the label equals the downloading
        // string. Example: progress 457 gives "45%".
        if (showProgress && getResources().getString(R.string.text_downloading).equals(text)) {
            setText(progress / 10 + "%");
        }
    }

    public final boolean getShowProgress() {
        return this.showProgress;
    }

    public final void setShowProgress(boolean value) {
        this.showProgress = value;
        // Restyles immediately, since the choice between background and progress drawable depends
        // on this flag.
        updateStyle(this.buttonStyle);
    }

    public final void setText(String value) {
        this.text = value;
        invalidate();
    }

    public final void setText(@StringRes int value) {
        // Resolves the string resource and then goes through the String overload.
        String text = getContext().getString(value);
        setText(text);
        invalidate();
    }

    /**
     * Download and launch states, each of which updateStyle maps to a drawable and text colour.
     */
    public enum ButtonStyle {
        NORMAL,
        NONE,
        NONE_WITH_HINT,
        PLUGIN,
        LAUNCH_OR_OPEN,
        INSTALL_NORMAL,
        INSTALL_PLUGIN,
        DOWNLOADING_NORMAL,
        DOWNLOADING_PLUGIN,
        RESERVABLE,
        RESERVED,
        H5_GAME,
        UPDATING,
        TEENAGER_MODE,
        SPECIAL_DOWNLOAD,
        WAITING,
        PAUSE,
        FAILURE,
        XAPK_UNZIPPING,
        XAPK_SUCCESS,
        XAPK_FAILURE,
        ACCELERATING,
        QUICK_PLAY
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public interface TextCallback {

        void onText(String text);
    }
}
