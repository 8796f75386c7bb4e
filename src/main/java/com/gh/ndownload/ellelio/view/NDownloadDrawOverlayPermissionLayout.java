/*
 * Builds the overlay-permission prompt in code: a horizontal row holding a 200dp card followed by
 * a 14×24dp arrow image on its right. The card is a FrameLayout with a close icon pinned to its
 * top-right corner, over a vertical column of title text, a looping Lottie animation and a confirm
 * button. Every child view is exposed as a final field with a getter, so the code that shows the
 * prompt can attach click handlers. No behaviour is wired inside the layout itself.
 */
package com.gh.ndownload.ellelio.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NDownloadDrawOverlayPermissionLayout extends LinearLayout {
    @NotNull
    public final ImageView arrowRight;
    @NotNull
    public final ImageView close;
    @NotNull
    public final FrameLayout root;
    @NotNull
    public final LinearLayout content;
    @NotNull
    public final TextView title;
    @NotNull
    public final LottieAnimationView lottie;
    @NotNull
    public final TextView button;

    @JvmOverloads
    public NDownloadDrawOverlayPermissionLayout(@NotNull Context context) {
        // Delegates to the masked constructor with mask 6, so attrs and defStyleAttr both take
        // their defaults, null and 0.
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public NDownloadDrawOverlayPermissionLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 keeps the given attrs and defaults only defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public NDownloadDrawOverlayPermissionLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // 16 is Gravity.CENTER_VERTICAL, so the arrow lines up with the middle of the card's
        // height.
        setGravity(16);
        // Layout
        root = new FrameLayout(context);
        root.setBackgroundResource(R.drawable.shape_download_draw_overlay_permission);
        // 200dp is converted to pixels for the current density and truncated, for example 200 ×
        // 2.75 = 550px on a 2.75x screen. Height -2 is WRAP_CONTENT, so the card grows with its
        // content.
        LayoutParams rootLayoutParams = new LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200.0f, context.getResources().getDisplayMetrics()), -2);
        addView(root, rootLayoutParams);
        // Arrow Right
        arrowRight = new ImageView(context);
        arrowRight.setImageResource(R.drawable.ic_download_draw_overlay_permission_arrow);
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, context.getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, context.getResources().getDisplayMetrics());
        // Added after root, so the arrow sits to the right of the card in the horizontal row.
        LayoutParams arrowLayoutParams = new LayoutParams(width, height);
        // FIT_XY stretches the drawable to exactly 14×24dp, whatever its aspect ratio.
        arrowRight.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(arrowRight, arrowLayoutParams);
        // Close
        close = new ImageView(context);
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, context.getResources().getDisplayMetrics());
        close.setImageResource(R.drawable.ic_download_draw_overlay_permission_close);
        FrameLayout.LayoutParams closeLayoutParams = new FrameLayout.LayoutParams(iconSize, iconSize);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, context.getResources().getDisplayMetrics());
        // The 8dp top and right margins inset the 16dp icon from the card's top-right corner.
        closeLayoutParams.gravity = Gravity.TOP | Gravity.END;
        closeLayoutParams.topMargin = margin;
        closeLayoutParams.rightMargin = margin;
        root.addView(close, closeLayoutParams);
        // Content
        content = new LinearLayout(context);
        FrameLayout.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setOrientation(LinearLayout.VERTICAL);
        root.addView(content, contentLayoutParams);
        // Title
        title = new TextView(context);
        // setTextSize without a unit uses sp, so the title's 12 and the button's 14 follow the
        // user's font scale.
        title.setTextSize(12.0f);
        title.setGravity(Gravity.CENTER);
        title.setText(context.getString(R.string.download_suspend_draw_overlay_permission_title));
        // Adds 4px of extra space between lines, while the multiplier of 1 keeps the normal line
        // height.
        title.setLineSpacing(4.0f, 1.0f);
        title.setIncludeFontPadding(false);
        title.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        LayoutParams titleLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, getResources().getDisplayMetrics());
        content.addView(title, titleLayoutParams);
        // Lottie
        lottie = new LottieAnimationView(context);
        lottie.setImageResource(R.drawable.ic_download_draw_overlay_permission_lottie);
        lottie.setAnimation("lottie/draw_overlay_permission.json");
        // -1 repeats the animation forever. Playback starts in the constructor, so it runs as soon
        // as the view is created.
        lottie.setRepeatCount(-1);
        lottie.playAnimation();
        lottie.setBackgroundResource(R.drawable.shape_download_draw_overlay_permission_lottie);
        int lottiePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0f, getResources().getDisplayMetrics());
        lottie.setPadding(lottiePadding, lottiePadding, lottiePadding, lottiePadding);
        int lottieHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 112.0f, context.getResources().getDisplayMetrics());
        // Full column width minus 12dp side margins, at a fixed height of 112dp.
        LayoutParams lottieLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lottieHeight);
        lottieLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getResources().getDisplayMetrics());
        lottieLayoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, getResources().getDisplayMetrics());
        lottieLayoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, getResources().getDisplayMetrics());
        content.addView(lottie, lottieLayoutParams);
        // Button
        button = new TextView(context);
        button.setTextSize(14.0f);
        button.setGravity(Gravity.CENTER);
        button.setText(context.getString(R.string.download_suspend_draw_overlay_permission_confirm));
        button.setIncludeFontPadding(false);
        // Style 1 is Typeface.BOLD.
        button.setTypeface(Typeface.defaultFromStyle(1));
        button.setBackgroundResource(R.drawable.shape_download_draw_overlay_permission_button);
        button.setTextColor(Color.parseColor("#1383EB"));
        // -1 is MATCH_PARENT, so the 28dp-high button spans the column minus its 12dp side
        // margins.
        LayoutParams buttonLayoutParams = new LayoutParams(-1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28.0f, getResources().getDisplayMetrics()));
        // The shared 12dp value sets the side and bottom margins, while the top margin is 8dp like
        // the animation's.
        int margin1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, getResources().getDisplayMetrics());
        buttonLayoutParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, getResources().getDisplayMetrics());
        buttonLayoutParams.leftMargin = margin1;
        buttonLayoutParams.rightMargin = margin1;
        buttonLayoutParams.bottomMargin = margin1;
        content.addView(button, buttonLayoutParams);
    }

    @NotNull
    public final ImageView getArrowRight() {
        return arrowRight;
    }

    @NotNull
    public final ImageView getClose() {
        return close;
    }

    @NotNull
    public final FrameLayout getRoot() {
        return root;
    }

    @NotNull
    public final LinearLayout getContent() {
        return content;
    }

    @NotNull
    public final TextView getTitle() {
        return title;
    }

    @NotNull
    public final LottieAnimationView getLottie() {
        return lottie;
    }

    @NotNull
    public final TextView getButton() {
        return button;
    }

    public NDownloadDrawOverlayPermissionLayout(Context context, AttributeSet set, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0, ignoring
        // the values passed in; the marker is not read. Example: mask 6 yields (context, null, 0).
        this(context, (mask & 2) != 0 ? null : set, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
