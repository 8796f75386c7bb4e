/*
 * Shows a privacy-policy dialog that cannot be dismissed by back or by an outside touch. Its body
 * text links four policy titles to web pages, and it reports the user's choice to the callback as
 * true for confirm and false for cancel. Companion.showDialog reuses a fragment already added
 * under the class-name tag or creates one with the optional entity in its arguments. The binding
 * is inflated lazily on first use and shared by onCreateView and setupPolicyText, which runs from
 * onViewCreated to build the spans and wire both buttons.
 */
package com.gh.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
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

import b40.Lazy;
import b40.LazyKt;
import b40.Unit;
import b40.Pair;

import b50.Intrinsics;
import b50.Lambda;
import b50.DefaultConstructorMarker;

import a50.Function0;
import a50.Function1;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.DialogPrivacyProtocolNewBinding;
import com.gh.gamecenter.entity.DialogEntity;

import dd0.NotNull;
import dd0.Nullable;

import e40.CollectionsKt3;

import app.analytics.GameRouter;

import java.util.ArrayList;
import java.util.Iterator;

import p50.StringsKt;

import z40.JvmStatic;

import toast.ToastUtils;

public final class NewPrivacyPolicyDialogFragment extends BaseDialogFragment {

    /**
     * Argument key under which showDialog stores the entity.
     */
    @NotNull
    public static final String DATA_KEY = "data";

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * Handles calls that omit arguments: when bit 2 of mask is set, the entity argument was
         * omitted and becomes null. For example, mask 2 shows the dialog with no entity.
         */
        public static void showDialog$default(Companion companion, FragmentActivity fragmentActivity, DialogEntity.PrivacyPolicyEntity privacyPolicyEntity, Function1 callback, int mask, Object marker) {
            if ((mask & 2) != 0) {
                privacyPolicyEntity = null;
            }
            companion.showDialog(fragmentActivity, privacyPolicyEntity, callback);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        public final void showDialog(@NotNull FragmentActivity fragmentActivity, @Nullable DialogEntity.PrivacyPolicyEntity privacyPolicyEntity, @Nullable Function1<? super Boolean, Unit> callback) {
            Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
            // Looks up a fragment already added under the class-name tag so a second call reuses
            // it instead of adding another.
            Fragment fragmentFindFragmentByTag = fragmentActivity.getSupportFragmentManager().findFragmentByTag(NewPrivacyPolicyDialogFragment.class.getName());
            NewPrivacyPolicyDialogFragment newPrivacyPolicyDialogFragment = fragmentFindFragmentByTag instanceof NewPrivacyPolicyDialogFragment ? (NewPrivacyPolicyDialogFragment) fragmentFindFragmentByTag : null;
            if (newPrivacyPolicyDialogFragment == null) {
                newPrivacyPolicyDialogFragment = new NewPrivacyPolicyDialogFragment();
                NewPrivacyPolicyDialogFragment.setCallback(newPrivacyPolicyDialogFragment, callback);
            } else {
                // On reuse, only the callback is replaced before showing again. The entity passed
                // in is ignored, and the fragment keeps its earlier arguments.
                NewPrivacyPolicyDialogFragment.setCallback(newPrivacyPolicyDialogFragment, callback);
                FragmentTransaction fragmentTransactionBeginTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
                Intrinsics.checkNotNullExpressionValue(fragmentTransactionBeginTransaction, "beginTransaction(...)");
                fragmentTransactionBeginTransaction.show(newPrivacyPolicyDialogFragment);
                fragmentTransactionBeginTransaction.commit();
                return;
            }
            // Only a new fragment gets arguments; a null entity is stored as a null parcelable
            // under the same key.
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", privacyPolicyEntity);
            newPrivacyPolicyDialogFragment.setArguments(bundle);
            newPrivacyPolicyDialogFragment.show(fragmentActivity.getSupportFragmentManager(), NewPrivacyPolicyDialogFragment.class.getName());
        }
    }

    @Nullable
    public Function1<? super Boolean, Unit> callback;

    /**
     * Created on the first getBinding call, which needs the fragment's layout inflater. It is
     * therefore first used from onCreateView, and the same binding is reused afterwards.
     */
    @NotNull
    public final Lazy binding;

    public NewPrivacyPolicyDialogFragment() {
        final class BindingInitializer extends Lambda<DialogPrivacyProtocolNewBinding> implements Function0<DialogPrivacyProtocolNewBinding> {
            @Override
            @NotNull
            public final DialogPrivacyProtocolNewBinding invoke() {
                return DialogPrivacyProtocolNewBinding.inflate(NewPrivacyPolicyDialogFragment.this.getLayoutInflater());
            }

            public BindingInitializer() {
                super(0);
            }
        }
        binding = LazyKt.lazy(new BindingInitializer());
    }

    @JvmStatic
    public static final void showPolicy(@NotNull FragmentActivity fragmentActivity, @Nullable DialogEntity.PrivacyPolicyEntity privacyPolicyEntity, @Nullable Function1<? super Boolean, Unit> callback) {
        Companion.showDialog(fragmentActivity, privacyPolicyEntity, callback);
    }

    /**
     * Static setter used by the companion; passing null clears the callback so a button press
     * reports nothing.
     */
    public static final void setCallback(NewPrivacyPolicyDialogFragment newPrivacyPolicyDialogFragment, Function1 callback) {
        newPrivacyPolicyDialogFragment.callback = callback;
    }

    /**
     * Reports false before dismissing. dismissAllowingStateLoss does not throw if the activity
     * state was already saved.
     */
    public static final void onCancelClicked(NewPrivacyPolicyDialogFragment fragment, View view) {
        Function1 callback = fragment.callback;
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
        fragment.dismissAllowingStateLoss();
    }

