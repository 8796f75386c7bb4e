/*
 * Shows a bottom-anchored dialog where the user types or edits a link and hands it back to another
 * fragment. Companion.show stores the starting url and the tag of the requesting fragment in the
 * arguments. onViewCreated prefills the field, opens the keyboard after a short delay and enables
 * the confirm button only while the field has text. On confirm, text not starting with "http" is
 * rejected with a toast; otherwise the fragment found under the stored tag gets it through
 * onActivityResult with request code 1104 and RESULT_OK, and the dialog closes. The binding field
 * is set in onCreateView, and every later callback reads it, so the view must exist before any of
 * them runs.
 */
package com.gh.gamecenter.qa.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.TuplesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.DialogInputUrlBinding;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import toast.ToastUtils;

import kotlin.text.StringsKt;

import keyboard.KeyboardUtils;

@SourceDebugExtension({"SMAP\nInputUrlDialogFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 InputUrlDialogFragment.kt\ncom/gh/gamecenter/qa/dialog/InputUrlDialogFragment\n+ 2 TextView.kt\nandroidx/core/widget/TextViewKt\n*L\n1#1,86:1\n49#2:87\n65#2,16:88\n93#2,3:104\n*S KotlinDebug\n*F\n+ 1 InputUrlDialogFragment.kt\ncom/gh/gamecenter/qa/dialog/InputUrlDialogFragment\n*L\n38#1:87\n38#1:88,16\n38#1:104,3\n*E\n"})
public final class InputUrlDialogFragment extends BaseDialogFragment {

    @NotNull
    public static final Companion Companion = new Companion(null);
    // Same value that confirmUrl passes as the request code to the parent fragment's
    // onActivityResult; the receiver has to compare against 1104 to recognise this result.
    public static final int requestCode = 1104;
    // Assigned in onCreateView and read by onViewCreated, showKeyboard, confirmUrl and the text
    // watcher; it is null before the view is created.
    public DialogInputUrlBinding binding;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * tag must be the tag the calling fragment was added under in this activity's support
         * FragmentManager, because confirmUrl looks the receiver up by it there; the dialog itself
         * is added under its class name.
         */
        public final void show(@NotNull AppCompatActivity activity, @NotNull String url, @NotNull String tag) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(tag, "tag");
            InputUrlDialogFragment inputUrlDialogFragment = new InputUrlDialogFragment();
            inputUrlDialogFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("url", url), TuplesKt.to("parent_tag", tag)));
            inputUrlDialogFragment.show(activity.getSupportFragmentManager(), InputUrlDialogFragment.class.getName());
        }
    }

    public static final void confirmUrl(InputUrlDialogFragment this$0, View view) {
        String url = this$0.binding.reprintUrlEt.getText().toString();
        if (!StringsKt.startsWith(url, "http", false)) {
            ToastUtils.showToast("请输入正确的链接");
            return;
        }
        String parentTag = this$0.requireArguments().getString("parent_tag");
        Intent intent = new Intent();
        intent.putExtra("data", url);
        FragmentActivity activity = this$0.getActivity();
        FragmentManager supportFragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        // With no activity or no fragment under the tag, the result is dropped, but the dialog is
        // still dismissed below.
        if (supportFragmentManager != null) {
            Fragment parentFragment = supportFragmentManager.findFragmentByTag(parentTag);
            if (parentFragment != null) {
                // The entered text travels under the "data" extra.
                parentFragment.onActivityResult(1104, Activity.RESULT_OK, intent);
            }
        }
        // dismissAllowingStateLoss does not throw if the host has already saved its state.
        this$0.dismissAllowingStateLoss();
    }

    public static final void showKeyboard(InputUrlDialogFragment this$0) {
        KeyboardUtils.showSoftInput(this$0.requireActivity(), this$0.binding.reprintUrlEt);
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialogOnCreateDialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialogOnCreateDialog, "onCreateDialog(...)");
        // Tapping outside the dialog cancels it without sending anything back.
        dialogOnCreateDialog.setCanceledOnTouchOutside(true);
        Window window = dialogOnCreateDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        return dialogOnCreateDialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, so the container argument is unused; the window size is set
        // later in onStart instead.
        DialogInputUrlBinding dialogInputUrlBindingInflate = DialogInputUrlBinding.inflate(LayoutInflater.from(requireContext()), null, false);
        Intrinsics.checkNotNullExpressionValue(dialogInputUrlBindingInflate, "inflate(...)");
        this.binding = dialogInputUrlBindingInflate;
        if (dialogInputUrlBindingInflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            dialogInputUrlBindingInflate = null;
        }
        return dialogInputUrlBindingInflate.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is the full screen width in pixels and height a fixed 56 dp; on a 1080 px wide
        // screen the window becomes 1080 px wide and 56 dp tall. This is done in onStart, after
        // the dialog window exists.
        int i = HaloApp.getInstance().getApplication().getResources().getDisplayMetrics().widthPixels;
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window == null) {
            return;
        }
        window.setLayout(i, ExtensionsKt.dpToPx(56.0f));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // A missing arguments bundle or a missing "url" key both end up as an empty string, so the
        // field starts empty.
        String string = arguments != null ? arguments.getString("url", "") : null;
        if (string == null) {
            string = "";
        }
        // Waiting 100 ms gives the field time to be attached and focusable before the soft
        // keyboard is requested.
        this.binding.reprintUrlEt.postDelayed(new Runnable() {
            @Override
            public final void run() {
                InputUrlDialogFragment.showKeyboard(InputUrlDialogFragment.this);
            }
        }, 100L);
        TextView reprintUrlEt = this.binding.reprintUrlEt;
        Intrinsics.checkNotNullExpressionValue(reprintUrlEt, "reprintUrlEt");
        reprintUrlEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                binding.confirmTv.setAlpha((s == null || s.length() == 0) ? 0.6f : 1.0f);
                binding.confirmTv.setEnabled(!(s == null || s.length() == 0));
            }

            @Override
            public void afterTextChanged(@Nullable Editable s) {
            }

            @Override
            public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
            }
        });
        this.binding.reprintUrlEt.setText(string);
        // Places the cursor after the prefilled text so typing continues at the end.
        this.binding.reprintUrlEt.setSelection(string.length());
        this.binding.confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                InputUrlDialogFragment.confirmUrl(InputUrlDialogFragment.this, view);
            }
        });
    }
}
