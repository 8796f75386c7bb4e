/*
 * Centered dialog that lists the edit timestamps of an article, one formatted line each.
 * Companion.show packs the List<Long> into a long array under the key edit_history and shows the
 * dialog. onViewCreated reads that array back, builds a TextView per entry with createDateView and
 * appends each one to contentContainer. onCreateDialog gives the window a zero-alpha background
 * and lets outside touches cancel it, and onStart widens the window to the screen width. Lists of
 * more than ten entries also show a mask view and get extra padding.
 */
package com.gh.gamecenter.qa.article.detail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.DialogEditHistoryBinding;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import app.utils.TimeUtils;

public final class EditHistoryDialog extends BaseDialogFragment {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Static entry point that delegates to Companion.show.
     */
    public static void show(@NotNull AppCompatActivity appCompatActivity, @NotNull List<Long> list) {
        Companion.show(appCompatActivity, list);
    }
    @Nullable
    public DialogEditHistoryBinding binding;
    @Nullable
    public long[] editHistory;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void show(@NotNull AppCompatActivity appCompatActivity, @NotNull List<Long> list) {
            Intrinsics.checkNotNullParameter(appCompatActivity, "activity");
            Intrinsics.checkNotNullParameter(list, "editHistory");
            EditHistoryDialog editHistoryDialog = new EditHistoryDialog();
            // The list is stored as a primitive long array so it fits in the Bundle and comes back
            // with the arguments after recreation. An empty list gives a dialog with no rows.
            editHistoryDialog.setArguments(BundleKt.bundleOf(TuplesKt.to("edit_history", CollectionsKt.toLongArray(list))));
            editHistoryDialog.show(appCompatActivity.getSupportFragmentManager(), EditHistoryDialog.class.getName());
        }
    }

    public static final void onCloseClicked(EditHistoryDialog editHistoryDialog, View view) {
        Intrinsics.checkNotNullParameter(editHistoryDialog, "this$0");
        // dismissAllowingStateLoss does not throw when the activity state has already been saved.
        editHistoryDialog.dismissAllowingStateLoss();
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "onCreateDialog(...)");
        onCreateDialog.setCanceledOnTouchOutside(true);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            window.setGravity(17);
        }
        if (window != null) {
            // Color 0 has zero alpha, so the window background is invisible and only the inflated
            // layout draws.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return onCreateDialog;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent; the returned root becomes the fragment's view.
        this.binding = DialogEditHistoryBinding.inflate(getLayoutInflater(), (ViewGroup) null, false);
        FrameLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretch the dialog to the full screen width, keeping its current height
        DisplayMetrics displayMetrics = HaloApp.getInstance().getContext().getResources().getDisplayMetrics();
        // The width comes from the application's display metrics rather than from the dialog's own
        // context.
        int i2 = displayMetrics.widthPixels;
        Dialog dialog = getDialog();
        // -2 is the fallback height used when there is no dialog, window or attributes yet.
        // Otherwise the window's current height is kept, so only the width changes.
        int i3 = -2;
        Window currentWindow;
        WindowManager.LayoutParams attributes;
        if (dialog != null && (currentWindow = dialog.getWindow()) != null && (attributes = currentWindow.getAttributes()) != null) {
            i3 = attributes.height;
        }
        Dialog dialog2 = getDialog();
        Window window = dialog2 != null ? dialog2.getWindow() : null;
        if (window != null) {
            window.setLayout(i2, i3);
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        int i;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        this.editHistory = requireArguments().getLongArray("edit_history");
        DialogEditHistoryBinding dialogEditHistoryBinding = this.binding;
        if (dialogEditHistoryBinding != null) {
            dialogEditHistoryBinding.closeButton.setOnClickListener(v -> onCloseClicked(this, v));
            View view2 = dialogEditHistoryBinding.maskView;
            Intrinsics.checkNotNullExpressionValue(view2, "maskView");
            long[] jArr = this.editHistory;
            if (jArr != null) {
                i = jArr.length;
            } else {
                i = 0;
            }
            // The mask is hidden for up to ten entries and shown for more, and a null array counts
            // as zero. For 12 entries the mask is visible and the padding below is applied; for 10
            // entries neither happens.
            ExtensionsKt.goneIf(view2, i <= 10);
            long[] jArr2 = this.editHistory;
            if ((jArr2 != null ? jArr2.length : 0) > 10) {
                // 8dp of right padding and 22dp of bottom padding, both converted to pixels.
                dialogEditHistoryBinding.contentContainer.setPadding(0, 0, ExtensionsKt.dip2px(8.0f), ExtensionsKt.dip2px(22.0f));
            }
            long[] jArr3 = this.editHistory;
            if (jArr3 != null) {
                // Entries are appended in array order, each as a row 22dp tall that wraps its text
                // width.
                for (long time : jArr3) {
                    LinearLayout linearLayout = dialogEditHistoryBinding.contentContainer;
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "contentContainer");
                    TextView createDateView2 = createDateView(time);
                    Intrinsics.checkNotNullExpressionValue(dialogEditHistoryBinding.contentContainer, "contentContainer");
                    Intrinsics.checkNotNullExpressionValue(dialogEditHistoryBinding.contentContainer, "contentContainer");
                    linearLayout.addView(createDateView2, new LinearLayout.LayoutParams(-2, ExtensionsKt.dip2px(22.0f)));
                }
            }
        }
    }

    /**
     * Builds one centered row that shows the value formatted by TimeUtils with a year-month-day
     * hour:minute:second pattern. The text color is a resource resolved against the current
     * context, and requireContext throws if the dialog is detached.
     */
    public final TextView createDateView(long j) {
        TextView textView = new TextView(requireContext());
        textView.setText(TimeUtils.format(j, "yyyy-MM-dd HH:mm:ss"));
        textView.setGravity(17);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        textView.setTextColor(ExtensionsKt.toColor(2131100638, requireContext));
        return textView;
    }
}
