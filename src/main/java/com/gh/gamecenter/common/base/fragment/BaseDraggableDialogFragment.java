/*
 * A bottom-anchored dialog that the user drags down to dismiss. Subclasses supply the root view
 * that moves and an optional drag handle; onViewCreated attaches this fragment as the handle's
 * touch listener and creates the tap detector that onTouch needs. onTouch moves the root view with
 * the finger, dismisses once it is released past half its height, and otherwise animates it back
 * to y 0. The window spans the full screen width and keeps the height its attributes already hold.
 */
package com.gh.gamecenter.common.base.fragment;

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

import com.gh.gamecenter.common.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseDraggableDialogFragment extends BaseDialogFragment implements View.OnTouchListener {

    public GestureDetector gestureDetector;
    public View rootView;
    @Nullable
    public View dragView;
    /**
     * Offset between the root view's y and the finger's raw y at press time, so moves keep that
     * distance.
     */
    public float dragStartY;

    @NotNull
    public abstract View getRootView();

    @Nullable
    public abstract View getDragView();

    /**
     * Marks every single tap as handled, so onTouchEvent returns true for taps and onTouch turns
     * them into clicks.
     */
    public static final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(@NotNull MotionEvent event) {
            return true;
        }
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Overrides the base dialog so a touch outside the window closes it.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        if (window != null) {
            window.setWindowAnimations(R.style.community_publication_animation);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        int width = ApplicationDelegate.requireApplication().getResources().getDisplayMetrics().widthPixels;
        Dialog dialog = this.getDialog();
        // -2 is WRAP_CONTENT, used only when no window attributes are available; otherwise the
        // current height is kept.
        int height = -2;
        if (dialog != null) {
            Window targetWindow = dialog.getWindow();
            if (targetWindow != null) {
                WindowManager.LayoutParams attributes = targetWindow.getAttributes();
                if (attributes != null) {
                    height = attributes.height;
                }
            }
        }
        Dialog layoutDialog = this.getDialog();
        if (layoutDialog != null) {
            Window layoutWindow = layoutDialog.getWindow();
            if (layoutWindow != null) {
                layoutWindow.setLayout(width, height);
            }
        }
    }

    @Override
    public int getThemeResId() {
        return R.style.DialogFragmentDimAmount;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(@NotNull View v, @NotNull MotionEvent event) {
        // A tap counts as a click while the dialog sits at its resting position
        if (this.gestureDetector.onTouchEvent(event) && this.rootView.getY() == 0.0F) {
            v.performClick();
            return true;
        }

        float targetY;
        switch (event.getAction()) {
            // Action 0 is ACTION_DOWN; 1, 3 and 4 are UP, CANCEL and OUTSIDE; 2 is MOVE.
            case 0:
                // With the root at y 0 and the finger at raw y 800 this stores -800, so a move to
                // 900 targets y 100.
                this.dragStartY = this.rootView.getY() - event.getRawY();
                break;
            case 1:
            case 3:
            case 4:
                // Dismiss once dragged past half of the dialog's height, otherwise move it back
                if (this.rootView.getY() >= this.rootView.getHeight() / 2) {
                    this.dismissAllowingStateLoss();
                } else {
                    this.resetDialogPosition(300L);
                    this.onDragReset();
                }
                break;
            case 2:
                targetY = event.getRawY() + this.dragStartY;
                // Follows the finger while the target stays above 0. Otherwise it snaps instantly
                // to the resting spot, which stops upward drags there.
                if (targetY > 0.0F) {
                    this.rootView.animate()
                            .y(targetY)
                            .setDuration(0L)
                            .start();
                } else {
                    this.resetDialogPosition(0L);
                }
                break;
            default:
                // Other actions are not consumed and pass on to the view.
                return false;
        }

        return true;
    }

    /** Runs when a drag ends short of dismissing and the dialog goes back to its resting place. */
    public void onDragReset() {
    }

    /**
     * Y 0 is the resting spot; a duration of 0 jumps there at once.
     */
    public final void resetDialogPosition(long duration) {
        this.rootView.animate()
                .y(0.0F)
                .setDuration(duration)
                .start();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onTouch uses rootView and gestureDetector, both set here, and it is only registered
        // here.
        this.rootView = this.getRootView();
        this.dragView = this.getDragView();
        View touchView = this.dragView;
        if (touchView != null) {
            touchView.setOnTouchListener(this);
        }

        this.gestureDetector = new GestureDetector(this.requireContext(), new SingleTapListener());
    }
}
