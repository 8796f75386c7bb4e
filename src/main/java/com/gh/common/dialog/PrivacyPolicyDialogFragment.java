/*
 * Shows a privacy consent dialog that cannot be closed by touching outside, and reports the user's
 * choice through a Boolean callback. The companion's showDialog looks for a fragment already
 * registered under the class-name tag. If it finds one, it swaps that fragment's callback and
 * arguments and either rebinds the live view or shows the dialog again; otherwise it shows a new
 * one. onViewCreated reads an optional PrivacyPolicyEntity from the arguments. With no entity it
 * binds two generic links and a decline/agree pair; with one it binds the entity's HTML text, and
 * accepting records the entity id in preferences. The view binding is created lazily once and
 * reused, so every bind call edits the same views.
 */
package com.gh.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.DialogPrivacyProtocolBinding;
import com.gh.gamecenter.entity.DialogEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import utils.PreferenceHelper;

import app.ui.widget.ClickableLinkMovementMethod;

import app.utils.ActivityStack;

public final class PrivacyPolicyDialogFragment extends BaseDialogFragment {

    @NotNull
    public static final Companion companion = new Companion(null);

    @NotNull
    public static final String DATA_KEY = "data";

    @NotNull
    public final Lazy<DialogPrivacyProtocolBinding> binding = LazyKt.lazy(() -> DialogPrivacyProtocolBinding.inflate(getLayoutInflater()));

    /**
     * Receives false when the default dialog is declined and true on every accept path; it may be
     * null because showDialog accepts a null callback, and it is a plain field that is not saved
     * with instance state.
     */
    @Nullable
    public Function1<? super Boolean, Unit> resultCallback;

    public final DialogPrivacyProtocolBinding getBinding() {
        return binding.getValue();
    }

    /**
     * Builds a 15-character line with two clickable ranges. For length 15 the first span covers
     * indexes 6 to 10 (length - 9 to length - 5) and the second covers 11 to 15, leaving index 10
     * unlinked between them. Each span opens WebActivity with a URL from a string resource and
     * draws in a resource color without underline; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    public final void bindDefaultContent() {
        SpannableStringBuilder htmlContent = new SpannableStringBuilder(
                "\u67e5\u770b\u5b8c\u6574\u7248\u7684\u9690\u79c1\u653f\u7b56\u548c\u7528\u6237\u534f\u8bae");
        htmlContent.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NotNull View view) {
                // Builds the WebActivity intent from a string resource and starts it only while
                // the fragment still has a context.
                WebActivity.Companion companion = WebActivity.Companion;
                Context requireContext = PrivacyPolicyDialogFragment.this.requireContext();
                Context context = PrivacyPolicyDialogFragment.this.getContext();
                Intent createIntent = companion.createIntent(requireContext,
                        context.getString(2131887102), true);
                Context context2 = PrivacyPolicyDialogFragment.this.getContext();
                if (context2 != null) {
                    context2.startActivity(createIntent);
                }
            }

            @Override
            public void updateDrawState(@NotNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(ContextCompat.getColor(PrivacyPolicyDialogFragment.this.requireContext(), 2131100643));
                textPaint.setUnderlineText(false);
            }
        }, htmlContent.length() - 9, htmlContent.length() - 5, 33);
        htmlContent.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NotNull View view) {
                WebActivity.Companion companion = WebActivity.Companion;
                Context requireContext = PrivacyPolicyDialogFragment.this.requireContext();
                Context context = PrivacyPolicyDialogFragment.this.getContext();
                Intent createIntent = companion.createIntent(requireContext, context.getString(2131886379), true);
                Context context2 = PrivacyPolicyDialogFragment.this.getContext();
                if (context2 != null) {
                    context2.startActivity(createIntent);
                }
            }

            @Override
            public void updateDrawState(@NotNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(ContextCompat.getColor(PrivacyPolicyDialogFragment.this.requireContext(), 2131100643));
                textPaint.setUnderlineText(false);
            }
        }, htmlContent.length() - 4, htmlContent.length(), 33);
        // Without a movement method the TextView would not pass taps to the ClickableSpans.
        getBinding().linkTv.setMovementMethod(new ClickableLinkMovementMethod());
        getBinding().linkTv.setText(htmlContent);
        // Decline reports false and agree reports true; both then dismiss with state loss allowed,
        // so a click arriving after onSaveInstanceState does not throw.
        getBinding().cancelBtn.setOnClickListener(view -> bindDefaultContent$lambda$0(this, view));
        getBinding().confirmBtn.setOnClickListener(view -> bindDefaultContent$lambda$1(this, view));
    }

    /**
     * The callback runs before dismissal, so the receiver sees the result while the fragment is
     * still attached.
     */
    public static final void bindDefaultContent$lambda$0(PrivacyPolicyDialogFragment privacyPolicyDialogFragment, View view) {
        Function1<? super Boolean, Unit> function1 = privacyPolicyDialogFragment.resultCallback;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
        privacyPolicyDialogFragment.dismissAllowingStateLoss();
    }

