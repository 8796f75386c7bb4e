/*
 * Reads a single float or color attribute from the context's current theme, returning 0 when the
 * theme does not define it.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;

public class ThemeAttrs {

    public static float getThemeFloat(int attr, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{attr});
        try {
            return typedArray.getFloat(0, 0.0f);
        } finally {
            // Recycled in finally so the TypedArray is released even if reading throws.
            typedArray.recycle();
        }
    }

    public static int getThemeColor(int attr, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{attr});
        try {
            return typedArray.getColor(0, 0);
        } finally {
            typedArray.recycle();
        }
    }
}
