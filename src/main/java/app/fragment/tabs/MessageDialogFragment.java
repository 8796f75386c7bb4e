/*
 * Shows a fixed-width dialog that carries a single message taken from its arguments, with optional
 * back-key interception. The factories store the text under KEY_MESSAGE, onCreateView reads it
 * into messageView, and onViewCreated sets the window width to 160 dp. showWithListener installs a
 * BackInterceptor that handleBackPressed calls in place of the default behavior, and both dismiss
 * paths drop it again. show and dismiss print any exception instead of rethrowing it.
 */
package app.fragment.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.gh.gamecenter.R;
import app.utils.DensityUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gh.gamecenter.common.callback.BackInterceptor;

public class MessageDialogFragment extends BaseDialogFragment {

    public static final String KEY_MESSAGE = "msg";

    public TextView messageView;

    /**
     * Non-null only between showWithListener and the next dismiss; while it is set, back presses
     * go to it.
     */
    public BackInterceptor backPressListener;

    public static MessageDialogFragment newInstance(String message) {
        Bundle extras = new Bundle();
        extras.putString(KEY_MESSAGE, message);
        MessageDialogFragment dialogFragment = new MessageDialogFragment();
        dialogFragment.setArguments(extras);
        return dialogFragment;
    }

    /**
     * flag is passed to setCancelable.
     */
    public static MessageDialogFragment newInstanceCancelable(String message, boolean flag) {
        Bundle extras = new Bundle();
        extras.putString(KEY_MESSAGE, message);
        MessageDialogFragment dialogFragment = new MessageDialogFragment();
        dialogFragment.setArguments(extras);
        dialogFragment.setCancelable(flag);
        return dialogFragment;
    }

    /**
     * Like dismiss, the listener is cleared and exceptions are swallowed here too.
     */
    @Override
    public void dismissAllowingStateLoss() {
        backPressListener = null;
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Cleared first so the interceptor stops receiving back presses once dismissal starts,
        // even if super.dismiss then throws.
        backPressListener = null;
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            // Any exception is printed and not rethrown, so the caller carries on even though the
            // dialog may not be shown.
            super.show(fragmentManager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleBackPressed() {
        if (backPressListener != null) {
            backPressListener.onBackPressed();
            // Reports the back press as handled; nothing here dismisses the dialog.
            return true;
        }
        return super.handleBackPressed();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's size attributes are not applied; the window
        // width is set in onViewCreated instead.
        View root = inflater.inflate(R.layout.set_wait_dialog, null);
        messageView = root.findViewById(R.id.set_wait_message);
        messageView.setText(getArguments().getString(KEY_MESSAGE));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        android.view.WindowManager.LayoutParams attributes = requireDialog().getWindow().getAttributes();
        // 160 dp is converted to pixels by DensityUtils; the height keeps whatever value the
        // window already had.
        attributes.width = DensityUtils.dip2px(160.0f);
        requireDialog().getWindow().setAttributes(attributes);
    }

    public void showWithListener(FragmentManager fragmentManager, String tag, BackInterceptor backPressListener) {
        show(fragmentManager, tag);
        // Assigned after show; because show swallows failures, the interceptor is stored even if
        // showing failed.
        this.backPressListener = backPressListener;
    }

    public void setMessage(String message) {
        // Before onCreateView there is no view and the call is ignored. The new text is not
        // written to the arguments, so a recreated view shows the original message again.
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    /**
     * Mutable pair of a message text and a flag, with getters and setters.
     */
    public static class MessageConfig {
        public String text;
        public boolean flag;

        public MessageConfig(String text, boolean flag) {
            this.text = text;
            this.flag = flag;
        }

        public String getText() {
            return text;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setText3(String text) {
            this.text = text;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
