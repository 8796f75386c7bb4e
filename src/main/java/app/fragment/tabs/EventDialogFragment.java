/*
 * Base dialog that ties reporting calls to its lifecycle: it reports when its view is created,
 * when an outside tap cancels it, and when the back key is released. Subclasses supply a non-empty
 * event id and key, which onViewCreated checks, and may add a label or switch to report-only mode.
 * The shared blankTapAllowed flag lets the back-key handler keep onCancel from also reporting an
 * outside tap. show is replaced so the dialog can be added even after the host's state has been
 * saved.
 */
package app.fragment.tabs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import app.dialog2.BaseDialogFragment;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

public abstract class EventDialogFragment extends BaseDialogFragment {

    /**
     * Cleared by handleBackKey and read by onCancel. It starts true, so a plain outside tap is
     * reported.
     */
    @NonNull public final AtomicBoolean blankTapAllowed = new AtomicBoolean(true);

    public static final boolean handleBackKey(EventDialogFragment eventDialogFragment, DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Acts only on the key-up of key code 4, so one press is handled once rather than for both
        // the down and the up event. Returning false leaves the key unconsumed, so the dialog
        // still handles it. If that cancels the dialog, onCancel sees the cleared flag.
        if (i == 4 && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            eventDialogFragment.blankTapAllowed.set(false);
            eventDialogFragment.reportEvent("点击返回");
        }
        return false;
    }

    public final void reportEvent(@NonNull String value) {
        // Report-only mode reads just the id and the key. Otherwise the label is also read and,
        // when it is non-empty, read again together with the id.
        if (isReportOnlyEnabled()) {
            getEventId();
            getEventKey();
        } else {
            getEventId();
            getEventKey();
            if (getEventLabel().length() > 0) {
                getEventId();
                getEventLabel();
            }
        }
    }

    public boolean isReportOnlyEnabled() {
        return false;
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        // If a fragment already exists under this tag, it is removed and this dialog takes its
        // place.
        Fragment existing = fragmentManager.findFragmentByTag(tag);
        if (existing != null) {
            FragmentTransaction removeTransaction = fragmentManager.beginTransaction();
            removeTransaction.remove(existing).commit();
        }
        // Sets the same two private DialogFragment flags that the library's own show sets. It then
        // adds the dialog with commitAllowingStateLoss, so no exception is thrown when the
        // FragmentManager has already saved its state. If a field lookup or write throws, the
        // normal show is used instead.
        try {
            // 通过反射设置 DialogFragment 的显示状态，以便允许状态丢失地提交
            Field dismissedField = DialogFragment.class.getDeclaredField(
                    "mDismissed"
            );
            dismissedField.setAccessible(true);
            dismissedField.set(this, Boolean.FALSE);
            Field shownByMeField = DialogFragment.class.getDeclaredField(
                    "mShownByMe"
            );
            shownByMeField.setAccessible(true);
            shownByMeField.set(this, Boolean.TRUE);
            FragmentTransaction addTransaction = fragmentManager.beginTransaction();
            addTransaction.add(this, tag);
            addTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            super.show(fragmentManager, tag);
            e.printStackTrace();
        }
    }

    @NonNull
    public abstract String getEventId();

    @NonNull
    public abstract String getEventKey();

    @NonNull
    public String getEventLabel() {
        return "";
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        // Skipped after a back-key release, so a back press is reported once rather than also as
        // an outside tap.
        if (this.blankTapAllowed.get()) {
            reportEvent("点击空白");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // getEventId and getEventKey must both be non-empty, or view creation throws
        // IllegalStateException. The id is checked first.
        if (getEventId().length() != 0) {
            if (getEventKey().length() != 0) {
                reportEvent("出现弹窗");
                Dialog dialog = getDialog();
                if (dialog != null) {
                    // Lets outside taps cancel the dialog, which is what routes them to onCancel.
                    dialog.setCanceledOnTouchOutside(true);
                }
                Dialog dialog2 = getDialog();
                if (dialog2 != null) {
                    // The key listener is installed only here, so the back key is not tracked
                    // before the view is created.
                    dialog2.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> handleBackKey(this, dialogInterface, keyCode, keyEvent));
                }
            } else {
                throw new IllegalStateException("需要提供非空的 Key 来供 MTA 进行事件记录");
            }
        } else {
            throw new IllegalStateException("需要提供非空的 Event 来供 MTA 进行事件记录");
        }
    }

}
