/*
 * Shows a guide dialog about adding a shortcut to the desktop, sized in onStart to the screen
 * width less 60dp. Companion.show builds the dialog, attaches the dismiss callback and then shows
 * it under a fixed tag. The binding is filled in onCreateView and read by onViewCreated and
 * onDismiss, so both rely on the view having been created first. Either button dismisses the
 * dialog, and the submit button first opens a web page with a localized title. Each dismissal
 * saves the never-remind checkbox to shared preferences and then runs the callback.
 */
package app.shortcut;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import app.core3.HaloApp2;
import app.fragment.tabs.BaseDialogFragment;
import app.tracking.ExtensionsKt;
import app.utils.SharedPrefsHelper;

import com.gh.gamecenter.R;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.databinding.DialogFragmentShortCutGuideBinding;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShortcutGuideDialog extends BaseDialogFragment {

    @NotNull
    public static final String SHORT_CUT_GUIDE_TAG = "short_cut_guide";

    @NotNull
    public static final String PRIVACY_POLICY_URL = "https://resource.example/page/privacy_policies/6891a7b041912e53cf0d6595.html";

    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Set in onCreateView. onViewCreated and onDismiss read it without a null check, so they rely
     * on that step having run.
     */
    public DialogFragmentShortCutGuideBinding binding;

    /**
     * Run after the checkbox state is saved on each dismissal. When it is null, nothing runs.
     */
    @Nullable
    public Function0<Unit> onDismissListener;

    /**
     * Static entry point that forwards to Companion.show.
     */
    @JvmStatic
    public static final void show(@NotNull FragmentManager fragmentManager, @NotNull Function0<Unit> onDismissListener) {
        Companion.show(fragmentManager, onDismissListener);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater,
                             @Nullable ViewGroup viewGroup,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned root view itself.
        DialogFragmentShortCutGuideBinding dialogFragmentShortCutGuideBinding = DialogFragmentShortCutGuideBinding.inflate(inflater, viewGroup, false);
        binding = dialogFragmentShortCutGuideBinding;
        return dialogFragmentShortCutGuideBinding.getRoot();
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This is written on every dismissal, whether a button or some other action closed the
        // dialog.
        SharedPrefsHelper.putBoolean2("sp_short_cut_never_remind", binding.cbNeverRemind.isChecked());
        Function0<Unit> listener = onDismissListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Example: a 1080px wide screen at density 3 gives 1080 - 180 = 900px of width.
        int width = HaloApp2.Companion.getApplication().getResources().getDisplayMetrics().widthPixels - ExtensionsKt.dpToPxFloat(60.0f);
        Dialog dialog = getDialog();
        Window window;
        WindowManager.LayoutParams attributes;
        // WRAP_CONTENT is used only when there is no window or no attributes. Otherwise the current
        // height is kept, so only the width changes.
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (dialog != null && (window = dialog.getWindow()) != null && (attributes = window.getAttributes()) != null) {
            height = attributes.height;
        }

        // The dialog is looked up again, so setLayout is skipped when there is no dialog or
        // window.
        Dialog dialog2 = getDialog();
        Window window2;
        if (dialog2 != null && (window2 = dialog2.getWindow()) != null) {
            window2.setLayout(width, height);
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cancel only closes the dialog, but onDismiss still saves the checkbox and runs the
        // listener.
        binding.tvCancel.setOnClickListener(clickedView -> onCloseClick(ShortcutGuideDialog.this, clickedView));

        binding.tvSubmit.setOnClickListener(clickedView -> onAddToDesktopClick(ShortcutGuideDialog.this, clickedView));
    }

    private static final void onCloseClick(ShortcutGuideDialog shortcutGuideDialog, View view) {
        shortcutGuideDialog.dismiss();
    }

    private static final void onAddToDesktopClick(ShortcutGuideDialog shortcutGuideDialog, View view) {
        // The page is opened before dismiss, so openHowToPage runs while the fragment still has
        // its context.
        shortcutGuideDialog.openHowToPage();
        shortcutGuideDialog.dismiss();
    }

    /**
     * Does nothing when the fragment has no context. Otherwise it starts WebActivity with the
     * localized title and PRIVACY_POLICY_URL.
     */
    public final void openHowToPage() {
        Context context = getContext();
        if (context != null) {
            String stringRes = ExtensionsKt.getStringRes(R.string.how_to_add_to_desktop_title);
            startActivity(WebActivity.getWebIntent(context, stringRes, PRIVACY_POLICY_URL));
        }
    }

    public final void setOnDismissListener(@NotNull Function0<Unit> listener) {
        onDismissListener = listener;
    }

    public static final class Companion {

        public Companion() {
        }

        @JvmStatic
        public final void show(@NotNull FragmentManager fragmentManager, @NotNull Function0<Unit> onDismissListener) {
            ShortcutGuideDialog shortcutGuideDialog = new ShortcutGuideDialog();
            // The listener is attached before show is called with the fixed tag, so it is in place
            // for the first dismissal.
            shortcutGuideDialog.setOnDismissListener(onDismissListener);
            shortcutGuideDialog.show(fragmentManager, ShortcutGuideDialog.SHORT_CUT_GUIDE_TAG);
        }
    }
}
