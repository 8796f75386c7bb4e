/*
 * Builds a bottom-sheet header row from XML attributes: a left slot, a right slot and a title,
 * each a view created in code and pinned inside this ConstraintLayout. The constructor chain ends
 * in initAttrs, which reads the styled attributes into an immutable BottomSheetConfig and then
 * calls initViews. initViews picks a factory method for each slot from its type code and adds the
 * resulting views with parent constraints. The factory methods read only the config, so it must be
 * set before any of them run. Click handlers can be attached afterwards to whichever side views
 * were created.
 */
package com.gh.gamecenter.common.view.titlebar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.core3.R2;
import drawable.ContextDrawableKt;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import app.layout.ext.ConstraintParams;
import themes.VideoPlaybackHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;

/**
 * The TYPE_ constants hold the same codes that initViews switches on for leftType and rightType;
 * any other code leaves that slot empty.
 */
public final class BottomSheetTitleView extends ConstraintLayout {
   public static final int TYPE_TEXT = 0;
   public static final int TYPE_ICON = 1;
   public static final int TYPE_BOXED_TEXT = 2;
   public static final int TYPE_TITLE = 3;
   @NotNull
   public static final BottomSheetTitleView.Companion Companion = new BottomSheetTitleView.Companion();
   /**
    * Left unassigned until initAttrs runs during construction; every create method dereferences
    * it, so none of them can be called earlier.
    */
   public BottomSheetTitleView.BottomSheetConfig config;
   @Nullable
   public View leftView;
   @Nullable
   public View rightView;

   @JvmOverloads
   public BottomSheetTitleView(@NotNull Context context) {
      this(context, null, 0, 0);
   }