    /**
     * Reports true, then dismisses the same way as cancel.
     */
    public static final void onConfirmClicked(NewPrivacyPolicyDialogFragment fragment, View view) {
        Function1 callback = fragment.callback;
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }
        fragment.dismissAllowingStateLoss();
    }

    public final DialogPrivacyProtocolNewBinding getBinding() {
        return (DialogPrivacyProtocolNewBinding) binding.getValue();
    }

    public final void setupPolicyText() {
        // The second title occurs twice in the text below, so it gets two spans, each opening the
        // same page.
        ArrayList<String> titles = CollectionsKt3.arrayListOf(new String[]{"《星云盒子隐私政策》", "《儿童隐私保护声明》", "《接入第三方SDK目录》", "《应用权限列表》"});
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("1.您可以通过《星云盒子隐私政策》以及《儿童隐私保护声明》，了解我们如何收集、使用、存储、保护、对外提供您的个人信息以及您享有的权利\n2.您可以通过《接入第三方SDK目录》了解本产品接入的第三方SDK的具体信息\n3.您可以通过《应用权限列表》了解权限申请与使用情况说明\n4.如果您是14周岁以下的未成年人，您需要和您监护人一起仔细阅读《儿童隐私保护声明》，并在征得您监护人同意后，使用我们的产品、服务或向我们提供信息");
        // Start and end of every occurrence of each title in the text
        ArrayList ranges = new ArrayList();
        for (String str2 : titles) {
            int index = 0;
            int start = 0;
            while (index != -1) {
                Intrinsics.checkNotNull(str2);
                // The search starts at the end of the previous match. For example, a ten-character
                // title found at 7 adds the pair (7, 17) and the next search begins at 17. When no
                // match is found, indexOf returns -1 and the loop stops without adding a pair.
                index = StringsKt.indexOf((CharSequence) spannableStringBuilder, str2, start, false);
                start = str2.length() + index;
                if (index != -1) {
                    ranges.add(new Pair(Integer.valueOf(index), Integer.valueOf(start)));
                }
            }
        }
        Iterator it = ranges.iterator();
        while (it.hasNext()) {
            final Pair pair = (Pair) it.next();
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NotNull View view) {
                    Intrinsics.checkNotNullParameter(view, "widget");
                    String str3 = NewPrivacyPolicyDialogFragment.this.requireContext().getString(R.string.app_privacy_policy_url);
                    Intrinsics.checkNotNullExpressionValue(str3, "getString(...)");
                    String string2 = NewPrivacyPolicyDialogFragment.this.requireContext().getString(R.string.children_policy_url);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    String string3 = NewPrivacyPolicyDialogFragment.this.requireContext().getString(R.string.sdk_list_url);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    String string4 = NewPrivacyPolicyDialogFragment.this.requireContext().getString(R.string.permission_and_usage_url);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    // The span maps its own text back to a URL by comparing it with the four
                    // titles; any other text leaves the URL empty.
                    String string5 = spannableStringBuilder.subSequence(((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue()).toString();
                    if (!Intrinsics.areEqual(string5, "《星云盒子隐私政策》")) {
                        if (Intrinsics.areEqual(string5, "《儿童隐私保护声明》")) {
                            str3 = string2;
                        } else if (Intrinsics.areEqual(string5, "《接入第三方SDK目录》")) {
                            str3 = string3;
                        } else if (Intrinsics.areEqual(string5, "《应用权限列表》")) {
                            str3 = string4;
                        } else {
                            str3 = "";
                        }
                    }
                    Context contextRequireContext = NewPrivacyPolicyDialogFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                    GameRouter.openWebPage(contextRequireContext, str3);
                }

                @Override
                public void updateDrawState(@NotNull TextPaint textPaint) {
                    Intrinsics.checkNotNullParameter(textPaint, "ds");
                    super.updateDrawState(textPaint);
                    // Links use the theme font colour with no underline, so they differ from plain
                    // text by colour alone.
                    textPaint.setColor(ContextCompat.getColor(NewPrivacyPolicyDialogFragment.this.requireContext(), R.color.theme_font));
                    textPaint.setUnderlineText(false);
                }
            }, ((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue(), 33);
        }
        // ClickableSpan.onClick runs only if the TextView's movement method passes touches to
        // spans, so this is set along with the text.
        getBinding().content.setMovementMethod(ToastUtils.getMovementMethod());
        getBinding().content.setText(spannableStringBuilder);
        getBinding().cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NewPrivacyPolicyDialogFragment.onCancelClicked(NewPrivacyPolicyDialogFragment.this, view);
            }
        });
        getBinding().confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NewPrivacyPolicyDialogFragment.onConfirmClicked(NewPrivacyPolicyDialogFragment.this, view);
            }
        });
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialogOnCreateDialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialogOnCreateDialog, "onCreateDialog(...)");
        // Outside touches and the back key (through BackKeyListener) are both blocked, so only the
        // two buttons close the dialog and invoke the callback.
        dialogOnCreateDialog.setCanceledOnTouchOutside(false);
        dialogOnCreateDialog.setOnKeyListener(new BackKeyListener());
        Window window = dialogOnCreateDialog.getWindow();
        if (window != null) {
            window.setGravity(17);
        }
        return dialogOnCreateDialog;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        CardView root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is fixed at 300dp and height -2 is the platform's wrap-content value. This runs in
        // onStart, when the dialog window exists, and again on every later start.
        int width = ExtensionsKt.dpToPx(300.0f);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, -2);
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Spans and button listeners are attached only after the view and binding exist.
        setupPolicyText();
    }
}
