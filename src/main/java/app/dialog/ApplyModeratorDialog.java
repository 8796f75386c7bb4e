/*
 * Shows a dialog with a group number that can be tapped to join that group, and tells the fragment
 * that opened it when the user confirms. Companion.launch packs the number, key and opener's tag
 * into the arguments and shows the dialog. onCreate reads them back into fields, onCreateView
 * inflates the binding, onViewCreated builds the linked text and wires the confirm button, and
 * onStart sizes the window. The parent tag links the two ends: for the result to arrive, the
 * opener must be findable by that tag in the activity's support FragmentManager.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.DialogApplyModeratorBinding;

import app.analytics.GameRouter;
import app.fragment.tabs.BaseDialogFragment;
import app.tracking.ExtensionsKt;
import app.ui.widget.ClickThroughMovementMethod;
import app.utils.ColoredSpanBuilder;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApplyModeratorDialog extends BaseDialogFragment {
    /**
     * Request code passed to the opener's onActivityResult on confirm, so the opener can tell this
     * result apart from others.
     */
    public static final int REQUEST_CODE = 1103;

    /**
     * Argument key for the group number; launch and onCreate write and read the same literal.
     */
    @NotNull
    public static final String ARG_GROUP_NUMBER = "group_number";

    @NotNull
    public static final String ARG_GROUP_KEY = "group_key";

    /**
     * Set in onCreateView and read in onViewCreated; reading it before inflation throws an
     * uninitialized-property exception.
     */
    public DialogApplyModeratorBinding binding;

    /**
     * Group number shown in the text; its length also sets the end of the clickable span.
     */
    @NotNull
    public String groupNumber = "";

    /**
     * Key handed to GameRouter when the number is tapped; it is never shown to the user.
     */
    @NotNull
    public String groupKey = "";

    /**
     * Tag of the opening fragment, looked up in the activity's FragmentManager on confirm; empty
     * when the argument is missing.
     */
    @NotNull
    public String parentTag = "";

    @NotNull
    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Builds the dialog with its three string arguments and shows it with the class name as
         * its tag; the arguments go in a Bundle so they survive recreation of the fragment.
         */
        @JvmStatic
        public final void launch(@NotNull AppCompatActivity activity, @NotNull String number, @NotNull String key, @NotNull String tag) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(number, "number");
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(tag, "tag");
            ApplyModeratorDialog applyModeratorDialog = new ApplyModeratorDialog();
            Bundle bundle = new Bundle();
            bundle.putString("group_number", number);
            bundle.putString("group_key", key);
            bundle.putString("parent_tag", tag);
            applyModeratorDialog.setArguments(bundle);
            applyModeratorDialog.show(activity.getSupportFragmentManager(), ApplyModeratorDialog.class.getName());
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /** Closes the dialog and reports the result to the fragment that opened it. */
    public static final void onConfirmClick(ApplyModeratorDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
        // If the activity is gone, or no fragment carries parentTag, the dialog still closes but
        // no result is sent.
        FragmentActivity activity = dialog.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                Fragment parentFragment = fragmentManager.findFragmentByTag(dialog.parentTag);
                if (parentFragment != null) {
                    // RESULT_OK with no data Intent, so the opener learns only that the user
                    // confirmed.
                    parentFragment.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, null);
                }
            }
        }
    }

    /**
     * Static entry so Java callers can call ApplyModeratorDialog.launch without going through
     * INSTANCE.
     */
    @JvmStatic
    public static final void launch(@NotNull AppCompatActivity activity, @NotNull String number, @NotNull String key, @NotNull String tag) {
        INSTANCE.launch(activity, number, key, tag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the dialog was created without launch's Bundle.
        Bundle arguments = requireArguments();
        String groupNumber = arguments.getString("group_number");
        // Missing keys fall back to empty strings, so later string work never meets null; an empty
        // groupNumber gives a zero-length span.
        this.groupNumber = groupNumber != null ? groupNumber : "";
        String groupKey = arguments.getString("group_key");
        this.groupKey = groupKey != null ? groupKey : "";
        String parentTag = arguments.getString("parent_tag");
        this.parentTag = parentTag != null ? parentTag : "";
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated against the container without attaching; the DialogFragment attaches the
        // returned root itself.
        DialogApplyModeratorBinding binding = DialogApplyModeratorBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        LinearLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dialog width is the screen width minus 60 dp and the height wraps the content; e.g. a
        // screen 1080 px wide at density 3 gives 1080 - 180 = 900 px.
        int width = requireContext().getResources().getDisplayMetrics().widthPixels - ExtensionsKt.dpToPx(60.0f);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        String description = "版主考核群：" + this.groupNumber + "\n感谢你对论坛建设的支持\n请加入版主考核群并联系群主进行版主资格考核";
        DialogApplyModeratorBinding dialogApplyModeratorBinding = this.binding;
        if (dialogApplyModeratorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogApplyModeratorBinding = null;
        }
        TextView tvDesc = dialogApplyModeratorBinding.descTv;
        // The span runs from 6 to 6 plus the number's length; with groupNumber "123456" it covers
        // characters 6 through 11, and changing the prefix text would shift it off the number.
        ColoredSpanBuilder coloredSpanBuilder = new ColoredSpanBuilder(description);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The group number right after the 6-character prefix is clickable and opens the group
        tvDesc.setText(coloredSpanBuilder.addClickableSpan(context, 6, this.groupNumber.length() + 6, R.color.text_theme, true, () -> {
            // Runs on tap and fetches the context again at that moment; it passes groupKey, not
            // the displayed number, to GameRouter.
            Context currentContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(currentContext, "requireContext(...)");
            GameRouter.joinQqGroup(currentContext, this.groupKey);
            return Unit.INSTANCE;
        }).build());
        DialogApplyModeratorBinding dialogApplyModeratorBinding2 = this.binding;
        if (dialogApplyModeratorBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogApplyModeratorBinding2 = null;
        }
        // A clickable span only receives taps when the TextView has a movement method;
        // ClickThroughMovementMethod provides it.
        dialogApplyModeratorBinding2.descTv.setMovementMethod(ClickThroughMovementMethod.getInstance());
        DialogApplyModeratorBinding dialogApplyModeratorBinding3 = this.binding;
        if (dialogApplyModeratorBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogApplyModeratorBinding3 = null;
        }
        // Confirm closes the dialog and reports RESULT_OK to the opener through onConfirmClick.
        dialogApplyModeratorBinding3.confirmTv.setOnClickListener(view2 -> ApplyModeratorDialog.onConfirmClick(this, view2));
    }
}
