/*
 * Bottom dialog that the user can drag down by its header to dismiss. onViewCreated asks the
 * subclass for rootView and the header, makes this class the header's touch listener and creates
 * the gesture detector. onTouch then moves rootView with the finger and, on release, either
 * dismisses it or slides it back. A tap on the header while the sheet is at rest is passed on as a
 * click.
 */
package app.fragment.tabs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import core.ApplicationDelegate;
import com.gh.gamecenter.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 自定义 Dialog
 * 1. Dialog出现从下网上 2. 可拖动关闭
 */
public abstract class DraggableDialogFragment extends BaseDialogFragment implements View.OnTouchListener {

    /**
     * 头部服务于触控事件的view
     */
    @Nullable
    public View touchTargetView;
    public View rootView;
    /**
     * Distance between rootView's y and the finger's raw y at ACTION_DOWN, kept so the sheet
     * follows the finger without jumping.
     */
    public float dragOffset;
    public GestureDetector gestureDetector;


    @NotNull
    public abstract View createRootView();

    @Nullable
    public abstract View createHeaderView();


    @Override
    public int getThemeResId() {
        return R.style.DraggableDialogStyle;
    }


    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        if (window != null) {
            window.setWindowAnimations(R.style.BottomSlideDialog);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        int width = ApplicationDelegate.requireApplication().getResources().getDisplayMetrics().widthPixels;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The width is forced to the screen width; the window's current height is kept, and
        // WRAP_CONTENT is used if no attributes are available.
        if (getDialog() != null && getDialog().getWindow() != null && getDialog().getWindow().getAttributes() != null) {
            height = getDialog().getWindow().getAttributes().height;
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(width, height);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(@NotNull View view, @NotNull MotionEvent event) {
        // SingleTapConsumer makes the detector report true on the up event of a tap; that is
        // turned into a click only when rootView has not been dragged (its y is 0).
        if (gestureDetector.onTouchEvent(event) && (rootView.getY() == 0f)) {
            view.performClick();
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Example: rootView at y 0 and the finger at raw y 1500 give -1500; a move to raw
                // y 1620 then places rootView at 120.
                dragOffset = rootView.getY() - event.getRawY();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP: {
                // Integer half height, so 801 px gives 400. At or past it dismiss is called; otherwise
                // the sheet slides back to 0 over 300 ms.
                if (rootView.getY() >= (rootView.getHeight() / 2)) {
                    dismiss();
                } else {
                    animateReset(300);
                }

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float y = event.getRawY() + dragOffset;
                // A position at or above 0 snaps back at once, so the sheet cannot be pulled above
                // where it rests.
                if (y > 0) {
                    rootView.animate().y(y).setDuration(0).start();
                } else {
                    animateReset(0);
                }

                break;
            }
            default:
                // Other actions are not consumed.
                return false;
        }

        return true;
    }


    /**
     * A duration of 0 moves it at once.
     */
    public final void animateReset(long duration) {
        rootView.animate().y(0).setDuration(duration).start();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = createRootView();

        touchTargetView = createHeaderView();
        if (touchTargetView != null) {
            touchTargetView.setOnTouchListener(this);
        }

        gestureDetector = new GestureDetector(requireContext(), new SingleTapConsumer());
    }


    public static final class SingleTapConsumer extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(@NotNull MotionEvent event) {
            return true;
        }
    }
}