   @JvmOverloads
   public BottomSheetTitleView(@NotNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0, 0);
   }

   @JvmOverloads
   public BottomSheetTitleView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      this(context, attrs, defStyleAttr, 0);
   }

   /**
    * Every shorter constructor funnels here, so the background and the attribute-driven children
    * are applied the same way however the view is inflated or created.
    */
   @JvmOverloads
   public BottomSheetTitleView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      this.setBackgroundResource(R2.DrawableIds.bg_feedback_tip_in_view);
      this.initAttrs(context, attrs);
   }

   /**
    * Unset attributes fall back to sentinels: strings to "", colors and resource ids to -1, and
    * the types to 0 on the left (a text view) and -1 on the right (no view). As an ARGB int, -1 is
    * also opaque white, so a white color given in XML follows the same default path as no color.
    * The TypedArray is recycled before initViews, which reads only the config built from it.
    */
   public final void initAttrs(Context context, AttributeSet attrs) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R2.StyleableIds.BottomSheetTitle);
      int leftType = typedArray.getInt(R2.StyleableIds.BottomSheetTitle_leftType, 0);
      String leftTextValue = typedArray.getString(R2.StyleableIds.BottomSheetTitle_leftText);
      String leftText = leftTextValue == null ? "" : leftTextValue;
      int leftColor = typedArray.getColor(R2.StyleableIds.BottomSheetTitle_leftTextColor, -1);
      int leftIcon = typedArray.getResourceId(R2.StyleableIds.BottomSheetTitle_leftIcon, -1);
      int leftIconTint = typedArray.getColor(R2.StyleableIds.BottomSheetTitle_leftIconTint, -1);
      int leftBg = typedArray.getResourceId(R2.StyleableIds.BottomSheetTitle_leftBackground, -1);
      String titleValue = typedArray.getString(R2.StyleableIds.BottomSheetTitle_title);
      String title = titleValue == null ? "" : titleValue;
      int rightType = typedArray.getInt(R2.StyleableIds.BottomSheetTitle_rightType, -1);
      String rightTextValue = typedArray.getString(R2.StyleableIds.BottomSheetTitle_rightText);
      String rightText = rightTextValue == null ? "" : rightTextValue;
      int rightColor = typedArray.getColor(R2.StyleableIds.BottomSheetTitle_rightTextColor, -1);
      int rightIcon = typedArray.getResourceId(R2.StyleableIds.BottomSheetTitle_rightIcon, -1);
      int rightIconTint = typedArray.getColor(R2.StyleableIds.BottomSheetTitle_rightIconTint, -1);
      int rightBg = typedArray.getResourceId(R2.StyleableIds.BottomSheetTitle_rightBackground, -1);
      this.config = new BottomSheetTitleView.BottomSheetConfig(leftType, leftText, leftColor, leftIcon, leftIconTint, leftBg, title, rightType, rightText, rightColor, rightIcon, rightIconTint, rightBg);
      typedArray.recycle();
      this.initViews();
   }

   /**
    * Each call adds fresh child views and reassigns leftView and rightView without removing
    * earlier children. Example: leftType 3 and rightType 1 give the title text at the start, an
    * icon at the end and no centered title.
    */
   public final void initViews() {
      View left;
      switch(this.config.getLeftType()) {
      case 0:
         left = this.createTextView(this.getContext(), true);
         break;
      case 1:
         left = this.createIconView(this.getContext(), true);
         break;
      case 2:
         left = this.createBoxedTextView(this.getContext(), true);
         break;
      case 3:
         left = this.createTitleView(this.getContext());
         break;
      default:
         left = null;
      }

      this.leftView = left;
      if (left != null) {
         // Constrain to parent start, top and bottom (0 is the parent id)
         ConstraintLayout.LayoutParams leftParams = ConstraintParams.create(this, -2, -1);
         // Reading the current margin and writing it back after setting the constraint keeps any
         // margin that was already there. The SDK 17 checks pick the relative margin accessors
         // only where they exist, falling back to the left and right fields.
         int leftMarginStart = Build.VERSION.SDK_INT >= 17 ? leftParams.getMarginStart() : leftParams.leftMargin;
         leftParams.startToStart = 0;
         if (Build.VERSION.SDK_INT >= 17) {
            leftParams.setMarginStart(leftMarginStart);
         } else {
            leftParams.leftMargin = leftMarginStart;
         }

         int leftTopMargin = leftParams.topMargin;
         leftParams.topToTop = 0;
         leftParams.topMargin = leftTopMargin;
         int leftBottomMargin = leftParams.bottomMargin;
         leftParams.bottomToBottom = 0;
         leftParams.bottomMargin = leftBottomMargin;

         // The constraint fields are set directly, so validate is called before addView to turn
         // them into the layout's resolved form.
         leftParams.validate();
         this.addView(left, leftParams);
      }

      View right;
      // There is no case 3 here, so a title code on the right produces no view.
      switch(this.config.getRightType()) {
      case 0:
         right = this.createTextView(this.getContext(), false);
         break;
      case 1:
         right = this.createIconView(this.getContext(), false);
         break;
      case 2:
         right = this.createBoxedTextView(this.getContext(), false);
         break;
      default:
         right = null;
      }

      this.rightView = right;
      if (right != null) {
         // Constrain to parent end, top and bottom
         ConstraintLayout.LayoutParams rightParams = ConstraintParams.create(this, -2, -1);
         int rightMarginEnd = Build.VERSION.SDK_INT >= 17 ? rightParams.getMarginEnd() : rightParams.rightMargin;
         rightParams.endToEnd = 0;
         if (Build.VERSION.SDK_INT >= 17) {
            rightParams.setMarginEnd(rightMarginEnd);
         } else {
            rightParams.rightMargin = rightMarginEnd;
         }

         int rightTopMargin = rightParams.topMargin;
         rightParams.topToTop = 0;
         rightParams.topMargin = rightTopMargin;
         int rightBottomMargin = rightParams.bottomMargin;
         rightParams.bottomToBottom = 0;
         rightParams.bottomMargin = rightBottomMargin;

         rightParams.validate();
         this.addView(right, rightParams);
      }

      // The title is centered unless the left side already shows it
      if (this.config.getLeftType() != 3) {
         // Constraining both start and end to the parent centers the wrap-width title across the
         // whole row, independent of the widths of the side views.
         View titleView = this.createTitleView(this.getContext());
         ConstraintLayout.LayoutParams titleParams = ConstraintParams.create(this, -2, -1);
         int marginEnd = Build.VERSION.SDK_INT >= 17 ? titleParams.getMarginEnd() : titleParams.rightMargin;
         titleParams.endToEnd = 0;
         if (Build.VERSION.SDK_INT >= 17) {
            titleParams.setMarginEnd(marginEnd);
         } else {
            titleParams.rightMargin = marginEnd;
         }

         int marginStart = Build.VERSION.SDK_INT >= 17 ? titleParams.getMarginStart() : titleParams.leftMargin;
         titleParams.startToStart = 0;
         if (Build.VERSION.SDK_INT >= 17) {
            titleParams.setMarginStart(marginStart);
         } else {
            titleParams.leftMargin = marginStart;
         }

         int topMargin = titleParams.topMargin;
         titleParams.topToTop = 0;
         titleParams.topMargin = topMargin;
         int bottomMargin = titleParams.bottomMargin;
         titleParams.bottomToBottom = 0;
         titleParams.bottomMargin = bottomMargin;

         titleParams.validate();
         this.addView(titleView, titleParams);
      }

   }

   /**
    * The colored text sits inside a centering LinearLayout, so the row keeps its full height while
    * the box stays 24dp tall. The container, not the TextView, is returned, so it becomes leftView
    * or rightView and receives the click listener.
    */
   public final View createBoxedTextView(Context context, boolean isLeft) {
      int bg;
      if (isLeft) {
         bg = this.config.getLeftBackground();
      } else {
         bg = this.config.getRightBackground();
      }

      int textColor;
      if (isLeft) {
         textColor = this.config.getLeftTextColor();
      } else {
         textColor = this.config.getRightTextColor();
      }

      String text;
      if (isLeft) {
         text = this.config.getLeftText();
      } else {
         text = this.config.getRightText();
      }

      // The TextView is created with a context made by VideoPlaybackHelper from the
      // BottomSheetBoxedText style id, rather than with the plain context.
      Context ctx = new VideoPlaybackHelper(context, R2.StyleIds.BottomSheetBoxedText);
      TextView view = new TextView(ctx);
      // A background id of -1 means none was configured and selects the default boxed drawable;
      // any other id is used as given.
      if (bg == -1) {
         view.setBackgroundResource(R2.DrawableIds.bg_bottom_sheet_boxed_text);
      } else {
         view.setBackgroundResource(bg);
      }

      // dpToPxFloat converts the density-independent size to pixels for setHeight.
      view.setHeight(ExtensionsKt.dpToPxFloat(24.0F));
      if (textColor == -1) {
         view.setTextColor(ExtensionsKt.getColorWithContext(R2.ColorIds.bottom_sheet_boxed_text, context));
      } else {
         view.setTextColor(textColor);
      }

      view.setText(text);
      LinearLayout container = new LinearLayout(context);
      container.setGravity(17);
      container.setPadding(ExtensionsKt.dpToPxFloat(16.0F), 0, ExtensionsKt.dpToPxFloat(16.0F), 0);
      container.addView(view);
      return container;
   }

   /**
    * A resource id of -1 leaves the ImageView without a drawable, and a tint of -1 leaves the
    * drawable untinted. The 16dp horizontal padding widens the touch area around the icon.
    */
   public final View createIconView(Context context, boolean isLeft) {
      int icon;
      if (isLeft) {
         icon = this.config.getLeftIcon();
      } else {
         icon = this.config.getRightIcon();
      }

      int tint;
      if (isLeft) {
         tint = this.config.getLeftIconTint();
      } else {
         tint = this.config.getRightIconTint();
      }

      ImageView view = new ImageView(context);
      if (icon != -1) {
         view.setImageDrawable(ContextDrawableKt.getDrawable(context, icon));
      }

      if (tint != -1) {
         view.setImageTintList(ColorStateList.valueOf(tint));
      }

      view.setPadding(ExtensionsKt.dpToPxFloat(16.0F), 0, ExtensionsKt.dpToPxFloat(16.0F), 0);
      return view;
   }

   /**
    * The text size uses unit 2, which is TypedValue.COMPLEX_UNIT_SP, and gravity 17 is
    * Gravity.CENTER.
    */
   public final View createTextView(Context context, boolean isLeft) {
      String text;
      if (isLeft) {
         text = this.config.getLeftText();
      } else {
         text = this.config.getRightText();
      }

      int textColor;
      if (isLeft) {
         textColor = this.config.getLeftTextColor();
      } else {
         textColor = this.config.getRightTextColor();
      }

      TextView view = new TextView(context);
      view.setTextSize(2, 14.0F);
      view.setPadding(ExtensionsKt.dpToPxFloat(16.0F), 0, ExtensionsKt.dpToPxFloat(16.0F), 0);
      view.setGravity(17);
      view.setText(text);
      // The default text color is looked up with the caller's context only when no color was
      // configured.
      if (textColor == -1) {
         view.setTextColor(ExtensionsKt.getColorWithContext(R2.ColorIds.bottom_sheet_text, context));
      } else {
         view.setTextColor(textColor);
      }

      return view;
   }

   /**
    * Used both for the centered title and, with left type 3, as the left slot. The text color set
    * here comes after the styled context is applied, so bottom_sheet_title takes effect even if
    * that style also sets a color.
    */
   public final View createTitleView(Context context) {
      Context ctx = new VideoPlaybackHelper(context, R2.StyleIds.BottomSheetTitleText);
      TextView view = new TextView(ctx);
      view.setPadding(ExtensionsKt.dpToPxFloat(16.0F), 0, ExtensionsKt.dpToPxFloat(16.0F), 0);
      view.setGravity(17);
      view.setTextColor(ExtensionsKt.getColorWithContext(R2.ColorIds.bottom_sheet_title, context));
      view.setText(this.config.getTitle());
      return view;
   }

   /**
    * Binds to whatever leftView holds at call time, so it must be called after construction; a
    * later call replaces the previous listener. For a boxed-text slot the listener sits on the
    * wrapping container.
    */
   public final void setOnLeftClickListener(@NotNull Function1<? super View, Unit> onClick) {
      View view = this.leftView;
      if (view != null) {
         view.setOnClickListener(v -> onClick.invoke(v));
      }

   }

   /**
    * Same rules as the left listener, applied to rightView; when no right view exists the callback
    * is dropped without error.
    */
   public final void setOnRightClickListener(@NotNull Function1<? super View, Unit> onClick) {
      View view = this.rightView;
      if (view != null) {
         view.setOnClickListener(v -> onClick.invoke(v));
      }

   }

   public static final class Companion {
      public Companion() {
      }
   }

   /**
    * Immutable snapshot of the attributes, with -1 marking every unset int and "" every missing
    * string. The create methods compare against -1 to choose defaults, so new int fields need the
    * same sentinel.
    */
   public static final class BottomSheetConfig {
      public final int leftType;
      @NotNull
      public final String leftText;
      public final int leftTextColor;
      public final int leftIcon;
      public final int leftIconTint;
      public final int leftBackground;
      @NotNull
      public final String title;
      public final int rightType;
      @NotNull
      public final String rightText;
      public final int rightTextColor;
      public final int rightIcon;
      public final int rightIconTint;
      public final int rightBackground;

      /**
       * Unlike initAttrs, which defaults leftType to 0, this constructor sets both types to -1, so
       * a view built from it would have no side views.
       */
      public BottomSheetConfig() {
         this(-1, "", -1, -1, -1, -1, "", -1, "", -1, -1, -1, -1);
      }

      public BottomSheetConfig(int leftType, @NotNull String leftText, int leftTextColor, int leftIcon, int leftIconTint, int leftBackground, @NotNull String title, int rightType, @NotNull String rightText, int rightTextColor, int rightIcon, int rightIconTint, int rightBackground) {
         this.leftType = leftType;
         this.leftText = leftText;
         this.leftTextColor = leftTextColor;
         this.leftIcon = leftIcon;
         this.leftIconTint = leftIconTint;
         this.leftBackground = leftBackground;
         this.title = title;
         this.rightType = rightType;
         this.rightText = rightText;
         this.rightTextColor = rightTextColor;
         this.rightIcon = rightIcon;
         this.rightIconTint = rightIconTint;
         this.rightBackground = rightBackground;
      }

      public final int getLeftBackground() {
         return this.leftBackground;
      }

      public final int getLeftIconTint() {
         return this.leftIconTint;
      }

      public final int getLeftIcon() {
         return this.leftIcon;
      }

      public final int getLeftType() {
         return this.leftType;
      }

      @NotNull
      public final String getLeftText() {
         return this.leftText;
      }

      public final int getLeftTextColor() {
         return this.leftTextColor;
      }

      public final int getRightBackground() {
         return this.rightBackground;
      }

      public final int getRightIconTint() {
         return this.rightIconTint;
      }

      public final int getRightIcon() {
         return this.rightIcon;
      }

      public final int getRightType() {
         return this.rightType;
      }

      @NotNull
      public final String getRightText() {
         return this.rightText;
      }

      public final int getRightTextColor() {
         return this.rightTextColor;
      }

      @NotNull
      public final String getTitle() {
         return this.title;
      }
   }
}
