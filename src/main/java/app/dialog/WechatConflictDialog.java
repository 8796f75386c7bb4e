/*
 * Shows a one-button notice dialog whose layout comes from DialogWechatBindingConflictBinding.
 * Companion.showIn resolves a FragmentManager from the given context or, failing that, from the
 * current activity on ActivityStack, and shows a new instance under the class-name tag. When no
 * manager is found, nothing appears. The dialog closes on an outside touch or on its button, and
 * onStart gives it a transparent background and a 300dp width.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gh.gamecenter.databinding.DialogWechatBindingConflictBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.tabs.BaseDialogFragment;
import app.utils.ActivityStack;
import app.utils.DensityUtils;

/**
 * 微信绑定冲突提示弹窗
 */
public final class WechatConflictDialog extends BaseDialogFragment {
    @NotNull
    public final static Companion companion = new Companion();

    /**
     * Assigned in onCreateView and used in onViewCreated, so it is null before the view is
     * inflated.
     */
    public DialogWechatBindingConflictBinding binding;

    public WechatConflictDialog() {
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Unlike the privacy dialog, this one is cancelled by a touch outside the window.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DialogWechatBindingConflictBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // ColorDrawable(0) is fully transparent, so only the layout's own background
                // shows. Width is fixed at 300dp, converted with the fragment's context, and
                // height keeps its current value.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams attrs = window.getAttributes();
                attrs.width = DensityUtils.dpToPxWithContext(requireContext(), 300.0F);
                window.setAttributes(attrs);
            }
        }

    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.iKnow.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                WechatConflictDialog.onCloseClick(WechatConflictDialog.this, it);
            }
        });
    }

    /**
     * Only dismisses the dialog; there is no callback to the caller.
     */
    public static final void onCloseClick(WechatConflictDialog this$0, View it) {
        this$0.dismiss();
    }

    public static final class Companion {
        public Companion() {
        }

        public final void showIn(@NotNull Context context) {
            FragmentManager manager = null;
            // Same manager lookup as the accelerator guide: the context itself if it is an
            // AppCompatActivity, otherwise the current activity from ActivityStack if that is one.
            if (context instanceof AppCompatActivity) {
                manager = ((AppCompatActivity)context).getSupportFragmentManager();
            } else {
                Activity currentActivity = ActivityStack.getCurrentActivity();
                
				FragmentActivity fragmentActivity;
				if (currentActivity instanceof AppCompatActivity) {
					fragmentActivity = (FragmentActivity)currentActivity;
				} else {
                    fragmentActivity = null;
                }
                if (fragmentActivity != null) {
                    manager = fragmentActivity.getSupportFragmentManager();
                }
            }

            FragmentManager fragmentManager = manager;
            // Each call adds a new instance; no lookup by the tag is made first.
            if (manager != null) {
                WechatConflictDialog dialog = new WechatConflictDialog();
                dialog.show(fragmentManager, WechatConflictDialog.class.getName());
            }

        }
    }


}
