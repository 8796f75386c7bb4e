// Part of the Matisse stand-in (com.zhihu.matisse, not served): the code-built pieces the picker
// screens share (a bar with back and apply, square cells with a check mark).
package com.zhihu.matisse.internal.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class MediaViews {
    private MediaViews() {
    }

    public static int dp(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }

    /** A dark bar holding the back and apply buttons. */
    public static LinearLayout bar(Context context, TextView back, TextView apply) {
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.rgb(0x21, 0x21, 0x21));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        for (TextView button : new TextView[]{back, apply}) {
            button.setTextColor(Color.WHITE);
            button.setTextSize(16);
            button.setPadding(dp(context, 16), dp(context, 14), dp(context, 16), dp(context, 14));
        }
        bar.addView(back);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(apply);
        return bar;
    }

    /** A square cell: the thumbnail with a check badge in its corner. */
    public static final class Cell extends FrameLayout {
        public final ImageView image;
        public final TextView check;

        public Cell(Context context) {
            super(context);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            check = new TextView(context);
            check.setGravity(Gravity.CENTER);
            check.setTextColor(Color.WHITE);
            int size = dp(context, 24);
            LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.END);
            params.setMargins(0, dp(context, 6), dp(context, 6), 0);
            addView(check, params);
            setChecked(false, "");
        }

        public void setChecked(boolean checked, String label) {
            check.setText(checked ? label : "");
            check.setBackgroundColor(checked ? Color.rgb(0x1E, 0x88, 0xE5) : Color.argb(0x66, 0, 0, 0));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
