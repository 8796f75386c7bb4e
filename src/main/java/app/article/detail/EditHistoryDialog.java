/*
 * Shows a centred, full-width dialog that lists edit timestamps, one formatted line per entry.
 * Companion.show turns the list into a long array, stores it under the "edit_history" argument and
 * shows the dialog under the class name as its tag. onCreateView inflates the binding and keeps it
 * in a field. onViewCreated, which runs after it, reads the array back, wires the cancel button
 * and adds one TextView per time. Above ten entries the mask view's visibility changes and extra
 * padding is applied to the list container.
 */
package app.article.detail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.DialogEditHistoryBinding;
import com.fenrovio.assistant.HaloApp;


import app.fragment.tabs.BaseDialogFragment;

import app.tracking.ExtensionsKt;

import app.utils.TimeUtils;

import androidx.core.os.BundleKt;

import kotlin.TuplesKt;

import java.util.List;

public final class EditHistoryDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion();

    /**
     * Static entry point that delegates to the Companion instance.
     */
    public static void show(AppCompatActivity activity, List<Long> editHistory) {
        Companion.show(activity, editHistory);
    }
    public DialogEditHistoryBinding binding;
    public long[] editTimes;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read once the view exists; the array may be null if the argument was never set, and
        // every later step counts that as zero entries.
        this.editTimes = requireArguments().getLongArray("edit_history");
        DialogEditHistoryBinding dialogEditHistoryBinding = this.binding;
        // If onCreateView has not stored a binding, all setup is skipped and the dialog stays
        // empty.
        if (dialogEditHistoryBinding != null) {
            EditHistoryDialog dialog = this;
            dialogEditHistoryBinding.cancelTv.setOnClickListener(it -> onCancelClick(dialog, it));
            View maskView = dialogEditHistoryBinding.maskView;
            long[] maskTimes = this.editTimes;
            // goneIf receives true for ten or fewer entries, including a null array; for example,
            // eleven entries pass false.
            ExtensionsKt.goneIf(maskView, (maskTimes != null ? maskTimes.length : 0) <= 10);
            long[] paddingTimes = this.editTimes;
            if ((paddingTimes != null ? paddingTimes.length : 0) > 10) {
                // Only lists longer than ten entries get padding, 8dp on the right and 22dp at the
                // bottom, with the left and top edges left at zero.
                dialogEditHistoryBinding.contentContainer.setPadding(0, 0, ExtensionsKt.dpToPxFloat(8.0f), ExtensionsKt.dpToPxFloat(22.0f));
            }
            long[] listTimes = this.editTimes;
            if (listTimes != null) {
                for (long time : listTimes) {
                    ViewGroup viewGroup = dialogEditHistoryBinding.contentContainer;
                    TextView timeView = createTimeView(time);
                    int height = ExtensionsKt.dpToPxFloat(22.0f);
                    // Rows are added in array order, which is the order of the list passed to
                    // show; each is as wide as its text and 22dp tall.
                    viewGroup.addView(timeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
                }
            }
        }
    }

    public final TextView createTimeView(long time) {
        TextView textView = new TextView(requireContext());
        // Formats the raw long value with the pattern year-month-day hour:minute:second through
        // TimeUtils.
        textView.setText(TimeUtils.formatTime(time, "yyyy-MM-dd HH:mm:ss"));
        textView.setGravity(Gravity.CENTER);
        Context context = requireContext();
        // The colour resource is resolved against the fragment's context, so this must run while
        // the fragment is attached.
        textView.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_secondary, context));
        return textView;
    }

    public static final void onCancelClick(EditHistoryDialog editHistoryDialog, View view) {
        editHistoryDialog.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Touching outside the dialog cancels it.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent and without attaching; the dialog framework attaches the
        // returned root.
        DialogEditHistoryBinding dialogEditHistoryBinding = DialogEditHistoryBinding.inflate(getLayoutInflater(), null, false);
        this.binding = dialogEditHistoryBinding;
        FrameLayout root = dialogEditHistoryBinding.getRoot();
        return root;
    }

    // Stretches the dialog to the screen width and keeps its current height
    @Override
    public void onStart() {
        super.onStart();
        // Width comes from the application's display metrics, not from the activity window.
        int widthPixels = HaloApp.getInstance().getApplication().getResources().getDisplayMetrics().widthPixels;
        Dialog dialog = getDialog();
        Window window;
        WindowManager.LayoutParams attributes;
        int height;
        if (dialog != null && (window = dialog.getWindow()) != null && (attributes = window.getAttributes()) != null) {
            height = attributes.height;
        } else {
            // -2 equals WRAP_CONTENT, used when no dialog, window or attributes are available.
            height = -2;
        }
        Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            Window dialogWindow = currentDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(widthPixels, height);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final void show(AppCompatActivity activity, List<Long> editHistory) {
            EditHistoryDialog editHistoryDialog = new EditHistoryDialog();
            // The list is converted to a long array because the Bundle stores it with getLongArray
            // on the reading side.
            editHistoryDialog.setArguments(BundleKt.bundleOf(TuplesKt.to("edit_history", CollectionsKt.toLongArray(editHistory))));
            editHistoryDialog.show(activity.getSupportFragmentManager(), EditHistoryDialog.class.getName());
        }
    }
}
