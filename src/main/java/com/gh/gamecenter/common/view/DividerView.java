/*
 * View that draws nothing and only sizes itself as a thin divider, with its height chosen by the
 * dividerType attribute.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import com.gh.gamecenter.R;

public final class DividerView extends View {

   public static final int TYPE_ONE_PX = 0;
   public static final int TYPE_HALF_DP = 1;
   public static final int TYPE_DEFAULT = 12;
   /**
    * Stays 0, the 1 pixel case, when the view is created without attributes; from XML it defaults
    * to 12, which falls into the 1dp case.
    */
   public int dividerType;


   public DividerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      this.initAttrs(context, attrs);
   }

   public DividerView(Context context) {
      this(context, null, 0, 0);
   }

   public DividerView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 0);
   }

   public DividerView(Context context, AttributeSet attrs, int defStyleAttr) {
      this(context, attrs, defStyleAttr, 0);
   }

   /**
    * With no AttributeSet the styled attributes are not read at all, so the field keeps its
    * initial 0.
    */
   public final void initAttrs(Context context, AttributeSet attrs) {
      if(attrs == null) {
         return;
      }

      TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DividerView);
      this.dividerType = array.getInt(R.styleable.DividerView_dividerType, 12);
      array.recycle();
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int type = this.dividerType;
      int height;
      // 0: 1px, 1: 0.5dp, anything else: 1dp
      if(type != 0) {
         if(type != 1) {
            height = ExtensionsKt.dpToPx(1.0F);
         } else {
            height = ExtensionsKt.dpToPx(0.5F);
         }
      } else {
         height = 1;
      }

      // The height is set directly in pixels and heightMeasureSpec is not consulted, so
      // layout_height does not change the divider's thickness.
      this.setMeasuredDimension(widthMeasureSpec, height);
   }
}
