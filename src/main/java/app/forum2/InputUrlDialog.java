/*
 * Bottom dialog with a single text field where the user enters or edits a link, which is then
 * returned to the fragment that opened it. Companion.show stores the starting link and the parent
 * tag as arguments. onViewCreated fills the field, moves the cursor to the end, opens the keyboard
 * after a short delay, and enables confirm only while the field is non-empty. On confirm, text
 * starting with "http" goes back as "data" with request code 1104 and result -1 to the fragment
 * found by the parent tag. Anything else shows a toast and keeps the dialog open.
 */
package app.forum2;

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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.fragment.tabs.BaseDialogFragment;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import app.tracking.ExtensionsKt;

import app.utils.ToastUtils2;

import com.gh.gamecenter.databinding.DialogInputUrlBinding;
import com.fenrovio.assistant.HaloApp;

import kotlin.text.StringsKt;

import keyboard.KeyboardUtils;

import kotlin.TuplesKt;

import androidx.core.os.BundleKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nInputUrlDialogFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 InputUrlDialogFragment.kt\ncom/gh/gamecenter/qa/dialog/InputUrlDialogFragment\n+ 2 TextView.kt\nandroidx/core/widget/TextViewKt\n*L\n1#1,86:1\n49#2:87\n65#2,16:88\n93#2,3:104\n*S KotlinDebug\n*F\n+ 1 InputUrlDialogFragment.kt\ncom/gh/gamecenter/qa/dialog/InputUrlDialogFragment\n*L\n38#1:87\n38#1:88,16\n38#1:104,3\n*E\n")
public final class InputUrlDialog extends BaseDialogFragment {
    /**
     * Request code of the delivered result. onConfirmClick passes the literal 1104, so the two
     * values must match.
     */
    public static final int REQUEST_CODE = 1104;
    @NonNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * Assigned in onCreateView. getBinding returns it without a check, so it must not be used
     * before then.
     */
    public DialogInputUrlBinding binding;

    public InputUrlDialog() {
    }

    private final DialogInputUrlBinding getBinding() {
        return this.binding;
    }

    public static final void onConfirmClick(InputUrlDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String url = this$0.getBinding().reprintUrlEt.getText().toString();
        if (!StringsKt.startsWith(url, "http", false)) {
            ToastUtils2.showToast("请输入正确的链接");
        } else {
            // Only the activity's fragment manager is searched. If no fragment carries the parent
            // tag, the link is dropped but the dialog still closes.
            String parentTag = this$0.requireArguments().getString("parent_tag");
            Intent intent = new Intent();
            intent.putExtra("data", url);
            FragmentActivity activity = this$0.getActivity();
            if (activity != null) {
                FragmentManager manager = activity.getSupportFragmentManager();
                if (manager != null) {
                    Fragment fragment = manager.findFragmentByTag(parentTag);
                    if (fragment != null) {
                        fragment.onActivityResult(1104, -1, intent);
                    }
                }
            }

            this$0.dismiss();
        }

    }

    /**
     * Posted from onViewCreated with a 100 ms delay. requireActivity requires the dialog to still
     * be attached when it runs.
     */
    public static final void showKeyboard(InputUrlDialog this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentActivity activity = this$0.requireActivity();
        KeyboardUtils.showSoftInput(activity, this$0.getBinding().reprintUrlEt);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        // Tapping outside cancels, and the window is anchored at the bottom. No window animation
        // is set here.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }

        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses a new inflater from the fragment's context instead of the one passed in, with no
        // parent and without attaching.
        LayoutInflater layoutInflater = LayoutInflater.from(this.requireContext());
        this.binding = DialogInputUrlBinding.inflate(layoutInflater, (ViewGroup)null, false);
        return this.getBinding().getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        int width = HaloApp.getInstance().asApplication().getResources().getDisplayMetrics().widthPixels;
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Sets the full screen width and a fixed height of 56 dp converted to pixels, so
                // the dialog is a single bar along the bottom.
                window.setLayout(width, ExtensionsKt.dpToPxFloat(56.0F));
            }
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A missing arguments bundle and a missing url key both end up as empty starting text.
        Bundle arguments = this.getArguments();
        String url = "";
        String argumentUrl;
        if (arguments != null) {
            argumentUrl = arguments.getString("url", "");
        } else {
            argumentUrl = null;
        }
        if (argumentUrl != null) {
            url = argumentUrl;
        }
        this.getBinding().reprintUrlEt.postDelayed(() -> showKeyboard(this), 100L);
        TextView urlEt = this.getBinding().reprintUrlEt;
        Intrinsics.checkNotNullExpressionValue(urlEt, "reprintUrlEt");
        // The watcher is added before setText below, so filling in the starting link goes through
        // onTextChanged and sets the button state from it.
        urlEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(@Nullable Editable editable) {
            }

            @Override
            public void beforeTextChanged(@Nullable CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                // Any non-empty text, even just spaces, enables confirm at full alpha. Empty or
                // null text disables it at 0.6. The "http" check happens only on confirm.
                InputUrlDialog.this.getBinding().confirmTv.setAlpha(s != null && s.length() != 0 ? 1.0F : 0.6F);
                InputUrlDialog.this.getBinding().confirmTv.setEnabled(!(s == null || s.length() == 0));
            }
        });
        this.getBinding().reprintUrlEt.setText(url);
        // Places the cursor after the last character, so editing continues at the end of the
        // prefilled link.
        this.getBinding().reprintUrlEt.setSelection(url.length());
        this.getBinding().confirmTv.setOnClickListener(clicked -> onConfirmClick(this, clicked));
    }

    // The static form Kotlin callers reach (InputUrlDialog.show); it is Companion.show.
    public static void show(@NonNull AppCompatActivity activity, @NonNull String url, @NonNull String tag) {
        Companion.show(activity, url, tag);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Creates a new dialog on each call. url is the starting text, and tag names the fragment
         * that receives the result.
         */
        public final void show(@NonNull AppCompatActivity activity, @NonNull String url, @NonNull String tag) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(tag, "tag");
            InputUrlDialog dialog = new InputUrlDialog();
            dialog.setArguments(BundleKt.bundleOf(TuplesKt.to("url", url), TuplesKt.to("parent_tag", tag)));
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            dialog.show(fragmentManager, InputUrlDialog.class.getName());
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
