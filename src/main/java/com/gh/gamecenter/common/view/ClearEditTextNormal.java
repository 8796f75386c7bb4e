/*
 * An edit text that shows a clear icon at its right end only while it has focus and holds text,
 * and empties itself when that icon is tapped. Focus changes and text changes both go through
 * setClearIconVisible, which swaps the right compound drawable between the stored icon and null.
 * The touch handler then uses the presence of that drawable to decide whether a tap on the right
 * edge clears the text.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;

import com.gh.common.util.DisplayUtils;

public class ClearEditTextNormal extends AppCompatEditText implements View.OnFocusChangeListener,
        TextWatcher {
    /**
     * Kept while hidden so setClearIconVisible can put it back as the right drawable.
     */
    public Drawable clearIcon;
    /**
     * Mirrors the last focus callback, so text changes show the icon only in a focused field.
     */
    public boolean hasFocus;

    public ClearEditTextNormal(Context context) {
        this(context, null);
    }

    public ClearEditTextNormal(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditTextNormal(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public final void initView() {
        // A right drawable given in XML is used as the icon; otherwise the bundled clear icon is
        // loaded. The 16 dp bounds are set by hand because setCompoundDrawables draws a drawable
        // with whatever bounds it already has.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_password_clear);
        }
        clearIcon.setBounds(0, 0, DisplayUtils.dip2px(16f), DisplayUtils.dip2px(16f));
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public void startShake() {
        Animation shakeAnimation = createShakeAnimation(5);
        this.setAnimation(shakeAnimation);
    }

    public static Animation createShakeAnimation(int counts) {
        // CycleInterpolator runs a sine wave counts times over the 1000 ms, so the view swings
        // between 10 px right and 10 px left; startShake gives five full cycles of about 200 ms
        // each.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    @Override
    public void onFocusChange(View v, boolean focusStatus) {
        this.hasFocus = focusStatus;
        if (focusStatus) {
            // True when the field holds at least one character, so regaining focus on a non-empty
            // field brings the icon back.
            boolean isTextEmpty = getText().length() > 0;
            setClearIconVisible(isTextEmpty);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Ignored while unfocused, so text set in code does not show the icon.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The right drawable is non-null only while the icon is shown, so a hidden icon takes
            // no taps. The hit zone is the band between the right edge of the text area and the
            // right padding. The event still goes to super so normal cursor handling runs.
            if (getCompoundDrawables()[2] != null) {
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX()
                        < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // The left, top and bottom drawables are passed through unchanged.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }
}
