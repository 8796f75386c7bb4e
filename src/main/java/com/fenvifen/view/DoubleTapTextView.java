package com.fenvifen.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A title text that pages listen to for double taps (a double tap on a tab title scrolls its page
 * back to the top).
 */
public class DoubleTapTextView extends AppCompatTextView {

    /**
     * A page that reacts to a double tap on its title.
     */
    public interface DoubleTapListener {
        /**
         * @return true when the page handled the double tap.
         */
        boolean onDoubleTap();
    }

    public DoubleTapTextView(Context context) {
        super(context);
    }

    public DoubleTapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
