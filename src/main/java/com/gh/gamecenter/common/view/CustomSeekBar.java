/*
 * Seek bar that prints the current progress as an integer percentage above the thumb. The bar
 * itself is drawn shifted down by verticalOffset. onMeasure reserves room for the thumb, one line
 * of text and that offset. textSize is kept in sp and converted to pixels by both measureText and
 * onDraw, so measuring and drawing use the same size.
 */
package com.gh.gamecenter.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import kotlin.Pair;

import com.gh.gamecenter.R;

import com.gh.common.util.DisplayUtils;

public final class CustomSeekBar extends AppCompatSeekBar {

   public int textColor;
   /**
    * Size in sp; initAttrs converts an XML dimension back to sp, so every use passes it through
    * spToPx.
    */
   public float textSize;
   /**
    * Pixels the bar is moved down in onDraw and added to the measured height.
    */
   public float verticalOffset;


   public CustomSeekBar(Context context) {
      super(context);
      this.textColor = ExtensionsKt.getColorWithContext(R.color.seek_bar_text, this.getContext());
      this.textSize = 14.0F;
      this.verticalOffset = 4.0F;
   }

   public CustomSeekBar(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.textColor = ExtensionsKt.getColorWithContext(R.color.seek_bar_text, this.getContext());
      this.textSize = 14.0F;
      this.verticalOffset = 4.0F;
      this.initAttrs(attrs);
   }

   public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.textColor = ExtensionsKt.getColorWithContext(R.color.seek_bar_text, this.getContext());
      this.textSize = 14.0F;
      this.verticalOffset = 4.0F;
      this.initAttrs(attrs);
   }

   /**
    * Only attributes present in XML replace the defaults; the verticalOffset attribute is read as
    * a plain float in dp and converted to pixels.
    */
   public final void initAttrs(AttributeSet attrs) {
      TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.CustomSeekBar);
      this.textColor = array.getColor(R.styleable.CustomSeekBar_textColor, this.textColor);
      if(array.hasValue(R.styleable.CustomSeekBar_textSize)) {
         this.textSize = array.getDimension(R.styleable.CustomSeekBar_textSize, this.textSize);
         this.textSize = DisplayUtils.pxToSp(this.getContext(), this.textSize);
      }

      if(array.hasValue(R.styleable.CustomSeekBar_verticalOffset)) {
         this.verticalOffset = array.getFloat(R.styleable.CustomSeekBar_verticalOffset, this.verticalOffset);
         this.verticalOffset = ExtensionsKt.dpToPx(this.verticalOffset);
      }

      array.recycle();
   }

   /**
    * Returns the tight glyph bounds width, and the bounds height plus the font descent; that
    * height places the baseline in onDraw and sizes the view in onMeasure.
    */
   public final Pair<Integer, Integer> measureText(String text) {
      Paint paint = new Paint();
      paint.setTextSize(ExtensionsKt.spToPx(this.textSize));
      Rect bounds = new Rect();
      paint.getTextBounds(text, 0, text.length(), bounds);
      int width = bounds.width();
      int height = bounds.height();
      return new Pair<>(width, height + (int)paint.getFontMetrics().descent);
   }

   @Override
   @SuppressLint({"DrawAllocation"})
   public void onDraw(Canvas canvas) {
      canvas.save();
      canvas.translate(0.0F, this.verticalOffset);
      super.onDraw(canvas);
      canvas.restore();
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setTextSize(ExtensionsKt.spToPx(this.textSize));
      paint.setColor(this.textColor);
      // Integer division truncates: progress 37 of max 200 gives 3700 / 200 = 18, so the label
      // reads "18%".
      String text = this.getProgress() * 100 / this.getMax() + "%";
      Pair<Integer, Integer> textSize = this.measureText(text);
      float progressRatio = (float)this.getProgress() / (float)this.getMax();
      // With width 300 and 20 px padding on each side the track is 260 px, so at 50% the label is
      // centred on 130 + 20 = 150 px by subtracting half its width.
      float trackWidth = (float)(this.getWidth() - this.getPaddingLeft() - this.getPaddingRight());
      float paddingLeft = (float)this.getPaddingLeft();
      int halfTextWidth = textSize.getFirst().intValue() / 2;
      // Bounds height plus descent minus descent leaves the baseline at the glyph height, so the
      // text sits at the top of the view, above the shifted bar.
      float textY = (float)textSize.getSecond().intValue() - paint.getFontMetrics().descent;
      // The percentage label follows the thumb position
      canvas.drawText(text, trackWidth * progressRatio + paddingLeft - halfTextWidth, textY, paint);
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Height is the thumb height, plus the height of "0", plus verticalOffset, resolved against
      // the parent's constraint; width takes the spec size, with 0 as the fallback.
      float thumbHeight;
      if(this.getThumb() == null) {
         thumbHeight = 0.0F;
      } else {
         thumbHeight = (float)this.getThumb().getIntrinsicHeight();
      }

      float textHeight = this.measureText("0").getSecond().floatValue();
      this.setMeasuredDimension(View.getDefaultSize(0, widthMeasureSpec), View.resolveSizeAndState((int)(thumbHeight + textHeight + this.verticalOffset), heightMeasureSpec, 0));
   }
}