    public static final void bindDefaultContent$lambda$1(PrivacyPolicyDialogFragment privacyPolicyDialogFragment, View view) {
        Function1<? super Boolean, Unit> function1 = privacyPolicyDialogFragment.resultCallback;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
        privacyPolicyDialogFragment.dismissAllowingStateLoss();
    }

    /**
     * Makes the content container visible and fills the title and the HTML-converted entity
     * content. It links the last six characters of an 8-character line (indexes 2 to 8) to the
     * same string resource the default dialog's first link uses.
     */
    public final void bindEntityContent(DialogEntity.PrivacyPolicyEntity privacyPolicyEntity) {
        getBinding().contentContainer.setVisibility(0);
        getBinding().titleTv.setText("\u5149\u73af\u52a9\u624b\u300a\u9690\u79c1\u534f\u8bae\u300b\u66f4\u65b0");
        getBinding().contentTv.setText(ExtensionsKt.htmlToSpanned(privacyPolicyEntity.getContent()));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                "\u67e5\u770b\u9690\u79c1\u653f\u7b56\u8be6\u60c5");
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NotNull View view) {
                WebActivity.Companion companion = WebActivity.Companion;
                Context requireContext = PrivacyPolicyDialogFragment.this.requireContext();
                Context context = PrivacyPolicyDialogFragment.this.getContext();
                Intent createIntent = companion.createIntent(requireContext,
                        context.getString(2131887102), true);
                Context context2 = PrivacyPolicyDialogFragment.this.getContext();
                if (context2 != null) {
                    context2.startActivity(createIntent);
                }
            }

            @Override
            public void updateDrawState(@NotNull TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(ContextCompat.getColor(PrivacyPolicyDialogFragment.this.requireContext(), 2131100643));
                textPaint.setUnderlineText(false);
            }
        }, spannableStringBuilder.length() - 6, spannableStringBuilder.length(), 33);
        getBinding().linkTv.setMovementMethod(new ClickableLinkMovementMethod());
        getBinding().linkTv.setText(spannableStringBuilder);
        // An informational update only needs acknowledging; otherwise the user must agree or leave
        if (Intrinsics.areEqual(privacyPolicyEntity.getType(), "INFORM")) {
            // 8 is View.GONE; the cancel button's earlier listener stays attached but cannot be
            // tapped while the button is hidden.
            getBinding().cancelBtn.setVisibility(8);
            getBinding().confirmBtn.setText("\u6211\u77e5\u9053\u4e86");
            getBinding().confirmBtn.setOnClickListener(view -> bindEntityContent$lambda$2(privacyPolicyEntity, this, view));
            return;
        }
        // Both buttons get fresh text and listeners here, so a view reused from an earlier bind
        // shows this mode's labels and actions.
        getBinding().cancelBtn.setText("\u4e0d\u540c\u610f\u9000\u51fa");
        getBinding().confirmBtn.setText("\u540c\u610f");
        getBinding().cancelBtn.setOnClickListener(view -> bindEntityContent$lambda$3(this, view));
        getBinding().confirmBtn.setOnClickListener(view -> bindEntityContent$lambda$4(privacyPolicyEntity, this, view));
    }

    /**
     * Stores the entity id under last_accepted_privacy_dialog_id, then reports true and dismisses,
     * the same steps as the agree handler of the consent mode.
     */
    public static final void bindEntityContent$lambda$2(DialogEntity.PrivacyPolicyEntity privacyPolicyEntity, PrivacyPolicyDialogFragment privacyPolicyDialogFragment, View view) {
        PreferenceHelper.put("last_accepted_privacy_dialog_id", privacyPolicyEntity.getId());
        Function1<? super Boolean, Unit> function1 = privacyPolicyDialogFragment.resultCallback;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
        privacyPolicyDialogFragment.dismissAllowingStateLoss();
    }

    /**
     * Declining an entity update never calls the result callback; the dialog is dismissed and
     * ActivityStack.exitApp is called instead.
     */
    public static final void bindEntityContent$lambda$3(PrivacyPolicyDialogFragment privacyPolicyDialogFragment, View view) {
        privacyPolicyDialogFragment.dismissAllowingStateLoss();
        ActivityStack.exitApp();
    }

    public static final void bindEntityContent$lambda$4(DialogEntity.PrivacyPolicyEntity privacyPolicyEntity, PrivacyPolicyDialogFragment privacyPolicyDialogFragment, View view) {
        PreferenceHelper.put("last_accepted_privacy_dialog_id", privacyPolicyEntity.getId());
        Function1<? super Boolean, Unit> function1 = privacyPolicyDialogFragment.resultCallback;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
        privacyPolicyDialogFragment.dismissAllowingStateLoss();
    }

    /**
     * Static entry point for Java callers that does the same as companion.showDialog.
     */
    @JvmStatic
    public static final void show2(@NotNull FragmentActivity context, @Nullable DialogEntity.PrivacyPolicyEntity privacyPolicyEntity, @Nullable Function1<? super Boolean, Unit> callback) {
        companion.showDialog(context, privacyPolicyEntity, callback);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // A restored instance dismisses itself at once, because resultCallback is a plain field
        // and after recreation nothing would receive the choice.
        if (bundle != null) {
            dismiss();
        }
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        // Touching outside does not close the dialog, key events go to a BackKeyListener, and
        // gravity 17 is Gravity.CENTER.
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        onCreateDialog.setCanceledOnTouchOutside(false);
        onCreateDialog.setOnKeyListener(new BackKeyListener());
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            window.setGravity(17);
        }
        return onCreateDialog;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        CardView root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is the screen width minus 60dp and height wraps content; for example, a 1080px
        // screen at density 3 gives 1080 - 180 = 900px. The dialog window exists by onStart, so
        // the layout applies to it.
        int dpToPx = requireContext().getResources().getDisplayMetrics().widthPixels - ExtensionsKt.dpToPx(60.0F);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(dpToPx, -2);
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // ScrollingMovementMethod lets long policy text scroll inside the TextView.
        getBinding().contentTv.setMovementMethod(new ScrollingMovementMethod());
        Bundle arguments = getArguments();
        // A missing bundle, a missing key or a value of another type all fall back to the default
        // content.
        Object obj = arguments != null ? arguments.get(DATA_KEY) : null;
        DialogEntity.PrivacyPolicyEntity privacyPolicyEntity = obj instanceof DialogEntity.PrivacyPolicyEntity ? (DialogEntity.PrivacyPolicyEntity) obj : null;
        if (privacyPolicyEntity == null) {
            bindDefaultContent();
        } else {
            bindEntityContent(privacyPolicyEntity);
        }
    }

    /**
     * Static setter the companion uses to attach the callback to both new and reused instances.
     */
    public static final void setResultCallback(PrivacyPolicyDialogFragment fragment, Function1<? super Boolean, Unit> callback) {
        fragment.resultCallback = callback;
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Used when the entity argument is omitted: if bit 2 of mask is set, the entity becomes
         * null, so the default content is bound.
         */
        public static void showDialog$default(Companion companion, FragmentActivity fragmentActivity, DialogEntity.PrivacyPolicyEntity privacyPolicyEntity, Function1 callback, int mask, Object marker) {
            if ((mask & 2) != 0) {
                privacyPolicyEntity = null;
            }
            companion.showDialog(fragmentActivity, privacyPolicyEntity, callback);
        }

        @JvmStatic
        public final void showDialog(@NotNull FragmentActivity fragmentActivity, @Nullable DialogEntity.PrivacyPolicyEntity privacyPolicyEntity, @Nullable Function1<? super Boolean, Unit> function1) {
            PrivacyPolicyDialogFragment privacyPolicyDialogFragment = null;
            // The class name serves as the fragment tag, and the show call below uses the same
            // tag, so this lookup finds an instance shown earlier.
            Fragment findFragmentByTag = fragmentActivity.getSupportFragmentManager().findFragmentByTag(PrivacyPolicyDialogFragment.class.getName());
            if (findFragmentByTag instanceof PrivacyPolicyDialogFragment) {
                privacyPolicyDialogFragment = (PrivacyPolicyDialogFragment) findFragmentByTag;
            }
            if (privacyPolicyDialogFragment != null) {
                PrivacyPolicyDialogFragment.setResultCallback(privacyPolicyDialogFragment, function1);
                // A reused instance gets the new callback and is made visible again through a
                // committed transaction.
                FragmentTransaction beginTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
                beginTransaction.show(privacyPolicyDialogFragment);
                beginTransaction.commit();
            } else {
                privacyPolicyDialogFragment = new PrivacyPolicyDialogFragment();
                PrivacyPolicyDialogFragment.setResultCallback(privacyPolicyDialogFragment, function1);
            }
            // Arguments are replaced on every call, even with a null entity, so a view created
            // later in onViewCreated picks the latest mode.
            Bundle bundle = new Bundle();
            bundle.putParcelable(PrivacyPolicyDialogFragment.DATA_KEY, privacyPolicyEntity);
            privacyPolicyDialogFragment.setArguments(bundle);
            // An added instance that already has a view will not run onViewCreated again, so it is
            // rebound directly; an added one without a view binds from the new arguments later. A
            // new instance is shown under the class-name tag.
            if (privacyPolicyDialogFragment.isAdded()) {
                if (privacyPolicyDialogFragment.getView() != null) {
                    if (privacyPolicyEntity == null) {
                        privacyPolicyDialogFragment.bindDefaultContent();
                    } else {
                        privacyPolicyDialogFragment.bindEntityContent(privacyPolicyEntity);
                    }
                }
            } else {
                privacyPolicyDialogFragment.show(fragmentActivity.getSupportFragmentManager(), PrivacyPolicyDialogFragment.class.getName());
            }
        }
    }
}
